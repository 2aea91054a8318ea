package com.ss.video.rtc.oner.handler;

/**
 * Internal engine events that OnerEngineInternalEventHandlerProxy hands on.
 */
public interface OnerEngineInternalEventHandler {
    void onPeerConnectionICEMux(boolean mux);
}
