/*
 * Sends monitor events to the monitor SDK, or to IDeepLinkDepend.monitorStatusAndDuration when
 * ConfigLoader reports it disabled. That choice is made for each event at send time. Until
 * initSdkMonitor finishes, events wait in pendingEvents. It then sets initialized and drains the
 * queue on a background thread. init only schedules initSdkMonitor in the background.
 * initSdkMonitor returns without claiming initStarted when no depend is registered, so a later
 * call can still run the setup. The report helpers build total_duration and add common fields
 * before going through monitorStatus.
 */
package app.deeplink.monitor;

import android.app.Application;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.ug.sdk.deeplink.DeepLinkApi;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.clipboard.DeepLinkDependAccessor;
import app.guard.ConfigLoader;
import app.deeplink.util.CollectionUtils;
import app.deeplink.util.JsonUtils;
import app.deeplink.util.ThreadUtils2;
import app.sdkmonitor.MonitorService;

import org.json.JSONObject;

public class MonitorReporter {
    //是否初始化完成
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Claimed by the first initSdkMonitor call that has a depend. initialized records only that
     * setup has finished.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean(false);

    //在监控sdk还没初始化完成前，将事件上报都缓存至队列中，在初始化完毕，处理缓存事件
    public static CopyOnWriteArrayList<MonitorEvent> pendingEvents = new CopyOnWriteArrayList<>();

    public static void init(final Application app) {
        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                initSdkMonitor(app);
            }
        });
    }

    /**
     * total_duration is now minus startTime in milliseconds: startTime 1000 reported at 1250 gives
     * 250. Without a depend, no event is recorded.
     */
    public static void reportDuration(String eventName, int state, JSONObject dimensionsParams, long startTime) {
        IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
        if (depend == null) {
            return;
        }

        JSONObject metrics = new JSONObject();
        JsonUtils.put(metrics, "total_duration", System.currentTimeMillis() - startTime);

        // Writes into the caller's dimensions object, not a copy.
        addCommonFields(dimensionsParams);
        monitorStatus(eventName, state, metrics, dimensionsParams);
    }

    /**
     * 初始化监控sdk。
     */
    public static void initSdkMonitor(Application app) {

        IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
        if (depend == null) {
            return;
        }

        //确保只被执行一次。
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }

        String device_id = depend.getDeviceId();
        String host_app_id = depend.getAppId();
        String app_version = depend.getAppVersion();
        String update_version = depend.getUpdateVersionCode();

        List<String> monitorConfigUrl = depend.getMonitorConfigUrl();
        List<String> monitorReportUrl = depend.getMonitorReportUrl();

        JSONObject baseParams = new JSONObject();
        JsonUtils.put(baseParams, "device_id", device_id);
        JsonUtils.put(baseParams, "host_aid", host_app_id);
        JsonUtils.put(baseParams, "sdk_version", "0.0.0.3-rc.19");
        JsonUtils.put(baseParams, "app_version", app_version);
        JsonUtils.put(baseParams, "update_version_code", update_version);

        // Supplies the SDK with empty common params and a null session id.
        MonitorService.MonitorParamsProvider callback = new MonitorService.MonitorParamsProvider() {
            @Override
            public Map<String, String> getCommonParams() {
                return new HashMap<>();
            }

            @Override
            public String getSessionId() {
                return null;
            }
        };

        SDKMonitorUtils.setConfigUrl("YOUR_MONITOR_AID", monitorConfigUrl);
        SDKMonitorUtils.setDefaultReportUrl("YOUR_MONITOR_AID", monitorReportUrl);
        SDKMonitorUtils.initMonitor(app, "YOUR_MONITOR_AID", baseParams, callback);

        // The flag turns true only after the SDK calls above, so events reported during
        // configuration are queued rather than sent directly.
        initialized.set(true);
        // Events reported before the flag was set sit in the queue and are sent here. Later events
        // skip the queue.
        flushPendingEvents(pendingEvents);
    }

    /**
     * 在子线程中上报队列中缓存的事件数据。
     */
    public static void flushPendingEvents(final CopyOnWriteArrayList<MonitorEvent> pendingEvents) {
        if (CollectionUtils.isEmpty(pendingEvents)) {
            return;
        }

        ThreadUtils2.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Iteration walks a snapshot of the list; removing an event claims it, so two
                // flushes cannot both send it.
                for (MonitorEvent event : pendingEvents) {
                    // remove returns true only for the flush that actually took the event out, so
                    // each queued event is sent at most once.
                    if (pendingEvents.remove(event) && event != null) {
                        monitorStatus(event.getName(), event.getStatus(),
                                event.getMetrics(), event.getDimensions());
                    }
                }
            }
        });
    }

    public static void monitorStatus(String eventName, int state, JSONObject metricsObj, JSONObject dimensions) {
        if (initialized.get()) {
            // Queued events are checked here too when flushed, so they follow the setting at send
            // time, not the one at queue time.
            if (ConfigLoader.isEnabled(DeepLinkApi.getApplication())) {
                SDKMonitorUtils.getInstance("YOUR_MONITOR_AID").monitorStatusAndDuration(eventName, state, metricsObj, dimensions);
            } else {
                IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
                if (depend != null) {
                    depend.monitorStatusAndDuration(eventName, state, metricsObj, dimensions);
                }
            }
        } else {
            //监控sdk尚未初始化，先缓存事件
            MonitorEvent event = new MonitorEvent(eventName, state, metricsObj, dimensions);
            pendingEvents.add(event);
            // A flush that started before this add did not see the event.
            if (initialized.get()) {
                flushPendingEvents(pendingEvents);
            }
        }
    }

    public static void reportRegisterEvent(int state, JSONObject dimensions, long startTime) {
        reportDuration("ug_deeplink_register", state, dimensions, startTime);
    }

    public static void reportFingerprintEvent(int state, JSONObject dimensions, long startTime) {
        reportDuration("ug_deeplink_fingerprint", state, dimensions, startTime);
    }

    public static void reportClipboardEvent(int state, JSONObject dimensions, long startTime) {
        reportDuration("ug_deeplink_clipboard", state, dimensions, startTime);
    }

    public static void reportParseZlinkEvent(int state, JSONObject dimensions, long startTime) {
        reportDuration("ug_deeplink_parse_zlink", state, dimensions, startTime);
    }

    /**
     * info becomes the metrics, the status is fixed at 1 and the dimensions hold only the common
     * fields.
     */
    public static void reportBackgroundUpload(JSONObject info) {
        IDeepLinkDepend depend = DeepLinkDependAccessor.getDepend();
        if (depend == null) {
            return;
        }

        JSONObject tempParams = new JSONObject();

        addCommonFields(tempParams);
        monitorStatus("ug_deeplink_background_upload", 1,
                info, tempParams);
    }


    /**
     * Always writes sdk_version, and adds app_id only when a depend is registered.
     */
    public static void addCommonFields(JSONObject obj) {
        JsonUtils.put(obj, "sdk_version", "0.0.0.3-rc.19");

        if (DeepLinkDependAccessor.getDepend() != null) {
            JsonUtils.put(obj, "app_id", DeepLinkDependAccessor.getDepend().getAppId());
        }
    }
}
