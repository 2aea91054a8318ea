/*
 * Loads the native library named preload at most once per process; synchronized keeps concurrent
 * callers from loading it twice.
 */
package sdk.web.nativelib.loader;

import android.util.Log;

public class SoLoader {
    public static volatile boolean loaded = false;
    public static volatile String loadError = "";

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("preload");
                loaded = true;
            }
        } catch (Throwable t) {
            // On failure, loaded stays false so a later call tries again, and the error text is
            // kept in loadError.
            loadError = t.toString();
            Log.i("VCStrategy","load so fail. " + loadError);
        }
    }
}
