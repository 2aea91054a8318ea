package lib.edu.account.sdk.api;

import com.h.edu.account.api.callback.GetInviteParentRelationQRCodeCallback;
import com.h.edu.account.api.callback.GetQRCodeCallback;

import java.util.Map;

import app.user.model.QrCodeInfo;
import lib.account.sdk.core.api.AccountApi;
import lib.edu.account.sdk.base.CancellableTask;
import lib.edu.account.sdk.base.callback.LoginQrCallback;
import lib.edu.account.sdk.base.callback.QrCodeStatusCallback;

/**
 * Stand-in for the account SDK's API entry (the SDK and its sign-in server are not served by any
 * registry): the QR login, parent binding and push clients. The QR codes come from the account host
 * (through AccountApi.post, at the stand-in server when the setting ei.server names it): a login QR
 * code for anyone, a parent-invite QR code for the signed-in user (its session cookie goes with the
 * request); a status poll asks once for the code's status and hands it on ("new" until someone scans
 * it). A refusal reaches the callback's error with the server's description; a dispatched message goes
 * nowhere.
 */
public final class UserApi {
    private UserApi() {
    }

    public static QrLoginClient qrLoginClient() {
        return new QrLoginClient();
    }

    public static BindingClient bindingClient() {
        return new BindingClient();
    }

    public static PushClient pushClient() {
        return new PushClient();
    }

    public static final class QrLoginClient {
        public CancellableTask getLoginQrCode(String baseUrl, Map<String, Object> params, GetQRCodeCallback callback) {
            return AccountApi.post(baseUrl, "passport/qrcode/get/",
                    data -> callback.onSuccess(new QrCodeInfo(data.get("qrcode_url").getAsString(), data.get("token").getAsString())),
                    message -> callback.onError(message == null ? GetQRCodeCallback.Error.factory.networkUnavailable()
                            : GetQRCodeCallback.Error.factory.internalError(0, message)));
        }

        public CancellableTask pollLoginStatus(String baseUrl, String token, Map<String, Object> params, String version,
                LoginQrCallback callback) {
            return AccountApi.post(baseUrl, "passport/qrcode/check/",
                    data -> callback.onLoginStatusChanged(null, data.get("status").getAsString()), message -> {
                    }, "token", token);
        }
    }

    public static final class BindingClient {
        public CancellableTask getInviteQrCode(GetInviteParentRelationQRCodeCallback callback) {
            return AccountApi.post(AccountApi.HOST, "passport/relation/invite_qrcode/",
                    data -> callback.onSuccess(new QrCodeInfo(data.get("qrcode_url").getAsString(), data.get("token").getAsString())),
                    message -> callback.onError(message == null ? GetInviteParentRelationQRCodeCallback.Error.factory.networkUnavailable()
                            : GetInviteParentRelationQRCodeCallback.Error.factory.internalError(0, message)));
        }

        public CancellableTask pollBindingStatus(String token, QrCodeStatusCallback callback) {
            return AccountApi.post(AccountApi.HOST, "passport/qrcode/check/",
                    data -> callback.onStatus(data.get("status").getAsString()), message -> {
                    }, "token", token);
        }
    }

    public static final class PushClient {
        public void dispatch(Object message) {
        }
    }
}
