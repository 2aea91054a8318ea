/*
 * Base dialog that inflates the update layout, runs the rocket Lottie animation with a scale and
 * fade entrance and exit, and shows download progress. onCreate styles the window, makes the
 * dialog non-cancelable, creates a WeakHandler and looks up every view, so subclasses can only
 * fill content after it. A DownloadProgressThread polls the shared updater in the background and
 * posts messages to that handler; handleMsg turns them into calls to updateProgress and
 * updateInstallButton. The updater, the flags and every view field are public state shared with
 * subclasses, and the updater is never assigned in this class.
 */
package com.ss.android.update;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.collection.WeakHandler;
import com.belnodex.edu.ei.R;

import lib.common.ui.util.DimensionUtils;
import lib.upgrade.sdk.core.DownloadProgress;
import lib.upgrade.sdk.core.IUpdateDialog;
import lib.upgrade.sdk.core.TensionInterpolator;
import lib.upgrade.sdk.core.UpdateManager;

public abstract class UpdateDialogNewBase extends Dialog implements IUpdateDialog, WeakHandler.IHandler {

    /**
     * Used for string resources and to build views; set by both constructors.
     */
    public Context hostContext;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it false.
     */
    public boolean isAutoMode;

    /**
     * Null until onCreate creates it, so the polling thread must not start before the dialog has
     * been created.
     */
    public Handler handler = null;
    public UpdateManager updater;

    public View rootView;
    public TextView confirmButton;
    public ImageView cancelButton;
    public TextView titleText;
    public TextView versionText;
    public LinearLayout contentRoot;
    public LottieAnimationView rocketAnimation;

    //progress
    public TextView downloadText;
    public ProgressBar progressBar;
    public boolean downloading = false;

    public View bindAppView;
    public TextView hintText;

    /**
     * Becomes true after the first full pass of the animation, after which the update listener
     * returns at once.
     */
    public boolean animationLooped;

