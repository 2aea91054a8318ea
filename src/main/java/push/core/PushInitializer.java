/*
 * Sets up the push system from a PushConfig. initCore wires shared singletons: the message store,
 * logging, plugin, token, process checks, push capability, components and proxies. init then runs
 * one process-specific step, chosen by asking ProcessChecker which process is running. The main,
 * pull, push and smp steps each start different services or keep-alive work. PushInitializer
 * itself is a lazily created singleton shared by all callers.
 */
package push.core;

import android.text.TextUtils;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.push.settings.AliveOnlineSettings;

import ws.util.ProcessUtils;
import app.common.base.process.check.ProcessChecker;
import app.service.locator2.ServiceLocator;
import app.common.base.token.TokenStore;
import app.push.channel.event.EventCenter;
import app.push.channel.store.MessageStore;
import k.i.push.alive.AKeeperHelper;
import app.push.wakeup.PushCapability;
import app.push.core.component.ComponentRegistry;
import app.push.core.plugin.api.PushPlugin;
import app.push.core.proxy.ProxyBinder;
import app.push.core.proxy.ProxyFactory;
import app.push.core.settings.ConfigLoader;
import k.i.push.util.LogUtils;

public class PushInitializer {
    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    public volatile static PushInitializer instance;

    public static PushInitializer getInstance() {
        if (instance == null)
            synchronized (PushInitializer.class) {
                if (instance == null) {
                    instance = new PushInitializer();
                }
            }
        return instance;
    }

    /**
     * Order matters here: ProcessChecker and ProcessUtils are configured before components start,
     * and the capability and proxy factory are created before the binding and component setup that
     * receive them.
     */
    public final void initCore(PushConfig config) {
        MessageStore messageStore = config.getMessageStore();
        EventCenter.getInstance().getHandler().attach(messageStore);

        LogUtils.setup(config.logger);
        LogUtils.setup(config.debug);
        LogUtils.setup(config.logLevel);

        PushPlugin plugin = config.plugin;
        if (plugin != null) {
            ServiceLocator.register(PushPlugin.class, plugin);
        }

        // A null or empty token is skipped, so a previously saved token stays in place.
        if (!TextUtils.isEmpty(config.token)) {
            TokenStore.save(config.token);
        }

        ProcessChecker.configure(config.processOption);

        ProcessUtils.init(config.context);

        // 推送 能力
        PushCapability pushCapability = new PushCapability(config);

        // 推送组件
        ComponentHub.getInstance().init(config, pushCapability);

        // 推送 代理类 生成
        ProxyFactory proxyFactory = new ProxyFactory(config);
        // 推送 绑定 代理
        ProxyBinder.bind(config, pushCapability, proxyFactory);

        // Components must be set before the init call below, which also receives the proxy
        // factory.
        ComponentRegistry.getInstance().setComponents(config.components);

        ComponentRegistry.getInstance().init(config.context, proxyFactory);

        // Runs only after ComponentHub.init above has received the config and capability.
        ComponentHub.getStartupTask().init();

        // appId is turned into text with String.valueOf, so 123 becomes "123".
        PushServiceManager.get().getIAllianceService().initContext(String.valueOf(config.appId), config.context);
    }

    public final void initAliveSettings(PushConfig config) {
        // When the flag is false, the stored alive settings are left unchanged, but the main
        // service below is still started.
        if (config.overrideAliveSettings) {
            // 覆盖保活设置
            AliveOnlineSettings aliveSettings = ConfigLoader.obtain(config.context, AliveOnlineSettings.class);
            aliveSettings.d(false);
            aliveSettings.c(false);
            aliveSettings.a(true);
            aliveSettings.b(false);
        }
        ComponentHub.getInstance().getMainService().init();
    }

    public final void initPullService(PushConfig config) {
        AKeeperHelper.getInstance(config.context).keepAliveAsync();
        PushServiceManager.get().getPullExternalService().initOnApplication();
    }


    public final void initPushProcess(PushConfig config) {
        LogUtils.log("ProcessLifeCycleObserver", "init of push process");
        ComponentHub.getInstance().getPushProcessService().start();
        AKeeperHelper.getInstance(config.context).keepAliveAsync();
    }

    public final void initSmpProcess(PushConfig config) {
        LogUtils.log("ProcessLifeCycleObserver", "init of smp process");
        PushServiceManager.get().getPullExternalService().initOnApplication();
    }

    /**
     * initCore always runs first. Then at most one branch runs, checked in the order main, pull,
     * push, smp, so a process that matches none of them gets only the core setup.
     */
    public void init(PushConfig config) {
        initCore(config);
        // 按当前进程类型分别初始化
        if (ProcessChecker.isMainProcess(config.context)) {
            initAliveSettings(config);
        } else if (ProcessChecker.isPullProcess(config.context)) {
            initPullService(config);
        } else if (ProcessChecker.isPushProcess(config.context)) {
            initPushProcess(config);
        } else if (ProcessChecker.isSmpProcess(config.context)) {
            initSmpProcess(config);
        }
    }

}
