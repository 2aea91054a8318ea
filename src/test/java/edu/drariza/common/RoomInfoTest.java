/*
 * Decodes a room message that carries only its id and checks that the missing name comes back as
 * an empty string, not null.
 */
package edu.drariza.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomInfoTest {

    @Test
    public void aRoomSentWithoutANameDecodesWithAnEmptyName() throws Exception {
        byte[] wire = {0x42, 0x01, 0x37}; // tag 8 room_id = "7", no room_name
        assertEquals("", RoomInfo.ADAPTER.decode(wire).room_name);
    }
}
