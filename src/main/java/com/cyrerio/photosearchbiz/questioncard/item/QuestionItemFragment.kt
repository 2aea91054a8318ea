/*
 * Shows one photo-search result as a question card rendered inside a WebView that is borrowed from
 * WebViewPreloader and returned to it when the view is destroyed. The index, the serialized item
 * and the source mode travel in the arguments Bundle: onAttach obtains the card service and view
 * model, and onCreate reads the arguments back. onViewCreated then attaches the WebView and
 * observes two streams. Load-status changes decide whether the WebView or the error card is
 * visible, report a RenderState to the item listener and push template JSON through the bridge.
 * Bridge events send feedback into the view model and send similar-question clicks and feedback
 * results to the shared card service.
 */
package com.cyrerio.photosearchbiz.questioncard.item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.gallery.thumb.TransitionMode
import app.common4.AppUtils2
import app.common4.setGone
import app.common4.setVisible
import app.util4.AppLogger
import app.search.mode.SearchMode
import app.search.mode.SearchModeParser
import app.search.mode.SearchModeUtil
import app.search.perf.PerfReporter
import search.questioncard.bridge.QuestionCardBridge
import app.feedback.callback.ResultListener
import app.questioncard.ui.QuestionCardFactory
import app.search.result.FeedbackPayload
import app.search.result.PayloadSerializer
import app.search.result.SearchResult
import search.questioncard.status.FeedbackStatus
import search.questioncard.status.RenderState
import search.questioncard.status.WebViewLoadStatus
import app.webview.cache.WebViewPreloader
import app.config2.UrlConfig2
import com.welsato.bde.search.sdk.i.proto.`Pb_SEARCH_SDK$ImageSearchItemV2` as ImageSearchItemV2
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.core.base.BaseFragment
import com.cyrerio.photosearchbiz.questioncard.core.QuestionCardImpl
import com.cyrerio.photosearchbiz.questioncard.prview.PreviewActivity
import com.cyrerio.photosearchbiz.questioncard.webview.QuestionItemWebView
import org.json.JSONObject

/**
 * Each instance renders the item at position index, and bridge events carrying any other index are
 * ignored by initWebViewListener.
 */
class QuestionItemFragment : BaseFragment() {

    companion object {
        const val TAG = "RenderTag_QuestionItemFragment"
        const val EXTRA_INDEX = "extra_index"
        const val EXTRA_FROM_SOURCE = "extra_from_source"
        const val EXTRA_IMAGE_SEARCH_ITEM = "extra_image_search_item"

        /**
         * The item is both serialized into the arguments and assigned directly, so the field is
         * usable at once; after the system recreates the fragment, only the arguments copy
         * restored by initData remains.
         */
        fun newInstance(
            index: Int,
            imageSearchItem: ImageSearchItemV2,
            fromSource: Int
        ): QuestionItemFragment {
            return QuestionItemFragment().apply {
                arguments = createArguments(index, imageSearchItem, fromSource)
                this.imageSearchItem = imageSearchItem
            }
        }

        /**
         * The source mode is stored as its Int value, and initData turns it back into a SearchMode
         * through SearchModeParser.
         */
        private fun createArguments(
            index: Int,
            imageSearchItem: ImageSearchItemV2,
            fromSource: Int
        ): Bundle {
            return Bundle().apply {
                putInt(EXTRA_INDEX, index)
                putSerializable(EXTRA_IMAGE_SEARCH_ITEM, imageSearchItem)
                putInt(EXTRA_FROM_SOURCE, fromSource)
            }
        }
    }

    private lateinit var imageSearchItem: ImageSearchItemV2
    /**
     * This default is also the fallback in initData when the arguments have no EXTRA_FROM_SOURCE
     * entry.
     */
    private var fromSource: SearchMode = SearchMode.PAGE_CORRECT

    private lateinit var questionItemWebView: QuestionItemWebView
    private lateinit var questionItemViewModel: QuestionItemViewModel
    private lateinit var questionCardService: QuestionCardImpl
    private var itemListener: ResultListener? = null

    private var index: Int = 0

    /**
     * Filled from the first element of the pair returned by obtainWebView and read only by the log
     * lines in the status observer.
     */
    private var isHitWebViewCache: Boolean = false

