/*
 * Plays a short finger-reading tutorial video and shows a no-network panel with a retry button
 * when offline. It picks the word or sentence clip from guideType and the screen orientation.
 * initViews reads the type and resolves the URL, finishing the activity if the URL is blank.
 * setupLoadView sets the type's texts, shows the spinner and starts loadAndPlay, a two-step
 * ChainTask chain in which the network check runs the player step only when connected. Player
 * callbacks toggle the spinner and the learn/replay buttons, onDestroy detaches the player and
 * clears the type's show-guide preference, and every view lookup goes through findCachedView.
 */
package com.fenrozo.business.finger.guide;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.button.UHDIIcon;
import com.fenrozo.commonbusiness.uhdi.loading.UHDILoadingView;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.ss.android.videoshop.mediaview.SimpleMediaView;

import java.util.HashMap;

import app.prefs.store.FingerPrefs;
import app.lifecycle.core.settings.SettingsAccessor;
import app.lifecycle.core.settings.model.TapVideoSettings;
import guide.preload.ChainTask;
import ui.antishake.ViewClickKt;
import ui.antishake.ViewEffectsKt;
import app.toast.ToastUtil;
import k.c0.b.h.d.stub.NullTextResolver;
import app.common.ViewContextKt;
import app.util.NetworkUtils;
import app.util.RotationUtils;
import app.touch.TouchDelegateHelper;
import k.r0.b.a0.playconfig.PlayConfig;
import app.video.player.engine.event.LayerEvent;
import app.media.video.kit.api.VideoStateInquirer;
import app.statusbar.StatusBarUtils;
import app.albedor.PageInfo;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * 指读方向教学页
 */
public class FingerGuideLandscapeActivity extends BaseVideoPlayActivity {
    /**
     * Resolved once in initViews and empty until then; the player task hands this value to the
     * player.
     */
    public String videoUrl = "";
    /**
     * Assigned only inside the player task of loadAndPlay, so it stays null if the device was
     * offline at load time; hence the null checks in onPause, onResume, onDestroy and the replay
     * listener.
     */
    public SimpleMediaView videoView;
    // 1、2：单词教学，3、4：句子教学
    public int guideType = 1;

    /**
     * The network check runs first and calls the player task only when connected. Offline, the
     * chain stops at showNoNetwork, and the retry button comes back here, so each call checks the
     * network again.
     */
    public final void loadAndPlay() {
        ChainTask checkCallback = createNetworkCheckCallback();
        checkCallback.setNext(createPlayerCallback());
        checkCallback.run();
    }

    @Override
    public void initViews() {
        // The default is the field's current value, so an intent without the extra gives 1, a word
        // guide.
        this.guideType = getIntent().getIntExtra("extra_guide_type", guideType);

        videoUrl = this.getVideoUrl();
        // A type outside 1 to 4 gives an empty URL and also ends the activity here.
        if (StringsKt.isBlank(videoUrl)) {
            finish();
        }
    }

    /**
     * Portrait picks the vertical URL and landscape the horizontal one; types 1 and 2 map to the
     * word clips, 3 and 4 to the sentence clips, and any other type to an empty string. For
     * example, guideType 3 in landscape returns getBralaRixHorizontalUrl(), and guideType 5
     * returns "".
     */
    public final String getVideoUrl() {
        boolean isPortrait = RotationUtils.instance.isPortrait(this);
        TapVideoSettings settings = SettingsAccessor.instance.getNewUserSettings();
        String url;
        if (Intrinsics.areEqual("hd", "s1")) {
            url = "http://media.example/obj/h-img/hd_s1_finger_guide.mp4";
        } else if (isPortrait) {
            if (guideType == 1 || guideType == 2) {
                return settings.getTapWordVerticalUrl();
            }

            if (guideType == 3 || guideType == 4) {
                return settings.getBralaRixVerticalUrl();
            }

            url = "";
        } else if (guideType == 1 || guideType == 2) {
            url = settings.getTapWordHorizontalUrl();
        } else if (guideType == 3 || guideType == 4) {
            url = settings.getBralaRixHorizontalUrl();
        } else {
            url = "";
        }

        return url;
    }

    /**
     * When connected, hides the no-network and learn panels and runs whatever task was attached
     * with setNext; offline, it shows the no-network panel instead and never reaches the next
     * task.
     */
    public final ChainTask createNetworkCheckCallback() {
        return new ChainTask() {
            @Override
            public void run() {
                if (NetworkUtils.INSTANCE.isNetworkConnected(FingerGuideLandscapeActivity.this)) {
                    showVideoLayout();
                    ChainTask next = getNext();
                    if (next != null) {
                        next.run();
                    }

                } else {
                    showNoNetwork();
                }
            }
        };
    }

