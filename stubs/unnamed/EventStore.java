/*
 * Stand-in for the transport runtime's event store (events kept until sent); the app
 * sends no telemetry, so only the type is needed.
 */
package unnamed;

public interface EventStore {
}
