/*
 * Declares entering a room, which emits room info once as a Single, and exiting one as a
 * Completable; clientType may be null in both.
 */
package k.p.c.room.entry;

import room.model.RoomInfoProvider;

import edu.drariza.common.ClientType;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomRepository {

    @NotNull
    Single<RoomInfoProvider> enterRoom(@NotNull String roomId, @Nullable ClientType clientType, @NotNull String rtc_level);

    @NotNull
    Completable exitRoom(@NotNull String roomId, @Nullable ClientType clientType);

}
