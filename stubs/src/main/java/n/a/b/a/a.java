package n.a.b.a;

import io.reactivex.Scheduler;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.rx2.RxSchedulerKt;

/**
 * Stands in for n.a.b.a.a, the shrunk copy of kotlinx-coroutines-rx2's RxSchedulerKt: the callers
 * turn Dispatchers.IO and Dispatchers.Main into RxJava Schedulers with it ("asScheduler"). Each call
 * hands on to the real RxSchedulerKt.asScheduler.
 */
public final class a {
    private a() {
    }

    public static Scheduler a(CoroutineDispatcher dispatcher) {
        return RxSchedulerKt.asScheduler(dispatcher);
    }

    /** The form Java callers use for the one-argument call (the optional argument left out). */
    public static Scheduler a(CoroutineDispatcher dispatcher, Object unused, int mask, Object marker) {
        return a(dispatcher);
    }
}
