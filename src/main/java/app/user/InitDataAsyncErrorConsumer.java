/*
 * Logs a failure of the cached-user read that initDataAsync starts; nothing else happens, and the
 * network load runs independently of it.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class InitDataAsyncErrorConsumer<T> implements Consumer<Throwable> {
    public static final InitDataAsyncErrorConsumer INSTANCE = new InitDataAsyncErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        StringBuilder b = new StringBuilder();
        b.append("initDataAsync, selectUser ");
        b.append(th);
        Logger.d("UserRepository", b.toString());
    }
}
