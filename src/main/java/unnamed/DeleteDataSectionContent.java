/*
 * Composable content lambda with two layouts, chosen by which constructor was used and recorded in
 * state. Mode 0 draws a password gate: a warning icon, a title and a prompt, then a password field
 * tied to passwordState and errorState, an optional error line and an unlock button built from
 * onClickAction. Mode 1 draws a card for the home sections: a title, a description, a row of two
 * section headers and the section list. In mode 1 the password and error fields hold the selection
 * set and the section order instead. Both modes emit layout nodes through the composer and keep
 * their callbacks in its slots.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;

import vnext.app.R;

public final class DeleteDataSectionContent implements vf1 {
    /**
     * 0 for the password-gate constructor and 1 for the card constructor; b switches on it, and
     * any value other than 0 takes the card branch.
     */
    public final int state;
    public final long accentColor;
    public final hr3 onClickAction;
    /**
     * Mode 0 reads true as busy: the field is disabled and the button shows the checking label.
     * Mode 1 reads true as saved sections existing.
     */
    public final nj4 hasSavedSections;
    /**
     * Holds an fb1 in mode 0, which is passed with the field modifier to v15.M. In mode 1 it holds
     * an nj4 flag telling whether the saved sections are current; b casts it by mode.
     */
    public final Object dataLabel;
    /**
     * Mode 0 reads it as the password text; mode 1 reads it as the Set of selected section ids.
     */
    public final nj4 passwordState;

    /**
     * Mode 0 reads it as a nullable error message; mode 1 reads it as the List of sections given
     * to the list renderer.
     */
    public final nj4 errorState;

    /**
     * Password-gate constructor. Both state holders must be tx2, because mode 0 casts them back
     * before reading them.
     */
    public DeleteDataSectionContent(long accentColor, fb1 dataLabel, hr3 onClickAction, tx2 passwordState, nj4 hasSavedSections, tx2 errorState) {
        this.state = 0;
        this.accentColor = accentColor;
        this.dataLabel = dataLabel;
        this.onClickAction = onClickAction;
        this.passwordState = passwordState;
        this.hasSavedSections = hasSavedSections;
        this.errorState = errorState;
    }

    /**
     * Card constructor; here all four state holders are plain nj4 values.
     */
    public DeleteDataSectionContent(long accentColor, hr3 onClickAction, nj4 hasSavedSections, nj4 dataLabel, nj4 passwordState, nj4 errorState) {
        this.state = 1;
        this.accentColor = accentColor;
        this.onClickAction = onClickAction;
        this.hasSavedSections = hasSavedSections;
        this.dataLabel = dataLabel;
        this.passwordState = passwordState;
        this.errorState = errorState;
    }

    @Override
    public final Object b(Object scopeObject, Object composerObject, Object flagsObject) {
        int state = this.state;
        Object unit = a45.a;
        Object empty = ComposerCompanion.EMPTY;
        Object dataLabel = this.dataLabel;
        switch (state) {
            case 0: {
                fb1 focusRequester = (fb1) dataLabel;
                tx2 passwordState = (tx2) this.passwordState;
                tx2 errorState = (tx2) this.errorState;
                n72 scope = (n72) scopeObject;
                jc0 c = (jc0) composerObject;
                int flags = (Integer) flagsObject;
                scope.getClass();
                // Worked cases: flags 16 gives changed false, while flags 0 or 17 gives true.
                // composer.T combines this with bit 0 to decide between composing and skipping
                // through composer.W().
                boolean changed = (flags & 0x11) != 16;
                qg1 composer = (qg1) c;
                if (composer.T(flags & 1, changed)) {
                    fs2 modifier = fs2.m;
                    is2 columnModifier = v15.h0(oe4.e(modifier, 1.0F), 0.0F, 40.0F, 0.0F, 0.0F, 13);
                    ct alignment = tx.B;
                    k80 layout = i80.a(t9.d, alignment, composer, 48);
                    // The key is read from composer.T before the node opens, so it can be written
                    // into that node below.
                    int compositeKey = Long.hashCode(composer.T);
                    vf3 locals = composer.l();
                    is2 modElement = m90.K(composer, columnModifier);
                    bc0.c.getClass();
                    NodeConstructor factory = ac0.b;
                    // f0 opens the node. While composer.S is set, a new node is built from
                    // factory; otherwise p0 reuses the existing one. The composer.p(true) at the
                    // end of this branch closes it.
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }

                    // Writes layout, locals, key and modifier into the node, with uu3.I on ac0.h
                    // running between the key and the modifier.
                    uu3.M(composer, ac0.f, layout);
                    uu3.M(composer, ac0.e, locals);
                    Integer keyValue = compositeKey;
                    uu3.M(composer, ac0.g, keyValue);
                    uu3.I(composer, ac0.h);
                    uu3.M(composer, ac0.d, modElement);

                    iu1 warningIcon = x90.t();
                    long color = this.accentColor;
                    long tinted = q70.c(color, 0.6F);
                    // The icon is 70 wide; its tint is accentColor passed through q70.c with 0.6.
                    ft1.a(warningIcon, null, oe4.l(modifier, 70.0F), tinted, composer, 432, 0);
                    iv3.d(composer, oe4.g(modifier, 20.0F));
                    long white = q70.f;
                    nt4.a("Sicherheitsbereich", null, white, y85.x(22), dd1.s, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 1597830, 0, 262058);
                    long accent = q70.d;
                    long guideSize = y85.x(14);
                    nt4.a("Die folgenden Funktionen k\u00f6nnen Daten permanent l\u00f6schen.\nBitte best\u00e4tige dein Passwort, um fortzufahren.",
                            v15.f0(modifier, 40.0F, 0.0F, 2), accent, guideSize, null, 0L, new bq4(3), 0L, 0, false, 0, 0,
                            null, null, composer, 25014, 0, 261096);
                    iv3.d(composer, oe4.g(modifier, 30.0F));
                    String pwValue = (String) passwordState.getValue();
                    ne3 tf = new ne3();
                    nj4 hasSaved = this.hasSavedSections;
                    // The field is editable only while hasSavedSections is false.
                    boolean isEnabled = !(Boolean) hasSaved.getValue();
                    is2 fieldModifier = v15.M(oe4.o(modifier, 350.0F), focusRequester);
                    lr4 fieldColors = dv.k(white, white, color, q70.c(accent, 0.4F), color, composer, 2139088892);
                    // composer.Q reads the cached slot. The change handler is created and stored
                    // with m0 only when that slot is EMPTY, so later passes reuse the same
                    // instance.
                    Object onValueChange = composer.Q();
                    if (onValueChange == empty) {
                        onValueChange = new dq(13, passwordState, errorState);
                        composer.m0(onValueChange);
                    }
                    xc1.a(pwValue, (gf1) onValueChange, fieldModifier, isEnabled, null, wx.k, tf, null, null, true, 0, 0,
                            null, fieldColors, composer, 1572912, 4046768);

                    // The two branches open groups with different keys, and each closes its group
                    // with p(false). Showing or hiding the error line therefore gets its own
                    // group.
                    if ((String) errorState.getValue() != null) {
                        composer.b0(510635335);
                        String errMsg = (String) errorState.getValue();
                        // The error is read a second time, and getClass throws if that second read
                        // is null.
                        errMsg.getClass();
                        long errorColor = q70.g;
                        long errorSize = y85.x(12);
                        nt4.a(errMsg, v15.h0(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), errorColor, errorSize, null, 0L, null,
                                0L, 0, false, 0, 0, null, null, composer, 25008, 0, 262120);
                        composer.p(false);
                    } else {
                        composer.b0(510993044);
                        composer.p(false);
                    }

                    iv3.d(composer, oe4.g(modifier, 24.0F));
                    // While hasSavedSections is true the button shows the checking label in place
                    // of the unlock label.
                    String buttonLabel = ((Boolean) hasSaved.getValue()).booleanValue() ? "Pr\u00fcfe..." : "Bereich freischalten";
                    long buttonTextSize = y85.x(14);
                    cu0 buttonWidth = new cu0(250.0F);
                    hr3 action = this.onClickAction;
                    // The click handler is rebuilt when composer.h(action) returns true or when
                    // its slot is EMPTY, and is reused otherwise.
                    boolean shouldBind = composer.h(action);
                    Object onClick = composer.Q();
                    if (shouldBind || onClick == empty) {
                        onClick = new yo3(action, passwordState, errorState, 0);
                        composer.m0(onClick);
                    }
                    Button.statusRow(buttonLabel, true, color, null, 40.0F, buttonWidth, buttonTextSize, (ef1) onClick, composer,
                            1794096, 8);
                    // Closes the column opened by f0 above.
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }

            default: {
                // In this mode dataLabel is the flag telling whether the saved sections are
                // current.
                nj4 isCurrent = (nj4) dataLabel;
                n72 scope = (n72) scopeObject;
                jc0 c = (jc0) composerObject;
                int flags = (Integer) flagsObject;
                scope.getClass();
                boolean changed = (flags & 0x11) != 16;
                int skipFlag = flags & 1;
                qg1 composer = (qg1) c;
                if (composer.T(skipFlag, changed)) {
                    fs2 modifier = fs2.m;
                    is2 padded = v15.h0(oe4.e(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    long white = q70.f;
                    // The padded full-width modifier gets yj2.K and yj2.O layers, both built from
                    // white through q70.c with 0.05 and from e14.b(12.0F). v15.d0 with 20 is then
                    // applied.
                    is2 cardModifier = v15.d0(yj2.O(yj2.K(padded, q70.c(white, 0.05F), e14.b(12.0F)), 1.0F,
                            q70.c(white, 0.05F), e14.b(12.0F)), 20.0F);
                    k80 layout = i80.a(t9.d, tx.A, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    vf3 locals = composer.l();
                    is2 modElement = m90.K(composer, cardModifier);
                    bc0.c.getClass();
                    NodeConstructor factory = ac0.b;
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }

                    // The four setters are kept in locals because the nested row below writes
                    // through them as well.
                    lg setLayout = ac0.f;
                    uu3.M(composer, setLayout, layout);
                    lg setLocals = ac0.e;
                    uu3.M(composer, setLocals, locals);
                    Integer keyValue = compositeKey;
                    lg setKey = ac0.g;
                    uu3.M(composer, setKey, keyValue);
                    j9 keyUpdater = ac0.h;
                    uu3.I(composer, keyUpdater);
                    lg setModifier = ac0.d;
                    uu3.M(composer, setModifier, modElement);

                    nt4.a(iv3.C(composer, R.string.profile_home_sections_title), null, white, y85.x(15), dd1.r, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
                    iv3.d(composer, oe4.g(modifier, 6.0F));
                    String desc = iv3.C(composer, R.string.profile_home_sections_description);
                    long accent = q70.d;
                    nt4.a(desc, null, accent, y85.x(12), null, 0L, null, y85.x(17), 0, false, 0, 0, null, null,
                            composer, 24960, 48, 260074);
                    iv3.d(composer, oe4.g(modifier, 12.0F));
                    nj4 hasSaved = this.hasSavedSections;
                    String savedDescription;
                    // Picks the saved-sections text. Nothing saved gives the empty text, saved and
                    // current gives the current text, and saved but not current gives the
                    // available text. For example, hasSaved true with isCurrent false selects the
                    // available text; each branch has its own group key.
                    if (!(Boolean) hasSaved.getValue()) {
                        composer.b0(-681093646);
                        savedDescription = iv3.C(composer, R.string.profile_home_sections_saved_description_empty);
                        composer.p(false);
                    } else if ((Boolean) isCurrent.getValue()) {
                        composer.b0(-681089068);
                        savedDescription = iv3.C(composer, R.string.profile_home_sections_saved_description_current);
                        composer.p(false);
                    } else {
                        composer.b0(-681085322);
                        savedDescription = iv3.C(composer, R.string.profile_home_sections_saved_description_available);
                        composer.p(false);
                    }

                    is2 rowModifier = oe4.e(modifier, 1.0F);
                    // A row nested inside the card column. It reuses the same factory and setters,
                    // and kn3.y replaces the separate key writes used for the column.
                    l14 rowLayout = k14.a(new vk(16.0F, true, new e8(18)), tx.y, composer, 54);
                    int rowKey = Long.hashCode(composer.T);
                    vf3 rowLocals = composer.l();
                    is2 rowElement = m90.K(composer, rowModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.p0();
                    }

                    uu3.M(composer, setLayout, rowLayout);
                    uu3.M(composer, setLocals, rowLocals);
                    kn3.y(rowKey, composer, setKey, composer, keyUpdater);
                    uu3.M(composer, setModifier, rowElement);

                    long color = this.accentColor;
                    hr3 action = this.onClickAction;
                    // Mode 1 reuses the password and error fields as the selection set and the
                    // section order list, and both headers' wp3 lambdas receive them.
                    nj4 selectedState = this.passwordState;
                    nj4 orderState = this.errorState;
                    MenuAndAudioCompat.renderSectionHeader(iv3.C(composer, R.string.profile_home_sections_actions_title),
                            iv3.C(composer, R.string.profile_home_sections_actions_description), m14.a(modifier, 1.15F),
                            accent, ta0.d0(-1437592332, new wp3(color, action, selectedState, orderState, 0), composer),
                            (UiComposer) composer, 27648);
                    // The saved header is colored with accentColor through q70.c with 0.85 when
                    // sections are saved, and with q70.d otherwise.
                    MenuAndAudioCompat.renderSectionHeader(iv3.C(composer, R.string.profile_home_sections_saved_title), savedDescription,
                            m14.a(modifier, 0.85F),
                            ((Boolean) hasSaved.getValue()).booleanValue() ? q70.c(color, 0.85F) : accent,
                            ta0.d0(-1079606947, new wp3(color, action, isCurrent, hasSaved, 1), composer), (UiComposer) composer, 24576);
                    // Closes the row, so the section list below sits in the card column and not in
                    // the row.
                    composer.p(true);
                    iv3.d(composer, oe4.g(modifier, 14.0F));
                    List sections = (List) orderState.getValue();
                    Set selectedIds = (Set) selectedState.getValue();
                    // The toggle and the second list callback are both built from onClickAction,
                    // with codes 0 and 1. Each is rebuilt only when composer.h(action) is true or
                    // its slot is EMPTY.
                    boolean shouldBind = composer.h(action);
                    Object toggleCallback = composer.Q();
                    if (shouldBind || toggleCallback == empty) {
                        toggleCallback = new SectionToggle(action, 0);
                        composer.m0(toggleCallback);
                    }

                    Function2 onToggle = (Function2) toggleCallback;
                    boolean shouldBindReset = composer.h(action);
                    Object resetCallback = composer.Q();
                    if (shouldBindReset || resetCallback == empty) {
                        resetCallback = new SectionMoveAction(action, 1);
                        composer.m0(resetCallback);
                    }

                    // Both callbacks are cast to UpdateFn, so the cached objects must implement it
                    // or the casts throw ClassCastException.
                    MenuAndAudioCompat.renderSectionList(sections, selectedIds, color, (UpdateFn) onToggle, (UpdateFn) resetCallback, (UiComposer) composer, 0);
                    // Closes the card column.
                    composer.p(true);
                } else {
                    composer.W();
                }
                return unit;
            }
        }
    }
}
