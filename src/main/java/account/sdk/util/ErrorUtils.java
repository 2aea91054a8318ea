/*
 * Reads the error code and message from a response. Fallback values are returned when the response
 * or its error is absent.
 */
package account.sdk.util;

import com.taldatec.user.comm_base.proto.PB_Base$BaseError;
import com.taldatec.user.comm_base.proto.PB_Base$BaseResp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorUtils {

    // returns -101010 when the response carries no error
    public static final int getErrorCode(@Nullable PB_Base$BaseResp $this$toErrorCode) {
        if ($this$toErrorCode != null) {
            PB_Base$BaseError error = $this$toErrorCode.error;
            if (error != null) {
                // A server error whose code equals -101010 cannot be told apart from a response
                // without an error.
                return error.code;
            }
        }
        return -101010;
    }

    @NotNull
    public static final String getErrorMessage(@Nullable PB_Base$BaseResp $this$toErrorMessage) {
        if ($this$toErrorMessage != null) {
            PB_Base$BaseError error = $this$toErrorMessage.error;
            if (error != null) {
                String eMessage = error.eMessage;
                if (eMessage != null) {
                    return eMessage;
                }
            }
        }
        // Returned when the response, its error or its message is null; an empty message is
        // returned as it is.
        return "server did not return message";
    }
}
