/*
 * Callback bound to an AttachCallbackNode, with kind choosing what invoke does. Kind 0 keeps the
 * node's effect delegate in step with the current EffectConfig local: it removes the delegate when
 * the config is absent and creates an EffectNode when the config exists but no delegate does.
 * Every other kind reads the config and returns the standard alpha value. Each EffectNode created
 * by kind 0 receives a new kind-1 instance of this class as one of its callbacks.
 */
package unnamed;

public final class GestureSetupLambda implements ActionCallback {
    /**
     * Zero selects the delegate sync; every other value selects the alpha branch.
     */
    public final int kind;
    public final AttachCallbackNode holder;

    public GestureSetupLambda(AttachCallbackNode attachCallbackNode, int i) {
        this.kind = i;
        this.holder = attachCallbackNode;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AttachCallbackNode attachCallbackNode = this.holder;
        switch (kind) {
            case 0:
                {
                    // Attach or detach the effect node depending on whether a config is provided
                    EffectConfig config = (EffectConfig) SuspendUtils.currentValueOf(attachCallbackNode, EffectConfigLocals.local);
                    ContentNode delegateNode = attachCallbackNode.content;
                    // A null config removes any existing delegate and clears the field, so a later
                    // non-null config creates a fresh one.
                    if (config == null) {
                        if (delegateNode != null) {
                            attachCallbackNode.removeDelegate(delegateNode);
                        }
                        attachCallbackNode.content = null;
                    } else if (delegateNode == null) {
                        ColorProvider colorSource = new ColorProvider(0, attachCallbackNode);
                        GestureSetupLambda gestureSetupLambda = new GestureSetupLambda(attachCallbackNode, 1);
                        ModifierAction source = attachCallbackNode.state;
                        boolean bounded = attachCallbackNode.enabled;
                        float radius = attachCallbackNode.offset;
                        EffectDefaults defaults = EffectDefaultsHolder.defaults;
                        EffectNode created = new EffectNode(source, bounded, radius, colorSource, gestureSetupLambda);
                        attachCallbackNode.addDelegate(created);
                        // Storing the delegate lets the next null config find and remove it.
                        attachCallbackNode.content = created;
                    }
                    return UnitValue.INSTANCE;
                }
            // Reached by kind 1, as created above, and by any other non-zero kind.
            default:
                {
                    EffectConfig config = (EffectConfig) SuspendUtils.currentValueOf(attachCallbackNode, EffectConfigLocals.local);
                    return AlphaValues.standard;
                }
        }
    }
}
