/*
 * Half-screen variant of FingerSentenceFragment that swaps in its own layout and fixed container
 * info, reports its launch type as "voice" and starts the guide through its hosting activity.
 * FragmentConfigurator names this class so FingerSentenceSideActivity adds it to its card
 * container.
 */
package com.fenrozo.business.finger.sentence.side;

import com.fenrozo.business.finger.sentence.page.FingerSentenceFragment;
import com.belnodex.edu.ei.R;

import guide.preload.FingerGuideLauncher;
import app.voiceassist.container.ContainerInfo;
import app.voiceassist.container.ScreenType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FingerSentenceSideFragment extends FingerSentenceFragment {
    /**
     * Equals the tag FragmentConfigurator sets as a literal, so a lookup by TAG finds this
     * fragment only while both strings match.
     */
    public static final String TAG = "FingerSentenceSideFragment";
    @NotNull
    public final ContainerInfo containerInfo;
    @NotNull
    public static final FingerSentenceSideFragment.Companion Companion = new FingerSentenceSideFragment.Companion((DefaultConstructorMarker)null);

    @Override
    @NotNull
    public ContainerInfo getContainerInfo() {
        return this.containerInfo;
    }
    @Override
    public int getLayoutId() {
        return R.layout.finger_fragment_sentence_side;
    }

    @Override
    public void showGuide(int stepId) {
        // Passes the hosting activity rather than this fragment; FingerSentenceSideActivity
        // forwards its onActivityResult calls back here.
        FingerGuideLauncher.instance.startGuideForResult(requireActivity(), 4, stepId);
    }

    @Override
    @NotNull
    public String bindLaunchType() {
        return "voice";
    }

    @Override
    public void checkMiviBexBindIfNeed() {
    }


    public FingerSentenceSideFragment() {
        super();
        this.containerInfo = new ContainerInfo(60, ScreenType.HALF_SCREEN);
    }

    public static final class Companion {
        public Companion() {

        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
