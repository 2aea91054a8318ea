/*
 * Operations the reflectively loaded keeper provides: start keeping alive, directly or with a
 * handler, and say whether it is supported overall or for one package.
 */
package k.i.push.alive;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

public interface KeeperImpl {
    void keepAlive(Context context);

    void keepAliveWithHandler(Context context, Handler handler);

    boolean isSupported();

    boolean isAliveForPackage(Context context, String packageName) throws PackageManager.NameNotFoundException;
}
