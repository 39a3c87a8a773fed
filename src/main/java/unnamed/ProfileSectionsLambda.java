/*
 * Builds three Compose UI sections from one class, chosen by switchId: a profile card with avatar,
 * name, account and proxy badges, five linked-profile slots and a footer (0); a subscription card
 * with start and end dates, days left, a progress bar and total length (1); and a history settings
 * card with a toggle and animated options (any other id). Each branch casts the captured arg to a
 * different type, so the id and the arg must be paired when the object is built. A mismatched pair
 * ends in a ClassCastException. All three branches use the same skip test on the changed flags,
 * open and close layout nodes in the same order, and return a45.a.
 */
package unnamed;

import android.content.Context;

import com.example.jellyclient2025.api.GlobalSettings;
import com.example.jellyclient2025.api.UserAccountResponse;
import com.example.jellyclient2025.api.UserSettings;

import java.util.List;
import java.util.Map;

/**
 * Immutable holder whose b method is dispatched entirely by switchId. Nothing here checks that arg
 * has the type the chosen branch casts it to.
 */
public final class ProfileSectionsLambda implements vf1 {
    /**
     * Highlight color used in every branch: the profile glow in case 0, the days-left text and
     * progress fill in case 1, and the focus border and options content in the default case.
     */
    public final long accentColor;
    /**
     * Selects the branch in b: 0 for the profile card, 1 for the subscription card, any other
     * value for the history settings card.
     */
    public final int switchId;
    /**
     * Must be an nj4 whose value is a ProfileState for id 0, a UserAccountResponse for id 1, and
     * an AppPreferences for every other id.
     */
    public final Object arg;

    /**
     * The parameters come in a different order than the fields (id, color, arg). Callers must pass
     * the id first and the long color second.
     */
    public ProfileSectionsLambda(int switchId, long accentColor, Object arg) {
        this.switchId = switchId;
        this.arg = arg;
        this.accentColor = accentColor;
    }

