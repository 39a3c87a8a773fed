// rowMeasurePolicy and columnMeasurePolicy are published internals of foundation-layout.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A layout's measure policy under the names the Java bodies declare it with; the helpers below
 * return [lk2], the bottom of the chain, so every declaration holds.
 */
open class MeasurePolicy(@JvmField val real: androidx.compose.ui.layout.MeasurePolicy) :
    androidx.compose.ui.layout.MeasurePolicy by real, LayoutPolicy

/**
 * Each class in this chain only passes real up to MeasurePolicy, so every level measures exactly
 * as the wrapped policy does; the chain runs RowPolicy, RowMeasurePolicy, ColumnPolicy,
 * ColumnMeasurePolicy, BoxPolicy, BoxMeasurePolicy, BoxLayoutResult, TextLayout, l14, k80,
 * ColumnLayout and finally lk2, so an lk2 is an instance of every one of them.
 */
open class RowPolicy(real: androidx.compose.ui.layout.MeasurePolicy) : MeasurePolicy(real)
open class RowMeasurePolicy(real: androidx.compose.ui.layout.MeasurePolicy) : RowPolicy(real)
open class ColumnPolicy(real: androidx.compose.ui.layout.MeasurePolicy) : RowMeasurePolicy(real)
open class ColumnMeasurePolicy(real: androidx.compose.ui.layout.MeasurePolicy) : ColumnPolicy(real)
open class BoxPolicy(real: androidx.compose.ui.layout.MeasurePolicy) : ColumnMeasurePolicy(real)
open class BoxMeasurePolicy(real: androidx.compose.ui.layout.MeasurePolicy) : BoxPolicy(real)
open class BoxLayoutResult(real: androidx.compose.ui.layout.MeasurePolicy) : BoxMeasurePolicy(real)
open class TextLayout(real: androidx.compose.ui.layout.MeasurePolicy) : BoxLayoutResult(real)
/**
 * The only class here that the builder functions construct; it is final, so nothing can extend the
 * chain below it.
 */
class lk2(real: androidx.compose.ui.layout.MeasurePolicy) : ColumnLayout(real)

/**
 * Not composable, so callers can use it outside a composition; the alignment passes through unwrap
 * first, and each call wraps the result in a new lk2.
 */
internal fun boxPolicyOf(alignment: Alignment, propagateMinConstraints: Boolean) =
    lk2(maybeCachedBoxMeasurePolicy(alignment.unwrap(), propagateMinConstraints))

/**
 * Must be composable because foundation's rowMeasurePolicy is; the arrangement is passed as given
 * while the vertical alignment is unwrapped.
 */
@Composable
internal fun rowPolicyOf(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) =
    lk2(rowMeasurePolicy(arrangement, alignment.unwrap()))

/**
 * Column counterpart of rowPolicyOf: composable for the same reason, with the horizontal alignment
 * unwrapped.
 */
@Composable
internal fun columnPolicyOf(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) =
    lk2(columnMeasurePolicy(arrangement, alignment.unwrap()))

/**
 * The four policy methods are the same boxPolicyOf call under different names, and each returns a
 * fresh lk2.
 */
object BoxHelper {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    /**
     * Despite its name this remembers nothing: it builds the policy on every call, like the three
     * above.
     */
    @JvmStatic fun rememberBoxLayout(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)

    /** An empty box: [Box] with only a modifier. */
    @JvmStatic @Composable fun box(modifier: Modifier) = Box(modifier)
    /**
     * Inside this object, box and emptyBox resolve Box to this member rather than the import,
     * because members win, and this member names foundation's Box in full to reach it.
     */
    @JvmStatic @Composable fun Box(modifier: Modifier) = androidx.compose.foundation.layout.Box(modifier)
    @JvmStatic @Composable fun emptyBox(modifier: Modifier) = Box(modifier)
}

/**
 * Pairs the box policy with two box builders; the five-argument box runs Java content blocks
 * inside a real Box.
 */
object Boxes {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    /**
     * Boxes has no member named Box, so this call reaches the imported foundation Box.
     */
    @JvmStatic @Composable fun box(modifier: Modifier) = Box(modifier)

    /** Box(modifier, contentAlignment (null: top start)) around a Java content block of (scope, composer, changed). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun box(modifier: Modifier, alignment: Alignment?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        runOn(composer) {
            // A null alignment falls back to TopStart, which is the default contentAlignment of
            // foundation's Box.
            Box(modifier.unwrap(), alignment?.unwrap() ?: Alignment.TopStart) {
                // The content runs inside Box's composable lambda, so it gets the composer current
                // there, not the one passed into box.
                val composer = androidx.compose.runtime.currentComposer
                // A ComposableContent renders itself; any other value is cast to a three-argument
                // function and called with the BoxScope, the composer and 0, throwing
                // ClassCastException if it is neither.
                if (content is ComposableContent) content.render(this, composer, 0)
                else (content as (Any?, Any?, Any?) -> Any?)(this, composer, 0)
            }
        }
}

/**
 * Both names make the same boxPolicyOf call.
 */
object BoxLayouts {
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
}

object BoxLayout {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = boxPolicyOf(alignment, propagateMinConstraints)
    /**
     * box and emptyBox here both reach the imported foundation Box, as this object has no member
     * named Box.
     */
    @JvmStatic @Composable fun box(modifier: Modifier) = Box(modifier)
    @JvmStatic @Composable fun emptyBox(modifier: Modifier) = Box(modifier)
}

/**
 * All three names build the same row policy through rowPolicyOf.
 */
object RowLayout {
    @JvmStatic @Composable fun policy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
}

/**
 * Four composable names for rowPolicyOf, plus a composer-taking measurePolicy whose JVM name,
 * measurePolicyOn, keeps it apart from the composable one; that variant ignores changed.
 */
object RowLayouts {
    @JvmStatic @Composable fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    /**
     * Like rememberBoxLayout, it remembers nothing and builds a new policy on every call.
     */
    @JvmStatic @Composable fun rememberRowLayout(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    /** measurePolicy as the Kotlin bodies call it, the composer passed (the JVM form is the composable's). */
    @JvmStatic @JvmName("measurePolicyOn")
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: androidx.compose.runtime.Composer, changed: Int) =
        valueOn(composer) { rowPolicyOf(arrangement, alignment) }
}

object RowPolicies {
    @JvmStatic @Composable fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
}

/**
 * Despite its name it builds only row and column policies, never a box policy.
 */
object BoxKt {
    @JvmStatic @Composable fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical) = rowPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
}

/**
 * Both names make the same columnPolicyOf call.
 */
object ColumnPolicies {
    @JvmStatic @Composable fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
}

/**
 * Three names for one column policy, each returning a fresh lk2.
 */
object ColumnLayouts {
    @JvmStatic @Composable fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun policy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    @JvmStatic @Composable fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
}

/** A column's policy, as the Java bodies also declare it; its companion builds one. */
/** Row and column policies under their obfuscated names. */
open class l14(real: androidx.compose.ui.layout.MeasurePolicy) : TextLayout(real)
/**
 * l14 and k80 add nothing beyond passing real up the chain.
 */
open class k80(real: androidx.compose.ui.layout.MeasurePolicy) : l14(real)

/**
 * The companion's two methods build lk2, a subclass of ColumnLayout itself, so their results are
 * ColumnLayouts too.
 */
open class ColumnLayout(real: androidx.compose.ui.layout.MeasurePolicy) : k80(real) {
    companion object {
        @JvmStatic @Composable fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
        @JvmStatic @Composable fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal) = columnPolicyOf(arrangement, alignment)
    }
}
