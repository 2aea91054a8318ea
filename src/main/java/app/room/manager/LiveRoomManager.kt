/*
 * Tracks a student client's live class room lifecycle and leaves the room once a close state
 * arrives. FSM subscriptions for room and close_info and for audit_info, plus message bus
 * subscriptions for kick_out, cqc_audit and user_fallback, either update currentRoomStatus or
 * forward data to the state listeners. Each assignment to currentRoomStatus is logged and sent to
 * the room listeners, and a ClosedEvent starts leaveRoom. The exitStarted flag limits that
 * override to one call of the parent's leave sequence. joinRoom and leaveRoom wrap the parent's
 * Completables with enter and exit logging and service reports.
 */
package app.room.manager

import androidx.core.os.bundleOf
import app.classroom.fsm.ChatComponent
import app.classroom.fsm.ValueCallback2
import app.classroom.fsm.field.CommonFieldData
import app.classroom.fsm.field.FsmSubscriber
import app.classroom.fsm.field.RoomFieldData
import app.classroom.quality.ServiceLogger
import room.model.CloseInfo
import room.model.CloseInfo2
import edu.drariza.common.FsmAuditInfoData
import room.model.CloseReason
import room.model.RoomExitEvent
import classroom.config.ClassroomConfig
import com.edu.classroom.base.di.ClassroomScope
import edu.drariza.common.AuditInfo
import edu.drariza.common.ClientType
import edu.drariza.common.Fsm.RoomStatus
import edu.drariza.common.FsmCloseInfoData
import edu.drariza.common.TalsaVio.FieldStatus
import edu.drariza.common.KickOutInfo
import edu.drariza.common.KickOutType
import edu.drariza.common.UserFallback
import edu.drariza.room.RoomDataRoleType
import edu.drariza.room.RoomDataUploadType
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import javax.inject.Inject
import kotlin.properties.Delegates
import org.json.JSONObject

/**
 * 直播课加入房间和退出房间管理类
 */
