package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.CheckForNull;

public final class TimeoutTask<V>
implements Runnable {
    @CheckForNull
    public TimedFuture<V> future;

    @Override
    public final void run() {
        TimedFuture<V> timedFuture = this.future;
        if (timedFuture == null) {
            return;
        }
        ListenableSource<V> listenableSource = timedFuture.delegate;
        if (listenableSource == null) {
            return;
        }
        this.future = null;
        if (listenableSource.isDone()) {
            timedFuture.setFuture(listenableSource);
            return;
        }
        try {
            ScheduledFuture<?> timer = timedFuture.timer;
            timedFuture.timer = null;
            String message = "Timed out";
            try {
                if (timer != null) {
                    long delay = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                    if (delay > 10L) {
                        StringBuilder stringBuilder = new StringBuilder(75);
                        stringBuilder.append("Timed out");
                        stringBuilder.append(" (timeout delayed by ");
                        stringBuilder.append(delay);
                        stringBuilder.append(" ms after scheduled time)");
                        message = stringBuilder.toString();
                    }
                }
                String description = listenableSource.toString();
                StringBuilder stringBuilder = new StringBuilder(2 + message.length() + description.length());
                stringBuilder.append(message);
                stringBuilder.append(": ");
                stringBuilder.append(description);
                message = stringBuilder.toString();
            }
            finally {
                // The timeout is always reported, even if building the message failed.
                timedFuture.setException(new TimedOutException(message));
            }
        }
        finally {
            listenableSource.cancel(true);
        }
    }

    public TimeoutTask(TimedFuture<V> timedFuture) {
        this.future = timedFuture;
    }
}
