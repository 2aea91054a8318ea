/*
 * The main screen hosts two tab fragments, home and profile, under a bottom tab bar with a center
 * photo-search button and a voice assistant floating ball. setupLoadView may finish early: for a
 * brought-to-front intent, for a second launcher start, or when privacy consent is missing.
 * Otherwise it builds the fragment list and the tabs, then wires up deeplinks, the device id, the
 * ViewModels and the floating ball. The tab listener and the home ViewModel's tab index LiveData
 * keep the selected tab, the visible fragment and currentFragment in step. Voice recognition
 * starts and stops as the app moves between foreground and background.
 */
package com.fenrozo.business.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.fenrozo.business.main.tab.BottomTabLayout;
import com.fenrozo.business.voiceassistant.widget.HomeEnterFloatingBall;
import com.fenrozo.common.popqueue.PopTaskManager;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.fenrozo.commonbusiness.context.network.NetworkStatusViewModel;
import com.fenrozo.commonbusiness.service.deeplink.IDeeplinkService;
import com.fenrozo.commonbusiness.service.home.IHomeService;
import com.fenrozo.commonbusiness.service.profile.IProfileService;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.antishake.ViewClickKt;
import app.common.AppExecutors;
import app.common.DeviceIdHelper;
import app.common.ViewContextKt;
import app.util.ActivityTracker;
import app.inflate.AsyncInflateCache;
import app.analytics.AnalyticsLogger;
import app.marker.alpha.AlphaMarker;
import app.startup3.InitTraceUtil;
import app.startup3.LaunchState;
import app.prefs.store.DefaultPrefs;
import app.prefs.store.LaunchPrefs;
import app.lifecycle.core.settings.SettingsAccessor;
import k.c0.c.m.searchmode.SearchMode;
import app.core.feature.home.ProgressListener;
import app.init.popup.NotifyPermissionPopTask;
import app.startup2.StartUpManager;

