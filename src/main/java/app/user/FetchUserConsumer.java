/*
 * Handles the user fetch response on the main thread. A response with a missing baseResp, a
 * missing error or a nonzero code is only logged. Otherwise the response overwrites the shared
 * in-memory user, that entity is written to the local database, a UserInfoUpdatedEvent is posted
 * and onSuccess receives the shared entity. A null response skips the code check and goes on to
 * those same steps.
 */
package app.user;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;

import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.Nullable;

import app.core.data.event.user.UserInfoUpdatedEvent;
import org.greenrobot.eventbus.EventBus;

public final class FetchUserConsumer implements Consumer<PB_User$LoadUserV2Resp> {
    public final long userId;
    public final Consumer onSuccess;

    public FetchUserConsumer(long userId, Consumer onSuccess) {
        this.userId = userId;
        this.onSuccess = onSuccess;
    }

    @Override
    public void accept(@Nullable PB_User$LoadUserV2Resp t) throws Exception {
        Logger.d("UserRepository", "UserRepository fetchUserData, loadUserRxJava start");
        if (t != null) {
            PB_Base$BaseResp baseResp = t.baseResp;
            PB_Base$BaseError error;
            // failed is true unless all three hold: baseResp present, error present and code 0;
            // for example, a response with no baseResp counts as failed.
            boolean failed = !(baseResp != null && (error = baseResp.error) != null && error.code == 0);

            if (failed) {
                StringBuilder sb = new StringBuilder();
                sb.append("UserRepository fetchUserData, loadUserRxJava callback, encounter error, code:");
                PB_Base$BaseResp errorBaseResp = t.baseResp;

                // Stays null when baseResp or error is absent, so the log line then ends in
                // "null".
                Integer code = null;
                if (errorBaseResp != null) {
                    PB_Base$BaseError errorInfo = errorBaseResp.error;
                    if (errorInfo != null) { code = errorInfo.code; }
                }

                sb.append(code);
                Logger.d("UserRepository", sb.toString());

                return;
            }
        }
        // Must run before saveUserDataToDb, which writes whatever the shared entity holds at that
        // moment.
        UserRepository.INSTANCE.updateMemFromResp(t, this.userId);

        StringBuilder classLog = new StringBuilder();
        classLog.append("UserRepository fetchUserData, stuClass: ");
        Model_User$UserInfo userInfo;
        Integer stuGrade;
        if (t != null && (userInfo = t.userInfo) != null) {
            stuGrade = userInfo.stuGrade;
        } else {
            stuGrade = null;
        }
        Logger.d("UserRepository", classLog.append(stuGrade).toString());

        StringBuilder boardLog = new StringBuilder();
        boardLog.append("UserRepository fetchUserData, stuBoard: ");
        Integer board = null;
        if (t != null) {
            Model_User$UserInfo boardInfo = t.userInfo;
            if (boardInfo != null) {
                board = boardInfo.board;
            }
        }
        Logger.d("UserRepository", boardLog.append(board).toString());

        UserRepository.INSTANCE.getMemUserEntity().setUserId(-1L);

        UserRepository.INSTANCE.saveUserDataToDb(UserRepository.INSTANCE.getMemUserEntity());

        EventBus.getDefault().post(new UserInfoUpdatedEvent());

        // onSuccess receives the shared entity itself rather than a separate object, so later
        // updates to memory are visible through it.
        if (onSuccess != null) { onSuccess.accept(UserRepository.INSTANCE.getMemUserEntity()); }

        Logger.d("UserRepository", "UserRepository fetchUserData, loadUserRxJava end");
    }
}
