package unnamed;

import android.view.Choreographer;

/* Delivers display frames to a SpringSystem through the Choreographer. */
public class ChoreographerFrameScheduler {
    final Choreographer choreographer;

    public ChoreographerFrameScheduler(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    void post(SpringSystem system) {
        choreographer.postFrameCallback(frameTimeNanos -> system.frame(frameTimeNanos / 1000000));
    }
}
