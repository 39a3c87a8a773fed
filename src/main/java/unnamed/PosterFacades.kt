// The emphasized styles are internal in material3 1.4 (expressive API); ResultFailure and ScopedCoroutine extend kotlinx internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR")

package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.bitmapConfig
import coil3.request.crossfade
import androidx.compose.material3.Typography
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/**
 * A composition local whose default comes from [factory] (material3's `staticCompositionLocalOf`);
 * the Java bodies read it through `Composer.consume(ProvidableKey)`.
 */
class ProvidableKey(factory: () -> Any?) {
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(factory)
}

/** The theme's default values by id: 10 is the typography. */
class ThemeFactory(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        10 -> ThemeTypography(Typography())
        else -> error("no theme default $id")
    }
}

/** The 30 material3 type-scale tokens, in the order ThemeLocal.selectColor maps them. */
enum class TypographyStyle {
    DisplayLarge, DisplayMedium, DisplaySmall, HeadlineLarge, HeadlineMedium, HeadlineSmall,
    TitleLarge, TitleMedium, TitleSmall, BodyLarge, BodyMedium, BodySmall, LabelLarge, LabelMedium, LabelSmall,
    DisplayLargeEmphasized, DisplayMediumEmphasized, DisplaySmallEmphasized,
    HeadlineLargeEmphasized, HeadlineMediumEmphasized, HeadlineSmallEmphasized,
    TitleLargeEmphasized, TitleMediumEmphasized, TitleSmallEmphasized,
    BodyLargeEmphasized, BodyMediumEmphasized, BodySmallEmphasized,
    LabelLargeEmphasized, LabelMediumEmphasized, LabelSmallEmphasized,
}

/**
 * material3's Typography under the field names the Java bodies read; the emphasized styles go by
 * caption (display), subtitle (headline), overline (title), button (body) and code (label).
 */
class ThemeTypography(@JvmField val real: Typography) {
    @JvmField val displayLarge: TextStyle = real.displayLarge
    @JvmField val displayMedium: TextStyle = real.displayMedium
    @JvmField val displaySmall: TextStyle = real.displaySmall
    @JvmField val headlineLarge: TextStyle = real.headlineLarge
    @JvmField val headlineMedium: TextStyle = real.headlineMedium
    @JvmField val headlineSmall: TextStyle = real.headlineSmall
    @JvmField val titleLarge: TextStyle = real.titleLarge
    @JvmField val titleMedium: TextStyle = real.titleMedium
    @JvmField val titleSmall: TextStyle = real.titleSmall
    @JvmField val bodyLarge: TextStyle = real.bodyLarge
    @JvmField val bodyMedium: TextStyle = real.bodyMedium
    @JvmField val bodySmall: TextStyle = real.bodySmall
    @JvmField val labelLarge: TextStyle = real.labelLarge
    @JvmField val labelMedium: TextStyle = real.labelMedium
    @JvmField val labelSmall: TextStyle = real.labelSmall
    @JvmField val captionLarge: TextStyle = real.displayLargeEmphasized
    @JvmField val captionMedium: TextStyle = real.displayMediumEmphasized
    @JvmField val captionSmall: TextStyle = real.displaySmallEmphasized
    @JvmField val subtitleLarge: TextStyle = real.headlineLargeEmphasized
    @JvmField val subtitleMedium: TextStyle = real.headlineMediumEmphasized
    @JvmField val subtitleSmall: TextStyle = real.headlineSmallEmphasized
    @JvmField val overlineLarge: TextStyle = real.titleLargeEmphasized
    @JvmField val overlineMedium: TextStyle = real.titleMediumEmphasized
    @JvmField val overlineSmall: TextStyle = real.titleSmallEmphasized
    @JvmField val buttonLarge: TextStyle = real.bodyLargeEmphasized
    @JvmField val buttonMedium: TextStyle = real.bodyMediumEmphasized
    @JvmField val buttonSmall: TextStyle = real.bodySmallEmphasized
    @JvmField val codeLarge: TextStyle = real.labelLargeEmphasized
    @JvmField val codeMedium: TextStyle = real.labelMediumEmphasized
    @JvmField val codeSmall: TextStyle = real.labelSmallEmphasized

    /** The settings page's section heading. */
    @JvmField val sectionStyle: TextStyle = real.titleMedium
}

object ThemeChecks {
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("unreachable")
}

