/*
 * Holds the icon and title views of one share-panel item, looked up once per inflated view.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

public class PanelItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public PanelItemViewHolder(View view) {
        super(view);
        // The inflated layout must contain views with the ids icon and text.
        icon = (ImageView) view.findViewById(R.id.icon);
        title = (TextView) view.findViewById(R.id.text);
    }
}