    /**
     * Slot 0 of helpStatus carries the view model's current feedbackType, so every template
     * render, including the one after a successful feedback, reflects the latest feedback value.
     */
    private fun getTempExtraData(): FeedbackPayload.ExtraData {
        val tempExtraData: FeedbackPayload.ExtraData = FeedbackPayload.ExtraData()
        tempExtraData.helpStatus[0] = questionItemViewModel.feedbackType.value
        return tempExtraData
    }

    /**
     * Page-mode sources get template type 1 and every other source gets 2, and the serializer
     * combines that type with the item and the extra data into the JSON the page renders.
     */
    private fun getTemplateData(v: ImageSearchItemV2): JSONObject {
        val templateType: Int = if (SearchModeUtil.isPageMode(fromSource)) {
            1
        } else {
            2
        }
        return PayloadSerializer.INSTANCE.toJsonObject(templateType, v, getTempExtraData())
    }

    /**
     * Runs from onCreate and overwrites the fields that newInstance set; if arguments is null, the
     * index stays 0 and the other fields keep their current values.
     */
    private fun initData() {
        arguments?.let {
            index = it.getInt(EXTRA_INDEX)
            imageSearchItem = it.getSerializable(EXTRA_IMAGE_SEARCH_ITEM) as ImageSearchItemV2
            fromSource = SearchModeParser.fromValue(it.getInt(EXTRA_FROM_SOURCE, fromSource.value))
        }
    }

