/*
 * Renders one entry of a question history list and runs its share-to-ask flow. bind reads the
 * QuestionItem's snapshot and picks one of three layouts: a placeholder for a flagged image, an
 * invite button when an open question has no answers, or status texts for answered and invalid
 * questions. Tapping invite walks up the view's context chain and calls requestShare. A successful
 * response opens the share panel through IShareService, and every outcome calls back so setLoading
 * can restore the button. onAttach must set itemWidth and itemHeight before bind sizes the images,
 * and onDetach disposes the request held in shareRequest.
 */
package com.fenrozo.business.history.viewitem

import a1.b.v.a.a
import a1.b.w.b
import a1.b.y.d_2
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.Keep
import app.base.business.history.item.ItemViewHolder
import app.base.business.history.item.SharePanelCallback
import app.base.business.history.model.QuestionItem
import app.common.AppExecutors
import com.fenrozo.common.utility.context.BaseApplication as AppContextHolder
import app.base.common.foundation.display.ScreenUtils
import app.base.common.ui.toast.ToastHelper
import app.base.list.adapter.item.PresenterCreator
import app.base.list.adapter.item.ViewItem
import app.infra.router.api.route.Router
import app.service.locator.ServiceLocator
import app.kit.ext.view.util.PbActivityApi
import app.tracker.event.handler.EventHandler
import com.bytedance.common.utility.Logger
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.QuestionSnapshot
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.ShareQuestionReq
import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch.ShareQuestionResp
import com.belnodex.edu.ei.R
import com.fenrozo.common.uistandard.loading.LoadingCircleView
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.share.IShareService
import w0.b.a.k

/**
 * host is passed to event logging in the track methods, and shareEnabled is forwarded unchanged to
 * each SharePanelCallback.
 */
