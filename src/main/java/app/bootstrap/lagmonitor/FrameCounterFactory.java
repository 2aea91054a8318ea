/*
 * Dagger factory for FrameCounter whose get() builds a new instance on every call; the nested
 * Holder class creates the one shared factory the first time getInstance() touches it.
 */
package app.bootstrap.lagmonitor;

import dagger.internal.Factory;

public final class FrameCounterFactory implements Factory<FrameCounter> {
    public static final FrameCounterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static final FrameCounter create() {
        return new FrameCounter();
    }

    @Override
    public FrameCounter get() {
        return create();
    }

    public static final class Holder {
        public static final FrameCounterFactory INSTANCE = new FrameCounterFactory();
    }
}
