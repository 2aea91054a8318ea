/*
 * Dagger factory that builds a new AuditInfoParser on every get(). The factory itself is a single
 * instance, created lazily through the nested Holder class.
 */
package app.room.manager;

public final class AuditInfoParserFactory implements dagger.internal.Factory<AuditInfoParser> {
  @Override
  public AuditInfoParser get() {
    return create();
  }

  public static AuditInfoParserFactory instance() {
    return Holder.instance;
  }

  public static final class Holder {
    public static final AuditInfoParserFactory instance = new AuditInfoParserFactory();
  }

  public static AuditInfoParser create() {
    return new AuditInfoParser();
  }
}
