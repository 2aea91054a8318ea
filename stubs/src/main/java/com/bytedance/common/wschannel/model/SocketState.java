// Stands in for com.bytedance.common.wschannel.model.SocketState, the websocket channel SDK's report of one
// channel's socket (no registry serves it). The app keys these by channel id (app.wschannel.SocketRegistry).
package com.bytedance.common.wschannel.model;

public class SocketState {
    private final int channelId;

    public SocketState(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}
