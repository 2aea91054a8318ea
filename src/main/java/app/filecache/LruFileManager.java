/*
 * Keeps one access-time record per file in a RecordStore named by the config key and trims in two
 * passes. First, records older than maxAge hours are dropped and their files are queued for
 * deletion. Then the remaining files are totalled from newest to oldest, and every file past the
 * size limit loses its record and is passed to TempFileManager. No file is deleted inline.
 */
package app.filecache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LruFileManager extends AbstractFileManager {
    static {
        new Companion(null);
    }

    public final RecordStore recordStore;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LruFileManager(@NotNull final ManagerConfig config) {
        super(config);
        Intrinsics.checkParameterIsNotNull(config, "config");
        // Adapter that lets RecordStore ask this manager's isOvertime about a raw timestamp.
        final class OvertimeFilter extends Lambda implements Function1 {

            public final boolean apply(long time) {
                return isOvertime(time);
            }

            @Override
            public Object invoke(Object p1) {
                return apply(((Number) p1).longValue());
            }

            OvertimeFilter() {
                super(1);
            }
        }
        this.recordStore = new RecordStore(config.getKey(), new OvertimeFilter());
    }

    @Override
    public void markAccessed(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.recordStore.recordTime(file, System.currentTimeMillis());
    }

    public final void trimFiles() {
        // A missing record arrives here as time 0, so it counts as overtime.
        List<File> list = this.recordStore.listOvertimeFiles();
        if (!(!list.isEmpty())) {
            list = null;
        }
        if (list != null) {
            for (File file : list) {
                FileManagerHub.INSTANCE.getDepend().log(4, "LruFileManager", "file overtime path = " + file.getAbsolutePath());
                this.recordStore.removeRecord(file);
                // delete only queues the file; CleanupTask deletes it right after trimCache
                // returns.
                FileExtensionsKt.toTempFile(file).delete();
            }
        }

        // The files are listed again after the first pass, so records removed there are not
        // counted.
        long fileSize = 0;
        final Iterable temp = (Iterable) new ArrayList();
        ArrayList sizeCheck = new ArrayList();
        // Newest first: once the running total passes the limit, the older files are dropped
        for (Object element : CollectionsKt.reversed((Iterable) this.recordStore.listFilesByTime())) {
            File f = (File) element;
            // A file that no longer exists is skipped and adds nothing to the total, but its
            // record stays.
            if (!f.exists()) continue;
            fileSize += f.length();
            // With a 10 MB limit and newest files of 4, 5 and 3 MB, the totals are 4, 9 and 12, so
            // only the 3 MB file is taken. Because the total only grows, every file older than the
            // first one over the limit is taken too.
            if (isOversize(fileSize)) {
                sizeCheck.add(f);
            }
        }
        FileManagerHub.INSTANCE.getDepend().log(3, "LruFileManager", "file size = " + fileSize + " type = " + getConfig().getKey());
        for (Object element : temp) {
            File f = (File) element;
            this.recordStore.removeRecord(f);
        }
        for (Object element : sizeCheck) {
            File f = (File) element;
            FileManagerHub.INSTANCE.getDepend().log(4, "LruFileManager", "file oversize path = " + f.getAbsolutePath());
            this.recordStore.removeRecord(f);
            // The record is dropped and the file is re-registered as a temp file stamped with this
            // session's start. It is not deleted now; the first cleanup in a later process queues
            // it.
            FileExtensionsKt.toTempFile(f);
        }
    }

    @Override
    public void trimCache() {
        trimFiles();
    }
}
