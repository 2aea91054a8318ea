/*
 * Manages the classroom whiteboard: it builds a main doodle view plus an optional blackboard and
 * laser-cursor view, then feeds them from chat-bus channels, the "board" field, page data and
 * group authorization. onStateChanged runs init6 and stopRecognition runs release10, both deferred
 * inside a Completable. onBoardEvent may arrive before or after init6, and either order ends with
 * the observer bound to the main view. The boardOn, fullAuth and doodleEnabled caches make
 * visibility, logging and drawing updates fire only when a value changes. Subclasses decide
 * through canDoodle whether an authorized user may draw.
 */
package board.core

import android.content.Context
import android.os.Bundle
import app.auth.AuthFeature
import app.auth.state.GroupAuthProvider
import app.classroom.featureconfig.FeatureConfig
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.settings.BoardRenderConfig
import app.classroom.settings.ClassroomSettingsManager
import app.monitor2.Monitor
import app.monitor2.OwnerInfo
import app.monitor2.ViewState
import app.page.data.PageDataSource
import classroom.config.BoardConfig
import classroom.config.ClassroomConfig
import classroom.rx.subscribe
import classroom.user.UserConfig
import com.edu.classroom.doodle.out.DoodleViewContainer
import doodle.callback.DataSink
import doodle.callback.DoodleInitializer
import doodle.callback.LoadCallback
import doodle.callback.ViewFactory
import doodle.config.AppHolderHelper
import core.classroom.feature.doodle.model.DoodleState
import edu.drariza.page.BoardData
import edu.drariza.authorize.AuthStatus
import edu.drariza.authorize.AuthType
import edu.drariza.common.TalsaVio
import edu.drariza.authorize.GroupAuth
import edu.drariza.authorize.UserAuth
import edu.drariza.page.PageData
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import okio.ByteString
import room.model.RoomInfoProvider

/**
 * 该类负责白板部分的管理
 */
abstract class BoardPresenter : BoardCallback, CoroutineScope {

    companion object

    /**
     * Reads the global business config on every call, so each caller sees the current value.
     */
    fun getConfig(): BoardConfig {
        return ClassroomConfig.getInstance().businessConfig.boardConfig
    }

    @Inject
    lateinit var roomId: String

    /**
     * Set by onBoardEvent and cleared by release10.
     */
    private var observer: ViewEventListener? = null
    private var blackboardObserver: ViewEventListener? = null
    private var listener: VisibilityListener? = null
    /**
     * Set once by init6 so repeated room changes do not create views or subscriptions twice.
     * release10 leaves it set.
     */
    private var initialized = false
    private var cursorObserver: ViewEventListener? = null

    /**
     * Last visibility passed to the listener, which lets setBoardOn skip repeats.
     */
    @JvmField
    protected var boardOn: Boolean = false

    @Inject
    lateinit var context: Context


    /**
     * doodleView is always created by init6. blackboardView and cursorView exist only when their
     * config flags allow, so every use goes through ?.
     */
    var doodleView: DoodleViewContainer? = null
    var blackboardView: DoodleViewContainer? = null
    private var doodleActions: ViewFactory? = null
    private var blackboardActions: ViewFactory? = null
    var cursorView: DoodleViewContainer? = null
    /**
     * Both cache the last applied state and start false, so only transitions cause calls or logs.
     */
    private var doodleEnabled: Boolean = false
    private var fullAuth: Boolean = false


    @Inject
    lateinit var userInfo: FeatureConfig

    @Inject
    lateinit var accountInfo: UserConfig

    @Inject
    lateinit var dataProvider: DataSink

    @Inject
    lateinit var doodleLogger: Monitor

    @Inject
    lateinit var doodleSender: LoadCallback

    @Inject
    lateinit var messageDispatcher: ChatBus

    @Inject
    lateinit var pageManager: PageDataSource

    @Inject
    lateinit var authorizeManager: GroupAuthProvider

    @Inject
    lateinit var fsmManager: FsmSubscriber

    @Inject
    lateinit var boardProvider: bralarix.lifecycle.Releasable

