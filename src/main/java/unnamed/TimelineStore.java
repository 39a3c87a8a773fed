/*
 * Declares storage for timed subtitle cues keyed by long positions: insert, lookup, next-position
 * search, index, removal and clear.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

public interface TimelineStore {
    void clear();

    long findNext(long position);

    long indexOf(long position);

    boolean insert(CuesWithTiming item, long position);

    ImmutableList<Cue> lookup(long position);

    void remove(long position);
}
