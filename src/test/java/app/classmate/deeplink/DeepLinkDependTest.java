/*
 * Checks that clipboard handling returns false when the clipboard text is empty or null, and true
 * when it holds a deep link.
 */
package app.classmate.deeplink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkDependTest {

    @Test
    public void clipboardLinkIsOpenedOnlyWhenThereIsOne() {
        DeepLinkDepend depend = new DeepLinkDepend();

        assertFalse(depend.dealWithClipboard(true, ""));
        assertFalse(depend.dealWithClipboard(true, null));
        // Unlike the two empty cases, the first flag here is false.
        assertTrue(depend.dealWithClipboard(false, "hsnapsolve://home/home_main"));
    }
}
