/*
 * Tests the BridgeResultKt helpers, each of which builds a BridgeResult and passes it to the
 * JsBridgeContext's reply callback. Here the callback collects the results so the test can read
 * their codes, message and data.
 */
package app.bridge.signin;

import static org.junit.Assert.assertEquals;

import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeResultKtTest {

    @Test
    public void repliesReachThePageThroughTheCallContext() {
        List<BridgeResult> sent = new ArrayList<>();
        // sent::add collects each result in call order, so the indexes below match the three
        // calls.
        JsBridgeContext context = new JsBridgeContext(null, sent::add);

        BridgeResultKt.callbackSuccessResult(context, null);
        BridgeResultKt.callbackErrorResult(context, "参数错误", null, 2, null);
        BridgeResultKt.callbackParamsErrorResult(context, "maxCount");

        assertEquals(BridgeResult.CODE_SUCCESS, sent.get(0).getCode());
        // A success with null data still sends an empty JSON object as data.
        assertEquals("{}", sent.get(0).toJSON().optJSONObject("data").toString());
        assertEquals(BridgeResult.CODE_ERROR, sent.get(1).getCode());
        assertEquals("参数错误", sent.get(1).getMessage());
        // A params error gets its own code, separate from the general error code.
        assertEquals(BridgeResult.CODE_PARAMS_ERROR, sent.get(2).getCode());
    }
}
