/*
 * Marker type for room data with no methods, implemented by RoomData and injected into
 * RoomController.
 */
package app.classroom.room.data;

public interface RoomDataProvider {
}
