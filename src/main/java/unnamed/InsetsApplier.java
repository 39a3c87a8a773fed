/*
 * Passes each inset to the inherited builder after converting its type and value to their platform
 * forms.
 */
package unnamed;

public class InsetsApplier extends InsetsBuilder29 {
    public InsetsApplier() {
    }

    public InsetsApplier(WindowInsetsState insets) {
        super(insets);
    }

    @Override
    public void applyInsets(int type, CompatInsets insets) {
        builder.setInsets(InsetsTypes.toPlatformType(type), insets.toValues());
    }
}
