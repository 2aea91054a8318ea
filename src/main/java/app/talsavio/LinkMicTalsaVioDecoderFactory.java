/*
 * Dagger factory for the link-mic decoder: get and newInstance build a new decoder on every call,
 * while create returns one shared factory that lives in the Holder class, which is initialised on
 * first access.
 */
package app.talsavio;

import dagger.internal.Factory;

public final class LinkMicTalsaVioDecoderFactory implements Factory<LinkMicTalsaVioDecoder> {
  @Override
  public LinkMicTalsaVioDecoder get() {
    return newInstance();
  }

  public static LinkMicTalsaVioDecoderFactory create() {
    return Holder.INSTANCE;
  }

  public static LinkMicTalsaVioDecoder newInstance() {
    return new LinkMicTalsaVioDecoder();
  }

  public static final class Holder {
    public static final LinkMicTalsaVioDecoderFactory INSTANCE = new LinkMicTalsaVioDecoderFactory();
  }
}
