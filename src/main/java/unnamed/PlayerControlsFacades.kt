// ComposeUiNode (the node setters' receiver) is internal.
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.view.KeyEvent as NativeKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor as ComposeSolidColor
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// ---- Compose parts under the names the player's controls overlay (PlayerControlsView) uses ----

/** A focus requester as the player screen holds it; [fb1] is the same under its short name. */
open class FocusRequester(real: androidx.compose.ui.focus.FocusRequester = androidx.compose.ui.focus.FocusRequester()) :
    ActionCallback2(real)

/** A fill modifier (FillElement) as SizeModifiers hands it out. */
class FillElement(real: androidx.compose.ui.Modifier) : FillModifier(real)

/** Packed Compose colours: black, white and a colour with another alpha. */
object Color {
    /**
     * Color.value is a ULong and toLong keeps its bits, so a packed colour can be a negative Long.
     * toULong in withAlpha and packed turns it back unchanged.
     */
    @JvmField val black: Long = ComposeColor.Black.value.toLong()
    @JvmField val white: Long = ComposeColor.White.value.toLong()
    @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()
}

/**
 * The inverse of the toLong packing above: the same bits back as a Compose Color.
 */
internal fun packed(color: Long) = ComposeColor(color.toULong())

object DrawModifiers {
    @JvmStatic fun background(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape) =
        modifier.unwrap().background(packed(color), shape).wrap()

