/*
 * Answers user-profile queries from the in-memory user held by UserRepository. For grade and role
 * it falls back to UserPrefs when memory has no positive value. preSetUserInfo builds on those
 * lookups to write a default grade and role only when none is known. saveUser hands work to the
 * repository, and showSelectGradeDialog hands it to a grade dialog.
 */
package com.fenrozo.business.login.service;


import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.account.userinfo.page.SelectGradeDialog;
import com.fenrozo.commonbusiness.service.account.IUserService;

import app.user.LoginOptions;
import app.user.UserRepository;
import app.cache.dao.UserEntity;
import app.prefs.store.UserPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserServiceImpl implements IUserService {
    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    @Nullable
    public UserEntity getCurrentUser() {
        // The result may be null, which the grade and role lookups below treat as 0.
        return UserRepository.INSTANCE.getMemUserEntity();
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getGradeResId(int grade) {
        // Maps a grade code to a resource id; the role and subject lookups below follow the same
        // pattern.
        return LoginOptions.getGradeName(grade);
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getRoleResId(int role) {
        return LoginOptions.getRoleName(role);
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getSubjectResId(int subject) {
        return LoginOptions.getSubjectName(subject);
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getUserGrade() {
        int grade2;
        UserEntity currentUser = getCurrentUser();
        int grade = currentUser != null ? currentUser.getGrade() : 0;
        // Only a positive in-memory grade is used. For example, a grade of 0 in memory falls
        // through to the preference value, which is returned unchecked even when it is 0 too.
        if (grade > 0) {
            Logger.d("UserRepository", "getUserGrade mem " + grade);
            return grade;
        }
        // The preference is read once for the log line and again for the return value.
        Logger.d("UserRepository", "getUserGrade sp " + UserPrefs.INSTANCE.getGrade());
        grade2 = UserPrefs.INSTANCE.getGrade();
        return grade2;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public int getUserRole() {
        int role2;
        UserEntity currentUser = getCurrentUser();
        int role = currentUser != null ? currentUser.getRole() : 0;
        // Same rule as getUserGrade: a role of 0 or below defers to UserPrefs.
        if (role > 0) {
            Logger.d("UserRepository", "getUserRole mem " + role);
            return role;
        }
        Logger.d("UserRepository", "getUserRole sp " + UserPrefs.INSTANCE.getRole());
        role2 = UserPrefs.INSTANCE.getRole();
        return role2;
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public void preSetUserInfo(int grade, int role) {
        // The grade is written only when the effective grade is 0 or negative, so an existing
        // positive value in memory or prefs is kept.
        if (getUserGrade() <= 0) {
            UserPrefs.INSTANCE.setGrade(grade);
        }
        // The role is written only when the effective role is exactly 0, so a negative role counts
        // as present and is left alone.
        if (getUserRole() == 0) {
            UserPrefs.INSTANCE.setRole(role);
        }
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public void saveUser(@Nullable UserEntity userEntity) {
        // A null entity is ignored; otherwise it goes to the repository's async save.
        if (userEntity != null) {
            UserRepository.INSTANCE.saveUserDataAsync(userEntity);
        }
    }

    @Override // com.fenrozo.commonbusiness.service.account.IUserService
    public void showSelectGradeDialog(@NotNull FragmentActivity activity, @NotNull String source, @Nullable Function1<? super Integer, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(source, "source");
        // The dialog reports the submitted grade, or null when it closed without one.
        SelectGradeDialog selectGradeDialog = new SelectGradeDialog(activity, activity, grade -> {
            // The caller's callback is optional, and when it is null the dialog's result is not
            // passed anywhere.
            if (callback != null) {
                callback.invoke(grade);
            }
        });
        selectGradeDialog.show();
    }
}
