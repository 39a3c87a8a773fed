/*
 * Wraps an EmptyImplementation as a Source, keeping the reference as given.
 */
package unnamed;

public final class SourceWrapper implements Source {
    public final EmptyImplementation source;

    public SourceWrapper(EmptyImplementation source) {
        this.source = source;
    }
}
