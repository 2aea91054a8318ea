/*
 * Lists the four causes that UserInfoListener.onLogout can report.
 */
package app.user.listener;

public enum LogoutReason {
    API_LOGOUT,
    API_SESSION_EXPIRED,
    ACCOUNT_INNER_SESSION_EXPIRED,
    UNBIND_PARENT
}
