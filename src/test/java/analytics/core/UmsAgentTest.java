/*
 * Tests the analytics agent against its on-disk cache. With an imsi and no upload url, an event
 * after init stays in the cache. A page report keeps the device's network type. Without an imsi,
 * init does not take effect and events are dropped.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bigdata.cache.DataCache;

@RunWith(RobolectricTestRunner.class)
public class UmsAgentTest {

    /**
     * Posts a marker to the agent's handler and waits up to 5 s; the handler runs posts in order,
     * so earlier event work is finished when this returns.
     */
    private static void drainAgentThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        UmsAgent.getHandler().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void anEventAfterInitIsCachedUntilThereIsAnUploadUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // takeAll empties the cache, so the count starts from zero.
        DataCache.getInstance(app).takeAll();
        // No upload url: reports stay in the cache.
        UmsAgent.init(app, "imsi", "", "", false);

        // The event is processed on the agent's handler, hence the drain before reading the cache.
        UmsAgent.onEvent("dd010001", "android");
        drainAgentThread();

        List<ReportData> cached = DataCache.getInstance(app).takeAll();
        assertEquals(1, cached.size());
        // The event id is stored as the report's reportMode.
        assertEquals("dd010001", cached.get(0).reportMode);
    }

    @Test
    public void aPageEventKeepsTheCollectedNetworkType() {
        Application app = RuntimeEnvironment.getApplication();
        ReportParams params = new ReportParams();
        params.setReportMode("page");
        params.setPageName("1");

        ReportData data = new ReportData(app, params);

        // The expected value comes from the same helper, so this checks that the report keeps what
        // was collected.
        assertEquals(DeviceUtils.getNetworkType(app), data.networkType);
    }

    @Test
    public void withoutAnImsiTheAgentStaysUninitialisedAndDropsEvents() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resets the static flag that an earlier init may have set, so this init starts from
        // uninitialised.
        UmsAgent.initialized = false;
        DataCache.getInstance(app).takeAll();
        UmsAgent.init(app, "", "", "", false);

        UmsAgent.onEvent("dd010001", "android");
        drainAgentThread();

        assertEquals(0, DataCache.getInstance(app).size());
    }
}
