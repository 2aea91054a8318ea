/*
 * Holds process-wide popup state: a weak map from each activity to its ActivityHandler, and one
 * priority queue of requests that each handler's StateContext reads as its pending queue. Building
 * it registers LifecycleCallbacks on the application, and those callbacks add and remove map
 * entries as activities are created and destroyed. The Companion hands out one shared instance.
 */
package app.popup.state;

import android.app.Activity;
import android.app.Application;

import java.util.PriorityQueue;
import java.util.WeakHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GlobalLifecycleManager {

    @NotNull
    public final WeakHashMap<Activity, ActivityHandler> managers;

    public final LifecycleCallbacks callbacks;

    @NotNull
    public final PriorityQueue<Request> requests;

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Set only by Companion.getInstance, which reads it once outside the lock and again inside it.
     */
    public static GlobalLifecycleManager instance;


    @NotNull
    public final WeakHashMap<Activity, ActivityHandler> getManagers() {
        return this.managers;
    }

    @NotNull
    public final PriorityQueue<Request> getRequests() {
        return this.requests;
    }

    public GlobalLifecycleManager(@NotNull Application application) {
        this.managers = new WeakHashMap();
        this.callbacks = new LifecycleCallbacks(this);
        this.requests = new PriorityQueue();
        // Registration happens here, so activities created before the first getInstance call get
        // no onActivityCreated and therefore no handler; their later callbacks find nothing in the
        // map.
        application.registerActivityLifecycleCallbacks(this.callbacks);
    }


    public static final class Companion {

        public Companion() {
        }

        // Lazily creates the shared instance with double-checked locking.
        @NotNull
        public final GlobalLifecycleManager getInstance(@NotNull Application application) {
            Intrinsics.checkParameterIsNotNull(application, "application");
            // The lock-free read serves later calls, and the second read under the lock stops two
            // first callers from each building a manager. Once an instance exists, the application
            // passed to later calls is ignored.
            GlobalLifecycleManager instance = GlobalLifecycleManager.instance;
            if (instance != null) {
                return instance;
            }
            synchronized (this) {
                instance = GlobalLifecycleManager.instance;
                if (instance == null) {
                    instance = new GlobalLifecycleManager(application);
                    GlobalLifecycleManager.instance = instance;
                }
            }
            return instance;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
