/*
 * Tracks the current debug package and keeps PackageManager2's active and pending maps in line
 * with which packages have all resources present, judged by ResourceFileHelper.hasMd5File.
 * setDebugPackage logs and hands off to applyDebugPackage, which verifies the version, takes the
 * previous debug package offline, and registers the new one's log config, events and version info
 * with TeldalixInitializer. It then either activates the package or diffs its resources against
 * the previous one, deletes dropped files and sends it through registerPackage for download.
 * onPackageAvailable later promotes pending packages once their files are complete.
 * currentDebugPackage and packages are the state these calls share.
 */
package debugsession;

import multiplatform.io.file.system.api.FileSystem;
import app.datapackage.ErrorCode;
import app.datapackage.ModuleType;
import app.init4.TeldalixInitializer;
import teldalix.packagemanager.PackageManager2;
import teldalix.packagemanager.ResourceFileHelper;
import app.paths.PackagePathKt;
import app.toast2.ErrorReporter;
import app.toast2.MainToast;
import pkg.update.PackageUpdater;
import app.sdk.log.Logger2;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.Dependency;
import com.bytedance.teldalix.bean.PTYPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;

public final class DebugPackageManager {
    public static final CompanionObject Companion = new CompanionObject(null);
    /**
     * Package last accepted by applyDebugPackage; null until one passes verification, and used as
     * the old side of computeDiff.
     */
    public PTYPackage currentDebugPackage;
    /**
     * Packages passed to registerPackage and not yet reported through onPackageAvailable, keyed by
     * business name in insertion order.
     */
    public final Map<String, PTYPackage> packages = new LinkedHashMap();

