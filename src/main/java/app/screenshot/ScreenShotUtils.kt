/*
 * Captures a View into a Bitmap and reports a status code: 0 success, 1 no context or PixelCopy
 * rejected the request, 2 no window, 3 the fallback threw. doViewShot wraps ShotSubscriber in a
 * Single delivered on the main thread; the subscriber uses PixelCopy through captureAboveO on API
 * 26+ when the context is an Activity, and otherwise the drawing-cache path through captureBelowO,
 * which a failed copy also falls back to. The fallback first inserts an ImageView snapshot above
 * each visible TextureView, draws the view from its message queue, then removes those ImageViews.
 * Both paths size the output with calculateSize, and each delivered result goes to reportResult.
 */
package app.screenshot

import android.annotation.TargetApi
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.view.PixelCopy
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import app.classroom.logging.ClassroomLog
import app.classroom.quality.ServiceLogger
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import org.json.JSONObject

/**
 * 封装全屏截图的方法
 */
object ScreenShotUtils {

    /**
     * 获取全屏截图
     */
    fun doViewShot(view: View, config: ScreenShotConfig): Single<Pair<Bitmap?, Int>> =
        Single.create(ShotSubscriber(view, config))
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A null config becomes a default ScreenShotConfig, and BitmapMapper drops the status code, so
     * a failed capture reaches the caller only as a null bitmap.
     */
    fun captureBitmapSingle(view: View, config: ScreenShotConfig?): Single<Bitmap?> =
        doViewShot(view, config ?: ScreenShotConfig())
            .map(BitmapMapper)

    internal class ShotSubscriber(
        private val view: View,
        private val config: ScreenShotConfig
    ) : SingleOnSubscribe<Pair<Bitmap?, Int>> {
        override fun subscribe(emitter: SingleEmitter<Pair<Bitmap?, Int>>) {
            // Without a context the result (null, 1) is emitted directly and reportResult is not
            // called.
            view.context?.let { ctx ->
                val startTime = SystemClock.elapsedRealtime()
                // Elapsed time runs from subscription to delivery, so when PixelCopy fails and
                // falls back, the reported duration covers both attempts.
                val callback: (Bitmap?, Int) -> Unit = { forwardBitmap, forwardState ->
                    emitter.onSuccess(forwardBitmap to forwardState)
                    val costTime = SystemClock.elapsedRealtime() - startTime
                    reportResult(forwardState, costTime)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ctx is Activity) {
                    captureAboveO(view, ctx, callback, config)
                } else {
                    captureBelowO(view, callback, config)
                }
            } ?: emitter.onSuccess(null to 1)
        }
    }
    internal object BitmapMapper : Function<Pair<Bitmap?, Int>, Bitmap?> {

        override fun apply(it: Pair<Bitmap?, Int>): Bitmap? {
            return it.first
        }

    }

    @TargetApi(Build.VERSION_CODES.O)
    fun captureAboveO(
        view: View,
        activity: Activity,
        p: (Bitmap?, Int) -> Unit,
        config: ScreenShotConfig
    ) {
        val window = activity.window
        if (window != null) {
            // The bitmap has the scaled size while the source rect below has the full view size,
            // so PixelCopy scales the window region down into it.
            val size = calculateSize(view.width, view.height, config)
            val bitmap =
                Bitmap.createBitmap(size.first, size.second, Bitmap.Config.ARGB_8888)
            val locationOfViewInWindow = IntArray(2)
            // Window coordinates are used because PixelCopy reads from the whole window, not from
            // the view itself.
            view.getLocationInWindow(locationOfViewInWindow)
            try {
                PixelCopy.request(
                    window,
                    Rect(
                        locationOfViewInWindow[0], locationOfViewInWindow[1],
                        locationOfViewInWindow[0] + view.width, locationOfViewInWindow[1] + view.height
                    ),
                    bitmap,
                    PixelCopyListener(bitmap, view, config, p), Handler()
                )
            } catch (e: IllegalArgumentException) {
                p.invoke(null, 1)
                ClassroomLog.e("ScreenShotUtils getScreenShotFromViewAboveO failed", e)
            }
        } else {
            // Status 2 marks an Activity that has no window.
            p.invoke(null, 2)
        }
    }

