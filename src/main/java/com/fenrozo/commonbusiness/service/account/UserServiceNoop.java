/*
 * Implements IUserService with fixed values. There is no current user, every resource-id lookup
 * returns -1, and grade and role are 0. The setters and the grade dialog do nothing, so the dialog
 * callback never runs.
 */
package com.fenrozo.commonbusiness.service.account;

import androidx.fragment.app.FragmentActivity;

import app.cache.dao.UserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserServiceNoop implements IUserService {
    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    @Nullable
    public UserEntity getCurrentUser() {
        return null;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getGradeResId(int grade) {
        // Returns the same -1 for every grade, as the role and subject lookups do for theirs.
        return -1;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getRoleResId(int role) {
        return -1;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getSubjectResId(int subject) {
        return -1;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getUserGrade() {
        // Stays 0 even after preSetUserInfo, since nothing is stored.
        return 0;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getUserRole() {
        return 0;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public void preSetUserInfo(int grade, int role) {
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public void saveUser(@Nullable UserEntity userEntity) {
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public void showSelectGradeDialog(@NotNull FragmentActivity activity, @NotNull String source, @Nullable Function1<? super Integer, Unit> callback) {
    }
}
