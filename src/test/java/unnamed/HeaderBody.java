/*
 * Composable body called with a composer and an int of change flags. When the composer runs it, it
 * emits a row node with a 40-high modifier, holding an 8-wide spacer followed by the text of name.
 * Otherwise it skips to the end of its group. The node is created or reused, then given its
 * measure policy, locals, key hash and modifier, then filled, then closed.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A body written the way the first commit's Java composables are: a node built by hand holding a text. */
public final class HeaderBody implements Function2 {
    /**
     * Set once at construction; it is the text shown in the row.
     */
    public final String name;

    public HeaderBody(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = (Integer) obj2;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        // Bit 0 and whether bits 0–1 differ from 2 decide; with changed = 2 it passes
        // shouldExecute(0, false).
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            RowPolicy rowPolicy = RowLayout.policy(Arrangement.INSTANCE.getStart(), Alignment.centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            ModifierRoot root = ModifierRoot.instance;
            Modifier materialized = Alignments.materialize(composerImpl, PaddingKt.height(root, 40.0F));
            Function0 nodeFactory = ComposeUiNodeCompanion.nodeFactory;
            // The Updater calls and children below belong to the node started here, up to
            // end(true).
            composerImpl.startReusableNode();
            // A new node is built while the composer inserts; otherwise the existing one is
            // reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeCompanion.setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.setLocalMap, localMap);
            Updater.set(composerImpl, ComposeUiNodeCompanion.setKeyHash, hashCode);
            Updater.apply(composerImpl, ComposeUiNodeCompanion.attach);
            Updater.set(composerImpl, ComposeUiNodeCompanion.setModifier, materialized);
            Spacers.spacer(composerImpl, PaddingKt.width(root, 8.0F));
            TextKit.text(this.name, null, 0xFFFFFFFFL << 32, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 131066 | 0x20000);
            composerImpl.end(true);
        } else {
            // The previously emitted content is left as it was.
            composerImpl.skipToGroupEnd();
        }
        // Function2 has to return a value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
