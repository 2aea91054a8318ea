/*
 * Processes study-room bulletin messages for one activity. It counts and reports messages the chat
 * box will not show, and turns eligible messages into speech through VoiceAssistant. It shares the
 * activity's RoomViewModel, adding the unshown count to its seatingTime value. buildTtsContent
 * decides what, if anything, to say, and onMessageArrived decides when to say it and under which
 * tag.
 */
package app.studyroom.bulletin

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import app.util.MainThreadPoster
import app.assistant.VoiceAssistant
import app.classroom.config.ClassroomConfig
import k.c0.a.s.track.RoomTracker
import com.bytedance.common.utility.Logger
import app.tuition.message.BaseTuitionRoomMessage
import app.tuition.message.PraiseMessage as TuitionRoomPraiseMessage
import app.service.locator.ServiceLocator
import app.albedor.EventHandler as ITrackHandler
import com.fenrozo.business.studyroom.RoomActivity
import com.fenrozo.business.studyroom.viewmodel.RoomViewModel
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R

class BulletinHandleCenter(private val activity: AppCompatActivity) {
    /**
     * Resolved on first use from the activity's own store, so it is the same RoomViewModel
     * instance the activity sees.
     */
    private val roomViewModel by ViewModelLazy(
        RoomViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory }
    )

    /**
     * The activity must also implement ITrackHandler; otherwise this cast throws when the handler
     * is constructed.
     */
    private val trackHandler = RoomTracker(activity as ITrackHandler)

    /**
     * 从最新消息向前遍历至已消费消息为止，统计并上报不可显示的消息
     */
    fun handleMessages(messageList: ArrayList<BaseTuitionRoomMessage>) {
        // Walks from the newest message back to the first one with isFlag set, which marks
        // already-consumed messages. For [A(flagged), B, C] where only B is not displayable, the
        // count is 1, only B is reported, and the loop stops at A.
        var messageCountNum = 0L
        for (i in messageList.size - 1 downTo 0) {
            if (messageList[i].isFlag) {
                break
            }
            if (!isDisplayable(messageList[i])) {
                messageCountNum++
                trackHandler.reportInformsReceived(messageList[i].messageContent)
            }
        }
        if (messageCountNum > 0L) {
            // seatingTime is only increased when it already holds a value (10 plus 2 gives 12); a
            // null value stays null.
            roomViewModel.seatingTime.value?.run {
                roomViewModel.seatingTime.value = this + messageCountNum
            }
        }
    }

    /**
     * 是否可显示在消息框
     */
    fun isDisplayable(roomMessage: BaseTuitionRoomMessage) = when (roomMessage.customMessageType) {
        "TuitionRoomPrivateChatStartMessage" -> false
        "TuitionRoomStatusChangeMessage" -> false
        "TuitionRoomPraiseMessage" -> {
            // A praise message is shown only if it is not addressed to the current user, checked
            // by both the account user id and the classroom config id. If the config id does not
            // parse as a number, null is looked up instead.
            val currentUserId =
                ServiceLocator.getService(IUserService::class.java).getCurrentUser()?.userId
            (roomMessage as TuitionRoomPraiseMessage).receiverIds.run {
                !contains(currentUserId) && !contains(ClassroomConfig.instance.userId.toLongOrNull())
            }
        }
        "TuitionRoomHelloMessage" -> false
        "TuitionRoomCustomizedMessage" -> false
        else -> true
    }

    /**
     * 是否为历史(需要忽略)消息
     */
    private fun isHistorical(roomMessage: BaseTuitionRoomMessage) =
        (activity as? RoomActivity)?.onStartTimeMillis?.let { startMill ->
            startMill > roomMessage.messageTime
                    //私信需要语音播报
                    && roomMessage.customMessageType != "TuitionRoomPrivateChatStartMessage"
        } ?: false

    /**
     * An empty TTS text means nothing is spoken. Up-stage and private-chat messages are spoken
     * after a 2000 ms main-thread delay; all others, status changes included, are spoken at once.
     */
    fun onMessageArrived(message: BaseTuitionRoomMessage) {
        val ttsContent = buildTtsContent(message)
        if (ttsContent.isEmpty()) {
            return
        }
        when (message.customMessageType) {
            "TuitionRoomUpStageMessage" -> {
                MainThreadPoster.instance.postDelayed("BulletinHandleCenter", 2000L) {
                    VoiceAssistant.speak(ttsContent, "bulletin_msg_tts")
                }
            }

            "TuitionRoomPrivateChatStartMessage" -> {
                MainThreadPoster.instance.postDelayed("BulletinHandleCenter", 2000L) {
                    VoiceAssistant.speak(ttsContent, "teacher_invite_private_chat_tts")
                }
            }
            else -> {
                VoiceAssistant.speak(ttsContent, "bulletin_msg_tts")
            }
        }
    }

    /**
     * 播报语音处理
     */
    fun buildTtsContent(roomMessage: BaseTuitionRoomMessage): String {
        // Consumed or historical messages yield an empty string. Private-chat and status-change
        // messages speak their own content, up-stage speaks a fixed localized string, and any
        // other type stays silent.
        val message = if (roomMessage.isFlag || isHistorical(roomMessage)) {
            ""
        } else {
            when (roomMessage.customMessageType) {
                "TuitionRoomPrivateChatStartMessage",
                "TuitionRoomStatusChangeMessage",
                -> roomMessage.messageContent
                "TuitionRoomUpStageMessage",
                -> BaseApplication.instance.getString(
                    R.string.studyroom_upstage_message
                )
                else -> ""
            }
        }
        // isHistorical is evaluated again here just for the log line.
        Logger.i(TAG,
            "need ignore this msg: ${isHistorical(roomMessage)}, message consumed: ${roomMessage.isFlag}, message type ${roomMessage.customMessageType}, tts content: ${message}")
        return message
    }

    companion object {
        private const val TAG = "BulletinHandleCenter"
    }
}
