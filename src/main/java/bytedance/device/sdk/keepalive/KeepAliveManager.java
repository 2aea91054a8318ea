/*
 * Contract for registering a component, named by its ComponentName, as a keep-alive service and
 * later unregistering it.
 */
package bytedance.device.sdk.keepalive;

import android.content.ComponentName;

public interface KeepAliveManager {
    /**
     * 注册保活服务
     *
     * @param serviceName 服务名字
     */
    void registerKeepAliveService(ComponentName serviceName);

    /**
     * 取消注册保活服务
     */
    void unRegisterKeepAliveService(ComponentName serviceName);
}
