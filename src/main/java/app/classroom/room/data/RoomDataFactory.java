/*
 * Factory for RoomData. create returns one shared factory, held in a holder class that loads on
 * first use. get builds a new RoomData on each call.
 */
package app.classroom.room.data;

import dagger.internal.Factory;

public final class RoomDataFactory implements Factory<RoomData> {
  @Override
  public RoomData get() {
    return newInstance();
  }

  public static RoomDataFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomData newInstance() {
    return new RoomData();
  }

  public static final class InstanceHolder {
    public static final RoomDataFactory INSTANCE = new RoomDataFactory();
  }
}
