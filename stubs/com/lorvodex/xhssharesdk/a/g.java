package com.lorvodex.xhssharesdk.a;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the share SDK's message runtime (protobuf-lite's CodedOutputStream, renamed and
 * obfuscated inside the SDK's AAR, not served): writes fields in the protobuf wire format, and
 * computes their sizes (the static members).
 */
public final class g {
    private final OutputStream out;

    public g(OutputStream out) {
        this.out = out;
    }

    /** int32 field: tag and varint (negative values take ten bytes) */
    public void a(int number, int value) throws IOException {
        b(number, c0.WIRETYPE_VARINT);
        if (value >= 0) f(value);
        else writeVarint64(value);
    }

    /** int64 field: tag and varint */
    public void c(int number, long value) throws IOException {
        b(number, c0.WIRETYPE_VARINT);
        writeVarint64(value);
    }

    /** string field: tag, length and UTF-8 bytes */
    public void b(int number, String value) throws IOException {
        b(number, c0.WIRETYPE_LENGTH_DELIMITED);
        writeStringNoTag(value);
    }

    /** tag of field number with wire type */
    public void b(int number, int wireType) throws IOException {
        f(c0.makeTag(number, wireType));
    }

    /** unsigned varint (a length, a tag) */
    public void f(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    void writeStringNoTag(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        f(bytes.length);
        out.write(bytes);
    }

    /** size of a tag */
    public static int b(int number) {
        return c(c0.makeTag(number, 0));
    }

    /** size of an int32 value */
    public static int a(int value) {
        return value >= 0 ? c(value) : 10;
    }

    /** size of an int64 value */
    public static int a(long value) {
        int n = 1;
        while ((value & ~0x7FL) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    /** size of an unsigned varint */
    public static int c(int value) {
        int n = 1;
        while ((value & ~0x7F) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    /** size of a string field with its tag */
    public static int a(int number, String value) {
        return b(number) + stringSizeNoTag(value);
    }

    static int stringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return c(length) + length;
    }
}