@ClassroomScope
class LiveRoomManager @Inject constructor(
    roomId: String,
    clientType: ClientType,
    messageManager: ChatComponent,
    fsmManager: FsmSubscriber
) : AbsRoomManager(roomId, clientType) {

    private val tag = "LiveRoomManager"

    /**
     * Set on the first leaveRoom call and never cleared here, so every later call, including one
     * caused by a second ClosedEvent, gets an already completed Completable.
     */
    private var exitStarted = false

    /**
     * 房间状态变化监听
     */
    private var currentRoomStatus by Delegates.observable<RoomExitEvent>(RoomExitEvent.CreatedEvent.INSTANCE) { _, old, new ->
        RoomLogger.instance.info(
            "room status changed",
            extra = bundleOf("status" to new.toString())
        )
        // Delegates.observable runs this handler on every assignment, so listeners also receive a
        // value equal to the previous one.
        getRoomListeners().forEach {
            it.onFrame(new)
        }
        // A close from any source (FSM, kick out or fallback) starts leaving without any action by
        // the caller.
        if (new is RoomExitEvent.ClosedEvent) {
            exitRoomAsync()
        }


    }

    init {
        // 注册房间事件
        // 收集房间状态
        fsmManager.subscribePair(
            tag, "room",
            "close_info", { f: RoomFieldData?, s: CommonFieldData<FsmCloseInfoData>? ->
                if (f != null && s != null) {
                    // The FSM update is applied only when the room status number is greater than
                    // the current event's code, so a late or repeated update cannot move this path
                    // backwards; kick_out and user_fallback assignments skip this check.
                    if (f.status.value > currentRoomStatus.code) {
                        currentRoomStatus = mapRoomStatus(f, s)
                    }
                }
            }
        )

        // Audit info is not stored; each non-null update goes straight to the state listeners.
        fsmManager.subscribeSingle(
            tag,
            "audit_info"
        ) { it: CommonFieldData<FsmAuditInfoData>? ->
            it?.let {
                getStateListeners().forEach { it1 ->
                    it1.onFsmAuditInfo(it.data)
                }
            }
        }

        // 踢出房间
        messageManager.bus.subscribe("kick_out", object : ValueCallback2<KickOutInfo> {
            override fun accept(t: KickOutInfo?) {
                if (t != null) {
                    val cfg = ClassroomConfig.getInstance()
                    // Both user id and device id must match this client, so a kick aimed at the
                    // same account on another device is ignored.
                    if (t.user_id == cfg.accountInfo.userIdProvider() && t.device_id == cfg.appProperty.deviceIdProvider()) {
                        // Assigning a ClosedEvent here also triggers leaving through the
                        // observable handler.
                        currentRoomStatus = toKickOutStatus(t)
                    }
                }
            }
        })
        // 内容审核
        messageManager.bus.subscribe("cqc_audit", object : ValueCallback2<AuditInfo> {
            override fun accept(t: AuditInfo?) {
                t?.let {
                    getStateListeners().forEach { l ->
                        l.onAuditInfo(t)
                    }
                }
            }
        })
        // 用户降级
        messageManager.bus.subscribe("user_fallback", object : ValueCallback2<UserFallback> {
            override fun accept(t: UserFallback?) {
                t?.let {
                    // Only the user id is compared here, unlike kick_out; the fallback's room_id
                    // travels in extra with empty tips.
                    if (it.user_id == ClassroomConfig.getInstance().accountInfo.userIdProvider()) {
                        currentRoomStatus = RoomExitEvent.ClosedEvent(
                            CloseReason.Fallback,
                            CloseInfo2(
                                tips = "",
                                extra = it.room_id
                            )
                        )
                    }
                }
            }
        })
    }

    override fun getRoomDataRoleType(): RoomDataRoleType
        = RoomDataRoleType.RoomDataRoleTypeStudent

    override fun getRoomDataUploadType(): RoomDataUploadType
        = RoomDataUploadType.RoomDataUploadTypeInClass

    /**
     * Subscribing logs the enter start; completion logs the end and reports result 0; an error
     * logs the end with the throwable and may report -1.
     */
    override fun joinRoom(rtcLevel: String): Completable {
        return super.joinRoom(rtcLevel)
            .doOnSubscribe {
                RoomLogger.instance.logEnterRoomBegin()
            }
            .doOnComplete {
                RoomLogger.instance.logEnterRoomEnd(null)
                ServiceLogger.report(
                    "classroom_room_service",
                    JSONObject().put("create_modules_result", 0)
                )
            }
            .doOnError {
                RoomLogger.instance.logEnterRoomEnd(it)
                RoomLogger.instance.error("LiveRoomManager.onError", it)
                // The -1 report is sent only when isEntered() is true at error time; otherwise
                // only the log entries are written.
                if (isEntered()) {
                    ServiceLogger.report(
                        "classroom_room_service",
                        JSONObject().put("create_modules_result", -1)
                    )
                }
            }
    }

    /**
     * After removal the listener still gets the current status once, so a listener that detaches
     * early still sees the latest state.
     */
    override fun removeEventListener(listener: RoomEventListener) {
        super.removeEventListener(listener)
        //通知最终态
        listener.onFrame(currentRoomStatus)
    }


    override fun leaveRoom(): Completable {
        // Repeated calls complete at once without logging or reaching the parent.
        return if (exitStarted) {
            Completable.complete()
        } else {
            // The flag is set when the Completable is built, not when it is subscribed.
            exitStarted = true
            super.leaveRoom()
                .doOnSubscribe {
                    RoomLogger.instance.logExitRoom()
                }
        }

    }

    /**
     * Only a ClosedEvent with reason KickOut skips the parent's check; other kick reasons such as
     * KickOutTypeByDevice or StudentIllegal still go through super.
     */
    override fun checkRoomStatus(): Completable {
        when (val st = currentRoomStatus) {
            is RoomExitEvent.ClosedEvent -> {
                when (st.reason) {
                    //被踢出直接退出房间
                    CloseReason.KickOut -> {
                        return CompletableEmpty.INSTANCE
                    }
                    else -> {}
                }
            }
        }
        return super.checkRoomStatus()
    }


    private fun exitRoomAsync() {
        // The result is not awaited; because of exitStarted, repeated close events do not start a
        // second leave.
        leaveRoom().subscribe()
    }


    private fun mapRoomStatus(
        roomData: RoomFieldData,
        closeData: CommonFieldData<FsmCloseInfoData>
    ): RoomExitEvent {
        // Close is the only status that reads close_info: its field status picks the reason and
        // its data supplies tips, extra and room type; unlisted statuses yield CreatedEvent.
        return when (roomData.status) {
            RoomStatus.Inactive -> RoomExitEvent.JoinedEvent.INSTANCE
            RoomStatus.BeforeTeaching -> RoomExitEvent.PlayingEvent.INSTANCE
            RoomStatus.DuringTeaching -> RoomExitEvent.PausedEvent.INSTANCE
            RoomStatus.AfterTeaching -> RoomExitEvent.FinishedEvent.INSTANCE
            RoomStatus.Close -> RoomExitEvent.ClosedEvent(
                closeData.status.toCloseReason(),
                closeData.data.toCloseInfo()
            )
            else -> RoomExitEvent.CreatedEvent.INSTANCE
        }
    }

    /**
     * Any field status other than the three listed maps to Normal.
     */
    private fun FieldStatus.toCloseReason(): CloseReason {
        return when (this) {
            FieldStatus.CloseInfoForce -> CloseReason.ForceClose
            FieldStatus.CloseInfoFallback -> CloseReason.Fallback
            FieldStatus.CloseInfoAudit -> CloseReason.TeacherIllegal
            else -> CloseReason.Normal
        }
    }


    /**
     * Every kick type produces a ClosedEvent carrying the kick's tips and an empty extra; audit
     * kicks map to StudentIllegal and unlisted types to KickOut, the one reason checkRoomStatus
     * short-circuits.
     */
    private fun toKickOutStatus(info: KickOutInfo): RoomExitEvent {
        return when (info.kickout_type) {
            KickOutType.KickOutTypeByDevice ->
                RoomExitEvent.ClosedEvent(
                    CloseReason.KickOutTypeByDevice,
                    CloseInfo2(
                        tips = info.tips,
                        extra = ""
                    )
                )
            KickOutType.KickOutTypeByTeacher ->
                RoomExitEvent.ClosedEvent(
                    CloseReason.KickOutTypeByTeacher,
                    CloseInfo2(
                        tips = info.tips,
                        extra = ""
                    )
                )
            KickOutType.KickOutTypeByAudit ->
                RoomExitEvent.ClosedEvent(
                    CloseReason.StudentIllegal,
                    CloseInfo2(
                        tips = info.tips,
                        extra = ""
                    )
                )
            else ->  RoomExitEvent.ClosedEvent(
                CloseReason.KickOut,
                CloseInfo2(
                    tips = info.tips,
                    extra = ""
                )
            )
        }

    }

    /**
     * Copies tips, extra and close_room_type into a CloseInfo2, which is returned as a CloseInfo.
     */
    private fun FsmCloseInfoData.toCloseInfo(): CloseInfo {
        return CloseInfo2(
            tips = this.tips,
            extra = this.extra,
            closeRoomType = this.close_room_type
        )
    }

}
