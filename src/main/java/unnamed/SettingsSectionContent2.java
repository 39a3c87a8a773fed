/*
 * Builds one of three settings cards from a PlayerPreferences object, with screenId choosing the
 * card each time b runs. Each card reads one or two preference values through y85.n. It lays out a
 * column with a title, a row of Button.statusRow options and a closing line whose text depends on
 * the value read. The option matching the current value is marked selected. Each option gets a
 * PipModeHandler built from the preferences and a numeric code, kept through Q and m0 and rebuilt
 * only when h returns true or nothing is stored yet.
 */
package unnamed;

/**
 * Implements the three-argument b of vf1; screenId is fixed at construction, so each instance
 * always draws the same card.
 */
public final class SettingsSectionContent2 implements vf1 {
    /**
     * Cases 0 and 1 have their own cards; every other value, negatives included, falls to the
     * long-click card.
     */
    public final int screenId;
    /**
     * Source of every observed value and the argument of every PipModeHandler; h is asked about
     * this object before a stored handler is reused.
     */
    public final PlayerPreferences settings;
    /**
     * Passed to every selection button and to the loading indicator of card 0; the other two cards
     * also use it, through q70.c with 0.8, for their closing text.
     */
    public final long color;

    /**
     * Arguments arrive as preferences, color, screen id, an order that differs from the field
     * declarations.
     */
    public SettingsSectionContent2(PlayerPreferences playerPreferences, long j, int i) {
        this.screenId = i;
        this.settings = playerPreferences;
        this.color = j;
    }

