/*
 * Two-outcome listener, with one method for success and one for failure.
 */
package callbacks;

public interface CallbackListener {
    void onSuccess();

    void onFailed();
}
