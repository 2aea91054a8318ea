// Stand-in for the agile logger SDK's config builder under its shrunk name (ALogConfig.Builder;
// no registry serves it): a(int) the folder size limit, b(int) the size of one file, a(boolean)
// compression, b(boolean) encryption, a() builds the ALogConfig that ALog.init takes.
package k.r0.b.k.a;

import android.content.Context;

import com.ss.android.agilelogger.ALogConfig;

public final class b {
    private final Context context;
    private int maxDirSize;
    private int perSize;
    private boolean compress;
    private boolean encrypt;

    public b(Context context) {
        this.context = context;
    }

    public b a(int maxDirSize) {
        this.maxDirSize = maxDirSize;
        return this;
    }

    public b b(int perSize) {
        this.perSize = perSize;
        return this;
    }

    public b a(boolean compress) {
        this.compress = compress;
        return this;
    }

    public b b(boolean encrypt) {
        this.encrypt = encrypt;
        return this;
    }

    public ALogConfig a() {
        return new ALogConfig(context, maxDirSize, perSize, compress, encrypt);
    }
}
