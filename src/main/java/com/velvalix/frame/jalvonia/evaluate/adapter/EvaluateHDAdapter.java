/*
 * Creates one EvaluateCardView per sentence in code rather than from a layout. Each bind gives the
 * card its sentence and a fresh card listener. That listener turns recording state into a scroll
 * permission, where recording means no scrolling. It also forwards a finished test's sentence id,
 * score and word results unchanged to the adapter's listener. The adapter's listener is read when
 * each event fires, so it may be set after binding.
 */
package com.velvalix.frame.jalvonia.evaluate.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvalix.frame.jalvonia.bean.EvaluateScoreResult;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;
import com.velvalix.frame.jalvonia.view.EvaluateCardView;

import java.util.List;

/**
 * The evaluation page's cards: one EvaluateCardView per sentence (the last one is the total card).
 * A card that starts recording asks the page to stop scrolling until it is done, and its result is
 * handed on.
 */
public class EvaluateHDAdapter extends RecyclerView.Adapter<EvaluateHDAdapter.ViewHolder> {

    /** Told of a card's result and whether the cards may be scrolled. */
    public interface OnItemActionListener {
        void onEvaluated(String sentenceId, int score, List<EvaluateScoreResult> words);

        void onCanScroll(boolean canScroll);
    }

    public final List<EvaluateSentence> sentences;
    public final Context context;
    public OnItemActionListener listener;

    public EvaluateHDAdapter(List<EvaluateSentence> sentences, Context context) {
        this.sentences = sentences;
        this.context = context;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EvaluateCardView card = new EvaluateCardView(context);
        // MATCH_PARENT in both directions makes each card take the whole area of the list.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.evaluateView.setSentence(sentences.get(position));
        // Set again on every bind, so a recycled card gets callbacks for its new sentence. The
        // sentence id that is reported comes from the card, not from the position.
        holder.evaluateView.setmListerner(new EvaluateCardView.EvaluateCardListener() {
            @Override
            public void onTestingChanged(boolean isTesting) {
                if (listener != null) {
                    // Inverted: when testing starts, isTesting is true and the listener gets
                    // onCanScroll(false); when testing ends, it gets onCanScroll(true).
                    listener.onCanScroll(!isTesting);
                }
            }

            @Override
            public void onTestResult(String sId, int score, List<EvaluateScoreResult> scoreResults) {
                if (listener != null) {
                    listener.onEvaluated(sId, score, scoreResults);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards, so onBindViewHolder never indexes into it.
        return sentences == null ? 0 : sentences.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final EvaluateCardView evaluateView;

        public ViewHolder(EvaluateCardView card) {
            super(card);
            evaluateView = card;
        }
    }
}
