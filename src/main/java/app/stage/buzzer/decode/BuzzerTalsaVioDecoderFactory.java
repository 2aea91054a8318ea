/*
 * Dagger provider for BuzzerTalsaVioDecoder: one factory is held in a lazily loaded Holder class,
 * and both get and create build a fresh decoder on each call.
 */
package app.stage.buzzer.decode;

import dagger.internal.Factory;

public final class BuzzerTalsaVioDecoderFactory implements Factory<BuzzerTalsaVioDecoder> {

  public static final class Holder {
    public static final BuzzerTalsaVioDecoderFactory instance = new BuzzerTalsaVioDecoderFactory();
  }

  public static BuzzerTalsaVioDecoderFactory getInstance() {
    return Holder.instance;
  }

  @Override
  public BuzzerTalsaVioDecoder get() {
    return create();
  }

  public static BuzzerTalsaVioDecoder create() {
    return new BuzzerTalsaVioDecoder();
  }
}
