/*
 * Gathers unrelated static helpers: overflow-aware long arithmetic, number parsing and formatting,
 * Opus header timing, newline and span scanning over text, lazily cached vector icons, and several
 * composable UI functions. Each composable folds its changed bits and per-argument checks into a
 * dirty mask. It builds its layout only when composerImpl.T accepts that mask and otherwise calls
 * W(), and in both cases it then gives scope.d a lambda holding its own arguments. A few helpers
 * chain: registerSavedState calls runWhenStarted, gcd calls checkNonNegative, divideRounded calls
 * checkRoundingExact, and hashCode hashes toString.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.util.SparseBooleanArray;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.tv.material3.TextKt;

import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Apart from hashCode and toString, every method is static, so the only per-instance data is mode
 * and the icon caches are shared class-wide.
 */
public abstract class Button {
    public static iu1 cachedIconE;
    /**
     * Filled on the first call to pictureInPictureAltIcon() and returned as is by later calls;
     * null until then.
     */
    public static iu1 pictureInPictureAltIcon;
    /**
     * The same lazy cache for refreshIcon(), which reads it before building and writes it after.
     */
    public static iu1 refreshIcon;
    public static iu1 cachedIconB;
    public static iu1 cachedIconF;
    public static PlayerSurface cachedSaveIcon;
    /**
     * Set to 21 by the only constructor; hashCode and toString switch on it.
     */
    public final int mode;

    public Button() {
        this.mode = 21;
    }

    /**
     * Packs four bytes big-endian with the first byte highest: (0x12, 0x34, 0x56, 0x78) gives
     * 0x12345678. The first byte needs no 0xff mask because shifting it left by 24 pushes its
     * sign-extended bits out of the int, while each later byte is masked so its sign bits cannot
     * overwrite the higher bytes.
     */
    public static int bytesToInt(byte b, byte b2, byte b3, byte b4) {
        return (b << 24) | ((b2 & 0xff) << 16) | ((b3 & 0xff) << 8) | (b4 & 0xff);
    }

    // Binary GCD (Stein's algorithm).
    public static long gcd(long a, long b) {
        // Both inputs must be non-negative, so checkNonNegative rejects a negative a or b with
        // IllegalArgumentException before any work; a zero input returns the other one, so gcd(0,
        // 0) is 0.
        checkNonNegative(a, "a");
        checkNonNegative(b, "b");
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        // The common power of two is split off first: each value is shifted right by its
        // trailing-zero count so the loop works only on odd numbers, and the smaller of the two
        // counts is restored at the end.
        int aTwos = Long.numberOfTrailingZeros(a);
        long oddA = a >> aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        long oddB = b >> bTwos;
        while (oddA != oddB) {
            long delta = oddA - oddB;
            // Branch-free step: delta >> 63 is all ones when delta is negative, so minDeltaOrZero
            // is delta when oddA < oddB and 0 otherwise. oddB then becomes min(oddA, oddB) and
            // absDelta becomes |delta|, whose factors of two are stripped so the new oddA is odd
            // again.
            long minDeltaOrZero = (delta >> 63) & delta;
            oddB += minDeltaOrZero;
            long absDelta = (delta - minDeltaOrZero) - minDeltaOrZero;
            oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
        }
        // Trace gcd(12, 18): aTwos 2, oddA 3; bTwos 1, oddB 9; delta -6 makes oddB 3 and absDelta
        // 6, so oddA becomes 3. The loop ends and 3 << min(2, 1) returns 6.
        return oddA << Math.min(aTwos, bTwos);
    }

