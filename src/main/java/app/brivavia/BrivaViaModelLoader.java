/*
 * Loads two native libraries in order, tensorflowlite first and then networkpredict_tfengine,
 * setting loaded only after both succeed. If the first fails, the inner handler returns before the
 * second is tried; if the second fails, the outer handler catches it. Either way loaded stays
 * false, so a later call tries again.
 */
package app.brivavia;

public class BrivaViaModelLoader {
    public static volatile boolean loaded = false;

    public static synchronized void loadNativeLibraries() {
        try {
            if (!loaded) {
                try{
                    System.loadLibrary("tensorflowlite");
                } catch (Throwable e) {
                    e.toString();
                    return;
                }
                System.loadLibrary("networkpredict_tfengine");
                loaded = true;
            }
        } catch (Throwable e) {
            e.toString();
        }
    }
}
