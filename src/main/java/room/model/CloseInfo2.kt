package room.model

import edu.drariza.common.FsmCloseRoomType

/**
 * The close info of a closed room (the tips shown, the extra data, how the room was closed), made as the room manager
 * makes it: by name, with an unknown close type unless one is given.
 */
fun CloseInfo2(
    tips: String,
    extra: String = "",
    closeRoomType: FsmCloseRoomType = FsmCloseRoomType.FsmCloseRoomTypeUnknown
): CloseInfo = CloseInfo(tips, extra, closeRoomType)
