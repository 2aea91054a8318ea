/*
 * Applies the cached database user read by initDataAsync. It copies every field into the shared
 * in-memory user under the current login id, logs the grade and posts UserInfoUpdatedEvent. A
 * successful network load disposes this read, so the consumer no longer runs after that. A null
 * entity leaves memory unchanged, but the event is still posted.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

import app.cache.dao.UserEntity;
import app.core.data.event.user.UserInfoUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

public final class InitDataAsyncSelectConsumer<T> implements Consumer<UserEntity> {

    public final long userId;

    public InitDataAsyncSelectConsumer(long userId) {
        this.userId = userId;
    }

    @Override
    public final void accept(@Nullable UserEntity userEntity) {
        Logger.d("UserRepository", "UserRepository initDataAsync, selectUser callback start");
        UserRepository.INSTANCE.updateMem(userEntity, this.userId);

        StringBuilder sb = new StringBuilder();
        sb.append("UserRepository initDataAsync, selectUser stuClass: ");
        sb.append(userEntity != null ? Integer.valueOf(userEntity.getGrade()) : null);
        Logger.d("UserRepository", sb.toString());

        EventBus.getDefault().post(new UserInfoUpdatedEvent());
        Logger.d("UserRepository", "UserRepository initDataAsync, selectUser callback end");
    }
}
