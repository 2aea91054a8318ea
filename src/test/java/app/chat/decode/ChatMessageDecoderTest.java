/*
 * Checks two channel-message decoders: a wall chat list encoded into a message's payloadPb bytes
 * comes back with its items in order, and a chat payload that cannot be parsed gives null instead
 * of an exception.
 */
package app.chat.decode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.channel.message.model.ClassroomMessage;
import edu.drariza.chat.ChatChannelMessage;
import edu.drariza.chat.ChatItem;
import edu.drariza.chat.WallChatList;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageDecoderTest {

    /**
     * Builds a chat item with only its id and content set; all other fields keep the builder's
     * defaults.
     */
    private static ChatItem item(String id, String content) {
        return new ChatItem.Builder().msg_id(id).content(content).build();
    }

    @Test
    public void wallChatListPayloadDecodesToItsChatItems() {
        ClassroomMessage message = new ClassroomMessage();
        message.payloadPb = new WallChatList(Arrays.asList(item("1", "hi"), item("2", "ok"))).encode();

        // The decoder is obtained through the provider's singleton rather than constructed
        // directly.
        WallChatList list = WallChatListDecoderProvider.getInstance().get().transform(message);

        // Order is kept: index 0 is the first item ("1", "hi") and index 1 is the second ("2",
        // "ok").
        assertEquals(2, list.chat_items.size());
        assertEquals("hi", list.chat_items.get(0).content);
        assertEquals("2", list.chat_items.get(1).msg_id);
    }

    @Test
    public void brokenChatPayloadGivesNull() {
        ClassroomMessage message = new ClassroomMessage();
        // A length-delimited field whose length runs past the end.
        message.payloadPb = new byte[] {0x0a, 0x7f, 0x01};

        // A thrown exception would fail the test, so transform must turn the parse failure into a
        // null result.
        ChatChannelMessage decoded = new ChatChannelMessageDecoder().transform(message);

        assertNull(decoded);
    }
}
