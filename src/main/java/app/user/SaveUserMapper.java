/*
 * Runs as the flatMap step of saveUserData on the server's save response. A response with a
 * missing baseResp, a missing error or a nonzero code is logged and becomes an empty Observable,
 * leaving memory and database untouched. On success it merges the saved entity into the shared
 * in-memory user and posts events for a sent board or grade. It then returns the database insert
 * of the entity.
 */
package app.user;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.cache2.CacheManager;
import app.common.AppExecutors;
import app.cache.dao.UserDao;
import app.cache.dao.UserEntity;
import app.core.data.event.user.BoardUpdatedEvent;
import app.args.holder.SpareHolder;
import org.greenrobot.eventbus.EventBus;

public final class SaveUserMapper implements Function<PB_User$SaveUserResp, Observable<Void>> {
    public final UserEntity userEntity;
    public final long userId;
    public final Model_User$UserInfo userInfo;

    public SaveUserMapper(UserEntity userEntity, long userId, Model_User$UserInfo userInfo) {
        this.userEntity = userEntity;
        this.userId = userId;
        this.userInfo = userInfo;
    }

    @Override
    @Nullable
    public Observable<Void> apply(@NotNull PB_User$SaveUserResp resp) {
        Intrinsics.checkNotNullParameter(resp, "t");

        Logger.d("UserRepository", "UserRepository saveUserRxJava, flatMap");
        Observable obs = null;
        PB_Base$BaseResp baseResp = resp.baseResp;
        PB_Base$BaseError error;
        boolean failed = !(baseResp != null && (error = baseResp.error) != null && error.code == 0);

        if (failed) {
            StringBuilder sb = new StringBuilder();
            sb.append("UserRepository saveUserData, saveUserRxJava callback, encounter error, code:");
            PB_Base$BaseResp errorBaseResp = resp.baseResp;

            Object code = null;
            if (errorBaseResp != null) {
                PB_Base$BaseError errorInfo = errorBaseResp.error;

                if (errorInfo != null) { code = errorInfo.code; }

            }

            sb.append(code);
            Logger.d("UserRepository", sb.toString());

            return Observable.empty();
        }

        // cloneToMem skips empty fields, so only what the caller filled in changes the shared
        // entity.
        UserRepository.INSTANCE.cloneToMem(userEntity, userId);

        // These events depend on the board and stuGrade in the request built by saveUserData, not
        // on the server reply; a zero value posts nothing.
        if ((userInfo.board != 0) && this != null) { EventBus.getDefault().post(new BoardUpdatedEvent()); }

        if ((userInfo.stuGrade != 0) && this != null) { EventBus.getDefault().post(new SpareHolder()); }

        // With no DAO available the result is empty, and an empty result still completes the
        // subscription.
        UserDao userDao = CacheManager.INSTANCE.getUserDao();

        if (userDao != null) {
            Maybe<Void> insertion = userDao.insertUser(userEntity);

            if (insertion != null) {
                // The merge above runs on the main thread; the insert stays on the I/O scheduler.
                obs = insertion.toObservable().subscribeOn(AppExecutors.INSTANCE.getIoScheduler());
            }
        }

        return obs != null ? obs : Observable.empty();
    }
}