    /**
     * Finds and shows the video view, registers this activity as its layer-event listener and
     * configures it with the resolved URL before calling t(). onDestroy removes the listener
     * registered here.
     */
    public final ChainTask createPlayerCallback() {
        return new ChainTask() {
            @Override
            public void run() {
                videoView = (SimpleMediaView) findCachedView(R.id.videoguide_video_view);
                if (videoView != null) {
                    ViewContextKt.visible(videoView);
                }

                if (videoView != null) {
                    videoView.a((LayerEvent) FingerGuideLandscapeActivity.this);
                }
                if (videoView != null) {
                    videoView.setPlayUrlConstructor(new NullTextResolver(null, 1, null));
                    PlayConfig playConfig = new PlayConfig();
                    // The guide URL reaches the player through PlayConfig's auth-token field.
                    playConfig.setAuthToken(videoUrl);
                    playConfig.setPreload(false);
                    videoView.setPlayEntity(playConfig);
                    videoView.setTextureLayout(2);
                    videoView.t();
                }
            }
        };
    }

    public final void showVideoLayout() {
        // Hides the offline panel and the learn card before the player task makes the video view
        // visible.
        ViewContextKt.hide(((LinearLayout) this.findCachedView(R.id.videoguide_no_net_ll_root)));
        ViewContextKt.hide(((LinearLayout) this.findCachedView(R.id.videoguide_learn_ll_root)));
    }

    /**
     * Shows both panels and hides the spinner that setupLoadView showed, because no render start
     * will come to hide it.
     */
    public final void showNoNetwork() {
        ViewContextKt.visible(((LinearLayout) findCachedView(R.id.videoguide_no_net_ll_root)));
        ViewContextKt.visible(((LinearLayout) findCachedView(R.id.videoguide_learn_ll_root)));
        UHDILoadingView loading = (UHDILoadingView) findCachedView(R.id.videoguide_loading);
        ViewContextKt.hide(loading);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        StatusBarUtils.INSTANCE.addStatusBarMargin((UHDIIcon) findCachedView(R.id.videoguide_iv_close));
    }

    @Override
    public void initData() {
        UHDIButton noNetRetry = (UHDIButton) findCachedView(R.id.videoguide_no_net_btn_refresh);

        final class RetryClickListener extends Lambda implements Function1 {
            public final void a(@Nullable View it) {
                // Retry checks the connection itself: if still offline it only shows a toast, and
                // if online it reruns the whole chain, network check included.
                if (!NetworkUtils.INSTANCE.isNetworkConnected(FingerGuideLandscapeActivity.this)) {
                    ToastUtil.INSTANCE.showShortRes(R.string.finger_net_error);
                } else {
                    loadAndPlay();
                }
            }

            @Override
            public Object invoke(Object p1) {
                a((View) p1);
                return Unit.INSTANCE;
            }

            public RetryClickListener() {
                super(1);
            }
        }

        ViewClickKt.setUnShakeOnClickBlock((View)noNetRetry, new RetryClickListener());
        // Tapping the learn card's root closes the guide, as do the close icon and the learn
        // button below.
        LinearLayout cardRoot = (LinearLayout) findCachedView(R.id.videoguide_learn_ll_root);

        final class FinishClickListener extends Lambda implements Function1 {
            public final void a(@Nullable View it) {
                finish();
            }

            @Override
            public Object invoke(Object p1) {
                a((View) p1);
                return Unit.INSTANCE;
            }

            public FinishClickListener() {
                super(1);
            }
        }

        ViewClickKt.setUnShakeOnClickBlock((View)cardRoot, new FinishClickListener());
        UHDIIcon closeIcon = (UHDIIcon) findCachedView(R.id.videoguide_iv_close);
        // 12 dp is converted to pixels with the display density and passed to expand for the close
        // icon; for example, at density 2.0 this is 24 px.
        int delta = 12;
        TouchDelegateHelper h = ViewEffectsKt.getTouchDelegateHelper((View)closeIcon, Integer.valueOf(2));
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        h.expand(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, delta, resources.getDisplayMetrics()));
        // Returns the same view object as above, now taken from the cache.
        closeIcon = (UHDIIcon) findCachedView(R.id.videoguide_iv_close);

        closeIcon.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
        ImageView replayIcon = (ImageView) findCachedView(R.id.videoguide_iv_replay);

        final class ReplayClickListener extends Lambda implements Function1 {
            public final void a(@Nullable View it) {
                // Null when the player task never ran, in which case the tap does nothing.
                if (videoView != null) {
                    videoView.t();
                }
            }

            @Override
            public Object invoke(Object p1) {
                a((View) p1);
                return Unit.INSTANCE;
            }

            public ReplayClickListener() {
                super(1);
            }
        }

