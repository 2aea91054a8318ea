package com.bytedance.eh.onlineclass.widget.avatar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.belnodex.edu.ei.R;

import app.jalvonia.util.GlideImageLoader;

/**
 * The teacher's avatar in the study room: the picture inside a frame drawn as the background. An
 * icon url is loaded through Glide with the default avatar while it loads or when it fails.
 */
public final class ProfilePicture extends AppCompatImageView {

    public ProfilePicture(Context context) {
        super(context);
    }

    public ProfilePicture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfilePicture(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFrame(@DrawableRes int frameRes) {
        setBackgroundResource(frameRes);
    }

    public void setUserIcon(@DrawableRes int iconRes) {
        setImageResource(iconRes);
    }

    public void setUserIcon(String iconUrl) {
        GlideImageLoader.loadImage(getContext(), this, iconUrl, R.drawable.common_default_avatar, R.drawable.common_default_avatar);
    }
}
