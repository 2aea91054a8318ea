/*
 * Dagger factory that returns a new EmptyRoomHandler on every get(). The factory is one instance,
 * created lazily when Holder is first touched.
 */
package app.room.manager;

public final class EmptyRoomHandlerFactory implements dagger.internal.Factory<EmptyRoomHandler> {
  @Override
  public EmptyRoomHandler get() {
    return createHandler();
  }

  public static EmptyRoomHandlerFactory instance() {
    return Holder.instance;
  }

  public static final class Holder {
    public static final EmptyRoomHandlerFactory instance = new EmptyRoomHandlerFactory();
  }

  public static EmptyRoomHandler createHandler() {
    return new EmptyRoomHandler();
  }
}
