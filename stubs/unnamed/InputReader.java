/* Stand-in for protobuf-lite's CodedInputStreamReader: reads from one CodedInput and registers itself on it. */
package unnamed;

public final class InputReader {
    public final CodedInput input;

    public InputReader(CodedInput input) {
        this.input = input;
        input.reader = this;
    }
}
