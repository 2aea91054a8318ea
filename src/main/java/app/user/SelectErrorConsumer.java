/*
 * Logs a failure of initData's cached-user read; the network load that initData returns goes ahead
 * regardless.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SelectErrorConsumer<T> implements Consumer<Throwable> {
    public static final SelectErrorConsumer INSTANCE = new SelectErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        Logger.d("UserRepository", "UserRepository initData, selectUser " + th);
    }
}