    /** Modifier.onPreviewKeyEvent: [handler] gets the key event and returns whether it took it. */
    @JvmStatic fun onPreviewKeyEvent(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
        modifier.unwrap().onPreviewKeyEvent { handler(it) as Boolean }.wrap()
}

/** Modifier.onKeyEvent: [handler] gets the key event and returns whether it took it. */
internal fun keyEventModifier(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
    modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()

/**
 * offset always passes y as 0.dp, whatever default holds.
 */
object ModifierExtras {
    /** offset(x, y) in dp; [default] bit 1 leaves y at 0. */
    @JvmStatic fun offset(modifier: androidx.compose.ui.Modifier, x: Float, @Suppress("UNUSED_PARAMETER") default: Int) =
        modifier.unwrap().offset(x.dp, 0.dp).wrap()

    @JvmStatic fun onFocusChanged(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
        modifier.unwrap().onFocusChanged { handler(it) }.wrap()
}

object PointerInputs {
    /**
     * pointerInput restarts the handler whenever key is not equal to the previous key.
     */
    @JvmStatic fun pointerInput(modifier: androidx.compose.ui.Modifier, key: Any?, handler: PointerInputEventHandler) =
        modifier.unwrap().pointerInput(key, handler).wrap()
}

/** RowScope.weight(weight) with fill. */
object RowScopeWeight {
    @JvmStatic fun weight(modifier: androidx.compose.ui.Modifier, weight: Float) = modifier.unwrap().then(WeightModifier(weight, true).real).wrap()
}

/** Box's scope under its own name ([INSTANCE]); align places a child in the box. */
class BoxScopeInstance private constructor() {
    /**
     * align is an extension that lives inside BoxScope, so it is reached with BoxScopeImpl as
     * receiver.
     */
    fun align(modifier: androidx.compose.ui.Modifier, alignment: Alignment): is2 =
        with(BoxScopeImpl) { modifier.align(alignment) }

    companion object {
        @JvmField val INSTANCE = BoxScopeInstance()
    }
}

/** Material3's typography as the player overlay reads it: title, subtitle and caption. */
open class TypeTable(@JvmField val real: Typography) {
    @JvmField val titleStyle = real.headlineSmall
    @JvmField val subtitleStyle = real.titleMedium
    @JvmField val captionStyle = real.bodyMedium
}

/** The layout node's constructor and setters as the overlay names them. */
object ComposeNode {
    @JvmField val companion = ComposeNodeCompanion
}

/** The hook run after the key hash is set (Compose 1.9 has none, so it does nothing). */
class NodeKeyUpdater internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : KeyHashApplier(real)

object ComposeNodeCompanion {
    @JvmField val constructor = UiNodes.constructor
    @JvmField val setMeasurePolicy = UiNodes.setMeasurePolicy
    @JvmField val setLocalMap = UiNodes.setLocals
    @JvmField val setKeyHash = UiNodes.setKeyHash
    @JvmField val setModifier = UiNodes.setModifier
    @JvmField val applyKeyHash = NodeKeyUpdater { }
    @JvmStatic fun getConstructor() = constructor
    @JvmStatic fun getSetKeyHash() = setKeyHash
    @JvmStatic fun getApplyKeyHash() = applyKeyHash
    @JvmStatic fun getSetModifier() = setModifier
}

object NodeKeyHelper {
    /** Sets the node's key hash, then runs the key hook. */
    @JvmStatic fun setKeyHash(
        hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter,
        hookComposer: androidx.compose.runtime.Composer, hook: NodeAction,
    ) {
        // The hash is set before the hook runs, so a hook that reads the node's key hash sees the
        // new one.
        NodeSteps.set(composer, setter, hash)
        NodeSteps.apply(hookComposer, hook)
    }

    /**
     * These are the same steps as setKeyHash. Nothing compares the hash with the node's present
     * one.
     */
    @JvmStatic fun updateKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, setter: NodeSetter, hookComposer: androidx.compose.runtime.Composer, hook: NodeAction) =
        setKeyHash(hash, composer, setter, hookComposer, hook)
}

object ComposerHelpers {
    @JvmStatic fun compoundKeyHash(composer: androidx.compose.runtime.Composer): Long = composer.compositeKeyHashCode
}

object ComposeUiHelpers {
    @JvmStatic fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        materialized(composer, modifier)

    /** The position text's weight while seeking faster than 1x. */
    @JvmStatic fun strongWeight() = FontWeight.Bold

    /** The genre card of CarouselItemLambda (GenrePulseCard, CarouselItemParts.kt); the nulls and 0s are left unused. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun PulseCard(
        name: String?, accentColor: Long, modifier: androidx.compose.ui.Modifier, enabled: Boolean, subtitle: String?, onClick: ef1,
        first: Int, second: Int, extra: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = runOn(composer) { GenrePulseCard(name ?: "", accentColor, modifier, onClick) }
}

object UiDefaults {
    /** The view an AndroidView's node embeds. */
    @JvmStatic fun findView(node: androidx.compose.ui.Modifier.Node): android.view.View = embeddedViewOf(node)

    // material3's switch tokens (SwitchTokens), as the expiry-warning switch reads them.
    @JvmField val selectedIconColor = ColorRole { it.onPrimaryContainer }
    @JvmField val unselectedOutlineColor = ColorRole { it.outline }
    @JvmField val unselectedIconColor = ColorRole { it.surfaceContainerHighest }
    @JvmField val disabledSelectedHandleColor = ColorRole { it.surface }
    @JvmField val disabledSelectedHandleOpacity = 1.0f
    @JvmField val disabledSelectedTrackColor = ColorRole { it.onSurface }
    @JvmField val disabledTrackOpacity = 0.12f
    @JvmField val disabledSelectedIconColor = ColorRole { it.onSurface }
    @JvmField val disabledSelectedIconOpacity = 0.38f
    @JvmField val disabledUnselectedHandleColor = ColorRole { it.onSurface }
    @JvmField val disabledUnselectedHandleOpacity = 0.38f
    @JvmField val disabledUnselectedTrackColor = ColorRole { it.surfaceContainerHighest }
    @JvmField val disabledUnselectedTrackOutlineColor = ColorRole { it.onSurface }
    @JvmField val disabledUnselectedIconColor = ColorRole { it.surfaceContainerHighest }
    @JvmField val disabledUnselectedIconOpacity = 0.38f

    /** focusable(enabled, interactionSource); [default] bits 0 and 1 leave them at true and none. */
    @JvmStatic fun focusable(
        modifier: androidx.compose.ui.Modifier, enabled: Boolean,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, default: Int,
    ) = modifier.unwrap().focusable(if (default and 1 == 0) enabled else true, if (default and 2 == 0) interactionSource else null).wrap()

    @JvmStatic fun baseColor(): Long = ComposeColor.White.value.toLong()
    @JvmStatic fun clearColor(): Long = ComposeColor.Transparent.value.toLong()
    @JvmStatic fun dimTextColor(): Long = ComposeColor.LightGray.value.toLong()
}

object StateFactory {
    @JvmStatic fun mutableStateOf(value: Any?): MutableState2<Any?> = ComposeHelpers.mutableStateOf(value)
}

object AnimationSpecs {
    /** tween(durationMillis, easing) with no delay (the [default] mask leaves it at 0). */
    @JvmStatic fun tween(durationMillis: Int, @Suppress("UNUSED_PARAMETER") default: Int, easing: androidx.compose.animation.core.Easing) =
        TimedTween<Float>(durationMillis, 0, easing)
}

/** A dp size the overlay hands its buttons, or null for their default. */
class DpValue(@JvmField val value: Float) {
    companion object {
        @JvmStatic fun of(value: Float) = DpValue(value)
    }
}

// ---- Icons ----

/** ImageVector.Builder under the overlay's name: [ImageVectorBuilder]; its path steps may also be [PathCommand]s. */
class ImageBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) : ImageVectorBuilder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, default) {
    companion object {
        /**
         * Only PathCommands are unwrapped to their PathNode. Anything else in the list goes on
         * unchanged, so the list may mix both.
         */
        @JvmStatic fun addPath(builder: hu1, nodes: List<*>, fill: vg4) =
            ImageVectorBuilder.addPath(builder, nodes.map { (it as? PathCommand)?.node ?: it }, fill)
    }
}

