/*
 * Runs a reading session for one shelf book through an external reader SDK and lets the user buy
 * it with a pre-sale QR code, then watches the order until it is paid. openBook turns the SDK's
 * callback lookup into a suspend call, syncs orders, opens the reader and makes a fresh request
 * UUID. requestPurchaseQrCode sends that UUID to get pre-sale info, publishes its URL and starts
 * polling order status with the same UUID. Close, track and SDK events arrive through EventBus on
 * the main thread, so the registration in init must be matched by the unregister in onCleared.
 * When polling sees status 1, it syncs orders again and signals the buy-status and book-id live
 * data.
 */
package com.fenrozo.business.bralarix.viewmodel

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toast.ToastUtil
import app.common.getAppString
import app.common.image.ImageLoader as AppImageLoader
import app.common2.Result2
import app.ui.dialog.DialogAction
import app.ui.dialog.PopupDialog as IPopup
import app.jalvonia.util.ImageLoadManager
import app.jalvonia.util.ImageLoader
import app.service.locator.ServiceLocator
import app.albedor.EventBuilder
import app.albedor.EventHandler
import com.bytedance.common.utility.Logger
import com.welsato.h.ehs.book_shelf.proto.`PB_Ehs_BookShelf$ShelfBookInfo` as ShelfBookInfo
import com.welsato.h.play.proto.Pb_Play_Service
import com.welsato.h.play_biz.proto.`PB_Play_Biz$DeviceChildAddress` as DeviceChildAddress
import com.welsato.h.play_biz.proto.`PB_Play_Biz$GeneratePreSaleReq` as GeneratePreSaleReq
import com.welsato.h.play_biz.proto.`PB_Play_Biz$GetPreSaleStatusReq` as GetPreSaleStatusReq
import com.welsato.h.play_biz.proto.`PB_Play_Biz$PreSaleInfo` as PreSaleInfo
import com.fenrozo.business.bralarix.dialog.PurchaseBookDialog
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.account.LoginExtra
import com.fenrozo.commonbusiness.context.BaseDialogFragment
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog
import com.belnodex.edu.ei.R
import com.velvalix.frame.jalvonia.PRSDKManager
import com.velvalix.frame.jalvonia.PRViewManager
import com.velvalix.frame.jalvonia.bean.BookList
import com.velvalix.frame.jalvonia.bean.CloseInfo
import com.velvalix.frame.jalvonia.bean.PRConfig
import com.velvalix.frame.jalvonia.bean.PlayTrackInfo
import com.velvalix.frame.jalvonia.callback.ReqCallBack
import com.velvalix.frame.jalvonia.event.SdkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.UUID

class SdkViewModel : ViewModel(), EventHandler {
    /**
     * Pairs the shelf entry with the SDK book item once it has been resolved, so reopening the
     * same book can skip the lookup.
     */
    class OpenedBook(
        val info: ShelfBookInfo
    ) {
        var bookItem: BookList.TextbooksBean? = null
        /**
         * Starts as true at construction, so a second openBook call made while the first lookup is
         * still running returns early; only the CloseInfo handler clears it.
         */
        var opened: Boolean = true // 是否已经打开
    }

    private var nextEventHandler: EventHandler? = null
    /**
     * Starts as an empty Success; each QR request resets it to that, then moves it to ErrorResult
     * or Loaded with the URL.
     */
    private val qrCodeState = MutableLiveData<Result2<String>>(Result2.Success())
    private val qrCodeLiveData: LiveData<Result2<String>> = qrCodeState
    /**
     * Buy status is kept for a single book id at a time; the SingleLiveEvent starts at 0 and is
     * set to 1 when that book's order is paid.
     */
    private var buyStatusPair = Pair(0L, SingleLiveEvent(0))
    private var currentBook: OpenedBook? = null
    /**
     * At most one order poll runs; starting a new one cancels this job first.
     */
    private var pollingJob: Job? = null

    // 每次打开绘本时重新生成, 用于生成预售二维码和查询订单状态
    private var requestUuid: String = ""
    /**
     * Emits the id of a book whose order was paid, whatever book buy status is tracking at that
     * moment.
     */
    private val bookIdEvent = SingleLiveEvent(0L)
    private val bookIdLiveData: LiveData<Long> = bookIdEvent

