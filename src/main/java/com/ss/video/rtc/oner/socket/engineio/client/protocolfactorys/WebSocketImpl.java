/*
 * Implements IWebSocket on top of an underlying socket client. The factory creates an instance
 * holding a Request and a WebSocketListener. open() builds the client request from the Request's
 * URL and headers and installs a DNS lookup that prefers the Request's host2ip entries. It then
 * starts the connection, and the connection's callbacks are forwarded to the listener with this
 * instance as the socket. Handshake responses are converted into Response and Request objects.
 * mIsOpening is shared by open, close and cancel to track whether a connection is active, and
 * mQueueSize totals what was handed to send.
 */
package com.ss.video.rtc.oner.socket.engineio.client.protocolfactorys;

import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.ByteString;

import s.b0;
import s.d0;
import s.h0;
import s.i0;
import s.q_2;
import s.z;

public class WebSocketImpl implements IWebSocket {
    public final static String LOG_TAG = "WebSocketImpl";
    public h0 ws = null;
    public Request mRequest = null;
    public WebSocketListener mListener = null;
    /**
     * Only grows here: byte sends add their byte count and string sends their char count, whether
     * or not the send succeeds.
     */
    public long mQueueSize = 0L;
    /**
     * Set from openRealWebSocket, which returns true or throws, and cleared by close and cancel;
     * it keeps open() from connecting twice.
     */
    public boolean mIsOpening = false;

    /**
     * Instances come only from WebSocketFactoryImpl, which sets the request and listener.
     */
    private WebSocketImpl() {
        super();
    }

    @Override
    public void cancel() {
        // Before open() this does nothing and leaves mIsOpening as it was.
        if (ws == null) {
            return;
        }
        ws.cancel();
        mIsOpening = false;
    }

    @Override
    public boolean close(int code, String reason) {
        Log.d(LOG_TAG, "ws[" + ws + "]close() mIsOpening : " + mIsOpening + " reason: " + reason);
        // The flag is cleared before ws.close, so the value returned is false on every path.
        if (mIsOpening) {
            mIsOpening = false;
            if (ws == null) {
                return false;
            }
            ws.close(code, reason);
        }
        return mIsOpening;
    }

    @Override
    public boolean open() {
        Log.d(LOG_TAG, "ws[" + ws + "]open() mIsOpening : " + mIsOpening);
        // A second open() while the flag is set returns true without starting another connection.
        if (!mIsOpening) {
            mIsOpening = openRealWebSocket();
        }
        return mIsOpening;
    }

    @Override
    public long queueSize() {
        return mQueueSize;
    }

    @Override
    public Request request() {
        return mRequest;
    }

    @Override
    public boolean send(byte[] bytes) {
        // Null bytes or no ws yet returns false without counting; an empty array passes and adds
        // 0.
        if (bytes == null) {
            return false;
        }

        if (ws == null) {
            return false;
        }
        mQueueSize += bytes.length;
        return ws.a(ByteString.of(bytes, 0, bytes.length));
    }

    @Override
    public boolean send(String msg) {
        Log.d(LOG_TAG, "ws[" + ws + "]send()  msg: " + msg);
        // Empty strings are rejected, unlike empty byte arrays. The full message is logged first,
        // and length counts UTF-16 chars, so "héllo" adds 5 whatever its encoded size.
        if (msg == null || msg.isEmpty()){
            return false;
        }
        if (ws == null){
            return false;
        }
        mQueueSize += msg.length();
        return ws.send(msg);
    }

