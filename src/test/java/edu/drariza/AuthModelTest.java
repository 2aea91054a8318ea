/*
 * Round-trips the generated authorization messages through their adapters. The first test encodes
 * a map from user 7 to a full-auth entry with a color, then checks equality, the decoded status
 * and the toString form. The second decodes raw bytes holding a status number that no enum value
 * matches plus an unknown field, and checks what is kept and what is written back.
 */
package edu.drariza;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import edu.drariza.authorize.AuthExtra;
import edu.drariza.authorize.AuthStatus;
import edu.drariza.authorize.UserAuth;
import edu.drariza.authorize.UserAuthInfo;

import java.util.Map;

import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthModelTest {

    @Test
    public void userAuthRoundTripsThroughItsAdapter() throws Exception {
        UserAuthInfo info = new UserAuthInfo(AuthStatus.AuthStatusFullAuth, new AuthExtra("#ff0000"));
        // Equality after decoding compares the map's entries, not whether the map is the same
        // immutable instance.
        UserAuth auth = new UserAuth(Map.of(7, info));

        UserAuth back = UserAuth.ADAPTER.decode(UserAuth.ADAPTER.encode(auth));

        assertEquals(auth, back);
        assertEquals(AuthStatus.AuthStatusFullAuth, back.AuthMap.get(7).auth_status);
        assertEquals("UserAuth{AuthMap={7=UserAuthInfo{auth_status=AuthStatusFullAuth, extra=AuthExtra{color=#ff0000}}}}",
                back.toString());
    }

    @Test
    public void unknownStatusNumberKeepsDefaultAndSurvivesReencoding() throws Exception {
        byte[] wire = {0x08, 0x05, 0x5a, 0x01, 0x41}; // tag 1 = 5 (no such status), tag 11 = "A" (unknown field)

        UserAuthInfo info = UserAuthInfo.ADAPTER.decode(wire);

        assertEquals(AuthStatus.AuthStatusUnknown, info.auth_status);
        // The kept unknown bytes equal the whole input, including the unmatched status field, not
        // only the unknown field.
        assertEquals(ByteString.of(wire), info.unknownFields());
        // Re-encoding writes the default status, then the kept bytes unchanged.
        byte[] again = UserAuthInfo.ADAPTER.encode(info);
        assertArrayEquals(new byte[] {0x08, 0x00, 0x08, 0x05, 0x5a, 0x01, 0x41}, again);
    }
}
