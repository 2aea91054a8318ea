/*
 * Forwards left-button clicks to the navigation bar's current callback, and does nothing when none
 * is set.
 */
package com.bytedance.eh.onlineclass.widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LeftClickListener implements View.OnClickListener {
    public LeftClickListener(OnlineClassRoomNavigationBar navigationBar) {
        this.navigationBar = navigationBar;
    }

    @Override
    public final void onClick(View it) {
        // The callback is read on each click, so later setOnLeftClick calls take effect without
        // re-registering.
        Function0<Unit> onLeftClick = navigationBar.getOnLeftClick();
        if (onLeftClick != null) {
            onLeftClick.invoke();
        }

    }

    public final OnlineClassRoomNavigationBar navigationBar;
}
