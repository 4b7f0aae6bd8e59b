/*
 * Stand-in for the transport runtime's work scheduler (uploads planned for later); the app
 * sends no telemetry, so only the type is needed.
 */
package unnamed;

public interface TaskScheduler {
}
