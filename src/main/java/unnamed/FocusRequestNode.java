/*
 * Abstract modifier node that turns pointer events into focus requests. On the main pass, the
 * first pointer change whose type the subclass accepts decides the outcome. Event type 4 marks a
 * pending request and may apply a focus state, while type 5 cancels it. Reset and detach cancel as
 * well. Applying a state looks up an ancestor node and takes its state if it has one, otherwise
 * this node's own. Cancelling hands focus back to an ancestor found by ParentFinder, or passes
 * null to applyFocus when none exists. Subclasses supply pointer matching and how a focus value is
 * applied.
 */
package unnamed;

import java.util.List;

public abstract class FocusRequestNode extends ModifierNode implements TraversalNode, PointerInputNode, LocalConsumerNode {
    /**
     * Set on a type-4 event and cleared on cancel, so cancelFocusRequest acts at most once per
     * request.
     */
    public boolean pendingFocus;
    public FocusOwnerProvider focusOwnerProvider;
    public FocusStateValue focusState;

    public FocusRequestNode(FocusStateValue focusState, FocusOwnerProvider focusOwnerProvider) {
        this.focusOwnerProvider = focusOwnerProvider;
        this.focusState = focusState;
    }

    public final void refocusNearest() {
        // The flag starts true, and refocusOrClear runs only if the descendant traversal leaves it
        // true.
        CompletableHolder holder = new CompletableHolder();
        holder.done = true;
        ComposeHelpers.traverseDescendants(this, new DescendantCheck(holder));
        if (holder.done) {
            refocusOrClear();
        }
    }

    public final void cancelFocusRequest() {
        if (this.pendingFocus) {
            // The flag is cleared before any traversal, so a repeated cancel, or a cancel from
            // onReset followed by onDetach, does nothing the second time.
            this.pendingFocus = false;
            // On a detached node only the flag is reset; no ancestor lookup or focus change
            // happens.
            if (isAttached()) {
                ResultHolder result = new ResultHolder();
                ComposeHelpers.traverseAncestors(this, new ParentFinder(1, result));
                FocusRequestNode focusRequestNode = (FocusRequestNode) result.value;
                if (focusRequestNode != null) {
                    focusRequestNode.refocusOrClear();
                    return;
                }
                // No ancestor was found, so focus is cleared by passing null.
                applyFocus(null);
            }
        }
    }

    @Override
    public final void onReset() {
        cancelFocusRequest();
    }

    @Override
    public final long getTraversalId() {
        FocusOwnerProvider provider = this.focusOwnerProvider;
        if (provider != null) {
            // With a provider, the id is resolved from the density of this node's layout node;
            // without one, a packed zero is returned.
            return provider.resolve(SuspendUtils.requireLayoutNode(this).density);
        }
        int defaultValue = BoundsValues.defaultValue;
        return PackedValues.zero();
    }

    @Override
    public final void onDetach() {
        cancelFocusRequest();
        super.onDetach();
    }

    @Override
    public final void onPointerEvent(PointerEventData event, PointerPass pass, long bounds) {
        // Other passes are ignored. Within the main pass, only the first matching change is
        // examined, and event types other than 4 and 5 end the handler without effect.
        if (pass == PointerPass.Main) {
            List list = event.changes;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (isKeyMatch(((PointerChange) list.get(i)).pointerType)) {
                    int eventType = event.type;
                    if (eventType == 4) {
                        // The pending flag is set before refocusing so a later type-5 event or
                        // detach knows there is a request to undo.
                        this.pendingFocus = true;
                        refocusNearest();
                        return;
                    }
                    if (eventType == 5) {
                        cancelFocusRequest();
                        return;
                    }
                    return;
                }
            }
            return;
        }
    }

    public final void refocusOrClear() {
        ResultHolder result = new ResultHolder();
        // The ancestor found here is independent of the one used in cancelFocusRequest, since a
        // different finder is used.
        ComposeHelpers.traverseAncestors(this, new NodeFinder(24, result));
        FocusRequestNode focusRequestNode = (FocusRequestNode) result.value;
        FocusStateValue state;
        // Use the ancestor's state when it has one, otherwise this node's own
        if (focusRequestNode == null || (state = focusRequestNode.focusState) == null) {
            state = this.focusState;
        }
        applyFocus(state);
    }

    /**
     * Decides, per pointer change, whether that change's pointer type triggers focus handling.
     */
    public abstract boolean isKeyMatch(int pointerType);

    /**
     * Receives null when focus is being cleared with no ancestor to take it.
     */
    public abstract void applyFocus(FocusValue value);
}
