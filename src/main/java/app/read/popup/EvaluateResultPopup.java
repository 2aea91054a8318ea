/*
 * Shows the sentences of an evaluation in a focusable dropdown window whose RecyclerView is fed by
 * the private Rows adapter from the shared sentences list. setSentences fills that list and
 * refreshes the adapter; show drops the window under an anchor and tells the listener, and any
 * close, whether by dismiss() or by an outside tap, reaches the listener through the window's
 * dismiss listener. Row taps report positions in the filtered list, not in the list the caller
 * passed.
 */
package app.read.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluation page's result list under its title bar: each sentence with its score; a tap on a
 * sentence asks the page to bring its card to the front. The listener hears when the popup shows
 * and closes.
 */
public class EvaluateResultPopup {

    /** Told when the popup shows, closes, or a sentence is picked. */
    public interface OnPopupActionListener {
        void onDismiss();

        void onShow();

        /**
         * currentItem is an index into the filtered sentences, so with an input of [A, null, B,
         * total] a tap on B reports 1, not 2.
         */
        void onItemPlaying(int currentItem);
    }

    public final Activity activity;
    public final PopupWindow window;
    /**
     * Owned by the popup and refilled in place by setSentences; the adapter reads it directly, so
     * it must only change together with a notifyDataSetChanged call.
     */
    public final List<EvaluateSentence> sentences = new ArrayList<>();
    public final RecyclerView list;
    public OnPopupActionListener listener;

    public EvaluateResultPopup(Activity activity, List<EvaluateSentence> sentences) {
        this.activity = activity;
        // Inflated with no parent because the PopupWindow, not a view tree, hosts this view.
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_evaluate_result, null);
        list = view.findViewById(R.id.rclv_result);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Rows());
        // Focusable (the last argument), so the window takes touches and closes when the user taps
        // outside it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        // Set on the window rather than in dismiss(), so the listener also hears closes caused by
        // outside taps or the back key.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        // Runs last, after the adapter is attached, because setSentences calls
        // notifyDataSetChanged on list.getAdapter().
        setSentences(sentences);
    }

    public void setOnPopupActionListener(OnPopupActionListener listener) {
        this.listener = listener;
    }

    /** The sentences shown, without the trailing total card. */
    public void setSentences(List<EvaluateSentence> all) {
        // Cleared first, so a null argument leaves the popup with an empty list.
        sentences.clear();
        if (all != null) {
            for (EvaluateSentence s : all) {
                // Null entries and the total card are dropped, so positions count only real
                // sentences.
                if (s != null && !s.isTotal()) {
                    sentences.add(s);
                }
            }
        }
        list.getAdapter().notifyDataSetChanged();
    }

    public void show(View anchor) {
        // Skips a second show while open and avoids attaching a window to an activity that is
        // finishing; onShow is only sent when the window was really shown.
        if (window.isShowing() || activity.isFinishing()) {
            return;
        }
        window.showAsDropDown(anchor);
        if (listener != null) {
            listener.onShow();
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_evaluate_result, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            EvaluateSentence s = sentences.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_result_text)).setText(s.getText());
            ((TextView) holder.itemView.findViewById(R.id.tv_result_score)).setText(
                    s.isHasFinish() ? activity.getString(R.string.evaluate_result_score, s.getIntScore()) : "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time instead of using the bound position, which can be stale
                    // after changes; NO_POSITION means the row is no longer in the adapter.
                    int pos = holder.getBindingAdapterPosition();
                    if (listener != null && pos != RecyclerView.NO_POSITION) {
                        listener.onItemPlaying(pos);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return sentences.size();
        }
    }
}
