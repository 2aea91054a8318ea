/*
 * Keeps the in-memory registry of packages per business and mirrors it to the on-disk package
 * store. Packages whose dependent resources all have md5 files are active, and the rest are
 * pending until their resources arrive. init must run first: it starts the executor factory,
 * creates the store, reloads and validates stored packages, falls back to older stored versions,
 * and deletes unreferenced resources and stale version folders. Afterwards addVerifiedPackage,
 * promotePendingPackage and deletePackage move packages between the two maps. queryOrDownload and
 * runPackage serve run requests, starting downloads for pending packages and dispatching active
 * ones to PtyTaskDispatcher. The maps also feed share data and app-log triggered runs.
 */
package teldalix.packagemanager;

import android.content.Context;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.PTYPackage;
import com.bytedance.teldalix.manager.Business;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import lib.core.callback.DataCallback;
import app.log.Logger2;
import app.download.DownloadFacade;
import k.i.core.ContextHolder;
import k.i.core.task.EventListener;
import k.i.core.task.PackageExtraParam;
import k.i.core.task.ResultCallback;
import k.i.core.task.TaskConfig;
import k.i.core.task.TaskListener;
import app.init4.TeldalixInitializer;
import debugsession.DebugSocketClient;
import debugsession.DebugSocketManager;
import app.executor.factory.EngineInfoRegistry;
import app.executor.factory.ExecutorFactory;
import app.executor.factory.ExecutorInfoRegistry;
import app.executor.factory.PtyTaskDispatcher;
import app.datapackage.DeviceConfig;
import app.datapackage.ErrorCode;
import app.datapackage.ExecMode;
import app.datapackage.ModuleType;
import app.datapackage.PackageRecord;
import app.datapackage.TriggerType;
import app.monitor.ExecutorFactoryErrorReporter;
import app.monitor.SdkMonitor;
import app.monitor.TaskEventReporter;
import app.paths.BusinessInfoJson;
import app.paths.PackagePathKt;
import app.paths.PathsKt;
import app.toast2.ErrorReporter;
import app.thread.HandlerRegistry;
import pkg.update.PackageUpdater;
import pkg.update.UpdateRequestType;
import app.share.data.ShareDataSource;

import multiplatform.io.file.system.api.FileMeta;
import multiplatform.io.file.system.api.FileSystem;
import multiplatform.io.file.system.api.FileSystemException;

/**
 * Reached through instance; every piece of state is held in static fields.
 */
public final class PackageManager2 implements ShareDataSource, DataCallback {
    /**
     * Null until init assigns it, so every method that writes, loads or removes packages needs
     * init to have run.
     */
    public static PackageStore mFileHolder;
    @NotNull
    public static DeviceConfig mDeviceConfig;
    public static final PackageManager2 instance;
    /**
     * Maps a business name to the package that can run now, one per business; a later put replaces
     * the earlier entry.
     */
    @NotNull
    public static final Map<String, PTYPackage> activePackages;
    /**
     * Maps a business name to a package still missing resource files. A business can also have an
     * active entry, for example an older backup version chosen by init.
     */
    @NotNull
    public static final Map<String, PTYPackage> pendingPackages;
    /**
     * Maps a business name to the callback that ResultCallbackRouter forwards app-log run results
     * to.
     */
    public static Map<String, ResultCallback> callbacks;

    static {
        PackageManager2 manager = new PackageManager2();
        instance = manager;
        // The maps are concurrent, so iteration in logPackageState and downloadSyncNowPackages
        // does not fail when entries are put or removed at the same time.
        activePackages = new ConcurrentHashMap<>();
        pendingPackages = new ConcurrentHashMap<>();
        callbacks = new ConcurrentHashMap<>();
    }

    /**
     * Static accessor over callbacks; the manager argument is not read.
     */
    public static final Map getCallbacks(PackageManager2 manager) {
        return callbacks;
    }

    /**
     * Acts as a gate before addPackage. The version check must return PTYErrorNone and an executor
     * must exist for the dynamic type; otherwise the package is only logged and is neither stored
     * nor mapped.
     */
    public final void addVerifiedPackage(@NotNull PTYPackage ptyPackage) {
        ErrorCode verifyVersion = PackagePathKt.verifyVersion(ptyPackage);
        if (verifyVersion != ErrorCode.PTYErrorNone) {
            Logger2.INSTANCE.error("PackageManager", ptyPackage.getBusinessName() + " - " + ptyPackage.getVersion() + " versionVerify failed, result is " + verifyVersion + " we don't add it");
            return;
        }
        if (!PtyTaskDispatcher.INSTANCE.isExecutorAvailable(ptyPackage.getDynamicType())) {
            Logger2.INSTANCE.error("PackageManager", BusinessInfoJson.buildBusinessInfo(ptyPackage) + "'s dynamic type " + ptyPackage.getDynamicType() + " is not supported, drop it.");
            return;
        }
        addPackage(ptyPackage);
    }

