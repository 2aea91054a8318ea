/*
 * Declares four start methods that each take a FragmentActivity, a guide video preload, a
 * live-state check, a non-null set of voice processors and a non-null Fragment provider.
 */
package com.fenrozo.commonbusiness.service.fingerword;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Set;

import app.assistant.processor.AssistantProcessor;

import org.jetbrains.annotations.NotNull;

public interface IFingerService {

    void startFingerWordActivity(@NotNull FragmentActivity fragmentActivity);

    void startS1FingerWordActivity(@NotNull FragmentActivity fragmentActivity);


    @NotNull
    Set<AssistantProcessor> getVoiceProcessors();

    @NotNull
    Fragment getFingerSentenceFragment();

    /**
     * Takes no arguments and returns nothing, so completion cannot be observed through this call.
     */
    void preloadGuideVideo();

    void startFingerWordSideActivity(@NotNull FragmentActivity fragmentActivity);

    boolean isHalfScreenActivityLive();

    void startDebugActivity(@NotNull FragmentActivity fragmentActivity);
}
