/* Stand-in for protobuf-lite's GeneratedMessageLite under the second shrunk name AppInfo uses. */
package unnamed;

public abstract class BaseMessage<M, B> extends GeneratedMessageBase<M, B> {
}
