/*
 * Does one upload pass over the analytics cache. It takes every cached report at once, joins them
 * as newline-ended text, and POSTs that body as UTF-8 to TokenManager's url, with 10-second
 * connect and read timeouts. A non-2xx code or any exception returns the batch to DataCache
 * through save. Because takeAll empties the cache first, reports recorded during the request sit
 * ahead of the returned ones.
 */
package bigdata.report;

import android.content.Context;
import android.os.Handler;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import analytics.core.ReportData;
import bigdata.cache.DataCache;

/**
 * Posted on the agent's handler: uploads the cached reports, one per line, to the url of
 * TokenManager. Without a url nothing is sent and the reports stay cached; a failed upload puts
 * them back.
 */
public final class UploadThread implements Runnable {
    private final Context context;
    private final Handler handler;
    private boolean forceRefresh;

    public UploadThread(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    @Override
    public void run() {
        String url = TokenManager.getInstance().getUrl();
        // An empty url (TokenManager's default) returns before takeAll, so the reports stay cached
        // for a later run.
        if (context == null || url.length() == 0) {
            return;
        }
        DataCache cache = DataCache.getInstance(context);
        List<ReportData> reports = cache.takeAll();
        if (reports.isEmpty()) {
            return;
        }
        StringBuilder body = new StringBuilder();
        for (ReportData report : reports) {
            // Each report's toString forms one line; three reports give three lines, each ending
            // in '\n'.
            body.append(report).append('\n');
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Integer division keeps only the status class: 200 and 204 give 2, while 404 gives 4
            // and the batch is put back.
            if (code / 100 != 2) {
                putBack(cache, reports);
            }
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            // Any failure puts back the whole batch, including a malformed url, a timeout or a
            // write error.
            putBack(cache, reports);
        }
    }

    /**
     * Re-adds the reports in their original order. save trims to MAX_SIZE after each add, so a
     * nearly full cache loses its oldest entries first.
     */
    private static void putBack(DataCache cache, List<ReportData> reports) {
        for (ReportData report : reports) {
            cache.save(report);
        }
    }
}
