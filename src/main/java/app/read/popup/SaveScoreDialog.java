package app.read.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.CheckBox;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.EvaluateScoreResult;

import java.util.List;

/**
 * Asked when a sentence scores lower than it did before: keep the old score or save the new one.
 * "Don't ask again" is handed back with the choice, and so is "keep the best score" (true: the
 * dialog is only shown while it is on).
 */
public class SaveScoreDialog extends DialogFragment {

    /** Told which score the user kept. */
    public interface OnSaveScoreListener {
        void onSaveNewScore(int pos, int score, List<EvaluateScoreResult> words, boolean saveMax, boolean rememberTip);

        void onKeepOldScore(int pos, int score, List<EvaluateScoreResult> words, boolean saveMax, boolean rememberTip);
    }

    public OnSaveScoreListener listener;
    public int pos;
    public int score;
    public List<EvaluateScoreResult> words;

    public void setOnSaveScoreListener(OnSaveScoreListener listener) {
        this.listener = listener;
    }

    public void setScoreData(int pos, int score, List<EvaluateScoreResult> words) {
        this.pos = pos;
        this.score = score;
        this.words = words;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CheckBox remember = new CheckBox(getActivity());
        remember.setText(R.string.evaluate_save_score_remember);
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.evaluate_save_score_message, score))
                .setView(remember)
                .setPositiveButton(R.string.evaluate_save_score_new, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSaveNewScore(pos, score, words, true, remember.isChecked());
                        }
                    }
                })
                .setNegativeButton(R.string.evaluate_save_score_keep, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onKeepOldScore(pos, score, words, true, remember.isChecked());
                        }
                    }
                })
                .create();
    }
}