        ViewClickKt.setUnShakeOnClickBlock((View) replayIcon, new ReplayClickListener());
        ((UHDIButton) findCachedView(R.id.videoguide_btn_learn))
                .setOnClickListener((android.view.View.OnClickListener) (new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                }));
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        // Types outside 1 to 4 match no case and keep whatever texts the layout defines.
        switch (guideType) {
            case 1:
            case 2:
                showWordTexts();
                break;
            case 3:
            case 4:
                showSentenceTexts();
                break;
        }

        // The spinner stays visible until onRenderStart hides it, or until showNoNetwork hides it
        // when offline.
        UHDILoadingView loading = (UHDILoadingView) findCachedView(R.id.videoguide_loading);
        if (loading != null) {
            ViewContextKt.visible((View) loading);
        }
        ((SimpleMediaView) findCachedView(R.id.videoguide_video_view)).setEnablePortraitFullScreen(true);

        loadAndPlay();
    }

    public final void showSentenceTexts() {
        ((UHDITextView) findCachedView(R.id.videoguide_tv_go_tepread)).setText(R.string.finger_guide_go_sentence);
        ((UHDIButton) findCachedView(R.id.videoguide_btn_learn)).setText(R.string.finger_guide_sentence_hint);
    }

    public final void showWordTexts() {
        ((UHDITextView) findCachedView(R.id.videoguide_tv_go_tepread)).setText(R.string.finger_guide_go_word);
        ((UHDIButton) findCachedView(R.id.videoguide_btn_learn)).setText(R.string.finger_guide_word_hint);
    }


    /**
     * During playback the learn button and the replay icon are hidden; onVideoCompleted shows them
     * again.
     */
    @Override
    public void onVideoPlay(@Nullable VideoStateInquirer videoStateInquirer, @Nullable PlayConfig playConfig) {
        super.onVideoPlay(videoStateInquirer, playConfig);
        UHDIButton btn = (UHDIButton) this.findCachedView(R.id.videoguide_btn_learn);
        if (btn != null) {
            ViewContextKt.hide((View) btn);
        }
        ImageView replayBtn = (ImageView) this.findCachedView(R.id.videoguide_iv_replay);
        if (replayBtn != null) {
            ViewContextKt.hide((View) replayBtn);
        }
    }

    @Override
    public void onVideoCompleted(@Nullable VideoStateInquirer videoStateInquirer, @Nullable PlayConfig playConfig) {
        super.onVideoCompleted(videoStateInquirer, playConfig);
        UHDIButton btn = (UHDIButton) this.findCachedView(R.id.videoguide_btn_learn);
        if (btn != null) {
            ViewContextKt.visible((View) btn);
        }

        ImageView replayBtn = (ImageView) this.findCachedView(R.id.videoguide_iv_replay);
        if (replayBtn != null) {
            ViewContextKt.visible((View) replayBtn);
        }

    }

    /**
     * The spinner follows buffering: onBufferStart shows it and the start of rendering hides it.
     */
    @Override
    public void onRenderStart(@Nullable VideoStateInquirer videoStateInquirer, @Nullable PlayConfig playConfig) {
        super.onRenderStart(videoStateInquirer, playConfig);
        UHDILoadingView loading = (UHDILoadingView) this.findCachedView(R.id.videoguide_loading);
        if (loading != null) {
            ViewContextKt.hide((View) loading);
        }

    }

    @Override
    public void onBufferStart(@Nullable VideoStateInquirer videoStateInquirer, @Nullable PlayConfig playConfig) {
        super.onBufferStart(videoStateInquirer, playConfig);
        UHDILoadingView loading = (UHDILoadingView) findCachedView(R.id.videoguide_loading);
        if (loading != null) {
            ViewContextKt.visible(loading);
        }
    }


    @Override
    public void onDestroy() {
        // Removes the listener that the player task registered with a(this) and then calls v(),
        // each only if the player task ran.
        if (this.videoView != null) {
            this.videoView.b((LayerEvent) this);
        }

        if (this.videoView != null) {
            this.videoView.v();
        }

        // Clears the show-guide flag for the type just viewed; any other type changes no
        // preference.
        switch (guideType) {
            case 1:
            case 2:
                FingerPrefs.INSTANCE.setNeedShowWordGuide(false);
                break;
            case 3:
            case 4:
                FingerPrefs.INSTANCE.setNeedShowSentenceGuide(false);
                break;
        }
        super.onDestroy();
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Created on the first call; later calls return the same PageInfo.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("look_up_guide"));
        }

        return this.getCurPageInfo();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace calls put start and end markers around super.onCreate.
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onCreate", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls s() on the player, if it exists, before the exit event is sent.
        if (this.videoView != null) {
            this.videoView.s();
        }

        sendExitEvent();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onResume", true);
        super.onResume();
        // On return, calls t() again only when a player exists and m() is false.
        if (videoView != null && !videoView.m()) {
            if (videoView != null) {
                videoView.t();
            }
        }
        sendEnterEvent();
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.finger.guide.FingerGuideLandscapeActivity", "onStart", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.finger_activity_finger_guide;
    }

    /**
     * Keyed by view id and created on the first lookup.
     */
    public HashMap viewCache;

    // 缓存 findViewById 的结果
    public View findCachedView(int i) {
        // A miss goes to findViewById and the result is stored. A null result is stored too, but
        // it reads back as a miss, so an id that is not found is looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
