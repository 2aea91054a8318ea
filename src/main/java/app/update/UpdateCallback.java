/*
 * Lets callers show the update dialog at a progress value and ask whether it is visible.
 */
package app.update;

/**
 * 升级弹窗的回调
 */
public interface UpdateCallback {
    void showWithProgress(int progress);
    boolean isVisible();
}
