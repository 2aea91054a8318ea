/*
 * Wraps one real-time room so callers can issue commands before, during and after a provider
 * adapter (RtcRoomAdapter) is attached. Each command is recorded in mRoomData and posted to the
 * worker thread, where it is forwarded only if mRtcRoomImpl is set. Bookkeeping for stream
 * statistics and video rendering goes to the report thread instead. After setRtcRoom attaches an
 * adapter, updateState installs mHandler and replays the recorded settings, joining and publishing
 * again if the room was already joined. mHandler passes adapter events to a weakly held user
 * handler and feeds the statistics report. Join and leave signaling messages track a pending stage
 * that sendRoomSignaling can resend.
 */
package com.ss.video.rtc.oner.multiengine;

import android.text.TextUtils;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.RtcRoom;
import com.ss.video.rtc.oner.data.OnerEngineData;
import com.ss.video.rtc.oner.data.OnerRoomData;
import com.ss.video.rtc.oner.engine.OnerEngineContext;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandler;
import com.ss.video.rtc.oner.handler.OnerRtcRoomEventHandlerProxy;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.report.OnerStreamStasticsReport;
import com.ss.video.rtc.oner.stats.RemoteAudioStats;
import com.ss.video.rtc.oner.stats.RemoteVideoStats;
import com.ss.video.rtc.oner.stats.RtcStats;
import com.ss.video.rtc.oner.stream.OnerRemoteStreamSwitch;
import com.ss.video.rtc.oner.stream.OnerStreamInfo;
import com.ss.video.rtc.oner.user.OnerUserRoomInfo;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.VideoRenderManager;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most int-returning commands return 0 as soon as their work is queued, so the return value says
 * nothing about whether the adapter accepted the call. setupRemoteVideo is the exception: it
 * returns -1 at once for a null canvas.
 */
public class OnerRtcRoom implements RtcRoom {
    public final String TAG = "OnerRtcRoom";
    public String mRoomId;
    public String mUid;
    public String mGroupId;
    /**
     * Starts as an empty string, so a joinChannel before any setToken passes "" rather than null
     * to the adapter.
     */
    public String mToken = "";
    /**
     * Only stored and returned by this class; nothing here sends it to the adapter.
     */
    public String mBaseToken;
    /**
     * The settings the caller asked for, written on the worker thread. updateState and
     * setRoomJoinChannelSuccess replay them onto whichever adapter is attached, and
     * getLocalUserRoomInfo reads them.
     */
    public OnerRoomData mRoomData;

    /**
     * Null until setRtcRoom supplies an adapter, and reset to null by destroy and
     * destroyProviderRoom. Every forwarding call checks it, so with no adapter a command only
     * updates mRoomData, or is dropped when it has no field there.
     */
    public RtcRoomAdapter mRtcRoomImpl = null;

    /**
     * Records that the caller wants to be in the room, whether or not an adapter exists yet.
     * joinChannel sets it and leaveChannel clears it. updateState uses it to decide whether a
     * newly attached adapter must join.
     */
    public boolean mIsInRoom = false;

    /**
     * Set only through setSubSdk and cleared by destroy; sendJoinRoomSignaling sends it as the
     * "provider" field.
     */
    public String mSubSdk;
    /**
     * Taken from the constructor and never changed by this class.
     */
    public String mBaseSubSdk;

    /**
     * True from setRtcRoom until destroy or destroyProviderRoom drops the adapter.
     */
    public boolean mIsReady = false;

