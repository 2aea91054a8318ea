/*
 * Empty RoomDataProvider implementation with an injectable no-argument constructor.
 */
package app.classroom.room.data;

import javax.inject.Inject;

public final class RoomData implements RoomDataProvider {
    @Inject
    public RoomData() {
    }
}
