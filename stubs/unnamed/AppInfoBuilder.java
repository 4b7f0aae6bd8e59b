/* Stand-in for AppInfo's protobuf-lite Builder: holds the new message it fills. */
package unnamed;

public final class AppInfoBuilder {
    public final AppInfo instance;

    public AppInfoBuilder(Object unused) {
        this.instance = (AppInfo) AppInfo.getDefaultInstance().dynamicMethod(4, null, null);
    }
}
