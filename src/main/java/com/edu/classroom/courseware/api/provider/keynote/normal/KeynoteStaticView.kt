/*
 * Shows one courseware page as a static image. The page is fetched through the image pipeline at
 * the view's size, optionally redrawn at the layout's offsets onto a white view-sized bitmap, then
 * displayed and reported. A page set before layout is kept and rendered when onSizeChanged
 * supplies a size. Each size change drops the current image and fetch and re-shows the page. Only
 * one fetch subscription is live at a time, and a result is applied only if its page is still
 * current.
 */
package com.edu.classroom.courseware.api.provider.keynote.normal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.KeynoteView
import com.facebook.common.references.CloseableReference
import edu.drariza.common.ExtTransferAssembly
import edu.drariza.page.FileLayout
import io.reactivex.disposables.Disposable
import app.courseware.imagepipeline.CoursewareImagePipeline
import courseware.error.monitor.CoursewareModule
import courseware.error.keynote.KeynoteLayoutUtils
import courseware.error.keynote.KeynoteMarker
import courseware.preload.KeynotePreloadManager
import lib.classroom.core.courseware.impl.keynote.render.report.BitmapDensityHelp
import classroom.quiz.logging.CoursewareShowLogger
import app.screenshot.BlankScreenDetector
import app.classroom.quality.EnterRoomMonitor
import app.worker.EventLogger
import org.json.JSONObject