    /**
     * Tests (x, y) against an axis-aligned ellipse centred at (centerX, centerY). radii carries
     * two float bit patterns: radiusX in the high 32 bits and radiusY in the low 32 bits.
     */
    public static final boolean isPointInEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = centerX - x;
        float dy = centerY - y;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 4294967295L));
        // The point is inside when (dx/rx)² + (dy/ry)² ≤ 1. With rx 2, ry 1, dx 1 and dy 0 the sum
        // is 0.25, so the result is true. A zero radius makes its term infinite or NaN, and either
        // makes the comparison false.
        return ((dy * dy) / (radiusY * radiusY)) + ((dx * dx) / (radiusX * radiusX)) <= 1.0f;
    }

    /**
     * Tests whether shape overlaps a tiny square around (x, y) rather than the exact point: the
     * square reaches 0.005 on each side, so it is 0.01 wide.
     */
    public static final boolean isPointInRect(float x, float y, qe3 shape) {
        float left = x - 0.005f;
        float top = y - 0.005f;
        float right = x + 0.005f;
        float bottom = y + 0.005f;
        cc rectPath = ec.a();
        // A NaN coordinate is passed with a message to ec.b before the rectangle is set. The RectF
        // in rectPath.b is created only when absent and is reused after that.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            ec.b("Invalid rectangle, make sure no value is NaN");
        }
        if (rectPath.b == null) {
            rectPath.b = new RectF();
        }
        RectF rectF = rectPath.b;
        rectF.getClass();
        rectF.set(left, top, right, bottom);
        Path path = rectPath.a;
        RectF rectF2 = rectPath.b;
        rectF2.getClass();
        path.addRect(rectF2, Path.Direction.CCW);
        cc intersection = ec.a();
        // intersection.e receives shape, the square's holder and 1. The hit is decided by whether
        // intersection's Path a is non-empty, and that is read before f() is called on both
        // holders.
        intersection.e(shape, rectPath, 1);
        boolean isEmpty = intersection.a.isEmpty();
        intersection.f();
        rectPath.f();
        return !isEmpty;
    }

    /**
     * Saturates instead of wrapping: 3,000,000,000 gives Integer.MAX_VALUE and -3,000,000,000
     * gives Integer.MIN_VALUE, while in-range values are cast unchanged.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * Calls registry.C() right away when lifecycle.f() is INITIALIZED or has reached STARTED or
     * later. For any other state it hands lifecycle.a a va2 built from both arguments instead of
     * calling C().
     */
    public static void runWhenStarted(kx1 registry, q82 lifecycle) {
        fb2 state = lifecycle.f();
        if (state == fb2.INITIALIZED || state.compareTo(fb2.STARTED) >= 0) {
            registry.C();
        } else {
            lifecycle.a(new va2(registry, lifecycle));
        }
    }

    /**
     * Composable row for one StatusEntry, showing entry.a as a label and entry.b as a value. The
     * label is styled by focus and the value is colored by entry.c.
     */
    public static final void itemRow(StatusEntry entry, long color, is2 modifier, jc0 composer, int changed,
            int defaults) {
        entry.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(910163721);
        // Bits 4 or 2 record whether entry compares changed. When defaults bit 4 marks modifier as
        // omitted, 0x180 is set instead of comparing it, and inside the emitting branch modifier
        // is replaced by fs2.m.
        int dirtyBase = changed | (composerImpl.f(entry) ? 4 : 2);
        int modifierDefaulted = defaults & 4;
        int dirty;
        is2 currentModifier;
        if (modifierDefaulted != 0) {
            dirty = dirtyBase | 0x180;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = dirtyBase | (composerImpl.f(modifier) ? 256 : 128);
        }
        // Mask 0x83 keeps bit 0 and the two "not changed" bits 2 and 128. If entry and modifier
        // both compare unchanged and changed adds nothing, dirty & 0x83 is 130, T gets false, and
        // the else branch calls W().
        if (composerImpl.T(dirty & 1, (dirty & 0x83) != 130)) {
            fs2 modifierCompanion = fs2.m;
            if (modifierDefaulted != 0) {
                currentModifier = modifierCompanion;
            }
            // The focus flag starts as y85.C(Boolean.FALSE) and is created only when the slot read
            // returns ComposerCompanion.EMPTY. Otherwise the stored object is read back, and the
            // GenreFilter(focused, 5) made once below receives it, so its value drives the
            // background, the label color and the label weight.
            Object focusedSlot = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = y85.C(Boolean.FALSE);
                composerImpl.m0(focusedSlot);
            }
            tx2 focused = (tx2) focusedSlot;
            // oe4.e(…, 1.0F) and oe4.g(…, 50.0F) size the row, wz1.S adds the GenreFilter, and
            // yj2.K gets q70.c(q70.f, 0.08F) when focused or q70.m otherwise, in shape
            // e14.b(8.0F).
            is2 focusable = yu.d0(oe4.g(oe4.e(currentModifier, 1.0F), 50.0F), false, null, 3);
            Object focusListener = composerImpl.Q();
            if (focusListener == empty) {
                focusListener = new GenreFilter(focused, 5);
                composerImpl.m0(focusListener);
            }
            is2 rowModifier = v15.f0(yj2.K(wz1.S(focusable, (gf1) focusListener),
                    ((Boolean) focused.getValue()).booleanValue() ? q70.c(q70.f, 0.08F) : q70.m, e14.b(8.0F)), 12.0F,
                    0.0F, 2);
            // The node setup that follows is repeated in every composable here: f0, then
            // k(constructor) or p0() depending on composerImpl.S, then the uu3 calls writing
            // measure policy, locals, key hash and materialized modifier in that order.
            l14 rowPolicy = k14.a(t9.h, tx.y, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            vf3 localMap = composerImpl.l();
            is2 materialized = m90.K(composerImpl, rowModifier);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, rowPolicy);
            uu3.M(composerImpl, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composerImpl, ac0.g, keyHash);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            String label = entry.a;
            // Label styling follows focus: q70.f with weight dd1.s when focused, and q70.c(q70.f,
            // 0.8F) with dd1.p otherwise. Size 14 and line height 20 come from y85.x.
            long labelColor = ((Boolean) focused.getValue()).booleanValue() ? q70.f : q70.c(q70.f, 0.8F);
            long labelSize = y85.x(14);
            long labelLineHeight = y85.x(20);
            androidx.compose.ui.text.font.FontWeight labelWeight = ((Boolean) focused.getValue()).booleanValue() ? dd1.s : dd1.p;
            nt4.a(label, v15.h0(m14.a(modifierCompanion, 1.0F), 0.0F, 0.0F, 8.0F, 0.0F, 11), labelColor, labelSize,
                    labelWeight, 0L, null, labelLineHeight, 2, false, 2, 0, null, null, composerImpl, 24576, 25008,
                    239528);
            // entry.c's ordinal picks the value color: ordinals 0, 1 and 2 map to fixed ml.g
            // constants and 3 maps to q70.c(q70.k, 0.8F). Any other ordinal ends at i.a() followed
            // by return.
            int ordinal = entry.c.ordinal();
            long valueColor;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            i.a();
                            return;
                        }
                        valueColor = q70.c(q70.k, 0.8F);
                    } else {
                        valueColor = ml.g(4293212469L);
                    }
                } else {
                    valueColor = ml.g(4294947584L);
                }
            } else {
                valueColor = ml.g(4283215696L);
            }
            String value = entry.b;
            androidx.compose.ui.text.font.FontWeight valueWeight = dd1.s;
            long valueSize = y85.x(14);
            long valueLineHeight = y85.x(20);
            if (!(1.3F > 0.0)) {
                ax1.a("invalid weight; must be greater than zero");
            }
            // The value text keeps weight dd1.s whatever the focus, and gets a k62 built from 1.3
            // together with bq4(6).
            nt4.a(value, new k62(1.3F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.3F, false), valueColor, valueSize,
                    valueWeight, 0L, new bq4(6), valueLineHeight, 2, false, 2, 0, null, null, composerImpl, 1597440,
                    25008, 238504);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        // Runs whether or not the body was emitted: a non-null scope gets ItemRowLambda$3 holding
        // the original arguments and currentModifier.
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ItemRowLambda$3(entry, color, currentModifier, changed, defaults);
        }
    }

    /**
     * Multiplies with saturation: a product that overflows returns Long.MAX_VALUE when the true
     * product is positive and Long.MIN_VALUE when it is negative.
     */
    public static long saturatedMultiply(long a, long b) {
        // Leading zeros of a and of ~a together count how many high bits are pure sign bits, and
        // the total over both operands bounds the product's width. Above 65 the product surely
        // fits in 64 bits, so it is returned directly.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int totalLeadingZeros = Long.numberOfLeadingZeros(b) + leadingZeros + Long.numberOfLeadingZeros(~b);
        if (totalLeadingZeros > 65) {
            return a * b;
        }
        // (a ^ b) >>> 63 is 1 when the signs differ, and Long.MAX_VALUE + 1 wraps to
        // Long.MIN_VALUE, so limit is the saturation value carrying the product's sign.
        long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
        // Below 64 the product surely overflows, and so does Long.MIN_VALUE times a negative a.
        // Otherwise the product is computed and checked by dividing back. Trace 2^40 × 2^30: the
        // counts are 23 and 33, giving 56, so Long.MAX_VALUE is returned.
        if (!(totalLeadingZeros < 64 | (b == Long.MIN_VALUE & a < 0L))) {
            long result = a * b;
            // Testing a == 0 first avoids dividing by zero. A mismatch after dividing back means
            // the product wrapped, so control falls through to limit.
            if (a == 0L || result / a == b) {
                return result;
            }
        }
        return limit;
    }

    /**
     * Builds the icon on the first call, stores it in refreshIcon, and returns that same object on
     * later calls.
     */
    public static final iu1 refreshIcon() {
        iu1 cached = refreshIcon;
        if (cached != null) {
            return cached;
        }
        // The builder is named "Filled.Refresh" with 24.0 for all four size arguments. The
        // pathBuilder calls below give the outline's coordinates in order, and hu1.a then adds
        // pathBuilder.a with solidColor before b() produces the iu1 that is cached.
        hu1 imageVectorBuilder = new hu1("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = v95.a;
        vg4 solidColor = new vg4(q70.b);
        pk1 pathBuilder = new pk1(1);
        pathBuilder.l(17.65f, 6.35f);
        pathBuilder.f(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
        pathBuilder.g(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
        pathBuilder.n(3.57f, 8.0f, 7.99f, 8.0f);
        pathBuilder.g(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
        pathBuilder.i(-2.08f);
        pathBuilder.g(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
        pathBuilder.g(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        pathBuilder.n(2.69f, -6.0f, 6.0f, -6.0f);
        pathBuilder.g(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
        pathBuilder.j(13.0f, 11.0f);
        pathBuilder.i(7.0f);
        pathBuilder.p(4.0f);
        pathBuilder.k(-2.35f, 2.35f);
        pathBuilder.e();
        hu1.a(imageVectorBuilder, pathBuilder.a, solidColor);
        iu1 built = imageVectorBuilder.b();
        refreshIcon = built;
        return built;
    }

    /**
     * Follows the same lazy pattern as refreshIcon, using its own static field and the name
     * "Filled.PictureInPictureAlt". Its outline is three groups of path calls, each ending in e().
     */
    public static final iu1 pictureInPictureAltIcon() {
        iu1 cached = pictureInPictureAltIcon;
        if (cached != null) {
            return cached;
        }
        hu1 imageVectorBuilder = new hu1("Filled.PictureInPictureAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = v95.a;
        vg4 solidColor = new vg4(q70.b);
        pk1 pathBuilder = new pk1(1);
        pathBuilder.l(19.0f, 11.0f);
        pathBuilder.i(-8.0f);
        pathBuilder.q(6.0f);
        pathBuilder.i(8.0f);
        pathBuilder.q(-6.0f);
        pathBuilder.e();
        pathBuilder.l(23.0f, 19.0f);
        pathBuilder.j(23.0f, 4.98f);
        pathBuilder.f(23.0f, 3.88f, 22.1f, 3.0f, 21.0f, 3.0f);
        pathBuilder.j(3.0f, 3.0f);
        pathBuilder.g(-1.1f, 0.0f, -2.0f, 0.88f, -2.0f, 1.98f);
        pathBuilder.j(1.0f, 19.0f);
        pathBuilder.g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.i(18.0f);
        pathBuilder.g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.e();
        pathBuilder.l(21.0f, 19.02f);
        pathBuilder.j(3.0f, 19.02f);
        pathBuilder.j(3.0f, 4.97f);
        pathBuilder.i(18.0f);
        pathBuilder.q(14.05f);
        pathBuilder.e();
        hu1.a(imageVectorBuilder, pathBuilder.a, solidColor);
        iu1 built = imageVectorBuilder.b();
        pictureInPictureAltIcon = built;
        return built;
    }

    /**
     * Scans array[start..end) linearly for value and returns the first matching index or -1. When
     * start ≥ end it returns -1 at once. Example: value 7 in {1, 7, 7} with start 0 and end 3
     * gives 1.
     */
    public static int indexOfInRange(int value, int start, int end, int[] array) {
        while (start < end) {
            if (array[start] == value) {
                return start;
            }
            start++;
        }
        return -1;
    }

    /**
     * Returns a new si3 holding each flag of commands for which available.a(flag) is true,
     * appended in commands' index order. If either argument is null, si3.b is returned instead of
     * a new set.
     */
    public static si3 filterSet(si3 commands, si3 available) {
        if (commands != null) {
            q71 flags = commands.a;
            if (available != null) {
                SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                for (int index = 0; index < flags.a.size(); index++) {
                    if (available.a(flags.b(index))) {
                        int flag = flags.b(index);
                        jd1.w(!false);
                        sparseBooleanArray.append(flag, true);
                    }
                }
                jd1.w(!false);
                return new si3(new q71(sparseBooleanArray));
            }
        }
        return si3.b;
    }

    /**
     * Passes an in2's items, start index and start position to the player. When player.q0(20) is
     * true, the whole list goes to S0 if items.b is -1, or to T with items.b and startPositionMs
     * otherwise. When it is false, only the first item is passed, to H0 or to l with the position.
     */
    public static void applyMediaItems(wi3 player, in2 items) {
        int startIndex = items.b;
        long startPositionMs = items.c;
        cv1 mediaItems = items.a;
        if (startIndex == -1) {
            if (player.q0(20)) {
                player.S0(mediaItems);
                return;
            }
            // An empty list combined with a false q0(20) leads to no player call at all.
            if (!mediaItems.isEmpty()) {
                player.H0((om2) mediaItems.get(0));
                return;
            }
        } else {
            if (player.q0(20)) {
                player.T(mediaItems, items.b, startPositionMs);
                return;
            }
            if (!mediaItems.isEmpty()) {
                player.l((om2) mediaItems.get(0), startPositionMs);
            }
        }
    }

    /**
     * Parses an optional leading '-' followed by digits into an Integer. It returns null for an
     * empty string, a lone "-", any non-digit, or a value outside int range. str must be non-null,
     * since getClass() on null throws NullPointerException.
     */
    public static Integer parseIntOrNull(String str) {
        str.getClass();
        Long parsed;
        parse: {
            if (!str.isEmpty()) {
                int start = 0;
                if (str.charAt(0) == '-') {
                    start = 1;
                }
                if (start != str.length()) {
                    int index = start + 1;
                    char first = str.charAt(start);
                    byte digit;
                    // Characters at or above 128 get -1, and only table values 0 to 9 count as
                    // digits, so non-ASCII characters are rejected.
                    if (first < '\u0080') {
                        digit = pg2.a[first];
                    } else {
                        digit = -1;
                    }
                    if (digit >= 0 && digit < 10) {
                        // Accumulated negatively so that Long.MIN_VALUE can be represented.
                        long accumulator = -digit;
                        while (true) {
                            if (index >= str.length()) {
                                // At the end of input a negative number keeps the accumulator. A
                                // positive one negates it, except Long.MIN_VALUE, which has no
                                // positive counterpart and so gives null.
                                if (start != 0) {
                                    parsed = accumulator;
                                    break parse;
                                }
                                if (accumulator == Long.MIN_VALUE) {
                                    break;
                                }
                                parsed = -accumulator;
                                break parse;
                            }
                            int next = index + 1;
                            char current = str.charAt(index);
                            byte currentDigit;
                            if (current < '\u0080') {
                                currentDigit = pg2.a[current];
                            } else {
                                currentDigit = -1;
                            }
                            // An accumulator below -922337203685477580 (Long.MIN_VALUE / 10) would
                            // overflow when multiplied by 10, so parsing stops with null before
                            // that step.
                            if (currentDigit < 0 || currentDigit >= 10 || accumulator < -922337203685477580L) {
                                break;
                            }
                            long shifted = accumulator * 10L;
                            long digitValue = currentDigit;
                            // Subtracting the digit must not go past Long.MIN_VALUE; the test
                            // shifted < MIN + digit catches that case.
                            if (shifted < Long.MIN_VALUE + digitValue) {
                                break;
                            }
                            accumulator = shifted - digitValue;
                            index = next;
                        }
                    }
                }
            }
            parsed = null;
        }
        // Trace "-12": start is 1, the accumulator becomes -1 and then -12, the sign is kept, the
        // value fits an int, and -12 is returned. "3000000000" parses as a long, but its int cast
        // differs, so the result is null.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return parsed.intValue();
        }
        return null;
    }

    /**
     * Composable section header: a column sized by oe4.e(…, 1.0F) and oe4.g(…, 56.0F) holds the
     * title in color at size 12 and weight dd1.t, then a divider whose color is derived from color
     * with 0.3.
     */
    public static final void sectionHeader(String title, long color, jc0 composer, int changed) {
        title.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-251586926);
        // title uses bits 4 or 2 and color uses 32 or 16. Trace: with changed 0 and both
        // unchanged, dirty is 2 | 16 = 18, and 18 & 0x13 equals 18, so T gets false and W() runs
        // instead of the body.
        int dirty = changed | (composerImpl.f(title) ? 4 : 2) | (composerImpl.e(color) ? 32 : 16);
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            fs2 modifierCompanion = fs2.m;
            is2 headerModifier = oe4.g(oe4.e(modifierCompanion, 1.0F), 56.0F);
            k80 columnPolicy = i80.a(t9.e, tx.A, composerImpl, 6);
            int hashCode = Long.hashCode(composerImpl.T);
            vf3 localMap = composerImpl.l();
            is2 materialized = m90.K(composerImpl, headerModifier);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, columnPolicy);
            uu3.M(composerImpl, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composerImpl, ac0.g, keyHash);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            // Locale.ROOT keeps the upper-casing independent of the device locale, so letters such
            // as 'i' map the same way everywhere.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            upperTitle.getClass();
            // dirty << 3 & 0x380 moves color's bits from 0x30 up into the 0x380 group, the group
            // for nt4.a's third argument, where color is passed. Reordering either parameter list
            // means recomputing this shift.
            nt4.a(upperTitle, null, color, y85.x(12), dd1.t, y85.x(1), null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, dirty << 3 & 0x380 | 0x6186000, 0, 261802);
            long dividerColor = q70.c(color, 0.3F);
            nr.d(v15.h0(modifierCompanion, 0.0F, 4.0F, 0.0F, 8.0F, 5), 1.0F, dividerColor, composerImpl, 54, 0);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SectionHeaderUpdate(title, color, changed);
        }
    }

    /**
     * Composable panel backed by seven holders: loading starts TRUE and six results start null.
     * Each holder is created only when its slot reads EMPTY and is reused afterwards.
     * DetailsLoader receives all seven holders and DiagnoseContent reads them, so the two share
     * state through these holders.
     */
    public static final void detailsPanel(long accentColor, ActionCallback onDismiss, jc0 composer, int changed) {
        onDismiss.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(368164328);
        // Only accentColor contributes dirty bits here, 4 or 2; onDismiss is not compared.
        int dirty = changed | (composerImpl.e(accentColor) ? 4 : 2);
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.j(v9.b);
            Object loadingSlot = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (loadingSlot == empty) {
                loadingSlot = y85.C(Boolean.TRUE);
                composerImpl.m0(loadingSlot);
            }
            tx2 loading = (tx2) loadingSlot;
            Object focusSlot = composerImpl.Q();
            fb1 focusRequester = (fb1) (focusSlot == empty ? kn3.f(composerImpl) : focusSlot);
            Object firstSlot = composerImpl.Q();
            if (firstSlot == empty) {
                firstSlot = y85.C(null);
                composerImpl.m0(firstSlot);
            }
            tx2 firstResult = (tx2) firstSlot;
            Object secondSlot = composerImpl.Q();
            if (secondSlot == empty) {
                secondSlot = y85.C(null);
                composerImpl.m0(secondSlot);
            }
            tx2 secondResult = (tx2) secondSlot;
            Object thirdSlot = composerImpl.Q();
            if (thirdSlot == empty) {
                thirdSlot = y85.C(null);
                composerImpl.m0(thirdSlot);
            }
            tx2 thirdResult = (tx2) thirdSlot;
            Object fourthSlot = composerImpl.Q();
            if (fourthSlot == empty) {
                fourthSlot = y85.C(null);
                composerImpl.m0(fourthSlot);
            }
            tx2 fourthResult = (tx2) fourthSlot;
            Object fifthSlot = composerImpl.Q();
            if (fifthSlot == empty) {
                fifthSlot = y85.C(null);
                composerImpl.m0(fifthSlot);
            }
            tx2 fifthResult = (tx2) fifthSlot;
            Object sixthSlot = composerImpl.Q();
            if (sixthSlot == empty) {
                sixthSlot = y85.C(null);
                composerImpl.m0(sixthSlot);
            }
            tx2 sixthResult = (tx2) sixthSlot;
            Boolean loadingValue = (Boolean) loading.getValue();
            loadingValue.booleanValue();
            Object focusEffect = composerImpl.Q();
            if (focusEffect == empty) {
                focusEffect = new FocusEffect(focusRequester, loading, null, 7);
                composerImpl.m0(focusEffect);
            }
            // FocusEffect(focusRequester, loading) is built once and handed to v15.h together with
            // loadingValue, so loading's current value is one of that call's inputs.
            v15.h(composerImpl, (kotlin.jvm.functions.Function2) focusEffect, loadingValue);
            // The loader is rebuilt whenever h(context) reports a change or its slot is empty, so
            // a new Context yields a fresh DetailsLoader wired to the same seven holders. It then
            // goes to v15.h with the constant a45.a.
            boolean contextChanged = composerImpl.h(context);
            Object loader = composerImpl.Q();
            if (contextChanged || loader == empty) {
                DetailsLoader detailsLoader = new DetailsLoader(context, firstResult, secondResult, thirdResult,
                        fourthResult, fifthResult, sixthResult, loading, null);
                composerImpl.m0(detailsLoader);
                loader = detailsLoader;
            }
            v15.h(composerImpl, (kotlin.jvm.functions.Function2) loader, a45.a);
            // onDismiss, a bs0(3) and the DiagnoseContent lambda, wrapped by ta0.d0 under key
            // -153988303, are passed to v15.d with flags 438.
            v15.d(onDismiss, new bs0(3), ta0.d0(-153988303, new DiagnoseContent(loading, accentColor,
                    firstResult, focusRequester, secondResult, thirdResult, fourthResult, fifthResult, sixthResult,
                    onDismiss, 1), composerImpl), composerImpl, 438, 0);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            // DetailsPanelUpdate captures accentColor, onDismiss and the raw changed value, and it
            // is registered in both branches.
            scope.d = new DetailsPanelUpdate(accentColor, onDismiss, changed, 0);
        }
    }

    /**
     * Composable list section: a column holds a lazy list (x90.j) whose content is
     * ListSectionLambda, plus a SearchRetryCoroutine effect keyed on active and list. dirty covers
     * the first group of parameters and dirtyExtra the later ones. defaults bit 0x10000 replaces
     * tenthAction with a ColorMapper(17) that is created once.
     */
    public static final void listSection(List list, long color, is2 modifier, String primaryKey, String secondaryKey,
            boolean active, gf1 firstAction, gf1 secondAction, gf1 thirdAction, gf1 fourthAction, gf1 fifthAction,
            gf1 sixthAction, gf1 seventhAction, gf1 eighthAction, gf1 ninthAction, gf1 tenthAction, int count,
            gf1 eleventhAction, jc0 composer, int changed, int changed1, int defaults) {
        list.getClass();
        firstAction.getClass();
        secondAction.getClass();
        thirdAction.getClass();
        fourthAction.getClass();
        fifthAction.getClass();
        sixthAction.getClass();
        seventhAction.getClass();
        eighthAction.getClass();
        eleventhAction.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(517687354);
        // 0xc00 fills modifier's group without comparing it. secondaryKey, secondAction through
        // eighthAction, and count are not compared when building dirty or dirtyExtra.
        int dirtyBase = changed | (composerImpl.h(list) ? 32 : 16) | (composerImpl.e(color) ? 256 : 128) | 0xc00
                | (composerImpl.f(primaryKey) ? 16384 : 8192);
        boolean activeChanged = composerImpl.g(active);
        int notChangedBit = 524288;
        int dirty = dirtyBase | (activeChanged ? 1048576 : 524288);
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(firstAction) ? 8388608 : 4194304;
        }
        int dirtyExtraBase;
        if ((changed1 & 0x30000) == 0) {
            dirtyExtraBase = changed1 | (composerImpl.h(ninthAction) ? 131072 : 65536);
        } else {
            dirtyExtraBase = changed1;
        }
        int tenthDefaulted = defaults & 0x10000;
        gf1 currentTenthAction;
        if (tenthDefaulted != 0) {
            dirtyExtraBase |= 0x180000;
            currentTenthAction = tenthAction;
        } else if ((changed1 & 0x180000) == 0) {
            currentTenthAction = tenthAction;
            dirtyExtraBase |= composerImpl.h(tenthAction) ? 1048576 : notChangedBit;
        } else {
            currentTenthAction = tenthAction;
        }
        int dirtyExtraWithDefaults = dirtyExtraBase | 0xc00000;
        int dirtyExtra = dirtyExtraWithDefaults | (composerImpl.h(eleventhAction) ? 67108864 : 33554432);
        is2 currentModifier;
        gf1 updateTenthAction;
        // The masks keep bit 0 plus each group's low "not changed" bit. dirty & 0x12492493 equal
        // to 0x12492492, and dirtyExtra & 0x2492493 equal to 0x2492492 (38347922), mean nothing
        // changed, and then W() runs instead of the body.
        if (composerImpl.T(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirtyExtra & 0x2492493) != 38347922)) {
            Object empty = ComposerCompanion.EMPTY;
            if (tenthDefaulted != 0) {
                Object defaultAction = composerImpl.Q();
                if (defaultAction == empty) {
                    defaultAction = new ColorMapper(17);
                    composerImpl.m0(defaultAction);
                }
                currentTenthAction = (gf1) defaultAction;
            }
            y92 listState = aa2.a(composerImpl);
            Object scopeSlot = composerImpl.Q();
            if (scopeSlot == empty) {
                scopeSlot = v15.J(composerImpl);
                composerImpl.m0(scopeSlot);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeSlot;
            Object mapSlot = composerImpl.Q();
            // itemStates comes from kn3.v on an empty slot. Like listState from aa2.a and the
            // CoroutineScope from v15.J, it is shared by the effect and by the content lambda.
            Map itemStates = (Map) (mapSlot == empty ? kn3.v(composerImpl) : mapSlot);
            int primaryKeyBits = 0xe000 & dirty;
            boolean primaryKeyChanged = primaryKeyBits == 16384;
            Object keySlot = composerImpl.Q();
            // combinedKey = Analytics.b(primaryKey, secondaryKey) is recomputed only when
            // primaryKey's bits read 16384 or the slot is empty; secondaryKey takes no part in
            // that test.
            if (primaryKeyChanged || keySlot == empty) {
                keySlot = Analytics.b(primaryKey, secondaryKey);
                composerImpl.m0(keySlot);
            }
            String combinedKey = (String) keySlot;
            Boolean activeValue = active;
            // The effect is rebuilt when active's bits read 1048576, when list, combinedKey,
            // listState or itemStates compare changed, or when the firstAction or primaryKey bits
            // read changed. activeValue and list are then passed with it to v15.i.
            boolean effectKeysChanged = (dirty & 0x380000) == 1048576 | composerImpl.h(list)
                    | composerImpl.f(combinedKey);
            int firstActionBits = dirty & 0x1c00000;
            boolean effectChanged = effectKeysChanged | firstActionBits == 8388608 | composerImpl.f(listState)
                    | composerImpl.h(itemStates) | primaryKeyBits == 16384;
            Object effect = composerImpl.Q();
            if (effectChanged || effect == empty) {
                effect = new SearchRetryCoroutine(active, list, combinedKey, listState, firstAction, itemStates,
                        primaryKey, secondaryKey, null);
                composerImpl.m0(effect);
            }
            v15.i(activeValue, list, (kotlin.jvm.functions.Function2) effect, composerImpl);
            k80 columnPolicy = i80.a(t9.d, tx.A, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            vf3 localMap = composerImpl.l();
            fs2 modifierCompanion = fs2.m;
            is2 materialized = m90.K(composerImpl, modifierCompanion);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, columnPolicy);
            uu3.M(composerImpl, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composerImpl, ac0.g, keyHash);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            composerImpl.b0(470936594);
            composerImpl.p(false);
            is2 fillWidth = oe4.e(modifierCompanion, 1.0F);
            x93 contentPadding = v15.m(2, 32.0F);
            vk arrangement = new vk(16.0F, true, new e8(18));
            // The content lambda is rebuilt when list, firstAction, itemStates, the ninth, tenth
            // or eleventh action, primaryKey, color, the scope or listState reads changed, or when
            // the slot is empty.
            boolean contentChanged = composerImpl.h(list) | firstActionBits == 8388608 | composerImpl.h(itemStates)
                    | (dirtyExtra & 0x70000) == 131072 | (dirtyExtra & 0x380000) == 1048576
                    | primaryKeyBits == 16384 | (dirty & 0x380) == 256 | (dirtyExtra & 0xe000000) == 67108864
                    | composerImpl.h(coroutineScope) | composerImpl.f(listState);
            Object content = composerImpl.Q();
            if (!contentChanged && content != empty) {
                updateTenthAction = currentTenthAction;
            } else {
                updateTenthAction = currentTenthAction;
                ListSectionLambda sectionContent = new ListSectionLambda(list, firstAction, itemStates, secondAction,
                        eighthAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, ninthAction,
                        currentTenthAction, primaryKey, secondaryKey, color, eleventhAction, coroutineScope, listState);
                composerImpl.m0(sectionContent);
                content = sectionContent;
            }
            // The list gets the fill-width modifier, listState, contentPadding from v15.m(2,
            // 32.0F) and a vk arrangement of 16. An 8-tall iv3.d item follows it in the column.
            x90.j(fillWidth, listState, contentPadding, arrangement, null, null, false, null, (gf1) content,
                    composerImpl, 24966, 488);
            iv3.d(composerImpl, oe4.g(modifierCompanion, 8.0F));
            composerImpl.p(true);
            count = 8;
            currentModifier = modifierCompanion;
        } else {
            composerImpl.W();
            currentModifier = modifier;
            updateTenthAction = currentTenthAction;
        }
        // ListSectionUpdate receives currentModifier and updateTenthAction, which in the emitting
        // branch are fs2.m and the possibly defaulted tenth action, plus the raw changed, changed1
        // and defaults.
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ListSectionUpdate(list, color, currentModifier, primaryKey, secondaryKey, active, firstAction,
                    secondAction, thirdAction, fourthAction, fifthAction, sixthAction, seventhAction, eighthAction,
                    ninthAction, updateTenthAction, count, eleventhAction, changed, changed1, defaults);
        }
    }

    /**
     * Composable episode card whose width follows focus: 440 when focused and 120 otherwise, at
     * height 180. It lays out a row with a poster from iv3.e and a yj2.D block keyed on focus.
     */
    public static final void episodeItem(is2 modifier, String title, String subtitle, String description,
            String caption, List tags, String primaryDetail, String secondaryDetail, long accentColor,
            boolean selected, boolean enabled, ef1 onClick, int rowIndex, int columnIndex, gf1 onKey, jc0 composer,
            int changed, int changed1) {
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(400859347);
        // Each parameter owns a 3-bit group, from 2 or 4 for modifier up to 268435456 or 536870912
        // for selected in dirty. enabled, onClick, rowIndex, columnIndex and onKey go into
        // dirtyExtra, each compared only when changed1 leaves its group empty.
        int dirtyBase = changed | (composerImpl.f(modifier) ? 4 : 2) | (composerImpl.f(title) ? 32 : 16)
                | (composerImpl.f(subtitle) ? 256 : 128) | (composerImpl.f(description) ? 2048 : 1024);
        boolean captionChanged = composerImpl.f(caption);
        int notChangedBit = 8192;
        int dirty = dirtyBase | (captionChanged ? 16384 : 8192) | (composerImpl.h(tags) ? 131072 : 65536)
                | (composerImpl.f(primaryDetail) ? 1048576 : 524288)
                | (composerImpl.f(secondaryDetail) ? 8388608 : 4194304)
                | (composerImpl.e(accentColor) ? 67108864 : 33554432)
                | (composerImpl.g(selected) ? 536870912 : 268435456);
        int dirtyExtraBase;
        if ((changed1 & 6) == 0) {
            dirtyExtraBase = changed1 | (composerImpl.g(enabled) ? 4 : 2);
        } else {
            dirtyExtraBase = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyExtraBase |= composerImpl.h(onClick) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyExtraBase |= composerImpl.d(rowIndex) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyExtraBase |= composerImpl.d(columnIndex) ? 2048 : 1024;
        }
        int dirtyExtra = (changed1 & 0x6000) == 0
                ? dirtyExtraBase | (composerImpl.h(onKey) ? 16384 : notChangedBit)
                : dirtyExtraBase;
        // Nothing changed when dirty & 0x12492493 equals 0x12492492 and dirtyExtra & 0x2493 equals
        // 0x2492 (9362); in that case W() runs.
        if (composerImpl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirtyExtra & 0x2493) != 9362)) {
            Object focusedSlot = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedSlot == empty) {
                focusedSlot = y85.C(Boolean.FALSE);
                composerImpl.m0(focusedSlot);
            }
            tx2 focused = (tx2) focusedSlot;
            float width = ((Boolean) focused.getValue()).booleanValue() ? 440.0F : 120.0F;
            is2 sized = oe4.o(oe4.g(modifier, 180.0F), width);
            // FocusHandler captures onKey, rowIndex, columnIndex and onClick, so it is rebuilt
            // when any of their bits read changed (16384, 256, 2048 or 32).
            boolean keyHandlerChanged = (dirtyExtra & 0x380) == 256 | (0xe000 & dirtyExtra) == 16384
                    | (dirtyExtra & 0x1c00) == 2048 | (dirtyExtra & 0x70) == 32;
            Object keyHandler = composerImpl.Q();
            if (keyHandlerChanged || keyHandler == empty) {
                keyHandler = new FocusHandler(onKey, rowIndex, columnIndex, onClick, 1);
                composerImpl.m0(keyHandler);
            }
            is2 withKeys = t9.R(sized, (gf1) keyHandler);
            Object focusListener = composerImpl.Q();
            if (focusListener == empty) {
                focusListener = new GenreFilter(focused, 14);
                composerImpl.m0(focusListener);
            }
            // yj2.O gets 2.0 and accentColor when focused, or 0.0 and q70.m otherwise, in shape
            // e14.b(10.0F). The GenreFilter(focused, 14) made once receives the focus flag.
            is2 cardModifier = yu.d0(yj2.O(wz1.S(withKeys, (gf1) focusListener),
                    ((Boolean) focused.getValue()).booleanValue() ? 2.0F : 0.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? accentColor : q70.m, e14.b(10.0F)), false, null,
                    3);
            // Row spacing goes from 0 to 10 when the card is focused.
            float spacing = ((Boolean) focused.getValue()).booleanValue() ? 10.0F : 0.0F;
            l14 rowPolicy = k14.a(new vk(spacing, true, new e8(18)), tx.x, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            vf3 localMap = composerImpl.l();
            is2 materialized = m90.K(composerImpl, cardModifier);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, rowPolicy);
            uu3.M(composerImpl, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composerImpl, ac0.g, keyHash);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            is2 posterSize = oe4.m(fs2.m, 120.0F, 180.0F);
            // The final int arguments re-pack groups into iv3.e's layout. dirty >> 3 moves title
            // and subtitle down, dirty >> 18 moves accentColor, dirty >> 6 moves selected, and the
            // dirtyExtra shifts move enabled and onClick. Changing the parameter order here or in
            // iv3.e means recomputing these shifts.
            int shifted = dirty >> 3;
            iv3.e(title, subtitle, accentColor, posterSize, false, null, 0, selected, false, enabled, false, null, null,
                    false, 0.0, null, onClick, 0, 0, null, composerImpl,
                    shifted & 0x70 | (shifted & 0xe | 0xc00) | dirty >> 18 & 0x380 | 0x1c00000 & dirty >> 6
                            | dirtyExtra << 27 & 0x70000000,
                    dirtyExtra << 15 & 0x380000, 982384);
            // yj2.D receives focused's value, an s01.d spec built from ml.j0(500, 6, null) and
            // 0.85, and a ListSectionEffect lambda holding subtitle, accentColor, description,
            // tags, both details and caption.
            yj2.D((Boolean) focused.getValue(), null, s01.d(ml.j0(500, 6, null), 0.85F, 4), null, null,
                    ta0.d0(-1017313777, new ListSectionEffect(subtitle, accentColor, description, tags, primaryDetail,
                            secondaryDetail, caption), composerImpl),
                    composerImpl, 1575942);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new EpisodeLambda(modifier, title, subtitle, description, caption, tags, primaryDetail,
                    secondaryDetail, accentColor, selected, enabled, onClick, rowIndex, columnIndex, onKey, changed,
                    changed1);
        }
    }

    /**
     * Composable row with label text. defaults bit 8 omits modifier, which becomes fs2.m, and bit
     * 0x20 omits rowWidth, which becomes null. A non-null width applies rowWidth.m through oe4.o,
     * a null one uses oe4.e(…, 1.0F), and both apply height.
     */
    public static final void statusRow(String label, boolean selected, long accentColor, is2 modifier, float height,
            RowWidth rowWidth, long fontSize, ef1 onClick, jc0 composer, int changed, int defaults) {
        label.getClass();
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-962269616);
        int dirtyBase;
        if ((changed & 6) == 0) {
            dirtyBase = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composerImpl.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composerImpl.e(accentColor) ? 256 : 128;
        }
        int modifierDefaulted = defaults & 8;
        int dirtyWithModifier;
        is2 currentModifier;
        if (modifierDefaulted != 0) {
            dirtyWithModifier = dirtyBase | 0xc00;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirtyWithModifier = dirtyBase | (composerImpl.f(modifier) ? 2048 : 1024);
        }
        int widthDefaulted = defaults & 0x20;
        RowWidth currentWidth;
        if (widthDefaulted != 0) {
            dirtyWithModifier |= 0x30000;
            currentWidth = rowWidth;
        } else if ((0x30000 & changed) == 0) {
            currentWidth = rowWidth;
            dirtyWithModifier |= composerImpl.f(rowWidth) ? 131072 : 65536;
        } else {
            currentWidth = rowWidth;
        }
        int dirty = (0xc00000 & changed) == 0
                ? dirtyWithModifier | (composerImpl.h(onClick) ? 8388608 : 4194304)
                : dirtyWithModifier;
        // 0x492493 and 4793490 (0x492492) follow the same low-bit rule. The height and fontSize
        // groups get bits only from changed, since neither value is compared here.
        if (composerImpl.T(dirty & 1, (dirty & 0x492493) != 4793490)) {
            is2 modifierCompanion = fs2.m;
            if (modifierDefaulted != 0) {
                currentModifier = modifierCompanion;
            }
            if (widthDefaulted != 0) {
                currentWidth = null;
            }
            Object sourceSlot = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            sw2 interactionSource = (sw2) (sourceSlot == empty ? kn3.i(composerImpl) : sourceSlot);
            nj4 focusedState = o90.p(interactionSource, composerImpl, 6);
            // highlighted needs focusedState to be true and the value read through kd0.m to differ
            // from 1, the case this code names touchMode.
            boolean touchMode = ((ox1) (nx1) composerImpl.j(kd0.m)).a() == 1;
            boolean highlighted = (Boolean) focusedState.getValue() && !touchMode;
            d14 shape = e14.b(8.0F);
            // yj2.O gets 2.5 and accentColor when highlighted, or 0 and q70.m otherwise, in shape
            // e14.b(8.0F). yu.X then attaches interactionSource and onClick, and the same source
            // feeds focusedState.
            is2 clickable = yu.X(yj2.O(currentModifier.then(currentWidth != null
                    ? oe4.g(oe4.o(modifierCompanion, currentWidth.m), height)
                    : oe4.g(oe4.e(modifierCompanion, 1.0F), height)), highlighted ? 2.5F : 0.0F,
                    highlighted ? accentColor : q70.m, shape), interactionSource, null, false, null, onClick, 28);
            // ClickHandler(onClick, 3) is rebuilt only when onClick's bits read 8388608 or the
            // slot is empty.
            boolean onClickChanged = (dirty & 0x1c00000) == 8388608;
            Object keyHandler = composerImpl.Q();
            if (onClickChanged || keyHandler == empty) {
                keyHandler = new ClickHandler(onClick, 3);
                composerImpl.m0(keyHandler);
            }
            // Background priority: highlighted wins with q70.c(q70.f, 0.2F), then selected with
            // q70.c(accentColor, 0.15F), and otherwise q70.m.
            is2 boxModifier = v15.f0(yj2.K(t9.R(clickable, (gf1) keyHandler),
                    highlighted ? q70.c(q70.f, 0.2F) : selected ? q70.c(accentColor, 0.15F) : q70.m, shape), 16.0F,
                    0.0F, 2);
            lk2 boxPolicy = iv.d(tx.r, false);
            int hashCode = Long.hashCode(composerImpl.T);
            vf3 localMap = composerImpl.l();
            is2 materialized = m90.K(composerImpl, boxModifier);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            lg setMeasurePolicy = ac0.f;
            uu3.M(composerImpl, setMeasurePolicy, boxPolicy);
            lg setLocalMap = ac0.e;
            uu3.M(composerImpl, setLocalMap, localMap);
            Integer keyHash = hashCode;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, keyHash);
            j9 applyKeyHash = ac0.h;
            uu3.I(composerImpl, applyKeyHash);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, materialized);
            dt centerVertically = tx.y;
            // A Box with alignment tx.r holds a Row, and each of their two f0 openings is matched
            // by one of the two p(true) calls at the end.
            l14 rowPolicy = k14.a(t9.b, centerVertically, composerImpl, 48);
            int rowHashCode = Long.hashCode(composerImpl.T);
            vf3 rowLocalMap = composerImpl.l();
            is2 rowMaterialized = m90.K(composerImpl, modifierCompanion);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, rowPolicy);
            uu3.M(composerImpl, setLocalMap, rowLocalMap);
            kn3.y(rowHashCode, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            uu3.M(composerImpl, setModifier, rowMaterialized);
            // Only a selected row gets the leading block, 4 wide and half the height in
            // accentColor, followed by a 12-wide spacer. Each branch brackets its work with b0
            // under its own key and p(false).
            if (selected) {
                composerImpl.b0(-1511738803);
                iv.a(yj2.K(oe4.g(oe4.o(modifierCompanion, 4.0F), 0.5F * height), accentColor, e14.b(2.0F)),
                        composerImpl, 0);
                iv3.d(composerImpl, oe4.o(modifierCompanion, 12.0F));
                composerImpl.p(false);
            } else {
                composerImpl.b0(-1511405336);
                composerImpl.p(false);
            }
            // Text color is q70.d only when the row is neither highlighted nor selected, and q70.f
            // otherwise. selected also switches the weight to dd1.s.
            TextKt.Text__4IGK_g(label, null, !highlighted && !selected ? q70.d : q70.f, fontSize, null,
                    selected ? dd1.s : dd1.p, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty & 0xe | 0xc00, 0, 131026);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new StatusRowLambda(label, selected, accentColor, currentModifier, height, currentWidth,
                    fontSize, onClick, changed, defaults);
        }
    }

    /**
     * Composable 28-size circular badge showing a check glyph. The background comes from black
     * with 0.7, and the edge from q70.f with 0.15 at width 1.0.
     */
    public static final void checkBadge(is2 modifier, jc0 composer, int changed) {
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(178077860);
        // changed | 6 fills modifier's group without comparing it. The badge is built on fs2.m,
        // which also becomes currentModifier for RecomposeCallback.
        int dirty = changed | 6;
        is2 currentModifier;
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            long checkColor = ml.g(4294198070L);
            fs2 modifierCompanion = fs2.m;
            is2 sized = oe4.l(modifierCompanion, 28.0F);
            long black = q70.b;
            long background = q70.c(black, 0.7F);
            d14 circle = e14.a;
            is2 badgeModifier = yj2.O(yj2.K(sized, background, circle), 1.0F, q70.c(q70.f, 0.15F), circle);
            lk2 boxPolicy = iv.d(tx.s, false);
            int hashCode = Long.hashCode(composerImpl.T);
            vf3 localMap = composerImpl.l();
            is2 materialized = m90.K(composerImpl, badgeModifier);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, boxPolicy);
            uu3.M(composerImpl, ac0.e, localMap);
            Integer keyHash = hashCode;
            uu3.M(composerImpl, ac0.g, keyHash);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            // The shadow offset packs two floats into one long, 0 in the high 32 bits and 1 in the
            // low 32 bits, the same layout isPointInEllipse unpacks. It is paired with a color
            // from black with 0.5 and 2.0.
            TextKt.Text__4IGK_g("\u2713", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.of(checkColor, y85.x(15), dd1.u, 0L,
                            TextStyles.shadow(q70.c(black, 0.5F),
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                            | Float.floatToRawIntBits(1.0F) & 0xffffffffL,
                                    2.0F),
                            0, 0L, 16769016),
                    composerImpl, 6, 1572864, 65534);
            composerImpl.p(true);
            currentModifier = modifierCompanion;
        } else {
            composerImpl.W();
            currentModifier = modifier;
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RecomposeCallback(changed, 9, currentModifier);
        }
    }

    /**
     * Composable selection handle for either the start or the end of manager's selection. Its
     * dirty bits are 4 or 2 for isStartHandle, 32 or 16 for direction's ordinal, and 256 or 128
     * for manager.
     */
    public static final void selectionHandle(boolean isStartHandle, yy3 direction, ns4 manager, jc0 composer,
            int changed) {
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-1344558920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.g(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(direction.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(manager) ? 256 : 128;
        }
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            int startHandleBits = dirty & 0xe;
            // The js4 observer and the os4 position provider both capture manager and
            // isStartHandle. Each is rebuilt when the isStartHandle bits read 4 or manager
            // compares changed.
            boolean observerChanged = startHandleBits == 4 | composerImpl.f(manager);
            Object observerSlot = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (observerChanged || observerSlot == empty) {
                observerSlot = new js4(manager, isStartHandle);
                composerImpl.m0(observerSlot);
            }
            ir4 observer = (ir4) observerSlot;
            boolean positionChanged = startHandleBits == 4 | composerImpl.h(manager);
            Object positionSlot = composerImpl.Q();
            if (positionChanged || positionSlot == empty) {
                positionSlot = new os4(manager, isStartHandle);
                composerImpl.m0(positionSlot);
            }
            i53 positionProvider = (i53) positionSlot;
            boolean reversed = au4.g(manager.n().b);
            // manager.n().b packs two offsets: the start handle reads the high 32 bits and the end
            // handle the low 32 bits.
            int offset = (int) (isStartHandle ? manager.n().b >> 32 : manager.n().b & 0xffffffffL);
            wa2 layoutState = manager.d;
            float lineHeight = 0.0F;
            // lineHeight stays 0 unless a layout state and its result exist, offset is
            // non-negative, and the text is non-empty.
            if (layoutState != null) {
                rt4 layoutResultProxy = layoutState.d();
                if (layoutResultProxy != null) {
                    qt4 layoutResult = layoutResultProxy.a;
                    if (offset >= 0) {
                        pt4 layoutInput = layoutResult.a;
                        wv2 multiParagraph = layoutResult.b;
                        if (layoutInput.a.n.length() != 0) {
                            // The line for offset is capped at min(multiParagraph.b,
                            // multiParagraph.f) - 1. The height is computed only when offset does
                            // not pass c(line, false), from the paragraph holding that line, as
                            // e(localLine) - g(localLine), where localLine is relative to
                            // paragraphInfo.d.
                            int line = Math.min(multiParagraph.d(offset),
                                    Math.min(multiParagraph.b - 1, multiParagraph.f - 1));
                            if (offset <= multiParagraph.c(line, false)) {
                                multiParagraph.l(line);
                                ArrayList paragraphs = multiParagraph.h;
                                ed3 paragraphInfo = (ed3) paragraphs.get(c90.t(line, paragraphs));
                                xb paragraph = paragraphInfo.a;
                                int localLine = line - paragraphInfo.d;
                                ot4 textLayout = paragraph.d;
                                lineHeight = textLayout.e(localLine) - textLayout.g(localLine);
                            }
                        }
                    }
                }
            }
            boolean observerUpdated = composerImpl.h(observer);
            Object handlerSlot = composerImpl.Q();
            if (observerUpdated || handlerSlot == empty) {
                // The pointer handler j4(1, observer) is rebuilt when observer compares changed.
                // yn4.a puts observer and handler on fs2.m for nr.g.
                handlerSlot = new j4(1, observer);
                composerImpl.m0(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            nr.g(positionProvider, isStartHandle, direction, reversed, 0L, lineHeight,
                    yn4.a(fs2.m, observer, handler), composerImpl, dirty << 3 & 0x3f0);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ld(isStartHandle, direction, manager, changed);
        }
    }

    /**
     * Returns placeable's value for alignmentLine, or Integer.MIN_VALUE when there is none. A
     * child from z0() is required, and a null child is reported to cx1.b with a message.
     */
    public static final int calculateAlignmentLine(ug2 placeable, y6 alignmentLine) {
        ug2 child = placeable.z0();
        if (child == null) {
            cx1.b("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        // A value already in D0().b() wins. A key that is present but maps to null falls through
        // to Integer.MIN_VALUE without asking the child.
        if (placeable.D0().b().containsKey(alignmentLine)) {
            Integer value = (Integer) placeable.D0().b().get(alignmentLine);
            if (value != null) {
                return value;
            }
        } else {
            // Otherwise the child's own value is used, where Integer.MIN_VALUE means none. Flags v
            // and w are raised around placeable.J0() and lowered right after it.
            int childValue = child.y0(alignmentLine);
            if (childValue != Integer.MIN_VALUE) {
                child.v = true;
                placeable.w = true;
                placeable.J0();
                child.v = false;
                placeable.w = false;
                // An fq1 line adds the low 32 bits of child.F0() and any other line adds the high
                // 32 bits. For example, a child value of 10 with a low half of 5 returns 15 for an
                // fq1 line.
                return childValue + (int) (alignmentLine instanceof fq1
                        ? child.F0() & 0xffffffffL
                        : child.F0() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Logs at FINE: the queue name, then reference left-aligned and padded to 22 characters, then
     * ": " and task.label. Reference "run" becomes "run" followed by 19 spaces.
     */
    public static final void logFormatted(Logger logger, LabeledItem task, TaskQueue queue, String reference) {
        logger.fine(queue.name + " " + String.format("%-22s", Arrays.copyOf(new Object[]{reference}, 1)) + ": " + task.label);
    }

    // Sets the span, first removing any identical exclusive span over the same range.
    public static void setSpanReplacing(SpannableStringBuilder builder, Object span, int start, int end) {
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only spans of the new span's class with exactly
        // these bounds and that flag are removed, so repeated calls on one range do not pile up,
        // while spans with other bounds or flags stay.
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end
                    && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    /**
     * Produces "Name@hash" with the identity hash in lowercase hex, zero-padded to 7 digits: hash
     * 0xabc gives "Foo@0000abc". Longer hashes keep all their digits.
     */
    public static final String identityToString(Object obj) {
        String simpleName;
        StringBuilder sb = new StringBuilder();
        // An anonymous class has an empty simple name, so its full binary name is used instead.
        if (obj.getClass().isAnonymousClass()) {
            simpleName = obj.getClass().getName();
        } else {
            simpleName = obj.getClass().getSimpleName();
        }
        sb.append(simpleName);
        sb.append('@');
        sb.append(String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1)));
        return sb.toString();
    }

    /**
     * Rounds to one decimal by scaling by 10, truncating, and adding 1 when the dropped fraction
     * is at least 0.5: 2.36 becomes 23.6, then 24, then 2.4. NaN and the infinities return fixed
     * words first, since casting them to int would lose them.
     */
    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        if (Float.isInfinite(f)) {
            return f > 0.0f ? "Infinity" : "-Infinity";
        }
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0d, max);
        float scaled = f * pow;
        int truncated = (int) scaled;
        float rounded = (scaled - truncated >= 0.5F ? truncated + 1 : truncated) / pow;
        if (max > 0) {
            return String.valueOf(rounded);
        }
        return String.valueOf((int) rounded);
    }

    /**
     * Returns the start of the line holding position index: scanning back, the first position
     * whose preceding char is '\n', or 0. For "ab\ncd" and index 4 it returns 3.
     */
    public static final int lineStartBefore(CharSequence charSequence, int index) {
        for (; index > 0; index--) {
            if (charSequence.charAt(index - 1) == '\n') {
                return index;
            }
        }
        return 0;
    }

    /**
     * No values gives Collections.EMPTY_LIST; otherwise the result is a d02 over values with
     * bounds 0 and values.length.
     */
    public static List asIntList(int... values) {
        if (values.length == 0) {
            return Collections.EMPTY_LIST;
        }
        return new d02(0, values.length, values);
    }

    /**
     * A d02 is copied straight out of its backing array m between bounds n and o. Any other
     * collection is unboxed through Number.intValue in toArray order.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof d02) {
            d02 list = (d02) collection;
            return Arrays.copyOfRange(list.m, list.n, list.o);
        }
        Object[] boxed = collection.toArray();
        int length = boxed.length;
        int[] result = new int[length];
        for (int index = 0; index < length; index++) {
            Object element = boxed[index];
            // A null element throws NullPointerException here, and a non-Number element fails the
            // cast with ClassCastException.
            element.getClass();
            result[index] = ((Number) element).intValue();
        }
        return result;
    }

    /**
     * Returns the index of the first '\n' at or after index, or the length when there is none; an
     * index at or past the end also returns the length.
     */
    public static final int indexOfNewlineForward(CharSequence charSequence, int index) {
        int length = charSequence.length();
        while (index < length) {
            if (charSequence.charAt(index) == '\n') {
                return index;
            }
            index++;
        }
        return charSequence.length();
    }

    /**
     * Formats a nanosecond count in the unit that keeps the number under a thousand, rounding half
     * away from zero, and right-aligns it to width 6. Example: 1,234,567 takes the ms branch,
     * (1,234,567 + 500,000) / 1,000,000 = 1, giving "  1 ms".
     */
    public static final String formatDuration(long l) {
        String sb;
        String format;
        // Negative values subtract the half unit because long division truncates toward zero:
        // -1,500 gives (-1,500 - 500) / 1,000 = -2 µs. The seconds label carries a trailing space
        // so every suffix is three characters.
        if (l <= -999500000) {
            sb = ((l - 500000000) / 1000000000) + " s ";
        } else {
            if (l <= -999500) {
                sb = ((l - 500000) / 1000000) + " ms";
            } else {
                if (l <= 0) {
                    sb = ((l - 500) / 1000) + " µs";
                } else if (l < 999500) {
                    sb = ((l + 500) / 1000) + " µs";
                } else if (l < 999500000) {
                    sb = ((l + 500000) / 1000000) + " ms";
                } else {
                    sb = ((l + 500000000) / 1000000000) + " s ";
                }
            }
        }
        format = String.format("%6s", Arrays.copyOf(new Object[]{sb}, 1));
        return format;
    }

    /**
     * Reads an int presence flag first: 0 yields null, and any other value lets creator read the
     * object from the data that follows.
     */
    public static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
        int readInt;
        readInt = parcel.readInt();
        return readInt != 0 ? creator.createFromParcel(parcel) : null;
    }

    /**
     * Looks up the object stored on viewModel under "androidx.lifecycle.savedstate.vm.tag", and
     * does nothing when it is absent or its o flag is set. Otherwise j(owner, lifecycle) is called
     * before runWhenStarted, which may call owner.C() at once.
     */
    public static final void registerSavedState(ze5 viewModel, kx1 owner, q82 lifecycle) {
        owner.getClass();
        lifecycle.getClass();
        s24 savedStateController = (s24) viewModel.c("androidx.lifecycle.savedstate.vm.tag");
        if (savedStateController == null || savedStateController.o) {
            return;
        }
        savedStateController.j(owner, lifecycle);
        runWhenStarted(owner, lifecycle);
    }

    /**
     * header needs at least 12 bytes, or reading index 11 throws ArrayIndexOutOfBoundsException.
     * The list holds the header, then the pre-skip and a fixed 80000000, each as an 8-byte
     * native-order long. Example: bytes 10 and 11 of 0x38 and 0x01 give 312 samples, and 312 ×
     * 1,000,000,000 / 48,000 = 6,500,000.
     */
    public static ArrayList buildOpusHeaders(byte[] header) {
        // Pre-skip (little-endian samples at 48 kHz) converted to nanoseconds.
        long preSkipNanos = ((header[11] & 0xff) << 8 | header[10] & 0xff) * 1000000000L / 48000L;
        ArrayList arrayList = new ArrayList<>(3);
        arrayList.add(header);
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        arrayList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return arrayList;
    }

    /**
     * Checks only the first count entries and throws NullPointerException with a message built by
     * kn3.m from the first null index. A count larger than the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void requireNoNulls(int count, Object[] objArr) {
        for (int index = 0; index < count; index++) {
            if (objArr[index] == null) {
                throw new NullPointerException(kn3.m(index, "at index "));
            }
        }
    }

    /**
     * Zero passes. A value of -3 named "a" throws with the message "a (-3) must be >= 0".
     */
    public static void checkNonNegative(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
    }

    /**
     * divideRounded calls this when RoundingMode.UNNECESSARY meets a non-zero remainder.
     */
    public static void checkRoundingExact(boolean z) {
        if (!z) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Overflow is only possible when a and b share a sign, and it happened if the result's sign
     * then differs from a's. Long.MAX_VALUE + 1 wraps negative, so it throws ArithmeticException.
     */
    public static long checkedAdd(long a, long b) {
        long result = a + b;
        if (!((a ^ b) < 0L | (a ^ result) >= 0L)) {
            throw new ArithmeticException("overflow: checkedAdd(" + a + ", " + b + ")");
        }
        return result;
    }

    /**
     * The int cast is compared back with value: 2^31 casts to Integer.MIN_VALUE, so jd1.n receives
     * false with the "Out of range: %s" template and value.
     */
    public static int checkedCast(long value) {
        int result = (int) value;
        jd1.n(result == value, "Out of range: %s", value);
        return result;
    }

    /**
     * Appends key, unescaped, as the fragment of a fixed troubleshooting page address.
     */
    public static String troubleshootingUrl(String key) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(key);
    }

    /**
     * Adds two products with animation.n(): d.b.g() × n() truncated to long, and yj2.t0 applied to
     * d.c.g() × n().
     */
    public static final long computeDurationNanos(bc3 animation) {
        long delay = (long) animation.d.b.g() * animation.n();
        return yj2.t0(animation.d.c.g() * animation.n()) + delay;
    }

    /**
     * Takes Java's truncating quotient, then adjusts it by signum as roundingMode requires. A zero
     * divisor throws ArithmeticException at the division, and an exact division returns at once
     * for every mode.
     */
    public static long divideRounded(long dividend, long divisor, RoundingMode roundingMode) {
        roundingMode.getClass();
        long quotient = dividend / divisor;
        long remainder = dividend - (divisor * quotient);
        if (remainder == 0) {
            return quotient;
        }
        boolean exact = true;
        // signum is +1 when dividend and divisor share a sign and -1 when they differ, so adding
        // it moves the result away from zero. Example: -7 / 2 with FLOOR gives quotient -3,
        // remainder -1, signum -1, and result -4.
        int signum = 1 | ((int) ((dividend ^ divisor) >> 63));
        switch (roundingMode) {
            case UNNECESSARY:
                if (!(remainder == 0)) {
                    exact = false;
                }
                checkRoundingExact(exact);
                return quotient;
            case DOWN:
                return quotient;
            case FLOOR:
                if (signum < 0) {
                    return quotient + signum;
                }
                return quotient;
            case UP:
                return quotient + signum;
            case CEILING:
                if (signum > 0) {
                    return quotient + signum;
                }
                return quotient;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                long absRemainder = Math.abs(remainder);
                // Compares |remainder| with half of |divisor| without dividing: a positive value
                // means above half and zero means an exact tie. Trace 7 / 2 with HALF_EVEN:
                // quotient 3, remainder 1, 1 - (2 - 1) = 0 is a tie, and odd 3 becomes 4;
                // HALF_DOWN returns 3.
                long cmpRemToHalfDivisor = absRemainder - (Math.abs(divisor) - absRemainder);
                if (cmpRemToHalfDivisor == 0) {
                    if (roundingMode != RoundingMode.HALF_UP
                            && (roundingMode != RoundingMode.HALF_EVEN || (1 & quotient) == 0)) {
                        return quotient;
                    }
                    return quotient + signum;
                } else if (cmpRemToHalfDivisor > 0) {
                    return quotient + signum;
                } else {
                    return quotient;
                }
            default:
                throw new AssertionError();
        }
    }

    /**
     * Returns an Opus packet's duration in microseconds from its first byte b and, for frame-count
     * code 3, the low 6 bits of b2 as the frame count. Codes 1 and 2 mean two frames and code 0
     * one.
     */
    public static long opusFrameDurationMicros(byte b, byte b2) {
        int toc = b & 0xff;
        int frameCountCode = b & 3;
        int frameCount;
        if (frameCountCode != 0) {
            frameCount = 2;
            if (frameCountCode != 1 && frameCountCode != 2) {
                frameCount = b2 & 0x3f;
            }
        } else {
            frameCount = 1;
        }
        // The top five bits of b select config. Configs 16 and above give 2500 << (config & 3), 12
        // to 15 give 10000 << (config & 1), and below 12 give 10000 << (config & 3) except index
        // 3, which gives 60000. Example: b = 0x1B (config 3, code 3) with b2 = 2 gives 2 × 60000 =
        // 120000.
        int config = toc >> 3;
        int sizeIndex = config & 3;
        return (long) frameCount * (config >= 16 ? 2500 << sizeIndex
                : config >= 12 ? 10000 << (config & 1)
                : sizeIndex == 3 ? 60000 : 10000 << sizeIndex);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With mode 21 the hash is that of toString(), which depends only on the runtime class, so
        // instances of one class hash alike.
        switch (this.mode) {
            case 21:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.mode) {
            case 21:
                // The name comes from qw3.a(getClass()).c(). Calling getClass() on it throws
                // NullPointerException if c() returned null.
                String simpleName = qw3.a(getClass()).c();
                simpleName.getClass();
                return simpleName;
            default:
                return super.toString();
        }
    }
}
