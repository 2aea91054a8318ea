// Stand-in for the SDK common library's storage helper (no registry serves it): whether shared external
// storage is mounted and writable.
package sdk.common.storage;

import android.os.Environment;

public final class ExternalStorage {
    private ExternalStorage() {
    }

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
