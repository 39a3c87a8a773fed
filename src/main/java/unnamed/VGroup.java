/*
 * Vector-drawing group node that owns ordered child nodes, a lazily built 4x4 transform and an
 * optional clip path, and draws children inside them. Draw recomputes the matrix only when
 * dirtyMatrix is set and rebuilds the clip path only when needsPathUpdate is set. Adding a child
 * wires the child to this group's invalidation callback and folds the child's colors into
 * uniformColor and tintColor, which record whether the whole subtree uses one solid RGB color.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;

public final class VGroup extends VNode {
    public final ArrayList children = new ArrayList();
    public float[] matrix;
    public ClipPath clipPath;
    public float translationX;
    public float translationY;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public float pivotX;
    public float pivotY;
    /**
     * Starts true so the first draw builds the matrix; code that changes translation, scale,
     * rotation or pivot must set it again or draw keeps the old transform.
     */
    public boolean dirtyMatrix;
    /**
     * Starts true; code that changes pathList must set it so the clip path is rebuilt on the next
     * draw.
     */
    public boolean needsPathUpdate;
    public final InvalidateAction invalidateCallback;
    public ComposableBlock invalidator;
    /**
     * Starts true with tintColor unspecified, and becomes false once any child brings a non-solid
     * brush or a different RGB color.
     */
    public boolean uniformColor;
    public long tintColor;

    public String name = "";

    public List pathList = EmptyList.INSTANCE;

    public VGroup() {
        int fillType = VectorDefaults.defaultFillType;
        this.uniformColor = true;
        this.tintColor = Colors.unspecified;
        this.needsPathUpdate = true;
        // Handed to every child in insertChild, so children report changes through this group.
        this.invalidateCallback = new InvalidateAction(9, this);
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.dirtyMatrix = true;
    }

    @Override
    public final void draw(DrawScopeDefaults drawScope) {
        // The matrix array is created once and reset on later rebuilds instead of being
        // reallocated.
        if (this.dirtyMatrix) {
            float[] values = this.matrix;
            if (values == null) {
                values = Matrices.create();
                this.matrix = values;
            } else {
                Matrices.reset(values);
            }
            // The matrix is built as translate(translation + pivot), then rotate, then scale, then
            // translate(-pivot), so rotation and scale happen about the pivot point.
            Matrices.translate(values, this.translationX + this.pivotX, this.translationY + this.pivotY);
            float angle = this.rotation;
            // Rotation and scale are only applied to arrays of 16 or more entries. Degrees become
            // radians through the factor π/180. For 90 degrees, sin is 1 and cos is 0, so entries
            // 0 to 3 take the old entries 4 to 7, and entries 4 to 7 take the negated old entries
            // 0 to 3.
            if (values.length >= 16) {
                double degrees = (double) angle;
                double radians = degrees * 0.017453292519943295d;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m0 = values[0];
                float m4 = values[4];
                float negSin = -sin;
                float m1 = values[1];
                float m5 = values[5];
                float m2 = values[2];
                float m6 = values[6];
                float m3 = values[3];
                float m7 = values[7];
                values[0] = (cos * m0) + (sin * m4);
                values[1] = (cos * m1) + (sin * m5);
                values[2] = (cos * m2) + (sin * m6);
                values[3] = (cos * m3) + (sin * m7);
                values[4] = (m0 * negSin) + (m4 * cos);
                values[5] = (m1 * negSin) + (m5 * cos);
                values[6] = (m2 * negSin) + (m6 * cos);
                values[7] = (negSin * m3) + (cos * m7);
            }
            float sx = this.scaleX;
            float sy = this.scaleY;
            // Entries 0 to 3 scale by scaleX and entries 4 to 7 by scaleY; the third column is
            // multiplied by 1 and stays unchanged.
            if (values.length >= 16) {
                values[0] = values[0] * sx;
                values[1] = values[1] * sx;
                values[2] = values[2] * sx;
                values[3] = values[3] * sx;
                values[4] = values[4] * sy;
                values[5] = values[5] * sy;
                values[6] = values[6] * sy;
                values[7] = values[7] * sy;
                values[8] = values[8] * 1.0f;
                values[9] = values[9] * 1.0f;
                values[10] = values[10] * 1.0f;
                values[11] = values[11] * 1.0f;
            }
            Matrices.translate(values, -this.pivotX, -this.pivotY);
            this.dirtyMatrix = false;
        }
        if (this.needsPathUpdate) {
            // When pathList is empty, the path is not rebuilt and the stored clipPath is not used
            // for clipping below.
            if (!this.pathList.isEmpty()) {
                ClipPath path = this.clipPath;
                if (path == null) {
                    path = PathFactory.create();
                    this.clipPath = path;
                }
                PathNodes.toPath(this.pathList, path);
            }
            this.needsPathUpdate = false;
        }
        DrawContext drawContext = drawScope.getDrawContext();
        long savedSize = drawContext.getSize();
        // The save here is paired with the restore in the finally block, so a failing child draw
        // still leaves the canvas state and size as they were.
        drawContext.getCanvas().save();
        try {
            // The canvas comes from the target of the draw context's transform, which must be a
            // DrawContext for this cast to work.
            DrawContext canvas = (DrawContext) ((ItemFactory) drawContext.transform).target;
            float[] transform = this.matrix;
            if (transform != null) {
                canvas.getCanvas().concat(transform);
            }
            ClipPath path2 = this.clipPath;
            // Clipping needs both a non-empty path list and a built path.
            if (!this.pathList.isEmpty() && path2 != null) {
                canvas.getCanvas().clip(path2);
            }
            ArrayList arrayList = this.children;
            int size = arrayList.size();
            // Children draw in list order, so later children paint over earlier ones.
            for (int i = 0; i < size; i++) {
                ((VNode) arrayList.get(i)).draw(drawScope);
            }
        } finally {
            HandleMap.restore(drawContext, savedSize);
        }
    }

    @Override
    public final ComposableBlock getInvalidator() {
        return this.invalidator;
    }

    @Override
    public final void setInvalidator(InvalidateAction callback) {
        this.invalidator = callback;
    }

    /**
     * An index inside the list replaces the child there; any larger index appends, e.g. with two
     * children, i = 5 adds the child at index 2.
     */
    public final void insertChild(int i, VNode child) {
        ArrayList arrayList = this.children;
        if (i < arrayList.size()) {
            arrayList.set(i, child);
        } else {
            arrayList.add(child);
        }
        // The color summary only ever changes from uniform to non-uniform here; the color of a
        // replaced child stays folded into tintColor.
        updateUniformColor(child);
        child.setInvalidator(this.invalidateCallback);
        invalidate();
    }

    public final void mergeTintColor(long color) {
        // A color equal to 16 is ignored, and a held tintColor of 16 is simply replaced by the
        // incoming color.
        if (this.uniformColor && color != 16) {
            long current = this.tintColor;
            if (current == 16) {
                this.tintColor = color;
            } else {
                int fillType = VectorDefaults.defaultFillType;
                // Only red, green and blue are compared, so two colors that differ only in alpha
                // keep the group uniform.
                if (Colors.red(current) == Colors.red(color) && Colors.green(current) == Colors.green(color) && Colors.blue(current) == Colors.blue(color)) {
                    return;
                }
                this.uniformColor = false;
                this.tintColor = Colors.unspecified;
            }
        }
    }

    public final void updateUniformColor(VNode child) {
        // Nested groups merge only when both are still uniform, and child types that are neither
        // VPath nor VGroup leave the summary unchanged.
        if (!(child instanceof VPath)) {
            if (child instanceof VGroup) {
                if (!((VGroup) child).uniformColor || !this.uniformColor) {
                    this.uniformColor = false;
                    this.tintColor = Colors.unspecified;
                    return;
                }
                mergeTintColor(((VGroup) child).tintColor);
                return;
            }
            return;
        }
        // Fill and stroke are checked separately: a null brush is skipped, a solid brush merges
        // its color, and any other brush type makes the group non-uniform.
        VPath path = (VPath) child;
        Brush fill = path.fill;
        if (this.uniformColor && fill != null) {
            if (fill instanceof SolidBrush) {
                mergeTintColor(((SolidBrush) fill).color);
            } else {
                this.uniformColor = false;
                this.tintColor = Colors.unspecified;
            }
        }
        Brush stroke = path.stroke;
        if (!this.uniformColor || stroke == null) {
            return;
        }
        if (!(stroke instanceof SolidBrush)) {
            this.uniformColor = false;
            this.tintColor = Colors.unspecified;
        } else {
            mergeTintColor(((SolidBrush) stroke).color);
        }
    }

    @Override
    public final String toString() {
        // Each child line gets one leading tab and a trailing newline; a nested group's own child
        // lines are not indented further.
        StringBuilder sb = new StringBuilder("VGroup: ");
        sb.append(this.name);
        ArrayList arrayList = this.children;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            VNode child = (VNode) arrayList.get(i);
            sb.append("\t");
            sb.append(child.toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