import app.update.model.UpdateUiState;
import app.classroom.status.AvailabilityState;
import app.assistant.VoiceAssistant;
import app.albedor.EventBuilder;
import app.albedor.EventLogger;
import app.albedor.PageInfo;
import app.service.locator.ServiceLocator;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomeActivity extends BaseActivity implements View.OnClickListener, ActivityTracker.ForegroundListener, ProgressListener {
    /**
     * Built on the first getHomeViewModel call from this activity's ViewModelStore and default
     * factory, so later calls return the instance kept in that store.
     */
    @NotNull
    public final Lazy homeViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomeActivityViewModel.class), new HomeViewModelStore(this), new HomeViewModelFactory(this));
    /**
     * Same lazy pattern for the network status ViewModel; its availability LiveData is observed in
     * observeViewModels.
     */
    public final Lazy networkViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NetworkStatusViewModel.class), new NetworkViewModelStore(this), new NetworkViewModelFactory(this));
    /**
     * Map from view id to the view found for it; it is created on the first findCachedView call.
     */
    public HashMap viewCache;
    /**
     * Ordered (tag, fragment) pairs: index 0 is home and 1 is profile. A position must equal the
     * tab index, because onRangeChanged matches the two.
     */
    public final List<Pair<String, Fragment>> fragments = new ArrayList<>();
    /**
     * The fragment last shown by the tab listener, or the first list entry after setup.
     * getPageInfo reads it and onDestroy clears it.
     */
    public Fragment currentFragment;
    /**
     * Copied into every fragment's arguments under is_valid_resume_after_create. It starts true,
     * and onResume sets it true again before copying.
     */
    public boolean validResumeAfterCreate = true;
    /**
     * True until the first onResume finishes. That first resume skips refreshing fragment
     * arguments, because setupLoadView has just written them.
     */
    public boolean firstResume = true;
    /**
     * Tab descriptions handed to BottomTabLayout; initBottomTabs rebuilds them from empty.
     */
    public final List<UpdateUiState> tabItems = new ArrayList<>();

    static {
        new Companion(null);
    }

    @NotNull
    public final HomeActivityViewModel getHomeViewModel() {
        return (HomeActivityViewModel) this.homeViewModel$delegate.getValue();
    }

    public final NetworkStatusViewModel getNetworkViewModel() {
        return (NetworkStatusViewModel) this.networkViewModel$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_home;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The paired onTrace calls, with true and then false, bracket the method for tracing;
        // onStart and onResume do the same.
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onCreate", true);
        // Set before super.onCreate so that any views created during it use this theme.
        setTheme(R.style.LegendAppTheme);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onCreate", false);
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        Logger.i("MainActivity", "MainActivity initViews");
        // An intent carrying the brought-to-front flag makes this instance finish at once and skip
        // all setup below.
        if (isBroughtToFront()) {
            Logger.i("MainActivity", "MainActivity bring to front and finish");
            finish();
            return;
        }
        // A MAIN/LAUNCHER start where this activity is not the task root finishes this instance,
        // so a second home screen is not stacked on the running task.
        if (!isTaskRoot() && getIntent().hasCategory("android.intent.category.LAUNCHER")
                && getIntent().getAction() != null
                && Intrinsics.areEqual(getIntent().getAction(), "android.intent.action.MAIN")) {
            Logger.i("MainActivity", "MainActivity !isTaskRoot and finish");
            finish();
            return;
        }
        // Without privacy consent the user goes to PrivacyActivity and this instance finishes.
        // setContentView inflates nothing in that case, so this check must stay ahead of the view
        // lookups below.
        if (!LaunchPrefs.instance.getHasAgreedPrivacy2()) {
            startActivity(new Intent(this, PrivacyActivity.class));
            finish();
            return;
        }
        // The center photo-search tab is hidden when the compliance settings turn photo search
        // off.
        if (Intrinsics.areEqual("hd", "s1") || !SettingsAccessor.instance.getBaseComplianceSettings().getPhotoSearchEnable()) {
            View view = (ImageView) findCachedView(R.id.fl_center_tab);
            view.setVisibility(View.GONE);
        }
        ActivityTracker.addForegroundListener(this);
        this.firstResume = true;
        Fragment fragment = null;
        // Calls initFragments with recreate false, which reuses fragments the FragmentManager
        // already holds under their tags, for example after the activity is recreated.
        initFragments$default(this, null, 1, null);
        // Needs the home ViewModel, whose current tab index picks the tab selected at first.
        initBottomTabs();
        // Home, at index 0, becomes the current fragment; it is null only if the list is empty.
        List<Pair<String, Fragment>> fragmentList = this.fragments;
        if (fragmentList != null) {
            Pair<String, Fragment> pair = CollectionsKt.getOrNull(fragmentList, 0);
            if (pair != null) {
                fragment = pair.getSecond();
            }
        }
        this.currentFragment = fragment;
        System.currentTimeMillis();
        handlePendingDeeplink();
        restoreFragmentArguments();
        // Registers one device id listener now; observeViewModels registers another on every
        // AVAILABLE network state.
        registerDeviceIdCallback();
        observeViewModels();
        updateFloatingBall();
        showBasicFeatModeToastIfNeeded();
    }

    /**
     * Writes validResumeAfterCreate into each fragment's arguments. An existing bundle is reused
     * so its other entries stay, and a new bundle is created when there is none.
     */
    public final void restoreFragmentArguments() {
        for (Pair<String, Fragment> pair : this.fragments) {
            Fragment second = pair.getSecond();
            Bundle bundle = second.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putBoolean("is_valid_resume_after_create", this.validResumeAfterCreate);
            second.setArguments(bundle);
        }
    }

    // Bit 0 of the mask means the caller left the argument at its default (false).
    public static void initFragments$default(HomeActivity homeActivity, Boolean recreate, int mask, Object marker) {
        homeActivity.initFragments((mask & 1) != 0 ? Boolean.valueOf(false) : recreate);
    }

    /**
     * Rebuilds the list from empty, home first and then profile, since list positions serve as tab
     * indexes. A fragment already registered under its tag is reused unless recreate is true;
     * otherwise the home or profile service supplies a new one. A null recreate counts as false.
     */
    public final void initFragments(Boolean recreate) {
        this.fragments.clear();
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("home_fragment");
        if (findFragmentByTag == null || Intrinsics.areEqual(recreate, true)) {
            findFragmentByTag = ServiceLocator.getService(IHomeService.class).getHomeFragment();
        }
        this.fragments.add(TuplesKt.to("home_fragment", findFragmentByTag));
        Fragment findFragmentByTag2 = getSupportFragmentManager().findFragmentByTag("profile_fragment");
        if (findFragmentByTag2 == null || Intrinsics.areEqual(recreate, true)) {
            findFragmentByTag2 = ServiceLocator.getService(IProfileService.class).getProfileFragment();
        }
        this.fragments.add(TuplesKt.to("profile_fragment", findFragmentByTag2));
        // Each BaseFragment gets this activity as its next handler; fragments of other types are
        // left as they are.
        for (Pair<String, Fragment> pair : this.fragments) {
            Fragment fragment = pair.getSecond();
            BaseFragment baseFragment = (BaseFragment) (!(fragment instanceof BaseFragment) ? null : fragment);
            if (baseFragment != null) {
                baseFragment.setNextHandler(this);
            }
        }
    }

    /**
     * Builds two tab entries, 0 for the study room and 1 for me, both with the same brand and gray
     * colors. They go to the tab layout together with the ViewModel's tab index, or 0 when that
     * LiveData has no value yet.
     */
    public final void initBottomTabs() {
        this.tabItems.clear();
        int color = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.uhdi_color_brand_01);
        int color2 = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.uhdi_color_text_gray_06);
        List<UpdateUiState> list = this.tabItems;
        UpdateUiState updateUiState = new UpdateUiState(0, color, color2);
        updateUiState.setLabel(getString(R.string.main_bottom_tab_study_room));
        updateUiState.setIconRes(Integer.valueOf(R.drawable.main_ic_bottom_tab_home_selected));
        updateUiState.setBadgeColor(Integer.valueOf(R.drawable.main_ic_bottom_tab_home_unselected));
        Unit unit = Unit.INSTANCE;
        list.add(updateUiState);
        List<UpdateUiState> list2 = this.tabItems;
        UpdateUiState updateUiState2 = new UpdateUiState(1, color, color2);
        updateUiState2.setLabel(ViewContextKt.getAppString(R.string.main_bottom_tab_me));
        updateUiState2.setIconRes(Integer.valueOf(R.drawable.main_ic_bottom_tab_profile_selected));
        updateUiState2.setBadgeColor(Integer.valueOf(R.drawable.main_ic_bottom_tab_profile_unselected));
        Unit unit2 = Unit.INSTANCE;
        list2.add(updateUiState2);
        BottomTabLayout bottomTabLayout = (BottomTabLayout) findCachedView(R.id.tab_layout);
        List<UpdateUiState> list3 = this.tabItems;
        Integer num = getHomeViewModel().getTabIndexLiveDate().getValue();
        if (num == null) {
            num = 0;
        }
        bottomTabLayout.setTabs(list3, num.intValue());
        ((BottomTabLayout) findCachedView(R.id.tab_layout)).setTabSelectListener(new app.update.model.ProgressListener() {
            // Both callbacks post an AlphaMarker on the event bus when tab 0 is picked, but only
            // onRangeChanged switches fragments.
            @Override
            public void onIndexChanged(int index) {
                if (index == 0) {
                    EventBus.getDefault().post(new AlphaMarker());
                }
            }

            // Walks the fragments by position. Each fragment not at index is hidden and capped at
            // STARTED so it pauses. The chosen one is added to the container under its tag if
            // needed, shown and allowed to reach RESUMED. Example: index 1 hides and pauses home,
            // adds or shows profile, and sets currentFragment to profile.
            @Override
            public void onRangeChanged(int index, int previousIndex) {
                if (index == 0) {
                    EventBus.getDefault().post(new AlphaMarker());
                }
                int position = 0;
                for (Pair<String, Fragment> pair : HomeActivity.this.fragments) {
                    int nextPosition = position + 1;
                    // position goes negative only if the int counter overflows, and then this
                    // throws instead of indexing wrongly.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Fragment fragment = pair.getSecond();
                    if (position != index) {
                        FragmentManager supportFragmentManager = HomeActivity.this.getSupportFragmentManager();
                        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        beginTransaction.hide(fragment);
                        // setMaxLifecycle is applied only to added fragments, because the
                        // FragmentManager rejects it for fragments it does not hold.
                        if (fragment.isAdded()) {
                            beginTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                        }
                        // commitAllowingStateLoss lets the switch happen even after state has been
                        // saved, at the cost of losing the change if the activity is later
                        // restored.
                        beginTransaction.commitAllowingStateLoss();
                    } else {
                        FragmentManager supportFragmentManager2 = HomeActivity.this.getSupportFragmentManager();
                        FragmentTransaction beginTransaction2 = supportFragmentManager2.beginTransaction();
                        if (!fragment.isAdded()) {
                            beginTransaction2.add(R.id.studyroom_fragment_container, fragment, pair.getFirst());
                        }
                        beginTransaction2.show(fragment);
                        beginTransaction2.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                        beginTransaction2.commitAllowingStateLoss();
                        // Runs the pending transaction now, so the fragment is in place before
                        // currentFragment changes and the ViewModel hears of the new tab.
                        HomeActivity.this.getSupportFragmentManager().executePendingTransactions();
                        HomeActivity.this.currentFragment = fragment;
                    }
                    position = nextPosition;
                }
                HomeActivity.this.getHomeViewModel().selectTab(index);
            }
        });
    }

    /**
     * Starts the home ViewModel's data load, then observes two LiveData values for this activity's
     * lifecycle: the tab index, which selects that tab in the tab layout, and network
     * availability.
     */
    public final void observeViewModels() {
        getHomeViewModel().loadData();
        getHomeViewModel().getTabIndexLiveDate().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer num) {
                BottomTabLayout bottomTabLayout = (BottomTabLayout) HomeActivity.this.findCachedView(R.id.tab_layout);
                bottomTabLayout.setSelect(num.intValue());
            }
        });
        getNetworkViewModel().getNetworkAvailableStatusLiveData().observe(this, new Observer<AvailabilityState>() {
            @Override
            public final void onChanged(AvailabilityState availabilityState) {
                // Only AVAILABLE acts. It registers a new DeviceIdCallback, reloads the startup
                // interface and notifies the home ViewModel; null and all other states are
                // ignored.
                if (availabilityState != null) {
                    switch (availabilityState) {
                        case AVAILABLE:
                            Logger.i("MainActivity", "MainActivity initViewModel AVAILABLE");
                            HomeActivity.this.registerDeviceIdCallback();
                            StartUpManager.INSTANCE.loadStartUpInterface();
                            HomeActivity.this.getHomeViewModel().onNetworkAvailable();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * When speech is available, the floating ball observes its own ViewModel and its validity
     * follows floatingBallValid. Otherwise it is marked invalid once and nothing is observed.
     */
    public final void updateFloatingBall() {
        if (VoiceAssistant.INSTANCE.isSpeechAvailable()) {
            ((HomeEnterFloatingBall) findCachedView(R.id.floating_ball)).observeViewModel();
            getHomeViewModel().getFloatingBallValid().observe(this, new Observer<Boolean>() {
                @Override
                public final void onChanged(Boolean bool) {
                    HomeEnterFloatingBall homeEnterFloatingBall = (HomeEnterFloatingBall) HomeActivity.this.findCachedView(R.id.floating_ball);
                    homeEnterFloatingBall.setValid(bool.booleanValue());
                }
            });
            return;
        }
        ((HomeEnterFloatingBall) findCachedView(R.id.floating_ball)).setValid(false);
    }

    /**
     * An absent extra counts as false; when it is true, the toast is posted on the main handler to
     * run 500 ms later.
     */
    public final void showBasicFeatModeToastIfNeeded() {
        if (getIntent().getBooleanExtra("params_show_basic_feat_mode_toast", false)) {
            AppExecutors.INSTANCE.getMainHandler().postDelayed(BasicFeatModeToast.INSTANCE, 500L);
        }
    }

    public final void registerDeviceIdCallback() {
        DeviceIdHelper.INSTANCE.addDidListener(new DeviceIdCallback());
    }

    public final boolean isBroughtToFront() {
        // Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
    }

    /**
     * Lets the deeplink service run an action waiting for this activity. Only when it returns
     * false is the notification prompt considered, so one call never does both. The first-launch
     * pref is set to false in either case.
     */
    public final void handlePendingDeeplink() {
        if (!ServiceLocator.getService(IDeeplinkService.class).invokePendingAction(this)) {
            requestNotifyPermissionIfNeeded();
        }
        LaunchPrefs.instance.setMainActivityFirstLaunch(false);
    }

    /**
     * Queues the permission popup on this lifecycle only when notifications are off and the
     * version code is above the stored value, then saves the current code. Example: with
     * notifications off, code 121 and a stored 120, the popup is queued and 121 is saved.
     */
    public final void requestNotifyPermissionIfNeeded() {
        int versionCode = BaseApplication.Companion.getInstance().getAppContext().getVersionCode();
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        Logger.i("MainActivity", "acquireNotifyPermissionDialogIfNot versionCode=" + versionCode + ", notifications enabled: " + areNotificationsEnabled);
        if (!areNotificationsEnabled && versionCode > DefaultPrefs.instance.getNotifiDialogPopVersion2()) {
            PopTaskManager.instance.addTask(new NotifyPermissionPopTask(this, null), getLifecycle());
            DefaultPrefs.instance.setNotifiDialogPopVersion(versionCode);
        }
    }

    /**
     * Opens the photo search page with source home_page in ONLY_PAGE_CORRECT mode, then logs
     * homepage_check_click.
     */
    public final void startSolutionCheck() {
        ISolutionService.SolutionDefaults.startPhotoSearchPage2(ServiceLocator.getService(ISolutionService.class), this, "home_page", false, null, null, null, null, SearchMode.ONLY_PAGE_CORRECT, 112, null);
        trackHomepageCheckClick();
    }

    public final void trackHomepageCheckClick() {
        AnalyticsLogger.logEvent("homepage_check_click", null);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onStart", false);
    }

    /**
     * Unregisters from ActivityTracker and drops the fragment references, so neither the tracker
     * nor the list keeps them after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityTracker.removeForegroundListener(this);
        this.fragments.clear();
        this.currentFragment = null;
        Logger.i("MainActivity", "HomeActivity onDestroy");
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onResume", true);
        super.onResume();
        // Every resume triggers the pop tasks queued for resume on this lifecycle and reloads the
        // startup interface.
        PopTaskManager.trigger$default(PopTaskManager.instance, "resume", getLifecycle(), false, 4, null);
        StartUpManager.INSTANCE.loadStartUpInterface();
        // From the second resume on, fragment arguments are rewritten with validResumeAfterCreate
        // set to true.
        if (!this.firstResume) {
            this.validResumeAfterCreate = true;
            restoreFragmentArguments();
        }
        this.firstResume = false;
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onResume", false);
    }

    /**
     * The work runs inside a traced section named onWindowFocusChanged, and the superclass call is
     * made from within it, so the section covers that call too.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.main.HomeActivity", "onWindowFocusChanged", true);
        // Reports the main page load time, then hands the focus change to the framework.
        final class FocusChangedAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                reportAndDispatch();
                return Unit.INSTANCE;
            }

            public final void reportAndDispatch() {
                // Load time is reported only on a focus gain while launch tracking is on and the
                // app is in the foreground. It is elapsedRealtime minus the application start
                // time; for example, a start of 1000 and a now of 3500 give 2500.
                if (hasFocus && LaunchState.INSTANCE.isEnabled() && LaunchState.INSTANCE.isForeground()) {
                    long duration = SystemClock.elapsedRealtime() - BaseApplication.Companion.getInstance().getStartTime();
                    EventBuilder eventBuilder = EventBuilder.create("load_main");
                    eventBuilder.putInt("type", 1);
                    eventBuilder.putLong("duration", duration);
                    PageInfo pageInfo = HomeActivity.this.getPageInfo();
                    // The page name comes from the current fragment's page info and is null when
                    // there is none.
                    eventBuilder.putString("page", pageInfo != null ? pageInfo.getName() : null);
                    EventLogger.sendEvent(eventBuilder);
                }
                HomeActivity.superWindowFocusChanged(HomeActivity.this, hasFocus);
            }

            public FocusChangedAction() {
                super(0);
            }
        }
        InitTraceUtil.INSTANCE.traceSection("onWindowFocusChanged", new FocusChangedAction());
    }

    /**
     * Static bridge the local class uses to reach the superclass onWindowFocusChanged through the
     * private helper below.
     */
    public static final void superWindowFocusChanged(HomeActivity activity, boolean hasFocus) {
        activity.callSuperOnWindowFocusChanged(hasFocus);
    }

    private void callSuperOnWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Ignores layoutResId and uses getLayoutId. A view inflated ahead of time by AsyncInflateCache
     * is preferred, with synchronous inflation when none is cached. Nothing is set before privacy
     * consent.
     */
    @Override
    public void setContentView(int layoutResId) {
        if (LaunchPrefs.instance.getHasAgreedPrivacy2()) {
            View takeInflatedView = AsyncInflateCache.instance.takeInflatedView(this, getLayoutId());
            if (takeInflatedView == null) {
                takeInflatedView = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
            }
            getDelegate().setContentView(takeInflatedView);
        }
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Delegates to the current fragment when it is a BaseFragment; it returns null when no
        // fragment is current or the fragment is of another type.
        Fragment fragment = this.currentFragment;
        BaseFragment baseFragment = (BaseFragment) (!(fragment instanceof BaseFragment) ? null : fragment);
        return baseFragment != null ? baseFragment.getCurPageInfo() : null;
    }

    @Override
    public void initData() {
        // Passes this activity, as the click listener, together with the center tab to
        // bindUnShake; onClick then opens photo search.
        ViewClickKt.bindUnShake(this, (ImageView) findCachedView(R.id.fl_center_tab));
    }

    @Override
    public void onClick(@NotNull View view) {
        if (view.getId() == R.id.fl_center_tab) {
            startSolutionCheck();
        }
    }

    @Override
    public void onProgress(int index) {
        // Forwards the index to the home ViewModel as the selected tab.
        getHomeViewModel().selectTab(index);
    }

    @Override
    public void onForeground() {
        Logger.i("HomeActivity onAppForeground");
        VoiceAssistant.INSTANCE.startRecognize();
    }

    @Override
    public void onBackground() {
        Logger.i("HomeActivity onAppBackground");
        VoiceAssistant.INSTANCE.stopSpeech();
        VoiceAssistant.INSTANCE.cancelSpeak((String) null);
    }

    /**
     * Looks a view up once per id and serves later calls from viewCache. A missing view is stored
     * as null and therefore searched for again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
