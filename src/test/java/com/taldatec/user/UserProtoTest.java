/*
 * Parses the common response header with Gson from JSON and checks that each field lands in the
 * model.
 */
package com.taldatec.user;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user models read the common response header under its capitalised keys. */
@RunWith(RobolectricTestRunner.class)
public class UserProtoTest {

    @Test
    public void baseRespReadsStatusAndExtra() {
        // StatusCode, StatusMessage and Extra are capitalised while logId is not, so each field
        // must map its own key spelling.
        PB_Base$BaseResp resp = new Gson().fromJson(
                "{\"StatusCode\":1001,\"StatusMessage\":\"expired\",\"logId\":\"L\",\"Extra\":{\"a\":\"b\"}}",
                PB_Base$BaseResp.class);
        assertEquals(1001, resp.statusCode);
        assertEquals("expired", resp.statusMessage);
        assertEquals("L", resp.logId);
        // Extra is read as a string map, so key "a" gives "b".
        assertEquals("b", resp.extra.get("a"));
    }
}
