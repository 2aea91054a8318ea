/*
 * Turns tuition-room chat items and serialized JSON into message objects, picking a specialised
 * subclass where the content allows and falling back to a plain base message. Data enters through
 * Factory.create with a ChatItem. A system item sent by the current user is parsed as serialized
 * JSON by parseCustomMessage, which picks a subclass by customMessageType and lets it fill itself.
 * Otherwise a base message is filled from the item, and back-end system events are decoded by
 * contentType into specialised messages through their own factories. toJson and fillFrom use the
 * same six keys, and unmatched input ends as the base instance.
 */
package app.tuition.message

import android.text.TextUtils
import app.logging2.Logger2
import app.util.counter.SequenceCounter
import edu.drariza.chat.ChatItem
import edu.drariza.common.RoomInfo
import org.json.JSONObject

/**
 * 直播课房间聊天信息的抽象，区分自定义信息和普通聊天信息
 */
@Suppress("MemberVisibilityCanBePrivate")
open class BaseTuitionRoomMessage {

    /**
     * Every construction, including subclasses and the fallback instances built in create,
     * advances the shared SequenceCounter; the returned id is discarded.
     */
    init {
        SequenceCounter.instance.nextId()
    }

    open var showOwner = false
    open var ownerAvatar = ""
    open var ownerName = ""
    /**
     * Epoch milliseconds at construction; create overwrites it with the current time again, and
     * fillFrom falls back to the current time only when the key is missing.
     */
    open var messageTime = System.currentTimeMillis()
    open var messageContent = ""
    /**
     * This is the key parseCustomMessage switches on; the base default matches none of its cases,
     * so a serialized base message parses back as a base instance.
     */
    open var customMessageType = "BaseTuitionRoomMessage"

    /**
     * ChatItem 系统消息类型
     */
    open var systemEventType: ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType? = null

    /**
     * isFlag and isSelfMarked are neither written by toJson nor read by fillFrom, so they are lost
     * on a JSON round-trip.
     */
    var isFlag = false

    var isSelfMarked = false

    /**
     * Writes only the six shared keys; systemEventType and the two flags are left out.
     */
    open fun toJson(): JSONObject {
        return JSONObject().apply {
            put("showOwner", showOwner)
            put("ownerAvatar", ownerAvatar)
            put("ownerName", ownerName)
            put("messageTime", messageTime)
            put("messageContent", messageContent)
            put("customMessageType", customMessageType)
        }
    }

    internal fun bindChatItem(chatItem: ChatItem?) {
    }

    /**
     * Reads back the keys toJson writes, using the given defaults for absent keys; an absent
     * customMessageType leaves the field empty rather than keeping the class default.
     */
    open fun fillFrom(obj: JSONObject) {
        showOwner = obj.optBoolean("showOwner", false)
        ownerAvatar = obj.optString("ownerAvatar", "")
        ownerName = obj.optString("ownerName", "")
        messageTime = obj.optLong("messageTime", System.currentTimeMillis())
        messageContent = obj.optString("messageContent", "")
        customMessageType = obj.optString("customMessageType", "")

        // systemEventType is not stored in the JSON, so every message rebuilt here reports itself
        // as a back-end event whatever the input held.
        systemEventType = ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd
    }

