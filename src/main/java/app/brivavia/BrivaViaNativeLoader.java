/*
 * Loads the brivavia native library at most once per process: the synchronized method checks and
 * sets the volatile flag, and a load failure is caught, leaving loaded false so a later call
 * retries.
 */
package app.brivavia;

public class BrivaViaNativeLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("brivavia");
                loaded = true;
            }
        } catch (Throwable e) {
            e.toString();
        }
    }
}
