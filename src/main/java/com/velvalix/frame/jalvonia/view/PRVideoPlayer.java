/*
 * Builds its children in code. A VideoView fills the frame, and a back button, a title and a
 * full-screen button sit over it at the top left, top centre and bottom right. setUp sets the
 * title and the video address. startPlayLogic, onVideoPause, onVideoResume and release drive the
 * VideoView directly. Pausing records the playback position so that resuming can seek back to it.
 */
package com.velvalix.frame.jalvonia.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The click-read video page's player: a video view with a back button and a title at the top and a
 * full-screen button at the bottom, the platform's media controls on touch. getGSYVideoManager
 * gives the video view itself (start, pause).
 */
public class PRVideoPlayer extends FrameLayout {
    public final VideoView videoView;
    public final ImageView backButton;
    public final ImageView fullscreenButton;
    public final TextView titleView;
    public String overrideExtension;
    public boolean needShowWifiTip;
    public boolean touchWidget;
    public Object videoAllCallBack;
    /**
     * Milliseconds reached at the last onVideoPause. It stays 0 until then, which makes
     * onVideoResume do nothing.
     */
    public int pausedAt;

    public PRVideoPlayer(Context context) {
        this(context, null);
    }

    public PRVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // Added first so that the controls added after it are drawn above the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setOverrideExtension(String extension) {
        overrideExtension = extension;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setNeedShowWifiTip(boolean need) {
        needShowWifiTip = need;
    }

    /** Whether touching the video shows the media controls. */
    public void setIsTouchWiget(boolean touch) {
        touchWidget = touch;
        // With null the VideoView shows no controls. Each true call builds a new MediaController.
        videoView.setMediaController(touch ? new MediaController(getContext()) : null);
    }

    public void setVideoAllCallBack(Object callBack) {
        videoAllCallBack = callBack;
    }

    public VideoView getGSYVideoManager() {
        return videoView;
    }

    /**
     * A null title shows as empty text. url must not be null, because Uri.parse rejects null.
     */
    public void setUp(String url, boolean cache, String title) {
        titleView.setText(title == null ? "" : title);
        videoView.setVideoURI(Uri.parse(url));
    }

    public void startPlayLogic() {
        videoView.start();
    }

    public void onVideoPause() {
        // The position is saved before pausing. For example, a pause at 12 s stores 12000 for
        // onVideoResume.
        pausedAt = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onVideoResume() {
        // Restarts only after a pause past the start of the video. If the pause was at position 0,
        // the video stays stopped.
        if (pausedAt > 0) {
            videoView.seekTo(pausedAt);
            videoView.start();
        }
    }

    /** Turns the page between the two orientations given (e.g. landscape and reverse portrait). */
    public void switchOrientation(int first, int second) {
        // Only an Activity can change orientation. With any other context the call does nothing.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            int now = activity.getRequestedOrientation();
            // Toggles between the two values: if the current request equals first it becomes
            // second, otherwise it becomes first. For example, with landscape and reverse
            // portrait, a landscape page turns to reverse portrait and any other page turns to
            // landscape.
            activity.setRequestedOrientation(now == first ? second : first);
        }
    }

    public void release() {
        // Stops playback and frees the underlying player. pausedAt is not reset.
        videoView.stopPlayback();
    }
}
