/*
 * Runs one player-screen action, selected by kind, against a PlayerScreenModel. Kinds 0 and 4 call
 * FlowBuilder.launch and return a45.a. Kinds 1, 2, 3 and 5 call seekForward(true),
 * seekBackward(true), togglePause and restart on the model's controller. Kind 6 selects the track
 * at the model's selection index. Any other kind works through the input session. Every branch
 * except 0 and 4 returns Boolean.TRUE.
 */
package unnamed;

public final class ScreenActionLambda implements ActionCallback {
    public final int kind;
    public final PlayerScreenModel viewModel;

    public ScreenActionLambda(PlayerScreenModel factory, int type) {
        this.kind = type;
        this.viewModel = factory;
    }

    @Override
    public final Object invoke() {
        PlayerScreenModel screenModel = this.viewModel;
        switch (this.kind) {
            case 0:
                FlowBuilder.launch(screenModel);
                return a45.a;
            case 1:
                screenModel.controller.seekForward(true);
                return Boolean.TRUE;
            case 2:
                screenModel.controller.seekBackward(true);
                return Boolean.TRUE;
            case 3:
                screenModel.controller.togglePause();
                return Boolean.TRUE;
            case 4:
                FlowBuilder.launch(screenModel);
                return a45.a;
            case 5:
                PlayerController realPlayer = screenModel.controller;
                realPlayer.restart();
                return Boolean.TRUE;
            case 6:
                // Unlike the other branches, this one reaches the controller through inputSession
                // rather than screenModel.controller.
                PlayerController realPlayer2 = screenModel.inputSession.controller;
                int i = screenModel.selection.index;
                realPlayer2.session.tracks.select(i);
                return Boolean.TRUE;
            default:
                InputSession inputSession = screenModel.inputSession;
                ActionCallback2 actionCallback2 = screenModel.focusHandle;
                // While the session is active, the pending task, if any, is cancelled and the
                // focus handle is not triggered. Only an inactive session triggers it.
                if (inputSession.isActive()) {
                    PendingTask pendingTask = inputSession.pendingTask;
                    if (pendingTask != null) {
                        ((PendingTaskImpl) pendingTask).cancel();
                    }
                } else {
                    ActionCallback2.trigger(actionCallback2);
                }
                return Boolean.TRUE;
        }
    }
}
