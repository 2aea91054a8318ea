/*
 * Tracks temporary files and deletes them lazily. Files are recorded with this launch's start
 * time, and files handed over for deletion go into a pending list. deletePendingFiles empties that
 * list and also picks up recorder entries from earlier launches. One lock guards both the recorder
 * and the list. Files that fail to delete stay pending and are retried on the next call, while
 * salvageFile takes a file out of both places so that it is kept.
 */
package com.fenrozo.common.filemanager

import app.common.logging.output.impl.LoggerImpl
import app.common.storage.filemanager.FileManagerEnv
import app.common.storage.filemanager.FileRecorder
import app.common.storage.filemanager.ManagedFile
import java.io.File
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

internal object TempFileManager {

    /**
     * Fixed when the object is first accessed, so every record made by this process carries the
     * same value.
     */
    val startTime = System.currentTimeMillis()

    private val lock: Lock = ReentrantLock()
    /**
     * Files waiting to be deleted; this list is only read or changed while holding lock.
     */
    private val pendingFiles: MutableList<File> = mutableListOf()

    /**
     * 非本次启动时记录的文件均视为过期
     */
    private val mFileRecorder = FileRecorder("cache_temp_file") { it != startTime }

    /**
     * Stale recorded files are moved into the pending list first, so one call deletes both kinds;
     * each is removed from the recorder so it is not reported again.
     */
    fun deletePendingFiles() {
        lock.lock()
        try {
        // 添加历史的文件
        mFileRecorder.overtimeFiles()
            .takeIf { it.isNotEmpty() }
            ?.let { file ->
                (FileManagerEnv.instance.logger() as LoggerImpl).log(4, "TempFileManager", "overtime files, pending delete, size = ${file.size}")
                file.forEach { mFileRecorder.remove(it) }
                pendingFiles.addAll(file)
            }

        // 删除文件
        pendingFiles.takeIf { it.isNotEmpty() }?.let {
            (FileManagerEnv.instance.logger() as LoggerImpl).log(4, "TempFileManager", "real delete files, size = ${pendingFiles.size}")
            // Keeps only files that exist and whose delete() returned false; missing files and
            // files whose deletion threw are dropped, so a throwing file is not retried.
            pendingFiles.mapNotNull { file ->
                try {
                    if (file.exists()) {
                        file.takeIf { !it.delete() }
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    (FileManagerEnv.instance.logger() as LoggerImpl).log(6, "TempFileManager", "delete file failed, path = ${file.absolutePath}, message = ${e.message}")
                    null
                }
            }.also { list ->
                (FileManagerEnv.instance.logger() as LoggerImpl).log(4, "TempFileManager", "some file not deleted, ${list.map { it.absolutePath }}")
            }.let { list ->
                pendingFiles.clear()
                // The pending list is rebuilt from the files that were not deleted, e.g. 3 pending
                // with one undeletable leaves 1 for the next call.
                pendingFiles.addAll(list)
            }
        }
        } finally {
            lock.unlock()
        }
    }

    fun createTempFile(file: File): ManagedFile {
        lock.lock()
        try {
            // Tagging the file with startTime ties it to this launch, so a later launch treats it
            // as overtime if it was never removed from the recorder.
            mFileRecorder.record(file, startTime)
        } finally {
            lock.unlock()
        }
        return ManagedFile(file)
    }

    fun registerTempFiles(tempFiles: List<File>) {
        lock.lock()
        try {
            // The files are dropped from the recorder once they are queued, because deletion now
            // goes through the pending list; nothing is deleted until deletePendingFiles runs.
            pendingFiles.addAll(tempFiles)
            tempFiles.forEach {
                mFileRecorder.remove(it)
            }
        } finally {
            lock.unlock()
        }
    }

    fun salvageFile(file: File) {
        lock.lock()
        try {
            // Matching by absolute path removes every pending entry for that file, even when the
            // caller passes a different File instance.
            pendingFiles.removeAll {
                it.absolutePath == file.absolutePath
            }
            mFileRecorder.remove(file)
        } finally {
            lock.unlock()
        }
    }
}
