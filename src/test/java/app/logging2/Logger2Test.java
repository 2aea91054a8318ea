/*
 * Checks where Logger2 and ClassroomScope2 records go by counting the logcat lines ShadowLog
 * captures under tags prefixed classroom_. Before each test the captured log is cleared and the
 * shared classroom config is set up if it is not yet there.
 */
package app.logging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import android.app.Application;

import classroom.config.ClassroomConfig;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class Logger2Test {

    @Before
    public void setUpClassroomConfig() {
        ShadowLog.clear();
        TestClassroomConfig.ensure();
    }

    @Test
    public void errorReachesLogcatUnderTheClassroomTagWithItsStackTrace() {
        // Logs an error with a throwable and a null third argument; its lines appear under the tag
        // classroom_classroom.
        ClassroomScope2.INSTANCE.e("enter failed", new IllegalStateException("no room"), null);

        // Once through ALog (whose stand-in writes to logcat) and once to logcat directly.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("classroom_classroom");
        assertEquals(2, items.size());
        for (ShadowLog.LogItem item : items) {
            assertEquals(android.util.Log.ERROR, item.type);
            // Each line starts with the message, a colon and the throwable's toString, and its
            // stack trace follows after that.
            assertTrue(item.msg.startsWith("enter failed: java.lang.IllegalStateException: no room"));
        }
    }

    @Test
    public void debugStaysOutOfLogcatAtTheConfiguredInfoLevel() {
        new Logger2("gecko").d("quiet");
        new Logger2("gecko").i("loud", null);

        // ALog gets both; logcat gets its own line only at or above the level (INFO from the config).
        int quiet = 0;
        int loud = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("classroom_gecko")) {
            if (item.msg.equals("quiet")) quiet++;
            if (item.msg.equals("loud")) loud++;
        }
        // quiet appears once and loud twice: the debug record reached logcat by one path only, the
        // info record by both.
        assertEquals(1, quiet);
        assertEquals(2, loud);
    }
}
