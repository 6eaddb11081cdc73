package com.lorvodex.xhssharesdk.a;

import java.io.IOException;

/**
 * Stand-in for the share SDK's message runtime (protobuf-lite's MapEntryLite, renamed inside the
 * SDK's AAR, not served): one entry of a map field, a small message with the key as field 1 and
 * the value as field 2; a holds their types. A missing key or value is the type's default ("").
 */
public final class p<K, V> {
    public final Metadata a;

    public p(c0.a keyType, c0.a valueType) {
        this.a = new Metadata(keyType, valueType);
    }

    /** reads one length-delimited entry from input and puts it into map */
    @SuppressWarnings("unchecked")
    public void a(q_2<K, V> map, f input, i extensionRegistry) throws IOException {
        int oldLimit = input.pushLimit(input.readVarint32());
        Object key = defaultValue(a.a);
        Object value = defaultValue(a.c);
        int tag;
        while ((tag = input.f()) != 0) {
            if (tag == c0.makeTag(1, a.a.wireType)) {
                key = j.read(input, a.a);
            } else if (tag == c0.makeTag(2, a.c.wireType)) {
                value = j.read(input, a.c);
            } else if (!input.d(tag)) {
                break;
            }
        }
        input.popLimit(oldLimit);
        map.put((K) key, (V) value);
    }

    private static Object defaultValue(c0.a type) {
        switch (type) {
            case c:
                return "";
            default:
                throw new IllegalArgumentException("type " + type);
        }
    }

    public static final class Metadata {
        /** key type */
        public final c0.a a;
        /** value type */
        public final c0.a c;

        Metadata(c0.a keyType, c0.a valueType) {
            this.a = keyType;
            this.c = valueType;
        }
    }
}