    public final void removePackage(@NotNull String version, @NotNull String businessName) {
        Logger2.INSTANCE.info("PackageManager", "removePackage " + businessName + ' ' + version);
        PTYPackage activePackage = activePackages.get(businessName);
        // Deletes only when the version matches, checking active first. Example: with active news
        // 1.0 and pending news 2.0, removePackage("2.0", "news") takes the pending branch, but
        // deletePackage then clears both map entries for news.
        if (Intrinsics.areEqual(activePackage != null ? activePackage.getVersion() : null, version)) {
            deletePackage(activePackages.get(businessName));
        } else {
            PTYPackage pendingPackage = pendingPackages.get(businessName);
            if (Intrinsics.areEqual(pendingPackage != null ? pendingPackage.getVersion() : null, version)) {
                deletePackage(pendingPackages.get(businessName));
            }
        }
        logPackageState();
    }

    public final void removeBusinessPackages(@NotNull String businessName) {
        // deletePackage clears both map entries for the business. The pending lookup on the next
        // line therefore finds a package only when no active package was deleted here.
        deletePackage(activePackages.get(businessName));
        deletePackage(pendingPackages.get(businessName));
    }

    @NotNull
    public final Map<String, PTYPackage> getActivePackages() {
        return activePackages;
    }

    @NotNull
    public final Map<String, PTYPackage> getPendingPackages() {
        return pendingPackages;
    }

