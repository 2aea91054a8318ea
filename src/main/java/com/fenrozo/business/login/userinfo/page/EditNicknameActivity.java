/*
 * Shows the nickname editor as a single PersonalNameEditFragment in R.id.fl_container and passes
 * the launching intent's extras to it as fragment arguments. onCreate runs super first and then
 * adds the fragment. The lifecycle overrides wrap their super calls in ActivityAgent.onTrace,
 * sending true before the call and false after it.
 */
package com.fenrozo.business.login.userinfo.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditNicknameActivity extends BaseActivity {
    public final void showNicknameFragment() {
        // Looking the fragment up by tag stops a second editor from being added when the activity
        // is recreated, because the fragment manager has already restored the first one.
        if (getSupportFragmentManager().findFragmentByTag("edit_nickname_fragment") == null) {
            Fragment fragment = new PersonalNameEditFragment();
            // With no extras on the intent, getExtras returns null and the fragment gets no
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss does not throw after state has been saved. In that case the
            // add can be lost, and the tag check above then adds the editor again on the next
            // onCreate.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment, "edit_nickname_fragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        showNicknameFragment();
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onCreate", false);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain R.id.fl_container, because showNicknameFragment adds its
        // fragment into that view.
        return R.layout.ui_standard_simple_fragment_container;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.EditNicknameActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
