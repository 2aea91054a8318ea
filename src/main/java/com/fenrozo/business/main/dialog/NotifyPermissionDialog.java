/*
 * A dialog fragment that asks the user to turn notifications on, with one button that opens the
 * system settings and one that only closes. Both buttons end in dismissAllowingStateLoss, and so
 * does any other way the dialog closes, such as back or an outside touch; each leads to onDismiss,
 * which reports to both optional listeners. The open button sets toSettings before dismissing, so
 * onDismiss already sees it. The constructor supplies the callback, and setInnerParams must run
 * before dismissal for the popup queue to be told.
 */
package com.fenrozo.business.main.dialog;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import popup.state.Task2;

/**
 * 通知权限引导弹窗（app.init.popup.NotifyPermissionPopTask 在通知关闭时弹出）："去开启"打开本应用的通知设置，"暂不"关闭弹窗。
 * callback hears whether the user went to the settings; the popup queue hears the task done when the dialog closes.
 */
public final class NotifyPermissionDialog extends DialogFragment {
    /**
     * The no-argument constructor passes null here, so a dialog built that way reports only to the
     * popup queue.
     */
    @Nullable
    private final Function1<Boolean, Unit> callback;
    @Nullable
    private FragmentActivity activity;
    @Nullable
    private Function2<? super Task2, ? super Boolean, Unit> popupTaskCallback;
    @Nullable
    private Task2 task;
    /**
     * Stays false unless the open button was pressed; onDismiss reads it, so cancel, back or an
     * outside touch all report false.
     */
    private boolean toSettings;

    public NotifyPermissionDialog() {
        this(null);
    }

    public NotifyPermissionDialog(@Nullable Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    /**
     * The activity that opens the settings and the popup queue's completion for the task that shows this dialog.
     */
    public final void setInnerParams(@NotNull FragmentActivity activity, @NotNull Function2<? super Task2, ? super Boolean, Unit> popupTaskCallback, @NotNull Task2 task) {
        this.activity = activity;
        this.popupTaskCallback = popupTaskCallback;
        this.task = task;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_dialog_notify_permission, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.notify_permission_btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismissing because dismissal leads to onDismiss, which reads this
                // flag.
                toSettings = true;
                openNotificationSettings();
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.notify_permission_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Opens this app's page of the system notification settings.
     */
    private void openNotificationSettings() {
        // Prefers the activity given to setInnerParams and falls back to the fragment's current
        // host; with neither there is nothing to start the settings from, and nothing opens.
        FragmentActivity host = activity != null ? activity : getActivity();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // EXTRA_APP_PACKAGE picks whose notification page opens; the host's package name is this
        // app's own.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, host.getPackageName());
        try {
            // The exception is swallowed, so on a device without this screen the dialog still
            // closes and toSettings is still reported as true.
            host.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no settings page for it on this device
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.invoke(toSettings);
        }
        // Both values come only from setInnerParams; the task is always reported with true,
        // whichever button closed the dialog.
        if (popupTaskCallback != null && task != null) {
            popupTaskCallback.invoke(task, true);
        }
    }
}
