/*
 * Holds the device's split-mode state in static fields, backed by the SplitModeManager from
 * DeviceContext. The static initializer checks once whether the "bytedance.middleware.splitmode"
 * feature is supported and stores the manager. Registering, unregistering and refreshing call the
 * manager only when that support flag is set, and otherwise just log. The cached splitMode starts
 * true and changes only through refreshSplitMode or setSplitMode; getSplitMode returns the cached
 * value without querying the device.
 */
package app.ui.support;

import bytedance.device.sdk.core.DeviceContext;
import bytedance.device.sdk.splitmode.IModeChangeListener;
import bytedance.device.sdk.splitmode.SplitModeManager;

import com.bytedance.common.utility.Logger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SplitModeUtil {
    @NotNull
    public static final SplitModeUtil INSTANCE;
    public static final String TAG;
    /**
     * Starts true, so getSplitMode reports true until refreshSplitMode or setSplitMode runs.
     */
    public static boolean splitMode;
    public static boolean splitModeSupported;
    public static SplitModeManager splitModeManager;

    /**
     * Overwrites the cache directly; the next refreshSplitMode replaces it with the device's
     * value.
     */
    public final void setSplitMode(boolean isSplit) {
        splitMode = isSplit;
    }

    public final void unregisterListener(@NotNull IModeChangeListener iModeChangeListener) {
        Intrinsics.checkNotNullParameter(iModeChangeListener, "iModeChangeListener");
        if (splitModeSupported) {
            Logger.d(TAG, "UNRegister listener");
            splitModeManager.unRegisterSplitMode(iModeChangeListener);
        } else {
            Logger.e(TAG, "UNRE NOT support");
        }

    }

    public final void registerListener(@NotNull IModeChangeListener iModeChangeListener) {
        Intrinsics.checkNotNullParameter(iModeChangeListener, "iModeChangeListener");
        if (splitModeSupported) {
            Logger.d(TAG, "register listener");
            splitModeManager.registerSplitMode(iModeChangeListener);
        } else {
            Logger.e(TAG, "Re NOT support");
        }

    }

    public final boolean getSplitMode() {
        return splitMode;
    }

    public final boolean refreshSplitMode() {
        // Reset first, so on an unsupported device the result and the cache both become false.
        splitMode = false;
        if (splitModeSupported) {
            // Only here is the device actually queried; the answer is cached for getSplitMode.
            splitMode = splitModeManager.isSplitMode();
            Logger.d(TAG, "isSplit = " + splitMode);
        } else {
            Logger.d(TAG, "isSplit NOT SUPPORT");
        }

        return splitMode;
    }

    static {
        SplitModeUtil instance = new SplitModeUtil();
        INSTANCE = instance;
        TAG = "A1B1_" + SplitModeUtil.class.getSimpleName();
        splitMode = true;
        // Support is read once when the class loads; a later change is not seen.
        splitModeSupported = DeviceContext.getInstance().isSupported("bytedance.middleware.splitmode");
        DeviceContext deviceContext = DeviceContext.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(deviceContext, "DeviceContext.getInstance()");
        // The manager is fetched and stored even when unsupported, but the methods above use it
        // only when splitModeSupported is true.
        SplitModeManager manager = deviceContext.getSplitModeManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "DeviceContext.getInstance().splitModeManager");
        splitModeManager = manager;
    }
}
