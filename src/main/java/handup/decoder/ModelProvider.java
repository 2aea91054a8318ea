/*
 * Supplies dependency-injection instances of UserHandUpAttrDecoder. getInstance returns one shared
 * provider, created lazily through the nested holder class, while every get call builds a new
 * decoder.
 */
package handup.decoder;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<UserHandUpAttrDecoder> {
    
    public static ModelProvider getInstance() {
        return Holder.INSTANCE;
    }
    
    public static UserHandUpAttrDecoder newInstance() {
        return new UserHandUpAttrDecoder();
    }
    
    @Override
    public UserHandUpAttrDecoder get() {
        return newInstance();
    }
    
    public static final class Holder {
        public static final ModelProvider INSTANCE = new ModelProvider();
    }
}
