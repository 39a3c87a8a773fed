/*
 * Static helpers for a Jetpack Compose TV interface, chiefly the poster-card composable MovieCard,
 * which reads the composer's change bits, emits a stack of layout nodes and records a restart
 * lambda so it can be recomposed alone. The composable helpers share the single composer passed to
 * them and must be called while that composer is composing, with every started node or group
 * closed again in order. Next to them sit pure utilities: rectangles unpacked from packed longs,
 * array pair insertion and removal, five-bit field extraction, and string-resource lookup through
 * the composition's Resources. The snapshot helpers work on the snapshot stored in
 * SnapshotKt.CURRENT: reuseSnapshot and restoreSnapshot are meant to bracket a piece of work,
 * while runInSnapshot does the whole bracket itself. startUndispatchedOrReturn runs a coroutine
 * block on the calling thread and completes the coroutine with its result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Window;

import androidx.tv.material3.TextKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Abstract only for its two lookup members at the end; every other method here is static and keeps
 * no state of its own, so callers pass in the composer, arrays or snapshots they work on.
 */
public abstract class PosterCardHelper {
   /**
    * Runs block at once with receiver and coroutine as its arguments, then tries to complete the
    * coroutine with the outcome. It returns the unboxed final value, throws the failure the
    * coroutine completed with, or returns COROUTINE_SUSPENDED when the block suspended or
    * completion must wait for children. With alwaysThrow false, a timeout that belongs to this
    * same coroutine is not rethrown; the block's own value or own exception is used instead.
    */
   public static final Object startUndispatchedOrReturn(ScopedCoroutine coroutine, boolean alwaysThrow, ScopedCoroutine receiver, TwoArgBlock block) {
      try {
         Object result;
         try {
            // lets the checked DispatchFailure be caught below
            if (false) {
               throw (kotlinx.coroutines.DispatchException) null;
            }
            // Blocks that are not BaseContinuationImpl instances go through
            // FlowBuilder.invokeWrapped; the others have their arity checked as two and are
            // invoked directly.
            if (!(block instanceof kotlin.coroutines.jvm.internal.BaseContinuationImpl)) {
               result = FlowBuilder.invokeWrapped(block, receiver, coroutine);
            } else {
               ComposeUtils.checkArity(2, block);
               result = block.invoke(receiver, coroutine);
            }
         } catch (kotlinx.coroutines.DispatchException failure) {
            Throwable cause;
            coroutine.makeCompleting(new ResultFailure(cause = failure.getCause(), false));
            throw cause;
         } catch (Throwable e) {
            result = new ResultFailure(e, false);
         }
         // Identity comparison against the suspension marker is what tells a suspended block from
         // one that finished synchronously.
         Object suspended = SuspendState.COROUTINE_SUSPENDED;
         if (result != suspended) {
            Object state = coroutine.makeCompletingOnce(result);
            // When the coroutine still waits for children the final state is not known yet, so
            // control falls through and the suspension marker is returned.
            if (state != Arrangements.COMPLETING_WAITING_CHILDREN) {
               coroutine.afterUndispatchedCompletion();
               if (state instanceof ResultFailure) {
                  // With alwaysThrow true every failure state is thrown, whatever its cause.
                  if (!alwaysThrow) {
                     Throwable cause = ((ResultFailure) state).cause;
                     // Only a timeout whose coroutine field is this very coroutine takes this
                     // path; a timeout raised for another coroutine is thrown like any other
                     // failure.
                     if (cause instanceof kotlinx.coroutines.TimeoutCancellationException && ((kotlinx.coroutines.TimeoutCancellationException) cause).coroutine == coroutine) {
                        if (result instanceof ResultFailure) {
                           throw ((ResultFailure) result).cause;
                        }
                        return result;
                     }
                  }
                  throw ((ResultFailure) state).cause;
               }
               // A successful completion may hold its value in a state box, so it is unwrapped
               // before being returned.
               result = Arrangements.unboxState(state);
               return result;
            }
         }
         // Returning the marker tells the caller the result will arrive later through the
         // coroutine itself.
         return suspended;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Looks up the Resources stored in the composition local and formats the string with args; an
    * empty args array formats with no substitutions.
    */
   public static final String getFormattedString(int id, Object[] args, Composer composer) {
      ComposerImpl impl = (ComposerImpl)composer;
      return ((Resources)impl.consume(ContextKeys.RESOURCES_KEY)).getString(id, Arrays.copyOf(args, args.length));
   }

   /**
    * Same lookup as getFormattedString but without format arguments; the resource id must exist,
    * or Resources throws.
    */
   public static final String getString2(Composer composer, int id) {
      Resources resources = (Resources)((ComposerImpl)composer).consume(ContextKeys.RESOURCES_KEY);
      String value = resources.getString(id);
      return value;
   }

   /**
    * Partner of wrapFailure: a FailureWrapper has its stored exception thrown, and any other
    * value, null included, returns normally.
    */
   public static final void throwIfFailure(Object value) {
      try {
         if(value instanceof FailureWrapper) {
            throw ((FailureWrapper)value).exception;
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Maps a small integer mode to an Android widget class name; only 0, 1, 3, 5, 6 and 7 are
    * mapped, so 2, 4, negatives and anything above 7 give null.
    */
   public static final String widgetClassName(int mode) {
      String className;
      if(mode == 0) {
         className = "android.widget.Button";
      } else if(mode == 1) {
         className = "android.widget.CheckBox";
      } else if(mode == 3) {
         className = "android.widget.RadioButton";
      } else if(mode == 5) {
         className = "android.widget.ImageView";
      } else if(mode == 6) {
         className = "android.widget.Spinner";
      } else if(mode == 7) {
         className = "android.widget.NumberPicker";
      } else {
         className = null;
      }

      return className;
   }

   /**
    * Picks how to build the provider, then fetches the instance registered for type from the
    * owner's store.
    */
   public static final ViewModelBase2 resolveModifier(TypeKey type, StoreOwner owner, ProviderFactory factory, ExtrasBundle extras, Composer composer) {
      ViewModelImpl provider;
      // An explicit factory takes precedence over the owner's default factory, even when the owner
      // is Providable.
      if(factory != null) {
         provider = new ViewModelImpl(owner.getStore(), factory, extras);
      } else if(owner instanceof Providable) {
         provider = new ViewModelImpl(owner.getStore(), ((Providable)owner).getDefaultFactory(), extras);
      } else {
         // Owners with neither a factory argument nor a default factory fall back to
         // ProviderDefaults.create.
         provider = ProviderDefaults.create(owner, null, 6);
      }

      return provider.get(type);
   }

   /**
    * Appends the padding element after whatever modifier already holds, so it applies after the
    * earlier elements in the chain.
    */
   public static final Modifier applyPadding(Modifier modifier, float value) {
      PaddingElement element = new PaddingElement(value);
      return modifier.then(element);
   }

   /**
    * offset packs x in the high 32 bits and y in the low 32 bits as float bit patterns; size packs
    * width and height the same way. The result spans from (x, y) to (x + width, y + height):
    * offset (10, 20) with size (30, 40) gives Rect(10, 20, 40, 60).
    */
   public static final Rect unpackRectSizes(long offset, long size) {
      int xBits = (int)(offset >> 32);
      float left = Float.intBitsToFloat(xBits);
      // The int cast keeps only the low 32 bits, which hold the y float.
      int yBits = (int)(offset & -1L);
      float top = Float.intBitsToFloat(yBits);
      float offsetX = Float.intBitsToFloat(xBits);
      int widthBits = (int)(size >> 32);
      // Right edge is x plus width, because size holds a width and not an absolute coordinate.
      float right = Float.intBitsToFloat(widthBits) + offsetX;
      float offsetY = Float.intBitsToFloat(yBits);
      float height = Float.intBitsToFloat((int)(size & -1L));
      return new Rect(left, top, right, offsetY + height);
   }

   /**
    * Both longs already hold absolute corners, high half x and low half y, so the four floats go
    * into the Rect unchanged with no addition.
    */
   public static final Rect unpackRectOffsets(long topLeft, long bottomRight) {
      return new Rect(Float.intBitsToFloat((int)(topLeft >> 32)), Float.intBitsToFloat((int)(topLeft & 0xffffffffL)),
              Float.intBitsToFloat((int)(bottomRight >> 32)), Float.intBitsToFloat((int)(bottomRight & 0xffffffffL)));
   }

   /**
    * Restartable composable that emits one layout node using the modifier and a remembered
    * placeholder measure policy, then runs content inside that node. Adding 4 when the modifier
    * changed and 2 when it did not puts its state in the bits above the force bit, next to the
    * caller's bits for content.
    */
   public static final void ComposeLayoutNode(Modifier modifier, ComposableLambda content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(-1854833411);
      int dirty = (impl.changed(modifier) ? 4 : 2) | changed;
      // The body is skipped only when the force bit is clear and the bits for both the modifier
      // and content report them unchanged, that is when (dirty & 0x13) equals 18.
      if(impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // The measure policy is remembered once, so later recompositions reuse the same instance
         // and the node's policy is not replaced.
         Object remembered = impl.rememberedValue();
         if(remembered == ComposerCompanion.EMPTY) {
            remembered = PlaceholderValues.CONTENT_POLICY;
            impl.updateRememberedValue(remembered);
         }

         MeasurePolicy policy = (MeasurePolicy)remembered;
         int hash = Long.hashCode(impl.compoundKeyHash);
         LocalsMap locals = impl.getCompositionLocalMap();
         Modifier materialized = TextUtils2.materialize(impl, modifier);
         ComposeUiNodeCompanion.Companion.getClass();
         NodeConstructor factory = ComposeUiNode.CONSTRUCTOR;
         impl.startNode();
         if(impl.inserting) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         Updater.set(impl, ComposeUiNode.SET_MEASURE_POLICY, policy);
         Updater.set(impl, ComposeUiNode.SET_LOCALS, locals);
         Updater.set(impl, ComposeUiNode.SET_COMPOSITE_KEY_HASH, Integer.valueOf(hash));
         Updater.initBlock(impl, ComposeUiNode.INITIALIZE);
         Updater.set(impl, ComposeUiNode.SET_MODIFIER, materialized);
         // content runs between startNode and end(true), so anything it emits becomes a child of
         // this node.
         content.invoke(impl, 6);
         impl.end(true);
      } else {
         impl.skipToGroupEnd();
      }

      // A non-null scope means this group can be recomposed alone; the restarter keeps the
      // original arguments so it can call back in with them.
      ScopeUpdate scope = impl.endRestartGroup();
      if(scope != null) {
         scope.block = new ScopeRestarter(modifier, content, changed, 11);
      }

   }

   /**
    * Emits a childless layout node with the empty measure policy, sized only by modifier; used
    * below as a fixed-width spacer. It opens no restart or replace group, so it must run inside a
    * group the caller already holds.
    */
   public static final void emitEmptyNode(Composer composer, Modifier modifier) {
      PlaceholderValues policy = PlaceholderValues.EMPTY_POLICY;
      ComposerImpl impl = (ComposerImpl)composer;
      int hash = Long.hashCode(impl.compoundKeyHash);
      Modifier materialized = TextUtils2.materialize(composer, modifier);
      LocalsMap locals = impl.getCompositionLocalMap();
      ComposeUiNodeCompanion.Companion.getClass();
      NodeConstructor factory = ComposeUiNode.CONSTRUCTOR;
      ComposerImpl nodeComposer = (ComposerImpl)composer;
      nodeComposer.startNode();
      if(nodeComposer.inserting) {
         nodeComposer.createNode(factory);
      } else {
         nodeComposer.useNode();
      }

      Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, policy);
      Updater.set(composer, ComposeUiNode.SET_LOCALS, locals);
      Updater.initBlock(composer, ComposeUiNode.INITIALIZE);
      Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
      Updater.set(composer, ComposeUiNode.SET_COMPOSITE_KEY_HASH, Integer.valueOf(hash));
      nodeComposer.end(true);
   }

   /**
    * Composable poster card: a fixed 126 by 186 box, or a full-width box of the same proportions,
    * holding the poster or a title initial, and badges for rating, type, lock or count, quality
    * and favourite. Over these sit a bottom gradient, an optional progress bar and a two-line
    * title. Pressing the card calls onClick, and key events go to a remembered handler built from
    * onKey, itemIndex, columnCount and onClick. The trailing ints are the composer's change bits
    * for the first ten and the later ten parameters, plus a bit per parameter left at its default
    * value.
    */
   public static final void MovieCard(String posterUrl, String title, long accentColor, Modifier modifier, boolean fillWidth, String extra, int progress, boolean is4k, boolean is3d, boolean isCinema, boolean locked, Integer count, String type, boolean favorite, double rating, String ratingLabel, ActionCallback onClick, int itemIndex, int columnCount, ComposableBlock onKey, Composer composer, int changed, int changed1, int defaults) {
      // getClass forces a NullPointerException at once if title or onClick is null, before the
      // composer group is opened.
      title.getClass();
      onClick.getClass();
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(1934421402);
      int dirty;
      // Each parameter owns three bits above the force bit: posterUrl bits 1 to 3, title 4 to 6
      // and so on up to isCinema at 28 to 30, and the second int starts again with locked at 1 to
      // 3. Within a field 2 means same and 4 means different, so a changed title adds 32, that is
      // 4 shifted left by 3. A field the caller already filled is left as given.
      if((changed & 6) == 0) {
         dirty = (impl.changed(posterUrl) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= impl.changed(title) ? 32 : 16;
      }

      if((changed & 0x180) == 0) {
         dirty |= impl.changedLong(accentColor) ? 256 : 128;
      }

      int unchangedFavorite = 1024;
      if((changed & 0xc00) == 0) {
         dirty |= impl.changed(modifier) ? 2048 : 1024;
      }

      // defaults has one bit per parameter index, such as 0x10 for fillWidth and 0x40 for
      // progress; a defaulted parameter gets both bits of its field so it is never compared, then
      // is reset to its default below.
      int defaultFillWidth = defaults & 0x10;
      int ratingBit = 8192;
      if(defaultFillWidth != 0) {
         dirty |= 0x6000;
      } else if((changed & 0x6000) == 0) {
         dirty |= impl.changedBoolean(fillWidth) ? 16384 : 8192;
      }

      int defaultProgress = defaults & 0x40;
      if(defaultProgress != 0) {
         dirty |= 0x180000;
      } else if((changed & 0x180000) == 0) {
         dirty |= impl.changedInt(progress) ? 1048576 : 524288;
      }

      int default4k = defaults & 0x80;
      int unchangedItemIndex = 4194304;
      if(default4k != 0) {
         dirty |= 0xc00000;
      } else if((changed & 0xc00000) == 0) {
         dirty |= impl.changedBoolean(is4k) ? 8388608 : 4194304;
      }

      int unchangedColumnCount = 33554432;
      int default3d = defaults & 0x100;
      if(default3d != 0) {
         dirty |= 0x6000000;
      } else if((changed & 0x6000000) == 0) {
         dirty |= impl.changedBoolean(is3d) ? 67108864 : 33554432;
      }

      int unchangedOnKey = 268435456;
      int defaultCinema = defaults & 0x200;
      if(defaultCinema != 0) {
         dirty |= 0x30000000;
      } else if((changed & 0x30000000) == 0) {
         dirty |= impl.changedBoolean(isCinema) ? 536870912 : 268435456;
      }

      int defaultLocked = defaults & 0x400;
      int dirty1;
      if(defaultLocked != 0) {
         dirty1 = changed1 | 6;
      } else if((changed1 & 6) == 0) {
         dirty1 = changed1 | (impl.changedBoolean(locked) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      int defaultCount = defaults & 0x800;
      if(defaultCount != 0) {
         dirty1 |= 0x30;
      } else if((changed1 & 0x30) == 0) {
         dirty1 |= impl.changed(count) ? 32 : 16;
      }

      int defaultType = defaults & 0x1000;
      if(defaultType != 0) {
         dirty1 |= 0x180;
      } else if((changed1 & 0x180) == 0) {
         dirty1 |= impl.changed(type) ? 256 : 128;
      }

      int defaultFavorite = defaults & 0x2000;
      if(defaultFavorite != 0) {
         dirty1 |= 0xc00;
      } else if((changed1 & 0xc00) == 0) {
         dirty1 |= impl.changedBoolean(favorite) ? 2048 : unchangedFavorite;
      }

      int defaultRating = defaults & 0x4000;
      if(defaultRating != 0) {
         dirty1 |= 0x6000;
      } else if((changed1 & 0x6000) == 0) {
         // rating has no typed change check, so its last value sits in a slot: it counts as same
         // only when that slot already holds a Double equal to rating. Otherwise the new value is
         // stored and 16384 marks it as changed; 7.5 after 7.5 adds 8192.
         Object slot = impl.nextSlot();
         if(!(slot instanceof Double) || rating != ((Number)slot).doubleValue()) {
            impl.updateValue(rating);
            ratingBit = 16384;
         }

         dirty1 |= ratingBit;
      }

      int defaultRatingLabel = 0x8000 & defaults;
      if(defaultRatingLabel != 0) {
         dirty1 |= 0x30000;
      } else if((changed1 & 0x30000) == 0) {
         dirty1 |= impl.changed(ratingLabel) ? 131072 : 65536;
      }

      if((changed1 & 0x180000) == 0) {
         dirty1 |= impl.changedInstance(onClick) ? 1048576 : 524288;
      }

      int defaultItemIndex = defaults & 0x20000;
      if(defaultItemIndex != 0) {
         dirty1 |= 0xc00000;
      } else if((changed1 & 0xc00000) == 0) {
         dirty1 |= impl.changedInt(itemIndex) ? 8388608 : unchangedItemIndex;
      }

      int defaultColumnCount = defaults & 0x40000;
      if(defaultColumnCount != 0) {
         dirty1 |= 0x6000000;
      } else if((changed1 & 0x6000000) == 0) {
         dirty1 |= impl.changedInt(columnCount) ? 67108864 : unchangedColumnCount;
      }

      int defaultOnKey = defaults & 0x80000;
      if(defaultOnKey != 0) {
         dirty1 |= 0x30000000;
      } else if((changed1 & 0x30000000) == 0) {
         dirty1 |= impl.changedInstance(onKey) ? 536870912 : unchangedOnKey;
      }

      String restartExtra;
      ComposableBlock keyHandler;
      String typeValue;
      Integer countValue;
      String ratingLabelValue;
      // The body runs when the force bit is set or when any checked parameter is not reported as
      // same; otherwise skipToGroupEnd reuses the previous output. The first mask covers every
      // field of dirty except the one for extra.
      if(impl.shouldExecute(dirty & 1, (dirty & 0x12482493) != 306717842 || (dirty1 & 0x12492493) != 306783378)) {
         // Defaults are resolved only on this branch: fillWidth, the badge flags, locked and
         // favorite become false, progress, itemIndex and rating become zero, columnCount becomes
         // 1, and count, type, ratingLabel and onKey become null.
         fillWidth = defaultFillWidth != 0 ? false : fillWidth;
         if(defaultProgress != 0) {
            progress = 0;
         }

         if(default4k != 0) {
            is4k = false;
         }

         if(default3d != 0) {
            is3d = false;
         }

         if(defaultCinema != 0) {
            isCinema = false;
         }

         if(defaultLocked != 0) {
            locked = false;
         }

         if(defaultCount != 0) {
            countValue = null;
         } else {
            countValue = count;
         }

         typeValue = defaultType != 0 ? null : type;
         if(defaultFavorite != 0) {
            favorite = false;
         }

         if(defaultRating != 0) {
            rating = 0.0;
         }

         if(defaultRatingLabel != 0) {
            ratingLabelValue = null;
         } else {
            ratingLabelValue = ratingLabel;
         }

         if(defaultItemIndex != 0) {
            itemIndex = 0;
         }

         if(defaultColumnCount != 0) {
            columnCount = 1;
         }

         if(defaultOnKey != 0) {
            keyHandler = null;
         } else {
            keyHandler = onKey;
         }

         // The interaction source is remembered once per card, so focus tracking follows the same
         // source across recompositions.
         Object remembered = impl.rememberedValue();
         Object empty = ComposerCompanion.EMPTY;
         if(remembered == empty) {
            remembered = SnapshotStateHolder.newInteractionSource();
            impl.updateRememberedValue(remembered);
         }

         FlowState interactionSource = (FlowState)remembered;
         State focused = FlowBuilder.collectIsFocused(interactionSource, impl, 6);
         // When the window-size source reports mode 1 the flag is set and the focus border below
         // stays off even while focused.
         int touchMode = ((WindowSizeClassHolder)(WindowSizeClassSource)impl.consume(WindowSizeClassKey.LOCAL)).getMode() == 1 ? 1 : 0;
         RoundedShape cardShape = Shapes.rounded(10.0F);
         RoundedShape badgeShape = Shapes.rounded(4.0F);
         Context context = (Context)impl.consume(ContextKeys.contextKey());
         // 0.67741936 equals 126 divided by 186, so the full-width variant keeps the fixed card's
         // proportions: a 310-wide card gets 310 / 0.67741936 = 457.6 in height.
         Modifier sizeModifier = fillWidth ? LaunchHelper.aspectRatio(SizeModifiers.fillMaxWidth(modifier), 0.67741936F) : SizeModifiers.size(modifier, 126.0F, 186.0F);
         BoxAlignment center = Alignment.CENTER;
         MeasurePolicy outerPolicy = BoxHelper.boxPolicy(center, false);
         int outerHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
         LocalsMap outerLocals = impl.currentLocals();
         Modifier outerModifier = TextUtils2.materialize(impl, sizeModifier);
         NodeConstructor outerConstructor = NodeSetup.nodeConstructor(ComposeUiNodeCompanion.Companion, impl);
         if(impl.isInserting()) {
            impl.createNode(outerConstructor);
         } else {
            impl.useNode();
         }

         NodeSetup.finish(impl, NodeSetup.setupBox(impl, outerPolicy, impl, outerLocals, outerHash), impl, impl, outerModifier);
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier paddedBase = ComposeUtils.padding(SizeModifiers.fillMaxSize(base), 3.0F);
         // Focus draws a 2.5-wide accent border; without focus, or with the mode flag set, the
         // border has zero width and a transparent colour.
         float borderWidth = ((Boolean)focused.getValue()).booleanValue() && touchMode == 0 ? 2.5F : 0.0F;
         long borderColor;
         if((Boolean)focused.getValue() && touchMode == 0) {
            borderColor = accentColor;
         } else {
            int colorMarker = Colors.DEFAULT_INDEX;
            borderColor = LaunchHelper.transparent();
         }

         Modifier borderedModifier = MiscUtils.clip(Arrangements.border(paddedBase, borderWidth, borderColor, cardShape), cardShape);
         int colorMarker = Colors.DEFAULT_INDEX;
         // Clipping follows the border so the background and press feedback keep the rounded
         // shape; the card's own click calls onClick.
         Modifier clickableModifier = LaunchHelper.clickable(Arrangements.backgroundColor(LaunchHelper.surface(), borderedModifier), interactionSource, null, false, null, onClick, 28);
         // Each test matches the different state in the field for onKey, itemIndex, columnCount or
         // onClick; the key handler is rebuilt only when one of those changed or nothing is
         // remembered yet.
         int handlerInputsChanged = ((dirty1 & 0x70000000) == 536870912 ? 1 : 0) | ((dirty1 & 0x1c00000) == 8388608 ? 1 : 0)
                 | ((dirty1 & 0xe000000) == 67108864 ? 1 : 0) | ((dirty1 & 0x380000) == 1048576 ? 1 : 0);
         Object handler = impl.rememberedValue();
         if(handlerInputsChanged != 0 || handler == empty) {
            handler = new KeyHandler(keyHandler, itemIndex, columnCount, onClick);
            impl.updateRememberedValue(handler);
         }

         Modifier cardModifier = LayoutUtils.onKey(clickableModifier, (ComposableBlock)handler);
         BoxAlignment topStart = Alignment.TOP_START;
         MeasurePolicy cardPolicy = BoxHelper.boxPolicy(topStart, false);
         int cardHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
         LocalsMap cardLocals = impl.currentLocals();
         Modifier cardContent = TextUtils2.materialize(impl, cardModifier);
         NodeConstructor cardConstructor = ComposeUiNode.constructorFactory();
         impl.startNode();
         if(impl.isInserting()) {
            impl.createNode(cardConstructor);
         } else {
            impl.useNode();
         }

         NodeSetup.finish(impl, NodeSetup.setupBox(impl, cardPolicy, impl, cardLocals, cardHash), impl, impl, cardContent);
         String imageUrl;
         // A null or blank poster URL counts as absent, and the card then shows the title's
         // initial instead of an image.
         if(posterUrl != null && !StringUtils.isBlank(posterUrl)) {
            imageUrl = posterUrl;
         } else {
            imageUrl = null;
         }

         // The image request is rebuilt only when the resolved URL changes; otherwise the
         // remembered request is reused.
         boolean imageUrlChanged = impl.changed(imageUrl);
         Object request = impl.rememberedValue();
         if(imageUrlChanged || request == empty) {
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = imageUrl;
            // The request decodes to RGB_565 at a fixed 250 by 375 size with inexact precision,
            // which keeps every poster bitmap within those bounds whatever the card's laid-out
            // size.
            Bitmap.Config config = Bitmap.Config.RGB_565;
            builder.bitmapConfig = Bitmap.Config.RGB_565;
            PixelDimension requestWidth = new PixelDimension(250);
            PixelDimension requestHeight = new PixelDimension(375);
            ImageSize requestSize = new ImageSize(requestWidth, requestHeight);
            builder.sizeResolver = new FixedSizeResolver(requestSize);
            builder.lifecycleOverride = null;
            builder.sizeResolverOverride = null;
            builder.scaleOverride = null;
            builder.precision = Precision.INEXACT;
            builder.transitionFactory = new CrossfadeFactory(150);
            request = builder.build();
            impl.updateRememberedValue(request);
         }

         ImageRequest imageRequest = (ImageRequest)request;
         // The two branches open replace groups with distinct keys, so switching between image and
         // placeholder replaces the old content instead of reusing its slots.
         if(imageUrl != null) {
            impl.startReplaceGroup(1692150646);
            Modifier imageModifier = ComposeUtils.alpha(SizeModifiers.fillMaxSize(base), locked ? 0.7F : 1.0F);
            ColorFilter colorFilter;
            // A locked card draws the poster at 0.7 alpha with saturation cut to 0.1; unlocked
            // cards use no colour filter.
            if(locked) {
               float[] matrix = ColorMatrixUtils.newMatrix();
               ColorMatrixUtils.setSaturation(matrix, 0.1F);
               colorFilter = new ColorFilter(matrix);
            } else {
               colorFilter = null;
            }

            int imageFlags = dirty & 0x70 | 0x180000;
            ImageLoaderView.render(imageRequest, title, imageModifier, ContentScales.CROP, 0.0F, colorFilter, impl, imageFlags, 3768);
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(1692866405);
            // The placeholder dims more than the image when locked, 0.5 against 0.7 alpha.
            Modifier placeholderModifier = ComposeUtils.alpha(SizeModifiers.fillMaxSize(base), locked ? 0.5F : 1.0F);
            MeasurePolicy layerPolicy = BoxHelper.boxPolicy(center, false);
            int layerHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
            LocalsMap layerLocals = impl.currentLocals();
            Modifier layerContent = TextUtils2.materialize(impl, placeholderModifier);
            NodeConstructor layerConstructor = ComposeUiNode.constructorFactory();
            impl.startNode();
            if(impl.isInserting()) {
               impl.createNode(layerConstructor);
            } else {
               impl.useNode();
            }

            NodeSetup.finish(impl, NodeSetup.setupBox(impl, layerPolicy, impl, layerLocals, layerHash), impl, impl, layerContent);
            // The first character of the title, upper-cased with the root locale so the result
            // does not depend on the device language, shown at 32sp.
            String initial = StringUtils.take(1, title).toUpperCase(Locale.ROOT);
            long fontSize = TextUnits.sp(32);
            TextKt.Text__4IGK_g(initial, null, LaunchHelper.white(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, impl, 3456, 0, 131058);
            impl.endNodeGroup();
            impl.endReplaceGroup();
         }

         BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
         // The rating badge appears when the label is non-blank or rating is positive; a rating of
         // exactly 0 with no label shows no badge.
         if(ratingLabelValue != null && !StringUtils.isBlank(ratingLabelValue) || rating > 0.0) {
            impl.startReplaceGroup(1693467309);
            Modifier ratingModifier = ComposeUtils.paddingSymmetric(Arrangements.border(Arrangements.background(ComposeUtils.padding(boxScope.align(base, topStart), 6.0F), Colors.withAlpha(LaunchHelper.black(), 0.75F), badgeShape), 0.5F,
                    Colors.withAlpha(LaunchHelper.white(), 0.2F), badgeShape), 5.0F, 2.0F);
            MeasurePolicy layerPolicy = BoxHelper.boxPolicy(topStart, false);
            int layerHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
            LocalsMap layerLocals = impl.currentLocals();
            Modifier layerContent = TextUtils2.materialize(impl, ratingModifier);
            NodeConstructor layerConstructor = ComposeUiNode.constructorFactory();
            impl.startNode();
            if(impl.isInserting()) {
               impl.createNode(layerConstructor);
            } else {
               impl.useNode();
            }

            NodeSetup.finish(impl, NodeSetup.setupBox(impl, layerPolicy, impl, layerLocals, layerHash), impl, impl, layerContent);
            // A non-blank label wins over the number, so rating is not shown whenever a label is
            // present.
            if(ratingLabelValue != null && !StringUtils.isBlank(ratingLabelValue)) {
               impl.startReplaceGroup(962767029);
               Object defaultStyle = TextStyleSpec.DEFAULT;
               long textColor = LaunchHelper.white();
               long fontSize = TextUnits.sp(9);
               androidx.compose.ui.text.font.FontWeight defaultWeight = FontWeight.NORMAL;
               androidx.compose.ui.text.font.FontWeight weight = TextUtils2.semiBold();
               TextKt.Text__4IGK_g(ratingLabelValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                       TextStyleSpec.of(textColor, fontSize, weight, 0L, null, 0, 0L, 16777208), impl, dirty1 >> 15 & 0xe, 1572864, 65534);
               impl.endReplaceGroup();
            } else {
               impl.startReplaceGroup(963149817);
               VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
               RowPolicy rowPolicy = RowLayouts.rowPolicy(LayoutUtils.ROW_START, centerVertically, impl, 48);
               int rowHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
               LocalsMap rowLocals = impl.currentLocals();
               Modifier rowModifier = TextUtils2.materialize(impl, base);
               NodeConstructor rowConstructor = ComposeUiNode.constructorFactory();
               impl.startNode();
               if(impl.isInserting()) {
                  impl.createNode(rowConstructor);
               } else {
                  impl.useNode();
               }

               Integer rowHashBox = NodeSetup.setupRow(impl, rowPolicy, impl, rowLocals, rowHash);
               Updater.set(impl, ComposeUiNode.compositeKeyHashSetter(), rowHashBox);
               Updater.initBlock(impl, ComposeUiNode.initializer());
               Updater.set(impl, ComposeUiNode.modifierSetter(), rowModifier);
               Object defaultStyle = TextStyleSpec.DEFAULT;
               long starColor = CommonUtils.color(4294956800L);
               long fontSize = TextUnits.sp(10);
               TextKt.Text__4IGK_g("\u2605", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                       null, TextStyleSpec.of(starColor, fontSize, null, 0L, null, 0, 0L, 16777212), impl, 6, 1572864, 65534);
               // A 3-wide empty node separates the glyph from the rating value.
               emitEmptyNode(impl, SizeModifiers.width(base, 3.0F));
               // String.format without a locale uses the device's default locale, so 6.84 shows as
               // 6.8 in some locales and 6,8 in others.
               String ratingText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(rating)}, 1));
               long textColor = LaunchHelper.white();
               long valueFontSize = TextUnits.sp(10);
               androidx.compose.ui.text.font.FontWeight defaultWeight = FontWeight.NORMAL;
               androidx.compose.ui.text.font.FontWeight weight = TextUtils2.bold();
               TextKt.Text__4IGK_g(ratingText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                       TextStyleSpec.of(textColor, valueFontSize, weight, 0L, null, 0, 0L, 16777208), impl, 0, 1572864, 65534);
               impl.endNodeGroup();
               impl.endReplaceGroup();
            }

            impl.endNodeGroup();
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(1695142332);
            impl.endReplaceGroup();
         }

         // Top-start column with 4 spacing that holds the type badge.
         Modifier topStartModifier = ComposeUtils.padding(boxScope.align(base, topStart), 6.0F);
         HorizontalAlignment start = Alignment.START;
         HelperFunctions spacingRule = new HelperFunctions(18);
         ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(4.0F, true, spacingRule), start, impl, 54);
         int columnHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
         LocalsMap columnLocals = impl.currentLocals();
         Modifier columnContent = TextUtils2.materialize(impl, topStartModifier);
         NodeConstructor columnConstructor = ComposeUiNode.constructorFactory();
         impl.startNode();
         if(impl.isInserting()) {
            impl.createNode(columnConstructor);
         } else {
            impl.useNode();
         }

         NodeSetup.finish(impl, NodeSetup.setupColumn(impl, columnPolicy, impl, columnLocals, columnHash), impl, impl, columnContent);
         if(typeValue != null && !StringUtils.isBlank(typeValue)) {
            impl.startReplaceGroup(-835493858);
            Modifier typeModifier = ComposeUtils.paddingSymmetric(Arrangements.background(base, Colors.withAlpha(LaunchHelper.black(), 0.7F), badgeShape), 5.0F, 1.0F);
            MeasurePolicy badgePolicy = BoxHelper.boxPolicy(topStart, false);
            int badgeHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
            LocalsMap badgeLocals = impl.currentLocals();
            Modifier badgeContent = TextUtils2.materialize(impl, typeModifier);
            NodeConstructor badgeConstructor = ComposeUiNode.constructorFactory();
            impl.startNode();
            if(impl.isInserting()) {
               impl.createNode(badgeConstructor);
            } else {
               impl.useNode();
            }

            NodeSetup.finish(impl, NodeSetup.setupBox(impl, badgePolicy, impl, badgeLocals, badgeHash), impl, impl, badgeContent);
            // Any non-blank type that does not match "series" is labelled "Film".
            String typeLabel = StringUtils.equalsText(typeValue, "series", true) ? "Serie" : "Film";
            Object defaultStyle = TextStyleSpec.DEFAULT;
            long textColor = LaunchHelper.white();
            long fontSize = TextUnits.sp(9);
            androidx.compose.ui.text.font.FontWeight defaultWeight = FontWeight.NORMAL;
            androidx.compose.ui.text.font.FontWeight weight = TextUtils2.semiBold();
            TextKt.Text__4IGK_g(typeLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.of(textColor, fontSize, weight, 0L, null, 0, 0L, 16777208), impl, 0, 1572864, 65534);
            impl.endNodeGroup();
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(-834963386);
            impl.endReplaceGroup();
         }

         impl.endNodeGroup();
         Modifier centerModifier = boxScope.align(base, center);
         MeasurePolicy centerPolicy = BoxHelper.boxPolicy(topStart, false);
         int centerHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
         LocalsMap centerLocals = impl.currentLocals();
         Modifier centerContent = TextUtils2.materialize(impl, centerModifier);
         NodeConstructor centerConstructor = ComposeUiNode.constructorFactory();
         impl.startNode();
         if(impl.isInserting()) {
            impl.createNode(centerConstructor);
         } else {
            impl.useNode();
         }

         NodeSetup.finish(impl, NodeSetup.setupBox(impl, centerPolicy, impl, centerLocals, centerHash), impl, impl, centerContent);
         // The centre area shows at most one thing: the lock badge for locked cards, else a count
         // circle when count is above zero, else nothing; a null, zero or negative count draws
         // nothing.
         if(locked) {
            impl.startReplaceGroup(860553965);
            LockBadge.show(null, impl, 0);
            impl.endReplaceGroup();
         } else if(countValue != null && countValue.intValue() > 0) {
            impl.startReplaceGroup(860793595);
            Modifier circleModifier = Arrangements.border(Arrangements.background(SizeModifiers.square(base, 29.0F), Colors.withAlpha(LaunchHelper.black(), 0.7F), Shapes.circle()), 1.0F, Colors.withAlpha(LaunchHelper.white(), 0.3F),
                    Shapes.circle());
            MeasurePolicy circlePolicy = BoxHelper.boxPolicy(center, false);
            int circleHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
            LocalsMap circleLocals = impl.currentLocals();
            Modifier circleContent = TextUtils2.materialize(impl, circleModifier);
            NodeConstructor circleConstructor = ComposeUiNode.constructorFactory();
            impl.startNode();
            if(impl.isInserting()) {
               impl.createNode(circleConstructor);
            } else {
               impl.useNode();
            }

            NodeSetup.finish(impl, NodeSetup.setupBox(impl, circlePolicy, impl, circleLocals, circleHash), impl, impl, circleContent);
            HorizontalAlignment centerHorizontally = Alignment.CENTER_HORIZONTALLY;
            ColumnPolicy countPolicy = ColumnLayouts.columnPolicy(LayoutUtils.COLUMN_CENTER, centerHorizontally, impl, 48);
            int countHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
            LocalsMap countLocals = impl.currentLocals();
            Modifier countContent = TextUtils2.materialize(impl, base);
            NodeConstructor countConstructor = ComposeUiNode.constructorFactory();
            impl.startNode();
            if(impl.isInserting()) {
               impl.createNode(countConstructor);
            } else {
               impl.useNode();
            }

            NodeSetup.finish(impl, NodeSetup.setupColumn(impl, countPolicy, impl, countLocals, countHash), impl, impl, countContent);
            String countText = String.valueOf(countValue.intValue());
            Object defaultStyle = TextStyleSpec.DEFAULT;
            long textColor = LaunchHelper.white();
            long fontSize = TextUnits.sp(10);
            androidx.compose.ui.text.font.FontWeight defaultWeight = FontWeight.NORMAL;
            androidx.compose.ui.text.font.FontWeight weight = TextUtils2.bold();
            Object defaultShadow = Shadow.NONE;
            long shadowColor = LaunchHelper.black();
            long shadowOffset = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
            Shadow shadow = new Shadow(shadowColor, shadowOffset, 2.0F);
            TextKt.Text__4IGK_g(countText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyleSpec.of(textColor, fontSize, weight, 0L, shadow, 0, 0L, 16769016), impl, 0, 1572864, 65534);
            impl.endNodeGroup();
            impl.endNodeGroup();
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(862418646);
            impl.endReplaceGroup();
         }

         impl.endNodeGroup();
         Modifier topEndModifier = ComposeUtils.padding(boxScope.align(base, Alignment.TOP_END), 6.0F);
         HorizontalAlignment end = Alignment.END;
         HelperFunctions endSpacingRule = new HelperFunctions(18);
         ColumnPolicy endPolicy = ColumnLayouts.columnPolicy(new SpacedArrangement(4.0F, true, endSpacingRule), end, impl, 54);
         int endHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
         LocalsMap endLocals = impl.currentLocals();
         Modifier endContent = TextUtils2.materialize(impl, topEndModifier);
         NodeConstructor endConstructor = ComposeUiNode.constructorFactory();
         impl.startNode();
         if(impl.isInserting()) {
            impl.createNode(endConstructor);
         } else {
            impl.useNode();
         }

         NodeSetup.finish(impl, NodeSetup.setupColumn(impl, endPolicy, impl, endLocals, endHash), impl, impl, endContent);
         // Only one quality label is shown, chosen in the order CINE, 3D, 4K, then HD: a card with
         // both is3d and is4k reads 3D, and one with no flag set reads HD.
         String qualityLabel = isCinema ? "CINE" : is3d ? "3D" : is4k ? "4K" : "HD";
         Modifier qualityModifier = ComposeUtils.paddingSymmetric(Arrangements.background(base,
                 isCinema ? CommonUtils.color(4294937600L) : is3d ? CommonUtils.color(4278430196L) : is4k ? CommonUtils.color(4283215696L) : Colors.withAlpha(LaunchHelper.black(), 0.7F), badgeShape),
                 5.0F, 1.0F);
         MeasurePolicy qualityPolicy = BoxHelper.boxPolicy(topStart, false);
         int qualityHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
         LocalsMap qualityLocals = impl.currentLocals();
         Modifier qualityContent = TextUtils2.materialize(impl, qualityModifier);
         NodeConstructor qualityConstructor = ComposeUiNode.constructorFactory();
         impl.startNode();
         if(impl.isInserting()) {
            impl.createNode(qualityConstructor);
         } else {
            impl.useNode();
         }

         Integer qualityHashBox = NodeSetup.setupBox(impl, qualityPolicy, impl, qualityLocals, qualityHash);
         Updater.set(impl, ComposeUiNode.compositeKeyHashSetter(), qualityHashBox);
         Updater.initBlock(impl, ComposeUiNode.initializer());
         Updater.set(impl, ComposeUiNode.modifierSetter(), qualityContent);
         Object defaultStyle = TextStyleSpec.DEFAULT;
         long textColor = LaunchHelper.white();
         long fontSize = TextUnits.sp(9);
         androidx.compose.ui.text.font.FontWeight defaultWeight = FontWeight.NORMAL;
         androidx.compose.ui.text.font.FontWeight weight = TextUtils2.semiBold();
         LaunchHelper.label(qualityLabel, null, TextStyleSpec.of(textColor, fontSize, weight, 0L, null, 0, 0L, 16777208), null, 0, false, 0, 0, impl, 384, 1018);
         impl.endNodeGroup();
         // The favourite glyph goes below the quality label in the same top-end column, with 2
         // padding above it.
         if(favorite) {
            impl.startReplaceGroup(-1714528455);
            long heartColor = LaunchHelper.accent();
            long heartSize = TextUnits.sp(11);
            Object defaultShadow = Shadow.NONE;
            long shadowColor = LaunchHelper.black();
            int offsetBits = Float.floatToRawIntBits(1.0F);
            long shadowOffset = Float.floatToRawIntBits(1.0F) & 0xffffffffL | (long) offsetBits << 32;
            Shadow shadow = new Shadow(shadowColor, shadowOffset, 3.0F);
            var heartStyle = TextStyleSpec.of(heartColor, heartSize, null, 0L, shadow, 0, 0L, 16769020);
            LaunchHelper.label("\u2764", ComposeUtils.paddingEdges(base, 0.0F, 0.0F, 2.0F, 0.0F, 11), heartStyle, null, 0, false, 0, 0, impl, 438, 1016);
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(-1714151185);
            impl.endReplaceGroup();
         }

         impl.endNodeGroup();
         BoxAlignment bottom = Alignment.BOTTOM_CENTER;
         // A 60-high gradient from transparent to 95 percent black along the bottom keeps the
         // white title legible over bright posters.
         BoxHelper.emptyBox(Arrangements.backgroundBrush(SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.align(base, bottom)), 60.0F),
                 Alignment.verticalGradient(LayoutUtils.listOf(new Object[]{Colors.of(LaunchHelper.transparent()), Colors.of(Colors.withAlpha(LaunchHelper.black(), 0.95F))}), 0.0F, 0.0F, 14)), impl, 0);
         // The bar shows only for progress from 1 to 95 inclusive on unlocked cards, so 0 and 96
         // or more draw no bar.
         if(1 <= progress && progress < 96 && !locked) {
            impl.startReplaceGroup(1701850360);
            Modifier trackArea = SizeModifiers.height(SizeModifiers.fillMaxWidth(boxScope.align(base, bottom)), 4.0F);
            Modifier trackModifier = Arrangements.backgroundColor(Colors.withAlpha(LaunchHelper.black(), 0.5F), trackArea);
            MeasurePolicy trackPolicy = BoxHelper.boxPolicy(topStart, false);
            int trackHash = Long.hashCode(HomeUiHelpers.currentKeyHash(impl));
            LocalsMap trackLocals = impl.currentLocals();
            Modifier trackContent = TextUtils2.materialize(impl, trackModifier);
            NodeConstructor trackConstructor = ComposeUiNode.constructorFactory();
            impl.startNode();
            if(impl.isInserting()) {
               impl.createNode(trackConstructor);
            } else {
               impl.useNode();
            }

            NodeSetup.finish(impl, NodeSetup.setupBox(impl, trackPolicy, impl, trackLocals, trackHash), impl, impl, trackContent);
            // The filled part takes progress / 100 of the width: a progress of 40 fills 0.4 of the
            // track.
            BoxHelper.emptyBox(Arrangements.backgroundColor(accentColor, SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidthFraction(base, progress / 100.0F))), impl, 0);
            impl.endNodeGroup();
            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(1702407740);
            impl.endReplaceGroup();
         }

         // The larger bottom padding of 8 depends on progress > 0 and !locked, not on the 1 to 95
         // range the bar uses.
         Modifier titleModifier = ComposeUtils.paddingEdges(SizeModifiers.fillMaxWidth(boxScope.align(base, bottom)), 6.0F, 0.0F, 6.0F, progress > 0 && !locked ? 8.0F : 6.0F, 2);
         long titleSize = TextUnits.sp(11);
         long lineHeight = TextUnits.sp(13);
         long titleColor = LaunchHelper.white();
         Object defaultShadow = Shadow.NONE;
         long shadowColor = LaunchHelper.black();
         long offsetX = Float.floatToRawIntBits(0.0F);
         int offsetBits = Float.floatToRawIntBits(1.0F);
         Shadow shadow = new Shadow(shadowColor, offsetBits & 0xffffffffL | offsetX << 32, 3.0F);
         var titleStyle = TextStyleSpec.of(titleColor, 0L, null, 0L, shadow, 0, 0L, 16769022);
         // Title text is limited to two lines, 11sp on a 13sp line height, with a shadow offset
         // one unit downward.
         TextKt.Text__4IGK_g(title, titleModifier, 0L, titleSize, null, null, null, 0L, null, TextAlignment.of(3), lineHeight, 0, false, 2, 0, null, titleStyle,
                 impl, dirty >> 3 & 0xe | 0xc00, 1575942, 55796);
         impl.endNodeGroup();
         impl.endNodeGroup();
         restartExtra = "";
      } else {
         // When skipped, the raw arguments are kept, so the restart lambda passes the caller's
         // values again.
         impl.skipToGroupEnd();
         restartExtra = extra;
         countValue = count;
         ratingLabelValue = ratingLabel;
         keyHandler = onKey;
         typeValue = type;
      }

      // On the executed path the restart arguments carry the resolved defaults, while the defaults
      // bits are passed too, so a restart resolves them the same way again.
      ScopeUpdate scope = impl.endRestartGroup();
      if(scope != null) {
         scope.updateScope(new RestartArgs(posterUrl, title, accentColor, modifier, fillWidth, restartExtra, progress, is4k, is3d, isCinema, locked, countValue, typeValue, favorite, rating, ratingLabelValue, onClick, itemIndex, columnCount, keyHandler, changed, changed1, defaults));
      }
   }

   /**
    * Returns a cursor-shaped rectangle at the given text offset, 2 dp wide rounded to pixels,
    * mirrored for right-to-left text. Without a layout the cursor is Rect.ZERO, so the rectangle
    * starts at the left edge with zero height.
    */
   public static final Rect computeAnchorBounds(DensityScope density, int offset, MappedText text, AnchorHolder layout, boolean rtl, int width) {
      Rect cursor;
      if(layout != null) {
         cursor = layout.cursorRect(text.offsetMapping.mapOffset(offset));
      } else {
         cursor = Rect.ZERO;
      }

      float left = cursor.left;
      // Example: with 2 dp rounding to 5 px, left 30 and width 100, left-to-right gives 30 to 35
      // and right-to-left gives 65 to 70.
      int thickness = density.roundToPx(2.0F);
      float start;
      // In right-to-left mode the cursor's left edge is measured from the right side of width, so
      // the rectangle ends at width - left.
      if(rtl) {
         start = width - left - thickness;
      } else {
         start = left;
      }

      float end;
      if(rtl) {
         end = width - left;
      } else {
         end = thickness + left;
      }

      float top = cursor.top;
      return new Rect(start, top, end, cursor.bottom);
   }

   /**
    * Returns a new array two slots longer with first at index and second at index + 1; source
    * itself is left as it was. index must lie between 0 and source.length.
    */
   public static final Object[] insertPair(Object[] source, int index, Object first, Object second) {
      Object[] result = new Object[source.length + 2];
      CommonUtils.copyInto(0, index, 6, source, result);
      // The tail from index onwards is copied to start at index + 2, leaving the two slots free
      // for the pair.
      CommonUtils.copyRange(index + 2, index, source.length, source, result);
      result[index] = first;
      result[index + 1] = second;
      return result;
   }

   /**
    * Returns a new array two slots shorter without the elements at index and index + 1; source
    * with fewer than two elements gives a negative length and NegativeArraySizeException.
    */
   public static final Object[] removePair(int index, Object[] source) {
      Object[] result = new Object[source.length - 2];
      CommonUtils.copyInto(0, index, 6, source, result);
      // Elements after the removed pair are copied down to start at index.
      CommonUtils.copyRange(index, index + 2, source.length, source, result);
      return result;
   }

   /**
    * Single-element form of removePair; an empty source throws NegativeArraySizeException from the
    * array allocation.
    */
   public static final Object[] removeAt(int index, Object[] source) {
      Object[] result = new Object[source.length - 1];
      CommonUtils.copyInto(0, index, 6, source, result);
      CommonUtils.copyRange(index, index + 1, source.length, source, result);
      return result;
   }

   /**
    * Wraps error so it can travel as an ordinary value until throwIfFailure throws it; getClass
    * makes a null error fail here with NullPointerException.
    */
   public static final FailureWrapper wrapFailure(Throwable error) {
      error.getClass();
      return new FailureWrapper(error);
   }

   /**
    * Id of the calling thread, compared against the owner thread stored in snapshots.
    */
   public static final long currentThreadId() {
      return Thread.currentThread().getId();
   }

   /**
    * Linear scan returning the first element whose id matches, or null; with duplicate ids only
    * the first one found is returned. Every element must be a SnapshotIdSetNodeCreator or the cast
    * throws.
    */
   public static final SnapshotIdSetNodeCreator findById(int id, ArrayList list) {
      int size = list.size();

      for(int index = 0; index < size; ++index) {
         if(((SnapshotIdSetNodeCreator)list.get(index)).getId() == id) {
            return (SnapshotIdSetNodeCreator)list.get(index);
         }
      }

      return null;
   }

   /**
    * May return null when no snapshot is current on this thread; runInSnapshot handles that case.
    */
   public static Snapshot currentSnapshot() {
      return (Snapshot)SnapshotKt.CURRENT.get();
   }

   /**
    * Casts value to a segment, treating NO_SEGMENT as an error reported through
    * HelperFunctions.fail; null is returned only if fail returns normally.
    */
   public static final SegmentNode castSegment(Object value) {
      Object segment;
      if(value != MiscUtils.NO_SEGMENT) {
         segment = (SegmentNode)value;
      } else {
         HelperFunctions.fail("Does not contain segment");
         segment = null;
      }

      return (SegmentNode)segment;
   }

   /**
    * Asks the node's text-layout semantics action to fill a list and returns its first entry. Null
    * comes back when the node has no such action, the action is null, or it returns false.
    */
   public static final AnchorHolder findFirstMatch(SemanticsNode node) {
      ArrayList list = new ArrayList<>();
      SemanticsKey key = SemanticsActions.GET_TEXT_LAYOUT;
      Object found = node.config.getOrNull(key);
      SemanticsAction action = (SemanticsAction)(found == null ? null : found);
      if(action != null) {
         ComposableBlock block = (ComposableBlock)action.action;
         // When the action returns true it must have added an entry, since get(0) on an empty list
         // throws IndexOutOfBoundsException.
         if(block != null && (Boolean)block.invoke(list)) {
            return (AnchorHolder)list.get(0);
         }
      }

      return null;
   }

   /**
    * Reads the five-bit field that starts at bit shift: value 864 with shift 5 gives 27. Java uses
    * only the low five bits of shift, so a shift of 37 acts as 5.
    */
   public static final int extractSlot(int value, int shift) {
      shift = value >> shift & 31;
      return shift;
   }

   /**
    * Same computation as extractSlot, kept under a second name.
    */
   public static final int extractSlotAlt(int value, int shift) {
      shift = value >> shift & 31;
      return shift;
   }

   /**
    * True only for the NO_SEGMENT instance itself, compared by identity and not by equals, the
    * same value castSegment refuses.
    */
   public static final boolean isUnsetSentinel(Object value) {
      boolean unset;
      if(value == MiscUtils.NO_SEGMENT) {
         unset = true;
      } else {
         unset = false;
      }

      return unset;
   }

   /**
    * Gives a snapshot to run in: a transparent or nested snapshot owned by this thread is reused
    * with its read observer cleared, otherwise a new transparent snapshot over it is made current.
    * Whether the returned snapshot is the argument is what restoreSnapshot later uses to choose
    * its undo path.
    */
   public static Snapshot reuseSnapshot(Snapshot snapshot) {
      if(snapshot instanceof TransparentSnapshot && ((TransparentSnapshot)snapshot).threadId == currentThreadId()) {
         ((TransparentSnapshot)snapshot).readObserver = null;
      } else {
         if(snapshot instanceof NestedSnapshot && ((NestedSnapshot)snapshot).threadId == currentThreadId()) {
            ((NestedSnapshot)snapshot).readObserver = null;
            return snapshot;
         }

         // The new snapshot becomes current here, and restoreSnapshot disposes it afterwards.
         snapshot = SnapshotKt.createTransparent(snapshot, (ComposableBlock)null, false);
         snapshot.makeCurrent();
      }

      return snapshot;
   }

   /**
    * Runs block with observer added to the read observers, in a snapshot suited to the current
    * one, and restores the earlier state afterwards even when block throws.
    */
   public static Object runInSnapshot(ReadObserverHolder observer, ActionCallback block) {
      Snapshot current = (Snapshot)SnapshotKt.CURRENT.get();
      // Fast path: a transparent snapshot owned by this thread is changed in place, merging the
      // observer in for the call and restoring both observers in finally.
      if(current instanceof TransparentSnapshot && ((TransparentSnapshot)current).threadId == currentThreadId()) {
         TransparentSnapshot transparent = (TransparentSnapshot)current;
         ComposableBlock previousRead = transparent.readObserver;
         ComposableBlock previousWrite = transparent.writeObserver;
         try {
            ((TransparentSnapshot)current).readObserver = SnapshotKt.mergeObservers(observer, previousRead, true);
            ((TransparentSnapshot)current).writeObserver = previousWrite;
            return block.invoke();
         } finally {
            transparent.readObserver = previousRead;
            transparent.writeObserver = previousWrite;
         }
      }

      Snapshot snapshot;
      // A current nested snapshot gets a nested child; a global snapshot or no snapshot at all
      // gets a new transparent snapshot, with the global one as parent when there is one.
      if(current != null && !(current instanceof GlobalSnapshot)) {
         snapshot = current.takeNested(observer);
      } else {
         snapshot = new TransparentSnapshot(current instanceof GlobalSnapshot ? (GlobalSnapshot)current : null, observer, null, true, false);
      }

      Object result;
      try {
         // The previous current snapshot is restored before the new one is disposed, so a disposed
         // snapshot never stays current.
         Snapshot previous = snapshot.makeCurrent();
         try {
            result = block.invoke();
         } finally {
            Snapshot.restoreCurrent(previous);
         }
      } finally {
         snapshot.dispose();
      }

      return result;
   }

   /**
    * Remembers a saveable controller in its own replace group so it is restored after state
    * saving, and gives it the owner from the composition local.
    */
   public static final RememberedController rememberController(Composer composer) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startReplaceGroup(1967007413);
      Object[] inputs = new Object[0];
      Object remembered = impl.rememberedValue();
      if(remembered == ComposerCompanion.EMPTY) {
         remembered = new ControllerHolder(0);
         impl.updateRememberedValue(remembered);
      }

      ActionCallback factory = (ActionCallback)remembered;
      // With an empty inputs array the saved controller is never reset by key changes; the
      // remembered factory only creates the first instance.
      RememberedController controller = (RememberedController)SaveableState.rememberSaveable(inputs, RememberedController.SAVER, factory, impl, 384);
      // The owner is set again on every composition, so it tracks the current composition-local
      // value and is not part of the saved state.
      controller.owner = (ControllerOwner)impl.consume(ControllerKey.LOCAL);
      impl.end(false);
      return controller;
   }

