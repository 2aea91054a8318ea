/*
 * Sign-in state; SIGN_OFF is the default starting state in SignInConfig.
 */
package app.signin.state;

public enum SignStatus {
    SIGN_COMMITTED,
    SIGN_UNCOMMITTED,
    SIGN_OFF;
}
