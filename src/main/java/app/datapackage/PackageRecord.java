/*
 * Immutable bundle that pairs a PTYPackage with the context of one request: optional extra
 * parameters, a label, a result callback, and how the request was triggered. The package and
 * trigger type must be non-null; the other three may be null. toString summarises only the
 * package's business name and version, in the form "Business:x;Version:y", so the label and
 * trigger are not shown.
 */
package app.datapackage;

import com.bytedance.teldalix.bean.PTYPackage;

import k.i.core.task.PackageExtraParam;
import k.i.core.task.ResultCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PackageRecord {
    // 数据包
    @NotNull
    public final PTYPackage ptyPackage;
    /**
     * The field named status holds the ResultCallback, not an ErrorCode.
     */
    @Nullable
    public final ResultCallback status;
    @Nullable
    public final String label;
    @Nullable
    public final PackageExtraParam source;
    @NotNull
    public final TriggerType triggerType;

    @Nullable
    public final PackageExtraParam getSource() {
        return this.source;
    }

    @NotNull
    public final PTYPackage getPtyPackage() {
        return this.ptyPackage;
    }

    @Nullable
    public final ResultCallback getStatus() {
        return this.status;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final TriggerType getTriggerType() {
        return this.triggerType;
    }

    /**
     * The argument order (package, source, label, status, triggerType) differs from the field
     * order, so positional calls must follow this signature.
     */
    public PackageRecord(@NotNull PTYPackage ptyPackage, @Nullable PackageExtraParam source, @Nullable String label, @Nullable ResultCallback status, @NotNull TriggerType triggerType) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "ptyPackage");
        Intrinsics.checkParameterIsNotNull(triggerType, "triggerType");
        this.ptyPackage = ptyPackage;
        this.source = source;
        this.label = label;
        this.status = status;
        this.triggerType = triggerType;
    }

    @NotNull
    @Override
    public String toString() {
        return "Business:" + this.ptyPackage.getBusinessName() + ";Version:" + this.ptyPackage.getVersion();
    }
}