    /**
     * 初始化白板，存储视图组件函数
     */
    override fun onBoardEvent(observer: ViewEventListener) {
        // Stored so that initDoodleViews can bind it to a main view created later.
        this.observer = observer
        BoardLogger.instance.info("init_observer")
        // Binds now only if init6 already built the main view.
        doodleView?.let { addDoodleView(it, observer) }
    }

    private val scope: CoroutineScope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * 处理子白板create
     */
    protected fun createDoodleParams(): OwnerInfo {
        // Built fresh for each view from roomId and the current user's id and name.
        return OwnerInfo.Builder().apply {
            setId(roomId)
            setOwner(accountInfo.getUserId().invoke())
            setOwnerName(accountInfo.getNameProvider().invoke())
        }.build()
    }

    /**
     * 开始上课
     */
    fun init6() {
        if (initialized) {
            return
        }
        initialized = true
        initDoodleViews()
        // Raw bytes are routed by channel. "board" loads and "trace" restores on the main view,
        // "blackboard" loads on blackboardView, and "laser_pointer" restores on cursorView. Bytes
        // for a view that was never created are dropped.
        messageDispatcher.subscribe("board", object : ValueCallback2<ByteArray?> {
            override fun accept(bytes: ByteArray?) {
                doodleView?.loadDoodles(bytes)
            }
        })
        messageDispatcher.subscribe("trace", object : ValueCallback2<ByteArray?> {
            override fun accept(bytes: ByteArray?) {
                doodleView?.restoreDoodles(bytes)
            }
        })
        messageDispatcher.subscribe("blackboard", object : ValueCallback2<ByteArray?> {
            override fun accept(bytes: ByteArray?) {
                blackboardView?.loadDoodles(bytes)
            }
        })
        messageDispatcher.subscribe("laser_pointer", object : ValueCallback2<ByteArray?> {
            override fun accept(bytes: ByteArray?) {
                cursorView?.restoreDoodles(bytes)
            }
        })
        // Null messages are ignored. The status sets visibility even when blackboardView is
        // absent, and the data is drawn with its own board_id as the page id and no layout.
        fsmManager.subscribeSingle<CommonFieldData<BoardData>>("BoardManagerImpl", "board") { message ->
            if (message != null) {
                setBoardOn(message.status == TalsaVio.FieldStatus.BoardOn)
                showBoard(blackboardView, message.data, message.data.board_id, null)
            }
        }
        // Page data is drawn on the main view. The subscription lives in disposables until
        // release10.
        pageManager.getPageData()
                .subscribe(disposables) { loadPage(doodleView, it) }
    }

    /**
     * 初始化所有白板工具在classroom的命令
     */
    private fun initDoodleViews() {
        // Render settings are read once here, so later changes do not reach views that already
        // exist.
        val boardSettings: BoardRenderConfig = ClassroomSettingsManager.INSTANCE.classroomCoreSettings.boardSettings()
        val bitmapRender = boardSettings.bitmapRender
        // The cursor needs both the business flag and the settings flag. The same value decides
        // whether cursorView is created.
        val laserCursorEnabled = getConfig().isUnderline && boardSettings.laserCursorEnabled
        val boardStrokePlan = boardSettings.boardStrokePlan
        val laserPenWidth = boardSettings.laserPenWidth.toFloat()
        val laserPenShowTimeDuration = boardSettings.laserPenShowTimeDuration.toInt()
        // The global doodle configuration is applied before the first DoodleViewContainer is
        // constructed.
        AppHolderHelper.init(context) {
            setBitmapRender(bitmapRender)
            setVisible(getConfig().visible)
            setLineSpacing(getConfig().lineSpacing)
            setFontScale(getConfig().fontScale)
            setTypeface(getConfig().typeface)
            setAntialias(getConfig().antialias)
            setLaserCursorEnabled(laserCursorEnabled)
            setLaserPenWidth(laserPenWidth)
            setLaserPenShowTimeDuration(laserPenShowTimeDuration)
            setBoardStrokePlan(boardStrokePlan)
        }
        val doodleView1 = DoodleViewContainer(context, null)
        // The observer may still be null here. In that case onBoardEvent binds it later.
        addDoodleView(doodleView1, observer)
        doodleView = doodleView1
        initDoodleView(doodleView1)
        // The blackboard view is created only when isItalic is true.
        if (getConfig().isItalic) {
            val blackboardView1 = DoodleViewContainer(context, null)
            addDoodleView(blackboardView1, blackboardObserver)
            initDoodleView(blackboardView1, BoardToolType.BLACKBOARD)
            blackboardView = blackboardView1
        }
        if (laserCursorEnabled) {
            val cursorView1 = DoodleViewContainer(context, null)
            addDoodleView(cursorView1, cursorObserver)
            initDoodleView(cursorView1, BoardToolType.CURSOR)
            cursorView = cursorView1
        }
    }

