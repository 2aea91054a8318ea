// Stand-in for the classroom SDK's channel core (no registry serves it): the priority channel's switch
// between its long connection and polling.
package com.edu.classroom.channel.core;

public enum ChannelSwitchEvent {
    SwitchPriorityPoll
}
