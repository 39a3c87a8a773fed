/*
 * Builds two settings sections as a three-argument composable lambda, with kind picking the
 * section. Kind 0 draws a bordered card with a heading, a description and a toggle row whose
 * label, checked flag and color follow a Boolean state, wired to a remembered HeroToggleAction.
 * Any other kind draws a reminder section: a divider, a question, a minus/count/plus row whose
 * buttons run remembered DayStepAction instances, an info box spelling the stored day count as
 * weeks and days, a bar and a legend. Both paths emit layout nodes by hand, each startReusableNode
 * closed by a matching composer.end(true) in nesting order.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;

public final class ReminderSettingsContent implements TriFunction {
    /**
     * 0 selects the start-behaviour toggle card, any other value the reminder section; it is fixed
     * by which constructor runs.
     */
    public final int kind;
    public final long activeColor;
    public final State enabledState;

    /**
     * Sets kind 1, the reminder section, where enabledState is read as a number of days; only the
     * parameter order tells this constructor apart from the other one.
     */
    public ReminderSettingsContent(long activeColor, MutableState enabledState, Navigator navigator, AppPreferences host) {
        kind = 1;
        this.activeColor = activeColor;
        this.enabledState = enabledState;
        this.navigator = navigator;
        this.host = host;
    }

    /**
     * Sets kind 0, the toggle card, where enabledState is read as a Boolean.
     */
    public ReminderSettingsContent(long activeColor, Navigator navigator, AppPreferences host, State enabledState) {
        kind = 0;
        this.activeColor = activeColor;
        this.navigator = navigator;
        this.host = host;
        this.enabledState = enabledState;
    }

    public final Navigator navigator;
    public final AppPreferences host;

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Fields are copied into locals once; both branches read the same state object but cast
        // its value differently, Boolean for kind 0 and Number otherwise.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composables.EMPTY;
        AppPreferences host = this.host;
        Navigator navigator = this.navigator;
        State enabledState = this.enabledState;
        switch (kind) {
            case 0:
                {
                    ComposerApi composerApi = (ComposerApi) arg1;
                    int changed = (Integer) arg2;
                    // shouldRender is false only when changed & 0x11 equals exactly 16: changed 16
                    // gives false, changed 17 gives 0x11 and true, changed 0 gives true.
                    boolean shouldRender = (changed & 0x11) != 16;
                    ComposerImpl composer = (ComposerImpl) composerApi;
                    // When shouldExecute returns false, the else branch skips to the group end and
                    // none of the nodes below are emitted, leaving the previous output of this
                    // group in place.
                    if (composer.shouldExecute(changed & 1, shouldRender)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        long primary = Colors.primary;
                        // Full-width card with a faint primary background (alpha 0.05) and a
                        // 1-unit border of the same color, both with radius-12 corners; padding is
                        // applied last, so its 20 units sit inside the border.
                        Modifier cardModifier = PaddingModifiers.padding(BackgroundModifiers.border(
                                BackgroundModifiers.background(fullWidth, Colors.withAlpha(primary, 0.05F), Shapes.roundedCorner(12.0F)),
                                1.0F, Colors.withAlpha(primary, 0.05F), Shapes.roundedCorner(12.0F)), 20.0F);
                        // The column stacks children from the top, aligned to the start edge.
                        ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.TOP, Alignment.START, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        // While the composer is inserting, a new node is created with the
                        // constructor; on recomposition the existing node at this slot is reused,
                        // so the setters below update it in place.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, composition locals and key hash are written, reset runs,
                        // then the modifier is set; every node in this class repeats this same
                        // sequence.
                        Updater.set(composer, NodeOps.setMeasurePolicy, columnPolicy);
                        Updater.set(composer, NodeOps.setLocals, localMap);
                        Integer boxedHash = keyHash;
                        Updater.set(composer, NodeOps.setKeyHash, boxedHash);
                        Updater.runBlock(composer, NodeOps.reset);
                        Updater.set(composer, NodeOps.setModifier, materialized);
                        Texts.text("Start-Verhalten", null, primary, ComposeHelpers.sp(16), TextWeight.HEADING, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 1597830, 0, 262058);
                        // Empty nodes with fixed heights act as vertical spacers: 6 units below
                        // the heading and 20 below the description.
                        PosterCardHelper.emitEmptyNode(composer, SizeModifiers.height(modifier, 6.0F));
                        long secondary = Colors.secondary;
                        Texts.text("Soll beim Starten der App zuerst der Fullsize Hero-Screen angezeigt werden?", null, secondary,
                                ComposeHelpers.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262122);
                        PosterCardHelper.emitEmptyNode(composer, SizeModifiers.height(modifier, 20.0F));
                        // Label, checked flag and color all follow the same Boolean: true gives
                        // the filled-dot label and activeColor, false the hollow-dot label and
                        // secondary.
                        String label = ((Boolean) enabledState.getValue()).booleanValue() ? "Hero Homescreen: \u25cf Aktiviert"
                                : "Hero Homescreen: \u25cb Deaktiviert";
                        boolean enabled = (Boolean) enabledState.getValue();
                        long color = ((Boolean) enabledState.getValue()).booleanValue() ? this.activeColor : secondary;
                        long fontSize = ComposeHelpers.sp(14);
                        SizeSpec sizeSpec = new SizeSpec(350.0F);
                        // The non-short-circuit | runs all three change checks on every pass, so
                        // the slots they use keep the same order; the callback is rebuilt when
                        // navigator, host or the state instance changes, or on first composition
                        // while the slot still holds the empty marker.
                        boolean invalid = composer.changed(navigator) | composer.changed(host) | composer.changedInstance(enabledState);
                        Object onToggle = composer.rememberedValue();
                        if (invalid || onToggle == empty) {
                            // Built with kind 1 and stored, so later passes reuse the same
                            // instance until one of the inputs changes.
                            onToggle = new HeroToggleAction(1, navigator, enabledState, host);
                            composer.updateRememberedValue(onToggle);
                        }
                        // The toggle row gets height 40, a SizeSpec of 350 and the remembered
                        // callback cast to a no-argument function.
                        ToggleRows.toggleRow(label, enabled, color, null, 40.0F, sizeSpec, fontSize, (NullaryFunction) onToggle, composer, 1794048, 8);
                        // Closes the card column opened above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposerApi composerApi = (ComposerApi) arg1;
                    // The outer column uses the bare companion modifier, so it adds no padding or
                    // background of its own.
                    VerticalArrangement top = Arrangements.TOP;
                    HorizontalAlignment start = Alignment.START;
                    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(top, start, composerApi, 0);
                    ComposerImpl composer = (ComposerImpl) composerApi;
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier materialized = ModifierMaterializer.materialize(composerApi, modifier);
                    NodeConstructor constructor = NodeOps.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ValueSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                    Updater.set(composerApi, setMeasurePolicy, columnPolicy);
                    ValueSetter setLocals = NodeOps.setLocals;
                    Updater.set(composerApi, setLocals, localMap);
                    Integer boxedHash = keyHash;
                    ValueSetter setKeyHash = NodeOps.setKeyHash;
                    Updater.set(composerApi, setKeyHash, boxedHash);
                    BlockSetter reset = NodeOps.reset;
                    Updater.runBlock(composerApi, reset);
                    ValueSetter setModifier = NodeOps.setModifier;
                    Updater.set(composerApi, setModifier, materialized);
                    // A 24-unit spacer, a faint divider (primary at alpha 0.08) and another
                    // 24-unit spacer separate this section from what comes before.
                    PosterCardHelper.emitEmptyNode(composerApi, SizeModifiers.height(modifier, 24.0F));
                    long primary = Colors.primary;
                    Dividers.divider(null, 0.0F, Colors.withAlpha(primary, 0.08F), composerApi, 384, 3);
                    PosterCardHelper.emitEmptyNode(composerApi, SizeModifiers.height(modifier, 24.0F));
                    long labelColor = Colors.label;
                    long labelSize = ComposeHelpers.sp(14);
                    // The question gets 16 units of bottom padding before the stepper row.
                    Texts.text("Wann m\u00f6chtest du erinnert werden?", PaddingModifiers.paddingDefault(modifier, 0.0F, 0.0F, 0.0F, 16.0F, 7),
                            labelColor, labelSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerApi, 25014, 0, 262120);
                    Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    VerticalAlignment centerVertically = Alignment.CENTER_VERTICALLY;
                    Arrangement spaceBetween = Arrangements.SPACE_BETWEEN;
                    // The row spreads the minus box, the counter column and the plus box with
                    // space between them and centers them vertically.
                    RowPolicy rowPolicy = RowLayout.rowMeasurePolicy(spaceBetween, centerVertically, composerApi, 54);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ModifierMaterializer.materialize(composerApi, rowModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, rowPolicy);
                    Updater.set(composerApi, setLocals, rowLocalMap);
                    Updater.set(composerApi, setKeyHash, rowKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, rowMaterialized);
                    // Remembered slots are read in a fixed sequence, the minus pressed state, its
                    // press handler and its click callback, then the same three for plus; adding
                    // or reordering a remember call shifts every later slot.
                    Object minusPressedValue = composer.rememberedValue();
                    if (minusPressedValue == empty) {
                        // The pressed flag starts false and is created only once; the press
                        // handler below receives this state, with code 17 for minus and 18 for
                        // plus.
                        minusPressedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(minusPressedValue);
                    }
                    MutableState minusPressed = (MutableState) minusPressedValue;
                    Modifier minusSize = SizeModifiers.size(modifier, 50.0F);
                    Object minusPressHandler = composer.rememberedValue();
                    if (minusPressHandler == empty) {
                        minusPressHandler = new PressStateHandler(minusPressed, 17);
                        composer.updateRememberedValue(minusPressHandler);
                    }
                    // The press gesture is applied first, then the default effects, the background
                    // and finally clickable, in that nesting order.
                    Modifier minusGesture = GestureModifiers.onPress(minusSize, (UnaryFunction) minusPressHandler);
                    State minusPressedState = minusPressed;
                    Modifier minusEffect = ModifierEffects.withDefaults(minusGesture, false, null, 3);
                    boolean pressed = (Boolean) minusPressedState.getValue();
                    // the button background is the accent while pressed, a faint primary otherwise
                    long background = this.activeColor;
                    // accent ends as activeColor in both branches; only background differs:
                    // pressed gives activeColor, not pressed gives primary at alpha 0.1. accent is
                    // reused for the count, the plus background, the warning label and the bar
                    // fill.
                    long accent;
                    if (pressed) {
                        accent = background;
                    } else {
                        long idle = Colors.withAlpha(primary, 0.1F);
                        accent = background;
                        background = idle;
                    }
                    Modifier minusBackground = BackgroundModifiers.background(minusEffect, background, Shapes.roundedCorner(12.0F));
                    // Rebuilt under the same conditions as the toggle callback; minus uses a
                    // DayStepAction of kind 0, and plus builds kind 1 below.
                    boolean minusInvalid = composer.changedInstance(enabledState) | composer.changed(navigator) | composer.changed(host);
                    Object onDecrease = composer.rememberedValue();
                    if (minusInvalid || onDecrease == empty) {
                        onDecrease = new DayStepAction(0, navigator, enabledState, host);
                        composer.updateRememberedValue(onDecrease);
                    }
                    Modifier minusButton = Arrangements.clickable(minusBackground, (UnaryFunction) onDecrease);
                    BoxAlignment center = Alignment.CENTER;
                    // The box centers the minus glyph inside the 50-unit square.
                    BoxPolicy minusPolicy = BoxLayout.boxMeasurePolicy(center, false);
                    int minusKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap minusLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier minusMaterialized = ModifierMaterializer.materialize(composerApi, minusButton);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, minusPolicy);
                    Updater.set(composerApi, setLocals, minusLocalMap);
                    Updater.set(composerApi, setKeyHash, minusKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, minusMaterialized);
                    long symbolSize = ComposeHelpers.sp(28);
                    // The glyph is contrast-colored while pressed and primary otherwise.
                    long minusColor = ((Boolean) minusPressedState.getValue()).booleanValue() ? Colors.contrast : primary;
                    TextWeight symbolWeight = TextWeight.SYMBOL;
                    Texts.text("-", null, minusColor, symbolSize, symbolWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composerApi, 1597446, 0, 262058);
                    // Closes the minus box; the counter column follows as the row's second child.
                    composer.end(true);
                    // The counter column centers its children horizontally: the count in accent
                    // color at 42 sp with a 42 sp line height, then the day-unit label.
                    ColumnPolicy counterPolicy = ColumnLayout.columnMeasurePolicy(top, Alignment.CENTER_HORIZONTALLY, composerApi, 48);
                    int counterKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap counterLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier counterMaterialized = ModifierMaterializer.materialize(composerApi, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, counterPolicy);
                    Updater.set(composerApi, setLocals, counterLocalMap);
                    Updater.set(composerApi, setKeyHash, counterKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, counterMaterialized);
                    Texts.text(String.valueOf(StateValues.intValue(enabledState)), null, accent, ComposeHelpers.sp(42), TextWeight.NUMBER, 0L, null,
                            ComposeHelpers.sp(42), 0, false, 0, 0, null, null, composerApi, 1597440, 48, 260010);
                    // Exactly 1 uses the singular label; 0, 2 and any other count use the plural.
                    String daysLabel = ((Number) enabledState.getValue()).intValue() == 1 ? "TAG VORHER" : "TAGE VORHER";
                    long daysLabelColor = Colors.withAlpha(primary, 0.5F);
                    long daysLabelSize = ComposeHelpers.sp(11);
                    TextWeight labelWeight = TextWeight.LABEL;
                    Texts.text(daysLabel, null, daysLabelColor, daysLabelSize, labelWeight, ComposeHelpers.sp(1), null, 0L, 0, false, 0, 0, null, null,
                            composerApi, 102261120, 0, 261802);
                    // Closes the counter column.
                    composer.end(true);
                    // Plus repeats the minus pattern with its own remembered pressed state and
                    // handler; its pressed background is accent, which equals activeColor.
                    Object plusPressedValue = composer.rememberedValue();
                    if (plusPressedValue == empty) {
                        plusPressedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(plusPressedValue);
                    }
                    MutableState plusPressed = (MutableState) plusPressedValue;
                    Modifier plusSize = SizeModifiers.size(modifier, 50.0F);
                    Object plusPressHandler = composer.rememberedValue();
                    if (plusPressHandler == empty) {
                        plusPressHandler = new PressStateHandler(plusPressed, 18);
                        composer.updateRememberedValue(plusPressHandler);
                    }
                    Modifier plusGesture = GestureModifiers.onPress(plusSize, (UnaryFunction) plusPressHandler);
                    State plusPressedState = plusPressed;
                    Modifier plusBackground = BackgroundModifiers.background(ModifierEffects.withDefaults(plusGesture, false, null, 3),
                            ((Boolean) plusPressedState.getValue()).booleanValue() ? accent : Colors.withAlpha(primary, 0.1F), Shapes.roundedCorner(12.0F));
                    boolean plusInvalid = composer.changedInstance(enabledState) | composer.changed(navigator) | composer.changed(host);
                    Object onIncrease = composer.rememberedValue();
                    if (plusInvalid || onIncrease == empty) {
                        onIncrease = new DayStepAction(1, navigator, enabledState, host);
                        composer.updateRememberedValue(onIncrease);
                    }
                    Modifier plusButton = Arrangements.clickable(plusBackground, (UnaryFunction) onIncrease);
                    BoxPolicy plusPolicy = BoxLayout.boxMeasurePolicy(center, false);
                    int plusKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap plusLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier plusMaterialized = ModifierMaterializer.materialize(composerApi, plusButton);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, plusPolicy);
                    Updater.set(composerApi, setLocals, plusLocalMap);
                    Updater.set(composerApi, setKeyHash, plusKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, plusMaterialized);
                    long plusSymbolSize = ComposeHelpers.sp(28);
                    Texts.text("+", null, ((Boolean) plusPressedState.getValue()).booleanValue() ? Colors.contrast : primary, plusSymbolSize, symbolWeight,
                            0L, null, 0L, 0, false, 0, 0, null, null, composerApi, 1597446, 0, 262058);
                    // Closes the plus box and then the row.
                    composer.end(true);
                    composer.end(true);
                    PosterCardHelper.emitEmptyNode(composerApi, SizeModifiers.height(modifier, 24.0F));
                    // The info box is full width with contrast color at alpha 0.3 and radius-8
                    // corners, then 12 units of padding.
                    Modifier infoModifier = PaddingModifiers.padding(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                            Colors.withAlpha(Colors.contrast, 0.3F), Shapes.roundedCorner(8.0F)), 12.0F);
                    ColumnPolicy infoPolicy = ColumnLayout.columnMeasurePolicy(top, start, composerApi, 0);
                    int infoKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier infoMaterialized = ModifierMaterializer.materialize(composerApi, infoModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, infoPolicy);
                    Updater.set(composerApi, setLocals, infoLocalMap);
                    Updater.set(composerApi, setKeyHash, infoKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, infoMaterialized);
                    // Days split into whole weeks and leftover days: 14 gives 2 and 0, shown as "2
                    // Wochen"; 10 gives 1 and 3, shown as "1 Wochen und 3 Tage"; 5 gives 0 weeks,
                    // so the raw count "5 Tage" is shown.
                    int weeks = ((Number) enabledState.getValue()).intValue() / 7;
                    int remainingDays = ((Number) enabledState.getValue()).intValue() % 7;
                    String infoText = Strings.concat("Sobald dein Abo nur noch ",
                            weeks > 0 && remainingDays == 0 ? weeks + " Wochen"
                            : weeks > 0 ? weeks + " Wochen und " + remainingDays + " Tage" : ((Number) enabledState.getValue()).intValue() + " Tage",
                            " l\u00e4uft, erscheint beim Start der App ein Hinweis.");
                    long infoColor = Colors.secondary;
                    long infoSize = ComposeHelpers.sp(12);
                    long infoLineHeight = ComposeHelpers.sp(16);
                    Texts.text(infoText, SizeModifiers.fillMaxWidth(modifier, 1.0F), infoColor, infoSize, null, 0L, TextAlignment.of(3), infoLineHeight,
                            0, false, 0, 0, null, null, composerApi, 25008, 48, 259048);
                    PosterCardHelper.emitEmptyNode(composerApi, SizeModifiers.height(modifier, 12.0F));
                    // The track bar is full width, 6 units tall, primary at alpha 0.1, with
                    // circle-shaped ends.
                    Modifier barModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 6.0F);
                    long barColor = Colors.withAlpha(primary, 0.1F);
                    RoundedShape circle = Shapes.CIRCLE;
                    Modifier barBackground = BackgroundModifiers.background(barModifier, barColor, circle);
                    BoxPolicy barPolicy = BoxLayout.boxMeasurePolicy(Alignment.TOP_START, false);
                    int barKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap barLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier barMaterialized = ModifierMaterializer.materialize(composerApi, barBackground);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, barPolicy);
                    Updater.set(composerApi, setLocals, barLocalMap);
                    Updater.set(composerApi, setKeyHash, barKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, barMaterialized);
                    // The fill is fixed at 30% of the track width and aligned to the center start,
                    // so it does not follow the day count.
                    Modifier fillModifier = SizeModifiers.fillMaxWidth(modifier, 0.3F);
                    BoxAlignment centerStart = Alignment.CENTER_START;
                    BoxLayout.box(BackgroundModifiers.background(SizeModifiers.height(BoxScopeImpl.INSTANCE.align(fillModifier, centerStart), 6.0F),
                            accent, circle), composerApi, 0);
                    // Closes the bar box.
                    composer.end(true);
                    // The legend row sits 4 units below the bar, with the running-subscription
                    // label at the start and the warning label, including the day count, at the
                    // end.
                    Modifier legendModifier = PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    RowPolicy legendPolicy = RowLayout.rowMeasurePolicy(spaceBetween, Alignment.TOP, composerApi, 6);
                    int legendKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap legendLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier legendMaterialized = ModifierMaterializer.materialize(composerApi, legendModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composerApi, setMeasurePolicy, legendPolicy);
                    Updater.set(composerApi, setLocals, legendLocalMap);
                    Updater.set(composerApi, setKeyHash, legendKeyHash);
                    Updater.runBlock(composerApi, reset);
                    Updater.set(composerApi, setModifier, legendMaterialized);
                    Texts.text("Laufendes Abo", null, Colors.hint, ComposeHelpers.sp(10), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerApi,
                            24966, 0, 262122);
                    Texts.text("Warnung (" + ((Number) enabledState.getValue()).intValue() + " Tage)", null, accent, ComposeHelpers.sp(10), labelWeight,
                            0L, null, 0L, 0, false, 0, 0, null, null, composerApi, 1597440, 0, 262058);
                    // The three ends close, in order, the legend row, the info column and the
                    // outer section column.
                    composer.end(true);
                    composer.end(true);
                    composer.end(true);
                    return unit;
                }
        }
    }
}
