/*
 * Enters a tuition room in stages and keeps the resulting room view models in process-wide fields.
 * fetchRoomToken sends a token request, clears any previous room on the main thread, and on a
 * usable token hands off to enterRoomReal. enterRoomReal builds the classroom dependency graph,
 * creates every view model against the application's ViewModelStore, and waits for the
 * room-control view model to report done or error. On done, loadRoomDetail fetches the room detail
 * and wraps it as Success. Ballot callbacks from the room-control view model are relayed through a
 * conflated channel exposed as stateFlow, and clearRoom undoes the view-model fields, seat lists
 * and view attachments.
 */
package app.classroom.config

import android.annotation.SuppressLint
import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStoreOwner
import k.p.c.ballot.BallotState
import k.p.c.ballot.BallotStateListener
import k.c0.a.s.track.TuitionEnterRoomTracker
import app.common.JsonUtils
import app.lifecycle.core.settings.SettingsAccessor
import app.network3.ApiServerException
import app.session.RoomSession
import app.tuition.room.TuitionRoomApi
import app.bootstrap.DaggerClassroomComponent
import app.di.component.AppComponent
import classroom.ui.di.ClassroomUiComponentImpl
import classroom.ui.di.ScopedComponentKt.scopedComponent
import com.bytedance.common.utility.Logger
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel
import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel
import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayTeacherViewModel
import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel
import com.bytedance.eh.lib.tuition.widget.PrivateChatViewModel
import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel
import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel
import com.bytedance.eh.lib.tuition.widget.StudentListViewModel
import com.bytedance.eh.lib.tuition.widget.StudentVideoDisplayViewModel
import com.bytedance.eh.lib.tuition.widget.StudyTimerViewModel
import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel
import com.edu.classroom.core.Scene
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetRoomTokenReq` as GetRoomTokenReq
import com.welsato.h.ehs.study_room.proto.`PB_Ehs_StudyRoom$GetRoomTokenResp` as GetRoomTokenResp
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$GetTuitionRoomDetailReq` as GetTuitionRoomDetailReq
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$SubmitQuestionImageReq` as SubmitQuestionImageReq
import com.welsato.h.tuition_room.proto.`PB_Tuition_Room$SubmitQuestionImageResp` as SubmitQuestionImageResp
import com.fenrozo.commonbusiness.context.livedata.SingleLiveEvent
import com.fenrozo.common.utility.context.BaseApplication
import edu.drariza.common.ClientType
import ehs.rpc.EhsApi
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The singleton keeps view models whose views (keynote, video, texture views) stay reachable until
 * clearRoom detaches them.
 */
@SuppressLint("StaticFieldLeak")
object TuitionRoomManager {

  private const val TAG = "TuitionRoomManagerDelegate"

  /**
   * Guards init so repeated calls after the first are no-ops and ClassroomConfig is initialised
   * once.
   */
  private var initialized = false

  /**
   * These fields are null before the first entry and after clearRoom; enterRoomReal assigns them
   * on the main thread.
   */
  var roomControlViewModel: RoomControlViewModel? = null
  var teacherVideoDisplayViewModel: TeacherVideoDisplayViewModel? = null
  var microphoneDisplayTeacherViewModel: MicrophoneDisplayTeacherViewModel? = null
  var requireUpStageViewModel: RequireUpStageViewModel? = null
  var studyTimerViewModel: StudyTimerViewModel? = null
  var studentListViewModel: StudentListViewModel? = null
  var microphoneControlViewModel: MicrophoneControlViewModel? = null
  var messageBlockViewModel: MessageBlockViewModel? = null
  var courseWareViewModel: CourseWareViewModel? = null
  var privateChatViewModel: PrivateChatViewModel? = null
  /**
   * The list object itself is never replaced from outside; createSeatViewModels refills it in
   * place and clearRoom empties it, so references held elsewhere stay current.
   */
  var studentVideoDisplayViewModels: MutableList<StudentVideoDisplayViewModel> = mutableListOf()
    private set
  /**
   * Filled in step with studentVideoDisplayViewModels, so the same index refers to the same seat
   * in both lists.
   */
  val microphoneDisplayViewModels: MutableList<MicrophoneDisplayViewModel> = mutableListOf()

  fun init(application: Application) {
    if (initialized) return
    ClassroomConfig.instance.init(application)
    initialized = true
  }

  /**
   * Sent as capabilityList in every token request built by fetchRoomToken.
   */
  fun capabilities(): List<Int> {
    return listOf(1, 3, 6)
  }

  /**
   * 提交图片
   * */
  @SuppressLint("CheckResult")
  fun submitQuestionImage(roomId: String, imageTosKey: String): Observable<SubmitQuestionImageResp> {
    // The request never appends and always carries exactly one key.
    val req = SubmitQuestionImageReq().apply {
      isAppend = false
      // A room id that does not parse as a number, such as "abc", is sent as 0.
      this.roomId = roomId.toLongOrNull() ?: 0L
      this.tosKeys = ArrayList<String>().apply {
        add(imageTosKey)
      }
    }
    return TuitionRoomApi.submitQuestionImage(req)
  }

  /**
   * IdleResult only serves as the initial event value; Failure carries a business error code,
   * while Error wraps an exception with no code.
   */
  sealed class EnterRoomResult {
    object IdleResult : EnterRoomResult()
    data class Success(val entryData: RoomEnterEntry) : EnterRoomResult()
    data class Failure(val errorCode: Int, val exception: Throwable) : EnterRoomResult()
    data class Error(val exception: Throwable) : EnterRoomResult()
  }

  /**
   * Emits exactly one EnterRoomResult: Success or a failure from enterRoomReal, a Failure for a
   * rejected or empty token or for missing ids, or an Error for any thrown exception.
   */
  fun fetchRoomToken(
    lectureId: Long,
    fromUserId: Long,
    invitedToken: String,
  ): Flow<EnterRoomResult> {
    val req = GetRoomTokenReq().apply {
      this.lectureId = lectureId
      // Zero ids and empty tokens are left unset rather than sent.
      if (fromUserId != 0L) {
        this.fromUserId = fromUserId
      }
      if (invitedToken != "") {
        this.invitedToken = invitedToken
      }
      capabilityList = capabilities()
    }
    return flowOf(req)
      .filter {
        // With both ids at 0 the request is dropped, the flow completes empty and onEmpty reports
        // it.
        it.lectureId != 0L || it.fromUserId != 0L
      }
      .onStart {
        TuitionEnterRoomTracker.INSTANCE.startEnterRoomAll()
        TuitionEnterRoomTracker.INSTANCE.startEnterRoomBiz()
        // The previous room must be torn down before new view models are created; clearRoom
        // removes views, so it is switched to the main thread.
        withContext(Dispatchers.Main) { clearRoom() }
      }
      .flowOn(Dispatchers.IO)
      .map { EhsApi.getRoomToken(it) }
      .flowOn(Dispatchers.Default)
      .map { resp ->
        TuitionEnterRoomTracker.INSTANCE.endEnterRoomBiz()
        // The user id is recorded before the error checks, so it is updated even when entry then
        // fails.
        ClassroomConfig.userId = resp.odinId.toString()
        val errCode = resp.failReason.errCode
        // Codes listed in SupportedCodes stop entry with that code; any other code falls through
        // to the token check.
        if (errCode in SupportedCodes.codes) {
          //是限制支持的errCode, 直接返回错误
          Logger.e(TAG, "$TAG enterRoom get room token error, biz return error code, error code cache $errCode")
          EnterRoomResult.Failure(errCode, Exception("get room token error, biz return error code $errCode"))
        } else if (resp.token.isEmpty()) {
          Logger.e(TAG, "$TAG enterRoom get room token error, token is empty")
          // An empty token fails with whatever errCode the response held, even one outside
          // SupportedCodes.
          EnterRoomResult.Failure(errCode, Exception("get room token error, token is empty"))
        } else {
          val responseTime =
              if (resp.serverTimeMsec == 0L) System.currentTimeMillis() else resp.serverTimeMsec
          // Both times use the local clock, so with local 10_000 and server 9_700 the adjustment
          // is 300; a missing server time gives roughly 0.
          val adjustDuration = System.currentTimeMillis() - responseTime
          Logger.i(TAG, "$TAG enterRoom get room token success, adjustDuration: $adjustDuration resp: ${JsonUtils.toJson(resp)}")
          //拿到token,进入教室
          enterRoomReal(resp, adjustDuration).first()
        }
      }
      .flowOn(Dispatchers.IO)
      .catch { e ->
        Logger.e(TAG, "$TAG enterRoom get room token error", e)
        // Any exception upstream, including from the token call or enterRoomReal, becomes Error
        // instead of failing the collector.
        emit(EnterRoomResult.Error(e))
      }
      .onEmpty {
        Logger.i(TAG, "$TAG enterRoom, enter room fail because of lectureId id is 0,fromUserId is 0")
        // Reached only when the filter dropped the request, because every other path emits.
        emit(EnterRoomResult.Failure(8, Exception("get room token error, enter room fail because of lectureId id is 0,fromUserId is 0")))
      }
  }

  /**
   * Must run on the main thread because it detaches views. Clearing the application store first
   * ends the previous view models; the ballot listener is removed before its owner reference is
   * dropped, otherwise it could no longer be reached.
   */
  fun clearRoom() {
    BaseApplication.instance.viewModelStore.clear()
    roomControlViewModel?.ballotManager?.removeListener(roomStateListener)
    roomControlViewModel = null
    courseWareViewModel?.keynoteView?.run {
      // A view that still has a parent cannot be added to another ViewGroup, so each video or
      // keynote view is detached for the next room's layout.
      val parent = parent
      if (parent != null) {
        (parent as ViewGroup).removeView(this)
      }
    }
    courseWareViewModel = null
    privateChatViewModel = null
    teacherVideoDisplayViewModel?.videoViewLiveData?.value?.run {
      val parent = parent
      if (parent != null) {
        (parent as ViewGroup).removeView(this)
      }
    }
    teacherVideoDisplayViewModel = null
    studentVideoDisplayViewModels.forEach {
      it.textureView?.value?.run {
        val parent = parent
        if (parent != null) {
          (parent as ViewGroup).removeView(this)
        }
      }
    }
    // Both lists are emptied in place so their identities persist across rooms.
    studentVideoDisplayViewModels.clear()
    microphoneDisplayViewModels.clear()
    microphoneDisplayTeacherViewModel = null
    requireUpStageViewModel = null
    studyTimerViewModel = null
    studentListViewModel = null
    microphoneControlViewModel = null
    messageBlockViewModel = null
  }

  /**
   * Forwards every ballot callback unchanged into stateChannel; all four events carry the same
   * kind of state.
   */
  private class RoomStateListener: BallotStateListener {
    override fun onEnter(startState: BallotState) {
      stateChannel.trySend(startState)
    }

    override fun onExit(endStatus: BallotState) {
      stateChannel.trySend(endStatus)
    }

    override fun onReset(hideStatus: BallotState) {
      stateChannel.trySend(hideStatus)
    }

    override fun onUpdate(endStatus: BallotState) {
      stateChannel.trySend(endStatus)
    }
  }

  /**
   * CONFLATED keeps only the newest unread state, so trySend never fails for lack of room and a
   * slow collector sees only the latest state; receiveAsFlow hands each value to one collector
   * only.
   */
  private val stateChannel = Channel<BallotState>(Channel.CONFLATED)
  val stateFlow = stateChannel.receiveAsFlow()

  /**
   * One shared instance, so the removeListener call in clearRoom matches the addListener call in
   * enterRoomReal.
   */
  private val roomStateListener = RoomStateListener()

  private val enterRoomResultEvent = SingleLiveEvent<EnterRoomResult>(EnterRoomResult.IdleResult)

  /**
   * Callback-based flow that emits one result and then closes. It stores the room id and token in
   * RoomSession, builds the dependency graph, creates all room view models, and completes from one
   * of two live-data observers on the room-control view model.
   */
  @ExperimentalCoroutinesApi
  fun enterRoomReal(
    resp: GetRoomTokenResp,
    adjustDuration: Long
  ): Flow<EnterRoomResult> = callbackFlow {
    TuitionEnterRoomTracker.INSTANCE.startEnterRoomSdk()
    val roomId = resp.roomId.toString()
    val token = resp.token
    Logger.d(TAG, "$TAG enterRoomReal enter room with room id $roomId")
    RoomSession.getInstance().setRoomId(roomId)
    RoomSession.getInstance().setToken(token)

    // The classroom component is built from the app component, and the UI component hosts it with
    // roomId as both room and classroom id.
    val component by scopedComponent(BaseApplication.instance) {
      val appComponent = AppComponent.holder.component
      val classroomComponent = DaggerClassroomComponent.builder().apply {
        setRoomConfig(appComponent)
        setUserId(roomId)
        setAppId(token)
        setToken("eh")
        setClientType(ClientType.ClientTypeStudentNormal)
        setScene(Scene.Live)
      }.build()
      ClassroomUiComponentImpl.builder().apply {
        appComponent(appComponent)
        hostComponent(classroomComponent)
        roomId(roomId)
        classroomId(roomId)
      }.build()
    }
    val factory = TuitionRoomVMInjectedFactory(component)
    component.onStageModelChanged(component.roomManager())
    Logger.i("$TAG enterRoomReal isHighEndDevice=${SettingsAccessor.instance.studyRoomSettings.isHighEndDevice}, rtcLevel=${SettingsAccessor.instance.studyRoomSettings.rtcLevel}")


    // teacherVideoDisplayViewModel
    teacherVideoDisplayViewModel = TeacherVideoDisplayViewModel.obtain(BaseApplication.instance, factory)
    // Seat view models are rebuilt into the shared lists before the other view models.
    createSeatViewModels(factory, studentVideoDisplayViewModels, microphoneDisplayViewModels, BaseApplication.instance)

    // microphoneDisplayTeacherViewModel
    microphoneDisplayTeacherViewModel = MicrophoneDisplayTeacherViewModel.Companion.create(BaseApplication.instance, factory)

    requireUpStageViewModel = RequireUpStageViewModel.create(BaseApplication.instance, factory)

    studyTimerViewModel = StudyTimerViewModel.create(BaseApplication.instance, factory).apply { observeRoom() }

    studentListViewModel = StudentListViewModel.create(BaseApplication.instance, factory)

    microphoneControlViewModel = MicrophoneControlViewModel.Companion.create(BaseApplication.instance, factory)

    messageBlockViewModel = MessageBlockViewModel.obtain(BaseApplication.instance, factory)

    courseWareViewModel = CourseWareViewModel.create(BaseApplication.instance, factory)

    privateChatViewModel = PrivateChatViewModel.create(BaseApplication.instance, factory)

    // The settings rtcLevel is used only on high-end devices; otherwise "l1" is passed.
    roomControlViewModel = RoomControlViewModel.obtain(
      storeOwner = BaseApplication.instance,
      injectedFactory = factory,
      rtcLevel = if (SettingsAccessor.instance.studyRoomSettings.isHighEndDevice) SettingsAccessor.instance.studyRoomSettings.rtcLevel else "l1"
    ).also { model ->
      model.ballotManager.addListener(roomStateListener)

      model.enterRoomErrorLiveData.observeForever {
        Logger.e(TAG, "$TAG enterRoomReal enter room real error, error is ${it.message}", it)
        // Only an ApiServerException with errNo 12011 keeps its code as Failure; every other error
        // becomes Error carrying only the message.
        val enterRoomResult = if (it is ApiServerException && it.errNo == 12011) {
          EnterRoomResult.Failure(it.errNo, it)
        } else {
          EnterRoomResult.Error(Exception("enter room real error, error is ${it.message}"))
        }
        trySend(enterRoomResult)
        // Closing after the send ends the flow, so only the first error or done signal is
        // delivered.
        close()
      }
      model.enterRoomDoneLiveData.observeForever {
        Logger.i(TAG, "$TAG enterRoomReal enter room real success!!!")
        TuitionEnterRoomTracker.INSTANCE.endEnterRoomSdk()
        // Loading the detail suspends, so it runs in a coroutine; its result is sent before the
        // channel is closed.
        GlobalScope.launch {
          val result = loadRoomDetail(resp, adjustDuration)
          send(result)
          close()
        }
      }
      model.setReleaseRoomOnExit(false)
    }

    // Keeps the flow open until close() or collector cancellation; the block only logs and does
    // not remove the live-data observers.
    awaitClose {
      Logger.i(TAG, "$TAG enterRoomReal close")
    }
  }.flowOn(Dispatchers.Main) // its view models observe live data, which only the main thread may do

  /**
   * Runs on Default and fetches the room detail by the token response's room id; an exception from
   * that call propagates to the caller. It then ends the fetch and overall timings, starts video
   * timing for the teacher and each seat, and returns Success combining the token response, the
   * room and adjustDuration.
   */
  suspend fun loadRoomDetail(
    resp: GetRoomTokenResp,
    adjustDuration: Long,
  ): EnterRoomResult = withContext(Dispatchers.Default) {
    TuitionEnterRoomTracker.INSTANCE.startEnterRoomFetchInfo()
    val req = GetTuitionRoomDetailReq()
    req.roomId = resp.roomId
    val detail = TuitionRoomApi.getTuitionRoomDetail(req)
    TuitionEnterRoomTracker.INSTANCE.endEnterRoomFetchInfo()
    TuitionEnterRoomTracker.INSTANCE.endEnterRoomAll()
    TuitionEnterRoomTracker.INSTANCE.startVideoTeacher()
    // With eight seats this starts student timing for indexes 0 through 7.
    studentVideoDisplayViewModels.forEachIndexed { index, _ ->
      TuitionEnterRoomTracker.INSTANCE.startVideoStudent(index)
    }
    val entry = RoomEnterEntry(resp, detail.room, adjustDuration)
    EnterRoomResult.Success(entry)
  }

  /**
   * Clears both lists first so repeated calls never accumulate, then creates one video and one
   * microphone view model per seat against the given owner.
   */
  fun createSeatViewModels(
    factory: TuitionRoomVMInjectedFactory,
    videoDisplayList: MutableList<StudentVideoDisplayViewModel>,
    microphoneDisplayList: MutableList<MicrophoneDisplayViewModel>,
    owner: ViewModelStoreOwner
  ) {
    videoDisplayList.clear()
    microphoneDisplayList.clear()
    // Seats are numbered 1 to 8 while list indexes start at 0, so index 2 holds seat 3, keyed "v3"
    // and "m3".
    for (i in 1..8) {
      val videoModel = StudentVideoDisplayViewModel.create(owner, factory, "v$i").apply {
        setSeat(i)
      }
      val microphoneModel = MicrophoneDisplayViewModel.Companion.create(owner, factory, "m$i").apply {
        setDisplayState(i)
      }
      videoDisplayList.add(videoModel)
      microphoneDisplayList.add(microphoneModel)
    }
  }
}
