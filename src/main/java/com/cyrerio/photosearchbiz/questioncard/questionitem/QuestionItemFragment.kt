/*
 * Shows one search question card as a web view taken from a placeholder, with an error view that
 * replaces it when a load fails, the network is offline or the timeout consumer fires. initViews
 * obtains the wrapper, registers this fragment as its callback and bridge target, and then either
 * settles the error state at once or starts load tracking and the timeout. errorPending and
 * timeoutDisposable are shared by the load-state callback, the timeout consumer, the network check
 * and the retry click. A refresh or an offline check cancels the pending timeout, and M0 disposes
 * it and releases the placeholder.
 */
package com.cyrerio.photosearchbiz.questioncard.questionitem

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lib.common.load.retry.RetryHook
import app.search.biz.core.AppEnv
import app.search.biz.core.base.BaseFragment
import app.search.biz.core.log.Logger
import app.search.biz.core.monitor.WebLoadMonitor
import app.search.biz.questioncard.container.QuestionCardContainer
import app.search.biz.questioncard.item.QuestionItemIdentity
import app.search.biz.questioncard.item.QuestionItemListener
import app.search.biz.questioncard.web.WebViewWrapper
import app.search.biz.questioncard.web.bridge.WebViewCallback
import app.search.biz.questioncard.web.callback.ItemViewCallback
import app.search.biz.questioncard.web.holder.WebPlaceholderView
import com.belnodex.edu.ei.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.questioncard_fragment_question_item.*

/**
 * 搜索题目卡片
 *
 */
