package com.lorvodex.xhssharesdk.proto;

import com.lorvodex.xhssharesdk.a.c0;
import com.lorvodex.xhssharesdk.a.j;
import com.lorvodex.xhssharesdk.a.k;
import com.lorvodex.xhssharesdk.a.m;
import com.lorvodex.xhssharesdk.a.p;
import com.lorvodex.xhssharesdk.a.q_2;
import com.lorvodex.xhssharesdk.a.s;

import java.io.IOException;
import java.util.Map;

/**
 * Message with eleven fields numbered 1 to 11. Fields 1 to 10 are scalars and field 11 is a
 * string-to-string map. A zero number or empty string counts as unset everywhere in this class: it
 * is never written or counted in the size, and a field absent from the input keeps its default.
 */
public final class ShareTrackInfo extends k<ShareTrackInfo, ShareTrackInfo.Builder> implements s {
    public static final ShareTrackInfo defaultInstance = new ShareTrackInfo();
    public static volatile k.b parser;
    public String appId_ = "";
    public String description_ = "";
    public q_2<String, String> extras_ = q_2.a();
    public int source_;
    public String icon_ = "";
    public int code_;
    public String name_ = "";
    public long timestamp_;
    public String packageName_ = "";
    public String url_ = "";
    public int type_;

    public static final class Builder extends k.a<ShareTrackInfo, Builder> implements s {
        public Builder() {
            super(ShareTrackInfo.getDefaultInstance());
        }
    }

    public static final class DefaultsHolder {
        public static final p<String, String> defaultEntry = new p<>(c0.a.c, c0.a.c);
    }

    static {
        defaultInstance.f();
    }

