/*
 * Declares access to the stored current user and its grade and role. It maps grade, role and
 * subject codes to Android string resource ids, and opens a grade picker whose choice reaches the
 * callback as an Integer.
 */
package com.fenrozo.commonbusiness.service.account;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import app.cache.dao.UserEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IUserService {
    @Nullable
    UserEntity getCurrentUser();

    @StringRes
    int getGradeResId(int grade);

    @StringRes
    int getRoleResId(int role);

    @StringRes
    int getSubjectResId(int subject);

    int getUserGrade();

    int getUserRole();

    void preSetUserInfo(int grade, int role);

    void saveUser(@Nullable UserEntity userEntity);

    void showSelectGradeDialog(@NotNull FragmentActivity activity, @NotNull String source, @Nullable Function1<? super Integer, Unit> callback);
}
