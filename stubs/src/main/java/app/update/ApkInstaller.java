// Stand-in for the update SDK's APK installer (no registry serves the SDK): the stand-in SDK never
// downloads an APK, so there is nothing to install.
package app.update;

import android.content.Context;

import java.io.File;

public class ApkInstaller {
    public static void install(Context context, File apk) {
    }
}
