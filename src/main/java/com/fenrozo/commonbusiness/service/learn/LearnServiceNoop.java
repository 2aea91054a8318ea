/*
 * Satisfies ILearnService by returning a new, empty Fragment on every call, never null.
 */
package com.fenrozo.commonbusiness.service.learn;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public final class LearnServiceNoop implements ILearnService {

    @NotNull
    @Override
    public Fragment getLearnTabFragment() {
        return new Fragment();
    }
}
