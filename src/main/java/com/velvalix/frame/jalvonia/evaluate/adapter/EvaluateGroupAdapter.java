/*
 * Binds a list of EvaluateGroup beans into rows inflated from one layout. Each row shows a name
 * and the formatted count of that group's sentences. The list and context are fixed at
 * construction. The click listener can be set or replaced at any time because it is read only when
 * a tap happens, so a listener set after binding still gets taps.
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
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;

import java.util.List;

/**
 * The evaluation groups of a page: one row per group with its name and sentence count; a tap on a
 * row is handed to the listener with its position.
 */
public class EvaluateGroupAdapter extends RecyclerView.Adapter<EvaluateGroupAdapter.Holder> {

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Held by reference, not copied. A null list gives zero rows, so onBindViewHolder is never
     * asked for one.
     */
    public final List<EvaluateGroup> groups;
    public final Context context;
    public OnItemClickListener listener;

    public EvaluateGroupAdapter(List<EvaluateGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        EvaluateGroup group = groups.get(position);
        holder.name.setText(group.getName());
        // A null sentence list counts as zero. For example, a group with three sentences passes 3
        // as the string resource's format argument.
        int count = group.getSentences() == null ? 0 : group.getSentences().size();
        holder.count.setText(context.getString(R.string.evaluate_group_count, count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bound position,
                // because rows can move after binding. NO_POSITION means the row is not currently
                // placed in the adapter, and such taps are dropped.
                int pos = holder.getBindingAdapterPosition();
                if (listener != null && pos != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Looks up both text views once per inflated row, so rebinding only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_group_name);
            count = itemView.findViewById(R.id.tv_group_count);
        }
    }
}
