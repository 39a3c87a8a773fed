/*
 * Immutable description of a menu entry: label, focus color, critical flag and callback. The
 * secondary constructor reads bit 2 of mask to substitute the default focus color and always sets
 * isCritical to false. equals, hashCode and toString each cover all four fields.
 */
package unnamed;

public final class MenuAction {
    public final String label;
    public final long focusColor;
    public final boolean isCritical;
    public final ActionCallback action;

    public MenuAction(String label, long focusColor, boolean isCritical, ActionCallback action) {
        this.label = label;
        this.focusColor = focusColor;
        this.isCritical = isCritical;
        this.action = action;
    }

    public MenuAction(String label, long focusColor, ActionCallback action, int mask) {
        // Example: mask 2 or 3 discards the passed color and uses Colors.defaultFocus, while mask
        // 0 or 1 keeps it.
        this(label, (mask & 2) != 0 ? Colors.defaultFocus : focusColor, false, action);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuAction)) {
            return false;
        }
        MenuAction menuActionData = (MenuAction) obj;
        if (!StringUtils2.areEqual(this.label, menuActionData.label)) {
            return false;
        }
        // Colors are compared through Colors.equalsColor rather than as raw longs.
        if (!Colors.equalsColor(this.focusColor, menuActionData.focusColor)) {
            return false;
        }
        if (this.isCritical != menuActionData.isCritical) {
            return false;
        }
        return StringUtils2.areEqual(this.action, menuActionData.action);
    }

    public final int hashCode() {
        int stable = Colors.stable;
        // Folds the label hash, then the focus color, then the flag with multiplier 31, and
        // finally adds the callback hash.
        int a = LayoutNodeCreator.hashLong(this.label.hashCode() * 31, 31, this.focusColor);
        ActionCallback callback = this.action;
        return callback.hashCode() + LayoutNodeCreator.hashBoolean(a, 31, this.isCritical);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MenuAction(label=");
        sb.append(this.label);
        sb.append(", focusColor=");
        // appendColor writes the color and then the next field's label text in one call.
        LogHelper.appendColor(this.focusColor, sb, ", isCritical=");
        sb.append(this.isCritical);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(')');
        return sb.toString();
    }
}
