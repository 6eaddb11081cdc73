package com.lorvodex.xhssharesdk.a;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the share SDK's message runtime (protobuf-lite's CodedInputStream, renamed and
 * obfuscated inside the SDK's AAR, not served): reads fields in the protobuf wire format from bytes.
 */
public final class f {
    private final byte[] buffer;
    private int pos;
    private int limit;

    public f(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** the next tag, 0 at the end of the input (or of the current limit) */
    public int f() throws IOException {
        if (pos == limit) return 0;
        int tag = readVarint32();
        if (tag >>> 3 == 0) throw new m("Protocol message contained an invalid tag (zero).");
        return tag;
    }

    /** int32 */
    public int c() throws IOException {
        return (int) readVarint64();
    }

    /** int64 */
    public long d() throws IOException {
        return readVarint64();
    }

    /** string */
    public String e() throws IOException {
        int size = readVarint32();
        byte[] bytes = readBytes(size);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** skips the field of tag; false when the tag ends a group */
    public boolean d(int tag) throws IOException {
        switch (tag & 7) {
            case c0.WIRETYPE_VARINT:
                readVarint64();
                return true;
            case c0.WIRETYPE_FIXED64:
                readBytes(8);
                return true;
            case c0.WIRETYPE_LENGTH_DELIMITED:
                readBytes(readVarint32());
                return true;
            case c0.WIRETYPE_START_GROUP:
                int t;
                do {
                    t = f();
                } while (t != 0 && d(t));
                if (t != c0.makeTag(tag >>> 3, c0.WIRETYPE_END_GROUP)) throw new m("Protocol message end-group tag did not match expected tag.");
                return true;
            case c0.WIRETYPE_END_GROUP:
                return false;
            case c0.WIRETYPE_FIXED32:
                readBytes(4);
                return true;
            default:
                throw new m("Protocol message tag had invalid wire type.");
        }
    }

    int readVarint32() throws IOException {
        return (int) readVarint64();
    }

    long readVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new m("CodedInputStream encountered a malformed varint.");
    }

    /** limits reading to the next length bytes; returns the limit to give back to popLimit */
    int pushLimit(int length) throws IOException {
        if (length < 0 || pos + length > limit) throw new m("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        int old = limit;
        limit = pos + length;
        return old;
    }

    void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    private byte readByte() throws IOException {
        if (pos == limit) throw new m("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        return buffer[pos++];
    }

    private byte[] readBytes(int size) throws IOException {
        if (size < 0 || pos + size > limit) throw new m("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, pos, bytes, 0, size);
        pos += size;
        return bytes;
    }
}
