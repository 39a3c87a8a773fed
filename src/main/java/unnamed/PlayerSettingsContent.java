/*
 * Composable content lambda with a type selector, an accent color and three untyped captured
 * objects. invoke casts those objects according to type and emits UI through the low-level
 * composer. Each block that checks its changed flags either composes or skips to the group end.
 * Composing starts or reuses a layout node, sets its measure policy, locals, key hash and modifier
 * in that order, emits children, and then closes the node. Click, focus and key handlers are
 * cached through rememberedValue and updateRememberedValue, and are rebuilt only when a checked
 * input changes. The three constructors fill first, second and third in different orders, so each
 * field's meaning depends on type.
 */
package unnamed;

import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.example.jellyclient2025.api.UpdateInfo;

// Composable content blocks; type picks the block: 0 external player toggle, 1 update card,
// 2 "subtitles off" row, 3 skip intro button.
public final class PlayerSettingsContent implements Callback3 {
    /**
     * Values other than 0, 1 and 2 all fall through to the default branch of invoke.
     */
    public final int type;
    public final long accentColor;
    /**
     * Meaning by type: type 0 holds callback, preferences and external-player state; type 1 holds
     * progress state, download flag and update state; type 2 holds tracks, player and dismiss
     * action; the default holds focus callback, view model and skip callback, in first, second,
     * third order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds the default-branch block, with fields in the same order as the parameters.
     */
    public PlayerSettingsContent(long accentColor, ActionCallback2 focusCallback, PlayerViewModel2 viewModel, ActionCallback2 skipCallback) {
        type = 3;
        this.accentColor = accentColor;
        this.first = focusCallback;
        this.second = viewModel;
        this.third = skipCallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int type = this.type;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        kotlin.Unit unit = UnitValue.INSTANCE;
        // Sentinel returned by rememberedValue when nothing has been cached yet at that slot.
        Object empty = ComposerCompanion.EMPTY;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    ActionCallback2 callback = (ActionCallback2) first;
                    PlayerPreferences preferences = (PlayerPreferences) second;
                    ObservableState externalPlayerState = (ObservableState) third;
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    scope.getClass();
                    // The block may skip only when bit 4 is set and bit 0 is clear. For example,
                    // flags 16 give false and allow a skip, while 0, 1 or 17 give true and force
                    // composition.
                    boolean shouldRender = (changedFlags & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    // When composition is not needed, skipToGroupEnd keeps the previous output of
                    // this block.
                    if (composerImpl.shouldCompose(changedFlags & 1, shouldRender)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        UiModifier padded = ComposeUtils.paddingWithDefaults(SizeModifiers.fillWidth(modifier, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13);
                        long white = ColorValue.white;
                        // The card is full width and rounded with radius 12, over a 5% white
                        // background, and has a 20-unit inner padding applied after the
                        // background.
                        UiModifier cardModifier = ComposeUtils.padding(ModifierDecorations.background(padded, ColorValue.withAlpha(white, 0.05F), CornerShapes.rounded(12.0F)), 20.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, LayoutAlignment.columnAlignment, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValuesMap locals = composerImpl.currentLocals();
                        UiModifier materialized = ComposeNodes.materialize(composerImpl, cardModifier);
                        ComposeUiNodeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composerImpl.startNode();
                        // inserting is true on first composition, when a new node must be created;
                        // otherwise the existing node at this position is reused, and the setters
                        // below update only changed values.
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.reuseNode();
                        }
                        NodeUpdater.set(composerImpl, UiNodeSetters.setMeasurePolicy, columnPolicy);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setLocalValues, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(composerImpl, UiNodeSetters.setKeyHash, keyHashValue);
                        NodeUpdater.applyHook(composerImpl, UiNodeSetters.attachHook);
                        NodeUpdater.set(composerImpl, UiNodeSetters.setModifier, materialized);
                        // The trailing integer arguments are composer flags passed through
                        // unchanged.
                        TextViews.text("Alternative Wiedergabe", null, white, ComposeHelpers.sp(16), TextWeight.semiBold, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
                        Spacers.spacer(composerImpl, SizeModifiers.height(modifier, 12.0F));
                        // The same state is read twice, once for the label text and once for the
                        // active flag, so both always agree within one pass.
                        String label = ((Boolean) externalPlayerState.getValue()).booleanValue() ? "● Externer Player aktiv" : "○ Externen Player nutzen";
                        boolean active = (Boolean) externalPlayerState.getValue();
                        long fontSize = ComposeHelpers.sp(14);
                        UiModifier buttonModifier = ComposeUtils.withCallback(modifier, callback);
                        ButtonWidth width = new ButtonWidth(350.0F);
                        boolean preferencesChanged = composerImpl.changed(preferences);
                        Object onClick = composerImpl.rememberedValue();
                        // The click handler is rebuilt only when preferences differ from the
                        // previous pass or when no handler has been cached yet.
                        if (preferencesChanged || onClick == empty) {
                            onClick = new PlayerTypeHandler(preferences, callback, 0);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        ActionCallback clickAction = (ActionCallback) onClick;
                        SettingsButtons.StatusRow(label, active, this.accentColor, buttonModifier, 40.0F, width, fontSize, clickAction, composerImpl, 1794048, 0);
                        long softGray = ColorValue.softGray;
                        long hintSize = ComposeHelpers.sp(11);
                        TextViews.text("Ermöglicht die Nutzung von Drittanbieter-Apps wie Vimu Media Player, VLC oder MX Player.",
                                ComposeUtils.paddingWithDefaults(modifier, 4.0F, 4.0F, 12.0F, 0.0F, 8), softGray, hintSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                                null, composerImpl, 24966, 0, 262120);
                        // Closes the column node started for the card; the title, spacer, status
                        // row and hint text are its children.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // The constructor at the end stores update state in third and progress state
                    // in first, which matches the casts here.
                    ObservableState updateState = (ObservableState) third;
                    ObservableState progressState = (ObservableState) first;
                    MutableState2 downloadRequested = (MutableState2) second;
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldRender = (changedFlags & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldCompose(changedFlags & 1, shouldRender)) {
                        UiModifier fullWidth = SizeModifiers.fillWidth(companion, 1.0F);
                        long white = ColorValue.white;
                        // background, then border, then padding: because padding comes last in the
                        // chain, the 20-unit inset sits inside the 10% white border and the 5%
                        // white fill.
                        UiModifier cardModifier = ComposeUtils.padding(ModifierDecorations.border(ModifierDecorations.background(fullWidth, ColorValue.withAlpha(white, 0.05F), CornerShapes.rounded(8.0F)), 1.0F, ColorValue.withAlpha(white, 0.1F),
                                CornerShapes.rounded(8.0F)), 20.0F);
                        VerticalArrangement top = Arrangements.top;
                        HorizontalAlignment columnAlignment = LayoutAlignment.columnAlignment;
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(top, columnAlignment, composerImpl, 0);
                        int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                        LocalValuesMap locals = composerImpl.currentLocals();
                        UiModifier materialized = ComposeNodes.materialize(composerImpl, cardModifier);
                        ComposeUiNodeCompanion.INSTANCE.getClass();
                        NodeConstructor constructor = UiNodeSetters.constructor;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.reuseNode();
                        }
                        // The setters and hook are kept in locals because the nested progress
                        // column and row below reuse them.
                        NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                        NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocalValues = UiNodeSetters.setLocalValues;
                        NodeUpdater.set(composerImpl, setLocalValues, locals);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                        NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
                        NodeHook attachHook = UiNodeSetters.attachHook;
                        NodeUpdater.applyHook(composerImpl, attachHook);
                        NodeSetter setModifier = UiNodeSetters.setModifier;
                        NodeUpdater.set(composerImpl, setModifier, materialized);
                        long titleSize = ComposeHelpers.sp(18);
                        TextWeight bold = TextWeight.bold;
                        TextViews.text("Neue Version verfügbar!", null, white, titleSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composerImpl, 1597830, 0, 262058);
                        Spacers.spacer(composerImpl, SizeModifiers.height(companion, 8.0F));
                        UpdateInfo info = ((UpdateState) updateState.getValue()).info;
                        // getClass serves as a null check: it throws a NullPointerException if the
                        // update state carries no info, before any text is emitted for it.
                        info.getClass();
                        // For a version name such as 1.2, the resulting text is "Version: 1.2".
                        String versionText = "Version: " + info.getVersionName();
                        long versionSize = ComposeHelpers.sp(14);
                        long accent = this.accentColor;
                        TextViews.text(versionText, null, accent, versionSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
                        Spacers.spacer(composerImpl, SizeModifiers.height(companion, 12.0F));
                        TextViews.text("Was ist neu:", null, ColorValue.softGray, ComposeHelpers.sp(13), bold, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                                1597830, 0, 262058);
                        UpdateInfo changelogInfo = ((UpdateState) updateState.getValue()).info;
                        changelogInfo.getClass();
                        TextViews.text(changelogInfo.getChangelog(), null, ColorValue.dimGray, ComposeHelpers.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composerImpl, 24960, 0, 262122);
                        Spacers.spacer(composerImpl, SizeModifiers.height(companion, 24.0F));
                        // A non-null progress value means a download is running and holds its
                        // percentage; null shows the download button instead.
                        if ((Integer) progressState.getValue() != null) {
                            // Download running: spinner with percentage and a progress bar
                            composerImpl.startGroup(-2109181623);
                            ColumnMeasurePolicy progressColumnPolicy = ColumnLayouts.columnPolicy(top, columnAlignment, composerImpl, 0);
                            int columnKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                            LocalValuesMap columnLocals = composerImpl.currentLocals();
                            UiModifier columnModifier = ComposeNodes.materialize(composerImpl, companion);
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.reuseNode();
                            }
                            NodeUpdater.set(composerImpl, setMeasurePolicy, progressColumnPolicy);
                            NodeUpdater.set(composerImpl, setLocalValues, columnLocals);
                            Helpers.setKeyHashAndAttach(columnKeyHash, composerImpl, setKeyHash, composerImpl, attachHook);
                            NodeUpdater.set(composerImpl, setModifier, columnModifier);
                            VerticalAlignment rowAlignment = LayoutAlignment.rowAlignment;
                            // This row holds the spinner, a 12-unit spacer and the percentage
                            // text, and is nested inside the progress column.
                            RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, rowAlignment, composerImpl, 48);
                            int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                            LocalValuesMap rowLocals = composerImpl.currentLocals();
                            UiModifier rowModifier = ComposeNodes.materialize(composerImpl, companion);
                            composerImpl.startNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(constructor);
                            } else {
                                composerImpl.reuseNode();
                            }
                            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                            NodeUpdater.set(composerImpl, setLocalValues, rowLocals);
                            Helpers.setKeyHashAndAttach(rowKeyHash, composerImpl, setKeyHash, composerImpl, attachHook);
                            NodeUpdater.set(composerImpl, setModifier, rowModifier);
                            ProgressIndicators.circular(SizeModifiers.size(companion, 18.0F), accent, 2.0F, 0L, 0, 0.0F, composerImpl, 390, 56);
                            Spacers.spacer(composerImpl, SizeModifiers.width(companion, 12.0F));
                            // A progress value of 42 renders as "Download läuft: 42%".
                            TextViews.text("Download läuft: " + (Integer) progressState.getValue() + "%", null, white, ComposeHelpers.sp(13), null,
                                    0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
                            // Closes the row node; the spacer and progress bar that follow belong
                            // to the enclosing progress column.
                            composerImpl.end(true);
                            Spacers.spacer(composerImpl, SizeModifiers.height(companion, 10.0F));
                            // Progress is read again here. If it is null at this point, an empty
                            // group with its own key is emitted so the group structure stays
                            // balanced.
                            Number progress = (Integer) progressState.getValue();
                            if (progress == null) {
                                composerImpl.startGroup(-880702348);
                                composerImpl.end(false);
                            } else {
                                composerImpl.startGroup(-880702347);
                                int percent = progress.intValue();
                                boolean percentChanged = composerImpl.changedInt(percent);
                                Object progressProvider = composerImpl.rememberedValue();
                                // The provider is rebuilt whenever the percent differs from the
                                // previous pass. For example, going from 42 to 43 creates a new
                                // ProgressFraction, while staying at 42 reuses the cached one.
                                if (percentChanged || progressProvider == empty) {
                                    progressProvider = new ProgressFraction(percent, 2);
                                    composerImpl.updateRememberedValue(progressProvider);
                                }
                                ProgressIndicators.linear((ActionCallback) progressProvider, SizeModifiers.height(SizeModifiers.fillWidth(companion, 1.0F), 6.0F), accent, ColorValue.withAlpha(white, 0.1F), 0, 0.0F, null, composerImpl,
                                        3120, 112);
                                composerImpl.end(false);
                            }
                            // The first end closes the progress column node; the second closes the
                            // group opened for the running-download branch.
                            composerImpl.end(true);
                            composerImpl.end(false);
                        } else {
                            composerImpl.startGroup(-2107446367);
                            long buttonTextSize = ComposeHelpers.sp(14);
                            ButtonWidth width = new ButtonWidth(340.0F);
                            Object onClick = composerImpl.rememberedValue();
                            // This handler has no change check, so the instance created on first
                            // composition, with the downloadRequested captured then, is kept for
                            // as long as this slot lives.
                            if (onClick == empty) {
                                onClick = new Action(downloadRequested, 18);
                                composerImpl.updateRememberedValue(onClick);
                            }
                            SettingsButtons.StatusRow("Update jetzt herunterladen", false, accent, null, 45.0F, width, buttonTextSize, (ActionCallback) onClick, composerImpl, 14377014,
                                    8);
                            composerImpl.end(false);
                        }
                        // Closes the card column node opened at the start of this block.
                        composerImpl.end(true);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Tracks tracks = (Tracks) first;
                    ExoPlayer player = (ExoPlayer) second;
                    ActionCallback onDismiss = (ActionCallback) third;
                    ContentScope scope = (ContentScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changedFlags = (Integer) changedArg;
                    scope.getClass();
                    boolean shouldRender = (changedFlags & 0x11) != 16;
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.shouldCompose(changedFlags & 1, shouldRender)) {
                        // "off" is selected when no track of type 3 is selected
                        boolean noneSelected = !tracks.isTypeSelected(3);
                        // The bitwise or evaluates both checks on every pass, so both inputs are
                        // compared; a short-circuit or would skip the second check once the first
                        // reported a change.
                        boolean inputsChanged = composerImpl.changed(player) | composerImpl.changedInstance(onDismiss);
                        Object onSelect = composerImpl.rememberedValue();
                        if (inputsChanged || onSelect == empty) {
                            onSelect = new PlayerCallbackAction(17, player, onDismiss);
                            composerImpl.updateRememberedValue(onSelect);
                        }
                        ActionCallback selectAction = (ActionCallback) onSelect;
                        // The "Aus" row is shown as selected exactly when no track of that type is
                        // selected.
                        TrackOptionRows.optionRow("Aus", "Keine Untertitel", noneSelected, this.accentColor, selectAction, composerImpl, 54);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ActionCallback2 focusCallback = (ActionCallback2) first;
                    PlayerViewModel2 viewModel = (PlayerViewModel2) second;
                    ActionCallback2 skipCallback = (ActionCallback2) third;
                    androidx.compose.animation.AnimatedVisibilityScope scope = (androidx.compose.animation.AnimatedVisibilityScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    scope.getClass();
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    Object focusedValue = composerImpl.rememberedValue();
                    // The focus flag is remembered once, starting false; the focus-change handler
                    // below toggles it through the same state.
                    if (focusedValue == empty) {
                        focusedValue = ComposeHelpers.stateOf(Boolean.FALSE);
                        composerImpl.updateRememberedValue(focusedValue);
                    }
                    MutableState2 focused = (MutableState2) focusedValue;
                    UiModifier clipped = CoreUtils.clip(companion, CornerShapes.rounded(8.0F));
                    long backgroundColor = ColorValue.withAlpha(ColorValue.black, 0.9F);
                    ShapeValue shape = ComposeUtils.rectangleShape;
                    UiModifier withBackground = ModifierDecorations.background(clipped, backgroundColor, shape);
                    // When focused, the border is 2 units wide and uses the accent color;
                    // otherwise it is 1 unit wide in 12% white.
                    float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 1.0F;
                    boolean isFocused = (Boolean) focused.getValue();
                    long accent = this.accentColor;
                    UiModifier bordered = ComposeUtils.withCallback(ModifierDecorations.border(withBackground, borderWidth, isFocused ? accent : ColorValue.withAlpha(ColorValue.white, 0.12F), CornerShapes.rounded(8.0F)), focusCallback);
                    Object focusHandler = composerImpl.rememberedValue();
                    // The focus handler is built once around the focused state and never rebuilt.
                    if (focusHandler == empty) {
                        focusHandler = new Toggle(focused, 2);
                        composerImpl.updateRememberedValue(focusHandler);
                    }
                    UiModifier focusable = FocusModifiers.focusable(CoreUtils.onFocusChanged(bordered, (EventHandler) focusHandler), false, null, 3);
                    boolean viewModelChanged = composerImpl.changed(viewModel);
                    Object keyHandler = composerImpl.rememberedValue();
                    // The key handler is rebuilt only when the view model changes or none is
                    // cached yet.
                    if (viewModelChanged || keyHandler == empty) {
                        keyHandler = new KeyHandler(20, viewModel, skipCallback);
                        composerImpl.updateRememberedValue(keyHandler);
                    }
                    // The background is filled with 12% white while focused and transparent
                    // otherwise, layered over the bordered, focusable chain.
                    UiModifier boxModifier = ModifierDecorations.background(Arrangements.withKeyHandler(focusable, (EventHandler) keyHandler),
                            ((Boolean) focused.getValue()).booleanValue() ? ColorValue.withAlpha(ColorValue.white, 0.12F) : ColorValue.transparent, shape);
                    BoxMeasurePolicy boxPolicy = BoxLayouts.boxPolicy(LayoutAlignment.boxAlignment, false);
                    int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    LocalValuesMap locals = composerImpl.currentLocals();
                    UiModifier materialized = ComposeNodes.materialize(composerImpl, boxModifier);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.reuseNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
                    NodeSetter setLocalValues = UiNodeSetters.setLocalValues;
                    NodeUpdater.set(composerImpl, setLocalValues, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
                    NodeHook attachHook = UiNodeSetters.attachHook;
                    NodeUpdater.applyHook(composerImpl, attachHook);
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    NodeUpdater.set(composerImpl, setModifier, materialized);
                    UiModifier rowPadding = ComposeUtils.paddingSymmetric(companion, 14.0F, 8.0F);
                    VerticalAlignment rowAlignment = LayoutAlignment.rowAlignment;
                    ObservableState focusedState = focused;
                    // The row spaces its children 8 units apart and lays them out within 14
                    // horizontal and 8 vertical units of padding.
                    RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(8.0F, true, new ErrorReporter(18)), rowAlignment, composerImpl, 54);
                    int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    LocalValuesMap rowLocals = composerImpl.currentLocals();
                    UiModifier rowModifier = ComposeNodes.materialize(composerImpl, rowPadding);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.reuseNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composerImpl, setLocalValues, rowLocals);
                    Helpers.setKeyHashAndAttach(rowKeyHash, composerImpl, setKeyHash, composerImpl, attachHook);
                    NodeUpdater.set(composerImpl, setModifier, rowModifier);
                    long labelSize = ComposeHelpers.sp(13);
                    TextWeight bold = TextWeight.bold;
                    // The label is full white when focused and 80% white otherwise.
                    long labelColor = ((Boolean) focusedState.getValue()).booleanValue() ? ColorValue.white : ColorValue.withAlpha(ColorValue.white, 0.8F);
                    TextViews.text("Vorspann überspringen", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            TextStyleSpec.of(labelColor, labelSize, bold, 0L, null, 0, 0L, 16777208), composerImpl, 6, 0, 131070);
                    IconVector icon = NodeUpdater.skipIcon();
                    // The icon takes the accent color when focused and 60% white otherwise.
                    long iconColor = ((Boolean) focusedState.getValue()).booleanValue() ? accent : ColorValue.withAlpha(ColorValue.white, 0.6F);
                    IconViews.icon(icon, null, SizeModifiers.size(companion, 18.0F), iconColor, composerImpl, 432, 0);
                    // The first end closes the row node; the second closes the box node.
                    composerImpl.end(true);
                    composerImpl.end(true);
                    Object effect = composerImpl.rememberedValue();
                    // The effect task is created once and launched with the constant unit key, so
                    // recomposition does not restart it.
                    if (effect == empty) {
                        effect = new EffectTask(focusCallback, null, 0);
                        composerImpl.updateRememberedValue(effect);
                    }
                    ComposeUtils.launchEffect(composerImpl, (SuspendCallback) effect, unit);
                    return unit;
                }
        }
    }

    /**
     * This constructor's parameter order differs from the field order: updateState goes to third,
     * progressState to first, and downloadRequested to second, which matches the casts in the
     * type-1 branch.
     */
    public PlayerSettingsContent(long accentColor, ObservableState updateState, ObservableState progressState, MutableState2 downloadRequested) {
        type = 1;
        this.accentColor = accentColor;
        this.third = updateState;
        this.first = progressState;
        this.second = downloadRequested;
    }

    /**
     * Takes the type directly. For types 0 and 2, the caller must pass objects in the first,
     * second, third order that invoke casts them to.
     */
    public PlayerSettingsContent(Object first, long accentColor, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.accentColor = accentColor;
        this.second = second;
        this.third = third;
    }
}
