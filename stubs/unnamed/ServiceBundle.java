/*
 * Stand-in for the transport runtime's scheduling service: keeps the parts ServiceFactory builds it from.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceBundle {
    public final Context context;
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final EventClock clock;
    public final WallClock wallClock;
    public final MonotonicClock monotonicClock;
    public final UptimeSource uploader;
    public final EventStore eventStore;
    public final TaskScheduler scheduler;
    public final WorkQueue workQueue;

    public ServiceBundle(Context context, Executor executor, BackendRegistry backendRegistry, EventClock clock, WallClock wallClock, MonotonicClock monotonicClock, UptimeSource uploader, EventStore eventStore, TaskScheduler scheduler, WorkQueue workQueue) {
        this.context = context;
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.clock = clock;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.workQueue = workQueue;
    }
}
