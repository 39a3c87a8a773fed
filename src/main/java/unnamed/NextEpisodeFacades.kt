// ComposeUiNode, the node type a node step runs on, is internal to ui.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.vector.PathBuilder as RealPathBuilder
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

// NextEpisodeContent (the player's "next episode" panel) and the two bodies that share its class.

/** The player's next episode: its title ("S01E02 - Name"). */
open class EpisodeInfo(@JvmField val title: String)

/** The next-episode countdown's fraction, Compose's MutableFloatState (the player's [xd3]). */
interface PlayerHolder : MutableFloatState {
    /**
     * Reads floatValue, so a caller in composition recomposes when the countdown changes.
     */
    fun getProgress(): Float = floatValue
}

/**
 * The handler the home bodies of NextEpisodeContent (cases 0 and 1) pass on; nothing builds those
 * cases, and its members are in the pending files that build it. Launched as kind 9 it is the
 * player's loading-timeout report (playbackWatchdog): SuspendTaskRunner.sendDebugReport.
 */
open class ActionHandler() : suspend (CoroutineScope) -> Unit {
    /**
     * Stays null for any kind but 9, and then invoke does nothing.
     */
    private var report: (suspend () -> Unit)? = null

    constructor(
        appContext: Context, status: String, url: String, owner: PlayerViewModel2,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, kind: Int,
    ) : this() {
        // The report is only captured here; it runs later, when the handler is invoked.
        if (kind == 9) report = { SuspendTaskRunner().sendDebugReport(owner, appContext, status, url) }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not used; the report runs in the caller's coroutine.
        report?.invoke()
    }
}

/** A node step run on every composition; like [UiNodes.attach], Compose 1.9 has no work there. */
open class ComposeSetter internal constructor(real: (androidx.compose.ui.node.ComposeUiNode) -> Unit) : NodeAction(real)

/**
 * Runs on every composition and does nothing.
 */
internal val nodeUpdate = ComposeSetter { }

/**
 * Brush.linearGradient from parallel lists of colours ([ColorValue]) and their stops, between two
 * packed offsets (x in the high 32 bits).
 */
class GradientBrush(colors: List<*>, stops: List<*>, start: Long, end: Long) : ShaderBrush() {
    /**
     * zip stops at the shorter list: 3 stops with 2 colours give 2 gradient entries. A stop that
     * is not a Float or a colour that is not a ColorValue throws ClassCastException.
     */
    private val real = Brush.linearGradient(
        *stops.zip(colors) { stop, color -> (stop as Float) to Color((color as ColorValue).value.toULong()) }.toTypedArray(),
        start = unpack(start), end = unpack(end),
    ) as ShaderBrush

    override fun createShader(size: Size): Shader = real.createShader(size)
    override val intrinsicSize: Size get() = real.intrinsicSize

    private companion object {
        /**
         * The high 32 bits hold x's float bits and the low 32 bits hold y's. For example,
         * 0x3F80000040000000 unpacks to Offset(1f, 2f).
         */
        fun unpack(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
    }
}

/** The Filled.PowerSettingsNew icon, built once. */
object PowerIcons {
    /**
     * Null until the icon is first built; later readers reuse the stored one.
     */
    @JvmField var powerSettingsIcon: ImageVector? = null
}

/** The Filled.TimerOff icon, built once. */
object FlowRunner {
    @JvmField var timerOffIcon: ImageVector? = null

