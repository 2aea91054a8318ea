package login.monitor;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import app.monitor2.Monitor;

public final class AccountMonitor {

    @NotNull
    public static final AccountMonitor instance = new AccountMonitor();

    /**
     * Reports 1 on success and 0 on failure, with the duration as the only parameter.
     */
    public final void trackUploadAvatar(final boolean isSuccess, final long duration) {
        try {
            Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:" + isSuccess + ", duration:" + duration);
            JSONObject params = new JSONObject();
            params.put("duration", duration);
            Monitor.report("account_upload_avatar", isSuccess ? 1 : 0, params, new JSONObject());
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, reaches the caller unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
