/*
 * Forwards callbacks from the RTC engine to an application OnerEngineHandler held by weak
 * reference, recording many of them with OnerReport first and usually moving them onto the worker
 * thread through OnerThreadpool. A shared mStage value gates delivery: most callbacks are dropped
 * unless it is NONE, while onError and onJoinChannelSuccess branch on it to report a provider
 * switch as failed or succeeded during JOIN_NEW_ENGINE. Per-user callbacks also check the engine's
 * channel state through hasLeaveChannel, keep the mChannelUsers set current, and feed
 * mOnerReportObserver and an optional LiveEventObserver. makeAllUsersOffline replays onUserOffline
 * for each user still in that set.
 */
package com.ss.video.rtc.oner.handler;

import android.graphics.Rect;
import android.text.TextUtils;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.engine.RtcChannelState;
import com.ss.video.rtc.oner.engine.StateEnum;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.UpdateRtcProviderResultEvent;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.onerengineimpl.Provider;
import com.ss.video.rtc.oner.perf.SourceWantedData;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerReportObserver;
import com.ss.video.rtc.oner.scene.cohost.LiveEventObserver;
import com.ss.video.rtc.oner.stats.LocalAudioStats;
import com.ss.video.rtc.oner.stats.LocalVideoStats;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.stream.OnerRemoteStreamSwitch;
import com.ss.video.rtc.oner.stream.OnerStreamInfo;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerHandDetectResult;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;

/**
 * Most public methods return at once and do their work in a lambda on the worker queue. The lambda
 * reads mStage, mHandler and the channel state when it runs, not when it is posted, so a stage
 * change made between posting and running decides whether an already queued callback is delivered.
 */
public class OnerEngineHandlerProxy {
    /**
     * Log tag for the warnings written when a per-user callback arrives while a switch is in
     * progress or the channel is being left.
     */
    public static final String TAG = "OnerEngineHandlerProxy";

    /**
     * Held weakly so this proxy does not keep the application's handler alive. Once the referent
     * is collected every forwarding block finds null and skips the handler call, but the side
     * effects placed outside that block, such as mChannelUsers updates and report observer calls,
     * still run.
     */
    public WeakReference<OnerEngineHandler> mHandler;

    /**
     * Null until setLiveEventObserver receives a non-null observer; each use checks both the
     * reference and its referent before calling.
     */
    public WeakReference<LiveEventObserver> mUserEventObserver;
    /**
     * Dereferenced without a null check inside several worker lambdas (join, leave, user and stats
     * callbacks), so it must be set before those callbacks can arrive.
     */
    public OnerReportObserver mOnerReportObserver;
    /**
     * Any value other than NONE makes most callbacks return early; onError and
     * onJoinChannelSuccess instead switch on it. Written by setRtcStage,
     * onRtcProviderSwitchSuccess and sendUpdateRtcProviderResult.
     */
    public UpdateRtcStage mStage = UpdateRtcStage.NONE;
    /**
     * Remote uids seen in onUserJoined and not yet removed by onUserOffline. Being a set, a
     * repeated join for the same uid keeps a single entry, and removing an absent uid does
     * nothing. The synchronized wrapper lets worker lambdas and makeAllUsersOffline touch it from
     * different threads.
     */
    public Set<String> mChannelUsers = Collections.synchronizedSet(new HashSet<>());
    /**
     * Local uid written into the first volume-indication entry whose uid is empty; it stays the
     * initial empty string until setUid is called.
     */
    public String mUid = "";
    /**
     * Supplies the room id and user id passed to most report calls and the channel state read by
     * hasLeaveChannel and updated after a join.
     */
    public OnerEngineImpl mEngine;
    public String mAppId;

    /**
     * The handler is wrapped at once; if it is null, get() returns null and every forwarding path
     * skips the handler until setHandler supplies a non-null one.
     */
    public OnerEngineHandlerProxy(OnerEngineImpl onerEngine, String appId, OnerEngineHandler handler) {
        mEngine = onerEngine;
        mAppId = appId;
        mHandler = new WeakReference<>(handler);
    }

    public void setOnerReportObserver(OnerReportObserver onerReportObserver) {
        mOnerReportObserver = onerReportObserver;
    }

