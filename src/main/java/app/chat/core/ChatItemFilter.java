/*
 * Decides whether a chat item is shown in the chat list. Items default to shown; only system items
 * are examined, where student enter and exit events are hidden and lift-user events are shown only
 * to the user they name. Items with a null chat type or a null system event type stay visible.
 */
package app.chat.core;

import classroom.config.ClassroomConfig;

import edu.drariza.chat.ChatItem;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemFilter implements ChatItemPredicate {

    @Override
    public boolean shouldDisplay(@NotNull ChatItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean shouldDisplay = true;
        // A null chat type skips the switch entirely, so the item is shown.
        ChatItem.ChatType chatType = item.chat_type;
        if (chatType != null) {
            switch (chatType) {
                case ChatTypeSystem: {
                    ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType eventType =
                            item.rich_text_info.event_msg.event_type;
                    // A system item without an event type falls out of the inner switch with
                    // shouldDisplay still true.
                    if (eventType == null) {
                        break;
                    }
                    switch (eventType) {
                        case ChatSystemEventTypeLiftUser: {
                            // Only the lifted user sees this event.
                            String userId =
                                    ClassroomConfig.getInstance().getAccountInfo().getUserIdProvider().invoke();
                            // Intrinsics.areEqual is null-safe equality: the current account id
                            // "u1" against item id "u2" gives false and hides the item, while two
                            // null ids compare equal and show it.
                            shouldDisplay = Intrinsics.areEqual(userId, item.user_info.user_id);
                            break;
                        }
                        // Both enter and exit events are hidden for every viewer, whatever the
                        // user ids.
                        case ChatSystemEventTypeStudentEnter:
                        case ChatSystemEventTypeStudentExit:
                            shouldDisplay = false;
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Non-system chat types are not filtered here and keep the default of true.
                default:
                    break;
            }
        }
        return shouldDisplay;
    }
}
