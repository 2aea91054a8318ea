/*
 * Shows page thumbnails in a list, with one highlighted row at selectedPosition. A tap asks
 * ThumbnailSelectListener first; only when it returns true is an analytics event sent and the
 * highlight moved. Each image comes from the local path if one is set. Otherwise it comes from a
 * signed URL requested once through UrlSigner and then kept on the bean for later binds.
 */
package com.velvalix.frame.jalvonia.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.ThumbnailBean;
import com.velvalix.frame.jalvonia.callback.ReqCallBack;

import java.util.List;

import analytics.core.UmsAgent;
import app.jalvonia.util.ImageLoadManager;
import app.jalvonia.util.StringUtils;
import app.download.url.UrlSigner;
import app.settings4.AppSettings;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ThumbnailBean> thumbnails;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    public int selectedPosition = 0;
    public ThumbnailSelectListener listener;

    @Override
    public int getItemCount() {
        return thumbnails == null ? 0 : thumbnails.size();
    }

    public ThumbnailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
            ThumbnailBean bean = thumbnails.get(position);
            thumbnailViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set a tap does nothing, and the listener can refuse the
                    // change by returning false.
                    if (listener != null) {
                        if (listener.onItemSelect(position)) {
                            UmsAgent.onEvent("dd100011", AppSettings.channelName + "," + position);
                            setSelectedPosition(position);
                        }
                    }
                }
            });

            // The selected row gets the theme colour with white text; every other row gets a white
            // background and the normal number colour.
            if (selectedPosition == position) {
                thumbnailViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.ddsdk_theme_color));
                thumbnailViewHolder.numText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                thumbnailViewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                thumbnailViewHolder.numText.setTextColor(context.getResources().getColor(R.color.text_thum_num));
            }

            String netUrl = bean.getNetUrl();
            // Images come from the local file first, then from a signed URL requested on first
            // use, then from the cached signed URL of an earlier request.
            if (!StringUtils.isEmpty(bean.getNativeUrl())) {
                Log.i("ThumbnailAdapter", "本地加载");
                ImageLoadManager.getInstance().load(context, bean.getNativeUrl(),
                        R.drawable.book_default_bg,
                        thumbnailViewHolder.numIcon);
            } else if (StringUtils.isEmpty(bean.getLoadUrl())) {
                // The signed URL is stored on the bean before the position check, so even if this
                // row has scrolled away, its next bind goes straight to the cached branch.
                UrlSigner.getInstance(context).requestSignedUrl(context, AppSettings.getPlatform(), netUrl, new ReqCallBack() {
                    @Override
                    public void onReqSuccess(Object o) {
                        String url = (String) o;
                        Log.i("ThumbnailAdapter", "首次网络加载");
                        thumbnails.get(position).setLoadUrl(url);
                        // The holder may have been recycled for another row while the request ran;
                        // loading now would put this image in the wrong row.
                        if (thumbnailViewHolder.getAdapterPosition() != position) {
                            return;
                        }
                        ImageLoadManager.getInstance().load(context, url, R.drawable.book_default_bg, thumbnailViewHolder.numIcon);
                    }

                    @Override
                    public void onReqFailed(int res, String resMsg) {
                        if (thumbnailViewHolder.getAdapterPosition() != position) {
                            return;
                        }
                        // On failure an empty path is passed with the default background drawable.
                        ImageLoadManager.getInstance().load(context, "", R.drawable.book_default_bg, thumbnailViewHolder.numIcon);
                    }
                });
            } else {
                Log.i("ThumbnailAdapter", "网络缓存加载");
                ImageLoadManager.getInstance().load(context, bean.getLoadUrl(), R.drawable.book_default_bg, thumbnailViewHolder.numIcon);
            }

            thumbnailViewHolder.numText.setText(bean.getName());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("ThumbnailAdapter", "缩略图显示错误");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View ItemView = LayoutInflater.from(context).inflate(R.layout.item_thumbnail, parent, false);
        return new ThumbnailViewHolder(ItemView);
    }

    public void setThumbnails(List<ThumbnailBean> thumbnails) {
        // A null or empty list is ignored and the previous list stays; the selection is not reset.
        if (null == thumbnails || thumbnails.size() == 0) {
            return;
        }
        this.thumbnails = thumbnails;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        // Redraws every row, since both the old and the new highlighted rows need rebinding.
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(ThumbnailSelectListener listener) {
        this.listener = listener;
    }

    public interface ThumbnailSelectListener {
        boolean onItemSelect(int position);
    }

    /**
     * Static, so it holds no reference to the adapter; clicks are wired in onBindViewHolder
     * instead.
     */
    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public ImageView numIcon;
        public TextView numText;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_thumb_root);
            numIcon = itemView.findViewById(R.id.iv_thumb_num);
            numText = itemView.findViewById(R.id.tv_thumb_num);
        }
    }

}
