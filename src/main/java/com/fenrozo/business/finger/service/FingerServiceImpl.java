/*
 * Implements IFingerService as the entry point other modules use to reach finger-reading features.
 * It hands out the full-page sentence fragment, the voice command processors, starters for the
 * word, S1 word, word-side and debug activities, and a hook that schedules guide video preloading.
 * It also reports whether any half-screen card activity is open by scanning the tracked activity
 * list.
 */
package com.fenrozo.business.finger.service;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.finger.debug.FingerDebugActivity;
import com.fenrozo.business.finger.sentence.page.FingerSentenceFragment;
import com.fenrozo.business.finger.word.page.FingerWordActivity;
import com.fenrozo.business.finger.word.page.S1FingerWordActivity;
import com.fenrozo.business.finger.word.side.FingerWordSideActivity;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.fenrozo.commonbusiness.service.fingerword.IFingerService;

import java.util.Set;

import app.sidecommand.SentenceSideCommand;
import app.sidecommand.WordSideCommand;
import guide.preload.PreloadGuideScheduler;
import app.assistant.processor.AssistantProcessor;
import app.util.ActivityTracker;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;

public final class FingerServiceImpl implements IFingerService {
    @Override
    @NotNull
    public Fragment getFingerSentenceFragment() {
        // Returns the full-page fragment, not FingerSentenceSideFragment.
        return FingerSentenceFragment.Companion.newInstance();
    }

    @Override
    @NotNull
    public Set <AssistantProcessor> getVoiceProcessors() {
        Set<AssistantProcessor> processors;
        // Both sides of the comparison are the same literal, so the first branch runs and both the
        // word and sentence side commands are returned.
        if (Intrinsics.areEqual("hd", "hd")) {
            processors = SetsKt.setOf(new AssistantProcessor[] {(AssistantProcessor)(new WordSideCommand()), (AssistantProcessor)(new SentenceSideCommand())});
        } else {
            processors = SetsKt.setOf((AssistantProcessor)(new WordSideCommand()));
        }
        return processors;
    }

    @Override
    public void startFingerWordActivity(@NotNull  FragmentActivity activity) {
        // A null activity throws here before any launch, as in the other starters.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        FingerWordActivity.Companion.start(activity);
    }

    @Override
    public void startS1FingerWordActivity(@NotNull FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        S1FingerWordActivity.companion.start(activity);
    }

    @Override
    public void startFingerWordSideActivity(@NotNull FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        FingerWordSideActivity.companion.start(activity);
    }

    @Override
    public boolean isHalfScreenActivityLive() {
        // An activity counts only if it is a HalfScreenActivity, such as
        // FingerSentenceSideActivity, and is not finishing. An empty list yields false, and a null
        // array fails the not-null check with an exception.
        Activity[] activities = ActivityTracker.getActivities();
        Intrinsics.checkExpressionValueIsNotNull(activities, "ActivityStack.getActivityStack()");
        for (Activity activity : activities) {
            if (activity instanceof HalfScreenActivity && !((HalfScreenActivity) activity).isFinishing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void preloadGuideVideo() {
        PreloadGuideScheduler.instance.schedulePreload();
    }

    @Override
    public void startDebugActivity(@NotNull  FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        FingerDebugActivity.companion.start(activity);
    }
}
