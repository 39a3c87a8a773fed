package unnamed;

/**
 * Timeline items addressed by long positions.
 */
public interface TimelineStore {
    void clear();

    long findNext(long position);

    long indexOf(long position);

    boolean insert(TimelineItem item, long position);

    TimelineSpan lookup(long position);

    void remove(long position);
}
