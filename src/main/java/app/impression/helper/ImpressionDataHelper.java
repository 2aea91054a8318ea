/*
 * Singleton that passes batches of impression records to the ImpressionService located through
 * ServiceManager, which writes them to the database asynchronously. saveImpressions looks the
 * service up on every call and caches the IImpressionConfig lazily in a field. When no service is
 * registered, the helper either throws or reports a monitor event and drops the batch.
 */
package app.impression.helper;

import com.bytedance.article.common.impression.api.IImpressionConfig;
import com.bytedance.article.common.impression.api.ImpressionService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.impression.model.ImpressionRecord;
import k.i.servicelocator.ServiceManager;

public class ImpressionDataHelper {
    public static ImpressionDataHelper instance;

    public final List<ImpressionDataListener> mListeners;

    public IImpressionConfig config;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized ImpressionDataHelper getInstance() {
        if (instance == null) {
            instance = new ImpressionDataHelper();
        }
        return instance;
    }

    public ImpressionDataHelper() {
        mListeners = new ArrayList<>();
    }

    public void addListener(ImpressionDataListener listener) {
        if (listener == null) {
            return;
        }
        this.mListeners.add(listener);
    }

    /**
     * Null or empty batches return before any service lookup, so no monitor event is sent for
     * them.
     */
    public void saveImpressions(List<ImpressionRecord> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        ImpressionService impressionService = ServiceManager.get(ImpressionService.class);

        if (null != impressionService) {
            ensureConfig();
            IImpressionConfig impressionConfig;
            if (null != (impressionConfig = config) && null != impressionConfig.getConfig()) {
                config.getConfig().getConfig();
            }
            impressionService.saveImpressionDataToDBAsync(data);
        } else {
            // With impression logging on, a missing service fails loudly; otherwise the loss is
            // reported to monitoring and the batch is discarded.
            if (ImpressionLog.isLogEnabled()) {
                throw new IllegalArgumentException("ImpressionServiceImpl can not be null.");
            } else {
                ImpressionMonitor.reportComponentImpression(ImpressionMonitor.ImpressionMonitorEvent.IMPRESSION_SERVICE_NOT_FOUND, "BDImpressionDataHelper#saveImpressionDataToDB", new JSONObject());
            }
        }
    }


    public void removeListener(ImpressionDataListener listener) {
        if (listener == null) {
            return;
        }
        this.mListeners.remove(listener);
    }

    /**
     * Resolves the config only while the field is null, so a failed lookup is retried on the next
     * call.
     */
    public final void ensureConfig() {
        if (config == null) {
            config = ServiceManager.get(IImpressionConfig.class);
        }
    }

    public interface ImpressionDataListener {

    }
}
