// Stand-in for the classroom SDK's priority channel (no registry serves it; it keeps a long connection
// to the classroom's frontier server): start keeps the urls and connects to no server, so no message
// and no connection state ever arrive.
package com.edu.classroom.channel.core;

import android.app.Application;

public class PriorityChannelManager {
    private final ChannelCallback callback;
    private final ChannelSwitchListener switchListener;
    private volatile String frontierUrl;
    private volatile String priorityUrl;

    public PriorityChannelManager(Application application, ChannelCallback callback, ChannelSwitchListener switchListener) {
        this.callback = callback;
        this.switchListener = switchListener;
    }

    public void start(String frontierUrl, String priorityUrl) {
        this.frontierUrl = frontierUrl;
        this.priorityUrl = priorityUrl;
    }

    public void connect() {
    }

    public void stop() {
        frontierUrl = null;
        priorityUrl = null;
    }
}
