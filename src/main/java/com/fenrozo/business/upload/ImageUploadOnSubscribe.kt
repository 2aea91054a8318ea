package com.fenrozo.business.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bytedance.common.utility.Logger
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.upload.FailReason
import com.fenrozo.commonbusiness.service.upload.ImageSpec
import com.fenrozo.commonbusiness.service.upload.Status
import com.fenrozo.commonbusiness.service.upload.UploadResult
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the image upload of [task] with the authorization [auth]: an empty authorization or a
 * missing file fails at once; with compress set the image is first re-encoded under spec.maxSize
 * bytes.
 */
class ImageUploadOnSubscribe(private val task: ImageUploadTask, private val auth: String) : ObservableOnSubscribe<UploadResult> {

    override fun subscribe(emitter: ObservableEmitter<UploadResult>) {
        val request = task.request
        if (auth.isEmpty()) {
            fail(emitter, FailReason.AuthEmpty)
            return
        }
        if (!request.file.exists()) {
            fail(emitter, FailReason.FileNotExist)
            return
        }
        val file = request.spec?.takeIf { request.compress }?.let { compress(request.file, it) } ?: request.file
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        task.uploading = true
        task.initUploaderAndStart(ImageUploadTask.ImageFile(file, bounds.outWidth, bounds.outHeight), emitter)
    }

    private fun fail(emitter: ObservableEmitter<UploadResult>, reason: FailReason) {
        Logger.i("ImageUploadTask", "[upload] ${task.request.key} failed before start: $reason")
        emitter.onNext(UploadResult(Status.Fail, failReason = reason))
        emitter.onComplete()
    }

    /** Lowers the JPEG quality step by step until the file fits; the original is kept if it can't be read. */
    private fun compress(source: File, spec: ImageSpec): File {
        if (source.length() <= spec.maxSize) return source
        val bitmap = BitmapFactory.decodeFile(source.absolutePath) ?: return source
        val target = File(BaseApplication.instance.cacheDir, "upload_${source.nameWithoutExtension}.jpg")
        var quality = 90
        do {
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            quality -= 10
        } while (target.length() > spec.maxSize && quality > 0)
        bitmap.recycle()
        return target
    }
}