    /**
     * 初始化白板工具
     */
    private fun initDoodleView(view: DoodleInitializer, toolType: BoardToolType = BoardToolType.DOODLE) {
        val params: OwnerInfo = createDoodleParams()
        when (toolType) {
            // Only the main view subscribes to authorization, so auth changes affect drawing on
            // that view alone.
            BoardToolType.DOODLE -> {
                view.init(params, dataProvider, doodleLogger, doodleSender,doodleActions, null)
                initAuthorize()
            }
            BoardToolType.CURSOR -> {
                val state = ViewState()
                // The cursor view is locked and shares doodleActions with the main view.
                state.setLocked(true)
                view.init(params, dataProvider, doodleLogger, doodleSender,doodleActions, state)
            }
            BoardToolType.BLACKBOARD -> {
                val state = ViewState()
                state.setVisible(ClassroomConfig.getInstance().businessConfig.boardConfig.isBlackboardVisible)
                // Level is 1 when blackboard bitmap rendering is on, otherwise 0.
                state.setLevel(if (ClassroomSettingsManager.INSTANCE.classroomCoreSettings.boardSettings().blackBoardBitmapRender) 1 else 0)
                view.init(params, dataProvider, doodleLogger, doodleSender,blackboardActions, state)
            }
            else -> {}
        }
    }

    /**
     * 初始化授权逻辑
     */
    private fun initAuthorize() {
        // Every group-auth emission flows into updateGroupAuth. The subscription is held in
        // disposables.
        authorizeManager.observe().subscribe(disposables) {
            updateGroupAuth(it)
        }
    }

    /**
     * 结束上课
     */
    open fun release10() {
        // Clears the drawn content, but the views stay referenced. CompositeDisposable.clear
        // disposes the page and auth subscriptions and can be reused.
        doodleView?.clearDoodles()
        blackboardView?.clearDoodles()
        cursorView?.clearDoodles()
        dataProvider.clear()
        disposables.clear()
        listener = null
        observer = null
        blackboardObserver = null
        doodleActions = null
        blackboardActions =null

        boardProvider.release()
    }

    /**
     * 由子类决定当前是否允许画图
     */
    abstract fun canDoodle(): Boolean

    /**
     * 更新全局组权限
     */
    protected fun updateGroupAuth(groupAuth: GroupAuth) {
        val userId = accountInfo.getUserId().invoke()
        // The entry is null when the current user is missing from the map. updateUserAuth treats
        // that as no board auth.
        val userAuth = groupAuth.UserAuthMap[userId]
        updateUserAuth(userAuth)
        // The return inside the inline forEach leaves the whole method. For a map {A: none, B:
        // full}, identity is enabled and the false call is skipped. An empty map ends with false.
        groupAuth.UserAuthMap.forEach { entry ->
            if (hasBoardAuth(entry.value)) {
                doodleView?.setIdentityEnable(true)
                return
            }
        }

        doodleView?.setIdentityEnable(false)
    }

    /**
     * 设置board是否显示
     */
    protected fun setBoardOn(isOn: Boolean) {
        // boardOn is updated even when listener is null.
        if (isOn != boardOn) {
            boardOn = isOn
            listener?.setVisible(isOn)
        }
    }