    // 0: streaming proxy location, 1: top bar labels, otherwise: long-click menu behaviour
    @Override
    public final Object b(Object scope, Object composerArg, Object changedArg) {
        // Every case first derives shouldRender from bits 0 and 4 of changedArg: (changed & 0x11)
        // equals 16 only when bit 4 is set and bit 0 is clear, so 16 gives false while 17 or 0
        // gives true. T then receives bit 0 and that flag, and when it returns false W runs and
        // nothing is built.
        int i = this.screenId;
        fs2 modifierCompanion = fs2.m;
        Object unit = a45.a;
        // Q() is compared with this sentinel below; an equal result means no handler is stored
        // yet, so one must be created and passed to m0.
        Object empty = ComposerCompanion.EMPTY;
        PlayerPreferences playerPreferences = this.settings;
        switch (i) {
            case 0: {
                jc0 composer = (jc0) composerArg;
                int intValue = (Integer) changedArg;
                boolean shouldRender = (intValue & 0x11) != 16;
                qg1 composerImpl = (qg1) composer;
                if (!composerImpl.T(intValue & 1, shouldRender)) {
                    composerImpl.W();
                    return unit;
                }
                // proxyMode may hold null; every check below tests for null first, so a null value
                // selects no option, shows the loading text and takes the q70.d color.
                nj4 rememberState = y85.n(playerPreferences.proxyMode, composerImpl);
                nj4 rememberState2 = y85.n(playerPreferences.loading, composerImpl);
                is2 fillWidth = oe4.e(modifierCompanion, 1.0F);
                long j = q70.f;
                // The card chain passes fillWidth through yj2.K and yj2.O, both given q70.f
                // through q70.c with 0.05 and e14.b(12), and then through v15.d0 with 20; the
                // other cases build the same chain on a modifier offset by v15.h0.
                is2 cardModifier = v15.d0(yj2.O(yj2.K(fillWidth, q70.c(j, 0.05F), e14.b(12.0F)), 1.0F, q70.c(j, 0.05F),
                        e14.b(12.0F)), 20.0F);
                k80 columnPolicy = i80.a(t9.d, tx.A, composerImpl, 0);
                // Every node below follows this order: key hash, local map and materialized
                // modifier are taken first, then f0 runs, then k with the constructor when S is
                // true or p0 otherwise, then uu3.M writes policy, locals, key hash and modifier
                // through ac0 f, e, g and d, and a later p(true) closes it.
                int keyHash = Long.hashCode(composerImpl.T);
                vf3 localMap = composerImpl.l();
                is2 materializeModifier = m90.K(composerImpl, cardModifier);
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
                uu3.M(composerImpl, setLocals, localMap);
                Integer keyHashValue = keyHash;
                lg setKeyHash = ac0.g;
                uu3.M(composerImpl, setKeyHash, keyHashValue);
                j9 applyKeyHash = ac0.h;
                uu3.I(composerImpl, applyKeyHash);
                lg setModifier = ac0.d;
                uu3.M(composerImpl, setModifier, materializeModifier);
                is2 fillWidth2 = oe4.e(modifierCompanion, 1.0F);
                // The header row holds the title and, only while loading is true, rr3.a; it is
                // closed by the p(true) after the loading branch.
                l14 headerPolicy = k14.a(t9.h, tx.y, composerImpl, 54);
                int keyHash2 = Long.hashCode(composerImpl.T);
                vf3 localMap2 = composerImpl.l();
                is2 materializeModifier2 = m90.K(composerImpl, fillWidth2);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.p0();
                }
                uu3.M(composerImpl, setMeasurePolicy, headerPolicy);
                uu3.M(composerImpl, setLocals, localMap2);
                kn3.y(keyHash2, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                uu3.M(composerImpl, setModifier, materializeModifier2);
                nt4.a("Streaming Proxy (Standort)", null, j, y85.x(16), dd1.r, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
                boolean loading = (Boolean) rememberState2.getValue();
                long j2 = this.color;
                // Both branches call b0 with a key of their own and end with p(false), so the same
                // pair of calls runs either way; only the loading branch adds rr3.a, sized with
                // oe4.l at 16 and drawn in the section color.
                if (loading) {
                    composerImpl.b0(-854327072);
                    rr3.a(oe4.l(modifierCompanion, 16.0F), j2, 2.0F, 0L, 0, 0.0F, composerImpl, 390, 56);
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-854156014);
                    composerImpl.p(false);
                }
                composerImpl.p(true);
                iv3.d(composerImpl, oe4.g(modifierCompanion, 16.0F));
                is2 fillWidth3 = oe4.e(modifierCompanion, 1.0F);
                // The options row uses vk(10, true, e8(18)) for its arrangement, and each entry
                // passes m14.a with 1.0, so all three buttons get the same value.
                l14 optionsPolicy = k14.a(new vk(10.0F, true, new e8(18)), tx.x, composerImpl, 6);
                int keyHash3 = Long.hashCode(composerImpl.T);
                vf3 localMap3 = composerImpl.l();
                is2 materializeModifier3 = m90.K(composerImpl, fillWidth3);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.p0();
                }
                uu3.M(composerImpl, setMeasurePolicy, optionsPolicy);
                uu3.M(composerImpl, setLocals, localMap3);
                kn3.y(keyHash3, composerImpl, setKeyHash, composerImpl, applyKeyHash);
                uu3.M(composerImpl, setModifier, materializeModifier3);
                Integer num = (Integer) rememberState.getValue();
                // Option 0 is selected only for a non-null value equal to 0; the Integer is read
                // again from rememberState for each option and for the status line.
                boolean z = num != null && num.intValue() == 0;
                is2 fillWidth4 = m14.a(modifierCompanion, 1.0F);
                long sp = y85.x(12);
                boolean changed = composerImpl.h(playerPreferences);
                Object rememberedValue = composerImpl.Q();
                // The handler is rebuilt only when h returns true for the preferences or Q returns
                // the sentinel; otherwise the instance stored by m0 is reused. Codes 7, 8 and 9 go
                // with Deaktiviert, Standort 1 and Standort 2.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new PipModeHandler(playerPreferences, 7);
                    composerImpl.m0(rememberedValue);
                }
                Button.statusRow("Deaktiviert", z, j2, fillWidth4, 38.0F, null, sp, (ef1) rememberedValue, composerImpl, 1597446, 32);
                Integer num2 = (Integer) rememberState.getValue();
                boolean z2 = num2 != null && num2.intValue() == 1;
                is2 fillWidth5 = m14.a(modifierCompanion, 1.0F);
                long sp2 = y85.x(12);
                boolean changed2 = composerImpl.h(playerPreferences);
                Object rememberedValue2 = composerImpl.Q();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new PipModeHandler(playerPreferences, 8);
                    composerImpl.m0(rememberedValue2);
                }
                Button.statusRow("Standort 1", z2, j2, fillWidth5, 38.0F, null, sp2, (ef1) rememberedValue2, composerImpl, 1597446, 32);
                Integer num3 = (Integer) rememberState.getValue();
                boolean z3 = num3 != null && num3.intValue() == 2;
                is2 fillWidth6 = m14.a(modifierCompanion, 1.0F);
                long sp3 = y85.x(12);
                boolean changed3 = composerImpl.h(playerPreferences);
                Object rememberedValue3 = composerImpl.Q();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new PipModeHandler(playerPreferences, 9);
                    composerImpl.m0(rememberedValue3);
                }
                Button.statusRow("Standort 2", z3, j2, fillWidth6, 38.0F, null, sp3, (ef1) rememberedValue3, composerImpl, 1597446, 32);
                // Closes the options row, so the spacer and status line that follow sit directly
                // in the outer column.
                composerImpl.p(true);
                iv3.d(composerImpl, oe4.g(modifierCompanion, 12.0F));
                Integer num4 = (Integer) rememberState.getValue();
                // 1, 2 and 0 each map to their own sentence; null or any other number, such as 3
                // or -1, falls through to Lade Status....
                String str = (num4 != null && num4.intValue() == 1) ? "Aktuell: Direkte Verbindung über Standort 1." : (num4 != null && num4.intValue() == 2) ? "Aktuell: Optimierte Verbindung (Standort 2 aktiv)." : (num4 != null && num4.intValue() == 0) ? "Aktuell: Proxy vollständig ausgeschaltet." : "Lade Status...";
                long statusColor;
                // The color uses a different test from the text: any positive value, even an
                // unmapped one such as 5, takes q70.h through q70.c with 0.7, while 0, negatives
                // and null take q70.d.
                if ((Integer) rememberState.getValue() != null) {
                    Integer num5 = (Integer) rememberState.getValue();
                    if (num5.intValue() > 0) {
                        statusColor = q70.c(q70.h, 0.7F);
                    } else {
                        statusColor = q70.d;
                    }
                } else {
                    statusColor = q70.d;
                }
                long sp4 = y85.x(11);
                nt4.a(str, v15.h0(modifierCompanion, 4.0F, 0.0F, 0.0F, 0.0F, 14), statusColor, sp4, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24624, 0, 262120);
                // Closes the outer column, matching the first f0 of this case.
                composerImpl.p(true);
                return unit;
            }
            case 1: {
                jc0 composer2 = (jc0) composerArg;
                int intValue2 = (Integer) changedArg;
                boolean shouldRender2 = (intValue2 & 0x11) != 16;
                qg1 composerImpl2 = (qg1) composer2;
                if (!composerImpl2.T(intValue2 & 1, shouldRender2)) {
                    composerImpl2.W();
                    return unit;
                }
                // labelMode is cast to Number and unboxed at each read, so its value must not be
                // null; a null would throw NullPointerException at the first selection check.
                nj4 rememberState3 = y85.n(playerPreferences.labelMode, composerImpl2);
                // Unlike case 0, the card is offset through v15.h0 with 16 before the same
                // background chain, and the title is followed by a 4 spacer, an explanation in
                // q70.d and a 20 spacer.
                is2 offset = v15.h0(oe4.e(modifierCompanion, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                long j3 = q70.f;
                is2 cardModifier2 = v15.d0(yj2.O(yj2.K(offset, q70.c(j3, 0.05F), e14.b(12.0F)), 1.0F, q70.c(j3, 0.05F),
                        e14.b(12.0F)), 20.0F);
                k80 columnPolicy2 = i80.a(t9.d, tx.A, composerImpl2, 0);
                int keyHash4 = Long.hashCode(composerImpl2.T);
                vf3 localMap4 = composerImpl2.l();
                is2 materializeModifier4 = m90.K(composerImpl2, cardModifier2);
                bc0.c.getClass();
                NodeConstructor constructor2 = ac0.b;
                composerImpl2.f0();
                if (composerImpl2.S) {
                    composerImpl2.k(constructor2);
                } else {
                    composerImpl2.p0();
                }
                lg setMeasurePolicy2 = ac0.f;
                uu3.M(composerImpl2, setMeasurePolicy2, columnPolicy2);
                lg setLocals2 = ac0.e;
                uu3.M(composerImpl2, setLocals2, localMap4);
                Integer keyHashValue2 = keyHash4;
                lg setKeyHash2 = ac0.g;
                uu3.M(composerImpl2, setKeyHash2, keyHashValue2);
                j9 applyKeyHash2 = ac0.h;
                uu3.I(composerImpl2, applyKeyHash2);
                lg setModifier2 = ac0.d;
                uu3.M(composerImpl2, setModifier2, materializeModifier4);
                nt4.a("Navigationsleiste (Beschriftung)", null, j3, y85.x(16), dd1.r, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 1597830, 0, 262058);
                iv3.d(composerImpl2, oe4.g(modifierCompanion, 4.0F));
                nt4.a("Legt fest, ob in der TopBar Text neben den Icons angezeigt wird.", null, q70.d, y85.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 24966, 0, 262122);
                iv3.d(composerImpl2, oe4.g(modifierCompanion, 20.0F));
                is2 fillWidth7 = oe4.e(modifierCompanion, 1.0F);
                l14 optionsPolicy2 = k14.a(new vk(10.0F, true, new e8(18)), tx.x, composerImpl2, 6);
                int keyHash5 = Long.hashCode(composerImpl2.T);
                vf3 localMap5 = composerImpl2.l();
                is2 materializeModifier5 = m90.K(composerImpl2, fillWidth7);
                composerImpl2.f0();
                if (composerImpl2.S) {
                    composerImpl2.k(constructor2);
                } else {
                    composerImpl2.p0();
                }
                uu3.M(composerImpl2, setMeasurePolicy2, optionsPolicy2);
                uu3.M(composerImpl2, setLocals2, localMap5);
                kn3.y(keyHash5, composerImpl2, setKeyHash2, composerImpl2, applyKeyHash2);
                uu3.M(composerImpl2, setModifier2, materializeModifier5);
                boolean z4 = ((Number) rememberState3.getValue()).intValue() == 0;
                is2 fillWidth8 = m14.a(modifierCompanion, 1.0F);
                long sp5 = y85.x(12);
                boolean changed5 = composerImpl2.h(playerPreferences);
                Object rememberedValue5 = composerImpl2.Q();
                // Codes 10, 11 and 12 go with Automatisch, Immer Text and Nur Icons; each handler
                // is kept through Q and m0 in the same way as in case 0.
                if (changed5 || rememberedValue5 == empty) {
                    rememberedValue5 = new PipModeHandler(playerPreferences, 10);
                    composerImpl2.m0(rememberedValue5);
                }
                ef1 onAutomatic = (ef1) rememberedValue5;
                // The section color is read once and reused for all three options and, through
                // q70.c with 0.8, for the closing description.
                long j4 = this.color;
                Button.statusRow("Automatisch", z4, j4, fillWidth8, 38.0F, null, sp5, onAutomatic, composerImpl2, 1597446, 32);
                boolean z5 = ((Number) rememberState3.getValue()).intValue() == 1;
                is2 fillWidth9 = m14.a(modifierCompanion, 1.0F);
                long sp6 = y85.x(12);
                boolean changed6 = composerImpl2.h(playerPreferences);
                Object rememberedValue6 = composerImpl2.Q();
                if (changed6 || rememberedValue6 == empty) {
                    rememberedValue6 = new PipModeHandler(playerPreferences, 11);
                    composerImpl2.m0(rememberedValue6);
                }
                Button.statusRow("Immer Text", z5, j4, fillWidth9, 38.0F, null, sp6, (ef1) rememberedValue6, composerImpl2, 1597446, 32);
                boolean z6 = ((Number) rememberState3.getValue()).intValue() == 2;
                is2 fillWidth10 = m14.a(modifierCompanion, 1.0F);
                long sp7 = y85.x(12);
                boolean changed7 = composerImpl2.h(playerPreferences);
                Object rememberedValue7 = composerImpl2.Q();
                if (changed7 || rememberedValue7 == empty) {
                    rememberedValue7 = new PipModeHandler(playerPreferences, 12);
                    composerImpl2.m0(rememberedValue7);
                }
                Button.statusRow("Nur Icons", z6, j4, fillWidth10, 38.0F, null, sp7, (ef1) rememberedValue7, composerImpl2, 1597446, 32);
                composerImpl2.p(true);
                iv3.d(composerImpl2, oe4.g(modifierCompanion, 12.0F));
                // The description tests 1, then 2, and sends everything else, 0 and out-of-range
                // values such as 7 alike, to the automatic sentence, although only 0 marks
                // Automatisch as selected.
                int intValue3 = ((Number) rememberState3.getValue()).intValue();
                nt4.a(intValue3 != 1 ? intValue3 != 2 ? "Die App entscheidet basierend auf der verfügbaren Breite (Standard)." : "Texte werden vollständig ausgeblendet (nur Icons)." : "Texte werden immer angezeigt (unabhängig von der Bildschirmgröße).", null, q70.c(j4, 0.8F), y85.x(11), dd1.q, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 1597440, 0, 262058);
                composerImpl2.p(true);
                return unit;
            }
            default: {
                jc0 composer3 = (jc0) composerArg;
                int intValue4 = (Integer) changedArg;
                boolean shouldRender3 = (intValue4 & 0x11) != 16;
                qg1 composerImpl3 = (qg1) composer3;
                if (!composerImpl3.T(intValue4 & 1, shouldRender3)) {
                    composerImpl3.W();
                    return unit;
                }
                // directExecution is unboxed as a Boolean at each read, so it must hold a non-null
                // value; true selects Menü anzeigen and false selects Direkt ausführen.
                nj4 rememberState4 = y85.n(playerPreferences.directExecution, composerImpl3);
                is2 offset2 = v15.h0(oe4.e(modifierCompanion, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                long j5 = q70.f;
                is2 cardModifier3 = v15.d0(yj2.O(yj2.K(offset2, q70.c(j5, 0.05F), e14.b(12.0F)), 1.0F, q70.c(j5, 0.05F),
                        e14.b(12.0F)), 20.0F);
                k80 columnPolicy3 = i80.a(t9.d, tx.A, composerImpl3, 0);
                int keyHash6 = Long.hashCode(composerImpl3.T);
                vf3 localMap6 = composerImpl3.l();
                is2 materializeModifier6 = m90.K(composerImpl3, cardModifier3);
                bc0.c.getClass();
                NodeConstructor constructor3 = ac0.b;
                composerImpl3.f0();
                if (composerImpl3.S) {
                    composerImpl3.k(constructor3);
                } else {
                    composerImpl3.p0();
                }
                lg setMeasurePolicy3 = ac0.f;
                uu3.M(composerImpl3, setMeasurePolicy3, columnPolicy3);
                lg setLocals3 = ac0.e;
                uu3.M(composerImpl3, setLocals3, localMap6);
                Integer keyHashValue3 = keyHash6;
                lg setKeyHash3 = ac0.g;
                uu3.M(composerImpl3, setKeyHash3, keyHashValue3);
                j9 applyKeyHash3 = ac0.h;
                uu3.I(composerImpl3, applyKeyHash3);
                lg setModifier3 = ac0.d;
                uu3.M(composerImpl3, setModifier3, materializeModifier6);
                nt4.a("Kontextmenü (Long-Click)", null, j5, y85.x(16), dd1.r, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 1597830, 0, 262058);
                iv3.d(composerImpl3, oe4.g(modifierCompanion, 4.0F));
                nt4.a("Soll beim langen Drücken der OK-Taste sofort die Aktion (z.B. Gesehen) ausgeführt werden oder ein Auswahlmenü erscheinen?", null, q70.d, y85.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 24966, 0, 262122);
                iv3.d(composerImpl3, oe4.g(modifierCompanion, 20.0F));
                is2 fillWidth11 = oe4.e(modifierCompanion, 1.0F);
                l14 optionsPolicy3 = k14.a(new vk(10.0F, true, new e8(18)), tx.x, composerImpl3, 6);
                int keyHash7 = Long.hashCode(composerImpl3.T);
                vf3 localMap7 = composerImpl3.l();
                is2 materializeModifier7 = m90.K(composerImpl3, fillWidth11);
                composerImpl3.f0();
                if (composerImpl3.S) {
                    composerImpl3.k(constructor3);
                } else {
                    composerImpl3.p0();
                }
                uu3.M(composerImpl3, setMeasurePolicy3, optionsPolicy3);
                uu3.M(composerImpl3, setLocals3, localMap7);
                kn3.y(keyHash7, composerImpl3, setKeyHash3, composerImpl3, applyKeyHash3);
                uu3.M(composerImpl3, setModifier3, materializeModifier7);
                // The filled dot always follows the selected flag: false gives ● Direkt ausführen,
                // selected, next to ○ Menü anzeigen, unselected, and true gives the reverse.
                String str2 = ((Boolean) rememberState4.getValue()).booleanValue() ? "○ Direkt ausführen" : "● Direkt ausführen";
                boolean z7 = !((Boolean) rememberState4.getValue()).booleanValue();
                is2 fillWidth12 = m14.a(modifierCompanion, 1.0F);
                long sp8 = y85.x(12);
                boolean changed8 = composerImpl3.h(playerPreferences);
                Object rememberedValue8 = composerImpl3.Q();
                // Codes 0 and 1 go with the direct and menu options.
                if (changed8 || rememberedValue8 == empty) {
                    rememberedValue8 = new PipModeHandler(playerPreferences, 0);
                    composerImpl3.m0(rememberedValue8);
                }
                ef1 onDirect = (ef1) rememberedValue8;
                long j6 = this.color;
                Button.statusRow(str2, z7, j6, fillWidth12, 38.0F, null, sp8, onDirect, composerImpl3, 1597440, 32);
                String str3 = ((Boolean) rememberState4.getValue()).booleanValue() ? "● Menü anzeigen" : "○ Menü anzeigen";
                boolean booleanValue = ((Boolean) rememberState4.getValue()).booleanValue();
                is2 fillWidth13 = m14.a(modifierCompanion, 1.0F);
                long sp9 = y85.x(12);
                boolean changed9 = composerImpl3.h(playerPreferences);
                Object rememberedValue9 = composerImpl3.Q();
                if (changed9 || rememberedValue9 == empty) {
                    rememberedValue9 = new PipModeHandler(playerPreferences, 1);
                    composerImpl3.m0(rememberedValue9);
                }
                Button.statusRow(str3, booleanValue, j6, fillWidth13, 38.0F, null, sp9, (ef1) rememberedValue9, composerImpl3, 1597440, 32);
                composerImpl3.p(true);
                iv3.d(composerImpl3, oe4.g(modifierCompanion, 12.0F));
                // The closing text follows the same Boolean: true describes the popup mode and
                // false the quick mode.
                nt4.a(((Boolean) rememberState4.getValue()).booleanValue() ? "Popup-Modus: Fragt nach User-Aktionen in einem Fenster." : "Schnell-Modus: Aktionen werden ohne Bestätigung sofort ausgelöst.", null, q70.c(j6, 0.8F), y85.x(11), dd1.q, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl3, 1597440, 0, 262058);
                composerImpl3.p(true);
                return unit;
            }
        }
    }
}
