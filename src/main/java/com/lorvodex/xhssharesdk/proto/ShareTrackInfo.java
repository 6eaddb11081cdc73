/*
 * Holds one share-tracking record as a protobuf-lite message, with ten scalar fields plus a
 * string-to-string map, and encodes and decodes it in the protobuf wire format. The runtime drives
 * it through dynamicMethod, which returns the shared immutable default instance, merges from
 * another message, parses a stream, freezes the map, and creates instances, builders and the one
 * parser. writeTo and getSerializedSize walk the fields in the same order under the same skip
 * rules. Under those rules a field equal to zero or the empty string is left out. They must stay
 * in step, because the computed size is cached and has to match the bytes that writeTo produces.
 */
package com.lorvodex.xhssharesdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Map;

public final class ShareTrackInfo extends GeneratedMessageLite<ShareTrackInfo, ShareTrackInfo.Builder> implements MessageLiteOrBuilder {
    /**
     * Made immutable in the static block so one instance can be shared and handed out by the
     * default-instance and parser paths.
     */
    public static final ShareTrackInfo defaultInstance = new ShareTrackInfo();
    /**
     * Built lazily by the case-7 branch of dynamicMethod.
     */
    public static volatile DefaultInstanceBasedParser<ShareTrackInfo> parser;
    public String appId_ = "";
    public String description_ = "";
    /**
     * Starts as the shared empty map field; parsing copies it before adding entries, so the shared
     * empty field is never written to.
     */
    public MapFieldLite<String, String> extras_ = MapFieldLite.emptyMapField();
    public int source_;
    public String icon_ = "";
    public int code_;
    public String name_ = "";
    public long timestamp_;
    public String packageName_ = "";
    public String url_ = "";
    public int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<ShareTrackInfo, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ShareTrackInfo.getDefaultInstance());
        }
    }

    public static final class DefaultsHolder {
        /**
         * Describes a map entry with a string key and a string value, both defaulting to empty;
         * parsing, writing and sizing all use it for field 11.
         */
        public static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    static {
        // The default instance is frozen before any caller can reach it through
        // getDefaultInstance.
        defaultInstance.makeImmutable();
    }

    public static ShareTrackInfo getDefaultInstance() {
        return defaultInstance;
    }

    // Dispatches on the ordinal of the generated-message method enum.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The case numbers must stay in step with the ordinal order of MethodToInvoke. If either
        // side is reordered, calls go to the wrong branch.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return defaultInstance;
            case 1: {
                // Merge step: for each field the Visitor gets whether this side and the other side
                // are set (nonzero or nonempty) together with both values, and its result replaces
                // this field.
                Visitor visitor = (Visitor) arg0;
                ShareTrackInfo other = (ShareTrackInfo) arg1;
                this.type_ = visitor.visitInt(this.type_ != 0, this.type_, other.type_ != 0, other.type_);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.url_ = visitor.visitString(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.description_ = visitor.visitString(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                this.icon_ = visitor.visitString(!this.icon_.isEmpty(), this.icon_, !other.icon_.isEmpty(), other.icon_);
                this.source_ = visitor.visitInt(this.source_ != 0, this.source_, other.source_ != 0, other.source_);
                this.timestamp_ = visitor.visitLong(this.timestamp_ != 0L, this.timestamp_, other.timestamp_ != 0L, other.timestamp_);
                this.packageName_ = visitor.visitString(!this.packageName_.isEmpty(), this.packageName_, !other.packageName_.isEmpty(), other.packageName_);
                this.appId_ = visitor.visitString(!this.appId_.isEmpty(), this.appId_, !other.appId_.isEmpty(), other.appId_);
                // The map is merged as a whole, not entry by entry here.
                this.extras_ = visitor.visitMap(this.extras_, other.extras_);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag is the field number shifted left by 3, ORed with the wire type.
                        // For example 8 = 1<<3|0 is field 1 as a varint, 18 = 2<<3|2 is field 2 as
                        // a length-delimited string, and 64 = 8<<3|0 is the 64-bit timestamp.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the end of input.
                            case 0:
                                done = true;
                                break;
                            // Repeated occurrences of a scalar field overwrite each other, so the
                            // last value read wins.
                            case 8:
                                this.type_ = input.readInt32();
                                break;
                            case 18:
                                this.name_ = input.readString();
                                break;
                            case 26:
                                this.url_ = input.readString();
                                break;
                            case 34:
                                this.description_ = input.readString();
                                break;
                            case 40:
                                this.code_ = input.readInt32();
                                break;
                            case 50:
                                this.icon_ = input.readString();
                                break;
                            case 56:
                                this.source_ = input.readInt32();
                                break;
                            case 64:
                                this.timestamp_ = input.readInt64();
                                break;
                            case 74:
                                this.packageName_ = input.readString();
                                break;
                            case 82:
                                this.appId_ = input.readString();
                                break;
                            // 90 = 11<<3|2: each occurrence carries one length-delimited key/value
                            // entry, added to the map; a key seen again takes the later value.
                            case 90:
                                // Copy the map before writing if it is not mutable
                                if (!this.extras_.isMutable()) {
                                    this.extras_ = this.extras_.mutableCopy();
                                }
                                DefaultsHolder.defaultEntry.parseInto(this.extras_, input, extensionRegistry);
                                break;
                            default:
                                // Unrecognized tags are passed to input.skipField. Parsing
                                // continues only while it returns true; otherwise the message
                                // ends here, as with tag 0.
                                if (input.skipField(tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors and I/O errors both leave as a RuntimeException wrapping an
                        // InvalidProtocolBufferException, so callers see one exception type
                        // underneath.
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    }
                }
                break;
            }
            case 3:
                // Freezes the map so later writes need a copy; the other fields are primitives or
                // Strings.
                this.extras_.makeImmutable();
                return null;
            case 4:
                return new ShareTrackInfo();
            case 5:
                return new Builder();
            case 6:
                // Falls through to the final return, which gives back the default instance.
                break;
            case 7:
                // Double-checked creation. Because parser is volatile, only one parser is built and
                // every caller sees the finished instance.
                if (parser == null) {
                    synchronized (ShareTrackInfo.class) {
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing finishes (case 2) and from case 6.
        return defaultInstance;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields at their default (0 or empty) are not written, so a message with every field at
        // default encodes to zero bytes.
        if (this.type_ != 0) {
            // Example: type_ = 1 writes tag byte 8 followed by varint 1, two bytes in all.
            output.writeInt32(1, this.type_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.url_.isEmpty()) {
            output.writeString(3, this.url_);
        }
        if (!this.description_.isEmpty()) {
            output.writeString(4, this.description_);
        }
        if (this.code_ != 0) {
            output.writeInt32(5, this.code_);
        }
        if (!this.icon_.isEmpty()) {
            output.writeString(6, this.icon_);
        }
        if (this.source_ != 0) {
            output.writeInt32(7, this.source_);
        }
        if (this.timestamp_ != 0L) {
            output.writeInt64(8, this.timestamp_);
        }
        if (!this.packageName_.isEmpty()) {
            output.writeString(9, this.packageName_);
        }
        if (!this.appId_.isEmpty()) {
            output.writeString(10, this.appId_);
        }
        // Each map entry is written as a length-delimited key/value message
        for (Map.Entry<String, String> entry : this.extras_.entrySet()) {
            MapEntryLite<String, String> defaultEntry = DefaultsHolder.defaultEntry;
            String key = entry.getKey();
            String value = entry.getValue();
            defaultEntry.serializeTo(output, 11, key, value);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = 0;
        // A value of -1 means the size has not been computed yet. Once memoizedSerializedSize is
        // stored, the cached value is returned unchanged and reflects the fields as they were at
        // the first call.
        int memoizedSize = this.memoizedSerializedSize;
        // The cached size is never cleared here, so it stays valid only if the fields do not
        // change after the first call.
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Must follow writeTo's skip rules exactly. For type_ = 1 this adds 1 byte of tag and 1
        // byte of value, giving 2, matching the two bytes that writeTo emits.
        if (this.type_ != 0) {
            // Plain assignment works here because size is still 0 at this point.
            size = CodedOutputStream.computeTagSize(1) + CodedOutputStream.computeInt32SizeNoTag(this.type_);
        }
        if (!this.name_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.url_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, this.url_);
        }
        if (!this.description_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, this.description_);
        }
        if (this.code_ != 0) {
            size += CodedOutputStream.computeTagSize(5) + CodedOutputStream.computeInt32SizeNoTag(this.code_);
        }
        if (!this.icon_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, this.icon_);
        }
        if (this.source_ != 0) {
            size += CodedOutputStream.computeTagSize(7) + CodedOutputStream.computeInt32SizeNoTag(this.source_);
        }
        if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeTagSize(8) + CodedOutputStream.computeInt64SizeNoTag(this.timestamp_);
        }
        if (!this.packageName_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, this.packageName_);
        }
        if (!this.appId_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(10, this.appId_);
        }
        for (Map.Entry<String, String> entry : this.extras_.entrySet()) {
            MapEntryLite<String, String> defaultEntry = DefaultsHolder.defaultEntry;
            String key = entry.getKey();
            String value = entry.getValue();
            // Each entry counts its tag, its length prefix and the encoded key and value,
            // mirroring serializeTo in writeTo.
            size += defaultEntry.computeMessageSize(11, key, value);
        }
        // Caches the total so later calls return at once from the check above.
        this.memoizedSerializedSize = size;
        return size;
    }
}
