/*
 * Base activity that creates its presenter in onCreate and registers it on the activity lifecycle.
 * It then passes the launch intent's extras to the presenter as a SmartBundle, and releases the
 * presenter's resources in onDestroy.
 */
package com.fenrozo.commonbusiness.context.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.fenrozo.commonbusiness.context.BaseActivity;

import app.router.SmartRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbsMvpActivity<P extends AbsPresenter<?>> extends BaseActivity {
  @Nullable
  public P presenter;

  @NotNull
  public abstract P createPresenter();

  @Nullable
  public final P getPresenter() {
    return this.presenter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is created after super.onCreate, so BaseActivity's onCreate runs while
    // presenter is still null.
    this.presenter = this.createPresenter();
    P current = this.presenter;
    this.getLifecycle().addObserver(current);
    Intent intent = this.getIntent();
    // A missing intent gives null extras, which are still handed to smartBundle.
    Bundle extras = intent != null ? intent.getExtras() : null;
    current = this.presenter;
    if (current != null) {
      current.onArgumentsParsed(SmartRouter.smartBundle(extras));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    P current = this.presenter;
    if (current != null) {
      current.releaseResources();
    }
  }
}
