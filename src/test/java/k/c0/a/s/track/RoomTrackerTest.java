/*
 * Feeds RoomTracker's mic reports into a handler that records them, and checks the event names and
 * how the boolean arguments turn into parameter strings.
 */
package k.c0.a.s.track;

import static org.junit.Assert.assertEquals;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomTrackerTest {

    /** The page's handler chain: sees each event before it is sent. */
    static final class PageHandler implements EventHandler {
        /**
         * Events are kept in arrival order, so index 0 is the first report made.
         */
        final List<EventBuilder> seen = new ArrayList<>();

        @Override
        public EventHandler getNextHandler() {
            // Returning null ends the handler chain here.
            return null;
        }

        @Override
        public void setNextHandler(EventHandler handler) {
        }

        @Override
        public void handleTrackEvent(EventBuilder builder) {
            seen.add(builder);
        }
    }

    @Test
    public void micEventsEncodeLoginAsDigitsAndFullAsYesNo() {
        PageHandler page = new PageHandler();
        RoomTracker tracker = new RoomTracker(page);

        // reportMicClick(true) gives is_login "1". reportMicStatus(false, true) gives is_success
        // "0" and is_full "yes", so the login and success flags use digits while the full flag
        // uses yes and no.
        tracker.reportMicClick(true);
        tracker.reportMicStatus(false, true);

        assertEquals("room_mic_click", page.seen.get(0).eventName);
        assertEquals("1", page.seen.get(0).getParams().values.get("is_login"));
        assertEquals("room_mic_status", page.seen.get(1).eventName);
        assertEquals("0", page.seen.get(1).getParams().values.get("is_success"));
        assertEquals("yes", page.seen.get(1).getParams().values.get("is_full"));
    }
}
