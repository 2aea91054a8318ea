/*
 * Adds one transcoding user with uid "anchor" and one with no uid. It then checks that the JSON
 * from `toString` still has "anchor" under "transcodingUsers", so the user without a uid does not
 * remove the others.
 */
package com.ss.video.rtc.oner.video;

import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnerLiveTranscodingTest {

    @Test
    public void aUserWithoutUidStillLeavesTheOtherUsersInTheSettings() throws Exception {
        OnerLiveTranscoding transcoding = new OnerLiveTranscoding();
        OnerLiveTranscoding.TranscodingUser anchor = new OnerLiveTranscoding.TranscodingUser();
        anchor.uid = "anchor";
        transcoding.addUser(anchor);
        transcoding.addUser(new OnerLiveTranscoding.TranscodingUser());

        // `toString` yields JSON text, which is parsed back to inspect its fields.
        JSONObject settings = new JSONObject(transcoding.toString());

        // "transcodingUsers" is an object keyed by uid.
        assertTrue(settings.getJSONObject("transcodingUsers").has("anchor"));
    }
}
