package lib.edu.account.sdk.core.model;

/**
 * Stand-in for the account SDK's answer to a verify-code request (the SDK is not served by any
 * registry); nothing reads a member of it.
 */
public final class SendVerifyCodeResult {
}