/** A path command built by name; [node] is Compose's PathNode. */
open class PathCommand(@JvmField val node: PathNode)
class MoveToNode(x: Float, y: Float) : PathCommand(PathNode.MoveTo(x, y))
class LineToNode(x: Float, y: Float) : PathCommand(PathNode.LineTo(x, y))
class RelativeLineToNode(dx: Float, dy: Float) : PathCommand(PathNode.RelativeLineTo(dx, dy))
class RelativeVerticalToNode(dy: Float) : PathCommand(PathNode.RelativeVerticalTo(dy))
class CurveToNode(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) :
    PathCommand(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
class RelativeCurveToNode(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) :
    PathCommand(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
/**
 * PathNode.Close is a single object, so one CloseNode instance serves every path.
 */
class CloseNode private constructor() : PathCommand(PathNode.Close) {
    companion object {
        @JvmField val INSTANCE = CloseNode()
    }
}

/** The overlay's icons built on first use (skip previous, restart, pause, play). */
object IconCache {
    /**
     * Null until the icon is first built; after that it holds the icon.
     */
    @JvmField var skipPrevious: ImageVector? = null
}

object VectorIcons {
    @JvmField var settingsBackupRestore: ImageVector? = null
    @JvmField var playArrow: ImageVector? = null
}

object PauseIconCache {
    @JvmField var pause: ImageVector? = null
}

/** A 24-unit material icon from its path data. */
internal fun pathIcon(name: String, pathData: String) = lazy {
    // lazy builds the icon once, on first read, and keeps it. Its default mode synchronises that
    // first build across threads.
    ImageVector(
        androidx.compose.ui.graphics.vector.ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(addPathNodes(pathData), fill = ComposeSolidColor(ComposeColor.Black)).build(),
    )
}

/**
 * Each icon is built on its own first read; reading one builds none of the others.
 */
internal object PlayerIcons {
    val rewind by pathIcon("Filled.FastRewind", "M11,18V6l-8.5,6 8.5,6zM11.5,12l8.5,6V6l-8.5,6z")
    val forward by pathIcon("Filled.FastForward", "M4,18l8.5,-6L4,6v12zM13,6v12l8.5,-6L13,6z")
    val skipNext by pathIcon("Filled.SkipNext", "M6,18l8.5,-6L6,6v12zM16,6v12h2V6h-2z")
    val audio by pathIcon(
        "Filled.Audiotrack",
        "M12,3v9.28c-0.47,-0.17 -0.97,-0.28 -1.5,-0.28C8.01,12 6,14.01 6,16.5S8.01,21 10.5,21c2.31,0 4.2,-1.75 4.45,-4H15V6h4V3h-7z",
    )
    val subtitles by pathIcon(
        "Filled.Subtitles",
        "M20,4H4c-1.1,0 -2,0.9 -2,2v12c0,1.1 0.9,2 2,2h16c1.1,0 2,-0.9 2,-2V6c0,-1.1 -0.9,-2 -2,-2zM4,12h4v2H4v-2zM14,18H4v-2h10v2zM20,18h-4v-2h4v2zM20,14H10v-2h10v2z",
    )
    val episodes by pathIcon(
        "Filled.List",
        "M3,13h2v-2H3v2zM3,17h2v-2H3v2zM3,9h2V7H3v2zM7,13h14v-2H7v2zM7,17h14v-2H7v2zM7,7v2h14V7H7z",
    )
    val speed by pathIcon(
        "Filled.Speed",
        "M20.38,8.57l-1.23,1.85a8,8 0,0 1,-0.22 7.58L5.07,18A8,8 0,0 1,15.58 6.85l1.85,-1.23A10,10 0,0 0,3.35 19a2,2 0,0 0,1.72 1h13.85a2,2 0,0 0,1.74 -1,10 10,0 0,0 -0.27,-10.44zM10.59,15.41a2,2 0,0 0,2.83 0l5.66,-8.49 -8.49,5.66a2,2 0,0 0,0 2.83z",
    )
    val format by pathIcon(
        "Filled.AspectRatio",
        "M19,12h-2v3h-3v2h5v-5zM7,9h3V7H5v5h2V9zM21,3H3c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,2 2,2h18c1.1,0 2,-0.9 2,-2V5c0,-1.1 -0.9,-2 -2,-2zM21,19.01H3V4.99h18v14.02z",
    )
    val pip by pathIcon(
        "Filled.PictureInPicture",
        "M19,7h-8v6h8V7zM21,3H3c-1.1,0 -2,0.9 -2,2v14c0,1.1 0.9,1.98 2,1.98h18c1.1,0 2,-0.88 2,-1.98V5c0,-1.1 -0.9,-2 -2,-2zM21,19.01H3V4.98h18v14.03z",
    )
    val settings by pathIcon(
        "Filled.Settings",
        "M19.14,12.94c0.04,-0.3 0.06,-0.61 0.06,-0.94c0,-0.32 -0.02,-0.64 -0.07,-0.94l2.03,-1.58c0.18,-0.14 0.23,-0.41 0.12,-0.61l-1.92,-3.32c-0.12,-0.22 -0.37,-0.29 -0.59,-0.22l-2.39,0.96c-0.5,-0.38 -1.03,-0.7 -1.62,-0.94L14.4,2.81c-0.04,-0.24 -0.24,-0.41 -0.48,-0.41h-3.84c-0.24,0 -0.43,0.17 -0.47,0.41L9.25,5.35C8.66,5.59 8.12,5.92 7.63,6.29L5.24,5.33c-0.22,-0.08 -0.47,0 -0.59,0.22L2.74,8.87C2.62,9.08 2.66,9.34 2.86,9.48l2.03,1.58C4.84,11.36 4.8,11.69 4.8,12s0.02,0.64 0.07,0.94l-2.03,1.58c-0.18,0.14 -0.23,0.41 -0.12,0.61l1.92,3.32c0.12,0.22 0.37,0.29 0.59,0.22l2.39,-0.96c0.5,0.38 1.03,0.7 1.62,0.94l0.36,2.54c0.05,0.24 0.24,0.41 0.48,0.41h3.84c0.24,0 0.44,-0.17 0.47,-0.41l0.36,-2.54c0.59,-0.24 1.13,-0.56 1.62,-0.94l2.39,0.96c0.22,0.08 0.47,0 0.59,-0.22l1.92,-3.32c0.12,-0.22 0.07,-0.47 -0.12,-0.61L19.14,12.94zM12,15.6c-1.98,0 -3.6,-1.62 -3.6,-3.6s1.62,-3.6 3.6,-3.6s3.6,1.62 3.6,3.6S13.98,15.6 12,15.6z",
    )
    val expand by pathIcon("Filled.ExpandLess", "M12,8l-6,6 1.41,1.41L12,10.83l4.59,4.58L18,14z")
}

object MediaIcons {
    @JvmStatic fun rewindIcon() = PlayerIcons.rewind
    @JvmStatic fun audioIcon() = PlayerIcons.audio
}

object ControlIcons {
    @JvmStatic fun forwardIcon() = PlayerIcons.forward
    @JvmStatic fun formatIcon() = PlayerIcons.format
}

object ActionIcons {
    @JvmStatic fun subtitlesIcon() = PlayerIcons.subtitles
    @JvmStatic fun settingsIcon() = PlayerIcons.settings
    @JvmStatic fun expandIcon() = PlayerIcons.expand
}

object SpeedIcons {
    @JvmStatic fun speedIcon() = PlayerIcons.speed
}

object PipIcons {
    @JvmStatic fun pipIcon() = PlayerIcons.pip
}

// ---- The overlay's own widgets ----

object PlayerWidgets {
    /**
     * Throws ClassCastException when the state holds anything but a Boolean, null included.
     */
    @JvmStatic fun readBoolean(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
    @JvmStatic fun readLong(state: MutableLongState): Long = state.longValue

    /** A time in ms as H:MM:SS, or M:SS under an hour (negative times get a minus). */
    @JvmStatic fun formatDuration(ms: Long): String {
        val sign = if (ms < 0) "-" else ""
        // Integer division drops the milliseconds. 999 gives 0:00, 3 723 000 gives 1:02:03, 65 000
        // gives 1:05 and -65 000 gives -1:05.
        val total = Math.abs(ms) / 1000
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val seconds = total % 60
        // Locale.ROOT keeps the digits ASCII whatever the device's language.
        return if (hours > 0) String.format(Locale.ROOT, "%s%d:%02d:%02d", sign, hours, minutes, seconds)
        else String.format(Locale.ROOT, "%s%d:%02d", sign, minutes, seconds)
    }

    /**
     * The overlay's icon button: [icon] in white, on the accent colour while focused (a primary
     * button keeps a faint accent disc), [size] the icon's size, [width] and [label] for the labelled
     * buttons of the bottom row. [default] bits: modifier 3, primary 4, size 5, width 6, label 7.
     */
    @JvmStatic fun iconButton(
        icon: ImageVector, accentColor: Long, onClick: ActionCallback, modifier: androidx.compose.ui.Modifier?,
        primary: Boolean, size: DpValue?, width: DpValue?, label: String?, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, default: Int,
    ) = runOn(composer) {
        // A set bit drops the passed value: 8 for modifier, 16 for primary, 32 for size, 64 for
        // width and 128 for label. With 32 set, or a null size, the icon is 40 dp.
        PlayerIconButton(
            icon, packed(accentColor), onClick, if (default and 8 == 0 && modifier != null) modifier.unwrap() else androidx.compose.ui.Modifier,
            default and 16 == 0 && primary, (if (default and 32 == 0 && size != null) size.value else 40f).dp,
            if (default and 64 == 0) width?.value?.dp else null, if (default and 128 == 0) label else null,
        )
    }
}

@Composable
private fun PlayerIconButton(
    icon: ImageVector, accent: ComposeColor, onClick: ActionCallback, modifier: androidx.compose.ui.Modifier,
    primary: Boolean, size: Dp, width: Dp?, label: String?,
) {
    // Each button remembers its own focus across recompositions and starts unfocused.
    var focused by remember { mutableStateOf(false) }
    val shape = if (label != null) RoundedCornerShape(12.dp) else CircleShape
    // Focus wins over primary, so a focused primary button shows the full accent.
    val background = when {
        focused -> accent
        primary -> accent.copy(alpha = 0.3f)
        else -> ComposeColor.Transparent
    }
    // Black on the accent while focused; white on the faint or clear background otherwise.
    val content = if (focused) ComposeColor.Black else ComposeColor.White
    // clip comes before background so the fill takes the shape. onFocusChanged sits before
    // clickable so it sees the focus of the clickable's target. padding comes last, so it lies
    // inside the coloured area.
    Column(
        modifier.then(if (width != null) androidx.compose.ui.Modifier.width(width) else androidx.compose.ui.Modifier)
            .clip(shape).background(background)
            .onFocusChanged { focused = it.isFocused }
            .clickable { onClick() }
            .padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label doubles as the icon's content description; icon-only buttons have none.
        Icon(icon.real, label, androidx.compose.ui.Modifier.size(size), tint = content)
        if (label != null) {
            // The label stays on one line and is cut with an ellipsis, so a long label keeps the
            // button's height.
            Text(label, color = content, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The top-right corner: when the title ends at the current position ("Endet um HH:mm"). */
object PositionIndicator {
    @JvmStatic fun show(
        position: Long, duration: Long, modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runOn(composer) {
        // A duration of zero or less draws nothing.
        if (duration > 0) {
            // Remaining time is floored at 0, so a position past the end shows the current time.
            // At 20:10, with a 90-minute title and 30 minutes played, it shows "Endet um 21:10".
            val end = System.currentTimeMillis() + (duration - position).coerceAtLeast(0)
            // SimpleDateFormat uses the device's default time zone, and HH is the 24-hour clock.
            val text = "Endet um " + java.text.SimpleDateFormat("HH:mm", Locale.GERMANY).format(java.util.Date(end))
            Text(text, modifier.unwrap(), color = ComposeColor.White.copy(alpha = 0.8f), fontSize = 16.sp)
        }
    }
}

// ---- The overlay's handlers ----

private fun KeyEvent.down() = nativeKeyEvent.action == NativeKeyEvent.ACTION_DOWN
private fun KeyEvent.up() = nativeKeyEvent.action == NativeKeyEvent.ACTION_UP
private fun KeyEvent.code() = nativeKeyEvent.keyCode
/**
 * Escape counts as Back for keyboards.
 */
private fun KeyEvent.isBack() = code() == NativeKeyEvent.KEYCODE_BACK || code() == NativeKeyEvent.KEYCODE_ESCAPE

/** Kind 3, the overlay's preview keys: while the panel [state] is open, Back closes it. */
class StateKeyHandler(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        // While the panel is open, both the down and the up of Back are consumed so nothing else
        // acts on them, and the panel closes on the up. While it is closed, Back passes on.
        if (state.value == true && event.isBack()) {
            if (event.up()) state.value = false
            return true
        }
        return false
    }
}

/** Kind 1: every key the overlay's children let through counts as an interaction (the auto-hide timer). */
class TimestampKeyHandler(private val lastInteraction: MutableLongState, @Suppress("unused") private val kind: Int) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        // Returns false so the key still goes on; this handler only stamps the time.
        lastInteraction.longValue = System.currentTimeMillis()
        return false
    }
}

/**
 * A bottom-row button's keys ([index] the button): Up moves focus to the seek bar, Down opens the
 * info panel ([infoPanel], the player screen's flag; the panel comes from below).
 */
class FocusKeyHandler(
    private val seekBar: FocusRequester, private val infoPanel: MutableState<Any?>, @Suppress("unused") private val index: Int,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        when (event.code()) {
            // Acts on the down only but consumes both down and up, so neither moves focus by
            // itself.
            NativeKeyEvent.KEYCODE_DPAD_UP -> if (event.down()) seekBar.requestFocus()
            NativeKeyEvent.KEYCODE_DPAD_DOWN -> if (event.down()) infoPanel.value = true
            else -> return false
        }
        return true
    }
}

/** The seek bar's focus: [focused] follows it; losing focus ends a seek in progress at the position. */
class FocusChangeHandler(
    private val focused: State<Any?>, private val seeking: MutableState<Any?>, private val position: MutableLongState,
    private val seekPosition: MutableLongState, private val speed: IntState, @Suppress("unused") private val kind: Int,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val isFocused = (p1 as FocusState).isFocused
        (focused as androidx.compose.runtime.MutableState<Any?>).value = isFocused
        // Leaving the bar mid-seek drops the target: seekPosition goes back to the position and
        // the player is not moved. If speed is not a MutableIntState, its multiplier stays as it
        // was.
        if (!isFocused && seeking.value == true) {
            seeking.value = false
            seekPosition.longValue = position.longValue
            (speed as? MutableIntState)?.intValue = 1
        }
        return Unit
    }
}

/**
 * The seek bar's keys. Left and right step the seek target from [start] by the player's seek
 * increments, faster the longer the key is held (1x, 2x after 2 s, 4x after 4 s, 8x after 8 s);
 * letting go seeks the player there. Up moves focus to play/pause, down to the buttons' row.
 */
class SeekKeyHandler(
    private val start: Long, private val player: ExoPlayer, private val playPause: FocusRequester, private val buttons: FocusRequester,
    private val holdStart: MutableLongState, private val lastStep: MutableLongState, private val speed: IntState,
    private val seekPosition: MutableLongState, private val duration: MutableLongState, private val seeking: MutableState<Any?>,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        when (event.code()) {
            // Acts on the down only; both down and up are consumed.
            NativeKeyEvent.KEYCODE_DPAD_UP -> { if (event.down()) playPause.requestFocus(); return true }
            NativeKeyEvent.KEYCODE_DPAD_DOWN -> { if (event.down()) buttons.requestFocus(); return true }
            // Left and right fall through to the seek steps below; any other key is not consumed.
            NativeKeyEvent.KEYCODE_DPAD_LEFT, NativeKeyEvent.KEYCODE_DPAD_RIGHT -> {}
            else -> return false
        }
        val forward = event.code() == NativeKeyEvent.KEYCODE_DPAD_RIGHT
        val speedState = speed as MutableIntState
        val now = System.currentTimeMillis()
        if (event.down()) {
            if (seeking.value != true) {
                seeking.value = true
                // holdStart is set only as a seek begins, so the hold time runs from the first
                // press even when the direction changes.
                holdStart.longValue = now
            }
            val held = now - holdStart.longValue
            // Held 3 s gives 2; held 9 s gives 8.
            speedState.intValue = when {
                held >= 8000 -> 8
                held >= 4000 -> 4
                held >= 2000 -> 2
                else -> 1
            }
            // The target is start plus one step times the multiplier; it is not added to the last
            // target. With start 60 000, a forward increment of 10 000 and 3 s held, the target is
            // 80 000.
            val step = (if (forward) player.seekForwardIncrement else -player.seekBackIncrement) * speedState.intValue
            // A negative duration becomes 0, which keeps coerceIn's range valid and pins the
            // target at 0.
            val max = duration.longValue.coerceAtLeast(0)
            seekPosition.longValue = (start + step).coerceIn(0, max)
            lastStep.longValue = now
        } else if (event.up() && seeking.value == true) {
            player.seekTo(seekPosition.longValue)
            seeking.value = false
            speedState.intValue = 1
        }
        // Left and right are always consumed so focus stays on the seek bar.
        return true
    }
}

/** A tap on the seek bar seeks to that point of the title. */
class SeekTapHandler(
    private val player: ExoPlayer, private val duration: MutableLongState, private val position: MutableLongState,
    private val seekPosition: MutableLongState, private val lastInteraction: MutableLongState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { offset ->
            val total = duration.longValue
            // Skips the seek while the duration is 0 or less or the bar has no width, which keeps
            // the division below off zero. The interaction is stamped either way.
            if (total > 0 && size.width > 0) {
                // A tap at x 250 on a 1000 px bar of a 3 600 000 ms title seeks to 900 000.
                val target = (offset.x / size.width * total).toLong().coerceIn(0, total)
                player.seekTo(target)
                position.longValue = target
                seekPosition.longValue = target
            }
            lastInteraction.longValue = System.currentTimeMillis()
        }
    }
}

/** Dragging along the seek bar moves the seek target; letting go seeks the player there. */
class SeekDragHandler(
    private val seeking: MutableState<Any?>, private val position: MutableLongState, private val seekPosition: MutableLongState,
    private val lastInteraction: MutableLongState, private val player: ExoPlayer, private val duration: MutableLongState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Same mapping as a tap. coerceIn keeps the target inside the title when the finger goes
        // past either end, and a zero width or a duration of 0 or less gives 0.
        fun targetAt(x: Float): Long {
            val total = duration.longValue
            return if (total > 0 && size.width > 0) (x / size.width * total).toLong().coerceIn(0, total) else 0L
        }
        // A cancelled drag only ends the seek: the player is not moved and seekPosition keeps the
        // last target.
        detectHorizontalDragGestures(
            onDragStart = { offset ->
                seeking.value = true
                seekPosition.longValue = targetAt(offset.x)
                lastInteraction.longValue = System.currentTimeMillis()
            },
            onDragEnd = {
                player.seekTo(seekPosition.longValue)
                position.longValue = seekPosition.longValue
                seeking.value = false
                lastInteraction.longValue = System.currentTimeMillis()
            },
            onDragCancel = { seeking.value = false },
        ) { change, _ ->
            seekPosition.longValue = targetAt(change.position.x)
            lastInteraction.longValue = System.currentTimeMillis()
        }
    }
}

