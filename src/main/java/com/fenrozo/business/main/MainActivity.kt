/*
 * Hosts the main three-tab screen (home, learning, profile), whose fragments are stored in
 * fragmentEntries in the same order as the bottom tab indices 0, 1 and 2. onCreate can leave
 * early, then builds the fragments and tabs and holds back startup until a minimum time since app
 * launch has passed. After that it routes to one pending entry point: a stored scheme, an invite
 * code, photo search, or a notification-permission popup. Deep links from onCreate and onNewIntent
 * switch tabs through selectTab. The flag validResumeAfterCreate is written into every fragment's
 * arguments after creation and on each later resume.
 */
package com.fenrozo.business.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.Logger
import com.fenrozo.business.main.tab.BottomTabLayout
import com.fenrozo.common.popqueue.PopTaskManager
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUGActivityService
import com.fenrozo.commonbusiness.service.encourage.IEncourageService
import com.fenrozo.commonbusiness.service.home.IHomeService
import com.fenrozo.commonbusiness.service.practice.IPracticeService
import com.fenrozo.commonbusiness.service.profile.IProfileService
import com.fenrozo.commonbusiness.service.solution.ISolutionService
import com.belnodex.edu.ei.R
import com.ss.android.update.UpdateService
import core.app.base.common.context.AppContextHolder
import core.app.base.common.info.AppInfo
import core.app.base.common.tracker.ActivityTracker
import core.app.base.common.ui.layout.HomeLayoutInflater
import core.app.feature.main.DeferredInitTask
import core.app.feature.main.TabSelectListener
import core.app.feature.main.popup.PermissionPopTask
import core.app.feature.main.startup.StartupInitializer
import app.update.model.UpdateUiState as TabItem
import core.app.framework.event.study.StudyRoomEvent
import core.app.framework.page.BackPressHandler
import com.fenrozo.commonbusiness.context.BaseActivity
import core.app.framework.page.launch.LaunchTimer
import core.app.framework.page.launch.MainThreadDispatcher
import core.app.framework.page.settings.store.NotifyVersionStore
import core.app.framework.page.settings.store.PrivacyManager
import core.metrics.client.page.api.PbActivityApi
import core.platform.plugin.service.manager.impl.ServiceRegistry
import core.platform.router.api.route.Router
import app.service.locator.ServiceLocator
import core.trace.event.model.Event
import core.trace.event.model.EventHandler
import core.trace.event.model.EventTracker
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Field
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity(), ActivityTracker.Listener {
    /**
     * Filled in onCreate with exactly three items whose indices 0, 1 and 2 line up with the
     * positions in fragmentEntries.
     */
    private val tabItems = mutableListOf<TabItem>()
    /**
     * Pairs of fragment tag and fragment, rebuilt from scratch on every setupFragments call.
     */
    private val fragmentEntries = mutableListOf<Pair<String, Fragment>>()
    /**
     * Caches findViewById results by id, so each view is looked up only once per activity
     * instance.
     */
    private var viewCache = HashMap<Int, View>()

    private var extras: Bundle? = null
    private var currentFragment: Fragment? = null

    /**
     * Turns false only when onCreate opens the photo search page; the next resume that is not the
     * first one resets it to true.
     */
    private var validResumeAfterCreate = true
    /**
     * Lets the first onResume after onCreate skip the resume work, because onCreate has already
     * pushed the resume state to the fragments.
     */
    private var firstResumePending = true

    override fun layoutId(): Int {
        return R.layout.main_cn_activity_layout
    }

    override fun onDataReady() {}

    /**
     * Posting DeferredInitTask to the main frame makes it run after the work already queued on
     * that view, and only once the lifecycle is at least STARTED.
     */
    override fun onStateChanged() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            (getCachedView(R.id.frame_main) as FrameLayout).post(DeferredInitTask(this))
        }
    }

    /**
     * Returns null unless the current fragment is a BackPressHandler.
     */
    override fun getPageHost(): EventTracker? = (currentFragment as? BackPressHandler)?.getHost()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onCreate", true)
        setTheme(R.style.LegendAppTheme)
        Logger.i(MainActivity::class.java.simpleName, "main onCreate")
        setWindowMode(4)

        super.onCreate(savedInstanceState)

        // Each early exit below finishes the activity and closes the onCreate trace before
        // returning, so the rest of setup never runs for that instance.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            Logger.i(MainActivity::class.java.simpleName, "bring to front and finish")
            finish()
            ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onCreate", false)
            return
        }

        // A launcher MAIN intent that reaches an activity which is not the task root is finished,
        // so the existing task is reused.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action == Intent.ACTION_MAIN
        ) {
            Logger.i(MainActivity::class.java.simpleName, "!isTaskRoot and finish")
            finish()
            ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onCreate", false)
            return
        }

        // Until privacy is agreed, the privacy screen is shown in place of this activity.
        if (!PrivacyManager.agreed()) {
            startActivity(Intent(this, PrivacyActivity::class.java))
            finish()
            ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onCreate", false)
            return
        }

        ActivityTracker.register(this)
        firstResumePending = true

        ServiceLocator.get(IUGActivityService::class.java).startReport()
        ServiceLocator.get(IUGActivityService::class.java).updateActivityInfo()

        StartupInitializer.init()
        extras = intent?.extras
        // Passes false, so fragments restored by the fragment manager under their tags are reused.
        setupFragments(false)

        tabItems.clear()

        val textColorSelected = ContextCompat.getColor(
            AppContextHolder.getApp(),
            R.color.text01
        )
        val textColorUnSelected = ContextCompat.getColor(
            AppContextHolder.getApp(),
            R.color.text04
        )

        // Each tab item is given its index, the shared selected and unselected text colors, a
        // label and two drawable resources.
        TabItem(0, textColorSelected, textColorUnSelected).apply {
            label = getString(R.string.main_bottom_tab_home)
            iconRes = R.drawable.main_cn_ic_bottom_tab_home_selected
            badgeColor = R.drawable.main_ic_bottom_tab_home_unselected
            tabItems.add(this)
        }

        TabItem(1, textColorSelected, textColorUnSelected).apply {
                label = PbActivityApi.getString(R.string.main_bottom_tab_cn_learning)
                iconRes = R.drawable.main_cn_ic_bottom_tab_learning_selected
                badgeColor = R.drawable.main_cn_ic_bottom_tab_learning_unselected
                tabItems.add(this)
            }

        TabItem(2, textColorSelected, textColorUnSelected).apply {
            label = PbActivityApi.getString(R.string.main_bottom_tab_me)
            iconRes = R.drawable.main_cn_ic_bottom_tab_profile_selected
            badgeColor = R.drawable.main_ic_bottom_tab_profile_unselected
            tabItems.add(this)
        }
        (getCachedView(R.id.tab_layout) as BottomTabLayout).apply {
            setTabs(tabItems, DefaultTab)
            setTabSelectListener(TabSelectListener(this@MainActivity))
        }

        // Defaults to the home fragment, because DefaultTab is 0.
        currentFragment = fragmentEntries.getOrNull(DefaultTab)?.second

        val enterTimeMs = System.currentTimeMillis()
        ServiceLocator.get(ILoginService::class.java).setStateForMain()

        // Blocks the main thread until MinLaunchTime has passed since app launch. The latch is
        // never counted down, so await always waits the full timeout. For example, 400 ms after
        // launch, minDurationMs becomes 700 and onCreate pauses for 700 ms. At 1100 ms or later
        // there is no pause.
        SystemClock.elapsedRealtime().let { nowMs ->
            val durationMs =
                nowMs - AppContextHolder.getApp().getLaunchTime()
            val latch = CountDownLatch(1)
            if (durationMs < MinLaunchTime) {
                LaunchTimer.minDurationMs = MinLaunchTime - durationMs
                latch.await(LaunchTimer.minDurationMs.coerceAtMost(MinLaunchTime), TimeUnit.MILLISECONDS)
            }
        }

        handleTabDeepLink(intent?.data)
        val fissionInviteCode = intent.getStringExtra(INVITE_PARAM_KEY)

        // Only one of these branches runs, in priority order. The stored scheme is cleared after
        // routing so that it opens only once.
        if (SchemeActivity.pendingSchema.isNotBlank()) {
            Router.buildRoute(this, SchemeActivity.pendingSchema).open()
            SchemeActivity.pendingSchema = ""
        } else if(!fissionInviteCode.isNullOrEmpty()) {
            encourageFromInvite(fissionInviteCode)
        } else if(PrivacyManager.photoSearchPending()) {
            // Fragments are told that the resume following creation is not valid, because the
            // photo search page opens on top right away.
            validResumeAfterCreate = false
            ServiceLocator.get(ISolutionService::class.java).startPhotoSearchPage(this, "")
        } else {
            val notifyVersion = (AppContextHolder.getApp().appInfo() as AppInfo).versionCode
            val isEnable = NotificationManagerCompat.from(this).areNotificationsEnabled()
            Logger.i(MainActivity::class.java.simpleName, "acquireNotifiPermissionDialogIfNot versionCode=$notifyVersion, notifications enabled: $isEnable")
            // The permission popup is queued at most once per app version code while notifications
            // are disabled. Recording the version stops it from showing again until the version
            // code increases.
            if (!isEnable && notifyVersion > NotifyVersionStore.getLastVersion()) {
                ServiceLocator.get(IHomeService::class.java).setHomeOperationDialogEnable(false)
                PopTaskManager.addTask(PermissionPopTask(this, null), lifecycle)
                NotifyVersionStore.setLastVersion(notifyVersion)
            }
        }

        // Cleared on every successful onCreate, whichever branch ran above.
        PrivacyManager.setPhotoSearchPending(false)
        // Fragments created earlier in onCreate get the flag in their arguments before they
        // resume.
        passResumeStateToFragments()
        ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onCreate", false)

    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onResume", true)
        super.onResume()

        PopTaskManager.notifyEvent("resume", lifecycle)

        // Skipped on the first resume after onCreate, which already did this work. Later resumes,
        // such as returning from photo search, restore the flag to true and push it again.
        if (!firstResumePending) {
            ServiceLocator.get(IUGActivityService::class.java).updateActivityInfo()
            validResumeAfterCreate = true
            passResumeStateToFragments()
        }

        firstResumePending = false
        ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onResume", false)
    }

    /**
     * Reuses an existing arguments bundle or creates one, so other arguments already set on a
     * fragment are kept.
     */
    fun passResumeStateToFragments() {
        fragmentEntries.forEach { entry ->
            val frag = entry.second
            val args = frag.arguments ?: Bundle()
            args.putBoolean(ARGS_VALID_RESUME_AFTER_CREATE, validResumeAfterCreate)
            frag.arguments = args
        }
    }

    /**
     * A null uri changes nothing. A tab parameter that is missing or unknown selects DefaultTab.
     * For example, "?tab=profile" selects index 2, and "?tab=studyroom" selects 0 and then posts
     * StudyRoomEvent.
     */
    fun handleTabDeepLink(uri: Uri?) {
        if (uri != null) {
            val s = uri.getQueryParameter("tab")
            if (s != null) {
                when (s) {
                    "learning" -> {
                        selectTab(1)
                        return
                    }
                    "profile" -> {
                        selectTab(2)
                        return
                    }
                    "studyroom" -> {
                        selectTab(0)
                        EventBus.getDefault().post(StudyRoomEvent())
                        return
                    }
                }
            }
            selectTab(DefaultTab)
        }
    }

    /**
     * Posts to the main handler, so the switch runs after the current work, such as tab setup in
     * onCreate. Selecting the tab that is already current does nothing.
     */
    fun selectTab(index: Int) {
        AppContextHolder.getMainHandler().post {
            val tabLayout = getCachedView(R.id.tab_layout) as BottomTabLayout?
            tabLayout?.let {
                if (it.currentItem != index) {
                    it.setSelect(index)
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            handleTabDeepLink(intent.data)
        }
    }

    /**
     * Passes currentFragment when it is an EventHandler and null otherwise.
     */
    fun encourageFromInvite(inviteCode: String) {
        Logger.d(MainActivity::class.java.simpleName,"encourageFromInviting, inviteCode $inviteCode")
        ServiceLocator.get(IEncourageService::class.java).encourageFromInviting(currentFragment as? EventHandler,
                this,
                       inviteCode)
    }

    /**
     * Tags are looked up in the order home, learning, profile to match the tab indices. A fragment
     * restored under a tag is reused unless recreate is true, in which case the service supplies a
     * new one; a null recreate counts as false.
     */
    fun setupFragments(recreate: Boolean?) {
        fragmentEntries.clear()
        var baseFragment = supportFragmentManager.findFragmentByTag("home_fragment")
        if (baseFragment == null || recreate == true) {
            baseFragment = ServiceLocator.get(IHomeService::class.java).getHomeFragment()
        }
        fragmentEntries.add(Pair("home_fragment", baseFragment))

        baseFragment = supportFragmentManager.findFragmentByTag("learning_fragment")
        if (baseFragment == null || recreate == true) {
            baseFragment = ServiceLocator.get(IPracticeService::class.java).getPracticeFragment()
        }
        fragmentEntries.add(Pair("learning_fragment", baseFragment))

        baseFragment = supportFragmentManager.findFragmentByTag("profile_fragment")
        if (baseFragment == null || recreate == true) {
            baseFragment = ServiceLocator.get(IProfileService::class.java).getProfileFragment()
        }
        fragmentEntries.add(Pair("profile_fragment", baseFragment))
        // Only fragments that are BackPressHandlers are registered with this activity.
        fragmentEntries.forEach { (it.second as? BackPressHandler)?.register(this as EventHandler) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrozo.business.main.MainActivity", "onWindowFocusChanged", true)
        // Runs later on the dispatcher, so super.onWindowFocusChanged is called from inside the
        // posted block and not right away.
        MainThreadDispatcher.post("onWindowFocusChanged") {
            // Reports load_main with the time elapsed since app launch, only when focus is gained
            // and both launch flags in LaunchTimer are set.
            if (hasFocus
                && LaunchTimer.isAppReady
                && LaunchTimer.isFirstFrameReady
            ) {
                val launchDurationMs =
                    SystemClock.elapsedRealtime() - AppContextHolder.getApp().getLaunchTime()
                Event.create("load_main").let {
                    it.addParam("type", 1)
                    it.addParam("duration", launchDurationMs)
                    it.addParam("page", getPageHost()?.pageName)
                    PbActivityApi.report(it)
                }
            }
            super.onWindowFocusChanged(hasFocus)
        }
    }

    /**
     * Sets a field on the input method manager to null through reflection. The Field is cached in
     * leakedViewField after the first successful lookup.
     */
    object LeakFix {
        var leakedViewField: Field? = null

        var fixEnabled = true

        fun fixLeak(context: Context) {
            // Once fixEnabled is false, every later call returns at once.
            if (!fixEnabled) {
                return
            }

            get(
                context,
                listOf("mLastSrvView")
            )
        }

        private fun get(
            context: Context,
            fieldNames: Collection<String>
        ) {
            // Loops over a single-element array, so the body runs once for the context's input
            // method manager.
            for (targetInputMethodManager in arrayOf(
                context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            )) {
                fieldNames.forEach {
                    try {

                        // The cached field is reused for every name after the first lookup, so
                        // only the first name is ever looked up.
                        if (null == leakedViewField) {
                            leakedViewField =
                                targetInputMethodManager.javaClass.getDeclaredField(
                                    it
                                )
                        }
                        if (null == leakedViewField) {
                            fixEnabled = false
                        }

                        leakedViewField?.let { field ->
                            field.isAccessible = true
                            field[targetInputMethodManager] = null
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    /**
     * Unregisters from ActivityTracker, clears the input method manager field and tells the update
     * service to exit after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityTracker.unregister(this)
        LeakFix.fixLeak(this)
        ServiceRegistry.get(UpdateService::class.java).exitUpdate()
        Logger.i(MainActivity::class.java.simpleName, "onDestroy")
    }

    /**
     * Cached views stay in the map for the life of the activity; the map is never cleared.
     */
    fun getCachedView(id: Int) =
        viewCache.getOrPut(id) { findViewById<View>(id) }

    /**
     * Ignores layoutResID and always inflates layoutId(). It first tries HomeLayoutInflater and
     * falls back to a normal inflation with no parent when that returns null.
     */
    override fun setContentView(layoutResID: Int) {
        var view = HomeLayoutInflater.inflate(this, layoutId())
        if (view == null) {
            view = LayoutInflater.from(this).inflate(layoutId(), null, false)
        }
        delegate.setContentView(view)
    }

    companion object {
        const val ARGS_VALID_RESUME_AFTER_CREATE = "is_valid_resume_after_create"
        const val DefaultTab = 0
        /**
         * Minimum time in milliseconds, measured from app launch time, that onCreate waits before
         * going on.
         */
        const val MinLaunchTime = 1100L
        /**
         * Intent extra key whose non-empty value triggers encourageFromInvite when no stored
         * scheme is pending.
         */
        const val INVITE_PARAM_KEY = "fission_invite_code"
    }
}
