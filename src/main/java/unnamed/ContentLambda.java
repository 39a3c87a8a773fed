/*
 * Composable callback that re-invokes ContentColors.content with its captured flag, value, block
 * and flags.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda implements PairCallback {
    public final Boolean flag;
    public final long value;
    public final ActionCallback block;
    public final int flags;

    public ContentLambda(Boolean bool, long j, ActionCallback function0, int i) {
        this.flag = bool;
        this.value = j;
        this.block = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerRef = (Composer) composer;
        ((Integer) changed).intValue();
        // The low bit is forced on in the stored flags before Updater.updateChangedFlags, and the
        // incoming changed value is ignored.
        int updatedFlags = Updater.updateChangedFlags(this.flags | 1);
        ContentColors.content(this.flag, this.value, this.block, composerRef, updatedFlags);
        return Unit.INSTANCE;
    }
}
