/*
 * Tests MemCacheManager's per-event memory cache. loadEventsInfo reads each event's
 * cache_strategy, whose event_count sets how many records are kept. addToMemCache appends records,
 * and getMemCacheJson returns them as a JSON array under the event's name.
 */
package app.applog.cache;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.event.EventRecord;

@RunWith(RobolectricTestRunner.class)
public class MemCacheManagerTest {

    /**
     * Gives the click event of biz room for two records.
     */
    private static final String EVENTS_INFO = "{\"click\": {\"cache_strategy\": {\"event_count\": 2}}}";

    @Test
    public void fullCacheHandsOutItsNewestEvents() throws Exception {
        MemCacheManager manager = MemCacheManager.INSTANCE;
        manager.loadEventsInfo("biz", EVENTS_INFO);

        // Three records go into room for two, so record 1 is dropped and records 2 and 3 remain.
        for (int i = 1; i <= 3; i++) {
            manager.addToMemCache("biz", "click", new EventRecord(i, 100L + i, 1000L + i, "click", "{\"n\":" + i + "}"));
        }
        JSONArray rows = manager.getMemCacheJson("biz", "click").getJSONArray("click");

        // Room for two: the first event was dropped, the two newest stay in order.
        assertEquals(2, rows.length());
        assertEquals("{\"n\":2}", rows.getJSONObject(0).getString("params"));
        assertEquals("{\"n\":3}", rows.getJSONObject(1).getString("params"));
    }

    @Test
    public void cacheNotYetFullHandsOutNothing() throws Exception {
        MemCacheManager manager = MemCacheManager.INSTANCE;
        manager.loadEventsInfo("biz", EVENTS_INFO);

        // With one record in a cache that holds two, the array comes back empty: records are
        // handed out only once the cache is full.
        manager.addToMemCache("biz", "click", new EventRecord(1, 101L, 1001L, "click", "{}"));

        assertEquals(0, manager.getMemCacheJson("biz", "click").getJSONArray("click").length());
    }
}
