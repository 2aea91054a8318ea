/*
 * A Dialog base that binds itself to the lifecycle of a FragmentActivity found from its context.
 * While the dialog is showing, that activity's destruction closes it. onCreate registers the
 * dialog as a lifecycle observer and applies the fullscreen flag. It also gives the framework one
 * fixed dismiss listener, while calls to setOnDismissListener only append to dismissListeners.
 * show refuses to open once the lifecycle is DESTROYED. show and dismiss route through runSafely
 * to the framework methods via the static callSuper helpers. flags must be set before the first
 * show, because onCreate reads them only once.
 */
package com.fenrozo.common.uistandard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import android.view.WindowManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewContextKt;
import app.dialog.DialogDismissListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BaseDialog extends Dialog implements LifecycleObserver {

    /**
     * Bit mask read in onCreate; bit 1 requests a fullscreen window.
     */
    public int flags;
    /**
     * Listeners passed to setOnDismissListener or addDismissListener, in the order added; nulls
     * are dropped.
     */
    public final List<OnDismissListener> dismissListeners = new ArrayList<>();
    /**
     * The only listener handed to the framework's setOnDismissListener, built around this dialog.
     */
    public final OnDismissListener dismissListener = new DialogDismissListener(this);
    public Lifecycle lifecycle;

    public BaseDialog(@NotNull Context context) {
        super (context);
        initLifecycle(context);
    }

    public BaseDialog(@NotNull Context context, int themeResId) {
        super (context, themeResId);
        initLifecycle(context);
    }

    public final void initLifecycle(Context context) {
        FragmentActivity activity = ViewContextKt.findContextOfType(context, FragmentActivity.class);
        // When no FragmentActivity is found, lifecycle stays null: onCreate registers no observer
        // and show never blocks.
        setLifecycle(activity != null ? activity.getLifecycle() : null);
    }

    public final void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public final boolean hasFlag(int flag) {
        // True only when every bit of flag is set in flags. With flags 3 and flag 1, 3|1 is 3, so
        // true; with flags 2, 2|1 is 3, not 2, so false. A flag of 0 is always true.
        return this.flags == (this.flags | flag);
    }

    public final void addDismissListener(@Nullable OnDismissListener listener) {
        if (listener != null) {
            this.dismissListeners.add(listener);
        }
    }

    public void dismiss() {
        ViewContextKt.runSafely(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The helper chain reaches Dialog.dismiss without re-entering this override, so
                // the call does not recurse.
                callSuperDismiss(BaseDialog.this);
                return Unit.INSTANCE;
            }
        });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void lifeCycleToDestroy() {
        if (this.isShowing()) {
            // Closes the window directly so the dialog does not outlive its destroyed activity; a
            // dialog that is not showing is left alone.
            super.dismiss();
        }

    }
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // flag 1: fullscreen window
        if (this.hasFlag(1)) {
            Window window = this.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        // The super call is needed because this class's setOnDismissListener only appends to the
        // list and never reaches the framework.
        super.setOnDismissListener(this.dismissListener);
    }

    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.addDismissListener(listener);
    }

    public void show() {
        Lifecycle lifecycle = this.lifecycle;
        // A null lifecycle compares unequal to DESTROYED, so dialogs with no activity found always
        // proceed to show.
        if ((lifecycle != null ? lifecycle.getCurrentState() : null) == Lifecycle.State.DESTROYED) {
            return;
        }
        ViewContextKt.runSafely(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                callSuperShow(BaseDialog.this);
                return Unit.INSTANCE;
            }
        });
    }

    public static final void callSuperDismiss(BaseDialog dialog) {
        dialog.superDismiss();
    }

    public static final void callSuperShow(BaseDialog dialog) {
        dialog.superShow();
    }

    private void superDismiss() {
        super.dismiss();
    }

    private void superShow() {
        super.show();
    }

}
