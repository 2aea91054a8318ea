/*
 * Turns a classroom message into a QuizStimulateContent by decoding its protobuf payload with the
 * Wire adapter. It returns null instead of throwing when decoding fails; scope falls back to the
 * interface's default main scope.
 */
package app.quiz.room.decoder;

import com.squareup.wire.ProtoAdapter;

import edu.drariza.quiz.QuizStimulateContent;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.channel.message.model.ClassroomMessage;
import app.classroom.fsm.ChatTransformer;
import kotlinx.coroutines.CoroutineScope;

public final class QuizStimulateContentDecoder implements ChatTransformer<QuizStimulateContent> {

    @Inject
    public QuizStimulateContentDecoder() {

    }


    @Override
    @NotNull
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.mainScope(this);
    }


    @Override
    @Nullable
    public QuizStimulateContent transform(@NotNull ClassroomMessage message) {
        // Remains null if decode throws, so a payload that cannot be parsed results in null that
        // callers must check.
        QuizStimulateContent quizStimulateContent = null;
        try {
            ProtoAdapter<QuizStimulateContent> adapter = QuizStimulateContent.ADAPTER;
            quizStimulateContent = adapter.decode(message.payloadPb);
        } catch (Throwable ignore) {
        }

        return quizStimulateContent;
    }
}
