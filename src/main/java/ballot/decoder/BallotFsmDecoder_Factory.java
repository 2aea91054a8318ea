/*
 * Dagger factory for BallotFsmDecoder: create returns one shared factory held in InstanceHolder,
 * while get and newInstance construct a new decoder every time.
 */
package ballot.decoder;

import dagger.internal.Factory;

public final class BallotFsmDecoder_Factory implements Factory<BallotFsmDecoder> {
  public static BallotFsmDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BallotFsmDecoder newInstance() {
    return new BallotFsmDecoder();
  }

  @Override
  public BallotFsmDecoder get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final BallotFsmDecoder_Factory INSTANCE = new BallotFsmDecoder_Factory();
  }
}
