/*
 * Stand-in for the transport runtime's uploader (sends stored events); the app
 * sends no telemetry, so only the type is needed.
 */
package unnamed;

public interface UptimeSource {
}
