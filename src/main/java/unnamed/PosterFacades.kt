// The emphasized styles are internal in material3 1.4 (expressive API); ResultFailure and ScopedCoroutine extend kotlinx internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "DEPRECATION_ERROR")

package unnamed

import androidx.compose.animation.core.animateFloat
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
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
import android.view.Window
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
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
open class ProvidableKey(factory: () -> Any?) {
    /**
     * The local is static, so providing a new value recomposes the whole subtree below it, not
     * only its readers. The factory runs only when no provider is in scope.
     */
    @JvmField val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf(factory)
}

/** The theme's default values by id: 10 is the typography. */
class ThemeFactory(private val id: Int) : () -> Any? {
    /**
     * Only id 10 exists. Any other id throws IllegalStateException the first time the local is
     * read without a provider.
     */
    override fun invoke(): Any? = when (id) {
        10 -> ThemeTypography(Typography())
        else -> error("no theme default $id")
    }
}

/** The 30 material3 type-scale tokens, in the order ThemeLocal.selectColor maps them. */
enum class TypographyStyle {
    /**
     * ThemeLocal.selectColor maps these entries by position. Inserting or reordering an entry
     * shifts every style after it.
     */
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
class ThemeTypography(real: Typography) : TypeTable(real) {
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
    /**
     * From here on the emphasized styles follow, under the renamed fields: display becomes
     * caption, headline subtitle, title overline, body button and label code.
     */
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
    /**
     * This always throws; it marks a branch that must never be taken.
     */
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("unreachable")
}

/**
 * The node steps the poster card repeats for each box, row and column it builds by hand:
 * [nodeConstructor] starts the node, a setup sets its policy and locals and hands back the key
 * hash, [finish] sets the hash, runs the init hook and sets the modifier.
 */
object NodeSetup {
    @JvmStatic fun nodeConstructor(@Suppress("UNUSED_PARAMETER") companion: Any?, composer: androidx.compose.runtime.Composer): NodeConstructor {
        // startReusableNode must come before the setup and finish calls, because every later
        // NodeSteps call applies to the node started here.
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
        // The measure policy is set first, then the locals; finish adds the key hash, the init
        // hook and the modifier, in that order.
        NodeSteps.set(composer, UiNodes.setMeasurePolicy, policy)
        NodeSteps.set(composer, UiNodes.setLocals, locals)
        // The hash comes back unchanged so the caller can pass it on to finish.
        return hash
    }

