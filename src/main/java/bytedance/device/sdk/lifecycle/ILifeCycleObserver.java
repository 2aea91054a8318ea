package bytedance.device.sdk.lifecycle;

/**
 * Each callback gets the activity's package name, its page and a reason code. onActivityStartAbort
 * also carries abortReason for a launch that was blocked.
 */
public interface ILifeCycleObserver {

    /**
     * 将要退后台时回调
     * @param packageName 退后台的package
     * @param page 相关的页面
     */
    void onActivityPauseBackground(String packageName, String page, int reason);

    /**
     * 在后台时回调
     * @param packageName 退后台的package
     * @param page 相关的页面
     */
    void onActivityStopBackground(String packageName, String page, int reason);

    /**
     * 将要退前台时回调
     * @param packageName 被启动的app的package
     * @param page 被启动的页面
     */
    void onActivityStartForeground(String packageName, String page, int reason);

    /**
     * 前台时回调
     * @param packageName 被启动的app的package
     * @param page 被启动的页面
     */
    void onActivityResumeForeground(String packageName, String page, int reason);

    /**
     * 页面销毁时的回调
     * @param packageName 销毁的package
     * @param page 被销毁的页面
     */
    void onActivityDestroy(String packageName, String page, int reason);

    /**
     * 启动被禁止
     * @param packageName 被拦截的app的package
     * @param page 被拦截的页面
     */
    void onActivityStartAbort(String packageName, String page, int reason, int abortReason);
}
