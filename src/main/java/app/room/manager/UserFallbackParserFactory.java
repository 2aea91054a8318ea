/*
 * Dagger factory that builds a new UserFallbackParser on every get(). The factory is a single
 * instance, created lazily through the nested Holder class.
 */
package app.room.manager;

public final class UserFallbackParserFactory implements dagger.internal.Factory<UserFallbackParser> {
  @Override
  public UserFallbackParser get() {
    return create();
  }

  public static UserFallbackParserFactory instance() {
    return Holder.instance;
  }

  public static final class Holder {
    public static final UserFallbackParserFactory instance = new UserFallbackParserFactory();
  }

  public static UserFallbackParser create() {
    return new UserFallbackParser();
  }
}
