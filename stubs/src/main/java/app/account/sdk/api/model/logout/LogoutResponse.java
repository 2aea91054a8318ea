package app.account.sdk.api.model.logout;

/**
 * Stand-in for the account SDK's logout answer (the SDK is not served by any registry); the
 * callers only log that it came.
 */
public final class LogoutResponse {
}
