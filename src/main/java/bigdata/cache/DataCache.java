package bigdata.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import analytics.core.ReportData;

/**
 * The reports the analytics agent has recorded and not yet uploaded, oldest first. Past MAX_SIZE
 * the oldest are dropped.
 */
public final class DataCache {
    public static final int MAX_SIZE = 500;

    private static DataCache instance;

    private final List<ReportData> reports = new ArrayList<>();

    private DataCache() {
    }

    public static synchronized DataCache getInstance(Context context) {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public synchronized void save(ReportData reportData) {
        reports.add(reportData);
        while (reports.size() > MAX_SIZE) {
            reports.remove(0);
        }
    }

    /**
     * Hands out every cached report and empties the cache.
     */
    public synchronized List<ReportData> takeAll() {
        List<ReportData> all = new ArrayList<>(reports);
        reports.clear();
        return all;
    }

    public synchronized int size() {
        return reports.size();
    }
}
