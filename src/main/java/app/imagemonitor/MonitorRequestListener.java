/*
 * Times each Fresco image request and reports how it ended to ImageMonitor. Two maps keyed by
 * request id carry state across the callbacks: the start time, and a flag set when the network
 * fetch producer succeeds. Success and failure both remove the entries and report. Cancellation
 * only removes them, so nothing is reported.
 */
package app.imagemonitor;

import android.os.SystemClock;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fresco request listener that times each image request and tells ImageMonitor when it ends, with
 * the uri, the duration in ms and whether the image came from the network (is_request_network).
 */
public final class MonitorRequestListener extends BaseRequestListener {
    public final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    public final Map<String, Boolean> fromNetwork = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        startTimes.put(requestId, SystemClock.uptimeMillis());
    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {
        // Only the network producer's success sets the flag; a request served another way leaves
        // it unset, which is reported as false.
        if ("NetworkFetchProducer".equals(producerName)) {
            fromNetwork.put(requestId, true);
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        finish(true, request, requestId);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        finish(false, request, requestId);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        startTimes.remove(requestId);
        fromNetwork.remove(requestId);
    }

    private void finish(boolean success, ImageRequest request, String requestId) {
        Long start = startTimes.remove(requestId);
        Boolean network = fromNetwork.remove(requestId);
        String uri = request != null ? String.valueOf(request.getSourceUri()) : null;
        JSONObject extra = new JSONObject();
        try {
            extra.put("uri", uri);
            // Uptime millis, so wall clock changes do not skew it: with start 1200 and now 1450
            // the duration is 250, and it is 0 if no start was recorded.
            extra.put("duration", start != null ? SystemClock.uptimeMillis() - start : 0L);
            extra.put("is_request_network", network != null && network);
        } catch (Exception e) {
        }
        ImageMonitor.onRequestFinished(success, uri, extra);
    }
}
