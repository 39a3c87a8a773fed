/*
 * Function2 callback that re-runs v15.b with the enabled flag, content and two flag words it
 * captured. It takes the composer from its first argument and returns the a45.a unit value.
 */
package unnamed;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    public final ef1 content;
    public final boolean isEnabled;
    public final int flagsA;
    public final int flagsB;

    public ComposableInvoker(boolean isEnabled, ef1 content, int flagsA, int flagsB) {
        this.isEnabled = isEnabled;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        jc0 composer = (jc0) composerObject;
        ((Integer) changedObject).getClass();

        // Bit 0 of flagsA is set before uu3.Q transforms it, so 6 becomes 7 while 7 stays 7;
        // flagsB is passed on unchanged.
        int updatedFlags = uu3.Q(this.flagsA | 1);
        ComposeCall: {
            v15.b(this.isEnabled, this.content, composer, updatedFlags, this.flagsB);
        }
        return a45.a;
    }
}
