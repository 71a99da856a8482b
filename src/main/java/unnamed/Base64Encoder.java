package unnamed;

import android.util.Base64;

import com.google.android.gms.internal.m;

public class Base64Encoder implements m {
    @Override
    public String a(byte[] input, boolean webSafe) {
        return Base64.encodeToString(input, webSafe ? 11 : 2);
    }

    @Override
    public byte[] a(String str, boolean webSafe) {
        return Base64.decode(str, webSafe ? 11 : 2);
    }
}
