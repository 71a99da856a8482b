/*
 * Base64 through android.util.Base64, with webSafe choosing the same flags for both encoding and
 * decoding.
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.internal.m;

public class Base64Encoder implements m {
    @Override
    public String a(byte[] input, boolean webSafe) {
        // For the single byte 0xFB, standard mode gives "+w==" and web-safe mode gives "-w", with
        // no padding and no line breaks.
        return Base64.encodeToString(input, webSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
    }

    @Override
    public byte[] a(String str, boolean webSafe) {
        return Base64.decode(str, webSafe ? Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING : Base64.NO_WRAP);
    }
}
