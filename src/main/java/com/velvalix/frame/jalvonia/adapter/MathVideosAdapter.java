/*
 * Lists knowledge videos as rows whose thumbnail area is sized to a 720:1280 box slightly narrower
 * than the screen, with the video name as the title. Thumbnails load straight from the stored
 * path, or through BaseUrlFetcher when viewMode is non-zero. A tap on the image reports the row
 * position to VideoClickListener.
 */
package com.velvalix.frame.jalvonia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.bean.Knowledges;

import java.util.List;

import app.jalvonia.util.ImageLoadManager;
import app.download.url.BaseUrlFetcher;
import app.read.popup.ScreenUtil;
import app.settings4.AppSettings;

public class MathVideosAdapter extends RecyclerView.Adapter<MathVideosAdapter.ViewHolder> {

    public List<Knowledges> knowledges;
    public Context context;
    public VideoClickListener videoClickListener;
    /**
     * Both widths are read from the screen width when the adapter is built.
     */
    public final int thumbWidth;
    public final int screenWidth;
    /**
     * 0 loads thumbnail paths as they are; any other value fetches them through BaseUrlFetcher.
     */
    public int viewMode = 0;
    public MathVideosAdapter(Context context, int viewMode) {
        this.context = context;
        this.viewMode = viewMode;
        thumbWidth = ScreenUtil.getScreenWidth(context);
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return knowledges == null ? 0 : knowledges.size();
    }

    /**
     * Does not notify, so the caller must refresh the adapter after setting the list.
     */
    public void setKnowledges(List<Knowledges> knowledges) {
        this.knowledges = knowledges;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_math_video, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        // 高度按 1280x720 比例计算
        ViewGroup.LayoutParams layoutParams = holder.rootLayout.getLayoutParams();
        // With both widths equal as the constructor sets them, the else branch applies. On a
        // 1080px screen where 20dp is 60px, the width is 1020 and the height is 1020 * 720 / 1280
        // = 573 after integer division.
        if (thumbWidth < screenWidth) {
            layoutParams.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 20.0F);
            layoutParams.height = layoutParams.width * 720 / 1280;
        } else {
            layoutParams.width = screenWidth - ScreenUtil.dpToPx(context, 20.0F);
            layoutParams.height = layoutParams.width * 720 / 1280;
        }

        holder.rootLayout.setLayoutParams(layoutParams);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            String imgPath = knowledges.get(position).getThumbnail();
            if (this.viewMode == 0) {
                ImageLoadManager.getInstance().load(context, imgPath, R.drawable.book_default_bg, holder.iconView);
            } else {
                // The fetcher's callbacks load the URL it reports, or pass an empty path with the
                // default background drawable when it reports an error.
                new BaseUrlFetcher(context, AppSettings.getPlatform(), imgPath) {
                    @Override
                    public void onUrlError(String url) {
                        ImageLoadManager.getInstance().load(MathVideosAdapter.this.context, url, R.drawable.book_default_bg, holder.iconView);
                    }

                    @Override
                    public void onError(String platform, String url) {
                        ImageLoadManager.getInstance().load(MathVideosAdapter.this.context, "", R.drawable.book_default_bg, holder.iconView);
                    }
                };
            }

            holder.titleText.setText(knowledges.get(position).getName());
            // The position is captured at bind time and passed to the listener unchanged.
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoClickListener != null) {
                        videoClickListener.onVideoClick(position);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure while binding is printed, and the row may be left partly bound.
            e.printStackTrace();
        }
    }

    public void setOnVideoClickListener(VideoClickListener listener) {
        this.videoClickListener = listener;
    }

    public interface VideoClickListener {
        void onVideoClick(int pot);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public TextView titleText;
        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rl_root);
            titleText = itemView.findViewById(R.id.tv_video_title);
            iconView = itemView.findViewById(R.id.iv_video_icon);
        }
    }
}
