/*
 * Recomputes the platform status bar height separately from the bridge, then checks that getArea's
 * JSON reports exactly that value on top and zero on the other three sides.
 */
package app.bridge.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page's getArea call: only the top inset is set, the status bar height in dp.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeAreaBridgeTest {

    @Test
    public void safeAreaIsTheStatusBarHeightInDp() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int px = resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        // Converts pixels to dp with rounding; for example, 48 px at density 2.0 gives 24 dp.
        int dp = Math.round(px / resources.getDisplayMetrics().density);

        JSONObject area = new JSONObject(new SafeAreaBridge().getArea());

        // A positive height shows the resource was found, so the marginTop check is not comparing
        // zero with zero.
        assertTrue(dp > 0);
        assertEquals(dp, area.getInt("marginTop"));
        assertEquals(0, area.getInt("marginBottom"));
        assertEquals(0, area.getInt("marginLeft"));
        assertEquals(0, area.getInt("marginRight"));
    }
}