    init {
        // Subscriber methods below are called by EventBus on the main thread for as long as this
        // instance stays registered.
        EventBus.getDefault().register(this)
    }

    fun getCurrentBook() = currentBook
    fun getBookIdLiveData(): LiveData<Long> = bookIdLiveData
    fun getPurchaseQrCodeLiveData(): LiveData<Result2<String>> = qrCodeLiveData

    override fun getNextHandler(): EventHandler? = nextEventHandler

    override fun setNextHandler(nextHandler: EventHandler) {
        nextEventHandler = nextHandler
    }

    /**
     * Failure resumes with null, and so does a success whose result is not a TextbooksBean; the
     * lookup is made for the logged-in user's id as a string.
     */
    suspend fun getBookItem(tokenId: String): BookList.TextbooksBean? =
        suspendCancellableCoroutine { continuation ->
            PRSDKManager.getInstance()
                .getBookItemById(getLoginUserId().toString(), tokenId, object : ReqCallBack<Any> {
                    override fun onReqFailed(errCode: Int, errMsg: String) {
                        Logger.i("RenJiaoSDK", "errcode" + errCode + "errMsg" + errMsg)
                        continuation.resume(null)
                    }

                    override fun onReqSuccess(result: Any?) {
                        continuation.resume(result as? BookList.TextbooksBean)
                    }

                })
        }

    fun setCurrentBook(book: OpenedBook?) {
        this.currentBook = book
    }

    /**
     * The default is read at call time, so it is the current book's id, or 0 when no book is set.
     */
    fun observeBuyStatus(bookId: Long = this.getBookId()): LiveData<Int> = getBuyStatusLiveData(bookId)

    private fun getBuyStatusLiveData(bookId: Long): MutableLiveData<Int> {
        // Example: observing book 42 and then book 7 replaces the pair, so a later paid poll for
        // 42 finds 7 here and leaves the new event untouched.
        if (bookId != buyStatusPair.first) {
            buyStatusPair = Pair(bookId, SingleLiveEvent(0))
        }
        return buyStatusPair.second
    }

    fun getBookId(): Long {
        return currentBook?.info?.bookId ?: 0L
    }

    fun getLoginUserId(): Long {
        return ServiceLocator.getService(ILoginService::class.java).userId
    }

