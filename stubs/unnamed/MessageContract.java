/* Stand-in for protobuf-lite's MessageLiteOrBuilder under the second shrunk name AppInfo uses. */
package unnamed;

public interface MessageContract extends MessageOrBuilder {
}
