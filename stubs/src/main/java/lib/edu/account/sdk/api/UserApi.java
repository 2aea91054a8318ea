package lib.edu.account.sdk.api;

import com.h.edu.account.api.callback.GetInviteParentRelationQRCodeCallback;
import com.h.edu.account.api.callback.GetQRCodeCallback;

import java.util.Map;

import lib.edu.account.sdk.base.CancellableTask;
import lib.edu.account.sdk.base.callback.LoginQrCallback;
import lib.edu.account.sdk.base.callback.QrCodeStatusCallback;

/**
 * Stand-in for the account SDK's API entry (the SDK and its sign-in server are not served by any
 * registry): the QR login, parent binding and push clients. No account server is reachable, so
 * each QR code request is refused at once through the callback's error (the screen shows its
 * failed state), a status poll reports nothing, and a dispatched message goes nowhere.
 */
public final class UserApi {
    private static final CancellableTask NO_TASK = new CancellableTask() {
        @Override
        public void cancel() {
        }
    };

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
            callback.onError(GetQRCodeCallback.Error.factory.networkUnavailable());
            return NO_TASK;
        }

        public CancellableTask pollLoginStatus(String baseUrl, String token, Map<String, Object> params, String version,
                LoginQrCallback callback) {
            return NO_TASK;
        }
    }

    public static final class BindingClient {
        public CancellableTask getInviteQrCode(GetInviteParentRelationQRCodeCallback callback) {
            callback.onError(GetInviteParentRelationQRCodeCallback.Error.factory.networkUnavailable());
            return NO_TASK;
        }

        public CancellableTask pollBindingStatus(String token, QrCodeStatusCallback callback) {
            return NO_TASK;
        }
    }

    public static final class PushClient {
        public void dispatch(Object message) {
        }
    }
}
