/*
 * One Function2 class stands in for many small lambdas. The tag fixed at construction picks which
 * body invoke runs, and both arguments are cast to the types that body expects. The bodies return
 * a MovieItem or genre id, save carousel or drawer state, join strings, forward to prebuilt
 * composable singletons, emit fixed text composables or record an analytics event. Any tag outside
 * 0 to 28 reaches the analytics branch.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.tv.material3.CarouselState;
import androidx.tv.material3.ComposableSingletons$CardContainerKt;
import androidx.tv.material3.ComposableSingletons$CardKt;
import androidx.tv.material3.ComposableSingletons$TabRowKt;
import androidx.tv.material3.DrawerState;

import com.example.jellyclient2025.api.BackendGenreStats;
import com.example.jellyclient2025.api.MovieItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Runs one of several two-argument lambda bodies, chosen by tag. */
public final class LambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. A cast in that branch fails if the arguments do not have the
     * types the branch expects.
     */
    public final int tag;

    public LambdaDispatcher(int tag)
    {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The composable and analytics branches return Unit, and the other branches return a
        // computed value.
        Unit unit = Unit.INSTANCE;

        switch (tag) {
            case 0:
                // Tags 0, 1, 4 and 5 share this body and may return a null id, unlike tag 27.
                return ((MovieItem) second).getJellyfin_id();
            case 1:
                return ((MovieItem) second).getJellyfin_id();
            case 2:
                // Tags 2 and 26 hand the SaverScope and the state object to the static helpers of
                // CarouselState and DrawerState.
                return CarouselState.b((SaverScope) first, (CarouselState) second);
            case 3:
                return ((BackendGenreStats) second).getId();
            case 4:
                return ((MovieItem) second).getJellyfin_id();
            case 5:
                return ((MovieItem) second).getJellyfin_id();
            // Accumulator step for joining entries. An empty accumulator takes the entry as it is,
            // and later entries follow a comma and a space, so folding entries a and b from an
            // empty string gives "a, b".
            case 6: {
                String acc = (String) first;
                ListEntry element = (ListEntry) second;
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            }
            case 7:
                // Tags 7 to 20 and tag 25 pass the composer and the change mask straight to
                // prebuilt singleton composables.
                return ComposableSingletons$CardContainerKt.d((Composer) first, (Integer) second);
            case 8:
                return ComposableSingletons$CardContainerKt.b((Composer) first, (Integer) second);
            case 9:
                return ComposableSingletons$CardContainerKt.f((Composer) first, (Integer) second);
            case 10:
                return ComposableSingletons$CardContainerKt.e((Composer) first, (Integer) second);
            case 11:
                return ComposableSingletons$CardContainerKt.a((Composer) first, (Integer) second);
            case 12:
                return ComposableSingletons$CardContainerKt.c((Composer) first, (Integer) second);
            case 13:
                return ComposableSingletons$CardKt.a((Composer) first, (Integer) second);
            case 14:
                return ComposableSingletons$CardKt.h((Composer) first, (Integer) second);
            case 15:
                return ComposableSingletons$CardKt.e((Composer) first, (Integer) second);
            case 16:
                return ComposableSingletons$CardKt.c((Composer) first, (Integer) second);
            case 17:
                return ComposableSingletons$CardKt.g((Composer) first, (Integer) second);
            case 18:
                return ComposableSingletons$CardKt.f((Composer) first, (Integer) second);
            case 19:
                return ComposableSingletons$CardKt.d((Composer) first, (Integer) second);
            case 20:
                return ComposableSingletons$CardKt.b((Composer) first, (Integer) second);
            case 21: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Compares the low two bits of the change mask with 2 and passes bit 0 along. When
                // shouldExecute returns false, skipToGroupEnd skips the group.
                boolean shouldRun = (changed & 3) != 2;
                int skipFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    VerticalAlignment alignment = SharedDefaults.centerVertically;
                    RowPolicy policy = RowPolicies.rowPolicy(LayoutHelpers.rowArrangement, alignment, composerImpl, 48);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    Alignment2 localMap = composerImpl.currentLocalMap();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier materialized = ContentColors.materialize(composerImpl, modifier);
                    Function0 nodeConstructor = ComposeUiNodeCompanion.constructor;
                    // The node is created while inserting and reused otherwise. The Updater calls
                    // below write the measure policy, locals, key hash and modifier to that node,
                    // so they must come after this branch and before the children.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }

                    Updater.set(composerImpl, ComposeUiNodeCompanion.setMeasurePolicy, policy);
                    Updater.set(composerImpl, ComposeUiNodeCompanion.setLocalMap, localMap);
                    Integer keyHashValue = keyHash;
                    Updater.set(composerImpl, ComposeUiNodeCompanion.setKeyHash, keyHashValue);
                    Updater.apply(composerImpl, ComposeUiNodeCompanion.keyHashApplier);
                    Updater.set(composerImpl, ComposeUiNodeCompanion.setModifier, materialized);
                    // The row children are a warning emoji at 24 sp, a spacer 12 wide, then bold
                    // accent-colored text at 20 sp.
                    Text.render("\u26a0\ufe0f", null, 0L, DelayGate.toSp(24), null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24582, 0, 262126);
                    PosterCardHelper.emitEmptyNode(composerImpl, PaddingKt.width(modifier, 12.0F));
                    long accent = Colors.accent;
                    androidx.compose.ui.text.font.FontWeight bold = FontWeight.bold;
                    Text.render("Abo l\u00e4uft bald ab!", null, accent, DelayGate.toSp(20), bold, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597830, 0, 262058);
                    // Closes the node that startReusableNode opened.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 22: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Tags 22 to 24 each emit one fixed text label and use the same skip test as tag
                // 21.
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Text.render("Passwort", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 23: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Text.render("Account l\u00f6schen?", null, Colors.accent, 0L, FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1573254, 0, 262074);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 24: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Text.render("Dein Passwort zur Best\u00e4tigung", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 6, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 25:
                return ComposableSingletons$TabRowKt.a((Composer) first, (Integer) second);
            case 26:
                return DrawerState.b((SaverScope) first, (DrawerState) second);
            case 27: {
                // A null id becomes an empty string, so this tag never returns null.
                String jellyfinId = ((MovieItem) second).getJellyfin_id();
                if (jellyfinId == null) {
                    jellyfinId = "";
                }

                return jellyfinId;
            }
            case 28:
                // A null id is concatenated as the text "null".
                return "foryou_" + ((MovieItem) second).getJellyfin_id();
            default: {
                String title = (String) first;
                int index = (Integer) second;
                // Any tag not matched above casts first to the title and second to the index, then
                // tracks them with the fixed labels HOME and series.
                Analytics.track(index, "HOME", "series", title);
                return unit;
            }
        }
    }
}
