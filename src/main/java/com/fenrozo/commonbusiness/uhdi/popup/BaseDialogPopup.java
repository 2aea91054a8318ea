/*
 * Base for popups that are DialogFragments driven by a DialogConfig model held in _model. The
 * model must be set through setModel before the fragment is created, or be restored from the
 * saved-state Bundle in onCreate. getModel throws otherwise, and onViewCreated hands the model to
 * the subclass's initViews. Each create and start first adapts the host activity's density to the
 * design size. show guards against double showing with isShowing, which onDismiss clears before
 * calling the model's dismiss listener.
 */
package com.fenrozo.commonbusiness.uhdi.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.dialog.DialogConfig;
import app.ui.dialog.PopupDialog;
import app.util.DensityAdapter;
import app.util.RotationUtils;

import com.belnodex.edu.ei.R;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseDialogPopup<T extends DialogConfig> extends DialogFragment implements PopupDialog<T> {
    /**
     * Null until setModel runs or onCreate restores it from saved state; getModel throws while it
     * is null.
     */
    public T _model = null;
    /**
     * Set just before the fragment transaction is issued and cleared in onDismiss; volatile, so a
     * write on one thread is visible to reads on another.
     */
    public volatile boolean isShowing = false;

    public BaseDialogPopup() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UHDIPopupTheme);
    }

    // 按834x1194的设计尺寸适配宿主activity的屏幕密度
    private void setCustomDensity() {
        Activity activity = getActivity();
        if (activity != null) {
            boolean isSD = !"hd".equals("hd");
            DensityAdapter.instance.adaptActivity(activity, activity.getApplication(),
                    834f, 1194f, RotationUtils.instance.isPortrait(activity), isSD);
        }
    }

    /**
     * 总是以dismissAllowingStateLoss的方式关闭
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @NotNull
    public T getModel() {
        //必须设置值
        T t = _model;
        if (t == null) {
            throw new RuntimeException("You Must Set PopupModel for " + this.getClass().getSimpleName() + ". ");
        }
        return t;
    }

    public abstract void initViews(@NotNull View view, @NotNull T model);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the adapted density is in place before the dialog and its
        // views are built.
        setCustomDensity();
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes, so _model is usually still set and
        // the Bundle read below is skipped.
        setRetainInstance(true);
        if (_model == null) {
            // Anything stored under the key that is not a DialogConfig leaves _model null, and
            // getModel will throw later.
            Serializable it = savedInstanceState != null ? savedInstanceState.getSerializable("extra_popup_mmodel") : null;
            _model = (T) (it instanceof DialogConfig ? it : null);
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        // getModel throws here if no model was ever set or restored.
        Function1<PopupDialog<?>, Unit> dismissListener = getModel().getDismissListener();
        if (dismissListener != null) {
            dismissListener.invoke(this);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("extra_popup_mmodel", _model);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the density each time the dialog starts, after the framework's own start
        // work.
        setCustomDensity();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, getModel());
    }

    public final void setCancelable() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(getModel().isCancelable());
            dialog.setCanceledOnTouchOutside(getModel().isDismissed());
        }
        // Also sets the fragment's own cancelable flag, which DialogFragment applies to a dialog
        // it creates later as well as to the current one.
        setCancelable(getModel().isCancelable());
    }

    public void setModel(@NotNull T value) {
        _model = value;
    }

    /**
     * 用isShowing状态位防止重复show
     */
    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        // Skips the show when state is already saved (committing then would throw), when the
        // fragment is already added, or while a previous show is pending. Any exception from the
        // transaction is swallowed.
        if (!manager.isStateSaved() && !isAdded() && !isShowing) {
            try {
                isShowing = true;
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void show(@NotNull FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The model's title doubles as the fragment tag.
        show(supportFragmentManager, getModel().getTitle());
    }
}
