/*
 * One ModifierFunction class with three behaviours chosen by variant. Variant 0 applies an anchor
 * with the negated index. Variant 1 logs a HOME categories event for the category, only while the
 * receiver is attached. Variant 2 inserts the held collection into the given list at index and
 * returns addAll's Boolean result.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;

public final class MultiActionLambda implements ModifierFunction {

    public final int variant;

    public final Object target;

    public final int index;

    /**
     * Fixes the variant to 2, the list insertion.
     */
    public MultiActionLambda(final int i, final Collection collection) {
        this.variant = 2;
        this.index = i;
        this.target = collection;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.variant) {
            case 0:
                // The index is negated, so an index of 3 is applied as -3.
                AnchorContainer.applyAnchor((AnchorContainer) obj, (AnchorTarget) this.target, -this.index, 0);
                return Unit.INSTANCE;
            case 1:
                CategoryInfo categoryInfo = (CategoryInfo) this.target;
                ReceiverHolder receiverHolder = (ReceiverHolder) obj;
                receiverHolder.getClass();
                if (((ReceiverImpl) receiverHolder).isAttached()) {
                    Analytics handle = Analytics.INSTANCE;
                    Analytics.logEvent(this.index, "HOME", "categories", categoryInfo.category);
                }
                return Unit.INSTANCE;
            default:
                // Returns the Boolean from addAll rather than Unit. An index outside the list's
                // range makes addAll throw.
                return ((List) obj).addAll(this.index, (Collection) this.target);
        }
    }

    public MultiActionLambda(final int i, int variant, final Object obj) {
        this.variant = variant;
        this.target = obj;
        this.index = i;
    }
}
