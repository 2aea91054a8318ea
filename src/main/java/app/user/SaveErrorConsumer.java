/*
 * Handles a saveUserData error, including a timeout or the error left after the single retry. It
 * logs the throwable and then forwards it to the optional onError consumer.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SaveErrorConsumer<T> implements Consumer<Throwable> {
    public final Consumer onError;

    @Override
    public final void accept(Throwable th) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append("UserRepository saveUserRxJava Throwable ");
        sb.append(th != null ? th.toString() : null);
        Logger.d("UserRepository", sb.toString());
        if (onError != null) {
            onError.accept(th);
        }
    }

    public SaveErrorConsumer(Consumer onError) {
        this.onError = onError;
    }
}
