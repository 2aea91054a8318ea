package app.quiz.room.decoder;

/**
 * Holder creates the single factory lazily on first access. Each get builds a new
 * QuizTalsaVioDecoder.
 */
public final class QuizTalsaVioDecoder_Factory implements dagger.internal.Factory<QuizTalsaVioDecoder> {

    public static final class Holder {

        public static final QuizTalsaVioDecoder_Factory INSTANCE = new QuizTalsaVioDecoder_Factory();
    }

    public static QuizTalsaVioDecoder_Factory getInstance() {
        return Holder.INSTANCE;
    }

    public static QuizTalsaVioDecoder newInstance() {
        return new QuizTalsaVioDecoder();
    }

    @Override
    public QuizTalsaVioDecoder get() {
        return newInstance();
    }
}