   /**
    * Undoes reuseSnapshot: when snapshot is previous itself, the given read observer is put back;
    * otherwise the earlier current snapshot is restored and the temporary one disposed. Call it
    * with the snapshot reuseSnapshot returned.
    */
   public static void restoreSnapshot(Snapshot previous, Snapshot snapshot, ComposableBlock observer) {
      if(previous == snapshot) {
         if(previous instanceof TransparentSnapshot) {
            ((TransparentSnapshot)previous).readObserver = observer;
         } else {
            if(previous instanceof NestedSnapshot) {
               ((NestedSnapshot)previous).readObserver = observer;
               return;
            }

            // Reaching here means a reused snapshot was neither transparent nor nested, which
            // reportReuse reports.
            ErrorHelpers.reportReuse(previous, "Non-transparent snapshot was reused: ");
         }
      } else {
         // getClass makes a null snapshot throw before the current snapshot is changed.
         snapshot.getClass();
         Snapshot.restoreCurrent(previous);
         snapshot.dispose();
      }
   }

   /**
    * Finds the holder whose layout node has the given semantics id by a linear scan of the view's
    * map, returning the first match or null.
    */
   public static final Holder findHolderByNodeId(ComposeHostView view, int id) {
      Iterator iterator = view.getLayoutNodeToHolder().entrySet().iterator();
      Object candidate;

      while(true) {
         if(!iterator.hasNext()) {
            candidate = null;
            break;
         }

         candidate = iterator.next();
         if(((androidx.compose.ui.node.LayoutNode)((Map.Entry)candidate).getKey()).getSemanticsId() == id) {
            break;
         }
      }

      Map.Entry entry = (Map.Entry)candidate;
      Holder holder;
      if(entry != null) {
         holder = (Holder)entry.getValue();
      } else {
         holder = null;
      }

      return holder;
   }

   /**
    * Chooses the window helper by API level: 35 and up, 30 to 34, or older.
    */
   public static void applyWindowFlag(Window window, boolean enabled) {
      if(Build.VERSION.SDK_INT >= 35) {
         WindowInsetsHelper35.apply(window, enabled);
      } else if(Build.VERSION.SDK_INT >= 30) {
         WindowInsetsHelper30.apply(window, enabled);
      } else {
         WindowInsetsHelper.apply(window, enabled);
      }

   }

   /**
    * Subclasses look up the value stored for key.
    */
   public abstract Object valueFor(TypeKey key);

   /**
    * Subclasses give back a PosterCardHelper that carries value for key.
    */
   public abstract PosterCardHelper withValue(TypeKey key, Object value);

   /**
    * The cast to T is erased at run time, so any throwable, checked ones included, is thrown
    * without a throws clause; callers write throw sneakyThrow(e) so the compiler sees control stop
    * there.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