    /**
     * Held weakly so the room does not keep the caller's handler alive; once it is collected,
     * every forwarded event is dropped without error.
     */
    public WeakReference<OnerRtcRoomEventHandler> mUserHandler;
    /**
     * Installed on the adapter by updateState. Each callback checks the reference and then its
     * referent for null before forwarding, so a missing or collected user handler only skips the
     * user-facing part. Any statistics or render bookkeeping in the callback still runs.
     */
    public OnerRtcRoomEventHandler mHandler = new OnerRtcRoomEventHandler() {
        @Override
        public void onChannelError(String channelId, String channelElement, int error) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onChannelError(channelId, channelElement, error);
                }
            }
        }

        @Override
        public void onChannelWarning(String channelId, String channelElement, int warn) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onChannelWarning(channelId, channelElement, warn);
                }
            }
        }

        @Override
        public void onClientRoleChanged(String channelId, String channelElement, int oldRole, int newRole) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onClientRoleChanged(channelId, channelElement, oldRole, newRole);
                }
            }
        }

        @Override
        public void onConnectionLost(String channelId, String channelElement) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onConnectionLost(channelId, channelElement);
                }
            }
        }

        @Override
        public void onConnectionStateChanged(String channelId, String channelElement, int state, int reason) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onConnectionStateChanged(channelId, channelElement, state, reason);
                }
            }
        }

        @Override
        public void onFirstRemoteAudioDecoded(String channelId, String channelElement, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onFirstRemoteAudioDecoded(channelId, channelElement, elapsed);
                }
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(String channelId, String channelElement, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onFirstRemoteAudioFrame(channelId, channelElement, elapsed);
                }
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(String channelId, String channelElement, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onFirstRemoteVideoDecoded(channelId, channelElement, elapsed);
                }
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(String channelId, String channelElement, int width, int height, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onFirstRemoteVideoFrame(channelId, channelElement, width, height, elapsed);
                }
            }
        }

        @Override
        public void onJoinChannelSuccess(String channelId, String channelElement, int elapsed) {
            // Applies the stored client role and publish state before the user is told about the
            // join.
            setRoomJoinChannelSuccess();

            // Statistics reporting begins on each join success, including joins after a provider
            // switch.
            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().startReport());

            // While a provider switch is marked, the proxy's reportJoinSuccess is called instead
            // of onJoinChannelSuccess. The handler is cast to OnerRtcRoomEventHandlerProxy, so in
            // this mode it must be that type. The flag is then cleared, and the next join is
            // reported through the normal callback.
            if (mUpdateRtcProvider) {
                OnerRtcRoomEventHandler handler = mUserHandler != null ? mUserHandler.get() : null;
                if (handler != null) {
                    ((OnerRtcRoomEventHandlerProxy) handler).reportJoinSuccess(channelId, channelElement, elapsed);
                }
                setUpdateRtcProvider(false);
            } else {
                if (mUserHandler != null) {
                    OnerRtcRoomEventHandler handler = mUserHandler.get();
                    if (handler != null) {
                        handler.onJoinChannelSuccess(channelId, channelElement, elapsed);
                    }
                }
            }
        }

        @Override
        public void onLeaveChannel(String channelId, String channelElement, RtcStats status) {
            // While the switch flag is set, leave events are not forwarded at all. The flag stays
            // set until the next onJoinChannelSuccess clears it.
            if (mUpdateRtcProvider) {
                return;
            }
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onLeaveChannel(channelId, channelElement, status);
                }
            }
        }

        @Override
        public void onLoginCompletion(int error, OnerStreamInfo[] streamInfos) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onLoginCompletion(error, streamInfos);
                }
            }
        }

        @Override
        public void onNetworkQuality(String channelId, String channelElement, int txQuality, int rxQuality) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onNetworkQuality(channelId, channelElement, txQuality, rxQuality);
                }
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channelId, String channelElement, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRejoinChannelSuccess(channelId, channelElement, elapsed);
                }
            }
        }

        @Override
        public void onRemoteAudioStateChanged(String channelId, String channelElement, int state, int reason, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteAudioStateChanged(channelId, channelElement, state, reason, elapsed);
                }
            }
        }

        @Override
        public void onRemoteAudioStats(String channelId, RemoteAudioStats stats) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteAudioStats(channelId, stats);
                }
            }

            // The user handler receives the stats on the callback thread first; the copy to the
            // statistics report runs afterwards on the report thread.
            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().updateRemoteAudio(channelId, stats));
        }

        @Override
        public void onRemoteStreamSwitch(OnerRemoteStreamSwitch onerRemoteStreamSwitch) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteStreamSwitch(onerRemoteStreamSwitch);
                }
            }
        }

        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(String channelId, String channelElement, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason reason) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteSubscribeFallbackToAudioOnly(channelId, channelElement, isFallbackOrRecover, reason);
                }
            }
        }

        @Override
        public void onRemoteSubscribeFallbackToLowStream(String channelId, String channelElement, boolean isFallbackOrRecover, OnerDefines.OnerFallbackOrRecoverReason reason) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteSubscribeFallbackToLowStream(channelId, channelElement, isFallbackOrRecover, reason);
                }
            }
        }

        @Override
        public void onRemoteVideoStateChanged(String channelId, String channelElement, int state, int reason, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteVideoStateChanged(channelId, channelElement, state, reason, elapsed);
                }
            }
        }

        @Override
        public void onRemoteVideoStats(String channelId, RemoteVideoStats stats) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRemoteVideoStats(channelId, stats);
                }
            }

            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().updateRemoteVideoStats(channelId, stats));
        }

        @Override
        public void onRtcStats(String channelId, RtcStats stats) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onRtcStats(channelId, stats);
                }
            }

            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().updateRtcStats(channelId, stats));
        }

        // Screen streams are tracked only in the statistics report, with the screen flag true; the
        // user handler is not called.
        @Override
        public void onScreenStreamAdd(String channelId, String channelElement) {
            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().addUser(channelId, channelElement, true));
        }

        @Override
        public void onScreenStreamRemove(String channelId, String channelElement, OnerDefines.OnerRtcStreamRemoveReason removeReason) {
            OnerThreadpool.postToReport(() -> {
                // Only a removal for an unpublish drops the screen-stream entry. Any other reason
                // leaves it in the report.
                if (removeReason == OnerDefines.OnerRtcStreamRemoveReason.OnerRtcStreamRemoveReasonUnpublish) {
                    OnerStreamStasticsReport.getStreamReport().removeUser(channelId, channelElement, true);
                }
            });
        }

        @Override
        public void onUserEnableLocalAudio(String channelId, String channelElement, boolean enabled) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onUserEnableLocalAudio(channelId, channelElement, enabled);
                }
            }

            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().setRemoteEnableAudio(channelId, channelElement, enabled));
        }

        @Override
        public void onUserEnableLocalVideo(String channelId, String channelElement, boolean enabled) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onUserEnableLocalVideo(channelId, channelElement, enabled);
                }
            }

            // Video enable state goes to both the statistics report and the render manager, in
            // that order, on the report thread.
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().setRemoteEnableVideo(channelId, channelElement, enabled);
                VideoRenderManager.getVideoRenderManager().setUserEnableLocalVideo(channelId, channelElement, enabled);
            });
        }

        @Override
        public void onUserJoined(String channelId, String channelElement, int elapsed) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onUserJoined(channelId, channelElement, elapsed);
                }
            }

            // Registers the joined user's camera stream (screen flag false) with the statistics
            // report.
            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().addUser(channelId, channelElement, false));
        }

        @Override
        public void onUserMuteAudio(String channelId, String channelElement, boolean muted) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onUserMuteAudio(channelId, channelElement, muted);
                }
            }

            OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().setRemoteMuteLocalAudio(channelId, channelElement, muted));
        }

        @Override
        public void onUserMuteVideo(String channelId, String channelElement, boolean muted) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onUserMuteVideo(channelId, channelElement, muted);
                }
            }

            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().setRemoteMuteLocalVideo(channelId, channelElement, muted);
                VideoRenderManager.getVideoRenderManager().setUserMuteSelfVideo(channelId, channelElement, muted);
            });
        }

        @Override
        public void onUserOffline(String channelId, String channelElement, int reason) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onUserOffline(channelId, channelElement, reason);
                }
            }

            // An offline user is removed from both the statistics report and the render manager
            // for that channel.
            OnerThreadpool.postToReport(() -> {
                OnerStreamStasticsReport.getStreamReport().removeUser(channelId, channelElement);
                VideoRenderManager.getVideoRenderManager().removeUser(channelId, channelElement);
            });
        }

        @Override
        public void onVideoSizeChanged(String channelId, String channelElement, int width, int height, int hyphenate) {
            if (mUserHandler != null) {
                OnerRtcRoomEventHandler handler = mUserHandler.get();
                if (handler != null) {
                    handler.onVideoSizeChanged(channelId, channelElement, width, height, hyphenate);
                }
            }
        }
    };

    public boolean getIsReady() {
        return mIsReady;
    }

    /**
     * Which signaling request is waiting for its acknowledgement; DONE means none is pending.
     */
    public enum RoomStage {
        DONE,
        JOIN_ROOM,
        LEAVE_ROOM
    }

    public RoomStage mRoomStage;
    /**
     * Set externally through setUpdateRtcProvider while the provider is being swapped. It changes
     * how mHandler reports join and leave events.
     */
    public boolean mUpdateRtcProvider;

    /**
     * The room starts with no adapter, no pending signaling and an empty mSubSdk. Its report info
     * is registered under the given room id with an empty third argument, which joinChannel later
     * replaces.
     */
    public OnerRtcRoom(String roomId, String groupId, String uid, String subSdk) {
        super();
        mRoomId = roomId;
        mUid = uid;
        mRoomData = new OnerRoomData();
        mGroupId = groupId;

        mRoomStage = RoomStage.DONE;
        mUpdateRtcProvider = false;

        mBaseSubSdk = subSdk;

        OnerReport.addRoomInfo(mRoomId, mUid, "");
    }

    /**
     * Report-side cleanup is queued at once on the report thread, and adapter teardown on the
     * worker. Leave signaling is sent only if an adapter is attached. The room is removed from the
     * manager only when both the adapter and the manager exist. mIsReady is cleared in every case.
     */
    @Override
    public void destroy() {
        // report api call
        OnerReport.sdkOnerAPICall(0, "", "destroy", mRoomId, mUid);

        OnerReport.removeRoomInfo(mRoomId);

        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().removeRoomUser(mRoomId);
            VideoRenderManager.getVideoRenderManager().clear(mRoomId);
        });

        OnerThreadpool.postToWorker(() -> {
            if (mRtcRoomImpl != null) {
                OnerLogUtil.d(TAG, "destroy");
                sendLeaveRoomSignaling();
                mRtcRoomImpl.destroy();
                mRtcRoomImpl = null;

                // mSubSdk is cleared only on this branch, so a destroy with no manager keeps the
                // provider name.
                RtcRoomManager manager = OnerEngineContext.instance().getRoomManager();
                if (manager != null) {
                    mSubSdk = null;
                    manager.remove(getRoomId());
                }
            }
            mIsReady = false;
        });
    }

    public boolean isInRoom() {
        return mIsInRoom;
    }

    public boolean checkHasProvider() {
        return mRtcRoomImpl != null;
    }

    public String getBaseToken() {
        return mBaseToken;
    }

    public void setBaseToken(String baseToken) {
        this.mBaseToken = baseToken;
    }

    public String getBaseSubSdk() {
        return mBaseSubSdk;
    }

    /**
     * Builds the join request with app, business, room, user and provider fields. businessID is
     * omitted when no engine exists. On a JSONException the method returns before touching
     * mRoomStage, so no request becomes pending.
     */
    private void sendJoinRoomSignaling() {
        JSONObject json = new JSONObject();
        try {
            json.put("appID", OnerEngineContext.instance().getAppId());
            if (OnerEngineContext.instance().getEngine() != null) {
                json.put("businessID", OnerEngineContext.instance().getEngine().getBusinessId());
            }
            json.put("roomID", getRoomId());
            json.put("userID", getUid());
            json.put("provider", getSubSdk());
        } catch (JSONException e) {
            return;
        }

        // Marked before posting, so until the ack resets the stage to DONE, sendRoomSignaling will
        // resend this join.
        mRoomStage = RoomStage.JOIN_ROOM;

        OnerEventDispatcher.post(
                SignalingRequest.builder()
                        .setRoomId(getRoomId())
                        .setSignaling("joinRoom")
                        .setMessage(json)
                        .setAck(result -> {
                            mRoomStage = RoomStage.DONE;
                            OnerLogUtil.i(TAG, "join room response:" + Arrays.toString(result));
                        })
                        .build()
        );
    }

    /**
     * Same shape as the join request but without the provider field. A leave also replaces any
     * pending join stage, so only the leave is resent afterwards.
     */
    private void sendLeaveRoomSignaling() {
        JSONObject json = new JSONObject();
        try {
            json.put("appID", OnerEngineContext.instance().getAppId());
            if (OnerEngineContext.instance().getEngine() != null) {
                json.put("businessID", OnerEngineContext.instance().getEngine().getBusinessId());
            }
            json.put("roomID", getRoomId());
            json.put("userID", getUid());
        } catch (JSONException e) {
            return;
        }

        mRoomStage = RoomStage.LEAVE_ROOM;
        OnerEventDispatcher.post(
                SignalingRequest.builder()
                        .setRoomId(getRoomId())
                        .setSignaling("leaveRoom")
                        .setMessage(json)
                        .setAck(result -> {
                            mRoomStage = RoomStage.DONE;
                            OnerLogUtil.i(TAG, "leave room response:" + Arrays.toString(result));
                        })
                        .build()
        );
    }

    /**
     * Resends whichever request has not been acknowledged yet. With stage DONE it does nothing. A
     * resent request sets the stage again and waits for a new ack.
     */
    public void sendRoomSignaling() {
        if (mRoomStage == RoomStage.JOIN_ROOM) {
            sendJoinRoomSignaling();
        } else if (mRoomStage == RoomStage.LEAVE_ROOM) {
            sendLeaveRoomSignaling();
        }
    }

    /**
     * Falls back to the room id while no adapter is attached. The adapter's id may therefore
     * differ from the value returned before it was set.
     */
    @Override
    public String channelId() {
        if (mRtcRoomImpl != null) {
            return mRtcRoomImpl.channelId();
        }

        return getRoomId();
    }

    /**
     * The publish info is recorded in the statistics report even if no adapter exists. isPub is
     * stored so that a later updateState, or the next join success, publishes on the adapter.
     */
    @Override
    public int publish() {
        // report api call
        OnerReport.sdkOnerAPICall(0, "", "publish", mRoomId, mUid);

        OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().setPublishInfo(mRoomId, mUid));

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "publish");
            mRoomData.isPub = true;
            if (mRtcRoomImpl != null) {
                OnerLogUtil.d(TAG, "channel is ready, publish");
                mRtcRoomImpl.publish();
            }
        });
        return 0;
    }

    /**
     * Clears isPub so later replays do not publish. Unlike publish, nothing is sent to the
     * statistics report here.
     */
    @Override
    public int unpublish() {
        // report api call
        OnerReport.sdkOnerAPICall(0, "", "unpublish", mRoomId, mUid);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "unpublish");
            mRoomData.isPub = false;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.unpublish();
                OnerLogUtil.d(TAG, "channel is ready, unpublish");
            }
        });
        return 0;
    }

    /**
     * The stored role is what setRoomJoinChannelSuccess applies after each join. updateState first
     * forces the audience-silent role.
     */
    @Override
    public int setClientRole(OnerDefines.ClientRole role) {
        // report api call
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{role:%s}", role), "setClientRole", mRoomId, mUid);

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setClientRole : " + role);
            mRoomData.clientRole = role;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.setClientRole(role);
                OnerLogUtil.d(TAG, "channel is ready, setClientRole");
            }
        });
        return 0;
    }

    /**
     * A fresh random UUID is written to the room report info on every call. This happens even when
     * the worker task then does nothing because mIsInRoom is already true.
     */
    @Override
    public int joinChannel() {
        // report api call
        OnerReport.sdkOnerAPICall(0, "", "joinChannel", mRoomId, mUid);
        OnerReport.updateRoomInfo(mRoomId, mUid, UUID.randomUUID().toString());

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "joinChannel");
            // Repeated joins are ignored until leaveChannel clears the flag. With no adapter, only
            // the flag and the join report are recorded, and updateState performs the real join
            // later.
            if (!mIsInRoom) {
                mIsInRoom = true;
                OnerReport.joinRoom(0, "", mRoomId, mUid);
                if (mRtcRoomImpl != null) {
                    // Join signaling is posted before the adapter join, so the signaling stage is
                    // JOIN_ROOM while the join is in flight.
                    sendJoinRoomSignaling();
                    mRtcRoomImpl.joinChannel(mToken, mUid);
                    OnerLogUtil.d(TAG, "channel is ready , joinChannel");
                }
            }
        });
        return 0;
    }

    /**
     * The room report info's third argument is reset to "". Statistics and render entries for the
     * room are cleared immediately on the report thread, before the worker leaves.
     */
    @Override
    public void leaveChannel() {
        OnerReport.sdkOnerAPICall(0, "", "leaveChannel", mRoomId, mUid);
        OnerReport.updateRoomInfo(mRoomId, mUid, "");

        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().removeRoomUser(mRoomId);
            VideoRenderManager.getVideoRenderManager().clear(mRoomId);
        });

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "leaveChannel");
            if (mIsInRoom) {
                mIsInRoom = false;
                if (mRtcRoomImpl != null) {
                    OnerLogUtil.d(TAG, "channel is ready, leaveChannel");
                    mRtcRoomImpl.leaveChannel();
                }
            }
            // Leave signaling is sent on every call, even if the room was not joined or no adapter
            // exists.
            sendLeaveRoomSignaling();
        });
    }

    /**
     * Runs on the caller's thread, not the worker. It is meant to follow setRtcRoom and replays
     * the recorded state onto the new adapter. The handler is installed first, so events caused by
     * the following calls reach mHandler. The role starts as audience-silent; the stored role is
     * applied only in setRoomJoinChannelSuccess once the join succeeds.
     */
    public void updateState(boolean reportSuper) {
        if (mRtcRoomImpl != null) {
            OnerLogUtil.d(TAG, "updateState ");
            mRtcRoomImpl.setRtcRoomEventHandler(mHandler);
            mRtcRoomImpl.setChannelProfile(OnerDefines.ChannelProfile.CHANNEL_PROFILE_LIVE_BROADCASTING);
            mRtcRoomImpl.setClientRole(OnerDefines.ClientRole.CLIENT_ROLE_AUDIENCE_SILENT);
            mRtcRoomImpl.setDefaultMuteAllRemoteAudioStreams(mRoomData.defaultMuteAllRemoteAudio);
            mRtcRoomImpl.setDefaultMuteAllRemoteVideoStreams(mRoomData.defaultMuteAllRemoteVideo);
            mRtcRoomImpl.muteAllRemoteAudioStreams(mRoomData.muteAllRemoteAudio);
            mRtcRoomImpl.muteAllRemoteVideoStreams(mRoomData.muteAllRemoteVideo);
            mRtcRoomImpl.setRemoteDefaultVideoStreamType(mRoomData.defaultVideoStreamType);
            // Volume indication is replayed only if enableAudioVolumeIndication was called at some
            // point.
            if (mRoomData.volumeIndication != null) {
                mRtcRoomImpl.enableAudioVolumeIndication(mRoomData.volumeIndication.interval,
                        mRoomData.volumeIndication.smooth);
            }
            if (mIsInRoom) {
                sendJoinRoomSignaling();
                // When reportSuper is false the rejoin is not reported as a new join, and the
                // report keeps its previous UUID.
                if (reportSuper) {
                    OnerReport.updateRoomInfo(mRoomId, mUid, UUID.randomUUID().toString());
                    OnerReport.joinRoom(0, "", mRoomId, mUid);
                }
                mRtcRoomImpl.joinChannel(mToken, mUid);
                OnerLogUtil.d(TAG, "room joinChannel");
                // Publishing here and again in setRoomJoinChannelSuccess means a published room
                // calls publish on the adapter both before and after the join succeeds.
                if (mRoomData.isPub) {
                    mRtcRoomImpl.publish();
                    OnerLogUtil.d(TAG, "room publish");
                }
            }
        }
    }

    /**
     * A null canvas is reported with code -1 and returned at once. Otherwise the user is added to
     * the render manager, and the canvas is passed to the adapter only if one exists when the
     * worker runs. It is not stored, so an adapter attached later never sees it.
     */
    @Override
    public int setupRemoteVideo(OnerVideoCanvas videoCanvas) {
        if (videoCanvas == null) {
            OnerReport.sdkOnerAPICall(-1, "{message:view is null}", "setupRemoteVideo", mRoomId, mUid);
            return -1;
        }
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{room_id:%s, user_id:%s}", videoCanvas.channelId, videoCanvas.uid) , "setupRemoteVideo", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> VideoRenderManager.getVideoRenderManager().addUser(mRoomId, videoCanvas.uid, false));

        OnerThreadpool.postToWorker(() -> {
            if (mRtcRoomImpl != null) {
                // The caller's canvas object is modified in place: its channelId becomes this
                // room's id whenever that id is non-empty.
                if (!TextUtils.isEmpty(mRoomId)) {
                    videoCanvas.channelId = mRoomId;
                }
                mRtcRoomImpl.setupRemoteVideo(videoCanvas);
            }
        });

        return 0;
    }

    /**
     * Stored in muteAllRemoteAudio, so updateState reapplies it to a later adapter.
     */
    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", muted), "muteAllRemoteAudioStreams", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().setMuteRemoteAllAudio(mRoomId, muted));

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "muteAllRemoteAudioStreams : " + muted);
            mRoomData.muteAllRemoteAudio = muted;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.muteAllRemoteAudioStreams(muted);
                OnerLogUtil.d(TAG, "channel is ready, muteAllRemoteAudioStreams");
            }
        });
        return 0;
    }

    /**
     * Also updates the render manager, so rendering follows the mute state of all remote video.
     */
    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", muted), "muteAllRemoteVideoStreams", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setMuteRemoteAllVideo(mRoomId, muted);
            VideoRenderManager.getVideoRenderManager().setMuteAllVideo(mRoomId, muted);
        });

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "muteAllRemoteVideoStreams : " + muted);
            mRoomData.muteAllRemoteVideo = muted;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.muteAllRemoteVideoStreams(muted);
                OnerLogUtil.d(TAG, "channel is ready, muteAllRemoteVideoStreams");
            }
        });
        return 0;
    }

    /**
     * Only the report records this per-user mute; mRoomData keeps no copy, so a later adapter does
     * not receive it.
     */
    @Override
    public int muteRemoteAudioStream(String uid, boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{uid:%s, muted:%b}", uid, muted), "muteRemoteAudioStream", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().setMuteRemoteAudio(mRoomId, uid, muted));

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "muteRemoteAudioStream : " + uid + " , " + muted);
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.muteRemoteAudioStream(uid, muted);
                OnerLogUtil.d(TAG, "channel is ready, muteRemoteAudioStream");
            }
        });
        return 0;
    }

    /**
     * Like the audio version, not replayed by updateState; the render manager is told about the
     * mute for this user.
     */
    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{uid:%s, muted:%b}", uid, muted), "muteRemoteVideoStream", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setMuteRemoteVideo(mRoomId, uid, muted);
            VideoRenderManager.getVideoRenderManager().setMuteUserVideo(mRoomId, uid, muted);
        });

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "muteRemoteVideoStream : " + uid + " , " + muted);
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.muteRemoteVideoStream(uid, muted);
                OnerLogUtil.d(TAG, "channel is ready, muteRemoteVideoStream");
            }
        });
        return 0;
    }

    /**
     * Stored as the default for remote audio, which updateState replays before the join.
     */
    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", muted), "setDefaultMuteAllRemoteAudioStreams", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> OnerStreamStasticsReport.getStreamReport().setDefaultMuteRemoteAllAudio(mRoomId, muted));

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setDefaultMuteAllRemoteAudioStreams : " + muted);
            mRoomData.defaultMuteAllRemoteAudio = muted;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.setDefaultMuteAllRemoteAudioStreams(muted);
                OnerLogUtil.d(TAG, "channel is ready, setDefaultMuteAllRemoteAudioStreams");
            }
        });
        return 0;
    }

    /**
     * Stored as the default for remote video, which updateState replays. The render manager is
     * also updated.
     */
    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{muted:%b}", muted), "setDefaultMuteAllRemoteVideoStreams", mRoomId, mUid);
        OnerThreadpool.postToReport(() -> {
            OnerStreamStasticsReport.getStreamReport().setDefaultMuteRemoteAllVideo(mRoomId, muted);
            VideoRenderManager.getVideoRenderManager().setDefaultMuteAllVideo(mRoomId, muted);
        });

        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setDefaultMuteAllRemoteVideoStreams : " + muted);
            mRoomData.defaultMuteAllRemoteVideo = muted;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.setDefaultMuteAllRemoteVideoStreams(muted);
                OnerLogUtil.d(TAG, "channel is ready, setDefaultMuteAllRemoteVideoStreams");
            }
        });
        return 0;
    }

    /**
     * Dropped entirely if no adapter is attached when the worker runs; nothing is stored for
     * replay.
     */
    @Override
    public int setRemoteRenderMode(String uid, int renderMode) {
        OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{uid:%s, mode:%d}", uid, renderMode), "setRemoteRenderMode", mRoomId, mUid);
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setRemoteRenderMode : " + uid + " , " + renderMode);
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.setRemoteRenderMode(uid, renderMode);
                OnerLogUtil.d(TAG, "channel is ready, setRemoteRenderMode");
            }
        });
        return 0;
    }

    /**
     * The report call is made inside the worker task, so it is recorded only when that task runs.
     * The stream type is not stored.
     */
    @Override
    public int setRemoteVideoStreamType(String uid, int streamType) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setRemoteVideoStreamType : " + uid + " , " + streamType);
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{uid:%s, streamType:%d}", uid, streamType), "setRemoteVideoStreamType", mRoomId, mUid);
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.setRemoteVideoStreamType(uid, streamType);
                OnerLogUtil.d(TAG, "channel is ready, setRemoteVideoStreamType");
            }
        });
        return 0;
    }

    /**
     * Stored in defaultVideoStreamType, so updateState applies it to a later adapter.
     */
    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "setRemoteDefaultVideoStreamType :  , " + streamType);
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{streamType:%d}", streamType), "setRemoteDefaultVideoStreamType", mRoomId, mUid);
            mRoomData.defaultVideoStreamType = streamType;
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.setRemoteDefaultVideoStreamType(streamType);
                OnerLogUtil.d(TAG, "channel is ready, setRemoteDefaultVideoStreamType");
            }
        });
        return 0;
    }

    /**
     * Blocks the calling thread on Future.get until the worker task finishes. It returns null if
     * no Future is returned or if get throws, with the exception printed. The result holds only
     * the stored role and publish flag, not the adapter's live state.
     */
    @Override
    public OnerUserRoomInfo getLocalUserRoomInfo() {
        Future result = OnerThreadpool.submitWorkerTask(() -> {
            OnerLogUtil.i(TAG, "infoStickerGetPosition");
            OnerUserRoomInfo userRoomInfo = new OnerUserRoomInfo();
            if (mRoomData != null) {
                userRoomInfo.clientRole = mRoomData.clientRole;
                userRoomInfo.isPublished = mRoomData.isPub;
            }
            return userRoomInfo;
        });
        if (result != null) {
            try {
                // get is called twice; the second call returns the same completed result.
                if (result.get() != null) {
                    return (OnerUserRoomInfo) result.get();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Records a new VolumeIndication each time, and updateState reapplies the latest one.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth) {
        OnerThreadpool.postToWorker(() -> {
            OnerLogUtil.d(TAG, "enableAudioVolumeIndication : " + interval + " , " + smooth);
            OnerReport.sdkOnerAPICall(0, String.format(Locale.getDefault(), "{interval:%s, smooth:%b}", interval, smooth), "enableAudioVolumeIndication", mRoomId, mUid);
            mRoomData.volumeIndication = new OnerEngineData.VolumeIndication(interval, smooth);
            if (mRtcRoomImpl != null) {
                mRtcRoomImpl.enableAudioVolumeIndication(interval, smooth);
            }
        });
        return 0;
    }

    /**
     * Called from onJoinChannelSuccess on the event thread, not the worker. Without an adapter it
     * does nothing. Otherwise it applies the stored role and, if isPub is set, publishes.
     */
    public void setRoomJoinChannelSuccess() {
        if (mRtcRoomImpl == null) {
            return;
        }

        mRtcRoomImpl.setClientRole(mRoomData.clientRole);
        if (mRoomData.isPub) {
            mRtcRoomImpl.publish();
            OnerLogUtil.d(TAG, "room publish");
        }
    }


    /**
     * Drops the current adapter without clearing mIsInRoom, mRoomData or mSubSdk. A later
     * setRtcRoom followed by updateState can therefore rejoin with the same settings. Leave
     * signaling is sent even when no adapter existed.
     */
    public void destroyProviderRoom() {
        if (mRtcRoomImpl != null) {
            mRtcRoomImpl.leaveChannel();
            mRtcRoomImpl.destroy();
            mRtcRoomImpl = null;
            mIsReady = false;
        }

        sendLeaveRoomSignaling();
    }

    public void setUpdateRtcProvider(boolean updateRtcProvider) {
        this.mUpdateRtcProvider = updateRtcProvider;
    }

    /**
     * A null adapter is ignored and the current one stays. An existing adapter is destroyed
     * without a leaveChannel call. updateState must still be called to install mHandler and replay
     * the settings.
     */
    public void setRtcRoom(RtcRoomAdapter room) {
        if (room == null) {
            return;
        }

        OnerLogUtil.d(TAG, "setRtcRoom ");

        if (mRtcRoomImpl != null) {
            OnerLogUtil.d(TAG, "destroy old ");
            mRtcRoomImpl.destroy();
            mRtcRoomImpl = null;
        }

        OnerLogUtil.d(TAG, "set new room");
        mIsReady = true;
        mRtcRoomImpl = room;
    }

    /**
     * Passing null stores a reference to null, which behaves the same as having no handler.
     */
    public void setRtcRoomHandler(OnerRtcRoomEventHandler handler) {
        mUserHandler = new WeakReference<>(handler);
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getSubSdk() {
        return mSubSdk;
    }

    public void setSubSdk(String subSdk) {
        mSubSdk = subSdk;
    }

    /**
     * The token is written to the debug log in full; null is logged as an empty string but still
     * stored as null.
     */
    public void setToken(String token) {
        OnerLogUtil.d(TAG, "set room token : " + (token == null ? "" : token));
        mToken = token;
    }

    public void setUid(String uid) {
        OnerLogUtil.d(TAG, "set room uid : " + (uid == null ? "" : uid));
        mUid = uid;
    }

    public String getRoomId() {
        return mRoomId;
    }

    /**
     * The report room info stays keyed by the id given at construction. Only later report calls
     * use the new id.
     */
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public String getUid() {
        return mUid;
    }
}
