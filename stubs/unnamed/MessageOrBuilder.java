/* Stand-in for protobuf-lite's MessageLiteOrBuilder (shrunk name): marks a generated message. */
package unnamed;

public interface MessageOrBuilder {
}
