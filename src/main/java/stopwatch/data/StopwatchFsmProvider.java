/*
 * Dagger factory despite its name. get() reads an FsmSubscriber from the held provider and
 * constructs a new StopwatchManager through newInstance on each call. create is a static
 * alternative to the constructor.
 */
package stopwatch.data;

import app.classroom.fsm.field.FsmSubscriber;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StopwatchFsmProvider implements Factory<StopwatchManager> {
    public final Provider<FsmSubscriber> fsmManagerProvider;

    public StopwatchFsmProvider(Provider<FsmSubscriber> fsmManagerProvider) {
        this.fsmManagerProvider = fsmManagerProvider;
    }

    public static StopwatchFsmProvider create(Provider<FsmSubscriber> fsmManagerProvider) {
        return new StopwatchFsmProvider(fsmManagerProvider);
    }

    public static StopwatchManager newInstance(FsmSubscriber fsmManager) {
        return new StopwatchManager(fsmManager);
    }

    @Override public StopwatchManager get() {
        return newInstance(fsmManagerProvider.get());
    }
}