/**
 * The node steps the poster card repeats for each box, row and column it builds by hand:
 * [nodeConstructor] starts the node, a setup sets its policy and locals and hands back the key
 * hash, [finish] sets the hash, runs the init hook and sets the modifier.
 */
object NodeSetup {
    @JvmStatic fun nodeConstructor(@Suppress("UNUSED_PARAMETER") companion: Any?, composer: androidx.compose.runtime.Composer): id0 {
        composer.startReusableNode()
        return UiNodes.constructor
    }

    @JvmStatic fun setupBox(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, @Suppress("UNUSED_PARAMETER") same: Any?, locals: Any?, hash: Int): Int =
        setup(composer, policy, locals, hash)

    @JvmStatic fun setupRow(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, @Suppress("UNUSED_PARAMETER") same: Any?, locals: Any?, hash: Int): Int =
        setup(composer, policy, locals, hash)

    @JvmStatic fun setupColumn(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, @Suppress("UNUSED_PARAMETER") same: Any?, locals: Any?, hash: Int): Int =
        setup(composer, policy, locals, hash)

    private fun setup(composer: androidx.compose.runtime.Composer, policy: MeasurePolicy, locals: Any?, hash: Int): Int {
        NodeSteps.set(composer, UiNodes.setMeasurePolicy, policy)
        NodeSteps.set(composer, UiNodes.setLocals, locals)
        return hash
    }

    @JvmStatic
    fun finish(
        composer: androidx.compose.runtime.Composer, hash: Int?, @Suppress("UNUSED_PARAMETER") same: Any?,
        @Suppress("UNUSED_PARAMETER") same2: Any?, modifier: androidx.compose.ui.Modifier,
    ) {
        NodeSteps.set(composer, UiNodes.setKeyHash, hash)
        NodeSteps.init(composer, UiNodes.attach)
        NodeSteps.set(composer, UiNodes.setModifier, modifier)
    }
}

/** Layout policies the poster helpers remember: a spacer's (no children) and one stacking its children. */
class PlaceholderValues private constructor(real: androidx.compose.ui.layout.MeasurePolicy) : MeasurePolicy(real) {
    companion object {
        @JvmField val EMPTY_POLICY = PlaceholderValues { _, constraints ->
            layout(if (constraints.hasFixedWidth) constraints.maxWidth else 0, if (constraints.hasFixedHeight) constraints.maxHeight else 0) {}
        }
        @JvmField val CONTENT_POLICY = PlaceholderValues { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
                placeables.forEach { it.place(0, 0) }
            }
        }
    }
}

/** A composable lambda of (composer, changed), as the Java bodies invoke one. */
interface ComposableLambda : (Any?, Any?) -> Any?

/** Restarts PosterCardHelper.ComposeLayoutNode with its arguments ([index] 11 is the only one built). */
class ScopeRestarter(
    private val modifier: androidx.compose.ui.Modifier, private val content: ComposableLambda, private val changed: Int,
    @Suppress("unused") private val index: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        PosterCardHelper.ComposeLayoutNode(modifier as Modifier, content, composer as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        return Unit
    }
}

/** Restarts PosterCardHelper.MovieCard with its arguments. */
class RestartArgs(
    private val posterUrl: String?, private val title: String, private val accentColor: Long, private val modifier: Modifier,
    private val fillWidth: Boolean, private val extra: String?, private val progress: Int, private val is4k: Boolean,
    private val is3d: Boolean, private val isCinema: Boolean, private val locked: Boolean, private val count: Int?,
    private val type: String?, private val favorite: Boolean, private val rating: Double, private val ratingLabel: String?,
    private val onClick: ActionCallback, private val itemIndex: Int, private val columnCount: Int,
    private val onKey: ComposableBlock?, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        PosterCardHelper.MovieCard(
            posterUrl, title, accentColor, modifier, fillWidth, extra, progress, is4k, is3d, isCinema, locked, count,
            type, favorite, rating, ratingLabel, onClick, itemIndex, columnCount, onKey, ComposerHandle.of(composer),
            androidx.compose.runtime.updateChangedFlags(changed or 1), androidx.compose.runtime.updateChangedFlags(changed1), defaults,
        )
    }
}

