/*
 * A two-step dialog that asks the user to allow microphone use. Step one shows a tip and a Next
 * button. Next switches to step two, where a guide checkbox controls the Confirm button, and then
 * runs the caller's nextAction. Callers set callbacks through the chainable nextAction,
 * confirmAction, onDestroyAction and onShow methods before calling show. show refuses to open the
 * dialog twice and skips when the manager's state is already saved. The current step is saved from
 * the confirm button's visibility and restored after recreation.
 */
package com.fenrozo.business.studyroom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.fenrozo.commonbusiness.context.BaseDialogFragment;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;

import app.lifecycle.core.settings.SettingsAccessor;
import app.router.Router;
import app.router.RouteBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestMicPermissionDialog extends BaseDialogFragment{
	@NotNull
	public static final Companion Companion = new Companion();
	/**
	 * These are the step values stored under KEY_STEP. restoreViews treats any value other than
	 * STEP_TWO as step one.
	 */
	public static final int STEP_ONE = 1;
	public static final int STEP_TWO = 2;
	public static final String KEY_STEP = "step";
	public Function1<? super View, Unit> nextAction;
	public Function0<Unit> onDestroy;
	public Function0<Unit> onShow;
	public Function1<? super View, Unit> confirmAction;
	public Context dialogContext;
	/**
	 * Set once show succeeds and cleared in onDismiss. show checks it, so a second call before
	 * dismissal does nothing.
	 */
	public boolean isShowing;

	/**
	 * The framework uses this no-argument constructor to recreate the fragment; on that path
	 * dialogContext stays null.
	 */
	public RequestMicPermissionDialog() {
	}

	public RequestMicPermissionDialog(@NotNull Context context) {
        this.dialogContext = context;
    }

    /**
     * Runs from onViewCreated, so getView() is non-null for each lookup here. Turning off cancel
     * means back presses and outside touches do not close the dialog; only the buttons and the
     * close icon do.
     */
    private final void initViews() {
        RequestMicPermissionDialog.this.setCancelable(false);
        ((UHDIButton) getView().findViewById(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
				((UHDIButton) getView().findViewById(R.id.btn_next)).setVisibility(View.GONE);
				((LinearLayout) getView().findViewById(R.id.ll_tip)).setVisibility(View.GONE);
				((UHDIButton) getView().findViewById(R.id.btn_confirm)).setVisibility(View.VISIBLE);
				((LinearLayout) getView().findViewById(R.id.ll_guide_check)).setVisibility(View.VISIBLE);
				((UHDITextView) getView().findViewById(R.id.message)).setText(getString(R.string.studyroom_request_permission_dialog_content2));
                Function1<? super View, Unit> nextAction = RequestMicPermissionDialog.this.nextAction;
                if (nextAction != null) {
                    nextAction.invoke(view);
                }

            }
        });
        ((UHDIButton) getView().findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismisses first, so confirmAction runs while the dialog is already closing.
                RequestMicPermissionDialog.this.dismissAllowingStateLoss();
                Function1<? super View, Unit> confirmAction = RequestMicPermissionDialog.this.confirmAction;
                if (confirmAction != null) {
                    confirmAction.invoke(view);
                }

            }
        });
        ((UHDITextView) getView().findViewById(R.id.tv_children_guide)).setText(SettingsAccessor.instance.getProtocolSettings().childPrivacyName);

        ((UHDITextView) getView().findViewById(R.id.tv_children_guide)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the shared browser route, with the child privacy address as the url extra.
                RouteBuilder route = Router.route(getContext(), "//common/browser_activity");
                route.withString("url", SettingsAccessor.instance.getProtocolSettings().childPrivacy);
                route.open();
            }
        });
        ((FrameLayout) getView().findViewById(R.id.fl_check)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ((CheckBox) getView().findViewById(R.id.cb_permission)).performClick();
            }
        });
        ((CheckBox) getView().findViewById(R.id.cb_permission)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                ((UHDIButton) getView().findViewById(R.id.btn_confirm)).setEnabled(isChecked);
            }
        });
        ((ImageView) getView().findViewById(R.id.icon_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });
        // The dialog and its window can both be null here, so each is checked before the
        // background is made transparent and the flag is added.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.addFlags(Integer.MIN_VALUE);
            }
        }
    }

    // Step two shows the confirm button and the guide check instead of the tip
    private final void restoreViews(int step) {
        // A bundle without the step key reads as 0. That is not STEP_TWO, so it falls through to
        // the step-one layout.
        boolean isNextStep = step == STEP_TWO;
        if(isNextStep) {
			((UHDITextView) getView().findViewById(R.id.message)).setText(getString(R.string.studyroom_request_permission_dialog_content2));
			((UHDIButton) getView().findViewById(R.id.btn_next)).setVisibility(View.GONE);
			((LinearLayout) getView().findViewById(R.id.ll_tip)).setVisibility(View.GONE);
			((UHDIButton) getView().findViewById(R.id.btn_confirm)).setVisibility(View.VISIBLE);
			((LinearLayout) getView().findViewById(R.id.ll_guide_check)).setVisibility(View.VISIBLE);
        }else{
			((UHDIButton) getView().findViewById(R.id.btn_next)).setVisibility(View.VISIBLE);
			((LinearLayout) getView().findViewById(R.id.ll_tip)).setVisibility(View.VISIBLE);
			((UHDIButton) getView().findViewById(R.id.btn_confirm)).setVisibility(View.GONE);
			((LinearLayout) getView().findViewById(R.id.ll_guide_check)).setVisibility(View.GONE);
		}
    }

    @NotNull
    public final RequestMicPermissionDialog nextAction(@NotNull Function1<? super View, Unit> nextAction) {
        this.nextAction = nextAction;
        return this;
    }

    @NotNull
    public final RequestMicPermissionDialog confirmAction(@NotNull Function1<? super View, Unit> confirmAction) {
        this.confirmAction = confirmAction;
        return this;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clearing the flag here lets show open this same instance again after a dismissal.
        isShowing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Function0<Unit> destroyAction = onDestroy;
        if (destroyAction != null) {
            destroyAction.invoke();
        }

    }

    @NotNull
    public final RequestMicPermissionDialog onDestroyAction(@NotNull Function0<Unit> onDestroy) {
        this.onDestroy = onDestroy;
        return this;
    }

    @NotNull
    public final RequestMicPermissionDialog onShow(@NotNull Function0<Unit> onShow) {
        this.onShow = onShow;
        return this;
    }

    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        // Each guard returns silently in one of three cases: the fragment is already added, its
        // dialog is still showing, or a previous successful show has not yet been dismissed.
        if(this.isAdded()) {
            return;
        }

        Dialog dialog = this.getDialog();
        boolean isShowing = dialog != null ? dialog.isShowing() : false;
        if (isShowing) {
            return;
        }

        if (this.isShowing) {
            return;
        }

        // Committing a show after the manager has saved its state would throw, so the call is
        // skipped then. If super.show throws anyway, the exception is swallowed, the flag stays
        // false and onShow is not run.
        if (!manager.isStateSaved()) {
            try {
                super.show(manager, tag);
                this.isShowing = true;
                Function0<Unit> showAction = this.onShow;
                if (showAction != null) {
                    showAction.invoke();
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.studyroom_request_mic_permission_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wiring waits until the view exists, because initViews finds every control through
        // getView().
        this.initViews();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // With no saved state the dialog opens at step one; after recreation it returns to the
        // saved step. This runs after onViewCreated, so the listeners are already in place.
        this.restoreViews(savedInstanceState != null ? savedInstanceState.getInt(KEY_STEP) : STEP_ONE);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The step is read from the layout: a visible confirm button means step two, so 2 is
        // saved; otherwise 1 is saved.
        outState.putInt(KEY_STEP, ((UHDIButton) getView().findViewById(R.id.btn_confirm)).getVisibility() == View.VISIBLE ? STEP_TWO : STEP_ONE);
    }

    @Override
    public void dismiss() {
        // Routes plain dismiss calls to the state-loss variant as well, so closing never fails
        // when state is already saved.
        this.dismissAllowingStateLoss();
    }


	public static final class Companion {
        public Companion() {
        }

    }
}
