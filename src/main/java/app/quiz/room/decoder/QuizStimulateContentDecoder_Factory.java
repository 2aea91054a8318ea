/*
 * Dagger factory for QuizStimulateContentDecoder. Holder creates the single factory on first
 * access, and each get returns a new decoder, because the decoder needs nothing injected.
 */
package app.quiz.room.decoder;

public final class QuizStimulateContentDecoder_Factory implements dagger.internal.Factory<QuizStimulateContentDecoder> {

    public static final class Holder {

        public static final QuizStimulateContentDecoder_Factory INSTANCE = new QuizStimulateContentDecoder_Factory();
    }

    public static QuizStimulateContentDecoder_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static QuizStimulateContentDecoder newInstance() {
        return new QuizStimulateContentDecoder();
    }

    @Override
    public QuizStimulateContentDecoder get() {
        return newInstance();
    }
}
