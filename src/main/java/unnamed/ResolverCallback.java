package unnamed;

/**
 * Callback that produces a value from a resolver, a result event and an index.
 */
public interface ResolverCallback {
    Object resolve(Resolver resolver, ResultEvent event, int index);
}
