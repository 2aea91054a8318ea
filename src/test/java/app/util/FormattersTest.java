/*
 * Checks three formatter singletons. ScaleFormatter scales a value down by 100 and keeps up to two
 * decimals with trailing zeros dropped. Md5Utils gives a lowercase hex digest. TimeFormatter
 * answers the today and tomorrow checks.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormattersTest {

    @Test
    public void scaledValueKeepsTwoDecimalsWithoutTrailingZero() {
        // Traced values: 200 gives 2, 150 gives 1.5, 159 gives 1.59, and 105 keeps its inner zero
        // as 1.05.
        assertEquals("2", ScaleFormatter.instance.formatScaled(200));
        assertEquals("1.5", ScaleFormatter.instance.formatScaled(150));
        assertEquals("1.59", ScaleFormatter.instance.formatScaled(159));
        assertEquals("1.05", ScaleFormatter.instance.formatScaled(105));
    }

    @Test
    public void md5IsLowerCaseHexOfUtf8Bytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.instance.md5String("abc"));
    }

    @Test
    public void zeroTimeIsNeverTomorrowButNowIsToday() {
        long now = System.currentTimeMillis();
        // Time 0 is the epoch, which lies far in the past and so can never be tomorrow.
        assertEquals(false, TimeFormatter.instance.isTomorrow(0L));
        assertEquals(true, TimeFormatter.instance.isToday(now));
        assertEquals(false, TimeFormatter.instance.isTomorrow(now));
    }
}
