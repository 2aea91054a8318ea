/*
 * Turns the classroom's page-sync stream into the page the courseware view shows. It posts
 * KeynotePage values on LiveData and relays interactive, status and authority events to registered
 * listeners. init() loads the room's courseware list and subscribes to page data, chat-bus
 * messages and FSM fields. Each PageData is matched against two in-memory caches, coursewareMap
 * and pageMaps, filled from the network, the disk cache or single page fetches. When the
 * courseware is missing, the version changes or a page is unknown, it fetches again and retries
 * from lastPageData. The injected fields must be set before init(); release() drops the Rx
 * subscriptions and cancels the coroutine scope.
 */
package courseware.manager

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.common.utility.Logger
import com.edu.classroom.courseware.api.provider.entity.KeynotePage
import courseware.cache.CoursewareCache
import courseware.current.CurrentCoursewareHolder
import courseware.error.keynote.KeynoteConverter
import courseware.error.keynote.WebViewFactory
import courseware.error.monitor.CourseWareErrorMonitor
import courseware.error.monitor.CoursewareModule
import courseware.preload.KeynotePreloadManager
import app.courseware.lego.web.LegoParamsManager
import app.courseware.lego.web.LegoWebViewManager
import app.cocos.preload.CocosPreloader
import app.cocos.report.CoursewarePreloader
import app.courseware.trace.CoursewareShowTracer
import app.courseware.trace.PageListener
import app.courseware.trace.CoursewareSource
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.courseware.CoursewareService
import app.page.data.PageDataSource
import app.classroom.equipment.UserListRepository
import app.auth.AuthFeature
import app.auth.state.GroupAuthProvider
import app.classroom.settings.ClassroomSettingsManager
import classroom.config.ClassroomConfig
import app.network3.ApiServerException
import app.classroom.quality.EnterRoomMonitor
import app.classroom.quality.ServiceLogger
import app.rx.applySchedulers
import app.rx.subscribeIn
import app.ntp.SntpClient
import room.model.RoomInfoProvider
import app.fielddata.LinkMicFieldData
import classroom.quiz.logging.CoursewareShowLogger
import event.listener.EventCallback
import event.listener.EventType
import edu.drariza.classgame.GameFsmData
import edu.drariza.classvideo.PlayerData
import edu.drariza.authorize.AuthStatus
import edu.drariza.authorize.AuthType
import edu.drariza.common.EquipmentTalsaVio
import edu.drariza.common.EquipmentType
import edu.drariza.common.ErrNo
import edu.drariza.common.TalsaVio
import edu.drariza.common.SettingStatus
import edu.drariza.common.UpdateEquipmentTips
import edu.drariza.common.UserVideoMode
import edu.drariza.user.UserWindowMode
import edu.drariza.common.UserWindowModeChange
import edu.drariza.page.Courseware
import edu.drariza.page.FileContent
import edu.drariza.page.FileSource
import edu.drariza.page.FileType
import edu.drariza.page.InteractiveEvent
import edu.drariza.page.InteractiveStatusInfo
import edu.drariza.page.Page
import edu.drariza.page.PageData
import edu.drariza.page.UploadPage
import edu.drariza.quiz.QuizData
import edu.drariza.student.list.StatusType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * The class is its own CoroutineScope through MainScope(), so the launch in fetchPageIds runs on
 * the main dispatcher and cancel() in release() stops any page fetch still running; roomId is the
 * key for every network fetch and web view load.
 */
