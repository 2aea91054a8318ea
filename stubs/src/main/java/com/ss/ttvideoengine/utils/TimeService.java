package com.ss.ttvideoengine.utils;

/**
 * Stand-in for TimeService of the video engine SDK (served by no registry): whether the engine takes
 * the local clock or asks a time server. The stand-in engine asks no server.
 */
public final class TimeService {
    private static volatile boolean forceUseLocalTime;
    private static volatile String host;

    private TimeService() {
    }

    public static void setForceUseLocalTime(boolean force, String host) {
        TimeService.forceUseLocalTime = force;
        TimeService.host = host;
    }
}
