/*
 * Builds the diagnostics dialog as a function object whose invoke is called with a composer and
 * change flags. Variant 0 emits a root column with a title, a description and then one of two
 * bodies. While expertToggle holds true, the body is a centred spinner with a status text.
 * Otherwise it is a scrollable area with three rows of two cards, one card per group state, plus a
 * scrollbar while the content can scroll. A bottom row with the close button bound to onDismiss
 * follows either body, and any other variant wraps a new variant-0 instance in a sized, rounded,
 * bordered surface. Every node opened with startNode is closed by one endGroup(true), and each
 * conditional region sits in its own replaceable group, so edits must keep that nesting balanced.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Variant 0 renders the diagnostics dialog content; any other variant wraps it in the dialog surface.
public final class DiagnoseContent implements Function2 {
    /**
     * Fixed at construction; the surface branch builds its inner instance with 0, so nesting never
     * goes deeper than one surface around one content instance.
     */
    public final int variant;
    /**
     * Read once per content pass; true replaces the result cards with the spinner and status text,
     * false shows the cards and scrollbar.
     */
    public final MutableState2 expertToggle;
    /**
     * Copied into currentAccent and handed to section headers, item rows, the spinner, the
     * scrollbar thumb and the close button.
     */
    public final long accentColor;
    /**
     * Holds the ButtonState for the first card; a null value leaves that card's column node in
     * place but empty. The other five group fields feed cards two to six the same way.
     */
    public final MutableState2 groupOne;
    /**
     * Used only for the first item row of group one, via ComposeUtils.align on the modifier
     * companion; every other item row gets the bare companion or null.
     */
    public final ActionCallback2 firstModifier;
    public final MutableState2 groupTwo;
    public final MutableState2 groupThree;
    public final MutableState2 groupFour;
    public final MutableState2 groupFive;
    public final MutableState2 groupSix;
    /**
     * Click action of the close button in the bottom row; the surface branch passes it unchanged
     * to its inner content instance.
     */
    public final ActionCallback onDismiss;

    /**
     * Parameter order differs from field order, with variant last; the surface branch calls this
     * constructor positionally, so any reordering must be mirrored there.
     */
    public DiagnoseContent(MutableState2 expertToggle, long accentColor, MutableState2 groupOne, ActionCallback2 firstModifier,
                           MutableState2 groupTwo, MutableState2 groupThree, MutableState2 groupFour,
                           MutableState2 groupFive, MutableState2 groupSix, ActionCallback onDismiss, int variant) {
        this.variant = variant;
        this.expertToggle = expertToggle;
        this.accentColor = accentColor;
        this.groupOne = groupOne;
        this.firstModifier = firstModifier;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.groupFive = groupFive;
        this.groupSix = groupSix;
        this.onDismiss = onDismiss;
    }

    /**
     * Always returns Unit after emitting nodes; p1 must be the composer and p2 an Integer of
     * flags, or the casts throw ClassCastException, and a null p2 throws NullPointerException on
     * unboxing.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        jc0 composer = (jc0) p1;
        int flags = (Integer) p2;

        // Two separate paths, the content tree here and the surface wrapper in the else branch,
        // each returning Unit on its own.
        if (variant == 0) {
            // Shared alignments and arrangement reused by every column and row built below.
            VerticalAlignment rowAlignment = Alignment.top;
            HorizontalAlignment columnAlignment = Alignment.start;
            ShapeA columnArrangement = AlignmentCompanion.shape;

            // When shouldExecute returns false the whole body is skipped. Its first argument is
            // bit 0 of flags; the second is false only when the low two bits equal 2, for example
            // flags 6 gives 6 & 3 = 2 and so false, while flags 3 gives true.
            if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }

            // fillWidth is also the base of the scroll column's padding further down.
            FillModifier fillWidth = SizeModifiers.fillWidth;
            Modifier rootModifier = ComposeUtils.size(fillWidth, 32F);
            // Layout policy for the root column, captured before startNode because the updaters
            // below apply it to the new or reused node.
            ColumnLayout rootLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);
            // Key hash, composition locals and resolved modifier are read before startNode, the
            // same order used for every node in this method.
            int rootHash = Long.hashCode(composer.compositeKeyHash);
            Alignment2 rootLocals = composer.currentCompositionLocalMap();
            Modifier rootFinalModifier = ContentColors.resolve(composer, rootModifier);
            // This one constructor serves the nodes up to card one; later blocks re-read
            // ComposeUiNode.constructor into their own locals.
            Function0 factory = ComposeUiNode.constructor;

            // Emission pattern repeated for every layout below: create a node only while
            // inserting, otherwise reuse the existing one, then push measure policy, locals, hash,
            // init and modifier.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // Updater references are kept in locals so the loading branch nodes and the first row
            // and card nodes can reuse them.
            DefaultContent measurePolicyUpdater = ComposeUiNode.setMeasurePolicy;
            Updater.set(composer, measurePolicyUpdater, rootLayout);
            DefaultContent localsUpdater = ComposeUiNode.setLocals;
            Updater.set(composer, localsUpdater, rootLocals);
            DefaultContent hashUpdater = ComposeUiNode.setHash;
            Updater.set(composer, hashUpdater, rootHash);
            InitBlock initUpdater = ComposeUiNode.init;
            Updater.init(composer, initUpdater);
            DefaultContent modifierUpdater = ComposeUiNode.setModifier;
            Updater.set(composer, modifierUpdater, rootFinalModifier);

            long primaryColor = Colors.primary;
            // Title in the primary colour at 24 sp, bold.
            Text.text("Hardware & System Diagnose", null, primaryColor, DelayGate.sp(24), FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597830, 0, 262058);

            long secondaryColor = Colors.secondary;
            long fontSize = DelayGate.sp(13);
            ModifierCompanion companion = ModifierCompanion.companion;
            Modifier padding24 = ComposeUtils.padding(companion, 0F, 4F, 0F, 24F, 5);
            Text.text("Überprüfe Netzwerkeinstellungen, Auflösungen und die nativen Fähigkeiten der Medienwiedergabe.", padding24, secondaryColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 25014, 0, 262120);

            // A null toggle value would fail with NullPointerException on the Boolean unboxing
            // below.
            Object expertToggleState = expertToggle.getValue();
            // Snapshot taken once, so every child in both branches uses the same accent within
            // this pass.
            long currentAccent = this.accentColor;
            if (((Boolean) expertToggleState).booleanValue()) {
                // Loading branch: a weighted box with centred alignment holding a column of
                // spinner, spacer and status text.
                composer.startReplaceableGroup(-287649221);

                // Same weighted full-width modifier as the result branch's box, so the header
                // texts and the bottom row keep their places when the toggle flips.
                Modifier paddedWeightCol = SizeModifiers.fillMaxWidth(new WeightModifier(1F, true), 1F);
                TextLayout centerBoxLayout = BoxHelper.rememberBoxLayout(Alignment.center, false);

                int hash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 localMap = composer.currentCompositionLocalMap();
                Modifier finalColModifier = ContentColors.resolve(composer, paddedWeightCol);

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, measurePolicyUpdater, centerBoxLayout);
                Updater.set(composer, localsUpdater, localMap);
                NodeUpdates.setCompositeHash(hash, composer, hashUpdater, composer, initUpdater);
                Updater.set(composer, modifierUpdater, finalColModifier);

                // Inner column centres its children horizontally.
                ColumnLayout loadingLayout = Painters.rememberLayout(columnArrangement, Alignment.centerHorizontally, composer, 48);

                int rowHash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 rowLocals = composer.currentCompositionLocalMap();
                Modifier rowFinalModifier = ContentColors.resolve(composer, companion);

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, measurePolicyUpdater, loadingLayout);
                Updater.set(composer, localsUpdater, rowLocals);
                NodeUpdates.setCompositeHash(rowHash, composer, hashUpdater, composer, initUpdater);
                Updater.set(composer, modifierUpdater, rowFinalModifier);

                // Spinner sized 50 in both directions, drawn in the accent colour.
                ProgressIndicators.circular(SizeModifiers.size(companion, 50F), currentAccent, 3F, 0L, 0, 0F, composer, 390, 56);

                // Fixed spacer of height 16 between spinner and status text.
                PosterCardHelper.emitEmptyNode(composer, SizeModifiers.height(companion, 16F));

                long textSecondaryColor = Colors.tertiary;
                Text.text("Analysiere System-Architektur...", null, textSecondaryColor, DelayGate.sp(16), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);

                // Closes, in order, the inner column node, the centred box node and the
                // replaceable group opened for this branch.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);

            } else {
                // Result branch: a weighted box containing the scroll column and, when needed, the
                // scrollbar overlay.
                composer.startReplaceableGroup(-286937337);

                // Read in two places: by the verticalScroll modifier and by the scrollbar
                // fraction.
                ScrollState scrollState = ScrollModifiers.rememberScrollState(composer);
                Modifier weightedBoxModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1F, true), 1F);
                // Box children start top-start; the scrollbar later aligns itself centerEnd inside
                // the same box.
                TextLayout contentBoxLayout = BoxHelper.rememberBoxLayout(Alignment.topStart, false);

                int hash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 localMap = composer.currentCompositionLocalMap();
                Modifier finalBoxModifier = ContentColors.resolve(composer, weightedBoxModifier);

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, measurePolicyUpdater, contentBoxLayout);
                Updater.set(composer, localsUpdater, localMap);
                NodeUpdates.setCompositeHash(hash, composer, hashUpdater, composer, initUpdater);
                Updater.set(composer, modifierUpdater, finalBoxModifier);

                // Scrollable column holding the result cards
                Modifier scrollColumnModifier = ScrollModifiers.verticalScroll(ComposeUtils.padding(fillWidth, 0F, 0F, 24F, 0F, 11), scrollState, true);
                // Kept to decide, after the column has been emitted, whether a scrollbar is drawn
                // and how its position is scaled.
                IntState maxValueState = scrollState.maxValueState;
                ColumnLayout scrollColumnLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);

                int scrollHash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 scrollLocals = composer.currentCompositionLocalMap();
                Modifier scrollFinalModifier = ContentColors.resolve(composer, scrollColumnModifier);

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, measurePolicyUpdater, scrollColumnLayout);
                Updater.set(composer, localsUpdater, scrollLocals);
                NodeUpdates.setCompositeHash(scrollHash, composer, hashUpdater, composer, initUpdater);
                Updater.set(composer, modifierUpdater, scrollFinalModifier);

                // Row 1 (groups one and two)
                BoxLayoutResult firstRowLayout = RowLayouts.rememberRowLayout(new CardShape(40F, true, new ErrorReporter(18)), rowAlignment, composer, 6);

                // Row node for groups one and two, using the row layout remembered just above.
                int firstRowHash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 firstRowLocals = composer.currentCompositionLocalMap();
                Modifier firstRowModifier = ContentColors.resolve(composer, companion);

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, measurePolicyUpdater, firstRowLayout);
                Updater.set(composer, localsUpdater, firstRowLocals);
                NodeUpdates.setCompositeHash(firstRowHash, composer, hashUpdater, composer, initUpdater);
                Updater.set(composer, modifierUpdater, firstRowModifier);

                // Both cards of a row get the same weight of 1, and an empty card still keeps its
                // node, so a null group does not change the row's structure.
                Modifier cardColor1 = InfoColor.weight(companion, 1F);
                ColumnLayout firstCardLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);

                int cardHash1 = Long.hashCode(composer.compositeKeyHash);
                Alignment2 cardLocals1 = composer.currentCompositionLocalMap();
                Modifier finalCard1Modifier = ContentColors.resolve(composer, cardColor1);

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }

                Updater.set(composer, measurePolicyUpdater, firstCardLayout);
                Updater.set(composer, localsUpdater, cardLocals1);
                NodeUpdates.setCompositeHash(cardHash1, composer, hashUpdater, composer, initUpdater);
                Updater.set(composer, modifierUpdater, finalCard1Modifier);

                // A null state still leaves card one's column node emitted, just with no header
                // and no rows.
                ButtonState payloadState = (ButtonState) groupOne.getValue();
                if (payloadState == null) {
                    // Both branches open and close a replaceable group, with keys one apart, so
                    // the group structure at this slot stays balanced whichever branch runs.
                    composer.startReplaceableGroup(-1202162471);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1202162470);
                    Button.sectionHeader(payloadState.title, currentAccent, composer, 0);

                    composer.startReplaceableGroup(-1562795290);
                    // Walks group one's items with a running index; only index 0 receives the
                    // firstModifier alignment.
                    Iterator iterator = payloadState.items.iterator();
                    int iterIdx = 0;
                    while (iterator.hasNext()) {
                        Object rawItem = iterator.next();
                        int idxIncrement = iterIdx + 1;
                        // Guards against the counter having wrapped past Integer.MAX_VALUE,
                        // checked before the index is used.
                        if (iterIdx < 0) AlignmentCompanion.throwIndexOverflow();
                        ButtonItem buttonItem = (ButtonItem) rawItem;

                        // Example: items [a, b, c] give a the aligned companion and b and c the
                        // bare companion.
                        is2 dynamicItemModifier = iterIdx == 0 ? ComposeUtils.align(companion, firstModifier) : companion;
                        Button.itemRow(buttonItem, currentAccent, dynamicItemModifier, composer, 0, 0);
                        iterIdx = idxIncrement;
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }

                // Ends card one's column node; group one's replaceable groups were already closed
                // inside the branch.
                composer.endGroup(true);

                Modifier cardColor2 = InfoColor.weight(companion, 1F);
                ColumnLayout secondCardLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);

                int cardHash2 = Long.hashCode(composer.compositeKeyHash);
                Alignment2 cardLocals2 = composer.currentCompositionLocalMap();
                Modifier finalCard2Modifier = ContentColors.resolve(composer, cardColor2);
                // From card two on, the constructor and updaters are re-read from ComposeUiNode
                // instead of reusing the earlier locals.
                Function0 secondCardFactory = ComposeUiNode.constructor;

                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(secondCardFactory);
                } else {
                    composer.useNode();
                }

                // Here the hash and init updaters are applied by separate calls rather than
                // through NodeUpdates.setCompositeHash.
                Updater.set(composer, ComposeUiNode.setMeasurePolicy, secondCardLayout);
                Updater.set(composer, ComposeUiNode.setLocals, cardLocals2);
                Updater.set(composer, ComposeUiNode.setHash, cardHash2);
                Updater.init(composer, ComposeUiNode.init);
                Updater.set(composer, ComposeUiNode.setModifier, finalCard2Modifier);

                ButtonState payloadState2 = (ButtonState) groupTwo.getValue();
                if (payloadState2 == null) {
                    composer.startReplaceableGroup(-1292959601);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1292959600);
                    Button.sectionHeader(payloadState2.title, currentAccent, composer, 0);
                    composer.startReplaceableGroup(235391088);

                    Iterator itemsIter = payloadState2.items.iterator();
                    while (itemsIter.hasNext()) {
                        // Items of groups two to six are rendered without index tracking and with
                        // a null modifier argument.
                        Button.itemRow((ButtonItem) itemsIter.next(), currentAccent, null, composer, 0, 4);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }

                // First endGroup closes card two, the second closes the row node for groups one
                // and two.
                composer.endGroup(true);
                composer.endGroup(true);

                // Spacer of height 24 between rows; a matching one separates rows two and three,
                // and one of height 40 ends the column.
                PosterCardHelper.emitEmptyNode(composer, SizeModifiers.height(companion, 24F));

                // Row 2 (groups three and four)
                BoxLayoutResult secondRowLayout = RowLayouts.rememberRowLayout(new CardShape(40F, true, new ErrorReporter(18)), rowAlignment, composer, 6);

                int secondRowHash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 secondRowLocals = composer.currentCompositionLocalMap();
                Modifier secondRowModifier = ContentColors.resolve(composer, companion);
                Function0 secondRowFactory = ComposeUiNode.constructor;

                composer.startNode();
                // Same node pattern on one line; row two's factory and updater locals are reused
                // by card three.
                if (composer.inserting) composer.createNode(secondRowFactory); else composer.useNode();

                DefaultContent secondRowMeasurePolicy = ComposeUiNode.setMeasurePolicy;
                Updater.set(composer, secondRowMeasurePolicy, secondRowLayout);
                DefaultContent secondRowLocalsUpdater = ComposeUiNode.setLocals;
                Updater.set(composer, secondRowLocalsUpdater, secondRowLocals);
                DefaultContent secondRowHashUpdater = ComposeUiNode.setHash;
                Updater.set(composer, secondRowHashUpdater, secondRowHash);
                InitBlock secondRowInit = ComposeUiNode.init;
                Updater.init(composer, secondRowInit);
                DefaultContent secondRowModifierUpdater = ComposeUiNode.setModifier;
                Updater.set(composer, secondRowModifierUpdater, secondRowModifier);

                Modifier cardColor3 = InfoColor.weight(companion, 1F);
                ColumnLayout thirdCardLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);

                int cardHash3 = Long.hashCode(composer.compositeKeyHash);
                Alignment2 cardLocals3 = composer.currentCompositionLocalMap();
                Modifier finalCard3Modifier = ContentColors.resolve(composer, cardColor3);

                composer.startNode();
                if (composer.inserting) composer.createNode(secondRowFactory); else composer.useNode();

                Updater.set(composer, secondRowMeasurePolicy, thirdCardLayout);
                Updater.set(composer, secondRowLocalsUpdater, cardLocals3);
                NodeUpdates.setCompositeHash(cardHash3, composer, secondRowHashUpdater, composer, secondRowInit);
                Updater.set(composer, secondRowModifierUpdater, finalCard3Modifier);

                // Card three follows group one's null handling but without the first-item
                // alignment; cards four to six repeat it.
                ButtonState payloadState3 = (ButtonState) groupThree.getValue();
                if (payloadState3 == null) {
                    composer.startReplaceableGroup(178420047);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(178420048);
                    Button.sectionHeader(payloadState3.title, currentAccent, composer, 0);
                    composer.startReplaceableGroup(698496944);
                    Iterator thirdItems = payloadState3.items.iterator();
                    while (thirdItems.hasNext()) {
                        Button.itemRow((ButtonItem) thirdItems.next(), currentAccent, null, composer, 0, 4);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                composer.endGroup(true);

                Modifier cardColor4 = InfoColor.weight(companion, 1F);
                ColumnLayout fourthCardLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);

                int cardHash4 = Long.hashCode(composer.compositeKeyHash);
                Alignment2 cardLocals4 = composer.currentCompositionLocalMap();
                Modifier finalCard4Modifier = ContentColors.resolve(composer, cardColor4);
                Function0 fourthCardFactory = ComposeUiNode.constructor;

                composer.startNode();
                if (composer.inserting) composer.createNode(fourthCardFactory); else composer.useNode();

                Updater.set(composer, ComposeUiNode.setMeasurePolicy, fourthCardLayout);
                Updater.set(composer, ComposeUiNode.setLocals, cardLocals4);
                Updater.set(composer, ComposeUiNode.setHash, cardHash4);
                Updater.init(composer, ComposeUiNode.init);
                Updater.set(composer, ComposeUiNode.setModifier, finalCard4Modifier);

                ButtonState payloadState4 = (ButtonState) groupFour.getValue();
                if (payloadState4 == null) {
                    composer.startReplaceableGroup(-1169307880);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1169307879);
                    Button.sectionHeader(payloadState4.title, currentAccent, composer, 0);
                    composer.startReplaceableGroup(-2115924793);
                    Iterator fourthItems = payloadState4.items.iterator();
                    while (fourthItems.hasNext()) {
                        Button.itemRow((ButtonItem) fourthItems.next(), currentAccent, null, composer, 0, 4);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(true);

                PosterCardHelper.emitEmptyNode(composer, SizeModifiers.height(companion, 24F));

                // Row 3 (groups five and six)
                BoxLayoutResult thirdRowLayout = RowLayouts.rememberRowLayout(new CardShape(40F, true, new ErrorReporter(18)), rowAlignment, composer, 6);

                int thirdRowHash = Long.hashCode(composer.compositeKeyHash);
                Alignment2 thirdRowLocals = composer.currentCompositionLocalMap();
                Modifier thirdRowModifier = ContentColors.resolve(composer, companion);
                Function0 thirdRowFactory = ComposeUiNode.constructor;

                composer.startNode();
                if (composer.inserting) composer.createNode(thirdRowFactory); else composer.useNode();

                DefaultContent updaterSetMeasure = ComposeUiNode.setMeasurePolicy;
                Updater.set(composer, updaterSetMeasure, thirdRowLayout);
                DefaultContent updaterLocals = ComposeUiNode.setLocals;
                Updater.set(composer, updaterLocals, thirdRowLocals);
                DefaultContent updaterSetHash = ComposeUiNode.setHash;
                Updater.set(composer, updaterSetHash, thirdRowHash);
                InitBlock updaterInit = ComposeUiNode.init;
                Updater.init(composer, updaterInit);
                DefaultContent updaterSetModifier = ComposeUiNode.setModifier;
                Updater.set(composer, updaterSetModifier, thirdRowModifier);

                Modifier cardGroup5 = InfoColor.weight(companion, 1F);
                ColumnLayout fifthCardLayout = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);

                int groupHashFive = Long.hashCode(composer.compositeKeyHash);
                Alignment2 groupLocalsFive = composer.currentCompositionLocalMap();
                Modifier nextGroup5Modifier = ContentColors.resolve(composer, cardGroup5);

                composer.startNode();
                if (composer.inserting) composer.createNode(thirdRowFactory); else composer.useNode();

                Updater.set(composer, updaterSetMeasure, fifthCardLayout);
                Updater.set(composer, updaterLocals, groupLocalsFive);
                NodeUpdates.setCompositeHash(groupHashFive, composer, updaterSetHash, composer, updaterInit);
                Updater.set(composer, updaterSetModifier, nextGroup5Modifier);

                ButtonState payloadGroup5 = (ButtonState) groupFive.getValue();
                if (payloadGroup5 == null) {
                    composer.startReplaceableGroup(229465646);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(229465647);
                    Button.sectionHeader(payloadGroup5.title, currentAccent, composer, 0);
                    composer.startReplaceableGroup(1531427569);
                    Iterator butExternalIterator = payloadGroup5.items.iterator();
                    while (butExternalIterator.hasNext()) {
                        Button.itemRow((ButtonItem) butExternalIterator.next(), currentAccent, null, composer, 0, 4);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                // Ends card five's column node; card six then completes the last row.
                composer.endGroup(true);

                Modifier cardGroup6 = InfoColor.weight(companion, 1F);
                ColumnLayout columnLayout6 = Painters.rememberLayout(columnArrangement, columnAlignment, composer, 0);
                int hashSixSnapshot = Long.hashCode(composer.compositeKeyHash);
                Alignment2 localsSix = composer.currentCompositionLocalMap();
                Modifier finalCol6Modifier = ContentColors.resolve(composer, cardGroup6);
                Function0 localFactory6 = ComposeUiNode.constructor;

                composer.startNode();
                if (composer.inserting) composer.createNode(localFactory6); else composer.useNode();

                Updater.set(composer, ComposeUiNode.setMeasurePolicy, columnLayout6);
                Updater.set(composer, ComposeUiNode.setLocals, localsSix);
                Updater.set(composer, ComposeUiNode.setHash, hashSixSnapshot);
                Updater.init(composer, ComposeUiNode.init);
                Updater.set(composer, ComposeUiNode.setModifier, finalCol6Modifier);

                ButtonState payloadGroup6 = (ButtonState) groupSix.getValue();
                if (payloadGroup6 == null) {
                    composer.startReplaceableGroup(-1118263273);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1118263272);
                    Button.sectionHeader(payloadGroup6.title, currentAccent, composer, 0);
                    composer.startReplaceableGroup(-1282994200);
                    Iterator sixthItems = payloadGroup6.items.iterator();
                    while (sixthItems.hasNext()) {
                        Button.itemRow((ButtonItem) sixthItems.next(), currentAccent, null, composer, 0, 4);
                    }
                    composer.endGroup(false);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(true);

                PosterCardHelper.emitEmptyNode(composer, SizeModifiers.height(companion, 40F));
                // Closes the scrollable column node while the box stays open, so the scrollbar
                // becomes the box's second child.
                composer.endGroup(true);

                // Scrollbar, only while the content can scroll
                if (maxValueState.getIntValue() > 0) {
                    // The scrollbar exists only while maxValue is above 0; the same check keeps
                    // the fraction below from dividing by zero.
                    composer.startReplaceableGroup(1286064072);

                    // Scroll fraction from 0 to 1: value 150 with maxValue 600 gives 0.25. The
                    // float cast avoids integer division, which would give 0 for any value below
                    // maxValue.
                    float calculatedScale = (float) scrollState.valueState.getIntValue() / maxValueState.getIntValue();
                    AlignmentV scrollbarAlignment = Alignment.centerEnd;

                    // Bar track aligned centerEnd in the box, 90 percent of its height and 6 wide,
                    // on a circle shape in the primary colour at 5 percent alpha.
                    Modifier innerRowStackModifier = SizeModifiers.fillMaxHeight(AlignmentHelper.INSTANCE.align(companion, scrollbarAlignment), 0.9F);
                    Modifier wrapperFrameModifier = SizeModifiers.width(innerRowStackModifier, 6F);
                    Modifier backgroundPainterModifier = Arrangements.background(wrapperFrameModifier, Colors.withAlpha(Colors.primary, 0.05F), Shapes.circle);

                    // The thumb is drawn by ScrollbarContent from the fraction, the scroll state
                    // and the accent colour, wrapped as a keyed composable lambda.
                    Boxes.box(backgroundPainterModifier, null, AsyncRunner.composableLambda(629284039,
                            new ScrollbarContent(calculatedScale, scrollState, currentAccent), composer), composer, 3072);

                    composer.endGroup(false);
                } else {
                    // Empty group for the no-scroll case, keeping the group structure matched with
                    // the other branch.
                    composer.startReplaceableGroup(1287113484);
                    composer.endGroup(false);
                }

                // Closes the weighted box node, then the result branch's replaceable group.
                composer.endGroup(true);
                composer.endGroup(false);
            }

            // Bottom action row
            Modifier paddedButtonWrapper = ComposeUtils.padding(SizeModifiers.fillMaxWidth(companion, 1F), 0F, 24F, 0F, 0F, 13);
            // The bottom row is emitted after either branch, so the close button shows during
            // loading as well.
            BoxLayoutResult buttonFinalLayout = RowLayouts.rememberRowLayout(AlignmentCompanion.start, rowAlignment, composer, 6);

            int bottomHash = Long.hashCode(composer.compositeKeyHash);
            Alignment2 bottomLocals = composer.currentCompositionLocalMap();
            Modifier finalBottomWrapperModifier = ContentColors.resolve(composer, paddedButtonWrapper);
            Function0 bottomLayoutFactory = ComposeUiNode.constructor;

            composer.startNode();
            if (composer.inserting) composer.createNode(bottomLayoutFactory); else composer.useNode();

            Updater.set(composer, ComposeUiNode.setMeasurePolicy, buttonFinalLayout);
            Updater.set(composer, ComposeUiNode.setLocals, bottomLocals);
            Updater.set(composer, ComposeUiNode.setHash, bottomHash);
            Updater.init(composer, ComposeUiNode.init);
            Updater.set(composer, ComposeUiNode.setModifier, finalBottomWrapperModifier);

            long buttonFontSize = DelayGate.sp(14);
            // Close button 45 high with a RowWidth of 200 and 14 sp text, calling onDismiss when
            // clicked.
            Button.statusRow("Diagnose schließen", true, currentAccent, null, 45F, new RowWidth(200F), buttonFontSize, onDismiss, composer, 1794102, 8);

            // Closes the bottom row node and then the root column opened at the start of the
            // content branch.
            composer.endGroup(true);
            composer.endGroup(true);
            return Unit.INSTANCE;

        } else {
            // Dialog surface wrapping the content variant
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                // One value of 0.9 feeds both fillMaxWidth and fillMaxHeight, so the surface takes
                // 90 percent of each.
                float maxSurfaceW = 0.9F;
                ModifierCompanion chainModifier = ModifierCompanion.companion;
                Modifier sizedDialogFrame = SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(chainModifier, maxSurfaceW), maxSurfaceW);

                // A fresh variant-0 instance sharing every state and callback, so both levels
                // observe the same group states.
                DiagnoseContent internalContentWorker = new DiagnoseContent(expertToggle, this.accentColor, groupOne, firstModifier, groupTwo, groupThree, groupFour, groupFive, groupSix, onDismiss, 0);
                // Rounded corners of 20, a fixed ARGB background and a border 1 wide in the
                // primary colour at 10 percent alpha.
                Surfaces.surface(sizedDialogFrame, Shapes.rounded(20F), ColorConversions.fromArgb(4279374354L), 0F,
                        ComposeUtils.border(Colors.withAlpha(Colors.primary, 0.1F), 1F),
                        AsyncRunner.composableLambda(-173909258, internalContentWorker, composer), composer, 14156166, 56);
            } else {
                // Same shouldExecute check as the content branch; when it fails nothing is emitted
                // here.
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
