package com.velvalix.frame.hook;

/**
 * Settings of the interaction hook: whether the focus handler is installed and enabled, and the
 * global switches for developer mode and for handing events to the listener.
 */
public class InteractionConfig {

    public static boolean isDevMode;
    public static boolean isHandleAccess;

    public boolean installFocusHandler;
    public boolean handleFocusEnable;
}
