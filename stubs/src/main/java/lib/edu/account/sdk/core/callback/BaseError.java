package lib.edu.account.sdk.core.callback;

/**
 * Stand-in for the account SDK's error base (the SDK is not served by any registry): a code and a
 * message, which the callbacks' Error classes of com.h.edu.account.api pass up.
 */
public class BaseError {
    private final int code;
    private final String errorMessage;

    public BaseError(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(code=" + getCode() + ", errorMessage=" + getErrorMessage() + ")";
    }
}
