package com.lorvodex.xhssharesdk.a;

/** Stand-in for the share SDK's message runtime (protobuf-lite, renamed inside the SDK's AAR, not served): the extension registry passed along while parsing; these messages have no extensions. */
public class i {
}
