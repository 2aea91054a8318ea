/*
 * Shared handler for an item emitted by the insert in saveUserDataToDb; it only logs success.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

public final class SaveDbSuccessConsumer<T> implements Consumer<Void> {
    public static final SaveDbSuccessConsumer INSTANCE = new SaveDbSuccessConsumer();

    @Override
    public final void accept(Void v) {
        Logger.d("UserRepository", "UserRepository saveUserDataToDb, success");
    }
}