    /**
     * Needs mRequest with non-null headers, because entrySet is called on them directly. It
     * returns true once the connection is started; success or failure arrives later through the
     * listener callbacks.
     */
    private boolean openRealWebSocket() {
        b0.a builder = new b0.a();
        builder.b(mRequest.getUrl());
        for (Map.Entry<String, String> entry : mRequest.getHeaders().entrySet()) {
            builder.a(entry.getKey(), entry.getValue());
        }
        b0 request = builder.a();
        // 预置的地址
        final Map<String, String> host2ip = mRequest.getHost2ip();
        z.a clientBuilder = new z.a();
        // Captured before the client is built, so dnsDuration runs from here to the end of the
        // lookup: start at 1000 and end at 1045 reports 45.
        final long startSocketTime = System.currentTimeMillis();
        // Callbacks pass this instance, not the anonymous handler, to mListener.
        final WebSocketImpl self = this;
        clientBuilder.a(new q_2() {

            // Resolves the host through its preset IP if one is given, otherwise or on failure through the system resolver.
            @Override
            public List<InetAddress> lookup(String host) throws UnknownHostException {
                List<InetAddress> addrs = null;
                try {
                    String prefixIp = host2ip.get(host);
                    if (prefixIp == null || prefixIp.isEmpty()) {
                        addrs = q_2.a.lookup(host);
                    } else {
                        addrs = new ArrayList<>();
                        List<InetAddress> prefixAddrs = Arrays.asList(InetAddress.getAllByName(prefixIp));
                        addrs.addAll(prefixAddrs);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Because this finally block returns, any exception from the try block is
                    // dropped and the fallback q_2.a.lookup runs; this includes
                    // UnknownHostException from getAllByName and a NullPointerException when
                    // host2ip is null. An exception from the fallback itself still propagates.
                    if (addrs == null || addrs.isEmpty()) {
                        addrs = q_2.a.lookup(host);
                    }
                    long dnsDuration = System.currentTimeMillis() - startSocketTime;
                    // Reported on every lookup that returns, whichever path produced the
                    // addresses.
                    mListener.onDnsResult(addrs, dnsDuration);
                    return addrs;
                }
            }
        });
        final z mClient = clientBuilder.a();
        ws = mClient.a(request, new i0() {
            @Override
            public void onClosed(h0 webSocket, int code, String reason) {
                mListener.onClosed(self, code, reason);
            }

            @Override
            public void onFailure(h0 webSocket, Throwable t, d0 response) {
                // Throwables that are not Exceptions are dropped and the listener is not told.
                if (!(t instanceof Exception)) {
                    return;
                }
                mListener.onFailure(self, t, responseConvert(response));
            }

            @Override
            public void onMessage(h0 webSocket, String text) {
                // Null text and null bytes are ignored rather than forwarded.
                if (text == null) {
                    return;
                }
                mListener.onMessage(self, text);
            }

            @Override
            public void onMessage(h0 webSocket, ByteString bytes) {
                if (bytes == null) {
                    return;
                }
                mListener.onMessage(self, bytes.toByteArray());
            }

            @Override
            public void onOpen(h0 webSocket, d0 response) {
                mListener.onOpen(self, responseConvert(response));
            }
        });
        return true;
    }


    /**
     * Returns null for a null input. Content type and body are set only when response.f() is
     * non-null and its j() is positive, otherwise both stay null. An IOException while reading
     * leaves the body null, and a protocol that cannot be read becomes Protocol.UNKNOWN.
     */
    public Response responseConvert(d0 response) {
        if (response == null) {
            return null;
        }
        Response mResponse = new Response();
        mResponse.setRequest(requestConvert(response.w()));
        mResponse.setCode(response.j());
        mResponse.setMessage(response.q());
        try {
            if (response.f() == null || response.f().j() <= 0) {
                mResponse.setContentType(null);
                mResponse.setBody(null);
            } else {
                mResponse.setContentType(response.f().k().toString());
                mResponse.setBody(response.f().g());
            }
        } catch (IOException e) {
            e.printStackTrace();
            mResponse.setBody(null);
        }
        try {
            mResponse.setProtocol(Protocol.get(response.u().toString()));
        } catch (IOException e) {
            e.printStackTrace();
            mResponse.setProtocol(Protocol.UNKNOWN);
        }
        mResponse.setSentRequestAtMillis(response.x());
        mResponse.setReceivedResponseAtMillis(response.v());
        mResponse.setHeaderFromMultimap(response.n().e());
        return mResponse;
    }

    /**
     * The body is copied through an okio Buffer only when contentLength is positive. Headers go
     * through setHeaderFromMultimap, and host2ip is left null in the converted request.
     */
    private Request requestConvert(b0 response) {
        if (response == null) {
            return null;
        }
        Request mRequest = new Request();
        Buffer mBuffer = new Buffer();
        try {
            if (response.a() == null || response.a().contentLength() <= 0) {
                mRequest.setBody(null);
            } else {
                response.a().writeTo(mBuffer);
                mRequest.setBody(mBuffer.readByteArray());
            }
        } catch (IOException e) {
            e.printStackTrace();
            mRequest.setBody(null);
        }
        mRequest.setHeaderFromMultimap(response.d().e());
        mRequest.setReqMethod(response.f());
        mRequest.setTag(response.h());
        mRequest.setUrl(response.i().toString());
        return mRequest;
    }

    public void setmRequest(Request mRequest) {
        this.mRequest = mRequest;
    }

    public void setmListener(WebSocketListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only wires the request and listener together; nothing connects until open() is called.
     */
    public static class WebSocketFactoryImpl implements IWebSocket.Factory{
        @Override
        public IWebSocket newWebSocket(Request request, WebSocketListener listener){
            WebSocketImpl mWebSocket = new WebSocketImpl();
            mWebSocket.setmRequest(request);
            mWebSocket.setmListener(listener);
            return mWebSocket;
        }
    }
}
