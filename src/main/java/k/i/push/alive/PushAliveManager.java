/*
 * Starts every available keep-alive mechanism once per manager. The constructor builds a fixed
 * list of four AliveWay instances, the job-scheduler way first. keepAlive filters them by
 * isAvailable and starts each remaining way in list order. The work leaves the main thread when
 * called from it, and an atomic flag makes each call after the first run a no-op.
 */
package k.i.push.alive;

import android.content.Context;
import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import k.i.push.util.LogUtils;
import sdk.core.thread.executor.TaskExecutor;
import sdk.platform.base.runtime.HandlerProvider;

public class PushAliveManager {

    public static volatile PushAliveManager sInstance;

    public final Context mContext;
    public List<AliveWay> mAliveWays;
    /**
     * Set by the first run of keepAlive and never cleared, so a way that fails to start is not
     * retried.
     */
    public AtomicBoolean mRunning = new AtomicBoolean(false);

    public PushAliveManager(Context context) {
        mContext = context.getApplicationContext();
        final WeakHandler handler = HandlerProvider.getInstance().getHandler();

        mAliveWays = new ArrayList<>();
        // List order sets start order; only the job-scheduler way gets the handler.
        mAliveWays.add(new JobScheduleAliveWay(handler));
        mAliveWays.add(new PushAliveWayG());
        mAliveWays.add(new PushAliveWayI());
        mAliveWays.add(new PushAliveWayH());
    }

    public static PushAliveManager getInstance(final Context context) {
        if (sInstance == null) {
            // Shares the AKeeperHelper.class lock with that helper's getInstance, so the two
            // singletons are never created at the same time.
            synchronized (AKeeperHelper.class) {
                if (sInstance == null) {
                    sInstance = new PushAliveManager(context);
                }
            }
        }
        return sInstance;
    }

    public void keepAlive() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Starts the alive ways only once per instance
                if (!mRunning.compareAndSet(false, true)) {
                    return;
                }

                LogUtils.debug("PushAlive", "start keep alive");

                // Every way is checked before any is started, so the logged list is exactly the
                // set that gets started.
                List<AliveWay> availableWays = new ArrayList<>();
                for (AliveWay way : mAliveWays) {
                    if (way.isAvailable(mContext)) {
                        availableWays.add(way);
                    }
                }
                LogUtils.debug("PushAlive", "alive ways: " + availableWays);

                for (AliveWay way : availableWays) {
                    way.keepAlive(mContext);
                }
            }
        };
        Looper mainLooper = Looper.getMainLooper();
        // From the main thread the task goes to TaskExecutor; elsewhere it runs on the calling
        // thread, which waits while each way starts.
        if (mainLooper == Looper.myLooper()) {
            TaskExecutor.submit(task);
        } else {
            task.run();
        }
    }

}
