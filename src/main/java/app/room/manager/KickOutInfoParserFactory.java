/*
 * Dagger factory that builds a new KickOutInfoParser on every get(). The factory is one instance,
 * held lazily by the nested Holder class.
 */
package app.room.manager;

public final class KickOutInfoParserFactory implements dagger.internal.Factory<KickOutInfoParser> {
  @Override
  public KickOutInfoParser get() {
    return create();
  }

  public static KickOutInfoParserFactory instance() {
    return Holder.instance;
  }

  public static final class Holder {
    public static final KickOutInfoParserFactory instance = new KickOutInfoParserFactory();
  }

  public static KickOutInfoParser create() {
    return new KickOutInfoParser();
  }
}
