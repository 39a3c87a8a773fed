/*
 * Builds a player settings card: invoke lays out a rounded, padded column with a player-choice
 * button and, while the internal player is selected, further sections for audio language,
 * subtitles, playback memory, seek steps, audio and performance toggles, automation and
 * picture-in-picture mode. Each control reads its current value from an ObservableValue handed to
 * the constructor or collected from a PlayerPreferences flow. From that value it derives its
 * label, checked flag and color. It also wires click handlers built around prefs, which are kept
 * in remembered composer slots. Conditional sections sit in keyed groups so the composer can match
 * them between passes.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import vnext.app.R;

/**
 * The class is the three-argument lambda body for one settings card. All of its inputs are final
 * fields set once by the constructor, so a new instance is needed whenever any captured state
 * object changes.
 */
public final class PlayerSettingsScreen implements TriFunction {
    /**
     * Host callback: it is attached to the player-choice button's modifier and also passed into
     * the PlayerTypeHandler that the button triggers.
     */
    public final ActionCallback2 host;
    /**
     * Packed color value used for every button and pair row in the "off" or unselected state, and
     * as the row color passed to every renderPairRow call.
     */
    public final long offColor;
    /**
     * Preferences object shared by every handler built here; its flows supply the subtitle mode,
     * subtitle language and remember-last-choice values, which are collected during composition.
     */
    public final PlayerPreferences prefs;
    /**
     * AudioTrack entries used for both the audio language chooser and the subtitle language
     * chooser. While the internal player section renders, this list must hold at least one entry,
     * because get(0) is reached even when no code matches.
     */
    public final List audioTracks;
    /**
     * Boolean state: when true, the passthrough toggle label shows the filled dot and the button
     * uses the accent color.
     */
    public final ObservableValue passthroughState;
    public final ObservableValue frameRateMatchState;
    public final ObservableValue bluetoothAntiStandbyState;
    public final ObservableValue nextEpisodePreviewState;
    /**
     * Numeric state used as an index into a three-name list, so while the next-episode preview is
     * on it must hold 0, 1 or 2, or the list lookup throws.
     */
    public final ObservableValue endBehaviorState;
    public final ObservableValue skipIntrosState;
    /**
     * Boolean state: false marks the internal player as selected and unlocks every section below
     * the player-choice description; true hides them all.
     */
    public final ObservableValue useCustomPlayerState;
    /**
     * String compared with AudioTrack.code to locate the currently preferred audio track.
     */
    public final ObservableValue preferredAudioLanguageState;
    /**
     * Forward seek step in milliseconds; it is divided by 1000 and truncated to whole seconds
     * before the lookup in the seek-step list.
     */
    public final ObservableValue forwardSeekMsState;
    /**
     * Text shown verbatim in the forward seek row; this class does not derive it from
     * forwardSeekMsState.
     */
    public final ObservableValue forwardSeekLabelState;
    public final ObservableValue backwardSeekMsState;
    public final ObservableValue backwardSeekLabelState;
    /**
     * Numeric picture-in-picture mode: 0 selects the first button and 1 selects the second; any
     * other value leaves both unselected.
     */
    public final ObservableValue pipModeState;

