/*
 * Injectable subclass of SurveyManagerImpl that adds no behavior. Its null checks run only after
 * super(...), which already checks the same parameters, starts the FSM subscription and binds the
 * repository to the room.
 */
package app.survey.manager;

import app.classroom.fsm.field.FsmSubscriber;
import app.survey.repository.SurveyRepository;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InjectedSurveyManager extends SurveyManagerImpl {

    @Inject
    public InjectedSurveyManager(@NotNull String roomId, @NotNull SurveyRepository surveyRepo, @NotNull FsmSubscriber fsmManager) {
        super(roomId, surveyRepo, fsmManager);
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(surveyRepo, "surveyRepo");
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
    }

}
