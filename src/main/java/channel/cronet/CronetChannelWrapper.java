/*
 * Wraps a CronetChannelImpl delegate and tags its events with a fixed channel id before passing
 * them to a ChannelCallback. Control calls such as init, open, send and state changes go straight
 * to the delegate. Connection and message events come back through onConnection and onMessage and
 * are forwarded through notifyConnection or the callback. The destroyed flag, guarded by this
 * object's lock, stops later connection events once destroy has run. The most recent URL list is
 * kept so destroy can report which URL was in use.
 */
package channel.cronet;

import android.content.Context;

import app.wschannel.WsChannelLogger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CronetChannelWrapper implements CronetChannel {
    /**
     * Set only in destroy; once true, onConnection drops incoming events.
     */
    public boolean destroyed = false;
    public final int channelId;

    public static CronetChannelWrapper create(int i, ChannelCallback callback) {
        return new CronetChannelWrapper(i, callback);
    }

    public CronetChannelWrapper(int i, ChannelCallback channelCallback) {
        WsChannelLogger.d("CronetChannelWrapper.CronetChannelWrapper()");
        this.channelId =  i;
        this.callback = channelCallback;
        // The delegate is created here, so the null checks in the other methods never fail unless
        // delegate is reassigned from outside.
        delegate = new CronetChannelImpl();

    }
    public ChannelCallback callback;
    public CronetChannel delegate;
    /**
     * The last list passed to openConnection or onParameterChange; destroy reads its first entry.
     */
    public List<String> urls;

    @Override
    public void init(Context context, CronetChannel channel) {
        WsChannelLogger.i("CronetChannelWrapper.init()", null);
        delegate.init(context, channel);
    }

    @Override
    public void destroy() {
        // Holding the lock keeps onConnection from delivering an event in the middle of shutdown.
        synchronized (this) {
            destroyed = true;
            if (delegate != null) {
                // The closing event is built and sent after the delegate is destroyed; it calls
                // notifyConnection directly, so it is delivered even though destroyed is already
                // true.
                delegate.destroy();
                JSONObject entry = new JSONObject();
                String url = "";
                // With no stored URLs the event carries an empty url string.
                if (urls != null && urls.size() >= 1) {
                    url = urls.get(0);
                }
                try {
                    entry.put("type", 0);
                    entry.put("state", 3);
                    entry.put("url", url);
                    entry.put("channel_type",1);
                    notifyConnection(entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean isConnected() {
        if(delegate != null){
            return delegate.isConnected();
        }
        return false;
    }

    @Override
    public void onAppStateChanged(int appState) {
        WsChannelLogger.d("CronetChannelWrapper.onAppStateChanged() appState=" + appState);
        if (this.delegate != null) {
            this.delegate.onAppStateChanged(appState);
        }
    }

    @Override
    public void onConnection(JSONObject entry) {
        WsChannelLogger.d("CronetChannelWrapper.onConnection()");
        synchronized (this) {
            // Connection events that arrive after destroy are dropped silently.
            if (destroyed) {
                return;
            } else {
                notifyConnection(entry);
                return;
            }
        }
    }

    @Override
    public void onMessage(byte[] bytes) {
        WsChannelLogger.d("------CronetChannelWrapper.onMessage()");
        if (this.callback != null) {
            this.callback.onMessage(this.channelId,bytes);
        }
    }

    @Override
    public void onNetworkStateChanged(int statusCode) {
        if (this.delegate != null) {
            this.delegate.onNetworkStateChanged(statusCode);
        }
    }

    @Override
    public void onParameterChange(Map<String, Object> paramMap, List<String> urlList) {
        WsChannelLogger.d("CronetChannelWrapper.onParameterChange()");
        if (this.delegate != null) {
            this.delegate.onParameterChange(paramMap, urlList);
        }
        // The URL list is stored after the delegate call, so destroy reports the newest list.
        this.urls = urlList;
    }

    @Override
    public void openConnection(Map<String, Object> params, List<String> urls) {
        WsChannelLogger.d("CronetChannelWrapper.openConnection()");
        if (this.delegate != null) {
            this.delegate.openConnection(params, urls);
        }
        this.urls = urls;
    }

    @Override
    public boolean sendMessage(byte[] message) {
        WsChannelLogger.d("CronetChannelWrapper.sendMessage()");
        if(this.delegate != null){
           return delegate.sendMessage(message);
        }
        return false;
    }

    public final void notifyConnection(JSONObject entry) {
        WsChannelLogger.d("CronetChannelWrapper.onConnectionInternal()");
        if (this.callback != null) {
            // Passes this wrapper, not the delegate, so the receiver gets the object that tags
            // events with channelId.
            this.callback.onConnection(this,this.channelId, entry);
        }
    }
}
