/*
 * Checks that the channel timeout is read from the settings JSON, and that it falls back to 5000
 * ms when the input is not JSON or is null.
 */
package app.classroom;

import static org.junit.Assert.assertEquals;

import app.classroom.settings.WsChannelConfigParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassroomSettingsParserTest {

    @Test
    public void wsChannelTimeoutFromSettingsElseDefault() {
        WsChannelConfigParser parser = new WsChannelConfigParser();
        assertEquals(3000, parser.parse("{\"ws_channel_timeout\":3000}").getTimeoutMs());
        // Unparsable text raises no error; it gives the default.
        assertEquals(5000, parser.parse("not json").getTimeoutMs());
        assertEquals(5000, parser.parse(null).getTimeoutMs());
    }
}
