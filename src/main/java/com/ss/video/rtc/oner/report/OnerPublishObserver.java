/*
 * Tracks whether the local client should be publishing audio and video, and marks when publishing
 * begins and when the first nonzero bitrate follows. Each setter that changes a publish condition
 * samples the derived publish flag before and after the change. It passes both samples to
 * beginPublishAudioStat or beginPublishVideoStat, which record a start time only on a
 * false-to-true transition while in the room. setState also records start times whenever the room
 * is entered with publishing possible, and the bitrate setters close each cycle on the first
 * nonzero value. reset clears the cycle, and nothing is tracked while the provider is "agora".
 */
package com.ss.video.rtc.oner.report;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.engine.StateEnum;

public class OnerPublishObserver {

    /**
     * 是否启动音频功能，如果为false,则流不推流
     */
    public boolean mEnableAudio = true;
    /**
     * 启动本地音频功能，为false,则流不推流
     */
    public boolean mEnableLocalAudio = true;
    /**
     * 主动静音，开启静音则流不推流
     */
    public boolean mMuteLocalAudioStream = false;
    /**
     * 是否启动视频功能，如果为false,则流不推流
     */
    public boolean mEnableVideo = true;
    /**
     * 启动本地视频功能，为false,则流不推流
     */
    public boolean mEnableLocalVideo = true;
    /**
     * 主动关闭视频，开启则流不推流
     */
    public boolean mMuteLocalVideoStream = false;

    /**
     * 频道类型
     */
    public OnerDefines.ChannelProfile mChannelProfile;
    /**
     * 角色类型
     */
    public OnerDefines.ClientRole mClientRole;

    /**
     * 状态
     */
    public StateEnum state = StateEnum.IDLE;

    /**
     * When this equals "agora", setState, the bitrate setters and the begin methods return without
     * changing anything.
     */
    public String mProvider;

    /**
     * Each begin flag is set when a publish start is recorded and cleared when the first nonzero
     * bitrate arrives, so at most one pending start exists per media type.
     */
    public boolean hasReportBeginVideoOnce = false;
    public boolean hasReportSuccessVideoOnce = false;
    /**
     * Epoch milliseconds of the last recorded audio publish start; 0 after reset.
     */
    public long mBeginAudioTime = 0;
    public boolean hasReportBeginAudioOnce = false;
    public boolean hasReportSuccessAudioOnce = false;

    public long mBeginVideoTime = 0;

    /**
     * Sampling the publish flag before and after the assignment lets beginPublishAudioStat detect
     * a transition. For example, with audio muted, enableAudio(true) leaves both samples false and
     * records nothing.
     */
    public void enableAudio(boolean enableAudio) {

        boolean isPublishAudioStat = isPublishAudioStat();
        this.mEnableAudio = enableAudio;
        boolean publishAudioStat = isPublishAudioStat();
        beginPublishAudioStat(isPublishAudioStat, publishAudioStat);
    }

    public void enableLocalAudio(boolean enabled) {
        boolean isPublishAudioStat = isPublishAudioStat();
        this.mEnableLocalAudio = enabled;
        boolean publishAudioStat = isPublishAudioStat();
        beginPublishAudioStat(isPublishAudioStat, publishAudioStat);
    }

    public void enableLocalVideo(boolean enable) {
        boolean isPublishVideoStat = isPublishVideoStat();
        this.mEnableLocalVideo = enable;
        boolean publishVideoStat = isPublishVideoStat();
        beginPublishVideoStat(isPublishVideoStat, publishVideoStat);
    }

    public void enableVideo(boolean enable) {
        boolean isPublishVideoStat = isPublishVideoStat();
        this.mEnableVideo = enable;
        boolean publishVideoStat = isPublishVideoStat();
        beginPublishVideoStat(isPublishVideoStat, publishVideoStat);
    }

    public void muteLocalAudioStream(boolean muted) {
        boolean isPublishAudioStat = isPublishAudioStat();
        this.mMuteLocalAudioStream = muted;
        boolean publishAudioStat = isPublishAudioStat();
        beginPublishAudioStat(isPublishAudioStat, publishAudioStat);
    }

    public void muteLocalVideoStream(boolean muted) {
        boolean isPublishVideoStat = isPublishVideoStat();
        this.mMuteLocalVideoStream = muted;
        boolean publishVideoStat = isPublishVideoStat();
        beginPublishVideoStat(isPublishVideoStat, publishVideoStat);
    }

    /**
     * Clears the state, cycle flags and times, but keeps the enable, mute, profile, role and
     * provider settings, so publish conditions carry over into the next session.
     */
    public void reset() {
        state = StateEnum.IDLE;
        hasReportBeginVideoOnce = false;
        hasReportSuccessVideoOnce = false;
        mBeginAudioTime = 0;
        hasReportBeginAudioOnce = false;
        hasReportSuccessAudioOnce = false;
        mBeginVideoTime = 0;
    }

    public void setAudioBitrate(float bitrate) {

        if (isAgora()) {
            // agora的事件不做上报
            return;
        }
        if (hasReportBeginAudioOnce) {
            if (!hasReportSuccessAudioOnce) {
                // Bitrates within 1e-06 of zero count as no media. The first larger value marks
                // success and clears the begin flag, so later bitrates are ignored until a new
                // start is recorded.
                if (Math.abs(bitrate) > 1e-06) {
                    System.currentTimeMillis();
                    hasReportSuccessAudioOnce = true;
                    hasReportBeginAudioOnce = false;
                }
            }
        }
    }

