/*
 * Half-screen, voice-launched variant of FingerWordFragment. It reports a HALF_SCREEN
 * ContainerInfo and inflates finger_fragment_word_side. It starts the finger guide for a result
 * through FingerGuideLauncher and reports "voice" as its bind launch type, while its
 * checkMiviBexBindIfNeed does nothing.
 */
package com.fenrozo.business.finger.word.side;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.finger.word.page.FingerWordFragment;

import app.voiceassist.container.ContainerInfo;
import app.voiceassist.container.ScreenType;
import guide.preload.FingerGuideLauncher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FingerWordSideFragment extends FingerWordFragment {
    /**
     * SideFragmentConfigurer registers this fragment under the tag "FingerWordSide", not under
     * this value.
     */
    public static final String TAG = "FingerWordSideFragment";
    @NotNull
    public final ContainerInfo containerInfo;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    @NotNull
    public ContainerInfo getContainerInfo() {
        return this.containerInfo;
    }

    @Override
    public int getLayoutId() {
        return com.belnodex.edu.ei.R.layout.finger_fragment_word_side;
    }

    @Override
    public void showGuide(int requestCode) {
        FragmentActivity activity = requireActivity();
        // The guide is started from the host activity with the caller's requestCode, and
        // FingerWordSideActivity forwards onActivityResult back to this fragment.
        FingerGuideLauncher.instance.startGuideForResult(activity, 2, requestCode);
    }

    @Override
    public void checkMiviBexBindIfNeed() {
    }

    @Override
    @NotNull
    public String bindLaunchType() {
        return "voice";
    }

    public FingerWordSideFragment() {
        // Built once per instance, so getContainerInfo returns the same object on every call.
        this.containerInfo = new ContainerInfo(60, ScreenType.HALF_SCREEN);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
