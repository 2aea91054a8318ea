package app.board.doodle;

import app.network3.ServiceFactory;
import bralarix.lifecycle.Releasable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * The room's board data holder that the board presenter keeps as its boardProvider (the blackboard
 * thumbnails of the room, over the board server that the ServiceFactory reaches). The presenter asks
 * it for nothing but release when the room ends; it holds no request of its own, so release has
 * nothing to drop.
 */
public final class BoardDataRepository implements Releasable {
    public final String roomId;
    public final ServiceFactory retrofit;

    @Inject
    public BoardDataRepository(@NotNull String roomId, @NotNull ServiceFactory retrofit) {
        this.roomId = roomId;
        this.retrofit = retrofit;
    }

    @Override
    public void release() {
    }
}
