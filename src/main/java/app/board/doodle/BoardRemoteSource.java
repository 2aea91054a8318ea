package app.board.doodle;

import java.util.List;
import java.util.Map;

import core.classroom.feature.doodle.model.DoodleEvent;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Where the board presenter loads a board's drawn packets from: all of them up to each operator's
 * newest packet id, or the packets picked by id per operator.
 */
public abstract class BoardRemoteSource {

    @NotNull
    public abstract Single<List<DoodleEvent>> loadBoardItems(@NotNull String roomId, @NotNull String boardId, @NotNull Map<String, Integer> maxPIdMap, boolean forceLoad);

    @NotNull
    public abstract Single<List<DoodleEvent>> loadBoardItemsWithSelections(@NotNull String roomId, @NotNull String boardId, @NotNull Map<String, ? extends List<Integer>> packetIds, boolean forceLoad);

    /**
     * Whether the source still holds loads back to answer later; a remote source answers each load
     * at once, so no.
     */
    public boolean isCacheable() {
        return false;
    }
}
