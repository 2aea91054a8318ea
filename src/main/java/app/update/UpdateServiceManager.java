/*
 * Lazily created singleton that looks up an UpdateService from the service locator once and hands
 * release-note parsing to it.
 */
package app.update;

import com.ss.android.update.UpdateCheckerService;
import com.ss.android.update.UpdateService;

import k.i.servicelocator.ServiceManager;

/**
 * 更新服务管理器
 */
@Deprecated
public class UpdateServiceManager {
    public static volatile UpdateServiceManager instance;
    public UpdateService updateService;

    public UpdateServiceManager() {
        UpdateCheckerService baseService = ServiceManager.get(UpdateCheckerService.class);
        updateService = ServiceManager.get(UpdateService.class);
    }

    /**
     * Double-checked locking on a volatile field creates a single instance even when first calls
     * run at the same time.
     */
    public static UpdateServiceManager getInstance() {
        if (instance == null) {
            synchronized (UpdateServiceManager.class) {
                if (instance == null) {
                    instance = new UpdateServiceManager();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public UpdateService getUpdateService() {
        return updateService;
    }

    @Deprecated
    public String parseWhatsNew(String whatsNew) {
        // Uses the service looked up in the constructor, which is not fetched again.
        return updateService.parseWhatsNew(whatsNew);
    }
}
