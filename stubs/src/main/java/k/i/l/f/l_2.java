// Shrunk name of the network library's NetworkUtils (TTNet common utility, which no registry
// serves): h(context) is the current network access type as the library names it ("wifi",
// "mobile", or "" when there is no connection); g(context) whether a network is connected; a, the
// compression of a request body.
package k.i.l.f;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class l_2 {

    private l_2() {
    }

    @SuppressWarnings("deprecation")
    public static String h(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static boolean g(Context context) {
        return h(context).length() > 0;
    }

    /** How a request body is compressed. */
    public enum a {
        NONE,
        GZIP,
        DEFLATER
    }
}
