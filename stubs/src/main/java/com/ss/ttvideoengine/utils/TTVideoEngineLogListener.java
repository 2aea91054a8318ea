package com.ss.ttvideoengine.utils;

/**
 * Stand-in for TTVideoEngineLogListener of the video engine SDK (served by no registry).
 */
public interface TTVideoEngineLogListener {
    void consoleLog(String msg);
}