    // 打开绘本
    fun openBook(activity: Activity, book: ShelfBookInfo) {
        // An open session blocks every open request, even one for a different book, until the
        // close event clears the flag.
        if (currentBook?.opened == true) {
            return
        }

        // The same id keeps the existing OpenedBook, so its cached bookItem is reused and no SDK
        // lookup happens.
        if (getBookId() != book.bookId) {
            currentBook = OpenedBook(book)
        }

        viewModelScope.launch(Dispatchers.Main) {
            val bookItem = this@SdkViewModel.currentBook?.bookItem ?: getBookItem(book.tokenInfo.tokenId)
            if (bookItem != null) {
                this@SdkViewModel.currentBook?.bookItem = bookItem
                // Set again because the close event may have cleared it on the reused OpenedBook.
                this@SdkViewModel.currentBook?.opened = true
                // The reader SDK fetches the book's sounds with the token of its user: the signed-in user.
                syncOrder()
                // The UUID is replaced only after a successful open, so any purchase from this
                // session polls the order made with this UUID.
                PRViewManager.getInstance().openBook(activity, bookItem, false)

                // 初始化uuid
                requestUuid = UUID.randomUUID().toString()
            } else {
                Logger.w("RenJiaoSDK", "Open book Failed! Cannot find book for id: ${book.bookId}")
                ToastUtil.showShortRes(R.string.bralarix_bookshelf_open_book_fail)
                // Clearing the book lets the next openBook call go ahead, since the failed
                // OpenedBook still had opened set to true.
                setCurrentBook(null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getBookUnitAndTitle(info: CloseInfo) {
        Logger.d("RenJiaoSDK", "unit：${info.unit}, title：${info.title}, pageIndex：${info.pageIndex}")
        // Ends the session so openBook will accept a new open; the cached bookItem is kept for a
        // reopen.
        currentBook?.opened = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTrackInfo(clickReadInfo: PlayTrackInfo) {
        Logger.d("RenJiaoSDK", "Track info: " + clickReadInfo.book_id)
    }

    /**
     * When the user is not logged in, the dialog is opened from the lambda handed to login instead
     * of straight away.
     */
    fun checkLoginAndShowPurchase(activity: FragmentActivity) {
        val loginService = ServiceLocator.getService(ILoginService::class.java)
        if (!loginService.isLogin) {
            loginService.login(
                activity,
                LoginExtra("main_page", false),
                { showPurchaseDialog(activity) }, null, null
            )
        } else {
            showPurchaseDialog(activity)
        }
    }

    fun showPurchaseDialog(activity: FragmentActivity) {
        val purchaseDialogFragment: BaseDialogFragment = PurchaseBookDialog()
        val fragmentManager = activity.supportFragmentManager
        purchaseDialogFragment.show(fragmentManager, "purchase")
    }

    /**
     * Needs an opened book, because the template id comes from its token info and the order is
     * tied to the session's requestUuid.
     */
    fun requestPurchaseQrCode() {
        val book = currentBook?.info
        if (book == null) {
            Logger.w("RenJiaoSDK", "getPurchaseQrCode() but no opened book!")
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            // Resetting first clears any earlier code or error for observers while the fetch runs.
            qrCodeState.value = Result2.Success()
            val preSaleInfo = fetchPreSaleInfo(book)
            if (preSaleInfo == null) {
                Logger.w("RenJiaoSDK", "get purchaseQrCode Error!")
                qrCodeState.value = Result2.ErrorResult(RuntimeException("GetPurchaseCode Error"))
            } else {
                qrCodeState.value = Result2.Loaded(preSaleInfo.url)
                // Polling is keyed to this book id, so switching books before payment will not
                // mark the new book as bought.
                startOrderPolling(book.bookId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSdkEvent(sdkEvent: SdkEvent<*>) {
        // Only event types 2 and 8 are handled; any other type is ignored.
        when (sdkEvent.eventType) {
            // 点击前往购买, 关闭点读页
            2 -> {
                val activity = sdkEvent.activity
                activity.finish()
                Logger.i("RenJiaoSDK","点击了前往购买")
            }

            // 弹出购买确认弹窗
            8 -> {
                // A FragmentActivity is needed to show the dialog; with any other activity nothing
                // is shown.
                val activity = sdkEvent.activity as? FragmentActivity ?: return
                UHDIDialog.UHDIDialogModel().apply {
                    setTitle(R.string.bralarix_purchase_dialog_title.getAppString())
                    message = R.string.bralarix_purchase_dialog_message.getAppString()
                    leftText = R.string.bralarix_purchase_cancel.getAppString()
                    rightText = R.string.bralarix_purchase_now.getAppString()
                    isCloseable = false
                    // RIGHT starts login and purchase and reports buy; LEFT and CLOSE report
                    // cancel; each action then dismisses the popup.
                    callback = { popup, type ->
                        when (type) {
                            DialogAction.RIGHT -> {
                                checkLoginAndShowPurchase(activity)
                                reportBuyClick(true)
                            }

                            DialogAction.LEFT,
                            DialogAction.CLOSE -> reportBuyClick(false)

                            else -> {}
                        }
                        popup.dismiss()
                    }
                }.also {
                    // The show event is reported before the dialog is displayed.
                    reportBuyWindowShow()
                    (it.createDialog() as IPopup<UHDIDialog.UHDIDialogModel>).show(activity)
                }
            }
        }
    }

    /**
     * Does nothing without a positive user id; the outcome is only logged, with no effect on
     * state.
     */
    fun syncOrder() {
        val userId = getLoginUserId()
        if (userId <= 0) {
            return
        }
        val callBack = object : ReqCallBack<Any> {
            override fun onReqSuccess(result: Any?) {
                Logger.i("RenJiaoSDK", "同步订单接口返回的json" + (result as String?))
            }

            override fun onReqFailed(errCode: Int, errMsg: String) {
                Logger.e("RenJiaoSDK", "同步订单接口返回的错误码" + errCode + "错误信息" + errMsg)
            }
        }
        PRSDKManager.getInstance().syncOrder(userId.toString(), callBack)
    }

    /**
     * Adds the current book's id and name to events handled by this handler; with no book the
     * event is left unchanged.
     */
    override fun handleTrackEvent(event: EventBuilder) {
        val book = currentBook?.info ?: return
        event.putLong("book_id", book.bookId)
        event.putString("book_name", book.bookName)
    }

    override fun onCleared() {
        super.onCleared()
        // Matches the registration in init, so a cleared view model gets no more events.
        EventBus.getDefault().unregister(this)
    }

    private fun reportBuyWindowShow() {
        EventBuilder.create("point_reading_buy_window_show").dispatch(this)
    }

    private fun reportBuyClick(result: Boolean) {
        val event = EventBuilder.create("point_reading_buy_window_click")
        event.putString("result", if (result) "buy" else "cancel")
        event.dispatch(this)
    }

    /**
     * Tries up to three times on the IO dispatcher; any exception counts as one try, cancellation
     * ends the loop early, and null is returned after three failures.
     */
    private suspend fun fetchPreSaleInfo(book: ShelfBookInfo): PreSaleInfo? {
        return withContext(Dispatchers.IO) {
            var tryCount = 0
            while (tryCount < 3 && isActive) {
                try {
                    val req = GeneratePreSaleReq().apply {
                        templateId = book.tokenInfo.qRId
                        uuid = requestUuid
                        deviceChildAddress = DeviceChildAddress()
                    }
                    return@withContext Pb_Play_Service.generatePreSale(req).preSaleInfo
                } catch (e: Exception) {
                    tryCount++
                }
            }
            null
        }
    }

    /**
     * Any failure turns into null, which the poll loop treats as not yet paid.
     */
    private suspend fun fetchOrderStatus(): Int? {
        return withContext(Dispatchers.IO) {
            kotlin.runCatching {
                val req = GetPreSaleStatusReq()
                req.uuid = requestUuid
                Pb_Play_Service.getPreSaleStatus(req).orderStatus
            }.getOrNull()
        }
    }

    /**
     * Cancelling first means only the order for the latest QR code is watched.
     */
    private fun startOrderPolling(bookId: Long) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(Dispatchers.Main) {
            // The limit is 15 * 60 * 1000 = 900000 ms; when it runs out, polling stops with no
            // change to buy status.
            withTimeoutOrNull(15 * 60 * 1000L) {
                pollOrderStatus(bookId)
            }
        }
    }

    // 每2秒查询一次订单状态, 直到支付成功
    private suspend fun CoroutineScope.pollOrderStatus(bookId: Long) {
        if (!isActive) {
            return
        }
        var orderStatus = fetchOrderStatus()
        // Only status 1 ends the loop; null or any other value tries again after 2000 ms, so
        // 900000 / 2000 = 450 waits fit in the timeout, not counting request time.
        while (orderStatus != 1) {
            delay(2000)
            if (!isActive) {
                return
            }
            orderStatus = fetchOrderStatus()
        }
        syncOrder()
        // The buy status is updated only if it still tracks this book.
        if (bookId == buyStatusPair.first) {
            buyStatusPair.second.value = 1
        }
        // Emitted even when the buy status has moved on to another book.
        bookIdEvent.value = bookId
    }

    companion object {

        /**
         * Runs once when the class is loaded, before any instance exists; the debug service
         * chooses which of the two app keys the SDK is set up with.
         */
        init {
            // 人教SDK初始化
            val useTestRenJiaoKey = ServiceLocator.getService(IDebugService::class.java).useTestRenJiaoKey()
            val appKey = if (useTestRenJiaoKey) "TEST_APP_KEY_PLACEHOLDER" else "APP_KEY_PLACEHOLDER"
            val build = PRConfig.Builder()
                .setAppKey(appKey)
                .setPad(true)
                .setServiceTest(false)
                .setCanRotate(true)
                .setIsShowCustomBuyTip(true)
                .setShowPractice(false).build()
            PRSDKManager.getInstance().init(BaseApplication.instance, build)
            // Every image load the SDK sends to the load manager goes through ImageLoaderImpl.
            ImageLoadManager.getInstance().setProxy(ImageLoaderImpl)
        }

        private object ImageLoaderImpl : ImageLoader {

            /**
             * The int argument is ignored and -1 is passed for both sizes; the bitmap is set on
             * the UI-thread executor, and a failed load is only logged.
             */
            override fun load2(context: Context, url: String, i: Int, target: ImageView) {
                AppImageLoader.INSTANCE.loadImage(
                    context,
                    url,
                    -1,
                    -1,
                    { target.setImageBitmap(it) }, {
                        Logger.e("RenJiaoSDK", "Load image: $url error!")
                    }, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance()
                )
            }
        }
    }
}
