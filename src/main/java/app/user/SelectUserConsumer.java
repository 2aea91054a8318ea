/*
 * Applies initData's cached database user by copying every field of the entity into the shared
 * in-memory user under the current login id, then posting UserInfoUpdatedEvent. InitDataMapper
 * disposes this read after a successful network response. A null entity leaves memory unchanged,
 * but the event is still posted.
 */
package app.user;

import com.bytedance.common.utility.Logger;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

import app.cache.dao.UserEntity;
import app.core.data.event.user.UserInfoUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

public final class SelectUserConsumer<T> implements Consumer<UserEntity> {

    public final long userId;

    @Override
    public final void accept(@Nullable UserEntity userEntity) {
        Logger.d("UserRepository", "UserRepository initData, selectUser callback start");
        UserRepository.INSTANCE.updateMem(userEntity, this.userId);

        EventBus.getDefault().post(new UserInfoUpdatedEvent());
        Logger.d("UserRepository", "UserRepository initData, selectUser callback end");
    }

    public SelectUserConsumer(long userId) {
        this.userId = userId;
    }
}
