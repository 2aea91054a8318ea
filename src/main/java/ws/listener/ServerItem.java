/*
 * Mutable carrier for one item: a numeric type set at construction, plus a channel message, an
 * index, an AppInfo configuration and network and app state codes, each read and written through
 * plain getters and setters. The message has no setter and is assigned through its public field.
 */
package ws.listener;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import channel.common.AppInfo;

public class ServerItem {
    public int type;
    public WsChannelMsg value;
    public int index;
    public AppInfo config;
    public int networkState;
    public int appState;

    public ServerItem(int type) {
        this.type = type;
    }

    public void setConfig(AppInfo config) {
        this.config = config;
    }

    public AppInfo getConfig() {
        return config;
    }

    public int getIndex() {
        return index;
    }

    public int getNetworkState() {
        return networkState;
    }

    public int getType() {
        return type;
    }

    public WsChannelMsg getValue() {
        return value;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ServerItem type=")
                .append(type)
                .append(";appState=")
                .append(appState)
                .append(";networkState=")
                .append(networkState);
        // The message is appended only when present; index and config never appear in the text.
        if (value != null) {
            builder.append(";wsChannelMsg=")
                    .append(value.toString());

        }
        return builder.toString();
    }

    public int getAppState() {
        return appState;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNetworkState(int networkState) {
        this.networkState = networkState;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }
}
