/*
 * Checks that, once the application has started, an event logged through AnalyticsLogger reaches
 * AppLog with its params as JSON.
 */
package app.albedor;

import static org.junit.Assert.assertTrue;

import com.ss.android.common.applog.TeaAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.analytics.AnalyticsLogger;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerStartTest {

    @Test
    public void theStartHandsTheAppsEventsToAppLog() {
        // EiApplication runs InitApplogTask, which gives EventLogger its sender.
        List<String> seen = new ArrayList<>();
        // The global callback sees each event AppLog receives; only the tag and extra JSON are
        // kept.
        TeaAgent.registerGlobalEventCallback((category, tag, label, value, extValue, isFilter, extJson) ->
                seen.add(tag + " " + extJson));
        AnalyticsLogger.logEvent("auth_window_click", null, new Pair<>("page", "privacy"));
        // The single pair becomes one JSON key. The seen list is the failure message, so a
        // mismatch shows what actually arrived.
        assertTrue(seen.toString(), seen.contains("auth_window_click {\"page\":\"privacy\"}"));
    }
}
