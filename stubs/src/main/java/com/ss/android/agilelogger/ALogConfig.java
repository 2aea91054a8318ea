// Stand-in for ALogConfig of the agile logger SDK (com.ss.android.agilelogger; no registry serves
// it): the settings ALog.init takes (log folder size limits, compression and encryption flags).
// The logcat-only ALog stand-in keeps them and writes no files.
package com.ss.android.agilelogger;

import android.content.Context;

public final class ALogConfig {
    public final Context context;
    public final int maxDirSize;
    public final int perSize;
    public final boolean compress;
    public final boolean encrypt;

    public ALogConfig(Context context, int maxDirSize, int perSize, boolean compress, boolean encrypt) {
        this.context = context;
        this.maxDirSize = maxDirSize;
        this.perSize = perSize;
        this.compress = compress;
        this.encrypt = encrypt;
    }
}
