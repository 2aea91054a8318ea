/*
 * Runs the home screen: a tab-driven pager of sub-pages, a horizontal row of entry buttons built
 * from a HomeViewModel list, today's study summary, and a header with the grade label and avatar.
 * HomeViewModel LiveData feeds applyFunctionEnterList and applyUserStudyInfo. Resume, pause and
 * hide changes funnel into onRealVisible and onRealInvisible, which report page start and end and
 * ask for fresh data. EventBus, registered in onCreate and unregistered in onDestroy, delivers
 * events that refresh the header or the study info. Each resume either checks the clipboard once
 * for a serial number or falls through to the grade onboarding check.
 */
package com.fenrozo.business.home

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.account.LoginExtra
import com.fenrozo.commonbusiness.context.BaseFragment
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import com.fenrozo.commonbusiness.service.debug.IDebugService
import com.fenrozo.commonbusiness.service.fingerword.IFingerService
import com.fenrozo.commonbusiness.service.main.IMainService
import com.belnodex.edu.ei.R
import app.mivibex.MiviBexUtil
import app.homepage.HomepageModuleTracker
import ui.antishake.ViewClickKt.bindUnShake
import ui.antishake.ViewClickKt.setUnShakeOnClickBlock
import app.common.getAppString
import app.util.ImageUtils
import app.util.MainThreadPoster
import app.util.RotationUtils
import app.util.ScreenUtils
import app.webhost.HdWebUrls
import app.common2.ImageUrlShrinker
import app.common2.ChannelUtil
import app.prefs.store.DefaultPrefs
import app.prefs.store.LaunchPrefs
import app.prefs.store.NewUserGuidePrefs
import app.args.holder.ArgsPlaceholder
import app.args.holder.SpareHolder
import base.app.common.event.studyroom.StudyRoomQuitedEvent
import app.model.home.HomeJinGang
import app.lifecycle.core.settings.SettingsAccessor
import app.impression2.ImpressionTracker
import app.impression2.ImpressionVisibilityListener
import app.router.Router
import app.service.locator.ServiceLocator
import app.albedor.PageInfo
import kotlinx.android.synthetic.main.home_fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements View.OnClickListener so bindUnShake can send the grade and avatar views to onClick.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val TAG = "HomeFragment"
    }

    /**
     * Scoped to this fragment. Its enabled flag is the once-guard for the onboarding grade dialog
     * in doWhenNoGradeOrFromPrivacy.
     */
    val homeViewModel: HomeViewModel by viewModels()

    val homeTracker: HomepageModuleTracker = HomepageModuleTracker()
    /**
     * Stays null until the entry row is first built. Together with jingangIdList it decides
     * whether the row needs rebuilding.
     */
    var lastOrientation :Int?= null

    override fun getLayoutId(): Int = R.layout.home_fragment_home

    /**
     * Holds the localData of each entry, in order, from the last list compared by checkIsDataSame.
     */
    val jingangIdList: MutableList<String?> = ArrayList()

    /**
     * Creates the page info on first call, caches it in curPageInfo, and returns the cached
     * instance after that.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo =
                PageInfo.create("home_page")
        }
        return curPageInfo
    }

    override fun initViews(view: View) {
        super.initViews(view)
        Logger.d(TAG, "HomeFragment initViews ")

        // Swiping is disabled, so pages change only through tab_layout. The offscreen limit keeps
        // up to three pages on each side of the current one alive.
        list_container_layout.adapter = HomeSubFragmentAdapter(this, this)
        tab_layout.setUpWithViewPager(list_container_layout)
        list_container_layout.isUserInputEnabled = false

        list_container_layout.offscreenPageLimit = 3
        // Fills the header once when the view is created. Later changes arrive through the account
        // and grade events.
        applyUserInfo()
    }
    override fun initListeners() {
        // The debug-page long press is attached only when the channel reports debug enabled.
        if (ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.instance)) {
            iv_dali_bird.setOnLongClickListener {
                // long time press is ok
                Router.build(
                    requireActivity(),
                    "//debug/debug"
                ).open()

                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
        // Attaches this fragment as the anti-shake click listener for the three views; onClick
        // dispatches by view id.
        bindUnShake(
            this,
            v_gradle,
            tv_grade,
            fl_avatar_container
        )
        // Both observers use the fragment as lifecycle owner, so updates arrive only while it is
        // at least started.
        homeViewModel.getUserStudyInfo().observe(this, {
            applyUserStudyInfo(it)
        })
        homeViewModel.getHomeStartUpRes().observe(this, {
            applyFunctionEnterList(it)
        })
    }


    /**
     * Starts the startup subscription whose results arrive through getHomeStartUpRes.
     */
    override fun featData() {
        homeViewModel.subscribeHomeStartUp()
    }
    /**
     * 检测按钮内容是否一致
     */
    private fun checkIsDataSame(homeStartUpRes: List<HomeJinGang>):Boolean{
        // The comparison has a side effect: whenever it returns false, it also overwrites
        // jingangIdList with the new values, so the next call compares against them. For example,
        // stored [a, b] against new [a, c] differs at index 1, so the list becomes [a, c] and the
        // result is false.
        if (jingangIdList.size==homeStartUpRes.size){
            for (index in homeStartUpRes.indices){
                if (jingangIdList[index] !=homeStartUpRes[index].localData){
                    updateJingangIdListData(homeStartUpRes)
                    return false
                }
            }
            return true
        }else{
            updateJingangIdListData(homeStartUpRes)
            return false
        }
    }
    /**
     * 更新数据
     */
    private fun updateJingangIdListData(homeStartUpRes: List<HomeJinGang>){
        jingangIdList.clear()
        for (jinGangItem in homeStartUpRes){
            jingangIdList.add(jinGangItem.localData)
        }
    }

    /**
     * 应用 首页 金刚区跳转
     */
    fun applyFunctionEnterList(homeStartUpRes: List<HomeJinGang>) {
        // An empty list hides the whole scroll container and returns before the cached ids and
        // orientation are touched, so both keep their previous values.
        hsv_function_entry_container.isVisible = homeStartUpRes.isNotEmpty()
        if (homeStartUpRes.isEmpty()) return
        //如果内容和屏幕方向一致就不需要再更新
        val config = BaseApplication.instance.resources.configuration
        val orientation = config.orientation
        // The rebuild is skipped only when the ids match and the orientation equals the previous
        // one. On the first call lastOrientation is null, so the row is always built.
        // checkIsDataSame runs first, so the id cache is refreshed even when only the orientation
        // changed.
        if(checkIsDataSame(homeStartUpRes)){
            if (lastOrientation != null&& orientation == lastOrientation){
                return
            }
        }
        lastOrientation = orientation
        // Old buttons are cleared before re-inflating, so repeated updates do not stack
        // duplicates.
        ll_function_entry_container.removeAllViews()
        homeStartUpRes.forEachIndexed { index, functionEnterItem ->
            val inflate = LayoutInflater.from(requireContext())
                .inflate(R.layout.home_item_function, ll_function_entry_container, false)
            val btnLayout = inflate.layoutParams as ViewGroup.MarginLayoutParams
            // Negative left margins make neighbouring buttons overlap. In portrait, every button
            // after the first is shifted by -24dp. In landscape, the first is shifted by -16dp and
            // the rest by -22dp. applyDimension converts dp to pixels by display density, so at
            // density 2.0, -24dp becomes -48px.
            if (!RotationUtils.instance.isLandscape(requireActivity())) {
                if (index != 0) {
                    btnLayout.leftMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -24f,
                        BaseApplication.instance.resources.displayMetrics
                    ).toInt()
                }
            } else {
                if (index == 0) {
                    btnLayout.leftMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -16f,
                        BaseApplication.instance.resources.displayMetrics
                    ).toInt()
                } else {
                    btnLayout.leftMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        -22f,
                        BaseApplication.instance.resources.displayMetrics
                    ).toInt()
                }
            }
            val flRootLayout =
                inflate.findViewById<ImpressionFrameLayout>(R.id.fl_function_root_layout)
            val sdvImage = inflate.findViewById<SimpleDraweeView>(R.id.sdv_function_entry)
            val tvName = inflate.findViewById<TextView>(R.id.tv_function_enter_name)
            val ivNew = inflate.findViewById<ImageView>(R.id.iv_function_tag_new)
            sdvImage.setImageURI(ImageUtils.parseUri(functionEnterItem.iconPath))
            tvName.text = functionEnterItem.title
            // The "new" badge shows only for the finger-read entry, and only until the preference
            // is set.
            if (hasNewMark(functionEnterItem)) {
                ivNew.isVisible = true
            } else {
                ivNew.isVisible = false
            }
            // On click, if the badge was showing, the preference is set so hasNewMark returns
            // false from then on, and this button's badge is hidden. The tap is then tracked by
            // title and the action is routed.
            setUnShakeOnClickBlock(inflate) {
                if (hasNewMark(functionEnterItem)) {
                    NewUserGuidePrefs.hasFingerPointReadNewShowed = true
                    ivNew.isVisible = false
                }
                homeTracker.trackModuleClick(functionEnterItem.title)
                execJinGangAction(functionEnterItem.action)
            }
            // The tracker is built with a 500 ms delay setting and attached to the item's root
            // layout. Each time the listener reports the item visible, a show event is logged with
            // the title.
            val tracker = ImpressionTracker.ImpressionTrackerBuilder()
            tracker.setVisibilityListener(ImpressionVisibilityListener { isVisibleForRecyclerView ->
                if (isVisibleForRecyclerView) {
                    homeTracker.trackModuleShow(functionEnterItem.title)
                }
            })
            tracker.setDelayMillis(500)
            flRootLayout.onTrackerChanged(tracker.build())

            // Added with the margin-adjusted params taken from the inflated view.
            ll_function_entry_container.addView(inflate, btnLayout)
        }
    }

    /**
     * 是否显示点读新功能标记
     */
    fun hasNewMark(jinGangItem: HomeJinGang):Boolean{
        // For an action such as "//tap_read/book_list?init_tab=finger", Uri.parse gives authority
        // tap_read and path "/book_list". The literal contains that path, so the check passes. The
        // result is then true only if init_tab equals "finger" and the preference is still unset.
        val parse = Uri.parse(jinGangItem.action)
        if ("//tap_read/book_list".contains(parse.path.toString())){
            val tabId = parse.getQueryParameter("init_tab")
            if (tabId == "finger"){
                if (!NewUserGuidePrefs.hasFingerPointReadNewShowed){
                    return true
                }
            }
        }
        return false
    }
    /**
     * 应用 首页 跳转处理
     */
    fun execJinGangAction(action: String?) {
        // With no attached activity, the action is dropped.
        val activity = activity ?: return
        Router.build(activity, action).open()
    }

    /**
     * 用户学习情况信息
     */
    fun applyUserStudyInfo(info: HomeViewModel.UserStudyInfo) {
        // The duration is split into whole hours and remaining minutes. For example, 135 gives 2
        // and 15, with the hour views and the ranking shown. A value of 45 gives 0 and 45, with
        // both the hour views and the ranking hidden.
        val todayStudyDuration = info.todayStudyDuration
        fl_wishes_container.isVisible = true
        if (todayStudyDuration == 0) {
            tv_wishes.text = R.string.home_today_study_time_0.getAppString()
        } else {
            tv_wishes.text = R.string.home_today_study_time_not_0.getAppString()
        }
        ll_time_container.isVisible = true
        val hours = todayStudyDuration / 60
        val min = todayStudyDuration % 60
        val hoursStr = hours.toString()
        val minStr = min.toString()

        if (todayStudyDuration >= 60) {
            tv_hour.isVisible = true
            tv_hour_title.isVisible = true
        } else {
            tv_hour.isVisible = false
            tv_hour_title.isVisible = false
        }
        tv_hour.text = "$hoursStr"
        tv_min.text = "$minStr"

        // The fraction is scaled to a percentage, truncated, and capped at 100. So 0.876 shows
        // "87%" and 1.2 shows "100%".
        val i = (info.defeatedMates * 100).toInt().coerceAtMost(100)
        if (todayStudyDuration >= 60) {
            rfl_people_to_beat_container.isVisible = true
            tv_people_to_beat.text = resources.getString(R.string.home_people_to_beat, "$i%")
        } else {
            rfl_people_to_beat_container.isVisible = false
        }
    }

    /**
     * Page start and end reporting are skipped while the finger service reports its half-screen
     * activity live.
     */
    override fun onPageStart() {
        val fingerService = ServiceLocator.getService(IFingerService::class.java)
        if (!fingerService.isHalfScreenActivityLive()){
            super.onPageStart()
        }
    }
    override fun onPageEnd() {
        val fingerService = ServiceLocator.getService(IFingerService::class.java)
        if (!fingerService.isHalfScreenActivityLive()){
            super.onPageEnd()
        }
    }
    /**
     * Resume and pause count as visibility changes only when the fragment is not hidden.
     * onHiddenChanged covers hide and show while resumed, so each transition is reported by one
     * path.
     */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            onRealVisible()
        }
        // Runs on every resume, hidden or not.
        postActivateSNFromClip()
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) {
            onRealInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide changes before resume or after removal are ignored, because onResume and onPause
        // handle those cases.
        if (!isResumed || !isAdded) return
        if (!hidden) {
            onRealVisible()
        } else {
            onRealInvisible()
        }
    }

    private fun onRealInvisible() {
        Logger.i(TAG, "HomeFragment becomeInvisible")
        onPageEnd()
    }

    private fun onRealVisible() {
        Logger.i(TAG, "HomeFragment onRealVisible")
        onPageStart()

        // Refreshes the login state, the study info and the startup interface only while the
        // fragment is attached.
        if (isAdded) {
            homeViewModel.checkLoginStatus()
            homeViewModel.fetchUserStudyInfo()
            ServiceLocator.getService(IMainService::class.java).loadStartUpInterface()
        }
    }



    /**
     * These handlers run on the main thread. ArgsPlaceholder and SpareHolder both redraw the
     * header, and SpareHolder is also posted by the onboarding callback after a grade is picked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountDataChanged(changedEvent: ArgsPlaceholder) {
        applyUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyRoomQuited(quitedEvent: StudyRoomQuitedEvent) {
        homeViewModel.fetchUserStudyInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGradeChanged(changedEvent: SpareHolder) {
        applyUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance is not destroyed across configuration changes, so the EventBus
        // registration persists until the real onDestroy unregisters it.
        retainInstance = true
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The grade label and v_gradle open the grade dialog. The avatar area starts login,
            // which returns early if already logged in.
            R.id.tv_grade, R.id.v_gradle -> onGradeClick()
            R.id.fl_avatar_container -> login()
        }
    }

    private fun login() {
        val loginService = ServiceLocator.getService(ILoginService::class.java)
        if (loginService.isLogin()) {
            return
        }
        val activity = activity ?: return
        loginService.login(activity, LoginExtra("main_page", false), null, null, null)
    }

    private fun applyUserInfo() {
        val userService = ServiceLocator.getService(IUserService::class.java)
        val loginService = ServiceLocator.getService(ILoginService::class.java)

        // The grade name is shown only for a positive grade when the app was not entered from
        // privacy. Otherwise the select-grade prompt is shown.
        val grade = if (userService.getUserGrade() > 0 && !LaunchPrefs.enterFromPrivacy) {
            userService.getGradeResId(userService.getUserGrade()).getAppString()
        } else {
            R.string.home_account_select_grade.getAppString()
        }

        tv_grade.text = grade

        if (loginService.isLogin()) {
            val iUser = userService.getCurrentUser()
            val avatarUrl = iUser?.getAvatar()
            loadAvatar(avatarUrl, sdv_user_avatar, rfl_default_avatar, iv_avatar_default)
        } else {
            loadDefaultAvatar(sdv_user_avatar, rfl_default_avatar, iv_avatar_default)
        }
    }

    private fun onGradeClick() {
        val activity = activity ?: return
        val userService = ServiceLocator.getService(IUserService::class.java)

        userService.showSelectGradeDialog(activity, "home") {}
    }

    private fun loadAvatar(avatarUrl: String?, sdvAvatar: SimpleDraweeView, rflDefaultAvatar: FrameLayout, ivAvatarDefault: ImageView) {
        // A null or empty URL falls back to the default avatar.
        if (avatarUrl.isNullOrEmpty()) {
            loadDefaultAvatar(sdvAvatar, rflDefaultAvatar, ivAvatarDefault)
            return
        }

        rflDefaultAvatar.visibility = View.GONE
        sdvAvatar.visibility = View.VISIBLE
        // The target size is 10% of the screen width, so 1080 px gives a 108 px square. The
        // shrinker is asked for that width with height 0. If it returns null, the original URL is
        // parsed instead.
        val avatarWidth = (ScreenUtils.getScreenWidth(BaseApplication.instance) * 0.1f).toInt()
        val shrinkUri = ImageUrlShrinker.INSTANCE.toShrinkUri(avatarUrl, avatarWidth, 0)
        val imageRequest = ImageRequestBuilder.newBuilderWithSource(shrinkUri ?: Uri.parse(avatarUrl))
                .setResizeOptions(ResizeOptions.forSquareSize(avatarWidth))
                .build()

        val imagePipelineController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .build()

        sdvAvatar.controller = imagePipelineController
    }

    private fun loadDefaultAvatar(sdvAvatar: SimpleDraweeView, rflDefaultAvatar: FrameLayout, ivAvatarDefault: ImageView) {
        sdvAvatar.visibility = View.GONE
        rflDefaultAvatar.visibility = View.VISIBLE
        ivAvatarDefault.setImageResource(R.drawable.context_userinfo_default_avatar)
    }

    /**
     * Builds the activation URL from the serial, the index as a string, the debug service's flag
     * and the parents-binding settings flag. It then opens the browser route with that URL as the
     * "url" extra.
     */
    fun toMiviBexActivationPage(sn:String,index:Int){
        val boeEnable = ServiceLocator.getService(IDebugService::class.java).isBoeEnabled();

        val url = HdWebUrls.INSTANCE.mirrorSuccessUrl("download",sn, index.toString(), boeEnable, SettingsAccessor.instance.profileSettings.parentsBindingEntranceEnable)
        val builder = Router.build(requireContext(), "//common/browser_activity_v2")
        builder.putString("url", url);
        builder.open()
    }

    /**
     * The preference is set right after posting and before the posted block runs, so the clipboard
     * is checked at most once even if the fragment goes away. If a serial is found, the activation
     * page opens; otherwise the onboarding check runs. Later resumes go straight to the onboarding
     * check.
     */
    private fun postActivateSNFromClip() {
        val start = SystemClock.elapsedRealtime()
        if (!DefaultPrefs.isMiviBexSNFromClipChecked) {
            MainThreadPoster.instance.post {
                // Logs how long the posted block waited on the main thread.
                Logger.d(TAG, "post activateSNFromClip wait: ${SystemClock.elapsedRealtime() - start}ms")
                MiviBexUtil.activateFromClipboard({ sn, index->
                    toMiviBexActivationPage(sn,index)
                },{ doWhenNoGradeOrFromPrivacy() })
            }
            DefaultPrefs.isMiviBexSNFromClipChecked = true
        } else {
            doWhenNoGradeOrFromPrivacy()
        }

    }


    fun doWhenNoGradeOrFromPrivacy() {
        // enabled is set before the checks and never reset when they fail, so in a view model
        // where the grade is already set this runs only once.
        if (homeViewModel.enabled) return

        homeViewModel.enabled = true

        val service = ServiceLocator.getService(IUserService::class.java)
        // Newbie popups stay disabled until the user picks a grade. Choosing one re-enables them,
        // clears the privacy flag and broadcasts the grade event, which refreshes the grade
        // label.
        if (LaunchPrefs.enterFromPrivacy || service.getUserGrade() <= 0) {
            (list_container_layout.adapter as? HomeSubFragmentAdapter)?.disableNewbiePopups()
            service.preSetUserInfo(4, 1)

            service.showSelectGradeDialog(requireActivity(), "onboarding") {
                // Resetting enabled lets the next resume run the check again, which now finds a
                // positive grade and a cleared flag and shows nothing. A null or non-positive
                // result leaves enabled true, so the dialog does not reappear while this view
                // model lives.
                if (it != null && it > 0 && isAdded) {
                    (list_container_layout.adapter as? HomeSubFragmentAdapter)?.enableNewbiePopups()
                    LaunchPrefs.enterFromPrivacy = false
                    homeViewModel.enabled = false
                    EventBus.getDefault().post(SpareHolder())
                }
            }
        }
    }

}
