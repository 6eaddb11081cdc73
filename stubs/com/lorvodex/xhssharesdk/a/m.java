package com.lorvodex.xhssharesdk.a;

import java.io.IOException;

/** Stand-in for the share SDK's message runtime (protobuf-lite, renamed inside the SDK's AAR, not served): bytes that are no valid message. */
public class m extends IOException {
    public m(String message) {
        super(message);
    }
}
