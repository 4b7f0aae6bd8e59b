/*
 * Stand-in for the mediation banner-ad callback type a load callback is typed with; only the type is needed.
 */
package unnamed;

public interface EventValue {
}
