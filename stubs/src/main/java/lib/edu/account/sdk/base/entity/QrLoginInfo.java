package lib.edu.account.sdk.base.entity;

/**
 * Stand-in for the account SDK's QR login result (the SDK is not served by any registry): the
 * user and session a scanned login QR code signs in.
 */
public final class QrLoginInfo {
    private final long userId;
    private final String sessionKey;
    private final boolean isNewUser;

    public QrLoginInfo(long userId, String sessionKey, boolean isNewUser) {
        this.userId = userId;
        this.sessionKey = sessionKey;
        this.isNewUser = isNewUser;
    }

    public long getUserId() {
        return userId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public boolean isNewUser() {
        return isNewUser;
    }
}
