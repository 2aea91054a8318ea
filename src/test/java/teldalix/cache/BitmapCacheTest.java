/*
 * Checks how the shared BitmapCache instance treats replaced bitmaps. Setting the secondary slot
 * to null leaves nothing to get. Setting the same primary bitmap twice leaves it in place and
 * unrecycled.
 */
package teldalix.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapCacheTest {

    @After
    public void clearCache() {
        // The cache is a static singleton, so each test ends by recycling everything to keep its
        // bitmaps out of the next test.
        BitmapCache.instance.recycleAll();
    }

    @Test
    public void settingNoSecondaryBitmapLeavesNoRecycledOneToDraw() {
        BitmapCache.instance.setSecondaryBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        BitmapCache.instance.setSecondaryBitmap(null);

        assertNull(BitmapCache.instance.getSecondaryBitmap());
    }

    @Test
    public void settingTheSamePrimaryBitmapAgainKeepsItDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        BitmapCache.instance.setPrimaryBitmap(bitmap);

        BitmapCache.instance.setPrimaryBitmap(bitmap);

        assertSame(bitmap, BitmapCache.instance.getPrimaryBitmap());
        // Setting the same object again must not recycle it as if it had been replaced.
        assertFalse(bitmap.isRecycled());
    }
}
