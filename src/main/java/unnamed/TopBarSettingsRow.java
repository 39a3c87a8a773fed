/*
 * Holds the full argument list for a call to TopBarSettingsRowKt.TopBarSettingsRow so the call can
 * be made again through invoke. invoke passes the stored values in constructor order, with the
 * composer it receives and three flag words derived from flagsA, flagsB and flagsC, and always
 * returns a45.a.
 */
package unnamed;

import java.util.List;

public final class TopBarSettingsRow implements uf1 {
    public final is2 modifier;
    public final List items;
    public final y92 state;
    public final long backgroundColor;
    public final gf1 trailingContent;
    public final gf1 headline;
    public final gf1 leadingContent;
    public final gf1 supportingText;
    public final gf1 overlineText;
    public final gf1 subtitle;
    public final gf1 badge;
    public final int style;
    public final gf1 prefix;
    public final gf1 suffix;
    public final gf1 action;
    public final ef1 onClick;
    public final uf1 content;
    public final String text;
    public final int variant;
    public final boolean enabledFlag;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * All 23 arguments are stored unchanged; the last three are flag words that only invoke reads.
     */
    public TopBarSettingsRow(is2 modifier, List items, y92 state, long backgroundColor, gf1 trailingContent,
            gf1 headline, gf1 leadingContent, gf1 supportingText, gf1 overlineText, gf1 subtitle, gf1 badge,
            int style, gf1 prefix, gf1 suffix, gf1 action, ef1 onClick, uf1 content, String text, int variant,
            boolean enabledFlag, int flagsA, int flagsB, int flagsC) {
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.backgroundColor = backgroundColor;
        this.trailingContent = trailingContent;
        this.headline = headline;
        this.leadingContent = leadingContent;
        this.supportingText = supportingText;
        this.overlineText = overlineText;
        this.subtitle = subtitle;
        this.badge = badge;
        this.style = style;
        this.prefix = prefix;
        this.suffix = suffix;
        this.action = action;
        this.onClick = onClick;
        this.content = content;
        this.text = text;
        this.variant = variant;
        this.enabledFlag = enabledFlag;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    // Re-invokes the row composable on recomposition with the updated changed flags
    @Override
    public final Object invoke(Object obj, Object obj2) {
        jc0 composer = (jc0) obj;
        // Bit 0 of flagsA is forced on before uu3.Q, so a stored 16 is passed as 17 and 17 stays
        // 17; flagsB and flagsC go to uu3.Q as stored, and obj2 is not read.
        int changedFlags = uu3.Q(flagsA | 1);
        int changedFlags1 = uu3.Q(flagsB);
        int defaultFlags = uu3.Q(flagsC);
        // This order must match the callee's parameter list; many neighbours share the type gf1,
        // so a swap would still compile.
        TopBarSettingsRowKt.TopBarSettingsRow(modifier, items, this.state, backgroundColor, trailingContent, headline,
                leadingContent, supportingText, overlineText, subtitle, badge, style, prefix, suffix, action, onClick,
                content, text, variant, enabledFlag, composer, changedFlags, changedFlags1, defaultFlags);
        return a45.a;
    }
}
