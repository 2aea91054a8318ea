/*
 * Fragment that inflates a fixed layout and reports its pause and resume to the image lifecycle
 * callback held by ListenerRegistry. It calls onOpen when paused and onClose when resumed.
 * Instances are created without arguments, through the static newInstance or its Companion.
 */
package com.cyrerio.photosearchbiz.photosearch.core.take;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.base.BaseFragment;

import camera.frame.LifecycleCallback;
import app.lib.module.photosearch.api.registry.ListenerRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TakePageLifeFragment extends BaseFragment {

    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "TakePageLifeFragment";

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.search_fragment_take_page_life, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The callback is looked up on every pause rather than cached, so a listener registered or
        // removed later takes effect. If it is null, nothing is notified.
        LifecycleCallback lifecycleListener = ListenerRegistry.instance.getImageListener();
        if(lifecycleListener != null){
            lifecycleListener.onOpen();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same lookup as in onPause, so the current registry entry is used each time.
        LifecycleCallback lifecycleListener = ListenerRegistry.instance.getImageListener();
        if(lifecycleListener != null){
            lifecycleListener.onClose();
        }
    }

    /**
     * The Kotlin callers' form of Companion.newInstance.
     */
    @NotNull
    public static TakePageLifeFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public Companion() {}

        @NotNull
        public final TakePageLifeFragment newInstance(){
            // Takes no arguments and sets none, so the fragment carries no state when it is
            // created.
            return new TakePageLifeFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
