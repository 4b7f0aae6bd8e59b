/* Stand-in for a library's start-up initialisation (ads/analytics SDK), which is not rebuilt. */
package unnamed;

public class StartupInitializer {

    public static void init() {
    }
}
