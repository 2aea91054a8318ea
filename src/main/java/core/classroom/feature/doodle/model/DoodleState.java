package core.classroom.feature.doodle.model;

import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The state of the board a page shows, as the board presenter builds it from the page's board
 * data: room, board (and the board it was copied from), page, state type, each operator's newest
 * packet id (and those of the copied board), the board's layout in its page and the raw board data
 * as text. The page's layout (pageLayout) is a DynamicLayout the board is scaled and moved by.
 */
public final class DoodleState implements Cloneable {
    public long roomId;
    @Nullable
    public String content;
    public String boardId;
    @Nullable
    public String copyBoardId;
    @Nullable
    public String pageId;
    public int type;
    @NotNull
    public final Map<String, Integer> operatorCurrentPacket = new LinkedHashMap<>();
    @NotNull
    public final Map<String, Integer> copyRange = new LinkedHashMap<>();
    @Nullable
    public ByteString layout;
    @Nullable
    public ByteString pageLayout;

    /**
     * A copy with maps of its own, so later changes to this state leave the copy as it was.
     */
    @NotNull
    @Override
    public DoodleState clone() {
        DoodleState copy = new DoodleState();
        copy.roomId = roomId;
        copy.content = content;
        copy.boardId = boardId;
        copy.copyBoardId = copyBoardId;
        copy.pageId = pageId;
        copy.type = type;
        copy.operatorCurrentPacket.putAll(operatorCurrentPacket);
        copy.copyRange.putAll(copyRange);
        copy.layout = layout;
        copy.pageLayout = pageLayout;
        return copy;
    }
}
