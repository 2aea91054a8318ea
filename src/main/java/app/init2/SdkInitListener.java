/*
 * Handles the platform start-up result registered by SearchSdkInit.initTeldalix. It logs the
 * status and, only when the status equals TaskResult.Success, triggers
 * SearchSdkInit.loadAlgorithmPackage; any other result stops the chain there.
 */
package app.init2;

import k.i.core.task.TaskListener;
import k.i.core.task.TaskResult;
import app.util4.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 算法包所属的平台初始化监听成功与否
 */
public final class SdkInitListener implements TaskListener {
    @Override
    public void onResult(@NotNull TaskResult initStatus) {
        Intrinsics.checkNotNullParameter(initStatus, "initStatus");
        AppLogger.INSTANCE.logDebug("Chain_SearchChainInit", "Pitaya初始化   initStatus:" + initStatus);
        if (initStatus == TaskResult.Success) {//平台初始化失败，不再继续后续初始化过程
            SearchSdkInit.instance.loadAlgorithmPackage();
        }
    }
}
