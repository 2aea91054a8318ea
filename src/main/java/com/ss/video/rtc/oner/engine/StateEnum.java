package com.ss.video.rtc.oner.engine;

/**
 * State of the Oner engine: IDLE until configured, CONFIGURE once the provider is set up, IN_ROOM
 * after joining a channel, UPDATE_PROVIDER while switching to another RTC provider.
 */
public enum StateEnum {
    IDLE, CONFIGURE, IN_ROOM, UPDATE_PROVIDER
}
