/*
 * Reports download and package-coverage telemetry through SdkMonitor. reportCoverage stamps
 * sessionTime and sends one snapshot of the dependency versions of every active package, grouped
 * into py, js and model lists. Package and resource downloads are reported as start/finish pairs.
 * Each start sends a start event and records the clock in a map, and the finish removes that entry
 * to compute the duration before reportDownloadResult sends the outcome. Every download event
 * carries sessionTime as session.
 */
package app.monitor;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.PTYPackage;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import k.i.u.a.d.k_2;
import app.datapackage.ModuleType;
import app.datapackage.ScriptType;
import teldalix.packagemanager.PackageManager2;
import pkg.update.DownloadStatus;
import app.download.DownloadFacade;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class DownloadMonitor {

    public static final DownloadMonitor INSTANCE;
    /**
     * Start calls add entries, and finish calls remove them. Restarting the
     * same key overwrites its time.
     */
    public static final Map<PTYPackage, Long> packageStartTimes;
    /**
     * Same lifecycle as packageStartTimes, but for single resources. A finish with no recorded
     * start reports a duration of 0.
     */
    public static final Map<AbsRemoteResource, Long> resourceStartTimes;
    /**
     * Set only by reportCoverage and copied into every download event as session. It is 0 until
     * reportCoverage first runs.
     */
    public static long sessionTime;

    static {
        DownloadMonitor downloadMonitor = new DownloadMonitor();
        INSTANCE = downloadMonitor;
        packageStartTimes = new LinkedHashMap();
        resourceStartTimes = new LinkedHashMap();
    }

    public final void reportCoverage() {
        try {
            // The session stamp is updated before the service check, so it changes even when no
            // coverage event is sent.
            sessionTime = System.currentTimeMillis();
            k_2 monitorService = SdkMonitor.INSTANCE.getService();
            // With no service available, the whole snapshot is skipped.
            if (monitorService != null) {
                JSONObject coverage = new JSONObject();
                JSONArray coveragePy = new JSONArray();
                JSONArray coverageJs = new JSONArray();
                JSONArray coverageModel = new JSONArray();
                // Walks each active package and then each module type among its dependencies.
                // Module types not named in the switch add nothing.
                for (Map.Entry<String, PTYPackage> packageEntry : PackageManager2.instance.getActivePackages().entrySet()) {
                    Map<ModuleType, Collection<AbsRemoteResource>> dependencies =
                            packageEntry.getValue().getDependency().getResources();
                    for (Map.Entry<ModuleType, Collection<AbsRemoteResource>> dependencyEntry : dependencies.entrySet()) {
                        ModuleType moduleType = dependencyEntry.getKey();
                        switch (moduleType){
                            case MODEL:{
                                for( AbsRemoteResource remoteResource: dependencyEntry.getValue() ){
                                    // Model entries use the resource's own name, with its file
                                    // name as the version.
                                    JSONObject modelInfo = new JSONObject()
                                            .put("name", remoteResource.getName())
                                            .put("version", remoteResource.getFileName());
                                    coverageModel.put(modelInfo);
                                }
                                break;
                            }
                            case FOUNDATION:
                            case LIBRARY:
                            case BYTE_AI:
                            case BRIDGE:{
                                for( AbsRemoteResource remoteResource: dependencyEntry.getValue() ){
                                    // System modules are named by their module type. Two packages
                                    // that depend on the same type therefore add two entries with
                                    // the same name.
                                    JSONObject systemModuleInfo = new JSONObject()
                                            .put("name", dependencyEntry.getKey().toString())
                                            .put("version", remoteResource.getFileName());
                                    coveragePy.put(systemModuleInfo);
                                }
                                break;
                            }
                            case HANDLER:{
                                for( AbsRemoteResource remoteResource: dependencyEntry.getValue() ){
                                    JSONObject info = new JSONObject()
                                            .put("name", packageEntry.getValue().getBusinessName())
                                            .put("version", remoteResource.getFileName());
                                    // Handlers are named by the owning package. Only a Python
                                    // package goes to py; every other dynamic type goes to js.
                                    if( packageEntry.getValue().getDynamicType() == ScriptType.TYPE_PYTHON ){
                                        coveragePy.put(info);
                                    }else{
                                        coverageJs.put(info);
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                JSONObject coveragePackage = coverage
                        .put("py", coveragePy)
                        .put("js", coverageJs)
                        .put("model", coverageModel);
                // The metric holds the session stamp and {py, js, model}, with no category or
                // attachment. The event goes straight to the service fetched above rather than
                // through SdkMonitor.INSTANCE.
                JSONObject metric = new JSONObject().put("ts", sessionTime).put("package", coveragePackage);
                monitorService.monitorEvent("teldalix_sdk_package_coverage", null, metric, null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void reportPackageStart(@NotNull PTYPackage ptyPackage) {
        // The start event is sent before the clock is stored, so the measured duration leaves out
        // the time spent sending it.
        reportDownloadStart(ptyPackage.getBusinessName(), "package", ptyPackage.getVersion(), ptyPackage.getDepVersion());
        packageStartTimes.put(ptyPackage, System.currentTimeMillis());

    }

    public final void reportPackageFinish(@NotNull PTYPackage ptyPackage, @NotNull DownloadStatus status,
            @Nullable AbsRemoteResource resource) {

        // Removing the entry means a second finish for the same package finds no start and reports
        // 0. The duration is later truncated to int.
        Long startTime = packageStartTimes.remove(ptyPackage);
        long costTime = startTime != null ? System.currentTimeMillis() - startTime : 0L;
        String resourceName = "";
        String resourceVersion = null;

        // Names the resource where a package download stopped. A handler uses the package's
        // business name and any other type uses its module type text. A null resource yields the
        // text "null" via String.valueOf.
        if (resource != null && resource.getResourceType() == ModuleType.HANDLER) {
            resourceName = ptyPackage.getBusinessName();
        } else {
            resourceName = String.valueOf(resource != null ? resource.getResourceType() : null);
        }

        if (resource != null) {
            resourceVersion = resource.getFileName();
        }

        // The type defaults to py and stays py for a null resource. Handlers choose js only for
        // JavaScript packages, and models give model.
        String resourceType = "py";
        ModuleType moduleType = resource != null ? resource.getResourceType() : null;
        if (moduleType != null) {
            switch (moduleType) {
                case HANDLER:
                    resourceType = ptyPackage.getDynamicType() == ScriptType.TYPE_JAVASCRIPT ? "js" : "py";
                    break;
                case MODEL:
                    resourceType = "model";
                    break;
                default:
                    resourceType = "py";
            }
        }
        // These resource fields appear only in the error block. reportDownloadResult attaches that
        // block only for package downloads that did not succeed.
        reportDownloadResult(
                ptyPackage.getBusinessName(),
                "package",
                ptyPackage.getVersion(),
                ptyPackage.getDepVersion(),
                (int) costTime,
                status, resourceName, resourceType, resourceVersion
        );
    }


    /**
     * Records the start time first, then names and types the resource with the same rules as
     * reportPackageFinish. It sends a start event with the file name as the version and no
     * deployment.
     */
    public final void reportResourceStart(@NotNull AbsRemoteResource absRemoteResource, @NotNull PTYPackage belongTo) {
        resourceStartTimes.put(absRemoteResource, System.currentTimeMillis());
        String resourceName = "";
        if (absRemoteResource.getResourceType() == ModuleType.HANDLER) {
            resourceName = belongTo.getBusinessName();
        } else {
            resourceName = absRemoteResource.getResourceType().toString();
        }
        String resourceType = "py";
        switch (absRemoteResource.getResourceType()){
            case MODEL:{
                resourceType = "model";
                break;
            }
            case HANDLER:{
                resourceType = belongTo.getDynamicType() == ScriptType.TYPE_JAVASCRIPT ? "js" : "py";
                break;
            }
            default:{
                resourceType = "py";
                break;
            }
        }
        reportDownloadStart(resourceName, resourceType, absRemoteResource.getFileName(), null);
    }

    public final void reportResourceFinish(@NotNull AbsRemoteResource absRemoteResource, @NotNull PTYPackage belongTo,
            @NotNull DownloadStatus status) {

        // A resource finish passes no error fields. Its type is py, js or model rather than
        // package, so reportDownloadResult adds no attachment anyway.
        Long startTime = resourceStartTimes.remove(absRemoteResource);
        long costTime = startTime != null ? System.currentTimeMillis() - startTime : 0L;
        String resourceName = "";
        if (absRemoteResource.getResourceType() == ModuleType.HANDLER) {
            resourceName = belongTo.getBusinessName();
        } else {
            resourceName = absRemoteResource.getResourceType().toString();
        }
        String resourceType = "py";
        switch (absRemoteResource.getResourceType()){
            case HANDLER:{
                resourceType = belongTo.getDynamicType() == ScriptType.TYPE_JAVASCRIPT ? "js" : "py";
                break;
            }
            case MODEL:{
                resourceType = "model";
                break;
            }
            default:{
                resourceType = "py";
            }
        }
        reportDownloadResult(
                resourceName,
                resourceType,
                absRemoteResource.getFileName(),
                null,
                (int) costTime,
                status,
                null, null, null
        );
    }

    public final void reportDownloadStart(String name, String type, String version, String deployment) {
        try {
            // The category holds the host app id, SDK version, name, version, type, the
            // DOWNLOAD_START code as text and the deployment. org.json drops deployment when it is
            // null, as it is for resource starts.
            JSONObject category = new JSONObject()
                    .put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId())
                    .put("sdk", "1.4.0.i18n-rc.3-r21b")
                    .put("name", name)
                    .put("version", version)
                    .put("type", type)
                    .put("status", String.valueOf(DownloadStatus.DOWNLOAD_START.getCode()))
                    .put("deployment", deployment);
            JSONObject metric = new JSONObject().put("session", sessionTime);
            SdkMonitor.INSTANCE.monitorEvent(
                    "teldalix_sdk_download_monitor",
                    category,
                    metric,
                    null
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Applies the defaults for the trailing error fields selected by the mask bits.
    public static void reportDownloadResult$default(DownloadMonitor downloadMonitor, String name, String type, String version, String deployment, int costTime, DownloadStatus status, String resourceName, String resourceType, String resourceVersion, int flag, Object any){
            // Bit 0x40 nulls resourceName, 0x80 nulls resourceType and 0x100 nulls
            // resourceVersion. For example, flag 0x1C0 sends all three as null, while 0x80 nulls
            // only the type.
            downloadMonitor.reportDownloadResult(name, type, version, deployment, costTime, status,
                    (flag & 0x40) != 0 ? null : resourceName,
                    (flag & 0x80) != 0 ? null : resourceType,
                    (flag & 0x100) != 0 ? null : resourceVersion);
    }

    public final void reportDownloadResult(String name,
                                      String type,
                                      String version,
                                      String deployment,
                                      int costTime,
                                      DownloadStatus status,
                                      String resourceName,
                                      String resourceType,
                                      String resourceVersion) {
        try {
            JSONObject build = new JSONObject();
            // Same category as the start event, but with the real status code as text plus the
            // current network type.
            JSONObject category = build.put("host_aid", PackageManager2.instance.getDeviceConfig().getAppId())
                    .put("sdk", "1.4.0.i18n-rc.3-r21b")
                    .put("name", name)
                    .put("version", version)
                    .put("type", type)
                    .put("status", String.valueOf(status.getCode()))
                    .put("deployment", deployment)
                    .put("network", DownloadFacade.instance.getNetworkType());
            // Example: a session of 1000, a current time of 5000 and a cost of 320 give {ts:5000,
            // session:1000, duration:320}.
            JSONObject metric = new JSONObject()
                    .put("ts", System.currentTimeMillis())
                    .put("session", sessionTime)
                    .put("duration", costTime);
            JSONObject attachment = null;
            // Only failed package downloads get an attachment, {error:{name, type, version}}. Any
            // null field is left out by put.
            if ("package".equals(type) && status != DownloadStatus.DOWNLOAD_SUCCESS) {
                JSONObject error = new JSONObject();
                error.put("name", resourceName).put("type", resourceType).put("version", resourceVersion);
                attachment = new JSONObject().put("error", error);
            }
            SdkMonitor.INSTANCE.monitorEvent(
                    "teldalix_sdk_download_monitor",
                    category,
                    metric,
                    attachment
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
