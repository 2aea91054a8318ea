/*
 * Mirrors the teacher's equipment state from an FSM field subscription into LiveData and reports
 * it when it changes. Room information also sets the teacher stream. reset() registers the
 * "equipment" subscription. On each update, the callback compares every incoming field with the
 * value held in LiveData and writes the fields that differ. It also raises one flag that triggers
 * a single StateReporter call. forceUpdate makes every comparison count as changed for one
 * processed update. onStateChanged separately hands the teacher stream to the stream controller
 * and publishes a teacher stream id string.
 */
package app.classroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rtc.oner.MicControl
import app.rtc.oner.StageStreamProvider
import app.rtc.oner.TeacherStreamController
import app.classroom.quality.EnterRoomMonitor
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.logging.ApertureReporter
import app.classroom.equipment.StateReporter
import room.model.RoomInfoProvider
import app.rtc.engine.UserStream
import com.edu.classroom.base.di.ClassroomScope
import edu.drariza.common.HighCameraState
import edu.drariza.common.LocalMediaState
import edu.drariza.common.RtcEquipment
import edu.drariza.common.ScreenShareState
import edu.drariza.common.SettingStatus
import edu.drariza.common.TeacherState
import edu.drariza.common.UserCameraState
import edu.drariza.common.UserMicrophoneState
import edu.drariza.common.UserVideoMode
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

