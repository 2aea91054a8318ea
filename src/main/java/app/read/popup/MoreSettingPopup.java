/*
 * Builds a focusable dropdown window from the settings layout and sends its events to one listener
 * of type OnSpeedChangeListener: onShowHelp for the help entry, onFeedback for the feedback entry
 * and onDismiss whenever the window closes. The help entry leaves the window open, while the
 * feedback entry closes it before reporting. show, dismiss and hide act on the same PopupWindow.
 */
package app.read.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belnodex.edu.ei.R;

import lib.clickread.sdk.reader.listener.OnSpeedChangeListener;

/**
 * The click-read page's "more" settings popup under its menu bar: the help guide and the feedback
 * entries. The listener hears which entry was tapped and when the popup closes.
 */
public class MoreSettingPopup {
    public final Activity activity;
    public final String subjectId;
    public final PopupWindow window;
    public OnSpeedChangeListener settingListener;

    public MoreSettingPopup(Activity activity, String subjectId) {
        this.activity = activity;
        this.subjectId = subjectId;
        View view = LayoutInflater.from(activity).inflate(R.layout.read_popup_more_setting, null);
        // Focusable (the last argument), so taps outside close the window and reach the dismiss
        // listener.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        // Every close, whether from an outside tap, dismiss() or hide(), is reported here.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (settingListener != null) {
                    settingListener.onDismiss();
                }
            }
        });
        view.findViewById(R.id.tv_setting_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window stays open after a help tap.
                if (settingListener != null) {
                    settingListener.onShowHelp();
                }
            }
        });
        view.findViewById(R.id.tv_setting_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the window first, so the dismiss listener runs before onFeedback is
                // called.
                dismiss();
                if (settingListener != null) {
                    settingListener.onFeedback();
                }
            }
        });
    }

    public void setSettingListener(OnSpeedChangeListener listener) {
        settingListener = listener;
    }

    /** Shows the popup below the anchor (the menu bar's line). */
    public void show(View anchor, boolean below) {
        // Skips a second show and never attaches the window to an activity that is finishing.
        if (window.isShowing() || activity.isFinishing()) {
            return;
        }
        window.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Does the same as dismiss(), so the listener hears onDismiss.
     */
    public void hide() {
        dismiss();
    }
}
