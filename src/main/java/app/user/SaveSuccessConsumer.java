/*
 * Handles each item emitted by saveUserData by logging and forwarding the value to the optional
 * onSuccess. The completion handler later calls the same consumer again with null.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SaveSuccessConsumer<T> implements Consumer<Void> {
    public final Consumer onSuccess;

    @Override
    public final void accept(Void result) throws Exception {
        Logger.d("UserRepository", "UserRepository saveUserRxJava success");
        if (onSuccess != null) {
            onSuccess.accept(result);
        }
    }

    public SaveSuccessConsumer(Consumer onSuccess) {
        this.onSuccess = onSuccess;
    }
}
