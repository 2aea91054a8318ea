/*
 * Tests the PrivateChatStatus singleton end to end. reportEvent registers a business and version
 * with two JSON event lists, and recordEvent fires the data callback only for events on the second
 * list. After removeEvents takes that business and version away, the same events fire nothing.
 */
package lib.core.app.applog.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatStatusTest {

    /** A recorded event on a package's run list runs that package, until the package goes offline. */
    @Test
    public void aRunEventRunsItsBusinessUntilRemoved() throws Exception {
        List<String> runs = new ArrayList<>();
        List<JSONObject> inputs = new ArrayList<>();
        PrivateChatStatus.INSTANCE.setDataCallback((business, version, ext) -> {
            runs.add(business + "@" + version);
            inputs.add(ext);
        });
        PrivateChatStatus.INSTANCE.reportEvent("ocr", "3", "[\"page_show\"]", "[\"photo_taken\"]");

        // page_show is only on the first list, so recording it runs nothing.
        PrivateChatStatus.INSTANCE.recordEvent("page_show", null);
        assertTrue(runs.isEmpty());
        PrivateChatStatus.INSTANCE.recordEvent("photo_taken", "{\"size\":2}");
        assertEquals(1, runs.size());
        assertEquals("ocr@3", runs.get(0));
        // The callback input carries the event name and, under params, the object parsed from the
        // JSON string given to recordEvent.
        assertEquals("photo_taken", inputs.get(0).getString("event_name"));
        assertEquals(2, inputs.get(0).getJSONObject("params").getInt("size"));

        PrivateChatStatus.INSTANCE.removeEvents("ocr", "3");
        PrivateChatStatus.INSTANCE.recordEvent("photo_taken", null);
        assertEquals(1, runs.size());
    }
}
