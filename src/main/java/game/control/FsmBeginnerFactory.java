package game.control;

import app.classroom.fsm.field.FsmSubscriber;

public final class FsmBeginnerFactory implements l.c.d<FsmBeginner> {
    public final o.b.a<FsmSubscriber> fsmManagerProvider;

    public FsmBeginnerFactory(o.b.a<FsmSubscriber> fsmManagerProvider) {
        this.fsmManagerProvider = fsmManagerProvider;
    }

    public static FsmBeginnerFactory create(o.b.a<FsmSubscriber> fsmManagerProvider) {
        return new FsmBeginnerFactory(fsmManagerProvider);
    }

    public static FsmBeginner newInstance(FsmSubscriber fsmManager) {
        return new FsmBeginner(fsmManager);
    }

    @Override public FsmBeginner get() {
        // Returns a new FsmBeginner on each call and takes the subscriber from the provider each
        // time instead of holding it.
        return newInstance(fsmManagerProvider.get());
    }
}
