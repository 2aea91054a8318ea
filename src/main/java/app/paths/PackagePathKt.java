package app.paths;

import com.bytedance.teldalix.bean.PTYPackage;

import k.i.core.VersionComparator;

import app.datapackage.ErrorCode;

import app.executor.factory.PtyTaskDispatcher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import teldalix.packagemanager.PackageManager2;

import multiplatform.io.file.system.api.FileSystem;

public final class PackagePathKt {
    @NotNull
    public static final String getFolderPath(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "$this$folderPath");
        // With root "/data/pty", separator "/", business "face" and version "1.2", the result is
        // "/data/pty/Package/face/1.2". Each version gets its own folder.
        return PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + FileSystem.INSTANCE.getSeparator() + "Package" + FileSystem.INSTANCE.getSeparator() + ptyPackage.getBusinessName()
                + FileSystem.INSTANCE.getSeparator() + ptyPackage.getVersion();
    }

    @NotNull
    public static final String getPackageFilePath(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "$this$packageFilePath");
        // The same example gives "/data/pty/Package/face/1.2/_package_.dat".
        return getFolderPath(ptyPackage) + FileSystem.INSTANCE.getSeparator() + "_package_.dat";
    }

    @NotNull
    public static final ErrorCode verifyVersion(@NotNull PTYPackage ptyPackage) {
        Intrinsics.checkParameterIsNotNull(ptyPackage, "$this$verifyVersion");
        // The order fixes which error is reported: a package failing both the OS and app checks
        // yields PTYErrorOSVersion.
        ErrorCode checkOsVersion = checkOsVersion(ptyPackage);
        if (!(checkOsVersion == ErrorCode.PTYErrorNone)) {
            return checkOsVersion;
        }
        ErrorCode checkAppVersion = checkAppVersion(ptyPackage);
        if (!(checkAppVersion == ErrorCode.PTYErrorNone)) {
            return checkAppVersion;
        }
        // This is reached only after both range checks passed, so its result is the final answer.
        return PtyTaskDispatcher.INSTANCE.checkSupportedVersion(ptyPackage);
    }

    public static final ErrorCode checkOsVersion(@NotNull PTYPackage ptyPackage) {
        // The device SDK version from the package manager's device config is tested against the
        // package's OS version requirement. Anything outside that range maps to PTYErrorOSVersion.
        if (VersionComparator.instance.isWithinRange(PackageManager2.instance.getDeviceConfig().getSdkVersion(), ptyPackage.getOsVersion())) {
            return ErrorCode.PTYErrorNone;
        }
        return ErrorCode.PTYErrorOSVersion;
    }

    public static final ErrorCode checkAppVersion(@NotNull PTYPackage ptyPackage) {
        // The same test runs with the host app's version and the package's app requirement.
        if (VersionComparator.instance.isWithinRange(PackageManager2.instance.getDeviceConfig().getAppVersion(), ptyPackage.getAppVersion())) {
            return ErrorCode.PTYErrorNone;
        }
        return ErrorCode.PTYErrorAppVersion;
    }
}
