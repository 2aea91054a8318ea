/*
 * Binds one marker per sentence, labelled with a one-based index or a total string. A marker is
 * selected when it is at the current index and activated when it is finished. A total item uses
 * its total-finished flag instead of the per-sentence flag. update swaps the list and the current
 * index but does not notify the RecyclerView, so the markers change only after the caller asks for
 * a redraw.
 */
package com.velvalix.frame.jalvonia.evaluate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.EvaluateSentence;

import java.util.List;

/**
 * The evaluation page's row of card markers: one per card, numbered (the total card shows a
 * "total" mark), the current card selected and evaluated ones activated.
 */
public class EvlaPointerAdapter extends RecyclerView.Adapter<EvlaPointerAdapter.Holder> {
    public final Context context;
    public List<EvaluateSentence> sentences;
    /**
     * Index of the selected marker. It is 0 until update sets it, and a value outside the list
     * selects no marker.
     */
    public int current;

    public EvlaPointerAdapter(Context context, List<EvaluateSentence> sentences) {
        this.context = context;
        this.sentences = sentences;
    }

    public void update(List<EvaluateSentence> sentences, int current) {
        this.sentences = sentences;
        this.current = current;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_pointer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EvaluateSentence sentence = sentences.get(position);
        // For example, position 2 shows "3", while a total item shows the string resource instead
        // of a number.
        holder.label.setText(sentence.isTotal() ? context.getString(R.string.evaluate_pointer_total) : String.valueOf(position + 1));
        holder.label.setSelected(position == current);
        holder.label.setActivated(sentence.isTotal() ? sentence.isTotalFinished() : sentence.isHasFinish());
    }

    @Override
    public int getItemCount() {
        return sentences == null ? 0 : sentences.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_pointer);
        }
    }
}
