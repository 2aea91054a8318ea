/*
 * Checks the log lines and notifications produced by CocosResourceReporter through Robolectric's
 * ShadowLog and shadow NotificationManager. Each test calls one report method and then reads the
 * entries under the tag classroom_courseware. setUp empties the shadow log first so lines from
 * earlier tests cannot be matched, and builds a ClassroomConfig only when none exists yet, since
 * the reporter needs one.
 */
package app.cocos.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import classroom.config.ClassroomConfig;

import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The cocos resource events go to the courseware log; the debug notifications stay off outside
 * debug builds.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosResourceReporterTest {

    @Before
    public void setUpClassroomConfig() {
        // Cleared before the early return so every test starts from an empty log, even when the
        // config is kept.
        ShadowLog.clear();
        // A config left by an earlier test or by the app start is reused; the builder below runs
        // only when none is present.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });
        ClassroomConfig.Companion.setInstance(builder.build());
    }

    @Test
    public void interceptErrorIsLoggedAsCoursewareError() {
        // The first argument 2, the url, the file name and the exception are all packed into the
        // log message.
        CocosResourceReporter.INSTANCE.reportInterceptError(2, "https://cdn.example/a.js", "a.js",
                new IllegalStateException("broken"));

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("classroom_courseware");
        // Without this size check the loop below would pass on an empty list.
        assertTrue(items.size() > 0);
        for (ShadowLog.LogItem item : items) {
            assertEquals(android.util.Log.ERROR, item.type);
            assertTrue(item.msg.startsWith("webview_data_intercept"));
        }
    }

    @Test
    public void downloadNoticeIsNotShownOutsideDebug() {
        CocosResourceReporter.INSTANCE.reportDownloadStart("https://cdn.example/game.zip");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted, yet get(0) below shows the download start was still logged,
        // with its message beginning courseware_cocos_download_begin.
        assertEquals(0, shadowOf(manager).size());
        assertTrue(ShadowLog.getLogsForTag("classroom_courseware").get(0).msg
                .startsWith("courseware_cocos_download_begin"));
    }
}
