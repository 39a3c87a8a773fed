/*
 * label() draws the state's text inside a restart group on a ComposerImpl. When endRestartGroup
 * returns a scope, a new LabelBody with the same state and flags becomes its block. invoke() then
 * calls label again with the composer it is given, so a recomposition reruns the same body.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A restartable body written the way the first commit's Java composables are: it shows a state's text. */
public final class LabelBody implements Function2 {
    public final MutableState2 state;
    public final int changed;

    public LabelBody(MutableState2 state, int changed) {
        this.state = state;
        this.changed = changed;
    }

    public static void label(MutableState2 state, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1219399079);
        TextKit.text((String) state.getValue(), null, 0xFFFFFFFFL << 32, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 0, 0, 131066 | 0x20000);
        ScopeUpdate scope = composerImpl.endRestartGroup();
        // A null scope has nowhere to keep the rerun, so none is stored.
        if (scope != null) {
            scope.block = new LabelBody(state, changed);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 1 is ORed into the saved flags before updateChangedFlags on every rerun.
        label(this.state, (Composer) obj, Updater.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
