package lib.edu.account.sdk.base.callback;

import lib.edu.account.sdk.base.entity.QrLoginInfo;

/**
 * Stand-in for the account SDK's QR login poll listener (the SDK is not served by any registry):
 * hears each login status of a login QR code, with the login once it "succeed"s.
 */
public interface LoginQrCallback {
    void onLoginStatusChanged(QrLoginInfo loginInfo, String status);
}
