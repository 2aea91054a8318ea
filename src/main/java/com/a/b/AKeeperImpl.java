/*
 * Adapts push keep-alive operations to KeeperImpl through a lazily created, process-wide
 * singleton. keepAliveWithHandler hands off to PushAliveManager and ignores the handler. The
 * support and package-alive checks delegate to SswoActivity and ProcessUtils, while keepAlive sets
 * the MessageReceiver component's enabled state from the push settings.
 */
package com.a.b;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.ss.android.message.MessageReceiver;
import com.ss.android.message.sswo.SswoActivity;

import k.i.push.alive.PushAliveManager;
import k.i.push.alive.KeeperImpl;
import app.service.locator2.ServiceLocator;

public class AKeeperImpl implements KeeperImpl {

    public static volatile AKeeperImpl instance = null;

    /**
     * Double-checked locking: the volatile field publishes a fully built instance to other
     * threads, and the second null check inside the lock ensures only one instance is created when
     * several threads see null at once.
     */
    public static KeeperImpl inst() {
        if (instance == null) {
            synchronized (AKeeperImpl.class) {
                if (instance == null) {
                    instance = new AKeeperImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void keepAliveWithHandler(Context context, Handler mainHandler) {
        PushAliveManager.getInstance(context).keepAlive();
    }

    @Override
    public boolean isSupported() {
        return SswoActivity.isSupported();
    }

    @Override
    public boolean isAliveForPackage(Context mContext, String targetPackage) throws PackageManager.NameNotFoundException {
        return app.util.process.ProcessUtils.isPackageAlive(mContext, targetPackage);
    }

    @Override
    public void keepAlive(Context context) {
        ComponentName componentName = new ComponentName(context, MessageReceiver.class);
        PackageManager pm = context.getPackageManager();
        try {
            // A true isMessageReceiverDisabled maps to COMPONENT_ENABLED_STATE_DISABLED, otherwise
            // to ENABLED. DONT_KILL_APP keeps the system from killing the app when the state
            // changes. Any exception is printed and swallowed.
            int state = ServiceLocator.find(app.framework.base.settings.push.api.PushSettings.class).isMessageReceiverDisabled() ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED : PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            pm.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
