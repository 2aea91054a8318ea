/*
 * Handles an error from the user fetch by passing the throwable to the optional onError consumer
 * first and then logging it, so an exception thrown by onError skips the log line.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class FetchErrorConsumer<T> implements Consumer<Throwable> {

    public final Consumer onError;

    public FetchErrorConsumer(Consumer onError) {
        this.onError = onError;
    }

    @Override
    public final void accept(Throwable th) throws Exception {

        if (onError != null) {
            onError.accept(th);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("UserRepository fetchUserData, loadUserRxJava Throwable ");

        sb.append(th != null ? th.toString() : null);
        Logger.d("UserRepository", sb.toString());
    }
}
