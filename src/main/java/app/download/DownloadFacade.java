package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The package SDK's one door to the network: init keeps the context (MonitorContext), the
 * monitor that network errors go to (MonitorReporter) and the host's RequestSender; every
 * request is handed to that sender. With no sender given, a request fails at once through its
 * callback and is reported as a network error.
 */
public final class DownloadFacade {
    public static final DownloadFacade instance = new DownloadFacade();

    @Nullable
    public volatile RequestSender requestSender;

    public final void init(@NotNull Context context, @Nullable RequestSender sender, @Nullable MonitorListener monitor) {
        MonitorContext.INSTANCE.setContext(context);
        MonitorReporter.INSTANCE.setListener(monitor);
        requestSender = sender;
    }

    public final void sendRequest(@NotNull String business, @NotNull String module, @NotNull String requestType, @NotNull String requestMsg, @NotNull ResultCallback callback) {
        RequestSender sender = requestSender;
        if (sender == null) {
            MonitorReporter.INSTANCE.reportNetworkError(business, module, requestType, requestMsg, -1, "no request sender", null);
            callback.onError("no request sender", null);
            return;
        }
        sender.sendRequest(business, module, requestType, requestMsg, callback);
    }

    @Nullable
    private NetworkInfo activeNetwork() {
        Context context = MonitorContext.INSTANCE.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public final boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * "wifi", "mobile", "none" when there is no connected network, or the type name of another one.
     */
    @NotNull
    public final String getNetworkType() {
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        return info.getTypeName();
    }
}
