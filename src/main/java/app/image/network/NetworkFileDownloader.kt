/*
 * Downloads the file for a ProducerContext request into the directory named by context.id and
 * reports the outcome through a FileResultCallback. download first runs validateRequest and then
 * asks the Fetcher for a stream. handleResponse prepares a cacheKey-plus-extension .temp file with
 * createTempFile and checkSpace, then copies the stream into it. handleFileSave compares the
 * written length with the file and renames the temp file to its final name. Failures, whether
 * thrown or detected, reach the caller through listener.onFailure, mostly as a FetchException with
 * a numeric code.
 */
package app.image.network

import android.os.Bundle
import classroom.config.ClassroomConfig
import app.classroom.settings.ClassroomSettingsManager
import courseware.error.monitor.CourseBridgeLogger
import courseware.image.storage.AvailableSpace
import courseware.producer.ProducerContext
import courseware.producer.CacheKeysKt
import app.util.NetworkUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.RandomAccessFile

/**
 * 网络文件下载器
 *
 * @param networkFetcher 网络获取器
 */
internal class NetworkFileDownloader(val networkFetcher: Fetcher) {

    /**
     * 调用前校验
     * @return 正常返回 0
     */
    fun validateRequest(context: ProducerContext, listener: FileResultCallback): Int {
        var errorCode = 0
        var errorMsg: String? = null
        if (context.request().url.isEmpty()) {
            errorCode = 10001
            errorMsg = "Request url is null!"
        }
        // Both checks always run, so a later failure overwrites an earlier one: with an empty URL
        // and no network, the callback gets 10002, not 10001.
        if (!NetworkUtils.isNetworkAvailable(ClassroomConfig.getSession().appContext)) {
            errorCode = 10002
            errorMsg = "Network is not available!"
        }
        if (errorCode != 0) {
            listener.onFailure(FetchException(errorCode, errorMsg ?: ""))
        }
        return errorCode
    }

    fun download(context: ProducerContext, listener: FileResultCallback) {
        // A nonzero code means onFailure was already called, so returning here avoids a second
        // callback.
        if (validateRequest(context, listener) != 0) {
            return
        }
        networkFetcher.fetch(context, object : FetchCallback {
            override fun onResponse(responseIs: InputStream, responseLength: Long) {
                handleResponse(context, responseIs, responseLength, listener)
            }

            // Cancellation only logs, and the listener gets neither success nor failure.
            override fun onCancel() {
                CourseBridgeLogger.info("NetworkFileDownloader onCancel ${context.request().url}")
            }

            override fun onFailure(error: Throwable?) {
                listener.onFailure(error)
            }
        })
    }


