/*
 * Base screen fragment that runs a fixed setup order once its view exists. It reads the source
 * extra from the host activity's intent, then calls initData, initViews, featData and
 * initListeners. initViews registers a load-status controller over the view from
 * obtainLoadTargetView, and the showRetry methods drive that controller. Rx disposables handed to
 * addDisposable are held until onStop, which disposes every one not yet disposed. For tracking,
 * the fragment answers BaseTracePage by calling BaseTracePage.Impl with itself, keeps a next
 * EventHandler for chaining, and logEvent sends EventBuilder events through EventLogger with this
 * fragment as their page.
 */
package com.fenrozo.commonbusiness.context

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.common2.Switchable
import app.retry.RetryView as TracePageCallback
import app.trace2.BaseTracePage
import app.loadstatus.LoadSir
import app.loadstatus.LoadService
import app.reload.ReloadListener
import app.albedor.EventBuilder
import app.albedor.EventHandler
import app.albedor.EventLogger
import app.albedor.PageInfo
import app.albedor.PageVisitTracker
import com.bytedance.common.utility.Logger
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 1、BaseFragment 添加 loading、empty、retry 作用
 * 2、提供 disposable 存储的作用，onStop 时释放所有未释放的 disposable
 */
abstract class BaseFragment : Fragment(), EventHandler, BaseTracePage, TracePageCallback, ReloadListener,
    Switchable {

    /**
     * Keyed by CoroutineExceptionHandler's key, so in a coroutine context it fills the
     * exception-handler slot; uncaught failures of coroutines using it are only logged.
     */
    val exceptionHandler: CoroutineExceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    // BaseTracePage is a Java interface: its values are kept here and handed out through its
    // getters and setters, and its other members answer as BaseActivity's do.
    private var curPage: PageInfo? = null

    override fun getCurPageInfo(): PageInfo? = curPage

    override fun setCurPageInfo(pageInfo: PageInfo?) {
        curPage = pageInfo
    }

    private var fromPageCache: PageInfo? = null

    override fun getFromPageInfoCache(): PageInfo? = fromPageCache

    override fun setFromPageInfoCache(pageInfo: PageInfo?) {
        fromPageCache = pageInfo
    }

    private var trackHandler: EventHandler? = null

    /**
     * Built with this fragment; setExtraFromSource hands it the source read from the activity
     * intent.
     */
    private val albeDorManager: PageVisitTracker = PageVisitTracker(this)

    override fun getAlbeDorManagerCache(): PageVisitTracker = albeDorManager

    private var stayEventAutoSend: Boolean? = null

    override fun getStayEventAutoSend(): Boolean? = stayEventAutoSend

    override fun openRepeatPageCheck(): Boolean = BaseTracePage.Impl.isAlbeDorEnabled(this)

    override fun getPageInfo(): PageInfo? = BaseTracePage.Impl.getCurPageInfo(this)

    override fun getFromPageInfo(): PageInfo? = BaseTracePage.Impl.getFromPageInfoCache(this)

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        BaseTracePage.Impl.setFromPageInfoCache(this, pageInfo)
    }

    override fun enterEventName(): String? = BaseTracePage.Impl.getShowEventName(this)

    override fun isEnterEventAutoSend(): Boolean = BaseTracePage.Impl.openRepeatPageCheck(this)

    override fun stayEventName(): String? = BaseTracePage.Impl.getStayEventName(this)

    override fun isStayEventAutoSend(): Boolean = BaseTracePage.Impl.isStayEventAutoSend(this)

    private var fromSource: String? = null

    /**
     * True only when a view exists and some part of it is visible on screen; before onCreateView
     * or after the view is gone it returns false. Only the onStart and onStop log lines read it.
     */
    private fun isShown(): Boolean {
        val view = this.view ?: return false
        val localRect = Rect()
        return view.getGlobalVisibleRect(localRect)
    }

    /**
     * A subclass can return a ready view here; onCreateView then skips inflating getLayoutId.
     */
    open fun getContentView(): View? = null

    /** Back pressed while this fragment is shown (its host asks it first); true when handled here. */
    open fun onBackPressed(): Boolean = false

    private var load: LoadService? = null
    /**
     * The controller wraps the target view, with this fragment passed as its listener. When
     * obtainLoadTargetView returns null, load stays null, so the showRetry methods do nothing and
     * requireLoad throws.
     */
    private fun registerLoad() {
        obtainLoadTargetView()?.let {
            load = LoadSir.factory.createController(it, this)
        }
    }

    open fun obtainLoadTargetView(): View? = null

    /**
     * Only valid after initViews has run its super call with a non-null target view.
     */
    fun requireLoad(): LoadService {
        return load ?: throw RuntimeException("you must override obtainLoadTargetView and return load view")
    }

    override fun showRetryEmpty(msg: String) {
        load?.showEmpty(msg)
    }

    override fun showRetryLoading(msg: String) {
        load?.showLoading(msg)
    }

    override fun showRetryError(errorMsg: String) {
        load?.showNetError(errorMsg)
    }

    open fun showRetryContent() {
        load?.showContent()
    }

    /**
     * Empty by default; a subclass overrides it to react to a reload.
     */
    override fun onReload() {}

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return getContentView() ?: inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Overrides must call super, or registerLoad is skipped and load stays null.
     */
    @CallSuper
    open fun initViews(view: View) {
        registerLoad()
    }

    open fun featData() {}

    open fun initData() {}

    open fun initListeners() {}

    open fun onPageStart() = BaseTracePage.Impl.onPageStart(this)

    open fun onPageEnd() = BaseTracePage.Impl.onPageStop(this)


    /**
     * The source is read before any subclass step, so the tracker already has it. initData runs
     * before initViews, so requireLoad still throws there. featData runs after initViews, so it
     * can show loading through the controller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setExtraFromSource()
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews(view)
        featData()
        initListeners()
    }

    /**
     * Unkeyed disposables go in the list; keyed ones go in the map, one per key.
     */
    private val disposableList = mutableListOf<Disposable?>()
    private val disposableMap = mutableMapOf<String, Disposable?>()

    /**
     * An empty key appends. A non-empty key replaces the earlier entry and disposes it:
     * addDisposable("search", a) then addDisposable("search", b) disposes a and keeps b. A null
     * disposable is stored too and skipped at onStop.
     */
    fun addDisposable(key: String = "", disposable: Disposable?) {
        if (key.isEmpty()) {
            disposableList.add(disposable)
            return
        }
        val oldDisposable = disposableMap[key]
        oldDisposable?.dispose()
        disposableMap[key] = disposable
    }

    override fun onStart() {
        super.onStart()
        Logger.d(TAG, "onStart, this:$this ${isShown()}")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.d(TAG, "setUserVisibleHint, isVisibleToUser:$isVisibleToUser, this:$this")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged, hidden:$hidden, this:$this")
    }

    override fun onStop() {
        super.onStop()
        // Null entries and ones already disposed are passed over; the rest are disposed after the
        // framework's onStop.
        disposableList.forEach {
            val t = if (it?.isDisposed == true) null else it
            t?.dispose()
        }
        disposableMap.values.forEach {
            val t = if (it?.isDisposed == true) null else it
            t?.dispose()
        }
        Logger.d(TAG, "onStop, this:$this ${isShown()}")
    }

    /**
     * Holds the next handler in the event-handler chain, set through setNextHandler.
     */
    override fun getNextHandler(): EventHandler? {
        return trackHandler
    }

    override fun setNextHandler(nextHandler: EventHandler) {
        trackHandler = nextHandler
    }

    /**
     * Adds this page's trackable data to each event passing through this handler.
     */
    override fun handleTrackEvent(event: EventBuilder) {
        event.addPageTrackable(this)
    }

    private fun setExtraFromSource() {
        // When the activity, its intent or the extra is absent, fromSource and the tracker stay
        // unchanged.
        activity?.intent?.getStringExtra("key_from_source")?.let {
            fromSource = it
            albeDorManager.setFromSource(it)
        }
    }

    fun logEvent(eventName: String) {
        // Forwards with no extra parameters, so the event carries only its name.
        logEvent(eventName, null as Map<String, String>?)
    }

    private fun logEvent(eventName: String?, params: Map<String, String>?) {
        val builder = EventBuilder.create(eventName)
        // map is used only for the putString on each entry, and its result is dropped; null params
        // add nothing.
        params?.entries?.map {
            builder.putString(it.key, it.value)
            builder
        }
        // Dispatched with this fragment as the origin.
        EventLogger.dispatch(this, builder)
    }

    fun logEvent(eventName: String, key: String, value: String) {
        // A single key and value become a one-entry parameter map.
        val map = hashMapOf<String, String>()
        map[key] = value
        logEvent(eventName, map)
    }

    companion object {
        const val TAG = "BaseFragment"
    }

}
