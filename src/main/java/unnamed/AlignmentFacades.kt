/*
 * Wraps Compose's vertical, horizontal and box alignments in open classes that hand every
 * alignment call to the wrapped value, so a wrapper lays out exactly as the real alignment does.
 * The subclasses add only names. Equality and hashing go by the wrapped value. The unwrap
 * extensions turn a wrapper back into the real alignment before it is passed to Compose. The
 * Alignment object holds fixed instances, several under more than one name, plus a vertical
 * gradient builder.
 */
package unnamed

/**
 * Alignments under the names the Java bodies declare them with: each wraps the real one, and the
 * layout helpers hand the real one on.
 */
open class VerticalAlignment(@JvmField val real: androidx.compose.ui.Alignment.Vertical) :
    androidx.compose.ui.Alignment.Vertical by real {
    /**
     * Equality compares only the wrapped alignments, so wrappers of different subclasses around
     * the same value are equal; for example, a VerticalAlign and a dt both wrapping Alignment.Top
     * are equal. hashCode below matches this rule.
     */
    override fun equals(other: Any?) = other is VerticalAlignment && other.real == real
    override fun hashCode() = real.hashCode()
}

class VerticalAlign(real: androidx.compose.ui.Alignment.Vertical) : VerticalAlignment(real)
class dt(real: androidx.compose.ui.Alignment.Vertical) : VerticalAlignment(real)

open class HorizontalAlignment(@JvmField val real: androidx.compose.ui.Alignment.Horizontal) :
    androidx.compose.ui.Alignment.Horizontal by real {
    override fun equals(other: Any?) = other is HorizontalAlignment && other.real == real
    override fun hashCode() = real.hashCode()
}

class HorizontalAlign(real: androidx.compose.ui.Alignment.Horizontal) : HorizontalAlignment(real)
class ct(real: androidx.compose.ui.Alignment.Horizontal) : HorizontalAlignment(real)

open class BoxAlignment(@JvmField val real: androidx.compose.ui.Alignment) : androidx.compose.ui.Alignment by real {
    override fun equals(other: Any?) = other is BoxAlignment && other.real == real
    override fun hashCode() = real.hashCode()
}

open class BoxAlign(real: androidx.compose.ui.Alignment) : BoxAlignment(real)
open class ContentAlignment(real: androidx.compose.ui.Alignment) : BoxAlign(real)
class AlignmentV(real: androidx.compose.ui.Alignment) : ContentAlignment(real)
class et(real: androidx.compose.ui.Alignment) : ContentAlignment(real)

/**
 * Removes a single layer: a wrapper gives back its real alignment, and any other alignment,
 * including Compose's own, is returned unchanged.
 */
internal fun androidx.compose.ui.Alignment.unwrap() = (this as? BoxAlignment)?.real ?: this
internal fun androidx.compose.ui.Alignment.Vertical.unwrap() = (this as? VerticalAlignment)?.real ?: this
internal fun androidx.compose.ui.Alignment.Horizontal.unwrap() = (this as? HorizontalAlignment)?.real ?: this

/**
 * Inside this package the simple name Alignment means the object below, so this alias is how that
 * object reaches Compose's companion constants.
 */
private val A = androidx.compose.ui.Alignment

/** The layout alignments of Compose's Alignment companion, under the names the Java bodies read. */
object Alignment {
    /** Brush.verticalGradient(colors (boxed or packed), startY, endY); [default] bits 1 and 2 leave them at 0 and infinity. */
    @JvmStatic fun verticalGradient(colors: List<*>, startY: Float, endY: Float, default: Int) =
        androidx.compose.ui.graphics.Brush.verticalGradient(
            colors.map { (it as? q70)?.real ?: it as? androidx.compose.ui.graphics.Color ?: androidx.compose.ui.graphics.Color((it as Number).toLong().toULong()) },
            if (default and 2 == 0) startY else 0f, if (default and 4 == 0) endY else Float.POSITIVE_INFINITY,
        )

    /**
     * TOP and ROW_TOP are the same instance as top, so they are identical as well as equal; the
     * same holds for each alias group below.
     */
    @JvmField val top = VerticalAlign(A.Top)
    @JvmField val TOP = top
    @JvmField val ROW_TOP = top
    @JvmField val centerVertically = VerticalAlign(A.CenterVertically)
    @JvmField val CENTER_VERTICALLY = centerVertically
    @JvmField val ROW_CENTER = centerVertically
    @JvmField val bottom = VerticalAlign(A.Bottom)

    @JvmField val start = HorizontalAlign(A.Start)
    @JvmField val START = start
    @JvmField val COLUMN_START = start
    @JvmField val centerHorizontally = HorizontalAlign(A.CenterHorizontally)
    @JvmField val CENTER_HORIZONTALLY = centerHorizontally
    @JvmField val END = HorizontalAlign(A.End)

    /**
     * The box alignments are built as AlignmentV, which makes them BoxAlignment, so unwrap hands
     * Compose the real value.
     */
    @JvmField val topStart = AlignmentV(A.TopStart)
    @JvmField val TOP_START = topStart
    @JvmField val BOX_TOP_START = topStart
    @JvmField val TOP_END = AlignmentV(A.TopEnd)
    @JvmField val center = AlignmentV(A.Center)
    @JvmField val CENTER = center
    @JvmField val BOX_CENTER = center
    @JvmField val CENTER_START = AlignmentV(A.CenterStart)
    @JvmField val centerEnd = AlignmentV(A.CenterEnd)
    @JvmField val BOTTOM_CENTER = AlignmentV(A.BottomCenter)

    /** The speed test dialog's alignments. */
    @JvmField val rowAlignment = TextStyleA(A.CenterVertically)
    /**
     * This is the same object as rowAlignment, and buttonBoxAlignment reuses center, so changing
     * how either source is built changes its alias as well.
     */
    @JvmField val legendAlignment = rowAlignment
    @JvmField val columnAlignment = ContentColor(A.CenterHorizontally)
    @JvmField val buttonBoxAlignment = center
    @JvmField val contentAlignment = AlignmentV(A.TopCenter)
    /**
     * Shares contentAlignment's TopCenter instance.
     */
    @JvmField val listAlignment = contentAlignment
}
