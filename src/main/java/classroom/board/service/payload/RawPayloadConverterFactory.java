package classroom.board.service.payload;

import dagger.internal.Factory;

/**
 * Factory of the "trace" message's decoder; get() returns a new PayloadBytesConverter each time (the trace packets stay raw bytes, as the board's).
 */
public final class RawPayloadConverterFactory implements Factory<PayloadBytesConverter> {
    @Override
    public PayloadBytesConverter get() {
        return newInstance();
    }

    public static RawPayloadConverterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static PayloadBytesConverter newInstance() {
        return new PayloadBytesConverter();
    }

    public static final class Holder {
        public static final RawPayloadConverterFactory INSTANCE = new RawPayloadConverterFactory();
    }
}
