/*
 * Answers whether a package is installed by asking the application's PackageManager for its
 * ApplicationInfo. The two convenience checks pass fixed package names to the same lookup.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Intro: app package检查
 */
public final class AppInstallChecker {

    @NotNull
    public static final AppInstallChecker instance;

    public final boolean isPackageInstalled(@NotNull String pkgName) {
        Intrinsics.checkNotNullParameter(pkgName, "pkgName");

        PackageManager pm = BaseApplication.Companion.getInstance().getPackageManager();

        try {
            // Flags of 0 request no extra metadata; an unknown package throws
            // NameNotFoundException, which the catch logs and reports as not installed.
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            if (info == null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("AppUtils", "getApplicationInfo fail " + e.getMessage(), e);
            return false;
        }
        return true;
    }

    public final boolean isWeChatInstalled() {
        return this.isPackageInstalled("com.tencent.mm");
    }

    public final boolean isQqInstalled() {
        return this.isPackageInstalled("com.tencent.mobileqq");
    }

    static {
        AppInstallChecker checker = new AppInstallChecker();
        instance = checker;
    }
}
