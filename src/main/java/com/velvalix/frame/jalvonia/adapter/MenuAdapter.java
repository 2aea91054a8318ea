/*
 * Shows ClickMenuItem entries as header rows, showing or hiding each row's name. Items go directly
 * into the public items field and nothing here calls notify, so the owner must refresh the adapter
 * after changing the list.
 */
package com.velvalix.frame.jalvonia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.ClickMenuItem;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    public List<ClickMenuItem> items;
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ClickMenuItem item = items.get(position);
            // Every holder comes from onCreateViewHolder as a HeaderViewHolder, so the cast holds
            // at all positions; any error is printed and the row is left as it was.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // A hidden name uses GONE, so it takes no space in the row.
            if (item.isShowName()) {
                headerViewHolder.nameText.setVisibility(View.VISIBLE);
                headerViewHolder.nameText.setText(item.getItemName());
            } else {
                headerViewHolder.nameText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_click_read_heder, parent, false);
        return new HeaderViewHolder(itemView);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            ImageView nameIcon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