@ClassroomScope
open class TeacherFsmManager @Inject constructor(
        private val fsmManager: FsmSubscriber,
        val validStreamManager: TeacherStreamController,
        val apertureProvider: StageStreamProvider
) : MicControl, CoroutineScope {

    /**
     * The context is read through a getter each time, so it resolves to the MainScope below even
     * though that field is declared after it.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val coroutineScope = MainScope()
    private val tag = "TeacherFsmManager"

    open val audioStatus = MutableLiveData<SettingStatus>()
    /**
     * The JvmName keeps the generated getter from clashing with the getMicEnabled() override,
     * which returns this same object.
     */
    @get:JvmName("micEnabledData") val micEnabled = MutableLiveData<Boolean>()
    override fun getMicEnabled() = micEnabled
    open val highCameraState = MutableLiveData<HighCameraState>()
    open val screenShareState = MutableLiveData<ScreenShareState>()
    /**
     * These are exposed as read-only LiveData, but they are backed by MutableLiveData, and reset()
     * and onStateChanged write them through casts.
     */
    open val localMediaState: LiveData<LocalMediaState> = MutableLiveData()
    open val teacherStreamInfo: LiveData<String> = MutableLiveData()
    open val teacherMicrophoneState = MutableLiveData<UserMicrophoneState>()
    open val teacherCameraState = MutableLiveData<UserCameraState>()
    open val teacherState: LiveData<TeacherState> = MutableLiveData()
    open val videoMode = MutableLiveData<UserVideoMode>()
    open val teacherPushDual: LiveData<Boolean> = MutableLiveData()

    //为true时，下一次设备状态更新会强制刷新所有状态
    var forceUpdate = false

    /**
     * Registers the callback under this tag. An update with null data returns early, so
     * forceUpdate stays set for the next update.
     */
    override fun reset() {
        fsmManager.subscribeSingle<app.classroom.fsm.field.CommonFieldData<edu.drariza.common.EquipmentTalsaVio>>(tag, "equipment") {
            try {
                val equipmentTalsaVio = it?.data ?: return@subscribeSingle
                var publicSendParamsInfo = false
                // Each comparison ORs in forceUpdate, so a forced update rewrites every field
                // except micEnabled and always ends in a report.
                if (audioStatus.value != equipmentTalsaVio.audio_status || forceUpdate) {
                    audioStatus.value = equipmentTalsaVio.audio_status
                    publicSendParamsInfo = true
                }
                val cameraState = equipmentTalsaVio.teacher_camera_state
                // micEnabled is true only when all three camera flags are true. For example, an
                // open camera without auth gives false.
                val micProcess = cameraState.camera_open && cameraState.enable_push_video && cameraState.has_auth
                // This check ignores forceUpdate, so EnterRoomMonitor is told only about real
                // changes in the derived value.
                if (micEnabled.value != micProcess) {
                    micEnabled.value = micProcess
                    EnterRoomMonitor.instance.setTeacherCameraOpen(micProcess)
                    publicSendParamsInfo = true
                }

                if (teacherMicrophoneState.value != equipmentTalsaVio.teacher_microphone_state || forceUpdate) {
                    teacherMicrophoneState.value = equipmentTalsaVio.teacher_microphone_state
                    publicSendParamsInfo = true
                }

                if (teacherCameraState.value != equipmentTalsaVio.teacher_camera_state || forceUpdate) {
                    teacherCameraState.value = equipmentTalsaVio.teacher_camera_state
                    publicSendParamsInfo = true
                }

                if (teacherState.value != equipmentTalsaVio.teacher_state || forceUpdate) {
                    (teacherState as MutableLiveData<TeacherState>).value = equipmentTalsaVio.teacher_state
                    publicSendParamsInfo = true
                }

                if (videoMode.value != equipmentTalsaVio.video_mode || forceUpdate) {
                    // postValue dispatches asynchronously, unlike the other setters here. The next
                    // comparison can therefore still see the old value and post again.
                    videoMode.postValue(equipmentTalsaVio.video_mode)
                    publicSendParamsInfo = true
                }
                // The state is stored on any difference, but a report is flagged only when
                // high_camera_open changes. A null previous state counts as a change, because null
                // differs from any Boolean.
                if (highCameraState.value != equipmentTalsaVio.high_camera_state || forceUpdate) {
                    if (highCameraState.value?.high_camera_open != equipmentTalsaVio.high_camera_state.high_camera_open) {
                        publicSendParamsInfo = true
                    }
                    highCameraState.value = equipmentTalsaVio.high_camera_state
                }
                // Uses the same rule as the high camera: it stores on any difference and reports
                // only when screen_share_open flips.
                if (screenShareState.value != equipmentTalsaVio.screen_share_state || forceUpdate) {
                    if (screenShareState.value?.screen_share_open != equipmentTalsaVio.screen_share_state.screen_share_open) {
                        publicSendParamsInfo = true
                    }
                    screenShareState.value = equipmentTalsaVio.screen_share_state
                }
                if (teacherPushDual.value != equipmentTalsaVio.teacher_push_dual || forceUpdate) {
                    (teacherPushDual as MutableLiveData<Boolean>).value = equipmentTalsaVio.teacher_push_dual
                    publicSendParamsInfo = true
                }
                if (localMediaState.value != equipmentTalsaVio.local_media_state || forceUpdate){
                    (localMediaState as MutableLiveData<LocalMediaState>).value = equipmentTalsaVio.local_media_state
                    publicSendParamsInfo = true
                }
                // The report carries all the incoming values, not just the changed ones.
                // local_media_open is passed as null when there is no local media state.
                if (publicSendParamsInfo) {
                    StateReporter.reportTeacherEquipment(
                            equipmentTalsaVio.audio_status.value,
                            equipmentTalsaVio.video_status.value,
                            equipmentTalsaVio.stream_mode.value,
                            equipmentTalsaVio.teacher_state.value,
                            equipmentTalsaVio.high_camera_state.high_camera_open,
                            equipmentTalsaVio.screen_share_state.screen_share_open,
                            equipmentTalsaVio.global_enable_push_audio,
                            equipmentTalsaVio.teacher_camera_state,
                            equipmentTalsaVio.teacher_push_dual,
                            equipmentTalsaVio.local_media_state?.local_media_open
                    )
                }
                // This is cleared only after a full pass. An exception above skips it, so the
                // force carries over to the next update.
                forceUpdate = false
            } catch (e: Exception) {
                ApertureReporter.instance.info("$tag equipment update error: $e")
            }
        }
    }

    /**
     * Deferred like the other implementation: nothing runs until the Completable is subscribed.
     */
    override fun onStateChanged(result: RoomInfoProvider): Completable {
        return Completable.fromAction {
            val teacherId = result.roomInfo.teacher_id
            ApertureReporter.instance.info("teacherID : $teacherId")
            // The stream controller and teacherStreamInfo are updated only when the teacher id is
            // known.
            if (teacherId != null) {
                val teacherStream = UserStream(teacherId, true, true)
                val roomId = result.roomInfo.room_id
                // The stream is keyed by the room id from the same result, so each room-info
                // result replaces the teacher stream.
                validStreamManager.updateTeacherStream(teacherStream, roomId)
                //教师ID拼接本地媒体设备ID
                (teacherStreamInfo as MutableLiveData<String>).postValue(teacherId + this.apertureProvider.getEquipmentId(
                        RtcEquipment.RtcEquipmentLocalMedia))
            }
        }
    }

    /**
     * Does nothing and completes immediately.
     */
    override fun stopRecognition(): Completable {
        return Completable.complete()
    }

}
