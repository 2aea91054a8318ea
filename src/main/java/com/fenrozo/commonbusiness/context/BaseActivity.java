/*
 * Serves as the base for screens, running a fixed setup sequence in onCreate and linking the
 * screen to page tracking, load-state views, transitions and launch-time reporting. onCreate
 * adapts display density before super.onCreate, then calls the overridable hooks initViews,
 * setupLoadView, initListeners, initStatusBar and initData in that order. The density stored at
 * creation is compared later by an orientation listener, which re-adapts it when it changes and is
 * disabled in onDestroy. Most tracking calls delegate to BaseTracePage.Impl, which reads and
 * writes the page-info fields kept here.
 */
package com.fenrozo.commonbusiness.context;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.OrientationEventListener;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.common.utility.ui.ImmersedStatusBarUtils;

import app.albedor.EventBuilder;
import app.albedor.EventHandler;
import app.albedor.PageInfo;
import app.albedor.PageTrackable;
import app.albedor.PageVisitTracker;
import app.loadstatus.LoadService;
import app.loadstatus.LoadSir;
import app.monitor.config.MonitorHolder;
import app.monitor.report.MonitorReporter;
import app.periodtask.ExecutorHub;
import app.reload.ReloadListener;
import app.retry.RetryView;
import app.router.SmartRouter;
import app.startup3.InitTraceUtil;
import app.startup3.LaunchState;
import app.trace.SectionTracer;
import app.trace2.BaseTracePage;
import app.transition.ActivityTransition;
import app.util.DensityAdapter;
import app.util.RotationUtils;
import app.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements BaseTracePage, EventHandler,
        RetryView, ReloadListener {

    static {
        new Companion(null);
    }

    @Nullable
    public PageInfo curPageInfo;
    @Nullable
    public PageInfo fromPageInfoCache;
    @NotNull
    public PageVisitTracker albeDorManagerCache = new PageVisitTracker(this);
    public float density;
    /**
     * Null until bindLoadView finds a target view; the show methods do nothing while it is null,
     * whereas getLoadView throws.
     */
    public LoadService loadView;
    public OrientationEventListener orientationListener;
    /**
     * Zero means no type chosen yet, in which case applyTransition takes it from the intent;
     * finish reuses the same value for the closing transition.
     */
    public int activityTransType;
    public boolean delayOverrideTrans;
    @Nullable
    public Boolean stayEventAutoSend;

    /**
     * Plays the reverse transition unless the intent sets delay_override_activity_trans, in which
     * case finish also skips its transition. A type already set on the field before this runs is
     * kept rather than replaced by the intent's value.
     */
    public final void applyTransition() {
        Intent intent = getIntent();
        this.delayOverrideTrans = intent.getBooleanExtra("delay_override_activity_trans", false);
        if (this.activityTransType == 0) {
            this.activityTransType = intent.getIntExtra("activity_trans_type", 0);
        }
        if (!this.delayOverrideTrans) {
            ActivityTransition.INSTANCE.applyReverseTransition(this, this.activityTransType);
        }
    }

    public final void bindLoadView() {
        View loadTargetView = getLoadTargetView();
        if (loadTargetView != null) {
            // The controller is created only when a subclass returns a target view.
            this.loadView = LoadSir.factory.createController(loadTargetView, this);
        }
    }

    public final void initOrientationListener() {
        if (!"s1".equals("hd")) {
            // Re-adapt the density when it changes after a rotation
            this.orientationListener = new OrientationEventListener(this, 3) {
                @Override
                public void onOrientationChanged(int orientation) {
                    // Acts only when the density differs from the stored one, and refreshes the
                    // stored value after adapting so the same change is not handled twice.
                    float newDensity = BaseActivity.this.getResources().getDisplayMetrics().density;
                    if (BaseActivity.this.density != newDensity) {
                        BaseActivity.this.adjustDensity();
                        BaseActivity.this.density = BaseActivity.this.getResources().getDisplayMetrics().density;
                        Logger.i("BaseActivity", "BaseActivity onOrientationChanged update density");
                    }
                }
            };
            OrientationEventListener orientationEventListener = this.orientationListener;
            if (orientationEventListener != null) {
                // Disabled again in onDestroy, so the sensor stops being read once the screen is
                // gone.
                orientationEventListener.enable();
            }
        }
    }

    @NotNull
    public final LoadService getLoadView() {
        LoadService loadService = this.loadView;
        if (loadService != null) {
            return loadService;
        }
        // Thrown when getLoadTargetView returned null during setup, so callers that need a
        // controller fail instead of receiving null.
        throw new RuntimeException("you must override obtainLoadTargetView and return load view");
    }

    public final void adjustDensity() {
        boolean z = !"hd".equals("hd");
        DensityAdapter densityAdapter = DensityAdapter.instance;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        // Passes fixed width and height values and the current portrait state; called from
        // onCreate and again by the orientation listener when the density changes.
        densityAdapter.adaptActivity(this, application, 834.0f, 1194.0f,
                RotationUtils.instance.isPortrait(this), z);
    }

    public final void handleFromSource() {
        // Only a present key_from_source extra is recorded on the tracker.
        String stringExtra = getIntent().getStringExtra("key_from_source");
        if (stringExtra != null) {
            getAlbeDorManagerCache().setFromSource(stringExtra);
        }
    }

    @CallSuper
    public void setupLoadView() {
        bindLoadView();
    }

    public final void disableOrientationListener() {
        OrientationEventListener orientationEventListener = this.orientationListener;
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }

    public void initData() {
    }

    @Override
    @Nullable
    public String enterEventName() {
        return BaseTracePage.Impl.getShowEventName(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing animation applies to this finish; skipped when
        // the transition was delayed.
        if (!this.delayOverrideTrans) {
            ActivityTransition.INSTANCE.applyTransition(this, this.activityTransType);
        }
    }

    @Override
    @Nullable
    public PageInfo getCurPageInfo() {
        return this.curPageInfo;
    }

    @Override
    @Nullable
    public PageInfo getFromPageInfo() {
        return BaseTracePage.Impl.getFromPageInfoCache(this);
    }

    @Override
    @Nullable
    public PageInfo getFromPageInfoCache() {
        return this.fromPageInfoCache;
    }

    @Override
    @NotNull
    public Intent getIntent() {
        Intent intent = super.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "super.getIntent()");
        // The wrapped intent is stored with setIntent, so later calls find it already wrapped and
        // return it unchanged.
        if (!SmartRouter.isSmartIntent(intent)) {
            intent = SmartRouter.smartIntent(intent);
            Intrinsics.checkNotNullExpressionValue(intent, "SmartRouter.smartIntent(intent)");
            setIntent(intent);
        }
        return intent;
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        return BaseTracePage.Impl.getCurPageInfo(this);
    }

    @Override
    @NotNull
    public PageVisitTracker getAlbeDorManagerCache() {
        return this.albeDorManagerCache;
    }

    @Nullable
    public View getLoadTargetView() {
        return null;
    }

    @Override
    @Nullable
    public EventHandler getNextHandler() {
        return null;
    }

    @Override
    @NotNull
    public Resources getResources() {
        Resources resources = super.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Pins the font scale to 1.0 and writes it back into the resources, so text sizes ignore
        // the system font size setting; skipped when the scale is already 1.0.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void handleTrackEvent(@NotNull EventBuilder eventBuilder) {
        Intrinsics.checkNotNullParameter(eventBuilder, "event");
        // Adds this page's tracking data to each event handled here; getNextHandler returning null
        // ends the handler chain at this page.
        eventBuilder.addPageTrackable((PageTrackable) this);
    }

    public void initListeners() {
    }

    public void initViews() {
    }

    @Override
    public boolean isEnterEventAutoSend() {
        return BaseTracePage.Impl.openRepeatPageCheck(this);
    }

    @Override
    public boolean isStayEventAutoSend() {
        return BaseTracePage.Impl.isStayEventAutoSend(this);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Marks the launch as foreground only if this activity is created within 200 ms of the
        // recorded launch time: at 150 ms it becomes true, at 250 ms it stays false. Once true, it
        // is not evaluated again.
        if (!LaunchState.INSTANCE.isForeground()) {
            LaunchState.INSTANCE.setForeground(
                    SystemClock.elapsedRealtime() - LaunchState.INSTANCE.getLaunchTime() < 200);
        }
        // Density is adapted before super.onCreate and setContentView so the layout inflates with
        // the adapted metrics; the resulting density is stored for the orientation listener.
        adjustDensity();
        this.density = getResources().getDisplayMetrics().density;
        super.onCreate(bundle);
        handleFromSource();
        // Runs before initViews and setupLoadView so an override of getLoadTargetView can return a
        // view from the inflated layout.
        setContentView(getLayoutId());
        initViews();
        setupLoadView();
        initListeners();
        initStatusBar();
        initData();
        SectionTracer.INSTANCE.beginSection("handleTransition");
        applyTransition();
        SectionTracer.INSTANCE.endSection();
        initOrientationListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disableOrientationListener();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        // The enabled flag is cleared on the first focused window after a foreground launch, so
        // the launch report runs at most once.
        if (z && LaunchState.INSTANCE.isEnabled() && LaunchState.INSTANCE.isForeground()) {
            LaunchState.INSTANCE.setEnabled(false);
            if (MonitorHolder.config != null) {
                // Now minus application start minus launch duration; for example 5000 - 1000 -
                // 1500 gives 2500 ms, and a zero or negative result is not reported.
                long elapsedRealtime = SystemClock.elapsedRealtime() -
                        BaseApplication.Companion.getInstance().getStartTime()
                        - LaunchState.INSTANCE.getLaunchDuration();
                if (elapsedRealtime > 0) {
                    MonitorReporter.report(2, MonitorHolder.config, 30000L, elapsedRealtime);
                    InitTraceUtil.INSTANCE.logInit("cold launch elapsedTime: " + elapsedRealtime);
                }
            }
        }
        // The warm-start flag set right after blocks later calls, so ExecutorHub starts only on
        // the first gain of focus.
        if (z && !LaunchState.INSTANCE.isWarmStart()) {
            ExecutorHub.start();
            LaunchState.INSTANCE.setWarmStart(true);
        }
    }

    @Override
    public boolean openRepeatPageCheck() {
        return BaseTracePage.Impl.isAlbeDorEnabled(this);
    }

    public void sendEnterEvent() {
        BaseTracePage.Impl.onPageStart(this);
    }

    public void sendExitEvent() {
        BaseTracePage.Impl.onPageStop(this);
    }

    @Override
    public void setCurPageInfo(@Nullable PageInfo pageInfo) {
        this.curPageInfo = pageInfo;
    }

    @Override
    public void setFromPageInfo(@Nullable PageInfo pageInfo) {
        BaseTracePage.Impl.setFromPageInfoCache(this, pageInfo);
    }

    @Override
    public void setFromPageInfoCache(@Nullable PageInfo pageInfo) {
        this.fromPageInfoCache = pageInfo;
    }

    @Override
    public void setNextHandler(@NotNull EventHandler eventHandler) {
        // Only checks the argument; the handler is not stored, so getNextHandler keeps returning
        // null.
        Intrinsics.checkNotNullParameter(eventHandler, "nextHandler");
    }

    /**
     * These show methods switch the controller between content, empty, error and loading states,
     * and they do nothing when no controller was bound.
     */
    public void showLoadContent() {
        LoadService loadService = this.loadView;
        if (loadService != null) {
            loadService.showContent();
        }
    }

    @Override
    public void showRetryEmpty(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        LoadService loadService = this.loadView;
        if (loadService != null) {
            loadService.showEmpty(str);
        }
    }

    @Override
    public void showRetryError(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "errorMsg");
        LoadService loadService = this.loadView;
        if (loadService != null) {
            loadService.showNetError(str);
        }
    }

    @Override
    public void showRetryLoading(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "msg");
        LoadService loadService = this.loadView;
        if (loadService != null) {
            loadService.showLoading(str);
        }
    }

    @Override
    @Nullable
    public String stayEventName() {
        return BaseTracePage.Impl.getStayEventName(this);
    }

    @Override
    @Nullable
    public Boolean getStayEventAutoSend() {
        return this.stayEventAutoSend;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void initStatusBar() {
        ImmersedStatusBarUtils.applyImmersive(this);
        ImmersedStatusBarUtils.applyStatusBarStyle(this);
        if (!"hd".equals("hd")) {
            ScreenUtils.instance.setTransparentNavigationBar(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
