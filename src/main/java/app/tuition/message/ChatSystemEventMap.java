/*
 * Lookup table from chat system event type ordinals to switch case numbers. The backend event type
 * maps to 1, and every other type keeps the array's default of 0.
 */
package app.tuition.message;

import edu.drariza.chat.ChatItem;

public final class ChatSystemEventMap {
    /**
     * The length equals the number of enum constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType = new int[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.values().length];

    static {
        $SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd.ordinal()] = 1;
    }
}
