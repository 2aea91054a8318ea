/*
 * Handles completion of saveUserData by logging and calling onSuccess with null. An empty result
 * also completes, so onSuccess runs here even when the server reported an error code.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class SaveCompleteAction implements Action {
    public final Consumer onSuccess;

    @Override
    public final void run() throws Exception {
        Logger.d("UserRepository", "UserRepository saveUserRxJava success onCompleted");
        if (onSuccess != null) {
            onSuccess.accept(null);
        }
    }

    public SaveCompleteAction(Consumer onSuccess) {
        this.onSuccess = onSuccess;
    }
}
