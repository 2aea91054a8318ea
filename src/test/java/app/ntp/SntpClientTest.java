/*
 * Checks SntpClient before any server time is known. getRealTimeMillis falls back to the device
 * clock, and getCachedSntpTime reads a long stored in shared prefs under
 * RealTimeDiskCache.SNTP_TIME_KEY, throwing while none is stored. setCacheContext runs first so
 * the cache has a Context to read from.
 */
package app.ntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {

    @Test
    public void withoutServerTimeTheDeviceClockIsUsedAndTheDiskCacheAnswers() {
        Context context = RuntimeEnvironment.getApplication();
        SntpClient.getInstance().setCacheContext(context);
        assertFalse(SntpClient.isAvailable());

        long before = System.currentTimeMillis();
        long now = SntpClient.getRealTimeMillis();
        // The result must fall between two System.currentTimeMillis readings taken around the
        // call.
        assertTrue(now >= before && now <= System.currentTimeMillis());

        // Nothing cached from an earlier boot: no time to offer.
        assertThrows(RuntimeException.class, SntpClient::getCachedSntpTime);

        new SharedPrefsCache(context).putLong(RealTimeDiskCache.SNTP_TIME_KEY, 1_000_000L);
        assertEquals(1_000_000L, SntpClient.getCachedSntpTime());
    }
}
