/*
 * Checks that an event logged through EventLogger reaches the analytics agent, with its Bundle
 * parameters turned into a JSON object.
 */
package app.classmate.log;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.ss.android.common.applog.TeaAgent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void logEventReachesAnalyticsWithParams() {
        List<String> seen = new ArrayList<>();
        // The global callback records each event as its tag plus its JSON extras, so the test sees
        // what the agent received.
        TeaAgent.registerGlobalEventCallback((category, tag, label, value, extValue, isFilter, extJson) ->
                seen.add(tag + " " + extJson));
        Bundle params = new Bundle();
        params.putString("page", "home");
        EventLogger.logEvent("classmate_show", params);
        // contains tolerates other events recorded by the same callback, and the whole list
        // becomes the failure message.
        assertTrue(seen.toString(), seen.contains("classmate_show {\"page\":\"home\"}"));
    }
}