    @JvmStatic
    fun finish(
        composer: androidx.compose.runtime.Composer, hash: Int?, @Suppress("UNUSED_PARAMETER") same: Any?,
        @Suppress("UNUSED_PARAMETER") same2: Any?, modifier: androidx.compose.ui.Modifier,
    ) {
        // The key hash must be set before the init hook runs, and the modifier is set last.
        NodeSteps.set(composer, UiNodes.setKeyHash, hash)
        NodeSteps.init(composer, UiNodes.attach)
        NodeSteps.set(composer, UiNodes.setModifier, modifier)
    }
}

/** Layout policies the poster helpers remember: a spacer's (no children) and one stacking its children. */
class PlaceholderValues private constructor(real: androidx.compose.ui.layout.MeasurePolicy) : MeasurePolicy(real) {
    companion object {
        /**
         * A spacer takes the fixed size when the constraints fix one, and 0 in that axis
         * otherwise. For example, a width of exactly 100 gives 100, while a loose 0..300 gives 0.
         */
        @JvmField val EMPTY_POLICY = PlaceholderValues { _, constraints ->
            layout(if (constraints.hasFixedWidth) constraints.maxWidth else 0, if (constraints.hasFixedHeight) constraints.maxHeight else 0) {}
        }
        @JvmField val CONTENT_POLICY = PlaceholderValues { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            // The box is as wide as its widest child and as tall as its tallest one. With no
            // children it takes the minimum constraints.
            layout(placeables.maxOfOrNull { it.width } ?: constraints.minWidth, placeables.maxOfOrNull { it.height } ?: constraints.minHeight) {
                placeables.forEach { it.place(0, 0) }
            }
        }
    }
}

/** A composable lambda of (composer, changed), as the Java bodies invoke one. */
interface ComposableLambda : (Any?, Any?) -> Any?

/** Text sizes in sp, packed as TextUnit. */
object TextUnits {
    @JvmStatic fun sp(value: Int): Long = ComposeHelpers.sp(value)
}

/** A text shadow: colour, offset (packed x and y) and blur radius; Compose's Shadow. */
class Shadow(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    /**
     * color and offset are packed Longs: the bits of a Color, and the x and y packed by Offset.
     */
    val real get() = androidx.compose.ui.graphics.Shadow(Color(color.toULong()), Offset(offset), blurRadius)

    companion object {
        // The NONE shadow is black, with no offset and no blur.
        @JvmField val NONE = Shadow(Color.Black.value.toLong(), 0L, 0f)
    }
}

/** The interaction source a card remembers (Compose's MutableInteractionSource). */
interface FlowState : MutableInteractionSource

/**
 * Every MutableInteractionSource call is forwarded to the real source.
 */
private class FlowStateOf(real: MutableInteractionSource) : FlowState, MutableInteractionSource by real

object SnapshotStateHolder {
    /**
     * Each call makes a new source. A card must remember it, or its pressed and focused state is
     * lost on recomposition.
     */
    @JvmStatic fun newInteractionSource(): FlowState = FlowStateOf(MutableInteractionSource())
}

/** The input mode under the names the poster card reads it by: [getMode] is 1 in touch mode, 2 with keys. */
interface WindowSizeClassSource : InputModeManager
interface WindowSizeClassHolder : WindowSizeClassSource {
    /**
     * Any mode other than Touch, such as Keyboard, reads as 2.
     */
    fun getMode(): Int = if (inputMode == InputMode.Touch) 1 else 2
}

private class WindowSizeClassOf(real: InputModeManager) : WindowSizeClassHolder, InputModeManager by real

object WindowSizeClassKey {
    /**
     * Each value read from LocalInputModeManager is wrapped in a new WindowSizeClassOf.
     */
    @JvmField val LOCAL = FacedLocal(LocalInputModeManager) { WindowSizeClassOf(it) }
}

/** The context and its resources, from the composition. */
object ContextKeys {
    @JvmField val RESOURCES_KEY: CompositionLocal<Resources> = LocalResources
    @JvmStatic fun contextKey(): CompositionLocal<Context> = LocalContext
}

/** Box's scope (BoxScopeInstance). */
object BoxScopeImpl : BoxScope, androidx.compose.foundation.layout.BoxScope by androidx.compose.foundation.layout.BoxScopeInstance {
    /**
     * Alignment goes through alignInBox, which unwraps the modifier and the alignment and wraps
     * the result again.
     */
    override fun androidx.compose.ui.Modifier.align(alignment: androidx.compose.ui.Alignment): is2 = alignInBox(this, alignment)
}

private fun alignInBox(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment) =
    with(androidx.compose.foundation.layout.BoxScopeInstance) { modifier.unwrap().align(alignment.unwrap()) }.wrap()

/** Arrangement.spacedBy's alignment lambdas ([SpacingAlignment]), and the runtime's failure. */
class HelperFunctions(index: Int) : (Int, LayoutDirection) -> Int by SpacingAlignment(index) {
    companion object {
        /**
         * This always throws IllegalStateException with the given message.
         */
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
) : ComposableBlock, EventHandler {
    /**
     * The player's skip-intro button's key handler (PlayerSettingsContent 3): OK skips the current
     * segment of the player's view model ([SkipSegmentTarget]), then moves focus to [skip].
     */
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, viewModel: PlayerViewModel2, skip: ActionCallback2) :
        this(null, 0, 0, object : ActionCallback {
            // The segment is skipped only when the view model is a SkipSegmentTarget with a
            // non-null viewModel. Focus moves to skip in every case.
            override fun invoke(): Any? {
                (viewModel as? SkipSegmentTarget)?.viewModel?.skipCurrentSegment()
                // The result of requestFocus becomes the callback's return value.
                return skip.requestFocus()
            }
        })

    override fun invoke(event: Any?): Any? {
        // When onKey returns true the event stops here. False or null falls through to the click
        // handling.
        if (onKey?.invoke(event) == true) return true
        val key = (event as KeyEvent).nativeKeyEvent
        // Other keys return false, so the D-pad arrows still move focus.
        if (key.keyCode != android.view.KeyEvent.KEYCODE_DPAD_CENTER && key.keyCode != android.view.KeyEvent.KEYCODE_ENTER) return false
        // The click fires on key up only. The down is consumed as well, so a single press clicks
        // exactly once.
        if (key.action == android.view.KeyEvent.ACTION_UP) onClick()
        return true
    }
}

object LayoutUtils {
    @JvmField val ROW_START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val COLUMN_CENTER: Arrangement.Vertical = Arrangement.Center

