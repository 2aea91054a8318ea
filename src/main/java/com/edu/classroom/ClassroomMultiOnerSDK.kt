/*
 * Adapts a multi-room RTC engine to the classroom proxy interface by keeping one RtcRoom per room
 * id and forwarding each per-room call to that room. initializeEngine must run first: it sets the
 * environment mode, creates the multi-room engine with handlers converted from the caller's
 * listener, and stores it in onerEngine. queryValue then creates rooms on that engine and
 * registers them in rooms, and selectChannel leaves, destroys and unregisters one. Per-room
 * methods return -1 when the id has no registered room, and otherwise return the room's own
 * result.
 */
package com.edu.classroom

import android.content.Context
import app.rtc.oner.OnerEngineProxy
import app.rtc.oner.toClassroomRoom
import app.rtc.oner.toClassroomUserRoomInfo
import app.rtc.oner.toSdkClientRole
import app.rtc.oner.toSdkEnvironmentMode
import app.rtc.oner.toSdkMultiRoomEngineHandler
import app.rtc.oner.toSdkRoomEventHandler
import app.rtc.oner.toSdkVideoCanvas
import oner.sdk.RtcEventHandler
import oner.sdk.RtcListener
import oner.sdk.model.ClientRole
import oner.sdk.model.EnvType
import oner.sdk.model.RegionType
import oner.sdk.model.SubscribeOptions
import oner.sdk.model.VideoCanvas2
import com.edu.classroom.compat.IMultiRoomOnerSDKProxy
import com.ss.video.rtc.oner.OnerDefines
import com.ss.video.rtc.oner.OnerEngine
import com.ss.video.rtc.oner.RtcRoom
import com.ss.video.rtc.oner.handler.MultiRoomEngineHandler
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandler
import com.ss.video.rtc.oner.multiengine.MultiRoomEngine

class ClassroomMultiOnerSDK : OnerEngineProxy() , IMultiRoomOnerSDKProxy {
  /**
   * Keyed by room id; entries are added only by queryValue and removed only by selectChannel.
   */
  private val rooms = HashMap<String, RtcRoom>()

  /**
   * Reading this before initializeEngine assigns it throws UninitializedPropertyAccessException,
   * so queryValue fails if it is called first.
   */
  override lateinit var onerEngine: OnerEngine
  private var onerHandler: MultiRoomEngineHandler? = null
  private var roomEventHandler: OnerRtcRoomEventHandler? = null


  override fun setKeyValueInt(roomId: String, key: String?, intValue: Int): Int {
    return 0
  }

  override fun joinChannel(roomId: String, token: String?): Int {
    // The token argument is not forwarded; an unknown room id yields -1.
    return rooms[roomId]?.joinChannel() ?: -1
  }

  override fun removeOption(roomId: String): Int {
    return rooms[roomId]?.unpublish() ?: -1
  }

  override fun selectChannel(roomId: String) {
    // The room leaves before it is destroyed, then the entry is dropped so later calls for this id
    // return -1; an unknown id does nothing.
    rooms[roomId]?.leaveChannel()
    rooms[roomId]?.destroy()
    rooms.remove(roomId)
  }

  override fun bindMediaSource(roomId: String, videoCanvas: VideoCanvas2?): Int {
    // A null canvas is passed on as null rather than rejected.
    return rooms[roomId]?.setupRemoteVideo(videoCanvas?.toSdkVideoCanvas()) ?: -1
  }

  override fun getStreamStatus(roomId: String): SubscribeOptions {
    // Falls back to the base class result when the room is missing or has no local user info.
    return rooms[roomId]?.localUserRoomInfo?.toClassroomUserRoomInfo() ?: super.getStreamStatus(
      roomId
    )
  }

  override fun setPairOption(roomId: String, uid: String?, disable: Boolean): Int {
    return rooms[roomId]?.muteRemoteAudioStream(uid, disable) ?: -1

  }

  override fun setSourceConfig(roomId: String, role: ClientRole?): Int {
    return rooms[roomId]?.setClientRole(role?.toSdkClientRole()) ?: -1

  }

  override fun setEnableFlag(roomId: String, enableVideo: Boolean): Int {
    return rooms[roomId]?.muteAllRemoteVideoStreams(enableVideo) ?: -1
  }

  override fun setFlag(roomId: String, enableAudio: Boolean): Int {
    return rooms[roomId]?.muteAllRemoteAudioStreams(enableAudio) ?: -1
  }

  override fun setKeyValueBool(roomId: String, uid: String?, enable: Boolean): Int {
    return rooms[roomId]?.muteRemoteVideoStream(uid, enable) ?: -1
  }

  override fun isEngineReady(): Boolean {
    return true
  }

  override fun unregisterKey(roomId: String): Int {
    return rooms[roomId]?.publish() ?: -1
  }

  override fun queryValue(roomId: String?, appId: String?, uid: String?): RtcListener? {
    if (appId == null || roomId == null || uid == null) {
      return null
    }
    // The cast assumes onerEngine came from createMultiEngine in initializeEngine.
    val room = (onerEngine as MultiRoomEngine).createRtcRoom(appId, roomId, uid)
    // A room already stored under the same id is replaced in the map.
    rooms[roomId] = room
    return room.toClassroomRoom()
  }

  override fun initializeEngine(
    context: Context,
    appId: String?,
    listener: RtcEventHandler?,
    env: EnvType,
    apiState: RegionType
  ): Any? {
    OnerEngine.setEnvironmentMode(env.toSdkEnvironmentMode())

    // Stays null when no listener is given, and the engine is then created with a null handler.
    onerHandler = listener?.toSdkMultiRoomEngineHandler()
    val engine = OnerEngine.createMultiEngine(context, appId, onerHandler)
    onerEngine = engine

    // Set on the engine right after creation, before any room can exist.
    onerEngine.setChannelProfile(OnerDefines.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING)

    roomEventHandler = listener?.toSdkRoomEventHandler()
    (onerEngine as MultiRoomEngine).setOnerRtcRoomEventHandler(roomEventHandler)

    return onerEngine
  }

}
