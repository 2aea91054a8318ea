/*
 * Hooks app lifecycle callbacks into package updating: coming to the foreground queues an
 * automatic update check for all businesses, while going to the background is only logged.
 */
package pkg.update;

import java.util.Map;

import k.i.core.WorkerCallback;
import app.log.Logger2;

public final class AppStatusListener implements WorkerCallback {
    @Override
    public void onStart() {
        // Mask 5 sets bits 1 and 4, so the name becomes "all" and the map null; APP_STATUS_CHANGE
        // is automatic, so requestUpdate still drops it when auto update is off or the last
        // request was under an hour ago.
        PackageUpdater.requestUpdate$default(PackageUpdater.INSTANCE, (String) null, UpdateRequestType.APP_STATUS_CHANGE, (Map) null, 5, null);
        Logger2.Logger2.info("SUPD", "PackageUpdater, onAppForeground");
    }

    @Override
    public void onStop() {
        Logger2.Logger2.info("SUPD", "PackageUpdater, onAppBackground");
    }
}
