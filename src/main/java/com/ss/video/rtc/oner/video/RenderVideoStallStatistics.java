/*
 * Measures gaps between rendered frames for one remote stream and turns them into stall counts,
 * stall durations and live/frozen state events. rendVideoFrame records each frame and compares its
 * time with the previous one. After startStatistics, a check repeats every 2000 ms on the report
 * thread pool; it catches long gaps while no frame arrives, then snapshots and clears the counters
 * through getStallInfo and posts them to the stream report. Both paths feed remoteVideoStateCheck,
 * which moves the stream between INIT, LIVE and FROZEN and tells the listener. All of this state
 * is guarded by the instance lock.
 */
package com.ss.video.rtc.oner.video;

import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.report.VideoStallInfo;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class RenderVideoStallStatistics {
    public static final String TAG = "RenderVideoStallStatistics";

    public static final int RENDER_STATE_INIT = 0x000;
    public static final int RENDER_STATE_LIVE = 0x001;
    public static final int RENDER_STATE_FROZEN = 0x002;
    /**
     * Changed only in remoteVideoStateCheck; startStatistics does not reset it.
     */
    public int mRenderState = RENDER_STATE_INIT ;

    public static final int RENDER_FROZEN_THRESHOLD = 500;           //帧时间间隔
    /**
     * Finer threshold: frame gaps of 200 ms or more are tallied in the fields ending in 200,
     * separately from the 500 ms stall counts.
     */
    public static final int RENDER_FROZEN_THRESHOLD_200 = 200;

    public int mStallCount200 = 0;
    public int mStallDuration200 = 0;



    public long mLastTimeStamp = 0;
    public long mCurrentTimeStamp = 0;
    public boolean mHasReceivedFrame = false;

    public String mRoomId = "";
    public String mUserId = "";
    public boolean mIsScreen = false;
    public boolean mIsStart = false;
    public int mStallCount = 0;

    public int mStallDuration = 0;
    public int mInterval = 0;

    public long mLastCheckTimeStamp = 0;
    public boolean mIsStalling = false;

    public boolean mEnableVideo = true;

    public boolean mMuteAllVideo = false;

    public boolean mDefaultMuteAllVideo = false;

    /**
     * Null means no per-user choice was made, and isReportStats then follows the mute-all flags
     * alone.
     */
    public Boolean mMuteUserVideo = null;
    public boolean mUserEnableVideo = true;
    public boolean mUserEnableLocalVideo = true;

    public boolean mUserMuteSelfVideo = false;
    public boolean mIsNetInLine = true;
    public static final int CHECK_DURATION = 2000;

    public WeakReference<VideoRenderManager.IVideoStateChangedListener> mStateChangedListenerWeakReference;

    /**
     * Gap time summed while FROZEN, sent to the listener as the duration when the state returns to
     * LIVE.
     */
    public long mStallTotal = 0;
    public boolean mIsStalling200 = false;

    public int mCurrentTimeReceivedFrameCount = 0;

    /**
     * Incremented on each real start, so a delayed check left over from an earlier start sees a
     * different value and ends its chain, leaving one chain per start.
     */
    private int mCheckGeneration = 0;

    public RenderVideoStallStatistics(String roomId, String userId ,boolean isScreen, VideoRenderManager.IVideoStateChangedListener listener) {
        mRoomId = roomId;
        mUserId = userId;
        mIsScreen = isScreen;
        mStateChangedListenerWeakReference = new WeakReference<>(listener);
    }

    private void dataInit() {
        mStallDuration = 0;
        mStallCount = 0;
        mStallDuration200 = 0;
        mStallCount200 = 0;
        mHasReceivedFrame = false;
        mStallTotal = 0;
    }

    /**
     * A second call while running is ignored. The counters and mHasReceivedFrame are cleared, so
     * the first frame after a start only sets the baseline time; the first check runs at once.
     */
    public synchronized void startStatistics() {
        if (mIsStart) {
            return;
        }
        mIsStart = true;
        mCheckGeneration++;
        dataInit();
        checkRenderVideoFrame();
    }

    /**
     * Only clears the flag; a pending delayed check still runs but returns early and does not post
     * another.
     */
    public synchronized void stopStatistics() {
        mIsStart = false;
    }

    /**
     * Reposts itself after each check while started; the posted task takes the lock before
     * comparing generations.
     */
    private synchronized void checkRenderVideoFrame() {
        checkRenderVideoFrameInternal();
        if (mIsStart) {
            final int generation = mCheckGeneration;
            OnerThreadpool.postToReportDelayed(()-> {
                synchronized (RenderVideoStallStatistics.this) {
                    if (generation == mCheckGeneration) {
                        checkRenderVideoFrame();
                    }
                }
            }, CHECK_DURATION, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stats count only when video is enabled globally and by the user and the user has not
     * self-muted. Under mute-all or default mute-all they also need an explicit
     * setMuteUserVideo(false); otherwise only an explicit true stops them.
     */
    private boolean isReportStats() {

        if (!mEnableVideo) {
            return false;
        }

        if (!mUserEnableVideo || !mUserEnableLocalVideo) {
            return false;
        }

        if (mUserMuteSelfVideo) {
            return false;
        }

        if (mMuteAllVideo || mDefaultMuteAllVideo) {    //默认关闭 画面是开启
            if (mMuteUserVideo != null && mMuteUserVideo == false) {
                return true;
            }
            return false;
        } else {
            if (mMuteUserVideo != null && mMuteUserVideo == true) {
                return false;
            }
            return true;
        }
    }

    /**
     * Example: a check finds a 2500 ms gap while LIVE, so the state goes FROZEN, the listener gets
     * duration 0 and mStallTotal becomes 2500. A frame 300 ms later is under 500 ms, so the state
     * goes LIVE and the listener gets 2500. A long gap while FROZEN with stats not counting
     * reports LIVE with the sum so far.
     */
    private void remoteVideoStateCheck(long deviation) {
        if (!mIsStart) {
            return;
        }

        if (deviation > RENDER_FROZEN_THRESHOLD) {
            if( mRenderState == RENDER_STATE_LIVE ||  mRenderState == RENDER_STATE_INIT) {
                if (isReportStats()) {
                    mStallTotal = deviation;
                    mRenderState = RENDER_STATE_FROZEN;
                    reportState(mUserId, mRenderState, 0);
                } else {
                    mStallTotal = 0;
                }
            } else {
                if (isReportStats()) {
                    mStallTotal += deviation;
                } else {
                    mRenderState = RENDER_STATE_LIVE ;
                    reportState(mUserId, mRenderState, (int)mStallTotal);
                    mStallTotal = 0;
                }
            }
        } else {
            if (mRenderState == RENDER_STATE_FROZEN || mRenderState == RENDER_STATE_INIT) {
                mRenderState = RENDER_STATE_LIVE ;
                reportState(mUserId, mRenderState, (int)mStallTotal);
            }
            mStallTotal = 0;
        }
    }

    /**
     * The listener is held weakly, so nothing is sent once it has been collected.
     */
    private void reportState(String uid, int state, int duration) {
        if(mStateChangedListenerWeakReference != null && mStateChangedListenerWeakReference.get() != null
            ) {
            mStateChangedListenerWeakReference.get().onVideoStatsChanged(uid, state,duration);
        }
    }

    private synchronized void checkRenderVideoFrameInternal() {
        if (!mIsStart) {
            return;
        }
        // Before the first frame only the check time moves, so the first mInterval is measured
        // from the last check before frames began.
        if (!mHasReceivedFrame) {
            mLastCheckTimeStamp = System.currentTimeMillis();
            return;
        }

        mCurrentTimeStamp = System.currentTimeMillis();
        long deviation = mCurrentTimeStamp - mLastTimeStamp;
        // While stats don't count, the counters are cleared and the baseline moves to now, so time
        // spent disabled or muted never becomes a stall once video returns.
        if (!isReportStats()) {
            mStallCount = 0;
            mStallDuration = 0;
            mStallCount200 = 0;
            mStallDuration200 = 0;
            deviation = 0;
            mLastTimeStamp = mCurrentTimeStamp;
        } else {
            // A gap of more than 500 ms with no frame is counted here. mIsStalling stays set, so
            // the next frame adds only the remaining gap without a second count, and resetting
            // mLastTimeStamp keeps the same span from being added twice. Example: last frame at 0,
            // check at 2500, frame at 2800 gives count 1 and duration 2500 + 300 = 2800.
            if (deviation > RENDER_FROZEN_THRESHOLD) {
                if (!mIsStalling) {
                    mStallCount++;
                }
                mStallDuration += deviation;
                mIsStalling = true;

                if (!mIsStalling200) {
                    mStallCount200++;
                }
                mStallDuration200 += deviation;
                mIsStalling200 = true;
                mLastTimeStamp = mCurrentTimeStamp; 
            } 
        }
        remoteVideoStateCheck(deviation);
        mInterval = (int)(mCurrentTimeStamp - mLastCheckTimeStamp);
        mLastCheckTimeStamp = mCurrentTimeStamp;

        // Snapshot and reset happen here under the lock; only the upload runs later on the report
        // thread pool.
        VideoStallInfo info = getStallInfo();
        OnerThreadpool.postToReport(()-> {
            OnerStreamStasticsReport report = OnerStreamStasticsReport.getStreamReport();
            if (report != null) {
                report.updateVideoStall(mRoomId, info, mIsScreen);
            }
        });
    }

    private synchronized void rendVideoFrameInternal() {
        if (!mHasReceivedFrame) {
            return;
        }
        mCurrentTimeStamp = System.currentTimeMillis();
        long deviation = mCurrentTimeStamp - mLastTimeStamp;
        mLastTimeStamp = mCurrentTimeStamp;
        // A gap of 500 ms or more counts as a new stall. If a check already counted this stall
        // (mIsStalling), only the rest of the gap is added and the count stays the same. Either
        // way the stall ends here.
        if (mIsStalling || deviation >= RENDER_FROZEN_THRESHOLD) {
            if (!mIsStalling) {
                mStallCount++;
            }
            mStallDuration += deviation;
            mIsStalling = false;
        }

        //200ms 画面卡顿
        if (mIsStalling200 || deviation >= RENDER_FROZEN_THRESHOLD_200) {
            // Same rule at 200 ms: frames at 0 and 250 add one count and 250 ms here while the 500
            // ms fields stay unchanged. Checks set mIsStalling200 only for gaps over 500 ms.
            if (!mIsStalling200) {
                mStallCount200++;
            }
            mStallDuration200 += deviation;
            mIsStalling200 = false;
        }

        remoteVideoStateCheck(deviation);
    }

    /**
     * Reading clears the counts, so each call returns only what built up since the previous one.
     * renderFrame is frames per second over the last interval: 50 frames over 2000 ms gives 25.
     * The integer division needs mInterval to be nonzero.
     */
    public VideoStallInfo getStallInfo() {
        VideoStallInfo info = new VideoStallInfo();

        info.uid = mUserId;
        info.videoStallCount = mStallCount;
        info.videoStallDuration = mStallDuration;
        info.videoStallInterval = mInterval;

        //200ms 画面卡顿
        info.videoStallCount200 = mStallCount200;
        info.videoStallDuration200 = mStallDuration200;

        info.renderFrame = (mCurrentTimeReceivedFrameCount * 1000) / mInterval;

        mStallCount = 0;
        mStallDuration = 0;

        //重置卡顿统计
        mStallCount200 = 0;
        mStallDuration200 = 0;
        
        mCurrentTimeReceivedFrameCount = 0;
        return info;
    }

    public synchronized  void setUserEnableVideo(boolean enable) {
        mUserEnableVideo = enable;
    }

    public synchronized  void setUserEnableLocalVideo(boolean enable) {
        mUserEnableLocalVideo = enable;
    }

    public synchronized  void setEnableVideo(boolean enable) {
        mEnableVideo = enable;
    }

    public synchronized void setDefaultMuteAllVideo(boolean mute) {
        mDefaultMuteAllVideo = mute;
    }

    /**
     * Also sets the per-user mute to the same value, so after setMuteAllVideo(true) this user's
     * stats stay off until setMuteUserVideo(false).
     */
    public synchronized void setMuteAllVideo(boolean mute) {
        mMuteAllVideo = mute;
        mMuteUserVideo = mute;
    }

    public synchronized void setMuteUserVideo(boolean mute) {
        mMuteUserVideo = mute;
    }

    public synchronized void setUserMuteSelfVideo(boolean selfMute) {
        mUserMuteSelfVideo = selfMute;
    }

    public synchronized void setNetWorking(boolean inLine) {
        mIsNetInLine = inLine;
    }

    public synchronized void rendVideoFrame() {

        // The first frame only sets the baseline time and a frame count of 1; gaps are measured
        // from the second frame on.
        if (!mHasReceivedFrame) {
            mCurrentTimeStamp = System.currentTimeMillis();
            mLastTimeStamp = mCurrentTimeStamp;
            mHasReceivedFrame = true;

            mCurrentTimeReceivedFrameCount = 1;
            return;
        }
        mCurrentTimeReceivedFrameCount++;
        rendVideoFrameInternal();
    }
}
