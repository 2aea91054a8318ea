/*
 * Shows the result page of a photo question search. onCreate reads an ImageSearchResultExtra from
 * the intent, asks PhotoSearchResultViewModel to load data for its searchId, and connects LiveData
 * from that view model and from a QuestionCardContainer to observers. Each upload-state update
 * rebuilds a RedPacketView inside fl_img and may show a timed "ask friends" tip. Red packet amount
 * updates set that view's text and start its shimmer, which onResume and onPause then start and
 * stop. Clicks go through onClick; the share flow uses shareDisposable to block a second request,
 * and onDestroy disposes it and clears the SearchResultSession fields.
 */
package com.fenrozo.business.solution.questioncard

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.business.solution.result.PhotoSearchResultViewModel
import app.core.business.solution.result.SearchResultWrapper
import app.core.business.solution.result.ShareCompleteCallback
import app.core.business.solution.result.ShareUiListener
import app.core.business.solution.session.SearchResultSession
import app.core.business.solution.widget.RedPacketView
import app.core.common.data.answer.UploadAnswerState
import com.fenrozo.commonbusiness.context.BaseActivity
import app.core.common.page.redpacket.track.EventTracker
import app.core.foundation.base.context.AppContextHolder
import app.core.foundation.widget.toast.ToastHelper
import app.kit.ext.android.helper.Pb_EhsApi_Service
import app.kit.ext.android.helper.hide
import app.kit.ext.android.helper.isNotNullOrEmpty
import app.kit.ext.android.helper.isOpen
import app.kit.ext.android.helper.observeOnWorkThread
import app.kit.ext.android.helper.resourceString
import app.kit.ext.android.helper.setClickAction
import app.kit.ext.android.helper.setOnClickListenerWithAnimation
import app.kit.ext.android.helper.trackEvent
import app.service.locator.ServiceLocator
import app.snap.search.card.container.api.ICardContainer
import app.snap.search.card.container.api.QuestionCardContainer
import app.snap.search.common.display.DisplayUtils
import app.snap.search.common.source.FromSource
import app.snap.search.common.task.runDelayed
import app.track.page.model.PageInfo
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch
import com.belnodex.edu.ei.R
import com.fenrozo.business.solution.search.core.PhotoSearchActivity
import com.fenrozo.common.uistandard.dialog.LoadingDialogDark
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.encourage.IEncourageService
import com.fenrozo.commonbusiness.service.share.IShareService
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.solution_cn_activity_photo_search_result.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 搜题结果页
 */
class PhotoSearchResultActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * Puts the extra under "extra_image_search_result_extra", the same key that onCreate,
         * getPageInfo and shareToFriends read back, so a change to the key has to be made in all
         * of those places.
         */
        fun start(activity: Activity, imageSearchResultExtra: ImageSearchResultExtra) {
            val intent =
                Intent(activity, PhotoSearchResultActivity::class.java)
            intent.putExtra("extra_image_search_result_extra", imageSearchResultExtra)
            activity.startActivity(intent)
        }

        /**
         * Same as start, but the launching activity gets this page's result in its
         * onActivityResult under requestCode.
         */
        fun startForResult(activity: Activity, imageSearchResultExtra: ImageSearchResultExtra, requestCode: Int) {
            val intent =
                Intent(activity, PhotoSearchResultActivity::class.java)
            intent.putExtra("extra_image_search_result_extra", imageSearchResultExtra)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Typed as the interface, but onCreate casts it to QuestionCardContainer to call
     * initCardContainer; the cast holds because the field is created with that class.
     */
    val questionCardContainer: ICardContainer = QuestionCardContainer()

    lateinit var photoSearchResultViewModel: PhotoSearchResultViewModel

    /**
     * Null until the first uploadAnswerLiveData emission and replaced on every later one, so every
     * red packet method reaches it through a safe call and does nothing before then.
     */
    var redPacketView: RedPacketView? = null
    /**
     * Set to false inside receiveRedPacket's login callback; within this class nothing sets it
     * back to true, so later taps only update the tracking flags and return.
     */
    var canClickRedPacket = true
    /**
     * Stays 0 when the intent carries no extra, and is sent as "search_id" in red packet click
     * tracking.
     */
    var searchId: Long = 0
    /**
     * Non-null while a share request is in flight; shareToFriends returns early while it is set,
     * and both response paths set it back to null.
     */
    var shareDisposable: Disposable? = null

    //  从什么页面进来的
    var isFromPhotoSearchItem = true

    /**
     * Created on the first share attempt, then reused for every later attempt and hidden by
     * hideLoading.
     */
    var loadingDialog: LoadingDialogDark? = null
    var askDisposable: Disposable? = null

    override fun getLayoutId() = R.layout.solution_cn_activity_photo_search_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the field's current value, 0, when the extra or its searchId is missing.
        searchId = intent.getParcelableExtra<ImageSearchResultExtra>("extra_image_search_result_extra")?.searchId
                ?: searchId
        // With no extra, the page is treated as opened from a photo search item.
        val fromSource = intent.getParcelableExtra<ImageSearchResultExtra>("extra_image_search_result_extra")?.fromSource
                ?: FromSource.PHOTO_SEARCH_ITEM
        // The when is an expression with no else branch, so it compiles only while these three
        // cases cover every FromSource value. For example, opening from history gives
        // isFromPhotoSearchItem = false and the page name "answer_history".
        val pageName = when (fromSource) {
            FromSource.PHOTO_SEARCH_ITEM -> {
                isFromPhotoSearchItem = true
                "photo_position_select"
            }
            FromSource.PHOTO_SEARCH_ITEM_NEW_GUIDE -> {
                isFromPhotoSearchItem = false
                "camera_launch"
            }
            FromSource.PHOTO_SEARCH_HISTORY -> {
                isFromPhotoSearchItem = false
                "answer_history"
            }
        }
        // fromPageParam records the page the user came from; receiveRedPacket later reports its
        // name as "from_page".
        fromPageParam = PageInfo.create(pageName)
        val layoutParams = v_status_bar.layoutParams
        // Sizes the status bar spacer from the platform dimen "status_bar_height"; if the lookup
        // returns identifier 0, the spacer gets 0 height.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        layoutParams.height = if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        v_status_bar.layoutParams = layoutParams
        tv_title.text = getString(R.string.solution_cn_result_title)
        // NewInstanceFactory builds the view model with its no-argument constructor, scoped to
        // this activity.
        photoSearchResultViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(PhotoSearchResultViewModel::class.java)
        // loadData runs before the observers are attached. LiveData delivers its latest value to
        // an observer once the lifecycle is started, so values set in the meantime still arrive.
        photoSearchResultViewModel.loadData(searchId, isFromPhotoSearchItem)
        photoSearchResultViewModel.uploadAnswerLiveData.observe(this, buildUploadObserver())
        photoSearchResultViewModel.hasLoadedMoreData.observe(this, buildCanLoadMoreDataObserver())
        photoSearchResultViewModel.redPacketAmountLiveData.observe(this, buildRedPacketAmountObserver())
        (questionCardContainer as QuestionCardContainer).initCardContainer(this, R.id.fl_question_card_container)
        // The card bridge gets a fresh SearchResultWrapper before any of its LiveData is observed.
        questionCardContainer.questionCardBridgeViewModel.setResultWrapper(SearchResultWrapper())
        questionCardContainer.questionCardBridgeViewModel.cardLiveData.observe(
            this,
            buildCardDataObserver()
        )
        questionCardContainer.questionCardBridgeViewModel.hasPrevious.observe(
            this,
            buildHasPreviousObserver()
        )
        questionCardContainer.operationContainerViewModel.ocrName.observe(
            this,
            buildOCRNameObserver()
        )
        questionCardContainer.questionCardBridgeViewModel.hasNext.observe(
            this,
            buildHasNextObserver()
        )
        questionCardContainer.questionCardBridgeViewModel.unitIndex.observe(
            this,
            buildNextPreviousChangedObserver()
        )
        questionCardContainer.questionCardBridgeViewModel.redPackEvent.observe(
            this,
            buildRedPacketObserver()
        )
        questionCardContainer.questionCardBridgeViewModel.cardEvent.observe(
            this,
            Observer<Any?> { }
        )
        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        fl_img.setOnClickListenerWithAnimation(this)
        fl_back.setOnClickListenerWithAnimation(this)
        tv_ask_friends.setOnClickListenerWithAnimation(this)
        iv_ask_friends.setOnClickListenerWithAnimation(this)
        bt_take.setOnClickListenerWithAnimation(this)
    }

    /**
     * Computed once and cached in pageParam: "homework_result" when the extra has a non-empty
     * imageSearchResult, otherwise "homework_no_result". bt_take and click tracking read this
     * name.
     */
    override fun getPageInfo(): PageInfo? {
        if (pageParam == null) {
            val extra = intent.getParcelableExtra<ImageSearchResultExtra>("extra_image_search_result_extra")
            pageParam = if (extra != null && extra.imageSearchResult.isNotNullOrEmpty()) {
                PageInfo.create("homework_result")
            } else {
                PageInfo.create("homework_no_result")
            }
        }
        return pageParam
    }

    /**
     * Makes the view visible but not clickable, shows the make-up-full text and may start a
     * shimmer. After 3000 ms it stops the shimmer and hides the view.
     */
    fun showRedPacketPending() {
        redPacketView?.let {
            it.visibility = View.VISIBLE
            it.isClickable = false
            it.updateContentTextRes(R.string.solution_cn_red_packet_makeup_full)
            it.enableLoading(false)
            startShimmer()
        }
        runDelayed(this, 3000L) {
            resetRedPacketView()
        }
    }

    fun resetRedPacketView() {
        stopShimmer()
        redPacketView?.hide()
    }

    /**
     * Keeps the view's current visibility and clickability, swaps in the make-up-full text and
     * stops the shimmer. The 3-second hide runs only if the activity is not finishing or destroyed
     * by then.
     */
    fun showTemporaryMessage() {
        redPacketView?.let {
            it.updateContentTextRes(R.string.solution_cn_red_packet_makeup_full)
            it.enableLoading(false)
            stopShimmer()
        }
        runDelayed(this, 3000L) {
            if (!isFinishing && !isDestroyed) {
                resetRedPacketView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shimmer runs only while the page is in the foreground; onPause stops it.
        startShimmer()
    }

    override fun onPause() {
        super.onPause()
        stopShimmer()
    }

    /**
     * The shimmer starts only if the view is open and canClickRedPackage is not null. With true it
     * is skipped once EventTracker.hasSendRedPackageShow is set; with false it is skipped once
     * hasSendHasReceivedHintShow is set. For example, canClick = false with the hint flag unset
     * starts the animation.
     */
    fun startShimmer() {
        if (redPacketView?.isOpen() == true) {
            // 已开启才需要shimmer
            val canClick = photoSearchResultViewModel.canClickRedPackage()
            if (canClick != null) {
                if (canClick) {
                    if (EventTracker.hasSendRedPackageShow) {
                        return
                    }
                } else {
                    if (EventTracker.hasSendHasReceivedHintShow) {
                        return
                    }
                }
                redPacketView?.startShimmerAnimation()
            }
        }
    }

    /**
     * Stopping mirrors the isOpen check in startShimmer, so a closed view is left alone.
     */
    fun stopShimmer() {
        if (redPacketView?.isOpen() == true) {
            // 已开启才需要shimmer
            redPacketView?.stopShimmerAnimation()
        }
    }

    /**
     * Every upload state update creates a new RedPacketView in fl_img and replaces the previous
     * one there and its reference.
     */
    private fun buildUploadObserver() = Observer<UploadAnswerState> {
        initRedPacketView(fl_img)

        // 邀好友提示
        if (it.needShowAskFriends) {
            // showAskFriendsTip reads the same state back from uploadAnswerLiveData.value and
            // checks needShowAskFriends again itself.
            showAskFriendsTip()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cuts off a pending share response, which would otherwise touch the views and
        // dialog of a destroyed activity.
        shareDisposable?.apply {
            if (!isDisposed) dispose()
        }
        shareDisposable = null
        // Resets the shared SearchResultSession fields to null or empty so they don't carry over
        // beyond this page.
        SearchResultSession.dialogReferenceOnResume = null
        SearchResultSession.dataFetchId = ""
        SearchResultSession.answerId = ""
        SearchResultSession.onActivityResumeCallback = null
        SearchResultSession.requestCodeForLoginSuccessForResult = null
    }

    private fun buildCanLoadMoreDataObserver() = Observer<Boolean> {

    }

    /**
     * Only the amount is used and isCorrect is always passed as true, so an empty amount shows the
     * "no correct answer first" text.
     */
    private fun buildRedPacketAmountObserver() = Observer<Pair<String, Boolean>> { (amount, _) ->
        updateRedPacketText(true, amount)
    }

    private fun buildHasPreviousObserver() = Observer<Boolean> {

    }

    private fun buildHasNextObserver() = Observer<Boolean> {

    }

    /**
     * Non-empty accountStr is shown as is. Empty text picks a string resource by isCorrect. The
     * view model's loading status is updated before startShimmer reads canClickRedPackage.
     */
    fun updateRedPacketText(isCorrect: Boolean, accountStr: String) {
        redPacketView?.apply {
            visibility = View.VISIBLE
            if (accountStr.isEmpty()) {
                if (isCorrect) {
                    this.updateContentTextRes(R.string.solution_cn_no_correct_answer_first)
                } else {
                    this.updateContentTextRes(R.string.solution_cn_no_correct_answer)
                }
            } else {
                this.updateContentText(accountStr)
            }
            photoSearchResultViewModel.updateRedPacketLoadingStatus(isCorrect)
            startShimmer()
        }
    }

    private fun buildOCRNameObserver() = Observer<Int> {

    }

    private fun buildNextPreviousChangedObserver() = Observer<Triple<Int, String, Int>> {

    }

    private fun buildCardDataObserver() = Observer<List<Any?>> {

    }

    private fun buildRedPacketObserver() = Observer<Boolean> {

    }

    /**
     * Converts dp to px by multiplying by the density and adding 0.5 before truncating. At density
     * 2.75: minimum height 24 dp gives 66, view height 46 dp gives 126.5 + 0.5 = 127, margins give
     * 44 horizontal and 55 vertical.
     */
    fun initRedPacketView(parent: FrameLayout) {
        val leastHeight = (24f * AppContextHolder.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
        parent.minimumHeight = leastHeight
        val view = RedPacketView(this)
        // The new view starts hidden; updateRedPacketText or showRedPacketPending makes it
        // visible.
        view.hide()
        // The old view is removed from parent before the reference is replaced, so fl_img never
        // holds two red packet views.
        redPacketView?.let { parent.removeView(it) }
        redPacketView = view
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (46f * AppContextHolder.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
        )
        val margin = (16f * AppContextHolder.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
        val marginVertical = (20f * AppContextHolder.applicationContext.resources.displayMetrics.density + 0.5f).toInt()
        layoutParams.setMargins(margin, marginVertical, margin, marginVertical)
        parent.addView(view, layoutParams)
        // The click action is bound to the view just created, since the reference now points to
        // it.
        redPacketView?.setClickAction { receiveRedPacket() }
    }

    /**
     * The tracking flags are set before the canClickRedPacket check, so they record every tap,
     * including taps after the packet was received.
     */
    fun receiveRedPacket() {
        val canClick = photoSearchResultViewModel.canClickRedPackage()
        if (canClick != null) {
            if (canClick) {
                EventTracker.hasSendRedPackageClick = true
            } else {
                EventTracker.hasSendHasReceivedHintClick = true
            }
        }
        if (!canClickRedPacket) return
        Logger.d("PhotoSearchResultActivity", "PhotoSearchResultActivity receiveRedPacket isCanClickRedPacket:$canClickRedPacket")
        // The login callback disables further taps. It then passes iv_img's window bounds to the
        // view model. For example, an image at (40, 300) sized 200×150 gives Rect(40, 300, 240,
        // 450).
        ServiceLocator.resolve(ILoginService::class.java).loginAndActionForFission(this) {
            canClickRedPacket = false

            val imgLocation = IntArray(2)
            iv_img.getLocationInWindow(imgLocation)

            val left = imgLocation[0]
            val top = imgLocation[1]
            val right = imgLocation[0] + iv_img.width
            val bottom = imgLocation[1] + iv_img.height
            val rect = Rect(left, top, right, bottom)
            photoSearchResultViewModel.receiveRedPacket(this@PhotoSearchResultActivity, rect)
        }
        // This event is sent after the login call on every tap that passes the canClickRedPacket
        // check. Missing red packet fields are reported as 0.
        val page = getPageInfo()?.name ?: ""
        val fromPage = fromPageParam?.name ?: ""
        val redPacket = photoSearchResultViewModel.getRedPacket()
        trackEvent(
            "homework_result_redpacket_click",
            "page" to page,
            "from_page" to fromPage,
            "search_id" to searchId.toString(),
            "redpacket_id" to (redPacket?.packetID ?: 0L).toString(),
            "redpacket_type" to (redPacket?.type ?: 0).toString(),
            "redpacket_value" to (redPacket?.amount ?: 0),
            "redpacket_sub_type" to (redPacket?.subType ?: 0).toString()
        )
    }

    fun hideLoading() {
        loadingDialog?.hide()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // fl_back closes the page; fl_img opens the scholarship page.
            R.id.fl_back -> {
                finish()
            }
            R.id.fl_img -> {
                ServiceLocator.resolve(IEncourageService::class.java).openScholarshipPage()
            }
            R.id.tv_ask_friends, R.id.iv_ask_friends -> {
                // Sharing runs only from the login callback, so shareToFriends is reached after
                // login.
                ServiceLocator.resolve(ILoginService::class.java).loginAndActionForFission(this) {
                    shareToFriends()
                }
            }
            R.id.bt_take -> {
                // When no more results can load, it opens PhotoSearchActivity with NEW_TASK and
                // CLEAR_TOP and passes this page's name, or "" when pageParam is null. Otherwise
                // it just finishes back to the previous screen.
                if (!photoSearchResultViewModel.canLoadMore()) {
                    PhotoSearchActivity.start(
                            this,
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                            pageParam?.name ?: ""
                    )
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Over fraction 0 to 1, scale dips to 0.9, holds at 1.1 and returns to 1. Rotation alternates
     * ±3 × shakeFactor degrees and ends at 0; for example, shakeFactor 2 swings between -6° and
     * 6°. No duration is set here, so the animator's default duration applies.
     */
    fun createShakeAnimator(view: View, shakeFactor: Float): ObjectAnimator {
        val pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f))
        val pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f),
                Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f),
                Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f),
                Keyframe.ofFloat(1f, 1f))
        val pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -3f * shakeFactor),
                Keyframe.ofFloat(0.2f, -3f * shakeFactor),
                Keyframe.ofFloat(0.3f, 3f * shakeFactor),
                Keyframe.ofFloat(0.4f, -3f * shakeFactor),
                Keyframe.ofFloat(0.5f, 3f * shakeFactor),
                Keyframe.ofFloat(0.6f, -3f * shakeFactor),
                Keyframe.ofFloat(0.7f, 3f * shakeFactor),
                Keyframe.ofFloat(0.8f, -3f * shakeFactor),
                Keyframe.ofFloat(0.9f, 3f * shakeFactor),
                Keyframe.ofFloat(1f, 0f))
        return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotate)
    }

    //  显示“邀好友拍照”浮窗提示
    fun showAskFriendsTip() {
        // Returns silently before the first upload state arrives.
        val cardData = photoSearchResultViewModel.uploadAnswerLiveData.value ?: return
        // 弹出浮窗提示邀好友看答案
        if (cardData.needShowAskFriends.not()) return
        // moneyAskFriends is split by 100 into an integer part and a remainder. For example, 300
        // gives "3" and 305 gives "3.05". For a remainder of 10 or more, only its tens digit is
        // kept, so 1250 gives "12.5" and 123 gives "1.2".
        val pointNum = cardData.moneyAskFriends
        val pointStr = StringBuilder().apply {
            val integer = pointNum / 100
            val decimal = pointNum % 100
            append(integer)
            if (decimal == 0) return@apply
            append(".")
            append(if (decimal < 10) "0$decimal" else "${decimal / 10}")
        }
        val content = getString(R.string.solution_ask_friends_guide, pointStr.toString())
        // The popup's layout is inflated with no parent and sized wrap_content; it is not shown
        // until the posted task runs.
        val popupWindow = PopupWindow(LayoutInflater.from(this)
                .inflate(R.layout.homework_popup_ask_friends_tip, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val view = popupWindow.contentView.findViewById<TextView>(R.id.content)
        view.text = content
        // Posting to fl_button_container delays the popup until after the current layout pass, so
        // getLocationOnScreen returns the container's placed position.
        fl_button_container.post(AskFriendsTipTask(popupWindow, this))
    }

    /**
     * Puts the popup 12 dp right of the container's left edge and 35 dp above its top edge. The
     * 5-second dismiss runs in lifecycleScope, so it is cancelled if the activity is destroyed
     * first.
     */
    private class AskFriendsTipTask(private val popupWindow: PopupWindow, private val activity: PhotoSearchResultActivity) : Runnable {

        override fun run() {
            val location = IntArray(2)
            activity.fl_button_container.getLocationOnScreen(location)
            val x = DisplayUtils.dp2px(activity.applicationContext, 12f)
            val y = DisplayUtils.dp2px(activity.applicationContext, 35f)
            popupWindow.showAtLocation(activity.fl_button_container, Gravity.NO_GRAVITY, location[0] + x, location[1] - y)
            activity.lifecycleScope.launch { delay(5_000); popupWindow.dismiss() }
        }
    }

    fun shareToFriends() {
        // Returns without a request when there is no upload state or linkInfo. It also returns
        // while an earlier share is still pending.
        val questionId = photoSearchResultViewModel.getProperty().questionId
        val uploadState = photoSearchResultViewModel.uploadAnswerLiveData.value ?: return
        val linkInfo = uploadState.linkInfo ?: return
        if (shareDisposable != null) return // no reentrance

        if (loadingDialog == null) {
            loadingDialog = LoadingDialogDark(this)
        }
        loadingDialog?.show()
        val shareQuestionReq = PB_Ehs_ImageSearch.ShareQuestionReq().apply {
            this.questionId = questionId
        }
        // retry(3) resubscribes up to three more times after an error before the error consumer
        // runs. onTerminateDetach drops references to the consumers once the stream ends.
        val observable = Pb_EhsApi_Service.shareQuestion(shareQuestionReq)
            .retry(3)
            .onTerminateDetach()
        shareDisposable = observable.observeOnWorkThread().subscribe(object : Consumer<PB_Ehs_ImageSearch.ShareQuestionResp> {
            override fun accept(resp: PB_Ehs_ImageSearch.ShareQuestionResp) {
                if (askDisposable != null && askDisposable?.isDisposed == true) {
                    hideLoading()
                    return
                }
                // Error code 0 opens the share panel with the link's title, subtitle, URL and
                // moneyAskFriends. Any other code shows the network error toast.
                if (resp.baseResp.error.code == 0) {
                    intent?.getParcelableExtra<ImageSearchResultExtra>("extra_image_search_result_extra")?.searchId
                    val shareUiListener = ShareUiListener(
                        this,
                        resp,
                        this@PhotoSearchResultActivity,
                        resp.miniProgramImgUrl,
                        resp.miniProgramTitle,
                        linkInfo.miniProgramShare,
                        ShareCompleteCallback(this)
                    )
                    ServiceLocator.resolve(IShareService::class.java).showAskFirendsSharePanel(
                        this@PhotoSearchResultActivity,
                        linkInfo.title,
                        linkInfo.subTitle,
                        null,
                        linkInfo.link,
                        uploadState.moneyAskFriends,
                        shareUiListener
                    )
                } else {
                    ToastHelper.showToast(AppContextHolder.applicationContext, resourceString(R.string.net_error), false)
                }
                // Clearing shareDisposable on both success and failure lets the next tap start a
                // new request.
                shareDisposable = null
                hideLoading()
            }
        }, Consumer<Throwable> {
            ToastHelper.showToast(AppContextHolder.applicationContext, resourceString(R.string.net_error), false)
            shareDisposable = null
            hideLoading()
        })
    }
}
