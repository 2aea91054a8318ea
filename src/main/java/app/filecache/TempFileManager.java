/*
 * Tracks temp files across process runs. registerTempFile stamps a file with this process's start
 * time, and on each cleanup deleteOvertimeFiles treats any record with another stamp, such as one
 * left by an earlier run, as stale: it drops the record, queues the file, then deletePendingFiles
 * tries every queued file. markForDeletion queues files directly, and removeFile takes a file back
 * out of both the queue and the records. lock serializes these entry points over pendingFiles and
 * the record store.
 */
package app.filecache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TempFileManager {

    public static final TempFileManager INSTANCE = new TempFileManager();
    /**
     * Captured once when the class loads, and used as the session stamp for every record written
     * here.
     */
    public static final long startTime;
    public static final Lock lock;
    /**
     * Files waiting for deletion; held only in memory and guarded by lock.
     */
    public static final List<File> pendingFiles;
    public static final RecordStore fileRecords;

    public static final class SameFileFilter extends Lambda implements Function1 {
        public final File file;

        public SameFileFilter(File file) {
            super(1);
            this.file = file;
        }

        public final boolean matchesFile(@NotNull File f) {
            Intrinsics.checkParameterIsNotNull(f, "it");
            // Compares absolute paths, so separate File objects for the same location match.
            return Intrinsics.areEqual(f.getAbsolutePath(), this.file.getAbsolutePath());
        }

        @Override
        public Object invoke(Object p1) {
            return matchesFile((File) p1);
        }
    }

    // Anything not stamped with this session's start time counts as overtime
    public static final class SessionStartFilter extends Lambda implements Function1 {
        public static final SessionStartFilter INSTANCE = new SessionStartFilter();

        public SessionStartFilter() {
            super(1);
        }

        public final boolean isNotSessionStart(long time) {
            // A record written by a previous process carries that process's start time, which
            // differs from this one, so it is overtime. A missing record reads as 0 and is
            // overtime too.
            return time != TempFileManager.INSTANCE.getStartTime();
        }

        @Override
        public Object invoke(Object p1) {
            return isNotSessionStart(((Number) p1).longValue());
        }
    }

    static {
        startTime = System.currentTimeMillis();
        lock = new ReentrantLock();
        pendingFiles = new ArrayList();
        fileRecords = new RecordStore("cache_temp_file", SessionStartFilter.INSTANCE);
    }

    @NotNull
    public final TempFile registerTempFile(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        lock.lock();
        try {
            // Every temp record gets startTime, not the current time, so it stays fresh until a
            // new process starts.
            fileRecords.recordTime(file, startTime);
        } finally {
            lock.unlock();
        }
        return new TempFile(file);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final void deleteOvertimeFiles() {
        lock.lock();
        try {
        List<File> list = fileRecords.listOvertimeFiles();
        if (!list.isEmpty()) {
        } else {
            list = null;
        }
        if (list != null) {
            FileManagerHub.INSTANCE.getDepend().log(4, "TempFileManager", "overtime files, pending delete, size = " + list.size());
            for (File file : list) {
                // Records are removed before the files are queued, so the same file is not queued
                // again on the next run.
                fileRecords.removeRecord(file);
            }
            pendingFiles.addAll(list);
        }
        // Runs even when nothing new is overtime, so files that failed earlier and files queued by
        // markForDeletion are retried.
        deletePendingFiles();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Used when a file becomes an LRU cache file: it cancels any queued deletion and forgets the
     * file's temp stamp.
     */
    public final void removeFile(@NotNull File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        lock.lock();
        try {
            CollectionsKt.removeAll(pendingFiles, new SameFileFilter(file));
            fileRecords.removeRecord(file);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Called from deleteOvertimeFiles while lock is held.
     */
    public final void deletePendingFiles() {
        List pending = pendingFiles;
        if (!(!pending.isEmpty())) {
            pending = null;
        }
        if (pending != null) {
            FileManagerHub.INSTANCE.getDepend().log(4, "TempFileManager", "real delete files, size = " + pendingFiles.size());
            ArrayList cannotDelFiles = new ArrayList();
            for (File file : pendingFiles) {
                try {
                    // A file that is already missing counts as done and leaves the queue.
                    File existing = file.exists() ? file : null;
                    if (existing != null && !existing.delete()) {
                        cannotDelFiles.add(existing);
                    }
                } catch (Throwable e) {
                    // A file whose check or delete throws is logged and also leaves the queue,
                    // unlike a file whose delete returns false.
                    FileManagerHub.INSTANCE.getDepend().log(6, "TempFileManager", "delete file failed, path = " + file.getAbsolutePath() + ", message = " + e.getMessage());
                }
            }
            FileManagerDepend depend = FileManagerHub.INSTANCE.getDepend();
            String s = "TempFileManager";
            StringBuilder builder = new StringBuilder().append("some file not deleted, ");
            Collection paths = (Collection)new ArrayList(CollectionsKt.collectionSizeOrDefault(cannotDelFiles, 10));
            Iterator<File> iterator = cannotDelFiles.iterator();
            while (iterator.hasNext()) {
                File item = iterator.next();
                paths.add(item.getAbsolutePath());
            }
            depend.log(4, s, builder.append(paths).toString());

            // The queue is replaced by the files whose delete returned false, so those are tried
            // again on the next cleanup.
            pendingFiles.clear();
            pendingFiles.addAll(cannotDelFiles);
        }
    }

    public final void markForDeletion(@NotNull List<? extends File> tempFiles) {
        Intrinsics.checkParameterIsNotNull(tempFiles, "tempFiles");
        lock.lock();
        try {
            // The files are only queued and are deleted on the next deletePendingFiles call. Their
            // temp records are removed so that deleteOvertimeFiles does not queue them a second
            // time.
            pendingFiles.addAll(tempFiles);
            for (File file : tempFiles) {
                fileRecords.removeRecord(file);
            }
        } finally {
            lock.unlock();
        }
    }
}