    /**
     * 将响应流写入临时文件
     * 注意，所有的异常都采用callback返回
     */
    fun handleResponse(context: ProducerContext, resIs: InputStream, responseLength: Long, listener: FileResultCallback) {
        var inputStream: InputStream? = resIs
        var randomAccessFile: RandomAccessFile? = null
        var bos: BufferedOutputStream? = null
        try {
            CourseBridgeLogger.debug("NetworkFileDownloader handleResponse request:${context.request()} " +
                    "responseLength:$responseLength")
            // The cache key plus extension is the final file name, and both the temp file and the
            // rename in handleFileSave are built from it.
            val fileName = CacheKeysKt.getUsefulCacheKey(context.request(), context.cacheKeyEvaluator).plus(context.request().extension)
            val tmpFile = createTempFile(context.id, fileName)
            // Space is checked against the advertised length after the temp file exists, and an
            // unknown length of -1 always passes.
            checkSpace(context.id, responseLength)
            randomAccessFile = RandomAccessFile(tmpFile, "rw")
            val fos = randomAccessFile.fd
            bos = BufferedOutputStream(FileOutputStream(fos))
            // Writing starts at offset 0 after the file is truncated; handleFileSave compares
            // file.length() against the bytes written here.
            randomAccessFile.setLength(0)
            randomAccessFile.seek(0)
            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            var length = 0
            // Counts the bytes actually read, independent of responseLength, for the length check
            // in handleFileSave.
            var waitingLength = 0L

            while (true) {
                length = inputStream!!.read(buf)
                if (length < 0) {
                    break
                }
                bos.write(buf, 0, length)
                waitingLength += length
            }
            bos.flush()
            // flush moves buffered bytes into the descriptor, and sync forces them to storage
            // before file.length() is read.
            fos.sync()
            handleFileSave(context, context.id, fileName, tmpFile, waitingLength, listener)
        } catch (error: Throwable) {
            listener.onFailure(error)
        } finally {
            try {
                // Both objects share one file descriptor, and close errors are ignored so they do
                // not replace the result already reported.
                randomAccessFile?.close()
            } catch (e: Exception) {
            }
            try {
                bos?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * If the free-space lookup throws, availableSpace stays -1, so any requiredSpace of 0 or more
     * fails with 10003.
     */
    fun checkSpace(path: String, requiredSpace: Long) {
        var availableSpace = -1L
        try {
            availableSpace = AvailableSpace.INSTANCE.getAvailableBytes(path)
        } catch (error: Throwable) {
            // ignore
        }
        if (availableSpace < requiredSpace) {
            throw FetchException(10003,
                    "Space is not enough required space is $requiredSpace but available space is $availableSpace")
        }
    }

    fun handleFileSave(context: ProducerContext, saveDir: String, fileName: String, file: File,
                       totalLength: Long, listener: FileResultCallback) {
        val fileLength = file.length()
        // The setting decides only whether a mismatched file is deleted; the failure is reported
        // either way.
        val checkEnable = ClassroomSettingsManager.instance.getClassroomCoreSettings()
                .coursewareSettings().androidImageSizeCheck
        val bundle = Bundle()
        bundle.putLong("fileLength", fileLength)
        bundle.putLong("totalLength", totalLength)
        bundle.putBoolean("checkEnable", checkEnable)
        bundle.putString("download_url", context.request().url)
        bundle.putString("save_path", context.id)
        bundle.putString("cache_key", CacheKeysKt.getUsefulCacheKey(context.request(), context.cacheKeyEvaluator))
        CourseBridgeLogger.info("NetworkFileDownloader#handleFileSave", bundle)
        // Example: a stream of 1024 bytes whose file reports 1000 bytes gives 10021 and no rename.
        if (totalLength != fileLength) {
            if (checkEnable) {
                file.delete()
            }
            CourseBridgeLogger.info("NetworkFileDownloader#handleFileSave byte check error", bundle)
            listener.onFailure(FetchException(10021,
                    "$fileName file illegal, file length is $fileLength but net stream is $totalLength"))
        } else {
            val newFile = File(saveDir, fileName)
            // saveDir is the temp file's directory, so this rename stays within one directory and
            // swaps the .temp name for the final one.
            if (file.renameTo(newFile)) {
                listener.onSuccess(context.request(), newFile)
            } else {
                file.delete()
                listener.onFailure(FetchException(10022,
                        "Rename $file to $fileName failed."))
            }
        }
    }

    fun createTempFile(saveDir: String, fileName: String): File {
        val tmpFile = File(saveDir, "$fileName.temp")
        // An existing temp file is reused as is, and handleResponse truncates it before writing.
        if (!tmpFile.exists()) {
            val file = File(saveDir)
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    throw FetchException(10020,
                            "Save path create dictionary failed.")
                }
            }
            // A regular file occupying the save path is deleted and replaced by a directory.
            if (!file.isDirectory) {
                if (!file.delete()) {
                    throw FetchException(10020,
                            "Save path is not a directory")
                }
                if (!file.mkdirs()) {
                    throw FetchException(10020,
                            "Save path create dictionary failed.")
                }
            }
            tmpFile.createNewFile()
        }
        return tmpFile
    }

}
