/*
 * Forwards keep-alive requests and support queries to a KeeperImpl loaded by reflection, so the
 * helper works whether or not that implementation class is present. Each call looks the
 * implementation up again through getKeeperImpl, which yields null when loading fails. On null the
 * action methods do nothing and the query methods answer true. The singleton holds the application
 * context and the shared WeakHandler, which keepAliveAsync hands to the implementation.
 */
package k.i.push.alive;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bytedance.common.utility.collection.WeakHandler;

import java.lang.reflect.Method;

import sdk.core.thread.executor.TaskExecutor;
import sdk.platform.base.runtime.HandlerProvider;

public class AKeeperHelper {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built helper.
     */
    public static volatile AKeeperHelper sInstance;
    public final Context context;
    public final WeakHandler handler;

    public AKeeperHelper(Context context) {
        // Keeps the application context, not the caller's, so the long-lived singleton holds no
        // activity.
        this.context = context.getApplicationContext();
        handler = HandlerProvider.getInstance().getHandler();
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static AKeeperHelper getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (AKeeperHelper.class) {
                if (sInstance == null) {
                    sInstance = new AKeeperHelper(context);
                }
            }
        }
        return sInstance;
    }

    public void keepAlive() {
        KeeperImpl impl = getKeeperImpl();
        if (impl != null) {
            impl.keepAlive(context);
        }
    }

    // Returns null when the implementation class cannot be loaded
    public KeeperImpl getKeeperImpl() {
        KeeperImpl keeperImpl = null;
        synchronized (this) {
            try {
                Class<?> keeperCls = Class.forName("com.a.b.AKeeperImpl");
                // Calls the static method inst, for which the receiver passed to invoke is
                // ignored. Any failure, including a missing class or a result that is not a
                // KeeperImpl, is swallowed and leaves null.
                Method f = keeperCls.getMethod("inst");
                keeperImpl = (KeeperImpl) f.invoke(keeperCls);
            } catch (Throwable e) {
            }
        }
        return keeperImpl;
    }

    public boolean canKeepAlive() {
        KeeperImpl impl = getKeeperImpl();
        // Answers true when no implementation could be loaded, so callers treat its absence as
        // supported.
        return impl == null || impl.isSupported();
    }

    public boolean isKeepAliveAllowed(String packageName) throws PackageManager.NameNotFoundException {
        KeeperImpl impl = getKeeperImpl();
        return impl == null || impl.isAliveForPackage(context, packageName);
    }

    public void keepAliveAsync() {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                KeeperImpl impl = getKeeperImpl();
                if (impl != null) {
                    impl.keepAliveWithHandler(context, handler);
                }
            }
        };
        // On the main thread the lookup and call go to TaskExecutor; on any other thread they run
        // synchronously on the caller.
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == Looper.myLooper()) {
            TaskExecutor.submit(task);
        } else {
            task.run();
        }
    }
}
