/*
 * A base for bottom-sheet dialog fragments that all share one shell layout, holding a content
 * container and a cancel button. onCreate keeps the fragment instance across configuration changes
 * and applies the bottom-sheet theme. onCreateView inflates the shell, and onActivityCreated sets
 * the window animation style. onViewCreated then passes the container to the subclass's
 * onCreateDialogContent and wires the cancel button: it runs the onClickCancel hook, then dismiss,
 * which dismisses allowing state loss. show does nothing once the FragmentManager has saved its
 * state.
 */
package com.fenrozo.common.uistandard.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 底部列表弹窗
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    public static final String TAG = "BaseBottomSheetDialog";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Dismisses without failing once the fragment state has been saved.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // Retaining the instance keeps subclass fields alive when the activity is recreated, so
        // content built from them survives rotation.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL , R.style.ui_standard_customBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {
        // With a null container, as when the fragment is shown only as a dialog, the two-argument
        // inflate returns the inflated root; with a non-null container it attaches to it and
        // returns the container instead.
        return inflater.inflate(R.layout.ui_standard_bottom_sheet_dialog , container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The style set in windowAnimations controls how the sheet's window animates in
                // and out.
                if (attributes != null)
                    attributes.windowAnimations = R.style.DialogBottomInStyle;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NotNull View view , @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);

        // getView() is non-null here because onViewCreated runs only after onCreateView has
        // returned the inflated layout.
        FrameLayout frameLayout = getView().findViewById(R.id.fl_container);
        onCreateDialogContent(frameLayout);
        TextView cancelBtn = getView().findViewById(R.id.tv_cancel);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(@Nullable View v) {
                    // The subclass hook runs before the dismiss, so it still sees the dialog
                    // attached.
                    onClickCancel();
                    dismiss();
                }
            });
        }
    }

    /**
     * Subclasses add their own views to the shell's container here; it runs once per view
     * creation, before the cancel button is wired.
     */
    public abstract void onCreateDialogContent(@NotNull ViewGroup container);

    public void show(@NotNull FragmentManager manager, @Nullable String tag) {
        // Committing a fragment transaction after state is saved throws IllegalStateException, so
        // the show is skipped in that case rather than attempted.
        if (!manager.isStateSaved()) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                // failures while showing are ignored
            }
        }
    }

    /**
     * Valid only while the fragment's view exists, from onViewCreated until onDestroyView; outside
     * that window getView() returns null.
     */
    public @Nullable View getContentView() {

        return this.getView().findViewById(R.id.bottom_sheet_dialog_layout);
    }

    /**
     * Default is a no-op; override it to react to the cancel button before the sheet closes.
     */
    public void onClickCancel() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
