/*
 * Fetches the Cocos frontier URL for the room and passes it to a page listener, checks the user's
 * courseware authorization on init, and seeds the first page from the enter-room result.
 * handleResult decodes the page data carried in the room info and hands it to handlePageData on
 * the main coroutine scope. It then requests the frontier when a listener is set. On failure, the
 * authorization check falls back to a no-auth status and the frontier request to page code 12.
 */
package courseware.manager

import android.annotation.SuppressLint
import android.os.Bundle
import com.edu.classroom.base.di.ClassroomScope
import com.edu.classroom.courseware.api.provider.apiservice.CoursewareApi
import app.courseware.trace.PageListener
import app.classroom.quality.EnterRoomMonitor
import app.room.manager.ResultSink
import classroom.config.ClassroomConfig
import com.edu.classroom.rx.RxUtils
import courseware.error.monitor.CoursewareModule
import edu.drariza.authorize.AuthStatus
import edu.drariza.authorize.AuthType
import edu.drariza.courseware.GetNpyFrontierRequest
import edu.drariza.courseware.GetNpyFrontierResponse
import edu.drariza.page.PageData
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import room.model.LiveRoomInfo
import room.model.RoomInfoProvider

@ClassroomScope
class CoursewareManagerImpl @Inject constructor(
    private val roomId: String
) : BaseCoursewareManager(roomId), CoroutineScope, ResultSink {

    override val coroutineContext = MainScope().coroutineContext

    private var pageListener: PageListener? = null

    @SuppressLint("CheckResult")
    fun loadNpyFrontier(playerControl: Boolean, callback: PageListener?) {
        val request = GetNpyFrontierRequest.Builder().room_id(roomId).build()
        val service =
            ClassroomConfig.getInstance().networkClient.createService(CoursewareApi::class.java)
        // ioToMain runs the request off the main thread and delivers both the response and the
        // error on it.
        RxUtils.ioToMain(service.getNPYCocosFrontier(request))
            .subscribe(
                object : NpyFrontierConsumer<GetNpyFrontierResponse>(
                    callback,
                    playerControl
                ) {
                },
                Consumer<Throwable> { error ->
                    setInitialized(true)
                    // The manager is marked initialized before this, so a failed request still
                    // completes initialization; the listener gets code 12, as it does for an empty
                    // URL.
                    callback?.onPageChanged(12)
                    CoursewareModule.logger.error(
                        "npy_cocos_frontier",
                        error
                    )
                })
    }

    /**
     * Success handler: logs the URL, then sends onPageChanged(12) for a null or empty URL,
     * otherwise onPageEvent with playerControl as the flag.
     */
    private open inner class NpyFrontierConsumer<T>(
        private val callback: PageListener?,
        private val flag: Boolean
    ) : Consumer<GetNpyFrontierResponse> {
        override fun accept(t: GetNpyFrontierResponse) {
            val frontierUrl = t.frontier_urls?.cocos_frontier_url
            val bundle = Bundle()
            CoursewareModule.logger.info(
                "npy_cocos_frontier",
                bundle.apply {
                    putString("frontier", frontierUrl)
                    putString("status", "success")
                }
            )
            if (frontierUrl.isNullOrEmpty()) {
                callback?.onPageChanged(12)
                return
            }
            callback?.onPageEvent(flag, frontierUrl)
        }
    }

    override fun init() {
        super.init()
        // The auth check starts only after the base init has run.
        checkCoursewareAuth()
    }

    private fun checkCoursewareAuth() {
        val userId = ClassroomConfig.getInstance().accountInfo.userIdProvider.invoke()
        // The subscription is added to disposables. A missing user, auth map or courseware entry
        // at any level yields AuthStatusNoAuth, and so does a stream error.
        RxUtils.subscribeInto(
            authorizeManager.observe(),
            disposables,
            { response ->
                val authStatus = response.UserAuthMap?.get(userId)?.AuthMap?.get(AuthType.AuthTypeCourseware.value)?.auth_status?.let { AuthStatus.fromValue(it.value) }?:AuthStatus.AuthStatusNoAuth
                dispatchAuthority(authStatus)
            },
            { error ->
                dispatchAuthority(AuthStatus.AuthStatusNoAuth)
                error.printStackTrace()
            })
    }

    override fun handleResult(result: RoomInfoProvider) {
        handleScheduledEnd(result)
        EnterRoomMonitor.instance.reportPreCoursewareDuration1()

        // 根据加房返回做一些初始化工作
        val liveroomData = result as? LiveRoomInfo ?: return
        // Any missing link from LiveRoomInfo down to page data returns early, which also skips the
        // frontier load below.
        val fsmData = liveroomData.fsm ?: return
        val pageData = fsmData.page ?: return
        val data = pageData.data ?: return
        try {
            // Decoding runs synchronously inside try so malformed bytes are logged; handlePageData
            // runs later on the main scope.
            val pageMessage = PageData.ADAPTER.decode(data)
            launch {
                EnterRoomMonitor.instance.reportPreCoursewareDuration2()
                handlePageData(pageMessage)
            }
        } catch (error: Throwable) {
            CoursewareModule.logger.error(
                "parse first page data error",
                error
            )
        }
        // The frontier is loaded, with playerControl false, only when a listener is set.
        val pageListener = pageListener ?: return
        CoursewareModule.logger.info("LiveCoursewareManagerImpl.onEnterRoom=$result")
        loadNpyFrontier(false, pageListener)
    }

    override fun complete(): Completable {
        // fromAction defers releaseFsmTimers until the Completable is subscribed, and runs it
        // again on each subscription.
        return Completable.fromAction { releaseFsmTimers() }
    }
}
