/*
 * Checks that activating from the clipboard with no serial number on it calls only the failure
 * callback, and does so before activateFromClipboard returns.
 */
package app.mivibex;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MiviBexUtilTest {

    @Test
    public void withNoSerialNumberOnTheClipboardActivationFailsAtOnce() {
        List<String> outcomes = new ArrayList<>();
        MiviBexUtil.INSTANCE.activateFromClipboard((sn, index) -> {
            outcomes.add("bound " + sn);
            return Unit.INSTANCE;
        }, () -> {
            outcomes.add("failed");
            return Unit.INSTANCE;
        });
        assertEquals(List.of("failed"), outcomes);
    }
}
