/*
 * Context provider that reads the new-user flag and the launch type from the NetworkTagManager
 * singleton.
 */
package app.tag;

import java.util.Map;

/**
 * 实现了ContextProvider接口
 * 网络请求标签的上下文信息
 */
public class NetworkTagContext implements ContextProvider {


    @Override
    public int triggerType() {
        throw new NullPointerException();
    }

    @Override
    public boolean markAsNewUser() {
        return NetworkTagManager.getInstance().isNewUser();
    }

    /**
     * 获取启动类型，值不合法时抛出异常。
     */
    public int launchType() {
        // Accepts -999, which the manager returns while it is not ready, and -1 through 2; any
        // other value throws.
        int launchType = NetworkTagManager.getInstance().getLaunchType();
        if (launchType == -999
            || launchType == -1
            ||
                launchType == 0
            || launchType == 1
            || launchType == 2) {
            return launchType;
        }
        throw new IllegalStateException("BDNetworkTagManager#updateLaunchType should be called while launch type changed");
    }

    public Map<String, Object> extra() {
        return null;
    }
}
