/*
 * Registers four device services with the inherited registry when init runs, each under a fixed
 * string key: keep-alive, lifecycle, split mode and switch control. Each fetcher ignores the ctx
 * argument and builds a new default object on every getService call, so any reuse of instances is
 * up to DeviceContext.
 */
package bytedance.device.sdk.internal;

import bytedance.device.sdk.core.DeviceContext;

public class DeviceContextDefaultImpl extends DeviceContext{
    @Override
    public void init() {
        // A key string is the only link between this registration and a lookup, so renaming one
        // here changes the name under which that service is found.
        registerService("bytedance.middleware.keepAliveHelper", new DeviceContext.ServiceFetcher<KeepAliveManagerDefaultImpl>() {
            @Override
            public KeepAliveManagerDefaultImpl getService(DeviceContext ctx) {
                return new KeepAliveManagerDefaultImpl();
            }
        });
        registerService("bytedance.middleware.lifecycleService", new DeviceContext.ServiceFetcher<LifeCycleManagerDefaultImpl>() {
            @Override
            public LifeCycleManagerDefaultImpl getService(DeviceContext ctx) {
                return new LifeCycleManagerDefaultImpl();
            }
        });
        registerService("bytedance.middleware.splitmode", new DeviceContext.ServiceFetcher<SplitModeManagerDefaultImpl>() {
            @Override
            public SplitModeManagerDefaultImpl getService(DeviceContext ctx) {
                return new SplitModeManagerDefaultImpl();
            }
        });
        registerService("bytedance.middleware.switchcontrol", new DeviceContext.ServiceFetcher<SwitchControlManagerDefaultImpl>() {
            @Override
            public SwitchControlManagerDefaultImpl getService(DeviceContext ctx) {
                return new SwitchControlManagerDefaultImpl();
            }
        });
    }
}
