/*
 * Asks for the overlay (draw over other apps) permission and reports the outcome through a static
 * callback. Companion.startPermissionFragment stores the callback in a static field and adds this
 * fragment through FragmentActionsKt.fragment, configured by FragmentActionConfigurer. On first
 * activity creation the fragment starts the request through OverlayPermissionHelper. The activity
 * result then posts a ResultCallbackRunnable, which rechecks the permission, invokes the callback
 * and removes the fragment. Because the callback is shared static state, a second start before the
 * first result arrives replaces the pending callback.
 */
package com.cyrerio.uikit.floatwindow.permission;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fragment.commit.FragmentActionsKt;
import app.floatwindow.FloatLogger;
import app.uikit.core.floatwindow.overlay.OverlayPermissionHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatPermissionFragment extends Fragment {

    /**
     * Written by Companion.startPermissionFragment and read by ResultCallbackRunnable once the
     * result arrives, so it outlives any single fragment instance.
     */
    public static Function1<? super Boolean, Unit> permissionResult;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null && savedInstanceState == null) {
            // This runs only on the first creation; a restored fragment keeps waiting for the
            // result of the request it already made.
            OverlayPermissionHelper.INSTANCE.requestOverlayPermission(activity, this);
            FloatLogger.INSTANCE.log("FloatPermissionFragment：requestPermission");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10001 is the request code of the overlay permission request
        if (requestCode == OverlayPermissionHelper.REQUEST_CODE) {
            // With no activity the fragment is detached, so nothing is posted and the callback is
            // never invoked for this result.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The check and callback run 500 ms later on the main looper rather than inside
                // this callback, so the callback always runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new ResultCallbackRunnable(activity, this), 500);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @SuppressLint("CommitTransaction")
        public final void startPermissionFragment(@NotNull FragmentActivity activity, @NotNull Function1<? super Boolean, Unit> permissionResult) {
            // The callback is stored before the fragment is added, so it is already in place when
            // any result comes back.
            FloatPermissionFragment.permissionResult = permissionResult;
            FragmentActionsKt.fragment(activity, FragmentActionConfigurer.INSTANCE);
        }
    }

    public static final Companion Companion = new Companion();
}
