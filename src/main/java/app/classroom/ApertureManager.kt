/*
 * Serves stage stream state and per-user media LiveData by forwarding to RtcController, and asks
 * the server to switch the current user's stream mode. Stream roles and ids come straight from the
 * controller's LiveData. The per-user texture view, volume, quality and offline flag all come from
 * the controller's user view for that uid. updateStreamMode reads the current mode from
 * UserListRepository, sends a request for the other mode and routes the reply to the optional
 * callbacks through two small Consumer classes.
 */
package app.classroom

import android.view.TextureView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.rtc.engine.RtcController
import app.rtc.oner.StageStreamProvider
import app.rtc.oner.StreamModeListener
import app.classroom.equipment.UserListRepository
import app.selnemex.SelneMexTag
import app.classroom.logging.ApertureReporter
import classroom.config.ClassroomConfig
import classroom.config.ioMain
import com.edu.classroom.base.di.ClassroomScope
import com.edu.classroom.request.IApertureRequest
import edu.drariza.common.RtcEquipment
import edu.drariza.common.UserStreamMode
import edu.drariza.stage.UpdateOneStreamModeRequest
import edu.drariza.stage.UpdateOneStreamModeResponse
import io.reactivex.functions.Consumer
import javax.inject.Inject

@ClassroomScope
class ApertureManager @Inject constructor(
    val rtcManager: RtcController,
    private val userInfoManager: UserListRepository
) : StageStreamProvider, StreamModeListener {

    override fun getStreamStates()
        = rtcManager.userRolesLiveData

    override fun getStreamUids()
        = rtcManager.userIdsLiveData

    /**
     * Reads the suffix from the controller's current equipment rule map for this equipment. It
     * returns "" when the map has no value yet, when there is no rule for the equipment, or when
     * the rule has no suffix.
     */
    override fun getEquipmentId(equipment: RtcEquipment): String {
        if (rtcManager.rtcEquipmentRulesLiveData.value?.get(equipment)?.stream_name_suffix != null) {
            return rtcManager.rtcEquipmentRulesLiveData.value!![equipment]?.stream_name_suffix!!
        } else {
            return ""
        }
    }

    /**
     * switching is set while a call is in progress and cleared when it returns, so re-entrant
     * calls are ignored.
     */
    override fun setLocalVideoEnabled(enabled: Boolean) {
        if (switching) return
        switching = true
        try {
            rtcManager.setVideoEnabled(enabled)
        } finally {
            switching = false
        }
    }

    override fun isSpeakingByUid(uid: String): MutableLiveData<Boolean> {
        return rtcManager.getUserView(uid).isUserOfflineLiveData
    }

    override fun getTextureViewByUid(
        uid: String,
        isLocal: Boolean,
        selneMexTag: SelneMexTag?
    ): MutableLiveData<TextureView?> {
        return rtcManager.getUserView(uid).activeTextureViewLiveData
    }

    override fun updateStreamMode(
        success: ((UpdateOneStreamModeResponse) -> Unit)?,
        error: ((Throwable) -> Unit)?
    ) {
        // Flips the mode relative to the repository's current value. For example, Primary becomes
        // Secondary, while Secondary, any other value or no value yet becomes Primary. The room
        // comes from the config token, and the target is the current account uid.
        val request = UpdateOneStreamModeRequest.Builder().apply {
            room_id = ClassroomConfig.get().token
            target_user_id = ClassroomConfig.get().accountInfo.uidProvider.invoke()
            stream_mode = if (this@ApertureManager.userInfoManager.streamModeLiveData.value == UserStreamMode.UserStreamModePrimary) {
                UserStreamMode.UserStreamModeSecondary
            } else {
                UserStreamMode.UserStreamModePrimary
            }
        }.build()

        ApertureReporter.instance.info("switchCamera request : $request")

        // The Disposable returned by subscribe is not kept, so the request is never cancelled from
        // here. A null callback makes the matching consumer do nothing.
        IApertureRequest.apertureRequestProvider.get().requestSwitchCamera(request).ioMain().subscribe(
                SwitchCameraSuccessConsumer(success),
                SwitchCameraErrorConsumer(error)
        )
    }

    override fun getVolumeLevel(uid: String): MutableLiveData<Int> {
        return rtcManager.getUserView(uid).getVolumeLiveData2()
    }

    /**
     * Delegates to the controller's hasStream check with the room, the uid and the position,
     * unchanged.
     */
    override fun checkRoomAccess(roomId: String, uid: String, pos: Int): Boolean {
        return rtcManager.hasStream(roomId, uid, pos)
    }

    override fun getQualityByUid(uid: String, isLocal: Boolean): LiveData<MutableMap<String, MutableMap<String, String>>> {
        // This local name shadows the rtcManager property and holds the user's view, not the
        // controller.
        val rtcManager = this@ApertureManager.rtcManager.getUserView(uid)
        return if (uid == ClassroomConfig.get().accountInfo.uidProvider.invoke()) rtcManager.qualityLiveData2 else rtcManager.qualityLiveData2
    }

    private var switching = false

    /**
     * Adapts a nullable Kotlin callback to an RxJava Consumer so it can be passed to subscribe. A
     * null callback turns accept into a no-op.
     */
    class SwitchCameraSuccessConsumer(private val onSuccess: ((UpdateOneStreamModeResponse) -> Unit)?)
        : Consumer<UpdateOneStreamModeResponse> {
        override fun accept(response: UpdateOneStreamModeResponse) {
            onSuccess?.invoke(response)
        }
    }

    /**
     * Same adapter for the error path; with no callback, errors from the request are consumed
     * without further action.
     */
    class SwitchCameraErrorConsumer(private val onError: ((Throwable) -> Unit)?)
        : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            onError?.invoke(error)
        }
    }
}
