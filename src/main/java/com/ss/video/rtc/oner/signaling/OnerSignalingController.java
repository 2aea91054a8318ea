/*
 * Keeps one signaling socket connected to the server named by the configure manager and carries
 * SignalingRequest events over it. Each lifecycle listener logs the event, reports it and reposts
 * it as a WebSocketEvent, while onUpdateRTCService and onAIResult payloads become
 * OnUpdateProviderEvent and AIResultEvent. Creating, closing and sending on the socket run as
 * tasks on the signaling thread. send queues requests while no socket exists, and the connect
 * listener replays that queue, dropping entries older than an hour. When automatic reconnection
 * gives up, the socket is rebuilt from scratch after the configure manager is cleared.
 */
package com.ss.video.rtc.oner.signaling;

import com.ss.video.rtc.oner.OnerDefines;
import com.ss.video.rtc.oner.configure.Configure;
import com.ss.video.rtc.oner.configure.OnerConfigureManager;
import com.ss.video.rtc.oner.event.AIResultEvent;
import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.event.SignalingRequest;
import com.ss.video.rtc.oner.event.WebSocketEvent;
import com.ss.video.rtc.oner.onerengineimpl.OnerEngineImpl;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.socket.client.Ack;
import com.ss.video.rtc.oner.socket.client.IO;
import com.ss.video.rtc.oner.socket.client.Socket;
import com.ss.video.rtc.oner.socket.emitter.Emitter;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerSignalingController {
    public static final String TAG = "OnerSignalingController";
    /**
     * Age limit for buffered requests: one hour in milliseconds, which is 3,600,000.
     */
    public static final long MSG_BUFFER_EXPIRE = TimeUnit.HOURS.toMillis(1);

    /**
     * Null until connectInternal builds it and null again after disconnectInternal; send uses null
     * to decide whether to buffer a request.
     */
    public Socket mSocket;
    public OnerEngineImpl mEngine;
    public String mSignalingServer;
    /**
     * Set when reconnect_failed triggers a rebuild; while it is true, every connectInternal clears
     * the configure manager first, and only disconnectInternal resets it.
     */
    public boolean mIsReconnect = false;
    /**
     * Requests made while mSocket is null, kept in arrival order; emptied by disconnectInternal
     * and drained on connect.
     */
    public Queue<SignalingRequest> mSignalingBuffer = new LinkedList<>();


    public OnerSignalingController(OnerEngineImpl engine) {
        mEngine = engine;
    }

    public Emitter.Listener mConnectingListener = args -> {

        OnerLogUtil.i(TAG, "Connecting:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("connecting", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("connecting",  Arrays.toString(args)));
    };

    /**
     * Replays the buffered requests on every connect, including one that follows an automatic
     * reconnect.
     */
    public Emitter.Listener mConnectListener = args -> {

        OnerLogUtil.i(TAG, "Connect:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("connect", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("connect",  Arrays.toString(args)));

        sendBufferedSignaling();
    };

    public Emitter.Listener mConnectErrorListener = args -> {

        OnerLogUtil.i(TAG, "Connect Error:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("connect_error", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("connect_error", Arrays.toString(args)));
    };

    public Emitter.Listener mDisconnectListener = args -> {

        OnerLogUtil.i(TAG, "Disconnect:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("disconnect", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("disconnect", Arrays.toString(args)));
    };

    public Emitter.Listener mReconnecttingListener = args -> {

        OnerLogUtil.i(TAG, "Reconnect:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("reconnecting", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("reconnecting",  Arrays.toString(args)));
    };

    public Emitter.Listener mReconnectListener = args -> {

        OnerLogUtil.i(TAG, "Reconnect:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("reconnect", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("reconnect",  Arrays.toString(args)));
    };

    public Emitter.Listener mErrorListener = args -> {

        OnerLogUtil.i(TAG, "Error:" + Arrays.toString(args));

        // Reported under connect_error but dispatched under error.
        OnerReport.onerWebsocketReport("connect_error", 0,args == null ? "" : Arrays.toString(args));
        OnerEventDispatcher.post(new WebSocketEvent("error",  Arrays.toString(args)));
    };

    /**
     * Fires once automatic reconnection gives up; the whole socket is then rebuilt on the
     * signaling thread.
     */
    public Emitter.Listener mReconnectFailedListener = args -> {

        OnerLogUtil.i(TAG, "Reconnect:" + Arrays.toString(args));

        OnerReport.onerWebsocketReport("connection_lost", 0,"reconnect lost");

        OnerThreadpool.postToSignaling(() -> {
            // A null socket means disconnectInternal already ran, so no new socket is built.
            if (mSocket == null) {
                return;
            }
            // Makes connectInternal clear the configure manager before it reads the host again.
            mIsReconnect = true;
            connectInternal(0);
        });
    };

    public Emitter.Listener mOnUpdateRtcService = args -> {
        OnerLogUtil.i(TAG, "OnUpdateRtcService:" + Arrays.toString(args));

        OnerThreadpool.postToSignaling(() -> {
            // A payload whose first argument is not a JSONObject is only reported with code -1; a
            // JSONException while building the event is logged and the update dropped.
            if (args != null && args[0] instanceof JSONObject) {

                OnerReport.onerSignalingReport( "on-onUpdateRTCService", 0, ((JSONObject)args[0]).toString(),"");

                try {
                    OnerEventDispatcher.post(OnUpdateProviderEvent.fromSignaling((JSONObject)args[0]));
                } catch (JSONException e) {
                    OnerLogUtil.w(TAG, "receive a bad update rtc service request");
                    return;
                }
            } else {
                OnerReport.onerSignalingReport( "onUpdateRTCService", -1, "args is not valid","");
            }
        });
    };

    public Emitter.Listener mOnAIResult = args -> {
        OnerThreadpool.postToSignaling( () -> {
            if (args != null && args[0] instanceof JSONObject) {
                handlerAIResult(OnerDefines.ResultType.AI_RESULT, (JSONObject)args[0]);
            }
        });
    };

    /**
     * Runs on the socket's callback thread rather than the signaling thread; the first argument is
     * cast to String as the DNS result.
     */
    public Emitter.Listener mDnsListener = args -> {
        OnerLogUtil.i(TAG, "DnsListener:" + Arrays.toString(args));
        if (args != null && args.length > 0) {
            String dns = (String)args[0];
            OnerLogUtil.d(TAG, "DNS \uff1a" + dns);
            OnerReport.onerTransportExt(0, dns,"1tcp_dnsrecv_cmpl");
        }
    };

    private void addSignalingListener(Socket socket) {
        socket.on("onUpdateRTCService", mOnUpdateRtcService);
        socket.on("onAIResult", mOnAIResult);
    }

    /**
     * Registered before connectInternal calls connect, so the listeners are in place for the first
     * lifecycle event.
     */
    private void addSocketListener(Socket socket) {
        socket.on("connecting", mConnectingListener);
        socket.on("connect", mConnectListener);
        socket.on("connect_error", mConnectErrorListener);
        socket.on("disconnect", mDisconnectListener);
        socket.on("reconnecting", mReconnecttingListener);
        socket.on("reconnect", mReconnectListener);
        socket.on("error", mErrorListener);
        socket.on("dns_result", mDnsListener);
        socket.on("reconnect_failed", mReconnectFailedListener);
    }

    /**
     * Websocket-only transport with the socket's own reconnection and a reconnect delay capped at
     * 2000 ms; the path goes here, not into the URL.
     */
    private IO.Options buildOptions(boolean isSecure, String wsPath) {
        IO.Options options = new IO.Options();
        options.secure = isSecure;
        options.forceNew = false;
        options.reconnection = true;
        options.transports = new String[]{"websocket"};
        options.path = wsPath;
        options.reconnectionDelayMax = 2000L;

        return options;
    }

    //socket connect
    private void connectInternal(final int retryCount) {
        // Any existing socket is closed first, so at most one socket is held at a time.
        if(mSocket != null){
            mSocket.close();
            mSocket = null;
        }
        if(mIsReconnect){
            OnerLogUtil.d(TAG, " clear cache ");
            OnerConfigureManager.instance().clear();
        }
        Configure configure = OnerConfigureManager.instance().getConfigure();
        boolean isSecure = configure.secure ;
        String scheme = isSecure ? "https" : "http";
        String wsSchemeAndHost = String.format("%s://%s", scheme, configure.host);
        OnerReport.setSignalingServer(wsSchemeAndHost);
        mSignalingServer = wsSchemeAndHost + configure.path;
        try {
            mSocket = IO.socket(wsSchemeAndHost, buildOptions(isSecure, configure.path));
            addSocketListener(mSocket);
            addSignalingListener(mSocket);
            OnerLogUtil.i(TAG, "connect to server:" + String.format("%s%s", wsSchemeAndHost, configure.path));

            mSocket.connect();

        } catch (Exception e) {
            // A failure to build or connect schedules another attempt one second later on the
            // signaling thread, with retryCount + 1.
            OnerLogUtil.w(TAG, "connect to signaling server error", e);
            OnerReport.onerWebsocketReport("error", 7359997, e.toString());
            OnerThreadpool.postToSignalingDelayed(() -> {
                connectInternal(retryCount + 1);
            }, 1, TimeUnit.SECONDS);
        }


    }

    public void connect() {
        OnerThreadpool.postToSignaling( () -> {
            OnerLogUtil.i(TAG, "connect server...");

            connectInternal(0);
        });
    }

    //disconnect socket
    private void disconnectInternal() {
        // Also forgets the buffered requests and the reconnect flag, so a later connect starts
        // clean.
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }

        mIsReconnect = false;
        mSignalingBuffer.clear();
    }

    /**
     * Only the log line runs on the caller's thread; closing happens on the signaling thread,
     * after any tasks already queued there.
     */
    public void disconnect() {
        OnerLogUtil.i(TAG, "disconnect signaling");
        OnerThreadpool.postToSignaling( () -> {
            disconnectInternal();
        });
    }

    private void handlerAIResult(OnerDefines.ResultType resultType, JSONObject result) {
		OnerEventDispatcher.post(new AIResultEvent(resultType, result));
	}


    /**
     * Subscribed to the event bus; all work is moved to the signaling thread, so it may be called
     * from any posting thread.
     */
    @Subscribe
    public void send(final SignalingRequest request) {
        OnerThreadpool.postToSignaling(() -> {
            OnerLogUtil.i(TAG, "send signaling request:" + request);

            if(mSocket == null ) {
                // Requests other than AIRequest wait in the buffer, and their time field is later
                // checked against MSG_BUFFER_EXPIRE; an AIRequest is instead answered at once with
                // a SEND_RESULT carrying code 404 and the message ws error.
                if(!"AIRequest".equals(request.signaling)) {
                    OnerLogUtil.i(TAG, "websocket is not ready");
                    mSignalingBuffer.add(request);
                    return;
                }else{
                    try {
                        JSONObject ws_error = new JSONObject();
                        ws_error.put("code",404);
                        ws_error.put("message","ws error");
                        handlerAIResult(OnerDefines.ResultType.SEND_RESULT, ws_error);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }

            OnerReport.onerSignalingReport( "call-" + request.signaling, 0, request.message.toString(), request.roomId);

            // The ack arrives on the socket's thread; request.ack is called on the signaling
            // thread with the server's JSON result.
            mSocket.emit(request.signaling, request.message, (Ack) args -> {
                OnerLogUtil.i(TAG, String.format("Event:%s Args:%s", request.signaling, Arrays.toString(args)));

                if (args != null && args[0] instanceof JSONObject) {
                    JSONObject result = (JSONObject) args[0];

                    int code = result.optInt("code");
                    String message = result.optString("message");

                    // A code of 200 is reported as 0, and other codes are offset by 7360000, so
                    // 403 becomes 7360403; a missing code reads as 0 and is reported as 7360000.
                    if(code == 200){
                        OnerReport.onerSignalingReport( request.signaling, 0, result.toString(), request.roomId);
                    }else {
                        OnerReport.onerSignalingReport( request.signaling, code + 7360000, message,request.roomId);
                    }
                    if (request.ack != null) {
                        OnerThreadpool.postToSignaling(() -> request.ack.call(result));
                    }

                } else {
                    // An ack whose first argument is not a JSONObject is reported as 7369993, and
                    // request.ack is not called.
                    OnerReport.onerSignalingReport( request.signaling, 7369993, "args is not valid", request.roomId);
                }
            });
        });
    }

    /**
     * Called from the connect listener on the socket's thread; each surviving request goes back
     * through send, which reposts it to the signaling thread and buffers it again if the socket is
     * gone by then. Example: a request buffered 61 minutes ago exceeds MSG_BUFFER_EXPIRE and is
     * dropped.
     */
    private void sendBufferedSignaling() {
        while (!mSignalingBuffer.isEmpty()) {
            SignalingRequest msg = mSignalingBuffer.poll();
            if (msg != null) {
                if (System.currentTimeMillis() - msg.time > MSG_BUFFER_EXPIRE) {
                    OnerLogUtil.i(TAG, "buffered signaling message expire. msg:" + msg);
                    continue;
                }
                send(msg);
            } else {
                break;
            }
        }
    }
}
