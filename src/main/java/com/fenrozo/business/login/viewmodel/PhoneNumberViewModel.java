/*
 * Holds two observable flags for a phone-number screen: whether the entered phone is valid and
 * whether the code button is enabled. Only the validity flag has a setter here, and both flags
 * hold no value until one is set.
 */
package com.fenrozo.business.login.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class PhoneNumberViewModel extends ViewModel {

  @NotNull
  public final MutableLiveData<Boolean> codeButtonEnabled = new MutableLiveData<>();

  @NotNull
  public final MutableLiveData<Boolean> phoneValid = new MutableLiveData<>();

  public final void setPhoneValid(boolean valid) {
    phoneValid.setValue(Boolean.valueOf(valid));
  }

  @NotNull
  public final MutableLiveData<Boolean> getCodeButtonEnabled() {
    return codeButtonEnabled;
  }

  @NotNull
  public final MutableLiveData<Boolean> getPhoneValid() {
    return phoneValid;
  }
}
