/* Stand-in for protobuf-lite's RawMessageInfo under the second shrunk name AppInfo uses. */
package unnamed;

public final class FieldLayoutInfo extends RawMessageInfo {
    public FieldLayoutInfo(Object defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