    /**
     * Writes both maps on one log line, for example Available: {name = a, version = 1; }, Pending:
     * {}.
     */
    public final void logPackageState() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, PTYPackage> entry : activePackages.entrySet()) {
            sb.append("name = ");
            sb.append(entry.getValue().getBusinessName());
            sb.append(", version = ");
            sb.append(entry.getValue().getVersion());
            sb.append("; ");
        }
        sb.append("}");
        StringBuilder sb2 = new StringBuilder("{");
        for (Map.Entry<String, PTYPackage> entry : pendingPackages.entrySet()) {
            sb2.append("name = ");
            sb2.append(entry.getValue().getBusinessName());
            sb2.append(", version = ");
            sb2.append(entry.getValue().getVersion());
            sb2.append("; ");
        }
        sb2.append("}");
        Logger2.INSTANCE.info("PackageManager", "Available: " + sb + ", Pending: " + sb2);
    }

    /**
     * Gathers candidate resource paths for the cleanup in init. It lists the ModuleType folders
     * under the root, py and js subfolders, keeping only the entries at exactly the chosen depth.
     */
    public final List<String> listPackageFiles() {
        List<String> list = new ArrayList<>();
        for (String subDir : CollectionsKt.listOf("", FileSystem.INSTANCE.getSeparator() + "py", FileSystem.INSTANCE.getSeparator() + "js")) {
            for (ModuleType moduleType : ModuleType.values()) {
                // Downloadable types are listed two levels deep and the others one level. Example:
                // a downloadable type yields root/py/<type>/<a>/<b>, while a non-downloadable type
                // yields root/py/<type>/<a>.
                int depth = moduleType.isDownloadable() ? 2 : 1;
                list.addAll(listFilesRecursive$default(this, PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + subDir + FileSystem.INSTANCE.getSeparator() + moduleType.toString(), depth, null, 4, null));
            }
        }
        return list;
    }

    /**
     * Requests a download for each pending package whose sync_now value is "1"; downloadPackage
     * can still skip a request when wifi is required.
     */
    public final void downloadSyncNowPackages() {
        for (Map.Entry<String, PTYPackage> entry : pendingPackages.entrySet()) {
            PTYPackage ptyPackage = entry.getValue();
            if (Intrinsics.areEqual(ptyPackage.getSyncNow(), "1")) {
                Logger2.INSTANCE.info("PackageManager", "Try to download " + BusinessInfoJson.buildBusinessInfo(ptyPackage) + " due to sync_now is on");
                instance.downloadPackage(ptyPackage);
            }
        }
    }

    public final void setDeviceConfig(@NotNull DeviceConfig deviceConfig) {
        mDeviceConfig = deviceConfig;
    }

    /**
     * Order matters: monitoring, the executor factory and the executor and engine registries are
     * set up before the store is created and before stored packages are checked for executor
     * availability.
     */
    public final void init(@NotNull Context application, @NotNull EventListener soLoader, @Nullable TaskListener taskListener) {
        String tag = "PackageManager";
        StringBuilder sb = new StringBuilder().append("Init config is ");
        sb.append(mDeviceConfig);
        Logger2.INSTANCE.info(tag, sb.toString());
        ContextHolder.instance.setContext(application);
        SdkMonitor.INSTANCE.startTiming();
        SdkMonitor.INSTANCE.initMonitor();
        ExecutorFactory.INSTANCE.startup(TaskEventReporter.INSTANCE, soLoader, ExecutorFactoryErrorReporter.INSTANCE, taskListener);
        EngineInfoRegistry.INSTANCE.mergeEngineInfo();
        ExecutorInfoRegistry.INSTANCE.collectExecutorInfo();
        mFileHolder = new PackageStore();
        // A failed migration stops init here, so both maps stay empty and no cleanup runs.
        if (!mFileHolder.runMigrations()) {
            return;
        }
        ModelDirManager.INSTANCE.migrateTrainModels();
        List<Business> businesses = mFileHolder.getBusinesses();
        List<Business> validBusinesses = new ArrayList<>();
        // Keeps only the businesses whose package folder and package file both exist; the others
        // are reported as lost and removed from the store.
        for (Business business : businesses) {
            boolean exists = FileSystem.INSTANCE.exists(business.getPackageDir()) && FileSystem.INSTANCE.exists(business.getPackageFilePath());
            if (!exists) {
                ErrorReporter.instance.reportError("Version Losing, " + business.getPackageDir());
                mFileHolder.removeBusiness(business);
            }
            if (exists) {
                validBusinesses.add(business);
            }
        }
        List<PTYPackage> loadedPackages = new ArrayList<>();
        // A stored package must pass the version check, have an available executor, and carry the
        // same version as its folder. A package failing any of these is removed from the store,
        // and a missing package file removes the whole business.
        for (Business business : validBusinesses) {
            PTYPackage loadPackage = mFileHolder.loadPackage(business);
            if (loadPackage != null) {
                if (PackagePathKt.verifyVersion(loadPackage) != ErrorCode.PTYErrorNone) {
                    Logger2.INSTANCE.error(tag, BusinessInfoJson.buildBusinessInfo(loadPackage) + " verifyVersion failed when init, drop it.");
                    mFileHolder.removePackage(loadPackage);
                } else if (PtyTaskDispatcher.INSTANCE.isExecutorAvailable(loadPackage.getDynamicType())) {
                    if (Intrinsics.areEqual(loadPackage.getVersion(), business.getVersion())) {
                        loadedPackages.add(loadPackage);
                    } else {
                        ErrorReporter.instance.reportError("Version in package file doesn't match version of folder");
                        mFileHolder.removePackage(loadPackage);
                    }
                } else {
                    Logger2.INSTANCE.error(tag, BusinessInfoJson.buildBusinessInfo(loadPackage) + "'s dynamic type " + loadPackage.getDynamicType() + " is not supported, drop it.");
                    mFileHolder.removePackage(loadPackage);
                }
            } else {
                ErrorReporter.instance.reportError("Business " + business.getPackageFilePath() + " package file losing.");
                mFileHolder.removeBusiness(business);
            }
        }
        // A package is active only when every resource it depends on is already on disk
        Set<String> referredPaths = new LinkedHashSet<>();
        // Resources are checked in map order. Once one lacks its md5 file, later ones are skipped
        // and the paths gathered so far are dropped, because only a fully ready package adds to
        // referredPaths. A package with no resources is active.
        for (PTYPackage ptyPackage : loadedPackages) {
            List<String> resourcePaths = new ArrayList<>();
            Iterator<Map.Entry<ModuleType, Collection<AbsRemoteResource>>> iterator = ptyPackage.getDependency().getResources().entrySet().iterator();
            boolean allReady = true;
            while (iterator.hasNext()) {
                for (AbsRemoteResource resource : iterator.next().getValue()) {
                    if (allReady) {
                        if (!ResourceFileHelper.Companion.getInstance().hasMd5File(resource)) {
                            allReady = false;
                            continue;
                        }
                        Logger2.INSTANCE.info(tag, resource.buildKey() + " been referred");
                        resourcePaths.add(resource.buildKey());
                    }
                }
            }
            if (allReady) {
                // If the store holds several versions of one business, the later one in
                // loadedPackages replaces the earlier map entry.
                activePackages.put(ptyPackage.getBusinessName(), ptyPackage);
                referredPaths.addAll(resourcePaths);
                continue;
            }
            pendingPackages.put(ptyPackage.getBusinessName(), ptyPackage);
        }
        // Fall back to older stored versions of businesses whose newest package is still pending
        for (Map.Entry<String, PTYPackage> entry : pendingPackages.entrySet()) {
            PTYPackage ptyPackage = entry.getValue();
            // A business that already has an active package keeps it; backups are searched only
            // for businesses with nothing active.
            if (activePackages.containsKey(ptyPackage.getBusinessName())) {
                continue;
            }
            // Example: business news gives <root>/Package/news, whose child folders are named by
            // version.
            String businessDir = PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + FileSystem.INSTANCE.getSeparator() + "Package" + FileSystem.INSTANCE.getSeparator() + ptyPackage.getBusinessName();
            List<FileMeta> fileMetas = FileSystem.INSTANCE.listFiles(businessDir);
            if (fileMetas != null) {
                Sequence<FileMeta> metaSequence = CollectionsKt.asSequence(fileMetas);
                if (metaSequence != null) {
                    // Keeps the folders other than the pending version that hold _package_.dat,
                    // sorts them with the version comparator, and maps each to a Business key for
                    // loading.
                    Sequence<FileMeta> backupMetas = SequencesKt.filter(metaSequence, new BackupFileFilter(ptyPackage, businessDir));
                    if (backupMetas != null) {
                        Sequence<FileMeta> sortedMetas = SequencesKt.sortedWith(backupMetas, FileNameComparator.INSTANCE);
                        if (sortedMetas != null) {
                            Sequence<Business> backupBusinesses = SequencesKt.map(sortedMetas, new BusinessMapper(ptyPackage));
                            if (backupBusinesses != null) {
                                // Each ready backup is put in turn, so the last ready one in
                                // sorted order ends up active while the pending entry stays.
                                // referredPaths collects the paths of every ready backup, which
                                // keeps their resources from being cleaned up.
                                for (Iterator<Business> businessIterator = backupBusinesses.iterator(); businessIterator.hasNext();) {
                                    Business business = businessIterator.next();
                                    PTYPackage backupPackage = mFileHolder.loadPackage(business);
                                    if (backupPackage != null) {
                                        List<String> backupPaths = new ArrayList<>();
                                        Iterator<Map.Entry<ModuleType, Collection<AbsRemoteResource>>> iterator = backupPackage.getDependency().getResources().entrySet().iterator();
                                        boolean allReady = true;
                                        while (iterator.hasNext()) {
                                            for (AbsRemoteResource resource : iterator.next().getValue()) {
                                                if (allReady) {
                                                    if (!ResourceFileHelper.Companion.getInstance().hasMd5File(resource)) {
                                                        allReady = false;
                                                        continue;
                                                    }
                                                    Logger2.INSTANCE.info(tag, resource.buildKey() + " been referred temp");
                                                    backupPaths.add(resource.buildKey());
                                                }
                                            }
                                        }
                                        if (allReady) {
                                            activePackages.put(backupPackage.getBusinessName(), backupPackage);
                                            referredPaths.addAll(backupPaths);
                                            Logger2.INSTANCE.info(tag, "Add an backup package " + ptyPackage.getBusinessName() + " " + ptyPackage.getVersion());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Registers app-log config and events with the set methods, pending packages first and
        // then active ones; addPackage uses the update methods instead.
        for (Map.Entry<String, PTYPackage> entry : pendingPackages.entrySet()) {
            PTYPackage ptyPackage = entry.getValue();
            TeldalixInitializer initializer = TeldalixInitializer.INSTANCE;
            String businessName = ptyPackage.getBusinessName();
            String version = ptyPackage.getVersion();
            JsonObject appLogConfig = ptyPackage.getAppLogConfig();
            initializer.setAppLogConfigs(businessName, version, appLogConfig != null ? appLogConfig.toString() : null);
            JsonArray storeEvents = ptyPackage.getStoreEvents();
            String storeEventsJson = storeEvents != null ? storeEvents.toString() : null;
            JsonArray runEvents = ptyPackage.getRunEvents();
            TeldalixInitializer.INSTANCE.setAppLogEvents(businessName, version, storeEventsJson, runEvents != null ? runEvents.toString() : null);
        }
        for (Map.Entry<String, PTYPackage> entry : activePackages.entrySet()) {
            PTYPackage ptyPackage = entry.getValue();
            TeldalixInitializer initializer = TeldalixInitializer.INSTANCE;
            String businessName = ptyPackage.getBusinessName();
            String version = ptyPackage.getVersion();
            JsonObject appLogConfig = ptyPackage.getAppLogConfig();
            initializer.setAppLogConfigs(businessName, version, appLogConfig != null ? appLogConfig.toString() : null);
            JsonArray storeEvents = ptyPackage.getStoreEvents();
            String storeEventsJson = storeEvents != null ? storeEvents.toString() : null;
            JsonArray runEvents = ptyPackage.getRunEvents();
            TeldalixInitializer.INSTANCE.setAppLogEvents(businessName, version, storeEventsJson, runEvents != null ? runEvents.toString() : null);
        }
        // Remove resource files that no package refers to and that are older than an hour
        for (String path : listPackageFiles()) {
            // If reading the age throws, age stays 0 and the file is kept, since only files past
            // the threshold are deleted.
            long age = 0L;
            try {
                age = System.currentTimeMillis() - new File(path).lastModified();
            } catch (FileSystemException ignored) {
            }
            // Example: an unreferenced file modified 90 minutes ago has age 5400000 and is
            // deleted, while one modified 30 minutes ago survives this pass.
            if (!referredPaths.contains(path) && age > 3600000) {
                Logger2.INSTANCE.info(tag, path + " is useless, remove it");
                ResourceFileHelper.Companion.getInstance().deleteResource(path);
            }
        }
        // Remove stored package folders that match neither the active nor the pending version
        String packageRoot = PathsKt.getPtyFileRoot(FileSystem.INSTANCE) + FileSystem.INSTANCE.getSeparator() + "Package";
        // Depth 2 under Package yields <business>/<version> entries, and NonVersionFileFilter
        // drops _version_.dat at both levels.
        Iterator<String> iterator = listFilesRecursive(packageRoot, 2, NonVersionFileFilter.INSTANCE).iterator();
        while (iterator.hasNext()) {
            String packagePath = iterator.next();
            // Example: <root>/Package/news/1.3 gives relative path news/1.3, business news and
            // version 1.3. It is kept only if news is active or pending at 1.3; otherwise the
            // store removes that business version.
            String relativePath = StringsKt.substringAfter(packagePath, packageRoot + FileSystem.INSTANCE.getSeparator(), packagePath);
            String businessName = StringsKt.substringBefore(relativePath, FileSystem.INSTANCE.getSeparator(), relativePath);
            String version = StringsKt.substringAfter(relativePath, FileSystem.INSTANCE.getSeparator(), relativePath);
            PTYPackage activePackage = activePackages.get(businessName);
            if (!Intrinsics.areEqual(activePackage != null ? activePackage.getVersion() : null, version)) {
                PTYPackage pendingPackage = pendingPackages.get(businessName);
                if (Intrinsics.areEqual(pendingPackage != null ? pendingPackage.getVersion() : null, version)) {
                    continue;
                }
                mFileHolder.removeBusiness(new Business(businessName, version));
            }
        }
        // Sync-now downloads start only after both maps are final.
        downloadSyncNowPackages();
        SdkMonitor.INSTANCE.stopTiming();
        logPackageState();
    }

    @NotNull
    public final DeviceConfig getDeviceConfig() {
        return mDeviceConfig;
    }

    /**
     * Null is ignored. Removes the business from both maps whatever versions they hold, but
     * removes only this package from the store and takes only this version offline.
     */
    public final void deletePackage(PTYPackage ptyPackage) {
        if (ptyPackage != null) {
            activePackages.remove(ptyPackage.getBusinessName());
            pendingPackages.remove(ptyPackage.getBusinessName());
            mFileHolder.removePackage(ptyPackage);
            TeldalixInitializer.INSTANCE.offlineBusiness(ptyPackage.getBusinessName(), ptyPackage.getVersion());
        }
    }

    /**
     * Returns (version, depVersion) of the pending package, or (null, null) when there is none.
     * The map is read twice, so a concurrent removal can still leave null parts.
     */
    @NotNull
    public final Pair<String, String> getPendingVersions(@NotNull String businessName) {
        if (!pendingPackages.containsKey(businessName)) {
            return new Pair<>(null, null);
        }
        PTYPackage ptyPackage = pendingPackages.get(businessName);
        String depVersion = null;
        String version = ptyPackage != null ? ptyPackage.getVersion() : null;
        PTYPackage ptyPackage2 = pendingPackages.get(businessName);
        if (ptyPackage2 != null) {
            depVersion = ptyPackage2.getDepVersion();
        }
        return new Pair<>(version, depVersion);
    }

    @Override
    @NotNull
    public String getShareKey() {
        // Share data is keyed by the package file root path.
        return PathsKt.getPtyFileRoot(FileSystem.INSTANCE);
    }

    @NotNull
    public final Pair<PTYPackage, PTYPackage> queryOrDownload(@NotNull String businessName) {
        PTYPackage ptyPackage = pendingPackages.get(businessName);
        if (ptyPackage != null) {
            if (PackagePathKt.verifyVersion(ptyPackage) != ErrorCode.PTYErrorNone) {
                instance.deletePackage(ptyPackage);
                Logger2.INSTANCE.error("PackageManager", ptyPackage.getBusinessName() + " " + ptyPackage.getVersion() + " verifyVersion failed!");
            } else {
                Logger2.INSTANCE.info("PackageManager", "queryOrDownload: download " + ptyPackage.getBusinessName() + " " + ptyPackage.getVersion());
                instance.downloadPackage(ptyPackage);
            }
        }
        PTYPackage pendingPackage = pendingPackages.get(businessName);
        PTYPackage activePackage = activePackages.get(businessName);
        // If either package has hasUserProfile "1", the business's version info is rebuilt as a
        // JSONObject and registered.
        if (Intrinsics.areEqual("1", activePackage != null ? activePackage.getHasUserProfile() : null) || Intrinsics.areEqual("1", pendingPackage != null ? pendingPackage.getHasUserProfile() : null)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(PackageUpdater.INSTANCE.buildVersionInfo(businessName).toString());
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked, so this method does not declare it.
                throw sneakyThrow(e);
            }
            TeldalixInitializer.INSTANCE.registerPackageInfo(jsonObject, 0);
        }
        return new Pair<>(activePackage, pendingPackage);
    }

    @NotNull
    public final Collection<String> getAllBusinessNames() {
        // Returns the union of both key sets, so a business in both maps appears once.
        return SetsKt.plus(activePackages.keySet(), pendingPackages.keySet());
    }

    /**
     * A package with wifi_only "1" is skipped when wifi is not connected; otherwise the download
     * is handed to HandlerRegistry as a DownloadTask2.
     */
    public final void downloadPackage(PTYPackage ptyPackage) {
        if (Intrinsics.areEqual(ptyPackage.getWifiOnly(), "1") && !DownloadFacade.instance.isWifiConnected()) {
            Logger2.INSTANCE.error("PackageManager", "downloadPackage been avoid due to no wifi!");
            return;
        }
        HandlerRegistry.INSTANCE.execute(new DownloadTask2(ptyPackage));
    }

    /**
     * Promotes only if the pending version matches, but notifies the debug sockets of the version
     * either way.
     */
    public final void activatePackage(@NotNull String businessName, @NotNull String version) {
        promotePendingPackage(businessName, version);
        DebugSocketManager.instance.notifyPackageAvailable(businessName, version);
    }

    /**
     * Runs only the active package. Without one, the error is PTYErrorSyncing if a pending package
     * exists and PTYErrorNotFound otherwise. The error is reported and passed to the callback with
     * the task token, or with null when taskInfo is null.
     */
    public final void runPackageByBusinessName(@NotNull String businessName, @Nullable TaskConfig taskInfo, @Nullable PackageExtraParam extraParam, @Nullable ResultCallback callback) {
        TaskEventReporter.INSTANCE.reportApiCall(businessName, ExecMode.ASYNC.toString());
        Logger2.INSTANCE.info("PackageManager", "runPackageByBusinessName:" + businessName);
        Pair<PTYPackage, PTYPackage> packages = queryOrDownload(businessName);
        if (packages.getFirst() != null) {
            runPackage(packages.getFirst(), taskInfo != null ? taskInfo.getTaskToken() : null, extraParam, callback, TriggerType.TYPE_API);
        } else {
            Logger2.INSTANCE.error("PackageManager", "No available package yet!");
            ErrorCode errorCode = packages.getSecond() != null ? ErrorCode.PTYErrorSyncing : ErrorCode.PTYErrorNotFound;
            TaskEventReporter.INSTANCE.reportQueryFailure(businessName, TriggerType.TYPE_API.toString(), ExecMode.ASYNC.toString(), errorCode);
            if (callback != null) {
                callback.onResult(taskInfo != null ? taskInfo.getTaskToken() : null, errorCode, null, null, null);
            }
        }
    }

    /**
     * Fills in default arguments: bit 1 of mask replaces the name with "all", and bit 4 replaces
     * the map with null. Example: mask 5 calls reportRequest("all", requestType, null).
     */
    public static void reportRequest$default(PackageManager2 manager, String businessName, UpdateRequestType requestType, Map map, int mask, Object marker) {
        manager.reportRequest((mask & 1) != 0 ? "all" : businessName, requestType, (mask & 4) != 0 ? null : map);
    }

    public final void reportRequest(@NotNull String businessName, @NotNull UpdateRequestType requestType, @Nullable Map<String, String> map) {
        PackageUpdater.INSTANCE.requestUpdate(businessName, requestType, map);
    }

    public final void updatePackageEnv(@NotNull String businessName, @NotNull String version, @NotNull String depVersion, @NotNull String osVersion, @NotNull String appVersion) {
        PTYPackage activePackage = activePackages.get(businessName);
        // Rebuilds only a package whose version equals the given one and whose app, dep or OS
        // version differs. It is deleted from the maps and the store and taken offline, updated in
        // place, then passed through addVerifiedPackage, which stores and maps it again or drops
        // it if a check fails.
        if (activePackage != null && Intrinsics.areEqual(activePackage.getVersion(), version) && (!Intrinsics.areEqual(activePackage.getAppVersion(), appVersion) || !Intrinsics.areEqual(activePackage.getDepVersion(), depVersion) || !Intrinsics.areEqual(activePackage.getOsVersion(), osVersion))) {
            instance.deletePackage(activePackage);
            activePackage.setDepVersion(depVersion);
            activePackage.setOsVersion(osVersion);
            activePackage.setAppVersion(appVersion);
            instance.addVerifiedPackage(activePackage);
        }
        // Because deletePackage above also clears the pending entry, this lookup sees the pending
        // map as it stands after any re-add.
        PTYPackage pendingPackage = pendingPackages.get(businessName);
        if (pendingPackage != null && Intrinsics.areEqual(pendingPackage.getVersion(), version) && (!Intrinsics.areEqual(pendingPackage.getAppVersion(), appVersion) || !Intrinsics.areEqual(pendingPackage.getDepVersion(), depVersion) || !Intrinsics.areEqual(pendingPackage.getOsVersion(), osVersion))) {
            instance.deletePackage(pendingPackage);
            pendingPackage.setDepVersion(depVersion);
            pendingPackage.setOsVersion(osVersion);
            pendingPackage.setAppVersion(appVersion);
            instance.addVerifiedPackage(pendingPackage);
        }
    }

    /**
     * Writes to the store first; if the write fails, nothing in memory changes. With every
     * resource md5 present the package becomes active and replaces any active one of its business;
     * otherwise it goes pending and every pending sync-now package is asked to download. The entry
     * in the other map is left in place.
     */
    public final void addPackage(PTYPackage ptyPackage) {
        Logger2.INSTANCE.info("PackageManager", "Add package " + ptyPackage.getBusinessName() + " " + ptyPackage.getVersion());
        if (!mFileHolder.writePackage(ptyPackage)) {
            Logger2.INSTANCE.error("PackageManager", "Add pkg to file failed!");
            return;
        }
        boolean allReady = true;
        Iterator<Map.Entry<ModuleType, Collection<AbsRemoteResource>>> iterator = ptyPackage.getDependency().getResources().entrySet().iterator();
        while (iterator.hasNext()) {
            for (AbsRemoteResource resource : iterator.next().getValue()) {
                if (allReady && !ResourceFileHelper.Companion.getInstance().hasMd5File(resource)) {
                    allReady = false;
                }
            }
        }
        if (allReady) {
            activePackages.put(ptyPackage.getBusinessName(), ptyPackage);
        } else {
            pendingPackages.put(ptyPackage.getBusinessName(), ptyPackage);
            downloadSyncNowPackages();
        }
        TeldalixInitializer initializer = TeldalixInitializer.INSTANCE;
        String businessName = ptyPackage.getBusinessName();
        String version = ptyPackage.getVersion();
        JsonObject appLogConfig = ptyPackage.getAppLogConfig();
        initializer.updateAppLogConfigs(businessName, version, appLogConfig != null ? appLogConfig.toString() : null);
        JsonArray storeEvents = ptyPackage.getStoreEvents();
        String storeEventsJson = storeEvents != null ? storeEvents.toString() : null;
        JsonArray runEvents = ptyPackage.getRunEvents();
        TeldalixInitializer.INSTANCE.updateAppLogEvents(ptyPackage.getBusinessName(), ptyPackage.getVersion(), storeEventsJson, runEvents != null ? runEvents.toString() : null);
        logPackageState();
    }

    @NotNull
    public final Pair<String, String> getActiveVersions(@NotNull String businessName) {
        if (!activePackages.containsKey(businessName)) {
            return new Pair<>(null, null);
        }
        PTYPackage ptyPackage = activePackages.get(businessName);
        String depVersion = null;
        String version = ptyPackage != null ? ptyPackage.getVersion() : null;
        PTYPackage ptyPackage2 = activePackages.get(businessName);
        if (ptyPackage2 != null) {
            depVersion = ptyPackage2.getDepVersion();
        }
        return new Pair<>(version, depVersion);
    }

    @Override
    @NotNull
    public Map<String, String> getShareMap() {
        // Optional fields are left out of the map when null. The keys aid, platform, os_version
        // and teldalix_version are always present.
        DeviceConfig deviceConfig = getDeviceConfig();
        // LinkedHashMap keeps the keys in insertion order.
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("aid", deviceConfig.getAppId());
        linkedHashMap.put("platform", "android");
        String channel = deviceConfig.getChannel();
        if (channel != null) {
            linkedHashMap.put("channel", channel);
        }
        String appVersion = deviceConfig.getAppVersion();
        if (appVersion != null) {
            linkedHashMap.put("app_versionet", appVersion);
        }
        linkedHashMap.put("os_version", deviceConfig.getSdkVersion());
        linkedHashMap.put("teldalix_version", "1.4.0.i18n-rc.3-r21b");
        String deviceId = deviceConfig.getDeviceId();
        if (deviceId != null) {
            linkedHashMap.put("device_id", deviceId);
        }
        String deviceModel = deviceConfig.getDeviceModel();
        if (deviceModel != null) {
            linkedHashMap.put("device", deviceModel);
        }
        String userId = deviceConfig.getUserId();
        if (userId != null) {
            linkedHashMap.put("uid", userId);
        }
        return linkedHashMap;
    }

    @Override
    public void runBusinessFromAppLog(@NotNull String businessName, @NotNull String businessVersion, @NotNull JSONObject extJson) {
        // Only the active package can run here, and only when its version equals businessVersion;
        // otherwise nothing runs and no callback fires.
        PTYPackage ptyPackage = queryOrDownload(businessName).getFirst();
        if (ptyPackage != null) {
            // The string is built by concatenation, for example
            // {"business_name":"news","version":"1.3"}, and serves as both the log text and the
            // run info.
            String runInfo = "{\"business_name\":\"" + ptyPackage.getBusinessName() + "\",\"version\":\"" + ptyPackage.getVersion() + "\"}";
            if (!Intrinsics.areEqual(businessVersion, ptyPackage.getVersion())) {
                Logger2.INSTANCE.error("PackageManager", "runBusiness by AppLog, query get " + runInfo + ",but require version is " + businessVersion + ".");
                return;
            }
            PackageManager2 manager = instance;
            // Results go to ResultCallbackRouter, which finds the callback through the
            // business_name in the result's extra info.
            ResultCallbackRouter router = new ResultCallbackRouter();
            TriggerType triggerType = TriggerType.TYPE_APP_LOG;
            manager.runPackage(ptyPackage, runInfo, new PackageExtraParam(extJson, null, null, 6, null), router, triggerType);
        }
    }

    public final void runPackage(PTYPackage ptyPackage, String runInfo, PackageExtraParam extraParam, ResultCallback callback, TriggerType triggerType) {
        // On the main thread the call is handed to HandlerRegistry as a RunPackageTask, which
        // calls this method again with the same arguments.
        if (HandlerRegistry.INSTANCE.isMainThread()) {
            HandlerRegistry.INSTANCE.execute(new RunPackageTask(ptyPackage, runInfo, extraParam, callback, triggerType));
            return;
        }
        TeldalixInitializer.INSTANCE.beforeTaskRun();
        // The package is enabled if it already was or if any debug socket is connected. This is
        // set on the mapped object itself, so it stays enabled for later runs.
        ptyPackage.setEnabled(ptyPackage.isEnabled() || DebugSocketClient.instance.hasSockets());
        PackageRecord task = new PackageRecord(ptyPackage, extraParam, runInfo, callback, triggerType);
        PtyTaskDispatcher.INSTANCE.dispatch(task);
    }

    /**
     * Does nothing to the maps when no pending entry exists or its version differs, but logs the
     * state in every case.
     */
    public final void promotePendingPackage(String businessName, String version) {
        PTYPackage ptyPackage = pendingPackages.get(businessName);
        if (Intrinsics.areEqual(ptyPackage != null ? ptyPackage.getVersion() : null, version)) {
            pendingPackages.remove(businessName);
            activePackages.put(businessName, ptyPackage);
        }
        logPackageState();
    }

    /**
     * Fills in the default: when bit 4 of mask is set, AcceptAllFilter replaces the filter.
     */
    public static List listFilesRecursive$default(PackageManager2 manager, String rootPath, int depth, Function1 filter, int mask, Object marker) {
        return manager.listFilesRecursive(rootPath, depth, (mask & 4) != 0 ? AcceptAllFilter.INSTANCE : filter);
    }

    @NotNull
    public final List<String> listFilesRecursive(@NotNull String rootPath, int depth, @NotNull Function1<? super String, Boolean> filter) {
        if (!FileSystem.INSTANCE.exists(rootPath)) {
            return CollectionsKt.emptyList();
        }
        StringsKt.substringBeforeLast(rootPath, FileSystem.INSTANCE.getSeparator(), rootPath);
        List<String> list = new ArrayList<>();
        list.add(rootPath);
        // size records how many entries belong to the current level before children are appended
        // behind them. Example: with a root holding folders a and b, depth 1 gives [root/a,
        // root/b].
        int size = list.size();
        int level = 0;
        while (level < depth) {
            int index = 0;
            while (index < size) {
                String dir = list.remove(0);
                index++;
                List<FileMeta> children = FileSystem.INSTANCE.listFiles(dir);
                if (children != null) {
                    for (FileMeta fileMeta : children) {
                        // filter sees only the entry name, not its path; an entry whose listing is
                        // null contributes no children.
                        if (filter.invoke(fileMeta.getName()).booleanValue()) {
                            String path = fileMeta.getFile().getPath();
                            if (path == null) {
                                throw new NullPointerException();
                            }
                            list.add(path);
                        }
                    }
                }
            }
            level++;
            size = list.size();
        }
        return list;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates unchanged; the return type
        // only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
