/*
 * Joins a tuition room when the ViewModel is obtained, connects the injected room, camera, message
 * and stage components, and tears them down again when the ViewModel is cleared. obtain calls
 * enterRoom, which registers tuitionRoomManager with the room, the stage session and this
 * ViewModel. It also subscribes to kick-out messages and starts the courseware camera. The join
 * and exit requests report loading, success and errors through LiveData, and other components push
 * room info, operation results and RTC exit events in through the post methods. onCleared undoes
 * the enterRoom registrations through releaseResources.
 */
package com.bytedance.eh.lib.tuition.widget

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel
import com.ss.android.common.applog.AppLog
import edu.drariza.common.KickOutInfo
import edu.drariza.common.RoomInfo
import edu.drariza.stage.StageOperateResponse
import javax.inject.Inject
import app.tuition.room.manager.TuitionRoomManager
import app.tuition.room.manager.VideoManager
import app.rtc.oner.StageSession
import app.rtc.oner.StreamModeListener
import app.rtc.oner.TeacherStreamController
import k.p.c.ballot.BallotController
import classroom.config.ClassroomConfig
import app.logging2.Logger2
import app.classroom.core.common.rx.subscribeBy
import app.courseware.trace.PlaybackControl
import board.core.BoardCallback
import app.classroom.fsm.ChatBus
import app.classroom.fsm.ValueCallback2
import app.room.manager.RoomRepository
import room.model.RoomExitEvent
import app.rtc.engine.RtcController
import app.classroom.equipment.UserListRepository

class RoomControlViewModel : BaseTuitionRoomViewModel() {

    companion object {

        /**
         * The provider hands back the instance already held by storeOwner if there is one, but
         * enterRoom still runs on every call to obtain.
         */
        fun obtain(
                storeOwner: ViewModelStoreOwner,
                injectedFactory: TuitionRoomVMInjectedFactory,
                rtcLevel: String = ""
        ): RoomControlViewModel {
            val vm = ViewModelProvider(storeOwner, injectedFactory).get(RoomControlViewModel::class.java)
            vm.enterRoom(rtcLevel)
            return vm
        }
    }

    /**
     * Builds a new Logger2 tagged "RoomControlViewModel" on each call, not a cached one.
     */
    fun createLogger(): Logger2 {
        return Logger2("RoomControlViewModel")
    }

    @Inject
    lateinit var tuitionRoomManager: TuitionRoomManager

    @Inject
    lateinit var roomManager: RoomRepository

    @Inject
    lateinit var rtcManager: RtcController

    @Inject
    lateinit var courseCamera: PlaybackControl

    @Inject
    lateinit var messageDispatcher: ChatBus

    @Inject
    lateinit var roomStateCallback: VideoManager

    @Inject
    lateinit var deviceManager: BoardCallback

    @Inject
    lateinit var userManager: UserListRepository

    @Inject
    lateinit var rotateApertureFsmManager: StageSession

    @Inject
    lateinit var eventManager: TeacherStreamController

    @Inject
    lateinit var apertureController: StreamModeListener

    @Inject
    lateinit var ballotManager: BallotController

    @Inject
    lateinit var context: Context

    private val enterRoomLoading = MutableLiveData<Boolean>()
    private val enterRoomError = MutableLiveData<Throwable>()
    val enterRoomErrorLiveData: LiveData<Throwable> = enterRoomError

    private val rtcStatus = MutableLiveData<RoomExitEvent>()
    val rtcStatusLiveData: LiveData<RoomExitEvent> = rtcStatus

    private val roomInfo = MutableLiveData<Result<RoomInfo>>()
    val roomInfoLiveData: LiveData<Result<RoomInfo>> = roomInfo

    private val operateResponse = MutableLiveData<Result<Unit>>()
    val operateResponseLiveData: LiveData<Result<Unit>> = operateResponse

    private var enterRoomDone = MutableLiveData<Boolean>()
    val enterRoomDoneLiveData: MutableLiveData<Boolean> = enterRoomDone

    /**
     * Only passes null to rtcManager.setCallback.
     */
    fun startRtc() {
        rtcManager.setCallback(null)
    }

    fun stopRtc() {
        rtcManager.release()
    }

    /**
     * postValue may be called from any thread; if several values are posted before the main thread
     * dispatches, observers see only the last one.
     */
    fun postRoomInfo(result: Result<RoomInfo>) {
        roomInfo.postValue(result)
    }

    fun postOperateResponse(result: Result<Unit>) {
        operateResponse.postValue(result)
    }

    fun updateRtcStatus(status: RoomExitEvent) {
        rtcStatus.postValue(status)
    }

