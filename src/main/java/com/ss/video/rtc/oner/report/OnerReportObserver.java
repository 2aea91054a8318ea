/*
 * Fans out media-engine events to two report observers: a publish-side one for local stream
 * settings and a subscribe-side one for remote users. Both observers are created in the
 * constructor and are the only state held here. The global video and audio switches, the provider
 * string and reset go to both observers; local settings go only to the publish side, and
 * remote-user and first-frame events go only to the subscribe side. The subscribe side decides
 * what to report from the provider string, so setProvider should run before remote-user events
 * arrive.
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.engine.StateEnum;

public class OnerReportObserver {

    /**
     * Public and assigned once in the constructor, so callers can also reach the observers
     * directly and skip this facade.
     */
    public OnerPublishObserver mOnerPublishObserver;
    /**
     * Gets every remote-user and first-frame event; it keeps per-user state that lasts until
     * onUserOffline or reset.
     */
    public OnerSubscribeObserver mOnerSubscribeObserver;

    public OnerReportObserver() {
        mOnerPublishObserver = new OnerPublishObserver();
        mOnerSubscribeObserver = new OnerSubscribeObserver();
    }

    /**************************************发布**********************************************/

    /**
     * 设置状态
     *
     * @param state
     */
    public void setState(StateEnum state) {
        mOnerPublishObserver.setState(state);
    }

    /**
     * role 发生切换
     *
     * @param role
     */
    public void setClientRole(OnerDefines.ClientRole role) {
        mOnerPublishObserver.setClientRole(role);
    }

    /**
     * 频道模式发生切换
     *
     * @param role
     */
    public void setChannelProfile(OnerDefines.ChannelProfile role) {
        mOnerPublishObserver.setChannelProfile(role);
    }

    /**
     * 打开本地视频
     *
     * @param isEnable
     */
    public void enableLocalVideo(boolean isEnable) {
        mOnerPublishObserver.enableLocalVideo(isEnable);
    }

    /**
     * 打开本地音频
     *
     * @param isEnable
     */
    public void enableLocalAudio(boolean isEnable) {
        mOnerPublishObserver.enableLocalAudio(isEnable);
    }

    /**
     * 开启视频功能
     *
     * @param isEnable
     */
    public void enableVideo(boolean isEnable) {
        // The subscribe side needs this flag too: with video off it stops reporting both begin and
        // success for remote video.
        mOnerPublishObserver.enableVideo(isEnable);
        mOnerSubscribeObserver.enableVideo(isEnable);
    }

    /**
     * 开启音频功能
     *
     * @param isEnable
     */
    public void enableAudio(boolean isEnable) {
        // As with video, the subscribe side checks this flag before reporting any remote-audio
        // begin or success.
        mOnerPublishObserver.enableAudio(isEnable);
        mOnerSubscribeObserver.enableAudio(isEnable);
    }

    /**
     * mute 本地视频流
     *
     * @param mute
     */
    public void muteLocalVideoStream(boolean mute) {
        mOnerPublishObserver.muteLocalVideoStream(mute);
    }

    /**
     * mute 本地音频流
     *
     * @param mute
     */
    public void muteLocalAudioStream(boolean mute) {
        mOnerPublishObserver.muteLocalAudioStream(mute);
    }

    /**
     * 设置流的配置信息
     * @param bitrate
     */
    public void setAudioBitrate(float bitrate){
        mOnerPublishObserver.setAudioBitrate(bitrate);
    }

    /**
     * 设置流的配置信息
     * @param bitrate
     */
    public void setVideoBitrate(float bitrate){
        mOnerPublishObserver.setVideoBitrate(bitrate);
    }

    /**
     * 设置赋值厂商
     * @param provider
     */
    public void setProvider(String provider){
        // The subscribe observer compares this string with fixed provider names to skip some or
        // all of its reporting.
        mOnerSubscribeObserver.setProvider(provider);
        mOnerPublishObserver.setProvider(provider);
    }



    /**************************************订阅以及远端用户**********************************************/

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableVideo(String userId, boolean enabled) {
        // Each of these remote-user calls updates one flag in that user's subscribe stats and then
        // re-checks whether a begin-subscribe report is due.
        mOnerSubscribeObserver.onUserEnableVideo(userId, enabled);
    }

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableLocalVideo(String userId, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableLocalVideo(userId, enabled);
    }

    /**
     * 设置远端用户是否开启视频播放
     *
     * @param userId
     * @param muted
     */
    public void onUserMuteVideo(String userId, boolean muted) {
        mOnerSubscribeObserver.onUserMuteVideo(userId, muted);
    }

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableAudio(String userId, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableAudio(userId, enabled);
    }

    /**
     * 设置远端用户
     *
     * @param userId
     * @param enabled
     */
    public void onUserEnableLocalAudio(String userId, boolean enabled) {
        mOnerSubscribeObserver.onUserEnableLocalAudio(userId, enabled);
    }

    /**
     * 设置远端用户是否开启音频播放
     *
     * @param userId
     * @param muted
     */
    public void onUserMuteAudio(String userId, boolean muted) {
        mOnerSubscribeObserver.onUserMuteAudio(userId, muted);
    }

    /**
     * 收到第一帧远端视频流并解码成功。
     *
     * @param uid 视频流来源的用户 ID
     */
    public void onFirstRemoteVideoDecode(String uid) {
        // Only the subscribe observer handles first-frame events; the success report is tied to
        // the begin report sent earlier for the same uid.
        mOnerSubscribeObserver.onFirstRemoteVideoDecode(uid);
    }

    /**
     * 第一帧远端音频播出
     *
     * @param uid 音频流来源的用户 id
     */
    public void onFirstRemoteAudioFrame(String uid) {
        mOnerSubscribeObserver.onFirstRemoteAudioFrame(uid);
    }

    /**
     * 用户加入
     *
     * @param userId
     */
    public void onUserJoined(String userId) {
        // A join re-checks the begin-subscribe condition using the default flags of a new or
        // existing per-user entry.
        mOnerSubscribeObserver.onUserJoined(userId);
    }

    /**
     * 用户离开
     *
     * @param userId
     */
    public void onUserOffline(String userId) {
        // Dropping the user's entries means a later rejoin starts again from default flags.
        mOnerSubscribeObserver.onUserOffline(userId);
    }


    /**
     * 收到第一帧远端视频帧。
     *
     * @param uid 视频流来源的用户 ID
     */
    public void onFirstRemoteVideoFrame(String uid) {
        mOnerSubscribeObserver.onFirstRemoteVideoFrame(uid);
    }


    /**
     * 重置
     */
    public void reset(){
        // The subscribe side clears all per-user entries, so later events recreate them with
        // defaults.
        mOnerPublishObserver.reset();
        mOnerSubscribeObserver.reset();
    }
}
