// Stand-in for the network client SDK's API result (platform.net.client.api.response.result.ApiResult;
// no registry serves the SDK): the error code and message that the account SDK's event reporter
// (app.account.event.EventReporter) sends. Nothing in the app makes one.
package platform.net.client.api.response.result;

public class ApiResult {
    private final int errorCode;
    private final String errorMessage;

    public ApiResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