    /**
     * The handler must return a Boolean. Null or any other type makes the cast throw.
     */
    @JvmStatic fun onKey(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) =
        modifier.unwrap().onKeyEvent { handler(it) as Boolean }.wrap()

    /**
     * asList gives a view backed by the array, so later writes to the array show in the list.
     */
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

    /**
     * A field left null leaves Coil's default in place for that setting.
     */
    fun build(): ImageRequest {
        val builder = coil3.request.ImageRequest.Builder(context).data(data)
        bitmapConfig?.let { builder.bitmapConfig(it) }
        // The size is given in pixels from the resolver's ImageSize.
        sizeResolver?.let { builder.size(it.size.real) }
        precision?.let { builder.precision(it.real) }
        // The crossfade duration is given in milliseconds.
        transitionFactory?.let { builder.crossfade(it.durationMillis) }
        return ImageRequest(builder.build())
    }
}

class ImageRequest(@JvmField val real: coil3.request.ImageRequest) {
    /** Its precision, as Coil 2's size check reads it. */
    @JvmField val cachePolicy: PrecisionMode = PrecisionMode.valueOf(real.precision.name)
    /** What it set itself: [DefinedOptions.value] its size resolver, null when defaulted. */
    @JvmField val parameters = DefinedOptions(real.defined)
    /** Its size resolver. */
    @JvmField val source: coil3.size.SizeResolver = real.sizeResolver
}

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
    /**
     * The matrix is 4x5 in row-major order, 20 floats in all.
     */
    val real = androidx.compose.ui.graphics.ColorFilter.colorMatrix(ColorMatrix(matrix))
}

object ColorMatrixUtils {
    /**
     * Returns a fresh identity matrix of 20 values.
     */
    @JvmStatic fun newMatrix(): FloatArray = ColorMatrix().values
    /**
     * ColorMatrix wraps the given array itself, so this rewrites matrix in place. A saturation of
     * 0 gives greyscale and 1 leaves the colours as they are.
     */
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
        // A null colorFilter draws the image unfiltered; contentScale decides how the poster fills
        // the modifier's bounds.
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
        // A set bit means that argument takes its default. For example, mask = (1 shl 13) or (1
        // shl 17) leaves the shadow and line height at their defaults and uses all the others.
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

    @JvmStatic
    fun of(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, shadow: Shadow?, textAlign: Int, lineHeight: Long, mask: Int) =
        of(color, fontSize, (fontWeight as TextWeight?)?.real, letterSpacing, shadow, textAlign, lineHeight, mask)
}

/** The block run at once by PosterCardHelper.startUndispatchedOrReturn: (receiver, continuation). */
interface TwoArgBlock : (Any?, Any?) -> Any?

/** A failed completion state: kotlinx's CompletedExceptionally. */
class ResultFailure(cause: Throwable, handled: Boolean) : CompletedExceptionally(cause, handled)

/** coroutineScope's coroutine (kotlinx's ScopeCoroutine), with the JobSupport steps the Java helper calls. */
open class ScopedCoroutine(context: CoroutineContext, uCont: Continuation<Any?>) : ScopeCoroutine<Any?>(context, uCont) {
    /**
     * Calls JobSupport.makeCompleting directly and returns whether the state was taken.
     */
    @JvmName("makeCompleting") fun completing(state: Any?): Boolean = (this as kotlinx.coroutines.JobSupport).makeCompleting(state)

    /** The state after completing; a failure comes back as [ResultFailure]. */
    @JvmName("makeCompletingOnce") fun completingOnce(state: Any?): Any? = (this as kotlinx.coroutines.JobSupport).makeCompletingOnce(state).let {
        // A CompletedExceptionally from kotlinx is rewrapped as ResultFailure, keeping its cause
        // and handled flag, so callers can test for the one type.
        if (it is CompletedExceptionally && it !is ResultFailure) ResultFailure(it.cause, it.handled) else it
    }

    /**
     * Forwards to ScopeCoroutine's afterCompletionUndispatched.
     */
    fun afterUndispatchedCompletion() = afterCompletionUndispatched()
}

object SuspendState {
    /**
     * This is the same object Kotlin uses, so identity checks against it hold.
     */
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Foundation's padding(all) element. */
class PaddingElement(value: Float) : is2(androidx.compose.ui.Modifier.padding(value.dp))

/** A rectangle in pixels (Compose's geometry Rect) with its edges as fields. */
class Rect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    companion object {
        @JvmField val ZERO = Rect(0f, 0f, 0f, 0f)
    }
}