class AnswerHistoryItem(val host: EventHandler, val shareEnabled: () -> Boolean) :
  ViewItem() {

  /**
   * Pixel width of the image area, filled in by onAttach; it stays 0 until then, so binding before
   * attach sizes both images to 0.
   */
  var itemWidth: Int = 0
  var itemHeight: Int = 0
  /**
   * Handle returned by the share call chain; it is replaced on each invite tap and is null until
   * the first request.
   */
  var shareRequest: b? = null

  override fun onAttach() {
    initialized = true
    // Screen width minus a 16dp margin on each side, with each margin truncated to whole pixels;
    // for a 1080px screen at density 3, 16*3+0.5 truncates to 48, giving 1080-96=984.
    itemWidth = ScreenUtils.getScreenWidth(AppContextHolder.instance) -
        (16 * AppContextHolder.instance.resources.displayMetrics.density + 0.5f).toInt() * 2
    // Images keep a 3:1 ratio, so the 984 example gives a height of 328.
    itemHeight = itemWidth / 3
  }

  override fun onDetach() {
    super.onDetach()
    // Disposes whatever share request was last started; nothing happens if none was started.
    shareRequest?.dispose()
  }

  override fun isSameItem(newItem: Any?): Boolean {
    // Identity is data equality, so two items wrapping equal QuestionItems count as the same row.
    return newItem is AnswerHistoryItem && newItem.getData() == getData()
  }

  override fun isContentSame(newItem: Any?): Boolean {
    if (newItem !is AnswerHistoryItem) return false
    val newData = newItem.getData() as? QuestionItem ?: return false
    val oldData = getData() as? QuestionItem ?: return false
    // Content counts as unchanged only when both items are bound and id, snapshot, revision and
    // state all match; non-QuestionItem data on either side gives false.
    return newItem.isBound() && isBound()
        && newData.id == oldData.id
        && newData.snapshot == oldData.snapshot
        && newData.revision == oldData.revision
        && newData.state == oldData.state
  }

  override fun bind(position: Int) {
    // Returns without touching any view when data is missing, is not a QuestionItem, has no
    // snapshot, or the item has no view.
    val data = getData() ?: return
    val dataItem = data as? QuestionItem ?: return
    val snapshot = dataItem.snapshot ?: return

    val root = getItemView() ?: return

    val itemContainer = root.findViewById<View>(R.id.answer_history_item_container)
    val contentImage = root.findViewById<SimpleDraweeView>(R.id.answer_history_item_image)
    val floatingImage = root.findViewById<SimpleDraweeView>(R.id.answer_history_item_image_floating)
    val infoArea = root.findViewById<RelativeLayout>(R.id.answer_history_item_info_root)
    val imageDescription = root.findViewById<TextView>(R.id.tv_answer_img_description)
    val operatingArea = root.findViewById<RelativeLayout>(R.id.answer_history_item_operating_area)
    val invite = root.findViewById<TextView>(R.id.answer_history_item_invite)
    val loadingView = root.findViewById<LoadingCircleView>(R.id.answer_history_item_invite_loading)
    val questionStatus = root.findViewById<TextView>(R.id.answer_history_item_left_txt)
    val answerStatus = root.findViewById<TextView>(R.id.answer_history_item_right_txt)
    val rightIcon = root.findViewById<ImageView>(R.id.answer_history_item_right_icon)

    // 失效的Item浮层
    floatingImage.visibility = View.GONE

    // Both image views get the size computed in onAttach, so the overlay image matches the content
    // image.
    contentImage?.apply {
      layoutParams?.width = itemWidth
      layoutParams?.height = itemHeight
    }
    floatingImage.apply {
      layoutParams?.width = itemWidth
      layoutParams?.height = itemHeight
    }

    // Any nonzero image status takes the placeholder path: a fixed drawable replaces the question
    // image and the container click is cleared. Only 1 and 2 set a description; other nonzero
    // values leave whatever text the view already held.
    if (snapshot.questionImageStatus != 0) {
      // Exception
      infoArea?.visibility = View.GONE
      contentImage.setActualImageResource(R.drawable.history_cn_answer_non_compliant)
      itemContainer.setOnClickListener(null)
      when (snapshot.questionImageStatus) {
        1 -> {
          imageDescription?.text = AppContextHolder.instance.getString(R.string.answer_history_img_blur)
        }
        2 -> {
          imageDescription?.text = AppContextHolder.instance.getString(R.string.answer_history_img_forbidden)
        }
      }
      imageDescription?.visibility = View.VISIBLE
      infoArea?.visibility = View.GONE
      operatingArea?.visibility = View.GONE
    } else {
      // NORMAL
      // Image
      contentImage?.setImageURI(snapshot.questionImage)
      // Tapping the entry opens the submit page for this question, using the tapped view's
      // context.
      PbActivityApi.setClickAction(itemContainer) { view ->
        view?.context?.let { openSubmitPage(it, snapshot.questionId) }
      }

      // Zero answers with question status 0 is the only case that shows the invite button;
      // setLoading(false) resets it in case a spinner was left running.
      if (snapshot.answerCount == 0 && snapshot.questionStatus == 0) {
        infoArea?.visibility = View.GONE
        operatingArea?.visibility = View.VISIBLE
        imageDescription?.visibility = View.GONE
        setLoading(false, invite, loadingView)

        invite.setOnClickListener(PbActivityApi.createClickListener { view ->
          setLoading(true, invite, loadingView)
          // Walk up the context chain to the hosting activity
          var activity: k? = null
          // Looks for the first context of type k by unwrapping ContextWrapper bases; reaching a
          // non-wrapper stops the loop with null, and requestShare then ends with onFinish(false)
          // without showing a panel.
          if (view != null) {
            var context: Context? = view.context
            while (context != null) {
              if (context is k) {
                activity = context
                break
              }
              if (context !is ContextWrapper) {
                Logger.e("ViewUtils", "find non-ContextWrapper in view: $context")
                break
              }
              context = context.baseContext
            }
          }
          // The completion lambda hides the spinner and restores the invite text whatever the
          // result.
          requestShare(activity, snapshot, dataItem.source) {
            setLoading(false, invite, loadingView)
          }
        })
      } else {
        // Answered or invalid question
        infoArea?.visibility = View.VISIBLE
        operatingArea?.visibility = View.GONE
        // This branch runs when answerCount or questionStatus is nonzero; the icon and the detail
        // click are cleared first, so only the matching case below turns them back on.
        rightIcon?.visibility = View.GONE
        answerStatus?.setOnClickListener(null)
        imageDescription?.visibility = View.GONE
        var questionStatusText = ""
        var answerStatusText = ""
        // Cases are checked in order, so answerCount wins over questionStatus: a question with one
        // answer and status 1 shows the answer status, not the invalid text. If no case matches,
        // or answerStatus is outside 0..2, both texts end up empty.
        when {
          snapshot.answerCount > 1 -> {
            questionStatusText = String.format(
              AppContextHolder.instance.getString(
                R.string.answer_history_updated_count
              ),
              snapshot.answerCount
            )
            questionStatus?.setTextColor(w0.h.b.a.a(AppContextHolder.instance, R.color.text03))
            answerStatus?.setTextColor(w0.h.b.a.a(AppContextHolder.instance, R.color.text02))
            answerStatusText = AppContextHolder.instance.getString(
              R.string.answer_history_detail
            )
            // Only the multi-answer case makes the right text clickable, and it leads to the same
            // submit page as the container.
            answerStatus.setOnClickListener(PbActivityApi.createClickListener {
              it?.context?.let { context ->
                openSubmitPage(context, snapshot.questionId)
              }
            })
          }
          snapshot.answerCount == 1 -> {
            when (snapshot.answerStatus) {
              0 -> {
                rightIcon?.apply {
                  visibility = View.VISIBLE
                  setImageResource(R.drawable.history_icon_red_packet)
                }
                // rewardOfAnswerer is split by 100 into a whole part and a remainder: 1250 gives
                // 12 and 50, shown as "12.5"; 305 gives 3 and 5, shown as "3.05"; 200 shows "2".
                val yuan = snapshot.rewardOfAnswerer / 100
                val jiao = snapshot.rewardOfAnswerer % 100
                val inputStr =
                  if (jiao == 0) {
                    yuan.toString()
                  } else {
                    yuan.toString() + "." + if (jiao < 10) "0$jiao" else "${(jiao / 10)}"
                  }
                answerStatusText = String.format(
                  AppContextHolder.instance.getString(
                    R.string.answer_history_auditstatus_pass
                  ),
                  inputStr
                )
                answerStatus?.setTextColor(
                  w0.h.b.a.a(AppContextHolder.instance, R.color.hint_color)
                )
                questionStatus?.setTextColor(
                  w0.h.b.a.a(AppContextHolder.instance, R.color.text03)
                )
                questionStatusText = buildAnswererLabel(snapshot)
              }
              1 -> {
                answerStatusText = AppContextHolder.instance.getString(
                  R.string.answer_history_auditstatus_checking
                )
                answerStatus?.setTextColor(
                  w0.h.b.a.a(AppContextHolder.instance, R.color.text02)
                )
                questionStatus?.setTextColor(
                  w0.h.b.a.a(AppContextHolder.instance, R.color.text03)
                )
                questionStatusText = buildAnswererLabel(snapshot)
              }
              2 -> {
                rightIcon?.apply {
                  visibility = View.VISIBLE
                  setImageResource(R.drawable.history_icon_review_failed)
                }
                answerStatusText = AppContextHolder.instance.getString(
                  R.string.answer_history_auditstatus_failed
                )
                answerStatus?.setTextColor(
                  w0.h.b.a.a(AppContextHolder.instance, R.color.text02)
                )
                questionStatus?.setTextColor(
                  w0.h.b.a.a(AppContextHolder.instance, R.color.text03)
                )
                questionStatusText = buildAnswererLabel(snapshot)
              }
            }
          }
          snapshot.questionStatus == 1 -> {
            answerStatusText = AppContextHolder.instance.getString(
              R.string.answer_history_invalid
            )
            answerStatus?.setTextColor(
              w0.h.b.a.a(AppContextHolder.instance, R.color.text03_alpha_50)
            )
            // Invalid questions replace the open-page click with a toast and show the overlay
            // image.
            PbActivityApi.setClickAction(itemContainer, InvalidToastAction)
            floatingImage.visibility = View.VISIBLE
          }
        }
        questionStatus?.text = questionStatusText
        answerStatus?.text = answerStatusText
      }
    }
  }

  fun buildAnswererLabel(snapshot: QuestionSnapshot?): String {
    val contentText: String
    val loginService =
      ServiceLocator.getService(ILoginService::class.java)
    val userId = loginService.getUserId(AppContextHolder.instance)
    // Compares the logged-in user id with the sole answerer's id; with a null snapshot the right
    // side is null, so the friend label is built instead.
    if (userId == snapshot?.onlyAnswerer?.userId) {
      contentText = AppContextHolder.instance.getString(R.string.answer_history_mine) +
          AppContextHolder.instance.getString(R.string.answer_history_already_update_answer)
    } else {
      contentText =
        AppContextHolder.instance.getString(R.string.answer_history_friend) +
            snapshot?.onlyAnswerer?.nickName +
            AppContextHolder.instance.getString(R.string.answer_history_already_update_answer)
    }
    return contentText
  }

  fun setLoading(show: Boolean, textView: TextView, loadingView: LoadingCircleView) {
    // resetLoading runs before either branch. While loading, the text turns transparent so only
    // the spinner shows; otherwise the text is white and the spinner is hidden and stopped.
    loadingView.resetLoading()
    if (show) {
      textView.setTextColor(PbActivityApi.getColor(R.color.transparent))
      PbActivityApi.show(loadingView)
      loadingView.startLoading()
    } else {
      textView.setTextColor(PbActivityApi.getColor(R.color.white))
      PbActivityApi.hide(loadingView)
      loadingView.stopLoading()
    }
  }

  fun requestShare(
    activity: k?,
    snapshot: QuestionSnapshot,
    source: Int,
    onFinish: (Boolean) -> Unit
  ) {
    // The request carries only the question id.
    val req = ShareQuestionReq()
    req.questionId = snapshot.questionId

    shareRequest = PbActivityApi.shareQuestion(req)
      .a(3)
      .d()
      .b(AppExecutors.shared.ioScheduler())
      .a(a.a())
      .a(object : d_2<ShareQuestionResp> {
        override fun a(resp: ShareQuestionResp) {
          if (shareRequest!!.b()) {
            return
          }
          // Any error code other than 0 counts as failure and shows a network error toast. A
          // missing baseResp or error also counts, because null compared with 0 is unequal.
          if (resp.baseResp?.error?.code != 0) {
            ToastHelper.instance.show(
              AppContextHolder.instance, AppContextHolder.instance.getString(
                R.string.net_error
              ), false
            )
            onFinish(false)
          } else {
            // Without a context of type k no panel can be shown, so the flow ends with
            // onFinish(false).
            activity ?: return onFinish(false)

            val linkInfo = snapshot.linkInfo
            // The callback receives the snapshot's link info, the response's mini-program image
            // and title, shareEnabled, this handler object and the response itself.
            val callback = SharePanelCallback(
              activity, linkInfo, activity,
              resp.miniProgramImgUrl, resp.miniProgramTitle, linkInfo.miniProgramShare, shareEnabled,
              this, resp
            )

            val shareService = ServiceLocator.getService(IShareService::class.java)
            shareService.showAskFirendsSharePanel(
              activity,
              linkInfo.title,
              linkInfo.subTitle,
              null,
              linkInfo.link,
              source,
              callback
            )

            // onFinish gets false here too, so its argument does not tell success from failure;
            // the completion in bind only uses the call to stop the spinner.
            onFinish(false)
          }
        }
      },
        ShareErrorHandler(onFinish))
  }

  companion object {
    @Keep
    @JvmField
    val PRESENTER_CREATOR: PresenterCreator<AnswerHistoryItem> =
      PresenterCreator.create(
        ViewHolderFactory,
        LayoutIdProvider
      )

    object ViewHolderFactory : (View) -> ItemViewHolder {
      override fun invoke(root: View): ItemViewHolder {
        return ItemViewHolder(
          root
        )
      }
    }

    object LayoutIdProvider : () -> Int {
      override fun invoke(): Int {
        return R.layout.history_cn_answer_history_item_view
      }
    }

    /**
     * Click action for invalid questions: it ignores clicks without a view or context and
     * otherwise shows the invalid-question text as a toast.
     */
    object InvalidToastAction : (View?) -> Unit {
      override fun invoke(view: View?) {
        if (null == view || view.context == null) {
          return
        }
        ToastHelper.instance.show(
          AppContextHolder.instance,
          AppContextHolder.instance.getString(R.string.answer_history_invalid), false
        )
      }
    }
  }

  /**
   * Logs a share-click event for the question with an empty search id, attributed to host.
   */
  fun trackShareClick(questionId: Long) {
    PbActivityApi.logEvent(
      "redpacket_upload_answer_share_click",
      host,
      arrayOf("question_id" to questionId.toString(), "search_id" to "")
    )
  }

  /**
   * Logs the same fields as the click event, plus the share platform name.
   */
  fun trackShare(questionId: Long, channel: String) {
    PbActivityApi.logEvent(
      "redpacket_upload_answer_share",
      host,
      arrayOf(
        "question_id" to questionId.toString(),
        "search_id" to "",
        "share_platform" to channel
      )
    )
  }

  fun openSubmitPage(context: Context, id: Long) {
    val router = Router.buildRoute(
      context,
      "//submit/answer"
    )
    // The id is passed as a string extra along with a from value of record, and 2000 is passed to
    // open.
    router.intent.putExtra("question_id", id.toString())
    router.intent.putExtra("from", "record")
    router.open(2000)
  }

  /**
   * Error path for the share request: it shows the same network error toast as a nonzero response
   * code and reports onFinish(false).
   */
  class ShareErrorHandler(private val onFinish: (Boolean) -> Unit) : d_2<Throwable> {
    override fun a(t: Throwable) {
      ToastHelper.instance.show(
        AppContextHolder.instance, AppContextHolder.instance.getString(
          R.string.net_error
        ), false
      )
      onFinish(false)
    }
  }
}
