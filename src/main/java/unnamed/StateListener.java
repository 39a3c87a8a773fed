package unnamed;

/**
 * Callback that receives one result value.
 */
public interface StateListener {
    void onResult(hn2 value);
}
