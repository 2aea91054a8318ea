/*
 * Exercises IndividualSettingsManager, which keeps one manager per id in the static instances map.
 * A manager gets a config provider whose SettingsConfig carries a requester; after
 * ensureConfigured, sync runs that requester. A successful reply reaches the listeners, and an
 * unforced sync soon after sends no request. The tests count requester calls and cover a failed
 * reply, a throwing request followed by updateAsync, and the refusal of an empty id or an
 * unconfigured manager.
 */
package app.settings3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings3.api.SettingsData;
import app.settings3.api.SettingsResponse;

@RunWith(RobolectricTestRunner.class)
public class IndividualSettingsManagerTest {
    /**
     * The ids present before each test; any other id found in instances afterwards was created by
     * that test.
     */
    private final Set<String> idsBefore = new HashSet<>();

    @Before
    public void noteTheManagersThere() {
        // Copied before each test, so managers made by earlier test classes survive the cleanup.
        idsBefore.addAll(IndividualSettingsManager.instances.keySet());
    }

    @After
    public void forgetTheManagersMade() {
        // The managers' map outlives a test class: a later start's refresh must not meet these ids unconfigured.
        IndividualSettingsManager.instances.keySet().retainAll(idsBefore);
    }

    /**
     * Gets or creates the manager for id and gives it a config whose requester returns reply;
     * calls[0] counts each request, kept in an array because the lambda cannot update a local.
     */
    private static IndividualSettingsManager configured(String id, SettingsResponse reply, int[] calls) {
        IndividualSettingsManager manager = IndividualSettingsManager.getInstance(id);
        manager.setConfigProvider(() -> new SettingsConfig.Builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setRequester(() -> {
                    calls[0]++;
                    return reply;
                })
                .build());
        return manager;
    }

    @Test
    public void aSuccessfulSyncIsStoredAndReachesTheListeners() throws Exception {
        SettingsResponse reply = new SettingsResponse();
        reply.success = true;
        reply.settings = new SettingsData(new JSONObject("{\"rtc\":{\"fps\":15}}"), null);
        int[] calls = {0};
        // Not the classroom's id: a room's start in an earlier test may still refresh the classroom's manager.
        IndividualSettingsManager manager = configured("synced_settings", reply, calls);
        // getInstance returns the same object for the same id.
        assertSame(manager, IndividualSettingsManager.getInstance("synced_settings"));
        List<SettingsData> heard = new ArrayList<>();
        // The listener is the list's add method, so every notification lands in heard.
        manager.listeners.put(heard::add, false);

        manager.ensureConfigured();
        manager.sync(true);

        assertEquals(1, calls[0]);
        assertEquals(1, heard.size());
        // The JSON from the reply is handed over as it came: rtc.fps reads back as 15.
        assertEquals(15, heard.get(0).getAppSettings().getJSONObject("rtc").getInt("fps"));
        // Within the retry interval an unforced sync asks nothing.
        manager.sync(false);
        assertEquals(1, calls[0]);
    }

    @Test
    public void aFailedSyncNotifiesNobody() {
        int[] calls = {0};
        // A bare SettingsResponse, with nothing set, is taken as a failed sync.
        IndividualSettingsManager manager = configured("failing_settings", new SettingsResponse(), calls);
        List<SettingsData> heard = new ArrayList<>();
        manager.listeners.put(heard::add, false);
        manager.ensureConfigured();
        manager.sync(true);
        assertEquals(1, calls[0]);
        assertEquals(0, heard.size());
        // A failed sync leaves lastSyncTime at 0, unlike the success in the test above, which held
        // back the next unforced sync.
        assertEquals(0, manager.lastSyncTime);
    }

    @Test
    public void aRequestThatThrowsDoesNotBlockTheNextRefresh() throws Exception {
        // Counts two requests: the first brings the count to 1 and throws, and the second returns
        // normally and brings it to 0.
        CountDownLatch asked = new CountDownLatch(2);
        IndividualSettingsManager manager = IndividualSettingsManager.getInstance("offline_settings");
        manager.setConfigProvider(() -> new SettingsConfig.Builder()
                .setContext(RuntimeEnvironment.getApplication())
                .setRequester(() -> {
                    asked.countDown();
                    if (asked.getCount() == 1) {
                        throw new IllegalStateException("offline");
                    }
                    return new SettingsResponse();
                })
                .build());
        manager.ensureConfigured();
        try {
            // The forced sync lets the requester's exception reach the caller.
            manager.sync(true);
            fail();
        } catch (IllegalStateException expected) {
        }

        // A second request must follow the thrown one; the await passing within 5 seconds shows
        // the failure left nothing blocking this refresh.
        manager.updateAsync(true);
        assertTrue(asked.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void anUnconfiguredManagerOrEmptyIdIsRefused() {
        try {
            // An empty id is refused at lookup, before any manager exists for it.
            IndividualSettingsManager.getInstance("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // A manager that never got a config provider fails with IllegalStateException when
            // asked for settings; it is removed from instances after the test.
            IndividualSettingsManager.getInstance("never_configured").getSettings(Object.class);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
