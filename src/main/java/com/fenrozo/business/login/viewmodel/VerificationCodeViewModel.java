/*
 * Keeps the phone number and verification code for a login step in a ViewModel. Both start as
 * empty strings and change only through the setters. When the ViewModel is cleared, only the phone
 * is reset and the code keeps its last value.
 */
package com.fenrozo.business.login.viewmodel;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class VerificationCodeViewModel extends ViewModel {
    @NotNull
    public String phone = "";
    @NotNull
    public String code = "";

    @NotNull
    public final String getPhone() {
        return this.phone;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    public final void setPhone(@NotNull String phone) {
        this.phone = phone;
    }

    public final void setCode(@NotNull String code) {
        this.code = code;
    }

    @Override // androidx.lifecycle.ViewModel
    public void onCleared() {
        super.onCleared();
        this.phone = "";
    }
}
