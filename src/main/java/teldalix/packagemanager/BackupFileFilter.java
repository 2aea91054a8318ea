/*
 * Selects, among the entries of one business's package folder, the version folders that can act as
 * fallbacks for a package. A folder qualifies only when its name differs from the package's own
 * version and it holds a _package_.dat file.
 */
package teldalix.packagemanager;

import com.bytedance.teldalix.bean.PTYPackage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import multiplatform.io.file.system.api.FileMeta;
import multiplatform.io.file.system.api.FileSystem;

public final class BackupFileFilter extends Lambda implements Function1 {
    public final PTYPackage $pkg;
    public final String $businessDir;

    /**
     * Example: with pending version 2.0, folder 1.0 holding _package_.dat gives true, folder 2.0
     * gives false, and folder 1.5 without the file gives false.
     */
    public final boolean accept(@NotNull FileMeta fileMeta) {
        return !Intrinsics.areEqual(fileMeta.getName(), this.$pkg.getVersion())
                && FileSystem.INSTANCE.exists(this.$businessDir + FileSystem.INSTANCE.getSeparator() + fileMeta.getName() + FileSystem.INSTANCE.getSeparator() + "_package_.dat");
    }

    @Override
    public Object invoke(Object obj) {
        return accept((FileMeta) obj);
    }

    public BackupFileFilter(PTYPackage ptyPackage, String businessDir) {
        super(1);
        this.$pkg = ptyPackage;
        this.$businessDir = businessDir;
    }
}
