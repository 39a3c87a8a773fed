/*
 * Collects inset rectangles per single-bit flag and forwards them to subclass setters. The
 * constructor fills two ten-slot caches of platform bounding rectangles, one per flag from 1 to
 * 512. setRectForFlags stores an Insets4 into every slot selected by a flag mask. applyRects later
 * passes the combined first two slots to setLeftRect and any stored 16, 32 or 64 slots to their
 * own setters. The Text2.indexOf mapping ties flags to slots in all three places.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class InsetsBuilder {
    /**
     * Ten slots, one for each doubling flag 1, 2, 4 … 512 visited by cacheRects.
     */
    public final Rect[][] primaryRects = new Rect[10][];
    public final Rect[][] secondaryRects = new Rect[10][];
    /**
     * Stays null until the first setRectForFlags call, and applyRects does nothing while it is
     * null.
     */
    public Insets4[] tiles;
    public final Insets insets;

    public InsetsBuilder() {
        this(new Insets((Insets) null));
    }

    public InsetsBuilder(Insets insets) {
        this.insets = insets;
        cacheRects(insets);
    }

    public abstract Insets getInsets();

    public abstract void setFrameRect(Insets4 rect);

    public abstract void setLeftRect(Insets4 rect);

    public void setTopRect(Insets4 rect) {
    }

    public void setRightRect(Insets4 rect) {
    }

    public void setBottomRect(Insets4 rect) {
    }

    /**
     * Only setLeftRect is always called once tiles exist; the top, right and bottom setters are
     * skipped for empty slots, and setFrameRect is not called here.
     */
    public final void applyRects() {
        Insets4[] rectArr = this.tiles;
        if (rectArr != null) {
            Insets4 rect = rectArr[0];
            Insets4 rect2 = rectArr[1];
            Insets insets = this.insets;
            // Empty first or second slots fall back to the Insets values for flags 1 and 2, so
            // setLeftRect always gets the larger of two non-null rectangles.
            Insets4 secondRect = rect2 == null ? insets.impl.insetsOf(2) : rect2;
            setLeftRect(Insets4.max(rect == null ? insets.impl.insetsOf(1) : rect, secondRect));
            Insets4 rect3 = this.tiles[Text2.indexOf(16)];
            if (rect3 != null) {
                setTopRect(rect3);
            }
            Insets4 rect4 = this.tiles[Text2.indexOf(32)];
            if (rect4 != null) {
                setRightRect(rect4);
            }
            Insets4 rect5 = this.tiles[Text2.indexOf(64)];
            if (rect5 != null) {
                setBottomRect(rect5);
            }
        }
    }

    /**
     * Runs from the constructor before any subclass fields are initialized.
     */
    public void cacheRects(Insets insets) {
        for (int i = 1; i <= 512; i <<= 1) {
            List list = insets.impl.boundingRects(i);
            int index = Text2.indexOf(i);
            Rect[] rectArr = (Rect[]) list.toArray(new Rect[list.size()]);
            this.primaryRects[index] = rectArr;
            // Flag 8 has no ignoring-visibility query, so secondaryRects keeps a null entry in its
            // slot.
            if (i != 8) {
                List list2 = insets.impl.boundingRectsIgnoringVisibility(i);
                Rect[] rectArr2 = (Rect[]) list2.toArray(new Rect[list2.size()]);
                this.secondaryRects[index] = rectArr2;
            }
        }
    }

    /**
     * Every set bit from 1 to 512 receives the same rect, e.g. mask 3 writes the slots for flags 1
     * and 2; higher bits are ignored and a null rect clears those slots.
     */
    public void setRectForFlags(int i, Insets4 rect) {
        if (this.tiles == null) {
            this.tiles = new Insets4[10];
        }
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.tiles[Text2.indexOf(i2)] = rect;
            }
        }
    }
}
