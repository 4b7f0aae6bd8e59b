// Stand-in for a media library's clock: DEFAULT reads the elapsed-realtime clock.
package unnamed;

import android.os.SystemClock;

public interface TimeSource {
    TimeSource DEFAULT = SystemClock::elapsedRealtime;

    long elapsedRealtime();
}