    /** The text context menu's data around a node (collectTextContextMenuData). */
    @JvmStatic fun positionProviderOf(node: androidx.compose.ui.node.DelegatableNode) = contextMenuDataOf(node)
}

/** The path fill type of the icons, NonZero. */
object IconDefaults {
    @JvmField val DEFAULT_FILL_TYPE = VectorDefaults.defaultFillType
}

/** A solid fill of a packed colour (SolidColor). */
class SolidBrush(@JvmField val color: Long) : vg4(color), unnamed.Brush

// The TimerOff icon's top bar is written relative (h6 v2 h-6), as Compose's own icon has it.
class HorizontalLineTo(dx: Float) : PathStep(androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo(dx))
/**
 * Relative: dy is added to the current y. From (6, 1), a dy of 2 ends at (6, 3).
 */
class VerticalLineTo(dy: Float) : PathStep(androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo(dy))

object PathNode {
    /**
     * Closes the subpath with a line back to its starting point.
     */
    @JvmField val CLOSE: androidx.compose.ui.graphics.vector.PathNode = androidx.compose.ui.graphics.vector.PathNode.Close
}

/** The next-episode button's icon: a plain placeholder, one solid arrow. */
internal val nextIcon: ImageVector by lazy {
    // The 24×24 viewport matches the 24.dp size, so one path unit is 1.dp. The triangle (8,5),
    // (17,12), (8,19) is 9 wide and 14 tall, with its tip at y 12, halfway between 5 and 19. lazy
    // builds it once, on first use.
    ImageVector(androidx.compose.ui.graphics.vector.ImageVector.Builder("Next", 24.dp, 24.dp, 24f, 24f)
        .addPath(RealPathBuilder().moveTo(8f, 5f).lineTo(17f, 12f).lineTo(8f, 19f).close().nodes, fill = androidx.compose.ui.graphics.SolidColor(Color.White))
        .build())
}

/** material3's Icon. */
object IconKt {
    @JvmStatic fun icon(
        icon: ImageVector, contentDescription: String?, modifier: androidx.compose.ui.Modifier, tint: Long,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = IconView.draw(icon, contentDescription, modifier, tint, composer, changed, default)
}

/** material3's Text (TextKit's form). */
object TextHelper {
    @JvmStatic fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
        letterSpacing: Long, textDecoration: androidx.compose.ui.text.style.TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?,
        style: androidx.compose.ui.text.TextStyle?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = TextKit.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}

object ColumnHelper {
    @JvmStatic @Composable fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal) =
        columnPolicyOf(arrangement, alignment)
}

object AnimationHelper {
    @JvmStatic fun animateFloatAsState(
        target: Float, spec: AnimationSpec<Float>, label: String,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = FloatAnimations.animate(target, spec, label, composer, changed, default)
}

/**
 * The delay is always 0. [default] is not read.
 */
object AnimationSpecBuilder {
    /** tween(durationMillis, easing); [default] marks the delay as left at 0. */
    @JvmStatic fun tween(durationMillis: Int, @Suppress("UNUSED_PARAMETER") default: Int, easing: Easing): AnimationSpec<Float> =
        TimedTween(durationMillis, 0, easing)
}

/** tween's default easing, FastOutSlowIn. */
object EasingDefaults {
    @JvmField val DEFAULT: EasingCurve = Easings.standard
}

/** A focus flag: [state] follows the element's focus (kind 0 the next button, 1 the timer button). */
class FocusFlagSetter(private val state: androidx.compose.runtime.MutableState<Any?>, @Suppress("unused") private val kind: Int) : ComposableBlock {
    /**
     * p1 must be a FocusState, or the cast throws. The state gets a Boolean.
     */
    override fun invoke(p1: Any?): Any? {
        state.value = (p1 as FocusState).isFocused
        return Unit
    }
}

/**
 * Select acts on release only. A held key repeats KeyDown but sends one KeyUp, so it fires once.
 */
private fun KeyEvent.isSelectUp() = type == KeyEventType.KeyUp && (key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter)

/**
 * The next button's keys: select plays the next episode; right moves to the timer button, which
 * is there while the mode ([mode]) is above 0.
 */
class NextEpisodeClickHandler(
    private val onPlayNext: ActionCallback, private val timerButton: ActionCallback2, private val mode: androidx.compose.runtime.State<Any?>,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        if (event.isSelectUp()) {
            onPlayNext()
            // true consumes the key, so it does not also move the focus.
            return true
        }
        // Right acts on KeyDown and only while the mode is above 0. In mode 0 it returns false and
        // the default focus search handles it. A mode value that is not a Number throws.
        if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionRight && (mode.value as Number).toInt() > 0) {
            timerButton.requestFocus()
            return true
        }
        return false
    }
}

/**
 * The timer button's keys: left goes back to the next button ([nextButton]); select stops the
 * countdown ([cancelled] set, the panel ([visible]) hidden). In mode 2 (the power icon) it also
 * pauses the player and ends playback through [onStop]; else it says the autoplay is off.
 */
class TimerActionHandler(
    private val onStop: ActionCallback, private val player: ExoPlayer, private val context: Context,
    private val nextButton: ActionCallback2, private val mode: androidx.compose.runtime.State<Any?>,
    private val cancelled: androidx.compose.runtime.MutableState<Any?>, private val visible: androidx.compose.runtime.MutableState<Any?>,
) : ComposableBlock {
    override fun invoke(p1: Any?): Any? {
        val event = p1 as KeyEvent
        // Left works in every mode and on KeyDown, like right on the next button.
        if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionLeft) {
            nextButton.requestFocus()
            return true
        }
        // Keys other than left and select pass on unconsumed.
        if (!event.isSelectUp()) return false
        // Both are set before the mode check, so every mode stops the countdown and hides the
        // panel.
        cancelled.value = true
        visible.value = false
        if ((mode.value as Number).toInt() == 2) {
            // The player is paused before onStop ends playback.
            player.pause()
            onStop()
        } else {
            Toast.makeText(context, "Automatische Wiedergabe aus", Toast.LENGTH_SHORT).show()
        }
        return true
    }
}

/** The panel's entry effect: the next button ([focus]) takes the focus once it is shown. */
class PlayerCallback2(private val focus: ActionCallback2, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("unused") private val kind: Int) :
    EffectBlock {
    private val body: suspend (CoroutineScope) -> Unit = { requestFocusWhenReady(focus.real) }

    /**
     * At runtime a one-argument suspend lambda takes the scope and a continuation. So p1 must be
     * the scope and p2 the continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as (Any?, Any?) -> Any?)(p1, p2)
}

/** The bodies of NextEpisodeContent's cases 0 and 1, which no file builds; theirs are in no file. */
@Suppress("UNUSED_PARAMETER")
internal fun movieDetailsSheet(itemKey: String, preferences: AppPreferences, color: Long, composer: androidx.compose.runtime.Composer) =
    runOn(composer) { MovieDetails(itemKey, preferences, Color(color.toULong())) }

/** height(IntrinsicSize.Min) (TextUtils2.wrapContent). */
internal fun intrinsicMinHeight(modifier: androidx.compose.ui.Modifier) =
    modifier.unwrap().height(androidx.compose.foundation.layout.IntrinsicSize.Min).wrap()
