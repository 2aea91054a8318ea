/*
 * Asks the package server which data packages each business should have and applies the answer
 * locally. requestUpdate filters automatic requests, dropping them when auto update is disabled or
 * when an "all" request comes less than an hour after the last one, and queues an UpdateTask that
 * runs sendUpdateRequest. That method builds a DataPackagesRequest from device config, executor
 * and engine info, custom parameters and the current and pending versions. It posts the request as
 * JSON and, on success, hands the parsed DataPackagesResponse to processResponse, which deletes,
 * clears, re-targets or adds packages through PackageManager2. enableAutoUpdate, lastRequestTime
 * and commonParams are static state shared by all calls.
 */
package pkg.update;

import com.bytedance.teldalix.ApplicationLifecycleWatcher;
import com.bytedance.teldalix.bean.DataBusinessInfo;
import com.bytedance.teldalix.bean.DataPackagesRequest;
import com.bytedance.teldalix.bean.DataPackagesResponse;
import com.bytedance.teldalix.bean.PTYPackage;
import com.bytedance.teldalix.download.PackageUpdateService;

import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.datapackage.DataAdapter;
import app.datapackage.DeviceConfig;
import app.download.MonitorReporter;
import app.executor.factory.EngineInfoRegistry;
import app.executor.factory.ExecutorInfoRegistry;
import app.log.Logger2;
import app.monitor.ParseErrorMonitor;
import app.monitor.ParseType;
import k.i.core.ConfigHolder;
import app.thread.HandlerRegistry;
import app.toast2.TimeConverter;
import app.toast2.TimeScale;
import debugsession.DebugSocketManager;
import com.sdk.http.client.ConverterFactory;
import com.sdk.rest.Call;
import com.sdk.rest.Response2;
import com.sdk.rest.Retrofit;
import k.i.u0.d0.e;
import k.i.u0.d0.g_2;
import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonObject;
import rpc.transport.error.LogIdException;
import app.platform.network.client.core.http.error.HttpStatusException;
import com.sdk.http.config.RequestTimeouts;
import teldalix.packagemanager.PackageManager2;
import standin.server.HostSetting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageUpdater {
    public static final PackageUpdater INSTANCE = new PackageUpdater();
    /**
     * Checked by requestUpdate for every automatic request type; API requests ignore it.
     */
    public static boolean enableAutoUpdate = true;
    /**
     * Clock value in milliseconds of the last sendUpdateRequest. It is set before the network
     * call, so a failed request also starts the one-hour cooldown for automatic "all" requests.
     */
    public static long lastRequestTime;
    /**
     * Parameters added to every request; per-call entries with the same key override them in
     * buildRequest.
     */
    @NotNull
    public static Map<String, String> commonParams = new LinkedHashMap<>();

    /**
     * Disabling only flips the flag, since nothing here removes a listener added earlier; each
     * call with true adds a new AppStatusListener to ApplicationLifecycleWatcher.
     */
    public final void setEnableAutoUpdate(boolean enable) {
        enableAutoUpdate = enable;
        if (!enable) {
            return;
        }
        ApplicationLifecycleWatcher.instance.addCallback(new AppStatusListener());
    }

    /**
     * For "all", merges buildVersionInfo of every business known to PackageManager2 into one
     * object keyed by business name; for any other name, returns only that business's entry.
     */
    public final JsonObject buildBusinessData(String businessName) {
        if (!Objects.equals(businessName, "all")) {
            return new JsonObject(buildVersionInfo(businessName));
        }
        Map<String, JsonElement> linkedHashMap = new LinkedHashMap<>();
        for (String name : PackageManager2.instance.getAllBusinessNames()) {
            linkedHashMap.putAll(INSTANCE.buildVersionInfo(name));
        }
        return new JsonObject(linkedHashMap);
    }

    @NotNull
    public final Map<String, String> getCommonParams() {
        return commonParams;
    }

    /**
     * Fills omitted arguments by bit mask: bit 1 sets the name to "all" and bit 4 clears the map,
     * while requestType is always used as given. Mask 5 from AppStatusListener applies both.
     */
    public static void requestUpdate$default(PackageUpdater packageUpdater, String updateName, UpdateRequestType updateRequestType, Map map, int mask, Object obj) {
        if ((mask & 1) != 0) {
            updateName = "all";
        }
        if ((mask & 4) != 0) {
            map = null;
        }
        packageUpdater.requestUpdate(updateName, updateRequestType, map);
    }

    public final void requestUpdate(@NotNull String updateName, @NotNull UpdateRequestType requestType, @Nullable Map<String, String> map) {
        // API is the only non-automatic type, so it skips both this flag check and the interval
        // check below.
        if (requestType.isAuto()) {
            if (!enableAutoUpdate) {
                Logger2.Logger2.error("SUPD", "An auto request has been ban due to enableAutoUpdate is " + enableAutoUpdate);
                return;
            }
            Logger2.Logger2.info("SUPD", "Auto request, update type is " + requestType);
        }
        // The hour gap applies only to automatic requests for all businesses. With the last
        // request at 10,000 and now 1,810,000, the interval is 1,800,000 ms, under 3,600,000, so
        // the request is dropped.
        if (Objects.equals(updateName, "all") && requestType.isAuto()) {
            long interval = TimeConverter.instance.getTime(TimeScale.MS) - lastRequestTime;
            if (interval < 3600000) {
                Logger2.Logger2.error("SUPD", "An auto request has been ban due to time interval " + interval + " less than 3600000");
                return;
            }
        }
        // The network work runs in an UpdateTask handed to HandlerRegistry rather than in this
        // call.
        HandlerRegistry.INSTANCE.execute(new UpdateTask(updateName, map, requestType));
    }

    /**
     * Each failure ends in a reportNetworkError with the request string: a non-success HTTP code
     * with the error body, a parse failure with code 1003 and the raw response, or an exception
     * with its error code, status code or 1099.
     */
    public final void sendUpdateRequest(@NotNull String businessName, @Nullable Map<String, String> map, @NotNull UpdateRequestType requestType) {
        lastRequestTime = TimeConverter.instance.getTime(TimeScale.MS);
        DeviceConfig deviceConfig = PackageManager2.instance.getDeviceConfig();
        // requestKind is "all" only for the literal name "all"; it also selects which business
        // data buildRequest attaches.
        String requestKind = !Objects.equals(businessName, "all") ? "specific" : "all";
        String requestString = ConfigHolder.instance.getConfig().stringify(DataPackagesRequest.Companion.serializer(), buildRequest(requestKind, businessName, deviceConfig, map));
        Logger2 logger2 = Logger2.Logger2;
        logger2.info("SUPD", "request string is " + requestString);
        // The distribute path is appended to the host from HostSetting, and the same full URL
        // serves as both the Retrofit base and the request target.
        String distributeUrl = HostSetting.host("https://update.example/") + "api/v2/packages/distribute";
        Retrofit apiClient = new Retrofit.Builder().baseUrl(distributeUrl).addConverterFactory(new ConverterFactory()).build();
        RequestTimeouts requestOptions = new RequestTimeouts();
        // The same limit of 15000 applies to connecting, reading and writing.
        requestOptions.connectTimeout = 15000L;
        requestOptions.readTimeout = 15000L;
        requestOptions.writeTimeout = 15000L;
        requestOptions.customTimeouts = true;
        // The body is the serialized request, encoded as UTF-8 and labelled as JSON.
        e requestBody = new e("application/json; charset=utf-8", requestString.getBytes(Charsets.UTF_8));
        Call<g_2> call = apiClient.create(PackageUpdateService.class)
                .updatePackage(distributeUrl, requestBody, requestOptions);
        try {
            Response2<g_2> execute = call.execute();
            int code = execute.code();
            if (!execute.isSuccessful()) {
                String errorMessage;
                // The error body is read fully as UTF-8 and its stream is closed before logging
                // and reporting; nothing is processed for a failed response.
                try (InputStream errorStream = execute.errorBody().b()) {
                    errorMessage = new String(ByteStreamsKt.readBytes(errorStream), Charsets.UTF_8);
                }
                Logger2.Logger2.info("SUPD", "request failed!code = " + code + ",msg = " + errorMessage);
                MonitorReporter.INSTANCE.reportNetworkError(businessName, "package_update", requestType.name(), requestString, code, errorMessage, (String) null);
                return;
            }
            String responseString;
            try (InputStream bodyStream = execute.body().b()) {
                responseString = new String(ByteStreamsKt.readBytes(bodyStream), Charsets.UTF_8);
            }
            logger2.info("SUPD", "response string is " + responseString);
            DataPackagesResponse response;
            // Parse errors are caught here so they reach both MonitorReporter and
            // ParseErrorMonitor together with the response text, instead of falling to the generic
            // handler below.
            try {
                response = ConfigHolder.instance.getConfig().parse(DataPackagesResponse.Companion.serializer(), responseString);
            } catch (Exception e) {
                Logger2.logException$default(Logger2.Logger2, e, (String) null, (Map) null, 6, null);
                MonitorReporter.INSTANCE.reportNetworkError(businessName, "package_update", requestType.name(), requestString, 1003, e.getMessage(), responseString);
                ParseErrorMonitor.INSTANCE.reportParseError(ParseType.PARSE_REMOTE.getValue(), "SUPD", responseString);
                return;
            }
            // processResponse runs inside the outer try, so an exception while applying the
            // response is also reported as a network error.
            processResponse(response);
        } catch (Exception e) {
            Logger2.logException$default(Logger2.Logger2, e, (String) null, (Map) null, 6, null);
            // The reported code comes from LogIdException or HttpStatusException when the
            // exception is one of those, and is 1099 otherwise; the response field holds a fixed
            // note because no body is available.
            MonitorReporter.INSTANCE.reportNetworkError(businessName, "package_update", requestType.name(), requestString, e instanceof LogIdException ? ((LogIdException) e).getErrorCode() : e instanceof HttpStatusException ? ((HttpStatusException) e).getStatusCode() : 1099, e.getMessage(), "See exception message!");
        }
    }

    public final DataPackagesRequest buildRequest(String requestKind, String businessName, DeviceConfig deviceConfig, Map<String, String> map) {
        Integer num;
        // The first request field is 1 while a debug socket session exists, and null otherwise.
        if (DebugSocketManager.instance.hasSessions()) {
            num = 1;
        } else {
            num = null;
        }
        String appId = deviceConfig.getAppId();
        String sdkVersion = deviceConfig.getSdkVersion();
        String deviceModel = deviceConfig.getDeviceModel();
        String appVersion = deviceConfig.getAppVersion();
        String channel = deviceConfig.getChannel();
        String deviceId = deviceConfig.getDeviceId();
        String userId = deviceConfig.getUserId();
        JsonObject engineInfo = new JsonObject(EngineInfoRegistry.INSTANCE.getEngineInfo());
        JsonObject pythonInfo = ExecutorInfoRegistry.INSTANCE.getPythonInfo();
        JsonObject jSInfo = ExecutorInfoRegistry.INSTANCE.getJavaScriptInfo();
        JsonObject nativeInfo = ExecutorInfoRegistry.INSTANCE.getNativeConfigInfo();
        JsonObject miniPythonInfo = ExecutorInfoRegistry.INSTANCE.getMiniPythonInfo();
        // commonParams go in first so that per-call entries replace them on equal keys: common
        // {a:1} with map {a:2, b:3} gives {a:2, b:3}.
        Map<String, String> params = new LinkedHashMap<>();
        params.putAll(commonParams);
        if (map != null) {
            params.putAll(map);
        }
        JsonObject customParams = null;
        // With no parameters at all, customParams stays null rather than becoming an empty object.
        if (!params.isEmpty()) {
            Map<String, JsonElement> jsonParams = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                jsonParams.put(entry.getKey(), new JsonLiteral(entry.getValue()));
            }
            customParams = new JsonObject(jsonParams);
        }
        // For kind "all", the helper with mask 1 passes "all", describing every business;
        // otherwise only the named business is described.
        return new DataPackagesRequest(num, appId, "android", sdkVersion, deviceModel, appVersion, channel, deviceId, userId, pythonInfo, jSInfo, nativeInfo, miniPythonInfo, engineInfo, requestKind, customParams, Objects.equals(requestKind, "all") ? buildBusinessData$default(this, (String) null, 1, null) : buildBusinessData(businessName));
    }

    /**
     * Mask bit 1 replaces businessName with "all"; buildRequest always calls this with 1.
     */
    public static JsonObject buildBusinessData$default(PackageUpdater packageUpdater, String businessName, int mask, Object obj) {
        if ((mask & 1) != 0) {
            businessName = "all";
        }
        return packageUpdater.buildBusinessData(businessName);
    }

    /**
     * Returns a single-entry map {businessName: {valid: {...}, expect: {...}}}, where valid holds
     * the active version pair and expect the pending pair. A null version or dep_version is
     * omitted, so either inner object can be empty but is always present.
     */
    @NotNull
    public final Map<String, JsonElement> buildVersionInfo(@NotNull String businessName) {
        Map<String, JsonElement> versionInfo = new LinkedHashMap<>();
        Pair<String, String> activeVersions = PackageManager2.instance.getActiveVersions(businessName);
        Map<String, JsonElement> validMap = new LinkedHashMap<>();
        String activeVersion = activeVersions.getFirst();
        if (activeVersion != null) {
            validMap.put("version", new JsonLiteral(activeVersion));
        }
        String activeDepVersion = activeVersions.getSecond();
        if (activeDepVersion != null) {
            validMap.put("dep_version", new JsonLiteral(activeDepVersion));
        }
        versionInfo.put("valid", new JsonObject(validMap));
        Pair<String, String> pendingVersions = PackageManager2.instance.getPendingVersions(businessName);
        Map<String, JsonElement> expectMap = new LinkedHashMap<>();
        String pendingVersion = pendingVersions.getFirst();
        if (pendingVersion != null) {
            expectMap.put("version", new JsonLiteral(pendingVersion));
        }
        String pendingDepVersion = pendingVersions.getSecond();
        if (pendingDepVersion != null) {
            expectMap.put("dep_version", new JsonLiteral(pendingDepVersion));
        }
        versionInfo.put("expect", new JsonObject(expectMap));
        JsonObject businessInfo = new JsonObject(versionInfo);
        Map<String, JsonElement> result = new LinkedHashMap<>();
        result.put(businessName, businessInfo);
        return result;
    }

    /**
     * Handles each business in the response on its own; a null map does nothing.
     */
    public final void processResponse(DataPackagesResponse dataPackagesResponse) {
        Map<String, DataBusinessInfo> businessInfos = dataPackagesResponse.getBusinessInfoMap();
        if (businessInfos != null) {
            for (Map.Entry<String, DataBusinessInfo> next : businessInfos.entrySet()) {
                String key = next.getKey();
                DataBusinessInfo dataBusinessInfo = next.getValue();
                // Listed package ids are removed first, before the current version is considered,
                // so the deletions also apply when the business is then cleared or given a new
                // package.
                List<Integer> deleteIds = dataBusinessInfo.getDeleteIds();
                if (deleteIds != null) {
                    Iterator<Integer> it = deleteIds.iterator();
                    while (it.hasNext()) {
                        PackageManager2.instance.removePackage(String.valueOf(((Number) it.next()).intValue()), key);
                    }
                }
                // No current version means the business should have no packages, so all of its
                // packages are removed.
                if (dataBusinessInfo.getCurrentVersion() == null) {
                    PackageManager2.instance.removeBusinessPackages(key);
                } else if (dataBusinessInfo.getPackageInfo() == null) {
                    PackageManager2.instance.updatePackageEnv(key, dataBusinessInfo.getCurrentVersion().getVersion(), dataBusinessInfo.getCurrentVersion().getDepVersion(), dataBusinessInfo.getCurrentVersion().getOsVersion(), dataBusinessInfo.getCurrentVersion().getAppVersion());
                } else {
                    // A null conversion result is dropped without logging, as is a version
                    // mismatch.
                    PTYPackage ptyPackage = DataAdapter.Companion.convert(dataBusinessInfo.getPackageInfo(), key);
                    // only accept a package that matches the current version reported by the server
                    if (ptyPackage != null && Objects.equals(ptyPackage.getVersion(), dataBusinessInfo.getCurrentVersion().getVersion())) {
                        PackageManager2.instance.addVerifiedPackage(ptyPackage);
                    }
                }
            }
        }
    }
}