    public void setChannelProfile(OnerDefines.ChannelProfile value) {
        mChannelProfile = value;
    }

    /**
     * Both flags are sampled around the role change. For example, in live broadcasting with
     * everything enabled, switching to CLIENT_ROLE_BROADCASTER from another role turns both flags
     * from false to true, which records audio and video starts if the client is in the room.
     */
    public void setClientRole(OnerDefines.ClientRole mClientRole) {
        boolean isPublishAudioStat = isPublishAudioStat();
        boolean isPublishVideoStat = isPublishVideoStat();
        this.mClientRole = mClientRole;
        boolean publishAudioStat = isPublishAudioStat();
        boolean publishVideoStat = isPublishVideoStat();
        beginPublishAudioStat(isPublishAudioStat, publishAudioStat);
        beginPublishVideoStat(isPublishVideoStat, publishVideoStat);
    }

    public void setProvider(String mProvider) {
        this.mProvider = mProvider;
    }

    /**
     * Unlike the begin methods, this records a start whenever the new state is IN_ROOM and
     * publishing is possible, even if a start is already pending, and it does not clear the
     * success flags.
     */
    public void setState(StateEnum value) {

        if (isAgora()) {
            // agora的事件不做上报
            return;
        }

        this.state = value;
        // inRoom reads the state assigned just above, so this only fires for IN_ROOM.
        boolean isPublishVideoStat = inRoom() && isPublishVideoStat();
        if (isPublishVideoStat) {
            hasReportBeginVideoOnce = true;
            mBeginVideoTime = System.currentTimeMillis();
        }
        boolean isPublishAudioStat = inRoom() && isPublishAudioStat();
        if (isPublishAudioStat) {
            hasReportBeginAudioOnce = true;
            mBeginAudioTime = System.currentTimeMillis();
        }
    }

    public void setVideoBitrate(float bitrate) {

        if (isAgora()) {
            // agora的事件不做上报
            return;
        }

        if (hasReportBeginVideoOnce) {
            if (!hasReportSuccessVideoOnce) {
                if (Math.abs(bitrate) > 1e-06) {
                    System.currentTimeMillis();
                    hasReportSuccessVideoOnce = true;
                    hasReportBeginVideoOnce = false;
                }
            }
        }
    }

    /**
     * Records a start only when the client is in the room, the flag went from false to true, and
     * no start is pending. The success flag is reset so that the next nonzero bitrate is counted
     * again.
     */
    public void beginPublishAudioStat(boolean oldStat, boolean newStat) {

        if (isAgora()) {
            // agora的事件不做上报
            return;
        }

        if (inRoom()) {
            if (stateHasChangedToPublish(oldStat, newStat) && !hasReportBeginAudioOnce) {
                hasReportBeginAudioOnce = true;
                hasReportSuccessAudioOnce = false;
                mBeginAudioTime = System.currentTimeMillis();
            }
        }
    }

    private void beginPublishVideoStat(boolean oldStat, boolean newStat) {

        if (isAgora()) {
            // agora的事件不做上报
            return;
        }

        if (inRoom()) {
            if (stateHasChangedToPublish(oldStat, newStat) && !hasReportBeginVideoOnce) {
                hasReportBeginVideoOnce = true;
                hasReportSuccessVideoOnce = false;
                mBeginVideoTime = System.currentTimeMillis();
            }
        }
    }

    private boolean inRoom() {
        return state == StateEnum.IN_ROOM;
    }

    private boolean isAgora() {
        return "agora".equals(mProvider);
    }

    /**
     * Audio is published only by a publisher with audio enabled, local audio enabled and no mute.
     * The labelled block exits at the first failing condition and leaves res false.
     */
    private boolean isPublishAudioStat() {
        boolean res = false;
        if (isPublisher()) {
            list:
            {
                if (!mEnableAudio) {
                    break list;
                }
                if (!mEnableLocalAudio) {
                    break list;
                }
                if (mMuteLocalAudioStream) {
                    break list;
                }
                res = true;
            }
        }
        return res;
    }

    private boolean isPublishVideoStat() {
        boolean res = false;
        if (isPublisher()) {
            list:
            {
                if (!mEnableVideo) {
                    break list;
                }
                if (!mEnableLocalVideo) {
                    break list;
                }
                if (mMuteLocalVideoStream) {
                    break list;
                }
                res = true;
            }
        }
        return res;
    }

    /**
     * Profiles other than cloud game and live broadcasting, including a null profile, always count
     * as publishing. In those two profiles, only the broadcaster role does.
     */
    private boolean isPublisher() {
        if (mChannelProfile != OnerDefines.ChannelProfile.CHANNEL_PROFILE_CLOUD_GAME && mChannelProfile != OnerDefines.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING) {
            return true;
        }
        return mClientRole == OnerDefines.ClientRole.CLIENT_ROLE_BROADCASTER;
    }

    /**
     * True only for a false-to-true change; true-to-true returns false, so an already publishing
     * stream never triggers a new start here.
     */
    private boolean stateHasChangedToPublish(boolean old, boolean novel) {
        return !old && novel;
    }
}
