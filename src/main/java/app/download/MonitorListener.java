package app.download;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Receives every event the reporter builds. Only the event name is guaranteed non-null.
 */
public interface MonitorListener {
    /**
     * 监控事件回调
     *
     * @param eventName  监控事件名字
     * @param dimensions 维度信息
     * @param metrics    指标信息
     * @param extras     调试参数
     */
    void monitorEvent(@NotNull String eventName, @Nullable JSONObject dimensions, @Nullable JSONObject metrics,
                      @Nullable JSONObject extras);
}
