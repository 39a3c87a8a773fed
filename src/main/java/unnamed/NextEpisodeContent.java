/*
 * Supplies three composable bodies behind one Function3 object, picked by caseIndex, which each
 * constructor sets to its own value of 0, 1 or 2. Cases 0 and 1 cast their stored holders, read
 * the states and pass them, with change handlers remembered once, to
 * HomeUiHelpers.MovieDetailsSheet or RecommendationsSection. The default case builds a
 * next-episode panel node by node: a rounded row holding a focusable button with a label, a
 * heading, an icon and an animated gradient progress track, an optional timer button, and a
 * launched effect. Remember and node calls must keep the same order on every pass, because the
 * composer matches them to its stored entries by position.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.graphics.Shape;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Implementing Function3 lets the instance be passed as a three-argument lambda that takes a
 * scope, a composer and change flags and returns Unit.
 */
public final class NextEpisodeContent implements Function3 {
   /**
    * Only the constructors set this, to 0, 1 or 2; invoke switches on it, and 2 falls through to
    * the default branch.
    */
   public final int caseIndex;
   /**
    * The six Object fields hold different types in each case, for example dataHolder is an
    * ItemRepository in case 0, a NavigationHost in case 1 and an EpisodeInfo in case 2; invoke
    * casts them back according to caseIndex.
    */
   public final Object dataHolder;
   public final Object stateHolder;
   public final Object callbackHolder;
   public final Object valueHolder;
   /**
    * Accent colour that goes to the details sheet or recommendations section, and in case 2 serves
    * as the highlight for the label, the focused icon tint and both focus outlines.
    */
   public final long color;
   public final Object context;
   public final ActionCallback2 callbackState;
   /**
    * Read differently in each case: as a Boolean in case 0, through HomeUiHelpers.isSelectedState
    * in case 1, and in case 2 as an integer mode that sets panel width, track visibility, outline
    * corners and the timer button.
    */
   public final MutableState2 sizeState;
   /**
    * Holds the String read in cases 0 and 1 and wrapped by a remembered GenreFilter there; case 2
    * only forwards it to the timer key handler.
    */
   public final MutableState2 titleState;
   public final Object config;
   /**
    * Wrapped by a remembered GenreFilter in cases 0 and 1, and forwarded to the timer key handler
    * in case 2.
    */
   public final MutableState2 selectedState;

   /**
    * Builds the case 0 instance for the movie details sheet; valueHolder carries the item key
    * string and config the counter state.
    */
   public NextEpisodeContent(ItemRepository dataHolder, BackendRepository stateHolder, AppPreferences callbackHolder, String valueHolder, long color, ActionHandler context, ActionCallback2 callbackState, MutableState2 sizeState, MutableState2 titleState, IntStateHolder config, MutableState2 selectedState) {
      this.caseIndex = 0;
      this.dataHolder = dataHolder;
      this.stateHolder = stateHolder;
      this.callbackHolder = callbackHolder;
      this.valueHolder = valueHolder;
      this.color = color;
      this.context = context;
      this.callbackState = callbackState;
      this.sizeState = sizeState;
      this.titleState = titleState;
      this.config = config;
      this.selectedState = selectedState;
   }

   /**
    * Builds the case 1 instance for the recommendations section; callbackHolder carries a block
    * passed on unchanged and valueHolder a Boolean State.
    */
   public NextEpisodeContent(BackendRepository stateHolder, ActionHandler context, ActionCallback2 callbackState, NavigationHost dataHolder, long color, ComposableBlock callbackHolder, MutableState2 sizeState, State valueHolder, MutableState2 titleState, IntStateHolder config, MutableState2 selectedState) {
      this.caseIndex = 1;
      this.stateHolder = stateHolder;
      this.context = context;
      this.callbackState = callbackState;
      this.dataHolder = dataHolder;
      this.color = color;
      this.callbackHolder = callbackHolder;
      this.sizeState = sizeState;
      this.valueHolder = valueHolder;
      this.titleState = titleState;
      this.config = config;
      this.selectedState = selectedState;
   }