    internal class PixelCopyListener(
        private val bitmap: Bitmap,
        private val view: View,
        private val config: ScreenShotConfig,
        private val p: (Bitmap?, Int) -> Unit
    ) : PixelCopy.OnPixelCopyFinishedListener {
        /**
         * On success the bitmap that PixelCopy filled is delivered with status 0.
         */
        override fun onPixelCopyFinished(copyResult: Int) {
            ClassroomLog.i("ScreenShotUtils getScreenShotFromViewAboveO OnPixelCopyFinishedListener, result=$copyResult")
            when {
                copyResult != PixelCopy.SUCCESS -> captureBelowO(view, p, config) // 拷贝失败，尝试低版本方法截图
                else -> p(bitmap, 0)
            }
        }
    }

    /**
     * 不使用 PixelCopy 的截图方法
     */
    fun captureBelowO(view: View, p: (Bitmap?, Int) -> Unit, config: ScreenShotConfig) {
        try {
            // Replacements are inserted now and the draw is posted, so the capture runs after
            // these views are in the hierarchy; the posted task removes them afterwards.
            val hiddenViews = mutableListOf<View>()
            collectTextureViews(view, hiddenViews)
            view.post(ViewDrawTask(view, config, hiddenViews, p))
        } catch (e: Throwable) {
            // Status 3 marks a failure while inserting replacements or posting the draw.
            p.invoke(null, 3)
            ClassroomLog.e("ScreenShotUtils getScreenShotFromViewBelowO failed", e)
        }
    }

    /**
     * Removal happens after the capture so that the snapshots end up in the bitmap.
     */
    internal class ViewDrawTask(
        private val view: View,
        private val config: ScreenShotConfig,
        private val hiddenViews: MutableList<View>,
        private val p: (Bitmap?, Int) -> Unit
    ) : Runnable {
        override fun run() {
            val bitmap: Bitmap? = captureViewBitmap(view, config)
            if (hiddenViews.isNotEmpty()) {
                detachListedViews(view, hiddenViews)
            }
            p(bitmap, 0)
        }
    }

    fun collectTextureViews(view: View, output: MutableList<View>) {
        if (view !is ViewGroup) return
        val childCount = view.getChildCount()
        // Children are copied into a list first because replaceTextureWithImage adds siblings
        // during the loop, which would shift the indices being walked.
        val children = (0 until childCount).map { view.getChildAt(it) }
        for (child in children) {
            // Only visible TextureViews are replaced; the search still descends into every
            // ViewGroup child.
            if (child is TextureView && child.getVisibility() == View.VISIBLE) {
                replaceTextureWithImage(child)?.let { replacement ->
                    output.add(replacement)
                }
            }
            if (child is ViewGroup) {
                collectTextureViews(child, output)
            }
        }
    }

    fun detachListedViews(view: View, included: MutableList<View>) {
        if (view !is ViewGroup) return
        val childCount = view.getChildCount()
        // The copied list keeps the walk stable while removeFromParent takes views out of this
        // parent.
        val children = (0 until childCount).map { view.getChildAt(it) }
        for (child in children) {
            if (included.contains(child)) {
                removeFromParent(child)
                included.remove(child)
            }
            // Once every listed view has been removed, the walk stops without visiting the rest of
            // the tree.
            if (included.isEmpty()) return
            if (child is ViewGroup) {
                detachListedViews(child, included)
            }
        }
    }

    fun captureViewBitmap(view: View, config: ScreenShotConfig): Bitmap? {
        return try {
            val size = calculateSize(view.width, view.height, config)
            val width = size.first
            val height = size.second
            view.isDrawingCacheEnabled = true
            if (view.drawingCache == null) {
                return null
            }
            // filter is false, so downscaling samples pixels without smoothing; with keepOrigin or
            // a small view the size matches the cache.
            val bitmap = Bitmap.createScaledBitmap(view.drawingCache, width, height, false)
            view.isDrawingCacheEnabled = false
            return bitmap
        } catch (e: Throwable) {
            ClassroomLog.e("ScreenShotUtils getScreenShotFromViewBelowOReal failed", e)
            null
        }
    }

