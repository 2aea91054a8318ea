/*
 * Dagger factory that builds an InjectedSurveyManager from three providers. get asks each provider
 * once per call and passes the values to newInstance, so every call yields a new manager. Through
 * the manager's constructor, each call also makes new FSM and record-update subscriptions. create
 * only wraps the providers. newInstance calls the constructor directly with values already at
 * hand.
 */
package app.survey.manager;

import app.classroom.fsm.field.FsmSubscriber;
import app.survey.repository.SurveyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectedSurveyManager_Factory implements Factory<InjectedSurveyManager> {
    public final Provider<String> roomIdProvider;
    public final Provider<SurveyRepository> surveyRepoProvider;
    public final Provider<FsmSubscriber> fsmManagerProvider;

    public InjectedSurveyManager_Factory(Provider<String> roomIdProvider, Provider<SurveyRepository> surveyRepoProvider, Provider<FsmSubscriber> fsmManagerProvider) {
        this.roomIdProvider = roomIdProvider;
        this.surveyRepoProvider = surveyRepoProvider;
        this.fsmManagerProvider = fsmManagerProvider;
    }

    @Override
    public InjectedSurveyManager get() {
        return newInstance(roomIdProvider.get(), surveyRepoProvider.get(), fsmManagerProvider.get());
    }

    public static InjectedSurveyManager_Factory create(Provider<String> roomIdProvider, Provider<SurveyRepository> surveyRepoProvider, Provider<FsmSubscriber> fsmManagerProvider) {
        return new InjectedSurveyManager_Factory(roomIdProvider, surveyRepoProvider, fsmManagerProvider);
    }

    public static InjectedSurveyManager newInstance(String roomId, SurveyRepository surveyRepo, FsmSubscriber fsmManager) {
        return new InjectedSurveyManager(roomId, surveyRepo, fsmManager);
    }
}