    @Override
    public final Object b(Object scopeArg, Object composerArg, Object changedArg) {
        // These locals are shared by all branches: fs2.m is the base modifier that every size and
        // layout chain starts from. ComposerCompanion.EMPTY is the sentinel each branch compares
        // stored values against.
        int switchId = this.switchId;
        fs2 modifier = fs2.m;
        Object unit = a45.a;
        Object empty = ComposerCompanion.EMPTY;
        Object captured = this.arg;
        switch (switchId) {
            case 0:
                {
                    nj4 state = (nj4) captured;
                    n72 boxScope = (n72) scopeArg;
                    jc0 composerParam = (jc0) composerArg;
                    int intValue = (Integer) changedArg;
                    dt top = tx.x;
                    // getClass() here has no effect beyond throwing a NullPointerException if the
                    // scope argument is null.
                    boxScope.getClass();
                    // The changed flags are masked with 0x11 and compared to 16. For example, 16
                    // gives 16 and so false, while 17 or 0 give true. The low bit goes to
                    // composer.T separately.
                    boolean shouldCompose = (intValue & 0x11) != 16;
                    qg1 composer = (qg1) composerParam;
                    // All of the card is built only when composer.T returns true. Otherwise the
                    // else branch calls composer.W and nothing is emitted.
                    if (composer.T(intValue & 1, shouldCompose)) {
                        // Holder of the expanded flag. It is created with Boolean.FALSE and handed
                        // to composer.m0 only when the stored value read back is EMPTY, so later
                        // passes get the same holder. Further down it is also aliased as
                        // focusState.
                        Object expandedValue = composer.Q();
                        if (expandedValue == empty) {
                            expandedValue = y85.C(Boolean.FALSE);
                            composer.m0(expandedValue);
                        }
                        tx2 expanded = (tx2) expandedValue;
                        // The Context from composer.j(v9.b) is used twice: for the image request
                        // and as a key of the key handler.
                        Context context = (Context) composer.j(v9.b);
                        Object messagesValue = composer.Q();
                        if (messagesValue == empty) {
                            // Thirty German messages, each with one %s slot. The 99%% entry uses a
                            // doubled percent, which becomes a single percent sign if the text
                            // goes through String.format-style formatting. The list is built only
                            // when the stored value is EMPTY.
                            messagesValue = t9.N(new String[]{"Aua! %s, das war mein linkes Auge!",
                                    "Hey %s, nicht so fest drücken! Das kitzelt extrem.",
                                    "Du drückst öfter als ein ungeduldiger Fahrstuhlfahrer, %s.",
                                    "Stopp! %s, ich bin an dieser Stelle hochempfindlich!",
                                    "Hast du nichts Besseres zu tun, %s? Ich hab auch Gefühle!",
                                    "System-Check: %s ist heute zu 99%% übermüdet. Bitte Kaffee einfüllen.",
                                    "Lade Charisma für %s... Fehler 404: Zu viel Charisma gefunden!",
                                    "Vorsicht %s, bei 100 Klicks explodiert dein Fernseher. (Scherz... vielleicht).",
                                    "Finger weg vom Lack, %s! Der ist frisch poliert.",
                                    "Bist du es wirklich, %s? Oder nur ein sehr gut programmiertes Hologramm?",
                                    "Ich bin dein Vater, %s! Ach nee, falsches Skript.",
                                    "Ich schau dir in die Augen, %s... verdammt, du hast da was zwischen den Zähnen.",
                                    "Möge der Stream mit dir sein, %s. Und die Bandbreite auch!",
                                    "Titanic dauert 3 Stunden, aber %s braucht 4 Stunden zum Auswählen.",
                                    "Nicht so stürmisch, %s! Wir sind hier nicht bei Fast & Furious.",
                                    "E.T. wollte nach Hause telefonieren, aber %s hat die Leitung blockiert!",
                                    "Hör auf zu klicken, %s, sonst spoiler ich dir das Ende von deinem Lieblingsfilm!",
                                    "Ein Ring, %s zu knechten... oder zumindest zum Klicken zu bringen.",
                                    "Du siehst heute aus wie ein Hauptdarsteller, %s. Sogar ohne Maske!",
                                    "Bond. %s Bond. Die Lizenz zum Dauerklicken.",
                                    "01101000 01100101 01111001... ach sorry %s, hab kurz binär geträumt.",
                                    "Fehler: %s ist zu gut gelaunt für diesen Montag.",
                                    "Einen Moment... %s wird gerade als Legende in die Datenbank eingetragen.",
                                    "Achtung! %s versucht das System mit reiner Coolness zu hacken.",
                                    "Klick-Frequenz von %s erreicht kritische Werte. Kühlung wird eingeleitet.",
                                    "Ich arbeite hier nur, %s. Den Unterhaltungswert musst du liefern!",
                                    "Geduld ist eine Tugend, %s. Aber klicken macht mehr Spaß, oder?",
                                    "Wusstest du, %s? Jedes Mal, wenn du klickst, bekommt ein Admin einen Kaffee.",
                                    "Status: %s hat das Ende des Internets fast erreicht. Bitte wenden.",
                                    "Ich bin nur eine App, %s, aber deine Filmauswahl macht mir manchmal Angst!"});
                            composer.m0(messagesValue);
                        }
                        List messages = (List) messagesValue;
                        is2 fillWidth = oe4.e(modifier, 1.0F);
                        Object focusHandler = composer.Q();
                        if (focusHandler == empty) {
                            // GenreFilter receives the expanded holder with selector 16. Like the
                            // list, it is created only on an EMPTY read.
                            focusHandler = new GenreFilter(expanded, 16);
                            composer.m0(focusHandler);
                        }
                        // The fill-width modifier is wrapped first by wz1.S with the focus handler
                        // and then by yu.d0. The key handler is applied on top of this result.
                        is2 focusable = yu.d0(wz1.S(fillWidth, (gf1) focusHandler), false, null, 3);
                        // The single | is deliberate: it evaluates all three checks on every pass,
                        // whereas || would stop after the first true result.
                        boolean keysChanged = composer.f(state) | composer.h(messages) | composer.h(context);
                        Object keyHandler = composer.Q();
                        if (keysChanged || keyHandler == empty) {
                            // Rebuilt whenever state, messages or context is reported changed, so
                            // the handler never keeps an old list or Context. The trailing 1 is
                            // passed through unexplained.
                            keyHandler = new ProfileKeyHandler(messages, context, state, 1);
                            composer.m0(keyHandler);
                        }
                        // The card background depends on the expanded flag: q70.c applied to q70.f
                        // with 0.05 when it is true, q70.m when it is false. Both use a 12 rounded
                        // shape from e14.b.
                        is2 background = yj2.K(t9.R(focusable, (gf1) keyHandler),
                                ((Boolean) expanded.getValue()).booleanValue() ? q70.c(q70.f, 0.05F) : q70.m, e14.b(12.0F));
                        boolean isExpanded = (Boolean) expanded.getValue();
                        long profileGlow = this.accentColor;
                        // The border also follows the flag: width 2 in profileGlow when expanded,
                        // q70.m otherwise. v15.d0 is then applied with 12.
                        is2 cardModifier = v15.d0(yj2.O(background, 2.0F, isExpanded ? profileGlow : q70.m, e14.b(12.0F)), 12.0F);
                        sk columnArrangement = t9.d;
                        ct start = tx.A;
                        // Opens the outer column. Every layout node below follows the same steps:
                        // compute the policy, hash composer.T into a key, read the locals,
                        // materialize the modifier, call f0, then k or p0, then set policy,
                        // locals, key, initializer and modifier.
                        k80 columnPolicy = i80.a(columnArrangement, start, composer, 0);
                        // Long.hashCode folds the 64-bit value into an int by XOR-ing its upper
                        // and lower halves. For example, 5L gives 5.
                        int columnKey = Long.hashCode(composer.T);
                        vf3 columnLocals = composer.l();
                        is2 columnMaterialized = m90.K(composer, cardModifier);
                        // Same null-throwing getClass idiom as above, here on bc0.c before ac0.b
                        // is read.
                        bc0.c.getClass();
                        NodeConstructor nodeConstructor = ac0.b;
                        composer.f0();
                        // When composer.S is true, the node constructor goes to composer.k.
                        // Otherwise composer.p0 runs. Every nested node repeats this pair.
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        lg setMeasurePolicy = ac0.f;
                        uu3.M(composer, setMeasurePolicy, columnPolicy);
                        lg setLocals = ac0.e;
                        uu3.M(composer, setLocals, columnLocals);
                        // The key is boxed to Integer because uu3.M takes it as an object,
                        // together with the setKeyHash setter.
                        Integer columnKeyValue = columnKey;
                        lg setKeyHash = ac0.g;
                        uu3.M(composer, setKeyHash, columnKeyValue);
                        j9 initializer = ac0.h;
                        uu3.I(composer, initializer);
                        // focusState is the same holder as expanded. The avatar border and the
                        // card highlight therefore always switch together.
                        nj4 focusState = expanded;
                        lg setModifier = ac0.d;
                        uu3.M(composer, setModifier, columnMaterialized);
                        dt centerVertically = tx.y;
                        is2 rowModifier = oe4.e(modifier, 1.0F);
                        androidx.compose.foundation.layout.Arrangement.Horizontal rowArrangement = t9.b;
                        // Opens the row that holds the avatar box and the info column. It is
                        // closed by the second of the two p(true) calls after the info column.
                        l14 rowPolicy = k14.a(rowArrangement, centerVertically, composer, 48);
                        int rowKey = Long.hashCode(composer.T);
                        vf3 rowLocals = composer.l();
                        is2 rowMaterialized = m90.K(composer, rowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, rowPolicy);
                        uu3.M(composer, setLocals, rowLocals);
                        // kn3.y receives the same key, key-hash setter and initializer that the
                        // outer column passes explicitly through uu3.M and uu3.I.
                        kn3.y(rowKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, rowMaterialized);
                        // With no account loaded, profileImage stays null. This makes the
                        // placeholder flag true and skips the image request below.
                        UserAccountResponse userInfo = ((ProfileState) state.getValue()).account;
                        String profileImage;
                        if (userInfo != null) {
                            profileImage = userInfo.getProfileImage();
                        } else {
                            profileImage = null;
                        }
                        // When composer.f reports a new profileImage, a fresh placeholder holder
                        // is created. Its start value is true only if the image is null or rk4.X
                        // returns true for it.
                        boolean imageChanged = composer.f(profileImage);
                        Object placeholderValue = composer.Q();
                        if (imageChanged || placeholderValue == empty) {
                            placeholderValue = y85.C(profileImage == null || rk4.X(profileImage));
                            composer.m0(placeholderValue);
                        }
                        nj4 showPlaceholder$delegate = (tx2) placeholderValue;
                        et center = tx.s;
                        // The avatar is 60 in size, clipped to the circle e14.a, with a
                        // q70.c(foreground, 0.1F) fill.
                        is2 avatarSize = oe4.l(modifier, 60.0F);
                        d14 circle = e14.a;
                        is2 clipped = wz1.B(avatarSize, circle);
                        long foreground = q70.f;
                        is2 avatarBackground = yj2.K(clipped, q70.c(foreground, 0.1F), v15.h);
                        // Focused avatar: border width 3 in profileGlow. Unfocused: width 2 in
                        // q70.c(profileGlow, 0.6F). Both on the circle shape.
                        float borderWidth = ((Boolean) focusState.getValue()).booleanValue() ? 3.0F : 2.0F;
                        long borderColor;
                        if ((Boolean) focusState.getValue()) {
                            borderColor = profileGlow;
                        } else {
                            borderColor = q70.c(profileGlow, 0.6F);
                        }
                        is2 avatarModifier = yj2.O(avatarBackground, borderWidth, borderColor, circle);
                        // The avatar box uses iv.d with center alignment and false, and closes
                        // with the p(true) that follows the icon branch.
                        lk2 boxPolicy = iv.d(center, false);
                        int avatarKey = Long.hashCode(composer.T);
                        vf3 avatarLocals = composer.l();
                        is2 avatarMaterialized = m90.K(composer, avatarModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, boxPolicy);
                        uu3.M(composer, setLocals, avatarLocals);
                        kn3.y(avatarKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, avatarMaterialized);
                        nj4 placeholderState;
                        // The image request is built only when all three tests pass: there is an
                        // image, rk4.X rejects it, and the placeholder flag is still false. Each
                        // outcome uses its own b0 key and closes with p(false).
                        if (profileImage != null && !rk4.X(profileImage) && !(Boolean) showPlaceholder$delegate.getValue()) {
                            composer.b0(-2106401688);
                            // The bu1 request gets the Context, the image string in c, ni0(100) in
                            // i, and a PlaceholderImageListener in e. The request is finished with
                            // a() and passed to rw3.a.
                            bu1 request = new bu1(context);
                            request.c = profileImage;
                            request.i = new ni0(100);
                            // The assignment inside the constructor call sets placeholderState.
                            // The else branch assigns it too, so it is definitely assigned when
                            // read after the if.
                            request.e = new PlaceholderImageListener(placeholderState = showPlaceholder$delegate, placeholderState);
                            rw3.a(request.a(), null, oe4.c, rf0.a, 0.0F, null, composer, 1573296, 4024);
                            composer.p(false);
                        } else {
                            placeholderState = showPlaceholder$delegate;
                            composer.b0(-2105396482);
                            composer.p(false);
                        }
                        // The icon is drawn only while the placeholder flag is true. If the flag
                        // becomes true on a later pass, the first test fails and this icon
                        // replaces the image request.
                        if ((Boolean) placeholderState.getValue()) {
                            composer.b0(-2105279643);
                            iu1 placeholderIcon = ta0.T();
                            long iconTint = q70.c(foreground, 0.5F);
                            // The icon from ta0.T is 30 in size and tinted with q70.c(foreground,
                            // 0.5F).
                            ft1.a(placeholderIcon, null, oe4.l(modifier, 30.0F), iconTint, composer, 3504, 0);
                            composer.p(false);
                        } else {
                            composer.b0(-2104844930);
                            composer.p(false);
                        }
                        // Closes the avatar box opened before the image branch.
                        composer.p(true);
                        iv3.d(composer, oe4.o(modifier, 20.0F));
                        // Opens the info column, and inside it the name row, both with the plain
                        // base modifier.
                        k80 infoPolicy = i80.a(columnArrangement, start, composer, 0);
                        int infoKey = Long.hashCode(composer.T);
                        vf3 infoLocals = composer.l();
                        is2 infoMaterialized = m90.K(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, infoPolicy);
                        uu3.M(composer, setLocals, infoLocals);
                        kn3.y(infoKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, infoMaterialized);
                        l14 nameRowPolicy = k14.a(rowArrangement, centerVertically, composer, 48);
                        int nameRowKey = Long.hashCode(composer.T);
                        vf3 nameRowLocals = composer.l();
                        is2 nameRowMaterialized = m90.K(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, nameRowPolicy);
                        uu3.M(composer, setLocals, nameRowLocals);
                        kn3.y(nameRowKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, nameRowMaterialized);
                        String userName = ((ProfileState) state.getValue()).userName;
                        // A name for which rk4.X returns true is shown as "Unbekannt". Any other
                        // name is shown unchanged.
                        String displayName = rk4.X(userName) ? "Unbekannt" : userName;
                        long nameSize = y85.x(20);
                        androidx.compose.ui.text.font.FontWeight bold = dd1.s;
                        // The name is drawn at size y85.x(20) in bold dd1.s, using the foreground
                        // color.
                        nt4.a(displayName, null, foreground, nameSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0, 262058);
                        iv3.d(composer, oe4.o(modifier, 10.0F));
                        // The account is read from the state again rather than reused. With no
                        // account, only the empty b0 group 2005211 is emitted.
                        UserAccountResponse badgeAccount = ((ProfileState) state.getValue()).account;
                        if (badgeAccount == null) {
                            composer.b0(2005211);
                            composer.p(false);
                        } else {
                            composer.b0(2005212);
                            long badgeBackground = q70.c(foreground, 0.1F);
                            // The badge content is ComposeCallback(7, badgeAccount), wrapped by
                            // ta0.d0 with its own key. The container uses shape 12 and a border
                            // built from foreground at 0.15 and width 1.
                            qn4.a(null, e14.b(12.0F), badgeBackground, 0.0F, v15.c(q70.c(foreground, 0.15F), 1.0F),
                                    ta0.d0(166868503, new ComposeCallback(7, badgeAccount), composer), composer, 14156160, 57);
                            composer.p(false);
                        }
                        // Closes the name row. The info column stays open for the tag row.
                        composer.p(true);
                        iv3.d(composer, oe4.g(modifier, 8.0F));
                        UserAccountResponse tagAccount = ((ProfileState) state.getValue()).account;
                        // The tag row exists only when the account is non-null. Its b0 group is
                        // closed by the p(false) after the row's own p(true).
                        if (tagAccount == null) {
                            composer.b0(-705176962);
                            composer.p(false);
                        } else {
                            composer.b0(-705176961);
                            // The tag row uses vk(6.0F, true, ErrorReporter(18)) with top
                            // alignment, the same construction the slot row uses with 8.
                            l14 tagRowPolicy = k14.a(new vk(6.0F, true, new ErrorReporter(18)), top, composer, 6);
                            int tagRowKey = Long.hashCode(composer.T);
                            vf3 tagRowLocals = composer.l();
                            is2 tagRowMaterialized = m90.K(composer, modifier);
                            composer.f0();
                            if (composer.S) {
                                composer.k(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            uu3.M(composer, setMeasurePolicy, tagRowPolicy);
                            uu3.M(composer, setLocals, tagRowLocals);
                            kn3.y(tagRowKey, composer, setKeyHash, composer, initializer);
                            uu3.M(composer, setModifier, tagRowMaterialized);
                            long accountBadgeBackground = q70.c(profileGlow, 0.15F);
                            // The account badge gets a smaller 4 shape, with fill and border
                            // derived from profileGlow at 0.15 and 0.4.
                            qn4.a(null, e14.b(4.0F), accountBadgeBackground, 0.0F, v15.c(q70.c(profileGlow, 0.4F), 1.0F),
                                    ta0.d0(-2012583273, new AccountBadgeContent(tagAccount, profileGlow), composer), composer, 12582912, 57);
                            UserSettings settings = tagAccount.getSettings();
                            GlobalSettings global;
                            Integer useProxy;
                            int proxyFlag;
                            // Each link from settings to global to useProxy is null-checked. A
                            // break anywhere gives proxyFlag 0.
                            if (settings != null && (global = settings.getGlobal()) != null
                                    && (useProxy = global.getUseProxy()) != null) {
                                proxyFlag = useProxy;
                            } else {
                                proxyFlag = 0;
                            }
                            boolean proxyEnabled;
                            // Only exactly 1 counts as enabled. For example, useProxy 2 gives
                            // proxyFlag 2, so proxyEnabled is false.
                            if (proxyFlag == 1) {
                                proxyEnabled = true;
                            } else {
                                proxyEnabled = false;
                            }
                            // One of two fixed colors is picked by proxyEnabled. It drives the
                            // proxy badge fill, border and content.
                            long proxyGlow = ml.g(proxyEnabled ? 4283215696L : 4294942720L);
                            long proxyBackground = q70.c(proxyGlow, 0.15F);
                            qn4.a(null, e14.b(4.0F), proxyBackground, 0.0F, v15.c(q70.c(proxyGlow, 0.4F), 1.0F),
                                    ta0.d0(-1847451456, new ProxyBadgeContent(0, proxyGlow, proxyEnabled), composer), composer, 12582912, 57);
                            // p(true) closes the tag row and p(false) closes its b0 group, in that
                            // order.
                            composer.p(true);
                            composer.p(false);
                        }
                        // These two calls close the info column and then the avatar-and-info row.
                        composer.p(true);
                        composer.p(true);
                        iv3.d(composer, oe4.g(modifier, 16.0F));
                        // The linked-profiles card fills the width, uses a 12 shape for both
                        // background and width-1 border, and has v15.d0 with 12.
                        is2 linkedCardModifier = v15.d0(yj2.O(yj2.K(oe4.e(modifier, 1.0F), q70.c(foreground, 0.05F), e14.b(12.0F)), 1.0F,
                                q70.c(foreground, 0.05F), e14.b(12.0F)), 12.0F);
                        k80 linkedPolicy = i80.a(columnArrangement, start, composer, 0);
                        int linkedKey = Long.hashCode(composer.T);
                        vf3 linkedLocals = composer.l();
                        is2 linkedMaterialized = m90.K(composer, linkedCardModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, linkedPolicy);
                        uu3.M(composer, setLocals, linkedLocals);
                        kn3.y(linkedKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, linkedMaterialized);
                        // The list's size feeds the counter text. For example, 3 entries show "3 /
                        // 5 belegt" and 7 entries show "7 / 5 belegt", while the slot loop always
                        // reads only indices 0 to 4.
                        List linkedDevices = ((ProfileState) state.getValue()).linkedProfiles;
                        int size = linkedDevices.size();
                        is2 headerModifier = oe4.e(modifier, 1.0F);
                        // The header row uses t9.h with vertical centering and flag 54. The title
                        // goes on one side and the counter on the other.
                        l14 headerPolicy = k14.a(t9.h, centerVertically, composer, 54);
                        int headerKey = Long.hashCode(composer.T);
                        vf3 headerLocals = composer.l();
                        is2 headerMaterialized = m90.K(composer, headerModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, headerPolicy);
                        uu3.M(composer, setLocals, headerLocals);
                        kn3.y(headerKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, headerMaterialized);
                        // The title is gray q70.d at size 11, bold, with y85.w(0.5) passed in the
                        // letter-spacing slot.
                        nt4.a("VERKNÜPFTE PROFILE", null, q70.d, y85.x(11), bold, y85.w(0.5), null, 0L, 0, false, 0,
                                0, null, null, composer, 102261126, 0, 261802);
                        // The counter uses q70.c(profileGlow, 0.6F) at size 11 and bold.
                        nt4.a(size + " / 5 belegt", null, q70.c(profileGlow, 0.6F), y85.x(11), bold, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 1597440, 0, 262058);
                        composer.p(true);
                        iv3.d(composer, oe4.g(modifier, 12.0F));
                        is2 slotsModifier = oe4.e(modifier, 1.0F);
                        // The slot row spaces its children with vk(8.0F, true, ErrorReporter(18)).
                        // Each slot takes the same k62(1.0F, true) share.
                        l14 slotsPolicy = k14.a(new vk(8.0F, true, new ErrorReporter(18)), top, composer, 6);
                        int slotsKey = Long.hashCode(composer.T);
                        vf3 slotsLocals = composer.l();
                        is2 slotsMaterialized = m90.K(composer, slotsModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, slotsPolicy);
                        uu3.M(composer, setLocals, slotsLocals);
                        kn3.y(slotsKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, slotsMaterialized);
                        // The b0 group around the loop is closed by p(false) right after it,
                        // before p(true) closes the slot row.
                        composer.b0(-94305735);
                        // Always five slots; empty ones render as placeholders
                        for (int i = 0; i < 5; i++) {
                            // k70.s0 supplies the entry at index i. A null result marks the slot
                            // as unoccupied.
                            String slotName = (String) k70.s0(i, linkedDevices);
                            boolean occupied;
                            if (slotName != null) {
                                occupied = true;
                            } else {
                                occupied = false;
                            }
                            // isActive is the result of wz1.x comparing the slot entry with the
                            // current userName from the state.
                            boolean isActive = wz1.x(slotName, ((ProfileState) state.getValue()).userName);
                            is2 slotModifier = oe4.g(new k62(1.0F, true), 34.0F);
                            d14 slotShape = e14.b(8.0F);
                            long slotBackground;
                            // Styling order is active, then occupied, then empty. An active slot
                            // gets profileGlow at 0.2 and a 1.5 border in profileGlow. An occupied
                            // slot gets q70.f at 0.08 and a width-1 border at 0.15. An empty slot
                            // gets q70.m and a border at 0.05.
                            if (isActive) {
                                slotBackground = q70.c(profileGlow, 0.2F);
                            } else {
                                slotBackground = occupied ? q70.c(q70.f, 0.08F) : q70.m;
                            }
                            float itemBorderWidth = isActive ? 1.5F : 1.0F;
                            uu slotBorder = v15.c(isActive ? profileGlow : occupied ? q70.c(q70.f, 0.15F) : q70.c(q70.f, 0.05F), itemBorderWidth);
                            // The content receives occupied, isActive, the glow and the possibly
                            // null slot entry. Each slot's ta0.d0 uses the same key, -28060576.
                            ProfileSlotContent slotContent = new ProfileSlotContent(occupied, isActive, profileGlow, slotName);
                            qn4.a(slotModifier, slotShape, slotBackground, 0.0F, slotBorder, ta0.d0(-28060576, slotContent, composer), composer, 12582912, 56);
                        }
                        composer.p(false);
                        // Closes the slot row. The linked card stays open for the footer.
                        composer.p(true);
                        iv3.d(composer, oe4.g(modifier, 8.0F));
                        is2 footerModifier = oe4.e(modifier, 1.0F);
                        l14 footerPolicy = k14.a(t9.c, top, composer, 6);
                        int footerKey = Long.hashCode(composer.T);
                        vf3 footerLocals = composer.l();
                        is2 footerMaterialized = m90.K(composer, footerModifier);
                        // Reads the same ac0 fields the earlier locals hold and passes them
                        // directly. The node steps are the same as for every other layout.
                        bc0.c.getClass();
                        NodeConstructor footerConstructor = ac0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(footerConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, ac0.f, footerPolicy);
                        uu3.M(composer, ac0.e, footerLocals);
                        Integer footerKeyValue = footerKey;
                        uu3.M(composer, ac0.g, footerKeyValue);
                        uu3.I(composer, ac0.h);
                        uu3.M(composer, ac0.d, footerMaterialized);
                        // The footer text uses profileGlow at size 8 with weight dd1.p and
                        // y85.w(0.3).
                        nt4.a("Aktualisierung alle 24 Std.", null, profileGlow, y85.x(8), dd1.p, y85.w(0.3), null, 0L, 0, false,
                                0, 0, null, null, composer, 102260742, 0, 261802);
                        // Closes the footer row, then the linked card, then the outer column
                        // opened at the top of this branch.
                        composer.p(true);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 1:
                {
                    // For id 1, the captured arg must be the account itself, not a state holder.
                    UserAccountResponse userInfo2 = (UserAccountResponse) captured;
                    n72 boxScope2 = (n72) scopeArg;
                    jc0 composer2 = (jc0) composerArg;
                    int intValue2 = (Integer) changedArg;
                    boxScope2.getClass();
                    // Same skip test as case 0: 0x11 mask compared with 16, low bit passed to
                    // composer.T.
                    boolean shouldCompose = (intValue2 & 0x11) != 16;
                    qg1 composer = (qg1) composer2;
                    if (composer.T(intValue2 & 1, shouldCompose)) {
                        fs2 baseModifier = fs2.m;
                        is2 fillWidth = oe4.e(baseModifier, 1.0F);
                        long accentGlow = q70.f;
                        // The subscription card fills the width, with fill and width-1 border from
                        // q70.f at 0.05 on a 12 shape, and v15.d0 20.
                        is2 cardModifier = v15.d0(yj2.O(yj2.K(fillWidth, q70.c(accentGlow, 0.05F), e14.b(12.0F)), 1.0F, q70.c(accentGlow, 0.05F),
                                e14.b(12.0F)), 20.0F);
                        sk card = t9.d;
                        ct footer = tx.A;
                        k80 cardPolicy = i80.a(card, footer, composer, 0);
                        int cardKey = Long.hashCode(composer.T);
                        vf3 cardLocals = composer.l();
                        is2 cardMaterialized = m90.K(composer, cardModifier);
                        bc0.c.getClass();
                        NodeConstructor nodeConstructor = ac0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        lg setMeasurePolicy = ac0.f;
                        uu3.M(composer, setMeasurePolicy, cardPolicy);
                        lg setLocals = ac0.e;
                        uu3.M(composer, setLocals, cardLocals);
                        Integer cardKeyValue = cardKey;
                        lg setKeyHash = ac0.g;
                        uu3.M(composer, setKeyHash, cardKeyValue);
                        j9 initializer = ac0.h;
                        uu3.I(composer, initializer);
                        lg setModifier = ac0.d;
                        uu3.M(composer, setModifier, cardMaterialized);
                        nt4.a("Abonnement Details", null, accentGlow, y85.x(16), dd1.r, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 1597830, 0, 262058);
                        iv3.d(composer, oe4.g(baseModifier, 16.0F));
                        is2 rowModifier = oe4.e(baseModifier, 1.0F);
                        // This row holds the dates column and the remaining-days column, using
                        // t9.h, tx.x and flag 54.
                        l14 rowPolicy = k14.a(t9.h, tx.x, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        vf3 rowLocals = composer.l();
                        is2 rowMaterialized = m90.K(composer, rowModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, rowPolicy);
                        uu3.M(composer, setLocals, rowLocals);
                        kn3.y(rowKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, rowMaterialized);
                        // The dates column stacks the start and end blocks with vk(12.0F, true,
                        // ErrorReporter(18)).
                        k80 datesPolicy = i80.a(new vk(12.0F, true, new ErrorReporter(18)), footer, composer, 6);
                        int datesKey = Long.hashCode(composer.T);
                        vf3 datesLocals = composer.l();
                        is2 datesMaterialized = m90.K(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, datesPolicy);
                        uu3.M(composer, setLocals, datesLocals);
                        kn3.y(datesKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, datesMaterialized);
                        k80 startPolicy = i80.a(card, footer, composer, 0);
                        int startKey = Long.hashCode(composer.T);
                        vf3 startLocals = composer.l();
                        is2 startMaterialized = m90.K(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, startPolicy);
                        uu3.M(composer, setLocals, startLocals);
                        kn3.y(startKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, startMaterialized);
                        long textMuted = q70.d;
                        nt4.a("Gültig ab", null, textMuted, y85.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                24966, 0, 262122);
                        // getAbonnement() is called again for each value and never cached. The
                        // date string is shown as returned by getDate.
                        nt4.a(userInfo2.getAbonnement().getStart().getDate(), null, accentGlow, y85.x(15), null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24960, 0, 262122);
                        // Closes the start block.
                        composer.p(true);
                        k80 endPolicy = i80.a(card, footer, composer, 0);
                        int endKey = Long.hashCode(composer.T);
                        vf3 endLocals = composer.l();
                        is2 endMaterialized = m90.K(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, endPolicy);
                        uu3.M(composer, setLocals, endLocals);
                        kn3.y(endKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, endMaterialized);
                        nt4.a("Gültig bis", null, textMuted, y85.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 24966, 0, 262122);
                        nt4.a(userInfo2.getAbonnement().getEnd().getDate(), null, accentGlow, y85.x(15), null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 24960, 0, 262122);
                        // Closes the end block and then the dates column.
                        composer.p(true);
                        composer.p(true);
                        // The remaining-days column uses tx.C alignment and flag 48, unlike the
                        // start-aligned date blocks.
                        k80 remainingPolicy = i80.a(card, tx.C, composer, 48);
                        int remainingKey = Long.hashCode(composer.T);
                        vf3 remainingLocals = composer.l();
                        is2 remainingMaterialized = m90.K(composer, baseModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, setMeasurePolicy, remainingPolicy);
                        uu3.M(composer, setLocals, remainingLocals);
                        kn3.y(remainingKey, composer, setKeyHash, composer, initializer);
                        uu3.M(composer, setModifier, remainingMaterialized);
                        nt4.a("Verbleibend", null, textMuted, y85.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                24966, 0, 262122);
                        // The days left are turned into text with " Tage". For example, 12 gives
                        // "12 Tage". It is drawn at size 22, bold, in the accent color.
                        String value5 = userInfo2.getAbonnement().getDays_left() + " Tage";
                        long daysSize = y85.x(22);
                        androidx.compose.ui.text.font.FontWeight bold = dd1.s;
                        long accent = this.accentColor;
                        nt4.a(value5, null, accent, daysSize, bold, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                        // Closes the remaining-days column and the row of both columns.
                        composer.p(true);
                        composer.p(true);
                        iv3.d(composer, oe4.g(baseModifier, 20.0F));
                        float elapsedPercent;
                        // Despite the name, the value is days_left divided by days_total as a
                        // float, not a percent. For example, 30 and 365 give about 0.082. A
                        // days_total of 0 or less yields 0 instead of dividing.
                        if (userInfo2.getAbonnement().getDays_total() > 0) {
                            elapsedPercent = (float) userInfo2.getAbonnement().getDays_left()
                                    / userInfo2.getAbonnement().getDays_total();
                        } else {
                            elapsedPercent = 0.0F;
                        }
                        // ProgressProvider is rebuilt whenever composer.c reports a changed
                        // fraction, so the bar never reads an old value.
                        boolean progressChanged = composer.c(elapsedPercent);
                        Object progressValue = composer.Q();
                        if (progressChanged || progressValue == empty) {
                            progressValue = new ProgressProvider(1, elapsedPercent);
                            composer.m0(progressValue);
                        }
                        // rr3.c gets the provider, a full-width modifier with oe4.g 8, the accent
                        // color, and q70.c(accentGlow, 0.1F) as the second color.
                        rr3.c((ef1) progressValue, oe4.g(oe4.e(baseModifier, 1.0F), 8.0F), accent, q70.c(accentGlow, 0.1F), 1, 0.0F, null, composer, 3120, 96);
                        // The total-length text repeats days_total with " Tage". v15.h0 adds an 8
                        // in its second slot.
                        String text2 = "Gesamtlaufzeit: " + userInfo2.getAbonnement().getDays_total() + " Tage";
                        long muted = q70.c;
                        long dimText = y85.x(11);
                        nt4.a(text2, v15.h0(baseModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), muted, dimText, null, 0L, null, 0L, 0, false, 0, 0,
                                null, null, composer, 25008, 0, 262120);
                        // Closes the subscription card.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    // Three alignments are held so the transitions below can pick between them.
                    // alignment itself is reassigned later.
                    et alignment = tx.s;
                    et highlightStyle = tx.v;
                    et headerStyle = tx.p;
                    // For the default id, the captured arg must be the AppPreferences that
                    // provides both flows.
                    AppPreferences viewModel2 = (AppPreferences) captured;
                    n72 boxScopeInstance = (n72) scopeArg;
                    jc0 composer3 = (jc0) composerArg;
                    int intValue3 = (Integer) changedArg;
                    boxScopeInstance.getClass();
                    boolean shouldCompose = (intValue3 & 0x11) != 16;
                    int skipBit = intValue3 & 1;
                    qg1 composer = (qg1) composer3;
                    if (composer.T(skipBit, shouldCompose)) {
                        // The toggle state and the limit come from the two preference flows, with
                        // Boolean.TRUE and 7 passed alongside them.
                        tx2 historyEnabled = y85.m(viewModel2.historyEnabledFlow, Boolean.TRUE, null, composer, 48, 2);
                        tx2 historyLimit = y85.m(viewModel2.historyLimitFlow, 7, null, composer, 48, 2);
                        // The CoroutineScope from v15.J is created only on an EMPTY read. Both the
                        // click handler and the options content receive this same scope.
                        Object scopeValue = composer.Q();
                        if (scopeValue == empty) {
                            scopeValue = v15.J(composer);
                            composer.m0(scopeValue);
                        }
                        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
                        // The card has a fixed dark fill on a 16 shape, a width-1 border from
                        // q70.f at 0.1, and v15.d0 24.
                        is2 background = yj2.K(oe4.e(modifier, 1.0F), ml.g(4280163870L), e14.b(16.0F));
                        long foreground = q70.f;
                        is2 cardModifier = v15.d0(yj2.O(background, 1.0F, q70.c(foreground, 0.1F), e14.b(16.0F)), 24.0F);
                        k80 cardPolicy = i80.a(t9.d, tx.A, composer, 0);
                        int cardKey = Long.hashCode(composer.T);
                        vf3 cardLocals = composer.l();
                        is2 cardMaterialized = m90.K(composer, cardModifier);
                        bc0.c.getClass();
                        NodeConstructor nodeConstructor = ac0.b;
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.p0();
                        }
                        uu3.M(composer, ac0.f, cardPolicy);
                        uu3.M(composer, ac0.e, cardLocals);
                        Integer cardKeyValue = cardKey;
                        uu3.M(composer, ac0.g, cardKeyValue);
                        uu3.I(composer, ac0.h);
                        uu3.M(composer, ac0.d, cardMaterialized);
                        // The focus holder is created with Boolean.FALSE only on an EMPTY read.
                        // Only the focus handler and the border read it.
                        Object focusedValue = composer.Q();
                        if (focusedValue == empty) {
                            focusedValue = y85.C(Boolean.FALSE);
                            composer.m0(focusedValue);
                        }
                        tx2 isFocused = (tx2) focusedValue;
                        long stateLayerColor = ml.g(4279252242L);
                        d14 shape4 = e14.b(12.0F);
                        // When history is disabled, the toggle uses q70.f at 0.05. When it is
                        // enabled, it uses the fixed stateLayerColor.
                        long containerColor = !((Boolean) historyEnabled.getValue()).booleanValue() ? q70.c(foreground, 0.05F) : stateLayerColor;
                        // When focused, the border is width 2 in the accent color. Otherwise it is
                        // width 0 in q70.m.
                        float focusBorderWidth = ((Boolean) isFocused.getValue()).booleanValue() ? 2.0F : 0.0F;
                        boolean focused = (Boolean) isFocused.getValue();
                        long accent = this.accentColor;
                        uu focusBorder = v15.c(focused ? accent : q70.m, focusBorderWidth);
                        is2 toggleModifier = oe4.e(modifier, 1.0F);
                        Object focusHandler = composer.Q();
                        if (focusHandler == empty) {
                            // The same GenreFilter class as in case 0, but with selector 23 and
                            // the focus holder of this card.
                            focusHandler = new GenreFilter(isFocused, 23);
                            composer.m0(focusHandler);
                        }
                        is2 focusModifier = wz1.S(toggleModifier, (gf1) focusHandler);
                        // The single | again evaluates all three checks, so none is skipped when
                        // an earlier one is true.
                        boolean clickChanged = composer.h(scope) | composer.h(viewModel2) | composer.f(historyEnabled);
                        Object clickHandler = composer.Q();
                        if (clickChanged || clickHandler == empty) {
                            // ToggleClickHandler gets the scope, the preferences and the enabled
                            // holder. It is rebuilt when any of them is reported changed.
                            clickHandler = new ToggleClickHandler(scope, viewModel2, historyEnabled, 1);
                            composer.m0(clickHandler);
                        }
                        // The toggle surface takes the click handler, the focus modifier, the 12
                        // shape, the container color and the focus border. Its content is
                        // ComposeCallback(8, historyEnabled).
                        qn4.b((ef1) clickHandler, focusModifier, false, shape4, containerColor, 0L, 0.0F, focusBorder, null,
                                ta0.d0(1624356131, new ComposeCallback(8, historyEnabled), composer), composer, 0, 740);
                        // The current enabled value is the first argument of yj2.C. It decides
                        // whether the options content takes part.
                        boolean showOptions = (Boolean) historyEnabled.getValue();
                        l05 defaultTransition = s01.a;
                        Map transitionMap = qf5.a;
                        // The enter and exit specs are built the same way, with ml.Z(0.0F, 400.0F,
                        // ...) and the same wy1 value.
                        ki4 enterSpec = ml.Z(0.0F, 400.0F, new wy1(4294967297L), 1);
                        dt bottom = tx.z;
                        y8 expandSize = y8.B;
                        dt top = tx.x;
                        // The enter alignment is picked by wz1.x tests of tx.z against tx.x, then
                        // against itself. The first match gives headerStyle, the second
                        // highlightStyle, and otherwise alignment is used. It is combined with
                        // y8.B and s01.b.
                        y01 enterTransition = s01.a(wz1.x(bottom, top) ? headerStyle : wz1.x(bottom, bottom) ? highlightStyle : alignment,
                                new q01(expandSize, 0), enterSpec).a(s01.b(null, 3));
                        ki4 exitSpec = ml.Z(0.0F, 400.0F, new wy1(4294967297L), 1);
                        y8 shrinkSize = y8.E;
                        // Repeats the same tests and stores the pick in alignment, so the exit
                        // side uses the same alignment as the enter side.
                        if (wz1.x(bottom, top)) {
                            alignment = headerStyle;
                        } else if (wz1.x(bottom, bottom)) {
                            alignment = highlightStyle;
                        }
                        // The exit uses y8.E with q01 flag 2 and s01.c. HistoryOptionsContent gets
                        // the accent, the limit holder, the scope and the preferences.
                        yj2.C(showOptions, null, enterTransition, s01.f(alignment, new q01(shrinkSize, 2), exitSpec).a(s01.c(null, 3)), null,
                                ta0.d0(-1758530634, new HistoryOptionsContent(accent, historyLimit, scope, viewModel2), composer),
                                composer, 200064, 18);
                        // Closes the settings card opened above.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }
}
