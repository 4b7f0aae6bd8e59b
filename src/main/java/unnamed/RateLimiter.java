package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class RateLimiter {
    public final Object lock = new Object();
    public long intervalMillis;
    @GuardedBy("lock")
    public long lastGrantTime = Long.MIN_VALUE;

    public RateLimiter(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public final boolean tryAcquire() {
        synchronized (this.lock) {
            long now = GlobalServices.instance.clock.currentTimeMillis();
            if (this.lastGrantTime + this.intervalMillis > now) {
                // false -> limiter is preventing callers from acquiring permits
                return false;
            }

            // true -> permit acquired
            this.lastGrantTime = now;
            return true;
        }
    }
}
