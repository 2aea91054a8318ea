package bytedance.device.sdk.lifecycle;

import java.util.List;

/**
 * Two launch filters. The blacklist blocks the listed packages; the whitelist blocks every package
 * not listed. Pass REASON_BLACKLIST (1) or REASON_WHITELIST (0) to match the list being updated.
 */
public interface LifeCycleManager {
    /**
     * 以白名单列表拦截
     * */
    int REASON_WHITELIST = 0X0;

    /**
     * 以黑名单列表拦截
     * */
    int REASON_BLACKLIST = 0X1;

    /**
     * 设置“进程屏蔽名单”(此名单将不能启动界面)，将该名单下的进程在启动界面的时候禁用.
     * @param reason REASON_BLACKLIST
     * @param targetPackagesList        进程名字/包名
     */
    void updateAbortStartBlackLists(int reason, List<String> targetPackagesList);

    /**
     * 设置“进程白名单”(此名单之外的将不能启动界面)，名单之外的进程在启动界面的时候禁用.
     * @param reason REASON_WHITELIST
     * @param targetPackagesList        进程名字/包名
     */
    void updateAbortStartWhiteLists(int reason, List<String> targetPackagesList);

    /**
     * 活动生命周期监听
     * @param observer 生命周期监听
     */
    void registerActivityLifeCycleObserver(ILifeCycleObserver observer);

    /**
     * 取消注册
     */
    void unregisterActivityLifeCycleObserver(ILifeCycleObserver observer);
}
