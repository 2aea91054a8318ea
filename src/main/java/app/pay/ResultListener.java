/*
 * Callback for payment outcomes, with status one of the three constants below.
 */
package app.pay;

public interface ResultListener {
    int STATUS_SUCCESS = 0;
    int STATUS_FAILED = 1;
    int STATUS_USER_CANCEL = 2;

    void onResult(int status, String msg);
}
