/*
 * Runs the frame loop for springs. Setting an end value activates a spring, and while any spring
 * is active, one frame callback at a time is asked of the scheduler. Each frame advances every
 * active spring by the elapsed time and drops those that come to rest.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/* Holds registered springs and, while any is moving, steps the moving ones on each frame its scheduler delivers. */
public class SpringSystem {
    public final Map<String, Spring> mSpringRegistry = new HashMap<>();
    final Set<Spring> active = new HashSet<>();
    final ChoreographerFrameScheduler scheduler;
    long lastFrameMs = -1;

    public SpringSystem(ChoreographerFrameScheduler scheduler) {
        this.scheduler = scheduler;
    }

    void activate(Spring spring) {
        // Posts only when the set goes from empty to one spring; a spring that is already active,
        // or any later spring, rides the pending frame. The clock reset makes the first step 16
        // ms.
        if (active.add(spring) && active.size() == 1) {
            lastFrameMs = -1;
            scheduler.post(this);
        }
    }

    void frame(long nowMs) {
        // Gaps are capped at 64 ms, so a 200 ms stall still steps only 0.064 s.
        double seconds = lastFrameMs < 0 ? 0.016 : Math.min(0.064, (nowMs - lastFrameMs) / 1000.0);
        lastFrameMs = nowMs;
        active.removeIf(spring -> spring.advance(seconds));
        if (!active.isEmpty()) scheduler.post(this);
    }
}
