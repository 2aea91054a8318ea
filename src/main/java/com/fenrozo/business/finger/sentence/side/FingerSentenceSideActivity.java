/*
 * Hosts the sentence-finger flow as a half-screen activity. On setup it hides the back icon and
 * adds FingerSentenceSideFragment to the card container through FragmentConfigurator. It keeps
 * that fragment so activity results can be passed on to it. The create, start and resume callbacks
 * wrap the superclass call in start and end trace calls. Other code launches it through the static
 * start or Companion.start, which build an explicit intent from the calling activity.
 */
package com.fenrozo.business.finger.sentence.side;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.business.voiceassistant.card.HalfScreenActivity;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import app.fragment.commit.FragmentActionsKt;
import app.common.ViewContextKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FingerSentenceSideActivity extends HalfScreenActivity {
    public Fragment fragment;
    public HashMap viewCache3;
    @NotNull
    public static final FingerSentenceSideActivity.Companion Companion = new FingerSentenceSideActivity.Companion((DefaultConstructorMarker)null);

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        View iconBack = this.findViewById(R.id.icon_back);
        ViewContextKt.gone(iconBack);
        // The returned fragment is kept so onActivityResult can reach it; until this runs the
        // field is null and results are not forwarded.
        this.fragment = FragmentActionsKt.fragment(this, FragmentConfigurator.INSTANCE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results delivered to this activity reach the fragment only through this call; the
        // fragment's showGuide hands this activity, not itself, to the guide launcher.
        if (this.fragment != null) {
            this.fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lazily creates the cache, then returns a view by id, looking it up once and reusing it. A
     * missing id stores null, which reads back as null, so that id is looked up again on each
     * call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }

        View temp1 = (View)this.viewCache3.get(viewId);
        if (temp1 == null) {
            temp1 = this.findViewById(viewId);
            this.viewCache3.put(viewId, temp1);
        }

        return temp1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The true and false trace calls bracket super.onCreate so the tracer can time it;
        // onResume and onStart repeat the same pattern.
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.sentence.side.FingerSentenceSideActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /** What Kotlin callers call (the field and the class are both named Companion there). */
    public static void start(@NotNull Activity activity) {
        Companion.start(activity);
    }

    public static final class Companion {
        public final void start(@NotNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            activity.startActivity(new Intent(activity, FingerSentenceSideActivity.class));
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
