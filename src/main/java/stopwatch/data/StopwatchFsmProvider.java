package stopwatch.data;

import app.classroom.fsm.field.FsmSubscriber;

public final class StopwatchFsmProvider implements l.c.d<StopwatchManager> {
    public final o.b.a<FsmSubscriber> fsmManagerProvider;

    public StopwatchFsmProvider(o.b.a<FsmSubscriber> fsmManagerProvider) {
        this.fsmManagerProvider = fsmManagerProvider;
    }

    public static StopwatchFsmProvider create(o.b.a<FsmSubscriber> fsmManagerProvider) {
        return new StopwatchFsmProvider(fsmManagerProvider);
    }

    public static StopwatchManager newInstance(FsmSubscriber fsmManager) {
        return new StopwatchManager(fsmManager);
    }

    /**
     * Builds a new StopwatchManager on every call and takes the subscriber from the provider each
     * time. Nothing is cached here.
     */
    @Override public StopwatchManager get() {
        return newInstance(fsmManagerProvider.get());
    }
}