   /**
    * Builds the case 2 instance for the next-episode panel: dataHolder may hold a null episode,
    * stateHolder the play-next callback, callbackHolder the timer callback, valueHolder the player
    * and config the progress source.
    */
   public NextEpisodeContent(EpisodeInfo dataHolder, ActionCallback2 callbackState, MutableState2 sizeState, ActionCallback stateHolder, ActionCallback callbackHolder, ExoPlayer valueHolder, Context context, PlayerHolder config, long color, MutableState2 titleState, MutableState2 selectedState) {
      this.caseIndex = 2;
      this.dataHolder = dataHolder;
      this.callbackState = callbackState;
      this.sizeState = sizeState;
      this.stateHolder = stateHolder;
      this.callbackHolder = callbackHolder;
      this.valueHolder = valueHolder;
      this.context = context;
      this.config = config;
      this.color = color;
      this.titleState = titleState;
      this.selectedState = selectedState;
   }

   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      // The fields are copied to locals once so that each branch can cast the same field to its
      // own type.
      int caseIndex = this.caseIndex;
      MutableState2 selectedState = this.selectedState;
      MutableState2 titleState = this.titleState;
      MutableState2 sizeState = this.sizeState;
      Unit unit = Unit.INSTANCE;
      // rememberedValue returns this sentinel when nothing has been stored at that position yet,
      // which marks the first composition there.
      Object empty = ComposerCompanion.EMPTY;
      Object config = this.config;
      Object context = this.context;
      Object valueHolder = this.valueHolder;
      Object callbackHolder = this.callbackHolder;
      Object stateHolder = this.stateHolder;
      Object dataHolder = this.dataHolder;
      switch (caseIndex) {
         case 0: {
            ItemRepository itemRepository = (ItemRepository)dataHolder;
            BackendRepository backendRepository = (BackendRepository)stateHolder;
            AppPreferences preferences = (AppPreferences)callbackHolder;
            String itemKey = (String)valueHolder;
            ActionHandler actionHandler = (ActionHandler)context;
            IntStateHolder counter = (IntStateHolder)config;
            BoxScope scope = (BoxScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            // getClass works as a null check here: a null scope throws NullPointerException before
            // anything is composed.
            scope.getClass();
            // changedFlags is false only when bit 0 is clear and bit 4 is set; for example flags
            // 16 gives false, while 0, 1 or 17 give true. Together with bit 0 it lets
            // shouldExecute choose between running the body and skipping it.
            boolean changedFlags = (flags & 17) != 16;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            // When shouldExecute refuses, skipToGroupEnd keeps the content emitted earlier instead
            // of running the body again.
            if (composerImpl.shouldExecute(flags & 1, changedFlags)) {
               // In this case sizeState must hold a Boolean, or the cast fails.
               boolean sizeValue = (Boolean)sizeState.getValue();
               String titleValue = (String)titleState.getValue();
               int count = ((CounterState)counter).getIntValue();
               // Each handler is built on the first pass and reused afterwards, so
               // MovieDetailsSheet gets the same instance on every recomposition; these two
               // remember steps must stay in this order.
               Object titleUpdater = composerImpl.rememberedValue();
               if (titleUpdater == empty) {
                  titleUpdater = new GenreFilter(titleState, 8);
                  composerImpl.updateRememberedValue(titleUpdater);
               }

               ComposableBlock onTitleChange = (ComposableBlock)titleUpdater;
               Object selectionUpdater = composerImpl.rememberedValue();
               if (selectionUpdater == empty) {
                  selectionUpdater = new GenreFilter(selectedState, 9);
                  composerImpl.updateRememberedValue(selectionUpdater);
               }

               ComposableBlock onSelectionChange = (ComposableBlock)selectionUpdater;
               HomeUiHelpers.MovieDetailsSheet(itemRepository, backendRepository, preferences, itemKey, this.color, sizeValue, actionHandler, this.callbackState, titleValue, count, onTitleChange, onSelectionChange, composerImpl, 14156296);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            BackendRepository backendRepository = (BackendRepository)stateHolder;
            ActionHandler actionHandler = (ActionHandler)context;
            NavigationHost navigationHost = (NavigationHost)dataHolder;
            ComposableBlock block = (ComposableBlock)callbackHolder;
            State valueState = (State)valueHolder;
            IntStateHolder counter = (IntStateHolder)config;
            BoxScope scope = (BoxScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            // The same skip test as in case 0, with the skip bit handed to shouldExecute
            // separately.
            boolean changedFlags = (flags & 17) != 16;
            int skipBit = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(skipBit, changedFlags)) {
               // Unlike case 0, sizeState is read through isSelectedState, and the Boolean comes
               // from the separate valueState instead.
               boolean selected = HomeUiHelpers.isSelectedState(sizeState);
               boolean stateValue = (Boolean)valueState.getValue();
               String titleValue = (String)titleState.getValue();
               int count = ((CounterState)counter).getIntValue();
               // The handlers are remembered once, as in case 0, but are built with the arguments
               // 6 and 7 instead of 8 and 9.
               Object titleUpdater = composerImpl.rememberedValue();
               if (titleUpdater == empty) {
                  titleUpdater = new GenreFilter(titleState, 6);
                  composerImpl.updateRememberedValue(titleUpdater);
               }

               ComposableBlock onTitleChange = (ComposableBlock)titleUpdater;
               Object selectionUpdater = composerImpl.rememberedValue();
               if (selectionUpdater == empty) {
                  selectionUpdater = new GenreFilter(selectedState, 7);
                  composerImpl.updateRememberedValue(selectionUpdater);
               }

               ComposableBlock onSelectionChange = (ComposableBlock)selectionUpdater;
               HomeUiHelpers.RecommendationsSection(backendRepository, actionHandler, this.callbackState, navigationHost, this.color, selected, stateValue, titleValue, count, onTitleChange, block, onSelectionChange, composerImpl, 805306800);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            // The fields are recast to the types stored by the case 2 constructor.
            EpisodeInfo episode = (EpisodeInfo)dataHolder;
            ActionCallback onPlayNext = (ActionCallback)stateHolder;
            ActionCallback timerCallback = (ActionCallback)callbackHolder;
            ExoPlayer player = (ExoPlayer)valueHolder;
            Context androidContext = (Context)context;
            PlayerHolder playerHolder = (PlayerHolder)config;
            AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
            Composer composer = (Composer)composerArg;
            ((Integer)flagsArg).getClass();
            // flagsArg is only type-checked and this branch has no skip test, so it rebuilds the
            // whole panel on every invocation.
            scope.getClass();
            String title;
            // A null episode is treated as an empty title instead of causing a failure.
            if (episode != null) {
               title = episode.title;
            } else {
               title = "";
            }

            ComposerImpl composerImpl = (ComposerImpl)composer;
            // The code and the name are cached and recomputed only when the title changes; each
            // has its own changed(title) call because every changed call checks against its own
            // stored entry.
            boolean titleChanged = composerImpl.changed(title);
            Object rememberedCode = composerImpl.rememberedValue();
            if (titleChanged || rememberedCode == empty) {
               // Locale.ROOT keeps the upper-casing the same whatever the device language is, so
               // an i always becomes I.
               rememberedCode = PlayerUiKt.normalizeEpisodeCode(title).toUpperCase(Locale.ROOT);
               // getClass only asserts that the result is non-null before it is cached.
               rememberedCode.getClass();
               composerImpl.updateRememberedValue(rememberedCode);
            }

            String episodeCode = (String)rememberedCode;
            boolean titleChangedForName = composerImpl.changed(title);
            Object rememberedName = composerImpl.rememberedValue();
            if (titleChangedForName || rememberedName == empty) {
               // Title without its season/episode marker
               Pattern pattern = Pattern.compile("(?i)S\\d+E\\d+[:\\s-]*");
               pattern.getClass();
               // For example "S01E02 - Pilot" matches "S01E02 - " and leaves "Pilot"; matching
               // ignores case, and a title with no marker only loses surrounding whitespace at the
               // trim.
               String stripped = pattern.matcher(title).replaceAll("");
               stripped.getClass();
               rememberedName = StringsKt.trim(stripped).toString();
               composerImpl.updateRememberedValue(rememberedName);
            }

            String episodeName = (String)rememberedName;
            Object rememberedCallback = composerImpl.rememberedValue();
            // A stored value is reused if present; otherwise HandleMap.createCallback supplies
            // one. The result goes into the next-episode key handler and is attached to the timer
            // button.
            ActionCallback2 rowCallback = (ActionCallback2)(rememberedCallback == empty ? HandleMap.createCallback(composerImpl) : rememberedCallback);
            MutableState2 size = this.sizeState;
            // Mode 0 gives a 240-wide panel; any other mode, negative ones included, gives 300.
            float panelWidth = ((Number)size.getValue()).intValue() == 0 ? 240.0F : 300.0F;
            // Three gradient stops: ACCENT at 0, ACCENT_MID at 0.6 and ACCENT_END at 1.
            Pair[] stops = new Pair[3];
            Float startOffset = 0.0F;
            long accent = Colors.ACCENT;
            ColorValue accentColor = new ColorValue(accent);
            stops[0] = new Pair(startOffset, accentColor);
            Float midOffset = 0.6F;
            long accentMid = Colors.ACCENT_MID;
            ColorValue accentMidColor = new ColorValue(accentMid);
            stops[1] = new Pair(midOffset, accentMidColor);
            Float endOffset = 1.0F;
            long accentEnd = Colors.ACCENT_END;
            ColorValue accentEndColor = new ColorValue(accentEnd);
            stops[2] = new Pair(endOffset, accentEndColor);
            Pair[] stopsCopy = Arrays.copyOf(stops, 3);
            // Packed (x, y) offsets: the gradient runs horizontally from 0 to infinity
            long gradientStart = (long)Float.floatToRawIntBits(0.0F) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
            // The mask keeps the y half from sign-extending over the x half when the two are
            // packed.
            long gradientEnd = (long)Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32 | (long)Float.floatToRawIntBits(0.0F) & 4294967295L;
            // The copied stops are split into parallel colour and offset lists with matching
            // indices, because GradientBrush takes them as separate arguments.
            int colorCount = stopsCopy.length;
            ArrayList colors = new ArrayList(colorCount);

            for(int i = 0; i < colorCount; ++i) {
               long colorValue = ((ColorValue)stopsCopy[i].getSecond()).value;
               colors.add(new ColorValue(colorValue));
            }

            int offsetCount = stopsCopy.length;
            ArrayList offsets = new ArrayList(offsetCount);

            for(int i = 0; i < offsetCount; ++i) {
               offsets.add(Float.valueOf(((Number)stopsCopy[i].getFirst()).floatValue()));
            }

            // Built on every invocation and used only to fill the progress track.
            GradientBrush gradient = new GradientBrush(colors, offsets, gradientStart, gradientEnd);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The panel shell is clipped to radius-10 corners before the 92%-opaque dark fill and
            // the 1-wide light border at 15% are added; the fill uses a plain rectangle, so the
            // clip is what rounds it.
            Modifier panel = TextUtils2.clip(TextUtils2.wrapContent(PaddingKt.width(modifier, panelWidth)), Dp.roundedCorners(10.0F));
            long dark = Colors.DARK;
            long panelColor = Colors.withAlpha(dark, 0.92F);
            Shape rectangle = ComposeUtils.RECTANGLE;
            Modifier panelBackground = Arrangements.background(panel, panelColor, rectangle);
            long light = Colors.LIGHT;
            Modifier panelBorder = Arrangements.border(panelBackground, 1.0F, Colors.withAlpha(light, 0.15F), Dp.roundedCorners(10.0F));
            HorizontalArrangement startArrangement = AlignmentCompanion.START;
            // Outer row node. Every node below repeats this sequence: start a reusable node,
            // create it or reuse it, then set measure policy, locals, key hash and modifier. Each
            // node opened must later be closed by a matching end(true).
            TextLayout rowPolicy = BoxKt.rowMeasurePolicy(startArrangement, Alignment.ROW_TOP, composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            Alignment2 rowLocals = composerImpl.currentLocalMap();
            Modifier rowModifier = ContentColors.materialize(composerImpl, panelBorder);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            Function0 nodeConstructor = ComposeUiNode.CONSTRUCTOR;
            composerImpl.startReusableNode();
            // inserting is true only when no node exists yet at this position, so createNode runs
            // on the first composition and useNode keeps the existing node afterwards.
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            DefaultContent setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            DefaultContent setLocals = ComposeUiNode.SET_LOCALS;
            Updater.set(composerImpl, setLocals, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            DefaultContent setKeyHash = ComposeUiNode.SET_KEY_HASH;
            Updater.set(composerImpl, setKeyHash, rowKeyHashValue);
            ComposeSetter updateNode = ComposeUiNode.UPDATE;
            // Here UPDATE is applied right after the key hash is set; later nodes pass the hash,
            // its setter and UPDATE together to HandleMap.applyKeyHash.
            Updater.apply(composerImpl, updateNode);
            DefaultContent setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, rowModifier);
            // Focus flag for the next-episode button, written by FocusFlagSetter and read for the
            // button's background, icon tint and outline.
            Object rememberedFocused = composerImpl.rememberedValue();
            if (rememberedFocused == empty) {
               rememberedFocused = DelayGate.mutableStateOf(Boolean.FALSE);
               composerImpl.updateRememberedValue(rememberedFocused);
            }

            MutableState2 focused = (MutableState2)rememberedFocused;
            // The track width follows this animated value, so it eases toward
            // playerHolder.getProgress() instead of jumping when progress changes.
            State progress = AnimationHelper.animateFloatAsState(playerHolder.getProgress(), AnimationSpecBuilder.tween(250, 2, EasingDefaults.DEFAULT), "smoothNextProgress", composerImpl, 3072, 20);
            Modifier weighted = InfoColor.weight(modifier, 1.0F);
            ActionCallback2 callback = this.callbackState;
            // Weight 1 lets this button take the row width that the timer button leaves;
            // callbackState is attached before the focus and key modifiers.
            Modifier withCallback = ComposeUtils.attachCallback(weighted, callback);
            Object rememberedFocusHandler = composerImpl.rememberedValue();
            if (rememberedFocusHandler == empty) {
               rememberedFocusHandler = new FocusFlagSetter(focused, 0);
               composerImpl.updateRememberedValue(rememberedFocusHandler);
            }

            Modifier focusAware = TextUtils2.onFocusChanged(withCallback, (ComposableBlock)rememberedFocusHandler);
            State focusedState = focused;
            Modifier focusableNext = LaunchHelper.focusable(focusAware, false, null, 3);
            // The non-short-circuit | makes both changed calls run every time; with || a true
            // first result would skip the second and shift every later remembered entry.
            boolean nextHandlerChanged = composerImpl.changed(onPlayNext) | composerImpl.changed(size);
            Object rememberedNextHandler = composerImpl.rememberedValue();
            if (nextHandlerChanged || rememberedNextHandler == empty) {
               // Rebuilt whenever onPlayNext or size changes, so the key handler never keeps an
               // old callback or mode.
               rememberedNextHandler = new NextEpisodeClickHandler(onPlayNext, rowCallback, size);
               composerImpl.updateRememberedValue(rememberedNextHandler);
            }

            // The background is light at 12% while focused and transparent otherwise.
            Modifier nextButton = Arrangements.background(AlignmentCompanion.onKeyEvent(focusableNext, (ComposableBlock)rememberedNextHandler),
                  ((Boolean)focusedState.getValue()).booleanValue() ? Colors.withAlpha(light, 0.12F) : Colors.TRANSPARENT, rectangle);
            ContentAlignment topStart = Alignment.BOX_TOP_START;
            MeasurePolicy nextBoxPolicy = BoxHelper.boxMeasurePolicy(topStart, false);
            int nextKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            Alignment2 nextLocals = composerImpl.currentLocalMap();
            Modifier nextModifier = ContentColors.materialize(composerImpl, nextButton);
            // Box for the button content; the column inside stacks the text row above the progress
            // track.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            Updater.set(composerImpl, setMeasurePolicy, nextBoxPolicy);
            Updater.set(composerImpl, setLocals, nextLocals);
            HandleMap.applyKeyHash(nextKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
            Updater.set(composerImpl, setModifier, nextModifier);
            VerticalArrangement topArrangement = AlignmentCompanion.TOP;
            HorizontalAlignment columnStart = Alignment.COLUMN_START;
            ColumnLayout columnPolicy = ColumnHelper.columnMeasurePolicy(topArrangement, columnStart, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            Alignment2 columnLocals = composerImpl.currentLocalMap();
            Modifier columnModifier = ContentColors.materialize(composerImpl, modifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocals, columnLocals);
            HandleMap.applyKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
            Updater.set(composerImpl, setModifier, columnModifier);
            // The inner row is padded 14 by 10 and centres its children vertically.
            Modifier innerPadding = ComposeUtils.paddingSymmetric(modifier, 14.0F, 10.0F);
            TextLayout innerRowPolicy = BoxKt.rowMeasurePolicy(startArrangement, Alignment.ROW_CENTER, composerImpl, 48);
            int innerRowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            Alignment2 innerRowLocals = composerImpl.currentLocalMap();
            Modifier innerRowModifier = ContentColors.materialize(composerImpl, innerPadding);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            Updater.set(composerImpl, setMeasurePolicy, innerRowPolicy);
            Updater.set(composerImpl, setLocals, innerRowLocals);
            HandleMap.applyKeyHash(innerRowKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
            Updater.set(composerImpl, setModifier, innerRowModifier);
            // Weight 1 lets the text column take the row width left beside the 20-wide icon and
            // its padding.
            Modifier textWeight = InfoColor.weight(modifier, 1.0F);
            ColumnLayout textColumnPolicy = ColumnHelper.columnMeasurePolicy(topArrangement, columnStart, composerImpl, 0);
            int textColumnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            Alignment2 textColumnLocals = composerImpl.currentLocalMap();
            Modifier textColumnModifier = ContentColors.materialize(composerImpl, textWeight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            Updater.set(composerImpl, setMeasurePolicy, textColumnPolicy);
            Updater.set(composerImpl, setLocals, textColumnLocals);
            HandleMap.applyKeyHash(textColumnKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
            Updater.set(composerImpl, setModifier, textColumnModifier);
            // Label style: 9 sp, label weight and 0.8 em spacing in the highlight colour, which is
            // also kept in highlight for the later tints and outlines.
            long labelSize = DelayGate.sp(9);
            TextWeight labelWeight = TextWeight.LABEL;
            long labelSpacing = DelayGate.em(0.8);
            long highlight;
            TextHelper.text("N\u00c4CHSTE FOLGE", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                  TextStyleSpec.of(highlight = this.color, labelSize, labelWeight, labelSpacing, null, 0, 0L, 16777080), composerImpl, 6, 0, 131070);
            // For example code "S01E02" and name "Pilot" give "S01E02 - Pilot"; an empty name
            // leaves just the code with no trailing separator.
            String heading = episodeName.length() > 0 ? episodeCode + " - " + episodeName : episodeCode;
            long titleSize = DelayGate.sp(12);
            TextWeight titleWeight = TextWeight.TITLE;
            TextHelper.text(heading, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                  TextStyleSpec.of(light, titleSize, titleWeight, 0L, null, 0, 0L, 16777208), composerImpl, 0, 24960, 110590);
            // Closes the text column.
            composerImpl.end(true);
            ImageVector nextIcon = Updater.nextIcon();
            // The icon tint follows focus: highlight when focused, light at 60% otherwise.
            long nextIconTint = ((Boolean)focusedState.getValue()).booleanValue() ? highlight : Colors.withAlpha(light, 0.6F);
            IconKt.icon(nextIcon, null, ComposeUtils.paddingOf(PaddingKt.size(modifier, 20.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14), nextIconTint, composerImpl, 432, 0);
            // Closes the inner row.
            composerImpl.end(true);
            // Any non-negative mode shows a 3-high track whose gradient box fills the animated
            // progress fraction of its width, so progress 0.5 fills half of it; negative modes
            // emit an empty group instead.
            if (((Number)size.getValue()).intValue() >= 0) {
               // Each branch opens a replace group with its own key, so the composer can tell them
               // apart when the mode changes sign.
               composerImpl.startReplaceGroup(-1133544450);
               Modifier track = Arrangements.background(PaddingKt.height(PaddingKt.fillMaxWidth(modifier, 1.0F), 3.0F), Colors.withAlpha(light, 0.08F), rectangle);
               MeasurePolicy trackPolicy = BoxHelper.boxMeasurePolicy(topStart, false);
               int trackKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
               Alignment2 trackLocals = composerImpl.currentLocalMap();
               Modifier trackModifier = ContentColors.materialize(composerImpl, track);
               composerImpl.startReusableNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeConstructor);
               } else {
                  composerImpl.useNode();
               }

               Updater.set(composerImpl, setMeasurePolicy, trackPolicy);
               Updater.set(composerImpl, setLocals, trackLocals);
               HandleMap.applyKeyHash(trackKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
               Updater.set(composerImpl, setModifier, trackModifier);
               BoxHelper.box(Arrangements.brushBackground(PaddingKt.fillMaxHeight(PaddingKt.fillMaxWidth(modifier, ((Number)progress.getValue()).floatValue()), 1.0F), gradient), composerImpl, 0);
               // end(true) closes the track node and end(false) its replace group.
               composerImpl.end(true);
               composerImpl.end(false);
            } else {
               composerImpl.startReplaceGroup(-1132884243);
               composerImpl.end(false);
            }

            // Closes the column; the outline below is a sibling inside the button box, so it can
            // match the box's size.
            composerImpl.end(true);
            boolean isFocused = (Boolean)focusedState.getValue();
            AlignmentHelper boxScope = AlignmentHelper.INSTANCE;
            if (isFocused) {
               composerImpl.startReplaceGroup(-759917563);
               Modifier outline = boxScope.matchParentSize();
               // Mode 0 gives corner radii 10, 10, 10, 10; any other mode gives 10, 0, 0, 10.
               float topEndRadius = ((Number)size.getValue()).intValue() == 0 ? 10.0F : 0.0F;
               float bottomEndRadius;
               if (((Number)size.getValue()).intValue() == 0) {
                  bottomEndRadius = 10.0F;
               } else {
                  bottomEndRadius = 0.0F;
               }

               // A 2-wide highlight border laid over the whole button while it has focus.
               BoxHelper.box(Arrangements.border(outline, 2.0F, highlight, Dp.roundedCornersEach(10.0F, topEndRadius, bottomEndRadius, 10.0F)), composerImpl, 0);
               composerImpl.end(false);
            } else {
               composerImpl.startReplaceGroup(-759131465);
               composerImpl.end(false);
            }

            // Closes the next-episode button box.
            composerImpl.end(true);
            // Only positive modes add the divider and the timer button; mode 0 or a negative mode
            // emits an empty replace group.
            if (((Number)size.getValue()).intValue() > 0) {
               composerImpl.startReplaceGroup(-1218337106);
               // A 1-wide, full-height divider in light at 10%.
               BoxHelper.box(Arrangements.background(PaddingKt.width(PaddingKt.fillMaxHeight(modifier, 1.0F), 1.0F), Colors.withAlpha(light, 0.1F), rectangle), composerImpl, 6);
               // The timer button keeps its own focus flag, separate from the next-episode
               // button's.
               Object rememberedTimerFocused = composerImpl.rememberedValue();
               if (rememberedTimerFocused == empty) {
                  rememberedTimerFocused = DelayGate.mutableStateOf(Boolean.FALSE);
                  composerImpl.updateRememberedValue(rememberedTimerFocused);
               }

               MutableState2 timerFocused = (MutableState2)rememberedTimerFocused;
               // 54 wide and full height, with rowCallback attached here too.
               Modifier timerBase = ComposeUtils.attachCallback(PaddingKt.width(PaddingKt.fillMaxHeight(modifier, 1.0F), 54.0F), rowCallback);
               Object rememberedTimerFocusHandler = composerImpl.rememberedValue();
               if (rememberedTimerFocusHandler == empty) {
                  rememberedTimerFocusHandler = new FocusFlagSetter(timerFocused, 1);
                  composerImpl.updateRememberedValue(rememberedTimerFocusHandler);
               }

               Modifier timerFocusAware = TextUtils2.onFocusChanged(timerBase, (ComposableBlock)rememberedTimerFocusHandler);
               State timerFocusedState = timerFocused;
               Modifier timerFocusable = LaunchHelper.focusable(timerFocusAware, false, null, 3);
               // Again non-short-circuit, so all four checks run and their stored entries stay
               // aligned; a change in mode, timer callback, player or context rebuilds the
               // handler.
               boolean timerHandlerChanged = composerImpl.changed(size) | composerImpl.changed(timerCallback) | composerImpl.changedInstance(player) | composerImpl.changedInstance(androidContext);
               Object rememberedTimerHandler = composerImpl.rememberedValue();
               if (timerHandlerChanged || rememberedTimerHandler == empty) {
                  // Receives callbackState, titleState and selectedState along with the player and
                  // the Android context.
                  rememberedTimerHandler = new TimerActionHandler(timerCallback, player, androidContext, callback, size, this.titleState, this.selectedState);
                  composerImpl.updateRememberedValue(rememberedTimerHandler);
               }

               Modifier timerButton = Arrangements.background(AlignmentCompanion.onKeyEvent(timerFocusable, (ComposableBlock)rememberedTimerHandler),
                     ((Boolean)timerFocusedState.getValue()).booleanValue() ? Colors.withAlpha(light, 0.15F) : Colors.TRANSPARENT, rectangle);
               // Centres the icon in the timer button.
               MeasurePolicy timerBoxPolicy = BoxHelper.boxMeasurePolicy(Alignment.BOX_CENTER, false);
               int timerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
               Alignment2 timerLocals = composerImpl.currentLocalMap();
               Modifier timerModifier = ContentColors.materialize(composerImpl, timerButton);
               composerImpl.startReusableNode();
               if (composerImpl.inserting) {
                  composerImpl.createNode(nodeConstructor);
               } else {
                  composerImpl.useNode();
               }

               Updater.set(composerImpl, setMeasurePolicy, timerBoxPolicy);
               Updater.set(composerImpl, setLocals, timerLocals);
               HandleMap.applyKeyHash(timerKeyHash, composerImpl, setKeyHash, composerImpl, updateNode);
               Updater.set(composerImpl, setModifier, timerModifier);
               ImageVector timerIcon;
               // Mode 2 picks the power icon; any other positive mode picks the timer-off icon.
               if (((Number)size.getValue()).intValue() == 2) {
                  timerIcon = PowerIcons.powerSettingsIcon;
                  // The vector is built on first use and cached in a static field, so later passes
                  // reuse it.
                  if (timerIcon == null) {
                     // The path coordinates below are in this 24 by 24 viewport.
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PowerSettingsNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = IconDefaults.DEFAULT_FILL_TYPE;
                     SolidBrush fill = new SolidBrush(dark);
                     PathBuilder path = new PathBuilder(1);
                     path.moveTo(13.0F, 3.0F);
                     path.horizontalLineToRelative(-2.0F);
                     path.verticalLineToRelative(10.0F);
                     path.horizontalLineToRelative(2.0F);
                     path.lineTo(13.0F, 3.0F);
                     path.close();
                     path.moveTo(17.83F, 5.17F);
                     path.lineToRelative(-1.42F, 1.42F);
                     path.curveTo(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                     path.curveToRelative(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                     path.reflectiveCurveToRelative(-7.0F, -3.13F, -7.0F, -7.0F);
                     path.curveToRelative(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                     path.lineTo(6.17F, 5.17F);
                     path.curveTo(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F);
                     path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                     path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                     path.curveToRelative(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                     path.close();
                     ImageVectorBuilder.addPath(builder, path.nodes, fill);
                     timerIcon = builder.build();
                     PowerIcons.powerSettingsIcon = timerIcon;
                  }
               } else {
                  timerIcon = FlowRunner.timerOffIcon;
                  if (timerIcon == null) {
                     // Built from three filled paths: the first as a raw node list, the other two
                     // through PathBuilder.
                     ImageVectorBuilder builder = new ImageVectorBuilder("Filled.TimerOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = IconDefaults.DEFAULT_FILL_TYPE;
                     SolidBrush topFill = new SolidBrush(dark);
                     ArrayList topNodes = new ArrayList(32);
                     topNodes.add(new MoveTo(9.0F, 1.0F));
                     topNodes.add(new HorizontalLineTo(6.0F));
                     topNodes.add(new VerticalLineTo(2.0F));
                     topNodes.add(new HorizontalLineTo(-6.0F));
                     topNodes.add(PathNode.CLOSE);
                     ImageVectorBuilder.addPath(builder, topNodes, topFill);
                     SolidBrush dialFill = new SolidBrush(dark);
                     PathBuilder dialPath = new PathBuilder(1);
                     dialPath.moveTo(13.0F, 8.0F);
                     dialPath.verticalLineToRelative(2.17F);
                     dialPath.lineToRelative(6.98F, 6.98F);
                     dialPath.curveTo(20.63F, 15.91F, 21.0F, 14.5F, 21.0F, 13.0F);
                     dialPath.curveToRelative(0.0F, -2.12F, -0.74F, -4.07F, -1.97F, -5.61F);
                     dialPath.lineToRelative(1.42F, -1.42F);
                     dialPath.curveToRelative(-0.43F, -0.51F, -0.9F, -0.99F, -1.41F, -1.41F);
                     dialPath.lineToRelative(-1.42F, 1.42F);
                     dialPath.curveTo(16.07F, 4.74F, 14.12F, 4.0F, 12.0F, 4.0F);
                     dialPath.curveToRelative(-1.5F, 0.0F, -2.91F, 0.37F, -4.15F, 1.02F);
                     dialPath.lineTo(10.83F, 8.0F);
                     dialPath.horizontalLineTo(13.0F);
                     dialPath.close();
                     ImageVectorBuilder.addPath(builder, dialPath.nodes, dialFill);
                     SolidBrush slashFill = new SolidBrush(dark);
                     PathBuilder slashPath = new PathBuilder(1);
                     slashPath.moveTo(2.81F, 2.81F);
                     slashPath.lineTo(1.39F, 4.22F);
                     slashPath.lineToRelative(3.4F, 3.4F);
                     slashPath.curveTo(3.67F, 9.12F, 3.0F, 10.98F, 3.0F, 13.0F);
                     slashPath.curveToRelative(0.0F, 4.97F, 4.02F, 9.0F, 9.0F, 9.0F);
                     slashPath.curveToRelative(2.02F, 0.0F, 3.88F, -0.67F, 5.38F, -1.79F);
                     slashPath.lineToRelative(2.4F, 2.4F);
                     slashPath.lineToRelative(1.41F, -1.41F);
                     slashPath.lineTo(2.81F, 2.81F);
                     slashPath.close();
                     ImageVectorBuilder.addPath(builder, slashPath.nodes, slashFill);
                     timerIcon = builder.build();
                     FlowRunner.timerOffIcon = timerIcon;
                  }
               }

               // The tint is ACCENT while focused and light at 50% otherwise.
               long timerIconTint = ((Boolean)timerFocusedState.getValue()).booleanValue() ? Colors.ACCENT : Colors.withAlpha(light, 0.5F);
               IconKt.icon(timerIcon, null, PaddingKt.size(modifier, 22.0F), timerIconTint, composerImpl, 432, 0);
               // Focus outline for the timer button, kept in its own replace groups like the
               // panel's other conditional parts.
               if ((Boolean)timerFocusedState.getValue()) {
                  composerImpl.startReplaceGroup(2079230916);
                  BoxHelper.box(Arrangements.border(boxScope.matchParentSize(), 2.0F, highlight, Dp.roundedCornersOf(10.0F, 10.0F, 9)), composerImpl, 0);
                  composerImpl.end(false);
               } else {
                  composerImpl.startReplaceGroup(2079635497);
                  composerImpl.end(false);
               }

               // Closes the timer box, then the positive-mode replace group.
               composerImpl.end(true);
               composerImpl.end(false);
            } else {
               composerImpl.startReplaceGroup(-1214244207);
               composerImpl.end(false);
            }

            // Closes the outer row.
            composerImpl.end(true);
            // The effect block is remembered once, and the effect key is the constant Unit, which
            // never changes between passes.
            Object rememberedEffect = composerImpl.rememberedValue();
            if (rememberedEffect == empty) {
               rememberedEffect = new PlayerCallback2(callback, null, 1);
               composerImpl.updateRememberedValue(rememberedEffect);
            }

            ComposeUtils.launchedEffect(composerImpl, (EffectBlock)rememberedEffect, unit);
            return unit;
         }
      }
   }
}
