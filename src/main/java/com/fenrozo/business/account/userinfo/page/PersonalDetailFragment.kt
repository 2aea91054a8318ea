/*
 * Shows and edits the user's profile (avatar, nickname and grade/role), reading current values
 * from UserRepository and the activity-scoped SharedViewModel. Taps on the three rows open a photo
 * menu, a nickname editor or a role picker. The editor and picker report back through
 * onActivityResult, which stores the edited nickname or redraws the rows. When the view is ready,
 * a status check for the current user is started, and the modifiable flag blocks the avatar and
 * nickname actions while it is false. Nothing is saved until the toolbar's left icon calls
 * doSubmitName, which sends a save request only when something changed and otherwise leaves the
 * page.
 */
package com.fenrozo.business.account.userinfo.page

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackEvent
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.user.proto.PB_User
import com.welsato.h.user.proto.Pb_User_Service
import com.fenrozo.business.account.userinfo.repository.UserRepository
import com.fenrozo.business.account.userinfo.util.BussinessUtils
import com.fenrozo.business.login.userinfo.viewmodel.SharedViewModel
import com.fenrozo.business.account.userinfo.wrapper.PhotoGotWrapper
import com.fenrozo.business.account.widget.menu.PhotoMenuDialog
import com.fenrozo.common.image.url.ImageUrlUtil
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.common.uistandard.toast.ToastUtil
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.base.BasePageFragment
import com.fenrozo.commonbusiness.base.host.account.api.AccountApi
import com.fenrozo.commonbusiness.database.account.UserEntity
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.belnodex.edu.ei.R
import com.platform.router.core.Router
import com.platform.service.manager.ServiceManager
import com.platform.ui.util.DensityUtils
import com.toolkit.android.ext.common.applySchedulers
import com.toolkit.android.ext.common.resString
import com.toolkit.android.ext.common.resUri
import com.toolkit.android.ext.common.trackEvent
import kotlinx.android.synthetic.main.account_userinfo_detail.*

class PersonalDetailFragment : BasePageFragment() {

    // Scoped to the host activity, so other pages in the same activity see the same profile state,
    // including the cached and pending avatar.
    private val model: SharedViewModel by activityViewModels()

    // Nickname returned by the editor; null until the editor returns, and it takes priority over
    // the repository value in resolveNickname.
    private var nickname: String? = null
    // Created on the first real submit and reused for later ones.
    private var loadingDialog: LoadingDialog? = null
    // Set to the elapsed realtime only when a submit is refused because the network check fails.
    private var lastSubmitTime = 0L

