package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements InstanceFactory {
    public final Provider<WallClock> wallClockProvider;
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> backendRegistryProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<TaskScheduler> schedulerProvider;
    public final Provider<UptimeSource> uptimeProvider;
    public final Provider<WorkQueue> workProvider;
    public final Provider<EventClock> clockProvider;
    public final Provider<Executor> executorProvider;

    public ServiceFactory(Provider<Context> contextProvider,
                          Provider<Executor> executorProvider,
                          Provider<BackendRegistry> backendRegistryProvider,
                          Provider<EventClock> clockProvider,
                          Provider<WallClock> wallClockProvider,
                          Provider<MonotonicClock> monotonicClockProvider,
                          Provider<UptimeSource> uptimeProvider,
                          Provider<EventStore> eventStoreProvider,
                          Provider<TaskScheduler> schedulerProvider,
                          Provider<WorkQueue> workProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.backendRegistryProvider = backendRegistryProvider;
        this.clockProvider = clockProvider;
        this.wallClockProvider = wallClockProvider;
        this.uptimeProvider = uptimeProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.workProvider = workProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSource) this.contextProvider).provide();
        Executor executor = this.executorProvider.get();
        BackendRegistry backendRegistry = this.backendRegistryProvider.get();
        EventClock clock = ((ClockSource) this.clockProvider).provide();
        WallClock wallClock = WallClockSource.create();
        MonotonicClock monotonicClock = new MonotonicClock();
        return new ServiceBundle(context, executor, backendRegistry, clock, wallClock, monotonicClock, this.uptimeProvider.get(), this.eventStoreProvider.get(), this.schedulerProvider.get(), this.workProvider.get());
    }
}
