/*
 * getProfileFragment returns a non-null Fragment, and getBasicFeatModeDesc returns a non-null
 * String.
 */
package com.fenrozo.commonbusiness.service.profile;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface IProfileService {
    @NotNull
    String getBasicFeatModeDesc();

    @NotNull
    Fragment getProfileFragment();
}
