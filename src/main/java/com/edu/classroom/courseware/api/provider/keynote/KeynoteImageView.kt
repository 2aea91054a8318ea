/*
 * Shows one courseware page as a bitmap sized to this view, fetched through
 * CoursewareImagePipeline from two URL lists, and reports the outcome to a listener and as a
 * quiz_render_result log event. showKeynote stores its arguments but fetches only once the view
 * has a non-zero size. onSizeChanged records the size, clears the image and replays showKeynote,
 * so a page requested before layout is fetched after it. fetchImages keeps one subscription in
 * disposable, and this view owns the bitmap reference it delivers.
 */
package com.edu.classroom.courseware.api.provider.keynote

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.common.utility.Logger
import app.ntp.SntpClient as SntpClock
import courseware.error.monitor.CoursewareModule
import courseware.error.monitor.QuizModule
import courseware.error.keynote.BundleFiller
import courseware.error.keynote.KeynoteExtra
import app.courseware.imagepipeline.CoursewareImagePipeline
import com.facebook.common.references.CloseableReference
import io.reactivex.disposables.Disposable

@Suppress("ImplicitNullableNothingType")
class KeynoteImageView : AppCompatImageView {

    /**
     * onError gets -1 when both URL lists are null and 2 for any pipeline failure; onProgress is
     * called once on success with the elapsed milliseconds as both arguments.
     */
    interface Listener {
        fun onError(code: Int, e: Throwable?)

        fun onProgress(currentSize: Long, totalSize: Long)
    }

    private var listener: Listener? = null
    /**
     * Both stay 0 until onSizeChanged reports a size, which makes showKeynote defer the fetch.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    var disposable: Disposable? = null
    private var extra: KeynoteExtra? = null

    /**
     * 主备用图片url
     */
    private var primaryUrls: List<String>? = null
    private var backupUrls: List<String>? = null

    /**
     * Reset by every showKeynote call, including the replay from onSizeChanged; logged durations
     * count from here.
     */
    private var startTime = 0L
    /**
     * Reference to the bitmap on screen, closed when showBitmap replaces it or clearImage runs.
     */
    private var bitmapRef: CloseableReference<Bitmap>? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null)
            : super(context, attrs)

    fun setKeynoteImageListener(listener: Listener?) {
        this.listener = listener
    }

    fun showKeynote(extra: KeynoteExtra?, primaryUrls: List<String>?, backupUrls: List<String>?) {
        this.extra = extra
        this.primaryUrls = primaryUrls
        this.backupUrls = backupUrls
        startTime = SntpClock.getRealTimeMillis()
        val listener = this.listener
        CoursewareModule.logger.i("KeynoteImageView showKeynote", null)
        //如果图片都为空,或者view的size是0
        if (primaryUrls == null && backupUrls == null) {
            CoursewareModule.logger.i("KeynoteImageView showKeynote is null", null)
            reportError(listener, -1, NullPointerException("page is null"))
            return
        }
        // Not an error: the pipeline needs the target size, and onSizeChanged replays this call
        // once one is known.
        if (viewWidth == 0 || viewHeight == 0) {
            CoursewareModule.logger.i("KeynoteImageView showKeynote size is zero", null)
            return
        }
        fetchImages(primaryUrls, backupUrls)
    }

    fun clearImage() {
        if (disposable != null) {
            try {
                disposable?.dispose()
            } catch (ignored: Exception) {
            }
            disposable = null
        }
        // The drawable is detached before the reference is closed, so the view never draws a
        // released bitmap.
        setImageDrawable(null)
        CloseableReference.closeSafely(bitmapRef)
    }

    fun setDownloading(downloading: Boolean) {

    }

    fun show() {
        visibility = VISIBLE
    }

    /**
     * Returns early when the Activity is finishing or the size is unchanged; otherwise the image
     * drawn for the old size is cleared and the stored page is fetched again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        CoursewareModule.logger.i("onSizeChanged   w:$w h:$h", buildLogBundle())
        val context = context
        if (context is Activity) {
            if (context.isFinishing) {
                return
            }
        }
        if (viewWidth == w && viewHeight == h) {
            return
        }
        viewWidth = w
        viewHeight = h
        clearImage()
        if (primaryUrls == null && backupUrls == null) {
            return
        }
        showKeynote(extra, primaryUrls, backupUrls)
    }

    /**
     * The new bitmap is set before the old reference is closed, so the view never holds a released
     * bitmap.
     */
    private fun showBitmap(bitmapRef: CloseableReference<Bitmap>) {
        setImageBitmap(bitmapRef.get())
        CloseableReference.closeSafely(this.bitmapRef)
        this.bitmapRef = bitmapRef
    }

    private fun fetchImages(primaryUrls: List<String>?, backupUrls: List<String>?) {
        val listener = this.listener
        // CoursewareImagePipeline图片加载；
        val keyUrl = (backupUrls?.getOrNull(0)) ?: ""
        val keyUrl2 = (backupUrls?.getOrNull(1))

        val bkUrl = (primaryUrls?.getOrNull(0) ?: "")
        val bkUrl2 = (primaryUrls?.getOrNull(1))
        // Dropping the earlier subscription stops an older, slower fetch from replacing the page
        // requested now.
        disposable?.dispose()
        // Local time shadows the field: costTime covers this fetch only, while the logged duration
        // counts from showKeynote.
        val startTime = SntpClock.getRealTimeMillis()
        disposable = CoursewareImagePipeline
                .fetchImageWithPdfFallback(keyUrl, bkUrl, viewWidth, viewHeight, keyUrl2, bkUrl2, "quiz")
                .subscribe({ t: CloseableReference<Bitmap> ->
                    setDownloading(false)
                    showBitmap(t)
                    show()
                    val costTime = SntpClock.getRealTimeMillis() - startTime
                    listener?.onProgress(costTime, costTime)
                    try {
                        val bundle = buildLogBundle()
                        val duration = SntpClock.getRealTimeMillis() - this.startTime
                        bundle.putLong("status", 0)
                        bundle.putLong("duration", duration)
                        BundleFiller.fill(bundle, extra)
                        QuizModule.instance.i("quiz_render_result", bundle)
                    } catch (ignored: Exception) {
                    }
                    CoursewareModule.logger.i("KeynoteImageView#showNewKeynotePage success costTime:$costTime", null)
                }, { t: Throwable ->
                    if (Logger.debug()) t.printStackTrace()
                    setDownloading(false)
                    CoursewareModule.logger.e("KeynoteImageView#showNewKeynotePage failed", t)
                    reportError(listener, 2, t)
                })
    }

    /**
     * Notifies the listener first, then logs status 1, the counterpart of the 0 logged on success.
     */
    private fun reportError(listener: Listener?, errorCode: Int, throwable: Throwable?) {
        listener?.onError(errorCode, throwable)
        try {
            val bundle = buildLogBundle()
            val duration = SntpClock.getRealTimeMillis() - startTime
            bundle.putLong("status", 1)
            bundle.putLong("duration", duration)
            BundleFiller.fill(bundle, extra)
            QuizModule.instance.i("quiz_render_result", bundle)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Tags entries with the first backup URL, or the string "null" when that list is null or
     * empty.
     */
    fun buildLogBundle(): Bundle {
        val bundle = Bundle()
        if (backupUrls.isNullOrEmpty()) {
            bundle.putString("download_image", "null")
        } else {
            bundle.putString("download_image", backupUrls?.get(0))
        }
        return bundle
    }
}
