// Stand-in for the unserved androidx.tv:tv-material3: the card containers' default slot contents,
// which are empty.
package androidx.tv.material3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$CardContainerKt {
    private ComposableSingletons$CardContainerKt() {
    }

    public static Unit a(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Unit b(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Unit c(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Unit d(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Unit e(Composer composer, int changed) { return Unit.INSTANCE; }
    public static Unit f(Composer composer, int changed) { return Unit.INSTANCE; }
}
