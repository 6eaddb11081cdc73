package com.lorvodex.xhssharesdk.a;

/** Stand-in for the share SDK's message runtime (protobuf-lite's WireFormat, renamed inside the SDK's AAR, not served): field types and wire types. */
public final class c0 {
    static final int WIRETYPE_VARINT = 0, WIRETYPE_FIXED64 = 1, WIRETYPE_LENGTH_DELIMITED = 2, WIRETYPE_START_GROUP = 3,
            WIRETYPE_END_GROUP = 4, WIRETYPE_FIXED32 = 5;

    static int makeTag(int fieldNumber, int wireType) {
        return (fieldNumber << 3) | wireType;
    }

    /** field types; the messages here use strings only */
    public enum a {
        /** string, length-delimited UTF-8 */
        c(WIRETYPE_LENGTH_DELIMITED);

        final int wireType;

        a(int wireType) {
            this.wireType = wireType;
        }
    }
}