/** The buffered bar's fixed progress (kind 0). */
class FloatProgressLambda(@Suppress("unused") private val kind: Int, private val progress: Float) : ActionCallback {
    override fun invoke(): Any? = progress
}

/** The progress bar's animated progress (kind 2): the state's current value. */
class StateProgressLambda(private val state: androidx.compose.runtime.State<*>, @Suppress("unused") private val kind: Int) : ActionCallback {
    /**
     * Throws ClassCastException if the state holds anything but a Float.
     */
    override fun invoke(): Any? = state.value as Float
}

/** The transport buttons: 0 previous title, 1 back by the seek step, 2 forward by it, 3 next title. */
class ViewModelAction(private val viewModel: PlaybackViewModel, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        val player = viewModel.player
        when (kind) {
            // Previous and next do nothing while the view model has no player.
            0 -> player?.seekToPreviousMediaItem()
            // Back is seekBy with the negated backward step.
            1 -> viewModel.seekBy(-viewModel.seekBackwardMs.longValue)
            2 -> viewModel.seekBy(viewModel.seekForwardMs.longValue)
            3 -> player?.seekToNextMediaItem()
        }
        return Unit
    }
}

/** The player's own buttons: 0 starts the title over, 1 plays or pauses. */
class PlayerAction(private val player: ExoPlayer, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        when (kind) {
            // Seeks before play so playback starts at 0 even from the end.
            0 -> { player.seekTo(0); player.play() }
            1 -> if (player.isPlaying) player.pause() else {
                // At STATE_ENDED, play alone would leave the player ended, so it seeks to 0 first.
                if (player.playbackState == Player.STATE_ENDED) player.seekTo(0)
                player.play()
            }
        }
        return Unit
    }
}

