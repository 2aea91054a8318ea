package classroom.board.service.payload;

import dagger.internal.Factory;

/**
 * Factory of the "trace" message's decoder; get() returns a new RawPayloadConverter each time.
 */
public final class RawPayloadConverterFactory implements Factory<RawPayloadConverter> {
    @Override
    public RawPayloadConverter get() {
        return newInstance();
    }

    public static RawPayloadConverterFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static RawPayloadConverter newInstance() {
        return new RawPayloadConverter();
    }

    public static final class Holder {
        public static final RawPayloadConverterFactory INSTANCE = new RawPayloadConverterFactory();
    }
}
