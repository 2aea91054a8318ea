/*
 * Reports the device's push abilities as a proxy_support_type parameter. getProxyParams has
 * getSupportType combine isNotificationEnabled and isWakeUpSupported, then merges the result with
 * the EventCenter params provider. Both checks turn any Throwable into false, so a failing check
 * shows up as missing support rather than as an error.
 */
package app.push.wakeup;

import android.content.Context;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.alliance.IsSupportWakeUp;
import com.bytedance.notification.PushNotification;
import com.bytedance.push.settings.PushOnlineSettings;

import java.util.HashMap;
import java.util.Map;

import app.sdk.common.event.EventCenter;
import push.core.PushConfig;
import app.sdk.push.config.ConfigLoader;

public class PushCapability {
    public final PushConfig config;

    public PushCapability(PushConfig config) {
        this.config = config;
    }

    public Map<String, String> getProxyParams() {
        Map<String, String> params = new HashMap<>();
        // Computed afresh on each call, so the value follows the current notification and wake-up
        // state.
        params.put("proxy_support_type", getSupportType(config.context));
        return EventCenter.getInstance().getParamsProvider().merge(params);
    }

    public final boolean isNotificationEnabled() {
        try {
            return PushNotification.b();
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * A null IsSupportWakeUp gives false. The value of C() from PushOnlineSettings picks the flag:
     * 1 uses mIsSupportWakeUp, 2 uses mIsEnableWakeUp, 3 needs both, and any other value gives
     * false.
     */
    public final boolean isWakeUpSupported(Context context) {
        try {
            IsSupportWakeUp isSupportWakeUp = PushServiceManager.get().getIAllianceService().isSupportWakeUp(context);
            if (isSupportWakeUp == null) {
                return false;
            } else {
                PushOnlineSettings settings = ConfigLoader.load(context, PushOnlineSettings.class);
                if (settings.C() == 1) {
                    return isSupportWakeUp.mIsSupportWakeUp;
                } else if (settings.C() == 2) {
                    return isSupportWakeUp.mIsEnableWakeUp;
                } else if (settings.C() == 3) {
                    return isSupportWakeUp.mIsEnableWakeUp && isSupportWakeUp.mIsSupportWakeUp;
                } else {
                    return false;
                }
            }
        } catch (Throwable tr) {
            return false;
        }
    }

    // "3": both supported, "1": wake-up only, "2": notification only, "": neither
    public final String getSupportType(Context context) {
        // Both checks run on every call before any comparison, so a wake-up lookup happens even
        // when notifications are off.
        boolean notificationEnabled = isNotificationEnabled();
        boolean wakeUpSupported = isWakeUpSupported(context);
        if (notificationEnabled && wakeUpSupported) {
            return "3";
        }
        if (wakeUpSupported) {
            return "1";
        }
        if (notificationEnabled) {
            return "2";
        }
        return "";
    }

}
