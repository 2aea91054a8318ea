/*
 * Stateless Dagger factory for StopwatchFieldDecoder. getInstance returns one shared factory from
 * the holder class, initialised when that class first loads, while get() builds a new decoder on
 * each call.
 */
package stopwatch.fsm;

import dagger.internal.Factory;

public final class StopwatchFieldDecoderFactory implements Factory<StopwatchFieldDecoder> {
    public static StopwatchFieldDecoderFactory getInstance() {
        return StopwatchFactoryHolder.INSTANCE;
    }

    public static StopwatchFieldDecoder createInstance() {
        return new StopwatchFieldDecoder();
    }

    @Override public StopwatchFieldDecoder get() {
        return createInstance();
    }

    public static final class StopwatchFactoryHolder {
        public static final StopwatchFieldDecoderFactory INSTANCE = new StopwatchFieldDecoderFactory();
    }
}