    /**
     * Returns false at the first resource, in any module type, that lacks an MD5 file; module
     * types with no entry in the dependency map are skipped, so a package with no resources counts
     * as available.
     */
    public final boolean isAllResourceAvailable(PTYPackage ptyPackage) {
        ModuleType[] values = ModuleType.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            Collection collection = (Collection) ptyPackage.getDependency().getResources().get(values[i]);
            if (collection != null) {
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    AbsRemoteResource absRemoteResource = (AbsRemoteResource) iterator.next();
                    if (!ResourceFileHelper.Companion.getInstance().hasMd5File(absRemoteResource)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Moves the package from active to pending under its business name, re-checks every other
     * active package, records it in packages and asks PackageManager2 to query or download it.
     */
    public final void registerPackage(PTYPackage ptyPackage) {
        // Removing it before putting it in pending means a package that was already active is
        // treated as not yet downloaded.
        if (PackageManager2.instance.getActivePackages().get(ptyPackage.getBusinessName()) != null) {
            PackageManager2.instance.getActivePackages().remove(ptyPackage.getBusinessName());
        }
        PackageManager2.instance.getPendingPackages().put(ptyPackage.getBusinessName(), ptyPackage);
        // Active packages whose resources are no longer all present move back to pending
        Iterator entryIterator = MapsKt.toMap(PackageManager2.instance.getActivePackages()).entrySet().iterator();
        // The loop walks a snapshot made by MapsKt.toMap, because entries are removed from and
        // added to the live maps inside it.
        while (entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) entryIterator.next();
            boolean allAvailable = true;
            Iterator<Map.Entry<ModuleType, Collection<AbsRemoteResource>>> moduleIterator = ((PTYPackage) entry.getValue()).getDependency().getResources().entrySet().iterator();
            while (moduleIterator.hasNext()) {
                Iterator resourceIterator = ((Iterable) moduleIterator.next().getValue()).iterator();
                while (resourceIterator.hasNext()) {
                    AbsRemoteResource absRemoteResource = (AbsRemoteResource) resourceIterator.next();
                    // Once one resource lacks its MD5 file the flag stays false; later resources
                    // are still iterated but no longer checked.
                    if (allAvailable) {
                        allAvailable = ResourceFileHelper.Companion.getInstance().hasMd5File(absRemoteResource);
                    }
                }
            }
            if (!allAvailable) {
                PackageManager2.instance.getActivePackages().remove(entry.getKey());
                ((Map) PackageManager2.instance.getPendingPackages()).put(entry.getKey(), entry.getValue());
            }
        }
        // Recording the package before queryOrDownload lets onPackageAvailable find the entry even
        // if availability is reported during that call.
        packages.put(ptyPackage.getBusinessName(), ptyPackage);
        PackageManager2.instance.queryOrDownload(ptyPackage.getBusinessName());
    }

    /**
     * Logs business name and version, printing null for both when the package is null; the null
     * case itself is rejected inside applyDebugPackage.
     */
    public final void setDebugPackage(@Nullable PTYPackage ptyPackage) throws JSONException {
        String businessName;
        String version;
        if (ptyPackage != null) {
            businessName = ptyPackage.getBusinessName();
        } else {
            businessName = null;
        }
        if (ptyPackage != null) {
            version = ptyPackage.getVersion();
        } else {
            version = null;
        }
        String message = "setDebugPackage " + businessName + '-' + version;
        Logger2.instance.info("REALD", message);
        applyDebugPackage(ptyPackage);
    }

    /**
     * Order matters: the previous package goes offline before the new package's configs are
     * registered, and the diff is computed against currentDebugPackage before that field is
     * overwritten.
     */
    public final void applyDebugPackage(PTYPackage ptyPackage) throws JSONException {
        if (ptyPackage == null) {
            ErrorReporter.instance.reportError("Debug Package should not be null");
            return;
        }
        // A failed version check stops here with a log and a toast, leaving currentDebugPackage
        // and the previous package untouched.
        ErrorCode verifyResult = PackagePathKt.verifyVersion(ptyPackage);
        if (verifyResult != ErrorCode.PTYErrorNone) {
            String failureMessage = "Debug package verifyVersion failed, verify result is " + verifyResult;
            Logger2.instance.error("REALD", failureMessage);
            MainToast.INSTANCE.showToast(failureMessage);
            return;
        }
        PTYPackage previousPackage = this.currentDebugPackage;
        // The previous package is taken offline even when it has the same business name and
        // version as the new one.
        if (previousPackage != null) {
            TeldalixInitializer.INSTANCE.offlineBusiness(previousPackage.getBusinessName(), previousPackage.getVersion());
        }
        TeldalixInitializer initializer = TeldalixInitializer.INSTANCE;
        String businessName = ptyPackage.getBusinessName();
        String version = ptyPackage.getVersion();
        JsonObject appLogConfig = ptyPackage.getAppLogConfig();
        String runEventsText = null;
        // Log config and event arrays are passed as JSON text, or as null when the package has
        // none.
        initializer.updateAppLogConfigs(businessName, version, appLogConfig != null ? appLogConfig.toString() : null);
        String eventsBusinessName = ptyPackage.getBusinessName();
        String eventsVersion = ptyPackage.getVersion();
        JsonArray storeEvents = ptyPackage.getStoreEvents();
        String storeEventsText = storeEvents != null ? storeEvents.toString() : null;
        JsonArray runEvents = ptyPackage.getRunEvents();
        if (runEvents != null) {
            runEventsText = runEvents.toString();
        }
        initializer.updateAppLogEvents(eventsBusinessName, eventsVersion, storeEventsText, runEventsText);
        // Version info from PackageUpdater is wrapped in a kotlinx JsonObject, serialized, and
        // reparsed as an org.json JSONObject; the reparse can throw JSONException.
        JSONObject jsonObject = new JSONObject(new JsonObject(PackageUpdater.INSTANCE.buildVersionInfo(ptyPackage.getBusinessName())).toString());
        initializer.registerPackageInfo(jsonObject, 1);
        String availableMessage = "Debug Package " + ptyPackage.getBusinessName() + '-' + ptyPackage.getVersion() + " is available, no update";
        // Fast path only for the first package this manager accepts: if all its files are already
        // present it becomes current and active without diffing. Later packages, and a first one
        // with missing files, go through computeDiff.
        if (this.currentDebugPackage == null && isAllResourceAvailable(ptyPackage)) {
            MainToast.INSTANCE.showToast(availableMessage);
            this.currentDebugPackage = ptyPackage;
            PackageManager2.instance.getActivePackages().put(ptyPackage.getBusinessName(), ptyPackage);
            return;
        }
        // With a null currentDebugPackage every new resource lands in downloadDiff and nothing is
        // deleted.
        PackageDiff packageDiff = computeDiff(this.currentDebugPackage, ptyPackage);
        // currentDebugPackage is replaced before files are deleted or downloaded, so the next call
        // diffs against this package even if its download has not finished.
        this.currentDebugPackage = ptyPackage;
        Collection<AbsRemoteResource> deleteDiff = packageDiff.getDeleteDiff();
        Collection<AbsRemoteResource> downloadDiff = packageDiff.getDownloadDiff();
        // Any difference deletes the dropped files and sends the package through registerPackage,
        // which keeps it pending until onPackageAvailable; with no difference it becomes active at
        // once.
        if (!deleteDiff.isEmpty() || !downloadDiff.isEmpty()) {
            deleteResources(deleteDiff);
            registerPackage(ptyPackage);
            return;
        }
        PackageManager2.instance.getActivePackages().put(ptyPackage.getBusinessName(), ptyPackage);
        MainToast.INSTANCE.showToast(availableMessage);
    }

    /**
     * Keeps the items of collection that excluded does not contain, so element equality decides;
     * {a,b,c} minus {b} gives [a,c]. A null excluded returns the input collection itself, not a
     * copy.
     */
    public final Collection<AbsRemoteResource> diffResources(@NotNull Collection<? extends AbsRemoteResource> collection, Collection<? extends AbsRemoteResource> excluded) {
        if (excluded == null) {
            return (Collection<AbsRemoteResource>) collection;
        }
        ArrayList arrayList = new ArrayList();
        for (AbsRemoteResource absRemoteResource : collection) {
            if (!excluded.contains(absRemoteResource)) {
                arrayList.add(absRemoteResource);
            }
        }
        return arrayList;
    }

    /**
     * Per module type, resources only in oldPackage go to the delete list and resources only in
     * newPackage to the download list; shared ones appear in neither. Old {a,b} and new {b,c} give
     * delete [a] and download [c]. oldPackage may be null, but newPackage must have a dependency.
     */
    public final PackageDiff computeDiff(PTYPackage oldPackage, PTYPackage newPackage) {
        Collection<AbsRemoteResource> oldResources;
        Dependency dependency;
        Map<ModuleType, Collection<AbsRemoteResource>> resources;
        List deleteList = new ArrayList();
        List downloadList = new ArrayList();
        ModuleType[] values = ModuleType.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            ModuleType moduleType = values[i];
            if (oldPackage != null && (dependency = oldPackage.getDependency()) != null && (resources = dependency.getResources()) != null) {
                oldResources = resources.get(moduleType);
            } else {
                oldResources = null;
            }
            Collection<AbsRemoteResource> newResources = newPackage.getDependency().getResources().get(moduleType);
            // When newPackage has no entry for this module type, diffResources gets a null
            // exclusion and returns every old resource, so all of them are deleted.
            if (oldResources != null) {
                deleteList.addAll(diffResources(oldResources, newResources));
            }
            if (newResources != null) {
                downloadList.addAll(diffResources(newResources, oldResources));
            }
        }
        return new PackageDiff(deleteList, downloadList);
    }

    /**
     * Deletes, for each resource, the file named by the key that buildKey returns.
     */
    public final void deleteResources(Collection<? extends AbsRemoteResource> collection) {
        Iterator<? extends AbsRemoteResource> iterator = collection.iterator();
        while (iterator.hasNext()) {
            FileSystem.INSTANCE.deleteFile(iterator.next().buildKey());
        }
    }

    /**
     * Acts only for a business name recorded by registerPackage and removes that entry, so a
     * repeated notification does nothing; it then promotes every pending package whose files are
     * all present, not just this one.
     */
    public final void onPackageAvailable(@NotNull String businessName, @NotNull String version) {
        Intrinsics.checkParameterIsNotNull(businessName, "businessName");
        Intrinsics.checkParameterIsNotNull(version, "version");
        PTYPackage registered = this.packages.get(businessName);
        if (registered != null) {
            MainToast.INSTANCE.showToast("Debug Package " + businessName + '-' + version + " is available now");
            this.packages.remove(businessName);
            // Pending packages whose resources are now all present become active
            Iterator entryIterator = MapsKt.toMap(PackageManager2.instance.getPendingPackages()).entrySet().iterator();
            // Walks a snapshot of the pending map, because entries are moved out of the live map
            // inside the loop.
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                boolean allAvailable = true;
                Iterator<Map.Entry<ModuleType, Collection<AbsRemoteResource>>> moduleIterator = ((PTYPackage) entry.getValue()).getDependency().getResources().entrySet().iterator();
                while (moduleIterator.hasNext()) {
                    Iterator resourceIterator = ((Iterable) moduleIterator.next().getValue()).iterator();
                    while (resourceIterator.hasNext()) {
                        AbsRemoteResource absRemoteResource = (AbsRemoteResource) resourceIterator.next();
                        if (allAvailable) {
                            allAvailable = ResourceFileHelper.Companion.getInstance().hasMd5File(absRemoteResource);
                        }
                    }
                }
                if (allAvailable) {
                    ((Map) PackageManager2.instance.getActivePackages()).put(entry.getKey(), entry.getValue());
                    PackageManager2.instance.getPendingPackages().remove(entry.getKey());
                }
            }
        }
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker just calls the
     * no-argument one.
     */
    public static final class CompanionObject {
        public CompanionObject() {
        }

        public CompanionObject(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Result of computeDiff: resources whose files should be deleted and resources still to be
     * downloaded.
     */
    public static final class PackageDiff {
        @NotNull
        public final Collection<AbsRemoteResource> deleteDiff;
        @NotNull
        public final Collection<AbsRemoteResource> downloadDiff;

        public PackageDiff(@NotNull Collection<? extends AbsRemoteResource> deleteDiff, @NotNull Collection<? extends AbsRemoteResource> downloadDiff) {
            Intrinsics.checkParameterIsNotNull(deleteDiff, "deleteDiff");
            Intrinsics.checkParameterIsNotNull(downloadDiff, "downloadDiff");
            this.deleteDiff = (Collection<AbsRemoteResource>) deleteDiff;
            this.downloadDiff = (Collection<AbsRemoteResource>) downloadDiff;
        }

        @NotNull
        public final Collection<AbsRemoteResource> getDeleteDiff() {
            return this.deleteDiff;
        }

        @NotNull
        public final Collection<AbsRemoteResource> getDownloadDiff() {
            return this.downloadDiff;
        }
    }
}
