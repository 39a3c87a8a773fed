/*
 * Compose content lambda whose variant field chooses one of three bodies. Variant 2, made by the
 * string constructor, forwards its stored arguments to PlayerScreen.content. Variant 1 draws a
 * rounded, bordered surface whose content is a new variant-0 lambda built from the same captured
 * objects. Variant 0 draws the speed-test dialog from shared state: the selected category, running
 * and finished flags, a restart counter and an observable result list. It shows a category row, a
 * start button or progress indicator, the result columns, a legend and the bottom buttons. The
 * generic Object fields are cast to different types in each variant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeedTestDialogLambda implements Function2 {
    /**
     * 0 or 1 is set by the second constructor and 2 by the first; invoke treats any value other
     * than 0 and 1 like 2.
     */
    public final int variant;
    /**
     * The seven Object slots hold callbacks and state holders for variants 0 and 1, and strings
     * plus a repository for variant 2, so each case casts them back to its own types.
     */
    public final Object receiver;
    /**
     * The same long is passed unchanged to every status row, the progress indicator, each result
     * column and PlayerScreen.content.
     */
    public final long startTime;
    public final Object title;
    public final Object subtitle;
    public final Object label;
    public final Object onClick;
    public final Object items;
    public final Object onDismiss;

    /**
     * Always builds the variant-2 form; the repository goes into the onDismiss slot.
     */
    public SpeedTestDialogLambda(NavigationHost navigationHost, String title, String subtitle, long startTime, String label, String onClick, String items, MovieRepository playerViewModel, int flags) {
        this.variant = 2;
        this.receiver = navigationHost;
        this.title = title;
        this.subtitle = subtitle;
        this.startTime = startTime;
        this.label = label;
        this.onClick = onClick;
        this.items = items;
        this.onDismiss = playerViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each case returns Unit after emitting its UI or skipping it.
        int variant = this.variant;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object onDismiss = this.onDismiss;
        Object items = this.items;
        Object onClick = this.onClick;
        Object label = this.label;
        Object subtitle = this.subtitle;
        Object title = this.title;
        Object receiver = this.receiver;
        switch (variant) {
            case 0:
                ActionCallback2 focusCallback = (ActionCallback2) receiver;
                State selectedCategory = (MutableState2) title;
                State running = (MutableState2) subtitle;
                State finished = (MutableState2) label;
                IntStateHolder restartCounter = (IntStateHolder) onClick;
                ObservableList results = (ObservableList) items;
                ActionCallback dismissAction = (ActionCallback) onDismiss;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                TextStyleA rowAlignment = Alignment.rowAlignment;
                // The low two bits of changed decide recomposition: with changed = 2, shouldRender
                // is false and forceFlag is 0, so the composer may skip to the group end; with 0,
                // 1 or 3 the body runs.
                boolean shouldRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                jc0 composerImpl = (jc0) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRender)) {
                    // The outer column fills the available space with 24 of padding on every side.
                    Modifier paddedModifier = ComposeUtils.padding(PaddingKt.fillSize, 24.0f);
                    ContentColor columnAlignment = Alignment.columnAlignment;
                    ColumnLayout columnLayout = Painters.columnPolicy(AlignmentCompanion.columnArrangement, columnAlignment, composerImpl, 48);
                    // Key hash, locals and materialized modifier are read before startNode, so
                    // they describe the position the node is about to take.
                    int keyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    Alignment2 localMap = composerImpl.currentLocals();
                    Modifier modifierResolve = ContentColors.materialize(composerImpl, paddedModifier);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    Function0 function0 = ComposeUiNode.nodeFactory;
                    composerImpl.startNode();
                    // While the composer is inserting, a fresh node comes from the factory;
                    // otherwise the existing node at this slot is reused, and the setters below
                    // update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function0);
                    } else {
                        composerImpl.useNode();
                    }
                    DefaultContent measurePolicySetter = ComposeUiNode.setMeasurePolicy;
                    // Measure policy, locals, key hash and modifier are written in this order for
                    // every node in this method; the helper HandleMap.updateKeyHash stands in for
                    // the set-then-apply pair.
                    Updater.set(composerImpl, measurePolicySetter, columnLayout);
                    DefaultContent localsSetter = ComposeUiNode.setLocals;
                    Updater.set(composerImpl, localsSetter, localMap);
                    DefaultContent keyHashSetter = ComposeUiNode.setCompositeHash;
                    Updater.set(composerImpl, keyHashSetter, Integer.valueOf(keyHash));
                    KeyHashApplier keyHashApplier = ComposeUiNode.applyKeyHash;
                    Updater.apply(composerImpl, keyHashApplier);
                    DefaultContent modifierSetter = ComposeUiNode.setModifier;
                    Updater.set(composerImpl, modifierSetter, modifierResolve);
                    long color = Colors.foreground;
                    TextLayoutResult.text("ACME Speedtest Diagnose", null, color, DelayGate.sp(22), FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
                    Modifier rowModifier = ComposeUtils.symmetricPadding(modifierCompanion, 0.0f, 16.0f, 1);
                    BoxLayoutResult categoryRowLayout = BoxKt.rowPolicy(new CardShape(10.0f, true, new ErrorReporter(18)), rowAlignment, composerImpl, 6);
                    int rowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    Alignment2 rowLocals = composerImpl.currentLocals();
                    Modifier rowResolved = ContentColors.materialize(composerImpl, rowModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function0);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, measurePolicySetter, categoryRowLayout);
                    Updater.set(composerImpl, localsSetter, rowLocals);
                    HandleMap.updateKeyHash(rowKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
                    Updater.set(composerImpl, modifierSetter, rowResolved);
                    // This group wraps the category loop and is closed by end(false) after it,
                    // before end(true) closes the row node.
                    composerImpl.startGroup(-562718335);
                    // Emits one status row per SpeedTestCategory entry in declaration order.
                    Iterator it = SpeedTestCategory.entries.iterator();
                    while (it.hasNext()) {
                        SpeedTestCategory category = (SpeedTestCategory) it.next();
                        String categoryLabel = category.label;
                        // A category is drawn as selected only when it is the current value of the
                        // selected-category state.
                        boolean selected = ((SpeedTestCategory) selectedCategory.getValue()) == category;
                        long fontSize = DelayGate.sp(11);
                        // Only the F1 entry gets the modifier that carries the focus callback; the
                        // others use the plain modifier companion.
                        is2 statusRow = category == SpeedTestCategory.F1 ? ComposeUtils.withHandler(modifierCompanion, focusCallback) : modifierCompanion;
                        RowWidth rowWidth = new RowWidth(130.0f);
                        // The select action is rebuilt when the category ordinal at this slot
                        // changed or nothing has been remembered yet; otherwise the remembered
                        // action is reused across recompositions.
                        boolean categoryChanged = composerImpl.changed(category.ordinal());
                        Object selectAction = composerImpl.rememberedValue();
                        if (categoryChanged || selectAction == ComposerCompanion.EMPTY) {
                            selectAction = new StateAction(category, running, selectedCategory, 8);
                            composerImpl.updateRememberedValue(selectAction);
                        }
                        // Category buttons are 32 high and 130 wide with 11 sp text.
                        Button.statusRow(categoryLabel, selected, this.startTime, statusRow, 32.0f, rowWidth, fontSize, (ActionCallback) selectAction, composerImpl, 1794048, 0);
                    }
                    composerImpl.end(false);
                    // Closes the row node started for the category buttons.
                    composerImpl.end(true);
                    // A fixed 50-high box keeps the start button and progress indicator in the
                    // same place.
                    Modifier buttonBoxModifier = PaddingKt.height(modifierCompanion, 50.0f);
                    TextLayout buttonBoxPolicy = BoxHelper.boxPolicy(Alignment.buttonBoxAlignment, false);
                    int buttonBoxKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    Alignment2 buttonBoxLocals = composerImpl.currentLocals();
                    Modifier buttonBoxResolved = ContentColors.materialize(composerImpl, buttonBoxModifier);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    Function0 function02 = ComposeUiNode.nodeFactory;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function02);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, measurePolicySetter, buttonBoxPolicy);
                    Updater.set(composerImpl, localsSetter, buttonBoxLocals);
                    Updater.set(composerImpl, keyHashSetter, Integer.valueOf(buttonBoxKeyHash));
                    Updater.apply(composerImpl, keyHashApplier);
                    Updater.set(composerImpl, modifierSetter, buttonBoxResolved);
                    // Three exclusive states: idle (neither running nor finished) shows the start
                    // button, running shows a progress indicator, and finished leaves this box
                    // empty.
                    if (!((Boolean) running.getValue()).booleanValue() && !((Boolean) finished.getValue()).booleanValue()) {
                        composerImpl.startGroup(-163908389);
                        // The label joins a play-symbol prefix, the selected category's label and
                        // a trailing word, so it follows the current selection.
                        String startLabel = HandleMap.concat(new StringBuilder("\u25b6 Test f\u00fcr "), ((SpeedTestCategory) selectedCategory.getValue()).label, " starten");
                        long startFontSize = DelayGate.sp(14);
                        RowWidth startWidth = new RowWidth(320.0f);
                        Object startAction = composerImpl.rememberedValue();
                        // Remembered without a change key, so the start action is created once for
                        // this slot and keeps the same restart counter.
                        if (startAction == ComposerCompanion.EMPTY) {
                            startAction = new TestAction(0, restartCounter);
                            composerImpl.updateRememberedValue(startAction);
                        }
                        Button.statusRow(startLabel, true, this.startTime, null, 45.0f, startWidth, startFontSize, (ActionCallback) startAction, composerImpl, 14377008, 8);
                        composerImpl.end(false);
                    } else if (((Boolean) running.getValue()).booleanValue()) {
                        composerImpl.startGroup(-163487936);
                        ProgressIndicatorKt.indicator(PaddingKt.size(modifierCompanion, 28.0f), this.startTime, 3.0f, 0L, 0, 0.0f, composerImpl, 390, 56);
                        composerImpl.end(false);
                    } else {
                        // The finished branch opens and closes its own keyed group with nothing
                        // inside, so each of the three branches has a distinct group.
                        composerImpl.startGroup(-163371934);
                        composerImpl.end(false);
                    }
                    // Closes the 50-high button box.
                    composerImpl.end(true);
                    // Emits a 16-high empty node as vertical spacing.
                    PosterCardHelper.emitEmptyNode(composerImpl, PaddingKt.height(modifierCompanion, 16.0f));
                    // A weight of 1.0f with fill true and full width lets the results area take
                    // the space left by the fixed-size parts above and below.
                    Modifier contentModifier = PaddingKt.fillWidth(new WeightModifier(1.0f, true), 1.0f);
                    TextLayout contentPolicy = BoxHelper.boxPolicy(Alignment.contentAlignment, false);
                    int contentKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    Alignment2 contentLocals = composerImpl.currentLocals();
                    Modifier contentResolved = ContentColors.materialize(composerImpl, contentModifier);
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function02);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, measurePolicySetter, contentPolicy);
                    Updater.set(composerImpl, localsSetter, contentLocals);
                    HandleMap.updateKeyHash(contentKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
                    Updater.set(composerImpl, modifierSetter, contentResolved);
                    // The ALL category splits the results into three columns by substring of the
                    // result id; any other category shows the whole list in one column.
                    if (((SpeedTestCategory) selectedCategory.getValue()) == SpeedTestCategory.ALL) {
                        composerImpl.startGroup(-2034495124);
                        Alignment8 allModifier = PaddingKt.fillSize;
                        BoxLayoutResult allRowLayout = BoxKt.rowPolicy(new CardShape(16.0f, true, new ErrorReporter(18)), rowAlignment, composerImpl, 6);
                        int allKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                        Alignment2 allLocals = composerImpl.currentLocals();
                        Modifier allResolved = ContentColors.materialize(composerImpl, allModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(function02);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, measurePolicySetter, allRowLayout);
                        Updater.set(composerImpl, localsSetter, allLocals);
                        HandleMap.updateKeyHash(allKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
                        Updater.set(composerImpl, modifierSetter, allResolved);
                        // Filters run on every composition and build fresh lists. A result whose
                        // id contains more than one of f1, s1 and s2 appears in each matching
                        // column, and one with none of them appears in no column.
                        ArrayList filmResults = new ArrayList();
                        ListIterator filmIterator = results.listIterator();
                        while (true) {
                            // Iteration depends on the list's listIterator returning a
                            // StateListIterator; any other iterator type would fail this cast.
                            StateListIterator resultIterator = (StateListIterator) filmIterator;
                            if (!resultIterator.hasNext()) {
                                break;
                            }
                            Object next = resultIterator.next();
                            if (StringReplacer.contains(((TestResult) next).id, "f1", false)) {
                                filmResults.add(next);
                            }
                        }
                        // Each of the three columns gets the same weight modifier of 1.0f and its
                        // own fixed heading.
                        SpeedTestViews.resultColumn(this.startTime, "FILME F1", filmResults, InfoColor.weight(modifierCompanion, 1.0f), composerImpl, 48);
                        // The divider is one unit wide, fills the height and uses the foreground
                        // color at 10 percent alpha.
                        long dividerColor = Colors.withAlpha(Colors.foreground, 0.1f);
                        Modifier divider = PaddingKt.width(PaddingKt.fillHeight(modifierCompanion, 1.0f), 1.0f);
                        ActorSection.renderGradientBox(divider, 0.0f, dividerColor, composerImpl, 390);
                        ArrayList seriesOneResults = new ArrayList();
                        ListIterator seriesOneIterator = results.listIterator();
                        while (true) {
                            StateListIterator resultIterator2 = (StateListIterator) seriesOneIterator;
                            if (!resultIterator2.hasNext()) {
                                break;
                            }
                            Object next2 = resultIterator2.next();
                            if (StringReplacer.contains(((TestResult) next2).id, "s1", false)) {
                                seriesOneResults.add(next2);
                            }
                        }
                        SpeedTestViews.resultColumn(this.startTime, "SERIEN S1", seriesOneResults, InfoColor.weight(modifierCompanion, 1.0f), composerImpl, 48);
                        long dividerColor2 = Colors.withAlpha(Colors.foreground, 0.1f);
                        Modifier divider2 = PaddingKt.width(PaddingKt.fillHeight(modifierCompanion, 1.0f), 1.0f);
                        ActorSection.renderGradientBox(divider2, 0.0f, dividerColor2, composerImpl, 390);
                        ArrayList seriesTwoResults = new ArrayList();
                        ListIterator seriesTwoIterator = results.listIterator();
                        while (true) {
                            StateListIterator resultIterator3 = (StateListIterator) seriesTwoIterator;
                            if (!resultIterator3.hasNext()) {
                                break;
                            }
                            Object next3 = resultIterator3.next();
                            if (StringReplacer.contains(((TestResult) next3).id, "s2", false)) {
                                seriesTwoResults.add(next3);
                            }
                        }
                        SpeedTestViews.resultColumn(this.startTime, "SERIEN S2", seriesTwoResults, InfoColor.weight(modifierCompanion, 1.0f), composerImpl, 48);
                        // end(true) closes the three-column row node and end(false) the ALL group,
                        // the reverse of the order they were opened.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startGroup(-2033682025);
                        Alignment8 singleModifier = PaddingKt.fillSize;
                        TextLayout singlePolicy = BoxHelper.boxPolicy(Alignment.listAlignment, false);
                        int singleKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                        Alignment2 singleLocals = composerImpl.currentLocals();
                        Modifier singleResolved = ContentColors.materialize(composerImpl, singleModifier);
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(function02);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, measurePolicySetter, singlePolicy);
                        Updater.set(composerImpl, localsSetter, singleLocals);
                        HandleMap.updateKeyHash(singleKeyHash, composerImpl, keyHashSetter, composerImpl, keyHashApplier);
                        Updater.set(composerImpl, modifierSetter, singleResolved);
                        // Locale.ROOT keeps the heading independent of the device locale when
                        // upper-casing.
                        String upperCase = ((SpeedTestCategory) selectedCategory.getValue()).label.toUpperCase(Locale.ROOT);
                        // The getClass call only throws NullPointerException if the upper-cased
                        // label were null.
                        upperCase.getClass();
                        // Here the list is passed unfiltered, in a column 500 wide.
                        SpeedTestViews.resultColumn(this.startTime, upperCase, results, PaddingKt.width(modifierCompanion, 500.0f), composerImpl, 3456);
                        composerImpl.end(true);
                        composerImpl.end(false);
                    }
                    // Closes the weighted results box.
                    composerImpl.end(true);
                    // The speed legend only appears once the test has finished.
                    if (((Boolean) finished.getValue()).booleanValue()) {
                        composerImpl.startGroup(166936436);
                        Modifier legendModifier = ComposeUtils.symmetricPadding(PaddingKt.fillWidth(modifierCompanion, 1.0f), 0.0f, 12.0f, 1);
                        BoxLayoutResult legendLayout = BoxKt.rowPolicy(AlignmentCompanion.legendArrangement, Alignment.legendAlignment, composerImpl, 54);
                        int legendKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                        Alignment2 legendLocals = composerImpl.currentLocals();
                        Modifier legendResolved = ContentColors.materialize(composerImpl, legendModifier);
                        ComposeUiNodeCompanion.INSTANCE.getClass();
                        Function0 function03 = ComposeUiNode.nodeFactory;
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(function03);
                        } else {
                            composerImpl.useNode();
                        }
                        Updater.set(composerImpl, ComposeUiNode.setMeasurePolicy, legendLayout);
                        Updater.set(composerImpl, ComposeUiNode.setLocals, legendLocals);
                        Updater.set(composerImpl, ComposeUiNode.setCompositeHash, Integer.valueOf(legendKeyHash));
                        Updater.apply(composerImpl, ComposeUiNode.applyKeyHash);
                        Updater.set(composerImpl, ComposeUiNode.setModifier, legendResolved);
                        // Three entries with fixed thresholds and their own colors; the 1.5 MB/s
                        // boundary appears in both the second and the third label.
                        SpeedTestViews.legendItem("> 3.5 MB/s (4K UHD)", Text.color(4283215696L), composerImpl, 54);
                        SpeedTestViews.legendItem("> 1.5 MB/s (Full HD)", Text.color(4294951175L), composerImpl, 54);
                        SpeedTestViews.legendItem("< 1.5 MB/s (Ruckeln)", Text.color(4294198070L), composerImpl, 54);
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startGroup(167601448);
                        composerImpl.end(false);
                    }
                    Modifier buttonRowModifier = PaddingKt.fillWidth(modifierCompanion, 1.0f);
                    // When finished, the row holds the retry and close buttons and uses the spread
                    // arrangement; otherwise only the close button shows, centered.
                    BoxLayoutResult buttonRowLayout = BoxKt.rowPolicy(((Boolean) finished.getValue()).booleanValue() ? AlignmentCompanion.spreadArrangement : AlignmentCompanion.centerArrangement, rowAlignment, composerImpl, 0);
                    int buttonRowKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    Alignment2 buttonRowLocals = composerImpl.currentLocals();
                    Modifier buttonRowResolved = ContentColors.materialize(composerImpl, buttonRowModifier);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    Function0 function04 = ComposeUiNode.nodeFactory;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(function04);
                    } else {
                        composerImpl.useNode();
                    }
                    Updater.set(composerImpl, ComposeUiNode.setMeasurePolicy, buttonRowLayout);
                    Updater.set(composerImpl, ComposeUiNode.setLocals, buttonRowLocals);
                    Updater.set(composerImpl, ComposeUiNode.setCompositeHash, Integer.valueOf(buttonRowKeyHash));
                    Updater.apply(composerImpl, ComposeUiNode.applyKeyHash);
                    Updater.set(composerImpl, ComposeUiNode.setModifier, buttonRowResolved);
                    if (((Boolean) finished.getValue()).booleanValue()) {
                        composerImpl.startGroup(215374174);
                        String retryLabel = "Test wiederholen";
                        long retryFontSize = DelayGate.sp(13);
                        RowWidth retryWidth = new RowWidth(220.0f);
                        // Like the start action, this is remembered once with no key and differs
                        // only in the first TestAction argument, 1 instead of 0.
                        Object retryAction = composerImpl.rememberedValue();
                        if (retryAction == ComposerCompanion.EMPTY) {
                            retryAction = new TestAction(1, restartCounter);
                            composerImpl.updateRememberedValue(retryAction);
                        }
                        Button.statusRow(retryLabel, false, this.startTime, null, 40.0f, retryWidth, retryFontSize, (ActionCallback) retryAction, composerImpl, 14377014, 8);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startGroup(215717933);
                        composerImpl.end(false);
                    }
                    // True only in the idle state, the same condition that shows the start button;
                    // the category rows use this argument for selection.
                    boolean closeEnabled = !((Boolean) finished.getValue()).booleanValue() && !((Boolean) running.getValue()).booleanValue();
                    long closeFontSize = DelayGate.sp(13);
                    // The dismiss callback is passed directly rather than remembered, so each
                    // recomposition uses the instance stored in this lambda.
                    Button.statusRow("Schlie\u00dfen", closeEnabled, this.startTime, null, 40.0f, new RowWidth(220.0f), closeFontSize, dismissAction, composerImpl, 1794054, 8);
                    composerImpl.end(true);
                    // Closes the outer column node opened at the top of the body.
                    composerImpl.end(true);
                } else {
                    // Skipping keeps the previously composed content when the changed bits allow
                    // it.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            // Variant 1 wraps the dialog body in a surface and reads the same changed bits as
            // variant 0.
            case 1:
                ActionCallback2 dialogFocus = (ActionCallback2) receiver;
                MutableState2 categoryState = (MutableState2) title;
                MutableState2 runningState = (MutableState2) subtitle;
                MutableState2 finishedState = (MutableState2) label;
                IntStateHolder restartHolder = (IntStateHolder) onClick;
                ObservableList resultList = (ObservableList) items;
                ActionCallback closeAction = (ActionCallback) onDismiss;
                Composer outerComposer = (Composer) composerArg;
                int outerChanged = ((Integer) changedArg).intValue();
                boolean outerShouldRender = (outerChanged & 3) != 2;
                int outerForceFlag = outerChanged & 1;
                // Variant 1 casts the composer to ComposerImpl, while variant 0 casts it to jc0;
                // each cast must match the composer that calls it.
                ComposerImpl outerComposerImpl = (ComposerImpl) outerComposer;
                if (outerComposerImpl.shouldExecute(outerForceFlag, outerShouldRender)) {
                    // The surface is 95 percent wide and 90 percent high, rounded at 16 and
                    // bordered with the foreground at 10 percent alpha. Its content is a new
                    // variant-0 lambda under the fixed key 1852706052, so composition keeps it in
                    // a stable group.
                    SurfaceLayout.surface(PaddingKt.fillHeight(PaddingKt.fillWidth(modifierCompanion, 0.95f), 0.9f), Dp.rounded(16.0f), Text.color(4279176975L), 0.0f, ComposeUtils.borderStroke(Colors.withAlpha(Colors.foreground, 0.1f), 1.0f), AsyncRunner.composableLambda(1852706052, new SpeedTestDialogLambda(dialogFocus, this.startTime, categoryState, runningState, finishedState, restartHolder, resultList, closeAction, 0), outerComposerImpl), outerComposerImpl, 14156166, 56);
                } else {
                    outerComposerImpl.skipToGroupEnd();
                }
                return unit;
            // Variant 2 ignores the caller's changed value apart from unboxing it, which throws if
            // it is null.
            default:
                NavigationHost navigationHost = (NavigationHost) receiver;
                String titleText = (String) title;
                String subtitleText = (String) subtitle;
                String labelText = (String) label;
                String actionText = (String) onClick;
                String itemsText = (String) items;
                MovieRepository playerViewModel = (MovieRepository) onDismiss;
                Composer screenComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The flags passed on are built from the constant 1 rather than taken from
                // changedArg.
                int updatedFlags = Updater.updateChangedFlags(1);
                PlayerScreen.content(navigationHost, titleText, subtitleText, this.startTime, labelText, actionText, itemsText, playerViewModel, screenComposer, updatedFlags);
                return unit;
        }
    }

    /**
     * Used with variant 0 for the dialog body and variant 1 for the surface wrapper; invoke's
     * variant-1 case creates a variant-0 instance through this constructor.
     */
    public SpeedTestDialogLambda(ActionCallback2 focusCallback, long startTime, MutableState2 selectedCategory, MutableState2 running, MutableState2 finished, IntStateHolder restartCounter, ObservableList results, ActionCallback dismissAction, int variant) {
        this.variant = variant;
        this.receiver = focusCallback;
        this.startTime = startTime;
        this.title = selectedCategory;
        this.subtitle = running;
        this.label = finished;
        this.onClick = restartCounter;
        this.items = results;
        this.onDismiss = dismissAction;
    }
}
