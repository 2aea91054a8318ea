/*
 * Holds an injected video lifecycle for a tuition-room view model and releases it in onCleared,
 * after the base class has cleared.
 */
package com.bytedance.eh.lib.tuition.widget;

import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel;

import javax.inject.Inject;

import classvideo.media.VideoLifecycle;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LegoVideoViewModel extends BaseTuitionRoomViewModel {

    @Inject
    @NotNull
    public VideoLifecycle videoManager;

    static {
        new Companion(null);
    }

    public LegoVideoViewModel() {}

    @Override
    public void onCleared() {
        super.onCleared();

        VideoLifecycle videoLifecycle = this.videoManager;
        if (videoLifecycle == null) {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it is never reached, and a missing videoManager ends here instead of in
            // release.
            Intrinsics.throwUninitializedPropertyAccessException("videoManager");
            throw null;
        }
        videoLifecycle.release();
    }

    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
