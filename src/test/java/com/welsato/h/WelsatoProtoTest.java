/*
 * Serialises and parses generated message classes with a plain Gson instance to check their JSON
 * key names: the envelope fields written as baseReq, statusCode and statusMessage in Java use
 * capitalised keys, while homeworkIds and logId keep their field names.
 */
package com.welsato.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$ListHomeworkOccupationReq;
import com.welsato.h.ugc.proto.PB_Ugc$MGetWechatUgcExpertTagsResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The welsato messages carry the common envelope under its capitalised keys. */
@RunWith(RobolectricTestRunner.class)
public class WelsatoProtoTest {

    @Test
    public void requestWritesItsEnvelopeUnderBaseReq() {
        PB_STUDY_ROOM$ListHomeworkOccupationReq req = new PB_STUDY_ROOM$ListHomeworkOccupationReq();
        req.homeworkIds = Arrays.asList(7L, 9L);
        // Gson skips null fields by default, so the envelope has to be set for the BaseReq key to
        // appear at all.
        req.baseReq = new PB_Base$BaseReq();

        JsonObject json = new Gson().toJsonTree(req).getAsJsonObject();

        assertTrue(json.has("BaseReq"));
        assertEquals(2, json.getAsJsonArray("homeworkIds").size());
    }

    @Test
    public void responseReadsStatusUnderCapitalisedKeys() {
        // The lowercase logId key still fills its field, so not every key is capitalised.
        PB_Base$BaseResp resp = new Gson().fromJson(
                "{\"StatusCode\":40001,\"StatusMessage\":\"no room\",\"logId\":\"L1\"}", PB_Base$BaseResp.class);

        assertEquals(40001, resp.statusCode);
        assertEquals("no room", resp.statusMessage);
        assertEquals("L1", resp.logId);
    }

    @Test
    public void expertTagsReplyKeepsItsStatusUnderBaseResp() {
        PB_Ugc$MGetWechatUgcExpertTagsResp resp = new Gson().fromJson(
                "{\"BaseResp\":{\"StatusCode\":40001,\"StatusMessage\":\"no tags\"},\"tags\":[]}",
                PB_Ugc$MGetWechatUgcExpertTagsResp.class);

        // Writing the parsed reply back out keeps the nested status under the same capitalised
        // keys it was read from.
        JsonObject json = new Gson().toJsonTree(resp).getAsJsonObject();

        assertTrue(json.has("BaseResp"));
        assertEquals(40001, json.getAsJsonObject("BaseResp").get("StatusCode").getAsInt());
    }
}
