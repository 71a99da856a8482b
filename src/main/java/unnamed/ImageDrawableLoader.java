/*
 * Turns an image stream into a Drawable for go.a: b decodes the stream and cJ gives the fallback,
 * which is null. Each failure path calls adManager.a(2, retry) and returns null.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.fo;
import com.google.android.gms.internal.go;
import com.google.android.gms.internal.jy;

import java.io.IOException;
import java.io.InputStream;

public class ImageDrawableLoader implements go.a {
    final fo adManager;
    final boolean retry;

    public ImageDrawableLoader(fo adManager, boolean retry) {
        this.adManager = adManager;
        this.retry = retry;
    }

    public Drawable createFallbackDrawable() {
        this.adManager.a(2, this.retry);
        return null;
    }

    public Drawable decodeDrawable(InputStream inputStream) {
        byte[] imageBytes = null;
        try {
            imageBytes = jy.d(inputStream);
        } catch (IOException e) {
        }
        // An IOException from jy.d leaves imageBytes null, so a read error takes the same path as
        // a null result.
        if (imageBytes == null) {
            this.adManager.a(2, this.retry);
            return null;
        }
        Bitmap result = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, for
        // example an HTML page.
        if (result != null) {
            return new BitmapDrawable(Resources.getSystem(), result);
        }
        this.adManager.a(2, this.retry);
        return null;
    }

    @Override
    public Object b(InputStream stream) {
        return decodeDrawable(stream);
    }

    @Override
    public Object cJ() {
        return createFallbackDrawable();
    }
}
