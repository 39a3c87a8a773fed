/*
 * Suspension state for HeroSettingsProvider.loadHeroSettings, keeping the resume label, the last
 * result and saved locals between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HeroSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SeekCoordinator stateHolder;
    public SeekRequest dataSource;

    public HeroSettingsContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resumption, so the null arguments are ignored and state is
        // read from this object.
        this.label |= Integer.MIN_VALUE;
        return HeroSettingsProvider.loadHeroSettings(null, null, this);
    }
}
