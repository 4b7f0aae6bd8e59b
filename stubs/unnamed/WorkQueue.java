/*
 * Stand-in for the transport runtime's initializer of pending work (reschedules stored events at start); the app
 * sends no telemetry, so only the type is needed.
 */
package unnamed;

public interface WorkQueue {
}
