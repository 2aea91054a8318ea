/*
 * Launches the scan entry from a Robolectric activity and inspects the intent it starts. The
 * intent should name the scan activity class and carry a fixed type extra, the title and prompt
 * texts, a return-parameter flag set to false, and a JSON tracking payload whose source echoes the
 * caller's argument.
 */
package app.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan entry opens the routed scan page with its title, prompt and tracking source. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeLauncherTest {

    @Test
    public void launchOpensTheScanPageWithItsTexts() throws Exception {
        // setup() drives the activity through create to resume, so its shadow records any activity
        // it starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ScanCodeLauncher.INSTANCE.launchScanCode(activity, "mine_tab");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.fenrozo.business.web.qr.BizScanCodeActivity", started.getComponent().getClassName());
        assertEquals("reflector", started.getStringExtra("extra_type"));
        assertEquals("扫一扫", started.getStringExtra("extra_title"));
        assertEquals("将二维码放入框内，即可自动扫描", started.getStringExtra("extra_content"));
        // The default of true makes this fail if the extra is absent, so the launcher has to put
        // false explicitly.
        assertFalse(started.getBooleanExtra("extra_is_return_param", true));
        // The tracking extra is a JSON string, and its source key carries the second argument
        // passed to launchScanCode.
        assertEquals("mine_tab", new JSONObject(started.getStringExtra("extra_track_params")).getString("source"));
    }
}
