/*
 * Checks which chat items the filter hides and how ChatItemStore treats repeated message ids, both
 * for single adds and for a batch inserted at a position. System items go through an encode and
 * decode round trip so they look like items received from the channel.
 */
package app.chat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.ChatItemStore;
import edu.drariza.chat.ChatItem;
import edu.drariza.chat.ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType;

@RunWith(RobolectricTestRunner.class)
public class ChatItemFilterTest {

    private static ChatItem systemItem(String id, ChatSystemEventType type) throws Exception {
        ChatItem item = new ChatItem.Builder()
                .msg_id(id)
                .chat_type(ChatItem.ChatType.ChatTypeSystem)
                .rich_text_info(new ChatItem.RichTextInfo.Builder()
                        .event_msg(new ChatItem.RichTextInfo.SystemEventMsg.Builder().event_type(type).build())
                        .build())
                .build();
        // As the chat channel delivers it: encoded, then decoded.
        return ChatItem.ADAPTER.decode(ChatItem.ADAPTER.encode(item));
    }

    @Test
    public void studentEnterNoticesAreHiddenOtherItemsShown() throws Exception {
        ChatItemFilter filter = new ChatItemFilter();
        // Only the student-enter system event is hidden here; another system event and a plain
        // text item are shown.
        assertFalse(filter.shouldDisplay(systemItem("1", ChatSystemEventType.ChatSystemEventTypeStudentEnter)));
        assertTrue(filter.shouldDisplay(systemItem("2", ChatSystemEventType.ChatSystemEventTypeBanGroup)));
        assertTrue(filter.shouldDisplay(new ChatItem.Builder().msg_id("3").content("hi").build()));
    }

    @Test
    public void theStoreKeepsOneItemPerMessageIdAndFiltersInOrder() throws Exception {
        ChatItemStore store = new ChatItemStore();
        // Every add in these tests passes null as the second argument.
        store.addItem(systemItem("1", ChatSystemEventType.ChatSystemEventTypeStudentEnter), null);
        store.addItem(new ChatItem.Builder().msg_id("2").content("hi").build(), null);
        // A second add with msg_id 2 is refused even though its content differs, so the id alone
        // decides what counts as a duplicate.
        assertFalse(store.addItem(new ChatItem.Builder().msg_id("2").content("again").build(), null));
        // Of the two stored items, the filter drops the student-enter notice, leaving one.
        assertTrue(store.filterItems(new ChatItemFilter()).size() == 1);
    }

    @Test
    public void aBatchInsertedAtTheFrontStaysTogetherWhenItHoldsAStoredMessage() {
        ChatItemStore store = new ChatItemStore();
        store.addItem(new ChatItem.Builder().msg_id("x").content("x").build(), null);
        // Inserting a, x, b at index 0 into a store that already holds x ends as a, b, x: x stays
        // stored once, after the new items a and b.
        store.addItems(Arrays.asList(new ChatItem.Builder().msg_id("a").content("a").build(),
                new ChatItem.Builder().msg_id("x").content("x").build(),
                new ChatItem.Builder().msg_id("b").content("b").build()), 0);
        StringBuilder ids = new StringBuilder();
        for (ChatItem item : store.items) ids.append(item.msg_id);
        assertEquals("abx", ids.toString());
    }
}
