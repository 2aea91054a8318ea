package lib.edu.account.sdk.base;

/**
 * Stand-in for the account SDK's request handle (the SDK is not served by any registry): a running
 * request or poll that its caller can stop.
 */
public interface CancellableTask {
    void cancel();
}
