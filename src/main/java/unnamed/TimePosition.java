/*
 * Immutable value pair of a time in microseconds and a position, compared field by field, with a
 * shared zero instance.
 */
package unnamed;

public final class TimePosition {

    public static final TimePosition ZERO = new TimePosition(0, 0);

    public final long timeUs;
    public final long position;

    public TimePosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TimePosition.class != obj.getClass()) {
            return false;
        }
        TimePosition that = (TimePosition) obj;
        return timeUs == that.timeUs && position == that.position;
    }

    @Override
    public final int hashCode() {
        // The casts keep only the low 32 bits of each long, so values differing only in high bits
        // share a hash code, while equals still compares the full longs.
        int result = (int) timeUs;
        result = 31 * result + (int) position;
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilders.create(60, "[timeUs=", timeUs, ", position=")
                .append(position).append("]")
                .toString();
    }
}