/** Text sizes in sp, packed as TextUnit. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = ComposeHelpers.sp(value)
}

/** A text shadow: colour, offset (packed x and y) and blur radius; Compose's Shadow. */
class Shadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    val real get() = androidx.compose.ui.graphics.Shadow(Color(color.toULong()), Offset(offset), blurRadius)

    companion object {
        @JvmField val NONE = Shadow(Color.Black.value.toLong(), 0L, 0f)
    }
}

/** The interaction source a card remembers (Compose's MutableInteractionSource). */
interface FlowState : MutableInteractionSource

private class FlowStateOf(real: MutableInteractionSource) : FlowState, MutableInteractionSource by real

object SnapshotStateHolder {
    @JvmStatic fun newInteractionSource(): FlowState = FlowStateOf(MutableInteractionSource())
}

/** The input mode under the names the poster card reads it by: [getMode] is 1 in touch mode, 2 with keys. */
interface WindowSizeClassSource : InputModeManager
interface WindowSizeClassHolder : WindowSizeClassSource {
    fun getMode(): Int = if (inputMode == InputMode.Touch) 1 else 2
}

private class WindowSizeClassOf(real: InputModeManager) : WindowSizeClassHolder, InputModeManager by real

object WindowSizeClassKey {
    @JvmField val LOCAL = FacedLocal(LocalInputModeManager) { WindowSizeClassOf(it) }
}

/** The context and its resources, from the composition. */
object ContextKeys {
    @JvmField val RESOURCES_KEY: CompositionLocal<Resources> = LocalResources
    @JvmStatic fun contextKey(): CompositionLocal<Context> = LocalContext
}

/** Box's scope (BoxScopeInstance). */
object BoxScopeImpl : BoxScope, androidx.compose.foundation.layout.BoxScope by androidx.compose.foundation.layout.BoxScopeInstance

/** Arrangement.spacedBy's alignment lambdas ([SpacingAlignment]), and the runtime's failure. */
class HelperFunctions(index: Int) : (Int, LayoutDirection) -> Int by SpacingAlignment(index) {
    companion object {
        @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    }
}

/**
 * The card's key handler (Compose's onKeyEvent): [onKey] sees each event first; else the centre
 * or Enter key released clicks the card. [itemIndex] and [columnCount] are kept with it, so a
 * moved card gets a new handler.
 */
class KeyHandler(
    private val onKey: ComposableBlock?, @Suppress("unused") private val itemIndex: Int,
    @Suppress("unused") private val columnCount: Int, private val onClick: ActionCallback,
) : ComposableBlock {
    override fun invoke(event: Any?): Any? {
        if (onKey?.invoke(event) == true) return true
        val key = (event as KeyEvent).nativeKeyEvent
        if (key.keyCode != android.view.KeyEvent.KEYCODE_DPAD_CENTER && key.keyCode != android.view.KeyEvent.KEYCODE_ENTER) return false
        if (key.action == android.view.KeyEvent.ACTION_UP) onClick()
        return true
    }
}

object LayoutUtils {
    @JvmField val ROW_START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val COLUMN_CENTER: Arrangement.Vertical = Arrangement.Center

    @JvmStatic fun onKey(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()

    @JvmStatic fun <T> listOf(items: Array<T>): List<T> = items.asList()
}

object MiscUtils {
    /** The "no segment" marker of the runtime's segment lists. */
    @JvmField val NO_SEGMENT = Any()

    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: Shape) = modifier.unwrap().clip(shape).wrap()
}