/** The audio (26) and subtitle (27) buttons: open or close their dialog. */
class StateToggleAction(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        // Anything but true, null included, opens the dialog.
        state.value = state.value != true
        return Unit
    }
}

/**
 * Two-value clicks of the bottom row: 18 episodes (hides the controls through the block, opens the
 * episode list), 19 format (the next picture format; counts as an interaction), 20 settings
 * (opens the settings panel).
 */
class BinaryAction(private val kind: Int, private val first: Any?, private val second: Any?) : ActionCallback {
    override fun invoke(): Any? {
        when (kind) {
            // The controls are hidden (false) before the episode list opens.
            18 -> {
                (first as (Any?) -> Any?).invoke(false)
                (second as MutableState<Any?>).value = true
            }
            19 -> {
                (first as PlaybackViewModel).cycleFormatMode()
                (second as MutableLongState).longValue = System.currentTimeMillis()
            }
            // Kinds other than 18, 19 and 20 do nothing.
            20 -> (second as MutableState<Any?>).value = true
        }
        return Unit
    }
}

/** The speed button (kind 6): the player's next playback speed, in turn 1, 1.25, 1.5, 2, 0.5, 0.75. */
class QuadAction(
    private val player: ExoPlayer, @Suppress("unused") private val scope: CoroutineScope,
    @Suppress("unused") private val context: Context, @Suppress("unused") private val preferences: AppPreferences,
    @Suppress("unused") private val kind: Int,
) : ActionCallback {
    override fun invoke(): Any? {
        val current = player.playbackParameters.speed
        // Float speeds are matched within 0.01. A speed not in the list gives -1, so the next
        // speed is SPEEDS[0], 1x. From 2x (index 3) the next is 0.5x, and from 0.75x it wraps to
        // 1x.
        val index = SPEEDS.indexOfFirst { Math.abs(it - current) < 0.01f }
        player.setPlaybackSpeed(SPEEDS[(index + 1) % SPEEDS.size])
        return Unit
    }

    private companion object {
        val SPEEDS = floatArrayOf(1f, 1.25f, 1.5f, 2f, 0.5f, 0.75f)
    }
}

/** The picture-in-picture button (kind 11): hands on to the screen's callback. */
class CallbackAction(private val callback: ActionCallback, @Suppress("unused") private val kind: Int) : ActionCallback {
    override fun invoke(): Any? = callback()
}

/** As the overlay opens, play/pause gets the focus, unless a seek is going on at the seek bar. */
class ControlsFocusEffect(
    private val playPause: FocusRequester, private val seeking: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int,
) : EffectBlock {
    /**
     * Runs each time the effect launches. Focus is asked for only while no seek is under way, so a
     * seeking bar keeps it.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        if (seeking.value != true) requestFocusWhenReady(playPause.real)
    }

    /**
     * A one-parameter suspend lambda is also a two-argument function of that parameter and a
     * Continuation; p1 is the scope and p2 the continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (Any?, Any?) -> Any?)(p1, p2)
}

object PlayerPaddings {
    @JvmStatic fun symmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float) =
        modifier.unwrap().padding(horizontal.dp, vertical.dp).wrap()
}
