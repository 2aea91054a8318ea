/*
 * Half-screen, voice-launched variant of S1FingerWordFragment, attached by
 * S1FingerWordSideActivity through S1SideFragmentConfigurer. It supplies a HALF_SCREEN
 * ContainerInfo and its own S1 side layout. It starts the finger guide for a result through
 * FingerGuideLauncher and reports "voice" as its bind launch type.
 */
package com.fenrozo.business.finger.word.side;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.finger.word.page.S1FingerWordFragment;

import app.voiceassist.container.ContainerInfo;
import app.voiceassist.container.ScreenType;
import guide.preload.FingerGuideLauncher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * S1 half-screen variant. Unlike FingerWordSideFragment, it keeps the inherited
 * checkMiviBexBindIfNeed.
 */
public final class S1FingerWordSideFragment extends S1FingerWordFragment {
    /**
     * Same text as FingerWordSideFragment.TAG, while S1SideFragmentConfigurer registers this
     * fragment under "S1FingerWordSide".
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
        return com.belnodex.edu.ei.R.layout.finger_fragment_word_side_s1;
    }

    @Override
    public void showGuide(int requestCode) {
        FragmentActivity activity = requireActivity();
        // The caller's requestCode is passed through, and S1FingerWordSideActivity forwards the
        // resulting onActivityResult back to this fragment.
        FingerGuideLauncher.instance.startGuideForResult(activity, 2, requestCode);
    }

    @Override
    @NotNull
    public String bindLaunchType() {
        // Same launch type as the non-S1 side fragment, so both half-screen variants report
        // "voice".
        return "voice";
    }

    public S1FingerWordSideFragment() {
        // Created once per instance, so getContainerInfo always returns this same object.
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
