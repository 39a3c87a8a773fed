// Stand-in for the unserved androidx.tv:tv-material3: the tab row's default separator, handing on to
// TabRowDefaults.TabSeparator (Compose foundation).
package androidx.tv.material3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposableSingletons$TabRowKt {
    private ComposableSingletons$TabRowKt() {
    }

    public static Unit a(Composer composer, int changed) {
        TabRowDefaults.INSTANCE.TabSeparator(composer, 0);
        return Unit.INSTANCE;
    }
}
