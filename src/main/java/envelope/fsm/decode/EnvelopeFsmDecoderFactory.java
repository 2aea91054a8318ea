/*
 * Dagger factory for the stateless EnvelopeFsmDecoder. create hands out the single InstanceHolder
 * factory, loaded on first use, while each get or newInstance call builds a separate decoder.
 */
package envelope.fsm.decode;

import dagger.internal.Factory;

public final class EnvelopeFsmDecoderFactory implements Factory<EnvelopeFsmDecoder> {
    @Override
    public EnvelopeFsmDecoder get() {
        return newInstance();
    }

    public static EnvelopeFsmDecoderFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EnvelopeFsmDecoder newInstance() {
        return new EnvelopeFsmDecoder();
    }

    public static final class InstanceHolder {
        public static final EnvelopeFsmDecoderFactory INSTANCE = new EnvelopeFsmDecoderFactory();
    }
}
