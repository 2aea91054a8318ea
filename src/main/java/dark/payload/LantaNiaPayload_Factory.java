/*
 * Dagger factory for LantaNiaMessageDecoder whose own instance is a single shared object.
 */
package dark.payload;

import dagger.internal.Factory;

public final class LantaNiaPayload_Factory implements Factory<LantaNiaMessageDecoder> {
  public static LantaNiaPayload_Factory create() {
    // The holder class is initialized on first access, so the shared factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static LantaNiaMessageDecoder newInstance() {
    return new LantaNiaMessageDecoder();
  }

  /**
   * Not cached: each call builds a new LantaNiaMessageDecoder.
   */
  @Override
  public LantaNiaMessageDecoder get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final LantaNiaPayload_Factory INSTANCE = new LantaNiaPayload_Factory();
  }
}
