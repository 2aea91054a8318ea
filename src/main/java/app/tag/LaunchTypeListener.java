/*
 * Callback that NetworkTagManager calls with each accepted launch type.
 */
package app.tag;

/**
 * 启动类型变化的监听。
 */
public interface LaunchTypeListener {
    void onLaunchTypeChanged(int newLaunchType);
}
