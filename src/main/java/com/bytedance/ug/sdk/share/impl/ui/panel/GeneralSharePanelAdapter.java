/*
 * RecyclerView adapter for the share panel's channel grid. It keeps its own copy of the channel
 * items and binds each one to a PanelItemViewHolder. The icon comes from a resource or from a URL
 * loaded through ShareManager. Taps go back to the SharePanel.Listener; the click path relies on
 * onBindViewHolder storing the holder as the view's tag, which lets the one shared listener turn a
 * view into a position and then into a ChannelItem.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import lib.social.share.sdk.core.api.model.ShareContent;
import lib.ug.sdk.core.share.api.model.ChannelItem;
import lib.ug.sdk.core.share.api.model.PanelParams;
import app.share.core.ShareManager;
import k.i.f1.a.b.d.l.click.DebouncedClickListener;
import share.panel.SharePanel;

public class GeneralSharePanelAdapter extends RecyclerView.Adapter<PanelItemViewHolder> {
    public LayoutInflater inflater;
    public Context       context;
    public ShareContent config;
    public SharePanel.Listener actionListener;
    public List<ChannelItem> items = new ArrayList<>();

    public GeneralSharePanelAdapter(Context context, List<ChannelItem> items, PanelParams params,
                             SharePanel.Listener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        final Resources res = context.getResources();
        // Items are copied, so later changes to the caller's list do not reach the adapter; a null
        // or empty list gives an empty panel.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        config = params.getShareContent();
        // Falls back to an empty built ShareContent, so config is never null after construction.
        if (config == null) {
            config = new ShareContent.Builder().build();
        }
        List<String> rowNames = new ArrayList<>();
        actionListener = listener;
    }

    @Override public void onBindViewHolder(final PanelItemViewHolder viewHolder, int i) {
        final ChannelItem item = getItem(i);
        if (item == null) {
            return;
        }
        // Holders are reused, so the icon is cleared first; otherwise a recycled view would show
        // the previous item's image while a URL loads.
        viewHolder.icon.setImageDrawable(null);
        // A non-zero icon resource wins over the URL; the title likewise prefers a positive
        // resource id over the text.
        if (item.getIconRes() != 0) {
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, item.getIconRes()));
        } else if (!TextUtils.isEmpty(item.getIconUrl())) {
            String url = item.getIconUrl();
            ShareManager.getInstance().loadImage(url, new BitmapLoadCallback(this, viewHolder));
        }

        if (item.getTitleRes() > 0) {
            viewHolder.title.setText(item.getTitleRes());
        } else if (!TextUtils.isEmpty(item.getTitle())) {
            viewHolder.title.setText(item.getTitle());
        }
        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        // onBind runs last, so the item can override the icon, title or alpha set above.
        item.onBind(viewHolder.itemView, viewHolder.icon, viewHolder.title);
    }

    public ChannelItem getItem(int position) {
        // Out-of-range positions, such as -1, return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public PanelItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(getLayoutId(), viewGroup, false);
        // One shared listener serves every item view; as a field initializer it exists before any
        // holder is created.
        view.setOnClickListener(itemClickListener);
        return new PanelItemViewHolder(view);
    }

   public DebouncedClickListener itemClickListener = new DebouncedClickListener() {
        @Override public void onDebouncedClick(View v) {
            Object tag = v.getTag();
            if (!(tag instanceof PanelItemViewHolder)) {
                return;
            }
            // A holder with no layout position yet gives -1, getItem returns null, and the
            // listener then receives a null item.
            int position = ((PanelItemViewHolder) tag).getLayoutPosition();
            ChannelItem item = getItem(position);
            SharePanel.Listener listener = actionListener;
            if (listener != null) {
                listener.onChannelSelected(v, true, item);
            }
        }
    };

    public int getLayoutId() {
        return R.layout.share_sdk_detail_more_item;
    }

}
