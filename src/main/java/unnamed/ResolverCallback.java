package unnamed;

/**
 * Callback that produces a value from a wrapper, a store and flags.
 */
public interface ResolverCallback {
    Object resolve(Wrapper wrapper, GlobalStore store, int flags);
}
