/*
 * Flattens a tree of catalogue nodes into a list of rows, each with its depth, and shows them as
 * one RecyclerView list. setCatalogs rebuilds both lists from the top-level nodes. Binding a row
 * indents its name by depth, and tapping the row hands that node to whichever listener is set at
 * the time of the tap.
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
import com.velvalix.frame.jalvonia.bean.Catalog;

import java.util.ArrayList;
import java.util.List;

import lib.clickread.sdk.reader.listener.CatalogSelectListener;

/**
 * The click-read page's plain catalogue: one row per catalogue node, its children indented below
 * it; a tap on a row hands the node to the listener, which jumps to its first page.
 */
public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.Holder> {
    private final Context context;
    /**
     * rows and depths are parallel lists, so index i of depths holds the depth of row i. Both are
     * filled and cleared together.
     */
    private final List<Catalog> rows = new ArrayList<>();
    private final List<Integer> depths = new ArrayList<>();
    private CatalogSelectListener listener;

    public CatalogAdapter(Context context) {
        this.context = context;
    }

    public void setCatalogSelectListener(CatalogSelectListener listener) {
        this.listener = listener;
    }

    public void setCatalogs(List<Catalog> catalogs) {
        rows.clear();
        depths.clear();
        add(catalogs, 0);
    }

    /**
     * Walks the tree depth first, parents before children. For example, [A with children B and C,
     * then D] gives rows A, B, C, D with depths 0, 1, 1, 0. A null child list ends that branch.
     */
    private void add(List<Catalog> catalogs, int depth) {
        if (catalogs == null) {
            return;
        }
        for (Catalog c : catalogs) {
            rows.add(c);
            depths.add(depth);
            add(c.getChildren(), depth + 1);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_read_catalog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Catalog catalog = rows.get(position);
        // The indent is 16 dp per level, with one level added so top rows are indented too. At
        // density 2 that is 32 px at depth 0 and 64 px at depth 1; the dp value is truncated to
        // whole pixels before multiplying.
        int indent = (int) (16 * context.getResources().getDisplayMetrics().density) * (depths.get(position) + 1);
        holder.name.setPadding(indent, holder.name.getPaddingTop(), holder.name.getPaddingRight(), holder.name.getPaddingBottom());
        holder.name.setText(catalog.getNodeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so a listener set after binding still
                // gets the taps; with no listener, taps do nothing.
                if (listener != null) {
                    listener.onCatalogSelected(catalog);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_catalog_name);
        }
    }
}
