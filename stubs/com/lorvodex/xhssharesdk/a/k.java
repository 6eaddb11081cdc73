package com.lorvodex.xhssharesdk.a;

import java.io.IOException;

/**
 * Stand-in for the share SDK's message runtime (protobuf-lite's GeneratedMessageLite, renamed and
 * obfuscated inside the SDK's AAR, not served): the base of a generated message. The message does
 * its own work in a(h, ...) (one branch per h, by ordinal), writes itself in a(g) and sizes itself
 * in b(), keeping the size in c_3 (-1 until computed).
 */
public abstract class k<M extends k<M, B>, B extends k.a<M, B>> {

    /** what a(h, Object, Object) is asked to do; the order is the generated code's */
    public enum h {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** merges two messages field by field: each call gets whether and what this and the other message hold */
    public interface i {
        int a(boolean thisPresent, int thisValue, boolean otherPresent, int otherValue);

        String a(boolean thisPresent, String thisValue, boolean otherPresent, String otherValue);

        long a(boolean thisPresent, long thisValue, boolean otherPresent, long otherValue);

        <K, V> q_2<K, V> a(q_2<K, V> thisMap, q_2<K, V> otherMap);
    }

    /** memoized serialized size */
    protected int c_3 = -1;

    public abstract Object a(h method, Object arg0, Object arg1);

    public abstract void a(g output) throws IOException;

    public abstract int b();

    /** makes this message immutable (the default instance is, once built) */
    public final void f() {
        a(h.MAKE_IMMUTABLE, null, null);
    }

    /** builds messages of type M, starting from a fresh mutable instance */
    public abstract static class a<M extends k<M, B>, B extends a<M, B>> {
        protected final M defaultInstance;
        protected M instance;

        @SuppressWarnings("unchecked")
        protected a(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.a(h.NEW_MUTABLE_INSTANCE, null, null);
        }
    }

    /** parses messages of type T; holds the default instance they are made from */
    public static class b<T extends k<T, ?>> {
        private final T defaultInstance;

        public b(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
