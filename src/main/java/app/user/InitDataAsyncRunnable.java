/*
 * Runs the network half of initDataAsync on the I/O executor. It loads the user synchronously and
 * retries once when the code is nonzero. On success it cancels the cached read, merges the
 * response into the shared in-memory user, saves it, posts UserInfoUpdatedEvent and passes the
 * UserInfo to onSuccess. When the final code is nonzero or anything throws, it builds or forwards
 * an error to onError. callOnMain decides whether the callbacks move to the main thread.
 */
package app.user;

import com.bytedance.common.utility.Logger;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.user.proto.PB_User$LoadUserV2Req;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;

import io.reactivex.disposables.Disposable;

import app.common.AppExecutors;
import app.core.data.event.user.UserInfoUpdatedEvent;
import user.auth.rpc.UserApi2;

import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

public final class InitDataAsyncRunnable implements Runnable {
    public final Disposable selectUser;
    public final long userId;
    public final Function1 onSuccess;
    public final boolean callOnMain;
    public final Function1 onError;

    public InitDataAsyncRunnable(Disposable selectUser, long userId, Function1 onSuccess, boolean callOnMain, Function1 onError) {
        this.selectUser = selectUser;
        this.userId = userId;
        this.onSuccess = onSuccess;
        this.callOnMain = callOnMain;
        this.onError = onError;
    }

    @Override
    public final void run() {
        Logger.d("UserRepository", "UserRepository initDataAsync, request start");
        try {
            PB_User$LoadUserV2Req request = new PB_User$LoadUserV2Req();
            PB_User$LoadUserV2Resp resp = UserApi2.loadUserSync(request);

            // A response without baseResp or error throws here, and the catch below turns that
            // into an onError delivery like any other failure.
            Logger.d("UserRepository", "UserRepository initDataAsync, loadUserV2Sync, first request code:" + resp.baseResp.error.code);

            // one retry when the first request reports an error code
            if (resp.baseResp.error.code != 0) {
                // There is only one retry, so a second nonzero code is final; for example, codes 5
                // then 0 succeed, while 5 then 5 fail with code 5.
                PB_User$LoadUserV2Req retryRequest = new PB_User$LoadUserV2Req();
                PB_User$LoadUserV2Resp retryResp = UserApi2.loadUserSync(retryRequest);
                resp = retryResp;
            }

            int code = resp.baseResp.error.code;
            boolean failed = (code != 0);

            if (failed) {
                Logger.d("UserRepository", "UserRepository initDataAsync, loadUserV2Sync final error code:" + resp.baseResp.error.code);
            } else {
                // Disposing the cached read stops its consumer from later overwriting the server
                // data merged below with database values. A read that has already finished is left
                // alone.
                Disposable pending = selectUser;

                Disposable toDispose = pending;
                if (pending != null) {
                    if (pending.isDisposed()) { toDispose = null; }
                    if (toDispose != null) { toDispose.dispose(); }

                }

                UserRepository.INSTANCE.updateMemFromResp(resp, userId);

                StringBuilder sb = new StringBuilder();
                sb.append("UserRepository initDataAsync, stuClass: ");
                Model_User$UserInfo userInfo = resp.userInfo;
                sb.append(userInfo == null ? null : Integer.valueOf(userInfo.stuGrade));

                sb.append(", stuBoard: ");

                Model_User$UserInfo boardInfo = resp.userInfo;
                sb.append(boardInfo == null ? null : Integer.valueOf(boardInfo.board));
                Logger.d("UserRepository", sb.toString());

                // Must follow updateMemFromResp, since it saves whatever the shared entity holds
                // at this point.
                UserRepository.INSTANCE.saveUserDataToDb(UserRepository.INSTANCE.getMemUserEntity());

                EventBus.getDefault().post(new UserInfoUpdatedEvent());

                Logger.d("UserRepository", "UserRepository initDataAsync, loadUserV2Sync end");

            }


            if (!failed) {
                Function1 successCallback = onSuccess;
                if (successCallback != null) {
                    // userInfo may be null, in which case onSuccess is invoked with null.
                    Model_User$UserInfo userInfo = resp.userInfo;
                    if (callOnMain) {
                        AppExecutors.INSTANCE.runOnMain(new InvokeUserInfoRunnable(successCallback, userInfo));
                    } else {
                        successCallback.invoke(userInfo);
                    }

                }

            } else if (onError != null) {
                // The message carries the final code; for example, code 5 gives "...error.code is
                // 5 ".
                deliverError(new Throwable("UserRepository loadUserV2Sync response baseResp.error.code is " + code + " "));
            }

        } catch (Throwable throwable) {

            Logger.e("UserRepository", "UserRepository loadUserV2Sync catch throwable: " + throwable, throwable);

            // Exceptions thrown by onSuccess on this thread, or by the merge and save steps, also
            // land here and are reported through onError.
            if (onError != null) {
                deliverError(throwable);
            }
        }
    }

    private void deliverError(Throwable error) {
        // callOnMain moves onError to the main thread; otherwise it runs on this executor
        // thread.
        if (callOnMain) {
            AppExecutors.INSTANCE.runOnMain(new InvokeErrorRunnable(onError, error));
        } else {
            onError.invoke(error);
        }
    }
}
