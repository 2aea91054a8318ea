/*
 * Dagger factory for the stage decoder: get and newInstance create a new decoder on every call,
 * and create returns a single factory that lives in the Holder class, which is initialised on
 * first access.
 */
package app.talsavio;

import dagger.internal.Factory;

public final class StageTalsaVioDecoderFactory implements Factory<StageTalsaVioDecoder> {
  @Override
  public StageTalsaVioDecoder get() {
    return newInstance();
  }

  public static StageTalsaVioDecoderFactory create() {
    return Holder.INSTANCE;
  }

  public static StageTalsaVioDecoder newInstance() {
    return new StageTalsaVioDecoder();
  }

  public static final class Holder {
    public static final StageTalsaVioDecoderFactory INSTANCE = new StageTalsaVioDecoderFactory();
  }
}
