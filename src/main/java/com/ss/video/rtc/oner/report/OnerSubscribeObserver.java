/*
 * Tracks, per remote user, whether audio and video subscription should be under way, and sends
 * begin-subscribe and subscribe-success report events through OnerReport. Remote-user callbacks
 * update one flag in that user's SubscribeStats, kept in separate video and audio maps, and then
 * call reportBeginSubscribeVideo or reportBeginSubscribeAudio. When the state is on and no begin
 * is pending, those send a begin event, set the pending flag and record the time. First-frame
 * callbacks send a success event only while that flag is set, then clear it. The provider string
 * and the global enable switches decide which paths report at all.
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;

import java.util.concurrent.ConcurrentHashMap;

public class OnerSubscribeObserver {

    /**
     * 默认打开视频
     **/
    public boolean mEnableVideo = true;
    /**
     * 默认打开音频
     */
    public boolean mEnableAudio = true;
    /**
     * 厂商的字符串
     */
    public String mProvider;

    /**
     * Each user can have two SubscribeStats objects, one per map, so video and audio flags and
     * timestamps are tracked on their own.
     */
    public ConcurrentHashMap<String, SubscribeStats> subscribeVideoMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, SubscribeStats> subscribeAudioMap = new ConcurrentHashMap<>();

    /**
     * Get-or-create, used by every callback, so an event for an unknown user adds an entry with
     * default flags that stays until onUserOffline or reset. A null userId makes ConcurrentHashMap
     * throw NullPointerException.
     */
    private SubscribeStats getSubscribeStats(String userId, ConcurrentHashMap<String, SubscribeStats> mMap) {
        SubscribeStats mSubscribeStats = mMap.get(userId);
        if (mSubscribeStats == null) {
            mSubscribeStats = new SubscribeStats();
            mMap.put(userId, mSubscribeStats);
        }
        return mSubscribeStats;
    }


    /**
     * The constant sits on the left, so a null provider simply counts as not agora.
     */
    private boolean isAgora() {
        return "agora".equals(mProvider);
    }

    public boolean isZego() {
        return mProvider.equals("zego");
    }

    private boolean isByte() {
        return "byte".equals(mProvider);
    }


    /**
     * A global switch read at report time; flipping it does not change begin flags already set for
     * any user.
     */
    public void enableVideo(boolean isEnableVideo) {
        this.mEnableVideo = isEnableVideo;
    }

    public void enableAudio(boolean isEnableAudio) {
        this.mEnableAudio = isEnableAudio;
    }

    public void setProvider(String provider) {
        mProvider = provider;
    }


    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableVideo(String userId, boolean enabled) {
        // For example, onUserMuteVideo(u, true) makes the state false and sends nothing; a later
        // onUserMuteVideo(u, false) makes it true again and sends one begin report.
        SubscribeStats mStats = getSubscribeStats(userId, subscribeVideoMap);
        mStats.setOnVideoEnabled(enabled);
        reportBeginSubscribeVideo(userId, mStats);
    }

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableLocalVideo(String userId, boolean enabled) {
        SubscribeStats mStats = getSubscribeStats(userId, subscribeVideoMap);
        mStats.setOnLocalVideoEnabled(enabled);
        reportBeginSubscribeVideo(userId, mStats);
    }

    /**
     * 设置远端用户是否开启视频播放
     *
     * @param userId
     * @param muted
     */
    public void onUserMuteVideo(String userId, boolean muted) {
        SubscribeStats mStats = getSubscribeStats(userId, subscribeVideoMap);
        mStats.setOnVideoMute(muted);
        reportBeginSubscribeVideo(userId, mStats);
    }

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableAudio(String userId, boolean enabled) {
        SubscribeStats mStats = getSubscribeStats(userId, subscribeAudioMap);
        mStats.setOnAudioEnabled(enabled);
        reportBeginSubscribeAudio(userId, mStats);
    }

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableLocalAudio(String userId, boolean enabled) {
        SubscribeStats mStats = getSubscribeStats(userId, subscribeAudioMap);
        mStats.setOnLocalAudioEnabled(enabled);
        reportBeginSubscribeAudio(userId, mStats);
    }


    /**
     * 设置远端用户是否开启音频播放
     *
     * @param userId
     * @param muted
     */
    public void onUserMuteAudio(String userId, boolean muted) {
        SubscribeStats mStats = getSubscribeStats(userId, subscribeAudioMap);
        mStats.setOnAudioMute(muted);
        reportBeginSubscribeAudio(userId, mStats);
    }

    /**
     * 收到第一帧远端视频流并解码成功。
     *
     * @param uid 视频流来源的用户 ID
     */
    public void onFirstRemoteVideoDecode(String uid) {
        // After this return only the zego provider can pass the provider test below, so
        // decode-based success is reported only for zego.
        if (isAgora()) {
            return;
        }
        SubscribeStats mStats = getSubscribeStats(uid, subscribeVideoMap);
        long cost = (System.currentTimeMillis()) - mStats.getBeginVideoTime();
        // Success also needs a pending begin; clearing the flag afterwards allows one success per
        // begin and lets a later state change send a new begin.
        if ((isAgora() || isZego()) && mEnableVideo && mStats.isBeginSubscribeVideo()) {
            OnerEngineImpl mOnerEngineImpl = OnerEngineContext.instance().getEngine();
            String roomId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getRoomId();
            String userId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getUserId();
            OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, uid, roomId, userId);
            mStats.setBeginSubscribeVideo(false);
        }
    }

    /**
     * 收到第一帧远端视频帧。
     *
     * @param uid 视频流来源的用户 ID
     */
    public void onFirstRemoteVideoFrame(String uid) {
        if (isByte()) {
            return;
        }

        // The stats entry is created here even when nothing is reported.
        SubscribeStats mStats = getSubscribeStats(uid, subscribeVideoMap);

        if (isByte() && mEnableVideo && mStats.isBeginSubscribeVideo()) {
            OnerEngineImpl mOnerEngineImpl = OnerEngineContext.instance().getEngine();
            String roomId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getRoomId();
            String userId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getUserId();

            long cost = (System.currentTimeMillis()) - mStats.getBeginVideoTime();
            OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_VIDEO_SUCCESS, uid, roomId, userId);
            mStats.setBeginSubscribeVideo(false);
        }
    }

    /**
     * 第一帧远端音频播出
     *
     * @param uid 音频流来源的用户 id
     */
    public void onFirstRemoteAudioFrame(String uid) {
        // Audio success is reported only for providers other than agora and byte, which also skip
        // begin reporting.
        if (isAgora() || isByte()) {
            return;
        }
        SubscribeStats mStats = getSubscribeStats(uid, subscribeAudioMap);

        long cost = (System.currentTimeMillis()) - mStats.getBeginAudioTime();
        if (mEnableAudio && mStats.isBeginSubscribeAudio()) {
            OnerEngineImpl mOnerEngineImpl = OnerEngineContext.instance().getEngine();
            String roomId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getRoomId();
            String userId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getUserId();
            OnerReport.subscribeMediaSuccess(OnerReport.EVENT.SUBSCRIBE_AUDIO_SUCCESS, uid, roomId, userId);
        }
        // The pending flag is cleared even when global audio is off and no report went out, so the
        // next state change can send a fresh begin.
        mStats.setBeginSubscribeAudio(false);
    }

    /**
     * 用户加入
     *
     * @param userId
     */
    public void onUserJoined(String userId) {
        // With default flags, audio begin is sent at once on join, since all three audio flags
        // start favourable. Video begin waits for onUserEnableLocalVideo(true) on non-zego
        // providers, because the local-video flag starts false, while zego sends it at once.
        reportBeginSubscribeVideo(userId, getSubscribeStats(userId, subscribeVideoMap));
        reportBeginSubscribeAudio(userId, getSubscribeStats(userId, subscribeAudioMap));
    }


    /**
     * 用户离开
     *
     * @param userId
     */
    public void onUserOffline(String userId) {
        // Drops flags and timestamps, so a pending begin for this user never gets its success
        // report.
        subscribeVideoMap.remove(userId);
        subscribeAudioMap.remove(userId);
    }

    /**
     * 重置
     */
    public void reset() {
        subscribeVideoMap.clear();
        subscribeAudioMap.clear();
    }

    private void reportBeginSubscribeVideo(String userId, SubscribeStats mStats) {
        //agora 和 byte 厂商不打点
        if (isAgora() || isByte()) {
            return;
        }

        // Sends a begin only on entering the on state while none is pending; repeat events do
        // nothing. If the state turns off while pending, the flag stays set and no new begin is
        // sent until a success clears it.
        if (mEnableVideo && mStats.getSubscribeVideoState() && !mStats.isBeginSubscribeVideo()) {
            OnerEngineImpl mOnerEngineImpl = OnerEngineContext.instance().getEngine();
            String roomId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getRoomId();
            String myUserId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getUserId();
            OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_VIDEO, userId, roomId, myUserId);
            mStats.setBeginSubscribeVideo(true);
            mStats.setBeginVideoTime(System.currentTimeMillis());
        }
    }

    private void reportBeginSubscribeAudio(String userId, SubscribeStats mStats) {
        //agora 和 byte 厂商不打点
        if (isAgora() || isByte()) {
            return;
        }

        // Same rule as for video, using the audio state and audio flag.
        if (mEnableAudio && mStats.getSubscribeAudioState() && !mStats.isBeginSubscribeAudio()) {
            OnerEngineImpl mOnerEngineImpl = OnerEngineContext.instance().getEngine();
            String roomId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getRoomId();
            String myUserId = mOnerEngineImpl == null ? "" : mOnerEngineImpl.getUserId();
            OnerReport.beginSubscribeMedia(OnerReport.EVENT.BEGIN_SUBSCRIBE_AUDIO, userId, roomId, myUserId);
            mStats.setBeginSubscribeAudio(true);
            mStats.setBeginAudioTime(System.currentTimeMillis());
        }
    }

    /**
     * An inner (non-static) class, so getSubscribeVideoState can read the outer provider through
     * isZego.
     */
    public class SubscribeStats {
        public boolean beginSubscribeVideo = false;
        public boolean beginSubscribeAudio = false;

        /**
         * 用户加入后。设置的value
         **/
        public boolean mOnVideoEnabled = true;
        /**
         * Starts false, unlike the other enable flags, so for non-zego providers video is not
         * treated as on until the remote side enables local video.
         */
        public boolean mOnLocalVideoEnabled = false;
        public boolean mOnVideoMute = false;

        public boolean mOnAudioEnabled = true;
        public boolean mOnLocalAudioEnabled = true;
        public boolean mOnAudioMute = false;

        /**
         * Wall-clock milliseconds set when a begin is sent, and 0 until then.
         */
        public long mBeginVideoTime = 0;
        public long mBeginAudioTime = 0;

        private SubscribeStats() {
        }

        /**
         * Zego ignores the local-video flag; every other provider needs all three video
         * conditions.
         */
        public boolean getSubscribeVideoState() {
            if (isZego()) {
                return mOnVideoEnabled && !mOnVideoMute;
            }
            return mOnVideoEnabled && mOnLocalVideoEnabled && !mOnVideoMute;
        }

        /**
         * Audio needs all three conditions for every provider.
         */
        public boolean getSubscribeAudioState() {
            return mOnAudioEnabled && mOnLocalAudioEnabled && !mOnAudioMute;
        }

        public boolean isBeginSubscribeVideo() {
            return beginSubscribeVideo;
        }

        public void setBeginSubscribeVideo(boolean beginSubscribeVideo) {
            this.beginSubscribeVideo = beginSubscribeVideo;
        }

        public boolean isBeginSubscribeAudio() {
            return beginSubscribeAudio;
        }

        public void setBeginSubscribeAudio(boolean beginSubscribeAudio) {
            this.beginSubscribeAudio = beginSubscribeAudio;
        }

        public void setOnVideoEnabled(boolean mOnVideoEnabled) {
            this.mOnVideoEnabled = mOnVideoEnabled;
        }

        public void setOnLocalVideoEnabled(boolean mOnLocalVideoEnabled) {
            this.mOnLocalVideoEnabled = mOnLocalVideoEnabled;
        }

        public void setOnVideoMute(boolean mOnVideoMute) {
            this.mOnVideoMute = mOnVideoMute;
        }

        public void setOnAudioEnabled(boolean mOnAudioEnabled) {
            this.mOnAudioEnabled = mOnAudioEnabled;
        }

        public void setOnLocalAudioEnabled(boolean mOnLocalAudioEnabled) {
            this.mOnLocalAudioEnabled = mOnLocalAudioEnabled;
        }

        public void setOnAudioMute(boolean mOnAudioMute) {
            this.mOnAudioMute = mOnAudioMute;
        }

        public long getBeginVideoTime() {
            return mBeginVideoTime;
        }

        public void setBeginVideoTime(long mBeginVideoTime) {
            this.mBeginVideoTime = mBeginVideoTime;
        }

        public long getBeginAudioTime() {
            return mBeginAudioTime;
        }

        public void setBeginAudioTime(long mBeginAudioTime) {
            this.mBeginAudioTime = mBeginAudioTime;
        }
    }
}
