/*
 * Shared handler for a failed database insert in saveUserDataToDb. It only logs the throwable, so
 * a failed write never reaches callers or changes memory.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SaveDbErrorConsumer<T> implements Consumer<Throwable> {
    public static final SaveDbErrorConsumer INSTANCE = new SaveDbErrorConsumer();

    @Override
    public final void accept(Throwable th) {
        StringBuilder b = new StringBuilder();
        b.append("UserRepository saveUserDataToDb, throwable: ");
        b.append(th != null ? th.toString() : null);
        Logger.d("UserRepository", b.toString());
    }
}