/** A failed result (kotlin.Result's failure) holding its exception. */
class FailureWrapper(@JvmField val exception: Throwable)

/** The density the cursor helpers round dp values with. */
interface DensityScope : Density {
    /**
     * Rounds using this density; for example, 1.5 dp at density 2 gives 3 px.
     */
    fun roundToPx(dp: Float): Int = dp.dp.roundToPx()
}

/** A text with its offset mapping (Compose's TransformedText). */
class MappedText(@JvmField val real: TransformedText) {
    @JvmField val offsetMapping = OffsetMap(real.offsetMapping)
}

class OffsetMap(@JvmField val real: OffsetMapping) {
    /**
     * mapOffset goes from the original text to the transformed one; offsetToIndex goes back.
     */
    fun mapOffset(offset: Int): Int = real.originalToTransformed(offset)
    fun offsetToIndex(offset: Int): Int = real.transformedToOriginal(offset)
}

/** A text layout, for its cursor rectangles. */
class AnchorHolder(@JvmField val real: TextLayoutResult) {
    /**
     * The offset must lie between 0 and the text length, or TextLayoutResult throws.
     */
    fun cursorRect(offset: Int): Rect = real.getCursorRect(offset).let { Rect(it.left, it.top, it.right, it.bottom) }
}

/** A semantics node with its configuration (unmerged), read by key. */
class SemanticsNode(@JvmField val real: androidx.compose.ui.semantics.SemanticsNode) {
    /**
     * The unmerged configuration holds only this node's own properties, without its merged
     * descendants.
     */
    @JvmField val config = SemanticsConfig(real.unmergedConfig)
}

class SemanticsConfig(@JvmField val real: SemanticsConfiguration) {
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(key: SemanticsKey): Any? = real.getOrElseNullable(key.real as SemanticsPropertyKey<Any?>) { null }?.let { SemanticsAction(it as AccessibilityAction<*>) }
}

class SemanticsKey(@JvmField val real: SemanticsPropertyKey<*>)

/** An accessibility action; [action] hands a list to the real one and adds each text layout it gets as [AnchorHolder]. */
class SemanticsAction(@JvmField val real: AccessibilityAction<*>) {
    @JvmField val action: ComposableBlock? = real.action?.let { fill ->
        object : ComposableBlock {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(list: Any?): Any? {
                val layouts = ArrayList<TextLayoutResult>()
                // The real action fills a fresh list, and its Boolean is the result. The layouts
                // are then appended to list, keeping whatever entries list already held.
                val done = (fill as (MutableList<TextLayoutResult>) -> Boolean)(layouts)
                layouts.mapTo(list as MutableList<Any?>) { AnchorHolder(it) }
                return done
            }
        }
    }
}

object SemanticsActions {
    /**
     * GetTextLayoutResult is the action that fills a list with the node's text layouts.
     */
    @JvmField val GET_TEXT_LAYOUT = SemanticsKey(androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult)
}

/** A node of the runtime's id-set tree, found by its id. */
interface SnapshotIdSetNodeCreator {
    fun getId(): Int
}

/** A node of the runtime's segment lists. */
open class SegmentNode

/** A read observer handed to a snapshot. */
interface ReadObserverHolder : ComposableBlock

/**
 * The snapshot the helpers read and switch: the current one per thread in [SnapshotKt.CURRENT];
 * a nested or transparent snapshot keeps its thread and the observers it reports reads and writes to.
 */
abstract class Snapshot {
    /** Makes this the thread's current snapshot; the one it replaces comes back. */
    fun makeCurrent(): Snapshot? = SnapshotKt.CURRENT.get().also { SnapshotKt.CURRENT.set(this) }

    open fun dispose() {}

    /**
     * The nested snapshot records the calling thread when it is created.
     */
    fun takeNested(readObserver: ComposableBlock?): Snapshot = NestedSnapshot(this, readObserver)

    companion object {
        // A null previous clears the thread's current snapshot. Pair this with makeCurrent so
        // every switch is undone on the same thread.
        @JvmStatic fun restoreCurrent(previous: Snapshot?) = SnapshotKt.CURRENT.set(previous)
    }
}

open class GlobalSnapshot : Snapshot()

