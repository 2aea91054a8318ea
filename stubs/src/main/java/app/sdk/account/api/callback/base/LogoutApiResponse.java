package app.sdk.account.api.callback.base;

/**
 * Stand-in for the account SDK's logout API answer (the SDK is not served by any registry):
 * result tells whether the server ended a session.
 */
public final class LogoutApiResponse {
    public final boolean result;

    public LogoutApiResponse(boolean result) {
        this.result = result;
    }
}
