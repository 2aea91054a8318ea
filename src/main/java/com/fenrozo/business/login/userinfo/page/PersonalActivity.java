/*
 * Hosts the personal profile screens in R.id.personal_container and turns gallery and camera
 * results into a photo-processing step. On a fresh start onCreate shows PersonalDetailFragment,
 * and switchFragment later replaces it and pushes a back-stack entry. Each gallery or camera
 * result either updates a PersonalPhotoProcessFragment already in the container or opens a new
 * one. selectPhotoPath is the one piece of shared state: the camera case reads it, and it is reset
 * to empty whenever a result is cancelled or its file is missing.
 */
package com.fenrozo.business.login.userinfo.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.login.userinfo.lifecycle.CustomLifeObserver;
import com.fenrozo.common.utility.ui.ImmersedStatusBarUtils;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;

import java.io.File;

import app.albedor.PageInfo;
import ui.antishake.ViewEffectsKt;
import k.c0.c.m.picker.LocalPickerMedia;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalActivity extends BaseActivity {
    /**
     * Holds the camera photo's file path. handlePhotoTakeResult uses this value when the result
     * has no non-empty "output" extra, and every failure path resets it to empty.
     */
    public String selectPhotoPath = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void initContent() {
        // A fragment that already carries the tag is reused, which keeps its state; a new
        // PersonalDetailFragment is made only when none is found.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("personal_detail_fragment");
        if (fragment == null) {
            fragment = new PersonalDetailFragment();
        }
        Logger.i("PersonalActivity", "initContent, fragment:" + fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever the container holds, and the tag lets the lookup above find
        // this fragment next time. No back-stack entry is added, so this is the base screen.
        transaction.replace(R.id.personal_container, fragment, "personal_detail_fragment");
        transaction.commitAllowingStateLoss();
    }

    public final void cancelPhotoUpdate() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.personal_container);
        // Only a PersonalPhotoProcessFragment currently in the container is told to cancel. With
        // any other fragment, or none, this method does nothing.
        if (!(fragment instanceof PersonalPhotoProcessFragment)) {
            fragment = null;
        }
        PersonalPhotoProcessFragment photoProcessFragment = (PersonalPhotoProcessFragment) fragment;
        if (photoProcessFragment != null) {
            photoProcessFragment.onUpdateImgCancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_personal_main;
    }

    public final void switchFragment(@NotNull Fragment fragment) {
        Logger.i("PersonalActivity", "switchFragment, fragment:" + fragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ViewEffectsKt.setCommonAnimator(transaction);
        transaction.replace(R.id.personal_container, fragment);
        // Returning from this entry relies on the shown fragment's own back handling, as
        // onBackPressed below never pops the stack.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: picked from the local gallery, 1002: taken with the camera
        if (requestCode == 1001) {
            // media stays null when the intent or its data URI is missing, and
            // handleLocalPickerResult then changes nothing.
            LocalPickerMedia media = null;
            if (resultCode != Activity.RESULT_OK) {
                this.selectPhotoPath = "";
                Logger.i("PersonalActivity", "onActivityResult, resultCode:" + resultCode + ", requestCode:" + requestCode);
                return;
            }
            Uri uri;
            if (data != null && (uri = data.getData()) != null) {
                // The mask 6 = 2 + 4 marks the second and third constructor arguments as
                // defaulted, so only the URI is supplied.
                media = new LocalPickerMedia(uri, null, null, 6, null);
            }
            handleLocalPickerResult(media);
        } else if (requestCode == 1002) {
            if (resultCode != Activity.RESULT_OK) {
                this.selectPhotoPath = "";
                Logger.i("PersonalActivity", "onActivityResult, resultCode:" + resultCode + ", requestCode:" + requestCode);
                return;
            }
            handlePhotoTakeResult(data);
        } else if (getSupportFragmentManager().getFragments().size() > 0) {
            Fragment f = getSupportFragmentManager().getFragments().get(0);
            if (f != null) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean result = false;
        // The back press is first offered to the fragment in the container if it is a
        // BaseFragment; a true return means that fragment handled it.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.personal_container);
        Logger.d("PersonalActivity", "fragment:" + fragment);
        if (fragment != null) {
            if (!(fragment instanceof BaseFragment)) {
                fragment = null;
            }
            BaseFragment baseFragment = (BaseFragment) fragment;
            if (baseFragment != null) {
                result = baseFragment.onBackPressed();
            }
        }
        Logger.i("PersonalActivity", "onBackPressed, result:" + result);
        // With no fragment, a fragment that is not a BaseFragment, or a false return, the activity
        // finishes. super.onBackPressed is never called.
        if (!result) {
            finish();
        }
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        Logger.i("PersonalActivity", "PersonalActivity onCreate");
        // The observer is added after super.onCreate and still receives ON_CREATE for this
        // activity, so the user data may be saved as the screen opens.
        getLifecycle().addObserver(new CustomLifeObserver());
        ImmersedStatusBarUtils.setDarkStatusBar(this);
        // After recreation the fragment manager restores the container itself, so initContent runs
        // only on a fresh start.
        if (savedInstanceState == null) {
            initContent();
        }
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onStart", true);
        super.onStart();
        Logger.i("PersonalActivity", "onStart");
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i("PersonalActivity", "onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.login.userinfo.page.PersonalActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public final void handlePhotoTakeResult(@Nullable Intent data) {
        String result = null;
        Bundle extras = data != null ? data.getExtras() : null;
        Object output = extras != null ? extras.get("output") : null;
        String url = output != null ? output.toString() : null;
        Logger.i("PersonalActivity", "onGetFromPhotoTake, url:" + url + ", selectPhotoPath:" + this.selectPhotoPath);
        if (url != null) {
            // An empty "output" string counts as absent, which leaves selectPhotoPath as it was.
            if (!(url.length() > 0)) {
                url = null;
            }
            if (url != null) {
                result = url;
            }
        }
        if (result != null) {
            this.selectPhotoPath = result;
        }
        // A path with no file behind it is cleared, and no fragment is shown or updated.
        if (!new File(this.selectPhotoPath).exists()) {
            this.selectPhotoPath = "";
            Logger.i("PersonalActivity", "onGetFromPhotoTake, file no exist");
        } else if (this.selectPhotoPath.length() == 0) {
            Logger.i("PersonalActivity", "onGetFromPhotoTake, selectPhotoPath invalid:" + this.selectPhotoPath);
        } else {
            String localUrl = Uri.fromFile(new File(this.selectPhotoPath)).toString();
            Fragment processFragment = getSupportFragmentManager().findFragmentById(R.id.personal_container);
            if (!(processFragment instanceof PersonalPhotoProcessFragment)) {
                processFragment = null;
            }
            PersonalPhotoProcessFragment processFragment2 = (PersonalPhotoProcessFragment) processFragment;
            // A process fragment already on screen gets the new image in place. Otherwise a new
            // one is pushed through switchFragment, which adds a back-stack entry.
            if (processFragment2 != null) {
                processFragment2.onUpdateImgPath(localUrl, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_TAKE_PHOTO);
            } else {
                switchFragment(PersonalPhotoProcessFragment.Companion.newInstance(localUrl, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_TAKE_PHOTO));
            }
        }
    }

    public final void handleLocalPickerResult(@Nullable LocalPickerMedia data) {
        String result = null;
        Uri localUri;
        // The picked URI is passed on as its string form without conversion, unlike the camera
        // path, which is first turned into a file URI.
        String url = (data == null || (localUri = data.getLocalUri()) == null) ? null : localUri.toString();
        Logger.i("PersonalActivity", "onGetFromLocalPicker, url:" + url + ", width:" + (data != null ? data.getWidth() : null) + ", height:" + (data != null ? data.getHeight() : null));
        if (url != null) {
            if (!(url.length() == 0)) {
                result = url;
            }
        }
        // Null data, a null URI or an empty string leave the screen unchanged, and this path never
        // touches selectPhotoPath.
        if (result != null) {
            Fragment processFragment = getSupportFragmentManager().findFragmentById(R.id.personal_container);
            if (!(processFragment instanceof PersonalPhotoProcessFragment)) {
                processFragment = null;
            }
            PersonalPhotoProcessFragment processFragment2 = (PersonalPhotoProcessFragment) processFragment;
            // Routing is the same as in the camera case, but the source type passed is
            // FRAGMENT_ARGS_FROM_TYPE_SELECT_PHOTO.
            if (processFragment2 != null) {
                processFragment2.onUpdateImgPath(result, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_SELECT_PHOTO);
            } else {
                switchFragment(PersonalPhotoProcessFragment.Companion.newInstance(result, PersonalPhotoProcessFragment.FRAGMENT_ARGS_FROM_TYPE_SELECT_PHOTO));
            }
        }
    }

    static {
        new Companion(null);
    }
}