class NestedSnapshot(@JvmField val parent: Snapshot, @JvmField var readObserver: ComposableBlock?) : Snapshot() {
    /**
     * This is the id of the thread that created the snapshot, which may differ from the parent's
     * thread.
     */
    @JvmField val threadId: Long = Thread.currentThread().id
}

class TransparentSnapshot(
    @JvmField val parent: GlobalSnapshot?, @JvmField var readObserver: ComposableBlock?, @JvmField var writeObserver: ComposableBlock?,
    @JvmField val mergeParentObservers: Boolean, @JvmField val ownsParent: Boolean,
) : Snapshot() {
    @JvmField val threadId: Long = Thread.currentThread().id
}

object SnapshotKt {
    @JvmField val CURRENT = ThreadLocal<Snapshot?>()

    @JvmStatic fun createTransparent(parent: Snapshot?, readObserver: ComposableBlock?, ownsParent: Boolean): Snapshot =
        TransparentSnapshot(parent as? GlobalSnapshot, readObserver, null, false, ownsParent)

    /** Both observers, [observer] first; either alone when the other is missing or [merge] is off. */
    @JvmStatic fun mergeObservers(observer: ComposableBlock?, parent: ComposableBlock?, merge: Boolean): ComposableBlock? =
        if (observer == null || parent == null || !merge) observer ?: parent
        else object : ComposableBlock {
            /**
             * The observer runs first, then the parent's; both see the same value.
             */
            override fun invoke(value: Any?): Any? { observer(value); parent(value); return Unit }
        }
}

/** rememberSaveableStateHolder's factory ([index] 0): a new holder. */
class ControllerHolder(@Suppress("unused") private val index: Int) : ActionCallback {
    /**
     * Each call starts a holder with a new, empty map.
     */
    override fun invoke(): Any? = RememberedController(mutableMapOf())
}

/** The registry of the enclosing saveable state (Compose's SaveableStateRegistry), or null. */
open class ControllerOwner(@JvmField val real: SaveableStateRegistry?)

object ControllerKey {
    @JvmField val LOCAL = FacedLocal(LocalSaveableStateRegistry) { ControllerOwner(it) }
}

/** A saveable state holder: the saved states by key, kept across recreation by [SAVER], and its parent registry. */
class RememberedController(@JvmField val savedStates: MutableMap<Any, Map<String, List<Any?>>>) {
    /**
     * The owner stays null until it is set.
     */
    @JvmField var owner: ControllerOwner? = null

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val SAVER: Saver<RememberedController, Any> = Saver(
            save = { it.savedStates.toMap() },
            restore = { RememberedController((it as Map<Any, Map<String, List<Any?>>>).toMutableMap()) },
        )
    }
}

object SaveableState {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun rememberSaveable(
        inputs: Array<Any?>, saver: Saver<*, *>, init: ActionCallback, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ): Any = valueOn(composer) { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init()!! } }
}

/** The host view's map of layout nodes to the Android views they hold. */
interface ComposeHostView {
    fun getLayoutNodeToHolder(): Map<*, Holder>
}

/** The holder of an Android view inside the composition. */
open class Holder(@JvmField val view: android.view.View)

/** Whether the window's decor fits the system windows (WindowCompat), per API level. */
object WindowInsetsHelper {
    /**
     * WindowCompat chooses the right mechanism for the running API level itself.
     */
    @JvmStatic fun apply(window: Window, enabled: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, enabled)
}

object WindowInsetsHelper30 {
    /**
     * This is the same call as WindowInsetsHelper; WindowCompat handles the API level.
     */
    @JvmStatic fun apply(window: Window, enabled: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, enabled)
}

object WindowInsetsHelper35 {
    /**
     * This is the same call as WindowInsetsHelper; WindowCompat handles the API level.
     */
    @JvmStatic fun apply(window: Window, enabled: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, enabled)
}

/** A view model's class (ViewModelProvider.get's KClass). */
class TypeKey(@JvmField val real: KClass<out ViewModel>)

/** A view model of the app's screens. */
abstract class ViewModelBase2 : ViewModel()

interface StoreOwner : ViewModelStoreOwner {
    fun getStore(): ViewModelStore = viewModelStore
}

interface ProviderFactory : ViewModelProvider.Factory

private class ProviderFactoryOf(real: ViewModelProvider.Factory) : ProviderFactory, ViewModelProvider.Factory by real

interface Providable : HasDefaultViewModelProviderFactory {
    /**
     * Each call wraps the default factory in a new object.
     */
    fun getDefaultFactory(): ProviderFactory = ProviderFactoryOf(defaultViewModelProviderFactory)
}

