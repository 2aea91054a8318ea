package com.ss.ttvideoengine.utils;

/**
 * Stand-in for TTVideoEngineLog of the video engine SDK (served by no registry): the engine's log
 * switch and the listener its log lines go to. The stand-in engine writes no log lines.
 */
public final class TTVideoEngineLog {
    private static volatile TTVideoEngineLogListener listener;
    private static volatile boolean on;

    private TTVideoEngineLog() {
    }

    public static void turnOn(int level, int on) {
        TTVideoEngineLog.on = on != 0;
    }

    public static void setListener(TTVideoEngineLogListener listener) {
        TTVideoEngineLog.listener = listener;
    }
}
