/*
 * Renders a tabbed media-details panel: a row of four tab buttons sits above a weighted content
 * box, and the box's contents depend on the tab name held in selectedTab. The tab buttons share
 * that state through remembered focus, key and click handlers, and only the first button carries
 * the focus handle. The content switch shows one of four layouts: the info layout (title, badges,
 * genres, director, quality chips, poster), the scrolling description list with its indicator, the
 * cast row or an empty-state message, or the stream details read from the playback view model.
 * Each node is opened and closed in strict nesting on the composer. Derived strings such as the
 * runtime text and the quality tag list are cached in remembered slots keyed on their inputs.
 */
package unnamed;

import com.example.jellyclient2025.api.CastCrew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

// MediaDetailsContent lambda: Tab-basierte Medien-Detailansicht mit Info, Beschreibung, Besetzung und Codec.
public final class MediaDetailsContent implements TwoArgFunction {
    /**
     * Color packed in a long. It is passed unchanged to the tab buttons, the info rows, the
     * director label, the stream header, the cast and description content, and to the scroll thumb
     * while the description is focused.
     */
    public final long accentColor;
    /**
     * Attached only to the first tab button through focusRequester, and also handed to the
     * description list content.
     */
    public final FocusHandle focusHandle;
    /**
     * Wrapped into the key-event handler of every tab button. When this instance changes, the
     * handler is rebuilt on the next pass.
     */
    public final ActionCallback onTabKey;
    /**
     * Holds the selected tab name as a String and is read and compared by every tab button. It
     * must hold a non-null value because invoke calls hashCode on it, and only the four tab names
     * produce content.
     */
    public final MutableValue selectedTab;
    /**
     * Pipe-separated quality labels, for example "4K | HDR". They are split, trimmed and filtered
     * of empty pieces before being shown as chips. Must be non-null.
     */
    public final String qualityTags;
    /**
     * Runtime in milliseconds. Zero or a negative value yields an empty runtime string, so no
     * runtime badge appears.
     */
    public final long runtimeMs;
    /**
     * May be null. In that case the cast tab shows the empty-state message and the info tab omits
     * the director block.
     */
    public final CastCrew castCrew;
    /**
     * Read only by the VideoCodec tab, for bitrate, frame rate, video and audio codec, container
     * and audio tracks.
     */
    public final PlaybackViewModel playbackViewModel;
    /**
     * An empty string hides both the poster and the 32-unit gap before it. It must be non-null,
     * since length() is called on it.
     */
    public final String imageUrl;
    public final String title;
    /**
     * Joined into one line with a bullet separator. An empty list skips both the 6-unit spacer and
     * the text.
     */
    public final List genres;
    /**
     * Shown as a badge only when non-empty. Must be non-null, because its length is checked
     * directly.
     */
    public final String primaryBadge;
    /**
     * Same rule as primaryBadge: a badge only when non-empty, and it must be non-null.
     */
    public final String secondaryBadge;
    /**
     * Passed into the remembered description list content. A change to this string rebuilds that
     * content on the next pass.
     */
    public final String description;

    /* MediaDetailsContent Konstruktor: Initialisiert alle Felder. */
    public MediaDetailsContent(long accentColor, FocusHandle focusHandle, ActionCallback onTabKey, MutableValue selectedTab,
            String qualityTags, long runtimeMs, CastCrew castCrew, PlaybackViewModel playbackViewModel, String imageUrl,
            String title, List genres, String primaryBadge, String secondaryBadge, String description) {
        this.accentColor = accentColor;
        this.focusHandle = focusHandle;
        this.onTabKey = onTabKey;
        this.selectedTab = selectedTab;
        this.qualityTags = qualityTags;
        this.runtimeMs = runtimeMs;
        this.castCrew = castCrew;
        this.playbackViewModel = playbackViewModel;
        this.imageUrl = imageUrl;
        this.title = title;
        this.genres = genres;
        this.primaryBadge = primaryBadge;
        this.secondaryBadge = secondaryBadge;
        this.description = description;
    }

