/*
 * Stand-in for the transport runtime's backend registry (where each transport backend is looked up); the app
 * sends no telemetry, so only the type is needed.
 */
package unnamed;

public interface BackendRegistry {
}
