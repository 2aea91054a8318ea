/*
 * Dagger factory for BuzzerManager that keeps one provider for the repository and one for the FSM
 * subscriber. Each get() asks both providers for a value and passes them to newInstance, which
 * constructs a new BuzzerManager. create and the public constructor build the same factory, and
 * newInstance lets callers build a manager from values they already hold.
 */
package app.buzzer;

import app.client.classroom.buzzer.repo.BuzzerRepo;
import app.classroom.fsm.field.FsmSubscriber;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BuzzerManagerFactory implements Factory<BuzzerManager> {
    public static BuzzerManagerFactory create(Provider<BuzzerRepo> buzzerRepoProvider, Provider<FsmSubscriber> fsmManagerProvider) {
        return new BuzzerManagerFactory(buzzerRepoProvider, fsmManagerProvider);
    }

    public static BuzzerManager newInstance(BuzzerRepo buzzerRepo, FsmSubscriber fsmManager) {
        return new BuzzerManager(buzzerRepo, fsmManager);
    }

    @Override
    public BuzzerManager get() {
        return newInstance(buzzerRepoProvider.get(), fsmManagerProvider.get());
    }

    public BuzzerManagerFactory(Provider<BuzzerRepo> buzzerRepoProvider, Provider<FsmSubscriber> fsmManagerProvider) {
        this.buzzerRepoProvider = buzzerRepoProvider;
        this.fsmManagerProvider = fsmManagerProvider;
    }

    public final Provider<BuzzerRepo> buzzerRepoProvider;
    public final Provider<FsmSubscriber> fsmManagerProvider;
}