    /**
     * A null observer is ignored, so this method cannot clear an observer already set; the
     * previous one stays in effect.
     */
    public void setLiveEventObserver(LiveEventObserver observer) {
        if (observer == null) {
            return;
        }
        mUserEventObserver = new WeakReference<>(observer);
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    /**
     * Plain assignment with no notification. It affects every lambda that runs afterwards,
     * including callbacks already queued on the worker.
     */
    public void setRtcStage(UpdateRtcStage stage) {
        mStage = stage;
    }

    /**
     * Only JOIN_NEW_ENGINE has its own branches (in onError and onJoinChannelSuccess);
     * RELEASE_ORIGINAL_ENGINE acts solely through the != NONE checks, which silence most callbacks
     * and make onError and onJoinChannelSuccess deliver nothing to the handler.
     */
    public enum UpdateRtcStage{
        NONE, //说明 正常状态
        RELEASE_ORIGINAL_ENGINE, //说明 离开房间和相关清理工作
        /**
         * Ends when the next join succeeds or an error arrives. onError always resets the stage to
         * NONE through sendUpdateRtcProviderResult, while onJoinChannelSuccess resets it only when
         * a handler is present, because the reset happens inside onRtcProviderSwitchSuccess.
         */
        JOIN_NEW_ENGINE,
    }

    /**
     * A null handler is ignored, and so is the same instance already referenced; only a different
     * non-null handler replaces the weak reference.
     */
    public void setHandler(OnerEngineHandler handler) {
        if (handler != null && mHandler.get() != handler) {
            mHandler = new WeakReference<>(handler);
        }
    }

    /**
     * Runs on the caller's thread, not the worker, and ignores mStage and the channel state. It
     * reports once, then calls onUserOffline with reason 0 for every listed uid. Users are not
     * removed from mChannelUsers and neither observer is told, so a second call replays the same
     * users again.
     */
    public void makeAllUsersOffline() {
        if (mHandler != null) {
            OnerEngineHandler handler = mHandler.get();
            if (handler != null) {
                OnerReport.sdkOnerAPICallback(0, "", "makeAllUsersOffline", mEngine.getRoomId(), mEngine.getUserId());
                Set<String> users;
                synchronized (mChannelUsers) {
                    // The copy is taken while holding the set's own lock, which a synchronized set
                    // needs for iteration; handler calls then run on the copy without the lock,
                    // and a concurrent add or remove on the worker cannot break the loop.
                    users = new HashSet<>(mChannelUsers);
                }
                for (String uid : users) {
                    handler.onUserOffline(uid, 0);
                }
            }
        }
    }

    /**
     * Forwarded only in the NONE stage and without a report call.
     */
    public void onApiCallExecuted(int error, String api, String result) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onApiCallExecuted(error, api, result);
                }
            }
        });
    }
    /**
     * Not gated on mStage up front: the stage picks the branch. In NONE the error is reported with
     * msgCode in the detail and null room and user ids, then handed to onError. In JOIN_NEW_ENGINE
     * the handler gets onRtcProviderSwitchError instead of onError. In RELEASE_ORIGINAL_ENGINE
     * nothing reaches the handler.
     */
    public void onError(int msgCode, int errorCode) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    switch (mStage) {
                        case NONE:
                            OnerReport.sdkOnerAPICallback(errorCode, String.format(Locale.getDefault(), "{message:%d} ", msgCode), "onError", null, null);
                            handler.onError(errorCode);
                            break;

                        case JOIN_NEW_ENGINE:
                            //切换引擎失败
                            OnerReport.sdkOnerAPICallback(0, "{stage:join_in_room}", "onRtcProviderSwitchError", mEngine.getRoomId(), mEngine.getUserId());
                            handler.onRtcProviderSwitchError();
                            break;

                        default:
                            break;

                    }
                }
            }
            // Outside the handler check, so even with the handler gone an error during
            // JOIN_NEW_ENGINE still posts the result event and returns the stage to NONE. For
            // example, with stage JOIN_NEW_ENGINE the handler sees onRtcProviderSwitchError, then
            // the event with 1 is posted and the stage becomes NONE; with stage NONE this call
            // does nothing.
            sendUpdateRtcProviderResult();
        });
    }
    /**
     * Forwarded only in the NONE stage; the quality value goes into the report detail next to the
     * engine's room and user ids.
     */
    public void onLastmileQuality(int quality) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{quality:%d}", quality), "onLastmileQuality", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onLastmileQuality(quality);
                }
            }
        });
    }

    /**
     * The warning code is passed as the report's code argument and msgCode goes into the detail;
     * room and user ids are null in this report.
     */
    public void onWarning(int msgCode, int warnCode) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(warnCode, String.format(Locale.getDefault(), "{message:%d}", msgCode), "onWarning", null, null);
                    handler.onWarning(warnCode);
                }
            }
        });
    }
    /**
     * Gated only on the channel not being left, not on mStage, because this callback also
     * completes a provider switch. In NONE it records the join and forwards it. In JOIN_NEW_ENGINE
     * it records the join but signals switch success instead of onJoinChannelSuccess. In
     * RELEASE_ORIGINAL_ENGINE the handler gets nothing.
     */
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (hasLeaveChannel()) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    switch (mStage) {
                        case NONE:
                            // joinRoomSuccess takes the channel and uid from the callback itself,
                            // while the API report that follows uses the engine's current room and
                            // user ids.
                            OnerReport.joinRoomSuccess(0, String.format(Locale.getDefault(), "{room_id:%s, user_id:%s, elapsed:%d}", channel, uid, elapsed), channel, uid);
                            OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{room_id:%s, user_id:%s, elapsed:%d}", channel, uid, elapsed), "onJoinChannelSuccess", mEngine.getRoomId(), mEngine.getUserId());
                            handler.onJoinChannelSuccess(channel, uid, elapsed);
                            break;

                        case JOIN_NEW_ENGINE://加入房间成功
                            OnerReport.joinRoomSuccess(0, String.format(Locale.getDefault(), "{room_id:%s, user_id:%s, elapsed:%d}", channel, uid, elapsed), channel, uid);
                            // Resets mStage to NONE before telling the handler, so callbacks that
                            // run after this one are forwarded normally again.
                            onRtcProviderSwitchSuccess(channel,uid);
                            break;

                        default:
                            break;

                    }
                }
            }

            // These two updates run in every stage once the leave check has passed, even when no
            // handler is present, so the report state and the engine's channel state follow the
            // actual join.
            mOnerReportObserver.setState(StateEnum.IN_ROOM);

            // Marks the engine's channel state as joined; hasLeaveChannel reads the same state
            // object to decide whether per-user callbacks are still delivered.
            mEngine.getRtcChannelState().joinChannelSuccess();
        });
    }

    /**
     * Unlike onJoinChannelSuccess this is gated on mStage rather than on the channel state, and it
     * does not touch the report observer or the channel state.
     */
    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{channel:%s, user_id:%s}", channel, uid), "onRejoinChannelSuccess", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onRejoinChannelSuccess(channel, uid, elapsed);
                }
            }
        });
    }

    /**
     * After the handler is told, the report state returns to IDLE and the live observer hears of
     * the leave, both even without a handler. mChannelUsers is not cleared here;
     * makeAllUsersOffline is the path that replays offline events for users still listed.
     */
    public void onLeaveChannel(RtcStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onLeaveChannel", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onLeaveChannel(stats);
                }
            }

            mOnerReportObserver.setState(StateEnum.IDLE);

            if (mUserEventObserver != null && mUserEventObserver.get() != null) {
                mUserEventObserver.get().onLeaveChannel();
            }
        });
    }
    /**
     * Forwarded only in the NONE stage; both roles are recorded in the report detail.
     */
    public void onClientRoleChanged(int oldRole, int newRole) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{old_role:%d, new_role:%d}", oldRole, newRole), "onClientRoleChanged", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onClientRoleChanged(oldRole, newRole);
                }
            }
        });
    }
    /**
     * Dropped, with a warning, while a switch is in progress or once the channel is being left.
     * The order is handler, then set, then reports and observers; the set, the userJoin report and
     * both observers are updated even when the handler is gone.
     */
    public void onUserJoined(String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUseroined call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{uid:%s, elapsed:%d}", uid, elapsed), "onUserJoined", mEngine.getRoomId(), mEngine.getUserId());

                    handler.onUserJoined(uid, elapsed);
                }
            }

            // Records the uid so a later makeAllUsersOffline can replay its departure.
            mChannelUsers.add(uid);

            OnerReport.userJoin(0, uid, mEngine.getRoomId(), mEngine.getUserId());
            mOnerReportObserver.onUserJoined(uid);

            if (mUserEventObserver != null && mUserEventObserver.get() != null) {
                mUserEventObserver.get().onUserJoined(uid);
            }
        });
    }
    /**
     * Mirrors onUserJoined with the same two gates. The reason code reaches the handler, the
     * report detail and userLeave, but not either observer.
     */
    public void onUserOffline(String uid, int reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserOffline call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, reason:%d}", uid, reason), "onUserOffline", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserOffline(uid, reason);
                }
            }

            OnerReport.userLeave(0, uid, reason, mEngine.getRoomId(), mEngine.getUserId());

            // Removal happens after the handler has been told; a uid that was never added leaves
            // the set unchanged.
            mChannelUsers.remove(uid);

            mOnerReportObserver.onUserOffline(uid);

            if (mUserEventObserver != null && mUserEventObserver.get() != null) {
                mUserEventObserver.get().onUserOffline(uid);
            }

        });
    }
    /**
     * Reported with null room and user ids, as are the other connection callbacks below; forwarded
     * only in the NONE stage.
     */
    public void onConnectionLost() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConnectionLost", null, null);
                    handler.onConnectionLost();
                }
            }
        });
    }

    /**
     * Same gate and report shape as onConnectionLost, with no detail text.
     */
    public void onConnectionInterrupted() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConnectionInterrupted", null, null);
                    handler.onConnectionInterrupted();
                }
            }
        });
    }

    /**
     * Same gate and report shape as onConnectionLost, with no detail text.
     */
    public void onConnectionBanned() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConnectionBanned", null, null);
                    handler.onConnectionBanned();
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage, so a token request raised while a switch is in progress is
     * dropped rather than queued.
     */
    public void onRequestToken() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onRequestToken", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onRequestToken();
                }
            }
        });
    }

    /**
     * Formatted with the default locale of String.format; forwarded only in the NONE stage.
     */
    public void onTokenPrivilegeWillExpire(String token) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{token:%s}", token), "onTokenPrivilegeWillExpire", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onTokenPrivilegeWillExpire(token);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage; its report carries null room and user ids.
     */
    public void onFirstLocalAudioFrame(int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{elapsed:%d}", elapsed), "onFirstLocalAudioFrame", null, null);
                    handler.onFirstLocalAudioFrame(elapsed);
                }
            }
        });
    }

    /**
     * Same gate as the audio variant; width, height and elapsed go into the report detail with
     * null ids.
     */
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{width:%d, height:%d, elapsed:%d}", width, height, elapsed), "onFirstLocalVideoFrame", null, null);
                    handler.onFirstLocalVideoFrame(width, height, elapsed);
                }
            }
        });
    }

    /**
     * Has no stage check, so the first local screen frame reaches the handler even during a
     * provider switch.
     */
    public void onFirstLocalScreenFrame(int width, int height, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{width:%d, height:%d, elapsed:%d}", width, height, elapsed), "onFirstLocalScreenFrame", null, null);
                    handler.onFirstLocalScreenFrame(width, height, elapsed);
                }
            }
        });
    }

    /**
     * Dropped with a warning during a switch or once the channel is being left, like the other
     * per-remote-user callbacks.
     */
    public void onFirstRemoteAudioDecoded(String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onFirstRemoteAudioDecoded call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, elapsed:%d}", uid, elapsed), "onFirstRemoteAudioDecoded", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onFirstRemoteAudioDecoded(uid, elapsed);
                }
            }
        });
    }

    /**
     * The firstAudioFrame report is made only when a handler is present, but the report observer
     * is told whenever the gates pass.
     */
    public void onFirstRemoteAudioFrame(String uid, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onFirstRemoteAudioFrame call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.firstAudioFrame(0, uid, mEngine.getRoomId(), mEngine.getUserId());

                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, elapsed:%d}", uid, elapsed), "onFirstRemoteAudioFrame", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onFirstRemoteAudioFrame(uid, elapsed);
                }
            }

            mOnerReportObserver.onFirstRemoteAudioFrame(uid);
        });
    }

    /**
     * The report observer is notified after the handler and regardless of whether a handler is
     * present.
     */
    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onFirstRemoteVideoDecoded call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, elapsed:%d}", uid, width, height, elapsed), "onFirstRemoteVideoDecoded", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
                }
            }

            mOnerReportObserver.onFirstRemoteVideoDecode(uid);
        });
    }

    /**
     * Same gates as the decoded variant; firstVideoFrame is recorded only when a handler exists,
     * and the report observer is told in every case once the gates pass.
     */
    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onFirstRemoteVideoFrame call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, elapsed:%d}", uid, width, height, elapsed), "onFirstRemoteVideoFrame", mEngine.getRoomId(), mEngine.getUserId());

                    OnerReport.firstVideoFrame(0, uid, mEngine.getRoomId(), mEngine.getUserId());
                    handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
                }
            }
            mOnerReportObserver.onFirstRemoteVideoFrame(uid);
        });
    }

    /**
     * No stage or channel-state check, so remote screen frames are forwarded at any time while a
     * handler is present.
     */
    public void onFirstRemoteScreenFrame(String uid, int width, int height, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, elapsed:%d}", uid, width, height, elapsed), "onFirstRemoteScreenFrame", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onFirstRemoteScreenFrame(uid, width, height, elapsed);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage; rotation is passed through unchanged.
     */
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{user_id:%s, width:%d, height:%d, rotation:%d}", uid, width, height, rotation), "onVideoSizeChanged", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onVideoSizeChanged(uid, width, height, rotation);
                }
            }
        });
    }

    /**
     * Not gated on mStage, so device state changes are forwarded during a switch as well; the
     * report carries null ids.
     */
    public void onAudioDevicePlayoutStateChanged(int state, boolean isMissingDevice) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{state: " + state + ", success: " + isMissingDevice + "}", "onAudioDevicePlayoutStateChanged", null, null);
                    handler.onAudioDevicePlayoutStateChanged(state, isMissingDevice);
                }
            }
        });
    }

    /**
     * Same handling as the playout variant, including the missing stage check.
     */
    public void onAudioDeviceRecordStateChanged(int state, boolean isMissingDevice) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{state: " + state + ", success: " + isMissingDevice + "}", "onAudioDeviceRecordStateChanged", null, null);
                    handler.onAudioDeviceRecordStateChanged(state, isMissingDevice);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with an empty report detail.
     */
    public void onAudioMixingFinished() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onAudioMixingFinished", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onAudioMixingFinished();
                }
            }
        });
    }

    /**
     * The sound id is formatted into the report detail before forwarding.
     */
    public void onAudioEffectFinished(int soundId) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("soundId:%d", soundId), "onAudioEffectFinished", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onAudioEffectFinished(soundId);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with an empty report detail.
     */
    public void onVideoStopped() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onVideoStopped", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onVideoStopped();
                }
            }
        });
    }
    /**
     * The reason is written to the report through its toString via %s; the flag is written through
     * %b.
     */
    public void onRemoteSubscribeFallbackToLowStream(String uid, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, isFallbackOrRecover:%b, reason:%s}", uid, isFallbackOrRecover, reason), "onRemoteSubscribeFallbackToLowStream", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onRemoteSubscribeFallbackToLowStream(uid, isFallbackOrRecover, reason);
                }
            }
        });
    }
    /**
     * Same formatting and gate as the low-stream fallback, under its own API name.
     */
    public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, isFallbackOrRecover:%b, reason:%s}", uid, isFallbackOrRecover, reason), "onRemoteSubscribeFallbackToAudioOnly", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onRemoteSubscribeFallbackToAudioOnly(uid, isFallbackOrRecover, reason);
                }
            }
        });
    }
    /**
     * Statistics callbacks like this one are forwarded without any report call, and only in the
     * NONE stage.
     */
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteAudioStats(stats);
                }
            }
        });
    }

    /**
     * After forwarding, the sent bitrate is passed to the report observer even when no handler is
     * present.
     */
    public void onLocalVideoStats(LocalVideoStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onLocalVideoStats(stats);
                }
            }

            // Read from the stats object after the handler call, so a handler that changes
            // sentKBitrate affects the value recorded here.
            mOnerReportObserver.setVideoBitrate(stats.sentKBitrate);
        });
    }

    /**
     * Mirrors onLocalVideoStats for audio, feeding the sent audio bitrate to the report observer.
     */
    public void onLocalAudioStats(LocalAudioStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onLocalAudioStats(stats);
                }
            }

            mOnerReportObserver.setAudioBitrate(stats.sentKBitrate);
        });
    }

    /**
     * Forwarded only in the NONE stage with no report call.
     */
    public void onRtcStats(RtcStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRtcStats(stats);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with no report call.
     */
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteVideoStats(stats);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage; neither quality value is reported.
     */
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onNetworkQuality(uid, txQuality, rxQuality);
                }
            }
        });
    }

    /**
     * Checks mHandler.get() directly instead of mHandler != null; mHandler is assigned in the
     * constructor and this class never sets it to null. The report has null ids.
     */
    public void onNetworkTypeChanged(int type) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler.get() != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{type:" + type + "}", "onNetworkTypeChanged", null, null);
                    handler.onNetworkTypeChanged(type);
                }
            }
        });
    }

    /**
     * State and error code are both recorded in the report detail before forwarding.
     */
    public void onLocalVideoStateChanged(int state, int errorCode) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{state:%d, error:%d}", state, errorCode), "onLocalVideoStateChanged", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onLocalVideoStateChanged(state, errorCode);
                }
            }
        });
    }

    /**
     * Same as onLocalVideoStateChanged for the local audio pipeline.
     */
    public void onLocalAudioStateChanged(int state, int errorCode) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{state:%d, error:%d}", state, errorCode), "onLocalAudioStateChanged", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onLocalAudioStateChanged(state, errorCode);
                }
            }
        });
    }

    /**
     * Uses both gates with a warning but makes no report call before forwarding.
     */
    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onRemoteVideoStateChanged call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                }
            }
        });
    }

    /**
     * Same gates and absence of reporting as the remote video variant.
     */
    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onRemoteAudioStateChanged call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteAudioStateChanged(uid, state, reason, elapsed);
                }
            }
        });
    }


    /**
     * Forwarded only in the NONE stage; the report carries null room and user ids.
     */
    public void onMicrophoneEnabled(boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{enabled:%b}", enabled), "onMicrophoneEnabled", null, null);
                    handler.onMicrophoneEnabled(enabled);
                }
            }
        });
    }

    /**
     * Report detail is built by string concatenation with null ids; forwarded only in the NONE
     * stage.
     */
    public void onConnectionStateChanged(int state, int reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }

            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{state:" + state + ", reason:" + reason + "}", "onConnectionStateChanged", null, null);
                    handler.onConnectionStateChanged(state, reason);
                }
            }
        });
    }

    /**
     * Dropped with a warning in a switch or while leaving. The report observer gets the mute state
     * after the handler, even without one.
     */
    public void onUserMuteAudio(String uid, boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserMuteAudio call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, muted:%b}", uid, muted), "onUserMuteAudio", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserMuteAudio(uid, muted);
                }
            }
            mOnerReportObserver.onUserMuteAudio(uid, muted);
        });
    }

    /**
     * Same shape as onUserMuteAudio for video mute state.
     */
    public void onUserMuteVideo(String uid, boolean muted) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserMuteVideo call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, muted:%b}", uid, muted), "onUserMuteVideo", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserMuteVideo(uid, muted);
                }
            }
            mOnerReportObserver.onUserMuteVideo(uid, muted);
        });
    }

    /**
     * Same shape as the mute callbacks; the report observer receives the enabled flag after the
     * handler.
     */
    public void onUserEnableVideo(String uid, boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserEnableVideo call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, enabled:%b}", uid, enabled), "onUserEnableVideo", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserEnableVideo(uid, enabled);
                }
            }
            mOnerReportObserver.onUserEnableVideo(uid, enabled);
        });
    }

    /**
     * Same shape as onUserEnableVideo for audio.
     */
    public void onUserEnableAudio(String uid, boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserEnableAudio call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, enabled:%b}", uid, enabled), "onUserEnableAudio", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserEnableAudio(uid, enabled);
                }
            }
            mOnerReportObserver.onUserEnableAudio(uid, enabled);
        });
    }

    /**
     * Forwarded only in the NONE stage, with no report call.
     */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    // 第一个 uid 为空的条目填入本地 uid
                    for(int i = 0; i < speakers.length;i++) {
                        // Edits the caller's array in place, and the handler receives that same
                        // array. TextUtils.isEmpty treats null and "" alike. For speakers with
                        // uids "a", "" and "", only the second entry becomes mUid and the third
                        // stays empty because the loop breaks after the first fill.
                        if (TextUtils.isEmpty(speakers[i].uid)) {
                            speakers[i].uid = mUid;
                            break;
                        }
                    }
                    handler.onAudioVolumeIndication(speakers, totalVolume);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage; the speaker's uid is recorded in the report detail.
     */
    public void onActiveSpeaker(String uid) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage!= UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s}", uid), "onActiveSpeaker", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onActiveSpeaker(uid);
                }
            }
        });
    }

    /**
     * The route value is reported with null room and user ids before forwarding.
     */
    public void onAudioRouteChanged(int route) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "{routing:%d}", route), "onAudioRouteChanged", null, null);
                    handler.onAudioRouteChanged(route);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with an empty report detail.
     */
    public void onCameraReady() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onCameraReady", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onCameraReady();
                }
            }
        });
    }

    /**
     * The focus rectangle is passed to the handler but not written to the report.
     */
    public void onCameraFocusAreaChanged(Rect rect) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onCameraFocusAreaChanged", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onCameraFocusAreaChanged(rect);
                }
            }
        });
    }

    /**
     * No stage check and no report, so mirror changes reach the handler in every stage.
     */
    public void onMirrorStateChanged(boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onMirrorStateChanged(enabled);
                }
            }
        });
    }

    /**
     * Reports code 0 as the error argument and puts the real code in the detail; Arrays.toString
     * renders a null stream array as "null".
     */
    public void onLoginCompletion(int code, OnerStreamInfo[] listStream) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{errorCode: " + code + ", listStream: " + Arrays.toString(listStream) + "}", "onLoginCompletion", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onLoginCompletion(code, listStream);
                }
            }
        });
    }

    /**
     * No stage check and no report; forwarded whenever a handler is present.
     */
    public void onScreenStreamRemove(String userId, OnerDefines.OnerRtcStreamRemoveReason reason) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onScreenStreamRemove(userId, reason);
                }
            }
        });
    }

    /**
     * Forwards to the handler's onAIRequestResult with no stage check or report.
     */
    public void onAIResult(OnerDefines.ResultType resultType, String result) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onAIRequestResult(resultType,result);
                }
            }
        });
    }

    /**
     * Posted through postToReport rather than the worker and not gated on mStage, so log messages
     * keep reaching the handler during a provider switch.
     */
    public void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String message, Throwable e) {
        OnerThreadpool.postToReport(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onLoggerMessage(level, message, e);
                }
            }
        });
    }

    /**
     * Same queue and lack of stage gating as onLoggerMessage.
     */
    public void onLogReport(String logLabel, JSONObject data) {
        OnerThreadpool.postToReport(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onLogReport(logLabel, data);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with an empty report detail.
     */
    public void onMediaEngineLoadSuccess() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onMediaEngineLoadSuccess", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onMediaEngineLoadSuccess();
                }
            }
        });
    }

    /**
     * Same gate and report shape as onMediaEngineLoadSuccess.
     */
    public void onMediaEngineStartCallSuccess() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onMediaEngineStartCallSuccess", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onMediaEngineStartCallSuccess();
                }
            }
        });
    }

    /**
     * Same gate and report shape as onMediaEngineLoadSuccess.
     */
    public void onConfigureEngineSuccess() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onConfigureEngineSuccess", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onConfigureEngineSuccess();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread without posting, stage check or report; the result goes to the
     * handler's onVideoEffectHandDetectResult.
     */
    public void onHandDetectResult(OnerHandDetectResult result) {
        if (mHandler != null) {
            OnerEngineHandler handler = mHandler.get();
            if (handler != null) {
                handler.onVideoEffectHandDetectResult(result);
            }
        }
    }

    /**
     * Also synchronous and ungated, forwarding to onVideoEffectStateChanged.
     */
    public void onVideoEffectState(int state, int errorCode) {
        if (mHandler != null) {
            OnerEngineHandler handler = mHandler.get();
            if (handler != null) {
                handler.onVideoEffectStateChanged(state, errorCode);
            }
        }
    }

    /**
     * Forwarded only in the NONE stage; message content is not reported.
     */
    public void onUserMessageReceived(String uid, String message) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onUserMessageReceived(uid, message);
                }
            }
        });
    }

    /**
     * The buffer is handed to the handler as received, on the worker thread.
     */
    public void onUserBinaryMessageReceived(String uid, ByteBuffer buffer) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onUserBinaryMessageReceived(uid, buffer);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with no report.
     */
    public void onUserMessageSendResult(long msgID, int error) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onUserMessageSendResult(msgID, error);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the worker, but still checks mStage. The report uses
     * the API name onCustomMessage and includes the message text.
     */
    public void onRoomMessageReceived(String uid, String message) {
        if (mStage != UpdateRtcStage.NONE) {
            return;
        }
        if (mHandler != null) {
            OnerEngineHandler handler = mHandler.get();
            if (handler != null) {
                OnerReport.sdkOnerAPICallback(0, "message: " + message, "onCustomMessage", mEngine.getRoomId(), mEngine.getUserId());
                handler.onRoomMessageReceived(uid, message);
            }
        }
    }

    /**
     * Also synchronous and recorded as onCustomMessage; concatenating the buffer uses
     * ByteBuffer.toString, which describes position, limit and capacity rather than the bytes.
     */
    public void onRoomBinaryMessageReceived(String uid, ByteBuffer buffer) {
        if (mStage != UpdateRtcStage.NONE) {
            return;
        }
        if (mHandler != null) {
            OnerEngineHandler handler = mHandler.get();
            if (handler != null) {
                OnerReport.sdkOnerAPICallback(0, "message: " + buffer, "onCustomMessage", mEngine.getRoomId(), mEngine.getUserId());
                handler.onRoomBinaryMessageReceived(uid, buffer);
            }
        }
    }

    /**
     * Forwarded only in the NONE stage with no report.
     */
    public void onRoomMessageSendResult(long msgID, int error) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRoomMessageSendResult(msgID, error);
                }
            }
        });
    }


    /**
     * Report detail is empty; the byte array reaches the handler unchanged.
     */
    public void onStreamMessage(String userId, byte[] data) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onStreamMessage", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onStreamMessage(userId, data);
                }
            }
        });
    }

    /**
     * Runs synchronously and ignores mStage, and does not change it itself. A null provider yields
     * empty room and user ids in the report instead of failing.
     */
    public void onRtcProviderSwitchStart(Provider provider) {
        if (mHandler != null) {
            OnerEngineHandler handler = mHandler.get();
            if (handler != null) {
                OnerReport.sdkOnerAPICallback(0, "", "onRtcProviderSwitchStart", provider == null ? "": provider.roomId, provider == null ? "" : provider.userId);

                handler.onRtcProviderSwitchStart();
            }
        }
    }

    /**
     * Public, but in this class it is reached from onJoinChannelSuccess during JOIN_NEW_ENGINE.
     * The report uses the ids passed in, which come from the join callback.
     */
    public void onRtcProviderSwitchSuccess(String roomId, String userId) {
        // Reset before the handler check, so the stage returns to NONE even when no handler
        // remains. Unlike the error path, no UpdateRtcProviderResultEvent is posted here.
        setRtcStage(OnerEngineHandlerProxy.UpdateRtcStage.NONE);
        if (mHandler == null) {
            return;
        }

        OnerEngineHandler handler = mHandler.get();
        if (handler != null) {
            OnerReport.sdkOnerAPICallback(0, "{stage:join_in_room}", "onRtcProviderSwitchSuccess", roomId, userId);
            handler.onRtcProviderSwitchSuccess();
        }
    }

    /**
     * Dropped with a warning in a switch or while leaving; the report observer receives the flag
     * even without a handler.
     */
    public void onUserEnableLocalVideo(String uid, boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserEnableLocalVideo call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, enabled:%b}", uid, enabled), "onUserEnableLocalVideo", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserEnableLocalVideo(uid, enabled);
                }
            }

            mOnerReportObserver.onUserEnableLocalVideo(uid, enabled);
        });
    }

    /**
     * Same handling as onUserEnableLocalVideo for audio.
     */
    public void onUserEnableLocalAudio(String uid, boolean enabled) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE || hasLeaveChannel()) {
                OnerLogUtil.w(TAG, "onUserEnableLocalAudio call back state error");
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("{user_id:%s, enabled:%b}", uid, enabled), "onUserEnableLocalAudio", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onUserEnableLocalAudio(uid, enabled);
                }
            }

            mOnerReportObserver.onUserEnableLocalAudio(uid, enabled);
        });
    }

    /**
     * Forwarded only in the NONE stage; delay and loss arrive as shorts and are passed on
     * unchanged.
     */
    public void onAudioQuality(String uid, int quality, short delay, short lost) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onAudioQuality(uid, quality, delay, lost);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with an empty report detail.
     */
    public void onTranscodingUpdated() {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "", "onTranscodingUpdated", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onTranscodingUpdated();
                }
            }
        });
    }

    /**
     * URL, uid and status are formatted into the report detail with the default locale.
     */
    public void onStreamInjectedStatus(final String url, final String uid, final int status) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "url:%s, user_id:%s, status:%d", url, uid, status), "onStreamInjectedStatus", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onStreamInjectedStatus(url, uid, status);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with no report.
     */
    public void onRemoteAudioTransportStats(String uid, int delay, int lost, int rxKBitrate) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteAudioTransportStats(uid, delay, lost, rxKBitrate);
                }
            }
        });
    }

    /**
     * Same as the audio transport variant for video.
     */
    public void onRemoteVideoTransportStats(String uid, int delay, int lost, int rxKBitrate) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    handler.onRemoteVideoTransportStats(uid, delay, lost, rxKBitrate);
                }
            }
        });
    }

    /**
     * The data object is concatenated into the report detail through its toString.
     */
    public void onPerformanceAlarms(int alarmReason, SourceWantedData sourceWantedData) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{level: " + alarmReason + ", date: " + sourceWantedData + "}", "onPerformanceAlarms", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onPerformanceAlarms(alarmReason, sourceWantedData);
                }
            }
        });
    }

    /**
     * Every field of the switch record is formatted into the report detail before the record is
     * forwarded.
     */
    public void onRemoteStreamSwitch(OnerRemoteStreamSwitch orss) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "user_id:%s, before_video_index:%d, after_video_index:%d, before_enable:%b, after_enable:%b, reason:%s", orss.userId, orss.beforeVideoIndex, orss.afterVideoIndex, orss.beforeVideoEnable, orss.afterVideoEnable, orss.reason), "onRemoteStreamSwitch", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onRemoteStreamSwitch(orss);
                }
            }
        });
    }

    /**
     * Not gated on mStage, so a network test result is delivered during a switch too.
     */
    public void onNetworkTestResult(int quality, int rtt, float lostRate) {
        OnerThreadpool.postToWorker(() -> {
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, "{quality: " + quality + ", rtt: " + rtt + ", lostRate: " + lostRate + "}", "onNetworkTestResult", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onNetworkTestResult(quality, rtt, lostRate);
                }
            }
        });
    }

    /**
     * The live observer hears of the result first and regardless of the handler; the handler is
     * then told after the report call.
     */
    public void onStreamPublished(String url, int error) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mUserEventObserver != null && mUserEventObserver.get() != null) {
                mUserEventObserver.get().onStreamPublished(url, error);
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format(Locale.getDefault(), "url:%s, error:%d", url, error), "onStreamPublished", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onStreamPublished(url, error);
                }
            }
        });
    }

    /**
     * The needRetry flag is recorded in the report detail; the URL is not.
     */
    public void onStreamPublishSucceed(String url, boolean needRetry) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("is_screen:%b", needRetry), "onStreamPublishSucceed", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onStreamPublishSucceed(url, needRetry);
                }
            }
        });
    }

    /**
     * Forwarded only in the NONE stage with the URL in the report detail.
     */
    public void onStreamUnpublished(String url) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler != null) {
                OnerEngineHandler handler = mHandler.get();
                if (handler != null) {
                    OnerReport.sdkOnerAPICallback(0, String.format("url:%s", url), "onStreamUnpublished", mEngine.getRoomId(), mEngine.getUserId());
                    handler.onStreamUnpublished(url);
                }
            }
        });
    }

    /**
     * Never calls the handler, but still needs one to be present before recording the transcoding
     * timeout with the URL and error.
     */
    public void onStreamPublishTimeout(String url, int error) {
        OnerThreadpool.postToWorker(() -> {
            if (mStage != UpdateRtcStage.NONE) {
                return;
            }
            if (mHandler == null || mHandler.get() == null) {
                return;
            }
            OnerReport.onerLivetranscodingTimeout(url, error);
        });
    }

    /**
     * True while the engine's channel state is LEAVE_CHANNEL or LEAVE_CHANNEL_SUCCESS. Per-user
     * callbacks use it to stop delivery once leaving has begun, and onJoinChannelSuccess uses it
     * to ignore a join that arrives after a leave.
     */
    private boolean hasLeaveChannel() {
        return mEngine.getRtcChannelState().getChannelState() == RtcChannelState.ChannelState.LEAVE_CHANNEL ||
                mEngine.getRtcChannelState().getChannelState() == RtcChannelState.ChannelState.LEAVE_CHANNEL_SUCCESS;
    }

    /**
     * Does nothing unless the stage is JOIN_NEW_ENGINE. Within this class only onError calls it,
     * which makes an error during a join on a new engine the path that posts the result event.
     */
    public void sendUpdateRtcProviderResult() {
        if (mStage == UpdateRtcStage.JOIN_NEW_ENGINE) {
            // The event is posted before the stage is reset, so a subscriber that reads the stage
            // while the post runs still sees JOIN_NEW_ENGINE.
            OnerEventDispatcher.post(new UpdateRtcProviderResultEvent(1));
            setRtcStage(UpdateRtcStage.NONE);
        }
    }
}
