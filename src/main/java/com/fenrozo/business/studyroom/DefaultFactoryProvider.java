/*
 * Supplies the activity's default ViewModel factory as a no-argument function. StudyReportActivity
 * hands it to ViewModelLazy, which calls invoke only when the view model is first created. The
 * factory is checked to be non-null before it is returned.
 */
package com.fenrozo.business.studyroom;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

  public final ComponentActivity activity;

  @Override
  @NotNull
  public final ViewModelProvider.Factory invoke() {

    ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }

  public DefaultFactoryProvider(ComponentActivity activity) {

    super(0);
    this.activity = activity;
  }
}
