/*
 * Downloads every remote resource a package depends on, shares one in-flight download among all
 * packages that need the same resource, and activates a package once none of its resources remain
 * outstanding. downloadPackage fans out to downloadResource, which records owners in
 * downloadingResources and the package's outstanding keys in waitingResources before asking
 * DownloadFacade. ResourceDownloadCallback later routes the result into onDownloadSuccess or
 * onDownloadError. Failures raise a per-key count in retryCounts, and a key that has failed more
 * than five times is no longer requested. pendingPackages holds packages whose start was reported,
 * and a finish report is sent only when removing the package from it succeeds.
 */
package pkg.update;

import com.bytedance.teldalix.bean.AbsRemoteResource;
import com.bytedance.teldalix.bean.PTYPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.datapackage.ModuleType;
import app.download.DownloadFacade;
import app.log.Logger2;
import app.monitor.DownloadMonitor;
import multiplatform.io.file.system.api.CharsetNames;
import multiplatform.io.file.system.api.FileSystem;
import kotlin.Pair;
import teldalix.packagemanager.PackageManager2;
import teldalix.packagemanager.ResourceFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PackageDownloader {
    public static final PackageDownloader INSTANCE;
    /**
     * Resource unique key to the (business name, version) pairs of every package relying on its
     * in-flight download; an entry exists only while a request is outstanding.
     */
    public static final Map<String, CopyOnWriteArraySet<Pair<String, String>>> downloadingResources;
    /**
     * (business name, version) to the unique keys the package still needs; keys whose downloads
     * failed stay here, and hasPendingResources skips them through retryCounts.
     */
    public static final Map<Pair<String, String>, CopyOnWriteArraySet<String>> waitingResources;
    /**
     * Unique key to the number of failed attempts since the last success; a success removes the
     * entry.
     */
    public static final Map<String, Integer> retryCounts;
    /**
     * Packages whose start was reported to DownloadMonitor but whose finish has not been; the
     * success and error paths both remove from it.
     */
    public static final List<PTYPackage> pendingPackages;

    static {
        PackageDownloader packageDownloader = new PackageDownloader();
        INSTANCE = packageDownloader;
        downloadingResources = new ConcurrentHashMap<>();
        waitingResources = new ConcurrentHashMap<>();
        retryCounts = new ConcurrentHashMap<>();
        pendingPackages = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * Refuses a package that still has resources being fetched; otherwise reports its start, marks
     * it pending and requests each dependency resource, walking the resources grouped by module
     * type.
     */
    public final void downloadPackage(@NotNull PTYPackage pendingPTYPyPackage) {
        if (hasPendingResources(new Pair<>(pendingPTYPyPackage.getBusinessName(), pendingPTYPyPackage.getVersion()))) {
            Logger2.Logger2.error("PKGW", pendingPTYPyPackage.getBusinessName() + " + " + pendingPTYPyPackage.getVersion() + " is downloading!");
            return;
        }
        DownloadMonitor.INSTANCE.reportPackageStart(pendingPTYPyPackage);
        pendingPackages.add(pendingPTYPyPackage);
        for (Map.Entry<ModuleType, Collection<AbsRemoteResource>> value : pendingPTYPyPackage.getDependency().getResources().entrySet()) {
            Iterator<AbsRemoteResource> it = value.getValue().iterator();
            while (it.hasNext()) {
                INSTANCE.downloadResource(it.next(), pendingPTYPyPackage);
            }
        }
    }

    /**
     * Synchronized together with onDownloadSuccess, so owner sets cannot change while a success is
     * being handed to the owners.
     */
    public final synchronized void downloadResource(AbsRemoteResource absRemoteResource, PTYPackage pTYPackage) {
        String uniqueKey = absRemoteResource.getUniqueKey();
        Pair<String, String> pair = new Pair<>(pTYPackage.getBusinessName(), pTYPackage.getVersion());
        Logger2 logger2 = Logger2.Logger2;
        logger2.info("PKGW", "try download " + uniqueKey + "(url is " + absRemoteResource.getName() + ')');
        Integer retryCount = retryCounts.get(uniqueKey);
        if (retryCount != null) {
            int count = retryCount.intValue();
            // A count above 5 means six or more failures: with a count of 6 the key is only added
            // to the package's waiting set, with no request, and since the key is in retryCounts,
            // hasPendingResources does not treat it as in progress.
            if (count > 5) {
                // Failed too often: only register the package as waiting, without downloading again
                CopyOnWriteArraySet<String> waiting = waitingResources.get(pair);
                if (waiting == null) {
                    waiting = new CopyOnWriteArraySet<>();
                    waitingResources.put(pair, waiting);
                }
                waiting.add(uniqueKey);
                return;
            }
            logger2.info("PKGW", uniqueKey + " failed at the early download, now we retry it in " + count + " times");
        }
        // Another package already started this download, so this package only joins the owner set
        // and is served by the same success.
        if (downloadingResources.containsKey(uniqueKey)) {
            logger2.info("PKGW", "mDownloadingResMap.containsKey " + uniqueKey + ", add to mDownloadingResMap");
            CopyOnWriteArraySet<Pair<String, String>> owners = downloadingResources.get(uniqueKey);
            if (owners != null) {
                owners.add(pair);
            }
        } else if (ResourceFileHelper.Companion.getInstance().hasMd5File(absRemoteResource)) {
            logger2.info("PKGW", "try download " + uniqueKey + " but it was already existed!");
            return;
        } else {
            DownloadMonitor.INSTANCE.reportResourceStart(absRemoteResource, pTYPackage);
            absRemoteResource.ensureRecorded();
            // The owner set is created before sendRequest, so a second package asking for the same
            // key while the first request is in flight joins it instead of starting a duplicate
            // download.
            downloadingResources.put(uniqueKey, new CopyOnWriteArraySet<>());
            CopyOnWriteArraySet<Pair<String, String>> newOwners = downloadingResources.get(uniqueKey);
            if (newOwners != null) {
                newOwners.add(pair);
            }
            logger2.info("PKGW", "download " + uniqueKey);
            DownloadFacade.instance.sendRequest(absRemoteResource.getName(), "resource", absRemoteResource.getUniqueKey(), absRemoteResource.buildKey(), new ResourceDownloadCallback(absRemoteResource, pTYPackage));
        }
        // Reached in the join and new-download cases; onDownloadSuccess removes the key from this
        // set, and an empty set lets the package activate.
        CopyOnWriteArraySet<String> waitingKeys = waitingResources.get(pair);
        if (waitingKeys == null) {
            Map<Pair<String, String>, CopyOnWriteArraySet<String>> map = waitingResources;
            waitingKeys = new CopyOnWriteArraySet<>();
            map.put(pair, waitingKeys);
        }
        waitingKeys.add(uniqueKey);
    }

    /**
     * Clears the retry count, checks the unpacked content and writes the completion marker. It
     * then removes the key from each owning package's waiting set and activates any package left
     * with nothing to wait for. A failed check goes to onDownloadError with type 2, and the
     * resource's files are deleted.
     */
    public final synchronized void onDownloadSuccess(@NotNull AbsRemoteResource res, @NotNull PTYPackage belongTo) {
        String uniqueKey = res.getUniqueKey();
        retryCounts.remove(uniqueKey);
        CopyOnWriteArraySet<Pair<String, String>> owners = downloadingResources.get(uniqueKey);
        // The unpacked "resource" entry under the build key is checked only when isNotModel is
        // true; for any other resource the check counts as passed.
        if (!res.isNotModel() ? true : INSTANCE.verifyUnzipped(res.buildKey() + FileSystem.INSTANCE.getSeparator() + "resource", true)) {
            try {
                // The marker file holds the unique key; a failed write is only logged, and owners
                // are still notified.
                FileSystem.INSTANCE.writeFile(res.buildKey() + FileSystem.INSTANCE.getSeparator() + "_MD5_.dat", uniqueKey, true, CharsetNames.Utf8);
            } catch (Exception e) {
                Logger2.logException$default(Logger2.Logger2, e, (String) null, (Map) null, 6, null);
            }
            if (owners != null) {
                Iterator<Pair<String, String>> it = owners.iterator();
                while (it.hasNext()) {
                    Pair<String, String> pair = it.next();
                    Logger2.Logger2.info("PKGW", "Download " + uniqueKey + " finished, removed it from " + pair.getFirst() + ' ' + pair.getSecond());
                    CopyOnWriteArraySet<String> waiting = waitingResources.get(pair);
                    if (waiting != null) {
                        waiting.remove(uniqueKey);
                    }
                    // A package with no waiting set at all also counts as fully downloaded.
                    boolean allDownloaded = true;
                    if (waiting != null) {
                        if (!waiting.isEmpty()) {
                            allDownloaded = false;
                        }
                    }
                    if (allDownloaded) {
                        waitingResources.remove(pair);
                        Logger2 logger2 = Logger2.Logger2;
                        logger2.info("PKGW", pair.getFirst() + ' ' + pair.getSecond() + " is waiting for " + uniqueKey);
                        PackageManager2.instance.activatePackage(pair.getFirst(), pair.getSecond());
                        // The package-level success report is for belongTo, the package passed
                        // with this callback, and is sent only if it was still pending; a false
                        // from remove suppresses a duplicate report.
                        if (pendingPackages.remove(belongTo)) {
                            DownloadMonitor.INSTANCE.reportPackageFinish(belongTo, DownloadStatus.DOWNLOAD_SUCCESS, (AbsRemoteResource) null);
                        }
                    }
                }
            }
            DownloadMonitor.INSTANCE.reportResourceFinish(res, belongTo, DownloadStatus.DOWNLOAD_SUCCESS);
            // Removed last; the method lock keeps owners from being added while the loop runs.
            downloadingResources.remove(uniqueKey);
            return;
        }
        // The owners stay in downloadingResources here; onDownloadError counts the failure and
        // removes the entry.
        Logger2.Logger2.error("PKGW", uniqueKey + " unzip failed!");
        onDownloadError(res, 2, belongTo, "download success but unzip failed!");
        // Runs after the error is recorded and removes whatever was stored under the resource's
        // build key.
        ResourceFileHelper.Companion.getInstance().deleteResource(res.buildKey());
    }

    /**
     * Reports the resource finish, plus the package finish if the package was still pending, using
     * UNZIP_ERROR for errorType 2 and UNKNOWN_ERROR for any other value. It then counts the
     * failure and drops the in-flight entry.
     */
    public final void onDownloadError(@NotNull AbsRemoteResource res, int errorType, @NotNull PTYPackage belongTo, @Nullable String errorMessage) {
        String uniqueKey = res.getUniqueKey();
        Logger2.Logger2.error("PKGW", "Download " + uniqueKey + " download error,error is " + errorMessage);
        // errorType 2 means the download finished but could not be unzipped
        DownloadMonitor.INSTANCE.reportResourceFinish(res, belongTo, errorType != 2 ? DownloadStatus.DOWNLOAD_UNKNOWN_ERROR : DownloadStatus.DOWNLOAD_UNZIP_ERROR);
        if (pendingPackages.remove(belongTo)) {
            DownloadMonitor.INSTANCE.reportPackageFinish(belongTo, errorType != 2 ? DownloadStatus.DOWNLOAD_UNKNOWN_ERROR : DownloadStatus.DOWNLOAD_UNZIP_ERROR, res);
        }
        // Counts start at 1 on the first failure; after six errors the count is 6, and
        // downloadResource stops requesting the key.
        Integer count = retryCounts.get(uniqueKey);
        if (count == null) {
            retryCounts.put(uniqueKey, 1);
        } else {
            retryCounts.put(uniqueKey, Integer.valueOf(count.intValue() + 1));
        }
        // Without the in-flight entry, the next downloadResource for this key sends a fresh
        // request rather than joining; the key stays in its packages' waiting sets.
        downloadingResources.remove(uniqueKey);
    }

    /**
     * True when at least one of the package's waiting keys has never failed, so is still being
     * fetched. With waiting {a, b} and only a in retryCounts, b makes it true; a package with no
     * waiting set gives false.
     */
    public final boolean hasPendingResources(Pair<String, String> pair) {
        Iterable<String> iterable = waitingResources.get(pair);
        if (iterable != null) {
            for (String key : iterable) {
                if (!retryCounts.containsKey(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Passes the flag to FileSystem.exists unchanged; onDownloadSuccess calls it with true.
     */
    public final boolean verifyUnzipped(String path, boolean flag) {
        return FileSystem.INSTANCE.exists(path, flag);
    }
}
