/*
 * Loads the abrmodule native library at most once per process: the synchronized method checks and
 * sets the volatile flag, and a load failure is caught, leaving loaded false so a later call
 * retries.
 */
package app.abr;

public class AbrNativeLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNativeLibrary() {
        try {
            if (!loaded) {
                System.loadLibrary("abrmodule");
                loaded = true;
            }
        } catch (Throwable e) {
            e.toString();
        }
    }
}
