/*
 * Concrete quiz view model annotated with ClassroomScope; it adds nothing to BaseQuizViewModel and
 * passes both constructor arguments straight through.
 */
package app.quiz.room;

import com.edu.classroom.base.di.ClassroomScope;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import stimulate.api.StimulateSource;

@ClassroomScope
public final class QuizRoomViewModel extends BaseQuizViewModel {

    @Inject
    public QuizRoomViewModel(@NotNull String roomId, @NotNull StimulateSource stimulateManager) {
        super(roomId, stimulateManager);

    }
}
