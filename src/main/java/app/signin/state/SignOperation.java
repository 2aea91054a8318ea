/*
 * The two sign actions, switching sign-in on or off.
 */
package app.signin.state;

public enum SignOperation {
    SIGN_ON,
    SIGN_OFF;
}
