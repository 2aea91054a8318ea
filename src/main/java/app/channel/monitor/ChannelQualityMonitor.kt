/*
 * Buffers acknowledgement records for received messages that need an ack and posts them in batches
 * to the monitor client. onMessageReceived drops null messages, messages that need no ack, and
 * playback scenes. It then buffers a MsgAck and flushes once the batch is 20 seconds old or holds
 * 30 acks. sendQualityLog hands the current list to an IO-scheduled request and starts a fresh
 * list. Both methods are synchronized on the object, which guards pendingAcks and batchStartTime.
 */
package app.channel.monitor

import classroom.config.ClassroomConfig
import app.logging2.Logger2
import app.ntp.SntpClient
import app.rtc.engine.LogExtras
import app.channel.message.model.ClassroomMessage
import edu.drariza.channel.BatchAckMsgResponse
import edu.drariza.channel.BatchMsgAck
import edu.drariza.channel.ChannelDataType
import edu.drariza.channel.ChannelMessage
import edu.drariza.channel.ChannelPushType
import edu.drariza.channel.FsmExtra
import edu.drariza.channel.MsgAck
import edu.drariza.channel.UserStateExtra
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object ChannelQualityMonitor : Logger2("quality") {

    /**
     * Zero means no batch is open; otherwise it holds the SNTP-corrected time of the batch's first
     * ack.
     */
    private var batchStartTime = 0L;
    /**
     * Created on the first flush.
     */
    private val channelMonitorRepo by lazy { ChannelMonitorClient() }
    /**
     * A var so that sendQualityLog can swap in a new list while the old one is being sent.
     */
    private var pendingAcks = mutableListOf<MsgAck>()

    private fun buildMsgAck(classroomMessage: ClassroomMessage): MsgAck {
        // Any encoding other than Json or Proto is reported as unknown.
        val msgDataType = when {
            classroomMessage.encodingType == ChannelMessage.EncodingType.Json -> ChannelDataType.ChannelDataTypeJson
            classroomMessage.encodingType == ChannelMessage.EncodingType.Proto -> ChannelDataType.ChannelDataTypeProto
            else -> ChannelDataType.ChannelDataTypeUnknown
        }
        // The message id is sent as a string, and both extras pair their own version with the
        // shared baseVersion.
        val builder = MsgAck.Builder()
                .channel_type(classroomMessage.channelType)
                .data_type(msgDataType)
                .msg_id(classroomMessage.msgId.toString())
                .msg_type(classroomMessage.msgType)
                .send_time_ms(classroomMessage.sendTimeMs)
                .receive_ntp_time_ms(classroomMessage.receiveNtpTimeMs)
                .ntp_error(classroomMessage.ntpError)
                .fsm_extra(FsmExtra(classroomMessage.fsmVersion, classroomMessage.baseVersion))
                .user_state_extra(UserStateExtra(classroomMessage.userStateVersion, classroomMessage.baseVersion))
                .push_type(convertPushType(classroomMessage.pushType))
        return builder.build()
    }

    fun convertPushType(type: ChannelMessage.PushType?): ChannelPushType {
        if (type == null) {
            return ChannelPushType.ChannelPushTypeUnknown
        }
        // The when is exhaustive over the four PushType values, so adding a constant to that enum
        // stops this from compiling.
        return when (type) {
            ChannelMessage.PushType.PushByDeviceId -> ChannelPushType.ChannelPushByDeviceId
            ChannelMessage.PushType.PushByRoomId -> ChannelPushType.ChannelPushByRoomId
            ChannelMessage.PushType.PushByUserId -> ChannelPushType.ChannelPushByUserId
            ChannelMessage.PushType.PushTypeUnknown -> ChannelPushType.ChannelPushTypeUnknown
        }
    }

    @Synchronized
    fun onMessageReceived(classroomMessage: ClassroomMessage?) {

        if (classroomMessage == null) {
            return
        }
        if (!classroomMessage.needAck) {
            return
        }

        // Playback sessions are not reported
        val env = LogExtras.instance.sceneExtra.scene.lowercase()
        // The scene is lowercased first, so "Playback" is skipped too.
        if ("playback" == env) {
            return
        }

        ChannelQualityMonitor.d("ChannelQualityMonitor.onMessageReceived channelType=${classroomMessage.channelType};msjType=${classroomMessage.msgType}")

        // The age check runs only when an ack arrives; there is no timer. For example, with a
        // batch opened at T, an ack arriving at T+20000 flushes whatever count is buffered, while
        // acks arriving faster flush when the 30th one is added.
        if (batchStartTime == 0L) {
            batchStartTime = SntpClient.getRealTimeMillis()
        }

        pendingAcks.add(buildMsgAck(classroomMessage))
        // Flush after 20 seconds or once 30 acks are buffered
        if (SntpClient.getRealTimeMillis() - batchStartTime >= 20000 || pendingAcks.size >= 30) {
            sendQualityLog()
        }
    }

    @Synchronized
    fun sendQualityLog() {
        ChannelQualityMonitor.d("ChannelQualityMonitor.sendChannelQualityLog=${pendingAcks.size}")

        if (pendingAcks.size == 0) {
            return
        }

        // Keeps a reference to the outgoing list; doFinally clears it after success or error, so a
        // failed batch is dropped rather than retried.
        val acks = pendingAcks
        channelMonitorRepo.sendBatchAck(ClassroomConfig.getInstance().appInfo.aid.toString(), ClassroomConfig.getInstance().roomId,
                BatchMsgAck(acks))
                .subscribeOn(Schedulers.io())
                .doFinally(Action { acks.clear() })
                .subscribe(Consumer<BatchAckMsgResponse> {
                    ChannelQualityMonitor.d("ChannelQualityMonitor.sendChannelQualityLog success")
                }, Consumer<Throwable>
                {
                    ChannelQualityMonitor.d("ChannelQualityMonitor.sendChannelQualityLog error")
                })

        // Replacing the list and zeroing the start time makes the next ack open a new batch, apart
        // from the request still in flight.
        pendingAcks = mutableListOf()
        batchStartTime = 0L
    }
}
