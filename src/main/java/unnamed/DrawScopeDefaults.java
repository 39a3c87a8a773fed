/*
 * Drawing interface whose abstract primitives take positions and sizes as longs, each packing two
 * floats, plus static helpers that fill in defaults before forwarding to one primitive. Each
 * helper reads a bitmask: a set bit swaps a caller argument for a default, such as a zero offset,
 * the drawing size minus the offset, alpha 1.0f or ColorFilterDefault.INSTANCE, and the remaining
 * arguments pass through. getSize and getCenter both derive from getDrawContext().size(), so the
 * size-based defaults follow whatever draw context is current when the helper runs.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DrawScopeDefaults extends DensityScope {

    static void drawLineWithDefaults(DrawScopeDefaults ds, long start, long end, long strokeWidth, int cap) {
        // Bit 2 replaces the second argument with 0L; with cap 6 both bits 2 and 4 apply, so the
        // third argument becomes getSize() minus 0, which is the full size.
        long i = (cap & 2) != 0 ? 0L : end;
        // Bit 64 turns the final int into 3; when it is clear the final int is 0, whatever cap's
        // other bits are.
        ds.drawRectWithOffset(start, i, (cap & 4) != 0 ? subtractPacked(ds.getSize(), i) : strokeWidth, (cap & 64) != 0 ? 3 : 0);
    }

    // Subtracts two packed float pairs (high and low 32 bits) component-wise.
    static long subtractPacked(long j, long offset) {
        // The high 32 bits hold the first float and the low 32 bits the second; e.g. j packing
        // (100f, 50f) minus offset packing (10f, 5f) yields (90f, 45f).
        float before = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float after = Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (offset & 4294967295L));
        // The low half is masked after widening because a negative float's bit pattern
        // sign-extends to a long and would otherwise overwrite the high half in the OR.
        return (long) Float.floatToRawIntBits(before) << 32 | Float.floatToRawIntBits(after) & 4294967295L;
    }

    default long getSize() {
        return getDrawContext().size();
    }

    default long getCenter() {
        return UiHelpers.halveSize(getDrawContext().size());
    }

    static void drawRectWithDefaults(DrawScopeDefaults ds, long start, long end, long color, long strokeWidth, DrawStyle style, int i) {
        // Only bit 2 is read: it swaps the second long for 0L, while color, strokeWidth and style
        // always pass through.
        ds.drawRect(start, (i & 2) != 0 ? 0L : end, color, strokeWidth, style);
    }

    static void drawPainterWithDefaults(DrawScopeDefaults ds, PathData painter, BrushValue brush, float alpha, StrokeStyle colorFilter, int i) {
        ds.drawPainter(painter, brush, (i & 4) != 0 ? 1.0f : alpha, (i & 8) != 0 ? ColorFilterDefault.INSTANCE : colorFilter, (i & 32) != 0 ? 3 : 0);
    }

    static void drawRoundRectWithDefaults(NodeDrawScope scope, BrushValue brush, long topLeft, long size, long cornerRadius, DrawStyle style, int i) {
        // Size comes from scope.drawScope rather than an interface receiver; alpha is fixed at
        // 1.0f and only bits 2, 4 and 32 are read.
        long offset = (i & 2) != 0 ? 0L : topLeft;
        scope.drawRoundRect(brush, offset, (i & 4) != 0 ? subtractPacked(scope.drawScope.getSize(), offset) : size, cornerRadius, 1.0f, (i & 32) != 0 ? ColorFilterDefault.INSTANCE : style);
    }

    static void drawLineWithWidth(DrawScopeDefaults ds, long size, long color, long blendMode, float alpha, int x, int i) {
        ds.drawLine(size, color, blendMode, alpha, (i & 16) != 0 ? 0 : x);
    }

    static void drawPathWithBlend(DrawScopeDefaults ds, Path2 path, long color, long offset, float before, ColorFilterValue blendMode, int sweepAngle, int i) {
        // The second argument is always 0L; bit 16 reuses color in the fourth slot, bit 32 forces
        // 1.0f and bit 512 forces 1 for the last int.
        ds.drawPath(path, 0L, color, (i & 16) != 0 ? color : offset, (i & 32) != 0 ? 1.0f : before, blendMode, (i & 512) != 0 ? 1 : sweepAngle);
    }

    static void drawBrushWithDefaults(DrawScopeDefaults ds, BrushValue style, long offset, long size, float alpha, DrawStyle style2, int rotateMatrix) {
        long x2 = (rotateMatrix & 2) != 0 ? 0L : offset;
        // Unlike the other helpers, the last int falls back to 6, not 0, when bit 64 is clear.
        ds.drawBrushRect(style, x2, (rotateMatrix & 4) != 0 ? subtractPacked(ds.getSize(), x2) : size, (rotateMatrix & 8) != 0 ? 1.0f : alpha, (rotateMatrix & 16) != 0 ? ColorFilterDefault.INSTANCE : style2, (rotateMatrix & 64) != 0 ? 3 : 6);
    }

    static void drawCircleWithDefaults(DrawScopeDefaults ds, long center, float alpha, long radius, DrawStyle strokeColor, int i) {
        // Bit 4 substitutes getCenter() for the third argument and bit 16 substitutes
        // ColorFilterDefault.INSTANCE for the style; the first two arguments always pass through.
        ds.drawCircle(center, alpha, (i & 4) != 0 ? ds.getCenter() : radius, (i & 16) != 0 ? ColorFilterDefault.INSTANCE : strokeColor);
    }

    void drawPathWithColor(PathData path, long color, DrawStyle style);

    void drawCircle(long color, float radius, long center, DrawStyle style);

    void drawLine(long center, long radius, long filter, float before, int start);

    void drawRectWithOffset(long start, long center, long radius, int width);

    void drawPath(Path2 path, long color, long offset, long alpha, float before, ColorFilterValue blendMode, int sweepAngle);

    void drawPainter(PathData alpha, BrushValue color, float offset, DrawStyle center, int i);

    void drawBrushRect(BrushValue style, long offset, long size, float alpha, DrawStyle style2, int rotateMatrix);

    void drawRect(long left, long top, long right, long bottom, DrawStyle style);

    DrawingContext getDrawContext();

    LayoutDirection getLayoutDirection();

    void drawArc(long drawStyle, float angle, float abs, long topLeft, long size, StrokeStyle cap);
}
