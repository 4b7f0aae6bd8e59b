/*
 * Stand-in for the Play services ads web-view host; ads show nothing here, so it is only an
 * EventDispatcher.
 */
package unnamed;

public interface AdWebViewHost extends EventDispatcher {
}
