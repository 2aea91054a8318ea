/*
 * Shows the answers to a photo search as a set of pages that can be swiped, with extra panels for
 * a red packet reward and for uploading an answer. The launching intent carries an
 * ImageSearchResultExtra, which is read once in onCreate. That extra is handed to a
 * QuestionCardViewModel, and the activity registers five LiveData observers, each built with the
 * activity itself. Every item of the first result page becomes a QuestionCardFragment in a shared
 * list behind a ViewPager, and a PageScrollTab follows the selected page. Four private methods
 * switch the screen between the loading, error, result and no-result states. PageTimer keys are
 * started and ended in pairs across start, onResume and onStop, and a WebView pool is filled in
 * onCreate and destroyed in onDestroy.
 */
package com.cyrerio.photosearchbiz.homwork.questioncard

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.base.core.env.context.ContextProvider
import app.biz.core.common.AppEnv
import app.biz.core.common.BaseLogHelper
import app.biz.core.common.PageTimer
import app.biz.core.common.trace.PageTrace
import app.biz.core.common.utils.HandlerHelper
import app.biz.core.common.utils.ImageCache
import app.biz.core.common.utils.SafeClickListener
import app.biz.core.common.utils.ScreenUtils
import app.biz.core.common.utils.ToolbarHelper
import app.biz.core.homework.BaseActivity2
import app.biz.core.homework.card.LoadStateObserver
import app.biz.core.homework.card.PreviewSource
import app.biz.core.homework.card.QuestionCardFragment
import app.biz.core.homework.card.QuestionCardViewModel
import app.biz.core.homework.card.QuestionItemAdapter
import app.biz.core.homework.card.RedPacketEntryObserver
import app.biz.core.homework.card.RedPacketStateObserver
import app.biz.core.homework.card.SearchResultObserver
import app.biz.core.homework.card.UploadAnswerObserver
import app.biz.core.homework.card.service.QuestionCardServiceHolder
import app.biz.core.homework.track.QuestionTracker
import app.biz.core.web.preload.pool.RealWebViewPrototype
import app.biz.core.web.preload.pool.WebViewPool
import app.biz.core.web.preload.view.WebView
import app.router.Router
import app.service.locator.ServiceLocator
import app.lib.core.ui.ext.dp
import app.lib.core.ui.ext.logEvent
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.ixigua.touchtileimageview.PullDownToDismissStyle
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItem
import com.welsato.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchResult
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import com.fenrozo.commonbusiness.service.encourage.IEncourageService
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.model.FormSource
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import com.cyrerio.photosearchbiz.homwork.search.PhotoSearchActivity
import com.cyrerio.photosearchbiz.layout.PageScrollTab
import com.cyrerio.photosearchbiz.questioncard.v2.PreviewActivity
import kotlinx.android.synthetic.main.homework_activity_search_result.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * 结果页
 */
