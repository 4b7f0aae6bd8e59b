/* Stand-in for protobuf's CodedInputStream as the shrunk parser sees it: the real stream plus the reader made for it. */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

public final class CodedInput {
    public final CodedInputStream stream;
    public InputReader reader;

    public CodedInput(CodedInputStream stream) {
        this.stream = stream;
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        stream.checkLastTagWas(value);
    }
}
