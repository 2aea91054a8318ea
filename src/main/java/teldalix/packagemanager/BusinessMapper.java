/*
 * Turns a version folder entry into a Business key, pairing the captured package's business name
 * with the folder name as the version, so init can load that backup from the store.
 */
package teldalix.packagemanager;

import com.bytedance.teldalix.bean.PTYPackage;
import com.bytedance.teldalix.manager.Business;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import multiplatform.io.file.system.api.FileMeta;

public final class BusinessMapper extends Lambda<Business> implements Function1<FileMeta, Business> {
    public final PTYPackage $pkg;

    @Override
    @NotNull
    public final Business invoke(@NotNull FileMeta fileMeta) {
        // Example: package news with folder 1.3 gives Business(news, 1.3).
        return new Business(this.$pkg.getBusinessName(), fileMeta.getName());
    }

    public BusinessMapper(PTYPackage ptyPackage) {
        super(1);
        this.$pkg = ptyPackage;
    }
}