class ExtrasBundle(@JvmField val real: CreationExtras)

/** ViewModelProvider over a store, a factory and creation extras. */
class ViewModelImpl(@JvmField val real: ViewModelProvider) {
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: ExtrasBundle) :
        this(ViewModelProvider.create(store, factory, extras.real))

    /**
     * Throws ClassCastException if the stored view model is not a ViewModelBase2.
     */
    fun get(type: TypeKey): ViewModelBase2 = real[type.real] as ViewModelBase2
}

object ProviderDefaults {
    /** The owner's own provider (its default factory and extras); [default] marks the factory and extras left out. */
    @JvmStatic fun create(owner: ViewModelStoreOwner, @Suppress("UNUSED_PARAMETER") factory: Any?, @Suppress("UNUSED_PARAMETER") default: Int) =
        ViewModelImpl(ViewModelProvider.create(owner))
}

/**
 * Compose's Color under its obfuscated name, boxed: [a] is its packed value. The companion holds
 * the named colours as packed values (b Black ... n Unspecified, o the stability flag), [a] boxes
 * a packed colour (as `new q70[]` lists hold it), [c] copies with an alpha and [d] compares two.
 */
class q70(@JvmField val a: Long) {
    val real get() = Color(a.toULong())

    companion object {
        @JvmField val b = Color.Black.value.toLong()
        @JvmField val c = Color.DarkGray.value.toLong()
        @JvmField val d = Color.Gray.value.toLong()
        @JvmField val e = Color.LightGray.value.toLong()
        @JvmField val f = Color.White.value.toLong()
        @JvmField val g = Color.Red.value.toLong()
        @JvmField val h = Color.Green.value.toLong()
        @JvmField val i = Color.Blue.value.toLong()
        @JvmField val j = Color.Yellow.value.toLong()
        @JvmField val k = Color.Cyan.value.toLong()
        @JvmField val l = Color.Magenta.value.toLong()
        @JvmField val m = Color.Transparent.value.toLong()
        @JvmField val n = Color.Unspecified.value.toLong()
        @JvmField val o = 0

        @JvmStatic fun a(color: Long) = q70(color)
        // Returns the packed value with only the alpha replaced; for example, alpha 0.5f gives
        // half-transparent.
        @JvmStatic fun c(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
        // Compares the packed bits, so equal colours in different colour spaces count as unequal.
        @JvmStatic fun d(first: Long, second: Long) = first == second
    }
}

/**
 * The runtime's Updater and composer helpers under their obfuscated name: [M] sets a node
 * property, [I] runs a node step, [Q] is updateChangedFlags.
 */
object uu3 {
    @JvmStatic fun M(composer: androidx.compose.runtime.Composer, setter: NodeSetter, value: Any?) = NodeSteps.set(composer, setter, value)
    @JvmStatic fun I(composer: androidx.compose.runtime.Composer, action: NodeAction) = NodeSteps.init(composer, action)
    /**
     * Keeps the changed bits in the form a restarted call expects.
     */
    @JvmStatic fun Q(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
    /** mutableIntStateOf(value). */
    @JvmStatic fun H(value: Int) = rw2(androidx.compose.runtime.mutableIntStateOf(value))
    /** The next regex match from [from] (Kotlin's Matcher.findNext), or null. */
    @JvmStatic fun f(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): zj0? =
        if (matcher.find(from)) zj0(matcher, input) else null
}

/** A callback of one argument (Kotlin's Function1) under its obfuscated name. */
interface gf1 : (Any?) -> Any?

/** The modifier chain's start (Modifier.Companion) under its obfuscated name. */
class fs2 private constructor() : EmptyModifier() {
    companion object {
        /**
         * This is the one shared instance of the chain's start.
         */
        @JvmField val m = fs2()
    }
}

/** ComposeUiNode's companion under its obfuscated name. */
object bc0 {
    @JvmField val c = ComposeUiNodeCompanion
}

/** A rounded-corner shape (RoundedCornerShape) under its obfuscated name. */
class d14(@JvmField val real: Shape) : Shape by real {
    /**
     * Equality goes by the wrapped shape, so two wrappers of equal shapes compare equal and
     * Compose can skip on an unchanged shape.
     */
    override fun equals(other: Any?) = other is d14 && other.real == real
    override fun hashCode() = real.hashCode()
}

/**
 * The rounded shapes: [a] and [e] the circle, [b] all corners by dp, [d] (topStart, topEnd) with
 * [default] bits 2 and 3 leaving the bottom corners square.
 */
object e14 {
    @JvmField val a = d14(CircleShape)
    @JvmStatic fun b(radius: Float) = d14(RoundedCornerShape(radius.dp))
    /**
     * default is ignored: the bottom corners are always 0 dp.
     */
    @JvmStatic fun d(topStart: Float, topEnd: Float, @Suppress("UNUSED_PARAMETER") default: Int) =
        d14(RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp))
    /**
     * Returns the same instance as a.
     */
    @JvmStatic fun e() = a
}

/**
 * Alignment's companion under its obfuscated name: o TopStart ... w BottomEnd (boxes), x Top, y
 * CenterVertically, z Bottom, A Start, B CenterHorizontally, C End; [n] is Brush.verticalGradient.
 */
object tx {
    @JvmField val o = et(androidx.compose.ui.Alignment.TopStart)
    @JvmField val p = et(androidx.compose.ui.Alignment.TopCenter)
    @JvmField val q = et(androidx.compose.ui.Alignment.TopEnd)
    @JvmField val r = et(androidx.compose.ui.Alignment.CenterStart)
    @JvmField val s = et(androidx.compose.ui.Alignment.Center)
    @JvmField val t = et(androidx.compose.ui.Alignment.CenterEnd)
    @JvmField val u = et(androidx.compose.ui.Alignment.BottomStart)
    @JvmField val v = et(androidx.compose.ui.Alignment.BottomCenter)
    @JvmField val w = et(androidx.compose.ui.Alignment.BottomEnd)
    @JvmField val x = dt(androidx.compose.ui.Alignment.Top)
    @JvmField val y = dt(androidx.compose.ui.Alignment.CenterVertically)
    @JvmField val z = dt(androidx.compose.ui.Alignment.Bottom)
    @JvmField val A = ct(androidx.compose.ui.Alignment.Start)
    @JvmField val B = ct(androidx.compose.ui.Alignment.CenterHorizontally)
    @JvmField val C = ct(androidx.compose.ui.Alignment.End)

