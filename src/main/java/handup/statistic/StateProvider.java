/*
 * Supplies dependency-injection instances of HandUpStatisticDecoder. One shared provider is
 * created lazily through the nested holder class, and each get call constructs a new decoder.
 */
package handup.statistic;

import dagger.internal.Factory;

public final class StateProvider implements Factory<HandUpStatisticDecoder> {
    
    public static StateProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    public static HandUpStatisticDecoder newInstance() {
        return new HandUpStatisticDecoder();
    }
    
    @Override
    public HandUpStatisticDecoder get() {
        return newInstance();
    }
    
    public static final class Holder {
        public static final StateProvider INSTANCE = new StateProvider();
    }
}
