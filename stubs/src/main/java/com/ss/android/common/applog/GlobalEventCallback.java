package com.ss.android.common.applog;

/**
 * Stand-in for GlobalEventCallback of the AppLog SDK (served by no registry): the listener that
 * TeaAgent tells of each event it logs.
 */
public interface GlobalEventCallback {
    void onEvent(String category, String tag, String label, long value, long extValue, boolean isFilter,
                 String extJson);
}
