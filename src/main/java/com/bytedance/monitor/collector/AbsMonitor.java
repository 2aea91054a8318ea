/*
 * Base for data collectors that tracks a started, stopped or destroyed state plus a config value.
 * The constructor registers the instance with the collector manager and takes the shared upload
 * executor. refreshConfig queues a task on that executor, which applies a new value and calls
 * onConfigChanged only while started and only when the value differs.
 */
package com.bytedance.monitor.collector;

import android.util.Pair;

import androidx.annotation.CallSuper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.sdk.monitor.core.CollectorManager;
import app.sdk.monitor.common.executor.UploadHelper;
import app.sdk.monitor.common.executor.UploadExecutor;
import app.sdk.monitor.common.executor.UploadTask;

/**
 * 封装数据采集功能的基类
 */
public abstract class AbsMonitor {

    @Retention(RetentionPolicy.SOURCE)
    public @interface RunMode {
    }

    /**
     * 处于开启状态且配置值发生变化时回调
     */
    public abstract void onConfigChanged(int newValue);

    public AbsMonitor(int configValue, String name) {
        this.name = name;
        this.configValue = configValue;

        CollectorManager.getInstance().register(this);
        executor = UploadHelper.getExecutor();
    }

    public UploadExecutor executor;

    /**
     * 标记为开启状态
     */

    @CallSuper
    public void start() {
        // A negative state marks the collector as destroyed, and start then throws instead of
        // reopening it.
        if (state < 0) {
            throw new IllegalStateException("collector has destroyed, can not start.");
        }
        state = 2;

    }

    /**
     * 标记为关闭状态
     */
    @CallSuper
    public void stop() {
        state = 1;
    }

    public final void refreshConfig(final int value) {
        UploadTask task = UploadHelper.createTask("refreshConfig", new Runnable() {
            @Override
            public void run() {
                // State is checked when the task runs, not when it is queued. For example, if
                // stopped with value 1, refreshConfig(3) leaves configValue at 1.
                if (state <= -1) {
                    return;
                }
                if (state == 2) {
                    // Equal values are skipped, so repeated refreshes with 3 call onConfigChanged
                    // once.
                    if (configValue == value) {
                        return;
                    }
                    configValue = value;
                    onConfigChanged(value);
                }
            }
        });
        // With no executor the task never runs and the new value is dropped.
        if (executor != null) {
            executor.onStart(task);
        }

    }

    /**
     * 获得数据，默认返回null
     */
    public Pair<String, ?> getInfo() {
        return null;
    }

    /**
     * 区间数据，默认返回null
     */
    public Pair<String, ?> getInfoRange(long startTime, long endTime) {
        return null;
    }

    // 状态：2 开启，1 关闭，小于0 已销毁
    public int state = 0;
    /**
     * The constructor always overwrites this default with its argument.
     */
    public int configValue = 1;
    public volatile boolean running = false;
    public String name;
}
