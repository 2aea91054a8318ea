/*
 * Puts a bitmap straight into the ImageLoader singleton's memory cache under a URL. It checks that
 * load for that URL hands back the very same instance through onSuccess and never calls onFailure.
 */
package app.image.cache;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Test
    public void aBitmapInTheMemoryCacheIsHandedBackAtOnce() {
        ImageLoader loader = ImageLoader.Companion.getInstance();
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        loader.memoryCache.put("https://img.example/a.png", bitmap);

        // A one-element array lets the anonymous callback store its result. assertSame after load
        // then also proves the callback ran before load returned.
        Bitmap[] got = {null};
        loader.load("https://img.example/a.png", new ImageLoader.ImageCallback() {
            @Override
            public void onSuccess(Bitmap result) {
                got[0] = result;
            }

            @Override
            public void onFailure(Bitmap result) {
                throw new AssertionError("memory hit failed");
            }
        });
        assertSame(bitmap, got[0]);
    }
}
