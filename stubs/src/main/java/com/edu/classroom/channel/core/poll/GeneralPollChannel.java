// Stand-in for the classroom SDK's general polling channel (no registry serves it): as PollChannel,
// polls nothing.
package com.edu.classroom.channel.core.poll;

public class GeneralPollChannel extends PollChannel {
    public GeneralPollChannel(MessageReceiver2 receiver) {
        super(receiver);
    }
}
