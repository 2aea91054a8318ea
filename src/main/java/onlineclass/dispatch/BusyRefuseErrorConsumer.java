/*
 * Logs at info level the error that ends a busy-refusal request, under the status dispatcher tag;
 * the single stateless instance can be passed as any such error callback.
 */
package onlineclass.dispatch;

import io.reactivex.functions.Consumer;

import online.drariza.trace.LoggerFactory;

public final class BusyRefuseErrorConsumer<T> implements Consumer<Throwable> {
    public static final BusyRefuseErrorConsumer instance = new BusyRefuseErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
        LoggerFactory.getLogger("OnlineClass.OnlineClassStatusDispatcher").info("refuse by busy error " + throwable);
    }
}
