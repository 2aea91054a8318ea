/*
 * Trims a cache directory, first by total size and then by age, and deletes the directory once it
 * is empty. The work runs in a Completable on the io scheduler, which is bridged to the task's
 * Single. Completion emits true and a thrown error is passed on to the Single. A missing target or
 * a target that is not a directory is logged and still completes with true. Each deleted entry is
 * reported when the listener is a FileCallback.
 */
package app.task

import io.reactivex.Completable
import io.reactivex.SingleEmitter
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import video.preload.task.PreloadModule
import video.preload.task.uri.FileSizeCalculator
import io.reactivex.CompletableOnSubscribe

/**
 * 缓存目录的清除逻辑
 * 1. 可以配置缓存大小，超过时则优先删除最旧的数据
 * 2. 如果时间超过最大指定时间最大的时候，也会进行删除
 * */
class CleanDirTask (
    private val targetDir: File,
    private val maxSizeBytes: Long = 0L,
    private val maxAgeMillis: Long = 0L,
    listener: DownloadCallback2<Boolean>? = null
): CallbackTask<Boolean>(listener) {

    override fun execute(observableEmitter: SingleEmitter<Boolean>) {
        Completable.create(CompletableOnSubscribe {
            if (!targetDir.exists()) {
                PreloadModule.instance.error("The file ${targetDir.absolutePath} is not exists.")
                it.onComplete()
                return@CompletableOnSubscribe
            }

            if (!targetDir.isDirectory) {
                PreloadModule.instance.error("The file ${targetDir.absolutePath} is not a Directory.")
                it.onComplete()
                return@CompletableOnSubscribe
            }

            val beforeDeletedSize = FileSizeCalculator.instance.sizeOf(targetDir.absolutePath)
            // A maxSizeBytes of 0 turns off the size limit.
            if (beforeDeletedSize > maxSizeBytes && maxSizeBytes > 0L) {
                val files = targetDir.listFiles()
                // Sorts ascending by lastModified, so the oldest entries are deleted first.
                if (files.size > 1) {
                    files.sortWith(LastModifiedComparator())
                }
                var deletedSize = 0L
                // Example: total 100, limit 60, three files of 30 each: the first is deleted (70
                // left), the second is deleted (40 left), and the third is skipped because
                // return@forEach only moves to the next element and the condition stays false from
                // then on.
                files.forEach { file ->
                    if (beforeDeletedSize - deletedSize > maxSizeBytes) {
                        deletedSize += FileSizeCalculator.instance.sizeOf(file.absolutePath)
                        file.deleteRecursively()
                        notifyDeleted(file)
                    } else return@forEach
                }
            }

            // The directory is listed again so entries removed by the size pass are not visited; a
            // maxAgeMillis of 0 turns off the age limit.
            targetDir.listFiles().forEach {
                val age = System.currentTimeMillis() - it.lastModified()
                if (age > maxAgeMillis && maxAgeMillis > 0L) {
                    it.deleteRecursively()
                    notifyDeleted(it)
                }
            }

            // The target itself is removed only if both passes left it with no entries.
            if (targetDir.exists() && targetDir.isDirectory) {
                if (targetDir.listFiles().size == 0) {
                    targetDir.delete()
                }
            }

            it.onComplete()
        }).subscribeOn(Schedulers.io())
            .subscribe(CompleteAction(observableEmitter), ErrorAction(observableEmitter))
    }

    private fun notifyDeleted(file: File) {
        // listener is a val, so the is check smart-casts it to FileCallback for the call.
        if (listener is FileCallback) {
            listener.onFileReady(file)
        }
    }

    private class ErrorAction(
        private val emitter: SingleEmitter<Boolean>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            emitter.onError(t)
        }
    }

    private class CompleteAction(
        private val emitter: SingleEmitter<Boolean>
    ) : Action {
        override fun run() {
            emitter.onSuccess(true)
        }
    }

    private class LastModifiedComparator : Comparator<File> {
        /**
         * compareValues orders a null before any value, so null entries would sort first.
         */
        override fun compare(p0: File?, p1: File?): Int =
            compareValues(p0?.lastModified(), p1?.lastModified())
    }
}
