/*
 * Dagger factory for FsmBeginner. get() reads one FsmSubscriber from the held provider and builds
 * a new FsmBeginner through newInstance, so each call returns a fresh object.
 */
package game.control;

import app.classroom.fsm.field.FsmSubscriber;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FsmBeginnerFactory implements Factory<FsmBeginner> {
    public final Provider<FsmSubscriber> fsmManagerProvider;

    public FsmBeginnerFactory(Provider<FsmSubscriber> fsmManagerProvider) {
        this.fsmManagerProvider = fsmManagerProvider;
    }

    /**
     * Static entry point that gives the same result as calling the constructor.
     */
    public static FsmBeginnerFactory create(Provider<FsmSubscriber> fsmManagerProvider) {
        return new FsmBeginnerFactory(fsmManagerProvider);
    }

    public static FsmBeginner newInstance(FsmSubscriber fsmManager) {
        return new FsmBeginner(fsmManager);
    }

    @Override public FsmBeginner get() {
        return newInstance(fsmManagerProvider.get());
    }
}
