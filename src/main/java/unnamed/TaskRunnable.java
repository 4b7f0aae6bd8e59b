package unnamed;

import java.io.IOException;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionHolder holder = (ConnectionHolder) target;
                Objects.requireNonNull(holder);
                try {
                    if (holder.connection == null && holder.active) {
                        Connection connection;
                        connection = new Connection(holder.endpoint, 30000L, false, false);
                        connection.open(true);
                        holder.connection = connection;
                        return;
                    }
                } catch (ConnectionException | IOException unused) {
                    holder.connection = null;
                    return;
                }
                return;
            default:
                String[] strArr = new String[0];
                AdVideoView videoView = (AdVideoView) target;
                int i = AdVideoView.STATE;
                videoView.sendEvent("surfaceCreated", strArr);
                return;
        }
    }
}
