/*
 * Runs on the main looper after FloatPermissionFragment gets its activity result and delivers the
 * overlay permission outcome. It reads whether the permission is now held on the captured
 * activity, logs it, and passes it to the static callback if one is set. It then removes the
 * fragment, whose only job was to receive that result.
 */
package com.cyrerio.uikit.floatwindow.permission;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.floatwindow.FloatLogger;
import app.uikit.core.floatwindow.overlay.OverlayPermissionHelper;

import kotlin.jvm.functions.Function1;

public final class ResultCallbackRunnable implements Runnable {
    public final FragmentActivity activity;
    public final FloatPermissionFragment fragment;

    public ResultCallbackRunnable(FragmentActivity activity, FloatPermissionFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity it = this.activity;
        // The outcome comes from a fresh permission check, not from the result code, so a grant
        // made in system settings is seen whatever resultCode says.
        boolean granted = OverlayPermissionHelper.hasOverlayPermission(it);
        FloatLogger.INSTANCE.log("FloatPermissionFragment onActivityResult: " + granted);
        if (FloatPermissionFragment.permissionResult != null) {
            // The static field is read once into a local, so the value that was checked is the one
            // invoked.
            Function1 callback = FloatPermissionFragment.permissionResult;
            if (callback != null) {
                callback.invoke(granted);
            }
        }

        FragmentManager fragmentManager;
        FragmentTransaction transaction;

        // the fragment only exists to receive the result, so remove it afterwards
        if ((fragmentManager = this.fragment.getFragmentManager()) != null && (transaction = fragmentManager.beginTransaction()) != null) {
            FragmentTransaction removal = transaction.remove(this.fragment);
            if (removal != null) {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, where commit() would throw.
                removal.commitAllowingStateLoss();
            }
        }

    }
}
