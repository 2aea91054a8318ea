/*
 * Classroom-scoped implementation of RoomControllerApi that dependency injection builds from a
 * room repository, a stage stream provider and a room data provider.
 */
package app.classroom.room;

import app.classroom.room.data.RoomDataProvider;
import app.rtc.oner.StageStreamProvider;
import app.classroom.rtc.api.RoomControllerApi;
import app.room.manager.RoomRepository;
import com.edu.classroom.base.di.ClassroomScope;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * With Dagger, a scoped binding gives one instance per component of that scope.
 */
@ClassroomScope
public final class RoomController implements RoomControllerApi {

    /**
     * The injector must pass all three arguments, and none of them may be null.
     */
    @Inject
    public RoomController(
            @NotNull RoomRepository roomManager,
            @NotNull StageStreamProvider apertureProvider,
            @NotNull RoomDataProvider dataProvider
    ) {
        new HashMap<>();
    }
}
