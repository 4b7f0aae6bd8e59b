// Stand-in for a media library's platform info under another shrunk name: the device SDK level.
package unnamed;

public final class PlatformInfo {
    public static final int sdkLevel = Platform.sdkInt;
}
