package unnamed;

public interface BeginMarker {
    /**
     * Evaluating this constant runs initialize once, when the interface is first initialized.
     */
    boolean initialized = initialize();

    static boolean initialize() {
        // Reading the instance makes MarkerHolder initialize together with this interface
        MarkerHolder holder = MarkerHolder.INSTANCE;
        return true;
    }
}
