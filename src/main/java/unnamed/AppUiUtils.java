/*
 * Holds a mixed set of static helpers. Compose-style builders draw a filter panel with its
 * category rows, options and reset button, plus cards, a slider section, an actor card and two
 * poster grids. The rest parses chunked audio headers and frame sizes, builds color matrices,
 * caches vector icons and supports coroutines. Every UI builder folds per-argument comparisons
 * into a dirty mask of three-bit slots and tests it to decide whether to emit content. Each
 * builder reuses objects read back from the composer unless they are the EMPTY sentinel, and ends
 * by storing a restart object built from its own arguments. renderFilterPanel drives
 * renderFilterItem and renderResetButton, and renderCardWithColors passes its resolved values on
 * to renderGradientCard.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;
import android.widget.EdgeEffect;

import com.example.jellyclient2025.api.MovieItem;
import com.example.jellyclient2025.api.NewestItem;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.interaction.wn3;

public abstract class AppUiUtils {
    /**
     * Starts null and is filled on the first getAudioTrackIcon call; every later call returns this
     * object instead of retracing the path.
     */
    public static iu1 audioTrackIconCache;
    public static iu1 extraIconCache;
    /**
     * Starts null and is filled on the first getFastRewindIcon call; later calls return the stored
     * object directly.
     */
    public static iu1 fastRewindIconCache;
    public static final int[] BLOCKS_PER_FRAME = {1, 2, 3, 6};
    /**
     * Indexed by getFrameSize's sampleRateIndex, which accepts only 0 to 2; the rate found there
     * picks which of its three size formulas applies.
     */
    public static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    public static final int[] HALF_SAMPLE_RATES = {24000, 22050, 16000};
    public static final int[] CHANNEL_COUNTS = {2, 1, 2, 3, 3, 4, 4, 5};
    /**
     * Indexed by frameSizeCode / 2 in getFrameSize for the 48000 and 32000 rates; its 19 entries
     * match the halfCode < 19 bound there.
     */
    public static final int[] BITRATES = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448,
            512, 576, 640};
    /**
     * Used for the 44100 rate, also 19 entries indexed by frameSizeCode / 2; getFrameSize adds the
     * code's low bit and doubles the sum, so code 0 gives (0 + 69) * 2 = 138 and code 1 gives (1 +
     * 69) * 2 = 140.
     */
    public static final int[] FRAME_SIZES_44100 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696,
            835, 975, 1114, 1253, 1393};
    /**
     * These five sa0 wrappers are built once in the static block, each with its own fixed integer
     * key and its own content object, so no two share a key.
     */
    public static final sa0 DEFAULT_CONTENT_LAMBDA;
    public static final sa0 CONTENT_LAMBDA_3;
    public static final sa0 CONTENT_LAMBDA_11;
    public static final sa0 CONTENT_LAMBDA_12;
    public static final sa0 CONTENT_LAMBDA_13;
    public static final ru1 INITIAL_STATE;
    public static final z70 PRIMARY_COLOR_TOKEN;
    public static final oc4 SHAPE_TOKEN;
    public static final z70 ON_SURFACE_COLOR_TOKEN;
    public static final z70 ON_SURFACE_COLOR_TOKEN_2;
    public static final z70 ON_SURFACE_COLOR_TOKEN_3;
    public static final z70 ON_SURFACE_COLOR_TOKEN_4;
    public static final z70 ON_SURFACE_COLOR_TOKEN_5;
    public static final z70 ON_SURFACE_COLOR_TOKEN_6;
    public static final z70 ERROR_COLOR_TOKEN;
    public static final z70 ON_SURFACE_COLOR_TOKEN_7;
    public static final z70 ERROR_COLOR_TOKEN_2;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN;
    public static final z70 ERROR_COLOR_TOKEN_3;
    public static final z70 ERROR_COLOR_TOKEN_4;
    public static final z70 ERROR_COLOR_TOKEN_5;
    public static final z70 ON_SURFACE_COLOR_TOKEN_8;
    public static final z70 PRIMARY_COLOR_TOKEN_2;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_2;
    public static final z70 PRIMARY_COLOR_TOKEN_3;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_3;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_4;
    public static final z70 ON_SURFACE_COLOR_TOKEN_9;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_5;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_6;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_7;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_8;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_9;
    public static final z70 OUTLINE_COLOR_TOKEN;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_10;
    public static final z70 ON_SURFACE_VARIANT_COLOR_TOKEN_11;
    public static final wt2 DEFAULT_LAMBDA;
    public static final lo3 SHARED_INSTANCE;
    public static final kx1 MAPPER_12;
    public static final kx1 MAPPER_13;
    public static final kx1 MAPPER_14;
    public static final kx1 MAPPER_15;
    public static final kx1 MAPPER_16;
    public static final byte[] FORMAT_GUID_SUFFIX;
    public static final byte[] ALT_FORMAT_GUID_SUFFIX;

    static {
        // Runs once when the class loads; every field assigned here is final, so the values fixed
        // in this block are the ones every method sees.
        za0 defaultContent = new za0();
        DEFAULT_CONTENT_LAMBDA = new sa0(-1571120048, false, defaultContent);
        zv content3 = new zv(3);
        CONTENT_LAMBDA_3 = new sa0(-1455401925, false, content3);
        zv content11 = new zv(11);
        CONTENT_LAMBDA_11 = new sa0(-1118383612, false, content11);
        zv content12 = new zv(12);
        CONTENT_LAMBDA_12 = new sa0(-43171461, false, content12);
        zv content13 = new zv(13);
        CONTENT_LAMBDA_13 = new sa0(2100312700, false, content13);
        INITIAL_STATE = new ru1(false);
        PRIMARY_COLOR_TOKEN = z70.Primary;
        SHAPE_TOKEN = oc4.CornerExtraSmall;
        ON_SURFACE_COLOR_TOKEN = z70.OnSurface;
        // Each numbered token copies its predecessor, so the whole ON_SURFACE chain resolves to
        // z70.OnSurface. The ERROR, PRIMARY and ON_SURFACE_VARIANT chains below resolve the same
        // way to their first token. Changing the first assignment of a chain therefore changes
        // every link after it.
        ON_SURFACE_COLOR_TOKEN_2 = ON_SURFACE_COLOR_TOKEN;
        ON_SURFACE_COLOR_TOKEN_3 = ON_SURFACE_COLOR_TOKEN_2;
        ON_SURFACE_COLOR_TOKEN_4 = ON_SURFACE_COLOR_TOKEN_3;
        ON_SURFACE_COLOR_TOKEN_5 = ON_SURFACE_COLOR_TOKEN_4;
        ON_SURFACE_COLOR_TOKEN_6 = ON_SURFACE_COLOR_TOKEN_5;
        ERROR_COLOR_TOKEN = z70.Error;
        ON_SURFACE_COLOR_TOKEN_7 = ON_SURFACE_COLOR_TOKEN_6;
        ERROR_COLOR_TOKEN_2 = ERROR_COLOR_TOKEN;
        ON_SURFACE_VARIANT_COLOR_TOKEN = z70.OnSurfaceVariant;
        ERROR_COLOR_TOKEN_3 = ERROR_COLOR_TOKEN_2;
        ERROR_COLOR_TOKEN_4 = ERROR_COLOR_TOKEN_3;
        ERROR_COLOR_TOKEN_5 = ERROR_COLOR_TOKEN_4;
        ON_SURFACE_COLOR_TOKEN_8 = ON_SURFACE_COLOR_TOKEN_7;
        PRIMARY_COLOR_TOKEN_2 = PRIMARY_COLOR_TOKEN;
        ON_SURFACE_VARIANT_COLOR_TOKEN_2 = ON_SURFACE_VARIANT_COLOR_TOKEN;
        PRIMARY_COLOR_TOKEN_3 = PRIMARY_COLOR_TOKEN_2;
        ON_SURFACE_VARIANT_COLOR_TOKEN_3 = ON_SURFACE_VARIANT_COLOR_TOKEN_2;
        ON_SURFACE_VARIANT_COLOR_TOKEN_4 = ON_SURFACE_VARIANT_COLOR_TOKEN_3;
        ON_SURFACE_COLOR_TOKEN_9 = ON_SURFACE_COLOR_TOKEN_8;
        ON_SURFACE_VARIANT_COLOR_TOKEN_5 = ON_SURFACE_VARIANT_COLOR_TOKEN_4;
        ON_SURFACE_VARIANT_COLOR_TOKEN_6 = ON_SURFACE_VARIANT_COLOR_TOKEN_5;
        ON_SURFACE_VARIANT_COLOR_TOKEN_7 = ON_SURFACE_VARIANT_COLOR_TOKEN_6;
        ON_SURFACE_VARIANT_COLOR_TOKEN_8 = ON_SURFACE_VARIANT_COLOR_TOKEN_7;
        ON_SURFACE_VARIANT_COLOR_TOKEN_9 = ON_SURFACE_VARIANT_COLOR_TOKEN_8;
        OUTLINE_COLOR_TOKEN = z70.Outline;
        ON_SURFACE_VARIANT_COLOR_TOKEN_10 = ON_SURFACE_VARIANT_COLOR_TOKEN_9;
        ON_SURFACE_VARIANT_COLOR_TOKEN_11 = ON_SURFACE_VARIANT_COLOR_TOKEN_10;
        DEFAULT_LAMBDA = new wt2(18);
        SHARED_INSTANCE = new lo3();
        // MAPPER_12 to MAPPER_16 all pass 23 as the first argument and differ only in the paired
        // qn1 and wt2 arguments, which step together from 12 with 20 up to 16 with 24.
        qn1 toValue12 = new qn1(12);
        wt2 fromValue20 = new wt2(20);
        MAPPER_12 = new kx1(23, toValue12, fromValue20);
        qn1 toValue13 = new qn1(13);
        wt2 fromValue21 = new wt2(21);
        MAPPER_13 = new kx1(23, toValue13, fromValue21);
        qn1 toValue14 = new qn1(14);
        wt2 fromValue22 = new wt2(22);
        MAPPER_14 = new kx1(23, toValue14, fromValue22);
        qn1 toValue15 = new qn1(15);
        wt2 fromValue23 = new wt2(23);
        MAPPER_15 = new kx1(23, toValue15, fromValue23);
        qn1 toValue16 = new qn1(16);
        wt2 fromValue24 = new wt2(24);
        MAPPER_16 = new kx1(23, toValue16, fromValue24);
        FORMAT_GUID_SUFFIX = new byte[]{0, 0, 0, 0, 16, 0, -128, 0, 0, -86, 0, 56, -101, 113};
        ALT_FORMAT_GUID_SUFFIX = new byte[]{0, 0, 33, 7, -45, 17, -122, 68, -56, -63, -54, 0, 0, 0};
    }

    /**
     * From API 31 on, the call goes to xx0.c and its return value is passed through. Older
     * releases call the two-argument EdgeEffect.onPull and report back exactly the delta they were
     * given, so 0.25 in returns 0.25.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return xx0.c(edgeEffect, deltaDistance, displacement);
        }
        edgeEffect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Computes a result code and hands it to consumer: w2.k supplies it when a layout state
     * exists, otherwise the fixed code 3 is used. The w2.k call happens before the consumer null
     * check, so the gesture is processed even when nobody receives the result. With an executor
     * the delivery is wrapped in an xh object and passed to executor.execute, so it may arrive
     * later and on another thread. Without one, consumer.accept runs synchronously before this
     * method returns.
     */
    public static void performHandwritingGesture(wa2 layoutState, ns4 textFieldState, HandwritingGesture gesture,
            pe5 viewConfiguration, Executor executor, IntConsumer consumer, c0 editCallback) {
        int result;
        if (layoutState != null) {
            result = w2.k(layoutState, gesture, textFieldState, viewConfiguration, editCallback);
        } else {
            result = 3;
        }
        if (consumer == null) {
            return;
        }
        if (executor != null) {
            executor.execute(new xh(result, 0, consumer));
            return;
        }
        consumer.accept(result);
    }

    /**
     * Returns false without looking at the gesture when no layout state is available; otherwise
     * the answer from w2.l is returned as is.
     */
    public static boolean previewHandwritingGesture(wa2 layoutState, ns4 textFieldState,
            CancellationSignal cancellationSignal, PreviewableHandwritingGesture gesture) {
        if (layoutState != null) {
            return w2.l(layoutState, textFieldState, cancellationSignal, gesture);
        }
        return false;
    }

    /**
     * Treats the array as four rows of five floats and writes it in place. An array shorter than
     * 20 is left untouched, and a longer one only has its first 20 entries written.
     */
    public static final void setSaturationMatrix(float[] matrix, float saturation) {
        if (matrix.length < 20) {
            return;
        }
        // The full identity is written first, so entries 3, 4, 8, 9, 13, 14 and the whole fourth
        // row keep identity values. Only the 3x3 block at indexes 0 to 2, 5 to 7 and 10 to 12 is
        // overwritten afterwards.
        matrix[0] = 1.0f;
        matrix[1] = 0.0f;
        matrix[2] = 0.0f;
        matrix[3] = 0.0f;
        matrix[4] = 0.0f;
        matrix[5] = 0.0f;
        matrix[6] = 1.0f;
        matrix[7] = 0.0f;
        matrix[8] = 0.0f;
        matrix[9] = 0.0f;
        matrix[10] = 0.0f;
        matrix[11] = 0.0f;
        matrix[12] = 1.0f;
        matrix[13] = 0.0f;
        matrix[14] = 0.0f;
        matrix[15] = 0.0f;
        matrix[16] = 0.0f;
        matrix[17] = 0.0f;
        matrix[18] = 1.0f;
        matrix[19] = 0.0f;
        // The three weights sum to exactly 1.0, so every color row sums to saturation + (1 -
        // saturation) = 1. With saturation 0 each row is (0.213, 0.715, 0.072), giving the same
        // weighted gray in all three channels, and with saturation 1 the block stays the identity.
        // With 0.5 the red diagonal is 0.1065 + 0.5 = 0.6065. Values are not clamped: 2 gives
        // inverse -1 and negative off-diagonal weights.
        float inverse = 1.0f - saturation;
        float red = 0.213f * inverse;
        float green = 0.715f * inverse;
        float blue = inverse * 0.072f;
        matrix[0] = red + saturation;
        matrix[1] = green;
        matrix[2] = blue;
        matrix[5] = red;
        matrix[6] = green + saturation;
        matrix[7] = blue;
        matrix[10] = red;
        matrix[11] = green;
        matrix[12] = blue + saturation;
    }

    /**
     * Reads chunk headers one after another until one whose id equals chunkId is found, and
     * returns that header. Each non-matching chunk is logged and skipped with input.m, and the
     * next header is read from the new position. The method ends only by returning a match, by
     * throwing he3 when a skip is too large, or by an exception raised inside the reads
     * themselves.
     */
    public static cy1 findWavChunk(int chunkId, g41 input, ee3 scratch) throws he3 {
        cy1 chunkHeader = cy1.a(input, scratch);
        int id;
        while (true) {
            id = chunkHeader.m;
            if (id == chunkId) {
                return chunkHeader;
            }
            xn2.j(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader");
            long size = chunkHeader.n;
            // The skip covers 8 bytes beyond the declared size, or 9 when the size is odd, so
            // sizes 13 and 14 both skip 22 bytes.
            long bytesToSkip = 8L + size;
            // Chunks are padded to an even size.
            if (size % 2L != 0L) {
                bytesToSkip = 9L + size;
            }
            // input.m takes an int, so a skip that would not fit is refused instead of being
            // truncated by the cast. A size of 2147483640 already fails, because adding 8 gives
            // 2147483648.
            if (bytesToSkip > 2147483647L) {
                break;
            }
            input.m((int) bytesToSkip);
            chunkHeader = cy1.a(input, scratch);
        }
        // The id in the message is the one from the header that could not be skipped, not the
        // chunkId being searched for.
        throw he3.c("Chunk is too large (~2GB+) to skip; id: " + id);
    }

    /**
     * Never returns normally: it always throws m94 with a message built from the base class's c()
     * text and serialName. A null serialName selects the wording about a missing class
     * discriminator with no default serializers. A non-null one names the subclass and repeats it
     * in the registration hints.
     */
    public static final void throwSubclassNotFound(a60 baseClass, String serialName) {
        String scope = "in the polymorphic scope of '" + baseClass.c() + "'";
        throw new m94(serialName == null
                ? y63.i('.', "Class discriminator was missing and no default serializers were registered ", scope)
                : "Serializer for subclass '" + serialName + "' is not found " + scope
                + ".\nCheck if class with serial name '" + serialName
                + "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '"
                + serialName + "' has to be '@Serializable', and the base class '" + baseClass.c()
                + "' has to be sealed and '@Serializable'.", 0);
    }

    /**
     * Emits one node whose factory object (a bf) is rebuilt only when the context, factory, parent
     * reference, state registry, inner key hash or owner view change. uu3.M then pushes locals,
     * the materialized modifier, the values read from kd0.h, kd0.n, af2.a and ef2.a, the key hash
     * and both blocks into that node. In every dirty mask in this class, slot n occupies bits 3n+1
     * to 3n+3. Its lower flag is 2 << 3n and its upper flag is twice that, so slot 2 uses 128 and
     * 256.
     */
    public static final void renderMediaCarousel(gf1 factory, is2 modifier, gf1 releaseBlock, gf1 updateBlock,
            jc0 composer, int changed) {
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-180024211);
        // factory sets 4 or 2 in slot 0 and updateBlock sets 16384 or 8192 in slot 4. The constant
        // 0x180 sets both flags of slot 2 instead of comparing an argument there.
        int dirty = changed | (composerImpl.h(factory) ? 4 : 2) | 0x180 | (composerImpl.h(updateBlock) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus the lower flags of slots 0 to 4 (2, 16, 128, 1024, 8192), which
        // sum to 9362. The second argument to T is false only when bit 0 is clear and every slot
        // shows just its lower flag. If the factory comparison set 4 instead of 2, slot 0
        // contributes 0 under the mask and the sum can no longer reach 9362.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Long.hashCode folds the 64-bit value into an int by XOR-ing its two halves. This
            // outer hash is pushed through ac0.g later, while innerKeyHash, read after b0, is one
            // of the inputs that decide whether the factory is rebuilt.
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            // The caller's modifier is chained with four fixed elements before m90.K materializes
            // it, so those four always come after anything the caller supplied.
            is2 materialized = m90.K(composerImpl, modifier.then(ka1.m).then(tb1.m).then(vb1.m).then(qb1.m));
            yq0 density = (yq0) composerImpl.j(kd0.h);
            c52 layoutDirection = (c52) composerImpl.j(kd0.n);
            vf3 locals = composerImpl.l();
            ob2 lifecycleOwner = (ob2) composerImpl.j(af2.a);
            a34 savedStateOwner = (a34) composerImpl.j(ef2.a);
            composerImpl.b0(1314774735);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            Context context = (Context) composerImpl.j(v9.b);
            og1 parentReference = fb0.u0(composerImpl);
            n24 stateRegistry = (n24) composerImpl.j(p24.a);
            int factoryBits = dirty & 0xe;
            View ownerView = (View) composerImpl.j(v9.f);
            // Bitwise | is used, not ||, so every comparison call runs on each pass even after one
            // has reported a change. The factory term reads the slot bits first: with 4 it counts
            // as changed without calling f, with 2 it counts as unchanged, and only bits with no
            // clear answer, such as 0, fall through to composerImpl.f(factory).
            boolean invalid = composerImpl.h(context)
                    | ((factoryBits & 0xe ^ 6) > 4 && composerImpl.f(factory) || (factoryBits & 6) == 4)
                    | composerImpl.h(parentReference) | composerImpl.h(stateRegistry) | composerImpl.d(innerKeyHash)
                    | composerImpl.h(ownerView);
            Object cached = composerImpl.Q();
            // A new bf is built when any input flagged a change, or when the value read back by Q
            // is the EMPTY sentinel. Otherwise the object read back is cast and reused.
            if (invalid || cached == ComposerCompanion.EMPTY) {
                bf nodeFactory = new bf(context, factory, parentReference, stateRegistry, innerKeyHash, ownerView);
                composerImpl.m0(nodeFactory);
                cached = nodeFactory;
            }
            ef1 createNode = (ef1) cached;
            composerImpl.X(null, 125, null, 1);
            composerImpl.r = true;
            // composerImpl.S chooses between k, given the node factory, and p0(). The same S test
            // guards every node emission in this class.
            if (composerImpl.S) {
                composerImpl.k(createNode);
            } else {
                composerImpl.p0();
            }
            // getClass() throws NullPointerException if bc0.c is null; its result is discarded.
            bc0.c.getClass();
            uu3.M(composerImpl, ac0.e, locals);
            uu3.M(composerImpl, ze.p, materialized);
            uu3.M(composerImpl, ze.q, density);
            uu3.M(composerImpl, ze.r, lifecycleOwner);
            uu3.M(composerImpl, ze.s, savedStateOwner);
            uu3.M(composerImpl, ze.t, layoutDirection);
            Integer keyHashValue = compositeKeyHash;
            uu3.M(composerImpl, ac0.g, keyHashValue);
            uu3.M(composerImpl, ze.n, updateBlock);
            uu3.M(composerImpl, ze.o, releaseBlock);
            composerImpl.p(true);
            composerImpl.p(false);
        } else {
            composerImpl.W();
        }
        // Whichever branch ran, scope.d receives an af built from the original arguments and
        // changed, not the computed dirty mask. Nothing is stored when t() returns null.
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new af(factory, modifier, releaseBlock, updateBlock, changed);
        }
    }

    /**
     * Resolves defaults for enabled, elevation and padding, then draws through qn4.b with colors
     * chosen by enabled and a shadow elevation animated from the latest interaction. Container and
     * content colors come from fields a and b of colors when enabled, and from c and d when not.
     */
    public static final void renderSliderSection(ef1 sliderData, is2 modifier, boolean enabled, mc4 iconData,
            ey colors, iy dimensions, v93 accessibility, jc0 composer, int changed) {
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-1310015664);
        // 0x180 and 0x6d90000 preset the lower flag, alone or with the upper one, in slot 2 and
        // slots 5 to 8, so under the 0x12492493 mask those slots always read as unchanged. Only
        // sliderData (4/2), iconData (2048/1024), colors (16384/8192) and whatever changed already
        // carries can make the test below find a change.
        int dirty = changed | (composerImpl.h(sliderData) ? 4 : 2) | 0x180 | (composerImpl.f(iconData) ? 2048 : 1024)
                | (composerImpl.f(colors) ? 16384 : 8192) | 0x6d90000;
        v93 resolvedPadding;
        iy resolvedElevation;
        // 306783378 is the sum of the lower flags of all ten slots, from 2 up to 268435456. Bit 0
        // is added to the mask as well.
        if (composerImpl.T(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composerImpl.Y();
            int dirtyDefaults;
            // When bit 0 of changed is set and C() is false, the caller's dimensions and
            // accessibility are kept as given. Otherwise enabled is forced to true, and an iy
            // built from ck5.h and fy.a replace them, so the caller's enabled is ignored on that
            // path. Both paths clear slot 5 (0x70000) from dirtyDefaults before it is passed on.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                dirtyDefaults = dirty & ~0x70000;
                resolvedElevation = dimensions;
                resolvedPadding = accessibility;
            } else {
                x93 defaultPadding = fy.a;
                float defaultElevation = ck5.h;
                resolvedElevation = new iy(defaultElevation);
                dirtyDefaults = dirty & ~0x70000;
                resolvedPadding = fy.a;
                enabled = true;
            }
            composerImpl.q();
            composerImpl.b0(1691738187);
            Object sourceCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            // The interaction source is created with kn3.i only when Q returns the EMPTY sentinel;
            // otherwise the object read back is reused.
            sw2 interactionSource = (sw2) (sourceCached == empty ? kn3.i(composerImpl) : sourceCached);
            composerImpl.p(false);
            long containerColor = enabled ? colors.a : colors.c;
            long contentColor = enabled ? colors.b : colors.d;
            vg elevationValue = null;
            // resolvedElevation can be null only when the caller passed null and the first branch
            // above kept it. The default branch always builds a fresh iy.
            if (resolvedElevation == null) {
                composerImpl.b0(1691921830);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-499611205);
                // A kg4 is created once. The s collector bound to interactionSource and that kg4
                // is rebuilt whenever interactionSource compares as changed, and v15.h receives it
                // with interactionSource as key.
                Object interactionsCached = composerImpl.Q();
                if (interactionsCached == empty) {
                    interactionsCached = new kg4();
                    composerImpl.m0(interactionsCached);
                }
                kg4 interactions = (kg4) interactionsCached;
                boolean sourceChanged = composerImpl.f(interactionSource);
                Object collectCached = composerImpl.Q();
                if (sourceChanged || collectCached == empty) {
                    collectCached = new s(interactionSource, interactions, null, 5);
                    composerImpl.m0(collectCached);
                }
                v15.h(composerImpl, (Function2) collectCached, interactionSource);
                // The interaction taken from the kg4 by k70.y0 decides the elevation target below.
                zy1 lastInteraction = (zy1) k70.y0(interactions);
                float target;
                // The target is resolvedElevation.a only while enabled and the latest interaction
                // is a pq1 that is not a wn3. In every other case, including when there is no
                // interaction yet, it is 0.
                if (!enabled || lastInteraction instanceof wn3 || !(lastInteraction instanceof pq1)) {
                    target = 0.0F;
                } else {
                    target = resolvedElevation.a;
                }
                // The hf animation holder is created once, starting at the first target value
                // seen, and is never rebuilt for later targets. Instead the hy effect below
                // carries each new target to it.
                Object animationCached = composerImpl.Q();
                if (animationCached == empty) {
                    animationCached = new hf(new cu0(target), ml.A, null, 12);
                    composerImpl.m0(animationCached);
                }
                hf elevationAnimation = (hf) animationCached;
                // The hy effect is rebuilt when the holder, the target, resolvedElevation or
                // lastInteraction compare as changed. v15.h is keyed on a fresh cu0 of the target.
                cu0 targetValue = new cu0(target);
                boolean effectInvalid = composerImpl.h(elevationAnimation) | composerImpl.c(target)
                        | composerImpl.f(resolvedElevation) | composerImpl.h(lastInteraction);
                Object effectCached = composerImpl.Q();
                if (effectInvalid || effectCached == empty) {
                    effectCached = new hy(elevationAnimation, target, enabled, resolvedElevation, lastInteraction, null);
                    composerImpl.m0(effectCached);
                }
                v15.h(composerImpl, (Function2) effectCached, targetValue);
                elevationValue = elevationAnimation.c;
                composerImpl.p(false);
            }
            // With no animation branch the shadow elevation is 0; otherwise it is the m field of
            // the cu0 currently held in elevationValue.n.
            float shadowElevation = elevationValue != null ? ((cu0) elevationValue.n.getValue()).m : 0.0F;
            Object semanticsCached = composerImpl.Q();
            if (semanticsCached == empty) {
                semanticsCached = new k4(12);
                composerImpl.m0(semanticsCached);
            }
            // dirtyDefaults & 0x1f8e forwards only slots 0, 2 and 3 (bits 1 to 3 and 7 to 12), and
            // 0x6000000 is added. The content lambda pairs contentColor with the resolved padding.
            qn4.b(sliderData, d84.a(modifier, false, (gf1) semanticsCached), enabled, iconData, containerColor,
                    contentColor, shadowElevation, null, interactionSource,
                    ta0.d0(-535639973, new ny(contentColor, resolvedPadding), composerImpl), composerImpl,
                    dirtyDefaults & 0x1f8e | 0x6000000, 64);
        } else {
            // On this path the caller's dimensions and accessibility are kept, so the restart
            // object below still carries the values it was given.
            composerImpl.W();
            resolvedElevation = dimensions;
            resolvedPadding = accessibility;
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ky(sliderData, modifier, enabled, iconData, colors, resolvedElevation, resolvedPadding,
                    changed);
        }
    }

    /**
     * Draws a card of width 120 holding a 160-high image box and two text lines: actorName and the
     * fixed caption "Schauspieler". A boolean focus state, created once as false, drives the
     * border width (2 focused, 0 otherwise), the border color (accentColor or q70.m) and the
     * name's color (accentColor or q70.f). Unlike most builders here, changed comes first in the
     * parameter list.
     */
    public static final void renderMovieInfo(int changed, long accentColor, jc0 composer, ef1 onClick,
            is2 modifier, String actorName, String imageUrl) {
        // getClass() serves as a null check: a null actorName or onClick throws
        // NullPointerException here, before anything is emitted. imageUrl gets no such check.
        actorName.getClass();
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-410636598);
        int dirty = changed | (composerImpl.f(actorName) ? 4 : 2) | (composerImpl.f(imageUrl) ? 256 : 128)
                | (composerImpl.e(accentColor) ? 2048 : 1024) | (composerImpl.f(modifier) ? 16384 : 8192)
                | (composerImpl.h(onClick) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the lower flags of six slots. 74898 is 2 + 16 + 128 + 1024 +
        // 8192 + 65536, the value when each of them shows only its lower flag.
        if (composerImpl.T(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object focusedCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (focusedCached == empty) {
                focusedCached = y85.C(Boolean.FALSE);
                composerImpl.m0(focusedCached);
            }
            // Created once as Boolean.FALSE and handed to FocusStateLambdas, which wz1.S attaches
            // to the sized modifier.
            tx2 focusedState = (tx2) focusedCached;
            d14 cardShape = e14.b(8.0F);
            is2 sized = oe4.o(modifier, 120.0F);
            Object focusHandler = composerImpl.Q();
            if (focusHandler == empty) {
                focusHandler = new FocusStateLambdas(focusedState, 4);
                composerImpl.m0(focusHandler);
            }
            is2 withFocus = wz1.S(sized, (gf1) focusHandler);
            // Both the key handler and the click handler are rebuilt only when onClick's slot
            // equals exactly 131072, its upper flag alone. If changed also carried 65536 there,
            // callbackBits would be 196608 and neither would be rebuilt.
            int callbackBits = 0x70000 & dirty;
            int keyInvalid = callbackBits == 131072 ? 1 : 0;
            Object keyHandler = composerImpl.Q();
            if (keyInvalid != 0 || keyHandler == empty) {
                keyHandler = new CallbackModifierLambdas(onClick, 0);
                composerImpl.m0(keyHandler);
            }
            is2 withKeys = t9.Q(withFocus, (gf1) keyHandler);
            int clickInvalid = callbackBits == 131072 ? 1 : 0;
            Object clickHandler = composerImpl.Q();
            if (clickInvalid != 0 || clickHandler == empty) {
                clickHandler = new CallbackLambdas(onClick, 0);
                composerImpl.m0(clickHandler);
            }
            // Each modifier step wraps the previous one: size, focus observer, key handler, click
            // handler, then a border whose width and color follow the focus state and cardShape,
            // and finally yu.d0.
            is2 cardModifier = yu.d0(yj2.O(yu.Y(withKeys, false, null, (ef1) clickHandler, 15),
                    ((Boolean) focusedState.getValue()).booleanValue() ? 2.0F : 0.0F,
                    ((Boolean) focusedState.getValue()).booleanValue() ? accentColor : q70.m, cardShape), false, null, 3);
            ct centerAlignment = tx.B;
            k80 columnPolicy = i80.a(t9.d, centerAlignment, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, cardModifier);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            lg setMeasurePolicy = ac0.f;
            uu3.M(composerImpl, setMeasurePolicy, columnPolicy);
            lg setLocals = ac0.e;
            uu3.M(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, keyHashValue);
            j9 initNode = ac0.h;
            uu3.I(composerImpl, initNode);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, materialized);
            fs2 base = fs2.m;
            // The image box uses fraction 1.0 and height 160, is clipped to the same 8-radius
            // cardShape as the card, and is filled with q70.c before the image is drawn inside it.
            is2 imageBox = yj2.K(wz1.B(oe4.e(oe4.g(base, 160.0F), 1.0F), cardShape), q70.c, v15.h);
            lk2 boxPolicy = iv.d(tx.o, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            vf3 boxLocals = composerImpl.l();
            is2 boxMaterialized = m90.K(composerImpl, imageBox);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, boxPolicy);
            uu3.M(composerImpl, setLocals, boxLocals);
            kn3.y(boxKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, boxMaterialized);
            // The flag value moves imageUrl's slot 2 bits (dirty >> 6 & 0xe) into slot 0 and
            // actorName's slot 0 bits (dirty << 3 & 0x70) into slot 1. This matches rw3.a taking
            // imageUrl first and actorName second.
            rw3.a(imageUrl, actorName, oe4.c, rf0.a, 0.0F, null, composerImpl,
                    dirty >> 6 & 0xe | 0x180180 | dirty << 3 & 0x70, 4024);
            composerImpl.p(true);
            iv3.d(composerImpl, oe4.g(base, 6.0F));
            ju4 nameStyle;
            // Only the color of the name style follows focus; the size 12 and dd1.s weight stay
            // the same in both states.
            nameStyle = new ju4(((Boolean) focusedState.getValue()).booleanValue() ? accentColor : q70.f, y85.x(12),
                    dd1.s, 0L, null, 3, 0L, 16744440);
            // dirty & 0xe forwards actorName's own slot 0, since the name is also the first
            // argument of yu.b.
            yu.b(actorName, null, nameStyle, null, 0, false, 1, 0, composerImpl, dirty & 0xe | 0x180000, 954);
            // The caption style is fixed: q70.e at size 11, unaffected by focus.
            yu.b("Schauspieler", null, new ju4(q70.e, y85.x(11), null, 0L, null, 3, 0L, 16744444), null, 0, false,
                    1, 0, composerImpl, 1572870, 954);
            iv3.d(composerImpl, oe4.g(base, 4.0F));
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        // The restart object keeps the raw accentColor long and the original changed, so a restart
        // repeats the comparisons above from scratch.
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new CardRestartLambdas(actorName, imageUrl, accentColor, modifier, onClick, changed, 0);
        }
    }

    /**
     * Draws one category row of the filter sidebar: a label, an optional smaller value line and an
     * optional accent dot, inside a 12-radius box whose background and border react to selection
     * and keyboard focus. Each argument is compared only when changed leaves its slot empty, so
     * flags the caller already supplied are taken as given.
     */
    public static final void renderFilterItem(String label, String value, boolean selected, boolean showIndicator,
            long accentColor, is2 modifier, ef1 onClick, jc0 composer, int changed) {
        label.getClass();
        value.getClass();
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-1513069522);
        int dirty;
        // When slot 0 of changed is already non-zero, label is not compared at all and its bits
        // pass through unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(showIndicator) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.e(accentColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.f(modifier) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(onClick) ? 1048576 : 524288;
        }
        // 0x92493 covers bit 0 and seven slots. 599186 is their lower flags summed, from 2 up to
        // 524288.
        if (composerImpl.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object sourceCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            sw2 interactionSource = (sw2) (sourceCached == empty ? kn3.i(composerImpl) : sourceCached);
            nj4 focusedState = o90.p(interactionSource, composerImpl, 6);
            nx1 inputModeManager = (nx1) composerImpl.j(kd0.m);
            // Focus highlight only applies while navigating with keys.
            int keyboardFocused;
            if ((Boolean) focusedState.getValue() && ((ox1) inputModeManager).a() == 2) {
                keyboardFocused = 1;
            } else {
                keyboardFocused = 0;
            }
            // keyboardFocused is kept as 0 or 1, and every styling choice below tests it before
            // selected.
            is2 filled = oe4.e(modifier, 1.0F);
            // onClick sits in slot 6 (bits 19 to 21). Both the focus and click handlers are
            // rebuilt only when that slot equals 1048576, its upper flag alone.
            int callbackBits = dirty & 0x380000;
            int focusInvalid = callbackBits == 1048576 ? 1 : 0;
            Object focusHandler = composerImpl.Q();
            if (focusInvalid != 0 || focusHandler == empty) {
                focusHandler = new FocusCallbackLambdas(onClick, 1);
                composerImpl.m0(focusHandler);
            }
            is2 withFocus = wz1.S(filled, (gf1) focusHandler);
            int clickInvalid = callbackBits == 1048576 ? 1 : 0;
            Object clickHandler = composerImpl.Q();
            if (clickInvalid != 0 || clickHandler == empty) {
                clickHandler = new CallbackLambdas(onClick, 3);
                composerImpl.m0(clickHandler);
            }
            // Background priority: keyboard focus gives q70.f at 0.1, otherwise selection gives
            // q70.f at 0.05, otherwise q70.m. The 2-wide accentColor border appears only under
            // keyboard focus, so a selected row without keyboard focus has no visible border.
            // v15.e0 adds 14 and 5 as the last step.
            is2 styled = v15.e0(yj2.O(yj2.K(wz1.B(yu.X(withFocus, interactionSource, null, false, null,
                    (ef1) clickHandler, 28), e14.b(12.0F)),
                    keyboardFocused != 0 ? q70.c(q70.f, 0.1F) : selected ? q70.c(q70.f, 0.05F) : q70.m, v15.h),
                    keyboardFocused != 0 ? 2.0F : 0.0F, keyboardFocused != 0 ? accentColor : q70.m, e14.b(12.0F)),
                    14.0F, 5.0F);
            lk2 boxPolicy = iv.d(tx.o, false);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, styled);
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
            lg setLocals = ac0.e;
            uu3.M(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, keyHashValue);
            j9 initNode = ac0.h;
            uu3.I(composerImpl, initNode);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, materialized);
            fs2 base = fs2.m;
            is2 rowModifier = oe4.e(base, 1.0F);
            dt centerVertically = tx.y;
            l14 rowPolicy = k14.a(t9.h, centerVertically, composerImpl, 54);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            vf3 rowLocals = composerImpl.l();
            is2 rowMaterialized = m90.K(composerImpl, rowModifier);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, rowPolicy);
            uu3.M(composerImpl, setLocals, rowLocals);
            kn3.y(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, rowMaterialized);
            k62 weight = new k62(1.0F, true);
            k80 columnPolicy = i80.a(t9.f, tx.A, composerImpl, 6);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            vf3 columnLocals = composerImpl.l();
            is2 columnMaterialized = m90.K(composerImpl, weight);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, columnPolicy);
            uu3.M(composerImpl, setLocals, columnLocals);
            kn3.y(columnKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, columnMaterialized);
            // Label color is q70.d only when the row is neither focused nor selected, and q70.f
            // otherwise. The weight switches from dd1.p to dd1.s under the same rule.
            nt4.a(label, null, keyboardFocused == 0 && !selected ? q70.d : q70.f, y85.x(14),
                    !selected && keyboardFocused == 0 ? dd1.p : dd1.s, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composerImpl, dirty & 0xe | 0x6000, 24576, 245674);
            // An empty value string emits no second line. Each branch opens with its own b0 key
            // and closes with p(false), so both arms leave the same open and close balance.
            if (value.length() > 0) {
                composerImpl.b0(166638768);
                // The value line is size 10 and uses q70.f at 0.7 when focused or selected,
                // otherwise q70.d. dirty >> 3 & 0xe moves value's slot 1 into slot 0 for nt4.a.
                nt4.a(value, null, keyboardFocused == 0 && !selected ? q70.d : q70.c(q70.f, 0.7F), y85.x(10), null,
                        0L, null, 0L, 2, false, 1, 0, null, null, composerImpl, dirty >> 3 & 0xe | 0x6000, 24960,
                        241642);
                composerImpl.p(false);
            } else {
                composerImpl.b0(166814228);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            // When showIndicator is set, an 8-wide spacer and a 6-size dot in accentColor with
            // shape e14.a follow the column. renderFilterPanel passes each category's modified
            // flag here.
            if (showIndicator) {
                composerImpl.b0(2072443946);
                iv3.d(composerImpl, oe4.o(base, 8.0F));
                iv.a(yj2.K(oe4.l(base, 6.0F), accentColor, e14.a), composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.b0(2072586174);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new FilterCategoryRestart(label, value, selected, showIndicator, accentColor, modifier, onClick,
                    changed);
        }
    }

    /**
     * Resolves default colors, shape, modifier and enabled, then hands everything to
     * renderGradientCard. The caller's colors, modifier and shape are used unchanged only when bit
     * 0 of changed is set and C() is false. The restart object stores the resolved values, not the
     * caller's originals.
     */
    public static final void renderCardWithColors(int changed, sa0 content, jc0 composer, ef1 onClick, at1 colors,
            is2 modifier, mc4 shape, boolean enabled) {
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(1413012038);
        // 0x165b0 presets flags in slots 1 to 5 instead of comparing those arguments, so onClick
        // (4 or 2 in slot 0) is the only argument compared here.
        int dirty = changed | (composerImpl.h(onClick) ? 4 : 2) | 0x165b0;
        is2 resolvedModifier;
        mc4 resolvedShape;
        at1 resolvedColors;
        if (composerImpl.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            composerImpl.Y();
            int dirtyDefaults;
            // On this path enabled keeps the caller's value. The default path below forces it to
            // true.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                dirtyDefaults = dirty & ~0x71c00;
                resolvedColors = colors;
                resolvedModifier = modifier;
                resolvedShape = shape;
            } else {
                long contentColor = ((q70) composerImpl.j(ef0.a)).a;
                y70 colorScheme = (y70) composerImpl.j(a80.a);
                // The default colors are cached on the color scheme's Y field. The first call
                // builds an at1 from q70.m as container, the local content color, q70.m as
                // disabled container and the content color at 0.38, and stores it so later calls
                // reuse it.
                resolvedColors = colorScheme.Y;
                if (resolvedColors == null) {
                    long transparent;
                    resolvedColors = new at1(transparent = q70.m, contentColor, transparent,
                            q70.c(contentColor, 0.38F));
                    colorScheme.Y = resolvedColors;
                }
                long cachedContentColor = resolvedColors.b;
                // Rebuild the cached colors when the local content color differs.
                if (!q70.d(cachedContentColor, contentColor)) {
                    long disabledContentColor = q70.c(contentColor, 0.38F);
                    long containerColor = resolvedColors.a;
                    long disabledContainerColor = resolvedColors.c;
                    // When either derived color equals 16L, the cached counterpart is kept
                    // instead. Both container fields are always copied from the cached object.
                    long newContentColor = contentColor == 16L ? cachedContentColor : contentColor;
                    long newDisabledContentColor = disabledContentColor == 16L ? resolvedColors.d : disabledContentColor;
                    resolvedColors = new at1(containerColor, newContentColor, disabledContainerColor,
                            newDisabledContentColor);
                }
                // The shape default comes from rc4.a with v15.j, and the modifier default is
                // fs2.m.
                resolvedShape = rc4.a(v15.j, composerImpl);
                dirtyDefaults = dirty & ~0x71c00;
                resolvedModifier = fs2.m;
                enabled = true;
            }
            composerImpl.q();
            // dirtyDefaults << 3 & 0x70 moves onClick from slot 0 into slot 1, where
            // renderGradientCard reads onClick. 0x1b0186 fills slots 0, 2, 5 and 6, so modifier,
            // enabled, the null slot and content are not compared there, while shape and colors
            // still are.
            renderGradientCard(dirtyDefaults << 3 & 0x70 | 0x1b0186, content, composerImpl, onClick, resolvedColors,
                    resolvedModifier, resolvedShape, enabled);
        } else {
            composerImpl.W();
            resolvedColors = colors;
            resolvedModifier = modifier;
            resolvedShape = shape;
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new bt1(changed, content, onClick, resolvedColors, resolvedModifier, resolvedShape, enabled);
        }
    }

    /**
     * Draws a clickable box clipped to shape and sized from one computed length and 40. It is
     * filled with colors.a when enabled or colors.c when disabled, and content receives colors.b
     * or colors.d as the content color through ef0.a. Each argument is compared only when changed
     * leaves its slot empty.
     */
    public static final void renderGradientCard(int changed, sa0 content, jc0 composer, ef1 onClick, at1 colors,
            is2 modifier, mc4 shape, boolean enabled) {
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-1134296466);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // Slot 5 is compared against a literal null rather than against any argument.
            dirty |= composerImpl.f(null) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.h(content) ? 1048576 : 524288;
        }
        // The b0/p(false) pair that follows wraps only the interaction-source lookup.
        if (composerImpl.T(dirty & 1, (0x92493 & dirty) != 599186)) {
            composerImpl.b0(977045485);
            Object sourceCached = composerImpl.Q();
            sw2 interactionSource = (sw2) (sourceCached == ComposerCompanion.EMPTY ? kn3.i(composerImpl) : sourceCached);
            composerImpl.p(false);
            fq1 unusedDefault = dz1.a;
            is2 withMinimumSize = modifier.then(zr2.m);
            float padding = v15.k;
            // With padding p = v15.k, the first length is v15.l + 2p and the second is fixed at
            // 40; if v15.l were 24 and v15.k 8, both would be 40.
            long size = x90.d(v15.l + (padding + padding), 40.0F);
            t61 defaultSize = oe4.a;
            // The click handler sits outside the size, clip and background steps, and t04.a(7,
            // 0.0F) and w04(0) are passed with it. The semantics from wt2(16) are chained after
            // it.
            is2 clickable = yu.X(yj2.K(wz1.B(oe4.m(withMinimumSize, gu0.b(size), gu0.a(size)), shape),
                    enabled ? colors.a : colors.c, shape), interactionSource, t04.a(7, 0.0F), enabled, new w04(0),
                    onClick, 8);
            wt2 semantics = new wt2(16);
            is2 withSemantics = clickable.then(new m50(semantics));
            lk2 boxPolicy = iv.d(tx.s, false);
            int keyHash = fb0.i0(composerImpl);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, withSemantics);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, boxPolicy);
            uu3.M(composerImpl, ac0.e, locals);
            lg setKeyHash = ac0.g;
            // Unlike the other builders, the key hash comes from fb0.i0 and is written only on the
            // S path or when wz1.x(Q(), keyHash) is false.
            if (composerImpl.S || !wz1.x(composerImpl.Q(), keyHash)) {
                kn3.x(keyHash, composerImpl, keyHash, setKeyHash);
            }
            uu3.M(composerImpl, ac0.d, materialized);
            // The disabled content color is used whenever enabled is false, regardless of any
            // color the content sets itself.
            long contentColor = enabled ? colors.b : colors.d;
            // dirty >> 15 & 0x70 moves content's slot 6 bits (19 to 21) into slot 1 for x90.a,
            // whose second argument is content.
            x90.a(ef0.a.a(new q70(contentColor)), content, composerImpl, dirty >> 15 & 0x70 | 8);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new dg0(changed, content, onClick, colors, modifier, shape, enabled);
        }
    }

    /**
     * Builds the filter overlay: a dim scrim holding a panel split into a category sidebar (0.32)
     * and the selected category's options (0.68). Each filter starts from its argument but lives
     * in its own state holder, created only once, so later argument changes do not reset edited
     * values. The back handler, the scrim's key handler and the scrim's click handler are all
     * built from applyAndClose, which is built from onApply and the nine state holders.
     */
    public static final void renderFilterPanel(boolean isSeries, String sortBy, String sortOrder, Integer yearFrom,
            Integer yearTo, String rating, String ageRatings, String genres, String countries, String quality,
            long accentColor, ef1 onDismiss, bg1 onApply, jc0 composer, int changed) {
        ct startAlignment = tx.A;
        sk topArrangement = t9.d;
        kq1 rectangleShape = v15.h;
        sortBy.getClass();
        sortOrder.getClass();
        rating.getClass();
        ageRatings.getClass();
        genres.getClass();
        countries.getClass();
        quality.getClass();
        onDismiss.getClass();
        onApply.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-439564166);
        // isSeries gets no slot comparison. sortBy to quality fill slots 1 to 9 of dirty.
        // accentColor and onApply take slots 0 and 2 of dirty1, which never receives changed.
        int dirty = changed | (composerImpl.f(sortBy) ? 32 : 16) | (composerImpl.f(sortOrder) ? 256 : 128)
                | (composerImpl.f(yearFrom) ? 2048 : 1024) | (composerImpl.f(yearTo) ? 16384 : 8192)
                | (composerImpl.f(rating) ? 131072 : 65536) | (composerImpl.f(ageRatings) ? 1048576 : 524288)
                | (composerImpl.f(genres) ? 8388608 : 4194304) | (composerImpl.f(countries) ? 67108864 : 33554432)
                | (composerImpl.f(quality) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.e(accentColor) ? 4 : 2) | (composerImpl.h(onApply) ? 256 : 128);
        // (dirty1 & 0x83) != 130 holds unless accentColor shows only its lower flag 2 and onApply
        // only its lower flag 128 (2 + 128 = 130). The second argument to T is true when either
        // mask finds a change.
        if (composerImpl.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x83) != 130)) {
            Object sortByCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            // Each filter holder is seeded from its argument only when Q returns the EMPTY
            // sentinel. Afterwards the held state is reused even if the caller passes different
            // values.
            if (sortByCached == empty) {
                sortByCached = y85.C(sortBy);
                composerImpl.m0(sortByCached);
            }
            tx2 sortByState = (tx2) sortByCached;
            Object sortOrderCached = composerImpl.Q();
            if (sortOrderCached == empty) {
                sortOrderCached = y85.C(sortOrder);
                composerImpl.m0(sortOrderCached);
            }
            tx2 sortOrderState = (tx2) sortOrderCached;
            Object yearFromCached = composerImpl.Q();
            if (yearFromCached == empty) {
                yearFromCached = y85.C(yearFrom);
                composerImpl.m0(yearFromCached);
            }
            tx2 yearFromState = (tx2) yearFromCached;
            Object yearToCached = composerImpl.Q();
            if (yearToCached == empty) {
                yearToCached = y85.C(yearTo);
                composerImpl.m0(yearToCached);
            }
            tx2 yearToState = (tx2) yearToCached;
            Object ratingCached = composerImpl.Q();
            if (ratingCached == empty) {
                ratingCached = y85.C(rating);
                composerImpl.m0(ratingCached);
            }
            tx2 ratingState = (tx2) ratingCached;
            Object genresCached = composerImpl.Q();
            // a01.m is the single empty set shared by the genre, age-rating and country holders
            // whenever their argument means no filter.
            Set emptySet = a01.m;
            if (genresCached == empty) {
                Set selection;
                // "Alle Genres" or an empty string yields the empty set. Otherwise rk4.g0 splits
                // genres on ",", only pieces for which rk4.X is false are kept, and k70.R0 turns
                // them into a Set, so a repeated genre appears once.
                if (!genres.equals("Alle Genres") && genres.length() != 0) {
                    Iterable parts = rk4.g0(new String[]{","}, genres);
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object part : parts) {
                        if (!rk4.X((String) part)) {
                            nonBlank.add(part);
                        }
                    }
                    selection = k70.R0(nonBlank);
                } else {
                    selection = emptySet;
                }
                genresCached = y85.C(selection);
                composerImpl.m0(genresCached);
            }
            tx2 genresState = (tx2) genresCached;
            Object ageRatingsCached = composerImpl.Q();
            if (ageRatingsCached == empty) {
                Set selection;
                // Same parsing as genres, but here the word for no filter is "Alle".
                if (!ageRatings.equals("Alle") && ageRatings.length() != 0) {
                    Iterable parts = rk4.g0(new String[]{","}, ageRatings);
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object part : parts) {
                        if (!rk4.X((String) part)) {
                            nonBlank.add(part);
                        }
                    }
                    selection = k70.R0(nonBlank);
                } else {
                    selection = emptySet;
                }
                ageRatingsCached = y85.C(selection);
                composerImpl.m0(ageRatingsCached);
            }
            tx2 ageRatingsState = (tx2) ageRatingsCached;
            Object qualityCached = composerImpl.Q();
            if (qualityCached == empty) {
                qualityCached = y85.C(quality);
                composerImpl.m0(qualityCached);
            }
            tx2 qualityState = (tx2) qualityCached;
            Object categoryCached = composerImpl.Q();
            if (categoryCached == empty) {
                // selectedCategory starts at 0, the "Sortierung" entry, and its g() value indexes
                // the categories list both for the sidebar highlight and for the options heading.
                categoryCached = new rw2(0);
                composerImpl.m0(categoryCached);
            }
            rw2 selectedCategory = (rw2) categoryCached;
            // firstItemFocus is attached to the first category row; resetFocus is attached to the
            // reset button and also given to every CategoryKeyHandler.
            Object firstFocusCached = composerImpl.Q();
            fb1 firstItemFocus = (fb1) (firstFocusCached == empty ? kn3.f(composerImpl) : firstFocusCached);
            Object resetFocusCached = composerImpl.Q();
            fb1 resetFocus = (fb1) (resetFocusCached == empty ? kn3.f(composerImpl) : resetFocusCached);
            Object countriesCached = composerImpl.Q();
            if (countriesCached == empty) {
                Set selection = emptySet;
                // Countries accept two words for no filter, "Alle Länder" and "Alle"; selection
                // keeps the empty set unless parsing runs.
                if (!countries.equals("Alle L\u00e4nder") && !countries.equals("Alle") && countries.length() != 0) {
                    Iterable parts = rk4.g0(new String[]{","}, countries);
                    ArrayList nonBlank = new ArrayList<>();
                    for (Object part : parts) {
                        if (!rk4.X((String) part)) {
                            nonBlank.add(part);
                        }
                    }
                    selection = k70.R0(nonBlank);
                }
                countriesCached = y85.C(selection);
                composerImpl.m0(countriesCached);
            }
            tx2 countriesState = (tx2) countriesCached;
            // The order of this list fixes the index that both switches below rely on: 0 sort, 1
            // year, 2 rating, 3 age rating, 4 genre, 5 country, 6 quality. A new category needs a
            // matching case in each switch.
            List categories = t9.N(new String[]{"Sortierung", "Jahr", "Bewertung", "Altersfreigabe", "Genre", "Land",
                    "Qualit\u00e4t"});
            // applyAndClose is rebuilt only when onApply's slot in dirty1 (bits 7 to 9) equals 256
            // exactly. It is built from the nine state holders themselves rather than from their
            // current values.
            int applyInvalid = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object applyCached = composerImpl.Q();
            if (applyInvalid != 0 || applyCached == empty) {
                applyCached = new FilterApplyAction(onApply, yearFromState, yearToState, genresState, countriesState,
                        ageRatingsState, sortByState, sortOrderState, ratingState, qualityState);
                composerImpl.m0(applyCached);
            }
            ef1 applyAndClose = (ef1) applyCached;
            // The back handler is a CallbackLambdas around applyAndClose, rebuilt whenever
            // applyAndClose itself compares as changed.
            boolean backChanged = composerImpl.f(applyAndClose);
            Object backCached = composerImpl.Q();
            if (backChanged || backCached == empty) {
                backCached = new CallbackLambdas(applyAndClose, 1);
                composerImpl.m0(backCached);
            }
            v15.b(false, (ef1) backCached, composerImpl, 0, 1);
            // Each bh4 pairs a display text (a) with a sort key (b). Case 0 below finds the entry
            // whose b equals the sortBy state and shows its a.
            List sortOptions = t9.N(new bh4[]{new bh4("Hinzugef\u00fcgt", "date_created"), new bh4("Name", "SortName"),
                    new bh4("Release-Datum", "year"), new bh4("Bewertung", "rating"),
                    new bh4("Beliebtheit", "popularity")});
            Object yearsCached = composerImpl.Q();
            if (yearsCached == empty) {
                // Calendar.get(1) reads Calendar.YEAR. k70.N0 turns py1(currentYear, 1950, -1)
                // into a list once, and it is not recomputed while the held value exists.
                int currentYear = Calendar.getInstance().get(1);
                yearsCached = k70.N0(new py1(currentYear, 1950, -1));
                composerImpl.m0(yearsCached);
            }
            List years = (List) yearsCached;
            List ratingOptions = t9.N(new String[]{"Alle", "9", "8", "7", "6", "5", "4"});
            Object qualityOptionsCached = composerImpl.Q();
            if (qualityOptionsCached == empty) {
                // isSeries matters here only at first creation: series get "Alle", "HD", "UHD",
                // and movies also "3D". Flipping isSeries later keeps the first list.
                if (isSeries) {
                    qualityOptionsCached = t9.N(new String[]{"Alle", "HD", "UHD"});
                } else {
                    qualityOptionsCached = t9.N(new String[]{"Alle", "HD", "UHD", "3D"});
                }
                composerImpl.m0(qualityOptionsCached);
            }
            List qualityOptions = (List) qualityOptionsCached;
            List movieGenres = t9.N(new String[]{"Alle Genres", "Action", "Abenteuer", "Animation", "Dokumentarfilm",
                    "Drama", "Familie", "Fantasy", "Historie", "Horror", "Kom\u00f6die", "Kriegsfilm", "Krimi",
                    "Liebesfilm", "Musik", "Mystery", "Science Fiction", "Thriller", "TV-Film", "Western"});
            List seriesGenres = t9.N(new String[]{"Alle Genres", "Action & Adventure", "Animation", "Dokumentarfilm",
                    "Drama", "Familie", "Kids", "Kom\u00f6die", "Krimi", "Liebesfilm", "Mystery", "Reality",
                    "Sci-Fi & Fantasy", "Soap", "Talk", "War & Politics", "Western"});
            // Unlike the quality list, the genre list is chosen on every pass, so it follows
            // isSeries immediately.
            List genreOptions = isSeries ? seriesGenres : movieGenres;
            Object focusEffectCached = composerImpl.Q();
            // FocusRequestEffect is created once with firstItemFocus and passed to v15.h under the
            // constant key a45.a.
            if (focusEffectCached == empty) {
                focusEffectCached = new FocusRequestEffect(firstItemFocus, null);
                composerImpl.m0(focusEffectCached);
            }
            v15.h(composerImpl, (Function2) focusEffectCached, a45.a);
            // The scrim fills the screen with q70.b at 0.85, and its key and click handlers both
            // wrap applyAndClose.
            is2 scrim = yj2.K(oe4.c, q70.c(q70.b, 0.85F), rectangleShape);
            boolean scrimKeysChanged = composerImpl.f(applyAndClose);
            Object scrimKeysCached = composerImpl.Q();
            if (scrimKeysChanged || scrimKeysCached == empty) {
                scrimKeysCached = new CallbackModifierLambdas(applyAndClose, 1);
                composerImpl.m0(scrimKeysCached);
            }
            is2 scrimWithKeys = t9.Q(scrim, (gf1) scrimKeysCached);
            Object scrimSourceCached = composerImpl.Q();
            sw2 scrimSource = (sw2) (scrimSourceCached == empty ? kn3.i(composerImpl) : scrimSourceCached);
            boolean scrimClickChanged = composerImpl.f(applyAndClose);
            Object scrimClickCached = composerImpl.Q();
            if (scrimClickChanged || scrimClickCached == empty) {
                scrimClickCached = new CallbackLambdas(applyAndClose, 2);
                composerImpl.m0(scrimClickCached);
            }
            is2 scrimClickable = yu.X(scrimWithKeys, scrimSource, null, false, null, (ef1) scrimClickCached, 28);
            lk2 scrimPolicy = iv.d(tx.s, false);
            int scrimKeyHash = Long.hashCode(composerImpl.T);
            vf3 scrimLocals = composerImpl.l();
            is2 scrimMaterialized = m90.K(composerImpl, scrimClickable);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            lg setMeasurePolicy = ac0.f;
            uu3.M(composerImpl, setMeasurePolicy, scrimPolicy);
            lg setLocals = ac0.e;
            uu3.M(composerImpl, setLocals, scrimLocals);
            Integer scrimKeyHashValue = scrimKeyHash;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, scrimKeyHashValue);
            j9 initNode = ac0.h;
            uu3.I(composerImpl, initNode);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, scrimMaterialized);
            fs2 base = fs2.m;
            // The panel uses 0.85 for both fractions, is clipped to a 24 radius, is filled with
            // ml.g(4279374354L) and gets a 1-wide border of q70.f at 0.1.
            is2 panel = yu.b0(yj2.O(yj2.K(wz1.B(oe4.b(oe4.e(base, 0.85F), 0.85F), e14.b(24.0F)),
                    ml.g(4279374354L), rectangleShape), 1.0F, q70.c(q70.f, 0.1F), e14.b(24.0F)));
            Object panelSourceCached = composerImpl.Q();
            sw2 panelSource = (sw2) (panelSourceCached == empty ? kn3.i(composerImpl) : panelSourceCached);
            Object panelClickCached = composerImpl.Q();
            if (panelClickCached == empty) {
                // The panel has its own click handler, ClickConsumerLambdas(7), created once and
                // separate from the scrim's applyAndClose handler.
                panelClickCached = new ClickConsumerLambdas(7);
                composerImpl.m0(panelClickCached);
            }
            is2 panelClickable = yu.X(panel, panelSource, null, false, null, (ef1) panelClickCached, 28);
            l14 panelRowPolicy = k14.a(t9.b, tx.x, composerImpl, 0);
            int panelKeyHash = Long.hashCode(composerImpl.T);
            vf3 panelLocals = composerImpl.l();
            is2 panelMaterialized = m90.K(composerImpl, panelClickable);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, panelRowPolicy);
            uu3.M(composerImpl, setLocals, panelLocals);
            kn3.y(panelKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, panelMaterialized);
            // The sidebar gets 0.32 through m14.a and the options area gets 0.68 further down, so
            // the two fractions sum to 1. The sidebar is filled with ml.g(4279769112L) and padded
            // 16, 20, 16, 16.
            is2 sidebar = v15.g0(yj2.K(oe4.b(m14.a(base, 0.32F), 1.0F), ml.g(4279769112L), rectangleShape), 16.0F,
                    20.0F, 16.0F, 16.0F);
            k80 sidebarPolicy = i80.a(topArrangement, startAlignment, composerImpl, 0);
            int sidebarKeyHash = Long.hashCode(composerImpl.T);
            vf3 sidebarLocals = composerImpl.l();
            is2 sidebarMaterialized = m90.K(composerImpl, sidebar);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, sidebarPolicy);
            uu3.M(composerImpl, setLocals, sidebarLocals);
            kn3.y(sidebarKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, sidebarMaterialized);
            // The title is "SERIEN FILTER" for series and "FILM FILTER" otherwise, and it follows
            // isSeries on every pass.
            String title = isSeries ? "SERIEN FILTER" : "FILM FILTER";
            long titleColor = q70.d;
            long titleSize = y85.x(12);
            androidx.compose.ui.text.font.FontWeight titleWeight = dd1.u;
            nt4.a(title, v15.h0(base, 12.0F, 0.0F, 0.0F, 12.0F, 6), titleColor, titleSize, titleWeight, 0L, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 1597872, 0, 262056);
            is2 categoryArea = oe4.e(new k62(1.0F, true), 1.0F);
            k80 categoryPolicy = i80.a(topArrangement, startAlignment, composerImpl, 0);
            int categoryKeyHash = Long.hashCode(composerImpl.T);
            vf3 categoryLocals = composerImpl.l();
            is2 categoryMaterialized = m90.K(composerImpl, categoryArea);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, categoryPolicy);
            uu3.M(composerImpl, setLocals, categoryLocals);
            kn3.y(categoryKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, categoryMaterialized);
            composerImpl.b0(594804435);
            // index doubles as the category number for both switches, for selection and for which
            // row gets firstItemFocus.
            Iterator iterator = categories.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    t9.e0();
                    throw null;
                }
                String categoryName = (String) next;
                // Short summary of the current value shown under each category.
                String summary;
                switch (index) {
                    case 0:
                        {
                            // An unknown sort key shows "Unbekannt". The arrow is ▼ when the order
                            // matches "desc" and ▲ for anything else, so the pair date_created and
                            // desc reads "Hinzugefügt ▼".
                            bh4 match = null;
                            for (Object option : sortOptions) {
                                if (((bh4) option).b.equals((String) sortByState.getValue())) {
                                    match = (bh4) option;
                                    break;
                                }
                            }
                            summary = (match != null ? match.a : "Unbekannt") + " "
                                    + (wz1.x((String) sortOrderState.getValue(), "desc") ? "\u25bc" : "\u25b2");
                            break;
                        }
                    case 1:
                        // With no bounds the text is "Alle Jahre"; equal bounds show one year;
                        // bounds 2001 and 2005 show "2001 - 2005"; only a lower bound shows "Ab
                        // 2001"; only an upper bound shows "Bis 2005".
                        summary = (Integer) yearFromState.getValue() == null && (Integer) yearToState.getValue() == null
                                ? "Alle Jahre"
                                : (Integer) yearFromState.getValue() != null && (Integer) yearToState.getValue() != null
                                ? wz1.x((Integer) yearFromState.getValue(), (Integer) yearToState.getValue())
                                ? String.valueOf((Integer) yearFromState.getValue())
                                : (Integer) yearFromState.getValue() + " - " + (Integer) yearToState.getValue()
                                : (Integer) yearFromState.getValue() != null ? "Ab " + (Integer) yearFromState.getValue()
                                : "Bis " + (Integer) yearToState.getValue();
                        break;
                    case 2:
                        if (wz1.x((String) ratingState.getValue(), "Alle")) {
                            summary = "Alle";
                            break;
                        }
                        // xn2.g receives a builder starting with "★ ", the rating string and '+';
                        // the rating "Alle" never reaches it.
                        summary = xn2.g(new StringBuilder("\u2605 "), (String) ratingState.getValue(), '+');
                        break;
                    case 3:
                        if (((Set) ageRatingsState.getValue()).isEmpty()) {
                            summary = "Alle";
                            break;
                        }
                        // The age ratings are joined with ", " through k70.w0, in whatever order
                        // the Set iterates.
                        summary = k70.w0((Iterable) (Set) ageRatingsState.getValue(), ", ", null, null, null, 62);
                        break;
                    case 4:
                        summary = ((Set) genresState.getValue()).isEmpty() ? "Alle Genres"
                                : k70.w0((Iterable) (Set) genresState.getValue(), ", ", null, null, null, 62);
                        break;
                    case 5:
                        summary = ((Set) countriesState.getValue()).isEmpty() ? "Alle L\u00e4nder"
                                : k70.w0((Iterable) (Set) countriesState.getValue(), ", ", null, null, null, 62);
                        break;
                    case 6:
                        if (wz1.x((String) qualityState.getValue(), "Alle")) {
                            summary = "Alle";
                            break;
                        }
                        summary = (String) qualityState.getValue();
                        break;
                    default:
                        summary = "";
                        break;
                }
                // Exactly one row is selected: the one whose index equals selectedCategory.g().
                boolean isSelected = ((yd3) selectedCategory).g() == index;
                // Marks categories whose value differs from the default.
                boolean modified;
                switch (index) {
                    case 0:
                        // Sort counts as unmodified only for the pair date_created and desc;
                        // either part differing marks it.
                        modified = !(wz1.x((String) sortByState.getValue(), "date_created")
                                && wz1.x((String) sortOrderState.getValue(), "desc"));
                        break;
                    case 1:
                        // The year counts as modified as soon as either bound is set.
                        modified = !((Integer) yearFromState.getValue() == null
                                && (Integer) yearToState.getValue() == null);
                        break;
                    case 2:
                        modified = !wz1.x((String) ratingState.getValue(), "Alle");
                        break;
                    case 3:
                        modified = !((Set) ageRatingsState.getValue()).isEmpty();
                        break;
                    case 4:
                        modified = !((Set) genresState.getValue()).isEmpty();
                        break;
                    case 5:
                        modified = !((Set) countriesState.getValue()).isEmpty();
                        break;
                    case 6:
                        modified = !wz1.x((String) qualityState.getValue(), "Alle");
                        break;
                    default:
                        modified = false;
                        break;
                }
                // Only the row at index 0 carries firstItemFocus, the requester given to
                // FocusRequestEffect.
                is2 itemModifier = index == 0 ? v15.M(base, firstItemFocus) : base;
                // CategoryKeyHandler and CategorySelectLambdas are rebuilt when this row's index
                // compares as changed. The first captures categories and resetFocus, the second
                // selectedCategory.
                boolean keyIndexChanged = composerImpl.d(index);
                Object keyCached = composerImpl.Q();
                if (keyIndexChanged || keyCached == empty) {
                    keyCached = new CategoryKeyHandler(index, categories, resetFocus);
                    composerImpl.m0(keyCached);
                }
                is2 itemWithKeys = t9.R(itemModifier, (gf1) keyCached);
                boolean selectIndexChanged = composerImpl.d(index);
                Object selectCached = composerImpl.Q();
                if (selectIndexChanged || selectCached == empty) {
                    selectCached = new CategorySelectLambdas(index, selectedCategory, 0);
                    composerImpl.m0(selectCached);
                }
                ef1 onSelect = (ef1) selectCached;
                // dirty1 << 12 & 0xe000 moves accentColor from slot 0 (bits 1 to 3) into slot 4
                // (bits 13 to 15), where renderFilterItem takes accentColor. Every other slot
                // stays empty, so renderFilterItem compares those arguments itself.
                renderFilterItem(categoryName, summary, isSelected, modified, accentColor, itemWithKeys, onSelect,
                        composerImpl, dirty1 << 12 & 0xe000);
                iv3.d(composerImpl, oe4.g(base, 6.0F));
                index = nextIndex;
            }
            composerImpl.p(false);
            composerImpl.p(true);
            iv3.d(composerImpl, oe4.g(base, 16.0F));
            Object resetCached = composerImpl.Q();
            if (resetCached == empty) {
                // The reset action is created once from the nine state holders and is never
                // rebuilt.
                resetCached = new FilterResetAction(sortByState, sortOrderState, yearFromState, yearToState,
                        ratingState, ageRatingsState, genresState, countriesState, qualityState);
                composerImpl.m0(resetCached);
            }
            ef1 onReset = (ef1) resetCached;
            // resetFocus is attached to the reset button here, and the same requester is given to
            // every CategoryKeyHandler above.
            is2 resetModifier = v15.M(oe4.e(base, 1.0F), resetFocus);
            Object resetKeysCached = composerImpl.Q();
            if (resetKeysCached == empty) {
                // The reset button's key handler is the shared KeyHandlerLambdas.p instance,
                // stored once.
                resetKeysCached = KeyHandlerLambdas.p;
                composerImpl.m0(resetKeysCached);
            }
            is2 resetWithKeys = t9.R(resetModifier, (gf1) resetKeysCached);
            // colorBits moves accentColor into slot 2 (bits 7 to 9), which is renderResetButton's
            // accentColor slot. 0x36 presets slots 0 and 1, so label and onClick are not compared
            // there.
            int colorBits = dirty1 << 6 & 0x380;
            renderResetButton(colorBits | 0x36, accentColor, composerImpl, onReset, resetWithKeys,
                    "Filter zur\u00fccksetzen");
            composerImpl.p(true);
            // A 1-wide strip of q70.f at 0.05 sits between the sidebar and the options area.
            iv.a(yj2.K(oe4.o(oe4.b(base, 1.0F), 1.0F), q70.c(q70.f, 0.05F), rectangleShape), composerImpl, 6);
            is2 optionsArea = oe4.b(m14.a(base, 0.68F), 1.0F);
            lk2 optionsBoxPolicy = iv.d(tx.o, false);
            int optionsKeyHash = Long.hashCode(composerImpl.T);
            vf3 optionsLocals = composerImpl.l();
            is2 optionsMaterialized = m90.K(composerImpl, optionsArea);
            bc0.c.getClass();
            NodeConstructor optionsConstructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(optionsConstructor);
            } else {
                composerImpl.p0();
            }
            lg optionsSetMeasurePolicy = ac0.f;
            uu3.M(composerImpl, optionsSetMeasurePolicy, optionsBoxPolicy);
            lg optionsSetLocals = ac0.e;
            uu3.M(composerImpl, optionsSetLocals, optionsLocals);
            Integer optionsKeyHashValue = optionsKeyHash;
            lg optionsSetKeyHash = ac0.g;
            uu3.M(composerImpl, optionsSetKeyHash, optionsKeyHashValue);
            j9 optionsInitNode = ac0.h;
            uu3.I(composerImpl, optionsInitNode);
            lg optionsSetModifier = ac0.d;
            uu3.M(composerImpl, optionsSetModifier, optionsMaterialized);
            t61 fillMaxSize = oe4.c;
            is2 optionsPadding = v15.g0(fillMaxSize, 32.0F, 24.0F, 32.0F, 16.0F);
            k80 optionsColumnPolicy = i80.a(topArrangement, startAlignment, composerImpl, 0);
            int optionsColumnKeyHash = Long.hashCode(composerImpl.T);
            vf3 optionsColumnLocals = composerImpl.l();
            is2 optionsColumnMaterialized = m90.K(composerImpl, optionsPadding);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(optionsConstructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, optionsSetMeasurePolicy, optionsColumnPolicy);
            uu3.M(composerImpl, optionsSetLocals, optionsColumnLocals);
            kn3.y(optionsColumnKeyHash, composerImpl, optionsSetKeyHash, composerImpl, optionsInitNode);
            uu3.M(composerImpl, optionsSetModifier, optionsColumnMaterialized);
            // The heading is the selected category name upper-cased with Locale.ROOT, so
            // "Qualität" becomes "QUALITÄT" whatever the device locale.
            String heading = ((String) categories.get(((yd3) selectedCategory).g())).toUpperCase(Locale.ROOT);
            heading.getClass();
            long headingSize = y85.x(12);
            androidx.compose.ui.text.font.FontWeight headingWeight = dd1.u;
            long letterSpacing = y85.x(2);
            nt4.a(heading, v15.h0(base, 4.0F, 0.0F, 0.0F, 16.0F, 6), accentColor, headingSize, headingWeight,
                    letterSpacing, null, 0L, 0, false, 0, 0, null, null, composerImpl, colorBits | 0x6186000, 0, 261800);
            y92 listState = aa2.a(composerImpl);
            vk spacing = new vk(4.0F, true, new e8(18));
            x93 contentPadding = v15.o(0.0F, 0.0F, 0.0F, 80.0F, 7);
            // The options content is rebuilt when the sort list, accentColor (dirty1 slot 0 equal
            // to 4), the years list, the genre list or the quality list change. ratingOptions is
            // not among the checks.
            boolean optionsInvalid = composerImpl.f(sortOptions) | (dirty1 & 0xe) == 4 | composerImpl.h(years)
                    | composerImpl.h(genreOptions) | composerImpl.h(qualityOptions);
            Object optionsCached = composerImpl.Q();
            if (optionsInvalid || optionsCached == empty) {
                FilterOptionsContent optionsContent = new FilterOptionsContent(sortOptions, years, ratingOptions,
                        genreOptions, qualityOptions, selectedCategory, accentColor, sortByState, sortOrderState,
                        yearFromState, yearToState, ratingState, ageRatingsState, genresState, countriesState,
                        qualityState);
                composerImpl.m0(optionsContent);
                optionsCached = optionsContent;
            }
            // x90.h gets fillMaxSize, listState, 80 bottom padding, 4 spacing and the cached
            // FilterOptionsContent as its content.
            x90.h(fillMaxSize, listState, contentPadding, spacing, null, null, false, null, (gf1) optionsCached,
                    composerImpl, 24966, 488);
            composerImpl.p(true);
            et bottomAlignment = tx.v;
            // A 60-high strip aligned to the bottom is filled through tx.n with q70.m and
            // ml.g(4279374354L), the same color literal as the panel background.
            iv.a(yj2.J(oe4.g(oe4.e(uv.a.a(base, bottomAlignment), 1.0F), 60.0F),
                    tx.n(t9.N(new q70[]{q70.a(q70.m), q70.a(ml.g(4279374354L))}), 0.0F, 0.0F, 14)), composerImpl, 0);
            composerImpl.r();
            composerImpl.r();
            composerImpl.r();
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            // Unlike the other builders, the restart object is registered through scope.e instead
            // of being assigned to scope.d.
            scope.e(new FilterPanelRestart(isSeries, sortBy, sortOrder, yearFrom, yearTo, rating, ageRatings, genres,
                    countries, quality, accentColor, onDismiss, onApply, changed));
        }
    }

    /**
     * Shows a hero header above a paged poster grid. The hero title, overview, image, genres and
     * logo start empty and are passed to both GridLoaderLambdas and GridContentLambdas, while
     * ck5.j receives their current values on each pass. The grid's column count comes from y85.E
     * and feeds both the grid cells and the content rebuild check.
     */
    public static final void renderVideoGridScreen(ym1 viewModel, NavigationHost navController, long accentColor, jc0 composer,
            int changed) {
        navController.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-706068423);
        int dirty = changed | (composerImpl.h(viewModel) ? 4 : 2) | (composerImpl.h(navController) ? 32 : 16)
                | (composerImpl.e(accentColor) ? 256 : 128);
        // 146 is 2 + 16 + 128, the three lower flags, so the mask 0x93 finds a change unless bit 0
        // is clear and each argument shows only its lower flag.
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            // viewModel.b0 is turned into paging items on each pass, and their b() count becomes
            // the key for the loader effect.
            da2 pagingItems = fa2.a(viewModel.b0, composerImpl);
            Object gridCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (gridCached == empty) {
                // The grid object is built once by v34.a with this key string; renderSuperheroGrid
                // passes a different key for its own grid.
                gridCached = v34.a("netflix_video_grid");
                composerImpl.m0(gridCached);
            }
            k72 gridState = (k72) gridCached;
            Object scopeCached = composerImpl.Q();
            if (scopeCached == empty) {
                scopeCached = v15.J(composerImpl);
                composerImpl.m0(scopeCached);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeCached;
            Object requestersCached = composerImpl.Q();
            // The map of focus requesters is created with kn3.v only when Q returns the EMPTY
            // sentinel, and the same map is shared by the loader and the grid content.
            Map focusRequesters = (Map) (requestersCached == empty ? kn3.v(composerImpl) : requestersCached);
            Object[] noInputs = new Object[0];
            Object initCached = composerImpl.Q();
            if (initCached == empty) {
                initCached = new SaveableStateInitLambdas(26);
                composerImpl.m0(initCached);
            }
            // ev3.y receives no inputs, so argument changes never reset focusedIndex.
            rw2 focusedIndex = (rw2) ev3.y(noInputs, (ef1) initCached, composerImpl);
            Object loadingCached = composerImpl.Q();
            if (loadingCached == empty) {
                loadingCached = y85.C(Boolean.FALSE);
                composerImpl.m0(loadingCached);
            }
            tx2 loadingState = (tx2) loadingCached;
            Object initialFocusCached = composerImpl.Q();
            if (initialFocusCached == empty) {
                initialFocusCached = y85.C(Boolean.FALSE);
                composerImpl.m0(initialFocusCached);
            }
            tx2 initialFocusDone = (tx2) initialFocusCached;
            Object headerFocusCached = composerImpl.Q();
            fb1 headerFocus = (fb1) (headerFocusCached == empty ? kn3.f(composerImpl) : headerFocusCached);
            Object heroTitleCached = composerImpl.Q();
            if (heroTitleCached == empty) {
                heroTitleCached = y85.C("");
                composerImpl.m0(heroTitleCached);
            }
            tx2 heroTitle = (tx2) heroTitleCached;
            Object heroOverviewCached = composerImpl.Q();
            if (heroOverviewCached == empty) {
                heroOverviewCached = y85.C("");
                composerImpl.m0(heroOverviewCached);
            }
            tx2 heroOverview = (tx2) heroOverviewCached;
            Object heroImageCached = composerImpl.Q();
            if (heroImageCached == empty) {
                heroImageCached = y85.C("");
                composerImpl.m0(heroImageCached);
            }
            tx2 heroImage = (tx2) heroImageCached;
            Object heroGenresCached = composerImpl.Q();
            if (heroGenresCached == empty) {
                heroGenresCached = y85.C(wz0.m);
                composerImpl.m0(heroGenresCached);
            }
            tx2 heroGenres = (tx2) heroGenresCached;
            Object heroLogoCached = composerImpl.Q();
            if (heroLogoCached == empty) {
                heroLogoCached = y85.C(null);
                composerImpl.m0(heroLogoCached);
            }
            tx2 heroLogo = (tx2) heroLogoCached;
            // v15.h receives the loader with itemCount as key. The loader object is rebuilt when
            // the paging items, focusedIndex or the requester map compare as changed.
            Integer itemCount = pagingItems.b();
            boolean loadInvalid = composerImpl.h(pagingItems) | composerImpl.f(focusedIndex)
                    | composerImpl.h(focusRequesters);
            Object loadCached = composerImpl.Q();
            if (loadInvalid || loadCached == empty) {
                loadCached = new GridLoaderLambdas(pagingItems, gridState, focusRequesters, loadingState, focusedIndex,
                        heroTitle, headerFocus, heroOverview, heroImage, heroLogo, heroGenres, null, 3);
                composerImpl.m0(loadCached);
            }
            v15.h(composerImpl, (Function2) loadCached, itemCount);
            t61 fillMaxSize = oe4.c;
            // A top padding of 15 is applied to the q70.b background, and the hero header and the
            // grid share this column.
            is2 background = v15.h0(yj2.K(fillMaxSize, q70.b, v15.h), 0.0F, 15.0F, 0.0F, 0.0F, 13);
            k80 columnPolicy = i80.a(t9.d, tx.A, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, background);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, columnPolicy);
            uu3.M(composerImpl, ac0.e, locals);
            Integer keyHashValue = keyHash;
            uu3.M(composerImpl, ac0.g, keyHashValue);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            String title = (String) heroTitle.getValue();
            String overview = (String) heroOverview.getValue();
            String image = (String) heroImage.getValue();
            List genreNames = (List) heroGenres.getValue();
            String logo = (String) heroLogo.getValue();
            // The header gets a bottom padding of 10 and the hero values as they stand at this
            // pass, so empty strings and a null logo are passed until they are filled.
            ck5.j(v15.h0(oe4.e(fs2.m, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), title, overview, image, genreNames, logo,
                    composerImpl, 6);
            // y85.E(32, 20, 132, 8) yields the column count, and the same value also keys the grid
            // content rebuild below.
            int columns = y85.E(32.0F, 20.0F, 132.0F, 8, composerImpl);
            qi1 gridCells = new qi1(columns);
            is2 gridPadding = v15.f0(fillMaxSize, 32.0F, 0.0F, 2);
            vk verticalSpacing = new vk(20.0F, true, new e8(18));
            vk horizontalSpacing = new vk(20.0F, true, new e8(18));
            x93 contentPadding = v15.o(0.0F, 0.0F, 0.0F, 40.0F, 7);
            // (dirty & 0x380) == 256 checks that accentColor's slot shows its upper flag alone.
            boolean contentInvalid = composerImpl.h(pagingItems) | composerImpl.h(focusRequesters)
                    | composerImpl.f(focusedIndex) | composerImpl.d(columns) | composerImpl.h(coroutineScope)
                    | (dirty & 0x380) == 256 | composerImpl.h(navController);
            Object contentCached = composerImpl.Q();
            if (contentInvalid || contentCached == empty) {
                GridContentLambdas gridContent = new GridContentLambdas(pagingItems, focusRequesters, headerFocus,
                        columns, coroutineScope, focusedIndex, accentColor, navController, loadingState,
                        initialFocusDone, gridState, heroTitle, heroOverview, heroImage, heroLogo, heroGenres, 3);
                composerImpl.m0(gridContent);
                contentCached = gridContent;
            }
            // Both spacings are 20, the side padding is 32 and the bottom padding is 40, the same
            // values renderSuperheroGrid uses.
            ta0.g(gridCells, gridPadding, gridState, contentPadding, horizontalSpacing, verticalSpacing, null, false,
                    null, (gf1) contentCached, composerImpl, 1772976, 912);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new GridScreenRestartLambdas(viewModel, navController, accentColor, changed, 3);
        }
    }

    /**
     * Draws one selectable option row whose keys go through OptionKeyHandlerLambdas, built from
     * isFirstItem, isLastItem, handleConfirmKey and onClick. When bit 0x40 of defaults is set,
     * handleConfirmKey becomes true and its slot is preset instead of compared.
     */
    public static final void renderFilterOption(String label, boolean selected, boolean highlighted,
            boolean isFirstItem, boolean isLastItem, long accentColor, boolean handleConfirmKey, ef1 onClick,
            jc0 composer, int changed, int defaults) {
        label.getClass();
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-734872339);
        // selected is always compared, even when changed already fills slot 1, and the same holds
        // for accentColor in slot 5.
        int dirty = ((changed & 6) == 0 ? (composerImpl.f(label) ? 4 : 2) | changed : changed)
                | (composerImpl.g(selected) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.g(highlighted) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(isFirstItem) ? 2048 : 1024;
        }
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composerImpl.g(isLastItem) ? 16384 : 8192) : dirty)
                | (composerImpl.e(accentColor) ? 131072 : 65536);
        // 0x180000 presets both flags of slot 6, so a defaulted handleConfirmKey never counts as
        // changed.
        int confirmDefault = defaults & 0x40;
        if (confirmDefault != 0) {
            dirtyAll |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyAll |= composerImpl.g(handleConfirmKey) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyAll |= composerImpl.h(onClick) ? 8388608 : 4194304;
        }
        // 0x492493 with 4793490 covers bit 0 and eight slots: the lower flags from 2 up to
        // 4194304.
        if (composerImpl.T(dirtyAll & 1, (dirtyAll & 0x492493) != 4793490)) {
            // The default is applied only here, after the skip test, so the caller's false is
            // discarded when the default bit is set.
            if (confirmDefault != 0) {
                handleConfirmKey = true;
            }
            Object sourceCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            sw2 interactionSource = (sw2) (sourceCached == empty ? kn3.i(composerImpl) : sourceCached);
            nj4 focusedState = o90.p(interactionSource, composerImpl, 6);
            nx1 inputModeManager = (nx1) composerImpl.j(kd0.m);
            int keyboardFocused;
            // keyboardFocused is 1 only when the interaction source reports focus and ((ox1)
            // inputModeManager).a() returns 2.
            if ((Boolean) focusedState.getValue() && ((ox1) inputModeManager).a() == 2) {
                keyboardFocused = 1;
            } else {
                keyboardFocused = 0;
            }
            fs2 base = fs2.m;
            is2 filled = oe4.e(base, 1.0F);
            Object focusCached = composerImpl.Q();
            if (focusCached == empty) {
                focusCached = new FocusModifierLambdas(16);
                composerImpl.m0(focusCached);
            }
            is2 withFocus = wz1.S(filled, (gf1) focusCached);
            // The key handler is rebuilt when isFirstItem (slot 3), isLastItem (slot 4),
            // handleConfirmKey (slot 6) or onClick (slot 7) shows its upper flag alone.
            int keyInvalid = ((0xe000 & dirtyAll) == 16384 ? 1 : 0) | ((dirtyAll & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirtyAll & 0x380000) == 1048576 ? 1 : 0) | ((dirtyAll & 0x1c00000) == 8388608 ? 1 : 0);
            Object keyCached = composerImpl.Q();
            if (keyInvalid != 0 || keyCached == empty) {
                OptionKeyHandlerLambdas keyHandler = new OptionKeyHandlerLambdas(isFirstItem, isLastItem,
                        handleConfirmKey, onClick, 1);
                composerImpl.m0(keyHandler);
                keyCached = keyHandler;
            }
            // Background priority: keyboard focus gives q70.f at 0.1, otherwise highlighted gives
            // accentColor at 0.1, otherwise q70.m.
            is2 background = yj2.K(wz1.B(yu.X(t9.R(withFocus, (gf1) keyCached), interactionSource, null, false, null,
                    onClick, 28), e14.b(12.0F)),
                    keyboardFocused != 0 ? q70.c(q70.f, 0.1F) : highlighted ? q70.c(accentColor, 0.1F) : q70.m,
                    v15.h);
            float alpha;
            long borderColor;
            // The border is accentColor at 0.5 under keyboard focus, accentColor at 0.3 when
            // merely selected, and q70.m otherwise.
            if (keyboardFocused != 0) {
                alpha = 0.5F;
                borderColor = q70.c(accentColor, alpha);
            } else if (!selected) {
                borderColor = q70.m;
            } else {
                alpha = 0.3F;
                borderColor = q70.c(accentColor, alpha);
            }
            is2 styled = v15.e0(yj2.O(background, 1.0F, borderColor, e14.b(12.0F)), 14.0F, 13.0F);
            lk2 boxPolicy = iv.d(tx.o, false);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, styled);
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
            lg setLocals = ac0.e;
            uu3.M(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, keyHashValue);
            j9 initNode = ac0.h;
            uu3.I(composerImpl, initNode);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, materialized);
            dt centerVertically = tx.y;
            l14 rowPolicy = k14.a(t9.b, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            vf3 rowLocals = composerImpl.l();
            is2 rowMaterialized = m90.K(composerImpl, base);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, rowPolicy);
            uu3.M(composerImpl, setLocals, rowLocals);
            kn3.y(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, rowMaterialized);
            // Text color precedence: keyboard focus gives q70.f, then selected gives accentColor,
            // then highlighted gives q70.f at 0.7, and q70.e otherwise.
            long textColor = keyboardFocused != 0 ? q70.f : selected ? accentColor
                    : highlighted ? q70.c(q70.f, 0.7F) : q70.e;
            long textSize = y85.x(15);
            // The label takes weight 1 in the row, so the dot after it is pushed to the end.
            nt4.a(label, new k62(1.0F, true), textColor, textSize, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composerImpl, dirtyAll & 0xe | 0x6000, 24576, 245736);
            // Only the selected option gets the 6-size accent dot. Both branches are closed by the
            // same p(false) that follows.
            if (selected) {
                composerImpl.b0(1325611230);
                iv.a(yj2.K(oe4.l(base, 6.0F), accentColor, e14.a), composerImpl, 0);
            } else {
                composerImpl.b0(-1855656597);
            }
            composerImpl.p(false);
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new FilterOptionRestart(label, selected, highlighted, isFirstItem, isLastItem, accentColor,
                    handleConfirmKey, onClick, changed, defaults);
        }
    }

    /**
     * Works like renderFilterOption but with an optional direction arrow and no highlighted state.
     * All seven arguments are compared every time, ignoring flags already present in changed.
     * label gets no null check, unlike onClick.
     */
    public static final void renderSortOption(String label, boolean selected, String direction, long accentColor,
            boolean isFirstItem, boolean isLastItem, ef1 onClick, jc0 composer, int changed) {
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-1209200782);
        int dirty;
        // 599186 is the seven lower flags summed, so the assignment inside this expression both
        // builds dirty and decides the second argument to T.
        boolean shouldRun = (0x92493 & (dirty = changed | (composerImpl.f(label) ? 4 : 2)
                | (composerImpl.g(selected) ? 32 : 16) | (composerImpl.f(direction) ? 256 : 128)
                | (composerImpl.e(accentColor) ? 2048 : 1024) | (composerImpl.g(isFirstItem) ? 16384 : 8192)
                | (composerImpl.g(isLastItem) ? 131072 : 65536) | (composerImpl.h(onClick) ? 1048576 : 524288)))
                != 599186;
        if (composerImpl.T(dirty & 1, shouldRun)) {
            Object sourceCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            sw2 interactionSource = (sw2) (sourceCached == empty ? kn3.i(composerImpl) : sourceCached);
            nj4 focusedState = o90.p(interactionSource, composerImpl, 6);
            nx1 inputModeManager = (nx1) composerImpl.j(kd0.m);
            int keyboardFocused;
            if ((Boolean) focusedState.getValue() && ((ox1) inputModeManager).a() == 2) {
                keyboardFocused = 1;
            } else {
                keyboardFocused = 0;
            }
            fs2 base = fs2.m;
            is2 filled = oe4.e(base, 1.0F);
            Object focusCached = composerImpl.Q();
            if (focusCached == empty) {
                focusCached = new FocusModifierLambdas(15);
                composerImpl.m0(focusCached);
            }
            is2 withFocus = wz1.S(filled, (gf1) focusCached);
            // The key handler is rebuilt when isFirstItem (slot 4), isLastItem (slot 5) or onClick
            // (slot 6) shows its upper flag alone.
            int keyInvalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0)
                    | ((dirty & 0x380000) == 1048576 ? 1 : 0);
            Object keyCached = composerImpl.Q();
            if (keyInvalid != 0 || keyCached == empty) {
                keyCached = new SortOptionKeyHandler(isFirstItem, isLastItem, onClick);
                composerImpl.m0(keyCached);
            }
            // Only keyboard focus changes the background here; selection affects just the border
            // and the text.
            is2 background = yj2.K(wz1.B(yu.X(t9.R(withFocus, (gf1) keyCached), interactionSource, null, false, null,
                    onClick, 28), e14.b(12.0F)), keyboardFocused != 0 ? q70.c(q70.f, 0.1F) : q70.m, v15.h);
            float alpha;
            long borderColor;
            if (keyboardFocused != 0) {
                alpha = 0.5F;
                borderColor = q70.c(accentColor, alpha);
            } else if (!selected) {
                borderColor = q70.m;
            } else {
                alpha = 0.3F;
                borderColor = q70.c(accentColor, alpha);
            }
            is2 styled = v15.e0(yj2.O(background, 1.0F, borderColor, e14.b(12.0F)), 14.0F, 13.0F);
            lk2 boxPolicy = iv.d(tx.o, false);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, styled);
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
            lg setLocals = ac0.e;
            uu3.M(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, keyHashValue);
            j9 initNode = ac0.h;
            uu3.I(composerImpl, initNode);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, materialized);
            dt centerVertically = tx.y;
            l14 rowPolicy = k14.a(t9.b, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            vf3 rowLocals = composerImpl.l();
            is2 rowMaterialized = m90.K(composerImpl, base);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, setMeasurePolicy, rowPolicy);
            uu3.M(composerImpl, setLocals, rowLocals);
            kn3.y(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
            uu3.M(composerImpl, setModifier, rowMaterialized);
            // Text is q70.f under keyboard focus, accentColor when selected and q70.e otherwise.
            long textColor = keyboardFocused != 0 ? q70.f : selected ? accentColor : q70.e;
            long textSize = y85.x(15);
            nt4.a(label, new k62(1.0F, true), textColor, textSize, null, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composerImpl, dirty & 0xe | 0x6000, 24576, 245736);
            // A null direction shows no arrow; "asc" shows ▲ and any other string shows ▼. The
            // arrow is q70.f under keyboard focus and accentColor otherwise, even on unselected
            // rows.
            if (direction != null) {
                composerImpl.b0(-810205414);
                String arrow = direction.equals("asc") ? "\u25b2" : "\u25bc";
                long arrowColor = keyboardFocused != 0 ? q70.f : accentColor;
                long arrowSize = y85.x(14);
                androidx.compose.ui.text.font.FontWeight arrowWeight = dd1.s;
                nt4.a(arrow, v15.h0(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), arrowColor, arrowSize, arrowWeight, 0L, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, 1597488, 0, 262056);
                composerImpl.p(false);
            } else {
                composerImpl.b0(-810007014);
                composerImpl.p(false);
            }
            composerImpl.p(true);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SortOptionRestart(label, selected, direction, accentColor, isFirstItem, isLastItem, onClick,
                    changed);
        }
    }

    /**
     * Shows a header for the selected movie above a poster grid fed from viewModel.c. While that
     * list is empty, rr3.a is drawn in a centered full-size box instead of the grid. The
     * selection, focus index, loading flag and requester map are all passed to both
     * GridSyncLambdas and GridItemsLambdas.
     */
    public static final void renderSuperheroGrid(NavigationHost navController, xm4 viewModel, long accentColor, jc0 composer,
            int changed) {
        navController.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-1883029603);
        int dirty = changed | (composerImpl.h(navController) ? 4 : 2) | (composerImpl.h(viewModel) ? 32 : 16)
                | (composerImpl.e(accentColor) ? 256 : 128);
        if (composerImpl.T(dirty & 1, (dirty & 0x93) != 146)) {
            // y85.n turns viewModel.c into a state read on each pass. Its list drives the empty
            // check, the sync key and the grid content.
            tx2 moviesState = y85.n(viewModel.c, composerImpl);
            Object scopeCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            if (scopeCached == empty) {
                scopeCached = v15.J(composerImpl);
                composerImpl.m0(scopeCached);
            }
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeCached;
            Object selectedCached = composerImpl.Q();
            if (selectedCached == empty) {
                selectedCached = y85.C(null);
                composerImpl.m0(selectedCached);
            }
            tx2 selectedMovie = (tx2) selectedCached;
            Object gridCached = composerImpl.Q();
            if (gridCached == empty) {
                // Built once with this key, which differs from the one renderVideoGridScreen uses.
                gridCached = v34.a("superhero_grid");
                composerImpl.m0(gridCached);
            }
            k72 gridState = (k72) gridCached;
            Object requestersCached = composerImpl.Q();
            Map focusRequesters = (Map) (requestersCached == empty ? kn3.v(composerImpl) : requestersCached);
            Object headerFocusCached = composerImpl.Q();
            fb1 headerFocus = (fb1) (headerFocusCached == empty ? kn3.f(composerImpl) : headerFocusCached);
            Object[] noInputs = new Object[0];
            Object initCached = composerImpl.Q();
            if (initCached == empty) {
                initCached = new StateFactoryLambdas(4);
                composerImpl.m0(initCached);
            }
            // Created through ev3.y with no inputs from StateFactoryLambdas(4), so argument
            // changes never reset it.
            tx2 focusedIndex = (tx2) ev3.y(noInputs, (ef1) initCached, composerImpl);
            Object loadingCached = composerImpl.Q();
            if (loadingCached == empty) {
                loadingCached = y85.C(Boolean.FALSE);
                composerImpl.m0(loadingCached);
            }
            tx2 loadingState = (tx2) loadingCached;
            Object initialFocusCached = composerImpl.Q();
            if (initialFocusCached == empty) {
                initialFocusCached = y85.C(Boolean.FALSE);
                composerImpl.m0(initialFocusCached);
            }
            tx2 initialFocusDone = (tx2) initialFocusCached;
            // Only the list size, not its contents, is passed as the sync effect's key.
            Integer movieCount = ((List) moviesState.getValue()).size();
            // The sync object is rebuilt when the movie state, focusedIndex or the requester map
            // compare as changed.
            boolean syncInvalid = composerImpl.f(moviesState) | composerImpl.f(focusedIndex)
                    | composerImpl.h(focusRequesters);
            Object syncCached = composerImpl.Q();
            if (syncInvalid || syncCached == empty) {
                syncCached = new GridSyncLambdas(gridState, focusRequesters, headerFocus, moviesState, loadingState,
                        focusedIndex, selectedMovie, null, 5);
                composerImpl.m0(syncCached);
            }
            v15.h(composerImpl, (Function2) syncCached, movieCount);
            t61 fillMaxSize = oe4.c;
            is2 background = yj2.K(fillMaxSize, q70.b, v15.h);
            k80 columnPolicy = i80.a(t9.d, tx.A, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, background);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            lg setMeasurePolicy = ac0.f;
            uu3.M(composerImpl, setMeasurePolicy, columnPolicy);
            lg setLocals = ac0.e;
            uu3.M(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            lg setKeyHash = ac0.g;
            uu3.M(composerImpl, setKeyHash, keyHashValue);
            j9 initNode = ac0.h;
            uu3.I(composerImpl, initNode);
            lg setModifier = ac0.d;
            uu3.M(composerImpl, setModifier, materialized);
            composerImpl.b0(403683636);
            fs2 base = fs2.m;
            iv3.d(composerImpl, oe4.g(base, 10.0F));
            MovieItem movie = (MovieItem) selectedMovie.getValue();
            // The selected MovieItem is copied into a NewestItem for t9.c with the type string
            // fixed to "movie" and 13 trailing fields left null. With no selection, null is
            // passed.
            t9.c(movie != null
                    ? new NewestItem(movie.getJellyfin_id(), movie.getTitle(), movie.getYear(), movie.getOverview(),
                    movie.getTmdb_id(), movie.getImdb_id(), movie.getPoster_url(), movie.getBackdrop_url(),
                    movie.getGenres(), movie.getVote_average(), movie.getVote_count(), movie.getImdb_rating(),
                    movie.getImdb_votes(), movie.getDate_created(), "movie", movie.getRuntime(), null, null, null, null,
                    null, null, null, null, null, null, null, null, null) : null, oe4.e(base, 1.0F),
                    null, composerImpl, 48, 4);
            iv3.d(composerImpl, oe4.g(base, 25.0F));
            // The empty branch replaces the grid entirely, so no grid content is built until the
            // list has at least one movie.
            if (((List) moviesState.getValue()).isEmpty()) {
                composerImpl.b0(404465455);
                lk2 boxPolicy = iv.d(tx.s, false);
                int boxKeyHash = Long.hashCode(composerImpl.T);
                vf3 boxLocals = composerImpl.l();
                is2 boxMaterialized = m90.K(composerImpl, fillMaxSize);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.p0();
                }
                uu3.M(composerImpl, setMeasurePolicy, boxPolicy);
                uu3.M(composerImpl, setLocals, boxLocals);
                kn3.y(boxKeyHash, composerImpl, setKeyHash, composerImpl, initNode);
                uu3.M(composerImpl, setModifier, boxMaterialized);
                rr3.a(null, q70.f, 0.0F, 0L, 0, 0.0F, composerImpl, 48, 61);
                composerImpl.p(true);
                composerImpl.p(false);
                composerImpl.p(false);
            } else {
                composerImpl.b0(404661499);
                composerImpl.p(false);
                // Same column formula and spacing as renderVideoGridScreen, so both grids lay out
                // alike.
                int columns = y85.E(32.0F, 20.0F, 132.0F, 8, composerImpl);
                qi1 gridCells = new qi1(columns);
                is2 gridPadding = v15.f0(fillMaxSize, 32.0F, 0.0F, 2);
                vk verticalSpacing = new vk(20.0F, true, new e8(18));
                vk horizontalSpacing = new vk(20.0F, true, new e8(18));
                x93 contentPadding = v15.o(0.0F, 0.0F, 0.0F, 40.0F, 7);
                // (dirty & 0x380) == 256 checks accentColor's upper flag, and columns is also a
                // check, so a column change rebuilds the grid content.
                boolean contentInvalid = composerImpl.f(moviesState) | composerImpl.h(focusRequesters)
                        | composerImpl.f(focusedIndex) | composerImpl.d(columns) | composerImpl.h(coroutineScope)
                        | (dirty & 0x380) == 256 | composerImpl.h(navController);
                Object contentCached = composerImpl.Q();
                if (contentInvalid || contentCached == empty) {
                    GridItemsLambdas gridContent = new GridItemsLambdas(moviesState, focusRequesters, headerFocus,
                            focusedIndex, columns, coroutineScope, accentColor, navController, selectedMovie,
                            loadingState, initialFocusDone, gridState, 5);
                    composerImpl.m0(gridContent);
                    contentCached = gridContent;
                }
                ta0.g(gridCells, gridPadding, gridState, contentPadding, horizontalSpacing, verticalSpacing, null,
                        false, null, (gf1) contentCached, composerImpl, 1772976, 912);
                composerImpl.p(false);
            }
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new GridRestartLambdas(navController, viewModel, accentColor, changed, 5);
        }
    }

    /**
     * Draws a focusable, clickable box with the label upper-cased via Locale.ROOT, in q70.f at
     * size 11 with letter spacing 1. The background is q70.f at 0.1, and a 2-wide accentColor
     * border appears only under keyboard focus. Each argument is compared only when changed leaves
     * its slot empty.
     */
    public static final void renderResetButton(int changed, long accentColor, jc0 composer, ef1 onClick,
            is2 modifier, String label) {
        onClick.getClass();
        qg1 composerImpl = (qg1) composer;
        composerImpl.d0(-2119922844);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.e(accentColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.f(modifier) ? 2048 : 1024;
        }
        // 0x493 and 1170 cover bit 0 and four slots: 2 + 16 + 128 + 1024.
        if (composerImpl.T(dirty & 1, (dirty & 0x493) != 1170)) {
            Object sourceCached = composerImpl.Q();
            Object empty = ComposerCompanion.EMPTY;
            sw2 interactionSource = (sw2) (sourceCached == empty ? kn3.i(composerImpl) : sourceCached);
            nj4 focusedState = o90.p(interactionSource, composerImpl, 6);
            nx1 inputModeManager = (nx1) composerImpl.j(kd0.m);
            int keyboardFocused;
            if ((Boolean) focusedState.getValue() && ((ox1) inputModeManager).a() == 2) {
                keyboardFocused = 1;
            } else {
                keyboardFocused = 0;
            }
            Object focusCached = composerImpl.Q();
            if (focusCached == empty) {
                focusCached = new FocusModifierLambdas(17);
                composerImpl.m0(focusCached);
            }
            is2 withFocus = wz1.S(modifier, (gf1) focusCached);
            // The key handler, a CallbackModifierLambdas around onClick, is rebuilt only when
            // onClick's slot equals 32.
            int keyInvalid = (dirty & 0x70) == 32 ? 1 : 0;
            Object keyCached = composerImpl.Q();
            if (keyInvalid != 0 || keyCached == empty) {
                keyCached = new CallbackModifierLambdas(onClick, 2);
                composerImpl.m0(keyCached);
            }
            is2 clipped = wz1.B(yu.X(t9.R(withFocus, (gf1) keyCached), interactionSource, null, false, null, onClick,
                    28), e14.b(8.0F));
            long textColor = q70.f;
            // Only the background, border and vertical padding of 8 are applied around the clipped
            // modifier; the box has no fixed size.
            is2 styled = v15.f0(yj2.O(yj2.K(clipped, q70.c(textColor, 0.1F), v15.h),
                    keyboardFocused != 0 ? 2.0F : 0.0F, keyboardFocused != 0 ? accentColor : q70.m, e14.b(8.0F)),
                    0.0F, 8.0F, 1);
            lk2 boxPolicy = iv.d(tx.s, false);
            int keyHash = Long.hashCode(composerImpl.T);
            vf3 locals = composerImpl.l();
            is2 materialized = m90.K(composerImpl, styled);
            bc0.c.getClass();
            NodeConstructor constructor = ac0.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.p0();
            }
            uu3.M(composerImpl, ac0.f, boxPolicy);
            uu3.M(composerImpl, ac0.e, locals);
            Integer keyHashValue = keyHash;
            uu3.M(composerImpl, ac0.g, keyHashValue);
            uu3.I(composerImpl, ac0.h);
            uu3.M(composerImpl, ac0.d, materialized);
            // Locale.ROOT keeps the upper-casing independent of the device locale, so "Filter
            // zurücksetzen" always becomes "FILTER ZURÜCKSETZEN".
            String upperLabel = label.toUpperCase(Locale.ROOT);
            upperLabel.getClass();
            androidx.compose.ui.text.font.FontWeight weight = dd1.s;
            nt4.a(upperLabel, null, textColor, y85.x(11), weight, y85.x(1), null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 102261120, 0, 261802);
            composerImpl.p(true);
        } else {
            composerImpl.W();
        }
        tu3 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ResetButtonRestart(changed, accentColor, onClick, modifier, label);
        }
    }

    /**
     * Produces "file -> other: reason", or "file: reason" when other is null. For example a.txt,
     * b.txt and "moved" give "a.txt -> b.txt: moved".
     */
    public static final String describeFilePair(File file, File other, String reason) {
        StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        return builder.append(": ".concat(reason)).toString();
    }

    /**
     * Maps a log level to one of three numbers by comparing its intValue with INFO's (800): above
     * gives 5, equal gives 4, below gives 3. WARNING (900) yields 5, INFO yields 4 and FINE (500)
     * yields 3.
     */
    public static final int toPriority(LogRecord logRecord) {
        int intValue = logRecord.getLevel().intValue();
        Level level = Level.INFO;
        if (intValue > level.intValue()) {
            return 5;
        }
        if (logRecord.getLevel().intValue() == level.intValue()) {
            return 4;
        }
        return 3;
    }

    /**
     * Returns holder.B cast to se5, throwing kn3.h("Required value was null.") when it is null. A
     * non-null value of another xe type fails the cast with ClassCastException.
     */
    public static final se5 requireValue(t52 holder) {
        xe value = holder.B;
        if (value == null) {
            throw kn3.h("Required value was null.");
        }
        return (se5) value;
    }

    /**
     * Returns true only when the first header's id is one of two accepted values and a following
     * four-byte value matches one accepted form value. An unaccepted form value is logged through
     * nr.w with the number before returning false. An unaccepted first id returns false without
     * logging.
     */
    public static boolean isWavHeader(g41 input) {
        ee3 scratch = new ee3(8);
        int riffId = cy1.a(input, scratch).m;
        if (riffId != 1380533830 && riffId != 1380333108) {
            return false;
        }
        // The four bytes are read into the start of the same 8-byte scratch array; N(0) runs
        // before m() produces the compared value.
        input.a(0, 4, scratch.a);
        scratch.N(0);
        int formType = scratch.m();
        if (formType != 1463899717) {
            nr.w("WavHeaderReader", "Unsupported form type: " + formType);
            return false;
        }
        return true;
    }

    /**
     * Returns a new array on each call, with 1 at indexes 0, 6, 12 and 18 and 0 everywhere else,
     * so callers may change it freely.
     */
    public static float[] identityColorMatrix() {
        return new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    }

    // Returns the frame size in bytes, or -1 for an invalid sample rate index or size code.
    public static int getFrameSize(int sampleRateIndex, int frameSizeCode) {
        // halfCode picks the table column. With sampleRateIndex 1 (44100) and code 5, halfCode is
        // 2, the table gives 104 and the size is (5 % 2 + 104) * 2 = 210.
        int halfCode = frameSizeCode / 2;
        // Codes up to 37 are accepted (37 / 2 = 18), while 38 gives halfCode 19 and -1. The
        // separate frameSizeCode >= 0 test is needed because -1 / 2 is 0 in Java and would pass
        // the halfCode bound.
        if (sampleRateIndex >= 0 && sampleRateIndex < 3 && frameSizeCode >= 0 && halfCode < 19) {
            int sampleRate = SAMPLE_RATES[sampleRateIndex];
            if (sampleRate == 44100) {
                int words = FRAME_SIZES_44100[halfCode];
                return (frameSizeCode % 2 + words) * 2;
            }
            // For 48000 the size is bitrate * 4 and for 32000 it is bitrate * 6. Code 8 gives
            // halfCode 4 and bitrate 64, so 256 or 384 bytes.
            int bitrate = BITRATES[halfCode];
            if (sampleRate == 32000) {
                return bitrate * 6;
            }
            return bitrate * 4;
        }
        return -1;
    }

    /**
     * The first call traces the path into an hu1 builder with fill q70.b and stores builder.b() in
     * audioTrackIconCache. Every later call returns that stored object.
     */
    public static final iu1 getAudioTrackIcon() {
        iu1 cached = audioTrackIconCache;
        if (cached != null) {
            return cached;
        }
        // The name string and the four 24.0 values go to the builder as given; the path
        // coordinates below stay within 0 to 24.
        hu1 builder = new hu1("Filled.Audiotrack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = v95.a;
        vg4 fill = new vg4(q70.b);
        pk1 path = new pk1(1);
        path.l(12.0f, 3.0f);
        path.q(9.28f);
        path.g(-0.47f, -0.17f, -0.97f, -0.28f, -1.5f, -0.28f);
        path.f(8.01f, 12.0f, 6.0f, 14.01f, 6.0f, 16.5f);
        path.m(8.01f, 21.0f, 10.5f, 21.0f);
        path.g(2.31f, 0.0f, 4.2f, -1.75f, 4.45f, -4.0f);
        path.h(15.0f);
        path.p(6.0f);
        path.i(4.0f);
        path.p(3.0f);
        path.i(-7.0f);
        path.e();
        hu1.a(builder, path.a, fill);
        return audioTrackIconCache = builder.b();
    }

    /**
     * Before API 31 this always reports 0 instead of asking the EdgeEffect.
     */
    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return xx0.b(edgeEffect);
        }
        return 0.0f;
    }

    /**
     * Built once like getAudioTrackIcon: two closed subpaths traced with the same fill q70.b,
     * stored in fastRewindIconCache and returned on every later call.
     */
    public static final iu1 getFastRewindIcon() {
        iu1 cached = fastRewindIconCache;
        if (cached != null) {
            return cached;
        }
        hu1 builder = new hu1("Filled.FastRewind", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = v95.a;
        vg4 fill = new vg4(q70.b);
        pk1 path = new pk1(1);
        path.l(11.0f, 18.0f);
        path.j(11.0f, 6.0f);
        path.k(-8.5f, 6.0f);
        path.k(8.5f, 6.0f);
        path.e();
        path.l(11.5f, 12.0f);
        path.k(8.5f, 6.0f);
        path.j(20.0f, 6.0f);
        path.k(-8.5f, 6.0f);
        path.e();
        hu1.a(builder, path.a, fill);
        return fastRewindIconCache = builder.b();
    }

    /**
     * a3.c is created on the first call and the same object is returned afterwards. getClass()
     * throws NullPointerException should a3.c be null at that point.
     */
    public static a3 getInstance() {
        if (a3.c == null) {
            a3.c = new a3();
        }
        a3 instance = a3.c;
        instance.getClass();
        return instance;
    }

    /**
     * Returns the 52 stored fraction bits with the implicit leading bit added for normal values.
     * 1.0 gives 0x10000000000000 (2^52) and 1.5 gives 0x18000000000000.
     */
    public static long toRawMantissaBits(double value) {
        // isFinite is false for NaN and the infinities, and that result is passed to jd1.m with
        // the message.
        jd1.m(isFinite(value), "not a normal value");
        int exponent = Math.getExponent(value);
        // The mask keeps the low 52 bits; the sign and exponent bits are dropped.
        long mantissa = Double.doubleToRawLongBits(value) & 0xfffffffffffffL;
        // Subnormal values have no implicit leading bit.
        if (exponent == -1023) {
            return mantissa << 1;
        }
        return mantissa | 0x10000000000000L;
    }

    /**
     * Builds a StackTraceElement for a suspended continuation from its DebugMetadata annotation
     * and returns null when there is none. The line number comes from the annotation's l() array
     * indexed by the continuation's label field minus one. A module name, when it can be found
     * reflectively, is prefixed to the class name.
     */
    public static final StackTraceElement createStackTraceElement(BaseContinuationImpl continuation) {
        try {
            DebugMetadata metadata = continuation.getClass().getAnnotation(DebugMetadata.class);
            String moduleName = null;
            // A missing annotation or a v() value below 1 yields null rather than an element.
            if (metadata == null || metadata.v() < 1) {
                return null;
            }
            int lineNumber = -1;
            int label = -1;
            try {
                // getDeclaredField finds label only on the continuation's own class. Any exception
                // from the lookup leaves label at -1 and the line number at -1.
                Field labelField = continuation.getClass().getDeclaredField("label");
                labelField.setAccessible(true);
                Object labelValue = labelField.get(continuation);
                Integer labelInt;
                if (labelValue instanceof Integer) {
                    labelInt = (Integer) labelValue;
                } else {
                    labelInt = null;
                }
                // A label field of 3 gives index 2 into l(). A value of 0, or a non-Integer value,
                // gives -1, so no line number is looked up.
                label = (labelInt != null ? labelInt.intValue() : 0) - 1;
            } catch (Exception e) {}
            if (label >= 0) {
                lineNumber = metadata.l()[label];
            }
            ue2 notSupported = vn2.k;
            ue2 moduleAccess = vn2.l;
            // The three reflective lookups happen only while vn2.l is null. Success stores a ue2
            // there and failure stores the sentinel vn2.k, and either value skips this block on
            // later calls.
            if (moduleAccess == null) {
                try {
                    Method getModule = Class.class.getDeclaredMethod("getModule", null);
                    Method getDescriptor = continuation.getClass().getClassLoader().loadClass("java.lang.Module")
                            .getDeclaredMethod("getDescriptor", null);
                    Method nameMethod = continuation.getClass().getClassLoader()
                            .loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name", null);
                    moduleAccess = vn2.l = new ue2(getModule, getDescriptor, nameMethod);
                } catch (Exception e) {
                    vn2.l = notSupported;
                    moduleAccess = notSupported;
                }
            }
            // With the sentinel stored, moduleName stays null and the plain class name from c() is
            // used.
            if (moduleAccess != notSupported) {
                Method getModule = (Method) moduleAccess.n;
                if (getModule != null) {
                    Object module = getModule.invoke(continuation.getClass(), null);
                    if (module != null) {
                        Method getDescriptor = (Method) moduleAccess.o;
                        if (getDescriptor != null) {
                            Object descriptor = getDescriptor.invoke(module, null);
                            if (descriptor != null) {
                                Method nameMethod = (Method) moduleAccess.p;
                                Object name;
                                if (nameMethod != null) {
                                    name = nameMethod.invoke(descriptor, null);
                                } else {
                                    name = null;
                                }
                                if (name instanceof String) {
                                    moduleName = (String) name;
                                }
                            }
                        }
                    }
                }
            }
            // A module named app and a class name a.B give "app/a.B".
            String className = moduleName == null ? metadata.c() : moduleName + "/" + metadata.c();
            // The constructor takes class name, method name, file name and line number, in that
            // order, so m() and f() fill the method and file slots.
            return new StackTraceElement(className, metadata.m(), metadata.f(), lineNumber);
        } catch (Throwable thrown) {
            // Any throwable from the reflective calls, checked or not, is rethrown unchanged
            // through sneakyThrow. Only the label lookup has its own catch that swallows
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the exception to every handler in th0.a, in list order, and then always to the
     * current thread's uncaught exception handler, whether or not a handler already dealt with it.
     */
    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        // A handler that throws does not stop the loop. Its failure is sent to the current
        // thread's uncaught handler before the next handler runs.
        for (sh0 handler : (List<sh0>) th0.a) {
            try {
                handler.j(context, exception);
            } catch (Throwable handlerError) {
                Throwable toReport;
                // When a handler throws the very same exception, it is reported as is. Any other
                // failure is wrapped in a RuntimeException, and vn2.k is called with the wrapper
                // and the original.
                if (exception == handlerError) {
                    toReport = exception;
                } else {
                    toReport = new RuntimeException("Exception while trying to handle coroutine exception",
                            handlerError);
                    vn2.k(toReport, exception);
                }
                // Thread.getUncaughtExceptionHandler falls back to the thread's group when no
                // handler is set on the thread. Anything that handler throws is swallowed.
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
                try {
                    uncaughtExceptionHandler.uncaughtException(thread, toReport);
                } catch (Throwable ignored) {}
            }
        }
        // vn2.k is called with the exception and a qr0 built from the context before the final
        // report. A failure there is swallowed, so the report still happens.
        try {
            vn2.k(exception, new qr0(context));
        } catch (Throwable ignored) {}
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        try {
            uncaughtExceptionHandler.uncaughtException(thread, exception);
        } catch (Throwable ignored) {}
    }

    /**
     * Math.getExponent returns 1024 for NaN and the infinities and at most 1023 for all other
     * values, so Double.MAX_VALUE (exponent 1023) passes.
     */
    public static boolean isFinite(double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked or not, is thrown as is
     * without a throws clause at call sites. The RuntimeException return type only lets callers
     * write throw sneakyThrow(x), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