    /**
     * Defaults to true and is read only in releaseResources, where it decides whether leaveRoom is
     * requested.
     */
    private var releaseRoomOnExit = true

    fun setReleaseRoomOnExit(releaseRoomOnExit: Boolean) {
        this.releaseRoomOnExit = releaseRoomOnExit
    }

    /**
     * Detaches this ViewModel from tuitionRoomManager before releasing, so the manager no longer
     * holds the cleared instance during teardown.
     */
    override fun onCleared() {
        tuitionRoomManager.setRoomControlViewModel(null)
        releaseResources()
        super.onCleared()
    }

    /**
     * 清理资源
     */
    fun releaseResources() {
        // Undoes enterRoom's registrations: the event listener, the camera started there and the
        // rotate listener.
        roomManager.removeEventListener(tuitionRoomManager)
        courseCamera.release()
        createLogger().info("ICoursewareCamera release in RoomControlViewModel: courseCameHash: ${courseCamera.hashCode()}")
        if (releaseRoomOnExit) {
            roomManager.leaveRoom().subscribe()
        }
        rotateApertureFsmManager.setRotateListener(null)
    }

    /**
     * Set to true by the kick_out handler registered in enterRoom.
     */
    private val kickedOut = MutableLiveData<Boolean>()

    /**
     * Registers this ViewModel with tuitionRoomManager, starts the join request, then wires the
     * message, camera and stage components.
     */
    fun enterRoom(rtcLevel: String) {
        tuitionRoomManager.setRoomControlViewModel(this)
        createLogger().info("initialize enterRoom")
        // These callbacks use setValue, which LiveData only accepts on the main thread, unlike the
        // post methods above; loading is true from subscription until success or error.
        roomManager.joinRoom(rtcLevel).doOnSubscribe {
            enterRoomLoading.value = true
        }.doFinally {
            enterRoomLoading.value = false
        }.subscribeBy(compositeDisposable, {
            enterRoomDone.value = true
        }, {
            enterRoomError.value = it
            createLogger().info("enterRoom fail: " + it.message)
        })
        // A null payload is ignored; otherwise a match on either the server device id or the
        // current user id counts as a kick-out.
        messageDispatcher.subscribe("kick_out", object : ValueCallback2<KickOutInfo> {
            override fun accept(item: KickOutInfo?) {
                if (item == null) {
                    return
                }
                val serverDeviceId = AppLog.getServerDeviceId()
                // The provider's result is cast to String, so a non-String value throws
                // ClassCastException inside this callback.
                val userId = ClassroomConfig.getSession().getAccountInfo().getUserIdProvider()() as String
                // Kicked out when the message targets this device or the current user
                if (item.device_id == serverDeviceId || item.user_id == userId) {
                    kickedOut.value = true
                }
            }
        })
        courseCamera.start()
        createLogger().info("ICoursewareCamera initMsg in RoomControlViewModel: courseCameHash: ${courseCamera.hashCode()}")

        // Video is disabled before the stage session is initialised and the listeners are
        // attached.
        rtcManager.setVideoEnabled(false)
        rotateApertureFsmManager.init()
        // Set after init(); releaseResources clears it with null.
        rotateApertureFsmManager.setRotateListener(tuitionRoomManager)
        roomManager.addEventListener(tuitionRoomManager)
    }

    private val exitRoomLoading = MutableLiveData<Boolean>()
    val exitRoomLoadingLiveData:MutableLiveData<Boolean> = exitRoomLoading

    private var exitRoomSuccess = MutableLiveData<Boolean>()
    val exitRoomSuccessLiveData:MutableLiveData<Boolean> = exitRoomSuccess

    private val exitRoomError = MutableLiveData<Throwable>()
    val exitRoomErrorLiveData:MutableLiveData<Throwable> = exitRoomError

    /**
     * Reports through its own loading, success and error LiveData; it releases nothing else, so
     * when releaseRoomOnExit is still true, onCleared later requests leaveRoom again.
     */
    fun exitRoom() {
        roomManager.leaveRoom().doOnSubscribe {
            exitRoomLoading.value = true
        }.doFinally {
            exitRoomLoading.value = false
        }.subscribeBy(compositeDisposable, {
            exitRoomSuccess.value = true
        }, {
            exitRoomError.value = it
        })
    }

    /**
     * Sets the manager's notify flag before the stage request; the failure handler is an empty
     * lambda, so a failed request reaches no caller, and successHandler may be null.
     */
    fun rotateAperture(successHandler: ((data: StageOperateResponse) -> Unit)?) {
        tuitionRoomManager.setShouldNotify(true)
        rotateApertureFsmManager.requestStage(successHandler, {})
    }
}
