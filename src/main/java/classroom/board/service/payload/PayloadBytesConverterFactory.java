/*
 * Dagger factory for PayloadBytesConverter, where get() and newInstance() both call its
 * no-argument constructor. getInstance() hands out one shared factory kept in Holder.
 */
package classroom.board.service.payload;

import dagger.internal.Factory;

/**
 * Factory of the "board" message's decoder; get() returns a new PayloadBytesConverter each time.
 */
public final class PayloadBytesConverterFactory implements Factory<PayloadBytesConverter> {
    @Override
    public PayloadBytesConverter get() {
        return newInstance();
    }

    public static PayloadBytesConverterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static PayloadBytesConverter newInstance() {
        return new PayloadBytesConverter();
    }

    /**
     * The JVM creates INSTANCE when Holder is first used, which is the first getInstance() call.
     */
    public static final class Holder {
        public static final PayloadBytesConverterFactory INSTANCE = new PayloadBytesConverterFactory();
    }
}
