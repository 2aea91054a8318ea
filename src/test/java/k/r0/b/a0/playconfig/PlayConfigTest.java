/*
 * Checks that PlayConfig equality and hash code depend only on video id, auth token and sequence,
 * and ignore retry count, looping and definition.
 */
package k.r0.b.a0.playconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayConfigTest {

    @Test
    public void onlyIdentityFieldsAndSequenceDecideEquality() {
        PlayConfig a = new PlayConfig().setVideoId("v1").setAuthToken("t");
        PlayConfig b = new PlayConfig().setVideoId("v1").setAuthToken("t");
        b.retryCount = 3;
        b.looping = true;
        b.definition = "720p";
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        // Setting sequence to 2 on one side alone breaks equality, even though the ids still
        // match.
        b.sequence = 2;
        assertNotEquals(a, b);
        assertNotEquals(a, new PlayConfig().setVideoId("v2").setAuthToken("t"));
    }
}
