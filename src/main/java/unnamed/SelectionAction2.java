/*
 * Serves as a one-argument callback with two behaviours, chosen by which constructor ran. One
 * marks two holders done and applies a layout result; the other reacts to a pointer event on a
 * text field by taking focus, then either handing the tap on in selection mode or placing a
 * cursor. invoke casts its argument to match and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionAction2 implements ComposableBlock {
    public final Object textState;
    public final Object fieldState;
    public final Object scrollState;
    public final Object dragState;
    public final boolean extend;
    public final int caseIndex;
    public SelectionAction2(CompletableHolder ref1, CompletableHolder ref2, Applier applier, boolean extend, Extras extras) {
        super();
        this.caseIndex = 0;
        this.textState = ref1;
        this.fieldState = ref2;
        this.scrollState = applier;
        this.extend = extend;
        this.dragState = extras;
    }
    public SelectionAction2(InputSession session, ActionCallback2 callback, boolean extend, HandwritingRequest request, OffsetMap drag) {
        super();
        this.caseIndex = 1;
        this.textState = session;
        this.fieldState = callback;
        this.extend = extend;
        this.scrollState = request;
        this.dragState = drag;
    }

    /**
     * Both holders are marked done before the layout result is applied with the extend flag and
     * extras.
     */
    private void invoke0(Layout2 layoutResult) {
        ((CompletableHolder) this.textState).done = true;
        ((CompletableHolder) this.fieldState).done = true;
        ((Applier) this.scrollState).apply(layoutResult, this.extend, (Extras) this.dragState);
    }

    private void invoke0(DragEvent scope) {
        InputSession session = (InputSession) this.textState;
        ActionCallback2 callback = (ActionCallback2) this.fieldState;
        HandwritingRequest request = (HandwritingRequest) this.scrollState;
        OffsetMap drag = (OffsetMap) this.dragState;
        // Without focus the callback requests it; with focus, any pending task on the session is
        // cancelled instead.
        if (!session.hasFocus()) {
            ActionCallback2.requestFocus(callback);
        } else {
            PendingTask pending = session.pending;
            if (pending != null) {
                ((Cancelable)pending).cancel();
            }

        }
        // Focus is tested again because the request above may have granted it; nothing more
        // happens unless extend is set.
        if (session.hasFocus() && this.extend) {
            if (session.getMode() == SelectionMode.Selection) {
                request.handleTap(scope);
            } else {
                final rt4 layout = session.getLayout();
                if (layout != null) {
                    TextInputValue value = ((TextInputValue) session.style.value);
                    // The pointer position becomes a layout offset, then an index through the
                    // offset map; a tap mapped to index 7 gives the collapsed range 7..7, a bare
                    // cursor.
                    int index = drag.offsetToIndex(layout.getOffsetForPosition(scope.offset, true));
                    session.onValueChange.invoke(TextInputValue.copy(value, null, Updater.range0(index, index), 5));
                    // Cursor mode is set only when the field has text.
                    if (session.state.annotated.text.length() > 0) {
                        session.cursorMode.setValue(SelectionMode.Cursor);
                    }
                }
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                this.invoke0((Layout2) obj);
                break;
            case 1:
                this.invoke0((DragEvent) obj);
                break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
