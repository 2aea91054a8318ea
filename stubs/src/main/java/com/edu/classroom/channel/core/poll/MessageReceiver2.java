// Stand-in for the classroom SDK's polling channels (no registry serves them): receives their messages.
package com.edu.classroom.channel.core.poll;

import app.channel.message.model.ClassroomMessage;

public interface MessageReceiver2 {
    void onGeneralMessageReceived(ClassroomMessage classroomMessage);
}
