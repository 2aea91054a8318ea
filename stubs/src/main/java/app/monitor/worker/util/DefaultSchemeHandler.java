// Stands in for the network helper of the cloud message (remote command) SDK, which no registry
// serves: whether the device has a connected network now.
package app.monitor.worker.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class DefaultSchemeHandler {
    private DefaultSchemeHandler() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
