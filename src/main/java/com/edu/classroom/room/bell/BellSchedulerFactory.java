/*
 * Hands out one shared factory, created on first getInstance() through the holder class, whose
 * get() builds a new BellScheduler on every call.
 */
package com.edu.classroom.room.bell;

import dagger.internal.Factory;

public final class BellSchedulerFactory implements Factory<BellScheduler> {

  public static final class SingletonHolder {

    public static final BellSchedulerFactory INSTANCE = new BellSchedulerFactory();
  }

  public static BellSchedulerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static BellScheduler createInstance() {
    return new BellScheduler();
  }

  @Override
  public BellScheduler get() {
    return createInstance();
  }
}
