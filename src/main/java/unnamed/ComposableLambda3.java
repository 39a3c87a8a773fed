/*
 * Composable callback that, when invoked with a composer, renders AlignmentCompanion.content with
 * the six captured values.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ComposableLambda3 implements PairCallback {
    public final boolean enabled;
    public final boolean collapsed;
    public final long timeoutMillis;
    public final float weight;
    public final List items;
    public final Modifier scrollState;

    /**
     * The trailing int is accepted but not stored.
     */
    public ComposableLambda3(boolean z, boolean z2, long j, float f, List list, Modifier modifier, int i) {
        this.enabled = z;
        this.collapsed = z2;
        this.timeoutMillis = j;
        this.weight = f;
        this.items = list;
        this.scrollState = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerRef = (Composer) composer;
        ((Integer) changed).getClass();
        // The changed argument is only cast, never read. The flags passed on come from the fixed
        // 196609.
        int updatedFlags = Updater.updateChangedFlags(196609);
        AlignmentCompanion.content(this.enabled, this.collapsed, this.timeoutMillis, this.weight, this.items, this.scrollState, composerRef, updatedFlags);
        return Unit.INSTANCE;
    }
}
