/*
 * Passes ICE-mux notices to a handler held only weakly, so the proxy does not keep it alive; once
 * the handler is collected, or mHandler is null, notices are dropped.
 */
package com.ss.video.rtc.oner.handler;

import java.lang.ref.WeakReference;

public class OnerEngineInternalEventHandlerProxy {
  public final static String TAG = "OnerEngineInternalEventHandlerProxy";

  public WeakReference<OnerEngineInternalEventHandler> mHandler;

  public OnerEngineInternalEventHandlerProxy(OnerEngineInternalEventHandler handler) {
    mHandler = new WeakReference<>(handler);
  }

  public void onPeerConnectionICEMux(boolean mux) {
    if(mHandler!=null) {
      OnerEngineInternalEventHandler handler = mHandler.get();
      if (handler != null) {
        handler.onPeerConnectionICEMux(mux);
      }
    }
  }

}