    public static ShareTrackInfo getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches on the ordinal of the generated-message method enum.
    @Override
    public final Object a(k.h methodToInvoke, Object arg0, Object arg1) {
        // The case numbers must stay in step with the ordinal order of k.h. If either side is
        // reordered, calls go to the wrong branch.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                k.i visitor = (k.i) arg0;
                ShareTrackInfo other = (ShareTrackInfo) arg1;
                // For merging, a value is present only when it is non-zero or non-empty, so an
                // explicit 0 or "" in either message counts as unset.
                this.type_ = visitor.a(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.name_ = visitor.a(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.url_ = visitor.a(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.description_ = visitor.a(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.code_ = visitor.a(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                this.icon_ = visitor.a(!this.icon_.isEmpty(), this.icon_, !other.icon_.isEmpty(), other.icon_);
                this.source_ = visitor.a(this.source_ != 0, this.source_, other.source_ != 0, other.source_);
                this.timestamp_ = visitor.a(this.timestamp_ != 0L, this.timestamp_, other.timestamp_ != 0L, other.timestamp_);
                this.packageName_ = visitor.a(!this.packageName_.isEmpty(), this.packageName_, !other.packageName_.isEmpty(), other.packageName_);
                this.appId_ = visitor.a(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                this.extras_ = visitor.a(this.extras_, other.extras_);
                return this;
            }
            case 2: {
                com.lorvodex.xhssharesdk.a.f input = (com.lorvodex.xhssharesdk.a.f) arg0;
                com.lorvodex.xhssharesdk.a.i extensionRegistry = (com.lorvodex.xhssharesdk.a.i) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is (field number << 3) | wire type. For example, 8 is field 1
                        // as a varint, 18 is field 2 length-delimited, 64 is field 8 as a varint
                        // and 90 is field 11 length-delimited. A tag of 0 ends the loop.
                        int tag = input.f();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.type_ = input.c();
                                break;
                            case 18:
                                this.name_ = input.e();
                                break;
                            case 26:
                                this.url_ = input.e();
                                break;
                            case 34:
                                this.description_ = input.e();
                                break;
                            case 40:
                                this.code_ = input.c();
                                break;
                            case 50:
                                this.icon_ = input.e();
                                break;
                            case 56:
                                this.source_ = input.c();
                                break;
                            case 64:
                                this.timestamp_ = input.d();
                                break;
                            case 74:
                                this.packageName_ = input.e();
                                break;
                            case 82:
                                this.appId_ = input.e();
                                break;
                            case 90:
                                // Copy the map before writing if it is not mutable
                                if (!this.extras_.a) {
                                    this.extras_ = this.extras_.isEmpty() ? new q_2<>() : new q_2<>(this.extras_);
                                }
                                DefaultsHolder.defaultEntry.a(this.extras_, input, extensionRegistry);
                                break;
                            default:
                                // Unrecognized tags are passed to input.d. Parsing continues only
                                // while it returns true; otherwise the message ends here, as with
                                // tag 0.
                                if (input.d(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (m e) {
                        // Parse errors and I/O errors both leave as a RuntimeException wrapping an
                        // m, so callers see one exception type underneath.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new m(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Clearing the flag marks extras_ as not mutable, which is why the tag-90 branch
                // copies the map before adding to it.
                this.extras_.a = false;
                return null;
            case 4:
                return new ShareTrackInfo();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7:
                // Double-checked creation. Because parser is volatile, only one k.b is built and
                // every caller sees the finished instance.
                if (parser == null) {
                    synchronized (ShareTrackInfo.class) {
                        if (parser == null) {
                            parser = new k.b<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 reach this line and return the default instance.
        return defaultInstance;
    }

    @Override
    public final void a(com.lorvodex.xhssharesdk.a.g output) throws IOException {
        if (this.type_ != 0) {
            output.a(1, this.type_);
        }
        if (!this.name_.isEmpty()) {
            output.b(2, this.name_);
        }
        if (!this.url_.isEmpty()) {
            output.b(3, this.url_);
        }
        if (!this.description_.isEmpty()) {
            output.b(4, this.description_);
        }
        if (this.code_ != 0) {
            output.a(5, this.code_);
        }
        if (!this.icon_.isEmpty()) {
            output.b(6, this.icon_);
        }
        if (this.source_ != 0) {
            output.a(7, this.source_);
        }
        if (this.timestamp_ != 0L) {
            output.c(8, this.timestamp_);
        }
        if (!this.packageName_.isEmpty()) {
            output.b(9, this.packageName_);
        }
        if (!this.appId_.isEmpty()) {
            output.b(10, this.appId_);
        }
        // Each map entry is written as a length-delimited key/value message
        for (Map.Entry<String, String> entry : this.extras_.entrySet()) {
            p defaultEntry = DefaultsHolder.defaultEntry;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            defaultEntry.getClass();
            // Field 11 with wire type 2, which is tag 90 as read by the parse loop.
            output.b(11, 2);
            // The length prefix must equal the bytes written by the next two calls. All three use
            // the same j.a arguments, so they must change together.
            output.f(j.a(defaultEntry.a.a, 1, key) + j.a(defaultEntry.a.c, 2, value));
            j.a(output, defaultEntry.a.a, 1, key);
            j.a(output, defaultEntry.a.c, 2, value);
        }
    }

    @Override
    public final int b() {
        int size = 0;
        // A value of -1 means the size has not been computed yet. Once c_3 is stored, the cached
        // value is returned unchanged and reflects the fields as they were at the first call.
        int memoizedSize = this.c_3;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Every condition here must mirror one in the writer, or the computed size and the written
        // bytes disagree.
        if (this.type_ != 0) {
            size = 0 + (com.lorvodex.xhssharesdk.a.g.b(1) + com.lorvodex.xhssharesdk.a.g.a(this.type_));
        }
        if (!this.name_.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(2, this.name_);
        }
        if (!this.url_.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(3, this.url_);
        }
        if (!this.description_.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(4, this.description_);
        }
        if (this.code_ != 0) {
            size += com.lorvodex.xhssharesdk.a.g.b(5) + com.lorvodex.xhssharesdk.a.g.a(this.code_);
        }
        if (!this.icon_.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(6, this.icon_);
        }
        if (this.source_ != 0) {
            size += com.lorvodex.xhssharesdk.a.g.b(7) + com.lorvodex.xhssharesdk.a.g.a(this.source_);
        }
        if (this.timestamp_ != 0L) {
            size += com.lorvodex.xhssharesdk.a.g.b(8) + com.lorvodex.xhssharesdk.a.g.a(this.timestamp_);
        }
        if (!this.packageName_.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(9, this.packageName_);
        }
        if (!this.appId_.isEmpty()) {
            size += com.lorvodex.xhssharesdk.a.g.a(10, this.appId_);
        }
        for (Map.Entry<String, String> entry : this.extras_.entrySet()) {
            p defaultEntry = DefaultsHolder.defaultEntry;
            String key = entry.getKey();
            String value = entry.getValue();
            defaultEntry.getClass();
            int tagSize = com.lorvodex.xhssharesdk.a.g.b(11);
            int keySize = j.a(defaultEntry.a.a, 1, key);
            int entrySize = j.a(defaultEntry.a.c, 2, value) + keySize;
            // Each entry adds its payload, its length prefix and tag 90. A 6-byte payload adds 6 +
            // 1 + 1 = 8.
            size += com.lorvodex.xhssharesdk.a.g.c(entrySize) + entrySize + tagSize;
        }
        this.c_3 = size;
        return size;
    }
}