@SuppressLint("AppCompatCustomView")
class KeynoteStaticView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr),
        KeynoteMarker {

    /**
     * Optional canvas transform, set by setCanvasTransferAction and used only when a page has
     * layout offsets.
     */
    private var transferAssembly: ExtTransferAssembly? = null
    /**
     * Size from the last onSizeChanged; while either is 0, showKeynote renders nothing.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Last page passed to showKeynote, kept even when rendering is deferred so a resize can
     * re-show it.
     */
    var keynotePage: KeynotePage? = null
        private set
    var keynoteViewListener: KeynoteView.KeynoteEventListener? = null
    private var rendering = false
    /**
     * Fetch in flight; disposed before a new fetch starts and on release.
     */
    private var disposable: Disposable? = null
    /**
     * Reused RGB_565 target for pages with layout offsets, recreated only when missing, recycled
     * or not of the view's size.
     */
    private var cachedBitmap: Bitmap? = null
    private var canvas: Canvas? = null
    /**
     * Reference to the fetched bitmap now on screen; closed when a newer one is applied.
     */
    private var bitmapRef: CloseableReference<Bitmap>? = null
    /**
     * Whole-view destination, used when the page has no layout offset.
     */
    private val normalDestRect: Rect
        get() {
            return Rect(0, 0, viewWidth, viewHeight)
        }

    // right/bottom 为距右、下边缘的比例
    private fun FileLayout.toDestRect(): Rect {
        // Left and top scale the ratios directly, right and bottom scale 1 minus the ratio, and
        // each result is clamped so right ≥ left and bottom ≥ top; e.g. a 1000×500 view with left
        // 0.1, top 0, right 0.2, bottom 0.1 gives Rect(100, 0, 800, 450).
        val layoutWidth = viewWidth
        val layoutHeight = viewHeight
        val left = clamp((this.left * layoutWidth).toInt(), 0, layoutWidth)
        val top = clamp((this.top * layoutHeight).toInt(), 0, layoutHeight)
        val right = clamp(((1 - this.right) * layoutWidth).toInt(), left, layoutWidth)
        val bottom = clamp(((1 - this.bottom) * layoutHeight).toInt(), top, layoutHeight)
        return Rect(left, top, right, bottom)
    }

    private fun checkBlankPage() {
        // Posted so detection runs later on the UI thread, after the new image is set.
        post {
            BlankScreenDetector.INSTANCE.detectBlankAsync(this)
                .subscribe(BlackDetectConsumer, ErrorIgnoringConsumer)
        }
    }

    private fun makeVisible() {
        visibility = VISIBLE
    }

    fun onSizeReady(w: Int, h: Int) {
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        CoursewareModule.logger.i("KeynoteStaticView: onSizeChanged   w:$w h:$h keynotePage:$keynotePage")
        val context = context
        // 判断context.isFinishing是否成立，成立时强转为Activity后调用isFinishing()
        if (context is Activity && context.isFinishing) {
            return
        }
        // Stored before re-showing, because showKeynote and the fetch read these fields.
        viewWidth = w
        viewHeight = h
        // Drops the image and any fetch sized for the old dimensions.
        releaseResources()
        post {
            onSizeReady(h, oldh)
        }
        val page = keynotePage
        if (page != null) {
            // 已设置页面时按新尺寸重新显示
            showKeynote(page, keynoteViewListener)
        }
    }

    fun setCanvasTransferAction(action: ExtTransferAssembly?) {
        transferAssembly = action
    }

    /**
     * Shows the page with the listener held in keynoteViewListener.
     */
    fun show(keynotePage: KeynotePage?, from: String) {
        showKeynote(keynotePage, keynoteViewListener)
    }

    private fun showKeynote(keynotePage: KeynotePage?, keynoteEventListener: KeynoteView.KeynoteEventListener?, pageTheme: String = "") {
        // Stored before the size check, so a later onSizeChanged can render it.
        this.keynotePage = keynotePage
        // No size yet: nothing is rendered and no error is reported.
        if (viewWidth == 0 || viewHeight == 0) {
            CoursewareModule.logger.i("KeynoteStaticView showKeynote terminal by width|height=0")
            return
        }
        CoursewareShowLogger.logShowBegin(pageTheme)
        if (keynotePage != null) {
            val pageId = keynotePage.pageId
            CoursewareModule.logger.i("KeynoteStaticView: showKeynote page_id:$pageId")
            renderPage(keynotePage, keynoteEventListener)
            return
        }
        // A null page once the view has a size is reported with code -1.
        reportError(null, keynoteEventListener, -1, NullPointerException("page is null"))
    }

    /**
     * Cancels the fetch, clears the drawable and closes the held reference; keynotePage stays set.
     */
    fun releaseResources() {
        disposable?.also {
            it.dispose()
            disposable = null
        }
        setImageDrawable(null)
        CloseableReference.closeSafely(bitmapRef)
    }

    private fun renderPage(page: KeynotePage?, listener: KeynoteView.KeynoteEventListener?) {
        EnterRoomMonitor.instance.reportPreCoursewareDuration()
        val timeStart = SystemClock.uptimeMillis()
        // URI and cache key come from the keynotePage field, falling back to empty when it is
        // null.
        val pageUri = keynotePage?.pageWebpAddr ?: ""
        val localCacheKey = keynotePage?.pageAddr ?: ""
        val stat = if (CoursewareShowLogger.isFirstPage) "courseware_first" else "courseware_other"
        // Cancels an earlier fetch so its result cannot arrive after this one.
        disposable?.dispose()
        disposable = CoursewareImagePipeline.fetchImageWithPdfFallback(pageUri,
                localCacheKey,
                viewWidth,
                viewHeight,
                keynotePage?.pageWebpAddr,
                keynotePage?.pageBkAddr,
                stat)
            .subscribe({ ref ->
                rendering = false
                // Guards against stale results: if another page was shown meanwhile, the bitmap is
                // neither displayed nor reported.
                if (page == keynotePage) {
                    applyBitmap(page, ref)
                    makeVisible()
                    // Time since renderPage began, e.g. start at 1000 ms and success at 1350 ms
                    // gives 350; the same value goes to the show logger, the density helper and
                    // both listener arguments.
                    val costMill = SystemClock.uptimeMillis() - timeStart
                    CoursewareShowLogger.logShowEnd(page!!.pageId, costMill)
                    BitmapDensityHelp.gather(4, costMill)
                    listener?.onPageLoaded(page.pageId, costMill, costMill)
                    KeynotePreloadManager.preloadCurrentPage(page.pageId, true)
                    // Runs last, once the image is set and visible.
                    checkBlankPage()
                    CoursewareModule.logger.i("KeynoteStaticView: onRendered success valid pageNum: ${page.pageNum} time:${costMill}")
                } else {
                    CoursewareModule.logger.i("KeynoteStaticView: onRendered success invalid pageNum: ${page?.pageNum}")
                }
            }, { t ->
                rendering = false
                // Failures for superseded pages are dropped; current ones are reported with code
                // 1.
                if (page == keynotePage) {
                    reportError(page, listener, 1, t)
                }
            })
    }

    /**
     * The old reference is closed only after the new image is set, and the new one stays open
     * because the displayed bitmap may be its own.
     */
    private fun applyBitmap(page: KeynotePage?, ref: CloseableReference<Bitmap>) {
        val bitmap = ref.get()
        val layout = KeynoteLayoutUtils.instance.decodeFileLayout(page?.layout)
        setImageBitmap(transformBitmap(bitmap, layout))
        reportBitmapRatio(bitmap)
        CloseableReference.closeSafely(bitmapRef)
        bitmapRef = ref
    }

    /**
     * Pages without layout offset are shown as fetched; otherwise the page is scaled into the
     * layout rectangle on a white view-sized bitmap, and any exception falls back to the fetched
     * bitmap.
     */
    private fun transformBitmap(bitmap: Bitmap, layout: FileLayout?): Bitmap? {
        if (!KeynoteLayoutUtils.instance.hasLayoutOffset(layout)) {
            return bitmap
        }
        try {
            val destRect = computeDestRect(layout)
            val config = Bitmap.Config.RGB_565
            if (cachedBitmap == null || cachedBitmap?.isRecycled!! || cachedBitmap?.width != viewWidth || cachedBitmap?.height != viewHeight) {
                cachedBitmap = Bitmap.createBitmap(viewWidth, viewHeight, config)
                canvas = Canvas(cachedBitmap!!)
                // Clears dithering and turns on bitmap filtering for the scaled draw.
                canvas!!.drawFilter = PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG)
            }
            val canvas = canvas!!
            // White background so space outside destRect shows no leftovers from the previous
            // page.
            canvas.drawColor(Color.WHITE)
            transferAssembly?.applyTransCanvas(canvas)
            // A null source rect scales the whole bitmap into destRect.
            canvas.drawBitmap(bitmap, null, destRect, null)
            return cachedBitmap
        } catch (e: Exception) {
            return bitmap
        }
    }

    /**
     * Reports view height as a percentage of bitmap height, e.g. a 1080-pixel-high view showing a
     * 720-pixel bitmap gives 150.
     */
    private fun reportBitmapRatio(bitmap: Bitmap?) {
        if (bitmap == null)
            return
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        // Measured view size, read from width and height rather than viewWidth and viewHeight.
        val screenWidth = width
        val screenHeight = height
        // 高度比例
        val ratio = (100f * screenHeight / bitmapHeight).toInt()

        JSONObject().put("static_courseware_bitmap_screen_ratio", ratio)
            .let {
                EventLogger.logEvent("classroom_courseware_service", it, null, null)
            }
        val extra = Bundle().apply {
            putInt("ratio", ratio)
            putInt("bitmapWidth", bitmapWidth)
            putInt("bitmapHeight", bitmapHeight)
            putInt("screenWidth", screenWidth)
            putInt("screenHeight", screenHeight)
        }
        CoursewareModule.logger.i("KeynoteStaticView", extra)
    }

    private fun computeDestRect(layout: FileLayout?): Rect {
        val hasLayoutOffset = KeynoteLayoutUtils.instance.hasLayoutOffset(layout)
        return if (hasLayoutOffset) {
            // The !! takes a non-null layout whenever hasLayoutOffset returns true.
            layout!!.toDestRect()
        } else {
            normalDestRect
        }
    }

    /**
     * Returns min below the range, max above it, otherwise value; e.g. clamp(1200, 0, 1000) is
     * 1000.
     */
    private fun clamp(value: Int, min: Int, max: Int): Int {
        return when {
            value < min -> {
                min
            }
            value > max -> {
                max
            }
            else -> {
                value
            }
        }
    }

    private fun reportError(page: KeynotePage?, listener: KeynoteView.KeynoteEventListener?, code: Int, t: Throwable?) {
        // Without a listener the failure is neither passed on nor logged.
        if (listener != null) {
            listener.onPageError(page?.pageId, code, t)
            CoursewareShowLogger.logShowFailure(page?.pageId, code, t)
        }
    }

    /**
     * Same cleanup as releaseResources.
     */
    fun release() {
        releaseResources()
    }
}