class SearchResultActivity : BaseActivity2(), PageScrollTab.OnTabClickListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Page index given to the adapter and the tab strip in onCreate, before any fragment exists.
     */
    private var initialPosition = 0
    /**
     * Assigned in onCreate before any observer is registered, so it is only safe to touch after
     * onCreate has run; it is not private, so code outside the class that holds the activity can
     * reach it.
     */
    lateinit var questionCardViewModel: QuestionCardViewModel
    /**
     * The default instance is replaced in onCreate by the parcelable from the intent; every later
     * read, such as formSource, searchId or imgPath, sees that parcelled copy.
     */
    private var imageSearchResultExtra = ImageSearchResultExtra()
    /**
     * Built in onCreate over the same fragments list that populateItems fills.
     */
    private lateinit var questionItemAdapter: QuestionItemAdapter

    /**
     * Picks the retry path in onClick: when true, only the first fragment is reloaded; when false,
     * the whole search is requested again.
     */
    private var isSingleQuestion = false
    private var isResultLoaded = false
    /**
     * Makes sure page_create is ended and reported on the first onResume only, so coming back to
     * the page later does not report it again.
     */
    private var isPageCreateReported = false
    /**
     * Kept so that onDestroy can cancel the repeating red packet animation, which would otherwise
     * run with no end.
     */
    private var redPacketAnimator: ObjectAnimator? = null
    // 领取红包期间避免重复点击
    private var isCanClickRedPacket = true
    /**
     * The adapter holds this list by reference, so populateItems must clear it and fill it in
     * place; putting a new list here would leave the adapter showing the old pages.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    companion object {
        // The same key is written by both launch methods and read in onCreate.
        const val EXTRA_IMAGE_SEARCH_RESULT_EXTRA = "extra_image_search_result_extra"

        // Starts the page and swaps in the slide-from-right transition; overridePendingTransition
        // must follow startActivity to affect that launch.
        fun start(activity: Activity, imageSearchResultExtra: ImageSearchResultExtra) {
            val intent = Intent(activity, SearchResultActivity::class.java).also {
                it.putExtra(EXTRA_IMAGE_SEARCH_RESULT_EXTRA, imageSearchResultExtra)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.homework_slide_in_right, R.anim.homework_slide_out_left)
            // page_create is started only for launches not from history. onResume ends and reports
            // it once under the same condition, so the two checks must stay identical.
            if (imageSearchResultExtra.formSource != FormSource.PHOTO_SEARCH_HISTORY) {
                PageTimer.start("page_create")
            }
        }

        // Same launch as start, but with a request code. The RESULT_OK that the retake button sets
        // in onClick reaches a caller only when the page was opened through this method.
        fun startForResult(activity: Activity, imageSearchResultExtra: ImageSearchResultExtra, requestCode: Int) {
            val intent = Intent(activity, SearchResultActivity::class.java).also {
                it.putExtra(EXTRA_IMAGE_SEARCH_RESULT_EXTRA, imageSearchResultExtra)
            }
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.homework_slide_in_right, R.anim.homework_slide_out_left)
            // Same history check as in start, so onResume can always pair page_create with its
            // start.
            if (imageSearchResultExtra.formSource != FormSource.PHOTO_SEARCH_HISTORY) {
                PageTimer.start("page_create")
            }
        }
    }

    /**
     * The reverse slide is set after super.finish so that it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.homework_slide_in_left, R.anim.homework_slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homework_activity_search_result)
        // The extra must be read before anything else uses it; QuestionTracker, the ViewModel load
        // and resolveImagePath all depend on it.
        imageSearchResultExtra = intent.getParcelableExtra(EXTRA_IMAGE_SEARCH_RESULT_EXTRA)
        QuestionTracker.setFormSource(imageSearchResultExtra.formSource)
        ToolbarHelper.setUpCreateToolbar(this)

        // The adapter gets the fragments list while it is still empty; pages appear only once
        // populateItems fills the list and notifies.
        questionItemAdapter = QuestionItemAdapter(this, supportFragmentManager, fragments)
        vp_items.adapter = questionItemAdapter
        questionItemAdapter.setSelectedPosition(initialPosition)
        pageScrollTab.setViewPager(vp_items)
        pageScrollTab.setEnableAutoScrollToTarget(false)
        // The scroll waits until the tab strip is laid out, so it works from real tab positions.
        pageScrollTab.doOnLayout {
            pageScrollTab.scrollToTab(initialPosition, -1, true)
        }
        // The red packet image is shown only when a question card service is registered and the
        // scholarship flag is on.
        if (QuestionCardServiceHolder.service != null) {
            if (ServiceLocator.get(IUGActivityService::class.java)
                    .getInfoData().showScholarshipEntrance
            ) {
                fl_img.visibility = View.VISIBLE
                iv_img.setImageResource(R.drawable.homework_red_packet)
            }
        }
        tv_title.text = resources.getString(R.string.homework_result_title)
        // The ViewModel belongs to this activity and outlives configuration changes. Because
        // loadSearchResult runs in every onCreate, a recreated activity requests the search again.
        questionCardViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(QuestionCardViewModel::class.java)
        questionCardViewModel.loadSearchResult(imageSearchResultExtra)
        preloadWebView()
        // LiveData delivers the latest value once the activity is started, so registering after
        // the load request and the WebView preload does not lose an early result.
        questionCardViewModel.getSearchResult().observe(this, SearchResultObserver(this))
        questionCardViewModel.getLoadState().observe(this, LoadStateObserver(this))
        questionCardViewModel.getRedPacketState().observe(this, RedPacketStateObserver(this))
        questionCardViewModel.getRedPacketEntry().observe(this, RedPacketEntryObserver(this))
        questionCardViewModel.getUploadAnswerInfo().observe(this, UploadAnswerObserver(this))

        // Most targets go through SafeClickListener wrapping this activity, while back and the two
        // image views get the activity directly; in every case the click ends in onClick.
        pageScrollTab.setTabClick(this)
        vp_items.addOnPageChangeListener(this)
        fl_img.setOnClickListener(SafeClickListener(this))
        bt_take.setOnClickListener(SafeClickListener(this))
        rll_red_packet.setOnClickListener(SafeClickListener(this))
        fl_back.setOnClickListener(this)
        bt_retry.setOnClickListener(SafeClickListener(this))
        sdv_img.setOnClickListener(this)
        sdv_img_no_result.setOnClickListener(this)
        tv_upload_answer.setOnClickListener(SafeClickListener(this))
        iv_upload_answer.setOnClickListener(SafeClickListener(this))
    }

    override fun onTabClick(parent: PageScrollTab, cur: View, oldIndex: Int, view2: View?, newIndex: Int): Boolean {
        return false
    }

    /**
     * Each resume logs page_show and restarts page_stay_time, which onStop ends.
     */
    override fun onResume() {
        super.onResume()
        val pagePair = QuestionTracker.getPagePair(QuestionTracker.currentPage)
        logEvent("page_show", "page" to pagePair.first, "from_page" to pagePair.second)
        PageTimer.start("page_stay_time")
        // The history check matches the one in the launch methods, and the flag limits the report
        // to one per activity instance.
        if(imageSearchResultExtra.formSource != FormSource.PHOTO_SEARCH_HISTORY && !isPageCreateReported) {
            isPageCreateReported = true
            val pageCreateDuration = PageTimer.end("page_create")
            PageTrace.reportDuration("page_create",pageCreateDuration,"page_create_success",search_id = imageSearchResultExtra.searchId)
        }
    }

    /**
     * Ends the stay timer started in the latest onResume and logs the time in between as duration.
     */
    override fun onStop() {
        super.onStop()
        val pagePair = QuestionTracker.getPagePair(QuestionTracker.currentPage)
        val stayDuration = PageTimer.end("page_stay_time")
        logEvent("page_stay_time", "page" to pagePair.first, "from_page" to pagePair.second, "duration" to stayDuration)
    }

    // 页面加载
    private fun showLoading() {
        // Each of the four state methods sets all five containers, so the screen never depends on
        // the previous state; cl_container uses INVISIBLE here, which keeps its layout space.
        sl_loading.visibility = View.VISIBLE
        sv_no_result.visibility = View.GONE
        cl_container.visibility= View.INVISIBLE
        fl_load_error.visibility = View.GONE
        fl_button_container.visibility= View.GONE
    }

    /**
     * Only the first result page is used, and pages[0] throws if the page list is empty. The list
     * is cleared before it is filled, so calling this again replaces the pages instead of adding
     * to them. For example, three items give fragments with indexes 0, 1 and 2.
     */
    private fun populateItems(imageSearchResult: ImageSearchResult) {
        val questionBank = imageSearchResult.pages[0]
        fragments.clear()
        questionBank.items.forEachIndexed { index: Int, imageSearchResultItem: ImageSearchItem ->
            fragments.add(
                QuestionCardFragment.newInstance(index, imageSearchResultItem)
            )
        }
        // Both views are notified, because the tab strip was bound to the pager on its own in
        // onCreate.
        questionItemAdapter.notifyDataSetChanged()
        pageScrollTab.notifyDataSetChanged()
    }

    // 加载失败
    private fun showLoadError() {
        sl_loading.visibility = View.GONE
        sv_no_result.visibility = View.GONE
        cl_container.visibility= View.INVISIBLE
        fl_load_error.visibility = View.VISIBLE
        fl_button_container.visibility= View.GONE
    }

    private fun showResult() {
        sl_loading.visibility = View.GONE
        sv_no_result.visibility = View.GONE
        cl_container.visibility = View.VISIBLE
        fl_load_error.visibility = View.GONE
        fl_button_container.visibility= View.VISIBLE
        // The count comes from the extra's own result, not from the result last passed to
        // populateItems; for example, four items fill the string with 4.
        val questionCount = imageSearchResultExtra.imageSearchResult.pages[0].items.size
        tv_answer_count.text = getString(R.string.homework_find_answer_count,questionCount)
        cl_container.visibility = View.VISIBLE
        sv_no_result.visibility = View.GONE
        bt_take.text = getString(R.string.homework_item_re_take_pic)

        val uploadInfo = questionCardViewModel.getUploadAnswerInfo().value
        // The tip popup appears only when upload info has already arrived with a non-null tip.
        if (uploadInfo != null && uploadInfo.tip != null) {
            val view = LayoutInflater.from(this).inflate(R.layout.homework_popup_upload_answer_tip, null)
            val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            val tvContent = popup.contentView.findViewById<TextView>(R.id.content)
            tvContent.text = uploadInfo.tip
            // 在按钮区域上方显示提示，3 秒后关闭
            fl_button_container.post {
                // Posting waits for the container to be laid out, so getLocationOnScreen returns
                // real coordinates. The popup goes 12dp right of and 35dp above the container's
                // top-left corner, and the delay runs in lifecycleScope, so it ends with the
                // activity.
                val location = IntArray(2)
                fl_button_container.getLocationOnScreen(location)
                popup.showAtLocation(fl_button_container, Gravity.NO_GRAVITY,location[0] + dp(12f),location[1] - dp(35f))
                lifecycleScope.launch {
                    delay(3000)
                    popup.dismiss()
                }
            }
        }

        // Reports the item on the current pager page as shown; onPageSelected reports later
        // swipes.
        QuestionTracker.trackQuestionShow(imageSearchResultExtra.imageSearchResult, vp_items.currentItem)
    }

    // 无结果
    private fun showNoResult() {
        sl_loading.visibility = View.GONE
        sv_no_result.visibility = View.VISIBLE
        cl_container.visibility = View.INVISIBLE
        fl_load_error.visibility = View.GONE
        fl_button_container.visibility= View.VISIBLE
        // Shows the searched photo; if loading it fails, loadImage switches the screen to the
        // error state instead.
        loadImage(sdv_img_no_result)
        cl_container.visibility = View.GONE
        sv_no_result.visibility = View.VISIBLE
        bt_take.text = getString(R.string.homework_item_take_pic_again)
    }

    /**
     * Rebuilds every page from the given result through populateItems.
     */
    fun setSearchResult(imageSearchResult: ImageSearchResult) {
        populateItems(imageSearchResult)
    }

    /**
     * Does the same full rebuild as setSearchResult: the whole fragment list is replaced rather
     * than changed item by item.
     */
    fun updateSearchResult(imageSearchResult: ImageSearchResult) {
        populateItems(imageSearchResult)
    }

    /**
     * Shows the banner as a notice that cannot be clicked and hides it after 3000 ms. The delayed
     * hide is posted with this activity as its key, the same key that onDestroy passes to
     * HandlerHelper.cancel.
     */
    fun showRedPacketFull() {
        rll_red_packet.visibility = View.VISIBLE
        rll_red_packet.isClickable = false
        tv_red_packet_no_1.text = getString(R.string.homework_item_red_packet_makeup_full)
        tv_red_packet_no_2.visibility = View.GONE
        iv_red_packet_enter.visibility = View.GONE
        HandlerHelper.postDelayed(this, 3000L) {
            hideRedPacket()
        }
    }

    /**
     * Unlike showRedPacketFull, this leaves visibility and clickability alone, so it only changes
     * text on a banner that is already shown, then hides it after 3000 ms.
     */
    fun showRedPacketMakeupFull() {
        tv_red_packet_no_1.text = getString(R.string.homework_item_red_packet_makeup_full)
        tv_red_packet_no_2.visibility = View.GONE
        iv_red_packet_enter.visibility = View.GONE
        HandlerHelper.postDelayed(this, 3000L) {
            hideRedPacket()
        }
    }

    /**
     * The first-time flag only chooses between the two text pairs. A new animator starts that
     * pulses the red packet icon every 1000 ms with no end.
     */
    fun showRedPacketEntry(isRedPacketFirst: Boolean) {
        rll_red_packet.visibility = View.VISIBLE
        if (isRedPacketFirst) {
            tv_red_packet_no_1.text = getString(R.string.homework_no_correct_answer_first)
            tv_red_packet_no_2.text = getString(R.string.homework_receive_red_packet_first)
        } else {
            tv_red_packet_no_1.text = getString(R.string.homework_no_correct_answer)
            tv_red_packet_no_2.text = getString(R.string.homework_receive_red_packet)
        }
        // A factor of 1f gives a rotation swing of plus or minus 3 degrees.
        redPacketAnimator = iv_red_packet.createRedPacketAnimator(1f).apply {
            duration = 1000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun hideRedPacket() {
        rll_red_packet.visibility = View.GONE
    }

    // 预加载题卡 WebView，池中不足 3 个时补齐
    private fun preloadWebView() {
        // Every WebView is taken out of the pool first, so the pool's stock can be counted. For
        // example, if the pool holds one: acquire returns it and then null, needCreateNum is 2,
        // two views are created, and all three are released back.
        PageTimer.start("preloadWebView")
        val prototype = RealWebViewPrototype.get()
        val webViewPool = WebViewPool.get("question_card_cache_key")
        val webViewList = mutableListOf<WebView>()
        for (i in 0 until 3) {
            // Stops at the first null, meaning the pool has no more to give.
            val webView= webViewPool.acquire() ?: break
            webViewList.add(webView)
        }
        val needCreateNum = 3 - webViewList.size
        BaseLogHelper.info("QuestionCard", "WebViewPreload preloadWebView needCreateNum:$needCreateNum")
        for (i in 0 until needCreateNum) {
            val webView: WebView = prototype.create("https://h5.app.example/fe_page/question_card_page", this)
            webViewList.add(webView)
        }
        webViewList.forEach { webView->
            BaseLogHelper.debug("QuestionCard", "WebViewPreload preloadWebView hashCode: ${webView.hashCode()}")
            webViewPool.release(webView)
        }
        val preloadWebViewDuration = PageTimer.end("preloadWebView")
        BaseLogHelper.info("QuestionCard", "WebViewPreload preloadWebView preloadWebViewDuration: $preloadWebViewDuration")
    }

    /**
     * setOldController lets Fresco reuse the view's current controller. A failed load moves the
     * screen to the error state, whatever state it was in.
     */
    fun loadImage(draweeView: SimpleDraweeView) {
        val url = resolveImagePath()
        val request = Fresco.newDraweeControllerBuilder()
            .setOldController(draweeView.controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    showLoadError()
                }
            })
            .setImageRequest(ImageCache.buildImageRequest(url))
            .build()
        draweeView.controller = (request)
    }

    /**
     * A local file is preferred: if imgPath names an existing file, it is cached and returned.
     * Otherwise the first page's image URL is used. If there are no pages either, the error is
     * logged and the original imgPath is returned unchanged, which may be empty or point to a
     * missing file.
     */
    private fun resolveImagePath():String {
        var imgPath = imageSearchResultExtra.imgPath
        if (imgPath.isNotEmpty() && File(imgPath).exists()) {
            ImageCache.cacheLocalImage(imgPath)
        } else {
            val imageSearchPages = imageSearchResultExtra.imageSearchResult.pages
            if (imageSearchPages.isNotEmpty()) {
                imgPath = imageSearchResultExtra.imageSearchResult.pages[0].image
            } else {
                AppEnv.getLogger().error("SearchResultActivity getQuestionItemUrl url is empty searchId: ${imageSearchResultExtra.imageSearchResult.searchId}")
            }
        }
        return imgPath
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel, so no listener reacts to the cancellation while the
        // activity is going away.
        redPacketAnimator?.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()
        }
        // Uses the same pool key as preloadWebView; the two keys must stay identical so the pool
        // filled in onCreate is the one destroyed here.
        WebViewPool.get("question_card_cache_key").destroy()
        BaseLogHelper.info("QuestionCard", "WebViewPreload preloadWebView destroyWebView")
        fragments.clear()
        // Cancels the delayed banner hides posted with this activity as key, so they do not run
        // after destroy.
        HandlerHelper.cancel(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * Keeps the adapter's selection, the tab strip and tracking in step with each swipe. The tab
     * scroll waits for the relayout triggered by notifyDataSetChanged.
     */
    override fun onPageSelected(position: Int) {
        questionItemAdapter.setSelectedPosition(position)
        pageScrollTab.notifyDataSetChanged()
        pageScrollTab.doOnLayout {
            pageScrollTab.scrollToTab(position, -1, true)
        }
        QuestionTracker.trackQuestionShow(imageSearchResultExtra.imageSearchResult, position)
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun View.createRedPacketAnimator(factor: Float): ObjectAnimator {
        val pvhScaleX: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_X,
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        val pvhScaleY: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.SCALE_Y,
            Keyframe.ofFloat(0.0f, 1.0f),
            Keyframe.ofFloat(0.1f, 0.9f),
            Keyframe.ofFloat(0.2f, 0.9f),
            Keyframe.ofFloat(0.3f, 1.1f),
            Keyframe.ofFloat(0.4f, 1.1f),
            Keyframe.ofFloat(0.5f, 1.1f),
            Keyframe.ofFloat(0.6f, 1.1f),
            Keyframe.ofFloat(0.7f, 1.1f),
            Keyframe.ofFloat(0.8f, 1.1f),
            Keyframe.ofFloat(0.9f, 1.1f),
            Keyframe.ofFloat(1.0f, 1.0f)
        )
        val pvhRotation: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
            View.ROTATION, Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(
                0.1f,
                -3.0f * factor
            ), Keyframe.ofFloat(0.2f, -3.0f * factor), Keyframe.ofFloat(
                0.3f,
                3.0f * factor
            ), Keyframe.ofFloat(0.4f, -3.0f * factor), Keyframe.ofFloat(
                0.5f,
                3.0f * factor
            ), Keyframe.ofFloat(0.6f, -3.0f * factor), Keyframe.ofFloat(
                0.7f,
                3.0f * factor
            ), Keyframe.ofFloat(0.8f, -3.0f * factor), Keyframe.ofFloat(
                0.9f,
                3.0f * factor
            ), Keyframe.ofFloat(1.0f, 0.0f)
        )
        // All three holders run together on the receiver view, so scale and rotation share one
        // timeline.
        return ObjectAnimator.ofPropertyValuesHolder(
            this, *arrayOf<PropertyValuesHolder>(
                pvhScaleX,
                pvhScaleY,
                pvhRotation
            )
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_img -> {
                if (QuestionCardServiceHolder.service != null) {
                    ServiceLocator.get(IEncourageService::class.java).openScholarshipPage()
                }
            }

            // When the page came from a fresh search, it returns RESULT_OK, closes itself and
            // opens a new photo search. When it came from history, it stays in the back stack
            // under the new search.
            R.id.bt_take -> {
                if (imageSearchResultExtra.formSource != FormSource.PHOTO_SEARCH_HISTORY) {
                    setResult(Activity.RESULT_OK)
                    this.finish()
                    PhotoSearchActivity.Companion.start(context = this@SearchResultActivity)
                }else{
                    PhotoSearchActivity.Companion.start(context = this@SearchResultActivity)
                }
            }
            R.id.rll_red_packet -> {
                // The flag is set to false only after login succeeds, just before the receive
                // request. Nothing in this class sets it back to true, so after one receive
                // attempt further taps do nothing for the life of the page.
                if (isCanClickRedPacket) {
                    BaseLogHelper.debug("PhotoSearch", "SearchResultActivity receiveRedPacket isCanClickRedPacket:${isCanClickRedPacket}")
                    if (QuestionCardServiceHolder.service != null) {
                        ServiceLocator.get(ILoginService::class.java).loginAndActionForFission(this) {
                            isCanClickRedPacket = false
                            val location = IntArray(2)
                            iv_img.getLocationInWindow(location)
                            // Window coordinates of the red packet image, passed on to the
                            // ViewModel. For example, location (100, 200) and a 48 by 48 view give
                            // Rect(100, 200, 148, 248).
                            val rect =
                                Rect(location[0], location[1], location[0] + iv_img.width, location[1] + iv_img.height)
                            questionCardViewModel.receiveRedPacket(this, rect)
                        }
                    }
                    // The click is tracked on every allowed tap, even when no service is
                    // registered or login is not finished.
                    questionCardViewModel.getRedPacketInfo().let {
                        QuestionTracker.trackRedPacketClick(it)
                    }
                }
            }
            R.id.fl_back -> {
                finish()
            }
            R.id.bt_retry -> {
                if (isSingleQuestion) {
                    val fragment = questionItemAdapter.getItem(0)
                    if (fragment is QuestionCardFragment) {
                        fragment.reload()
                    }
                } else {
                    // With no usable network, retry does nothing and gives no feedback.
                    if (checkNet()) {
                        questionCardViewModel.loadSearchResult(imageSearchResultExtra)
                    }
                }
            }
            R.id.sdv_img, R.id.sdv_img_no_result->{
                // The tapped view is stored as the preview source before the start call, and the
                // image path is worked out again on each tap.
                PreviewActivity.setPreviewSource(PreviewSource(v))
                PreviewActivity.start(this,resolveImagePath(),ScreenUtils.dp2px(this, 8f),PullDownToDismissStyle.TransitionAndScale)
            }
            R.id.iv_upload_answer, R.id.tv_upload_answer -> {
                val extra = questionCardViewModel.getRedPacketExtra()
                // Routing needs a registered service, but the click event below is logged either
                // way.
                if (QuestionCardServiceHolder.service != null) {
                    val route = Router.buildRoute(ContextProvider.getContext(), "//submit/answer")
                    route.intent.putExtra("question_id", extra.questionId.toString())
                    route.intent.putExtra("from", "result")
                    route.open()
                }
                val pagePair = QuestionTracker.getPagePair(QuestionTracker.currentPage)
                logEvent(
                    "homework_result_uploadanswer_click",
                    "page" to pagePair.first,
                    "from_page" to pagePair.second,
                    "search_id" to QuestionTracker.searchId.toString(),
                    "question_id" to extra.questionId.toString()
                )
            }
        }
    }

    // 存在已连接且非 VPN 的网络
    private fun checkNet(): Boolean = try {
        // Returns true as soon as any network is CONNECTED and is not a VPN; for example, a
        // connected Wi-Fi gives true, while a connected VPN alone gives false. Any exception, such
        // as failing to get the service, gives false.
        val cm = AppEnv.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfos = cm.allNetworkInfo
        // A null or empty network array counts as no connection.
        if (!networkInfos.isNullOrEmpty()) {
            var connected = false
            for (networkInfo in networkInfos) {
                if (networkInfo.state == NetworkInfo.State.CONNECTED && networkInfo.type != ConnectivityManager.TYPE_VPN) {
                    connected = true
                    break
                }
            }
            connected
        } else {
            false
        }
    } catch (t: Throwable) {
        false
    }

}
