// Stand-in for ConsumerResult of the log-upload SDK (no registry serves it): the outcome a file
// consumer reports (success, error message, extra data).
package k.d0.a.d;

import org.json.JSONObject;

public final class ConsumerResult {
    private final boolean success;
    private final String errMsg;
    private final JSONObject extra;

    private ConsumerResult(boolean success, String errMsg, JSONObject extra) {
        this.success = success;
        this.errMsg = errMsg;
        this.extra = extra;
    }

    public static ConsumerResult build(boolean success, String errMsg, JSONObject extra) {
        return new ConsumerResult(success, errMsg, extra);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public JSONObject getExtra() {
        return extra;
    }
}
