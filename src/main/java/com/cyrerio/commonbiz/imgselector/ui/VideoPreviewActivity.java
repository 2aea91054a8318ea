/*
 * Plays one video whose path is passed as an intent extra; tapping the content area toggles
 * between play and pause. Launcher.start puts the URL under extra_url, and preInit reads it into
 * videoUrl. initViews wires the back button, hides the operation button and calls initVideoView,
 * which gives the path to the VideoView with this activity as its prepared and completion
 * listener. The playing and resumePosition fields carry playback state through onPause, onResume
 * and onPrepared. onSaveInstanceState and onCreate keep the intent extras across recreation.
 * findCachedView memoizes view lookups by id.
 */
package com.cyrerio.commonbiz.imgselector.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.belnodex.edu.ei.R;
import com.cyrerio.commonbiz.imgselector.base.BaseImgSelectorActivity;
import com.cyrerio.uikit.roundview.RoundTextView;

import java.util.HashMap;

import app.imageselector.Logger;
import app.statusbar.StatusBarUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPreviewActivity extends BaseImgSelectorActivity implements MediaPlayer.OnPreparedListener, View.OnClickListener, MediaPlayer.OnCompletionListener {
    @NotNull
    public static final Launcher Companion = new Launcher((DefaultConstructorMarker) null);
    /**
     * Set only by taps, completion and onPause. It decides whether onResume restarts playback and
     * whether the play icon shows.
     */
    public boolean playing;
    /**
     * -1 means no position has been saved. onPause stores the current position in milliseconds.
     */
    public int resumePosition = -1;
    public String videoUrl = "";
    /**
     * Map from view id to view, created on first use by findCachedView.
     */
    public HashMap viewCache;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(@NotNull Context context, @NotNull String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "url");
            Intent intent = new Intent(context, VideoPreviewActivity.class);
            intent.putExtra("extra_url", str);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.imgselector_activity_video_preview;
    }

    public final void initVideoView() {
        ((VideoView) findCachedView(R.id.videoView)).setVideoPath(this.videoUrl);
        ((VideoView) findCachedView(R.id.videoView)).setOnPreparedListener(this);
        ((VideoView) findCachedView(R.id.videoView)).setOnCompletionListener(this);
        VideoView videoView = (VideoView) findCachedView(R.id.videoView);
        Intrinsics.checkExpressionValueIsNotNull(videoView, "videoView");
        // Read right after setVideoPath, before onPrepared has run, so the duration logged here
        // comes from a player that is not yet prepared.
        int duration = videoView.getDuration();
        Logger.INSTANCE.info("VideoPreviewActivity", "VideoPreviewActivity initVideoView duration:" + duration);
    }

    @Override
    public void initViews() {
        ((FrameLayout) findCachedView(R.id.fl_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPreviewActivity.this.finish();
            }
        });
        ((ImageView) findCachedView(R.id.iv_back)).setImageResource(R.drawable.imgselector_icon_back_white);
        RoundTextView roundTextView = (RoundTextView) findCachedView(R.id.rtv_operation);
        Intrinsics.checkExpressionValueIsNotNull(roundTextView, "rtv_operation");
        roundTextView.setVisibility(View.GONE);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_content);
        // Taps anywhere on fl_content go to onClick, which toggles playback.
        frameLayout.setOnClickListener(this);
        // StatusBarUtils.setImmersive is called with only the activity (no view to move down).
        StatusBarUtils.setImmersive(this);
        initVideoView();
    }

    public final void updatePlayIcon() {
        // The play icon is hidden while playing and shown while paused or finished. INVISIBLE
        // keeps its space in the layout.
        if (this.playing) {
            ImageView imageView = (ImageView) findCachedView(R.id.iv_play);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_play");
            imageView.setVisibility(View.INVISIBLE);
            return;
        }
        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(imageView2, "iv_play");
        imageView2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only fl_content toggles playback, but the icon is refreshed for any clicked view.
        if (view.getId() == R.id.fl_content) {
            if (this.playing) {
                ((VideoView) findCachedView(R.id.videoView)).pause();
            } else {
                ((VideoView) findCachedView(R.id.videoView)).start();
            }
            // Flipped after the player call, so the field describes the state just entered.
            this.playing = !this.playing;
        }
        updatePlayIcon();
    }

    @Override
    public void onCompletion(@NotNull MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mp");
        // At the end of the video, playback is marked stopped and rewound to 0, so the next tap
        // plays from the start and the play icon reappears.
        this.playing = false;
        ((VideoView) findCachedView(R.id.videoView)).seekTo(0);
        updatePlayIcon();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onCreate", true);
        // Puts the extras saved by onSaveInstanceState back onto the intent before super.onCreate,
        // so extra_url can be read again after the activity is recreated.
        if (bundle != null) {
            getIntent().putExtras(bundle);
        }
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onCreate", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoView videoView = (VideoView) findCachedView(R.id.videoView);
        Intrinsics.checkExpressionValueIsNotNull(videoView, "videoView");
        // Example: leaving the screen at 12500 ms stores 12500 and clears playing. onResume then
        // seeks to 12500, does not restart playback, and shows the play icon.
        this.resumePosition = videoView.getCurrentPosition();
        Logger.INSTANCE.info("VideoPreviewActivity", "VideoPreviewActivity onPause currentPosition:" + this.resumePosition);
        ((VideoView) findCachedView(R.id.videoView)).pause();
        this.playing = false;
    }

    @Override
    public void onPrepared(@NotNull MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
        // Once the player is prepared, it jumps to the saved position; -1 means there is nothing
        // to restore.
        if (this.resumePosition != -1) {
            ((VideoView) findCachedView(R.id.videoView)).seekTo(this.resumePosition);
        }
        Logger.INSTANCE.info("VideoPreviewActivity", "VideoPreviewActivity onPrepared currentPosition:" + this.resumePosition);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onResume", true);
        super.onResume();
        StatusBarUtils.INSTANCE.setFullScreen(this, true);
        // A saved position of 0 passes this check and seeks to the start. Playback restarts only
        // if playing is still true.
        if (this.resumePosition >= 0) {
            ((VideoView) findCachedView(R.id.videoView)).seekTo(this.resumePosition);
            if (this.playing) {
                ((VideoView) findCachedView(R.id.videoView)).start();
            }
        }
        updatePlayIcon();
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onResume", false);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Copies every intent extra, including extra_url, into the saved state for onCreate to
            // restore.
            bundle.putAll(extras);
        }
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.cyrerio.commonbiz.imgselector.ui.VideoPreviewActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public void preInit() {
        String stringExtra = getIntent().getStringExtra("extra_url");
        // Throws if the activity was started without extra_url, so videoUrl is never null.
        Intrinsics.checkExpressionValueIsNotNull(stringExtra, "intent.getStringExtra(EXTRA_URL)");
        this.videoUrl = stringExtra;
    }

    public View findCachedView(int i2) {
        // The map is created on first call. A null result from findViewById is cached but reads as
        // a miss, so that lookup runs again each time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }
}
