/*
 * Checks that ErrorReporter.reportError behaves differently depending on whether
 * DebugSocketManager.sessions holds an entry.
 */
package app.toast2;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import debugsession.DebugPackageManager;
import debugsession.DebugSocketManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {

    /** Outside a local debug session an SDK misuse is only logged; inside one it fails loudly. */
    @Test
    public void aMisuseThrowsOnlyWhileADebugSessionIsOpen() {
        ErrorReporter.instance.reportError("Invoked beforeTaskRun before mInitFinished");

        // Putting an entry into the static sessions map is what opens a debug session for the
        // reporter.
        DebugSocketManager.sessions.put("ocr", new DebugPackageManager());
        try {
            ErrorReporter.instance.reportError("Invoked beforeTaskRun before mInitFinished");
            fail("a debug session makes the report throw");
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("local debug mode"));
        } finally {
            // The map is static, so the entry is removed in finally; otherwise later tests would
            // see an open session and their reports would throw.
            DebugSocketManager.sessions.remove("ocr");
        }
    }
}
