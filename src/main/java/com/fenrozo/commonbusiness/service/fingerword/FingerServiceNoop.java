/*
 * Implements IFingerService with inert results: the start methods only null-check their
 * FragmentActivity, preloadGuideVideo does nothing, the voice processor set is empty and the
 * half-screen check is false. getFingerSentenceFragment is the one method that allocates anything,
 * a new blank Fragment on each call.
 */
package com.fenrozo.commonbusiness.service.fingerword;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Set;

import app.assistant.processor.AssistantProcessor;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FingerServiceNoop implements IFingerService {
    @Override
    public void startDebugActivity(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void startFingerWordActivity(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void startS1FingerWordActivity(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @NotNull
    @Override
    public Set<AssistantProcessor> getVoiceProcessors() {
        // Returning Kotlin's empty set rather than null satisfies the non-null contract.
        return SetsKt.emptySet();
    }

    @Override
    public void preloadGuideVideo() {
    }

    @Override
    public void startFingerWordSideActivity(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public boolean isHalfScreenActivityLive() {
        // No half-screen activity is ever started here, so none can be live.
        return false;
    }

    @NotNull
    @Override
    public Fragment getFingerSentenceFragment() {
        // 千万不要 return null (会 crash) , 无论 noop, hostService 都不能 return null !!!
        return new Fragment();
    }
}
