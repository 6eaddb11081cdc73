/** Stand-in for the BASE64Decoder jar (a repackaged sun.misc.BASE64Decoder, not served by Maven Central): decodes Base64 text, skipping line breaks. */
package Decoder;

import android.util.Base64;

import java.io.IOException;

public class BASE64Decoder {
    public byte[] decodeBuffer(String inputString) throws IOException {
        try {
            return Base64.decode(inputString, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
