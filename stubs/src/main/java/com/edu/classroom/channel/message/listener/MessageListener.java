// Stand-in for the classroom SDK's channel message listener (no registry serves it): gets the messages a
// router passes on.
package com.edu.classroom.channel.message.listener;

import app.channel.message.model.ClassroomMessage;

public interface MessageListener {
    void onRouterMessageReceived(ClassroomMessage classroomMessage);
}
