package lib.account.sdk.core.api;

import com.h.edu.account.api.callback.LoginByVerifyCodeStudentCallback;
import com.h.edu.account.api.callback.SendVerifyCodeCallback;

/**
 * Plain stand-in for the account SDK's login API (sign-in server, not served by any registry).
 * There is no sign-in server behind it: no code is sent and no one is logged in; each request is
 * answered at once with the SDK's internal error, so the login page shows its failure path.
 */
public final class AccountApi {
    private static final AccountApi INSTANCE = new AccountApi();

    private AccountApi() {
    }

    public static AccountApi getInstance() {
        return INSTANCE;
    }

    public void loginByVerifyCodeStudent(String phoneNumber, String verifyCode, String smsCodeKey, String secUid,
            LoginByVerifyCodeStudentCallback callback) {
        callback.onFailure(LoginByVerifyCodeStudentCallback.Error.factory.internalErrorWithMessage(""));
    }

    public void sendVerifyCode(String phoneNumber, SendVerifyCodeCallback callback) {
        callback.onError(SendVerifyCodeCallback.Error.factory.internalError(""));
    }
}
