/*
 * Handles initData's network response as a map step on the main thread. A response with a missing
 * baseResp, a missing error or a nonzero code is logged and passed through unchanged, which leaves
 * the cached read running. Otherwise it disposes the cached database read, merges the response
 * into the shared in-memory user, logs grade and board, saves the entity and posts
 * UserInfoUpdatedEvent. Either way the same response is returned, so subscribers must check the
 * code themselves.
 */
package app.user;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.core.data.event.user.UserInfoUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

public final class InitDataMapper implements Function {

    public final Disposable disposable;
    public final long userId;

    @Override
    public Object apply(Object obj) {
        return handleInitResponse((PB_User$LoadUserV2Resp) obj);
    }

    public InitDataMapper(Disposable disposable, long userId) {
        this.disposable = disposable;
        this.userId = userId;
    }

    @NotNull
    public PB_User$LoadUserV2Resp handleInitResponse(@NotNull PB_User$LoadUserV2Resp t) {
        Intrinsics.checkNotNullParameter(t, "t");
        Logger.d("UserRepository", "UserRepository initData, loadUserRxJava callback start");
        // i is a failure flag: it starts at 1 and drops to 0 only when baseResp and error both
        // exist and the code is 0.
        int i = 1;
        PB_Base$BaseResp baseResp = t.baseResp;
        PB_Base$BaseError error;
        if (baseResp != null && (error = baseResp.error) != null && error.code == 0) {
            i = 0;
        }

        if (i != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("UserRepository initData, loadUserRxJava callback, encounter error, code:");
            PB_Base$BaseResp errorBaseResp = t.baseResp;

            Integer code = null;
            if (errorBaseResp != null) {
                PB_Base$BaseError errorInfo = errorBaseResp.error;
                if (errorInfo != null) { code = errorInfo.code; }
            }

            sb.append(code);
            Logger.d("UserRepository", sb.toString());

            return t;
        }

        // Disposing first keeps a late cached read from overwriting the server values merged on
        // the next line.
        if (this.disposable != null) {
            UserRepository.INSTANCE.disposeSafely(this.disposable);
        }
        UserRepository.INSTANCE.updateMemFromResp(t, this.userId);

        StringBuilder sb2 = new StringBuilder();
        sb2.append("UserRepository initData, stuClass: ");
        Model_User$UserInfo userInfo = t.userInfo;
        sb2.append(userInfo != null ? Integer.valueOf(userInfo.stuGrade) : null);
        Logger.d("UserRepository", sb2.toString());

        StringBuilder sb3 = new StringBuilder();
        sb3.append("UserRepository initData, stuBoard: ");
        Model_User$UserInfo boardInfo = t.userInfo;
        sb3.append(boardInfo != null ? Integer.valueOf(boardInfo.board) : null);
        Logger.d("UserRepository", sb3.toString());

        // Saves the shared entity only after the merge, so the database receives the server
        // values.
        UserRepository.INSTANCE.saveUserDataToDb(UserRepository.INSTANCE.getMemUserEntity());

        EventBus.getDefault().post(new UserInfoUpdatedEvent());
        Logger.d("UserRepository", "UserRepository initData, loadUserRxJava callback end");

        return t;
    }
}
