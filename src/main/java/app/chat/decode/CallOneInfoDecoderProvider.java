/*
 * Dagger factory that returns a new CallOneInfoDecoder from each get call. One shared factory
 * lives in Holder.
 */
package app.chat.decode;

import dagger.internal.Factory;

public final class CallOneInfoDecoderProvider implements Factory<CallOneInfoDecoder> {

    /**
     * Holder delays creating the factory until getInstance first needs it.
     */
    public static final class Holder {

        public static final CallOneInfoDecoderProvider INSTANCE =
                new CallOneInfoDecoderProvider();
    }

    public static CallOneInfoDecoderProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public CallOneInfoDecoder get() {
        return newInstance();
    }

    public static CallOneInfoDecoder newInstance() {
        return new CallOneInfoDecoder();
    }
}
