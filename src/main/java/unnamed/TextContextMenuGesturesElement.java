/*
 * Modifier element that creates a SettingsHost node carrying a callback and, on update, replaces
 * the node's owner with this element's callback. Equality is by callback identity, so two elements
 * are equal only when they share the same callback instance, while hashCode uses the callback's
 * own hashCode. The inspector records the callback paired with the text onPreShowContextMenu.
 */
package unnamed;

final class TextContextMenuGesturesElement extends ModifierElement {
    public final hh callback;

    public TextContextMenuGesturesElement(hh callback) {
        this.callback = callback;
    }

    @Override
    public final androidx.compose.ui.Modifier.Node create() {
        return new SettingsHost(this.callback);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextContextMenuGesturesElement)) {
            return false;
        }
        return this.callback == ((TextContextMenuGesturesElement) obj).callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void inspectableProperties(PropertyInspector inspector) {
        inspector.setName("TextContextMenuGestures");
        inspector.getProperties().put(this.callback, "onPreShowContextMenu");
    }

    @Override
    public final void update(androidx.compose.ui.Modifier.Node node) {
        ((SettingsHost) node).owner = this.callback;
    }
}
