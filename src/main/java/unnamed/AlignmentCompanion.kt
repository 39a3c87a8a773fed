package unnamed

import com.google.gson.internal.GsonTypes
import java.lang.reflect.Type

object AlignmentCompanion {
    /** A row's default arrangement, Arrangement.Start. */
    @JvmField val horizontalStart: androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val startArrangement = horizontalStart

    /** The row items' key handler (onPreviewKeyEvent; R as t9.R). */
    @JvmStatic fun attachBlock(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = keyHandler(modifier, handler)
    /**
     * The same key handler as attachBlock, taking a gf1 handler instead.
     */
    @JvmStatic fun R(modifier: androidx.compose.ui.Modifier, handler: gf1) = keyHandler(modifier, handler)

    /**
     * One shared empty array, so callers needn't allocate their own.
     */
    @JvmField
    val EMPTY_TYPE_ARRAY = arrayOf<Type>()

    /** Gson's type helpers. */
    @JvmStatic
    fun canonicalize(type: Type): Type = GsonTypes.canonicalize(type)

    /**
     * Throws IllegalArgumentException for a primitive class; every other Type passes.
     */
    @JvmStatic
    fun checkNotPrimitive(type: Type) = require(type !is Class<*> || !type.isPrimitive)

    @JvmStatic
    fun typesEqual(a: Type, b: Type): Boolean = GsonTypes.equals(a, b)

    @JvmStatic
    fun typeToString(type: Type): String = GsonTypes.typeToString(type)

    /** Arrangement.Top of a column. */
    @JvmField
    val TOP: VerticalArrangement = VerticalArrangementHandle(androidx.compose.foundation.layout.Arrangement.Top)

    /**
     * The same instance as TOP.
     */
    @JvmField
    val top = TOP

    /** Arrangement.Start of a row. */
    @JvmField val START: HorizontalArrangement = HorizontalArrangementHandle(androidx.compose.foundation.layout.Arrangement.Start)

    /** Modifier.onKeyEvent: [handler] gets the key event and returns whether it took it. */
    @JvmStatic fun onKeyEvent(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = LayoutUtils.onKey(modifier, handler)

    /** Modifier.onPreviewKeyEvent with the body's handler (KeyEvent to Boolean). */
    @JvmStatic
    fun then(modifier: androidx.compose.ui.Modifier, handler: ComposableBlock) = LayoutHelpers.attachHandler(modifier, handler)

    /** A column's Arrangement.Top and a row's Arrangement.Start, as DiagnoseContent reads them. */
    @JvmField val shape: ShapeA = ShapeA(androidx.compose.foundation.layout.Arrangement.Top)
    /**
     * The same instance as horizontalStart and startArrangement.
     */
    @JvmField val start: androidx.compose.foundation.layout.Arrangement.Horizontal = horizontalStart

    /** The speed test dialog's arrangements: its column from the top, the legend and its two buttons spread, one button centred. */
    @JvmField val columnArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val legendArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
    /**
     * Both the legend and the two-button row use SpaceEvenly; changing one doesn't change the
     * other.
     */
    @JvmField val spreadArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
    @JvmField val centerArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = androidx.compose.foundation.layout.Arrangement.Center

    /** kotlin.collections' index overflow of an indexed loop. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
