package com.lorvodex.xhssharesdk.a;

/** Stand-in for the share SDK's message runtime (protobuf-lite, renamed and obfuscated inside the SDK's AAR, not served): marks a message or its builder. */
public interface s {
}
