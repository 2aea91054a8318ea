/*
 * Contract for one method that supplies a non-null learn-tab Fragment.
 */
package com.fenrozo.commonbusiness.service.learn;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface ILearnService {
    @NotNull
    Fragment getLearnTabFragment();
}
