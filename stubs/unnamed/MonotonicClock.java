/*
 * Stand-in for the transport runtime's uptime clock: milliseconds since boot, never going back.
 */
package unnamed;

import android.os.SystemClock;

public final class MonotonicClock implements EventClock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
