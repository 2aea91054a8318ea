/*
 * Each array is sized to its enum's number of constants and maps a constant's ordinal to a small
 * case number. The arrays are filled in the static initializer, and constants that are not listed
 * keep 0, which matches no case. Because lookups go through ordinal(), a table is only correct for
 * the enum definitions it was built against.
 */
package app.chat;

import edu.drariza.chat.ChatBanStatus;
import edu.drariza.chat.ChatItem;
import edu.drariza.common.ErrNo;
import edu.drariza.common.TalsaVio;

// Ordinal lookup tables for switches over the classroom and chat enums.
public final class EnumSwitchMaps {
	/**
	 * FieldStatus has two separate tables: this one numbers QuizOn 1 and QuizOff 2, and the next
	 * numbers ChatOff 1 and ChatOn 2. For example, looking up ChatOn in this table yields 0.
	 */
	public static final int[] $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus = new int[TalsaVio.FieldStatus.values().length];
	public static final int[] $SwitchMap$edu$classroom$common$TalsaVio$FieldStatus$;
	/**
	 * ChatTypeSystem maps to 1 and ChatTypeUnknown to 2; every other chat type gives 0.
	 */
	public static final int[] $SwitchMap$edu$classroom$chat$ChatItem$ChatType;
	/**
	 * Ban user 1, lift user 2, ban group 3, lift group 4.
	 */
	public static final int[] $SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType;
	/**
	 * Only the three banned error codes get cases, numbered 1 to 3 in the order below.
	 */
	public static final int[] $SwitchMap$edu$classroom$common$ErrNo;
	/**
	 * Only ChatBanStatus_Banned gets a case (1); every other status gives 0.
	 */
	public static final int[] $SwitchMap$edu$classroom$chat$ChatBanStatus;

	static {
		$SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.QuizOn.ordinal()] = 1;
		$SwitchMap$edu$classroom$common$TalsaVio$FieldStatus[TalsaVio.FieldStatus.QuizOff.ordinal()] = 2;
		// The first table is allocated where it is declared and the others here, each one just
		// before its first store.
		$SwitchMap$edu$classroom$common$TalsaVio$FieldStatus$ = new int[TalsaVio.FieldStatus.values().length];
		$SwitchMap$edu$classroom$common$TalsaVio$FieldStatus$[TalsaVio.FieldStatus.ChatOff.ordinal()] = 1;
		$SwitchMap$edu$classroom$common$TalsaVio$FieldStatus$[TalsaVio.FieldStatus.ChatOn.ordinal()] = 2;
		$SwitchMap$edu$classroom$chat$ChatItem$ChatType = new int[ChatItem.ChatType.values().length];
		$SwitchMap$edu$classroom$chat$ChatItem$ChatType[ChatItem.ChatType.ChatTypeSystem.ordinal()] = 1;
		$SwitchMap$edu$classroom$chat$ChatItem$ChatType[ChatItem.ChatType.ChatTypeUnknown.ordinal()] = 2;
		$SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType = new int[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.values().length];
		$SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBanUser.ordinal()] = 1;
		$SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeLiftUser.ordinal()] = 2;
		$SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBanGroup.ordinal()] = 3;
		$SwitchMap$edu$classroom$chat$ChatItem$RichTextInfo$SystemEventMsg$ChatSystemEventType[ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeLiftGroup.ordinal()] = 4;
		$SwitchMap$edu$classroom$common$ErrNo = new int[ErrNo.values().length];
		$SwitchMap$edu$classroom$common$ErrNo[ErrNo.CHAT_USER_BANNED.ordinal()] = 1;
		$SwitchMap$edu$classroom$common$ErrNo[ErrNo.CHAT_ROOM_BANNNED.ordinal()] = 2;
		$SwitchMap$edu$classroom$common$ErrNo[ErrNo.CHAT_GROUP_BANNED.ordinal()] = 3;
		$SwitchMap$edu$classroom$chat$ChatBanStatus = new int[ChatBanStatus.values().length];
		$SwitchMap$edu$classroom$chat$ChatBanStatus[ChatBanStatus.ChatBanStatus_Banned.ordinal()] = 1;
	}
}
