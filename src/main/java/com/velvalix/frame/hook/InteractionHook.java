package com.velvalix.frame.hook;

import android.app.Application;

import com.velvalix.frame.hook.handler.HandleResult;
import com.velvalix.frame.hook.interfaces.IHandleListener;

/**
 * Entry of the interaction hook: init keeps the listener, getConfig/updateConfig
 * hold the one configuration, and notify hands an event to the listener while handling is on.
 */
public class InteractionHook {

    private static IHandleListener listener;
    private static InteractionConfig config = new InteractionConfig();

    public static void init(Application app, IHandleListener handleListener) {
        listener = handleListener;
    }

    public static InteractionConfig getConfig() {
        return config;
    }

    public static void updateConfig(InteractionConfig newConfig) {
        if (newConfig != null) {
            config = newConfig;
        }
    }

    public static void notify(HandleResult result) {
        if (listener != null && InteractionConfig.isHandleAccess) {
            listener.onEvent(result);
        }
    }
}
