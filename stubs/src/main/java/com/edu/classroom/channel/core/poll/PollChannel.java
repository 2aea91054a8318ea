// Stand-in for the classroom SDK's polling channel (no registry serves it; it polls the classroom
// server's message url): start keeps the url and polls nothing, so no message arrives.
package com.edu.classroom.channel.core.poll;

public class PollChannel {
    protected final MessageReceiver2 receiver;
    protected volatile String url;

    public PollChannel(MessageReceiver2 receiver) {
        this.receiver = receiver;
    }

    public void start(String url) {
        this.url = url;
    }

    public void stop() {
        url = null;
    }
}