class QuestionItemFragment : BaseFragment(), WebViewCallback, ItemViewCallback, QuestionItemListener,
    View.OnClickListener {
  // This is true from the inflating a(...) override until M0 runs.
  val isViewCreated:Boolean
    get() = viewCreated
  private var webPlaceholder: WebPlaceholderView? = null
  private var errorView: View? = null
  var cardListener: QuestionItemIdentity? = null
    private set

  // Holds the pending timeout subscription. It is replaced in scheduleTimeout, disposed on
  // refresh, on an offline check and in M0, and set to null only in M0.
  @Volatile
  private var timeoutDisposable: Disposable? = null

  // Records that a failure has been reported. When initViews gets a pair whose first value is
  // true, it shows the error view directly instead of rechecking the network. It is cleared on
  // refresh and when a retry load returns true.
  @Volatile
  private var errorPending:Boolean = false

  private var viewCreated:Boolean = false

  override val webView:WebViewWrapper?
    get() {
      return (webPlaceholder?.webView)
    }
  private var cardContainer: QuestionCardContainer? = null

  // Returns the error view while it is visible and the placeholder otherwise. Before initViews
  // runs, errorView is null, so this returns the placeholder, which is also null.
  val displayView:View?
    get() = if(errorView?.visibility == View.VISIBLE) {
      errorView
    } else {
      webPlaceholder
    }

  companion object {
    /**
     * cardContainer is only assigned here. Instances not created through newInstance have no
     * container, and W0 then resets nothing.
     */
    fun newInstance(container:QuestionCardContainer?):QuestionItemFragment {
      return QuestionItemFragment().apply {
        cardContainer = container
      }
    }

  }
  override fun getLayout(): Int {
    return R.layout.questioncard_fragment_question_item
  }

  override fun initViews(view: View) {
    webPlaceholder = view.findViewById<WebPlaceholderView>(R.id.web_placeholder)
    errorView = view.findViewById<View>(R.id.fl_error)

    webPlaceholder?.apply {
      Logger.log("QuestionCard", "QuestionItemFragment initWebView web_placeholder.apply")
      cache = R.id.questioncard_webviewholder_cache_id
      // The second value of the pair is the wrapper. The first value chooses between the two
      // branches below.
      val pair = obtainWebView()
      val wvw = pair.second
      wvw.webViewCallback = this@QuestionItemFragment
      wvw.shouldFindBottomSheet = false
      wvw.bridgeMethod.register(this@QuestionItemFragment)
      // When first is true, a failure already recorded is shown immediately, and otherwise the
      // network check decides. When first is false, the load is tracked and the timeout starts.
      if (pair.first) {
        if (this@QuestionItemFragment.errorPending) {
          this@QuestionItemFragment.showErrorView()
        } else {
          this@QuestionItemFragment.checkNetwork()
        }
      } else {
        WebLoadMonitor.instance.trackLoad()
        scheduleTimeout()
      }
    }
    // The bottom margin is forced to 0 only if the placeholder's layout params support margins.
    // Other params are left unchanged.
    val layoutParams = webPlaceholder?.layoutParams as? ViewGroup.MarginLayoutParams
    layoutParams?.apply {
      this.bottomMargin = 0
    }
    // Resizes to a height of 0 are ignored, so collapsing the container does not call
    // onItemContainerResized.
    fl_item_container.onSizeChangedListener = {w, h, oldw, oldh ->
      if (h != 0) this.onItemContainerResized()
    }

    errorView?.let {
      it.setOnClickListener(this)
    }
  }

  override fun initData() {
  }

  // On a refresh, this cancels the timeout and clears errorPending, but hides the error view only
  // when r0() is true. On a failure, it records the failure and shows the error view.
  override fun onLoadStateChanged(isRefresh:Boolean) {
    if(isRefresh) {
      timeoutDisposable?.dispose()
      errorPending = false
      if (r0()) {
        errorView?.also {
          it!!.visibility = View.GONE
        }
      }
    } else {
      errorPending = true
      showErrorView()
    }
  }

  override fun bindIdentity(i: QuestionItemIdentity) {
    cardListener = i
  }

  // The device counts as connected when any network reports CONNECTED with a type other than 17. A
  // null or empty list, or any exception thrown during the lookup, counts as offline.
  fun checkNetwork() {
    var isConnected = false
    try {
      val cm: ConnectivityManager = AppEnv.current.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val networkInfos = cm.getAllNetworkInfo()
      if (networkInfos != null && networkInfos.size > 0) {
        for (i in networkInfos.indices) {
          if (networkInfos[i].getState() === NetworkInfo.State.CONNECTED && networkInfos[i].getType() != 17) {
            isConnected = true
            break
          }
        }
      }
    } catch (t: Throwable) {
    }

    // When offline, a still-live timeout is disposed before the error is shown, so the timeout
    // consumer cannot later report the same failure again.
    if (!isConnected) {
      timeoutDisposable?.let {
        if (it.isDisposed()) null else it
      }?.also {
        it.dispose()
      }
      errorPending = true
      showErrorView()

    } else {
      this@QuestionItemFragment.webView?.also {
      }
    }

  }

  /*超过15秒*/
  fun scheduleTimeout() {
    // A still-live earlier subscription is disposed first, so repeated calls, such as one per
    // retry tap, leave only one pending timeout.
    timeoutDisposable?.let {
      if (it.isDisposed()) null else it
    }?.also {
      it.dispose()
    }
    // When the consumer runs, it records the failure, reports the error code to WebLoadMonitor and
    // shows the error view. It can be cancelled by a refresh, an offline check, a new schedule or
    // M0.
    timeoutDisposable = Observable.b(15L, TimeUnit.SECONDS).a(AndroidSchedulers.mainThread()).c(Consumer<Long> {
      errorPending = true
      WebLoadMonitor.instance.trackError("-9100")
      showErrorView()
    })
  }

  override fun a(context: Context) {
    super.a(context)
  }

  // Clears viewCreated, disposes and drops the timeout, and releases the placeholder before
  // calling super.M0, so the timeout consumer no longer runs against a torn-down view.
  override fun M0() {
    viewCreated = false
    timeoutDisposable?.let {
      if (it.isDisposed()) null else it
    }?.also {
      it.dispose()
    }
    timeoutDisposable = null
    webPlaceholder?.release()
    super.M0()
  }
  // Only a tap on the error view while connected starts a retry. The timeout is scheduled before
  // the bridge load, so a load that never completes still ends in the error view. A true load
  // result hides the error and rechecks the network, while false is tracked as a load. When
  // offline, the tap does nothing.
  override fun onClick(v: View?) {
    when(v?.id) {
      R.id.fl_error -> {
        var isConnected = false
        try {
          val cm: ConnectivityManager = AppEnv.current.appContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
          val networkInfos = cm.getAllNetworkInfo()
          if (networkInfos != null && networkInfos.size > 0) {
            for (i in networkInfos.indices) {
              if (networkInfos[i].getState() === NetworkInfo.State.CONNECTED && networkInfos[i].getType() != 17) {
                isConnected = true
                break
              }
            }
          }
        } catch (t: Throwable) {
        }
        if (isConnected) {
          webView?.also { wrapper ->
            wrapper.bridgeMethod?.also { bridge ->
              scheduleTimeout()
              WebLoadMonitor.instance.trackRetry(wrapper.hashCode())
              (AppEnv.current.retryHook() as RetryHook).onRetry()
              if (bridge.load("https://h5.webhost.example/fe_page/parent_question_card")) {
                errorPending = false
                hideErrorView()
                checkNetwork()

              } else WebLoadMonitor.instance.trackLoad()
            }

          }
        }

      }
    }

  }

  // Returns without changing visibility when r0() is false, and hideErrorView follows the same
  // rule. While r0() is false, a recorded failure stays pending and is not shown.
  fun showErrorView() {
    if(!r0()) {
      return
    }
    errorView?.visibility = View.VISIBLE
  }

  fun hideErrorView() {
    if(!r0()) {
      return
    }
    errorView?.visibility = View.GONE

  }

  fun onScrollProgress(progress: Float, scrollContentHeight: Int, scrollOffset: Int, diffHeight: Int) {
    if (progress > 0f) {
    }
  }

  // item container 容器resized
  fun onItemContainerResized() {
  }

  fun refreshVisibility(curCardExpanded: Boolean) {
    viewCreated
  }

  // 所有web的状态通知在这里
  override fun onWebStatus(type: String, value: String?) {}

  // When they exist, sets the placeholder to mock a manual touch-up and resets the container's
  // behavior.
  override fun W0() {
    super.W0()
    webPlaceholder?.shouldMockManualTouchUp = true
    cardContainer?.behavior?.reset()
  }

  override fun N0() {
    super.N0()
  }

  // Marks the view as created before delegating, so isViewCreated is already true while super.a
  // runs.
  override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    viewCreated = true
    return super.a(inflater, container, savedInstanceState)
  }
}
