/*
 * Fills IProfileService with placeholder results: a blank Fragment and an empty string.
 */
package com.fenrozo.commonbusiness.service.profile;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public final class ProfileServiceNoop implements IProfileService {
    @Override
    @NotNull
    public Fragment getProfileFragment() {
        // Each call builds a new blank Fragment, so callers never share one instance.
        return new Fragment();
    }

    @Override
    @NotNull
    public String getBasicFeatModeDesc() {
        return "";
    }
}
