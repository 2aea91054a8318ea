/*
 * Unzips zipFile into outputDir and emits outputDir/<zip name without extension>. On any failure
 * it deletes the whole outputDir, not just the extracted folder, and emits the error.
 */
package app.task

import base.lib.storage.file.util.FileUtils
import base.lib.zip.util.ZipUtils
import io.reactivex.SingleEmitter
import java.io.File
import java.io.FileInputStream
import video.preload.task.PreloadModule

internal class UnzipTask (
    val zipFile: File,
    val outputDir: File,
    listener: DownloadCallback2<File>?
): CallbackTask<File>(listener) {
    override fun execute(observableEmitter: SingleEmitter<File>) {
        try {
            // For example, a.zip unzipped into /out yields /out/a; this path is emitted without
            // checking that it exists.
            val unZipDir = File(outputDir, zipFile.nameWithoutExtension)
            FileInputStream(zipFile).use {
                ZipUtils.unzip(it, outputDir.absolutePath)

                // The emit happens inside use, so the stream is closed after onSuccess returns.
                observableEmitter.onSuccess(unZipDir)
            }
        } catch (e: Throwable) {
            PreloadModule.instance.error("UnZipRxTask try to unzip ${zipFile.absolutePath} to ${outputDir.absolutePath} is failed.", e)
            try {
                if (outputDir.exists()) {
                    // This removes the whole outputDir, including anything that was there before
                    // the unzip.
                    FileUtils.deleteDir(outputDir.absolutePath)
                }
            } catch (e: Exception) {
                PreloadModule.instance.error("UnZipRxTask remove dir failed.", e)
            }
            observableEmitter.onError(e)
        }
    }
}
