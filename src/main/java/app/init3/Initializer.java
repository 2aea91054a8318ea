/*
 * Declares, on top of CoreBridge, one method that initializes from a DeviceConfig, an Android
 * Context and an InitConfig, and one that forwards named events with optional string extras.
 */
package app.init3;

import android.content.Context;

import app.datapackage.DeviceConfig;
import k.i.core.task.CoreBridge;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Initializer  extends CoreBridge {

    /**
     * 初始化
     */
    void initialize(@NotNull DeviceConfig config, @NotNull Context context, @NotNull InitConfig initConfig);

    void notifyEvent(@NotNull String name, @Nullable Map<String, String> extras);

}
