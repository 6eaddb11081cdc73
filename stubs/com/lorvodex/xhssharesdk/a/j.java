package com.lorvodex.xhssharesdk.a;

import java.io.IOException;

/** Stand-in for the share SDK's message runtime (protobuf-lite's FieldSet helpers, renamed inside the SDK's AAR, not served): size and writing of one typed field. */
public final class j {

    /** size of field number with its tag */
    public static int a(c0.a type, int number, Object value) {
        return g.b(number) + sizeNoTag(type, value);
    }

    /** writes field number with its tag */
    public static void a(g output, c0.a type, int number, Object value) throws IOException {
        output.b(number, type.wireType);
        switch (type) {
            case c:
                output.writeStringNoTag((String) value);
                break;
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }

    static int sizeNoTag(c0.a type, Object value) {
        switch (type) {
            case c:
                return g.stringSizeNoTag((String) value);
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }

    static Object read(f input, c0.a type) throws IOException {
        switch (type) {
            case c:
                return input.e();
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }
}
