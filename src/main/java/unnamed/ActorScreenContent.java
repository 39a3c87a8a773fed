/*
 * Packs five separate composable UI bodies into one Function3: each constructor stores its
 * captured objects in the same five generic fields and fixes caseIndex, and invoke switches on
 * that index to emit an actor profile header, a media item grid, a home-screen row, a screensaver
 * settings card or a maintenance reset card. invoke takes the composer as its second argument and
 * a changed-flags integer as its third, and never reads the first. Every branch except the grid
 * first asks the composer whether to execute and otherwise skips its group. Inside a branch,
 * callbacks and content blocks are cached through rememberedValue and updateRememberedValue and
 * rebuilt only when their inputs report a change. The long accent colour is used by every branch,
 * directly for borders and icon tints or passed on to the row, grid, option and card components.
 */
package unnamed;

import android.content.Context;

import com.example.jellyclient2025.api.ActorInfo;
import com.example.jellyclient2025.api.MaintenanceProgress;
import com.example.jellyclient2025.api.MaintenanceStatusResponse;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Raw Function3, so invoke takes and returns Object; a caller must pass a ComposerImpl as the
 * second argument, and for every branch except the grid an Integer as the third, or the casts
 * inside that branch throw ClassCastException.
 */
public final class ActorScreenContent implements Function3 {
    /**
     * Branch selector fixed by the constructor: values 0 to 3 pick the matching case in invoke,
     * and the value 4 set by the PlayerPreferences constructor falls through to the default
     * branch, as any other number would.
     */
    public final int caseIndex;
    /**
     * Colour value carried as a raw long and used by every branch, either directly or by handing
     * it to a called component.
     */
    public final long accent;
    /**
     * Generic slot whose content depends on the constructor, despite its name: an ActionCallback2
     * for cases 0, 2 and 4, and an AppPreferences for cases 1 and 3.
     */
    public final Object modifier;
    /**
     * Holds the ActorInfo, List, NavigationHost, CoroutineScope or PlayerPreferences for cases 0
     * to 4 respectively.
     */
    public final Object data;
    /**
     * Holds a MutableState2 in cases 0 and 2, the ItemRepository in case 1, a State in case 3 and
     * the Android Context in case 4.
     */
    public final Object state;
    /**
     * Holds a MutableState2 in cases 0 and 2, the NavigationHost in case 1 and a State in cases 3
     * and 4.
     */
    public final Object secondaryState;

    /**
     * Maintenance card variant: the default branch uses the long as accent, passes the
     * ActionCallback2 to withFocusRequester and reads a MaintenanceStatusResponse, possibly null,
     * from the State.
     */
    public ActorScreenContent(long j, ActionCallback2 actionCallback2, PlayerPreferences playerPreferences, Context context, State state) {
        this.caseIndex = 4;
        this.accent = j;
        this.modifier = actionCallback2;
        this.data = playerPreferences;
        this.state = context;
        this.secondaryState = state;
    }

    /**
     * Actor profile variant (case 0): the first MutableState2 holds the focus key string compared
     * with "profile_" plus the actor name, the second a Boolean that gates the focus effect.
     */
    public ActorScreenContent(ActorInfo actorInfo, ActionCallback2 actionCallback2, MutableState2 mutableState2, long j, MutableState2 mutableState22) {
        this.caseIndex = 0;
        this.data = actorInfo;
        this.modifier = actionCallback2;
        this.state = mutableState2;
        this.accent = j;
        this.secondaryState = mutableState22;
    }

    /**
     * Item grid variant (case 1): list, preferences and accent go straight to itemGrid, while
     * repository and navigation host are captured by the remembered callbacks.
     */
    public ActorScreenContent(List list, AppPreferences appPreferences, long j, ItemRepository itemRepository, NavigationHost navigationHost) {
        this.caseIndex = 1;
        this.data = list;
        this.modifier = appPreferences;
        this.accent = j;
        this.state = itemRepository;
        this.secondaryState = navigationHost;
    }

    /**
     * Home row variant (case 2): the first MutableState2 supplies the row's List, the second is
     * read through HomeUiHelpers.readFlag.
     */
    public ActorScreenContent(ActionCallback2 actionCallback2, NavigationHost navigationHost, long j, MutableState2 mutableState2, MutableState2 mutableState22) {
        this.caseIndex = 2;
        this.modifier = actionCallback2;
        this.data = navigationHost;
        this.accent = j;
        this.state = mutableState2;
        this.secondaryState = mutableState22;
    }

