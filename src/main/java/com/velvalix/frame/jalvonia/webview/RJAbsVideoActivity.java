/*
 * Full-screen video screen that grows out of the rectangle the caller passed as the intent's
 * source bounds and shrinks back into it on exit. onCreate reads the URL and aspect ratio, wires
 * the controls and waits for the first layout. The pre-draw listener then computes the scale and
 * offset that map the full-size view onto the source rectangle and animates from there to full
 * size; back and close animate the reverse and finish. A Handler drives the controls: message 0
 * hides them 3 seconds after the last play or touch, and message 1 refreshes the time labels and
 * seek bar every 200 ms. Subclasses supply the actual playback through the abstract methods.
 */
package com.velvalix.frame.jalvonia.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.belnodex.edu.ei.R;
import com.velvalix.frame.jalvonia.activity.BaseJalvoniaActivity;
import com.velvalix.frame.jalvonia.bean.VideoEvent;

import app.jalvonia.sdk.core.media.video.VideoController;
import app.read.popup.ToastUtil;
import app.jalvonia.sdk.core.util.PlayerUtils;

import t.b.a.c;

public abstract class RJAbsVideoActivity extends BaseJalvoniaActivity implements android.os.Handler.Callback {

    /**
     * Scale and offset that place the full-size video layout over the caller's source rectangle;
     * computeStartScale sets them, and both the enter and exit animations reuse them.
     */
    public float scaleXFactor;
    public float scaleYFactor;
    public int translationXOffset;
    public int translationYOffset;

    public View videoLayout;
    public View closeButton;
    public View layout;
    public TextureView textureView;
    public ImageView playPauseButton;
    public TextView playTimeView;
    public TextView durationView;
    public SeekBar seekBar;
    public View controlBar;
    public String videoUrl;

    public Handler handler = new Handler(this);

    public VideoController player;
    public boolean controlsVisible;
    public Rect videoBounds;

    /**
     * True while the user drags the seek bar, so updateProgress stops moving the thumb.
     */
    public boolean userSeeking;
    /**
     * Starts false; seeking on release happens only once it is set true.
     */
    public boolean seekEnabled;

    @Override
    public void onBackPressed() {
        // Back does not finish at once; the exit animation runs first and finishes the activity
        // when it ends.
        playExitAnimation();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoUrl = intent.getStringExtra("video_url");
        // Width divided by height; 16/9 (about 1.78) is used when the extra is missing.
        float videoSize = intent.getFloatExtra("video_size", 16 / 9f);
        // Must be present on the starting intent, since computeStartScale reads it without a null
        // check.
        videoBounds = intent.getSourceBounds();

        // The return after finish keeps the view set-up from running without a URL.
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("无效的视频地址");
            finish();
            return;
        }

