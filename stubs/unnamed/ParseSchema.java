/*
 * Stand-in for protobuf-lite's message Schema. The shrunk messages have no field table, so mergeFrom
 * reads every field to check the wire format and skips it; makeImmutable has nothing to freeze.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class ParseSchema {
    public void mergeFrom(Object message, InputReader reader, ExtensionRegistry registry) throws IOException {
        CodedInputStream in = reader.input.stream;
        int tag;
        while ((tag = in.readTag()) != 0 && in.skipField(tag)) {
        }
    }

    public void makeImmutable(Object message) {
    }
}
