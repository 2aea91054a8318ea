/*
 * Holds the icon and label views of one share grid cell. Both are looked up once, when the holder
 * is made, so binding a cell does not search its view tree again.
 */
package com.fenrozo.business.share.default_;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

public final class PanelViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ImageView icon;
    @NotNull
    public final TextView label;

    @NotNull
    public final ImageView getIcon() {
        return this.icon;
    }

    @NotNull
    public final TextView getLabel() {
        return this.label;
    }

    public PanelViewHolder(@NotNull View view) {
        super(view);
        // If either id holds a view of another type, the cast throws ClassCastException.
        View iconView = view.findViewById(R.id.iv_share_platform);
        this.icon = (ImageView) iconView;
        View labelView = view.findViewById(R.id.tv_share_platform);
        this.label = (TextView) labelView;
    }
}
