/*
 * Supplies dependency-injection instances of ClearHandUpTipsDecoder. The provider itself is a
 * single lazily created shared object held in the nested class, but each get call returns a fresh
 * decoder.
 */
package handup.decoder;

import dagger.internal.Factory;

public final class PayloadProvider implements Factory<ClearHandUpTipsDecoder> {
    
    public static PayloadProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    public static ClearHandUpTipsDecoder newInstance() {
        return new ClearHandUpTipsDecoder();
    }
    
    @Override
    public ClearHandUpTipsDecoder get() {
        return newInstance();
    }
    
    public static final class Holder {
        public static final PayloadProvider INSTANCE = new PayloadProvider();
    }
}
