// Stand-in for the classroom SDK's channel core (no registry serves it): hears the priority channel's
// switch events.
package com.edu.classroom.channel.core;

public interface ChannelSwitchListener {
    void onChannelSwitchEvent(ChannelSwitchEvent event);
}
