/*
 * Holds the role and grade choices for a role and grade picker. initData sets the role first and
 * then calls selectGrade. selectGrade works only on its first call, while selectedGrade is still
 * null. It records the code and rebuilds roleGrades from the primary grade codes followed by the
 * junior grade codes, marking the item whose code matches. Callers get a copy of that list, and
 * the selection is exposed as LiveData. A separate grade string is sent to analytics by
 * trackUserProfile.
 */
package com.fenrozo.business.login.userinfo.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.user.LoginOptions;
import k.c0.a.k.k.grade.SelectGradeItemData;
import app.analytics.AnalyticsLogger;
import app.common.ViewContextKt;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The data that represents the UI state.
 * */
public final class SelectRoleGradeViewModel extends ViewModel {
  /**
   * Stays null until selectGrade or setSelectedGrade gives it a value; from then on selectGrade
   * returns at once.
   */
  public final MutableLiveData<Integer> selectedGrade = new MutableLiveData<Integer>();

  @NotNull
  public String grade = "";

  static {
    new Companion(null);
  }

  public final void trackUserProfile(@NotNull EventHandler trackHandler) {
    Intrinsics.checkNotNullParameter(trackHandler, "trackHandler");
    // Logs a "user_profile" event that carries a single pair, "grade" mapped to the current grade
    // string.
    AnalyticsLogger.logEvent(
        "user_profile",
        trackHandler,
        TuplesKt.to("grade", grade)
    );
  }

  public final void setGrade(@NotNull String value) {
    Intrinsics.checkNotNullParameter(value, "<set-?>");
    grade = value;
  }

  public final void selectGrade(int code) {
    // Once any grade is set, including through setSelectedGrade, later calls leave both the
    // selection and the list unchanged. A second initData therefore changes only the role.
    if (selectedGrade.getValue() != null) {
      return;
    }

    selectedGrade.setValue(code);

    // Empties the list before both groups are appended.
    roleGrades.clear();

    int index = 0;
    for (Object item : LoginOptions.instance.getPrimaryGradeCodes()) {
      int i = index;
      index++;
      // The index can only go negative after int overflow. The Kotlin helper throws in that case,
      // so the throw null that follows is never reached.
      if (i < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      int it = ((Number) item).intValue();
      // Each item holds the code, its display name, whether it matches the chosen code, and its
      // position within its own group.
      roleGrades.add(
          new SelectGradeItemData(
              it,
              ViewContextKt.getAppString(LoginOptions.getGradeName(it)),
              it == code,
              i
          )
      );
    }

    // The index is reset here, so junior positions restart at 0. For example, primary codes [a, b]
    // and junior codes [c] get positions 0, 1 and then 0.
    index = 0;
    for (Object item2 : LoginOptions.instance.getJuniorGradeCodes()) {
      int i2 = index;
      index++;
      if (i2 < 0) {
        CollectionsKt.throwIndexOverflow();
        throw null;
      }
      int it2 = ((Number) item2).intValue();
      roleGrades.add(
          new SelectGradeItemData(
              it2,
              ViewContextKt.getAppString(LoginOptions.getGradeName(it2)),
              it2 == code,
              i2
          )
      );
    }
  }

  public final ArrayList<SelectGradeItemData> roleGrades = new ArrayList<SelectGradeItemData>();

  @NotNull
  public final LiveData<Integer> getSelectedGrade() {
    return selectedGrade;
  }

  @NotNull
  public final List<SelectGradeItemData> getRoleGrades() {
    // Returns a copy, so callers cannot change the backing list.
    return CollectionsKt.toList(roleGrades);
  }

  public final void setSelectedGrade(int selectedGrade) {
    // Changes only the LiveData. The items' selected flags keep the values set when the list was
    // built.
    this.selectedGrade.setValue(selectedGrade);
  }

  /** The chosen role (1 student, 2 teacher, 3 parent); the role page starts it from the stored user. */
  public final MutableLiveData<Integer> roleLiveData = new MutableLiveData<Integer>();

  public final void initData(int role, int grade) {
    // The role is set before the grade, so the role already holds its value by the time the grade
    // becomes non-null.
    roleLiveData.setValue(role);
    selectGrade(grade);
  }

  public final MutableLiveData<Integer> getRoleLiveData() {
    return roleLiveData;
  }

  public final MutableLiveData<Integer> getGradeLiveData() {
    return selectedGrade;
  }

  public final List<SelectGradeItemData> getGradeItems() {
    return getRoleGrades();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
