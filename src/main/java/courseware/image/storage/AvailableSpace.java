/*
 * Reports the free bytes at a file system path through StatFs, choosing the API by platform level.
 */
package courseware.image.storage;

import android.os.Build;
import android.os.StatFs;

import org.jetbrains.annotations.Nullable;

public final class AvailableSpace {
    public static final AvailableSpace INSTANCE;

    // getAvailableBytes needs API 18; older releases multiply the block figures.
    public final long getAvailableBytes(@Nullable String path) {
        StatFs statFs = new StatFs(path);
        // Both factors are cast to long before multiplying, since, for example, 2,000,000 blocks
        // of 4,096 bytes would overflow an int.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? statFs.getAvailableBytes() : (long) statFs.getAvailableBlocks() * (long) statFs.getBlockSize();
    }

    public AvailableSpace() {
    }

    static {
        INSTANCE = new AvailableSpace();
    }
}
