/*
 * Holds a node's state, enabled flag, offset and scope. Both onAttach and onReattach run the same
 * Card.attach call with a fresh AttachmentContext, so reattaching repeats the full attach work.
 */
package unnamed;

public final class AttachCallbackNode extends LayoutNodeBase implements LocalConsumerNode, DensityAware {
    public final ModifierAction state;
    public final boolean enabled;
    public final float offset;
    public final ScopeHolder scope;
    public ContentNode content;

    public AttachCallbackNode(ModifierAction state, boolean z, float f, ScopeHolder scope) {
        this.state = state;
        this.enabled = z;
        this.offset = f;
        this.scope = scope;
    }

    @Override
    public final void onReattach() {
        Card.attach(this, new AttachmentContext(this, 0));
    }

    @Override
    public final void onAttach() {
        Card.attach(this, new AttachmentContext(this, 0));
    }
}