    private val clickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.linear_avatar -> showAvatarMenu()
                R.id.linear_name -> editNickname()
                R.id.linear_grade_and_role -> openRoleSelect()
            }
        }
    }

    override fun getLayoutId() = R.layout.account_userinfo_detail

    override fun getShowEvent() = "page_show"

    // Page start and stop tracking follow the fragment's visible lifetime.
    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
        onPageStart()
    }

    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop")
        onPageStop()
        // Both the inline loading view and the dialog are cleared, so neither is still spinning
        // when the page comes back.
        hideLoadingView()
        dismissLoading()
    }

    override fun getPageInfo(): PageInfo? {
        // The page info is created only once and then reused for every later call.
        if (getCurrentPageInfo() == null) {
            setCurrentPageInfo(PageInfo.create("profile_detail"))
        }
        return getCurrentPageInfo()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar's left icon submits pending changes instead of simply going back;
        // doSubmitName leaves the page itself when nothing is sent.
        tool_bar.setLeftIconClick {
            doSubmitName()
        }
        linear_avatar?.setOnClickListener(clickListener)
        linear_name?.setOnClickListener(clickListener)
        linear_grade_and_role?.setOnClickListener(clickListener)

        // Rows are filled right away only if the repository already holds data; otherwise they
        // keep their layout defaults.
        if (UserRepository.instance.isInitialized) {
            refreshUI()
        }

        // check whether the user info may still be modified
        UserRepository.instance.userEntity.userId.takeIf { it > 0 }?.let {
            // The check runs only for a positive user id, and the loading view is shown before the
            // request starts.
            val modifyStatusReq = PB_User.CheckUserInfoModifyStatusReq().apply { userId = it }
            loading_view?.setLoading(true)
            val observable = Pb_User_Service.getApi().checkUserInfoModifyStatusRxJava(modifyStatusReq)
            // Registered under a fixed key, so the request is tied to this fragment's disposable
            // handling.
            addDisposable(
                "checkUserInfoModifyStatus",
                applySchedulers(observable)
                    .a(CheckStatusConsumer(this))
                    .subscribe(CheckStatusSuccessConsumer(this), CheckStatusErrorConsumer(this))
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An empty extra is ignored. A name made only of spaces passes that filter and is trimmed
        // to "", which doSubmitName then treats as no change.
        if (requestCode == REQUEST_CODE_EDITOR && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("nickname")?.takeIf { it.isNotEmpty() }?.let {
                nickname = it.trim().toString()
                tv_name?.text = nickname
            }
        }
        // After the role picker confirms, the rows are redrawn from the repository rather than
        // from returned data.
        if (requestCode == REQUEST_ROLE && resultCode == Activity.RESULT_OK) {
            refreshUI()
        }
    }

    fun openRoleSelect() {
        activity?.let {
            Router.buildRoute(it, "//account/select_role").open(REQUEST_ROLE)
        }
    }

    fun takePhoto() {
        PhotoGotWrapper.gotoLocalPicker(this@PersonalDetailFragment)
    }

    fun pickPhoto() {
        PhotoGotWrapper.gotoTakePhoto(this@PersonalDetailFragment, this@PersonalDetailFragment)
    }

    fun clearPhotoRequest() {
        PhotoGotWrapper.gotoViewPhoto(this@PersonalDetailFragment)
    }

    fun dismissLoading() {
        loadingDialog?.run {
            dismiss()
        }
    }

    fun hideLoadingView() {
        loading_view?.setLoading(false)
    }

    // With no back-stack entries the whole activity is finished; otherwise only this fragment is
    // popped. If fragmentManager is null, neither happens.
    fun exitPage() {
        model.profile.b(null)
        val fragmentManager = fragmentManager
        if (fragmentManager != null && fragmentManager.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    // The application context is used, so the toast still shows if the fragment is detaching.
    fun showUpdateFailed() {
        ToastUtil.show(BaseApplication.instance, BaseApplication.instance.getString(R.string.account_profile_failed_to_update), Toast.LENGTH_SHORT)
        trackEvent(this, TrackEvent.create("network_fail"))
    }

    // Starts as true, so the avatar and nickname actions are allowed until something sets it to
    // false.
    var modifiable = true

    fun showAvatarMenu() {
        if (!modifiable) {
            ToastUtil.showShort(resString(R.string.account_profile_unmodifiable_toast))
            return
        }
        val menu = PhotoMenuDialog()
        menu.setOnMenuClickListener(object : PhotoMenuDialog.OnMenuClickListener() {})
        menu.show(fragmentManager!!, "menu")
    }

    // Passes the current effective nickname to the editor, so an edit that has not been saved yet
    // is what the user sees again.
    fun editNickname() {
        if (!modifiable) {
            ToastUtil.showShort(resString(R.string.account_profile_unmodifiable_toast))
            return
        }
        activity?.let {
            val nickname = resolveNickname()
            val route = Router.buildRoute(it, "//account/edit_nickname")
            route.intent.putExtra("nickname", nickname)
            route.open(REQUEST_CODE_EDITOR)
        }
    }

    // Order of choice: the local edit if non-empty, then the repository nickname, then "".
    fun resolveNickname(): String {
        return nickname.takeIf {
            !it.isNullOrEmpty()
        } ?: (UserRepository.instance.userEntity.nickName ?: "")
    }

    // A locally cached avatar path in the shared model is preferred over the repository URL, so a
    // freshly picked photo shows before it is uploaded.
    fun refreshUI() {
        Logger.i(TAG, "refreshUI, avatar: ${UserRepository.instance.userEntity.avatar}")
        val avatar = UserRepository.instance.userEntity.avatar
        val localPath = model.profile.value?.cachedAvatar
        if (localPath.isNullOrEmpty()) {
            loadAvatar(avatar)
        } else {
            loadAvatar(localPath)
        }
        tv_name.text = resolveNickname()
        val stuGrade = UserRepository.instance.userEntity.stuGrade
        val role = UserRepository.instance.userEntity.role
        // If either value is 0, the row shows the unspecified text; otherwise it reads
        // "role/grade", for example role id 1 and grade 5 mapped through BussinessUtils.
        if (stuGrade == 0 || role == 0) {
            tv_grade_and_role.text = resString(R.string.account_role_and_grade_unspecified)
        } else {
            val grade = resString(BussinessUtils.getGradeStrId(stuGrade))
            val roleRes = resString(BussinessUtils.getIdentity(role))
            tv_grade_and_role.text = "$roleRes/$grade"
        }
    }

    // Always returns true. When no save request is started, whether because nothing is modifiable,
    // nothing changed or the network check failed, the page exits immediately; after a request is
    // sent, leaving is left to the consumers.
    override fun doSubmitName(): Boolean {
        Logger.i(TAG, "doSubmitName")
        var success = false
        if (modifiable) {
            val pendingAvatar = model.profile.value?.pendingAvatar
            val localAvatarPath = model.profile.value?.localPath()
            // A change counts when the edited nickname is non-empty and differs from the stored
            // one (case-sensitive), or when a pending avatar exists.
            if (nickname?.isNotEmpty() == true && !UserRepository.instance.userEntity.nickName.equals(nickname, false) ||
                !pendingAvatar.isNullOrEmpty()
            ) {
                // If this check on the application context fails, the user sees the failure toast
                // and success stays false, so the page still exits below.
                if (!NetworkUtils.c(BaseApplication.instance)) {
                    showUpdateFailed()
                    lastSubmitTime = SystemClock.elapsedRealtime()
                } else {
                    val nickname = nickname
                    // Two objects are built: update is the local entity handed to the success
                    // consumer, and info is what goes to the server.
                    val update = UserEntity()
                    val userid = AccountApi.getUserId()
                    Logger.d(TAG, "saveUserData, entry, userid:$userid")
                    val info = Model_User.UserInfo().also {
                        it.userId = userid
                    }
                    nickname?.let {
                        update.nickName = it
                        info.nickName = it
                    }
                    pendingAvatar?.let {
                        update.avatar = it
                        info.icon = it
                    }
                    // A local avatar path overrides the pending value in the local entity only;
                    // the server still receives the pending avatar as the icon.
                    localAvatarPath?.let {
                        update.avatar = it
                    }

                    val name = info.nickName
                    val event = TrackEvent.create("me_page_change")
                    val isLogin = if (ServiceManager.getService(ILoginService::class.java).isLogin(BaseApplication.instance)) 1 else 0
                    // Each parameter is added only if absent, so values the event already carries
                    // are kept. Language falls back to "en", and board and class fall back to 0.
                    if (!event.params.has("is_login")) {
                        event.params.put("is_login", isLogin)
                    }
                    event.put("name", name ?: "")
                    val language = UserRepository.instance.userEntity.language
                    event.put("app_lan", language ?: "en")
                    val board = UserRepository.instance.userEntity.stuBoard ?: 0
                    if (!event.params.has("board")) {
                        event.params.put("board", board)
                    }
                    val stuClass = UserRepository.instance.userEntity.stuClass ?: 0
                    if (!event.params.has("class")) {
                        event.params.put("class", stuClass)
                    }
                    trackEvent(this@PersonalDetailFragment, event)

                    // If the context is null, no dialog is created and show() is skipped, but the
                    // save still proceeds.
                    if (loadingDialog == null) {
                        context?.let {
                            loadingDialog = LoadingDialog(it)
                        }
                    }
                    loadingDialog?.show()
                    success = true

                    val updateUserReq = PB_User.SaveUserReq().apply { this.userInfo = info }
                    // retry(1L) resubscribes once on error, so the save is attempted at most twice
                    // before the fail consumer runs.
                    val observable = Pb_User_Service.saveUserRxJava(updateUserReq).retry(1L)
                    addDisposable(
                        TAG,
                        applySchedulers(observable)
                            .subscribe(SaveSuccessConsumer(this, true, update, userid), SaveFailConsumer(this, true))
                    )

                }
            }
        }
        if (!success) {
            exitPage()
        }
        return true
    }

    // The size is 40 dp in pixels, rounded: at density 2.625 it is 105 + 0.5, giving 105 px, used
    // both in the URL and in the decode resize.
    fun loadAvatar(avatarPath: String?) {
        Logger.i(TAG, "loadAvatar begin: $avatarPath")
        val size = (BaseApplication.instance.resources.displayMetrics.density * 40 + 0.5f).toInt()
        // With no path, the bundled default avatar is shown and no load listener is attached, so
        // the border is left as it was.
        if (avatarPath.isNullOrEmpty()) {
            Logger.i(TAG, "loadAvatar avatarPath empty")
            val uri = resUri(R.drawable.ui_standard_userinfo_default_avatar_s)
            val controller = Fresco.newDraweeControllerBuilder().apply {
                setUri(uri)
                setAutoPlayAnimations(true)
            }.build()
            drawee_view_avatar.controller = controller
            return
        }
        val startTime = SystemClock.elapsedRealtime()

        // If ImageUrlUtil cannot build a sized URI, the raw path is parsed as-is, which also
        // covers local file paths.
        val uri = ImageUrlUtil.buildUri(avatarPath, size) ?: Uri.parse(avatarPath)
        Logger.i(TAG, "loadAvatar in: $avatarPath uri=$uri")
        val request = ImageRequestBuilder.newBuilderWithSource(uri)
            .setResizeOptions(ResizeOptions.forSquareSize(size))
            .build()
        val dc = Fresco.newDraweeControllerBuilder()
        dc.setImageRequest(request)
        dc.setAutoPlayAnimations(true)
        dc.setControllerListener(AvatarLoadListener(startTime, this))
        val controller = dc.build()
        drawee_view_avatar.controller = controller
        Logger.i(TAG, "loadAvatar end: $avatarPath")
    }

    // Times the avatar load and switches the circle border once the load finishes or fails.
    class AvatarLoadListener(private val startTime: Long, val fragment: PersonalDetailFragment) :
        BaseControllerListener<ImageInfo>() {

        /**
         * On failure, loading is set to true, which draws the circle with no border.
         */
        override fun onFailure(id: String?, throwable: Throwable?) {
            fragment.setAvatarLoading(true)
        }

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            val now = SystemClock.elapsedRealtime()
            Logger.d(TAG, "loadAvatar use=${now - startTime}ms, size=${imageInfo?.width}")
            fragment.setAvatarLoading(false)
        }
    }

    // The avatar is always drawn as a circle. The border is 0.5 dp in text04 color when the image
    // has loaded, and 0 while loading or after a failure.
    fun setAvatarLoading(loading: Boolean) {
        val round = RoundingParams()
        round.setRoundAsCircle(true)
        round.setBorderColor(ContextCompat.getColor(BaseApplication.instance, R.color.text04))
        val dp = if(!loading) {
            0.5f
        } else {
            0f
        }
        round.setBorderWidth(DensityUtils.dip2Px(BaseApplication.instance, dp))
        drawee_view_avatar.hierarchy.setRoundingParams(round)
    }

    companion object {
        private const val TAG = "account-PersonalDetailFragment"

        /**
         * Distinct request codes let onActivityResult tell the nickname editor's result apart from
         * the role picker's.
         */
        private const val REQUEST_CODE_EDITOR = 2000
        private const val REQUEST_ROLE = 2001
    }

}
