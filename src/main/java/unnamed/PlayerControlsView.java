/*
 * Draws a full-screen video player control overlay as box-scope content. The overlay is a dimmed
 * root box carrying key handlers, with a title column at top start, a position indicator at top
 * end, a centered transport row, and a bottom column. That bottom column holds the seek bar, time
 * labels, a row of labeled action buttons and a small expand icon. All data comes in through the
 * constructor as state holders, focus requesters, the player, the view model and callbacks, and
 * invoke reads them during composition, so state changes drive what is drawn. Click and key
 * handlers are cached in the composer's remembered slots and rebuilt only when the objects they
 * capture change. The composer walks its slots by position, so the order of remembered reads,
 * group starts and node starts must stay fixed, and every node or group opened in invoke is closed
 * before it returns.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import android.content.Context;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Implements Function3 so an instance can be passed as a (BoxScope, Composer, Integer) content
 * block. The class only holds its constructor arguments, and all work happens in invoke.
 */
public final class PlayerControlsView implements Function3 {
    /**
     * Shared by the root preview-key handler and the settings button action, both of which are
     * built over this same state object.
     */
    public final MutableState panelState;
    /**
     * Passed to the root key-event handler, the seek bar tap and drag handlers and the format
     * action. invoke itself never reads its value.
     */
    public final MutableLongState lastInteractionState;
    /**
     * Packed color value. It tints every icon button, the played-progress bar and the focused
     * position label, and at reduced alpha it also tints the info line and the expand icon.
     */
    public final long accentColor;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState infoState;
    /**
     * Playback position, shown whenever no seek is in progress. It must use the same unit as
     * durationState because the two are divided to get the progress fraction.
     */
    public final MutableLongState positionState;
    /**
     * A value of zero or less is treated as unknown. Both progress fractions then fall back to 0
     * instead of dividing by it.
     */
    public final MutableLongState durationState;
    public final PlaybackViewModel viewModel;
    public final MutableState showPreviousState;
    public final ExoPlayer player;
    public final FocusRequester playPauseFocusRequester;
    public final MutableState isPlayingState;
    public final MutableState showNextState;
    /**
     * Read as a Boolean. While it is true, the seek target in seekPositionState replaces the
     * playback position in the bar and the time labels.
     */
    public final MutableState isSeekingState;
    public final MutableLongState seekPositionState;
    public final FocusRequester seekBarFocusRequester;
    /**
     * Only emptiness is checked. A non-empty list adds the episodes button and raises the button
     * count by one.
     */
    public final List episodes;
    public final boolean pipSupported;
    /**
     * Declared as IntState but cast to MutableIntState when the position label is built. The
     * instance passed in must therefore be mutable, or that cast throws ClassCastException.
     */
    public final IntState seekSpeedState;
    public final FocusRequester audioFocusRequester;
    /**
     * This state and seekLastStepState reach only the seek bar key handler. invoke never reads
     * either one.
     */
    public final MutableLongState seekHoldStartState;
    public final MutableLongState seekLastStepState;
    /**
     * Divided by the duration to size the background (buffered) progress bar.
     */
    public final MutableLongState bufferedPositionState;
    /**
     * When true, the speed button and its trailing spacer are left out, and the button count used
     * for sizing drops by one.
     */
    public final State speedHiddenState;
    public final ComposableBlock onEpisodesSelected;
    public final CoroutineScope scope;
    public final AppPreferences preferences;
    public final Context context;
    /**
     * Inserted as the only argument of the format button's formatted label.
     */
    public final String formatMode;
    public final ActionCallback onEnterPip;
    public final FocusRequester settingsFocusRequester;
    /**
     * Shared by every bottom-row button key handler. Each handler is built over it with its own
     * integer tag.
     */
    public final MutableState lastFocusedButtonState;
    /**
     * This state and subtitleDialogState are captured by the audio and subtitle button actions
     * respectively. Those actions are remembered without keys.
     */
    public final MutableState audioDialogState;
    public final MutableState subtitleDialogState;
    public final MutableState currentEpisodeState;

    /**
     * Stores every argument as given with no checks or copies, so the list and all state objects
     * remain shared with the caller.
     */
    public PlayerControlsView(MutableState panelState, MutableLongState lastInteractionState, long accentColor,
            MutableState titleState, MutableState subtitleState, MutableState infoState,
            MutableLongState positionState, MutableLongState durationState, PlaybackViewModel viewModel,
            MutableState showPreviousState, ExoPlayer player, FocusRequester playPauseFocusRequester,
            MutableState isPlayingState, MutableState showNextState, MutableState isSeekingState,
            MutableLongState seekPositionState, FocusRequester seekBarFocusRequester, List episodes,
            boolean pipSupported, IntState seekSpeedState, FocusRequester audioFocusRequester,
            MutableLongState seekHoldStartState, MutableLongState seekLastStepState,
            MutableLongState bufferedPositionState, MutableState speedHiddenState, ComposableBlock onEpisodesSelected,
            CoroutineScope scope, AppPreferences preferences, Context context, String formatMode,
            ActionCallback onEnterPip, FocusRequester settingsFocusRequester, MutableState lastFocusedButtonState,
            MutableState audioDialogState, MutableState subtitleDialogState, MutableState currentEpisodeState) {
        this.panelState = panelState;
        this.lastInteractionState = lastInteractionState;
        this.accentColor = accentColor;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.infoState = infoState;
        this.positionState = positionState;
        this.durationState = durationState;
        this.viewModel = viewModel;
        this.showPreviousState = showPreviousState;
        this.player = player;
        this.playPauseFocusRequester = playPauseFocusRequester;
        this.isPlayingState = isPlayingState;
        this.showNextState = showNextState;
        this.isSeekingState = isSeekingState;
        this.seekPositionState = seekPositionState;
        this.seekBarFocusRequester = seekBarFocusRequester;
        this.episodes = episodes;
        this.pipSupported = pipSupported;
        this.seekSpeedState = seekSpeedState;
        this.audioFocusRequester = audioFocusRequester;
        this.seekHoldStartState = seekHoldStartState;
        this.seekLastStepState = seekLastStepState;
        this.bufferedPositionState = bufferedPositionState;
        this.speedHiddenState = speedHiddenState;
        this.onEpisodesSelected = onEpisodesSelected;
        this.scope = scope;
        this.preferences = preferences;
        this.context = context;
        this.formatMode = formatMode;
        this.onEnterPip = onEnterPip;
        this.settingsFocusRequester = settingsFocusRequester;
        this.lastFocusedButtonState = lastFocusedButtonState;
        this.audioDialogState = audioDialogState;
        this.subtitleDialogState = subtitleDialogState;
        this.currentEpisodeState = currentEpisodeState;
    }

