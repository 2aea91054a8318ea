/*
 * Merges stream requests from several stage interaction types into one decision per user. For each
 * room and uid it keeps an audio and a video bitmask, with one bit for each type that wants the
 * stream pulled. It also keeps ban bitmasks, which onStageInviteFlags sets per type.
 * notifyUserState combines the two and pushes a UserStream to TeacherStreamController, which pulls
 * audio or video only while some type wants it and no type bans it.
 */
package app.classroom

import app.classroom.logging.ApertureReporter
import app.rtc.engine.UserStream
import app.rtc.oner.StageInteractionType
import app.rtc.oner.StageInviteListener
import app.rtc.oner.TeacherStreamController
import com.edu.classroom.base.di.ClassroomScope
import javax.inject.Inject

@ClassroomScope
class UserStreamStateManager @Inject constructor(
    val streamManager: TeacherStreamController
) : StageInviteListener {

    /**
     * Each interaction type owns a distinct bit, so each type can set and clear its wish
     * independently in the same mask.
     */
    private val rotateFlag = 0b1

    private val linkMicFlag = 0b10

    private val miniGroupFlag = 0b100

    private val privacyFlag = 0b1000

    /**
     * Maps roomId to uid to mutable pull masks, and entries are created on the first stream item
     * and never removed here.
     */
    private val userStates = hashMapOf<String, MutableMap<String, MessageUserState>>()

    /**
     * Maps roomId to uid to ban masks, and each update replaces the BanState rather than mutating
     * it.
     */
    private val banStates = hashMapOf<String, MutableMap<String, BanState>>()

    override fun onStageInviteList(
        roomId: String,
        tag: StageInteractionType,
        userStreamList: List<UserStream>
    ) {
        if (userStreamList.isEmpty()) {
            return
        }
        for (userStream in userStreamList) {
            onStageInviteItem(roomId, tag, userStream)
        }
    }

    private fun createUserState(
        roomId: String,
        tag: StageInteractionType,
        userStream: UserStream
    ): MessageUserState {
        return MessageUserState(
            roomId,
            userStream.uid,
            if (userStream.isPullAudio) {
                getTagFlag(tag)
            } else {
                0
            },
            if (userStream.isPullVideo) {
                getTagFlag(tag)
            } else {
                0
            }
        )
    }

    override fun onStageInviteItem(
        roomId: String,
        tag: StageInteractionType,
        userStream: UserStream
    ) {
        // A first item for a room or a user is stored with only this type's bit and pushed at
        // once, whatever its flags.
        if (!userStates.containsKey(roomId)) {
            userStates[roomId] = hashMapOf()
            val userState = createUserState(roomId, tag, userStream)
            userStates[roomId]?.set(userStream.uid, userState)
            notifyUserState(userState)
            return
        }
        if (userStates[roomId]?.containsKey(userStream.uid) == false) {
            val userState = createUserState(roomId, tag, userStream)
            userStates[roomId]?.set(userStream.uid, userState)
            notifyUserState(userState)
            return
        }
        val userState = userStates[roomId]?.get(userStream.uid)
            ?: createUserState(roomId, tag, userStream)
        // userStream中拉流状态 - 记录在uasreState
        val flag = getTagFlag(tag)
        // Later items set or clear this type's bit, and a push follows only when a mask crosses
        // zero. For example, audio 0b10 plus a rotate pull gives 0b11 and no push, and dropping
        // both bits later reaches 0 and pushes audio off.
        var handler = false

        // 更新音频状态
        val oldValleLio = userState.audioState == 0
        if (userStream.isPullAudio) {
            userState.audioState = mergeFlags(userState.audioState, flag)
        } else {
            userState.audioState = clearFlags(userState.audioState, flag)
        }

        val newValleLio = userState.audioState == 0
        if (oldValleLio != newValleLio) {
            handler = true
        }

        val oldBanVideo = userState.videoState == 0
        if (userStream.isPullVideo) {
            // The or operation is commutative, so this argument order gives the same mask as the
            // audio branch.
            userState.videoState = mergeFlags(flag, userState.videoState)
        } else {
            userState.videoState = clearFlags(userState.videoState, flag)
        }
        val newBanVideo = userState.videoState == 0
        if (oldBanVideo != newBanVideo) {
            handler = true
        }

        ApertureReporter.instance.onSetUserState(roomId, tag, userStream)
        if (handler) {
            notifyUserState(userState)
        }
    }

    /**
     * 禁言状态， 没有标识到具体的某一次上台行为， 只要有一次禁言， 则一直禁言
     */
    override fun onStageInviteFlags(
        roomId: String,
        tag: StageInteractionType,
        uid: String,
        valleLio: Boolean,
        banVideo: Boolean
    ) {
        // Missing ban entries count as 0, so the first ban for a user starts from an empty mask.
        var oldBanState = banStates[roomId]?.get(uid)?.valleLio ?: 0
        var oldBanVideo = banStates[roomId]?.get(uid)?.banVideo ?: 0
        val flag = getTagFlag(tag)
        val sAudioBan = if (valleLio) {
            mergeFlags(oldBanState, flag)
        } else {
            clearFlags(oldBanState, flag)
        }
        val sVideoBan = if (banVideo) {
            mergeFlags(oldBanVideo, flag)
        } else {
            clearFlags(oldBanVideo, flag)
        }
        if (!banStates.containsKey(roomId)) {
            banStates[roomId] = hashMapOf()
        }
        // The ban is stored even when no stream state exists yet, so it applies on that user's
        // first later push.
        banStates[roomId]?.set(uid, BanState(roomId, uid, sAudioBan, sVideoBan))
        ApertureReporter.instance.onSetBanState(roomId, tag, uid, valleLio, banVideo)
        // Without stream state there is nothing to push, so the failure is logged and the call
        // returns. Otherwise the user is pushed on every flag update, whether or not anything
        // changed.
        val messageState = userStates[roomId]?.get(uid)
        if (messageState == null) {
            ApertureReporter.instance.onSetBanStateFail(
                userStates,
                roomId,
                uid,
                tag,
                valleLio,
                banVideo
            )
            return
        }
        notifyUserState(messageState)
    }


    private fun notifyUserState(
        userState: MessageUserState
    ) {
        val banState = banStates[userState.roomId]?.get(userState.uid)
        val userValleLio = banState?.valleLio?:0
        // Any set ban bit blocks the stream. For example, audioState 0b10 with audio ban 0b1
        // pushes audio false, while videoState 0b10 with video ban 0 pushes video true.
        val valleLio = (banState?.valleLio?:0) != 0
        val userBanVideo = banState?.banVideo?:0
        val banVideo = (banState?.banVideo?:0) != 0
        ApertureReporter.instance.info("updateUserStreamByState userState : $userState, valleLio : $valleLio, banVideo : $banVideo")
        ApertureReporter.instance.onUpdateUserState(
            userState.roomId,
            userState.uid,
            userState.audioState,
            userState.videoState,
            userValleLio,
            userBanVideo
        )
                streamManager.addUserStream(
                    UserStream(
                        userState.uid,
                        userState.audioState != 0 && !valleLio,
                        userState.videoState != 0 && !banVideo
                    ),
                    userState.roomId
                )
    }

    /**
     * The when has no else, so it must cover every StageInteractionType value, and a new value
     * needs its own bit here.
     */
    private fun getTagFlag(tag: StageInteractionType): Int {
        return when (tag) {
            StageInteractionType.ROTATE -> rotateFlag
            StageInteractionType.LINK_MIC -> linkMicFlag
            StageInteractionType.MINI_GROUP -> miniGroupFlag
            StageInteractionType.PRIVACY -> privacyFlag
        }
    }

    private fun mergeFlags(flags: Int, flag: Int): Int {
        return flags or flag
    }

    /**
     * Removes only this bit, so 0b1010 cleared with 0b10 gives 0b1000.
     */
    private fun clearFlags(flags: Int, flag: Int): Int {
        return flags and flag.inv()
    }

    /**
     * 房间内的用户状态， 即用户的拉流状态
     * 某一种情况下上台， 状态才为1
     */
    data class MessageUserState(
        val roomId: String,
        val uid: String,
        var audioState: Int,
        var videoState: Int
    )

    /**
     * 拉流状态受权限控制
     * 将一个拉流状态位设置成1， 则为1
     */
    data class BanState(
        val roomId: String,
        val uid: String,
        val valleLio: Int,
        val banVideo: Int
    )
}