    /**
     * 设置用户本身的权限是否显示
     */
    private fun updateUserAuth(auth: UserAuth?) {
        // 没有白板权限，不能画笔迹
        val isAuthBoard =
                auth?.AuthMap?.get(AuthType.AuthTypeBoard.value)?.auth_status?.value == AuthStatus.AuthStatusFullAuth.value
        // fullAuth starts false, so a first full auth logs grant_auth while a first missing auth
        // logs nothing.
        if (isAuthBoard != fullAuth) {
            val action = if (isAuthBoard) "grant_auth" else "revoke_auth"
            val bundle = Bundle()
            bundle.putInt("type", AuthType.AuthTypeBoard.value)
            AuthFeature.INSTANCE.info(action, bundle)
            fullAuth = isAuthBoard
        }
        // 有白板权限且 canDoodle() 为真时才能画图。
        val canDoodle = isAuthBoard && canDoodle()
        // canDoodle() is asked only here, so a subclass change takes effect at the next auth
        // emission.
        if (doodleEnabled != canDoodle) {
            doodleView?.setDoodleEnable(canDoodle)
            doodleEnabled = canDoodle
        }
    }

    private fun addDoodleView(view: DoodleViewContainer, provider: ViewEventListener?) {
        val userId = accountInfo.getUserId().invoke()
        val doodleActionController = view.doodleActionController
        // With a null provider, only the log below runs.
        provider?.onViewBound(userId, view, doodleActionController)
        val bundle = Bundle()
        bundle.putString("owner", userId)
        BoardLogger.instance.info("add_doodle_view", bundle)
    }

    /**
     * 加载结果
     */
    private fun loadPage(view: DoodleViewContainer?, pageData: PageData) {
        // Pages without board_data are ignored.
        pageData.board_data?.apply { showBoard(view, this, pageData.page_id, pageData.page_layout) }
    }

    /**
     * 显示白板数据
     */
    private fun showBoard(view: DoodleViewContainer?, boardData: BoardData?, pageId: String, layout: ByteString?) {
        boardData?.apply {
            val doodleState: DoodleState = createBoardData(boardData, pageId)
            // The layout is set only when one is given. The "board" field path passes null.
            layout?.apply { doodleState.pageLayout = layout }
            view?.applyDoodleState(doodleState, null)
        }
    }

    /**
     * 创建board data
     */
    private fun createBoardData(data: BoardData, layoutId: String): DoodleState {
        val doodleState = DoodleState()
        // toLong throws NumberFormatException if roomId is not numeric.
        doodleState.roomId = roomId.toLong()
        doodleState.content = data.toString()
        doodleState.boardId = data.board_id
        doodleState.copyBoardId = data.copy_board_id
        doodleState.pageId = layoutId
        doodleState.type = 2
        // Range maps are copied entry by entry, and a repeated key keeps the last value.
        for (entry in data.packet_range) {
            doodleState.operatorCurrentPacket[entry.key] = entry.value
        }
        for (entry in data.copy_range) {
            doodleState.copyRange[entry.key] = entry.value
        }
        doodleState.layout = data.layout
        return doodleState
    }

    private fun hasBoardAuth(userAuth: UserAuth): Boolean {
        // 判断权限
        val boardAuth = userAuth.AuthMap[AuthType.AuthTypeBoard.value]
        val boardAuthStatus = boardAuth?.auth_status
        // True only when a board entry exists and its status value equals full auth. Any missing
        // entry or status gives false.
        return boardAuthStatus != null && boardAuthStatus.value == AuthStatus.AuthStatusFullAuth.value
    }

    /**
     * 变更房间
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        // fromAction runs init6 only when subscribed, and once per subscription. The initialized
        // flag turns repeats into no-ops.
        return Completable.fromAction { init6() }
    }


    /**
     * 释放白板
     */
    override fun stopRecognition(): Completable {
        // release10 likewise runs only when the Completable is subscribed.
        return Completable.fromAction { release10() }
    }

    /**
     * Created on first use, either the first subscribe in init6 or the clear in release10.
     */
    private val disposables by lazy { CompositeDisposable() }

}