    /**
     * Builds the whole overlay in one pass for the given scope and composer, and returns Unit
     * after scheduling the focus effect. The third argument is only null-checked.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        BoxScope boxScope = (BoxScope) o;
        Composer composerArg = (Composer) o1;
        ((Integer) o2).getClass();
        // getClass() on a null reference throws NullPointerException. This call and the Integer
        // check above it therefore reject null arguments before any composition work starts.
        boxScope.getClass();
        FillElement fillMaxSize = SizeModifiers.fillMaxSize;
        long black = Color.black;
        // The root box fills its bounds over a black scrim at 70% alpha, drawn with a rectangle
        // shape so it reaches the edges.
        Modifier background = DrawModifiers.background(fillMaxSize, Color.withAlpha(black, 0.7F),
                ModifierUtils.rectangleShape);
        ComposerImpl composer = (ComposerImpl) composerArg;
        // Remembered-value pattern: on first composition the slot holds EMPTY, so a handler is
        // built and stored. Later compositions get the same instance back, which keeps handlers
        // stable across recompositions.
        Object panelKeyHandler = composer.rememberedValue();
        MutableState panelState = this.panelState;
        Object empty = ComposerCompanion.EMPTY;
        if (panelKeyHandler == empty) {
            // Created once with no keys, so it stays bound to the panelState object that was
            // present at first composition.
            panelKeyHandler = new StateKeyHandler(panelState, 3);
            composer.updateRememberedValue(panelKeyHandler);
        }
        // Preview key events reach the first handler before any child sees them. The onKeyEvent
        // handler added next sees only events that the focused child did not consume.
        Modifier withPreviewKeys = DrawModifiers.onPreviewKeyEvent(background, (ComposableBlock) panelKeyHandler);
        Object interactionKeyHandler = composer.rememberedValue();
        MutableLongState lastInteractionState = this.lastInteractionState;
        if (interactionKeyHandler == empty) {
            interactionKeyHandler = new TimestampKeyHandler(lastInteractionState, 1);
            composer.updateRememberedValue(interactionKeyHandler);
        }
        Modifier rootModifierBase = Arrangements.onKeyEvent(withPreviewKeys, (ComposableBlock) interactionKeyHandler);
        BoxAlignment topStart = Alignments.topStart;
        MeasurePolicy rootPolicy = BoxLayout.measurePolicy(topStart, false);
        int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
        Modifier rootModifier = ComposeUiHelpers.materializeModifier(composer, rootModifierBase);
        ComposeNode.companion.getClass();
        NodeConstructor constructor = ComposeNodeCompanion.constructor;
        // Node protocol, repeated for every layout below. Start a reusable node, then create it
        // while the composer is inserting (first composition) or reuse the existing one otherwise.
        // Next set the measure policy, composition locals, key hash and modifier, in that order,
        // and only then emit the children.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeNodeCompanion.setMeasurePolicy;
        Updater.set(composer, setMeasurePolicy, rootPolicy);
        NodeSetter setLocalMap = ComposeNodeCompanion.setLocalMap;
        Updater.set(composer, setLocalMap, rootLocals);
        Integer rootKey = rootKeyHash;
        NodeSetter setKeyHash = ComposeNodeCompanion.setKeyHash;
        Updater.set(composer, setKeyHash, rootKey);
        NodeKeyUpdater applyKeyHash = ComposeNodeCompanion.applyKeyHash;
        Updater.updateKey(composer, applyKeyHash);
        NodeSetter setModifier = ComposeNodeCompanion.setModifier;
        Updater.set(composer, setModifier, rootModifier);
        EmptyModifier base = EmptyModifier.INSTANCE;
        Modifier titlePadding = ModifierUtils.padding(base, 32.0F);
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // 32dp of padding plus top-start alignment inside the root box place the title block in
        // the upper-left corner.
        Modifier titleModifier = boxScopeInstance.align(titlePadding, topStart);
        VerticalArrangement top = Arrangements.top;
        HorizontalAlignment start = Alignments.start;
        ColumnMeasurePolicy titlePolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
        int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap titleLocals = composer.currentCompositionLocalMap();
        Modifier titleMaterialized = ComposeUiHelpers.materializeModifier(composer, titleModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, titlePolicy);
        Updater.set(composer, setLocalMap, titleLocals);
        NodeKeyHelper.setKeyHash(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
        Updater.set(composer, setModifier, titleMaterialized);
        // Title, subtitle and info must each hold a non-null String. The casts and the length()
        // call below throw otherwise.
        String title = (String) this.titleState.getValue();
        long white = Color.white;
        CompositionLocal typography = ThemeLocal.typography;
        TextStyle titleStyle = ((TypeTable) composer.consume(typography)).titleStyle;
        // Title is drawn in bold white with the theme's title style.
        Text.show(title, null, white, 0L, FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                1573248, 0, 131002);
        String subtitle = (String) this.subtitleState.getValue();
        // Subtitle uses white at 60% alpha, bold-medium weight and 4dp of top padding under the
        // title.
        long subtitleColor = Color.withAlpha(white, 0.6F);
        TextStyle subtitleStyle = ((TypeTable) composer.consume(typography)).subtitleStyle;
        androidx.compose.ui.text.font.FontWeight medium = FontWeight.medium;
        Text.show(subtitle, ModifierUtils.paddingEdges(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), subtitleColor, 0L, medium,
                0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 1573296, 0, 131000);
        State infoState = this.infoState;
        int infoLength = ((String) infoState.getValue()).length();
        long accentColor = this.accentColor;
        // The info line appears only for a non-empty string. The else branch opens and closes an
        // empty group under a different key, so the slot layout stays consistent when the text
        // switches between empty and non-empty.
        if (infoLength > 0) {
            composer.startReplaceGroup(1607156805);
            String info = (String) infoState.getValue();
            long infoColor = Color.withAlpha(accentColor, 0.9F);
            TextStyle infoStyle = ((TypeTable) composer.consume(typography)).captionStyle;
            androidx.compose.ui.text.font.FontWeight normal = FontWeight.normal;
            Text.show(info, ModifierUtils.paddingEdges(base, 0.0F, 2.0F, 0.0F, 0.0F, 13), infoColor, 0L, normal, 0L,
                    null, 0L, 0, false, 0, 0, null, infoStyle, composer, 1572912, 0, 131000);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1607675466);
            composer.end(false);
        }
        // Closes the title column node.
        composer.end(true);
        MutableLongState positionState = this.positionState;
        long position = positionState.getLongValue();
        MutableLongState durationState = this.durationState;
        // The indicator gets the raw playback position, not the seek target, and sits 32dp in from
        // the top-end corner.
        PositionIndicator.show(position, durationState.getLongValue(),
                boxScopeInstance.align(ModifierUtils.padding(base, 32.0F), Alignments.topEnd), composer, 0);
        Modifier controlsFill = ModifierUtils.paddingSymmetricDefault(SizeModifiers.fillMaxWidthFraction(base, 1.0F),
                48.0F, 0.0F, 2);
        BoxAlignment center = Alignments.center;
        // The transport row spans the full width and is centered inside the root box. Its children
        // are arranged from the start and vertically centered.
        Modifier controlsModifier = boxScopeInstance.align(controlsFill, center);
        VerticalAlignment centerVertically = Alignments.centerVertically;
        HorizontalArrangement rowStart = Arrangements.start;
        RowMeasurePolicy controlsPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 48);
        int controlsKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap controlsLocals = composer.currentCompositionLocalMap();
        Modifier controlsMaterialized = ComposeUiHelpers.materializeModifier(composer, controlsModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, controlsPolicy);
        Updater.set(composer, setLocalMap, controlsLocals);
        NodeKeyHelper.setKeyHash(controlsKeyHash, composer, setKeyHash, composer, applyKeyHash);
        Updater.set(composer, setModifier, controlsMaterialized);
        // The left and right groups both take weight 1, so they split equally the width left after
        // the 200dp center box, which keeps play/pause in the middle. The left group arranges
        // toward its end so that its buttons sit next to the center.
        Modifier leftModifier = RowScopeWeight.weight(base, 1.0F);
        RowMeasurePolicy leftPolicy = RowLayout.measurePolicy(Arrangements.end, centerVertically, composer, 54);
        int leftKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap leftLocals = composer.currentCompositionLocalMap();
        Modifier leftMaterialized = ComposeUiHelpers.materializeModifier(composer, leftModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, leftPolicy);
        Updater.set(composer, setLocalMap, leftLocals);
        NodeKeyHelper.setKeyHash(leftKeyHash, composer, setKeyHash, composer, applyKeyHash);
        Updater.set(composer, setModifier, leftMaterialized);
        // Previous button is shown only when showPreviousState holds true. The empty else group
        // keeps the slot structure aligned when the flag flips.
        boolean showPrevious = (Boolean) this.showPreviousState.getValue();
        PlaybackViewModel viewModel = this.viewModel;
        if (showPrevious) {
            composer.startReplaceGroup(-941385834);
            // Icons are built once on first use and stored in a static cache field. Every later
            // composition reuses the cached ImageVector instead of rebuilding the path.
            ImageVector skipPrevious = IconCache.skipPrevious;
            if (skipPrevious == null) {
                ImageBuilder builder = new ImageBuilder("Filled.SkipPrevious", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor fill = new SolidColor(black);
                PathBuilder path = new PathBuilder(1);
                path.moveTo(6.0F, 6.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(12.0F);
                path.lineTo(6.0F, 18.0F);
                path.close();
                path.moveTo(9.5F, 12.0F);
                path.lineToRelative(8.5F, 6.0F);
                path.lineTo(18.0F, 6.0F);
                path.close();
                ImageBuilder.addPath(builder, path.nodes, fill);
                skipPrevious = builder.build();
                IconCache.skipPrevious = skipPrevious;
            }
            // The action is rebuilt whenever the view model instance differs from the one seen in
            // the previous composition, so the button never holds an older view model. Otherwise
            // the remembered action is reused.
            boolean previousChanged = composer.changedInstance(viewModel);
            Object previousAction = composer.rememberedValue();
            if (previousChanged || previousAction == empty) {
                // Previous, rewind, forward and next all use ViewModelAction over the same view
                // model, with tags 0, 1, 2 and 3. Only this integer tells them apart.
                previousAction = new ViewModelAction(viewModel, 0);
                composer.updateRememberedValue(previousAction);
            }
            PlayerWidgets.iconButton(skipPrevious, accentColor, (ActionCallback) previousAction, null, false,
                    new DpValue(32.0F), null, null, composer, 196608, 216);
            // The 24dp gap between previous and rewind is emitted only inside the previous-button
            // branch.
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            composer.end(false);
        } else {
            composer.startReplaceGroup(-940980292);
            composer.end(false);
        }
        ImageVector rewindIcon = MediaIcons.rewindIcon();
        boolean rewindChanged = composer.changedInstance(viewModel);
        Object rewindAction = composer.rememberedValue();
        if (rewindChanged || rewindAction == empty) {
            rewindAction = new ViewModelAction(viewModel, 1);
            composer.updateRememberedValue(rewindAction);
        }
        PlayerWidgets.iconButton(rewindIcon, accentColor, (ActionCallback) rewindAction, null, false, null, null, null,
                composer, 0, 248);
        composer.end(true);
        // Fixed 200dp box that centers its children. Restart and play/pause are both placed at its
        // center, and only the offset below moves restart away.
        Modifier centerBoxModifier = SizeModifiers.width(base, 200.0F);
        MeasurePolicy centerPolicy = BoxLayout.measurePolicy(center, false);
        int centerKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap centerLocals = composer.currentCompositionLocalMap();
        Modifier centerMaterialized = ComposeUiHelpers.materializeModifier(composer, centerBoxModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, centerPolicy);
        Updater.set(composer, setLocalMap, centerLocals);
        NodeKeyHelper.setKeyHash(centerKeyHash, composer, setKeyHash, composer, applyKeyHash);
        Updater.set(composer, setModifier, centerMaterialized);
        ImageVector restartIcon = VectorIcons.settingsBackupRestore;
        if (restartIcon == null) {
            ImageBuilder builder = new ImageBuilder("Filled.SettingsBackupRestore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                    false, 96);
            int fillType = VectorDefaults.defaultFillType;
            SolidColor fill = new SolidColor(Color.black);
            PathBuilder path = new PathBuilder(1);
            path.moveTo(14.0F, 12.0F);
            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
            path.reflectiveCurveToRelative(0.9F, 2.0F, 2.0F, 2.0F);
            path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
            path.close();
            path.moveTo(12.0F, 3.0F);
            path.curveToRelative(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F);
            path.lineTo(0.0F, 12.0F);
            path.lineToRelative(4.0F, 4.0F);
            path.lineToRelative(4.0F, -4.0F);
            path.lineTo(5.0F, 12.0F);
            path.curveToRelative(0.0F, -3.87F, 3.13F, -7.0F, 7.0F, -7.0F);
            path.reflectiveCurveToRelative(7.0F, 3.13F, 7.0F, 7.0F);
            path.reflectiveCurveToRelative(-3.13F, 7.0F, -7.0F, 7.0F);
            path.curveToRelative(-1.51F, 0.0F, -2.91F, -0.49F, -4.06F, -1.3F);
            path.lineToRelative(-1.42F, 1.44F);
            path.curveTo(8.04F, 20.3F, 9.94F, 21.0F, 12.0F, 21.0F);
            path.curveToRelative(4.97F, 0.0F, 9.0F, -4.03F, 9.0F, -9.0F);
            path.reflectiveCurveToRelative(-4.03F, -9.0F, -9.0F, -9.0F);
            path.close();
            ImageBuilder.addPath(builder, path.nodes, fill);
            restartIcon = builder.build();
            VectorIcons.settingsBackupRestore = restartIcon;
        }
        // The negative offset is what separates the restart button from the play/pause button,
        // which shares the same centered position.
        Modifier restartModifier = ModifierExtras.offset(base, -95.0F, 1);
        ExoPlayer player = this.player;
        // Restart and play/pause both use PlayerAction over the same player, with tags 0 and 1.
        // Both actions are rebuilt when the player instance changes.
        boolean restartChanged = composer.changedInstance(player);
        Object restartAction = composer.rememberedValue();
        if (restartChanged || restartAction == empty) {
            restartAction = new PlayerAction(player, 0);
            composer.updateRememberedValue(restartAction);
        }
        PlayerWidgets.iconButton(restartIcon, accentColor, (ActionCallback) restartAction, restartModifier, false,
                new DpValue(32.0F), null, null, composer, 199680, 208);
        ImageVector playPauseIcon;
        // isPlayingState chooses only the icon: pause while playing, play otherwise. It must hold
        // a non-null Boolean. The two icons have separate cache fields, and the click action is
        // the same remembered PlayerAction in both cases.
        if ((Boolean) this.isPlayingState.getValue()) {
            playPauseIcon = PauseIconCache.pause;
            if (playPauseIcon == null) {
                ImageBuilder builder = new ImageBuilder("Rounded.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor fill = new SolidColor(Color.black);
                PathBuilder path = new PathBuilder(1);
                path.moveTo(8.0F, 19.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(10.0F, 7.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.verticalLineToRelative(10.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.close();
                path.moveTo(14.0F, 7.0F);
                path.verticalLineToRelative(10.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(18.0F, 7.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.reflectiveCurveToRelative(-2.0F, 0.9F, -2.0F, 2.0F);
                path.close();
                ImageBuilder.addPath(builder, path.nodes, fill);
                playPauseIcon = builder.build();
                PauseIconCache.pause = playPauseIcon;
            }
        } else {
            playPauseIcon = VectorIcons.playArrow;
            if (playPauseIcon == null) {
                ImageBuilder builder = new ImageBuilder("Rounded.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                        96);
                int fillType = VectorDefaults.defaultFillType;
                SolidColor fill = new SolidColor(Color.black);
                // This icon's path is assembled from explicit node objects instead of a
                // PathBuilder, and the list is passed straight to addPath.
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new MoveToNode(8.0F, 6.82F));
                nodes.add(new RelativeVerticalToNode(10.36F));
                nodes.add(new RelativeCurveToNode(0.0F, 0.79F, 0.87F, 1.27F, 1.54F, 0.84F));
                nodes.add(new RelativeLineToNode(8.14F, -5.18F));
                nodes.add(new RelativeCurveToNode(0.62F, -0.39F, 0.62F, -1.29F, 0.0F, -1.69F));
                nodes.add(new LineToNode(9.54F, 5.98F));
                nodes.add(new CurveToNode(8.87F, 5.55F, 8.0F, 6.03F, 8.0F, 6.82F));
                nodes.add(CloseNode.INSTANCE);
                ImageBuilder.addPath(builder, nodes, fill);
                playPauseIcon = builder.build();
                VectorIcons.playArrow = playPauseIcon;
            }
        }
        FocusRequester playPauseFocusRequester = this.playPauseFocusRequester;
        // Play/pause is the only transport button bound to a focus requester. The same requester
        // is also given to the seek bar key handler and to the closing focus effect.
        Modifier playPauseModifier = ModifierUtils.focusRequester(base, playPauseFocusRequester);
        boolean playPauseChanged = composer.changedInstance(player);
        Object playPauseAction = composer.rememberedValue();
        if (playPauseChanged || playPauseAction == empty) {
            playPauseAction = new PlayerAction(player, 1);
            composer.updateRememberedValue(playPauseAction);
        }
        // At 70dp this is the largest icon button in the overlay. It is also the only transport
        // button called with true in that argument position.
        PlayerWidgets.iconButton(playPauseIcon, accentColor, (ActionCallback) playPauseAction, playPauseModifier, true,
                new DpValue(70.0F), null, null, composer, 221184, 192);
        // Closes the center box.
        composer.end(true);
        Modifier rightModifier = RowScopeWeight.weight(base, 1.0F);
        RowMeasurePolicy rightPolicy = RowLayout.measurePolicy(rowStart, centerVertically, composer, 54);
        int rightKeyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap rightLocals = composer.currentCompositionLocalMap();
        Modifier rightMaterialized = ComposeUiHelpers.materializeModifier(composer, rightModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Updater.set(composer, setMeasurePolicy, rightPolicy);
        Updater.set(composer, setLocalMap, rightLocals);
        NodeKeyHelper.setKeyHash(rightKeyHash, composer, setKeyHash, composer, applyKeyHash);
        Updater.set(composer, setModifier, rightMaterialized);
        ImageVector forwardIcon = ControlIcons.forwardIcon();
        boolean forwardChanged = composer.changedInstance(viewModel);
        Object forwardAction = composer.rememberedValue();
        if (forwardChanged || forwardAction == empty) {
            forwardAction = new ViewModelAction(viewModel, 2);
            composer.updateRememberedValue(forwardAction);
        }
        PlayerWidgets.iconButton(forwardIcon, accentColor, (ActionCallback) forwardAction, null, false, null, null,
                null, composer, 0, 248);
        // Next button and its leading 24dp spacer appear only when showNextState holds true,
        // mirroring the previous button on the left side.
        if ((Boolean) this.showNextState.getValue()) {
            composer.startReplaceGroup(-673606955);
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            ImageVector skipNextIcon = Updater.skipNextIcon();
            boolean skipNextChanged = composer.changedInstance(viewModel);
            Object skipNextAction = composer.rememberedValue();
            if (skipNextChanged || skipNextAction == empty) {
                skipNextAction = new ViewModelAction(viewModel, 3);
                composer.updateRememberedValue(skipNextAction);
            }
            PlayerWidgets.iconButton(skipNextIcon, accentColor, (ActionCallback) skipNextAction, null, false,
                    new DpValue(32.0F), null, null, composer, 196608, 216);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-673209101);
            composer.end(false);
        }
        composer.end(true);
        // Closes the transport row after the right group has been closed.
        composer.endNode();
        // Seek bar focus is tracked in a local remembered Boolean state that starts false. It is
        // handed to the focus-change handler, and both the bar height and the position label color
        // read it.
        Object focusedStateValue = composer.rememberedValue();
        if (focusedStateValue == empty) {
            focusedStateValue = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(focusedStateValue);
        }
        State seekBarFocused = (MutableState) focusedStateValue;
        MutableState isSeekingState = this.isSeekingState;
        boolean seeking = PlayerWidgets.readBoolean(isSeekingState);
        MutableLongState seekPositionState = this.seekPositionState;
        // While seeking, the seek target is shown instead of the playback position.
        long displayedPosition;
        if (seeking) {
            displayedPosition = seekPositionState.getLongValue();
        } else {
            displayedPosition = positionState.getLongValue();
        }
        // Played fraction, animated with a 100ms tween so that position jumps slide. Example: a
        // displayed 30 000 of a duration of 120 000 gives a target of 0.25. A duration of zero or
        // less gives 0 instead of a division.
        State smoothProgress = FloatAnimations.animateFloatAsState(
                PlayerWidgets.readLong(durationState) > 0L
                        ? (float) displayedPosition / PlayerWidgets.readLong(durationState) : 0.0F,
                AnimationSpecs.tween(100, 2, Easings.standard), "smoothMainProgress", composer, 3072, 20);
        // The bottom column is anchored at bottom center with symmetric padding. It stacks the
        // seek bar, the action buttons and the expand icon, with children centered horizontally.
        Modifier seekColumnModifier = ModifierUtils.paddingSymmetric(
                boxScopeInstance.align(SizeModifiers.fillMaxWidth(base), Alignments.bottomCenter), 48.0F, 24.0F);
        ColumnMeasurePolicy seekColumnPolicy = ColumnLayout.measurePolicy(top, Alignments.centerHorizontally, composer,
                48);
        int seekColumnKeyHash = Long.hashCode(ComposerHelpers.compoundKeyHash(composer));
        CompositionLocalMap seekColumnLocals = composer.getCurrentLocalMap();
        Modifier seekColumnMaterialized = ComposeUiHelpers.materializeModifier(composer, seekColumnModifier);
        NodeConstructor seekColumnConstructor = ComposeNodeCompanion.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(seekColumnConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.setKeyAndModifier(composer,
                NodeUpdates.setColumnPolicy(composer, seekColumnPolicy, composer, seekColumnLocals, seekColumnKeyHash),
                composer, composer, seekColumnMaterialized);
        Modifier seekBarPadding = ModifierUtils.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(base), 0.0F, 10.0F,
                1);
        // The pointer input is keyed on the current duration, so a change in duration restarts the
        // tap gesture handling. The handler object itself is rebuilt only when the player instance
        // changes.
        Long durationKey = PlayerWidgets.readLong(durationState);
        boolean tapChanged = composer.changedInstance(player);
        Object tapHandler = composer.rememberedValue();
        if (tapChanged || tapHandler == empty) {
            // The handler receives the state holders rather than their values, so it sees the
            // current duration and position whenever a tap arrives.
            tapHandler = new SeekTapHandler(player, durationState, positionState, seekPositionState,
                    lastInteractionState);
            composer.updateRememberedValue(tapHandler);
        }
        Modifier withTap = PointerInputs.pointerInput(seekBarPadding, durationKey, (PointerInputEventHandler) tapHandler);
        Long dragKey = PlayerWidgets.readLong(durationState);
        boolean dragChanged = composer.changedInstance(player);
        Object dragHandler = composer.rememberedValue();
        if (dragChanged || dragHandler == empty) {
            // The drag handler shares the same states as the tap handler, plus isSeekingState,
            // which the rest of invoke reads to switch the display to the seek target.
            SeekDragHandler handler = new SeekDragHandler(isSeekingState, positionState, seekPositionState,
                    lastInteractionState, player, durationState);
            composer.updateRememberedValue(handler);
            dragHandler = handler;
        }
        // Modifiers wrap in this order: padding, tap, drag, focus requester, focus-change
        // listener, focusable, then key events. The focus requester sits before focusable so that
        // it targets this focusable node.
        Modifier withDrag = PointerInputs.pointerInput(withTap, dragKey, (PointerInputEventHandler) dragHandler);
        FocusRequester seekBarFocusRequester = this.seekBarFocusRequester;
        Modifier withFocusRequester = ModifierUtils.focusRequester(withDrag, seekBarFocusRequester);
        Object focusHandler = composer.rememberedValue();
        IntState seekSpeedState = this.seekSpeedState;
        // Remembered with no keys and built with tag 2. It receives the local focus state together
        // with the seeking, position, seek target and speed states.
        if (focusHandler == empty) {
            FocusChangeHandler handler = new FocusChangeHandler(seekBarFocused, isSeekingState, positionState,
                    seekPositionState, seekSpeedState, 2);
            composer.updateRememberedValue(handler);
            focusHandler = handler;
        }
        Modifier focusableSeekBar = UiDefaults.focusable(
                ModifierExtras.onFocusChanged(withFocusRequester, (ComposableBlock) focusHandler), false, null, 3);
        // Rebuilt whenever displayedPosition or the player changes, because SeekKeyHandler takes
        // the position as a plain long. Without the rebuild, key presses would start from a
        // position captured in an earlier composition. The bitwise | makes both change checks run,
        // so each one records its slot.
        boolean keyHandlerChanged = composer.changedLong(displayedPosition) | composer.changedInstance(player);
        Object keyHandler = composer.rememberedValue();
        FocusRequester audioFocusRequester = this.audioFocusRequester;
        if (keyHandlerChanged || keyHandler == empty) {
            // Gets the play/pause and audio focus requesters, the two hold-timing states, the
            // speed, seek target and duration states, and the seeking flag.
            SeekKeyHandler handler = new SeekKeyHandler(displayedPosition, player, playPauseFocusRequester,
                    audioFocusRequester, seekHoldStartState, seekLastStepState, seekSpeedState, seekPositionState,
                    durationState, isSeekingState);
            composer.updateRememberedValue(handler);
            keyHandler = handler;
        }
        Modifier seekBarModifier = Arrangements.onKeyEvent(focusableSeekBar, (ComposableBlock) keyHandler);
        ColumnMeasurePolicy seekBarPolicy = ColumnLayout.measurePolicy(top, start, composer, 0);
        int seekBarKeyHash = Long.hashCode(ComposerHelpers.compoundKeyHash(composer));
        CompositionLocalMap seekBarLocals = composer.getCurrentLocalMap();
        Modifier seekBarMaterialized = ComposeUiHelpers.materializeModifier(composer, seekBarModifier);
        NodeConstructor seekBarConstructor = ComposeNodeCompanion.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(seekBarConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.setKeyAndModifier(composer,
                NodeUpdates.setColumnPolicy(composer, seekBarPolicy, composer, seekBarLocals, seekBarKeyHash),
                composer, composer, seekBarMaterialized);
        float barHeight;
        // Both bars grow from 6dp to 10dp while the seek bar has focus.
        if ((Boolean) seekBarFocused.getValue()) {
            barHeight = 10.0F;
        } else {
            barHeight = 6.0F;
        }
        float bufferedProgress;
        // Example: 60 000 buffered out of 120 000 gives 0.5. An unknown duration of zero or less
        // gives 0.
        if (PlayerWidgets.readLong(durationState) > 0L) {
            bufferedProgress = (float) bufferedPositionState.getLongValue() / PlayerWidgets.readLong(durationState);
        } else {
            bufferedProgress = 0.0F;
        }
        Modifier barsModifier = SizeModifiers.fillMaxWidth(base);
        // Buffered and played bars are stacked in one box aligned center-start. The played bar is
        // emitted second, so it draws over the buffered bar.
        MeasurePolicy barsPolicy = BoxLayout.measurePolicy(Alignments.centerStart, false);
        int barsKeyHash = Long.hashCode(ComposerHelpers.compoundKeyHash(composer));
        CompositionLocalMap barsLocals = composer.getCurrentLocalMap();
        Modifier barsMaterialized = ComposeUiHelpers.materializeModifier(composer, barsModifier);
        NodeConstructor barsConstructor = ComposeNodeCompanion.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(barsConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.setKeyAndModifier(composer,
                NodeUpdates.setBoxPolicy(composer, barsPolicy, composer, barsLocals, barsKeyHash), composer, composer,
                barsMaterialized);
        // The buffered lambda captures the float itself and is rebuilt whenever that value
        // changes. The played lambda instead wraps the animated State and is rebuilt only when
        // that State object changes, reading progress through it.
        boolean bufferedChanged = composer.changedFloat(bufferedProgress);
        Object bufferedLambda = composer.rememberedValue();
        if (bufferedChanged || bufferedLambda == empty) {
            bufferedLambda = new FloatProgressLambda(0, bufferedProgress);
            composer.updateRememberedValue(bufferedLambda);
        }
        // Buffered bar uses the base color at 30% alpha over a clear track.
        ProgressIndicators.linearProgressIndicator((ActionCallback) bufferedLambda,
                SizeModifiers.height(SizeModifiers.fillMaxWidth(base), barHeight),
                Color.withAlpha(UiDefaults.baseColor(), 0.3F), UiDefaults.clearColor(), 1, 0.0F, null, composer, 3456,
                96);
        boolean smoothChanged = composer.changed(smoothProgress);
        Object progressLambda = composer.rememberedValue();
        if (smoothChanged || progressLambda == empty) {
            progressLambda = new StateProgressLambda(smoothProgress, 2);
            composer.updateRememberedValue(progressLambda);
        }
        // Played bar uses the accent color over a base-color track at 10% alpha.
        ProgressIndicators.linearProgressIndicator((ActionCallback) progressLambda,
                SizeModifiers.height(SizeModifiers.fillMaxWidth(base), barHeight), accentColor,
                Color.withAlpha(UiDefaults.baseColor(), 0.1F), 1, 0.0F, null, composer, 3072, 96);
        // Closes the bars box.
        composer.endNode();
        Modifier timeRowModifier = ModifierUtils.paddingEdges(SizeModifiers.fillMaxWidth(base), 0.0F, 8.0F, 0.0F, 0.0F,
                13);
        RowMeasurePolicy timeRowPolicy = RowLayout.measurePolicy(Arrangements.spaceBetween, Alignments.top, composer,
                6);
        int timeRowKeyHash = Long.hashCode(ComposerHelpers.compoundKeyHash(composer));
        CompositionLocalMap timeRowLocals = composer.getCurrentLocalMap();
        Modifier timeRowMaterialized = ComposeUiHelpers.materializeModifier(composer, timeRowModifier);
        NodeConstructor timeRowConstructor = ComposeNodeCompanion.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(timeRowConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.setKeyAndModifier(composer,
                NodeUpdates.setRowPolicy(composer, timeRowPolicy, composer, timeRowLocals, timeRowKeyHash), composer,
                composer, timeRowMaterialized);
        MutableIntState speedState;
        String positionText;
        // The speed suffix is added only while seeking at more than 1x. Example: seeking at speed
        // 4 shows the formatted target followed by " (4x)". At speed 1, or when not seeking, only
        // the formatted time is shown.
        if (PlayerWidgets.readBoolean(isSeekingState)
                && (speedState = (MutableIntState) seekSpeedState).getIntValue() > 1) {
            positionText = PlayerWidgets.formatDuration(displayedPosition) + " (" + speedState.getIntValue() + "x)";
        } else {
            positionText = PlayerWidgets.formatDuration(displayedPosition);
        }
        // Label color follows the seek bar's focus. The weight is strong whenever the speed
        // exceeds 1, even when no seek is in progress.
        Text.show(positionText, null,
                ((Boolean) seekBarFocused.getValue()).booleanValue() ? accentColor : UiDefaults.dimTextColor(), 0L,
                ((MutableIntState) seekSpeedState).getIntValue() > 1 ? ComposeUiHelpers.strongWeight()
                        : FontWeight.normal,
                0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262074);
        // Remaining time is the duration minus the displayed position, so it also follows the seek
        // target. Example: 120 000 minus 30 000 formats 90 000 after the "- " prefix.
        Text.show("- ".concat(PlayerWidgets.formatDuration(PlayerWidgets.readLong(durationState) - displayedPosition)),
                null, UiDefaults.dimTextColor(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0,
                262138);
        // Closes the time row, then the seek bar column. The time labels are therefore inside the
        // focusable, key-handling seek bar node.
        composer.endNode();
        composer.endNode();
        Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
        // Buttons get narrower and closer together as more of them are shown.
        Collection episodeList = this.episodes;
        // Audio, subtitles, format and settings are always present, which is the base of 4.
        // Episodes, speed and picture-in-picture each add one, so the count ranges from 4 to 7.
        int baseButtonCount = (!episodeList.isEmpty() ? 1 : 0) + 4;
        State speedHiddenState = this.speedHiddenState;
        int countWithSpeed = baseButtonCount + (!(Boolean) speedHiddenState.getValue() ? 1 : 0);
        int pipCount = this.pipSupported ? 1 : 0;
        int buttonCount = countWithSpeed + pipCount;
        float buttonWidth;
        // Example: episodes present, speed visible and pip supported gives 7, so buttons are 104dp
        // wide with 10dp gaps. 6 buttons give 112dp and 12dp. With none of the three extras the
        // count is 4, giving 120dp and 16dp.
        if (buttonCount >= 7) {
            buttonWidth = 104.0F;
        } else if (buttonCount == 6) {
            buttonWidth = 112.0F;
        } else {
            buttonWidth = 120.0F;
        }
        float buttonSpacing = buttonCount >= 7 ? 10.0F : buttonCount == 6 ? 12.0F : 16.0F;
        Modifier bottomModifier = SizeModifiers.fillMaxWidth(base);
        // Full-width box that centers the button row horizontally.
        MeasurePolicy bottomPolicy = BoxLayout.measurePolicy(center, false);
        int bottomKeyHash = Long.hashCode(ComposerHelpers.compoundKeyHash(composer));
        CompositionLocalMap bottomLocals = composer.getCurrentLocalMap();
        Modifier bottomMaterialized = ComposeUiHelpers.materializeModifier(composer, bottomModifier);
        NodeConstructor bottomConstructor = ComposeNodeCompanion.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(bottomConstructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.setKeyAndModifier(composer,
                NodeUpdates.setBoxPolicy(composer, bottomPolicy, composer, bottomLocals, bottomKeyHash), composer,
                composer, bottomMaterialized);
        RowMeasurePolicy buttonsPolicy = RowLayout.measurePolicy(Arrangements.center, centerVertically, composer, 54);
        int buttonsKeyHash = Long.hashCode(ComposerHelpers.compoundKeyHash(composer));
        CompositionLocalMap buttonsLocals = composer.getCurrentLocalMap();
        Modifier buttonsMaterialized = ComposeUiHelpers.materializeModifier(composer, base);
        NodeConstructor buttonsConstructor = ComposeNodeCompanion.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
            composer.createNode(buttonsConstructor);
        } else {
            composer.useNode();
        }
        // setRowPolicy returns the Integer that is then stored as this node's key hash. The
        // modifier is applied last, as for the other nodes.
        Integer buttonsKey = NodeUpdates.setRowPolicy(composer, buttonsPolicy, composer, buttonsLocals, buttonsKeyHash);
        Updater.set(composer, ComposeNodeCompanion.getSetKeyHash(), buttonsKey);
        Updater.updateKey(composer, ComposeNodeCompanion.getApplyKeyHash());
        Updater.set(composer, ComposeNodeCompanion.getSetModifier(), buttonsMaterialized);
        ImageVector audioIcon = MediaIcons.audioIcon();
        String audioLabel = Spacers.stringResource(composer, vnext.app.R.string.video_player_button_audio);
        // Audio is the only bottom-row button whose focus requester is also held by the seek bar
        // key handler.
        Modifier audioModifier = ModifierUtils.focusRequester(base, audioFocusRequester);
        Object audioKeyHandler = composer.rememberedValue();
        MutableState lastFocusedButtonState = this.lastFocusedButtonState;
        if (audioKeyHandler == empty) {
            // Each button key handler gets the seek bar requester, the shared
            // lastFocusedButtonState and its own tag. The tags are audio 0, pip 1, settings 2,
            // subtitles 3, episodes 4, speed 5 and format 6.
            audioKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 0);
            composer.updateRememberedValue(audioKeyHandler);
        }
        Modifier audioButtonModifier = Arrangements.onKeyEvent(audioModifier, (ComposableBlock) audioKeyHandler);
        Object audioAction = composer.rememberedValue();
        if (audioAction == empty) {
            // Audio and subtitle actions are remembered without keys and capture their dialog
            // state objects. Tags 26 and 27 are the only difference between them.
            audioAction = new StateToggleAction(this.audioDialogState, 26);
            composer.updateRememberedValue(audioAction);
        }
        PlayerWidgets.iconButton(audioIcon, accentColor, (ActionCallback) audioAction, audioButtonModifier, false,
                DpValue.of(30.0F), DpValue.of(buttonWidth), audioLabel, composer, 196992, 16);
        Spacers.spacer(composer, SizeModifiers.width(base, buttonSpacing));
        ImageVector subtitlesIcon = ActionIcons.subtitlesIcon();
        String subtitlesLabel = Spacers.stringResource(composer, vnext.app.R.string.video_player_button_subtitles);
        Object subtitlesKeyHandler = composer.rememberedValue();
        if (subtitlesKeyHandler == empty) {
            subtitlesKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 3);
            composer.updateRememberedValue(subtitlesKeyHandler);
        }
        Modifier subtitlesButtonModifier = Arrangements.onKeyEvent(base, (ComposableBlock) subtitlesKeyHandler);
        Object subtitlesAction = composer.rememberedValue();
        if (subtitlesAction == empty) {
            subtitlesAction = new StateToggleAction(this.subtitleDialogState, 27);
            composer.updateRememberedValue(subtitlesAction);
        }
        PlayerWidgets.iconButton(subtitlesIcon, accentColor, (ActionCallback) subtitlesAction, subtitlesButtonModifier,
                false, DpValue.of(30.0F), DpValue.of(buttonWidth), subtitlesLabel, composer, 196992, 16);
        // The episodes group and its leading spacer appear only for a non-empty list, matching the
        // +1 in the button count.
        if (!episodeList.isEmpty()) {
            composer.startReplaceGroup(735158396);
            Spacers.spacer(composer, SizeModifiers.width(base, buttonSpacing));
            ImageVector episodesIcon = Updater.episodesIcon();
            String episodesLabel = Spacers.stringResource(composer, vnext.app.R.string.video_player_button_episodes);
            Object episodesKeyHandler = composer.rememberedValue();
            if (episodesKeyHandler == empty) {
                episodesKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 4);
                composer.updateRememberedValue(episodesKeyHandler);
            }
            Modifier episodesButtonModifier = Arrangements.onKeyEvent(base, (ComposableBlock) episodesKeyHandler);
            ComposableBlock onEpisodesSelected = this.onEpisodesSelected;
            // Rebuilt when the callback changes. It also captures currentEpisodeState, which is
            // not a key, so it keeps the state object from the composition in which it was built.
            boolean episodesChanged = composer.changed(onEpisodesSelected);
            Object episodesAction = composer.rememberedValue();
            if (episodesChanged || episodesAction == empty) {
                episodesAction = new BinaryAction(18, onEpisodesSelected, this.currentEpisodeState);
                composer.updateRememberedValue(episodesAction);
            }
            PlayerWidgets.iconButton(episodesIcon, accentColor, (ActionCallback) episodesAction, episodesButtonModifier,
                    false, DpValue.of(30.0F), DpValue.of(buttonWidth), episodesLabel, composer, 196608, 16);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(736679659);
            composer.endReplaceGroup();
        }
        // This spacer is always emitted. It separates subtitles or episodes from speed, or from
        // format when speed is hidden, and the speed branch adds its own trailing spacer.
        Spacers.spacer(composer, SizeModifiers.width(base, buttonSpacing));
        if (!(Boolean) speedHiddenState.getValue()) {
            composer.startReplaceGroup(736873471);
            ImageVector speedIcon = SpeedIcons.speedIcon();
            String speedLabel = Spacers.stringResource(composer, vnext.app.R.string.video_player_button_speed);
            Object speedKeyHandler = composer.rememberedValue();
            if (speedKeyHandler == empty) {
                speedKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 5);
                composer.updateRememberedValue(speedKeyHandler);
            }
            Modifier speedButtonModifier = Arrangements.onKeyEvent(base, (ComposableBlock) speedKeyHandler);
            boolean speedPlayerChanged = composer.changedInstance(player);
            CoroutineScope scope = this.scope;
            // The non-short-circuit | makes every changedInstance call run on each composition.
            // Each call consumes a slot, so skipping one would shift every later remembered read.
            boolean speedScopeChanged = speedPlayerChanged | composer.changedInstance(scope);
            AppPreferences preferences = this.preferences;
            boolean speedPreferencesChanged = speedScopeChanged | composer.changedInstance(preferences);
            Context context = this.context;
            boolean speedChanged = speedPreferencesChanged | composer.changedInstance(context);
            Object speedAction = composer.rememberedValue();
            if (speedChanged || speedAction == empty) {
                // Receives the four keyed objects plus tag 6, and is rebuilt if any of them
                // changes.
                speedAction = new QuadAction(player, scope, context, preferences, 6);
                composer.updateRememberedValue(speedAction);
            }
            PlayerWidgets.iconButton(speedIcon, accentColor, (ActionCallback) speedAction, speedButtonModifier, false,
                    DpValue.of(30.0F), DpValue.of(buttonWidth), speedLabel, composer, 196608, 16);
            Spacers.spacer(composer, SizeModifiers.width(base, buttonSpacing));
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(739006891);
            composer.endReplaceGroup();
        }
        ImageVector formatIcon = ControlIcons.formatIcon();
        // The label is formatted with formatMode as its single argument, so a mode change shows in
        // the label on the next composition.
        String formatLabel = Spacers.formattedStringResource(vnext.app.R.string.video_player_button_format_with_mode,
                new Object[]{this.formatMode}, composer);
        Object formatKeyHandler = composer.rememberedValue();
        if (formatKeyHandler == empty) {
            formatKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 6);
            composer.updateRememberedValue(formatKeyHandler);
        }
        Modifier formatButtonModifier = Arrangements.onKeyEvent(base, (ComposableBlock) formatKeyHandler);
        boolean formatChanged = composer.changedInstance(viewModel);
        Object formatAction = composer.rememberedValue();
        if (formatChanged || formatAction == empty) {
            // Keyed on the view model only. lastInteractionState is captured but is not a key.
            formatAction = new BinaryAction(19, viewModel, lastInteractionState);
            composer.updateRememberedValue(formatAction);
        }
        PlayerWidgets.iconButton(formatIcon, accentColor, (ActionCallback) formatAction, formatButtonModifier, false,
                DpValue.of(30.0F), DpValue.of(buttonWidth), formatLabel, composer, 196608, 16);
        // pipCount also serves as the condition here, so the pip group and its leading spacer
        // appear only when pipSupported is true.
        if (pipCount != 0) {
            composer.startReplaceGroup(741093563);
            Spacers.spacer(composer, SizeModifiers.width(base, buttonSpacing));
            ImageVector pipIcon = PipIcons.pipIcon();
            String pipLabel = Spacers.stringResource(composer, vnext.app.R.string.video_player_button_pip);
            Object pipKeyHandler = composer.rememberedValue();
            if (pipKeyHandler == empty) {
                pipKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 1);
                composer.updateRememberedValue(pipKeyHandler);
            }
            Modifier pipButtonModifier = Arrangements.onKeyEvent(base, (ComposableBlock) pipKeyHandler);
            ActionCallback onEnterPip = this.onEnterPip;
            // Rebuilt when the onEnterPip callback changes, so the button always calls the current
            // callback.
            boolean pipChanged = composer.changed(onEnterPip);
            Object pipAction = composer.rememberedValue();
            if (pipChanged || pipAction == empty) {
                pipAction = new CallbackAction(onEnterPip, 11);
                composer.updateRememberedValue(pipAction);
            }
            PlayerWidgets.iconButton(pipIcon, accentColor, (ActionCallback) pipAction, pipButtonModifier, false,
                    DpValue.of(30.0F), DpValue.of(buttonWidth), pipLabel, composer, 196608, 16);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(742646539);
            composer.endReplaceGroup();
        }
        // The spacer before settings is unconditional, keeping settings apart from format or from
        // pip.
        Spacers.spacer(composer, SizeModifiers.width(base, buttonSpacing));
        ImageVector settingsIcon = ActionIcons.settingsIcon();
        String settingsLabel = Spacers.stringResource(composer, vnext.app.R.string.video_player_button_settings);
        // Settings carries settingsFocusRequester in addition to its key handler.
        Modifier settingsModifier = ModifierUtils.focusRequester(base, this.settingsFocusRequester);
        Object settingsKeyHandler = composer.rememberedValue();
        if (settingsKeyHandler == empty) {
            settingsKeyHandler = new FocusKeyHandler(seekBarFocusRequester, lastFocusedButtonState, 2);
            composer.updateRememberedValue(settingsKeyHandler);
        }
        Modifier settingsButtonModifier = Arrangements.onKeyEvent(settingsModifier,
                (ComposableBlock) settingsKeyHandler);
        boolean settingsChanged = composer.changedInstance(viewModel);
        Object settingsAction = composer.rememberedValue();
        if (settingsChanged || settingsAction == empty) {
            // Captures the view model and panelState and is rebuilt when the view model changes.
            settingsAction = new BinaryAction(20, viewModel, panelState);
            composer.updateRememberedValue(settingsAction);
        }
        PlayerWidgets.iconButton(settingsIcon, accentColor, (ActionCallback) settingsAction, settingsButtonModifier,
                false, DpValue.of(30.0F), DpValue.of(buttonWidth), settingsLabel, composer, 196608, 16);
        // Closes the button row and then its centering box.
        composer.endNode();
        composer.endNode();
        Spacers.spacer(composer, SizeModifiers.height(base, 8.0F));
        ImageVector expandIcon = ActionIcons.expandIcon();
        long expandColor = Color.withAlpha(accentColor, 0.6F);
        // A small 16dp expand icon in accent color at 60% alpha, described with a literal string
        // instead of a string resource.
        IconViews.icon(expandIcon, "Panel \u00f6ffnen", SizeModifiers.size(base, 16.0F), expandColor, composer, 432, 0);
        // Closes the bottom column and then the root box, which balances every node opened in
        // invoke.
        composer.endNode();
        composer.endNode();
        Object effectBlock = composer.rememberedValue();
        if (effectBlock == empty) {
            // Created once and given the play/pause requester and the seeking state. The null and
            // the 14 are passed through to its constructor.
            effectBlock = new ControlsFocusEffect(playPauseFocusRequester, isSeekingState, null, 14);
            composer.updateRememberedValue(effectBlock);
        }
        Function2 effect = (Function2) effectBlock;
        Unit unit = Unit.INSTANCE;
        // Keyed on Unit, a constant, so the effect's key never changes across recompositions of
        // this block.
        ModifierUtils.launchedEffect(composer, effect, unit);
        return unit;
    }
}
