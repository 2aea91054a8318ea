/*
 * Implements IDebugService with every switch off: each boolean query returns false, each nullable
 * getter returns null, the debug time is 0, and the action methods do nothing beyond Kotlin null
 * checks on their arguments. Code built against it therefore behaves as if all debugging were
 * disabled.
 */
package com.fenrozo.commonbusiness.service.debug;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DebugServiceNoop implements IDebugService {
    @Override
    public void openMemoryMonitor(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public boolean h5DebugEnable() {
        return false;
    }

    @Override
    public boolean isEnableReturnJson() {
        return false;
    }

    /**
     * Empty body, so calling it has no effect.
     */
    @Override
    public void startDebugActivity() {
    }

    /**
     * The header is discarded, so isBoeEnabled stays false and getBoeHeader stays null after this
     * call.
     */
    @Override
    public void enableBoeAndSetHeader(@NotNull String header) {
        Intrinsics.checkNotNullParameter(header, "header");
    }

    @Nullable
    @Override
    public String getBoeHeader() {
        return null;
    }

    @Override
    public boolean isBoeEnabled() {
        return false;
    }

    /**
     * No debug time is set, so the sign-in page opens at the real time.
     */
    @Override
    public long getDebugTime() {
        return 0L;
    }

    @Override
    public boolean forceUploadFail() {
        return false;
    }

    @Override
    public boolean useTestRenJiaoKey() {
        return false;
    }

    @Override
    public void updateUEToolEnable() {
    }

    /**
     * Like getBoeHeader and getWsUrl, this returns null, so callers must handle a missing value
     * from all three nullable getters.
     */
    @Nullable
    @Override
    public String getTeaUrl() {
        return null;
    }

    @Override
    public boolean isInviteClassmateUnlimited() {
        return false;
    }

    @Nullable
    @Override
    public String getWsUrl() {
        return null;
    }

    @Override
    public boolean isVideoDebugLayerShow() {
        return false;
    }

    @Override
    public boolean forceOpenTuitionCourse() {
        return false;
    }

    @Override
    public boolean disableWebViewDomainCheck() {
        return false;
    }

    @Override
    public boolean usePPE() {
        return false;
    }
}
