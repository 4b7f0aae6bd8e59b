/*
 * Stand-in for the transport runtime's event-clock provider: the event clock reads the system time.
 */
package unnamed;

public final class ClockSource implements Provider<EventClock> {
    public EventClock provide() {
        return System::currentTimeMillis;
    }

    @Override
    public EventClock get() {
        return provide();
    }
}
