package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements InstanceFactory {
    public final Injected<WallClock> wallClockProvider;
    public final Injected<Context> contextProvider;
    public final Injected<BackendRegistry> backendRegistryProvider;
    public final Injected<EventStore> eventStoreProvider;
    public final Injected<TaskScheduler> schedulerProvider;
    public final Injected<UptimeSource> uptimeProvider;
    public final Injected<WorkQueue> workProvider;
    public final Injected<EventClock> clockProvider;
    public final Injected<Executor> executorProvider;

    public ServiceFactory(Injected<Context> contextProvider,
                          Injected<Executor> executorProvider,
                          Injected<BackendRegistry> backendRegistryProvider,
                          Injected<EventClock> clockProvider,
                          Injected<WallClock> wallClockProvider,
                          Injected<MonotonicClock> monotonicClockProvider,
                          Injected<UptimeSource> uptimeProvider,
                          Injected<EventStore> eventStoreProvider,
                          Injected<TaskScheduler> schedulerProvider,
                          Injected<WorkQueue> workProvider) {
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
