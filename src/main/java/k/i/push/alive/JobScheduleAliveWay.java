/*
 * Turns the push job service on or off to follow the allow_push_job_service setting. keepAlive
 * registers a JobScheduleObserver for that setting and applies the current value once. Later
 * changes reach the observer, are posted to the shared handler and call updateJobSchedule again.
 */
package k.i.push.alive;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.bytedance.push.settings.AliveOnlineSettings;
import com.ss.android.message.PushJobService;

import sdk.core.push.config.ConfigLoader;
import sdk.core.push.config.ValueChangeListener;
import k.i.push.util.LogUtils;
import sdk.platform.base.compat.check.DebugChecks;
import sdk.platform.base.runtime.ProcessUtils;

public class JobScheduleAliveWay implements AliveWay {

    public final Handler handler;
    public ValueChangeListener observer;

    /**
     * Last value read from the setting; starts false.
     */
    public boolean jobScheduleEnabled;

    public JobScheduleAliveWay(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void keepAlive(final Context context) {
        // Each call to keepAlive creates and registers a new observer.
        observer = new JobScheduleObserver(this, context);
        ConfigLoader.obtain(context, AliveOnlineSettings.class).registerValChanged(context, "allow_push_job_service", "boolean", observer);
        updateJobSchedule(context);
    }

    public void updateJobSchedule(final Context context) {
        // Reads the flag with the process-wide app context, not the context argument.
        boolean b = ConfigLoader.obtain(ProcessUtils.getAppContext(), AliveOnlineSettings.class).E();
        if (b != jobScheduleEnabled) {
            jobScheduleEnabled = b;
        }
        // Both branches act on every call, not only when the value changed, so repeated updates
        // register or unregister the job service again.
        if (jobScheduleEnabled) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PushJobService.b(context);
                LogUtils.debug("PushAlive", "register JobSchedule success");
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PushJobService.a(context);
                LogUtils.debug("PushAlive", "unregister JobSchedule success");
            }
        }
    }

    @Override
    public boolean isAvailable(Context context) {
        // Requires Lollipop, where the platform job scheduler first appeared, and a pass from
        // DebugChecks.isSupported; updateJobSchedule makes the same version check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && DebugChecks.isSupported(context);
    }

    @Override
    public String toString() {
        // Name that appears in PushAliveManager's debug log of available ways.
        return "JobSchedule";
    }
}
