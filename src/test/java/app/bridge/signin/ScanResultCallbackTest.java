/*
 * Feeds the two scan outcomes into a ScanResultCallback and reads the BridgeResult that each
 * outcome sends back through the bridge context.
 */
package app.bridge.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.scan.event.ScanResultEvent;
import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

@RunWith(RobolectricTestRunner.class)
public class ScanResultCallbackTest {

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time and
     * index 0 is that test's first answer.
     */
    private final List<BridgeResult> toPage = new ArrayList<>();
    /** What book.scanISBN hands the book service: the page's bridge context wrapped in the callback. */
    private final ScanResultCallback callback = new ScanResultCallback(new JsBridgeContext(null, toPage::add));

    @Test
    public void scannedIsbnGoesBackToThePage() throws Exception {
        // The success event carries the scanned code as its data, and the code should come back
        // unchanged under the isbn key with a success code.
        callback.invoke(ScanResultEvent.SCAN_RESULT_SCAN_SUCCESS, "9787020002207");

        assertEquals(1, toPage.size());
        assertEquals(BridgeResult.CODE_SUCCESS, toPage.get(0).getCode());
        assertEquals("9787020002207", toPage.get(0).getData().getString("isbn"));
    }

    @Test
    public void cancelledScanIsAnErrorForThePage() throws Exception {
        // A cancel passes null data, and the callback still answers: an error code, a fixed
        // message and no isbn key.
        callback.invoke(ScanResultEvent.SCAN_RESULT_SCAN_CANCEL, null);

        assertEquals(BridgeResult.CODE_ERROR, toPage.get(0).getCode());
        assertEquals("user cancel", toPage.get(0).getData().getString("message"));
        assertFalse(toPage.get(0).getData().has("isbn"));
    }
}