abstract class BaseCoursewareManager(
    private val roomId: String
) : CoursewareSource, CoroutineScope by MainScope() {

    /**
     * Receives onPageEvent(true, "14:<errNo>") when the courseware list request fails.
     */
    var callback: PageListener? = null

    /**
     * Injected before init(); touching any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repo: CoursewareService

    @Inject
    lateinit var pageManager: PageDataSource

    @Inject
    lateinit var fsmManager: FsmSubscriber

    @Inject
    lateinit var messageDispatcher: ChatBus

    @Inject
    lateinit var userManager: UserListRepository

    @Inject
    lateinit var authorizeManager: GroupAuthProvider

    /**
     * Most recent PageData; fetch success paths replay it when no keynote page is shown yet, and
     * release() clears it.
     */
    private var lastPageData: PageData? = null

    /**
     * While false, every handled page pushes its courseware's cocos_info to CocosPreloader; set
     * from outside through setInitialized.
     */
    private var initialized = false

    /**
     * Last known full-auth state, so grant/revoke is logged only on a change.
     */
    private var authStatus = false

    // courseware_id -> page_id -> Page
    private val pageMaps = ConcurrentHashMap<String, MutableMap<String, Page>>()

    /**
     * Courseware by id, replaced as a whole by cacheCoursewareList; a miss in handlePageData
     * starts a cache read plus a network fetch.
     */
    private val coursewareMap = ConcurrentHashMap<String, Courseware>()

    /**
     * -1 means no version seen yet; the first PageData sets it, and a later different version
     * triggers a list refetch, e.g. 3 then 4 refetches, 4 again does not.
     */
    protected var pageVersion = -1

    /**
     * Receivers of STATUS, EVENT and AUTHORITY events; emptied by both init() and release().
     */
    private val listeners = mutableListOf<EventCallback>()

    /**
     * Tracks whether a list or page fetch is running and which containers or pages failed, to stop
     * repeated requests.
     */
    private val coursewareDataController by lazy { CoursewareDataController() }
    protected val disposables by lazy { CompositeDisposable() }
    /**
     * Read once, on first use; when true, Cocos-type pages update Lego params with updateFromInfo
     * instead of tryUpdateInteractive.
     */
    private val cocosOptimize by lazy {
        ClassroomSettingsManager.instance
                .getClassroomCoreSettings()
                .coursewareSettings().getCocosOptimize()
    }

    /**
     * Last applied modes, compared against new values so LiveData is posted only on change;
     * unknown values are never stored.
     */
    private var videoMode = UserVideoMode.UserVideoModeUnknown
    private var windowMode = UserWindowMode.UserWindowModeUnknown
    /**
     * Starts at Unknown so an observer gets a value right away.
     */
    private val videoModeMutableLive = MutableLiveData<UserVideoMode>().apply {
        value = UserVideoMode.UserVideoModeUnknown
    }
    override fun getUserVideoMode(): LiveData<UserVideoMode> = videoModeMutableLive

    /**
     * Written with postValue from the chat-bus callback, so it can be set from a non-main thread.
     */
    private val windowModeMutableLive = MutableLiveData<UserWindowMode>()

    /**
     * The equipment tips listener writes through tipsLiveData cast to MutableLiveData, so an
     * override of tipsLiveData must still return a MutableLiveData.
     */
    private val tipsLive = MutableLiveData<String>()

    open val tipsLiveData : LiveData<String>
        get() = tipsLive

    /**
     * Once set to true, handleCoursewarePage stops forwarding cocos info to CocosPreloader.
     */
    fun setInitialized(init: Boolean) {
        initialized = init
    }

    /**
     * The page on screen; a null value means nothing is shown, which lets fetch success paths
     * replay lastPageData, and a known-failed container fetch sets it to null.
     */
    private val keynotePageMutableLive = MutableLiveData<KeynotePage>()
    override fun getKeynotePage(): LiveData<KeynotePage> = keynotePageMutableLive

    /**
     * currentPageSubject emits a Page once it is turned into the shown page; pendingPageSubject
     * emits as soon as handlePageData finds the page, before version and courseware checks.
     */
    protected val currentPageSubject = BehaviorSubject.create<Page>()
    protected val pendingPageSubject = BehaviorSubject.create<Page>()

    /**
     * The list fetch is async, so PageData arriving before it completes misses coursewareMap and
     * goes through fetchLocalCourseware; listeners are cleared first so none from an earlier
     * session receive events.
     */
    override fun init() {
        listeners.clear()
        CoursewareModule.logger.i("init")
        CurrentCoursewareHolder.reset()
        fetchCoursewareList()
        registerPageDataListener()
        registerUploadPageListener()
        registerInteractiveListeners()
        registerEquipmentListener()
        registerWindowModeListener()
        CoursewareShowTracer.markShow()
        registerEquipmentTipsListener()
        registerFsmStateListener()
    }

    /**
     * disposables.clear() drops the page-data subscription and pending list or cache loads;
     * cancel() ends the MainScope, so launch in fetchPageIds has no effect after this.
     */
    override fun release() {
        LegoParamsManager.reset()
        LegoWebViewManager.release()
        CocosPreloader.clearCocosInfo()
        WebViewFactory.onDestroy()
        listeners.clear()
        CurrentCoursewareHolder.release()
        KeynotePreloadManager.cancelInClassroomPreload()
        KeynotePreloadManager.clearPreFetched()
        disposables.clear()
        lastPageData = null
        cancel()
    }

    /**
     * The init fetch passes isInit true, which skips the in-progress and failed-container checks,
     * and uses an empty container id.
     */
    private fun fetchCoursewareList() {
        return fetchRoomCourseware(true, "")
    }

    private fun registerPageDataListener() {
        // Subscribed through disposables, so release() ends it.
        pageManager.getPageData().subscribeIn(disposables) { pageData ->
            handlePageData(pageData)
        }
    }

    private fun registerInteractiveListeners() {
        // Both subscriptions only forward to the listeners; null messages are dropped by the
        // dispatch methods.
        messageDispatcher.subscribe("interactive_event", object:ValueCallback2<InteractiveEvent> {
            override fun accept(msg: InteractiveEvent?) {
                dispatchEvent(msg)
            }
        })
        messageDispatcher.subscribe("interactive_status", object: ValueCallback2<InteractiveStatusInfo> {
            override fun accept(msg: InteractiveStatusInfo?) {
                dispatchStatus(msg)
            }
        })
    }

    private fun registerUploadPageListener() {
        // Merges the single uploaded page into pageMaps under its courseware; a null message is
        // ignored, and a null courseware id is dropped by cachePages.
        messageDispatcher.subscribe("upload_page",
                object: ValueCallback2<UploadPage> {
                    override fun accept(msg: UploadPage?) {
                        if (msg == null) {
                            return
                        }
                        val page = msg.page
                        cachePages(msg.courseware_id, mapOf(page.page_id to page))
                    }
                })
    }

    private fun registerWindowModeListener() {
        // 大小窗模式切换
        CoursewareModule.logger.i("checkUserWindowState register")
        // Unknown modes are ignored and an unchanged mode is not reposted; windowMode is updated
        // after posting so the next message compares against it.
        messageDispatcher.subscribe("user_window_mode_change", object : ValueCallback2<UserWindowModeChange> {
            override fun accept(msg: UserWindowModeChange?) {
                CoursewareModule.logger.i("checkUserWindowState onMessage curWindowMode = ${windowMode.name} , newWindowMode = ${msg?.latest_user_window_mode?.name}")
                if (msg != null) {
                    if (msg.latest_user_window_mode != UserWindowMode.UserWindowModeUnknown) {
                        if (windowMode != msg.latest_user_window_mode) {
                            CoursewareModule.logger.i("checkUserWindowState : ${msg.latest_user_window_mode.name}")
                            windowModeMutableLive.postValue(msg.latest_user_window_mode)
                            windowMode = msg.latest_user_window_mode
                        }
                    }
                }
            }
        })
    }

    private fun registerEquipmentListener() {
        // Null field data is ignored; otherwise only the video mode of the equipment field is
        // applied.
        fsmManager.subscribeSingle("BaseCoursewareManager", "equipment") { data: CommonFieldData<EquipmentTalsaVio>? ->
            data?.also { equipmentFsm ->
                handleEquipmentFsm(equipmentFsm)
            }
        }
    }

    private fun registerEquipmentTipsListener() {
        // The user is looked up once, at registration, for the current uid; every later message
        // compares against this user's live audio status.
        val userInfo = userManager.getUserInfo(
            ClassroomConfig.getInstance().getAccountInfo().getUidProvider().invoke()
        )
        messageDispatcher.subscribe("update_equipment", object : ValueCallback2<UpdateEquipmentTips> {
            override fun accept(message: UpdateEquipmentTips?) {
                if (message == null) {
                    return
                }
                // 仅处理音频设备的提示
                if (!message.tips.isNullOrEmpty() && message.equipment_type == EquipmentType.EquipmentTypeAudio) {
                    // A tip is shown only if the requested setting differs from the user's current
                    // final audio status and the target list is empty or holds this user, e.g. a
                    // setting equal to the current status shows nothing.
                    val statusType = toStatusType(message.setting)
                    if (statusType != userInfo.studentStatusLiveData.value?.audio_status?.final_status) {
                        if (message.target_uid_list.isNullOrEmpty()
                            || message.target_uid_list.contains(userInfo.userId)) {
                            (tipsLiveData as MutableLiveData<String?>).value = message.tips
                        }
                    }
                }
            }
        })
    }

    private fun registerFsmStateListener() {
        // Does nothing while CoursewarePreloader has no room id; otherwise any active quiz, game,
        // player or link mic pauses preload downloads when not in class, and none active resumes
        // them.
        fsmManager.subscribeQuad("BaseCoursewareManager",
            "quiz",
            "game",
            "player",
            "link_mic") { quiz: CommonFieldData<QuizData>?,
                          game: CommonFieldData<GameFsmData>?,
                          player: CommonFieldData<PlayerData>?,
                          linkMic: LinkMicFieldData? ->
            val receivedRoomId = CoursewarePreloader.getCurrentRoomId()
            if (!receivedRoomId.isNullOrBlank()) {
                if (quiz?.status == TalsaVio.FieldStatus.QuizOn
                    || game?.status == TalsaVio.FieldStatus.GameOn
                    || player?.status == TalsaVio.FieldStatus.PlayerOn
                    || linkMic?.status == TalsaVio.FieldStatus.LinkMicOn) {
                    if (!CoursewarePreloader.isInClass()) {
                        CoursewarePreloader.pauseDownloads()
                    }
                } else {
                    CoursewarePreloader.resumeDownloads()
                }
            }
        }
    }

    /**
     * Undoes handleScheduledEnd: re-enables preloading and resets the preloader state.
     */
    fun releaseFsmTimers() {
        CoursewarePreloader.setPreloadDisabled(false)
        CoursewarePreloader.resetState()
    }

    /**
     * Reports 1 for a cache hit, 0 for no cached courseware and -1 for a cache read error.
     */
    private fun reportFetchLocalResult(result: Int) {
        val report = JSONObject()
        report.put("fetch_local_courseware_result", result)
        ServiceLogger.report("classroom_courseware_service", report)
    }

    /**
     * Non-init calls return early if a list fetch is running, or, if this container failed before,
     * clear the shown page and return; the init call always fetches.
     */
    private fun fetchRoomCourseware(isInit: Boolean, containerId: String) {
        if (!isInit) {
            if (coursewareDataController.isCoursewareFetching()) {
                return
            }
            if (coursewareDataController.hasFetchFailed(containerId)) {
                keynotePageMutableLive.value = null
                return
            }
        }
        coursewareDataController.setCoursewareFetching(true)
        CoursewareModule.logger.i("fetch_courseware_list", Bundle().apply {
            putString("courseware_id", containerId)
        })
        // Start time for the cost reported to CoursewareShowLogger on success or failure.
        var beginTs = SntpClient.getRealTimeMillis()
        CoursewareShowLogger.recordLoadTime(null, beginTs)
        repo.fetchCourseware(roomId).applySchedulers().subscribeIn(disposables, { response ->
            val defaultId = response.default_courseware_id
            val coursewareList = response.courseware_list
            CoursewareModule.logger.d("BaseCoursewareManager fetchRoomCourseware defaultId:${defaultId}" +
                    " size:${coursewareList.size} coursewareList:${coursewareList} ")
            // The default courseware, or null when default_courseware_id matches nothing; the web
            // view below then falls back to the first courseware.
            val data = coursewareList.find { it.courseware_id == defaultId }

            if (isInit) {
                KeynotePreloadManager.checkPreloadFlag()
            }
            if (Logger.debug()) {
                coursewareList.forEach {
                    Logger.d("BaseCoursewareManager","fetchRoomCourseware course list courseware_id:" +
                            "${it.courseware_id}")
                }
            }
            // Replaces both caches entirely, dropping pages added earlier by cachePages, then
            // saves the list to the disk cache.
            cacheCoursewareList(coursewareList)
            CoursewareCache.saveCoursewares(coursewareList)
            (data ?: coursewareList.firstOrNull())?.let {
                WebViewFactory.loadCourseWareWebView(
                    ClassroomConfig.getInstance().getAppContext(),
                    roomId,
                    it,
                    true
                )
            }
            // 无页面情况时，自动补偿
            val pageData = lastPageData
            // The replay only happens if the list holds the courseware of lastPageData; otherwise
            // the screen stays empty until new page data.
            if (keynotePageMutableLive.value == null && pageData != null) {
                CoursewareModule.logger.d("BaseCoursewareManager" +
                        " fetchRoomCourseware retry page:${pageData}")
                coursewareList.find {
                    it.courseware_id == pageData.courseware_id
                }?.let {
                    handleCoursewarePage(pageData, it)
                }
            }
            CoursewareModule.logger.i("fetch_courseware_list_success", Bundle().apply {
                putString("courseware_id", containerId)
            })
            // The fetching flag is cleared in both success and error callbacks, so a later
            // non-init call is not blocked by this one.
            coursewareDataController.setCoursewareFetching(false)
            var costTime = SntpClient.getRealTimeMillis() - beginTs
            CoursewareShowLogger.logCoursewareInfo(costTime, defaultId ?: "")
        }, {
            // The error number comes from ApiServerException, otherwise SERVER_INTERNAL_ERROR,
            // e.g. a plain IOException gives "14:" plus that code.
            callback?.onPageEvent(true, "14:" + ((it as? ApiServerException)?.errNo ?: ErrNo.SERVER_INTERNAL_ERROR.value))
            if (!isInit) {
                // Only non-init failures are marked, so a failed init fetch does not block later
                // fetches for a container.
                coursewareDataController.markFetchFailed(containerId)
            }
            CourseWareErrorMonitor.reporter.reportFetchError(Bundle().apply {
                putString("room_id", roomId)
                putString("courseware_id", containerId)
                putBoolean("is_init", isInit)
            }, it)
            coursewareDataController.setCoursewareFetching(false)
            var costTime = SntpClient.getRealTimeMillis() - beginTs
            CoursewareShowLogger.logCoursewareInfo(costTime, containerId, 14, "not_support", "${it.cause}")
        })
    }

    /**
     * 读disk cache
     * fetch network
     */
    fun fetchLocalCourseware(containerId: String) {
        // Both steps are async; a cached courseware can show the page first and the network result
        // then replaces the caches.
        loadCourseware(containerId)

        fetchRoomCourseware(false, containerId)
    }

    /**
     * With the cache disabled nothing is loaded and no local result is reported.
     */
    private fun loadCourseware(containerId: String) {
        if (!CoursewareCache.isCacheEnabled()) {
            return
        }
        CoursewareCache.loadCourseware(containerId)
            .applySchedulers().subscribeIn(disposables, {
                var result = 0
                if (it != null) {
                    CoursewareModule.logger.d("BaseCoursewareManager#fetchLocalCourseware," +
                        " hasCache")
                    // Caching a single courseware clears every other courseware from both maps
                    // until the network list arrives.
                    cacheCoursewareList(listOf(it))
                    result = 1
                    val pageData = lastPageData
                    // 无页面情况时，自动补偿
                    if (keynotePageMutableLive.value == null && pageData != null) {
                        CoursewareModule.logger.d("BaseCoursewareManager" +
                                "#fetchLocalCourseware, retry page:${pageData}")
                        // 立刻显示
                        handleCoursewarePage(pageData, it)
                    }
                }
                reportFetchLocalResult(result)
            }, {
                reportFetchLocalResult(-1)
            })
    }

    /**
     * Records lastPageData first so later fetches can replay it; e.g. first PageData with version
     * 5 sets pageVersion 5, a missing courseware starts fetchLocalCourseware, and the next
     * version-5 PageData with the courseware cached is shown.
     */
    protected fun handlePageData(pageData: PageData) {
        CoursewareModule.logger.d("handle page data courseware_id:${pageData.courseware_id}" +
                " page_id:${pageData.page_id} page_type:${pageData.page_type}")
        lastPageData = pageData
        val page = getPage(pageData.courseware_id, pageData.page_id)
        if (page != null) {
            pendingPageSubject.onNext(page)
        }
        if (pageVersion == -1) {
            pageVersion = pageData.version
        }
        val coursewareId = pageData.courseware_id
        // The version is taken here too, so PageData with the same version after the fetch does
        // not trigger another refetch.
        val courseware = coursewareMap[coursewareId] ?: run {
            pageVersion = pageData.version
            fetchLocalCourseware(coursewareId)
            return
        }
        // 版本变化时重新拉取课件列表
        if (pageData.version != pageVersion) {
            pageVersion = pageData.version
            CoursewareModule.logger.i("courseware_change_courseware", Bundle().apply {
                putInt("version", pageData.version)
                putString("courseware_id", coursewareId)
            })
            // A version change returns without showing the page; the success path shows
            // lastPageData only if no page is on screen.
            fetchRoomCourseware(false, coursewareId)
            return
        }
        handleCoursewarePage(pageData, courseware)
    }

    /**
     * Returns true when the page was built from its file source (insert or copy) and posted; any
     * other source returns false so the caller looks the page up in pageMaps.
     */
    private fun handleFileSourcePage(data: PageData, courseware: Courseware): Boolean {
        when (data.file_data?.file_source) {
            FileSource.SourceInsert -> {
                val page = KeynotePage(data.page_id, data.courseware_id)
                val info = courseware.content_urls[data.file_data.file_content.value]
                if (info != null) {
                    // img_urls and pdf_urls are read at indexes 0 and 1, so each needs at least
                    // two entries.
                    page.setPageWebpAddr(info.img_urls[0])
                    page.setPageWebpBkAddr(info.img_urls[1])
                    page.setPageAddr(info.pdf_urls[0])
                    page.setPageBkAddr(info.pdf_urls[1])
                }
                page.setPageType(data.file_data.file_type)
                page.interactiveInfo = courseware.interactive_info
                page.interactiveIndex = data.file_data.interactive_index
                page.setPageId(data.page_id)
                page.setPageNum(data.file_data.file_index)
                page.setPageContent(data.file_data.file_content.value)
                page.setCoursewareId(data.courseware_id)
                page.interactiveSeqId = data.file_data.interactive_status_seq_id
                page.cocosInfo = courseware.cocos_info
                page.cocosSeqId = data.file_data.cocos_status_seq_id
                page.cocosIndex = data.file_data.cocos_index
                page.setStatus(2)
                page.setPageType(data.file_data.file_type)
                keynotePageMutableLive.value = page
                CoursewareModule.logger.i("BaseCoursewareManager show keynotePage ", Bundle().apply {
                    putString("source", "insert")
                })
                return true
            }
            FileSource.SourceCopy -> {
                // Posts null when the copy cannot be built, e.g. the origin page is missing or the
                // file content is neither origin, blank nor rest.
                keynotePageMutableLive.value = createCopiedKeynotePage(data, courseware)?.apply {
                    setPageType(data.file_data.file_type)
                }
                CoursewareModule.logger.i("BaseCoursewareManager show keynotePage", Bundle().apply {
                    putString("source", "copy")
                })
                return true
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Origin content copies a page from the courseware found by copy_file_id; blank and rest
     * content build a page from content_urls like an inserted page; other content returns null.
     */
    private fun createCopiedKeynotePage(data: PageData, courseware: Courseware): KeynotePage? {
        val fileData = data.file_data
        var page: KeynotePage? = null
        when (fileData.file_content) {
            FileContent.ContentOrigin -> {
                // Matched on the file id of each page in page_list, not on page_id.
                val originPage = courseware.page_list.find { it.file.file_id == fileData.copy_file_id }
                if (originPage == null) {
                    CoursewareModule.logger.w("not found page for copy file id: ${fileData.copy_file_id}")
                }
                if (originPage != null) {
                    // The origin page is emitted as the current page even though the shown page
                    // keeps the copy's seq ids and layout.
                    currentPageSubject.onNext(originPage)
                    val pageLayout = data.page_layout
                    val copiedPage = KeynoteConverter.instance.toKeynotePage(data.courseware_id, originPage, courseware)
                    copiedPage.interactiveSeqId = data.file_data.interactive_status_seq_id
                    copiedPage.interactiveIndex = data.file_data.interactive_index
                    copiedPage.cocosSeqId = data.file_data.cocos_status_seq_id
                    copiedPage.cocosIndex = data.file_data.cocos_index
                    copiedPage.setPageLayout(pageLayout)
                    page = copiedPage
                }
            }
            FileContent.ContentBlank, FileContent.ContentRest -> {
                val blankPage = KeynotePage(data.page_id, data.courseware_id)
                val info = courseware.content_urls[data.file_data.file_content.value]
                if (info != null) {
                    blankPage.setPageWebpAddr(info.img_urls[0])
                    blankPage.setPageWebpBkAddr(info.img_urls[1])
                    blankPage.setPageAddr(info.pdf_urls[0])
                    blankPage.setPageBkAddr(info.pdf_urls[1])
                }
                blankPage.setPageType(data.file_data.file_type)
                blankPage.interactiveInfo = courseware.interactive_info
                blankPage.interactiveIndex = data.file_data.interactive_index
                blankPage.setPageId(data.page_id)
                blankPage.setPageNum(data.file_data.file_index)
                blankPage.setPageContent(data.file_data.file_content.value)
                blankPage.setCoursewareId(data.courseware_id)
                blankPage.interactiveSeqId = data.file_data.interactive_status_seq_id
                blankPage.cocosInfo = courseware.cocos_info
                blankPage.cocosSeqId = data.file_data.cocos_status_seq_id
                blankPage.cocosIndex = data.file_data.cocos_index
                blankPage.setStatus(2)
                page = blankPage
            }
            else -> {
            }
        }
        return page
    }

    /**
     * Applies interactive params and the current courseware before the file-source branch, so
     * inserted and copied pages update them too.
     */
    private fun handleCoursewarePage(data: PageData, courseware: Courseware) {
        val interactiveInfo = courseware.interactive_info
        if (interactiveInfo != null) {
            if (data.file_data.file_type == FileType.FileTypeCocos && cocosOptimize) {
                LegoParamsManager.updateFromInfo(interactiveInfo)
            } else {
                LegoParamsManager.tryUpdateInteractive(interactiveInfo)
            }
        }
        if (!initialized) {
            CocosPreloader.updateCocosInfo(courseware.cocos_info)
        }
        CoursewareShowLogger.updateInteractiveVersion(courseware)
        // The holder is set only when the courseware differs, so an equal courseware keeps the
        // holder's current instance.
        if (CurrentCoursewareHolder.getCourseware() != courseware) {
            CurrentCoursewareHolder.setCourseware(courseware)
        }
        if (handleFileSourcePage(data, courseware)) {
            return
        }
        // An unknown page triggers a fetch, but cachePages does not show it; it appears the next
        // time handlePageData runs for it.
        val page = getPage(data.courseware_id, data.page_id)
        if (page == null) {
            fetchPageIds(data)
            return
        }
        currentPageSubject.onNext(page)
        val currentPage = keynotePageMutableLive.value
        val pageLayout = data.page_layout
        val keynotePage = KeynoteConverter.instance.toKeynotePage(data.courseware_id, page, courseware)
        keynotePage.interactiveSeqId = data.file_data.interactive_status_seq_id
        keynotePage.interactiveIndex = data.file_data.interactive_index
        keynotePage.cocosSeqId = data.file_data.cocos_status_seq_id
        keynotePage.cocosIndex = data.file_data.cocos_index
        keynotePage.setPageLayout(pageLayout)
        // When the new page equals the one on screen, its interactive and cocos fields are copied
        // onto the shown instance before the new page is posted.
        if (currentPage == keynotePage) {
            // 同一页面只更新互动状态
            currentPage.interactiveIndex = keynotePage.interactiveIndex
            currentPage.interactiveSeqId = keynotePage.interactiveSeqId
            currentPage.cocosIndex = keynotePage.cocosIndex
            currentPage.cocosSeqId = keynotePage.cocosSeqId
        } else {
            CoursewareModule.logger.i("courseware_receive_page page_id=${keynotePage.getPageId()}" +
                    " pageType:${keynotePage.getPageType()}")
        }
        EnterRoomMonitor.instance.reportPreCoursewareDuration3()
        keynotePageMutableLive.value = keynotePage
    }

    /**
     * Null when either the courseware id or the page id is not cached.
     */
    private fun getPage(coursewareId: String, pageId: String): Page? {
        return pageMaps[coursewareId]?.get(pageId)
    }

    /**
     * Anything other than full auth, null included, counts as not granted.
     */
    private fun handleAuthStatus(authStatus: AuthStatus?) {
        val authGranted = authStatus == AuthStatus.AuthStatusFullAuth
        if (authGranted != this.authStatus) {
            if (authGranted) {
                AuthFeature.INSTANCE.i("grant_auth", Bundle().apply {
                    putInt("type", AuthType.AuthTypeCourseware.value)
                })
            } else {
                AuthFeature.INSTANCE.i("revoke_auth", Bundle().apply {
                    putInt("type", AuthType.AuthTypeCourseware.value)
                })
            }
            this.authStatus = authGranted
        }
    }

    /**
     * A missing scheduled end time is passed as 0; preloading is then disabled until
     * releaseFsmTimers.
     */
    fun handleScheduledEnd(result: RoomInfoProvider) {
        val scheduleEndTs = result.getRoomInfo().scheduled_end_ts
        CoursewarePreloader.preloadRoomDelay(roomId, disposables, scheduleEndTs ?: 0L)
        if (! CoursewarePreloader.isInClass()) {
            CoursewarePreloader.pauseDownloads()
        }

        CoursewarePreloader.setPreloadDisabled(true)
        CoursewarePreloader.init()
    }

    /**
     * Upload-sourced pages skip the canFetchPage check, so they are fetched even after an earlier
     * failure.
     */
    private fun fetchPageIds(pageData: PageData) {
        fetchPageIds(pageData, pageData.file_data.file_source != FileSource.SourceUpload)
    }

    /**
     * Null ids stop the fetch; the page-fetching flag is set before launch and cleared in finally,
     * on success or failure alike.
     */
    private fun fetchPageIds(pageData: PageData, checkFetchable: Boolean) {
        val coursewareId = pageData.courseware_id ?: return
        val pageId = pageData.page_id ?: return

        if (checkFetchable && !coursewareDataController.canFetchPage(coursewareId, pageId)) {
            return
        }
        coursewareDataController.setPageFetching(true)
        launch {
            val params = Bundle()
            params.putString("courseware_id", coursewareId)
            params.putString("page_ids", pageId)
            try {
                CoursewareModule.logger.i("fetch_page_ids", params)
                val pages = repo.fetchPages(roomId, coursewareId, listOf(pageId))
                // A null result becomes an empty map, which cachePages ignores; a failure marks
                // the page so canFetchPage can refuse it later.
                cachePages(coursewareId, pages ?: emptyMap())
                CoursewareModule.logger.i("fetch_page_ids_success", params)
            } catch (e: Throwable) {
                coursewareDataController.markPageFetchFailed(coursewareId, pageId)
                CoursewareModule.logger.e("fetch_page_ids_failed", e, params)
            } finally {
                coursewareDataController.setPageFetching(false)
            }
        }
    }

    /**
     * Both maps are cleared before refilling, so readers in between see empty caches; with
     * duplicate ids the later courseware and page win, and LinkedHashMap keeps list order.
     */
    private fun cacheCoursewareList(coursewareList: List<Courseware>) {
        pageMaps.clear()
        coursewareMap.clear()
        val coursewareMapTmp = LinkedHashMap<String, Courseware>()
        for (courseware in coursewareList) {
            val coursewareId = courseware.courseware_id
            val pageMapTmp = LinkedHashMap<String, Page>()

            for (page in courseware.page_list) {
                pageMapTmp[page.page_id] = page
            }
            pageMaps[coursewareId] = pageMapTmp
            coursewareMapTmp[courseware.courseware_id] = courseware
        }
        coursewareMap.putAll(coursewareMapTmp)
    }

    /**
     * Merges into the existing map, with new pages overwriting ones of the same id; an empty map
     * or null id changes nothing.
     */
    private fun cachePages(coursewareId: String?, pageMapTmp: Map<String, Page>) {
        if (coursewareId == null) {
            return
        }
        if (pageMapTmp.isEmpty()) {
            return
        }
        val originPageMap = pageMaps[coursewareId] ?: mutableMapOf()
        originPageMap.putAll(pageMapTmp)
        pageMaps[coursewareId] = originPageMap
    }

    /**
     * Null status is dropped; open so subclasses can change how status reaches listeners.
     */
    open fun dispatchStatus(interactiveStatusInfo: InteractiveStatusInfo?) {
        interactiveStatusInfo ?: return
        listeners.forEach {
            it.onEvent(EventType.STATUS, interactiveStatusInfo)
        }
    }

    /**
     * Logs the page id, or returns for a null event before any listener is called.
     */
    private fun dispatchEvent(event: InteractiveEvent?) {
        event?.also {
            CoursewareModule.logger.d("courseware_interactive_event page_id=${it.page_id}")
        } ?: return
        listeners.forEach {
            it.onEvent(EventType.EVENT, event)
        }
    }

    /**
     * The auth state is updated even for null, which counts as revoked, but listeners get only
     * non-null statuses.
     */
    fun dispatchAuthority(authStatus: AuthStatus?) {
        handleAuthStatus(authStatus)
        authStatus ?: return
        listeners.forEach {
            it.onEvent(EventType.AUTHORITY, authStatus)
        }
    }

    private fun handleEquipmentFsm(event: CommonFieldData<EquipmentTalsaVio>) {
        setVideoMode(event.data.video_mode)
    }

    /**
     * An unknown mode is logged but neither stored nor posted, so a repeated unknown logs again.
     */
    private fun setVideoMode(newVideoMode: UserVideoMode) {
        if (videoMode != newVideoMode) {
            CoursewareModule.logger.i("setVideoMode: videoMode = ${newVideoMode.name}")
            if (newVideoMode != UserVideoMode.UserVideoModeUnknown) {
                videoModeMutableLive.value = newVideoMode
                videoMode = newVideoMode
            }
        }
    }

    /**
     * Maps the setting to a status type by its numeric value.
     */
    private fun toStatusType(setStatus: SettingStatus): StatusType {
        return StatusType.fromValue(setStatus.value)
    }
}