    /**
     * Only stores its arguments; no argument is checked, copied or read until invoke runs.
     */
    public PlayerSettingsScreen(
            ActionCallback2 host,
            long offColor,
            PlayerPreferences prefs,
            List audioTracks,
            ObservableValue passthroughState,
            ObservableValue frameRateMatchState,
            ObservableValue bluetoothAntiStandbyState,
            ObservableValue nextEpisodePreviewState,
            ObservableValue endBehaviorState,
            ObservableValue skipIntrosState,
            ObservableValue useCustomPlayerState,
            ObservableValue preferredAudioLanguageState,
            ObservableValue forwardSeekMsState,
            ObservableValue forwardSeekLabelState,
            ObservableValue backwardSeekMsState,
            ObservableValue backwardSeekLabelState,
            ObservableValue pipModeState) {
        this.host = host;
        this.offColor = offColor;
        this.prefs = prefs;
        this.audioTracks = audioTracks;
        this.passthroughState = passthroughState;
        this.frameRateMatchState = frameRateMatchState;
        this.bluetoothAntiStandbyState = bluetoothAntiStandbyState;
        this.nextEpisodePreviewState = nextEpisodePreviewState;
        this.endBehaviorState = endBehaviorState;
        this.skipIntrosState = skipIntrosState;
        this.useCustomPlayerState = useCustomPlayerState;
        this.preferredAudioLanguageState = preferredAudioLanguageState;
        this.forwardSeekMsState = forwardSeekMsState;
        this.forwardSeekLabelState = forwardSeekLabelState;
        this.backwardSeekMsState = backwardSeekMsState;
        this.backwardSeekLabelState = backwardSeekLabelState;
        this.pipModeState = pipModeState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int dirty = (Integer) changedArg;
        // The result is false only when bit 4 is set and bit 0 is clear. For example, 16 gives
        // false, while 17 and 0 give true. shouldRender combines this with forceFlag to decide
        // between rendering and skipping.
        boolean shouldRun = (dirty & 0x11) != 16;
        // Bit 0 of the mask is passed along on its own so shouldRender can force a render even
        // when the other check says nothing changed.
        int forceFlag = dirty & 1;
        UiComposer composer = (UiComposer) composerArg;
        if (composer.shouldRender(forceFlag, shouldRun)) {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            // The width is filled first and the result is then clipped to a 12-unit rounded shape,
            // so the translucent background added next is drawn inside the rounded corners.
            UiModifier clipped = UiHelpers.clip(SizeModifiers.fillMaxWidth(companion, 1.0F), Shapes.rounded(12.0F));
            long primaryText = Palette.primaryText;
            // The 5% primary-text tint is applied before the 20-unit padding, so the tint also
            // covers the padded area around the content.
            UiModifier cardModifier = ModifierUtils.padding(
                    Backgrounds.background(clipped, Palette.withAlpha(primaryText, 0.05F), ModifierUtils.defaultShape), 20.0F);
            // Vertical column policy with start alignment; it becomes the measure policy of the
            // node created just below.
            ColumnPolicy column = ColumnLayouts.measurePolicy(LayoutHelpers.columnArrangement, LayoutToken.START, composer, 0);
            // The composer's compound key hash is folded to an int here because the node setter
            // below stores an Integer.
            int hashCodeState = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier combinedModifier = ComposeHelpers.materialize(composer, cardModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // Column node holding the card content
            composer.startNode();
            // On the first pass the node is created from the constructor; on later passes the
            // existing node is reused. The setters that follow update it in either case.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These setters must run after startNode and the create-or-reuse branch, since they
            // write into the node that was just opened.
            NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, column);
            NodeUpdater.set(composer, NodeSetters.setLocals, locals);
            Integer keyHash = hashCodeState;
            NodeUpdater.set(composer, NodeSetters.setCompositeKeyHash, keyHash);
            // The key-hash updater runs after the hash itself has been stored, so it sees the
            // value set on the previous line.
            NodeUpdater.invokeUpdater(composer, NodeSetters.keyHashUpdater);
            NodeUpdater.set(composer, NodeSetters.setModifier, combinedModifier);
            TextKit.text("W\u00e4hle deinen bevorzugten Player", null, primaryText, ComposeUtil.sp(16), FontWeights.titleWeight, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
            UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
            ObservableValue useCustomPlayer = this.useCustomPlayerState;
            // The filled dot marks the internal player as the current choice, which is the case
            // when useCustomPlayerState is false. The hollow dot and the "nutzen" wording appear
            // when the custom player is active.
            String buttonText = !((Boolean) useCustomPlayer.getValue()).booleanValue() ? "\u25cf Interner Player (Standard)"
                    : "\u25cb Interner Player nutzen";
            // The checked flag is the inverse of the custom-player state, matching the label
            // chosen above.
            boolean isChecked = !(Boolean) useCustomPlayer.getValue();
            long buttonTextSize = ComposeUtil.sp(14);
            ActionCallback2 host = this.host;
            // The host callback is attached to this button's modifier as well as being captured by
            // the click handler below.
            UiModifier hostModifier = ModifierUtils.withCallback(companion, host);
            WidthSpec buttonWidth = new WidthSpec(350.0F);
            PlayerPreferences prefs = this.prefs;
            // The handler is rebuilt only when prefs is a different instance or the slot is still
            // empty. Otherwise the remembered handler is reused across passes.
            boolean prefsChanged = composer.changedInstance(prefs);
            Object handlerObject = composer.rememberedValue();
            Object empty = ComposerEmpty.EMPTY;
            // rememberedValue reads the composer slot at the current position. Every remember
            // block in this method must therefore run in the same order on each pass, or handlers
            // would be read from the wrong slot.
            if (prefsChanged || handlerObject == empty) {
                handlerObject = new PlayerTypeHandler(prefs, host, 1);
                composer.updateRememberedValue(handlerObject);
            }
            ActionCallback playerTypeHandler = (ActionCallback) handlerObject;
            long offColor = this.offColor;
            // The 40-unit height and 350-unit width are shared by most toggle buttons in this
            // card; only the picture-in-picture buttons use a different height and a weight
            // instead of a fixed width.
            OptionButtons.button(buttonText, isChecked, offColor, hostModifier, 40.0F, buttonWidth, buttonTextSize,
                    playerTypeHandler, composer, 1794048, 0);
            long secondaryText = Palette.secondaryText;
            long descTextSize = ComposeUtil.sp(11);
            TextKit.text("Nutzt den Google Media3 (ExoPlayer). Empfohlen f\u00fcr automatisches Fortsetzen, Heartbeats und Overlays.",
                    ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 12.0F, 0.0F, 8), secondaryText, descTextSize, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
            // Every section from audio language down to picture-in-picture is rendered only while
            // the internal player is selected. The matching empty group in the else branch keeps
            // the group structure consistent when it is not.
            if (!(Boolean) useCustomPlayer.getValue()) {
                composer.startGroup(136397561);
                UiBits.spacer(composer, SizeModifiers.height(companion, 24.0F));
                Dividers.divider(null, 1.0F, Palette.withAlpha(primaryText, 0.1F), composer, 432, 1);
                UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                TextKit.text("Bevorzugte Audiosprache", null, Palette.sectionTitle, ComposeUtil.sp(14), FontWeights.sectionWeight,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                List audioTracks = this.audioTracks;
                // Index of the preferred audio language, falling back to the first entry
                Iterator iterator = audioTracks.iterator();
                int audioIndex = 0;
                int subtitleIndex;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // subtitleIndex is reset to -1 on each turn, and it leaves the loop as -1
                    // whichever way the loop ends. The subtitle search later relies on this
                    // default when it finds no match.
                    subtitleIndex = -1;
                    if (!hasNext) {
                        audioIndex = -1;
                        break;
                    }
                    if (UiHelpers.areEqual(((AudioTrack) iterator.next()).code,
                            (String) this.preferredAudioLanguageState.getValue())) {
                        break;
                    }
                    audioIndex++;
                }
                // A missing match falls back to the first track. For example, with codes [de, en]
                // and a preferred value of fr, the index goes 0, 1, then -1, and is clamped to 0.
                if (audioIndex < 0) {
                    audioIndex = 0;
                }
                // The label of the chosen track is shown in the row; the cast assumes the label
                // field holds a String.
                String audioLabel = (String) ((AudioTrack) audioTracks.get(audioIndex)).label;
                UiModifier fillModifier = SizeModifiers.width(companion, 350.0F);
                // The non-short-circuit | makes all three change checks run every time. This
                // matters because each check also records the current value in the composer for
                // the next pass.
                boolean audioChanged = composer.changedInt(audioIndex) | composer.changedInstance(audioTracks)
                        | composer.changedInstance(prefs);
                Object handlerObject1 = composer.rememberedValue();
                if (audioChanged || handlerObject1 == empty) {
                    // Both handlers capture the same index, list and prefs, and differ only in
                    // their last constructor argument. What each one does is defined in
                    // TrackSelectHandler.
                    handlerObject1 = new TrackSelectHandler(audioIndex, audioTracks, prefs, 1);
                    composer.updateRememberedValue(handlerObject1);
                }
                ActionCallback audioPrevHandler = (ActionCallback) handlerObject1;
                // This repeats the same change checks for the second handler, because each
                // remember block keeps its own comparison slots.
                boolean audioChanged2 = composer.changedInt(audioIndex) | composer.changedInstance(audioTracks)
                        | composer.changedInstance(prefs);
                Object handlerObject2 = composer.rememberedValue();
                if (audioChanged2 || handlerObject2 == empty) {
                    handlerObject2 = new TrackSelectHandler(audioIndex, audioTracks, prefs, 2);
                    composer.updateRememberedValue(handlerObject2);
                }
                // The first handler becomes the row's first action and the second handler its
                // second action; the audio label is shown between them.
                PlayerUiKt.renderPairRow((is2) fillModifier, "Sprache w\u00e4hlen", audioLabel, audioPrevHandler, (ActionCallback) handlerObject2,
                        offColor, composer, 54, 0);
                long mutedText = Palette.mutedText;
                long audioDescSize = ComposeUtil.sp(11);
                TextKit.text("Die App w\u00e4hlt beim Start automatisch diese Tonspur (falls vorhanden).",
                        ModifierUtils.paddingDefault(companion, 0.0F, 6.0F, 0.0F, 0.0F, 13), mutedText, audioDescSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 25014, 0, 262120);
                UiBits.spacer(composer, SizeModifiers.height(companion, 24.0F));
                Dividers.divider(null, 1.0F, Palette.withAlpha(Palette.primaryText, 0.1F), composer, 432, 1);
                UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                TextKit.text("Untertitel Steuerung", null, Palette.sectionTitle, ComposeUtil.sp(14), FontWeights.sectionWeight, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                // The subtitle mode is collected from the prefs flow here rather than taken from a
                // constructor field, so it recomposes when the flow emits.
                CollectedState subtitleMode = ComposeUtil.collect(prefs.subtitleModeFlow, composer);
                String modeText;
                // Only the value 1 counts as on. Any other number yields the off label, the
                // unchecked state and offColor in the three branches below.
                if (((Number) subtitleMode.getValue()).intValue() == 1) {
                    modeText = "Personalisierte Untertitel: \u25cf AN";
                } else {
                    modeText = "Personalisierte Untertitel: \u25cb AUS";
                }
                boolean isEnabledState;
                if (((Number) subtitleMode.getValue()).intValue() == 1) {
                    isEnabledState = true;
                } else {
                    isEnabledState = false;
                }
                long modeColor;
                if (((Number) subtitleMode.getValue()).intValue() == 1) {
                    modeColor = Palette.accentOn;
                } else {
                    modeColor = offColor;
                }
                long modeTextSize = ComposeUtil.sp(14);
                WidthSpec modeWidth = new WidthSpec(350.0F);
                // The handler captures the collected state object itself, so it is rebuilt
                // whenever that object or prefs changes.
                boolean modeChanged = composer.changedInstance(prefs) | composer.changed(subtitleMode);
                Object modeHandlerObject = composer.rememberedValue();
                if (modeChanged || modeHandlerObject == empty) {
                    modeHandlerObject = new PrefToggleHandler(prefs, subtitleMode, 0);
                    composer.updateRememberedValue(modeHandlerObject);
                }
                ActionCallback modeHandler = (ActionCallback) modeHandlerObject;
                ObservableValue subtitleModeValue = subtitleMode;
                OptionButtons.button(modeText, isEnabledState, modeColor, null, 40.0F, modeWidth, modeTextSize, modeHandler, composer,
                        1794048, 8);
                // The description follows the same rule as the label: 1 means on, and every other
                // value means off.
                String modeDesc = ((Number) subtitleModeValue.getValue()).intValue() == 1
                        ? "Eigene Untertitel werden automatisch geladen."
                        : "Nur erzwungene (Forced) Untertitel werden angezeigt.";
                long modeDescColor = Palette.secondaryText;
                long modeDescSize = ComposeUtil.sp(11);
                TextKit.text(modeDesc, ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 0.0F, 0.0F, 12), modeDescColor,
                        modeDescSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120);
                // The preferred subtitle chooser appears only when the mode is 1. The else branch
                // opens an empty group with a different key so the composer can tell which branch
                // ran.
                if (((Number) subtitleModeValue.getValue()).intValue() == 1) {
                    composer.startGroup(140043657);
                    UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                    // This flow is collected only inside this branch, so it is subscribed only
                    // while the personalised subtitle mode is on.
                    ObservableValue subtitleLanguage = ComposeUtil.collect(prefs.preferredSubtitleLanguageFlow, composer);
                    int trackIndex = 0;
                    // The search walks the audio track list; on a match it stores the position,
                    // and otherwise subtitleIndex keeps the -1 set during the audio search.
                    for (AudioTrack track : (List<AudioTrack>) audioTracks) {
                        if (UiHelpers.areEqual(track.code, (String) subtitleLanguage.getValue())) {
                            subtitleIndex = trackIndex;
                            break;
                        }
                        trackIndex++;
                    }
                    // An unmatched subtitle language falls back to the first track, just as the
                    // audio chooser does.
                    if (subtitleIndex < 0) {
                        subtitleIndex = 0;
                    }
                    String subtitleLabel = (String) ((AudioTrack) audioTracks.get(subtitleIndex)).label;
                    UiModifier fillModifier2 = SizeModifiers.width(companion, 350.0F);
                    // These change checks mirror the ones for the audio row but use subtitleIndex,
                    // so each handler pair captures the index that belongs to its own row.
                    boolean subtitleChanged = composer.changedInt(subtitleIndex) | composer.changedInstance(audioTracks)
                            | composer.changedInstance(prefs);
                    Object handlerObject3 = composer.rememberedValue();
                    if (subtitleChanged || handlerObject3 == empty) {
                        handlerObject3 = new TrackSelectHandler(subtitleIndex, audioTracks, prefs, 3);
                        composer.updateRememberedValue(handlerObject3);
                    }
                    ActionCallback subtitlePrevHandler = (ActionCallback) handlerObject3;
                    boolean subtitleChanged2 = composer.changedInt(subtitleIndex) | composer.changedInstance(audioTracks)
                            | composer.changedInstance(prefs);
                    Object handlerObject4 = composer.rememberedValue();
                    if (subtitleChanged2 || handlerObject4 == empty) {
                        handlerObject4 = new TrackSelectHandler(subtitleIndex, audioTracks, prefs, 4);
                        composer.updateRememberedValue(handlerObject4);
                    }
                    PlayerUiKt.renderPairRow((is2) fillModifier2, "Bevorzugte Untertitel", subtitleLabel, subtitlePrevHandler,
                            (ActionCallback) handlerObject4, offColor, composer, 54, 0);
                    // This closes the group opened for the chooser branch; the else branch closes
                    // its own empty group the same way.
                    composer.endGroup(false);
                } else {
                    composer.startGroup(141436146);
                    composer.endGroup(false);
                }
                UiBits.spacer(composer, SizeModifiers.height(companion, 24.0F));
                long dividerBase = Palette.primaryText;
                Dividers.divider(null, 1.0F, Palette.withAlpha(dividerBase, 0.1F), composer, 432, 1);
                UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                long sectionTitle = Palette.sectionTitle;
                long sectionTitleSize = ComposeUtil.sp(14);
                androidx.compose.ui.text.font.FontWeight sectionWeight = FontWeights.sectionWeight;
                TextKit.text("Wiedergabe-Ged\u00e4chtnis", null, sectionTitle, sectionTitleSize, sectionWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 1597830, 0, 262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                // The remember-last-choice value is collected from prefs and expected to hold a
                // Boolean. The label, checked flag and color below all read it.
                CollectedState rememberChoice = ComposeUtil.collect(prefs.rememberLastChoiceFlow, composer);
                String resumeText;
                if ((Boolean) rememberChoice.getValue()) {
                    resumeText = "Letzte Wahl merken: \u25cf AKTIVIERT";
                } else {
                    resumeText = "Letzte Wahl merken: \u25cb DEAKTIVIERT";
                }
                boolean resumeEnabled = (Boolean) rememberChoice.getValue();
                long resumeColor;
                if ((Boolean) rememberChoice.getValue()) {
                    resumeColor = Palette.accentOn;
                } else {
                    resumeColor = offColor;
                }
                long resumeTextSize = ComposeUtil.sp(14);
                WidthSpec resumeWidth = new WidthSpec(350.0F);
                // The handler captures the collected state, so a new state object or a new prefs
                // instance rebuilds it.
                boolean resumeChanged = composer.changedInstance(prefs) | composer.changed(rememberChoice);
                Object resumeHandler = composer.rememberedValue();
                if (resumeChanged || resumeHandler == empty) {
                    resumeHandler = new PrefToggleHandler(prefs, rememberChoice, 1);
                    composer.updateRememberedValue(resumeHandler);
                }
                OptionButtons.button(resumeText, resumeEnabled, resumeColor, null, 40.0F, resumeWidth, resumeTextSize,
                        (ActionCallback) resumeHandler, composer, 1794048, 8);
                long descColor = Palette.secondaryText;
                long resumeDescSize = ComposeUtil.sp(11);
                TextKit.text("Speichert manuelle Wechsel im Player direkt in deine globalen Einstellungen f\u00fcr das n\u00e4chste Video.",
                        ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 0.0F, 0.0F, 12), descColor, resumeDescSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                UiBits.spacer(composer, SizeModifiers.height(companion, 24.0F));
                Dividers.divider(null, 1.0F, Palette.withAlpha(dividerBase, 0.1F), composer, 432, 1);
                UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                TextKit.text("Navigation & Spulen", null, sectionTitle, ComposeUtil.sp(14), sectionWeight, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597830, 0, 262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                // Seek steps are in seconds, from 5 up to 900. The list is rebuilt with the same
                // values on every pass.
                List seekSteps = CommonUtils.listOf(new Integer[]{5, 10, 15, 30, 60, 120, 300, 600, 900});
                // The cast gives an int, which is boxed before List.indexOf(Object) compares it
                // with the Integer entries. For example, 30000 ms becomes 30 and index 3, while
                // 45000 ms becomes 45, which is absent and gives -1.
                int fwdIndex = seekSteps.indexOf((int) (((Number) forwardSeekMsState.getValue()).longValue() / 1000L));
                // A step that is not in the list falls back to index 0, which is 5 seconds.
                if (fwdIndex < 0) {
                    fwdIndex = 0;
                }
                // The row text comes from the separate label state and not from seekSteps, so the
                // text and the index can refer to different steps.
                String fwdLabel = (String) this.forwardSeekLabelState.getValue();
                UiModifier fillModifier3 = SizeModifiers.width(companion, 350.0F);
                // Only the index and prefs are checked. A handler that is kept holds the seekSteps
                // list from the pass that created it, which has the same nine values.
                boolean fwdChanged = composer.changedInt(fwdIndex) | composer.changedInstance(prefs);
                Object handlerObject5 = composer.rememberedValue();
                if (fwdChanged || handlerObject5 == empty) {
                    // The seek handlers reuse TrackSelectHandler but are given the list of seconds
                    // instead of the track list.
                    handlerObject5 = new TrackSelectHandler(fwdIndex, seekSteps, prefs, 5);
                    composer.updateRememberedValue(handlerObject5);
                }
                ActionCallback fwdPrevHandler = (ActionCallback) handlerObject5;
                boolean fwdChanged2 = composer.changedInt(fwdIndex) | composer.changedInstance(prefs);
                Object handlerObject6 = composer.rememberedValue();
                if (fwdChanged2 || handlerObject6 == empty) {
                    handlerObject6 = new TrackSelectHandler(fwdIndex, seekSteps, prefs, 6);
                    composer.updateRememberedValue(handlerObject6);
                }
                PlayerUiKt.renderPairRow((is2) fillModifier3, "Spulen Vorw\u00e4rts", fwdLabel, fwdPrevHandler, (ActionCallback) handlerObject6,
                        offColor, composer, 54, 0);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                // The backward step is derived exactly like the forward one, with the same
                // truncation to whole seconds and the same fallback to index 0.
                int backIndex = seekSteps.indexOf((int) (((Number) backwardSeekMsState.getValue()).longValue() / 1000L));
                if (backIndex < 0) {
                    backIndex = 0;
                }
                String backLabel = (String) backwardSeekLabelState.getValue();
                UiModifier fillModifier4 = SizeModifiers.width(companion, 350.0F);
                boolean backChanged = composer.changedInt(backIndex) | composer.changedInstance(prefs);
                Object handlerObject7 = composer.rememberedValue();
                if (backChanged || handlerObject7 == empty) {
                    handlerObject7 = new TrackSelectHandler(backIndex, seekSteps, prefs, 7);
                    composer.updateRememberedValue(handlerObject7);
                }
                ActionCallback backPrevHandler = (ActionCallback) handlerObject7;
                boolean backChanged2 = composer.changedInt(backIndex) | composer.changedInstance(prefs);
                Object handlerObject8 = composer.rememberedValue();
                if (backChanged2 || handlerObject8 == empty) {
                    // This second backward handler gets 0 as its last constructor argument, while
                    // the other three seek handlers get 5, 6 and 7.
                    handlerObject8 = new TrackSelectHandler(backIndex, seekSteps, prefs, 0);
                    composer.updateRememberedValue(handlerObject8);
                }
                PlayerUiKt.renderPairRow((is2) fillModifier4, "Spulen R\u00fcckw\u00e4rts", backLabel, backPrevHandler,
                        (ActionCallback) handlerObject8, offColor, composer, 54, 0);
                long seekDescSize = ComposeUtil.sp(11);
                TextKit.text("Zeiten f\u00fcr Vor- und Zur\u00fcckspringen festlegen.",
                        ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 0.0F, 0.0F, 12), descColor, seekDescSize, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                UiBits.spacer(composer, SizeModifiers.height(companion, 24.0F));
                Dividers.divider(null, 1.0F, Palette.withAlpha(dividerBase, 0.1F), composer, 432, 1);
                UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                TextKit.text("Audio & Performance", null, sectionTitle, ComposeUtil.sp(14), sectionWeight, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 1597830, 0, 262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                // The passthrough, frame-rate, Bluetooth, next-episode and skip-intros toggles all
                // follow one pattern: label, checked flag and color come from one Boolean state,
                // and a remembered ToggleHandler is given the state cast to ValueState.
                ObservableValue passthroughArg = this.passthroughState;
                String passthroughText;
                if ((Boolean) passthroughArg.getValue()) {
                    passthroughText = "Passthrough (Atmos/DTS): \u25cf AN";
                } else {
                    passthroughText = "Passthrough (Atmos/DTS): \u25cb AUS";
                }
                boolean passthroughEnabled = (Boolean) passthroughArg.getValue();
                long passthroughColor;
                if ((Boolean) passthroughArg.getValue()) {
                    passthroughColor = Palette.accentOn;
                } else {
                    passthroughColor = offColor;
                }
                long passthroughTextSize = ComposeUtil.sp(14);
                WidthSpec passthroughWidth = new WidthSpec(350.0F);
                // A change of either prefs or the passthrough state object rebuilds the handler.
                boolean passthroughChanged = composer.changedInstance(prefs) | composer.changed(passthroughArg);
                Object passthroughHandler = composer.rememberedValue();
                if (passthroughChanged || passthroughHandler == empty) {
                    // The cast to ValueState requires the constructor argument to actually be a
                    // ValueState; otherwise a ClassCastException is thrown here on the first pass.
                    passthroughHandler = new ToggleHandler(prefs, (ValueState) passthroughArg, 1);
                    composer.updateRememberedValue(passthroughHandler);
                }
                OptionButtons.button(passthroughText, passthroughEnabled, passthroughColor, null, 40.0F, passthroughWidth,
                        passthroughTextSize, (ActionCallback) passthroughHandler, composer, 1794048, 8);
                long passthroughDescSize = ComposeUtil.sp(11);
                TextKit.text("Gibt den Originalton (z.B. Dolby Atmos, TrueHD, DTS) unver\u00e4ndert an kompatible Soundbars oder AV-Receiver weiter. F\u00fcr bestm\u00f6gliche Klangqualit\u00e4t.",
                        ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 12.0F, 0.0F, 8), descColor, passthroughDescSize, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                UiBits.spacer(composer, SizeModifiers.height(companion, 16.0F));
                ObservableValue frameRateArg = this.frameRateMatchState;
                String frameRateText = ((Boolean) frameRateArg.getValue()).booleanValue()
                        ? "Automatische Bildrate (AFR): \u25cf AN"
                        : "Autom. Bildrate (AFR): \u25cb AUS";
                boolean frameRateEnabled = (Boolean) frameRateArg.getValue();
                // The frame-rate toggle, like skip-intros, uses accentAlt when on, while the other
                // toggles use accentOn.
                long frameRateColor = ((Boolean) frameRateArg.getValue()).booleanValue() ? Palette.accentAlt : offColor;
                long frameRateTextSize = ComposeUtil.sp(14);
                WidthSpec frameRateWidth = new WidthSpec(350.0F);
                boolean frameRateChanged = composer.changedInstance(prefs) | composer.changed(frameRateArg);
                Object frameRateHandler = composer.rememberedValue();
                if (frameRateChanged || frameRateHandler == empty) {
                    frameRateHandler = new ToggleHandler(prefs, (ValueState) frameRateArg, 2);
                    composer.updateRememberedValue(frameRateHandler);
                }
                OptionButtons.button(frameRateText, frameRateEnabled, frameRateColor, null, 40.0F, frameRateWidth,
                        frameRateTextSize, (ActionCallback) frameRateHandler, composer, 1794048, 8);
                long frameRateDescSize = ComposeUtil.sp(11);
                TextKit.text("Synchronisiert die Bildwiederholrate des Fernsehers exakt mit dem Video (z.B. 24p f\u00fcr Kinofilme). Verhindert Mikroruckler bei Kamerafahrten.",
                        ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 12.0F, 0.0F, 8), descColor, frameRateDescSize, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                UiBits.spacer(composer, SizeModifiers.height(companion, 16.0F));
                ObservableValue bluetoothArg = this.bluetoothAntiStandbyState;
                String bluetoothText = ((Boolean) bluetoothArg.getValue()).booleanValue()
                        ? "Bluetooth Anti-Standby: \u25cf AN"
                        : "Bluetooth Anti-Standby: \u25cb AUS";
                boolean bluetoothEnabled = (Boolean) bluetoothArg.getValue();
                long bluetoothColor = ((Boolean) bluetoothArg.getValue()).booleanValue() ? Palette.accentOn : offColor;
                long bluetoothTextSize = ComposeUtil.sp(14);
                WidthSpec bluetoothWidth = new WidthSpec(350.0F);
                boolean bluetoothChanged = composer.changedInstance(prefs) | composer.changed(bluetoothArg);
                Object bluetoothHandler = composer.rememberedValue();
                if (bluetoothChanged || bluetoothHandler == empty) {
                    bluetoothHandler = new ToggleHandler(prefs, (ValueState) bluetoothArg, 3);
                    composer.updateRememberedValue(bluetoothHandler);
                }
                OptionButtons.button(bluetoothText, bluetoothEnabled, bluetoothColor, null, 40.0F, bluetoothWidth,
                        bluetoothTextSize, (ActionCallback) bluetoothHandler, composer, 1794048, 8);
                long bluetoothDescSize = ComposeUtil.sp(11);
                TextKit.text("Verhindert, dass sich externe Lautsprecher bei der Wiedergabe abschalten. (Nur aktivieren, wenn n\u00f6tig!)",
                        ModifierUtils.paddingDefault(companion, 4.0F, 4.0F, 12.0F, 0.0F, 8), descColor, bluetoothDescSize, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                UiBits.spacer(composer, SizeModifiers.height(companion, 24.0F));
                // From here the divider color, section title color and weight come from
                // ThemeColors and ComposeHelpers instead of the Palette and FontWeights fields
                // used above.
                Dividers.divider(null, 1.0F, Palette.withAlpha(ThemeColors.dividerBase(), 0.1F), composer, 432, 1);
                UiBits.spacer(composer, SizeModifiers.height(companion, 20.0F));
                TextKit.text("Automatisierung", null, ThemeColors.sectionTitleColor(), ComposeUtil.sp(14),
                        ComposeHelpers.defaultSectionWeight(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0,
                        262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 12.0F));
                ObservableValue nextEpisodeArg = this.nextEpisodePreviewState;
                String nextEpisodeText = ((Boolean) nextEpisodeArg.getValue()).booleanValue()
                        ? "N\u00e4chste Folge Vorschau: \u25cf AN"
                        : "N\u00e4chste Folge Vorschau: \u25cb AUS";
                boolean nextEpisodeEnabled = (Boolean) nextEpisodeArg.getValue();
                // When the next-episode preview is on, its color comes from
                // ThemeColors.previewOnColor() and not from the Palette accents.
                long nextEpisodeColor = ((Boolean) nextEpisodeArg.getValue()).booleanValue() ? ThemeColors.previewOnColor()
                        : offColor;
                long nextEpisodeTextSize = ComposeUtil.sp(14);
                WidthSpec nextEpisodeWidth = WidthSpec.of(350.0F);
                boolean nextEpisodeChanged = composer.changedInstance(prefs) | composer.changed(nextEpisodeArg);
                Object nextEpisodeHandler = composer.rememberedValue();
                if (nextEpisodeChanged || nextEpisodeHandler == empty) {
                    nextEpisodeHandler = new ToggleHandler(prefs, (ValueState) nextEpisodeArg, 4);
                    composer.updateRememberedValue(nextEpisodeHandler);
                }
                OptionButtons.button(nextEpisodeText, nextEpisodeEnabled, nextEpisodeColor, null, 40.0F, nextEpisodeWidth,
                        nextEpisodeTextSize, (ActionCallback) nextEpisodeHandler, composer, 1794048, 8);
                // The end-behaviour row appears only while the next-episode preview is on. The
                // empty group in the else branch keeps the group structure aligned.
                if ((Boolean) nextEpisodeArg.getValue()) {
                    composer.startGroup(152205112);
                    UiBits.spacer(composer, SizeModifiers.height(companion, 16.0F));
                    List behaviorNames = CommonUtils.listOf(new String[]{"Standard", "Autoplay-Stopp", "Video beenden"});
                    ObservableValue endBehaviorArg = this.endBehaviorState;
                    // The numeric state indexes the three names directly: 0 gives "Standard" and 2
                    // gives "Video beenden", and any value outside 0 to 2 throws
                    // IndexOutOfBoundsException.
                    String behaviorText = (String) behaviorNames.get(((Number) endBehaviorArg.getValue()).intValue());
                    UiModifier fillModifier5 = SizeModifiers.width(companion, 350.0F);
                    // These handlers are ToggleHandler instances rather than TrackSelectHandler;
                    // they capture the end-behaviour state object and not a computed index.
                    boolean behaviorChanged = composer.changed(endBehaviorArg) | composer.changedInstance(prefs);
                    Object behaviorHandler1 = composer.rememberedValue();
                    if (behaviorChanged || behaviorHandler1 == empty) {
                        behaviorHandler1 = new ToggleHandler(prefs, (ValueState) endBehaviorArg, 5);
                        composer.updateRememberedValue(behaviorHandler1);
                    }
                    ActionCallback behaviorPrevHandler = (ActionCallback) behaviorHandler1;
                    boolean behaviorChanged2 = composer.changed(endBehaviorArg) | composer.changedInstance(prefs);
                    Object behaviorHandler2 = composer.rememberedValue();
                    if (behaviorChanged2 || behaviorHandler2 == empty) {
                        behaviorHandler2 = new ToggleHandler(prefs, (ValueState) endBehaviorArg, 6);
                        composer.updateRememberedValue(behaviorHandler2);
                    }
                    PlayerUiKt.renderPairRow((is2) fillModifier5, "Verhalten", behaviorText, behaviorPrevHandler,
                            (ActionCallback) behaviorHandler2, offColor, composer, 54, 0);
                    // endReplaceGroup closes this group, while the subtitle branch earlier uses
                    // endGroup(false); each start must be paired with the close form used in its
                    // branch.
                    composer.endReplaceGroup();
                } else {
                    composer.startGroup(153367922);
                    composer.endReplaceGroup();
                }
                UiBits.spacer(composer, SizeModifiers.height(companion, 16.0F));
                ObservableValue skipIntrosArg = this.skipIntrosState;
                String skipIntrosText = ((Boolean) skipIntrosArg.getValue()).booleanValue()
                        ? "Intros \u00fcberspringen: \u25cf AN"
                        : "Intros \u00fcberspringen: \u25cb AUS";
                boolean skipIntrosEnabled = (Boolean) skipIntrosArg.getValue();
                long skipIntrosColor = ((Boolean) skipIntrosArg.getValue()).booleanValue() ? Palette.accentAlt : offColor;
                long skipIntrosTextSize = ComposeUtil.sp(14);
                WidthSpec skipIntrosWidth = WidthSpec.of(350.0F);
                boolean skipIntrosChanged = composer.changedInstance(prefs) | composer.changed(skipIntrosArg);
                Object skipIntrosHandler = composer.rememberedValue();
                if (skipIntrosChanged || skipIntrosHandler == empty) {
                    skipIntrosHandler = new ToggleHandler(prefs, (ValueState) skipIntrosArg, 7);
                    composer.updateRememberedValue(skipIntrosHandler);
                }
                OptionButtons.button(skipIntrosText, skipIntrosEnabled, skipIntrosColor, null, 40.0F, skipIntrosWidth,
                        skipIntrosTextSize, (ActionCallback) skipIntrosHandler, composer, 1794048, 8);
                UiBits.spacer(composer, SizeModifiers.height(companion, 16.0F));
                // The title and the picture-in-picture texts below are loaded from string
                // resources through the composer instead of being fixed strings.
                TextKit.text(UiBits.string(composer, R.string.profile_pip_mode_title), null, ThemeColors.sectionTitleColor(),
                        ComposeUtil.sp(13), FontWeights.titleWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597824,
                        0, 262058);
                UiBits.spacer(composer, SizeModifiers.height(companion, 10.0F));
                UiModifier pipRowModifier = SizeModifiers.width(companion, 350.0F);
                // Row node holding the two PiP mode buttons
                RowPolicy row = RowLayouts.measurePolicy(new SpacedArrangement(10.0F, true, new SharedLambda(18)),
                        LayoutToken.CENTER_VERTICAL, composer, 6);
                // The key hash and the locals map for the row node are read before the node is
                // created, as with the outer column.
                int hashCodeState2 = Long.hashCode(CompositionUtils.keyHash(composer));
                LocalsMap locals2 = composer.localMap();
                UiModifier pipRowCombined = ComposeHelpers.materialize(composer, pipRowModifier);
                // The row's node constructor comes from a helper here instead of the NodeSetters
                // constructor used for the column.
                NodeConstructor rowConstructor = LayoutHelpers.nodeConstructor(ComposeUiNodeCompanion.Companion, composer);
                // The row node is created on the first pass and reused afterwards, and its policy
                // and modifier are applied right after.
                if (composer.isInserting()) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                // The measure policy, locals and key hash are applied first, and the combined
                // 350-unit-wide modifier is applied to the result.
                LayoutHelpers.applyModifier(composer, LayoutHelpers.applyPolicy(composer, row, composer, locals2, hashCodeState2),
                        composer, composer, pipRowCombined);
                ObservableValue pipState = pipModeState;
                String pipManualText;
                // Each branch loads its string inside its own keyed group, because the two
                // branches read different resources.
                if (((Number) pipState.getValue()).intValue() == 0) {
                    composer.startGroup(1182636051);
                    pipManualText = UiBits.string(composer, R.string.profile_pip_mode_manual_selected);
                    composer.endReplaceGroup();
                } else {
                    composer.startGroup(1182798460);
                    pipManualText = UiBits.string(composer, R.string.profile_pip_mode_manual);
                    composer.endReplaceGroup();
                }
                // The manual button is selected only for mode 0; its text above switches to the
                // selected variant under the same condition.
                boolean pipManualSelected = ((Number) pipState.getValue()).intValue() == 0;
                UiModifier pipManualModifier = RowScopeModifiers.weight(companion, 1.0F);
                long pipManualTextSize = ComposeUtil.sp(12);
                // The PiP handlers depend only on prefs, so they stay cached while the mode value
                // changes.
                boolean pipManualChanged = composer.changedInstance(prefs);
                Object pipManualHandler = composer.rememberedValue();
                if (pipManualChanged || pipManualHandler == empty) {
                    pipManualHandler = new PipModeHandler(prefs, 13);
                    composer.updateRememberedValue(pipManualHandler);
                }
                // A weight of 1 is used instead of a fixed width, so the two buttons share the
                // row's 350 units, minus the 10-unit spacing, equally.
                OptionButtons.button(pipManualText, pipManualSelected, offColor, pipManualModifier, 38.0F, null,
                        pipManualTextSize, (ActionCallback) pipManualHandler, composer, 1597440, 32);
                String pipAutoText;
                if (((Number) pipState.getValue()).intValue() == 1) {
                    composer.startGroup(1183746037);
                    pipAutoText = UiBits.string(composer, R.string.profile_pip_mode_auto_selected);
                    composer.endReplaceGroup();
                } else {
                    composer.startGroup(1183906462);
                    pipAutoText = UiBits.string(composer, R.string.profile_pip_mode_auto);
                    composer.endReplaceGroup();
                }
                // The auto button is selected only for mode 1. For any other value besides 0 and
                // 1, neither button is selected.
                boolean pipAutoSelected = ((Number) pipState.getValue()).intValue() == 1;
                UiModifier pipAutoModifier = RowScopeModifiers.weight(companion, 1.0F);
                long pipAutoTextSize = ComposeUtil.sp(12);
                boolean pipAutoChanged = composer.changedInstance(prefs);
                Object pipAutoHandler = composer.rememberedValue();
                if (pipAutoChanged || pipAutoHandler == empty) {
                    pipAutoHandler = new PipModeHandler(prefs, 14);
                    composer.updateRememberedValue(pipAutoHandler);
                }
                OptionButtons.button(pipAutoText, pipAutoSelected, offColor, pipAutoModifier, 38.0F, null, pipAutoTextSize,
                        (ActionCallback) pipAutoHandler, composer, 1597440, 32);
                // This closes the row node opened above. The description that follows is then a
                // child of the outer column, not of the row.
                composer.endNode();
                String pipDescText;
                // Mode 1 shows the auto description; every other value, including 0, shows the
                // manual description.
                if (((Number) pipState.getValue()).intValue() == 1) {
                    composer.startGroup(157178690);
                    pipDescText = UiBits.string(composer, R.string.profile_pip_mode_desc_auto);
                    composer.endReplaceGroup();
                } else {
                    composer.startGroup(157327552);
                    pipDescText = UiBits.string(composer, R.string.profile_pip_mode_desc_manual);
                    composer.endReplaceGroup();
                }
                long pipDescColor = ThemeColors.hintColor();
                long pipDescTextSize = ComposeUtil.sp(11);
                TextKit.text(pipDescText, ModifierUtils.paddingDefault(companion, 4.0F, 6.0F, 12.0F, 0.0F, 8), pipDescColor,
                        pipDescTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262120);
                // This closes the internal-player group opened when useCustomPlayerState was
                // false.
                composer.endReplaceGroup();
            } else {
                // This empty group stands in for the whole internal-player section when the custom
                // player is selected.
                composer.startGroup(157763474);
                composer.endReplaceGroup();
            }
            // This closes the outer column node opened at the start of the render branch.
            composer.endNode();
        } else {
            // When shouldRender declines, the whole card is skipped and the composer keeps what it
            // produced on the last pass.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
