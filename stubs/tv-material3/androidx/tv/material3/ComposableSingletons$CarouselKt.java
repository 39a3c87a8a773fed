// Stand-in for the unserved androidx.tv:tv-material3: the carousel's default item indicator, handing
// on to CarouselIndicator (Compose foundation).
package androidx.tv.material3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$CarouselKt {
    private ComposableSingletons$CarouselKt() {
    }

    public static Unit a(boolean isActive, Composer composer, int changed) {
        CarouselIndicatorKt.CarouselIndicator(isActive, composer, changed & 0xe);
        return Unit.INSTANCE;
    }
}
