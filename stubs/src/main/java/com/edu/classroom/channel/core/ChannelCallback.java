// Stand-in for the classroom SDK's channel core (com.edu.classroom.channel.core; no registry serves it):
// what the priority (long-connection) channel reports to its owner: a message, a connection state.
package com.edu.classroom.channel.core;

import app.channel.message.model.ClassroomMessage;

public interface ChannelCallback {
    void onPriorityMessageReceived(ClassroomMessage classroomMessage);

    void onPriorityChannelConnectStateReceive(int state);
}