    @JvmStatic fun n(colors: List<*>, startY: Float, endY: Float, default: Int) = Alignment.verticalGradient(colors, startY, endY, default)
}

/** Row's measure policy (arrangement, vertical alignment) under its obfuscated name. */
object k14 {
    /**
     * This is composable, so the policy is built inside the composition.
     */
    @JvmStatic @Composable fun a(arrangement: Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical): l14 =
        rowPolicyOf(arrangement, alignment)
}

/** Column's measure policy (arrangement, horizontal alignment) under its obfuscated name. */
object i80 {
    @JvmStatic @Composable fun a(arrangement: Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal): k80 =
        columnPolicyOf(arrangement, alignment)
}

/** A vector image (Compose's ImageVector) under its obfuscated name. */
open class iu1(real: ImageVector) : PlayerSurface(real)

/** A solid-colour brush (SolidColor) for a packed colour. */
open class vg4(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}

/** Path fill types: [a] is the default, NonZero. */
object v95 {
    @JvmField val a = 0
}

/**
 * ImageVector.Builder(name, default width and height in dp, viewport width and height, tint,
 * blend mode, auto-mirror); [default] bits 5 and 6 leave tint and blend mode at their default.
 */
open class hu1(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, default: Int,
) {
    /**
     * Bit 32 (bit 5) leaves the tint Unspecified and bit 64 (bit 6) leaves the blend mode SrcIn;
     * for example, default = 96 leaves both at their defaults.
     */
    @JvmField val real = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (default and 32 == 0) Color(tintColor.toULong()) else Color.Unspecified,
        if (default and 64 == 0) BlendMode(tintBlendMode) else BlendMode.SrcIn, autoMirror,
    )

    /**
     * ImageVector.Builder is single use: calling b twice, or adding paths after it, throws
     * IllegalStateException.
     */
    fun b() = iu1(real.build())

    companion object {
        /** addPath(pathData, fill) with the other path attributes at their default. */
        @JvmStatic fun a(builder: hu1, nodes: List<PathNode>, fill: vg4) = builder.real.addPath(nodes, fill = fill.real)
    }
}

/**
 * PathBuilder under its obfuscated name, [a] its nodes: l moveTo, j lineTo, k lineTo relative,
 * h/i horizontal line (absolute/relative), p/q vertical line, f/g curveTo, m/n reflective curveTo,
 * e close.
 */