    /* MediaDetailsContent invoke: Rendert den Tab-Header und den Tab-spezifischen Inhalt. */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer and the changed flags arrive as untyped arguments and are cast here. The
        // method always ends by returning the unit instance.
        UiComposer uiComposer = (UiComposer) composerArg;
        int intValue = (Integer) changedArg;
        // These alignment and arrangement constants are read once up front and reused by several
        // nested layouts further down.
        VerticalAlign centerVertically = Alignments.centerVertically;
        BoxAlign topStart = Alignments.topStart;
        VerticalAlign top = Alignments.top;
        HorizontalAlign start = Alignments.start;
        VerticalArrangement arrangementTop = LayoutSupport.arrangementTop;
        // The low two bits of the changed flags decide skippability, and bit 0 is passed
        // separately. Example: changed = 6 gives 6 & 3 = 2, so notSkippable is false; changed = 0,
        // 1 or 3 gives true.
        boolean notSkippable = (intValue & 3) != 2;
        int changedBit = intValue & 1;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        // When shouldExecute reports no work, the whole body is bypassed and the else branch jumps
        // to the end of the group.
        if (composer.shouldExecute(changedBit, notSkippable)) {
            BaseModifier modifier = BaseModifier.instance;
            // The root column fills the available size with 32 units of padding. The tab row, the
            // gap and the content box are its children, in that order.
            UiModifier rootModifier = ModifierUtils.padding(SizeModifiers.fillMaxSize(modifier), 32.0F);
            ColumnPolicy rootPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
            // Each node first captures the composer's current hash, locals and materialized
            // modifier, then creates or reuses the node, then writes policy, locals, hash and
            // modifier. The same sequence repeats for every layout below.
            int rootHash = Long.hashCode(CompositionKeys.currentHash(composer));
            LocalValues rootLocals = composer.currentLocals();
            UiModifier rootMaterialized = UiSupport.materialize(composer, rootModifier);
            NodeConstructor rootFactory = NodeUpdates.constructorFor(UiNodes.nodeConstructor, composer);
            // On the first composition a node is created from the factory; on later passes the
            // node at this position is reused. The order of node creation must therefore be the
            // same on every pass.
            if (composer.isInserting()) {
                composer.createNode(rootFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.applyModifier(composer, NodeUpdates.updateColumn(composer, rootPolicy, composer, rootLocals, rootHash),
                    composer, composer, rootMaterialized);
            UiModifier tabRowModifier = SizeModifiers.fillMaxWidth(modifier);
            // The tab row spaces its buttons 16 units apart and aligns them to the top.
            RowPolicy tabRowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(16.0F, true, new AlignLambda(18)), top,
                    composer, 6);
            int tabRowHash = Long.hashCode(CompositionKeys.currentHash(composer));
            LocalValues tabRowLocals = composer.currentLocals();
            UiModifier tabRowMaterialized = UiSupport.materialize(composer, tabRowModifier);
            NodeConstructor tabRowFactory = NodeSetters.factory();
            // Unlike the root column, the tab row opens a reusable node before creating or reusing
            // it. The matching endNode follows the tab loop.
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(tabRowFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.applyModifier(composer, NodeUpdates.updateRow(composer, tabRowPolicy, composer, tabRowLocals, tabRowHash),
                    composer, composer, tabRowMaterialized);
            // The four tab names are fixed here. The content switch compares selectedTab against
            // the same literals, so renaming a tab means changing both places.
            Iterable tabs = LayoutSupport.listOf(new String[]{"Info", "Beschreibung", "Besetzung", "VideoCodec"});
            // One group brackets all tab buttons and closes after the last one, before the row's
            // node ends.
            composer.startGroup(-1621475765);
            Iterator iterator = tabs.iterator();
            int index = 0;
            Object empty;
            ReadableValue tabState;
            FocusHandle focusHandle;
            long accent;
            // The fields are copied into locals at the top of every iteration, before the hasNext
            // check. After the break these locals still hold the accent, the focus handle, the
            // selected-tab state and the EMPTY sentinel that the content switch uses.
            while (true) {
                boolean hasNext = iterator.hasNext();
                accent = this.accentColor;
                focusHandle = this.focusHandle;
                tabState = this.selectedTab;
                empty = RememberSentinel.EMPTY;
                if (!hasNext) {
                    break;
                }
                Object next = iterator.next();
                int nextIndex = index + 1;
                // Guards against the index wrapping past Integer.MAX_VALUE. With four tabs the
                // index only runs from 0 to 3.
                if (index < 0) {
                    LayoutSupport.throwIndexOverflow();
                    throw null;
                }
                String tab = (String) next;
                // Selection is a string equality between the state value and the tab name. For
                // example, a state of "Info" marks only the first button as selected.
                boolean isSelected = UiFunctions.areEqual((String) tabState.getValue(), tab);
                // Only index 0 (Info) gets the focus requester, so focusHandle can only target the
                // first tab. The other buttons start from the bare modifier.
                UiModifier tabModifier = index == 0 ? ModifierUtils.focusRequester(modifier, focusHandle) : modifier;
                // Three remembered callbacks are read in a fixed order: focus handler, key
                // handler, click handler. rememberedValue takes no key, so the slot it returns
                // depends on call order. Reordering or skipping one would pair a stored callback
                // with the wrong use.
                boolean tabChanged = composer.changed(tab);
                Object focusCallback = composer.rememberedValue();
                // Rebuilt when the tab string changed, or on the first pass when the slot still
                // holds the EMPTY sentinel. Otherwise the stored instance is reused.
                if (tabChanged || focusCallback == empty) {
                    focusCallback = new ClickAction(27, tab, tabState);
                    composer.updateRememberedValue(focusCallback);
                }
                // The focus handler is chained before the key handler, so the modifier chain runs
                // focusRequester (first tab only), then onFocusEvent, then onKeyEvent.
                UiModifier focusedModifier = UiFunctions.onFocusEvent(tabModifier, (EventHandler) focusCallback);
                ActionCallback onTabKey = this.onTabKey;
                // Keyed on the onTabKey instance rather than on the tab, so every button's key
                // handler wraps the same callback.
                boolean keyChanged = composer.changed(onTabKey);
                Object keyCallback = composer.rememberedValue();
                if (keyChanged || keyCallback == empty) {
                    keyCallback = new ClickHandler(onTabKey, 6);
                    composer.updateRememberedValue(keyCallback);
                }
                UiModifier keyModifier = LayoutSupport.onKeyEvent(focusedModifier, (EventHandler) keyCallback);
                // changed(tab) is called a second time for the click slot. Both calls compare the
                // same tab value but guard different remembered slots.
                boolean clickChanged = composer.changed(tab);
                Object clickCallback = composer.rememberedValue();
                if (clickChanged || clickCallback == empty) {
                    clickCallback = new FocusAction(21, tab, tabState);
                    composer.updateRememberedValue(clickCallback);
                }
                // Each button receives its name, its selected flag, the accent, the combined
                // modifier and the remembered click callback.
                DetailsComponents.tabButton(tab, isSelected, accent, keyModifier, (ActionCallback) clickCallback, composer, 0);
                index = nextIndex;
            }
            // Closes the loop group; the following endNode then closes the tab row.
            composer.endGroup();
            composer.endNode();
            // A 22-unit vertical gap separates the tab row from the content.
            Spacers.spacer(composer, SizeModifiers.height(modifier, 22.0F));
            // The content box fills the width and, through a weight of 1.0, takes the root
            // column's remaining height after the tab row and the gap.
            UiModifier contentModifier = SizeModifiers.fillMaxWidth(modifier).then(new WeightModifier(1.0F, true));
            BoxPolicy contentPolicy = Boxes.boxPolicy(topStart, false);
            int contentHash = Long.hashCode(CompositionKeys.currentHash(composer));
            LocalValues contentLocals = composer.currentLocals();
            UiModifier contentMaterialized = UiSupport.materialize(composer, contentModifier);
            NodeConstructor contentFactory = NodeUpdates.constructorFor(UiNodes.nodeConstructor, composer);
            if (composer.isInserting()) {
                composer.createNode(contentFactory);
            } else {
                composer.useNode();
            }
            NodeUpdates.applyModifier(composer, NodeUpdates.updateBox(composer, contentPolicy, composer, contentLocals, contentHash),
                    composer, composer, contentMaterialized);
            // Reads the selected tab once. The switch on its hashCode, followed by an equals check
            // in each bucket, picks the branch. A value that shares a bucket's hash but differs,
            // or any unknown value through default, yields only an empty group.
            String value = (String) tabState.getValue();
            int hashCode = value.hashCode();
            // castCrew is read once here and shared by the cast branch and the info branch.
            CastCrew castCrew = this.castCrew;
            switch (hashCode) {
                case -1411561517:
                    {
                        Collection mainCast = null;
                        // Bucket for "Besetzung". The equals check sends any other string with the
                        // same hash to an empty group.
                        if (!value.equals("Besetzung")) {
                            composer.startGroup(1245514932);
                            composer.endGroup();
                            break;
                        }
                        composer.startGroup(1239066560);
                        // mainCast stays null when castCrew is null, which routes to the
                        // empty-state message.
                        if (castCrew != null) {
                            mainCast = castCrew.getMainCast();
                        }
                        // The lazy row runs only for a non-null, non-empty cast. A null castCrew,
                        // a null list and an empty list all show the centered message instead.
                        if (mainCast != null && !mainCast.isEmpty()) {
                            composer.startGroup(1239186127);
                            // Horizontal lazy row with 16-unit item spacing, centered vertically,
                            // filling the whole content box.
                            SpacedArrangement castArrangement = new SpacedArrangement(16.0F, true, new AlignLambda(18));
                            PaddingSpec castPadding = ModifierUtils.paddingValues(0.0F, 0.0F, 32.0F, 16.0F, 3);
                            UiModifier castModifier = SizeModifiers.fillMaxSize(modifier);
                            // The row content is rebuilt when either the cast collection or the
                            // accent changed. Using | instead of || makes both changed checks run
                            // on every pass, even when the first already reports a change.
                            boolean castChanged = composer.changedInstance(mainCast) | composer.changedLong(accent);
                            Object castContent = composer.rememberedValue();
                            if (castChanged || castContent == empty) {
                                castContent = new CastAction(1, accent, mainCast);
                                composer.updateRememberedValue(castContent);
                            }
                            LazyLists.lazyRow(castModifier, null, castPadding, castArrangement, centerVertically, null, false,
                                    null, (EventHandler) castContent, composer, 221574, 458);
                            composer.endGroup();
                        } else {
                            composer.startGroup(1240067240);
                            UiModifier emptyModifier = SizeModifiers.fillMaxSize(modifier);
                            // Empty state: a box that fills the area and centers its single text
                            // child.
                            BoxPolicy emptyPolicy = Boxes.boxPolicy(Alignments.center, false);
                            int emptyHash = Long.hashCode(CompositionKeys.currentHash(composer));
                            LocalValues emptyLocals = composer.currentLocals();
                            UiModifier emptyMaterialized = UiSupport.materialize(composer, emptyModifier);
                            NodeConstructor emptyFactory = NodeSetters.factory();
                            composer.startReusableNode();
                            if (composer.isInserting()) {
                                composer.createNode(emptyFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.applyModifier(composer,
                                    NodeUpdates.updateBox(composer, emptyPolicy, composer, emptyLocals, emptyHash), composer,
                                    composer, emptyMaterialized);
                            int colorMarker = Colors.companionRef;
                            // Message in white at 40% alpha, using the bodyMedium style read from
                            // the type-scale local.
                            TextKit.text("Keine Besetzungsinformationen verf\u00fcgbar.", null,
                                    Colors.withAlpha(UiMisc.white(), 0.4F), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    ((TypeScale) composer.consume(TypeScaleLocal.current())).bodyMedium, composer, 390, 0,
                                    131066);
                            // Closes the empty-state box and its inner group. The outer cast group
                            // closes after the if/else.
                            composer.endNode();
                            composer.endGroup();
                        }
                        composer.endGroup();
                        break;
                    }
                case 2283726:
                    {
                        // Bucket for "Info". The equals check sends any other string with the same
                        // hash to an empty group.
                        if (!value.equals("Info")) {
                            composer.startGroup(1245514932);
                            composer.endGroup();
                            break;
                        }
                        composer.startGroup(1226088410);
                        // Remembered scroll state used by the info text column.
                        ScrollState infoScroll = Scrolling.rememberScroll(composer);
                        String qualityTags = this.qualityTags;
                        boolean tagsChanged = composer.changed(qualityTags);
                        Object rememberedTags = composer.rememberedValue();
                        // Tag parsing reruns only when qualityTags changed or the slot is empty.
                        // Example: "4K | HDR10 | " splits into "4K ", " HDR10 " and " ", trims to
                        // "4K", "HDR10" and "", and keeps 4K and HDR10.
                        if (tagsChanged || rememberedTags == empty) {
                            Iterable parts = TextOps.split(new String[]{"|"}, qualityTags);
                            ArrayList trimmed = new ArrayList<>(CollectionOps.sizeOrDefault(parts, 10));
                            for (String part : (Iterable<String>) parts) {
                                trimmed.add(TextOps.trim(part).toString());
                            }
                            ArrayList nonEmpty = new ArrayList<>();
                            // nonEmpty is itself the value being remembered, so it is filled in
                            // place before being stored.
                            rememberedTags = nonEmpty;
                            int size = trimmed.size();
                            int position = 0;
                            while (position < size) {
                                Object item = trimmed.get(position);
                                position++;
                                // Pieces that are empty after trimming are dropped, so adjacent or
                                // trailing separators add no chip.
                                if (((String) item).length() > 0) {
                                    nonEmpty.add(item);
                                }
                            }
                            composer.updateRememberedValue(rememberedTags);
                        }
                        List tags = (List) rememberedTags;
                        long runtimeMs = this.runtimeMs;
                        boolean runtimeChanged = composer.changedLong(runtimeMs);
                        Object rememberedRuntime = composer.rememberedValue();
                        // The runtime text is cached and recomputed only when runtimeMs changed or
                        // the slot is empty.
                        if (runtimeChanged || rememberedRuntime == empty) {
                            if (runtimeMs > 0L) {
                                // Integer division drops the seconds. Examples: 5,400,000 ms gives
                                // 90 minutes, that is 1 hour and 30 minutes, shown as "1 Std 30
                                // Min". 2,700,000 ms gives "45 Min" with no hour part. 30,000 ms
                                // gives "0 Min".
                                long totalMinutes = runtimeMs / 1000L / 60L;
                                long hours = totalMinutes / 60L;
                                long minutes = totalMinutes % 60L;
                                StringBuilder builder;
                                if (hours > 0L) {
                                    builder = new StringBuilder();
                                    builder.append(hours);
                                    builder.append(" Std ");
                                } else {
                                    builder = new StringBuilder();
                                }
                                rememberedRuntime = builder.append(minutes).append(" Min").toString();
                            } else {
                                // A non-positive runtime maps to an empty string, which later
                                // hides the runtime badge.
                                rememberedRuntime = "";
                            }
                            composer.updateRememberedValue(rememberedRuntime);
                        }
                        String runtimeText = (String) rememberedRuntime;
                        // The info row fills the area. It holds the scrolling text column and,
                        // when an image URL exists, the poster.
                        UiModifier infoRowModifier = ModifierUtils.paddingEdges(SizeModifiers.fillMaxSize(modifier), 0.0F,
                                0.0F, 16.0F, 0.0F, 11);
                        RowPolicy infoRowPolicy = RowPolicies.rowPolicy(LayoutSupport.rowStart, top, composer, 6);
                        int infoRowKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues infoRowLocals = composer.currentLocals();
                        UiModifier infoRowMaterialized = UiSupport.materialize(composer, infoRowModifier);
                        NodeConstructor infoRowFactory = NodeUpdates.constructorFor(UiNodes.nodeConstructor, composer);
                        if (composer.isInserting()) {
                            composer.createNode(infoRowFactory);
                        } else {
                            composer.useNode();
                        }
                        Integer infoRowHash = NodeUpdates.updateRow(composer, infoRowPolicy, composer, infoRowLocals, infoRowKey);
                        // Here the key hash, the reset step and the materialized modifier are
                        // applied as three separate calls, in this order.
                        NodeUpdater.set(composer, NodeSetters.setKeyHash(), infoRowHash);
                        NodeUpdater.apply(composer, NodeSetters.applyReset());
                        NodeUpdater.set(composer, NodeSetters.setModifier(), infoRowMaterialized);
                        // The text column takes the row width left beside the poster through a
                        // weight of 1.0. It is wrapped by focusable and then scrolls vertically
                        // with infoScroll.
                        UiModifier textColumnModifier = Scrolling.verticalScroll(
                                UiMisc.focusable(new WeightModifier(1.0F, true), false, null, 3), infoScroll);
                        // Children of the text column are spaced 16 units apart: the title column,
                        // the meta column, the optional director block and the optional quality
                        // block.
                        ColumnPolicy textColumnPolicy = ColumnPolicies.columnPolicy(
                                new SpacedArrangement(16.0F, true, new AlignLambda(18)), start, composer, 6);
                        int textColumnKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues textColumnLocals = composer.currentLocals();
                        UiModifier textColumnMaterialized = UiSupport.materialize(composer, textColumnModifier);
                        NodeConstructor textColumnFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(textColumnFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateColumn(composer, textColumnPolicy, composer, textColumnLocals, textColumnKey),
                                composer, composer, textColumnMaterialized);
                        ColumnPolicy titleColumnPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
                        int titleColumnKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues titleColumnLocals = composer.currentLocals();
                        UiModifier titleColumnMaterialized = UiSupport.materialize(composer, modifier);
                        NodeConstructor titleColumnFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(titleColumnFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateColumn(composer, titleColumnPolicy, composer, titleColumnLocals, titleColumnKey),
                                composer, composer, titleColumnMaterialized);
                        int titleColorMarker = Colors.companionRef;
                        long titleColor = UiMisc.white();
                        TextStyling titleStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).headlineSmall;
                        FontWeightValue normalWeight = FontWeightValue.normal;
                        FontWeightValue boldWeight = UiSupport.boldWeight();
                        // Title in white with bold weight and the headlineSmall style.
                        TextKit.text(this.title, null, titleColor, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null,
                                titleStyle, composer, 1573248, 0, 131002);
                        // Closes the title column. The meta column that follows holds the badge
                        // row and the genres.
                        composer.endNode();
                        ColumnPolicy metaColumnPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
                        int metaColumnKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues metaColumnLocals = composer.currentLocals();
                        UiModifier metaColumnMaterialized = UiSupport.materialize(composer, modifier);
                        NodeConstructor metaColumnFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(metaColumnFactory);
                        } else {
                            composer.useNode();
                        }
                        Integer metaColumnHash = NodeUpdates.updateColumn(composer, metaColumnPolicy, composer,
                                metaColumnLocals, metaColumnKey);
                        NodeUpdater.set(composer, NodeSetters.setKeyHash(), metaColumnHash);
                        NodeUpdater.apply(composer, NodeSetters.applyReset());
                        NodeUpdater.set(composer, NodeSetters.setModifier(), metaColumnMaterialized);
                        // The badge row spaces badges 8 units apart and centers them vertically.
                        RowPolicy badgeRowPolicy = RowPolicies.rowPolicy(
                                new SpacedArrangement(8.0F, true, new AlignLambda(18)), centerVertically, composer, 54);
                        int badgeRowKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues badgeRowLocals = composer.currentLocals();
                        UiModifier badgeRowMaterialized = UiSupport.materialize(composer, modifier);
                        NodeConstructor badgeRowFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(badgeRowFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateRow(composer, badgeRowPolicy, composer, badgeRowLocals, badgeRowKey),
                                composer, composer, badgeRowMaterialized);
                        String primaryBadge = this.primaryBadge;
                        // Each badge has one group for the non-empty case and one for the empty
                        // case. Every pass therefore leaves exactly one group per badge, whatever
                        // the strings hold.
                        if (primaryBadge.length() > 0) {
                            composer.startGroup(671336269);
                            DetailsComponents.badge(primaryBadge, composer, 0);
                            composer.endGroup();
                        } else {
                            composer.startGroup(671438135);
                            composer.endGroup();
                        }
                        String secondaryBadge = this.secondaryBadge;
                        if (secondaryBadge.length() > 0) {
                            composer.startGroup(671514984);
                            DetailsComponents.badge(secondaryBadge, composer, 0);
                            composer.endGroup();
                        } else {
                            composer.startGroup(671621655);
                            composer.endGroup();
                        }
                        // runtimeText is the cached string and is empty when runtimeMs is 0 or
                        // less.
                        if (runtimeText.length() > 0) {
                            composer.startGroup(671698504);
                            DetailsComponents.badge(runtimeText, composer, 0);
                            composer.endGroup();
                        } else {
                            composer.startGroup(671805175);
                            composer.endGroup();
                        }
                        // Closes the badge row. The genres go beneath it, inside the meta column.
                        composer.endNode();
                        Collection genres = this.genres;
                        if (!genres.isEmpty()) {
                            composer.startGroup(-517389792);
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 6.0F));
                            // Genres are joined with two spaces, a bullet and two spaces; for
                            // example Drama and Crime become "Drama  •  Crime". The text is white
                            // at 60% alpha with medium weight.
                            String genreText = Joining.joinToString(genres, "  \u2022  ", null, null, null, 62);
                            long genreColor = Colors.withAlpha(UiMisc.white(), 0.6F);
                            TextStyling genreStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).bodyMedium;
                            TextKit.text(genreText, null, genreColor, 0L, FontWeightValue.medium, 0L, null, 0L, 0, false, 0,
                                    0, null, genreStyle, composer, 1573248, 0, 131002);
                            composer.endGroup();
                        } else {
                            composer.startGroup(-516879501);
                            composer.endGroup();
                        }
                        // Closes the meta column.
                        composer.endNode();
                        String director;
                        // The director block appears only when castCrew exists and reports a
                        // non-null director. An empty director string would still render the
                        // block.
                        if (castCrew != null) {
                            director = castCrew.getDirector();
                        } else {
                            director = null;
                        }
                        if (director == null) {
                            composer.startGroup(-1149267798);
                            composer.endGroup();
                        } else {
                            composer.startGroup(-1149267797);
                            ColumnPolicy directorPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
                            int directorKey = Long.hashCode(CompositionKeys.currentHash(composer));
                            LocalValues directorLocals = composer.currentLocals();
                            UiModifier directorMaterialized = UiSupport.materialize(composer, modifier);
                            NodeConstructor directorFactory = NodeSetters.factory();
                            composer.startReusableNode();
                            if (composer.isInserting()) {
                                composer.createNode(directorFactory);
                            } else {
                                composer.useNode();
                            }
                            Integer directorHash = NodeUpdates.updateColumn(composer, directorPolicy, composer,
                                    directorLocals, directorKey);
                            NodeUpdater.set(composer, NodeSetters.setKeyHash(), directorHash);
                            NodeUpdater.apply(composer, NodeSetters.applyReset());
                            NodeUpdater.set(composer, NodeSetters.setModifier(), directorMaterialized);
                            TextStyling directorLabelStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).labelLarge();
                            // The "Regie" label uses the accent color and semi-bold weight,
                            // followed by the name in white with bodyLarge.
                            TextKit.text("Regie", null, accent, 0L, UiSupport.semiBoldWeight(), 0L, null, 0L, 0, false, 0, 0,
                                    null, directorLabelStyle, composer, 1572870, 0, 131002);
                            TextKit.text(director, null, UiMisc.white(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    ((TypeScale) composer.consume(TypeScaleLocal.current())).bodyLarge, composer, 384, 0,
                                    131066);
                            composer.endNode();
                            composer.endGroup();
                        }
                        // The quality block appears only when at least one tag survived trimming
                        // and filtering.
                        if (!tags.isEmpty()) {
                            composer.startGroup(-1148315601);
                            ColumnPolicy qualityPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
                            int qualityKey = Long.hashCode(CompositionKeys.currentHash(composer));
                            LocalValues qualityLocals = composer.currentLocals();
                            UiModifier qualityMaterialized = UiSupport.materialize(composer, modifier);
                            NodeConstructor qualityFactory = NodeSetters.factory();
                            composer.startReusableNode();
                            if (composer.isInserting()) {
                                composer.createNode(qualityFactory);
                            } else {
                                composer.useNode();
                            }
                            Integer qualityHash = NodeUpdates.updateColumn(composer, qualityPolicy, composer, qualityLocals,
                                    qualityKey);
                            NodeUpdater.set(composer, NodeSetters.setKeyHash(), qualityHash);
                            NodeUpdater.apply(composer, NodeSetters.applyReset());
                            NodeUpdater.set(composer, NodeSetters.setModifier(), qualityMaterialized);
                            long qualityLabelColor = Colors.withAlpha(UiMisc.white(), 0.4F);
                            TextStyling qualityLabelStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).labelLarge();
                            FontWeightValue qualityLabelWeight = UiSupport.semiBoldWeight();
                            // Label "Qualität" in white at 40% alpha, with semi-bold labelLarge
                            // and a 4-unit padding.
                            TextKit.text("Qualit\u00e4t", ModifierUtils.paddingEdges(modifier, 0.0F, 0.0F, 0.0F, 4.0F, 7),
                                    qualityLabelColor, 0L, qualityLabelWeight, 0L, null, 0L, 0, false, 0, 0, null,
                                    qualityLabelStyle, composer, 1573302, 0, 131000);
                            // The tag row spaces chips 8 units apart. The chips are emitted inside
                            // a group that wraps the loop.
                            RowPolicy tagRowPolicy = RowPolicies.rowPolicy(
                                    new SpacedArrangement(8.0F, true, new AlignLambda(18)), top, composer, 6);
                            int tagRowKey = Long.hashCode(CompositionKeys.currentHash(composer));
                            LocalValues tagRowLocals = composer.currentLocals();
                            UiModifier tagRowMaterialized = UiSupport.materialize(composer, modifier);
                            NodeConstructor tagRowFactory = NodeSetters.factory();
                            composer.startReusableNode();
                            if (composer.isInserting()) {
                                composer.createNode(tagRowFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdates.applyModifier(composer,
                                    NodeUpdates.updateRow(composer, tagRowPolicy, composer, tagRowLocals, tagRowKey),
                                    composer, composer, tagRowMaterialized);
                            composer.startGroup(-1570950298);
                            for (String tag : (List<String>) tags) {
                                int chipColorMarker = Colors.companionRef;
                                // Each chip has a 1-unit border in white at 20% alpha with 6-unit
                                // rounded corners. Padding of 8 and 4 is applied after the border,
                                // so it sits inside it.
                                UiModifier chipModifier = ModifierUtils.paddingSymmetric(
                                        Decorations.border(modifier, 1.0F, Colors.withAlpha(UiMisc.white(), 0.2F),
                                                Shapes.rounded(6.0F)),
                                        8.0F, 4.0F);
                                BoxPolicy chipPolicy = Boxes.boxPolicy(topStart, false);
                                int chipKey = Long.hashCode(CompositionKeys.currentHash(composer));
                                LocalValues chipLocals = composer.currentLocals();
                                UiModifier chipMaterialized = UiSupport.materialize(composer, chipModifier);
                                // Like the root column and the content box, chip boxes are created
                                // without startReusableNode.
                                NodeConstructor chipFactory = NodeUpdates.constructorFor(UiNodes.nodeConstructor, composer);
                                if (composer.isInserting()) {
                                    composer.createNode(chipFactory);
                                } else {
                                    composer.useNode();
                                }
                                Integer chipHash = NodeUpdates.updateBox(composer, chipPolicy, composer, chipLocals, chipKey);
                                NodeUpdater.set(composer, NodeSetters.setKeyHash(), chipHash);
                                NodeUpdater.apply(composer, NodeSetters.applyReset());
                                NodeUpdater.set(composer, NodeSetters.setModifier(), chipMaterialized);
                                long chipColor = Colors.withAlpha(UiMisc.white(), 0.9F);
                                TextStyling chipStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).labelLarge();
                                FontWeightValue chipNormalWeight = FontWeightValue.normal;
                                // Chip text is white at 90% alpha, semi-bold, with labelLarge.
                                TextKit.text(tag, null, chipColor, 0L, UiSupport.semiBoldWeight(), 0L, null, 0L, 0, false, 0,
                                        0, null, chipStyle, composer, 1573248, 0, 131002);
                                composer.endNode();
                            }
                            // Closes the chip loop group, then the tag row, then the quality
                            // column, then the quality group.
                            composer.endGroup();
                            composer.endNode();
                            composer.endNode();
                            composer.endGroup();
                        } else {
                            composer.startGroup(-1146386874);
                            composer.endGroup();
                        }
                        // Closes the text column, which makes the poster a sibling of it inside
                        // the info row.
                        composer.endNode();
                        String imageUrl = this.imageUrl;
                        // The poster is shown only for a non-empty URL, preceded by a 32-unit
                        // horizontal gap.
                        if (imageUrl.length() > 0) {
                            composer.startGroup(-1270181691);
                            Spacers.spacer(composer, SizeModifiers.width(modifier, 32.0F));
                            // Fills the row height with a 0.6666667 aspect ratio and clips to
                            // 12-unit rounded corners. The border uses the same shape, so it
                            // follows the clipped outline.
                            UiModifier posterModifier = UiFunctions.clip(
                                    UiMisc.aspectRatio(SizeModifiers.fillMaxHeight(modifier), 0.6666667F),
                                    Shapes.rounded(12.0F));
                            int posterColorMarker = Colors.companionRef;
                            // The image is loaded asynchronously from imageUrl and scaled with
                            // crop.
                            RemoteImage.asyncImage(imageUrl, null,
                                    Decorations.border(posterModifier, 1.0F, Colors.withAlpha(UiMisc.white(), 0.2F),
                                            Shapes.rounded(12.0F)),
                                    ScaleModes.crop, 0.0F, null, composer, 1572912, 4024);
                            composer.endGroup();
                        } else {
                            composer.startGroup(-1269310064);
                            composer.endGroup();
                        }
                        // Closes the info row. The Info group closes on the next line.
                        composer.endNode();
                        composer.endGroup();
                        break;
                    }
                case 349600891:
                    {
                        // Bucket for "VideoCodec". The equals check sends any other string with
                        // the same hash to an empty group.
                        if (!value.equals("VideoCodec")) {
                            composer.startGroup(1245514932);
                            composer.endGroup();
                            break;
                        }
                        composer.startGroup(1240928482);
                        PlaybackViewModel viewModel = this.playbackViewModel;
                        StreamStats streamStats = viewModel.streamStats;
                        ObservableMap audioTracks = viewModel.audioTracks;
                        // All stream strings are derived fresh on each pass and are not cached in
                        // remembered slots.
                        long bitrate = streamStats.bitrate();
                        String containerText = "N/A";
                        // Bitrate is divided by 1E06 and formatted with two decimals; for example
                        // 8,500,000 becomes "8.50 Mbps". Zero or a negative value gives "N/A".
                        // String.format uses the default locale, so the decimal separator follows
                        // that locale.
                        String bitrateText = bitrate > 0L
                                ? String.format("%.2f Mbps",
                                Arrays.copyOf(new Object[]{Float.valueOf(viewModel.streamStats.bitrate() / 1E06F)}, 1))
                                : "N/A";
                        // Frame rate with two decimals; for example 23.976 gives "23.98 FPS". Zero
                        // or a negative value gives "N/A".
                        String frameRateText = viewModel.frameRate() > 0.0F
                                ? String.format("%.2f FPS", Arrays.copyOf(new Object[]{Float.valueOf(viewModel.frameRate())}, 1))
                                : "N/A";
                        String videoCodec = viewModel.videoCodec();
                        Locale locale = Locale.ROOT;
                        // Locale.ROOT keeps upper-casing independent of the device locale. An
                        // empty codec is shown as "N/A".
                        String videoCodecText = videoCodec.toUpperCase(locale);
                        if (videoCodecText.length() == 0) {
                            videoCodecText = "N/A";
                        }
                        String audioCodec = ((String) viewModel.audioCodec.getValue()).toUpperCase(locale);
                        // The replacement runs after upper-casing, so "eac3" first becomes "EAC3"
                        // and then "DD+". This text is shown only when the audio track map is
                        // empty.
                        String audioCodecText = StringOps.replace(audioCodec, "EAC3", "DD+");
                        if (audioCodecText.length() == 0) {
                            audioCodecText = "N/A";
                        }
                        // The container is upper-cased, and containerText keeps its "N/A" default
                        // when the result is empty.
                        String container = ((String) viewModel.container.getValue()).toUpperCase(locale);
                        if (container.length() != 0) {
                            containerText = container;
                        }
                        // The stream column fills the area, is wrapped by focusable, and scrolls
                        // with its own remembered scroll state, separate from the info tab's.
                        UiModifier streamModifier = Scrolling.verticalScroll(
                                UiMisc.focusable(SizeModifiers.fillMaxSize(modifier), false, null, 3),
                                Scrolling.rememberScroll(composer));
                        ColumnPolicy streamPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
                        int streamKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues streamLocals = composer.currentLocals();
                        UiModifier streamMaterialized = UiSupport.materialize(composer, streamModifier);
                        NodeConstructor streamFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(streamFactory);
                        } else {
                            composer.useNode();
                        }
                        Integer streamHash = NodeUpdates.updateColumn(composer, streamPolicy, composer, streamLocals, streamKey);
                        NodeUpdater.set(composer, NodeSetters.setKeyHash(), streamHash);
                        NodeUpdater.apply(composer, NodeSetters.applyReset());
                        NodeUpdater.set(composer, NodeSetters.setModifier(), streamMaterialized);
                        TextStyling headerStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).titleMedium;
                        FontWeightValue headerNormalWeight = FontWeightValue.normal;
                        FontWeightValue headerWeight = UiSupport.semiBoldWeight();
                        // The header "Datenstrom Details" uses the accent color, semi-bold weight
                        // and titleMedium, with 12 units of padding.
                        TextKit.text("Datenstrom Details", ModifierUtils.paddingEdges(modifier, 0.0F, 0.0F, 0.0F, 12.0F, 7),
                                accent, 0L, headerWeight, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 1572918,
                                0, 131000);
                        UiModifier firstRowModifier = SizeModifiers.fillMaxWidth(modifier);
                        HorizontalArrangement spaceBetween = LayoutSupport.rowSpaceBetween;
                        // Two rows use space-between. Each holds two info rows weighted 1.0, so
                        // each pair splits the width equally.
                        RowPolicy firstRowPolicy = RowPolicies.rowPolicy(spaceBetween, top, composer, 0);
                        int firstRowKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues firstRowLocals = composer.currentLocals();
                        UiModifier firstRowMaterialized = UiSupport.materialize(composer, firstRowModifier);
                        NodeConstructor firstRowFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(firstRowFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateRow(composer, firstRowPolicy, composer, firstRowLocals, firstRowKey),
                                composer, composer, firstRowMaterialized);
                        DetailsComponents.infoRow("Video Codec", videoCodecText, RowWeight.weight(modifier, 1.0F), accent,
                                composer, 6);
                        DetailsComponents.infoRow("Bitrate (Gesamt)", bitrateText, RowWeight.weight(modifier, 1.0F), accent,
                                composer, 6);
                        composer.endNode();
                        // 16-unit gaps separate the first row, the second row and the audio
                        // column.
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        UiModifier secondRowModifier = SizeModifiers.fillMaxWidth(modifier);
                        RowPolicy secondRowPolicy = RowPolicies.rowPolicy(spaceBetween, top, composer, 0);
                        int secondRowKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues secondRowLocals = composer.currentLocals();
                        UiModifier secondRowMaterialized = UiSupport.materialize(composer, secondRowModifier);
                        NodeConstructor secondRowFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(secondRowFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateRow(composer, secondRowPolicy, composer, secondRowLocals, secondRowKey),
                                composer, composer, secondRowMaterialized);
                        DetailsComponents.infoRow("Framerate", frameRateText, RowWeight.weight(modifier, 1.0F), accent,
                                composer, 6);
                        DetailsComponents.infoRow("Container", containerText, RowWeight.weight(modifier, 1.0F), accent,
                                composer, 6);
                        composer.endNode();
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        UiModifier audioModifier = SizeModifiers.fillMaxWidth(modifier);
                        ColumnPolicy audioPolicy = ColumnPolicies.columnPolicy(arrangementTop, start, composer, 0);
                        int audioKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues audioLocals = composer.currentLocals();
                        UiModifier audioMaterialized = UiSupport.materialize(composer, audioModifier);
                        NodeConstructor audioFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(audioFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateColumn(composer, audioPolicy, composer, audioLocals, audioKey), composer,
                                composer, audioMaterialized);
                        int audioColorMarker = Colors.companionRef;
                        TextKit.text("Verf\u00fcgbare Tonspuren", null, Colors.withAlpha(UiMisc.white(), 0.4F), 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null,
                                ((TypeScale) composer.consume(TypeScaleLocal.current())).labelLarge(), composer, 390, 0,
                                131066);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                        // When the view model lists audio tracks, each map value is shown on its
                        // own line with a bullet. Otherwise the single audio codec string is shown
                        // instead. The map is read twice: once for isEmpty and once for its
                        // values.
                        if (!((Map) audioTracks.getValue()).isEmpty()) {
                            composer.startGroup(-888148777);
                            for (String track : (Collection<String>) ((Map) audioTracks.getValue()).values()) {
                                // Prefixes the track with "• "; for example a track "AC3 5.1" is
                                // shown as "• AC3 5.1".
                                String trackText = Concat.join("\u2022 ", track);
                                int trackColorMarker = Colors.companionRef;
                                long trackColor = UiMisc.white();
                                TextStyling trackStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).bodyMedium;
                                FontWeightValue trackNormalWeight = FontWeightValue.normal;
                                FontWeightValue trackWeight = UiSupport.semiBoldWeight();
                                TextKit.text(trackText, ModifierUtils.paddingEdges(modifier, 0.0F, 0.0F, 0.0F, 6.0F, 7),
                                        trackColor, 0L, trackWeight, 0L, null, 0L, 0, false, 0, 0, null, trackStyle, composer,
                                        1573296, 0, 131000);
                            }
                            composer.endGroup();
                        } else {
                            composer.startGroup(-887270330);
                            long codecColor = UiMisc.white();
                            TextStyling codecStyle = ((TypeScale) composer.consume(TypeScaleLocal.current())).bodyMedium;
                            TextKit.text(audioCodecText, null, codecColor, 0L, UiSupport.semiBoldWeight(), 0L, null, 0L, 0,
                                    false, 0, 0, null, codecStyle, composer, 1573248, 0, 131002);
                            composer.endGroup();
                        }
                        // Closes the audio column, then the stream column, then the VideoCodec
                        // group.
                        composer.endNode();
                        composer.endNode();
                        composer.endGroup();
                        break;
                    }
                case 1103884397:
                    {
                        // Bucket for "Beschreibung". The equals check sends any other string with
                        // the same hash to an empty group.
                        if (!value.equals("Beschreibung")) {
                            composer.startGroup(1245514932);
                            composer.endGroup();
                            break;
                        }
                        composer.startGroup(1234010367);
                        // The lazy list state drives both the description list and the scroll
                        // indicator below it.
                        ListScrollState listState = ListStates.remember(composer);
                        Object rememberedFocus = composer.rememberedValue();
                        // The focus flag is created once with no key, starts as false, and is then
                        // kept in this slot.
                        if (rememberedFocus == empty) {
                            rememberedFocus = States.mutableOf(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedFocus);
                        }
                        MutableValue descriptionFocused = (MutableValue) rememberedFocus;
                        UiModifier descriptionBoxModifier = SizeModifiers.fillMaxSize(modifier);
                        BoxPolicy descriptionBoxPolicy = Boxes.boxPolicy(topStart, false);
                        int descriptionBoxKey = Long.hashCode(CompositionKeys.currentHash(composer));
                        LocalValues descriptionBoxLocals = composer.currentLocals();
                        UiModifier descriptionBoxMaterialized = UiSupport.materialize(composer, descriptionBoxModifier);
                        NodeConstructor descriptionBoxFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode(descriptionBoxFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.applyModifier(composer,
                                NodeUpdates.updateBox(composer, descriptionBoxPolicy, composer, descriptionBoxLocals,
                                        descriptionBoxKey),
                                composer, composer, descriptionBoxMaterialized);
                        UiModifier listPadding = ModifierUtils.paddingEdges(SizeModifiers.fillMaxSize(modifier), 0.0F, 0.0F,
                                16.0F, 0.0F, 11);
                        // The Toggle handler is also created once. It is bound to
                        // descriptionFocused and attached to the list's focus events.
                        Object rememberedToggle = composer.rememberedValue();
                        if (rememberedToggle == empty) {
                            rememberedToggle = new Toggle(descriptionFocused, 4);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        UiModifier listModifier = UiFunctions.onFocusEvent(listPadding, (EventHandler) rememberedToggle);
                        SpacedArrangement listArrangement = new SpacedArrangement(12.0F, true, new AlignLambda(18));
                        PaddingSpec listContentPadding = ModifierUtils.paddingValues(0.0F, 0.0F, 0.0F, 24.0F, 7);
                        boolean accentChanged = composer.changedLong(accent);
                        String description = this.description;
                        // The content is rebuilt when the accent, the description or the list
                        // state changed, and | keeps all three checks running. focusHandle and
                        // descriptionFocused are passed in but are not keys.
                        boolean contentChanged = accentChanged | composer.changed(description) | composer.changed(listState);
                        Object listContent = composer.rememberedValue();
                        if (contentChanged || listContent == empty) {
                            listContent = new DescriptionAction(accent, description, listState, descriptionFocused,
                                    focusHandle);
                            composer.updateRememberedValue(listContent);
                        }
                        // Vertical lazy list with 12-unit item spacing, driven by listState and
                        // the remembered content.
                        LazyLists.lazyColumn(listModifier, listState, listContentPadding, listArrangement, null, null, false,
                                null, (EventHandler) listContent, composer, 24960, 488);
                        // The indicator appears only when the list can scroll in at least one
                        // direction. A description that fits shows just an empty group.
                        if (!listState.canScrollForward() && !listState.canScrollBackward()) {
                            composer.startGroup(-233937157);
                            composer.endGroup();
                        } else {
                            composer.startGroup(-235508392);
                            BoxAlign topEnd = Alignments.topEnd;
                            // The track is aligned to the box's top end, 220 units high and 4
                            // wide, with a rounded background in white at 5% alpha.
                            UiModifier trackModifier = SizeModifiers.width(
                                    SizeModifiers.height(BoxScopeImpl.INSTANCE.align(modifier, topEnd), 220.0F), 4.0F);
                            int trackColorMarker = Colors.companionRef;
                            UiModifier trackBackground = Decorations.background(trackModifier,
                                    Colors.withAlpha(UiMisc.white(), 0.05F), Shapes.rounded(2.0F));
                            BoxPolicy trackPolicy = Boxes.boxPolicy(topStart, false);
                            int trackKey = Long.hashCode(CompositionKeys.currentHash(composer));
                            LocalValues trackLocals = composer.currentLocals();
                            UiModifier trackMaterialized = UiSupport.materialize(composer, trackBackground);
                            NodeConstructor trackFactory = NodeSetters.factory();
                            composer.startReusableNode();
                            if (composer.isInserting()) {
                                composer.createNode(trackFactory);
                            } else {
                                composer.useNode();
                            }
                            // After the track node is set up, its only child is the 40-unit thumb,
                            // which spans the track width and is shifted by the fraction
                            // DetailsComponents.scrollFraction computes from listState.
                            NodeUpdates.applyModifier(composer,
                                    NodeUpdates.updateBox(composer, trackPolicy, composer, trackLocals, trackKey), composer,
                                    composer, trackMaterialized);
                            // Scroll-Indikator: Akzentfarbe, solange die Beschreibung fokussiert ist
                            Boxes.box(Decorations.background(
                                    UiFunctions.offsetFraction(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 40.0F),
                                            DetailsComponents.scrollFraction(listState, composer), 1),
                                    ((Boolean) descriptionFocused.getValue()).booleanValue() ? accent
                                            : Colors.withAlpha(UiMisc.white(), 0.3F),
                                    Shapes.rounded(2.0F)), composer, 0);
                            // Closes the track box, then the indicator group.
                            composer.endNode();
                            composer.endGroup();
                        }
                        // Closes the description box, then the Beschreibung group.
                        composer.endNode();
                        composer.endGroup();
                        break;
                    }
                // Any other tab value leaves the content box with a single empty group.
                default:
                    composer.startGroup(1245514932);
                    composer.endGroup();
                    break;
            }
            // Closes the content box, then the root column.
            composer.endNode();
            composer.endNode();
        } else {
            // The composer jumps to the end of this group without emitting any nodes here.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