/** The lock drawn over a locked poster: a padlock in a dark circle. */
object LockBadge {
    @JvmStatic fun show(modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runOn(composer) {
            Box(
                (modifier?.unwrap() ?: androidx.compose.ui.Modifier).size(34.dp).background(Color.Black.copy(alpha = 0.7f), CircleShape),
                contentAlignment = androidx.compose.ui.Alignment.Center,
            ) {
                Text("\uD83D\uDD12", color = Color.White, fontSize = 16.sp)
            }
        }
}

/** Coil's ImageRequest.Builder, with the fields the poster card sets. */
class ImageRequestBuilder(private val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var bitmapConfig: Bitmap.Config? = null
    @JvmField var sizeResolver: FixedSizeResolver? = null
    @JvmField var lifecycleOverride: Any? = null
    @JvmField var sizeResolverOverride: Any? = null
    @JvmField var scaleOverride: Any? = null
    @JvmField var precision: Precision? = null
    @JvmField var transitionFactory: CrossfadeFactory? = null

    fun build(): ImageRequest {
        val builder = coil3.request.ImageRequest.Builder(context).data(data)
        bitmapConfig?.let { builder.bitmapConfig(it) }
        sizeResolver?.let { builder.size(it.size.real) }
        precision?.let { builder.precision(it.real) }
        transitionFactory?.let { builder.crossfade(it.durationMillis) }
        return ImageRequest(builder.build())
    }
}

class ImageRequest(@JvmField val real: coil3.request.ImageRequest)

/** A size in pixels (coil's Dimension.Pixels). */
class PixelDimension(@JvmField val px: Int)

class ImageSize(width: PixelDimension, height: PixelDimension) {
    val real = coil3.size.Size(width.px, height.px)
}

class FixedSizeResolver(@JvmField val size: ImageSize)

enum class Precision(@JvmField val real: coil3.size.Precision) {
    EXACT(coil3.size.Precision.EXACT), INEXACT(coil3.size.Precision.INEXACT);
}

class CrossfadeFactory(@JvmField val durationMillis: Int)

object ContentScales {
    @JvmField val CROP: ContentScale = ContentScale.Crop
}

/** A colour filter from a 4x5 colour matrix. */
class ColorFilter(matrix: FloatArray) {
    val real = androidx.compose.ui.graphics.ColorFilter.colorMatrix(ColorMatrix(matrix))
}

object ColorMatrixUtils {
    @JvmStatic fun newMatrix(): FloatArray = ColorMatrix().values
    @JvmStatic fun setSaturation(matrix: FloatArray, saturation: Float) = ColorMatrix(matrix).setToSaturation(saturation)
}

object ImageLoaderView {
    /** coil's AsyncImage; [default] bits leave alignment (4), alpha (16 with 0 given) and the rest at their defaults. */
    @JvmStatic
    fun render(
        request: ImageRequest, contentDescription: String?, modifier: androidx.compose.ui.Modifier, contentScale: ContentScale,
        @Suppress("UNUSED_PARAMETER") alpha: Float, colorFilter: ColorFilter?, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int,
    ) = runOn(composer) {
        AsyncImage(request.real, contentDescription, modifier.unwrap(), contentScale = contentScale, colorFilter = colorFilter?.real)
    }
}

/**
 * TextStyle(color, fontSize, fontWeight, letterSpacing, shadow, textAlign, lineHeight) with the
 * constructor's default mask: a set bit (0 colour, 1 size, 2 weight, 7 spacing, 13 shadow, 15
 * alignment, 17 line height) leaves that argument at its default.
 */
object TextStyleSpec {
    @JvmField val DEFAULT = TextStyle.Default

    @JvmStatic
    fun of(color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, shadow: Shadow?, textAlign: Int, lineHeight: Long, mask: Int): TextStyle {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return TextStyle(
            color = if (given(0)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(1)) TextUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight else null,
            letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
            shadow = if (given(13)) shadow?.real else null,
            textAlign = if (given(15)) TextAlign(textAlign) else TextAlign.Unspecified,
            lineHeight = if (given(17)) TextUnit(lineHeight) else TextUnit.Unspecified,
        )
    }
}

/** The block run at once by PosterCardHelper.startUndispatchedOrReturn: (receiver, continuation). */
interface TwoArgBlock : (Any?, Any?) -> Any?

/** A failed completion state: kotlinx's CompletedExceptionally. */
class ResultFailure(cause: Throwable, handled: Boolean) : CompletedExceptionally(cause, handled)

/** coroutineScope's coroutine (kotlinx's ScopeCoroutine), with the JobSupport steps the Java helper calls. */
open class ScopedCoroutine(context: CoroutineContext, uCont: Continuation<Any?>) : ScopeCoroutine<Any?>(context, uCont) {
    @JvmName("makeCompleting") fun completing(state: Any?): Boolean = (this as kotlinx.coroutines.JobSupport).makeCompleting(state)

    /** The state after completing; a failure comes back as [ResultFailure]. */
    @JvmName("makeCompletingOnce") fun completingOnce(state: Any?): Any? = (this as kotlinx.coroutines.JobSupport).makeCompletingOnce(state).let {
        if (it is CompletedExceptionally && it !is ResultFailure) ResultFailure(it.cause, it.handled) else it
    }

    fun afterUndispatchedCompletion() = afterCompletionUndispatched()
}

object SuspendState {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
