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
 * as text.
 */
public final class DoodleState {
    public long roomId;
    @Nullable
    public String content;
    @Nullable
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
}
