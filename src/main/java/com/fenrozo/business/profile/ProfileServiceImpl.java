/*
 * Exposes profile features to other modules: a description string read from app resources, and a
 * new ProfileFragment on each call.
 */
package com.fenrozo.business.profile;

import androidx.fragment.app.Fragment;

import app.common.ViewContextKt;
import com.fenrozo.commonbusiness.service.profile.IProfileService;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

public final class ProfileServiceImpl implements IProfileService {
    @Override
    @NotNull
    public String getBasicFeatModeDesc() {
        return ViewContextKt.getAppString(R.string.profile_basic_feat_mode_desc);
    }

    @Override
    @NotNull
    public Fragment getProfileFragment() {
        return new ProfileFragment();
    }
}
