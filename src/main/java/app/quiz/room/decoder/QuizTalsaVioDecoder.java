/*
 * Converts between an Fsm's quiz field and QuizData. encode wraps fsm.quiz in a
 * CommonFieldRawData, and decode parses that wrapper's field bytes into QuizData with the Wire
 * adapter, pairing the result with the field's status. Unlike the message decoders, it lets
 * decoding errors propagate.
 */
package app.quiz.room.decoder;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.quiz.QuizData;

import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

/**
 * Fsm field 解析实现
 */
public final class QuizTalsaVioDecoder implements FieldDecoder<CommonFieldData<QuizData>, CommonFieldRawData> {

    @Inject
    public QuizTalsaVioDecoder() {

    }


    @Override
    @NotNull
    public CommonFieldData<QuizData> decode(@NotNull RawFieldData data) {
        // Any other RawFieldData subtype falls through to a ClassCastException.
        if (data instanceof CommonFieldRawData) {
            QuizData quizData;
            try {
                quizData = QuizData.ADAPTER.decode(((CommonFieldRawData) data).getField().data);
            } catch (IOException e) {
                // Callers receive the original IOException itself, not a RuntimeException wrapper,
                // even though decode declares no checked exception.
                throw sneakyThrow(e);
            }

            return new CommonFieldData<>(quizData, ((CommonFieldRawData) data).getField().status);
        }

        throw new ClassCastException("QuizTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
    }


    @Override
    @NotNull
    public CommonFieldRawData encode(@NotNull Fsm fsm) {


        TalsaVio quiz = fsm.quiz;

        return new CommonFieldRawData(quiz);

    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
