/*
 * Builds a two-button alert dialog and turns each button into a single EventBus post of a
 * WifiStateChangeEvent, so the dialog itself neither plays nor closes anything; the subscriber
 * acts on the state number. Only the continue button writes the preference, so quitting leaves the
 * tip on and it can be asked again next time.
 */
package app.jalvonia.core.base.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.event.WifiStateChangeEvent;

import app.jalvonia.util.PrefUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown by the video page when it would play over mobile data: "continue" plays (a
 * WifiStateChangeEvent of state 1) and stops asking ("pref_show_wifi_tip" false), "quit" closes the
 * page (state 2).
 */
public class WifiTipDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.jalvonia_wifi_tip_message)
                .setPositiveButton(R.string.jalvonia_wifi_tip_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Written before the post, and apply() updates the in-memory preferences
                        // at once, so a subscriber that checks pref_show_wifi_tip while handling
                        // the event already reads false.
                        PrefUtil.putBoolean(getActivity(), "pref_show_wifi_tip", false);
                        post(1);
                    }
                })
                .setNegativeButton(R.string.jalvonia_wifi_tip_quit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quit posts state 2 and leaves the stored preference as it was.
                        post(2);
                    }
                })
                .create();
    }

    private void post(int state) {
        // Both buttons pass true to the constructor; only the state set next tells them apart.
        WifiStateChangeEvent event = new WifiStateChangeEvent(true);
        event.setState(state);
        // An ordinary (not sticky) post on the default bus, so only subscribers registered at this
        // moment receive it.
        EventBus.getDefault().post(event);
    }
}
