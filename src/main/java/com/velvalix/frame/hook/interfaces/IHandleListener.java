package com.velvalix.frame.hook.interfaces;

import com.velvalix.frame.hook.handler.HandleResult;

/**
 * Receives each interaction event the hook reports.
 */
public interface IHandleListener {

    void onEvent(HandleResult result);
}
