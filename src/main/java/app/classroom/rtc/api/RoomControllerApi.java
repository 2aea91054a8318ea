package app.classroom.rtc.api;

/**
 * The room controller the classroom component makes once per room (app.classroom.room.RoomController, over the room
 * repository, the stage streams and the room data). Callers ask nothing of it.
 */
public interface RoomControllerApi {
}
