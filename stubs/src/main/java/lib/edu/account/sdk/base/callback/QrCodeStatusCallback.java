package lib.edu.account.sdk.base.callback;

/**
 * Stand-in for the account SDK's QR status poll listener (the SDK is not served by any registry):
 * hears each status the server reports for a binding QR code ("new", "scanned", "succeed", ...).
 */
public abstract class QrCodeStatusCallback {
    public abstract void onStatus(String status);
}