    fun replaceTextureWithImage(textureView: TextureView): View? {
        val parent = textureView.parent as? ViewGroup ?: return null
        val index = parent.indexOfChild(textureView)
        if (index < 0) return null
        return runCatching {
            // Width and height are raised to at least 1 because Bitmap.createBitmap throws on a
            // zero size, for example on a TextureView that has not been laid out.
            val frame = Bitmap.createBitmap(
                textureView.getWidth().coerceAtLeast(1),
                textureView.getHeight().coerceAtLeast(1),
                Bitmap.Config.RGB_565
            )
            textureView.getBitmap(frame)
            val replacement = ImageView(textureView.context).apply {
                setImageBitmap(frame)
                scaleType = ImageView.ScaleType.FIT_XY
            }
            // Adding at index + 1 with the same layout params places the snapshot right above the
            // TextureView, so it is drawn over it.
            parent.addView(replacement, index + 1, textureView.getLayoutParams())
            replacement.invalidate()
            // Any failure inside runCatching returns null, so nothing is added to the list of
            // views to remove.
            replacement
        }.getOrNull()
    }

    fun removeFromParent(child: View) {
        (child.parent as? ViewGroup)?.removeView(child)
    }

    /**
     * 根据配置计算图片压缩后的大小
     * @param width 原图宽
     * @param height 原图高
     * @param config 配置
     * @return Pair<Int, Int> width to height
     */
    fun calculateSize(width: Int, height: Int, config: ScreenShotConfig): Pair<Int, Int> {
        val keepOrigin = config.keepOrigin
        val finalScale = config.scale
        ClassroomLog.i(
            "ScreenShotUtils calculateSize original_size",
            bundleOf(
                "view_width" to width,
                "view_height" to height,
                "keep_origin" to keepOrigin,
                "scale" to finalScale
            )
        )
        // keepOrigin skips all scaling, including an explicit scale.
        if (keepOrigin) {
            return Pair(width, height)
        }

        val maxWidth = 1080
        val maxHeight = 720
        var ratio = 1F

        // A scale strictly between 0 and 1 wins: scale 0.5 on 1000x800 gives ratio 2 and 500x400;
        // a scale of 0, 1 or more falls through to the size cap.
        if (finalScale < 1F && finalScale > 0) {
            // 优先直接使用scale传入的缩放比
            ratio = 1F / finalScale
        } else {
            // 默认等比压缩到不超过 1080x720
            if (width > maxWidth || height > maxHeight) {
                val widthRatio = width.toFloat() / maxWidth
                val heightRatio = height.toFloat() / maxHeight
                ratio = if (widthRatio >= heightRatio) widthRatio else heightRatio
            } else {
                return Pair(width, height)
            }
        }

        // toInt truncates, so a size that does not divide evenly rounds down.
        val scaledW = (width / ratio).toInt()
        val scaledH = (height / ratio).toInt()
        ClassroomLog.i(
            "ScreenShotUtils calculateSize scaled_size",
            bundleOf("scaled_width" to scaledW, "scaled_height" to scaledH, "ratio" to ratio)
        )
        return Pair(scaledW, scaledH)
    }

    fun reportResult(code: Int, costTime: Long) {
        val mainLogger = JSONObject().apply {
            put("result_status", code)
        }
        // success_duration is sent only for status 0; every other status sends only result_status.
        val sucLogger = if (isSuccessStatus(code)) {
            JSONObject().apply {
                put("success_duration", costTime)
            }
        } else null
        ServiceLogger.monitorEvent(SERVICE_LOGGER_NAME, mainLogger, sucLogger)
    }

    fun isSuccessStatus(code: Int): Boolean {
        return code == 0
    }

    private const val SERVICE_LOGGER_NAME = "classroom_screenshot_service"
}
