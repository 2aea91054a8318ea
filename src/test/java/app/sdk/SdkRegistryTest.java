/*
 * Routes SDK log lines through a reporter registered on SdkRegistry.instance and checks the split
 * between it and logcat. A line the reporter accepts by returning true stays out of logcat; a line
 * it declines by returning false is written to logcat under the tag QSDK-common. CommonLogger
 * joins its arguments with " - " into one message.
 */
package app.sdk;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.log.CommonLogger;
import app.sdk.prefs.SdkRegistry;

@RunWith(RobolectricTestRunner.class)
public class SdkRegistryTest {

    @After
    public void dropReporter() {
        // SdkRegistry.instance is shared by every test in the process, so the reporter is cleared
        // after each test to keep it from catching later tests' lines.
        SdkRegistry.instance.setLogger(null);
    }

    @Test
    public void sdkLogLinesGoToTheHostReporterWhichMayLeaveThemToLogcat() {
        List<String> taken = new ArrayList<>();
        // The host takes only errors; the rest it hands back.
        SdkRegistry.instance.setLogger((priority, tag, message) -> {
            if (priority < Log.ERROR) {
                return false;
            }
            taken.add(tag + ": " + message);
            return true;
        });

        CommonLogger.instance.error("QBaseClient", "deviceActive", "fail");
        CommonLogger.instance.warn("QBaseClient", "reactivate");

        // Only the error is taken; the warn sits below Log.ERROR, is handed back, and shows up as
        // the single logcat entry checked below.
        assertEquals(1, taken.size());
        assertEquals("QSDK-common: QBaseClient - deviceActive - fail", taken.get(0));
        List<ShadowLog.LogItem> logcat = ShadowLog.getLogsForTag("QSDK-common");
        assertEquals(1, logcat.size());
        assertEquals("QBaseClient - reactivate", logcat.get(0).msg);
    }
}
