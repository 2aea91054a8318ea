/*
 * Feeds a flat list of channel items into the cells of the share panel grid. Each cell's icon
 * comes from a resource id or, failing that, an image URL, and its label comes from a string
 * resource or plain text. All cell views share one click listener built in the constructor. That
 * listener reads the holder stored in the view's tag, looks up the item at the holder's layout
 * position and passes it to the panel listener.
 */
package com.fenrozo.business.share.default_;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import java.util.List;

import ui.antishake.ViewClickKt;
import app.share.core.ShareManager;
import share.panel.SharePanel;
import k.i.f1.a.b.b.share.ChannelItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultShareItemAdapter extends RecyclerView.Adapter<PanelViewHolder> {
    public final List<ChannelItem> data;
    public final SharePanel.Listener listener;
    public final View.OnClickListener clickListener;

    @Override
    @NotNull
    public PanelViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.share_view_holder_item, viewGroup, false);
        // The shared listener is attached once per created view, not on each bind. It depends on
        // the tag that onBindViewHolder sets.
        ViewClickKt.bindUnShake(this.clickListener, view);
        return new PanelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull PanelViewHolder panelViewHolder, int i) {
        ChannelItem item = getItem(i);
        if (item != null) {
            // Clears any previous image first, so a reused cell shows no stale icon while a URL
            // load is pending.
            panelViewHolder.getIcon().setImageDrawable(null);
            // A nonzero icon id wins over the URL. With id 0 and a null or empty URL, the icon
            // stays empty.
            if (item.getIconId() != 0) {
                panelViewHolder.getIcon().setImageResource(item.getIconId());
            } else {
                CharSequence iconUrl = item.getIconUrl();
                if (!(iconUrl == null || iconUrl.length()  <= 0)) {
                    ShareManager.getInstance().loadImage(item.getIconUrl(), new DefaultShareItemAdapter$BitmapLoadCallback(panelViewHolder));
                }
            }
            // Only a positive text id is treated as a string resource; zero or a negative id falls
            // back to the item's plain text.
            if (item.getTextId() > 0) {
                panelViewHolder.getLabel().setText(item.getTextId());
            } else {
                panelViewHolder.getLabel().setText(item.getText());
            }
            View view = panelViewHolder.itemView;
            // The click listener finds the holder through this tag.
            view.setTag(panelViewHolder);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /** Returns null for positions outside the data. */
    @Nullable
    public final ChannelItem getItem(int i) {
        Integer num = i;
        int intValue = num.intValue();
        boolean inRange = false;
        // Example: with 5 items, index 4 returns the last item, while 5 or -1 give null.
        if (intValue >= 0 && intValue < this.data.size()) {
            inRange = true;
        }
        if (!inRange) {
            num = null;
        }
        if (num != null) {
            return this.data.get(num.intValue());
        }
        return null;
    }

    public DefaultShareItemAdapter(@NotNull List<? extends ChannelItem> data, @Nullable SharePanel.Listener listener) {
        this.data = (List<ChannelItem>) data;
        this.listener = listener;
        this.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                PanelViewHolder holder = tag instanceof PanelViewHolder ? (PanelViewHolder) tag : null;
                if (holder != null) {
                    // The item is looked up at tap time from the holder's current layout position,
                    // not captured at bind time.
                    ChannelItem item = getItem(holder.getLayoutPosition());
                    SharePanel.Listener listener = DefaultShareItemAdapter.this.listener;
                    if (listener != null) {
                        listener.onChannelSelected(view, true, item);
                    }
                }
            }
        };
    }
}
