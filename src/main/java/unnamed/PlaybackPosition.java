/*
 * Immutable pair of a time value and a position, compared by both fields; ZERO is a shared
 * instance with both set to zero.
 */
package unnamed;

public final class PlaybackPosition {
    public static final PlaybackPosition ZERO = new PlaybackPosition(0L, 0L);
    public final long position;
    public final long timeUs;

    /**
     * Arguments come time first, then position, the reverse of the field declaration order.
     */
    public PlaybackPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if(this == other) {
            return same;
        }

        if(other != null && PlaybackPosition.class == other.getClass()) {
            PlaybackPosition that = (PlaybackPosition)other;
            if(this.timeUs == that.timeUs && this.position == that.position) {
                return same;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is cut to its low 32 bits, so timeUs=2 and position=3 give 2*31+3=65, and
        // values that differ only in their high bits share a hash.
        return ((int)this.timeUs) * 0x1F + ((int)this.position);
    }

    @Override
    public final String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }
}