    companion object Factory {
        /**
         * The getter builds a new Logger2 tagged with the class name on each access.
         */
        private val logger: Logger2
            get() = Logger2("BaseTuitionRoomMessage")

        @JvmName("parseCustomMessage")
        fun parseCustomMessage(jsonObject: JSONObject): BaseTuitionRoomMessage {
            val newInstance = when (jsonObject.optString("customMessageType", "")) {
                "TuitionRoomPrivateChatStartMessage" -> {
                    PrivateChatStartMessage()
                }
                "TuitionRoomPrivateChatInvitedMessage" -> {
                    PrivateChatInvitedMessage()
                }
                "TuitionRoomHelloMessage" -> {
                    TuitionRoomHelloMessage()
                }
                "TuitionRoomClassmateJoinMessage" -> {
                    ClassmateJoinMessage()
                }
                "TuitionRoomStatusChangeMessage" -> {
                    StatusChangeMessage()
                }
                "TuitionRoomRequestUpstageMessage" -> {
                    RequestUpstageMessage()
                }
                "TuitionRoomSuperviseMessage" -> {
                    SuperviseMessage()
                }
                "TuitionRoomDownStageMessage" -> {
                    DownStageMessage()
                }
                "TuitionRoomUpStageOvertimeMessage" -> {
                    UpStageOvertimeMessage()
                }
                "TuitionRoomUpStageMessage" -> {
                    UpStageMessage()
                }
                "TuitionRoomEliteInviteMessage" -> {
                    EliteInviteMessage()
                }
                "TuitionRoomEliteKickMessage" -> {
                    // This is the only case that needs a constructor argument; -1 is also what
                    // studentModelMessage passes when roomId is absent.
                    EliteKickMessage(-1)
                }
                else -> {
                    /**
                     * 未匹配上任何消息，可能是新添加的，但客户端尚未更新
                     */
                    BaseTuitionRoomMessage()
                }
            }
            // fillFrom is open, so the call is dispatched on the runtime type chosen above.
            newInstance.fillFrom(jsonObject)
            return newInstance
        }

        /**
         * Chooses an elite message from the inner contentType of modelStudentMessage: 1 only when
         * receiverIds is absent or empty, 2 and 3 only when the current user is a receiver. Any
         * other combination, including a null object, tags base as TuitionRoomEliteUnknownMessage
         * and returns null so create falls through to return base. For example, contentType 2 with
         * receiverIds ["42"] and user "42" gives an invite using the room's teacher avatar and
         * name, or "" and "老师" without roomInfo.
         */
        private fun studentModelMessage(
            modelStudentMessage: JSONObject?,
            receiverIdsEmpty: Boolean,
            containSelf: Boolean,
            roomInfo: RoomInfo?,
            base: BaseTuitionRoomMessage
        ): BaseTuitionRoomMessage? {
            // optInt gives 0 for a missing key, so values are null only when the object itself is
            // null; either way the else branch is reached.
            val contentType = modelStudentMessage?.optInt("contentType")
            val electNo = modelStudentMessage?.optLong("electNo")
            val roomId = modelStudentMessage?.optLong("roomId")
            val count = modelStudentMessage?.optLong("count")
            when {
                contentType == 1 && receiverIdsEmpty -> {
                    return EliteListUpdateMessage.factory.create(roomId ?: -1, count ?: 0)
                }
                contentType == 2 && containSelf -> {
                    return EliteInviteMessage.factory.create(
                        roomInfo?.teacher_avatar ?: "",
                        roomInfo?.teacher_name ?: "老师",
                        roomId ?: -1,
                        electNo ?: -1
                    )
                }
                contentType == 3 && containSelf -> {
                    return EliteKickMessage(roomId ?: -1)
                }
                else -> {
                    logger.w("unknown content type for StudentModelMessage or not contains self, containSelf = $containSelf")
                    base.customMessageType = "TuitionRoomEliteUnknownMessage"
                    return null
                }
            }
        }

        /**
         * @param content ChatItem 信息
         * @param currentUserId 当前用户的 UserId
         */
        fun create(content: ChatItem, currentUserId: String, roomInfo: RoomInfo?): BaseTuitionRoomMessage {
            var exception = false
            // Only a system-type item whose sender id equals currentUserId is read as a serialized
            // custom message; if its content is not valid JSON, the JSONObject constructor throws
            // and control falls through to the generic path.
            if (content.chat_type == ChatItem.ChatType.ChatTypeSystem && TextUtils.equals(currentUserId, content.user_info?.user_id)) {
                try {
                    return parseCustomMessage(JSONObject(content.content))
                } catch (e: Exception) {
                    exception = true
                }
            }
            val base = BaseTuitionRoomMessage()
            base.bindChatItem(content)
            if (content.user_info != null) {
                base.showOwner = true
                base.ownerAvatar = content.user_info!!.avatar_url
                base.ownerName = content.user_info!!.user_name
            }
            base.messageContent = content.content
            base.systemEventType = content.rich_text_info?.event_msg?.event_type
            // The time is the local receive time, not anything carried in the item.
            base.messageTime = System.currentTimeMillis()
            // Only back-end system events get JSON decoding; other or null event types go straight
            // to the final cleanup.
            when (base.systemEventType) {
                ChatItem.RichTextInfo.SystemEventMsg.ChatSystemEventType.ChatSystemEventTypeBackEnd -> {
                    try {
                        val json = JSONObject(base.messageContent)
                        var containSelf = false
                        // Android's JSONArray.getString coerces numbers, so numeric receiver ids
                        // such as 42 match a user id of "42".
                        json.optJSONArray("receiverIds")?.apply {
                            for (i in 0 until length()) {
                                if (TextUtils.equals(this.getString(i), currentUserId)) {
                                    containSelf = true
                                    break
                                }
                            }
                        }
                        // 兼容处理，没有 receiverIds 字段
                        val receiverIds = json.optJSONArray("receiverIds")
                        // True both when the key is absent and when the array is empty; only
                        // studentModelMessage uses it.
                        val receiverIdsEmpty = receiverIds == null || receiverIds.length() == 0
                        logger.i("system Message $json, containSelf $containSelf")
                        // A missing contentType reads as 0, which matches no case and falls
                        // through to the base message.
                        when (json.optInt("contentType")) {
                            1 -> {
                                logger.i("system Message switchModeObj ")
                                val data = json.optJSONObject("switchMode")
                                val operatorObj = data?.optJSONObject("operator")
                                val nickName = operatorObj?.optString("nickName")
                                val icon = operatorObj?.optString("icon")
                                val toMode = data?.optInt("toMode")
                                // optString returns "" for missing keys, so these are null only
                                // when switchMode or operator is absent; those are the only cases
                                // that skip StatusChangeMessage.
                                if (icon != null && nickName != null && toMode != null) {
                                    return StatusChangeMessage.factory.create(icon, nickName, toMode)
                                }
                            }
                            2 -> {
                                logger.i("system Message RemindMessage")
                                val data = json.optJSONObject("remindMessage")
                                val remindType = data?.optInt("remindType") ?: 0
                                val remindContent = data?.optString("content") ?: ""
                                // remindType 2 gives a customized message, 4 a classmate-join
                                // message, and any other non-zero value a RemindMessage; 0 or a
                                // missing remindMessage falls through.
                                if (data != null && remindType != 0) {
                                    if (remindType == 2) {
                                        return CustomizedMessage.companion.create(remindType, remindContent)
                                    } else if (remindType == 4) {
                                        logger.i("system Message classmate join ")
                                        val idList = ArrayList<String>()
                                        json.optJSONArray("receiverIds")?.apply {
                                            for (i in 0 until length()) {
                                                idList.add(getString(i))
                                            }
                                        } ?: return RemindMessage.factory.create(remindType)

                                        return ClassmateJoinMessage.companion.create(remindContent, idList)
                                    }
                                    return RemindMessage.factory.create(remindType)
                                }
                            }
                            3 -> {
                                logger.i("tuitionRoom Config")
                                val data = json.optJSONObject("roomConfig")
                                // A message is produced only when roomConfig exists; keys missing
                                // inside it default to false or 0.
                                val studentMicrophoneUse = data?.optBoolean("studentMicrophoneUse", false) ?: false
                                val studentCameraUse = data?.optBoolean("studentCameraUse", false) ?: false
                                val studentCameraSwitch = data?.optBoolean("studentCameraSwitch", false) ?: false
                                val teacherStreamLayout = data?.optInt("teacherStreamLayout", 0) ?: 0
                                if (data != null) {
                                    return RoomConfigMessage.companion.create(
                                        studentMicrophoneUse,
                                        studentCameraUse,
                                        studentCameraSwitch,
                                        teacherStreamLayout
                                    )
                                }
                            }
                            4 -> {
                                var userId = ""
                                var currentStatus = 0
                                var currentStatusStartMsec = 0L
                                val data = json.optJSONObject("userStatusUpdate")
                                val updatedUserStatusList = data?.optJSONArray("updatedUserStatusList")
                                // Only the first list entry is read; an empty list still yields a
                                // ConfigMessage with "" and zeros, because the check below only
                                // requires the list to exist.
                                userId = updatedUserStatusList?.optJSONObject(0)?.optString("userId") ?: ""
                                currentStatus = updatedUserStatusList?.optJSONObject(0)?.optInt("currentStatus") ?: 0
                                currentStatusStartMsec = updatedUserStatusList?.optJSONObject(0)?.optLong("currentStatusStartMsec") ?: 0

                                // Without userStatusUpdate or its list, case 4 is handled like
                                // case 7 through modelStudentMessage.
                                if (data != null && updatedUserStatusList != null) {
                                    return ConfigMessage.factory.create(userId, currentStatus, currentStatusStartMsec)
                                } else {
                                    logger.i("userStatusUpdate fallback to StudentModelMessage")
                                    val modelStudentMessage = json.optJSONObject("modelStudentMessage")
                                    if (modelStudentMessage != null) {
                                        studentModelMessage(modelStudentMessage, receiverIdsEmpty, containSelf, roomInfo, base)?.let {
                                            return it
                                        }
                                    } else {
                                        logger.i("empty StudentModelMessage, maybe for teacher")
                                        base.customMessageType = "TuitionRoomEliteUnknownMessage"
                                    }
                                }
                            }
                            5 -> {
                                logger.i("system Message classmate encourage")
                                // The type is set before the checks, so when the user is not a
                                // receiver or the name is empty, the returned base message carries
                                // this type.
                                base.customMessageType = "TuitionClassmateEncourageMessage"
                                if (containSelf) {
                                    val classmateEncourageContent = json.optJSONObject("classmateEncourageContent")
                                    val name = classmateEncourageContent?.optString("classmateName")

                                    if (!name.isNullOrEmpty()) {
                                        return ClassmateEncourageMessage.companion.create(name)
                                    }
                                }
                            }
                            6 -> {
                                val object_ = json.optJSONObject("teacherPraiseContent")
                                val praiseType = object_?.optInt("praiseType", 0) ?: 0
                                val receiverIdsArray = json.optJSONArray("receiverIds")
                                var longList = arrayListOf<Long>()

                                if (receiverIdsArray != null) {
                                    for (i in 0 until receiverIdsArray.length()) {
                                        // getLong throws on a non-numeric entry; the outer catch
                                        // then swallows it and the base message is returned with
                                        // its content cleared because it starts with "{".
                                        longList.add(receiverIdsArray.getLong(i))
                                    }
                                }

                                // Praise is produced only for receivers; otherwise control falls
                                // through to the base message.
                                if (containSelf) return PraiseMessage.factory.create(praiseType, longList)
                            }
                            7 -> {
                                logger.i("system Message StudentModelMessage")
                                val modelStudentMessage = json.optJSONObject("modelStudentMessage")
                                studentModelMessage(modelStudentMessage, receiverIdsEmpty, containSelf, roomInfo, base)?.let {
                                    return it
                                }
                            }
                            8 -> {
                                val object_ = json.optJSONObject("excitationMessage")
                                val excitationType = object_?.optInt("excitationType", 0) ?: 0
                                val receiverIdsArray = json.optJSONArray("receiverIds")
                                var longList = arrayListOf<Long>()

                                if (receiverIdsArray != null) {
                                    for (i in 0 until receiverIdsArray.length()) {
                                        longList.add(receiverIdsArray.getLong(i))
                                    }
                                }
                                // Unlike praise, this is returned whether or not the current user
                                // is among the receivers.
                                return ExcitationMessage.factory.create(excitationType, longList)
                            }
                        }
                    } catch (e: Exception) {
                        // ignore
                    }
                }
                else -> {
                }
            }
            // Content is emptied after a failed custom parse, or whenever it starts with "{". For
            // example, an undecoded back-end payload like {"contentType":9} comes back as a base
            // message with empty content.
            if (exception || base.messageContent.startsWith("{")) {
                base.messageContent = ""
            }
            return base
        }
    }
}
