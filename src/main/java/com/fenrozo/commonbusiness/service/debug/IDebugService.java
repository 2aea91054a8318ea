/*
 * Declares debug hooks: ten boolean switches, three nullable string getters, a millisecond debug
 * time and four void actions.
 */
package com.fenrozo.commonbusiness.service.debug;

import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IDebugService {
    void updateUEToolEnable();

    void openMemoryMonitor(@NotNull FragmentActivity activity);

    boolean h5DebugEnable();

    boolean isEnableReturnJson();

    void startDebugActivity();

    /**
     * Takes a non-null header, while the matching getBoeHeader may still return null.
     */
    void enableBoeAndSetHeader(@NotNull String boeHeader);
    @Nullable
    String getBoeHeader();
    boolean isBoeEnabled();
    // 调试时间（毫秒），大于 0 时签到页按这个时间打开
    long getDebugTime();
    // 调试开关：强制图片上传失败
    boolean forceUploadFail();
    boolean useTestRenJiaoKey();

    @Nullable
    String getTeaUrl();

    boolean isInviteClassmateUnlimited();

    @Nullable
    String getWsUrl();

    boolean isVideoDebugLayerShow();

    boolean forceOpenTuitionCourse();

    boolean disableWebViewDomainCheck();

    boolean usePPE();
}
