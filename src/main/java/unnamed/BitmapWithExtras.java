/*
 * Immutable pair of a bitmap and a map of extras, with value-based equality and hashing over both
 * fields.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapWithExtras {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapWithExtras(Bitmap bitmap, Map map) {
        this.bitmap = bitmap;
        this.extras = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapWithExtras)) {
            return false;
        }
        BitmapWithExtras bitmapWithExtras = (BitmapWithExtras) obj;
        // The bitmap is compared with its own equals, while the extras go through the
        // null-tolerant helper.
        return this.bitmap.equals(bitmapWithExtras.bitmap) && CoreUtils.safeEquals(this.extras, bitmapWithExtras.extras);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: the bitmap hash times 31, plus the extras
        // hash.
        return this.extras.hashCode() + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
    }
}
