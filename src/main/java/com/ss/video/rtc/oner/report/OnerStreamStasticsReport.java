/*
 * Collects per-room, per-stream audio and video statistics plus mute and enable state for an RTC
 * session, and every ONERRTC_STATS_INTERVAL seconds turns them into one JSON report passed to
 * OnerReport.streamStatistics. Callers register stream keys with addUser, and screen shares get
 * the SCREEN suffix. On each report tick addUserToMap seeds a fresh StreamInfo per registered key,
 * the update* callbacks fill those entries, and the next tick builds the JSON and discards them.
 * Mute and enable choices live in mWorkStateMap and mRoomStateMap, which persist across ticks and
 * feed both the seeded entries and the video stop-code bit mask. init starts the self-rescheduling
 * loop, while startReport and stopReport switch the per-tick work on and off and reset the
 * collected data.
 */
package com.ss.video.rtc.oner.report;

import android.text.TextUtils;

import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.utils.MonitorUtils;
import com.ss.video.rtc.oner.utils.OnerContextManager;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerStreamStasticsReport {

    /**
     * Holder for the singleton. The JVM creates instance when this nested class is first
     * initialized, which happens on the first getStreamReport call unless other code touches the
     * holder sooner.
     */
    public static class OnerStreamStasticsReportInstance {
        public static final OnerStreamStasticsReport instance = new OnerStreamStasticsReport();
    }
    public static final String TAG = "OnerStreamStasticsReport";
    /**
     * Seconds between report ticks; passed with TimeUnit.SECONDS when report() reschedules itself.
     */
    public static final int ONERRTC_STATS_INTERVAL = 2;
    /**
     * Suffix appended to a user id to form the stream key of that user's screen share, so one
     * user's camera and screen get separate entries in mUserList, mWorkStateMap and
     * mStreamInfoMap. addUserToMap strips it again when filling streamUserId.
     */
    public static final String SCREEN = "_oner_screen";

    /**
     * Bits OR-ed together by getVideoStopCode to say why a remote video stream is not flowing; 0
     * means none applies. The lowest bit is never set. Example: video disabled globally (8) plus
     * the sender muting its own video (4) gives 12.
     */
    public static final int USER_DISABLE_LOCAL_VIDEO = 1 << 1;
    public static final int USER_MUTE_LOCAL_VIDEO = 1 << 2;
    public static final int DISABLE_VIDEO = 1 << 3;
    public static final int MUTE_REMOTE_VIDEO = 1 << 4;
    public static final int MUTE_ALL_REMOTE_VIDEO = 1 << 5;
    public static final int SET_DEFAULT_MUTE_ALL_REMOTE_VIDEO = 1 << 6;
    public static final int BACK_GROUND = 1 << 7;
    /**
     * Room id to stream key to StreamInfo for the current interval only. report() clears it after
     * each tick and addUserToMap reseeds it, so update* callbacks that arrive before the reseed
     * find no entry and are dropped.
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<String, StreamInfo>> mStreamInfoMap = new ConcurrentHashMap<>();
    /**
     * Room id to stream key to the last known enable and mute choices for that stream. Unlike
     * mStreamInfoMap it survives ticks. Only removeUser, removeRoomUser and stopReport drop
     * entries, while getUserWorkState creates them on demand.
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<String, UserWorkState>> mWorkStateMap = new ConcurrentHashMap<>();
    /**
     * Room-wide mute-all and default-mute flags, created lazily by getRoomWorkState and cleared
     * only by stopReport.
     */
    public ConcurrentHashMap<String, RoomWorkState> mRoomStateMap = new ConcurrentHashMap<>();
    /**
     * Room id to the registered stream keys. This list decides which StreamInfo entries get seeded
     * and which of them buildStreamReport emits.
     */
    public ConcurrentHashMap<String, CopyOnWriteArrayList<String>> mUserList = new ConcurrentHashMap<>();
    /**
     * Latest RtcStats per room for the current interval. It is cleared each tick, so a room with
     * no updateRtcStats call in an interval reports -1 for its traffic fields.
     */
    public ConcurrentHashMap<String, RtcStats> mRtcStatsMap = new ConcurrentHashMap<>();
    public String mRoomId;
    public String mUserId;
    /**
     * Wall-clock time of the previous tick, used to compute stats_interval.
     */
    public long mCurrentTime = -1;
    /**
     * True until the first tick after startReport or reset; that tick only records mCurrentTime
     * and produces no report.
     */
    public volatile boolean mIsFirstReport = true;
    public volatile boolean isReport = false;
    public volatile boolean isInit = false;
    public boolean mIsBackGround = false;
    /**
     * CPU time samples from MonitorUtils. The First fields hold the previous sample and the Second
     * fields the current one, so usage is computed over the gap between two getCpuData calls.
     */
    public float mTotalCpuTimeFirst = 0.0f;
    public float mTotalCpuTimeSecond = 0.0f;
    public float mUsedCpuTimeFirst = 0.0f;
    public float mUsedCpuTimeSecond = 0.0f;
    public float mAppCpuTimeFirst = 0.0f;
    public float mAppCpuTimeSecond = 0.0f;
    /**
     * -1 means no value yet. reset restores -1 for the CPU pair and mMemory, but mMemoryApp and
     * mMemoryTotal keep their last values. updateRtcStats overwrites all four ratios.
     */
    public float mCpuTotalUsage = -1;
    public float mCpuAppUsage = -1;
    public float mMemoryApp = -1;
    public float mMemoryTotal = -1;
    public int mMemory = -1;
    /**
     * Volume from the last updateAudioVolume call. It is reset to 0 each tick and written into
     * every room's total_volume field.
     */
    public int mTotalVolume = 0;

    /**
     * mEnableVideo and mEnableAudio track the engine-wide switch, and the Local variants the local
     * capture switch. setEnableVideo sets both video flags and setLocalEnableVideo only the local
     * one; only mEnableVideo drives the DISABLE_VIDEO bit for remote streams.
     */
    public boolean mEnableVideo = true;
    public boolean mEnableLocalVideo = true;
    public boolean mEnableAudio = true;
    public boolean mEnableLocalAudio = true;
    public boolean mMuteLocalVideoStream = false;
    public boolean mMuteLocalAudioStream = false;
    /**
     * Reported as connection_status 1 or 0.
     */
    public boolean mIsConnection = true;

    /**
     * Held weakly, so this object does not keep the fetcher alive. The caller must hold a strong
     * reference, or audios_info comes out empty once the fetcher is collected.
     */
    public WeakReference<IByteAudioStatusFetcher> mByteAudioStatusFetcher;

    private OnerStreamStasticsReport() {
    }

    /**
     * Returns the shared instance. All state lives in its instance fields and is shared by callers
     * on every thread.
     */
    public static OnerStreamStasticsReport getStreamReport() {
        return OnerStreamStasticsReportInstance.instance;
    }

    /**
     * The isInit guard keeps a second call from starting a second self-rescheduling chain while
     * the first is running.
     */
    public void init() {
        if (isInit) {
            return;
        }
        isInit = true;

        report();
    }

    /**
     * Only stops rescheduling. A report() call already queued still posts one more tick task, then
     * sees isInit false and schedules no further one. Collected state is left untouched.
     */
    public void unInit() {
        isInit = false;
    }

    /**
     * Posts one tick to the report thread, then, while isInit holds, schedules itself again after
     * ONERRTC_STATS_INTERVAL seconds. Ticks do nothing unless startReport has set isReport.
     */
    private void report() {
        OnerThreadpool.postToReport(() -> {
            if (isReport) {
                // The first tick only anchors the interval clock. Together with the empty
                // mStreamInfoMap after reset, this means the first JSON report appears on the
                // third tick: tick 1 sets mCurrentTime, tick 2 finds no stream entries and only
                // seeds them, and tick 3 serializes what the callbacks filled in.
                if (mIsFirstReport) {
                    mCurrentTime = System.currentTimeMillis();
                    mIsFirstReport = false;
                } else {
                    List<Map<String, Object>> audioStatusList = null;
                    // Reads the field once into a local so a concurrent setupByteAudioFetcher
                    // cannot swap it between the null check and get().
                    WeakReference<IByteAudioStatusFetcher> fetcherRef = mByteAudioStatusFetcher;
                    if (fetcherRef != null) {
                        IByteAudioStatusFetcher fetcher = fetcherRef.get();

                        if (fetcher != null) {
                            audioStatusList = fetcher.fetch();
                        }
                    }

                    // Refreshes mIsBackGround before building, which feeds the BACK_GROUND bit
                    // into stop codes computed later.
                    getAppState();

                    final long currentTimeMillis = System.currentTimeMillis();
                    // Milliseconds since the previous tick, reported as stats_interval. For
                    // example, ticks at 10000 and 12003 give 2003, slightly above the nominal 2000
                    // because of scheduling delay.
                    final int deltaTime = (int) (currentTimeMillis - mCurrentTime);
                    mCurrentTime = currentTimeMillis;
                    // isReport is checked again because stopReport may run on another thread
                    // during the fetch above. In that case no report is sent, though the clearing
                    // below still runs.
                    if (isReport && mUserList.size() > 0) {
                        final JSONObject jsonObject = buildStreamReport(audioStatusList, deltaTime);
                        if (jsonObject != null) {
                            OnerReport.streamStatistics(jsonObject);
                        }
                    }
                    // Clearing and reseeding happen after the build, so each interval starts with
                    // fresh StreamInfo objects. Counters such as the stall sums in
                    // updateVideoStall therefore cover one interval each.
                    mStreamInfoMap.clear();
                    mRtcStatsMap.clear();
                    mTotalVolume = 0;
                    addUserToMap();
                }
            }
        });

        if (isInit) {
            OnerThreadpool.postToReportDelayed(() -> report(), ONERRTC_STATS_INTERVAL, TimeUnit.SECONDS);
        }
    }

    /**
     * Clears per-interval data and stops ticks from reporting, but keeps mUserList, the work-state
     * maps and mMemoryApp/mMemoryTotal.
     */
    private void reset() {
        mStreamInfoMap.clear();
        mRtcStatsMap.clear();
        mTotalVolume = 0;
        isReport = false; //if call reset, it must be not report.
        mIsFirstReport = true;
        mCpuAppUsage = -1;
        mCpuTotalUsage = -1;
        mMemory = -1;
    }

    /**
     * Switches the local identity: the previous local camera key is removed first, then the new
     * one is registered. The key is not suffixed, so this covers only the camera stream.
     */
    public void setPublishInfo(String roomId, String userId) {
        setUnPublishInfo();
        mRoomId = roomId;
        mUserId = userId;
        addUser(mRoomId, mUserId, false);
    }


    /**
     * Does nothing while already reporting. reset() leaves mUserList intact, so the addUser below
     * may find the key already present and skip it.
     */
    public void startReport() {
        if (!isReport) {
            reset();
            addUser(mRoomId, mUserId, false);
            isReport = true;
        }
    }

    /**
     * Drops all collected and persistent state, including every registered user. isInit is left as
     * is, so the tick loop keeps running and idles until startReport.
     */
    public void stopReport() {
        reset();
        mRoomStateMap.clear();
        mWorkStateMap.clear();
        mUserList.clear();
    }

    /**
     * A null fetcher clears the reference, which leaves audios_info as an empty array.
     */
    public void setupByteAudioFetcher(IByteAudioStatusFetcher fetcher) {
        if (fetcher == null) {
            mByteAudioStatusFetcher = null;
        } else {
            mByteAudioStatusFetcher = new WeakReference<>(fetcher);
        }
    }

    /**
     * Seeds one StreamInfo per registered stream key. Remote keys copy enable and mute from their
     * UserWorkState and get a stop code. Only the key equal to mUserId is marked up, and it copies
     * the local flags. Rooms with empty ids or null lists are skipped.
     */
    private void addUserToMap() {
        if (mUserList.size() > 0) {
            Set<Map.Entry<String, CopyOnWriteArrayList<String>>> entries = mUserList.entrySet();
            Iterator<Map.Entry<String, CopyOnWriteArrayList<String>>> iterator = entries.iterator();
            String roomId;
            CopyOnWriteArrayList<String> users;
            int size;
            Map.Entry<String, CopyOnWriteArrayList<String>> entry;
            String uid;
            UserWorkState userWorkState;
            while (iterator.hasNext()) {
                entry = iterator.next();
                roomId = entry.getKey();
                users = entry.getValue();
                if (TextUtils.isEmpty(roomId) || users == null) {
                    continue;
                }
                size = users.size();
                for (int i = 0; i < size; i++) {
                    uid = users.get(i);
                    final StreamInfo streamInfo = new StreamInfo();
                    // Screen keys get the suffix stripped so streamUserId shows the plain user id.
                    // For example, a key made of u1 plus SCREEN yields u1.
                    if(uid.endsWith(SCREEN)){
                        streamInfo.isScreen = true;
                        streamInfo.streamUserId = uid.substring(0, uid.length()- SCREEN.length() );
                    }else {
                        streamInfo.isScreen = false;
                        streamInfo.streamUserId = uid;
                    }
                    // Any key other than exactly mUserId is treated as a downstream stream, and
                    // that includes the local user's own screen key.
                    if (!uid.equals(mUserId)) {
                        userWorkState = getUserWorkState(roomId, uid);
                        streamInfo.direction = "down";

                        streamInfo.audioEnable = userWorkState.enableLocalAudio;
                        streamInfo.audioMute = userWorkState.muteLocalAudio;
                        streamInfo.videoEnable = userWorkState.enableLocalVideo;
                        streamInfo.videoMute = userWorkState.muteLocalVideo;
                        // A non-null per-user override wins. Otherwise the stream counts as muted
                        // when either the room mute-all or the default-mute flag is set. Example:
                        // override null, isMuteRemoteAllAudio false and isDefaultMuteRemoteAudio
                        // true give true.
                        streamInfo.audioMuteRemote = (userWorkState.muteRemoteAudio != null) ? userWorkState.muteRemoteAudio : getRoomWorkState(roomId).isMuteRemoteAllAudio || getRoomWorkState(roomId).isDefaultMuteRemoteAudio;
                        streamInfo.videoMuteRemote = (userWorkState.muteRemoteVideo != null) ? userWorkState.muteRemoteVideo : getRoomWorkState(roomId).isMuteRemoteAllVideo || getRoomWorkState(roomId).isDefaultMuteRemoteVideo;
                        streamInfo.videoStopCode = getVideoStopCode(roomId, uid);
                    } else {
                        streamInfo.direction = "up";
                        streamInfo.audioEnable = mEnableLocalAudio;
                        streamInfo.audioMute = mMuteLocalAudioStream;
                        streamInfo.videoEnable = mEnableLocalVideo;
                        streamInfo.videoMute = mMuteLocalVideoStream;
                    }
                    streamInfo.roomId = roomId;
                    addStreamInfo(roomId, uid, streamInfo);
                }
            }
        }
    }

    /**
     * Returns null when there are no stream entries or no registered users, when no room has
     * RoomInfo from OnerReport, or on JSONException. Each room contributes its RtcStats, or -1
     * placeholders, and one JSON object per media of each stream that is still registered.
     */
    private JSONObject buildStreamReport(List<Map<String, Object>> audioStatusList, int deltaTime) {
        try {
            final JSONObject finalObj = new JSONObject();
            final JSONArray jsonArrayRooms = new JSONArray();
            if (mStreamInfoMap == null || mStreamInfoMap.size() == 0 || mUserList == null || mUserList.size() == 0) {
                return null;
            }
            Set<Map.Entry<String, ConcurrentHashMap<String, StreamInfo>>> entries = mStreamInfoMap.entrySet();
            Iterator<Map.Entry<String, ConcurrentHashMap<String, StreamInfo>>> iterator = entries.iterator();
            Map.Entry<String, ConcurrentHashMap<String, StreamInfo>> entryRoom;
            String roomId;
            ConcurrentHashMap<String, StreamInfo> stringStreamInfoConcurrentHashMap;
            RoomInfo roomInfo;
            RtcStats rtcStats;
            Set<Map.Entry<String, StreamInfo>> entryUsers;
            Iterator<Map.Entry<String, StreamInfo>> iteratorUsers;
            Map.Entry<String, StreamInfo> entryUser;
            String uid;
            StreamInfo streamInfo;
            JSONObject roomInfoJson;
            JSONArray jsonArrayUsers;
            boolean hasRoom = false;
            while (iterator.hasNext()) {
                entryRoom = iterator.next();
                roomId = entryRoom.getKey();
                stringStreamInfoConcurrentHashMap = entryRoom.getValue();
                // Rooms for which OnerReport has no RoomInfo are skipped entirely.
                roomInfo = OnerReport.getRoomInfo(roomId);
                if (TextUtils.isEmpty(roomId) || stringStreamInfoConcurrentHashMap == null || roomInfo == null) {
                    continue;
                }
                roomInfoJson = new JSONObject();
                roomInfoJson.put("oner_room_id", roomId);
                roomInfoJson.put("oner_user_id", roomInfo.uid);
                roomInfoJson.put("room_session_id", roomInfo.sid);

                rtcStats = mRtcStatsMap.get(roomId);
                roomInfoJson.put("duration", (rtcStats == null) ? -1 : rtcStats.totalDuration);
                roomInfoJson.put("txBytes", (rtcStats == null) ? -1 : rtcStats.txBytes);
                roomInfoJson.put("rxBytes", (rtcStats == null) ? -1 : rtcStats.rxBytes);
                roomInfoJson.put("txAudioKBitrate", (rtcStats == null) ? -1 : rtcStats.txAudioKBitRate);
                roomInfoJson.put("rxAudioKBitrate", (rtcStats == null) ? -1 : rtcStats.rxAudioKBitRate);
                roomInfoJson.put("txVideoKBitrate", (rtcStats == null) ? -1 : rtcStats.txVideoKBitRate);
                roomInfoJson.put("rxVideoKBitrate", (rtcStats == null) ? -1 : rtcStats.rxVideoKBitRate);
                roomInfoJson.put("user_count", (rtcStats == null) ? -1 : rtcStats.users);
                roomInfoJson.put("total_volume", mTotalVolume);
                jsonArrayUsers = new JSONArray();

                entryUsers = stringStreamInfoConcurrentHashMap.entrySet();
                iteratorUsers = entryUsers.iterator();
                while (iteratorUsers.hasNext()) {
                    entryUser = iteratorUsers.next();
                    uid = entryUser.getKey();
                    streamInfo = entryUser.getValue();
                    // Streams unregistered since the last seed are left out. A room whose stream
                    // map survives but whose keys are all unregistered still yields a room entry,
                    // with an empty streams_info array.
                    if (!isInUserList(roomId, uid)) {
                        continue;
                    }

                    final JSONObject streamVideoJson = new JSONObject();
                    final JSONObject streamAudioJson = new JSONObject();
                    streamVideoJson.put("stream_user_id", streamInfo.streamUserId);
                    streamVideoJson.put("direction", streamInfo.direction);
                    streamVideoJson.put("media_type", "video");
                    streamVideoJson.put("is_screen", streamInfo.isScreen);
                    streamVideoJson.put("video_kbitrate", streamInfo.videoKBitrate);
                    streamVideoJson.put("video_frame", streamInfo.videoFrame);
                    streamVideoJson.put("video_lost", streamInfo.videoLost);
                    streamVideoJson.put("rtt", streamInfo.rtt);
                    streamVideoJson.put("width", streamInfo.width);
                    streamVideoJson.put("height", streamInfo.height);
                    streamVideoJson.put("disable", !streamInfo.videoEnable);
                    streamVideoJson.put("mute", streamInfo.videoMute);
                    // Upstream video carries the encoder target and codec. Downstream video
                    // carries the remote-mute, delay, stall and stop-code fields instead.
                    if ("up".equals(streamInfo.direction)) {
                        streamVideoJson.put("video_targetKbitrate", streamInfo.videoTargetKBitrate);
                        streamVideoJson.put("video_codecType", streamInfo.videoCodecType);
                    } else {
                        streamVideoJson.put("mute_remote", streamInfo.videoMuteRemote);
                        streamVideoJson.put("video_network_elapse", streamInfo.videoNetworkElapse);
                        streamVideoJson.put("video_stall_count", streamInfo.videoStallCount);
                        streamVideoJson.put("video_stall_duration", streamInfo.videoStallDuration);
                        streamVideoJson.put("video_stall_count_200", streamInfo.videoStallCount200);
                        streamVideoJson.put("video_stall_duration_200", streamInfo.videoStallDuration200);
                        streamVideoJson.put("video_render_frame", streamInfo.rendererOutputFrameRate);
                        streamVideoJson.put("stream_type", streamInfo.streamType);
                        streamVideoJson.put("video_stop_code", streamInfo.videoStopCode);
                    }

                    streamAudioJson.put("stream_user_id", streamInfo.streamUserId);
                    streamAudioJson.put("direction", streamInfo.direction);
                    streamAudioJson.put("media_type", "audio");
                    streamAudioJson.put("audio_kbitrate", streamInfo.audioKBitrate);
                    streamAudioJson.put("audio_lost", streamInfo.audioLost);
                    streamAudioJson.put("volume", streamInfo.volume);
                    streamAudioJson.put("disable", !streamInfo.audioEnable);
                    streamAudioJson.put("mute", streamInfo.audioMute);
                    if ("up".equals(streamInfo.direction)) {
                        streamAudioJson.put("record_sample_rate", streamInfo.recordSampleRate);
                    } else {
                        streamAudioJson.put("mute_remote", streamInfo.audioMuteRemote);
                        streamAudioJson.put("audio_network_elapse", streamInfo.audioNetworkElapse);
                        streamAudioJson.put("audio_stall_count", streamInfo.audioStallCount);
                        streamAudioJson.put("audio_stall_duration", streamInfo.audioStallDuration);
                        streamAudioJson.put("play_sample_rate", streamInfo.playSampleRate);
                    }

                    jsonArrayUsers.put(streamVideoJson);
                    // Screen streams emit only the video object; camera streams emit video and
                    // then audio.
                    if (!streamInfo.isScreen) {
                        jsonArrayUsers.put(streamAudioJson);
                    }
                }
                roomInfoJson.put("streams_info", jsonArrayUsers);
                jsonArrayRooms.put(roomInfoJson);
                hasRoom = true;
            }
            // hasRoom stays false when every room was skipped for a missing id, map or RoomInfo.
            if (!hasRoom) {
                return null;
            }

            finalObj.put("rooms_streams_info", jsonArrayRooms);
            finalObj.put("stats_interval", deltaTime);
            finalObj.put("memory", mMemory);
            finalObj.put("memory_app_usage", mMemoryApp);
            finalObj.put("memory_total_usage", mMemoryTotal);
            finalObj.put("cpu_app_usage", mCpuAppUsage);
            finalObj.put("cpu_total_usage", mCpuTotalUsage);
            finalObj.put("connection_status", (mIsConnection) ? 1 : 0);
            final JSONArray listToJSONArray = listToJSONArray(audioStatusList);
            finalObj.put("audios_info", listToJSONArray);
            return finalObj;
        } catch (JSONException e) {
            OnerLogUtil.w(TAG, "buildStreamReport exception", e);
        }
        return null;
    }

    /**
     * Besides updating OnerReport's app status, this sets mIsBackGround, which getVideoStopCode
     * turns into the BACK_GROUND bit.
     */
    private void getAppState() {
        if (OnerContextManager.instance().isInForeground()) {
            OnerReport.setAppStatus("active");
            mIsBackGround = false;
        } else {
            OnerReport.setAppStatus("background");
            mIsBackGround = true;
        }
    }

    /**
     * The first sample only records the CPU counters. Later calls divide the used and app deltas
     * by the total delta: total 1000 to 1200 and used 400 to 450 give 50/200 = 0.25. A negative
     * delta or a ratio above 1 keeps the previous value, and a non-positive total delta skips
     * both. Either way the current sample becomes the new baseline.
     */
    private void getCpuData() {
        if (mIsFirstReport) {
            mTotalCpuTimeFirst = (float) MonitorUtils.getTotalCPUTime();
            mUsedCpuTimeFirst = (float) MonitorUtils.getUsedCPUTime();
            mAppCpuTimeFirst = (float) MonitorUtils.getAppCPUTime(android.os.Process.myPid());
        } else {
            mTotalCpuTimeSecond = (float) MonitorUtils.getTotalCPUTime();
            mUsedCpuTimeSecond = (float) MonitorUtils.getUsedCPUTime();
            mAppCpuTimeSecond = (float) MonitorUtils.getAppCPUTime(android.os.Process.myPid());
            if ((mTotalCpuTimeSecond - mTotalCpuTimeFirst) > 0) {
                if ((mUsedCpuTimeSecond - mUsedCpuTimeFirst) >= 0) {
                    final float usageRatio = (mUsedCpuTimeSecond - mUsedCpuTimeFirst) / (mTotalCpuTimeSecond - mTotalCpuTimeFirst);
                    if (usageRatio <= 1) {
                        mCpuTotalUsage = usageRatio;
                    }
                }
                if ((mAppCpuTimeSecond - mAppCpuTimeFirst) >= 0) {
                    final float usageRatio = (mAppCpuTimeSecond - mAppCpuTimeFirst)/ (mTotalCpuTimeSecond - mTotalCpuTimeFirst);
                    if (usageRatio <= 1) {
                        mCpuAppUsage = usageRatio;
                    }
                }
            }
            mTotalCpuTimeFirst = mTotalCpuTimeSecond;
            mUsedCpuTimeFirst = mUsedCpuTimeSecond;
            mAppCpuTimeFirst = mAppCpuTimeSecond;
        }
        // Process memory from MonitorUtils, divided by 1024 and truncated to int.
        mMemory = (int) (MonitorUtils.getPidMemorySize(android.os.Process.myPid(), OnerContextManager.instance().getContext()) / 1024);
    }

    public void updateConnectionStatus(boolean isConnected) {
        mIsConnection = isConnected;
    }

    /**
     * Resets mTotalVolume first, so a null infos array leaves it at 0. Each info is matched by
     * channelId and its raw uid, so screen keys never receive volume, and entries not seeded yet
     * are skipped.
     */
    public void updateAudioVolume(String roomId, AudioVolumeInfo[] infos, int totalVolume) {
        mTotalVolume = 0;
        if (infos != null) {
            StreamInfo streamInfo;
            for (AudioVolumeInfo info : infos) {
                streamInfo = getStreamInfo(info.channelId, info.uid);
                if (streamInfo != null) {
                    streamInfo.roomId = info.channelId;
                    streamInfo.volume = info.volume;
                }
            }
            mTotalVolume = totalVolume;
        }
    }

    /**
     * Writes into the local camera entry. It does nothing when mRoomId or mUserId is empty or the
     * entry has not been seeded this interval. Enable and mute come from the local flags, not from
     * stats.
     */
    public void updateLocalAudioStats(LocalAudioStats stats) {
        final StreamInfo streamInfo = getStreamInfo(mRoomId, mUserId);
        if (streamInfo != null) {
            streamInfo.roomId = mRoomId;
            streamInfo.direction = "up";
            streamInfo.audioKBitrate = (int) stats.sentKBitrate;
            streamInfo.audioLost = stats.audioLossRate;
            streamInfo.audioEnable = mEnableLocalAudio;
            streamInfo.audioMute = mMuteLocalAudioStream;
            streamInfo.recordSampleRate = stats.recordSampleRate;
        }
    }

    public void updateLocalVideoStats(LocalVideoStats stats) {
        final StreamInfo streamInfo = getStreamInfo(mRoomId, mUserId);
        if (streamInfo != null) {
            streamInfo.roomId = mRoomId;
            streamInfo.direction = "up";
            streamInfo.streamUserId = mUserId;
            streamInfo.videoKBitrate = (int) stats.sentKBitrate;
            streamInfo.videoFrame = stats.sentFrameRate;
            streamInfo.videoLost = stats.videoLostRatio;
            streamInfo.rtt = stats.rtt;
            streamInfo.width = stats.width;
            streamInfo.height = stats.height;
            streamInfo.videoEnable = mEnableLocalVideo;
            streamInfo.videoMute = mMuteLocalVideoStream;
            streamInfo.videoTargetKBitrate = stats.targetKBitrate;
            streamInfo.videoCodecType = stats.codecType;
        }
    }

    /**
     * Looks up the camera key only. getUserWorkState runs even when no StreamInfo exists, so a
     * work-state entry is created for any uid that sends stats.
     */
    public void updateRemoteAudio(String roomId, RemoteAudioStats stats) {
        if (TextUtils.isEmpty(roomId) || stats == null) {
            return;
        }
        StreamInfo streamInfo = getStreamInfo(roomId, stats.uid);
        UserWorkState userWorkState = getUserWorkState(roomId, stats.uid);
        if (streamInfo != null) {
            streamInfo.roomId = roomId;
            streamInfo.streamUserId = stats.uid;
            streamInfo.direction = "down";
            streamInfo.audioKBitrate = (int) stats.receivedKBitrate;
            streamInfo.audioLost = stats.audioLossRate;
            streamInfo.audioEnable = userWorkState.enableLocalAudio;
            streamInfo.audioMute = userWorkState.muteLocalAudio;
            streamInfo.audioMuteRemote = (userWorkState.muteRemoteAudio != null) ? userWorkState.muteRemoteAudio : getRoomWorkState(roomId).isMuteRemoteAllAudio || getRoomWorkState(roomId).isDefaultMuteRemoteAudio;
            streamInfo.audioNetworkElapse = (int) stats.e2eDelay;
            streamInfo.audioStallCount = stats.stallCount;
            streamInfo.audioStallDuration = stats.stallDuration;
            streamInfo.playSampleRate = stats.playSampleRate;
        }
    }

    public void updateRemoteVideoStats(String roomId, RemoteVideoStats stats) {
        if (TextUtils.isEmpty(roomId) || stats == null) {
            return;
        }
        // Maps screen stats to the suffixed key so they land in the screen entry and not the
        // camera one.
        final String uid = stats.isScreen ? stats.uid + "_oner_screen" : stats.uid;
        StreamInfo streamInfo = getStreamInfo(roomId, uid);
        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        if (streamInfo != null) {
            streamInfo.roomId = roomId;
            streamInfo.direction = "down";
            streamInfo.videoKBitrate = (int) stats.receivedKBitrate;
            streamInfo.videoFrame = stats.decoderOutputFrameRate;
            streamInfo.videoLost = stats.videoLossRate;
            streamInfo.rtt = stats.rtt;
            streamInfo.width = stats.width;
            streamInfo.height = stats.height;
            streamInfo.videoEnable = userWorkState.enableLocalVideo;
            streamInfo.videoMute = userWorkState.muteLocalVideo;
            streamInfo.videoMuteRemote = (userWorkState.muteRemoteVideo != null) ? userWorkState.muteRemoteVideo : getRoomWorkState(roomId).isMuteRemoteAllVideo || getRoomWorkState(roomId).isDefaultMuteRemoteVideo;
            streamInfo.videoNetworkElapse = (int) stats.e2eDelay;
            streamInfo.streamType = stats.rxStreamType;
            streamInfo.isScreen = stats.isScreen;
        }
    }

    /**
     * Keeps one mutable RtcStats per room and copies the fields into it. The four usage ratios
     * also overwrite the shared CPU and memory fields, so with several rooms the last call wins
     * for the top-level values.
     */
    public void updateRtcStats(String roomId, RtcStats stats) {
        if (TextUtils.isEmpty(roomId) || stats == null) {
            return;
        }
        RtcStats rtcStats = mRtcStatsMap.get(roomId);
        if (rtcStats == null) {
            rtcStats = new RtcStats();
            mRtcStatsMap.put(roomId, rtcStats);
        }
        rtcStats.totalDuration = stats.totalDuration;
        rtcStats.txBytes = stats.txBytes;
        rtcStats.rxBytes = stats.rxBytes;
        rtcStats.txKBitRate = stats.txKBitRate;
        rtcStats.rxKBitRate = stats.rxKBitRate;
        rtcStats.txAudioKBitRate = stats.txAudioKBitRate;
        rtcStats.rxAudioKBitRate = stats.rxAudioKBitRate;
        rtcStats.txVideoKBitRate = stats.txVideoKBitRate;
        rtcStats.rxVideoKBitRate = stats.rxVideoKBitRate;
        rtcStats.users = stats.users;
        rtcStats.txPacketLossRate = stats.txPacketLossRate;
        rtcStats.rxPacketLossRate = stats.rxPacketLossRate;
        rtcStats.memoryAppUsageRatio = stats.memoryAppUsageRatio;
        rtcStats.memoryTotalUsageRatio = stats.memoryTotalUsageRatio;
        rtcStats.cpuAppUsageRatio = stats.cpuAppUsageRatio;
        rtcStats.cpuTotalUsageRatio = stats.cpuTotalUsageRatio;
        mMemoryApp = (float) stats.memoryAppUsageRatio;
        mMemoryTotal = (float) stats.memoryTotalUsageRatio;
        mCpuAppUsage = (float) stats.cpuAppUsageRatio;
        mCpuTotalUsage = (float) stats.cpuTotalUsageRatio;
    }

    /**
     * Stall counts and durations are added, not replaced, so several calls within one interval sum
     * up; the fresh StreamInfo seeded each tick restarts them at 0. When the stream has a non-zero
     * stop code, the counters are zeroed and the code is recorded instead, so stalls are reported
     * only for streams with no stop reason.
     */
    public void updateVideoStall(String roomId, VideoStallInfo stats, boolean isScreen) {
        if (TextUtils.isEmpty(roomId) || stats == null) {
            return;
        }
        final String uid = isScreen ? stats.uid + "_oner_screen" : stats.uid;
        StreamInfo streamInfo = getStreamInfo(roomId, uid);
        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        if (streamInfo != null) {
            streamInfo.streamUserId = stats.uid;
            streamInfo.direction = "down";
            final int videoStopCode = getVideoStopCode(roomId, uid);
            if (videoStopCode != 0) {
                streamInfo.videoStallCount = 0;
                streamInfo.videoStallDuration = 0;
                streamInfo.videoStallCount200 = 0;
                streamInfo.videoStallDuration200 = 0;
                streamInfo.videoStopCode = videoStopCode;
            } else {
                streamInfo.videoStallCount += stats.videoStallCount;
                streamInfo.videoStallDuration += stats.videoStallDuration;
                streamInfo.videoStallCount200 += stats.videoStallCount200;
                streamInfo.videoStallDuration200 += stats.videoStallDuration200;
                streamInfo.videoStopCode = 0;
            }
            streamInfo.roomId = roomId;
            streamInfo.rendererOutputFrameRate = stats.renderFrame;
            streamInfo.videoEnable = userWorkState.enableLocalVideo;
            streamInfo.videoMute = userWorkState.muteLocalVideo;
            streamInfo.videoMuteRemote = (userWorkState.muteRemoteVideo != null) ? userWorkState.muteRemoteVideo : getRoomWorkState(roomId).isMuteRemoteAllVideo || getRoomWorkState(roomId).isDefaultMuteRemoteVideo;
        }
    }

    /**
     * Returns null for empty ids or unseeded entries, and callers treat null as a no-op.
     */
    private StreamInfo getStreamInfo(String roomId, String uid) {
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(uid)) {
            ConcurrentHashMap<String, StreamInfo> roomInfos = mStreamInfoMap.get(roomId);
            if (roomInfos != null) {
                return roomInfos.get(uid);
            }
        }
        return null;
    }

    /**
     * Creates the room's inner map on first use. A second put for the same key replaces the
     * earlier StreamInfo.
     */
    private void addStreamInfo(String roomId, String uid, StreamInfo roomInfo) {
        ConcurrentHashMap<String, StreamInfo> roomInfos = mStreamInfoMap.get(roomId);
        if (roomInfos == null) {
            roomInfos = new ConcurrentHashMap<>();
            mStreamInfoMap.put(roomId, roomInfos);
        }
        roomInfos.put(uid, roomInfo);
    }

    /**
     * Registers a stream key once per room and ignores duplicates. Screen streams are stored under
     * uid plus SCREEN. Empty room or user ids are ignored.
     */
    public void addUser(String roomId, String uid, boolean isScreen) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(uid)) {
            return;
        }
        CopyOnWriteArrayList<String> users = mUserList.get(roomId);
        if( isScreen){
            uid = uid + SCREEN;
        }
        if (users == null) {
            users = new CopyOnWriteArrayList<>();
            users.add(uid);
            mUserList.put(roomId, users);
        } else {
            if (!users.contains(uid)) {
                users.add(uid);
            }
        }
    }

    /**
     * Removes both the camera key and the screen key of the user, from the registered list and
     * from the work states. mStreamInfoMap keeps the entries until the next tick, but
     * buildStreamReport skips them.
     */
    public void removeUser(String roomId, String uid) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(uid)) {
            return;
        }

        CopyOnWriteArrayList<String> users = mUserList.get(roomId);
        if (users != null) {
            users.remove(uid + SCREEN);
            users.remove(uid);
        }
        ConcurrentHashMap<String, UserWorkState> userWorkStates = mWorkStateMap.get(roomId);
        if (userWorkStates != null) {
            userWorkStates.remove(uid + SCREEN);
            userWorkStates.remove(uid);
        }
    }

    /**
     * Removes only one key: the screen key when isScreen is true, the camera key otherwise.
     */
    public void removeUser(String roomId, String uid, boolean isScreen) {
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(uid)) {
            return;
        }
        if (isScreen) {
            uid = uid + SCREEN;
        }
        CopyOnWriteArrayList<String> users = mUserList.get(roomId);
        if (users != null) {
            users.remove(uid);
        }
        ConcurrentHashMap<String, UserWorkState> userWorkStates = mWorkStateMap.get(roomId);
        if (userWorkStates != null) {
            userWorkStates.remove(uid);
        }
    }

    /**
     * Drops the room's registered keys and per-user work states. Its RoomWorkState in
     * mRoomStateMap stays.
     */
    public void removeRoomUser(String roomId) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        CopyOnWriteArrayList<String> users = mUserList.get(roomId);
        if (users != null) {
            users.clear();
            mUserList.remove(roomId);
        }

        ConcurrentHashMap<String, UserWorkState> userWorkStates = mWorkStateMap.get(roomId);
        if (userWorkStates != null) {
            userWorkStates.clear();
            mWorkStateMap.remove(roomId);
        }
    }

    /**
     * Creates missing entries on lookup, so it never returns null. roomId and uid must be
     * non-null, because ConcurrentHashMap rejects null keys. New states start enabled and unmuted,
     * with no per-user remote-mute override.
     */
    private UserWorkState getUserWorkState(String roomId, String uid) {
        ConcurrentHashMap<String, UserWorkState> userStates = mWorkStateMap.get(roomId);
        if (userStates == null) {
            userStates = new ConcurrentHashMap<>();
            mWorkStateMap.put(roomId, userStates);
        }
        UserWorkState userWorkState = userStates.get(uid);
        if (userWorkState == null) {
            userWorkState = new UserWorkState();
            userStates.put(uid, userWorkState);
        }
        return userWorkState;
    }

    /**
     * Lazily creates the room's flags with every value false.
     */
    private RoomWorkState getRoomWorkState(String roomId) {
        RoomWorkState userWorkState = mRoomStateMap.get(roomId);
        if (userWorkState == null) {
            userWorkState = new RoomWorkState();
            mRoomStateMap.put(roomId, userWorkState);
        }
        return userWorkState;
    }

    /**
     * Sets the room's mute-all video flag and pushes it into the current downstream entries, so
     * the next report reflects the change before fresh video stats arrive.
     */
    public void setMuteRemoteAllVideo(String roomId, boolean mute) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        RoomWorkState roomWorkState = getRoomWorkState(roomId);
        roomWorkState.isMuteRemoteAllVideo = mute;
        ConcurrentHashMap<String, UserWorkState> userWorkStates = mWorkStateMap.get(roomId);
        // Writes an explicit value into every UserWorkState of this room. From then on those
        // users take the per-user branch in getVideoStopCode and not the room mute-all bit.
        if (userWorkStates != null) {
            for (UserWorkState userWorkState : userWorkStates.values()) {
                userWorkState.muteRemoteVideo = mute;
            }
        }
        // The stop code is recomputed after the per-user overrides above, so existing users get
        // MUTE_REMOTE_VIDEO (16) rather than MUTE_ALL_REMOTE_VIDEO (32). Only stream keys with no
        // work state yet keep following the room flag.
        ConcurrentHashMap<String, StreamInfo> roomInfos = mStreamInfoMap.get(roomId);
        StreamInfo streamInfo;
        if (roomInfos != null) {
            for (String uid : roomInfos.keySet()) {
                streamInfo = roomInfos.get(uid);
                if ("down".equals(streamInfo.direction)) {
                    streamInfo.videoMuteRemote = mute;
                    streamInfo.videoStopCode = getVideoStopCode(roomId, uid);
                }
            }
        }
    }

    /**
     * Same scheme as setMuteRemoteAllVideo, applied to audio: room flag, explicit per-user
     * overrides and downstream entries. Audio has no stop code.
     */
    public void setMuteRemoteAllAudio(String roomId, boolean mute) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        final RoomWorkState roomWorkState = getRoomWorkState(roomId);
        roomWorkState.isMuteRemoteAllAudio = mute;
        ConcurrentHashMap<String, UserWorkState> userWorkStates = mWorkStateMap.get(roomId);
        if (userWorkStates != null) {
            for (UserWorkState userWorkState : userWorkStates.values()) {
                userWorkState.muteRemoteAudio = mute;
            }
        }

        ConcurrentHashMap<String, StreamInfo> roomInfos = mStreamInfoMap.get(roomId);
        if (roomInfos != null) {
            for (StreamInfo streamInfo : roomInfos.values()) {
                if ("down".equals(streamInfo.direction)) {
                    streamInfo.audioMuteRemote = mute;
                }
            }
        }
    }

    /**
     * Changes only the room default flag and leaves per-user overrides and videoMuteRemote alone.
     * The stop code is recomputed, so streams without an override gain or lose
     * SET_DEFAULT_MUTE_ALL_REMOTE_VIDEO (64).
     */
    public void setDefaultMuteRemoteAllVideo(String roomId, boolean mute) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        RoomWorkState roomWorkState = getRoomWorkState(roomId);
        roomWorkState.isDefaultMuteRemoteVideo = mute;
        ConcurrentHashMap<String, StreamInfo> roomInfos = mStreamInfoMap.get(roomId);
        StreamInfo streamInfo;
        if (roomInfos != null) {
            for (String uid : roomInfos.keySet()) {
                streamInfo = roomInfos.get(uid);
                if ("down".equals(streamInfo.direction)) {
                    streamInfo.videoStopCode = getVideoStopCode(roomId, uid);
                }
            }
        }
    }

    /**
     * Only records the flag. For users without an override it reaches audioMuteRemote at the next
     * seed or updateRemoteAudio.
     */
    public void setDefaultMuteRemoteAllAudio(String roomId, boolean mute) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        final RoomWorkState roomWorkState = getRoomWorkState(roomId);
        roomWorkState.isDefaultMuteRemoteAudio = mute;
    }

    /**
     * Empty ids make getStreamInfo return null, so local stats and local flag setters touch no
     * entry until setPublishInfo runs again.
     */
    public void setUnPublishInfo() {
        if (!TextUtils.isEmpty(mRoomId) && !TextUtils.isEmpty(mUserId)) {
            removeUser(mRoomId, mUserId, false);
        }
        mRoomId = "";
        mUserId = "";
    }

    /**
     * Only sets the flag. The local entry picks it up at the next seed or updateLocalVideoStats.
     */
    public void setLocalMuteLocalVideo(boolean mute) {
        mMuteLocalVideoStream = mute;
    }

    /**
     * Also sets mEnableVideo, which adds DISABLE_VIDEO to the stop codes of remote streams as they
     * are next computed. Existing stop codes are not refreshed here.
     */
    public void setEnableVideo(boolean enable) {
        mEnableVideo = enable;
        mEnableLocalVideo = enable;
        StreamInfo streamInfo = getStreamInfo(mRoomId, mUserId);
        if (streamInfo != null) {
            streamInfo.videoEnable = enable;
        }
    }


    /**
     * Leaves mEnableVideo unchanged, so remote stop codes are unaffected.
     */
    public void setLocalEnableVideo(boolean enable) {
        mEnableLocalVideo = enable;
        StreamInfo streamInfo = getStreamInfo(mRoomId, mUserId);
        if (streamInfo != null) {
            streamInfo.videoEnable = enable;
        }
    }

    public void setLocalMuteLocalAudio(boolean mute) {
        mMuteLocalAudioStream = mute;
    }

    /**
     * Audio counterpart of setEnableVideo: updates the global and local flags and the local
     * entry's audioEnable.
     */
    public void setEnableAudio(boolean enable) {
        mEnableAudio = enable;
        mEnableLocalAudio = enable;
        StreamInfo streamInfo = getStreamInfo(mRoomId, mUserId);
        if (streamInfo != null) {
            streamInfo.audioEnable = enable;
        }
    }

    public void setLocalEnableAudio(boolean enable) {
        mEnableLocalAudio = enable;
        StreamInfo streamInfo = getStreamInfo(mRoomId, mUserId);
        if (streamInfo != null) {
            streamInfo.audioEnable = enable;
        }
    }

    /**
     * Applies to the camera key only and has no empty-id guard, so a null roomId or uid fails in
     * getUserWorkState. The stop code is refreshed so that USER_DISABLE_LOCAL_VIDEO (2) shows at
     * once.
     */
    public void setRemoteEnableVideo(String roomId, String uid, boolean enable) {
        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        userWorkState.enableLocalVideo = enable;
        StreamInfo streamInfo = getStreamInfo(roomId, uid);
        if (streamInfo != null) {
            streamInfo.videoEnable = enable;
            streamInfo.videoStopCode = getVideoStopCode(roomId, uid);
        }
    }

    /**
     * Applies the same mute to the user's camera key and screen key, each in its own block. The
     * screen work state is created even when the user shares no screen.
     */
    public void setRemoteMuteLocalVideo(String roomId, String uid, boolean mute) {
        {
            UserWorkState userWorkState = getUserWorkState(roomId, uid);
            StreamInfo streamInfo;
            userWorkState.muteLocalVideo = mute;
            streamInfo = getStreamInfo(roomId, uid);
            if (streamInfo != null) {
                streamInfo.videoMute = mute;
                streamInfo.videoStopCode = getVideoStopCode(roomId, uid);
            }
        }
        {
            UserWorkState userWorkState = getUserWorkState(roomId, uid + SCREEN);
            StreamInfo streamInfo;
            userWorkState.muteLocalVideo = mute;

            streamInfo = getStreamInfo(roomId, uid + SCREEN);
            if (streamInfo != null) {
                streamInfo.videoMute = mute;
                streamInfo.videoStopCode = getVideoStopCode(roomId, uid + SCREEN);
            }

        }
    }

    /**
     * Sets a per-user override on both the camera and screen keys. From then on it takes
     * precedence over the room flags in getVideoStopCode and addUserToMap.
     */
    public void setMuteRemoteVideo(String roomId, String uid, boolean mute) {
        {
            UserWorkState userWorkState = getUserWorkState(roomId, uid);
            StreamInfo streamInfo;
            userWorkState.muteRemoteVideo = mute;
            streamInfo = getStreamInfo(roomId, uid);
            if (streamInfo != null) {
                streamInfo.videoMuteRemote = mute;
                streamInfo.videoStopCode = getVideoStopCode(roomId, uid);
            }
        }
        {
            UserWorkState userWorkState = getUserWorkState(roomId, uid + SCREEN);
            StreamInfo streamInfo;
            userWorkState.muteRemoteVideo = mute;

            streamInfo = getStreamInfo(roomId, uid + SCREEN);
            if (streamInfo != null) {
                streamInfo.videoMuteRemote = mute;
                streamInfo.videoStopCode = getVideoStopCode(roomId, uid + SCREEN);
            }
        }
    }

    /**
     * Camera key only. An empty roomId is ignored, but uid is not checked.
     */
    public void setRemoteMuteLocalAudio(String roomId, String uid, boolean mute) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        userWorkState.muteLocalAudio = mute;
        StreamInfo streamInfo = getStreamInfo(roomId, uid);
        if (streamInfo != null) {
            streamInfo.audioMute = mute;
        }
    }

    public void setRemoteEnableAudio(String roomId, String uid, boolean enable) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        userWorkState.enableLocalAudio = enable;
        StreamInfo streamInfo = getStreamInfo(roomId, uid);
        if (streamInfo != null) {
            streamInfo.audioEnable = enable;
        }
    }

    /**
     * Stores an explicit per-user override, so later room default-mute audio flags no longer
     * affect this user; only setMuteRemoteAllAudio overwrites the override.
     */
    public void setMuteRemoteAudio(String roomId, String uid, boolean mute) {
        if (TextUtils.isEmpty(roomId)) {
            return;
        }

        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        userWorkState.muteRemoteAudio = mute;
        StreamInfo streamInfo = getStreamInfo(roomId, uid);
        if (streamInfo != null) {
            streamInfo.audioMuteRemote = mute;
        }
    }

    /**
     * Used by buildStreamReport to drop entries whose key was unregistered after seeding.
     */
    private boolean isInUserList(String roomId, String uid) {
        CopyOnWriteArrayList<String> users = mUserList.get(roomId);
        if (users == null) {
            return false;
        }
        return users.contains(uid);
    }

    /**
     * Copies the map and puts each entry into a JSONObject. A key whose value org.json rejects is
     * logged and left out. Returns null for a null or empty map, which listToJSONArray drops.
     */
    public static JSONObject mapToJSONObject(Map<String, Object> map) {
        if (map == null || map.size()<= 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        Map<String, Object> tempMap = new HashMap<>(map);

        Set<String> entries = tempMap.keySet();
        String key;
        JSONObject tempJSON = new JSONObject();
        for (Object key2 : entries) {
            key = (String) key2;
            try {
                jsonObject.put(key, tempMap.get(key));
            } catch (JSONException e) {
                OnerLogUtil.w(TAG, "mapToJSONObject exception", e);
            }
        }

        return jsonObject;
    }

    /**
     * Never returns null: a null or empty list gives an empty array, and empty maps in it are
     * skipped.
     */
    public static JSONArray listToJSONArray(List<Map<String, Object>> list) {
        JSONArray jsonArray = new JSONArray();

        if (list != null && list.size()>0) {
            for (Map<String, Object> item: list) {
                JSONObject jsonObject = mapToJSONObject(item);
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        }
        return jsonArray;
    }

    /**
     * Builds the bit mask from global, per-sender and room state. A per-user remote-mute override
     * replaces both room bits, so with the override false the user gets no remote-mute bit even
     * under room mute-all. Example: mEnableVideo false (8), sender muted its video (4), and no
     * override with room default mute (64) give 76. Creates missing state entries as a side
     * effect.
     */
    private int getVideoStopCode(String roomId, String uid) {
        RoomWorkState roomWorkState = getRoomWorkState(roomId);
        UserWorkState userWorkState = getUserWorkState(roomId, uid);
        int code = 0;
        if (!mEnableVideo) {
            code |= DISABLE_VIDEO;
        }
        if (!userWorkState.enableLocalVideo) {
            code |= USER_DISABLE_LOCAL_VIDEO;
        }
        if (userWorkState.muteLocalVideo) {
            code |= USER_MUTE_LOCAL_VIDEO;
        }
        if (userWorkState.muteRemoteVideo == null) {
            if (roomWorkState.isDefaultMuteRemoteVideo) {
                code |= SET_DEFAULT_MUTE_ALL_REMOTE_VIDEO;
            }
            if (roomWorkState.isMuteRemoteAllVideo) {
                code |= MUTE_ALL_REMOTE_VIDEO;
            }
        } else if (userWorkState.muteRemoteVideo) {
            code |= MUTE_REMOTE_VIDEO;
        }
        if (mIsBackGround) {
            code |= BACK_GROUND;
        }
        return code;
    }

    /**
     * Supplies the audios_info list on each tick; each map becomes one JSON object.
     */
    public interface IByteAudioStatusFetcher {
        List<Map<String, Object>> fetch();
    }

    /**
     * Room-wide flags, consulted only when a user has no per-user override.
     */
    public class RoomWorkState {
        public boolean isMuteRemoteAllVideo = false;
        public boolean isMuteRemoteAllAudio = false;
        public boolean isDefaultMuteRemoteVideo = false;
        public boolean isDefaultMuteRemoteAudio = false;
    }

    /**
     * Last known choices per stream key. Enable flags default to true and mute flags to false. A
     * null remote-mute value means no override, so the room flags decide.
     */
    public class UserWorkState {
        public boolean enableLocalVideo = true;
        public boolean muteLocalVideo = false;
        public Boolean muteRemoteVideo = null;

        public boolean enableLocalAudio = true;
        public boolean muteLocalAudio = false;
        public Boolean muteRemoteAudio = null;
    }
}
