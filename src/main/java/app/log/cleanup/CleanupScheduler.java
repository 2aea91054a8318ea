/*
 * Maps each trigger type to a list of cleanup actions and runs every action of that type in the
 * order it was added. start registers the cleaners, runs type 2 at once, and then attaches a
 * lifecycle listener. The listener runs type 0 when the app stops and type 1 when it comes back
 * after a stop. appState is shared between start and the listener so they can tell the first
 * foreground from a return.
 */
package app.log.cleanup;

import k.i.core.WorkerCallback;
import app.runtime.Logger2;
import com.bytedance.teldalix.ApplicationLifecycleWatcher;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class CleanupScheduler {

    public static final CleanupScheduler INSTANCE = new CleanupScheduler();
    /**
     * Insertion-ordered, so the actions of one type run in the order they were added. Adding the
     * same action twice makes it run twice.
     */
    public static final Map<Integer, List<CleanAction>> cleanersByType = new LinkedHashMap();
    /**
     * Set to 2 after start, 1 after onStart and 0 after onStop.
     */
    public static int appState;

    public final void start() {
        new CountThresholdCleaner().register();
        new LogRowCleaner().register();
        new NoOpCleanAction().noOp();
        new ExpiredRowCleaner().register();
        // The registrations above must come first, or ExpiredRowCleaner, the type 2 cleaner, would
        // not run here.
        runCleaners(2);
        appState = 2;
        //App Status listener
        ApplicationLifecycleWatcher.instance.addCallback(new ForegroundListener());
    }

    public final void addCleaner(@NotNull CleanAction databaseCleanAction, int type) {
        Intrinsics.checkParameterIsNotNull(databaseCleanAction, "databaseCleanAction");
        List cleanerList = (List) cleanersByType.get(Integer.valueOf(type));
        if (cleanerList == null) {
            cleanerList = new ArrayList();
            cleanersByType.put(Integer.valueOf(type), cleanerList);
        }
        cleanerList.add(databaseCleanAction);
    }

    public final void runCleaners(int type) {
        List cleanerList = (List) cleanersByType.get(Integer.valueOf(type));
        if (cleanerList != null) {
            Iterator iterator = ((Iterable) cleanerList).iterator();
            while (iterator.hasNext()) {
                ((CleanAction) iterator.next()).clean(type);
            }
        }
    }

    public static final class ForegroundListener implements WorkerCallback {

        @Override
        public void onStart() {
            Logger2.log("DBCL", "Foreground");
            // Type 1 runs only on a return from background. The first onStart after start sees
            // appState 2 and skips it, and none of the cleaners registered in start uses type 1.
            if (appState == 0) {
                INSTANCE.runCleaners(1);
            }
            appState = 1;
        }

        @Override
        public void onStop() {
            // The cleaners run before appState becomes 0, so the next onStart will fire type 1.
            INSTANCE.runCleaners(0);
            appState = 0;
        }
    }
}