    /**
     * Must run after the view exists because it observes with viewLifecycleOwner, which is why
     * onViewCreated calls it last.
     */
    private fun initViewListener() {
        // 点赞状态改变反馈成功后刷新UI
        questionItemViewModel.feedbackState.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Re-rendering with renderFromCache false rebuilds the template, so
                // getTempExtraData picks up the feedback type that was just accepted.
                FeedbackStatus.SUCCESS -> {
                    // 点赞成功后重新刷新UI
                    notifyQuestionItemTemplateData(false)
                    AppUtils2.showToast2(
                        AppUtils2.getAppContext().getString(R.string.rendercore_thanks_for_feedback)
                    )
                }

                FeedbackStatus.FAIL -> AppUtils2.showToast2(
                    AppUtils2.getAppContext().getString(R.string.rendercore_feedback_failed)
                )
                else -> {}
            }
        })
        // 点赞事件传递给questionCardService进一步处理
        questionItemViewModel.feedbackEvent.observe(viewLifecycleOwner, Observer { feedbackResult ->
            if (feedbackResult != null) {
                // Only non-null results reach the card service, so a cleared event value is never
                // forwarded.
                questionCardService.feedbackResult2.setValue(feedbackResult)
            }
        })
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop before onDestroyView hands the
     * WebView back to the preloader.
     */
    private fun initWebViewListener() {
        // 接收Web view事件逻辑
        questionItemWebView.bridgeMethod.getCallEvents()
            .observe(viewLifecycleOwner, Observer { event ->
                try {
                    if (event != null) {
                        // The check keeps this card from acting on events tagged with another
                        // position.
                        if (event.getIndex() == index) {
                            when (event.getType()) {
                                "feedback_is_helpful" -> {
                                    // optInt yields 0 when the page omits status, and that 0 is
                                    // still submitted as feedback.
                                    val status: Int = event.getData().optInt("status")
                                    questionItemViewModel.submitFeedback(
                                        status, imageSearchItem, index
                                    )
                                }

                                "preview_image" -> {
                                    // The preview opens only while the fragment is attached to an
                                    // activity; otherwise the event is dropped.
                                    val imageUrl: String = event.getData().optString("url")
                                    activity?.let { activity->
                                        PreviewActivity
                                            .start(activity, imageUrl, style = TransitionMode.None)
                                    }
                                }

                                "similar_question_click" -> {
                                    // getInt throws when index is missing, and the catch below
                                    // swallows the throw, so such a click is lost; the
                                    // SearchResult carries both this card's position and the
                                    // clicked similar question's index.
                                    val inIndex: Int = event.getData().getInt("index")
                                    questionCardService.cardAction
                                        .setValue(
                                            SearchResult(
                                                PerfReporter.INSTANCE.taskId,
                                                imageSearchItem,
                                                fromSource,
                                                this@QuestionItemFragment.index,
                                                inIndex,
                                            )
                                        )
                                }
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // prevent crash
                }
            })
        // Each status case logs whether the WebView came from the pool, and all cases except
        // SUCCESS notify the item listener and switch visibility.
        questionItemWebView.webViewLoadStatusLiveData.observe(viewLifecycleOwner, Observer { status ->
            if (status != null) {
                when (status) {
                    WebViewLoadStatus.START -> {
                        AppLogger.INSTANCE.logInfo(
                            TAG, "QuestionItemFragment START isFromCache: " + isHitWebViewCache + "  position: " + index
                        )
                        if (itemListener != null) {
                            itemListener!!.onResult(index, RenderState.LOADING)
                        }
                        // The WebView is made visible as soon as loading starts, before any
                        // template has been rendered.
                        showCardContent(true)
                    }

                    WebViewLoadStatus.SUCCESS -> {
                        AppLogger.INSTANCE.logInfo(
                            TAG, "QuestionItemFragment SUCCESS isFromCache: " + isHitWebViewCache + "  position: " + index
                        )
                        // SUCCESS means the HTML page loaded, and the template is pushed with
                        // renderFromCache set to the inverse of isLoadUrlSuccess().
                        notifyQuestionItemTemplateData(!questionItemWebView.isLoadUrlSuccess())
                    }

                    WebViewLoadStatus.SUCCESS_RENDER_SUCCESS -> {
                        AppLogger.INSTANCE.logInfo(
                            TAG, "QuestionItemFragment SUCCESS_RENDER_SUCCESS isFromCache: " + isHitWebViewCache + "  position: " + index
                        )
                        if (itemListener != null) {
                            itemListener!!.onResult(index, RenderState.RENDER_SUCCESS)
                        }
                        showCardContent(true)
                    }

                    // A render failure and a page-load failure both report SUCCESS_LOAD_URL_FAIL,
                    // so the listener cannot tell the two apart; retryLoadWebView uses the stored
                    // status to tell them apart.
                    WebViewLoadStatus.SUCCESS_RENDER_FAIL -> {
                        AppLogger.INSTANCE.logInfo(
                            TAG, "QuestionItemFragment SUCCESS_RENDER_FAIL isFromCache: " + isHitWebViewCache + " position: " + index
                        )
                        if (itemListener != null) {
                            itemListener!!.onResult(index, RenderState.SUCCESS_LOAD_URL_FAIL)
                        }
                        showCardContent(false)
                    }

                    // 加载Html失败，发送对应的状态给搜题页面
                    WebViewLoadStatus.FAIL -> {
                        AppLogger.INSTANCE.logInfo(
                            TAG, "QuestionItemFragment FAIL isFromCache: " + isHitWebViewCache + "  position: " + index
                        )
                        if (itemListener != null) {
                            itemListener!!.onResult(index, RenderState.SUCCESS_LOAD_URL_FAIL)
                        }
                        // Same visibility result as showCardContent(false), but requireView throws
                        // here if the view has already been destroyed.
                        val errorRootView: RelativeLayout = requireView().findViewById(R.id.item_card_error_rl_root)
                        errorRootView.setVisible()
                        questionItemWebView.setGone()
                    }

                }
            }
        })
    }

    /**
     * The pair's first value records whether the pool supplied the WebView; both the WebView and
     * its bridge are tagged with this card's position before the view is inserted as the
     * container's first child.
     */
    private fun renderWebView(view : View) {
        val context: Context = view.context
        val result: Pair<Boolean, QuestionItemWebView> =
            WebViewPreloader.INSTANCE.obtainWebView(context, index)
        isHitWebViewCache = result.first
        questionItemWebView = result.second
        questionItemWebView.setIndex(index)
        questionItemWebView.getBridgeMethod().setPosition(index)
        val container = requireView().findViewById<LinearLayout>(R.id.item_card_ll_container)
        container.addView(questionItemWebView, 0)
    }

    /**
     * Does nothing unless the fragment is added and the WebView has been obtained; otherwise it
     * sends a null template to the bridge's startRenderActual.
     */
    fun clearTemplateData() {
        if (!isAdded) return
        if (this::questionItemWebView.isInitialized) {
            questionItemWebView.bridgeMethod.startRenderActual(null)
            AppLogger.INSTANCE.logInfo(TAG, "QuestionItemFragment clearTemplateData position: $index")
        }
    }

    /**
     * Returns null instead of throwing when the lateinit item has not been set.
     */
    fun getImageSearchItem(): ImageSearchItemV2? {
        return if (this::imageSearchItem.isInitialized) imageSearchItem else null
    }

    /**
     * Has no guard, unlike clearTemplateData: calling it before onViewCreated throws, because
     * questionItemWebView is still uninitialized.
     */
    fun notifyQuestionItemTemplateData(renderFromCache: Boolean) {
        val jsBridgeMethod: QuestionCardBridge = questionItemWebView.getBridgeMethod()
        jsBridgeMethod.startRender(getTemplateData(imageSearchItem), renderFromCache)
    }

    /**
     * The service and view model are obtained here, before onCreate and onViewCreated, so the
     * observers registered later can rely on them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory: QuestionCardFactory = QuestionCardFactory.INSTANCE
        questionCardService = factory.createCard(requireActivity()) as QuestionCardImpl
        questionItemViewModel = QuestionItemViewModel.companion.obtain(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is not attached to the container here; the fragment manager attaches it
        // afterwards.
        return inflater.inflate(R.layout.rendercore_fragment_question_item, container, false)
    }

    /**
     * renderWebView must come first because both listener setups read questionItemWebView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.INSTANCE.logInfo(TAG, "QuestionItemFragment onViewCreated position:$index")
        renderWebView(view)
        initWebViewListener()
        initViewListener()
    }

    /**
     * Only two states are retried: FAIL reloads the card URL, and SUCCESS_RENDER_FAIL re-sends the
     * template with renderFromCache false. Any other state, or an unset WebView, leaves the card
     * as it is.
     */
    fun retryLoadWebView() {
        if (!isAdded) return
        if (this::questionItemWebView.isInitialized) {
            val status: WebViewLoadStatus? = questionItemWebView.webViewLoadStatusLiveData.value
            if (status == WebViewLoadStatus.FAIL) {
                // 网页加载Html失败，重新加载URL
                questionItemWebView.loadUrl(UrlConfig2.INSTANCE.getLightningCardUrl())

            } else if (status == WebViewLoadStatus.SUCCESS_RENDER_FAIL) {
                // 重新走渲染Template 的流程
                notifyQuestionItemTemplateData(false)
            }
        }
    }

    /**
     * The listener receives a RenderState for this index on each status change and is dropped in
     * onDestroyView.
     */
    fun serItemListener(listener: ResultListener) {
        itemListener = listener
    }

    /**
     * The WebView is detached from its parent before it goes back to the pool, since an Android
     * view with a parent cannot be added to another container; clearing viewModelStore then
     * releases this fragment's view models.
     */
    override fun onDestroyView() {
        val container: LinearLayout? = requireView().findViewById(R.id.item_card_ll_container)
        container?.removeView(questionItemWebView)
        AppLogger.INSTANCE.logInfo(TAG, "QuestionItemFragment onDestroyView position: $index")
        WebViewPreloader.INSTANCE.recycleWebView(questionItemWebView, index)
        itemListener = null
        viewModelStore.clear()
        super.onDestroyView()
    }

    /**
     * Nested scrolling is turned off while paused and restored in onResume, so only the resumed
     * card takes part in nested scrolling.
     */
    override fun onPause() {
        val nestedScrollView: NestedScrollView = requireView().findViewById(R.id.item_card_nested_scroll)
        nestedScrollView.setNestedScrollingEnabled(false)
        super.onPause()
    }

    override fun onResume() {
        val nestedScrollView: NestedScrollView = requireView().findViewById(R.id.item_card_nested_scroll)
        nestedScrollView.setNestedScrollingEnabled(true)
        super.onResume()
    }


    /**
     * true shows the WebView and hides the error card; false does the opposite, and a missing
     * error view is skipped while the WebView is still toggled.
     */
    fun showCardContent(showWebViewContainer: Boolean) {
        if (showWebViewContainer) {
            //  显示实际的UI
            val loadErrorCard: RelativeLayout? = requireView().findViewById(R.id.item_card_error_rl_root)
            loadErrorCard?.setGone()
            questionItemWebView.setVisible()
        } else {
            // 显示加载错误的界面
            val loadErrorCard: RelativeLayout? = requireView().findViewById(R.id.item_card_error_rl_root)
            loadErrorCard?.setVisible()
            questionItemWebView.setGone()
        }
    }

}
