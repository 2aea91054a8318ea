/*
 * Shows the app update prompt. onCreate sets up a borderless window that cannot be cancelled,
 * finds its views, starts a pop-in animation and a looping rocket animation, then fills in release
 * notes, the version and button actions from UpdateManager. Each button reports its choice to
 * UpdateManager and closes the dialog through playExitAnimation, which dismisses it as its
 * shrink-and-fade begins. Dismissal cancels the rocket animation. showWithProgress is the entry
 * point from UpdateCallback.
 */
package app.update;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.collection.WeakHandler;
import com.belnodex.edu.ei.R;
import com.ss.android.update.IUpdateConfig;
import com.ss.android.update.UpdateContentLinearLayout;

import java.io.File;

import k.i.servicelocator.ServiceManager;
import app.common.ui.StatusBarUtils;

/**
 * 版本更新的弹窗Dialog。
 */
public class UpdateDialog extends Dialog implements UpdateCallback, WeakHandler.IHandler {
    public Context context;
    public View rootView;
    public UpdateManager updateInfo;
    //火箭动画是否已切换为循环播放
    public boolean animationStarted;

    /**
     * Returns early before onCreate has found the views. Scale runs from 0 to 1 over 450 ms on the
     * elastic curve, so the dialog overshoots slightly and settles, while alpha reaches 1 within
     * the first 100 ms.
     */
    public void playEnterAnimation(){
        if (rocketAnimation == null) {
            return;
        }
        ElasticInterpolator elasticInterpolator = new ElasticInterpolator(1.46f);
        ObjectAnimator enterAnimatorScaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 0.0f, 1.0f);
        ObjectAnimator enterAnimatorScaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 0.0f, 1.0f);

        enterAnimatorScaleX.setInterpolator(elasticInterpolator);
        enterAnimatorScaleY.setInterpolator(elasticInterpolator);

        enterAnimatorScaleX.setDuration(450);
        enterAnimatorScaleY.setDuration(450);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1.0f);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(100);

        AnimatorSet enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.playTogether(enterAnimatorScaleX, enterAnimatorScaleY, alphaAnimator);
        enterAnimatorSet.start();
    }

    /**
     * Keeps the context that bindContent uses for its rows and resources.
     */
    public UpdateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public void handleMsg(Message msg) {

    }

    @Override
    public void showWithProgress(int progress) {
        // On the first call show runs onCreate, which sets updateInfo through bindContent, so
        // onDialogShow must come after show.
        show();
        updateInfo.onDialogShow(progress);
    }

    public void bindContent() {
        IUpdateConfig updateConfig = ServiceManager.get(IUpdateConfig.class);
        updateInfo = UpdateManager.getInstance();

        // Without an UpdateManager the dialog keeps its layout text and the buttons get no
        // listeners.
        if (updateInfo == null) {
            return;
        }
        //把升级信息显示到升级弹窗上。

        String[] cuts = null;
        // Release notes come from UpdateManager, else from DefaultSchemeHandler, else from a
        // string resource; each line becomes one row, and empty lines, such as the middle of
        // "A\n\nB", add none.
        if (!TextUtils.isEmpty(updateInfo.getWhatsNew())) {
            cuts = updateInfo.getWhatsNew().split("\n");
        } else {
            if (!TextUtils.isEmpty(DefaultSchemeHandler.getInstance().getWhatsNew())) {
                cuts = DefaultSchemeHandler.getInstance().getWhatsNew().split("\n");
            } else {
                cuts = context.getResources().getString(R.string.label_update_open_desc).split("\n");
            }
        }

        for (String cut : cuts) {
            if (!TextUtils.isEmpty(cut)) {
                UpdateContentLinearLayout layout = new UpdateContentLinearLayout(context);
                layout.a(cut);
                contentRoot.addView(layout);
            }
        }

        String appVersionName = updateInfo.getVersionName();
        // INVISIBLE rather than GONE, so the version slot keeps its space in the layout.
        if (!TextUtils.isEmpty(appVersionName)) {
            versionText.setText(appVersionName);
            StatusBarUtils.setVisibility(versionText, View.VISIBLE);
        } else {
            StatusBarUtils.setVisibility(versionText, View.INVISIBLE);
        }

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel also tells DefaultSchemeHandler that the update was handled; ignore does
                // not.
                updateInfo.onCancelClick();
                DefaultSchemeHandler.getInstance().onUpdateHandled();
                playExitAnimation();
            }
        });

        ignoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInfo.onIgnoreClick();
                playExitAnimation();
            }
        });

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateInfo.onInstallClick();

                // The file is fetched before clearUpdateFlag; when there is no file, the dialog
                // only closes.
                File installFile = updateInfo.getInstallFile();
                updateInfo.clearUpdateFlag();

                if (installFile != null) {
                    updateInfo.prepareInstall();
                    try {
                        //启动系统的安装界面
                        Intent update = InstallUtils.getInstallIntent(getContext(), installFile);
                        getContext().startActivity(update);
                        // Reports 9 after the installer starts, and 10 with the error message if
                        // building or starting the intent fails; either way the dialog then
                        // closes.
                        StatsReporter.report(9);

                        DefaultSchemeHandler.getInstance().onUpdateHandled();
                    } catch (Exception e) {
                        e.printStackTrace();
                        StatsReporter.report(10, e.getMessage());
                    }
                }
                playExitAnimation();
            }
        });
    }

    /**
     * These view fields stay null until onCreate assigns them.
     */
    public ImageView cancelButton;
    public LottieAnimationView rocketAnimation;
    public TextView versionText;
    public LinearLayout contentRoot;
    public TextView ignoreButton;
    public TextView installButton;

    /**
     * 火箭动画：首次播放结束后改为循环播放后段。
     */
    public void startRocketAnimation() {
        // Plays upgrade.json and repeats it with no end, since a repeat count of -1 means
        // infinite.
        rocketAnimation.setAnimation("upgrade.json");
        rocketAnimation.playAnimation();
        rocketAnimation.setRepeatCount(-1);

        //添加动画监听器
        rocketAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The first time a pass reaches its end, later loops are limited to the 0.33 to
                // 1.0 range, so the opening third plays only once; animationStarted keeps this
                // from running again.
                if (!animationStarted && valueAnimator != null && valueAnimator.getAnimatedFraction() == 1.0f) {
                    rocketAnimation.setMinProgress(0.33f);
                    rocketAnimation.setMaxProgress(1.0f);
                    rocketAnimation.setRepeatCount(-1);
                    animationStarted = true;
                }
            }
        });

        // Stops the endless animation when the dialog closes; this replaces any dismiss listener
        // set earlier.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                rocketAnimation.cancelAnimation();
            }
        });
    }

    /**
     * 重写了Dialog的方法
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 退出动画，开始时关闭弹窗。
     */
    public void playExitAnimation(){
        // Without the rocket view, as before onCreate, the dialog simply closes.
        if (rocketAnimation == null) {
            if (isShowing()) {
                //弹框消失
                dismiss();
            }
            return;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scalePropertyX = ObjectAnimator.ofFloat(rootView, "scaleX", 1, 0.5f);
        ObjectAnimator scalePropertyY = ObjectAnimator.ofFloat(rootView, "scaleY", 1, 0.5f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rootView, "alpha", 1, 0);
        set.playTogether(scalePropertyX, scalePropertyY, alpha);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Dismissal happens at the start of the 150 ms shrink and fade, not at its end;
                // the isShowing check avoids a second dismiss.
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.setDuration(150);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }


    @Override
    public boolean isVisible() {
        return UpdateDialog.this.isShowing();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //关闭标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alpha_install_dialog_new_layout);

        // The window gets a transparent background, wraps its content, is centred and uses the
        // update_dialog_animation style.
        Window window = getWindow();
        if (window != null) {
            //背景透明
            window.setBackgroundDrawableResource(R.drawable.transparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.update_dialog_animation);
        }
        //不允许返回键取消
        setCancelable(false);
        // Outside touches don't close it either, so the buttons are the way out.
        setCanceledOnTouchOutside(false);

        new WeakHandler(this);
        //初始化绑定信息
        rootView = findViewById(R.id.update_root);
        // All views are looked up here because the animation and binding calls below read these
        // fields.
        cancelButton = findViewById(R.id.update_check_cancel_btn);

        TextView titleText = findViewById(R.id.update_title_txt);
        versionText = findViewById(R.id.update_version_txt);
        contentRoot = findViewById(R.id.update_content_root);
        rocketAnimation = findViewById(R.id.update_rocket_lottie);
        installButton = findViewById(R.id.but_install_now);
        ignoreButton = findViewById(R.id.but_ignore);


        //启动所有动画，弹窗入场+rocket的跳跃
        playEnterAnimation();
        // bindContent runs after both animations have started and needs contentRoot and the
        // buttons found above.
        startRocketAnimation();
        //绑定内容
        bindContent();
    }
}
