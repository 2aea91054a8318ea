/*
 * Checks that a logger from LoggerFactory keeps writing under its own tag after a logger for
 * another tag is requested, counting lines per tag with Robolectric's ShadowLog.
 */
package online.drariza.trace;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerFactoryTest {

    @Before
    public void clearLogs() {
        // ShadowLog keeps lines across tests, so it is emptied first and the counts cover only
        // this test.
        ShadowLog.clear();
    }

    @Test
    public void aKeptLoggerWritesUnderItsOwnTagAfterAnotherIsTaken() {
        LoggerHelper rpc = LoggerFactory.getLogger("OnlineClass.RPCUtils");
        LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher");

        rpc.info("leave success");

        assertEquals(1, ShadowLog.getLogsForTag("OnlineClass.RPCUtils").size());
        assertEquals(0, ShadowLog.getLogsForTag("OnlineClass.OnlineClassStatusDispatcher").size());
    }
}