        setContentView(R.layout.wv_activity_video);
        closeButton = findViewById(R.id.close_video);
        layout = findViewById(R.id.layout);
        videoLayout = findViewById(R.id.video_layout);
        ProgressBar progressBar = findViewById(R.id.progress);
        textureView = findViewById(R.id.video);
        playTimeView = findViewById(R.id.play_time_view);
        durationView = findViewById(R.id.play_duration_view);
        playPauseButton = findViewById(R.id.btn_play_pause);
        seekBar = findViewById(R.id.seekbar);
        // The bar works in ten-thousandths of the duration, so progress 2500 means a quarter of
        // the way through.
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(seekListener);
        controlBar = findViewById(R.id.control_bar);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the video toggle the controls only while playing; when paused, the
                // controls stay as they are.
                if (isPlaying()) {
                    setControlsVisible(!controlsVisible);

                }
            }
        });
        setAspectRatio(videoSize);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                onBackPressed();
            }
        });

        player = new VideoController(this, 3, 3);
        // Views are not laid out yet, so the animation waits for the first pre-draw.
        scheduleEntryAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending hide and refresh messages so they cannot touch views after destruction;
        // message 1 would otherwise keep reposting itself.
        handler.removeMessages(0);
        handler.removeMessages(1);
        c.e().a(new VideoEvent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing through togglePlayback means the icon and the auto-hide timer follow the pause
        // as well.
        if (isPlaying()) {
            togglePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        player.resume();
    }


    public void setAspectRatio(float videoSize) {
        PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = params.getPercentLayoutInfo();
        // The percent layout derives the video area's height from its width using this ratio.
        info.aspectRatio = videoSize;
        // Setting the same params back triggers a new layout with the changed ratio.
        videoLayout.setLayoutParams(params);
    }

    public static final Interpolator interpolator = new DecelerateInterpolator();

    public final void scheduleEntryAnimation() {
        videoLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the measurement and animation run
                        // only on the first frame.
                        videoLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        computeStartScale();
                        playEnterAnimation();
                        // Returning true lets this frame draw, and by then playEnterAnimation has
                        // already placed the view on the source rectangle, so the first visible
                        // frame starts there.
                        return true;
                    }
                }
        );
    }

    public final void computeStartScale() {
        Rect rect = new Rect();
        // Measured after layout, so this is the video area's real on-screen rectangle at full
        // size.
        videoLayout.getGlobalVisibleRect(rect);
        // Example: source 360 x 203 at (0, 400) and layout 1080 x 608 at (0, 600) give scales of
        // about 0.333 and 0.334 and offsets (0, -200).
        scaleXFactor = videoBounds.width() * 1f / rect.width();
        scaleYFactor = videoBounds.height() * 1f / rect.height();
        translationXOffset = videoBounds.left - rect.left;
        translationYOffset = videoBounds.top - rect.top;
    }

    @SuppressLint("RestrictedApi")
    public final void playEnterAnimation() {
        // A pivot at the top-left corner anchors the scaling there, so the translation alone moves
        // that corner onto the source rectangle's corner.
        videoLayout.setPivotX(0);
        videoLayout.setPivotY(0);
        videoLayout.setScaleX(scaleXFactor);
        videoLayout.setScaleY(scaleYFactor);
        videoLayout.setTranslationX(translationXOffset);
        videoLayout.setTranslationY(translationYOffset);
        // The video starts slightly transparent and the surrounding layout almost transparent;
        // both rise to full opacity during the animation.
        videoLayout.setAlpha(0.8f);
        layout.setAlpha(0.1f);
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(videoLayout)
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0);

        ViewPropertyAnimatorCompat animator2 = ViewCompat.animate(layout).alpha(1);
        ViewPropertyAnimatorCompatSet animatorSet = new ViewPropertyAnimatorCompatSet();
        // Both animators run together with the same 300 ms duration and decelerating interpolator.
        animatorSet.play(animator).play(animator2);
        animatorSet.setDuration(300)
                .setInterpolator(interpolator)
                .start();
    }

    @SuppressLint("RestrictedApi")
    public final void playExitAnimation() {
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(videoLayout)
                .alpha(0.8f)
                .scaleX(scaleXFactor)
                .scaleY(scaleYFactor)
                .translationX(translationXOffset)
                .translationY(translationYOffset);

        ViewPropertyAnimatorCompat animator2 = ViewCompat.animate(layout).alpha(0.1f)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Finishing is tied to the end of the layout fade, which shares its
                        // duration with the video shrink, so the screen closes once both are done.
                        finish();
                        // Disables the window transition, since the views have already animated
                        // out.
                        overridePendingTransition(0, 0);
                    }
                });

        ViewPropertyAnimatorCompatSet animatorSet = new ViewPropertyAnimatorCompatSet();
        animatorSet.play(animator).play(animator2);
        animatorSet.setDuration(300)
                .setInterpolator(interpolator)
                .start();
    }


    public void showToast(String msg) {
        ToastUtil.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Dragging cancels the auto-hide so the controls stay visible while seeking.
            handler.removeMessages(0);
            userSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            userSeeking = false;
            // After release, the 3-second auto-hide countdown starts again.
            handler.sendEmptyMessageDelayed(0, 3000);
            if (seekEnabled) {
                // Example: duration 120000 and progress 2500 give 120000 * 2500 / 10000 = 30000;
                // the product is a long, so large durations do not overflow before the division.
                int time = (int) (getDuration() * seekBar.getProgress() / (10000));
                seekTo(time);
            }

        }
    };

    public final void updateProgress() {
        int playTime = (int) getPosition();
        int bufferPosition = (int) getBufferedPosition();
        int duration = (int) getDuration();
        // Labels are updated before the duration check, so they still show the position when the
        // duration is unknown.
        playTimeView.setText(PlayerUtils.formatTime(playTime));
        durationView.setText(PlayerUtils.formatTime(duration));
        // A zero or negative duration stops here, which also avoids dividing by zero below.
        if (duration <= 0) {
            return;
        }
        if (!userSeeking) {
            // Computed in long so large positions don't overflow; e.g. 30000 of 120000 gives 2500.
            int pro = (int) (10000L * playTime / duration);
            seekBar.setProgress(pro);
        }
        if (bufferPosition > 0) {
            // The buffered range shows as secondary progress on the same 0 to 10000 scale; a
            // buffered position of 0 leaves it unchanged.
            int secondPro = (int) (10000L * bufferPosition / duration);
            seekBar.setSecondaryProgress(secondPro);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning true marks the message handled; other what values return false.
        switch (message.what) {
            case 0:
                setControlsVisible(false);
                return true;
            case 1:
                updateProgress();
                // Reposts itself, so once message 1 is sent the refresh repeats every 200 ms until
                // onDestroy removes it.
                handler.sendEmptyMessageDelayed(1, 200);
                return true;
        }
        return false;
    }

    public void updatePlayIcon(boolean shouldPlay) {
        playPauseButton.setImageResource(shouldPlay ? R.drawable.new_pause_video : R.drawable.new_play_video);
    }

    public void togglePlayback() {
        if (isPlaying()) {
            pause();
            updatePlayIcon(false);
            // When paused, the auto-hide is cancelled, so the controls stay on screen.
            handler.removeMessages(0);
        } else {
            play();
            updatePlayIcon(true);
            // After playback starts, the controls hide in 3 seconds unless they are touched again.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public final void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        playPauseButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        controlBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The icon is refreshed from isPlaying each time the visibility changes.
        updatePlayIcon(isPlaying());
        if (visible && isPlaying()) {
            // Removing first restarts the 3-second countdown instead of queuing a second hide.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    /**
     * Playback hooks for subclasses. Position, buffered position and duration must share one unit,
     * because updateProgress and the seek math combine them directly, and seekTo receives a value
     * in that unit.
     */
    public abstract void seekTo(int time);

    public abstract long getBufferedPosition();

    public abstract long getPosition();

    public abstract long getDuration();

    abstract public void pause();

    abstract public void play();

    abstract public boolean isPlaying();

}
