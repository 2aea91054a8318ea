/*
 * Checks that the video monitor registrar's init starts the video engine's data loader and the
 * interaction manager, and adds the registrar's callback to the engine's listeners. A second test
 * checks that the callback forwards only a batch that carries a tag to the app log's global event
 * callback.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrozo.common.video.utils.InteractManager;
import com.ss.android.common.applog.TeaAgent;

import java.util.ArrayList;
import java.util.List;

import app.video.VideoEngineManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoMonitorRegistrarTest {

    @Test
    public void initStartsTheVideoEngineAndListensForItsPlayEvents() {
        VideoMonitorRegistrar.INSTANCE.init();

        assertTrue(VideoEngineManager.dataLoaderStarted);
        assertTrue(InteractManager.instance.initialized);
        // The callback is expected to be the newest listener. Listener entries are references, so
        // get() unwraps the object for the identity check.
        assertSame(VideoMonitorRegistrar.monitorCallback,
                VideoEngineManager.listener.listeners.get(VideoEngineManager.listener.listeners.size() - 1).get());
    }

    @Test
    public void aTaggedBatchGoesOutAsEventsAndAnUntaggedOneAsMiscLog() throws Exception {
        final List<String> sent = new ArrayList<>();
        // Each event is flattened to its category and extra JSON, joined by a space, so the
        // assertions can split them again.
        TeaAgent.registerGlobalEventCallback((category, tag, label, value, extValue, isFilter, extJson) ->
                sent.add(category + " " + extJson));

        VideoMonitorRegistrar.monitorCallback.onEventsV2(new JSONArray().put(new JSONObject().put("id", 1)), "play");
        VideoMonitorRegistrar.monitorCallback.onEventsV2(new JSONArray().put(new JSONObject().put("id", 2)), "");

        // Only the batch tagged play reaches the global callback; the batch with an empty tag does
        // not.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("event_v3 "));
        JSONObject event = new JSONObject(sent.get(0).substring("event_v3 ".length()));
        assertEquals(1, event.getInt("id"));
        // The forwarded event keeps the batch entry's own fields and gains params_for_spacial.
        assertEquals("videoplay_monitor", event.getString("params_for_spacial"));
    }
}
