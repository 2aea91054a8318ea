/*
 * Dagger factory that hands out one shared instance of itself through create, while every get or
 * newInstance call builds a fresh BallotStatisticDecoder.
 */
package ballot.decoder;

import dagger.internal.Factory;

public final class BallotFsmDataHolder_Factory implements Factory<BallotStatisticDecoder> {
  public static BallotFsmDataHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BallotStatisticDecoder newInstance() {
    return new BallotStatisticDecoder();
  }

  @Override
  public BallotStatisticDecoder get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final BallotFsmDataHolder_Factory INSTANCE = new BallotFsmDataHolder_Factory();
  }
}
