// Stands in for com.ss.android.newmedia.redbadge.RedBadgerManager, the launcher badge SDK (served by no
// registry), which sets the unread count on the app icon. The host has no launcher: removing the count does
// nothing.
package com.ss.android.newmedia.redbadge;

import android.content.Context;

public class RedBadgerManager {
    private static final RedBadgerManager INSTANCE = new RedBadgerManager();

    public static RedBadgerManager inst() {
        return INSTANCE;
    }

    public void removeCount(Context context) {
    }
}