    @Override
    public void displayDialog() {
        show();
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    public void setupLottieAnimation() {
        // Playback starts over the whole clip and repeats without end.
        rocketAnimation.setAnimation("upgrade.json");
        rocketAnimation.playAnimation();
        rocketAnimation.setRepeatCount(ValueAnimator.INFINITE);
        rocketAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animationLooped) {
                    return;
                }
                // After the first complete pass (fraction 1.0), later repeats are limited to
                // progress 0.33 to 1.0, so the opening third plays only once.
                if (animation != null && (animation.getAnimatedFraction() == 1.0F)) {
                    rocketAnimation.setMinProgress(0.33F);
                    rocketAnimation.setMaxProgress(1.0F);
                    rocketAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    animationLooped = true;
                }
            }
        });

        // Stops the animation when the dialog closes; this replaces any dismiss listener set on
        // the dialog before.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface p0) {
                rocketAnimation.cancelAnimation();
            }
        });
    }

    /**
     * Grows rootView from zero to full size over 450 ms with a tension overshoot while fading it
     * in over 100 ms, all three started together; nothing runs when the Lottie view was not found.
     */
    public void playShowAnimation() {
        if (rocketAnimation == null) {
            return;
        }
        TensionInterpolator interpolator = new TensionInterpolator(1.46F);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rootView, "scaleX", 0, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rootView, "scaleY", 0, 1);
        scaleXAnimator.setInterpolator(interpolator);
        scaleYAnimator.setInterpolator(interpolator);
        scaleXAnimator.setDuration(450L);
        scaleYAnimator.setDuration(450L);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0, 1);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(100L);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        set.start();
    }

    /**
     * Without the Lottie view the dialog closes at once. Otherwise the root shrinks to half size
     * and fades out, but dismiss is called from onAnimationStart, so the window closes as the
     * animation begins.
     */
    public void playDismissAnimation() {
        if (rocketAnimation == null) {
            if (isShowing())
                dismiss();
            return;
        }
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rootView, "scaleX", 1, 0.5f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rootView, "scaleY", 1, 0.5f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isShowing())
                    dismiss();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The duration set on the AnimatorSet applies to all three child animators.
        set.setDuration(150L);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }

    public UpdateDialogNewBase(Context ctx) {
        super(ctx);
        hostContext = ctx;
    }

    public UpdateDialogNewBase(Context ctx, boolean isAutoMode) {
        super(ctx);
        this.isAutoMode = isAutoMode;
        hostContext = ctx;
    }

    /**
     * Message 1 carries current and total in arg1 and arg2; message 2 means polling has ended.
     * Other codes are ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                updateProgress(msg.arg1, msg.arg2);
                break;
            case 2:
                updateInstallButton();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_new_layout);

        Window window = getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.transparent);

            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);

            window.setWindowAnimations(R.style.update_dialog_animation);
        }

        // Neither the back key nor a touch outside closes the dialog, so only the button handlers
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // WeakHandler refers to this dialog weakly, so pending progress messages do not keep a
        // closed dialog alive.
        handler = new WeakHandler(this);
        rootView = findViewById(R.id.update_root);
        confirmButton = (TextView) findViewById(R.id.update_check_ok_btn);
        cancelButton = (ImageView) findViewById(R.id.update_check_cancel_btn);
        titleText = (TextView) findViewById(R.id.update_title_txt);
        versionText = (TextView) findViewById(R.id.update_version_txt);
        contentRoot = (LinearLayout) findViewById(R.id.update_content_root);
        rocketAnimation = (LottieAnimationView) findViewById(R.id.update_rocket_lottie);
        downloadText = (TextView) findViewById(R.id.update_download_text);
        progressBar = (ProgressBar) findViewById(R.id.update_progress);
        bindAppView = findViewById(R.id.bind_app_view);
        hintText = (TextView) findViewById(R.id.hint_text);
        // Runs after every view lookup because it animates rootView.
        playShowAnimation();
    }


    /**
     * Polls the updater every 1500 ms while it reports downloading and posts each reading as
     * message 1; once downloading stops it posts message 2 so the install button can appear.
     * Setting stopped ends the loop and suppresses the final message.
     */
    public class DownloadProgressThread extends Thread {
        public DownloadProgress progress;
        public volatile boolean stopped;

        public DownloadProgressThread() {
            this.progress = new DownloadProgress();
            this.stopped = false;
        }

        public void run() {
            while (true) {
                try {
                    // Sleeps before every check, so the first reading arrives after 1.5 seconds;
                    // interruptions are ignored.
                    Thread.sleep(1500);
                } catch (Exception ex) {
                }
                if (!updater.isDownloading())
                    break;

                // One DownloadProgress object is reused and refilled on each pass.
                updater.readProgress(this.progress);
                Message msg = handler.obtainMessage(1);
                msg.arg1 = progress.current;
                msg.arg2 = progress.total;
                // The stopped check and the send happen under the thread's own lock, so a stop
                // made under the same lock cannot slip in between them.
                synchronized (this) {
                    if (stopped) {
                        break;
                    }
                    handler.sendMessage(msg);
                }
            }
            if (!stopped) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Swaps the confirm button for the bar and the text, then computes a whole percentage: 30 of
     * 120 gives 25; current above 0 with total 0 gives 5; 995 of 1000 gives 99 because of
     * truncation; readings above the total are capped at 100.
     */
    public void updateProgress(int current, int total) {
        DimensionUtils.setViewVisibility(progressBar, View.VISIBLE);
        DimensionUtils.setViewVisibility(downloadText, View.VISIBLE);
        DimensionUtils.setViewVisibility(confirmButton, View.INVISIBLE);

        int progress = 0;
        if (current > 0) {
            progress = 5;
        }
        if (total > 0) {
            progress = (int) (current / (float) total * 100);
            if (progress > 99) {
                progress = 100;
            }
        }
        progressBar.setProgress(progress);
        // From 80 to 98 percent the install button appears only if a downloaded file exists; at 99
        // or more it is shown at once with the install label.
        if (progress >= 80 && updater != null) {
            if (progress >= 99) {
                DimensionUtils.setViewVisibility(progressBar, View.GONE);
                DimensionUtils.setViewVisibility(downloadText, View.GONE);
                DimensionUtils.setViewVisibility(confirmButton, View.VISIBLE);
                confirmButton.setText(R.string.update_install);
            } else {
                updateInstallButton();
            }
        }

        // A configured confirm text overrides whatever label was just set.
        String buttonText = updater.getConfirmButtonText();

        if (!TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }

        // The computed percentage is inserted into the update_downloading string resource.
        String text = String.format(hostContext.getResources().getString(R.string.update_downloading), progress);

        downloadText.setText(text);
    }

    /**
     * Does nothing while a configured confirm text exists or the install label is already visible;
     * otherwise it replaces the progress views with the install button once the updater has a
     * downloaded file.
     */
    public void updateInstallButton() {
        if (!TextUtils.isEmpty(updater.getConfirmButtonText())) {
            return;
        }
        if (confirmButton != null && hostContext != null) {
            if (DimensionUtils.isViewVisible(confirmButton) && TextUtils.equals(confirmButton.getText(), hostContext.getString(R.string.update_install))) {
                return;
            }
            if (updater.getDownloadedFile() != null) {
                DimensionUtils.setViewVisibility(progressBar, View.GONE);
                DimensionUtils.setViewVisibility(downloadText, View.GONE);
                DimensionUtils.setViewVisibility(confirmButton, View.VISIBLE);
                confirmButton.setText(R.string.update_install);
            }
        }
    }
}