open class pk1(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val real = PathBuilder()
    @JvmField val a: List<PathNode> = real.nodes
    @JvmField val nodes: List<PathNode> = real.nodes

    fun l(x: Float, y: Float) { real.moveTo(x, y) }
    fun j(x: Float, y: Float) { real.lineTo(x, y) }
    fun k(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun h(x: Float) { real.horizontalLineTo(x) }
    fun i(dx: Float) { real.horizontalLineToRelative(dx) }
    fun p(y: Float) { real.verticalLineTo(y) }
    fun q(dy: Float) { real.verticalLineToRelative(dy) }
    fun f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun m(x1: Float, y1: Float, x2: Float, y2: Float) { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun e() { real.close() }

    // The same under PathBuilder's own names.
    fun moveTo(x: Float, y: Float) = l(x, y)
    fun lineTo(x: Float, y: Float) = j(x, y)
    fun lineToRelative(dx: Float, dy: Float) = k(dx, dy)
    fun horizontalLineTo(x: Float) = h(x)
    fun horizontalLineToRelative(dx: Float) = i(dx)
    fun verticalLineTo(y: Float) = p(y)
    fun verticalLineToRelative(dy: Float) = q(dy)
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = g(dx1, dy1, dx2, dy2, dx3, dy3)
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = n(dx1, dy1, dx2, dy2)
    fun close() = e()
}

/** Compose helpers under an obfuscated name: [K] materializes a modifier for the current composition. */
object m90 {
    @JvmStatic fun K(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) = materialized(composer, modifier)
    /** FontWeight.Bold. */
    @JvmStatic fun C() = androidx.compose.ui.text.font.FontWeight.Bold
    /** rememberInfiniteTransition(label). */
    @JvmStatic fun P(label: String, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        valueOn(composer) { androidx.compose.animation.core.rememberInfiniteTransition(label) }
    /** InfiniteTransition.animateFloat(initial, target, spec, label). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(transition: androidx.compose.animation.core.InfiniteTransition, initial: Float, target: Float,
                     spec: androidx.compose.animation.core.InfiniteRepeatableSpec<*>, label: String, composer: androidx.compose.runtime.Composer,
                     @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int) =
        rw1(valueOn(composer) {
            transition.animateFloat(initial, target, spec as androidx.compose.animation.core.InfiniteRepeatableSpec<Float>, label)
        })
}

/** Modifier drawing helpers under an obfuscated name: [K] background(color, shape), [L] background(color), [O] border(width dp, color, shape). */
object yj2 {
    /** Modifier.background(brush). */
    @JvmStatic fun J(modifier: androidx.compose.ui.Modifier, brush: androidx.compose.ui.graphics.Brush) =
        modifier.unwrap().background(brush).wrap()
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    @JvmStatic fun C(visible: Boolean, modifier: androidx.compose.ui.Modifier?, enter: y01?, exit: r21?, label: String?, content: Any,
                     composer: androidx.compose.runtime.Composer, changed: Int, @Suppress("UNUSED_PARAMETER") default: Int) =
        AnimatedVisibilities.show(visible, modifier, enter?.real, exit?.real, label, content, composer, changed)

    /** Float.roundToLong. */
    @JvmStatic fun t0(value: Float): Long = Math.round(value.toDouble())
    /**
     * K takes the modifier first while L takes the colour first, so check the argument order at
     * each call.
     */
    @JvmStatic fun K(modifier: androidx.compose.ui.Modifier, color: Long, shape: Shape) =
        modifier.unwrap().background(Color(color.toULong()), shape).wrap()
    @JvmStatic fun L(color: Long, modifier: androidx.compose.ui.Modifier) = modifier.unwrap().background(Color(color.toULong())).wrap()
    /**
     * The border width is in dp.
     */
    @JvmStatic fun O(modifier: androidx.compose.ui.Modifier, width: Float, color: Long, shape: Shape) =
        modifier.unwrap().border(width.dp, Color(color.toULong()), shape).wrap()
    /** AnimatedVisibility (visible, modifier, enter, exit, label, content). */
    @JvmStatic fun D(visible: Boolean, modifier: androidx.compose.ui.Modifier?, enter: androidx.compose.animation.EnterTransition?,
                     exit: androidx.compose.animation.ExitTransition?, label: String?, content: Any,
                     composer: androidx.compose.runtime.Composer, changed: Int) =
        AnimatedVisibilities.show(visible, modifier, enter, exit, label, content, composer, changed)
}
