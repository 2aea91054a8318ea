/*
 * KeynoteView is a FrameLayout that shows one courseware page at a time in one of three modes: a
 * cocos web view, an interactive web view, or a static image view. showKeynote stores the page and
 * picks the mode from its page type. It then calls showCocos, showInteractive or showStatic,
 * releases the other web views, and records the active one through syncCurrentWebView. A page is
 * shown only once the view has a nonzero size; until then it is kept and shown later from
 * onSizeChanged through onSizeReady. All child views report errors and loads through
 * keynoteViewProxyListener, which forwards only events whose page id matches the current page.
 */
package com.edu.classroom.courseware.api.provider.keynote

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import com.edu.classroom.courseware.api.provider.keynote.lego.BaseLegoWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.KeynoteWebView
import com.edu.classroom.courseware.api.provider.keynote.lego.cocos.CocosWebView
import com.edu.classroom.courseware.api.provider.keynote.normal.KeynoteStaticView
import com.belnodex.edu.ei.R
import edu.drariza.common.ExtTransferAssemblyWapper
import edu.drariza.page.FileType
import io.reactivex.disposables.CompositeDisposable
import classroom.config.ClassroomConfig
import app.classroom.settings.ClassroomSettingsManager
import app.courseware.trace.CoursewareShowTracer
import event.listener.EventCallback
import event.listener.EventType
import event.listener.FileTypeUtils
import courseware.error.monitor.CoursewareModule
import courseware.error.keynote.KeynoteLayoutUtils
import app.courseware.lego.web.InteractiveStatusHandler
import app.courseware.lego.web.LegoParamsManager
import app.courseware.lego.web.LegoWebMarker
import app.courseware.lego.web.LegoWebViewManager
import app.courseware.lego.web.PageAliveListener
import app.courseware.lego.web.PageStateListener
import app.cocos.preload.CocosPreloader
import classroom.quiz.logging.CoursewareShowLogger

/**
 * Implements EventCallback and PageAliveListener by routing to whichever web view matches the
 * current page type.
 */
class KeynoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), EventCallback, PageAliveListener,
    LegoWebMarker {
    /**
     * The interactive web view held here. release clears it, and so does releaseInteractive when
     * the render setting is enabled.
     */
    private var keynoteWebView: KeynoteWebView? = null
    var cocosWebView: CocosWebView? = null
        private set

    /**
     * Updated by showKeynote before the size check, so a page requested while the size is still
     * zero is kept and shown later by onSizeReady.
     */
    var keynotePage: KeynotePage? = null
        private set
    private var keynoteViewListener: KeynoteEventListener? = null
    /**
     * Handed to the image view and both web views so that their callbacks pass through the page-id
     * filter below.
     */
    val keynoteViewProxyListener: KeynoteEventListener

    /**
     * Both stay zero until the first onSizeChanged; showKeynote returns early while either is
     * zero.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var keepAlive: Boolean = true

    private val imageView: KeynoteStaticView
    private val interactContainer: FrameLayout
    private val cocosContainer: FrameLayout
    private val cocosDebug: ViewGroup?

    private var currentWebView: BaseLegoWebView? = null

    /**
     * The translation written by the last static canvas transform; the next transform first undoes
     * it through applyOffset.
     */
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    private var controllerListener = null as InteractiveStatusHandler?

    var resourceType = 1
    /**
     * Last value from updatePageAliveStatus; it is pushed again to the chosen web view on every
     * cocos or interactive show.
     */
    private var pageAlive = true
    /**
     * Set only after showKeynote gets past all its early returns, and reset by release;
     * onSizeReady uses it to choose between a first show and a static redraw.
     */
    private var hasShownPage = false
    /**
     * These become false at the first web view creation and release never resets them, so
     * prepareInteractive and prepareCocos report first=true at most once each for this view.
     */
    private var interactiveFresh = true
    private var cocosFresh = true
    /**
     * The pixel scale of the previous static layout, passed to scaleFactor as the prior value;
     * 10000f is also used when a layout has no scale.
     */
    private var lastScale: Float = 10000f

    private val disposables = CompositeDisposable()

    // One instance for every showCocos call: LiveData.observe ignores an observer it already has
    // for the same owner, so a reused cocos view's LiveData is not observed twice. When the value
    // is 0, the debug label shows a cache hit for index.html.
    private val offlineFileObserver = Observer<Int> { offline ->
        if (offline != 0) {
            findViewById<TextView>(R.id.cocos_html_hit_count).text =
                "index.html 未能缓存命中"
        } else {
            findViewById<TextView>(R.id.cocos_html_hit_count).text = "index.html 缓存命中"
        }
    }

    init {
        // Must run before the findViewById calls below, because those children come from this
        // layout.
        inflate(context, R.layout.courseware_view_keynote, this)
        imageView = findViewById(R.id.keynote_image)
        interactContainer = findViewById(R.id.interact_container)
        cocosContainer = findViewById(R.id.cocos_container)
        cocosDebug = findViewById(R.id.cocos_debug)
        // The cocos debug panel is visible only in debuggable builds; the safe call copes with
        // findViewById returning null.
        cocosDebug?.visibility =
            if (ClassroomConfig.get().appProperty.isDebuggable) View.VISIBLE else View.GONE
        CoursewareShowLogger.initShowCounts()

        keynoteViewProxyListener = object : KeynoteEventListener {
            override fun onPageError(pageId: String?, code: Int, error: Throwable?) {
                // Errors for any page other than the current one are dropped. Logging happens only
                // when a listener is set, because it sits inside this check.
                if (keynoteViewListener != null && pageId == keynotePage?.pageId) {
                    keynoteViewListener?.onPageError(pageId, code, error)

                    CoursewareShowLogger.onProgressUpdate(code)
                    CoursewareShowLogger.onTitleUpdate(error?.cause?.toString() ?: error?.message)
                }
            }

            override fun onPageLoaded(pageId: String?, sdk: Long, render: Long) {
                // Runs before the page-id check, so a load from a page that is no longer current
                // still makes the view visible.
                makeVisible()
                if (keynoteViewListener != null && pageId == keynotePage?.pageId) {
                    keynoteViewListener?.onPageLoaded(pageId, sdk, render)
                }
            }
        }
    }

    fun setKeynoteViewListener(listener: KeynoteEventListener?) {
        keynoteViewListener = listener
    }

    /**
     * Returns the cocos web view and whether this call created it for the first time. childCount
     * here is the KeynoteView's own count; reuse depends on cocosContainer's first child being a
     * CocosWebView.
     */
    fun prepareCocos(): Pair<CocosWebView?, Boolean> {
        val urls = keynotePage?.cocosInfo?.cocos_urls
        // Without cocos urls, error code -1 goes through the proxy and nothing is created.
        if (urls == null) {
            reportError(keynotePage, -1)
            return Pair(null, false)
        }

        var first = false
        val webView = if (childCount > 0 && cocosContainer.getChildAt(0) is CocosWebView) {
            cocosContainer.getChildAt(0) as CocosWebView
        } else {
            // true only while cocosFresh is still set. The first creation gives true; a later
            // re-creation after releaseCocos gives false.
            first = cocosFresh
            cocosContainer.removeAllViews()

            val new = CocosPreloader.createWebView(context, urls[0])
            cocosWebView = new
            cocosFresh = false

            // The preloaded view may still be attached to another parent, and Android's addView
            // throws for a child that already has one.
            val parent = new.parent as? ViewGroup
            parent?.removeView(new)
            new.canTouch = CocosPreloader.isTouchEnabled
            cocosContainer.addView(new, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            new
        }

        // Loads only when the view holds no data yet, so a reused view keeps its current content.
        // A null first url stores "" and so causes a new load next time.
        webView?.let { container ->
            if (container.dataUrl.isEmpty()) {
                container.loadUrl(CocosPreloader.buildCoursewareUrl(urls[0]))
                container.dataUrl = urls[0] ?: ""
            }
        }
        return Pair(webView, first)
    }

    /**
     * Works like prepareCocos for interactive pages, except that a new view has touch disabled and
     * starts INVISIBLE until showInteractive reveals it.
     */
    fun prepareInteractive(): Pair<KeynoteWebView?, Boolean> {
        val urls = keynotePage?.interactiveInfo?.interactive_data_urls
        if (urls == null) {
            reportError(keynotePage, -1)
            return Pair(null, false)
        }

        var first = false
        val webView = if (childCount > 0 && interactContainer.getChildAt(0) is KeynoteWebView) {
            interactContainer.getChildAt(0) as KeynoteWebView
        } else {
            first = interactiveFresh
            interactContainer.removeAllViews()

            val new = LegoWebViewManager.getKeynoteView(context, urls[0])
            keynoteWebView = new
            interactiveFresh = false

            // 从之前的容器中移除
            val parent = new.parent as? ViewGroup
            parent?.removeView(new)
            new.canTouch = false
            interactContainer.addView(new, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            new.visibility = View.INVISIBLE
            new
        }

        webView?.let { container ->
            if (container.dataUrl.isEmpty()) {
                container.loadUrl(LegoParamsManager.getLegoUrl(urls[0], 0))
                container.dataUrl = urls[0] ?: ""
            }
        }

        return Pair(webView, first)
    }

    /**
     * Tears down both web views, both containers, the image view and the disposables. The fresh
     * flags are left as they are, so later prepares report first=false.
     */
    fun release() {
        CoursewareShowLogger.onPageEvent(6)
        CoursewareShowLogger.setCurrentPage(null)

        keynoteWebView?.destroy()
        cocosWebView?.destroy()

        interactContainer.removeAllViews()
        cocosContainer.removeAllViews()

        imageView.release()
        keynoteWebView = null
        cocosWebView = null
        currentWebView = null
        disposables.dispose()
        hasShownPage = false
    }

    /**
     * Does nothing when the web view cache setting is disabled; the cocos view then stays alive
     * across page-type changes.
     */
    fun releaseCocos() {
        if (!ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings()
                .getCacheEnabled()
        ) {
            return
        }

        cocosWebView?.let { web ->
            web.destroy()
            (web.parent as? ViewGroup)?.removeView(web)
            // Clears currentWebView so that syncCurrentWebView does not later notify a destroyed
            // view.
            if (currentWebView == web) {
                currentWebView = null
            }
            CoursewareModule.logger.info("courseware_cocos_release_type_change")
        }
        cocosWebView = null
    }

    /**
     * Gated by the render setting in the same way that releaseCocos is gated by the cache setting.
     */
    fun releaseInteractive() {
        if (!ClassroomSettingsManager.instance.classroomCoreSettings.webViewSettings()
                .getRenderEnabled()
        ) {
            return
        }

        keynoteWebView?.let { web ->
            web.destroy()
            (web.parent as? ViewGroup)?.removeView(web)
            if (currentWebView == web) {
                currentWebView = null
            }
            CoursewareModule.logger.info("courseware_lego_release_type_change")
        }
        keynoteWebView = null
    }

    fun makeVisible() {
        visibility = View.VISIBLE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        CoursewareModule.logger.info("KeynoteView.onSizeChanged w:$w h:$h")
        // While the activity is finishing, the new size is neither stored nor used to show a page.
        if (context is Activity && (context as Activity).isFinishing) return
        viewWidth = w
        viewHeight = h
        onSizeReady(w, h)
    }

    /**
     * loaded=true skips the same-page check; onSizeReady relies on this to show a page that was
     * stored but never drawn. An equal page with loaded=false returns without redrawing.
     */
    fun showKeynote(page: KeynotePage?, loaded: Boolean = false, from: String = "") {
        if (!loaded && keynotePage != null && keynotePage == page) {
            CoursewareModule.logger.info("showKeynote terminal by same keynotePage")
            return
        }
        keynotePage = page

        if (viewWidth == 0 || viewHeight == 0) {
            CoursewareModule.logger.info("showKeynote terminal by width|height=0")
            return
        }

        // The tracer and logger run before the null check, so a null page is still counted as a
        // show.
        CoursewareShowTracer.reportShow()
        CoursewareShowLogger.onPageEvent(4, from)

        // With a null page, keynotePage is also null. The proxy compares null with null, so this
        // error is forwarded.
        if (null == keynotePage) {
            reportError(null, -1, NullPointerException("page is null"))
            return
        }

        hasShownPage = true
        CoursewareModule.logger.info("KeynoteView showKeynote", Bundle().apply {
            putString("couseware_id", keynotePage?.coursewareId ?: "")
            putString("page_id", keynotePage?.pageId ?: "")
            putInt("page_type", (keynotePage?.pageType ?: FileType.FileTypeUnknown).value)
        })

        CoursewareShowLogger.setCurrentPage(keynotePage)

        // The order is: show the target view, release the other web views, then sync. For cocos
        // the alive status is pushed before the sync; for interactive it is pushed after.
        if (keynotePage?.pageType == FileType.FileTypeCocos) {
            if (keynotePage?.cocosInfo?.cocos_urls != null) {
                showCocos(keynotePage, from)
                cocosWebView?.updatePageAliveStatus(pageAlive, false)

                releaseInteractive()
                syncCurrentWebView(cocosWebView)
            } else {
                reportError(keynotePage, 7, NullPointerException("cocos is null"))
                CoursewareModule.logger.error("show cocos keynote ,but no cocos data url", null)
            }
        } else if (FileTypeUtils.isWebType(keynotePage!!.pageType)) {
            if (keynotePage!!.interactiveInfo?.interactive_data_urls != null) {
                showInteractive(keynotePage, from)
                releaseCocos()

                syncCurrentWebView(keynoteWebView)
                keynoteWebView?.updatePageAliveStatus(pageAlive, false)
            } else {
                reportError(keynotePage, 7, NullPointerException("interactive is null"))
                CoursewareModule.logger.error("show interactive keynote ,but no interactive data url", null)
            }
        } else {
            // Both release calls still honour their setting gates, but currentWebView is cleared
            // in every case.
            showStatic(keynotePage, from)

            releaseInteractive()
            releaseCocos()
            syncCurrentWebView(null)

            CoursewareModule.logger.debug("PdfRenderer showKeynote : ${keynotePage!!.pageNum}")
        }
    }

    /**
     * Hides the image and cocos views before showing the interactive view. _fresh tells the web
     * view whether it was just created for the first time.
     */
    fun showInteractive(page: KeynotePage?, from: String) {
        val (_web, _fresh) = prepareInteractive()
        keynoteWebView = _web

        imageView.visibility = View.INVISIBLE
        cocosWebView?.let { cocos ->
            cocos.visibility = View.INVISIBLE
            cocos.resetPageIndexes()
        }

        keynoteWebView?.let { webView ->
            if (!webView.isShown) {
                // Scrolls back to the top only when the view is not already on screen.
                webView.scrollTo(0, 0)
            }
            webView.visibility = VISIBLE

            webView.setControllerListener(controllerListener)
            webView.keynoteViewListener = keynoteViewProxyListener

            webView.showKeynotePage(page, from, _fresh)
        }
    }

    /**
     * Installs a canvas transform that runs at draw time, so the layout is decoded again on each
     * draw. Example: if the stored offsetX is 10 and the new realX is 30, the canvas is translated
     * by -10, scaled, translated by 30, and 30 is stored.
     */
    fun showStatic(page: KeynotePage?, from: String) {
        imageView.setCanvasTransferAction(object : ExtTransferAssemblyWapper() {
            override fun applyTransCanvas(canvas: Canvas) {
                // A null page makes the transform throw during drawing.
                val current = page ?: throw NullPointerException()
                val layout = KeynoteLayoutUtils.instance.decodeDynamicLayout(
                    current.pageLayout
                )

                // Must be computed before lastScale is overwritten below, because scaleFactor
                // takes the previous scale and the new one.
                val scaleSafe = KeynoteLayoutUtils.instance.scaleFactor(
                    lastScale,
                    layout?.scale?.pixel_scale
                )

                // A layout without a scale resets lastScale to 10000f for the next draw.
                lastScale = layout?.scale?.pixel_scale
                    ?: 10000f

                CoursewareModule.logger.info("KeynoteView.canvas.scale scaleSafe:$scaleSafe lastScale:$lastScale")

                applyOffset(canvas)
                canvas.scale(scaleSafe, scaleSafe)

                val xOffset = layout?.offset?.x_offset
                val yOffset = layout?.offset?.y_offset

                val (realX, realY) = KeynoteLayoutUtils.instance.computeContainerSize(
                    xOffset,
                    yOffset,
                    this@KeynoteView,
                    lastScale
                )

                CoursewareModule.logger.info("KeynoteView.canvas.translate realX:$realX realY:$realY")
                canvas.translate(realX, realY)

                offsetX = realX
                offsetY = realY
            }
        })
        imageView.keynoteViewListener = keynoteViewProxyListener
        imageView.visibility = View.VISIBLE

        keynoteWebView?.let { w ->
            w.visibility = View.INVISIBLE
            w.resetPageIndexes()
        }
        cocosWebView?.let { c ->
            c.visibility = View.INVISIBLE
            c.resetPageIndexes()
        }

        imageView.show(page, from)
    }

    /**
     * Mirrors showInteractive, except that the status handler goes through updateStatusHandler and
     * the offline-cache LiveData is observed.
     */
    fun showCocos(page: KeynotePage?, from: String) {
        val (_web, _fresh) = prepareCocos()
        cocosWebView = _web

        imageView.visibility = View.INVISIBLE
        keynoteWebView?.let { keynote ->
            keynote.visibility = View.INVISIBLE
            keynote.resetPageIndexes()
        }

        cocosWebView?.let { cocosWeb ->
            cocosWeb.visibility = VISIBLE

            cocosWeb.updateStatusHandler(controllerListener)
            cocosWeb.keynoteViewListener = keynoteViewProxyListener

            cocosWeb.showKeynotePage(page, from, _fresh)
        }

        // The context must be a LifecycleOwner, or this cast throws.
        cocosWebView?.useOfflineFile?.observe(context as LifecycleOwner, offlineFileObserver)
    }

    /**
     * Undoes the previous translation before the new scale and translation are applied.
     */
    private fun applyOffset(canvas: Canvas) {
        canvas.translate(-offsetX, -offsetY)
    }

    /**
     * Goes through the proxy, so the same page-id filter and logging apply to errors raised here.
     */
    private fun reportError(page: KeynotePage?, errorCode: Int, error: Throwable? = null) {
        keynoteViewProxyListener.onPageError(page?.pageId, errorCode, error)
    }

    /**
     * Web views created while the view had no size are reattached to their containers here.
     */
    private fun onSizeReady(width: Int, height: Int) {
        if (width == 0 || height == 0) return
        attachToContainer(interactContainer, keynoteWebView)
        attachToContainer(cocosContainer, cocosWebView)

        // Before any page has been shown, this does the first show. After that, only static pages
        // are redrawn at the new size; web pages stay as they are.
        keynotePage?.let { page ->
            if (!hasShownPage) {
                showKeynote(page, true, "onSizeChanged")
                return@let
            }

            // 静态页面在尺寸变化后重新渲染
            if (page.pageType != FileType.FileTypeCocos && !FileTypeUtils.isWebType(page.pageType)) {
                showStatic(page, "onSizeChanged")
            }
        }
    }

    /**
     * Always clears the container first; a null webView leaves it empty.
     */
    private fun attachToContainer(parent: ViewGroup, webView: View?) {
        parent.removeAllViews()
        webView?.let { child ->
            (child.parent as? ViewGroup)?.removeView(child)
            parent.addView(child, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * The previous web view is told it is hidden only when the active view actually changes.
     */
    private fun syncCurrentWebView(next: BaseLegoWebView?) {
        if (currentWebView != next) {
            currentWebView?.onVisibilityChanged(false)
            currentWebView = next
        }

        CoursewareModule.logger.info("checkSyncHideInteractiveEvent", Bundle().apply {
            putString("current", next?.toString() ?: "")
            putString("last", currentWebView?.toString() ?: "")
        })
    }

    data class RealOffset(val height: Float, val width: Float)

    /**
     * Callbacks from the child views that display pages, and from this view to its owner.
     */
    interface KeynoteEventListener {
        fun onPageError(pageId: String?, errorCode: Int, error: Throwable?)

        fun onPageLoaded(pageId: String?, sdk: Long, render: Long)
    }

    /**
     * Every non-cocos page, static pages included, sends events to keynoteWebView, which may be
     * null.
     */
    override fun onEvent(type: EventType, msg: Any) {
        if (keynotePage?.pageType == FileType.FileTypeCocos) {
            cocosWebView?.onEvent(type, msg)
        } else {
            keynoteWebView?.onEvent(type, msg)
        }
    }

    /**
     * force is not passed on; false is always sent. pageAlive is stored after forwarding and
     * reapplied on the next show.
     */
    override fun updatePageAliveStatus(next: Boolean, force: Boolean) {
        if (keynotePage?.pageType == FileType.FileTypeCocos) {
            cocosWebView?.updatePageAliveStatus(next, false)
        } else {
            keynoteWebView?.updatePageAliveStatus(next, false)
        }
        pageAlive = next
    }

    companion object
}