    /**
     * Screensaver settings variant (case 3): the first State is the Boolean on/off switch, the
     * second is handed to the interval option block together with scope and preferences.
     */
    public ActorScreenContent(CoroutineScope coroutineScope, AppPreferences appPreferences, State state, State state2, long j) {
        this.caseIndex = 3;
        this.data = coroutineScope;
        this.modifier = appPreferences;
        this.state = state;
        this.secondaryState = state2;
        this.accent = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Fields are copied to locals once and each branch casts them back to the types its
        // constructor stored, so a constructor and its branch must change together or the casts
        // fail at run time.
        int i = this.caseIndex;
        ModifierRoot root = ModifierRoot.instance;
        // Every branch returns this unit value.
        kotlin.Unit unit = UnitValue.instance;
        // Sentinel that rememberedValue returns when nothing is stored yet at the current slot;
        // each cache check below compares against it by identity.
        Object empty = ComposerCompanion.EMPTY;
        Object secondaryObj = this.secondaryState;
        Object stateObj = this.state;
        Object dataObj = this.data;
        Object modifierObj = this.modifier;
        switch (i) {
            // Actor profile header: an outer row holding a framed portrait box on the left and a
            // text column on the right with the name, a line of dates and birthplace, and the
            // biography.
            case 0: {
                ActorInfo actorInfo = (ActorInfo) dataObj;
                ActionCallback2 actionCallback2 = (ActionCallback2) modifierObj;
                State focusedKey = (MutableState2) stateObj;
                MutableState2 restored = (MutableState2) secondaryObj;
                int intValue = (Integer) obj3;
                // changed is false only when the bits under mask 0x11 equal exactly 16: a flags
                // value of 16 gives false, while 17 or 0 give true. It goes with bit 0 into
                // shouldExecute, and when that refuses the whole header is skipped through
                // skipToGroupEnd.
                boolean changed = (intValue & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) obj2;
                if (composerImpl.shouldExecute(intValue & 1, changed)) {
                    Modifier rowModifier = ComposeUtils.padding(PaddingKt.fillMaxWidth(root, 1.0F), 0.0F, 0.0F, 0.0F, 40.0F, 7);
                    VerticalAlignment centerVertically = Alignment.centerVertically;
                    Arrangement start = ListUtils2.start;
                    RowPolicy rowPolicy = RowLayout.policy(start, centerVertically, composerImpl, 48);
                    // Node setup repeated for each layout node in this branch: capture the
                    // compound key hash and local map, materialize the modifier, then create the
                    // node while inserting or reuse the existing one, and set policy, local map,
                    // key hash, attach and modifier in that order. Each node stays open until its
                    // matching end(true), so children emitted in between belong to it.
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalMap localMap = composerImpl.currentLocalMap();
                    Modifier materialized = Alignments.materialize(composerImpl, rowModifier);
                    Function0 nodeFactory = ComposeUiNodeCompanion.nodeFactory;
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
                    Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocalMap = ComposeUiNodeCompanion.setLocalMap;
                    Updater.set(composerImpl, setLocalMap, localMap);
                    Integer hashValue = hashCode;
                    NodeSetter setKeyHash = ComposeUiNodeCompanion.setKeyHash;
                    Updater.set(composerImpl, setKeyHash, hashValue);
                    NodeAction attach = ComposeUiNodeCompanion.attach;
                    Updater.apply(composerImpl, attach);
                    NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
                    Updater.set(composerImpl, setModifier, materialized);
                    // Focus flag for this header, created as false only when the slot is empty so
                    // it survives recomposition; it chooses border width and colour and is
                    // captured by the focus-change block.
                    Object focusedValue = composerImpl.rememberedValue();
                    if (focusedValue == empty) {
                        focusedValue = DelayGate.mutableStateOf(Boolean.FALSE);
                        composerImpl.updateRememberedValue(focusedValue);
                    }
                    State focused = (MutableState2) focusedValue;
                    // Focus key for this actor, e.g. the name X gives "profile_X"; two actors with
                    // the same name produce the same key.
                    String key = "profile_" + actorInfo.getName();
                    // The focus effect is composed only while restored is still false and the
                    // shared focus key equals this actor's key; the else branch opens an empty
                    // group under a different key so the composer can tell the two outcomes apart.
                    if (!(Boolean) restored.getValue() && TextUtils2.areEqual((String) focusedKey.getValue(), key)) {
                        composerImpl.startReplaceGroup(-2013836100);
                        // Created once and kept in its slot, so later runs reuse the same effect
                        // object; it captures the focus requester and the restored state and is
                        // launched keyed on the constant unit.
                        Object effect = composerImpl.rememberedValue();
                        if (effect == empty) {
                            effect = new FocusRequestEffect(actionCallback2, restored, null, 0);
                            composerImpl.updateRememberedValue(effect);
                        }
                        ComposeUtils.launchEffect(composerImpl, (Function2) effect, unit);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-2013593928);
                        composerImpl.end(false);
                    }
                    // Portrait modifier: width 220 with an aspect ratio argument of 0.6666667
                    // (2/3), attached to the same focus requester the effect captures.
                    Modifier imageModifier = ComposeUtils.withFocusRequester(LaunchHelper.aspectRatio(PaddingKt.width(root, 220.0F), 0.6666667F), actionCallback2);
                    // The focus-change block is rebuilt when either the focus-key state object or
                    // the key string changes, so a different actor name gets a block holding the
                    // new key.
                    boolean changed2 = composerImpl.changed(focusedKey) | composerImpl.changed(key);
                    Object focusBlock = composerImpl.rememberedValue();
                    if (changed2 || focusBlock == empty) {
                        focusBlock = new ContentBlock(key, focused, focusedKey, 0);
                        composerImpl.updateRememberedValue(focusBlock);
                    }
                    Modifier focusAware = TextUtils2.onFocusChanged(imageModifier, (ComposableBlock) focusBlock);
                    // Border is 3 wide in the accent colour while focused and 1 wide in white at
                    // 0.2 alpha otherwise; the same rounded 16 shape is used for border and clip
                    // so the picture corners follow the frame.
                    float borderWidth = ((Boolean) focused.getValue()).booleanValue() ? 3.0F : 1.0F;
                    boolean isFocused = (Boolean) focused.getValue();
                    long accent = this.accent;
                    Modifier frame = LaunchHelper.focusable(TextUtils2.clip(Arrangements.border(focusAware, borderWidth, isFocused ? accent : Colors.copy(Colors.white, 0.2F), Shapes.rounded(16.0F)),
                            Shapes.rounded(16.0F)), false, null, 3);
                    // Centre-aligned box holding only the profile image, closed by the end(true)
                    // right after the image.
                    TextLayout boxPolicy = BoxHelper.boxPolicy(Alignment.center, false);
                    int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalMap localMap1 = composerImpl.currentLocalMap();
                    Modifier materialized1 = Alignments.materialize(composerImpl, frame);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
                    Updater.set(composerImpl, setLocalMap, localMap1);
                    HandleMap.applyKeyHash(hashCode1, composerImpl, setKeyHash, composerImpl, attach);
                    Updater.set(composerImpl, setModifier, materialized1);
                    // Image fills the box with crop scaling, using the profile path and the actor
                    // name from ActorInfo.
                    ProfileImage.show(actorInfo.getProfile_path(), actorInfo.getName(), PaddingKt.fillMaxSize, ContentScale.crop, 0.0F, null, composerImpl, 1573248, 4024);
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, PaddingKt.width(root, 50.0F));
                    // Text column with weight 1.0 and fill flag true, placed after a 50-wide
                    // spacer from the portrait.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    BoxLayoutResult columnPolicy = BoxKt.columnPolicy(ListUtils2.top, Alignment.start, composerImpl, 0);
                    int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalMap localMap2 = composerImpl.currentLocalMap();
                    Modifier materialized2 = Alignments.materialize(composerImpl, weight);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    Updater.set(composerImpl, setLocalMap, localMap2);
                    HandleMap.applyKeyHash(hashCode2, composerImpl, setKeyHash, composerImpl, attach);
                    Updater.set(composerImpl, setModifier, materialized2);
                    // black is assigned inside the shadow argument of the name text and read again
                    // as the cake icon fill, so the name call must stay before that use for the
                    // variable to be definitely assigned.
                    long black;
                    // Actor name in white at 42 sp, bold, with a black shadow given the value 15.
                    LaunchHelper.text(actorInfo.getName(), null,
                            TextStyles.of(Colors.white, DelayGate.sp(42), FontWeight.bold, 0L, TextStyles.shadow(black = Colors.black, 15.0F), 0, 0L, 16769016),
                            null, 0, false, 0, 0, composerImpl, 384, 1018);
                    Spacers.spacer(composerImpl, PaddingKt.height(root, 10.0F));
                    // Bottom-aligned info row holding up to three icon-and-text pairs for
                    // birthday, death date and birthplace; each pair is left out when its string
                    // is null or empty, leaving an empty group in its place.
                    RowPolicy infoRowPolicy = RowLayout.policy(start, Alignment.bottom, composerImpl, 48);
                    int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalMap localMap3 = composerImpl.currentLocalMap();
                    Modifier materialized3 = Alignments.materialize(composerImpl, root);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, setMeasurePolicy, infoRowPolicy);
                    Updater.set(composerImpl, setLocalMap, localMap3);
                    HandleMap.applyKeyHash(hashCode3, composerImpl, setKeyHash, composerImpl, attach);
                    Updater.set(composerImpl, setModifier, materialized3);
                    String birthday = actorInfo.getBirthday();
                    if (birthday != null && birthday.length() != 0) {
                        composerImpl.startReplaceGroup(-76669741);
                        ImageVector cakeIcon = ActorDates.cakeIcon;
                        // The cake icon is built from path data on first use and stored in the
                        // static ActorDates.cakeIcon, so later runs and other actors reuse the
                        // same ImageVector.
                        if (cakeIcon == null) {
                            // Vector with a 24 by 24 size and viewport, filled with the black
                            // colour taken from the name shadow.
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Cake", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidColor fill = new SolidColor(black);
                            PathBuilder path = new PathBuilder(1);
                            path.moveTo(12.0F, 6.0F);
                            path.curveToRelative(1.11F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.curveToRelative(0.0F, -0.38F, -0.1F, -0.73F, -0.29F, -1.03F);
                            path.lineTo(12.0F, 0.0F);
                            path.lineToRelative(-1.71F, 2.97F);
                            path.curveToRelative(-0.19F, 0.3F, -0.29F, 0.65F, -0.29F, 1.03F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.close();
                            path.moveTo(16.6F, 15.99F);
                            path.lineToRelative(-1.07F, -1.07F);
                            path.lineToRelative(-1.08F, 1.07F);
                            path.curveToRelative(-1.3F, 1.3F, -3.58F, 1.31F, -4.89F, 0.0F);
                            path.lineToRelative(-1.07F, -1.07F);
                            path.lineToRelative(-1.09F, 1.07F);
                            path.curveTo(6.75F, 16.64F, 5.88F, 17.0F, 4.96F, 17.0F);
                            path.curveToRelative(-0.73F, 0.0F, -1.4F, -0.23F, -1.96F, -0.61F);
                            path.lineTo(3.0F, 21.0F);
                            path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                            path.horizontalLineToRelative(16.0F);
                            path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                            path.verticalLineToRelative(-4.61F);
                            path.curveToRelative(-0.56F, 0.38F, -1.23F, 0.61F, -1.96F, 0.61F);
                            path.curveToRelative(-0.92F, 0.0F, -1.79F, -0.36F, -2.44F, -1.01F);
                            path.close();
                            path.moveTo(18.0F, 9.0F);
                            path.horizontalLineToRelative(-5.0F);
                            path.lineTo(13.0F, 7.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(6.0F, 9.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.verticalLineToRelative(1.54F);
                            path.curveToRelative(0.0F, 1.08F, 0.88F, 1.96F, 1.96F, 1.96F);
                            path.curveToRelative(0.52F, 0.0F, 1.02F, -0.2F, 1.38F, -0.57F);
                            path.lineToRelative(2.14F, -2.13F);
                            path.lineToRelative(2.13F, 2.13F);
                            path.curveToRelative(0.74F, 0.74F, 2.03F, 0.74F, 2.77F, 0.0F);
                            path.lineToRelative(2.14F, -2.13F);
                            path.lineToRelative(2.13F, 2.13F);
                            path.curveToRelative(0.37F, 0.37F, 0.86F, 0.57F, 1.38F, 0.57F);
                            path.curveToRelative(1.08F, 0.0F, 1.96F, -0.88F, 1.96F, -1.96F);
                            path.lineTo(20.99F, 12.0F);
                            path.curveTo(21.0F, 10.34F, 19.66F, 9.0F, 18.0F, 9.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            cakeIcon = builder.build();
                            ActorDates.cakeIcon = cakeIcon;
                        }
                        // Icon drawn at size 14 with the accent colour passed in, followed by a
                        // 6-wide gap before the text.
                        IconView.draw(cakeIcon, null, PaddingKt.size(root, 14.0F), accent, composerImpl, 432, 0);
                        Spacers.spacer(composerImpl, PaddingKt.width(root, 6.0F));
                        String deathday = actorInfo.getDeathday();
                        String birthdayText;
                        // With a death date present, the birthday is reformatted here instead of
                        // through ActorDates.format: splitting "AAAA-BB-CC" on "-" gives three
                        // parts and the text becomes "CC.BB.AAAA"; any other part count leaves the
                        // string as it is, and an exception while splitting keeps it unchanged
                        // too.
                        if (deathday != null && deathday.length() != 0) {
                            birthdayText = actorInfo.getBirthday();
                            // Reformat yyyy-MM-dd as dd.MM.yyyy
                            try {
                                List parts = StringSplit.split(new String[]{"-"}, birthdayText);
                                if (parts.size() == 3) {
                                    birthdayText = (String) parts.get(2) + "." + (String) parts.get(1) + "."
                                            + (String) parts.get(0);
                                }
                            } catch (Exception e) {
                                // An unparseable date is shown as it is
                            }
                        } else {
                            // Without a death date the birthday text comes from ActorDates.format
                            // with a null second argument.
                            birthdayText = ActorDates.format(actorInfo.getBirthday(), null);
                        }
                        // Birthday text in white at 14 sp, then a 20-wide gap before the next
                        // pair.
                        LaunchHelper.text(birthdayText, null, TextStyles.of(Colors.white, DelayGate.sp(14), null, 0L, null, 0, 0L, 16777212), null, 0,
                                false, 0, 0, composerImpl, 384, 1018);
                        Spacers.spacer(composerImpl, PaddingKt.width(root, 20.0F));
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-76147918);
                        composerImpl.end(false);
                    }
                    String deathday = actorInfo.getDeathday();
                    // Death line shown only for a non-empty death date; its text is the fixed
                    // prefix "Verstorben am " followed by ActorDates.format of birthday and death
                    // date together, in white at 0.7 alpha.
                    if (deathday != null && deathday.length() != 0) {
                        composerImpl.startReplaceGroup(-76066295);
                        // Same lazy static caching as the cake icon, stored in EventIconCache.icon
                        // and filled with Colors.black read directly.
                        ImageVector eventIcon = EventIconCache.icon;
                        if (eventIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Event", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidColor fill = new SolidColor(Colors.black);
                            PathBuilder path = new PathBuilder(1);
                            path.moveTo(17.0F, 12.0F);
                            path.horizontalLineToRelative(-5.0F);
                            path.verticalLineToRelative(5.0F);
                            path.horizontalLineToRelative(5.0F);
                            path.verticalLineToRelative(-5.0F);
                            path.close();
                            path.moveTo(16.0F, 1.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(8.0F, 3.0F);
                            path.lineTo(8.0F, 1.0F);
                            path.lineTo(6.0F, 1.0F);
                            path.verticalLineToRelative(2.0F);
                            path.lineTo(5.0F, 3.0F);
                            path.curveToRelative(-1.11F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.lineTo(3.0F, 19.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.lineTo(21.0F, 5.0F);
                            path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.horizontalLineToRelative(-1.0F);
                            path.lineTo(18.0F, 1.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.close();
                            path.moveTo(19.0F, 19.0F);
                            path.lineTo(5.0F, 19.0F);
                            path.lineTo(5.0F, 8.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.verticalLineToRelative(11.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            eventIcon = builder.build();
                            EventIconCache.icon = eventIcon;
                        }
                        IconView.draw(eventIcon, null, PaddingKt.size(root, 14.0F), accent, composerImpl, 432, 0);
                        Spacers.spacer(composerImpl, PaddingKt.width(root, 6.0F));
                        LaunchHelper.text("Verstorben am ".concat(ActorDates.format(actorInfo.getBirthday(), actorInfo.getDeathday())), null,
                                TextStyles.of(Colors.copy(Colors.white, 0.7F), DelayGate.sp(14), null, 0L, null, 0, 0L, 16777212), null, 0,
                                false, 0, 0, composerImpl, 384, 1018);
                        Spacers.spacer(composerImpl, PaddingKt.width(root, 20.0F));
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-75565614);
                        composerImpl.end(false);
                    }
                    String placeOfBirth = actorInfo.getPlace_of_birth();
                    // Birthplace pair shown only when the string is non-empty, with its icon
                    // cached in PlaceIconCache.icon and the text in white at 0.6 alpha; unlike the
                    // other two pairs it has no trailing spacer.
                    if (placeOfBirth != null && placeOfBirth.length() != 0) {
                        composerImpl.startReplaceGroup(-75483185);
                        ImageVector placeIcon = PlaceIconCache.icon;
                        if (placeIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Place", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathDefaults.fillType;
                            SolidColor fill = new SolidColor(Colors.black);
                            PathBuilder path = new PathBuilder(1);
                            path.moveTo(12.0F, 2.0F);
                            path.curveTo(8.13F, 2.0F, 5.0F, 5.13F, 5.0F, 9.0F);
                            path.curveToRelative(0.0F, 5.25F, 7.0F, 13.0F, 7.0F, 13.0F);
                            path.reflectiveCurveToRelative(7.0F, -7.75F, 7.0F, -13.0F);
                            path.curveToRelative(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                            path.close();
                            path.moveTo(12.0F, 11.5F);
                            path.curveToRelative(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F);
                            path.reflectiveCurveToRelative(1.12F, -2.5F, 2.5F, -2.5F);
                            path.reflectiveCurveToRelative(2.5F, 1.12F, 2.5F, 2.5F);
                            path.reflectiveCurveToRelative(-1.12F, 2.5F, -2.5F, 2.5F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            placeIcon = builder.build();
                            PlaceIconCache.icon = placeIcon;
                        }
                        IconView.draw(placeIcon, null, PaddingKt.size(root, 14.0F), accent, composerImpl, 432, 0);
                        Spacers.spacer(composerImpl, PaddingKt.width(root, 6.0F));
                        LaunchHelper.text(actorInfo.getPlace_of_birth(), null,
                                TextStyles.of(Colors.copy(Colors.white, 0.6F), DelayGate.sp(14), null, 0L, null, 0, 0L, 16777212), null, 0,
                                false, 0, 0, composerImpl, 384, 1018);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-75142030);
                        composerImpl.end(false);
                    }
                    // Closes the info row; the spacer and biography that follow belong to the text
                    // column.
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, PaddingKt.height(root, 20.0F));
                    String biography = actorInfo.getBiography();
                    // A null biography falls back to the fixed German message, while an empty
                    // string is shown as empty text and not replaced; the text is white at 0.8
                    // alpha and 16 sp.
                    LaunchHelper.text(biography == null ? "Keine Biografie verfügbar." : biography, null,
                            TextStyles.of(Colors.copy(Colors.white, 0.8F), DelayGate.sp(16), null, 0L, null, 0, DelayGate.sp(24), 16646140), null, 0,
                            false, 8, 0, composerImpl, 1573248, 954);
                    // Closes the text column and then the outer row opened at the start of this
                    // branch.
                    composerImpl.end(true);
                    composerImpl.end(true);
                } else {
                    // When execution is refused, nothing above runs and the ActorInfo is not read
                    // at all.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // Item grid branch: runs on every invocation with no skip check and ignores the flags
            // argument, rebuilding its two callbacks only when their captured instances change.
            case 1: {
                List list = (List) dataObj;
                AppPreferences appPreferences = (AppPreferences) modifierObj;
                ItemRepository itemRepository = (ItemRepository) stateObj;
                NavigationHost navigationHost = (NavigationHost) secondaryObj;
                FillModifier fillMaxSize = PaddingKt.fillMaxSize;
                ComposerImpl composerImpl = (ComposerImpl) obj2;
                // Callback wrapping the repository with the argument 2; changedInstance compares
                // by identity, so a new ItemRepository object yields a new callback while the same
                // object keeps the cached one.
                boolean h = composerImpl.changedInstance(itemRepository);
                Object Q = composerImpl.rememberedValue();
                if (h || Q == empty) {
                    Q = new RepositoryAction(2, itemRepository);
                    composerImpl.updateRememberedValue(Q);
                }
                ActionCallback actionCallback = (ActionCallback) Q;
                // The per-item block captures list, repository and navigation host and is rebuilt
                // when any of the three instances changes; the non-short-circuit | makes all three
                // checks run every time, keeping the composer's reads in the same order.
                boolean h2 = composerImpl.changedInstance(list) | composerImpl.changedInstance(itemRepository) | composerImpl.changedInstance(navigationHost);
                Object Q2 = composerImpl.rememberedValue();
                if (h2 || Q2 == empty) {
                    Q2 = new ContentBlock(list, itemRepository, navigationHost, 1);
                    composerImpl.updateRememberedValue(Q2);
                }
                // fillMaxSize is the grid's modifier; list, preferences and accent are passed
                // through unchanged.
                TextUtils2.itemGrid(list, appPreferences, this.accent, actionCallback, (ComposableBlock) Q2, fillMaxSize, composerImpl, 196608, 0);
                return unit;
            }
            // Home row for the "cine" category: reads the row items from a state and hands them,
            // with navigation, focus requester and accent, to MediaRows.row.
            case 2: {
                ActionCallback2 actionCallback2 = (ActionCallback2) modifierObj;
                NavigationHost navigationHost2 = (NavigationHost) dataObj;
                State mutableState23 = (MutableState2) stateObj;
                MutableState2 mutableState24 = (MutableState2) secondaryObj;
                int intValue2 = (Integer) obj3;
                // Same flag rule as the profile branch: a flags value of 16 makes changed false
                // and lets the composer skip this row.
                boolean changed = (intValue2 & 0x11) != 16;
                ComposerImpl composerImpl2 = (ComposerImpl) obj2;
                if (composerImpl2.shouldExecute(intValue2 & 1, changed)) {
                    // The List is read from the state on each run, so the row gets the contents
                    // current at that moment.
                    List list2 = (List) mutableState23.getValue();
                    Object Q3 = composerImpl2.rememberedValue();
                    if (Q3 == empty) {
                        // This key block and the row effect below take no inputs and are created
                        // only when their slots are empty, so one instance of each is reused on
                        // every later run.
                        Q3 = new RowKeyBlock(0);
                        composerImpl2.updateRememberedValue(Q3);
                    }
                    ComposableBlock composableBlock = (ComposableBlock) Q3;
                    // Flag derived from the second MutableState2 through HomeUiHelpers.readFlag
                    // and passed to the row unchanged.
                    boolean flag = HomeUiHelpers.readFlag(mutableState24);
                    // Row key built from the parts "HOME" and "cine"; the "home_cine_row" string
                    // passed beside it is a separate argument.
                    String rowKey = SeriesUtils.key("HOME", "cine");
                    Object Q4 = composerImpl2.rememberedValue();
                    if (Q4 == empty) {
                        Q4 = new RowEffect(2);
                        composerImpl2.updateRememberedValue(Q4);
                    }
                    Function2 function2 = (Function2) Q4;
                    MediaRows.row(list2, "cine", "home_cine_row", actionCallback2, navigationHost2, this.accent, composableBlock, flag, rowKey, function2, composerImpl2, 806882736);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            // Screensaver settings card: a column with title, description, a status row that
            // toggles the setting and, while enabled, a list of interval options.
            case 3: {
                CoroutineScope coroutineScope = (CoroutineScope) dataObj;
                AppPreferences appPreferences2 = (AppPreferences) modifierObj;
                State state = (State) stateObj;
                State state2 = (State) secondaryObj;
                int intValue3 = (Integer) obj3;
                boolean changed = (intValue3 & 0x11) != 16;
                ComposerImpl composerImpl3 = (ComposerImpl) obj2;
                if (composerImpl3.shouldExecute(intValue3 & 1, changed)) {
                    // Card modifier chain in order: full width, a background of white at 0.05
                    // alpha in a 12-rounded shape, a 1-wide border in the same colour and shape,
                    // and 20 padding on all sides applied last.
                    Modifier fullWidth = PaddingKt.fillMaxWidth(root, 1.0F);
                    long white = Colors.white;
                    Modifier cardModifier = ComposeUtils.paddingAll(Arrangements.border(Arrangements.background(fullWidth, Colors.copy(white, 0.05F), Shapes.rounded(12.0F)), 1.0F, Colors.copy(white, 0.05F),
                            Shapes.rounded(12.0F)), 20.0F);
                    BoxLayoutResult columnPolicy = BoxKt.columnPolicy(ListUtils2.top, Alignment.start, composerImpl3, 0);
                    int hashCode = Long.hashCode(composerImpl3.compoundKeyHash);
                    LocalMap localMap = composerImpl3.currentLocalMap();
                    Modifier materialized = Alignments.materialize(composerImpl3, cardModifier);
                    Function0 nodeFactory = ComposeUiNodeCompanion.nodeFactory;
                    composerImpl3.startReusableNode();
                    if (composerImpl3.inserting) {
                        composerImpl3.createNode(nodeFactory);
                    } else {
                        composerImpl3.useNode();
                    }
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.setLocalMap, localMap);
                    Integer hashValue = hashCode;
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.setKeyHash, hashValue);
                    Updater.apply(composerImpl3, ComposeUiNodeCompanion.attach);
                    Updater.set(composerImpl3, ComposeUiNodeCompanion.setModifier, materialized);
                    Text.show("Bildschirmschoner (Menü)", null, white, DelayGate.sp(16), FontWeight.semiBold, 0L, null, 0L, 0, false, 0, 0,
                            null, null, composerImpl3, 1597830, 0, 262058);
                    Spacers.spacer(composerImpl3, PaddingKt.height(root, 6.0F));
                    Text.show("Zeigt Hintergrundbilder bei Inaktivität in den Menüs an.", null, Colors.gray,
                            DelayGate.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 24966, 0, 262122);
                    Spacers.spacer(composerImpl3, PaddingKt.height(root, 20.0F));
                    // Text, selection flag and colour of the status row all come from the same
                    // Boolean state: true gives "Status: ● Aktiviert" in green, false gives
                    // "Status: ○ Deaktiviert" in red.
                    String str3 = ((Boolean) state.getValue()).booleanValue() ? "Status: ● Aktiviert" : "Status: ○ Deaktiviert";
                    boolean booleanValue2 = (Boolean) state.getValue();
                    long j7 = ((Boolean) state.getValue()).booleanValue() ? Colors.green : Colors.red;
                    long x = DelayGate.sp(14);
                    // Status row width of 350 and text size of 14 sp, both passed to
                    // Button.statusRow.
                    RowWidth rowWidth = new RowWidth(350.0F);
                    // Toggle callback rebuilt when the scope, the preferences or the on/off state
                    // object changes; it captures all three.
                    boolean h3 = composerImpl3.changedInstance(coroutineScope) | composerImpl3.changedInstance(appPreferences2) | composerImpl3.changed(state);
                    Object Q5 = composerImpl3.rememberedValue();
                    if (h3 || Q5 == empty) {
                        Q5 = new ScreensaverToggle(0, coroutineScope, state, appPreferences2);
                        composerImpl3.updateRememberedValue(Q5);
                    }
                    Button.statusRow(str3, booleanValue2, j7, null, 40.0F, rowWidth, x, (ActionCallback) Q5, (jc0) composerImpl3, 1794048, 8);
                    // Interval options exist only while the setting is on; turning it off swaps to
                    // an empty group under another key, which removes the options from
                    // composition.
                    if ((Boolean) state.getValue()) {
                        composerImpl3.startReplaceGroup(-1213782445);
                        Spacers.spacer(composerImpl3, PaddingKt.height(root, 20.0F));
                        Text.show("Aktivieren nach (Inaktivität):", null, Colors.lightGray, DelayGate.sp(14), null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composerImpl3, 24966, 0, 262122);
                        Spacers.spacer(composerImpl3, PaddingKt.height(root, 10.0F));
                        // Fixed choices 1, 2, 5, 10, 15 and 30; a new list is built on each run
                        // but only reaches the block when the block is rebuilt.
                        List N = ListUtils2.listOf(new Integer[]{1, 2, 5, 10, 15, 30});
                        // Options are spaced 10 apart.
                        SpacedArrangement spacing = new SpacedArrangement(10.0F, true, new AlignmentRule(18));
                        boolean stateChanged = composerImpl3.changed(state2);
                        long j6 = this.accent;
                        // Option block rebuilt when the accent, the interval state, the scope or
                        // the preferences change; it captures the choices together with all four.
                        boolean e = composerImpl3.changedLong(j6) | stateChanged | composerImpl3.changedInstance(coroutineScope) | composerImpl3.changedInstance(appPreferences2);
                        Object Q6 = composerImpl3.rememberedValue();
                        if (e || Q6 == empty) {
                            IntervalOptions intervalOptions = new IntervalOptions(N, j6, coroutineScope, appPreferences2, state2, 0);
                            composerImpl3.updateRememberedValue(intervalOptions);
                            Q6 = intervalOptions;
                        }
                        // Card.list renders the options with this spacing and the cached block;
                        // the remaining parameters are passed as null or false.
                        Card.list(null, null, null, spacing, null, null, false, null, (ComposableBlock) Q6, composerImpl3, 24576, 495);
                        composerImpl3.end(false);
                    } else {
                        composerImpl3.startReplaceGroup(-1212275597);
                        composerImpl3.end(false);
                    }
                    // Closes the card column opened before the title.
                    composerImpl3.end(true);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            // Maintenance card, reached for case 4 and any other index: offers setting all movies
            // back to unwatched, shows progress from the status state and uses ResetAction as its
            // action.
            default: {
                ActionCallback2 actionCallback2 = (ActionCallback2) modifierObj;
                PlayerPreferences playerPreferences = (PlayerPreferences) dataObj;
                Context context = (Context) stateObj;
                State state3 = (State) secondaryObj;
                int intValue4 = (Integer) obj3;
                boolean changed = (intValue4 & 0x11) != 16;
                int i5 = intValue4 & 1;
                ComposerImpl composerImpl4 = (ComposerImpl) obj2;
                if (composerImpl4.shouldExecute(i5, changed)) {
                    // The card modifier is the root modifier with the focus requester attached.
                    Modifier M3 = ComposeUtils.withFocusRequester(root, actionCallback2);
                    // The status state is read twice; a null status yields a null progress and
                    // isRunning false, so the card still renders before any status has arrived.
                    MaintenanceStatusResponse maintenanceStatusResponse = (MaintenanceStatusResponse) state3.getValue();
                    MaintenanceProgress maintenanceProgress = maintenanceStatusResponse != null ? maintenanceStatusResponse.getPlayedMovie() : null;
                    MaintenanceStatusResponse maintenanceStatusResponse2 = (MaintenanceStatusResponse) state3.getValue();
                    boolean isRunning = maintenanceStatusResponse2 != null ? maintenanceStatusResponse2.isRunning() : false;
                    // Reset action rebuilt when the preferences or the context instance changes,
                    // capturing both with the argument 2.
                    boolean h3 = composerImpl4.changedInstance(playerPreferences) | composerImpl4.changedInstance(context);
                    Object Q5 = composerImpl4.rememberedValue();
                    if (h3 || Q5 == empty) {
                        Q5 = new ResetAction(playerPreferences, context, 2);
                        composerImpl4.updateRememberedValue(Q5);
                    }
                    ActionCallback resetAction = (ActionCallback) Q5;
                    // Title, description and button label are fixed German strings; accent, focus
                    // modifier, progress and running flag come from the steps above.
                    MaintenanceCard.show("Filme auf ungesehen setzen", "Markiert alle Filme in deinem Account als ungesehen. Sinnvoll nach Fehl-Importen.",
                            "Filme zurücksetzen", this.accent, M3, maintenanceProgress, isRunning, resetAction, composerImpl4, 438, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
