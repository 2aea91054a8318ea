/*
 * Shows the signed-in user's avatar, nickname and grade, lets the user change them, and saves
 * pending changes when the page is left. After the activity is created, click handlers are bound,
 * cached repository data is drawn if the repository is initialized, and the server is asked
 * whether the profile may be modified. That answer gates the edit actions and can trigger a fresh
 * user fetch before redrawing. A new nickname returns through onActivityResult and waits in
 * newNickname, and an uploaded avatar waits in the shared view model, until a back press submits
 * both in one save request. EventBus events redraw the page or close it on logout.
 */
package com.fenrozo.business.login.userinfo.page

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.h.model_user.proto.`Model_User$UserInfo` as UserInfo
import com.welsato.h.user.proto.`PB_User$CheckUserInfoModifyStatusReq` as CheckUserInfoModifyStatusReq
import com.welsato.h.user.proto.`PB_User$SaveUserReq` as SaveUserReq
import com.welsato.h.user.proto.`PB_User$SaveUserResp` as SaveUserResp
import com.fenrozo.business.login.userinfo.view.MenuDialog
import com.fenrozo.business.login.userinfo.viewmodel.SharedViewModel
import com.fenrozo.common.uistandard.dialog.LoadingDialog
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.uistandard.toolbar.CommonToolBar
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseFragment
import com.fenrozo.commonbusiness.context.uistandard.HDButton
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.account.IUserService
import com.belnodex.edu.ei.R
import app.albedor.EventBuilder
import app.albedor.EventLogger
import app.albedor.PageInfo
import app.toast.ToastUtil
import app.common.getAppString
import app.common.networkObserveMain
import app.media.url.UrlShrinker
import app.args.holder.ArgsPlaceholder
import app.args.holder.SpareHolder
import app.args.holder.TextOptionArgs
import app.prefs.store.LoginPrefs
import app.cache.dao.UserEntity
import app.lifecycle.NetworkFailReporter
import app.service.locator.ServiceLocator
import app.user.LoginOptions
import app.user.UserRepository
import k.c0.a.k.k.photo.PhotoGotWrapper
import app.util.NetworkUtils
import app.util.ScreenUtils
import app.router.Router
import login.userinfo.UserInfoProviderFactory
import user.auth.rpc.UserApi2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalDetailFragment : BaseFragment() {

    companion object {
        const val ERTRA_NEW_NICK_NAME = "ertra_new_nick_name"
        const val TAG = "PersonalDetailFragment"

        /**
         * Request code for the nickname editor route; onActivityResult only reads results that
         * carry this code.
         */
        const val ACTIVITY_REQUEST_OPEN_NAME_EDIT = 2000

        const val ACTIVITY_REQUEST_OPEN_GRADE_ROLE = 2001
        const val DEFAULT_AVATAR_SAVE_NAME = "account_userinfo_default_avatar_" + "view_big.png"
    }

    /**
     * Scoped to the activity, so its info survives leaving this fragment; info carries the
     * uploaded avatar key and the local image path that this page saves, and goPrePage clears it.
     */
    private val model by activityViewModels<SharedViewModel>()

    private var loadingDialog: LoadingDialog? = null

    /**
     * Starts true, so edits are allowed until the modify-status check answers; a failed or skipped
     * check leaves the value unchanged.
     */
    private var isModifiable = true

    /**
     * Elapsed realtime of the last submit that was abandoned because no network was available.
     */
    private var lastSubmitNetFailTime = 0L

    /**
     * Nickname returned by the editor but not yet saved; empty means no pending rename, so reads
     * fall back to the repository's name.
     */
    private var newNickname = ""

    /**
     * Created once and cached in curPageInfo, so every later call returns the same page info
     * instance.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("profile_detail");
        }
        return curPageInfo
    }

    override fun enterEventName(): String? {
        return "page_show"
    }


    /**
     * Returns true only when a save request was started; the page is then left from the save
     * callback instead of at once. Example: with no typed name and no avatar key it returns false
     * immediately. With the network down it shows the error, records the time and also returns
     * false, so onBackPressed still leaves the page without saving.
     */
    private fun checkAndSubmit(): Boolean {
        Logger.i(TAG, "doSubmitName")
        if (!isModifiable) {
            return false
        }

        val avatarKey = model.info.value?.tosKey
        val localUri = model.info.value?.localUri

        // Save only when the nickname changed or an uploaded avatar is waiting to be saved
        if ((newNickname.isNotEmpty() && !UserRepository.INSTANCE.memUserEntity.nickName.equals(newNickname))
                || (avatarKey != null && avatarKey.isNotEmpty())
        ) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
                onNetWorkError()
                lastSubmitNetFailTime = SystemClock.elapsedRealtime()
                return false
            }

            saveUserData(newNickname, avatarKey, localUri, true)
            return true
        }
        return false
    }

    /**
     * Asks the server whether this user's profile may be edited, stores the answer in isModifiable
     * and redraws; when edits are allowed and the repository is not initialized, it first fetches
     * fresh user data.
     */
    private fun checkModifyStatus() {
        // A missing or non-positive id returns before the spinner starts and leaves isModifiable
        // unchanged.
        val userId = UserRepository.INSTANCE.memUserEntity.userId.takeIf { it > 0 } ?: return
        val checkUserInfoModifyStatusReq = CheckUserInfoModifyStatusReq().apply {
            this.userId = userId
        }

        startFetchAnimation()

        // doFinally stops the spinner after success or error; the nested fetch callbacks stop it
        // again so it is off once that second call reports back.
        val d = UserApi2.checkModifyStatus(checkUserInfoModifyStatusReq).networkObserveMain()
            .doFinally {
                stopFetchAnimation()
            }
            .subscribe({ resp ->
                Logger.d(TAG, "checkUserInfoModifyStatus modifiable=${resp.modifiable}")
                isModifiable = resp.modifiable

                // Refetch only when edits are allowed and the repository is not yet initialized;
                // the fetch marks it initialized only on success, while its failure path just
                // redraws the cached data.
                if (!UserRepository.INSTANCE.initialized && isModifiable) {
                    UserRepository.INSTANCE.fetchUserData(
                        {
                            stopFetchAnimation()
                            UserRepository.INSTANCE.setInitialized(isModifiable)
                            refreshUI()
                        },
                        {
                            stopFetchAnimation()
                            refreshUI()
                        })
                } else {
                    stopFetchAnimation()
                    refreshUI()
                    // A started fetch marks the repository initialized only when it succeeds. A
                    // locked profile always marks the repository uninitialized.
                    UserRepository.INSTANCE.setInitialized(isModifiable)
                }
            }, { e ->
                Logger.d(TAG, "checkUserInfoModifyStatus failed: $e")
                stopFetchAnimation()
            })
        // Handed to addDisposable under a fixed key, which ties the call to this fragment's
        // subscriptions.
        addDisposable("checkUserInfoModifyStatus", d)
    }

    /**
     * The toolbar back icon goes through onBackPressed, so it saves pending changes the same way
     * as the system back key; the grade row is looked up with a safe call, so layouts without it
     * still bind.
     */
    private fun findViews() {
        requireView().findViewById<CommonToolBar>(R.id.tool_bar).setLeftIconClick {
            onBackPressed()
        }

        requireView().findViewById<LinearLayout>(R.id.linear_avatar).setOnClickListener(onClickListener)

        requireView().findViewById<LinearLayout>(R.id.linear_name).setOnClickListener(onClickListener)

        requireView().findViewById<LinearLayout>(R.id.linear_grade_and_role)?.setOnClickListener(onClickListener)
    }

    /**
     * Prefers the unsaved name; for example, an empty newNickname and a null stored name give an
     * empty string.
     */
    private fun getNickName(): String {
        return if (newNickname.isEmpty()) {
            UserRepository.INSTANCE.memUserEntity.nickName ?: ""
        } else {
            newNickname
        }
    }

    override fun getLayoutId() = R.layout.login_fragment_personal_detail

    /**
     * The provider binds the logout area, button and version text; onLogoutEvent repeats the same
     * binding.
     */
    private fun initLogoutViews() {
        UserInfoProviderFactory.instance.createUserInfoProvider()
            .bindLogoutView(
                requireActivity(),
                model,
                requireView().findViewById<LinearLayout>(R.id.ll_unlogin_root),
                requireView().findViewById<HDButton>(R.id.tv_unlogin),
                requireView().findViewById<TextView>(R.id.tv_version_code)
            )
    }

    /**
     * Loads the avatar at a 40dp square; at a density of 3.0 that is 120 pixels, used both for the
     * shrunk URL and for the decode resize.
     */
    private fun loadAvatar(avatarPath: String?) {
        Logger.i(TAG, "loadAvatar begin: $avatarPath")
        val context = BaseApplication.instance
        val resources = context.resources
        val avatarSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            40f,
            resources.displayMetrics
        ).toInt()

        // A null or empty path shows the bundled default avatar and skips Fresco entirely.
        if (avatarPath.isNullOrEmpty()) {
            Logger.i(TAG, "loadAvatar avatarPath empty")
            val avatarImageView = requireView().findViewById<SimpleDraweeView>(R.id.drawee_view_avatar)
            avatarImageView.setImageResource(R.drawable.context_userinfo_default_avatar)
            return
        }

        val timestamp = SystemClock.elapsedRealtime()
        // When the shrinker returns no URI, the raw path is parsed instead, so the image still
        // loads and is resized on decode.
        var imageUri = UrlShrinker.INSTANCE.buildShrinkUri(avatarPath, avatarSize, avatarSize)
        if (imageUri == null) {
            imageUri = Uri.parse(avatarPath)
        }
        Logger.i(TAG, "loadAvatar in: $avatarPath uri=$imageUri")
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(imageUri)
        imageRequestBuilder.setResizeOptions(ResizeOptions.forSquareSize(avatarSize))
        val request = imageRequestBuilder.build()
        val builder = Fresco.newDraweeControllerBuilder()
        builder.setImageRequest(request)
        builder.setAutoPlayAnimations(true)
        // Rounding is chosen after the result: a failed load gets a zero-width border and a loaded
        // image gets a 0.5dp border, both drawn as a circle.
        builder.setControllerListener(object: BaseControllerListener<ImageInfo>() {
            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                setRoundingParams(true)
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                val time = SystemClock.elapsedRealtime()
                Logger.d(TAG, "loadAvatar use=${time - timestamp}ms, size=${imageInfo?.width}")
                super.onFinalImageSet(id, imageInfo, animatable)
                setRoundingParams(false)
            }
        })
        val controller = builder.build()

        val avatarImageView = requireView().findViewById<SimpleDraweeView>(R.id.drawee_view_avatar)
        avatarImageView.controller = controller
        Logger.i(TAG, "loadAvatar end: $avatarPath")
    }

    /**
     * Reports the profile change with the login state, the submitted name, and board and class
     * from memory, each missing number sent as 0.
     */
    private fun logModifyProfileEvent(name: String?) {
        val event = EventBuilder.create("me_page_change")
        event.putInt("is_login", if (ServiceLocator.getService(ILoginService::class.java).isLogin()) 1 else 0)
        event.putString("name", name ?: "")
        event.putInt("board", UserRepository.INSTANCE.memUserEntity.board ?: 0)
        event.putInt("class", UserRepository.INSTANCE.memUserEntity.stuClass ?: 0)
        EventLogger.dispatch(this, event)
    }

    /**
     * Sends one save request with the given name and avatar key, and on success copies the same
     * fields into the in-memory user and the database; when isBack is true, every outcome leaves
     * the page.
     */
    private fun saveUserData(nickName: String?, icon: String?, localUri: String?, isBack: Boolean) {
        val user = UserEntity()
        val userId = LoginPrefs.instance.userId4
        Logger.d(TAG, "saveUserData, entry, userid:$userId")
        val saveUserReq = SaveUserReq()
        // Each field is written to both the request and a local UserEntity; a null argument leaves
        // that field unset in both.
        saveUserReq.userInfo = UserInfo().apply {
            this.userId = userId
            nickName?.let {
                user.setNickName(it)
                this.nickName = it
            }

            icon?.let {
                user.setAvatar(it)
                this.icon = it
            }

            // Runs after the icon branch, so when both are given the local entity, and later
            // memory and the database, hold the local path while the server receives only the
            // uploaded key.
            localUri?.let {
                user.setAvatar(it)
            }
        }

        logModifyProfileEvent(saveUserReq.userInfo.nickName)
        showLoading()
        // retry(1) resubscribes once on error, so a failing request can reach the server twice
        // before the error branch runs.
        val d = UserApi2.saveUser(saveUserReq).retry(1)
            .networkObserveMain()
            .subscribe({ response: SaveUserResp? ->
                Logger.d(TAG, "saveUserRxJava success")
                // Any non-null response whose code is not 0 counts as a failure, including one
                // with no baseResp or error, because a null code also differs from 0; a null
                // response falls through to the success path.
                if (response != null && response.baseResp?.error?.code != 0) {
                    hideLoading()
                    Logger.d(TAG, "saveUserData, saveUserRxJava callback, encounter error, code:" + response.baseResp?.error?.code)
                    ToastUtil.showShortRes(R.string.login_failed_to_update)
                    if (isBack) goPrePage()
                    return@subscribe
                }
                //update DB and memory
                UserRepository.INSTANCE.setInitialized(false)
                // Just above, the repository is marked uninitialized, so a later modify-status
                // check with edits allowed refetches from the server; the local entity is then
                // copied into memory under the saved user id and persisted.
                UserRepository.INSTANCE.cloneToMem(user, userId)
                UserRepository.INSTANCE.saveUserDataToDb(UserRepository.INSTANCE.memUserEntity)
                // Tells EventBus subscribers that the profile changed, before the page is left.
                EventBus.getDefault().post(ArgsPlaceholder())
                hideLoading()
                if (isBack) goPrePage()
            }, { throwable: Throwable? ->
                hideLoading()
                onNetWorkError()
                if (isBack) goPrePage()
                Logger.d(TAG, "saveUserRxJava Throwable " + throwable.toString())
            })
        addDisposable(TAG, d)
    }

    /**
     * The dialog is built once on first use and then reused; without a context it is never built
     * and nothing is shown.
     */
    private fun showLoading() {
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog(context as Context)
        }
        loadingDialog?.show()
    }

    private fun startFetchAnimation() {
        val loadingView = requireView().findViewById<CommonLoadingView>(R.id.loading_view)
        loadingView ?.let {
            it.setLoading(true)
        }
    }

    /**
     * Shared by the avatar, name and grade rows and dispatched by view id; findViews attaches it.
     */
    private val onClickListener = View.OnClickListener {
        when(it.id) {
            R.id.linear_avatar -> doOnAvatarClick()
            R.id.linear_name -> doOnNameClick()
            R.id.linear_grade_and_role -> doOnGradeAndRoleClick()
        }
    }

    /**
     * Blocked with a toast while the profile is locked; otherwise it opens a menu in which each
     * choice starts its photo action and then dismisses the menu.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun doOnAvatarClick() {
        if (!isModifiable) {
            ToastUtil.showShort(R.string.login_account_profile_unmodifiable_toast.getAppString())
            return
        }
        val menu = MenuDialog()
        menu.setListener(object : MenuDialog.PhotoMenuListener {
            override fun onSelectPhoto() {
                Logger.i(TAG, "onSelectPhoto")
                gotoLocalPicker()
                menu.dismiss()
            }

            override fun onTakePhoto() {
                Logger.i(TAG, "onTakePhoto")
                gotoTakePhoto()
                menu.dismiss()
            }

            override fun onViewPhoto() {
                Logger.i(TAG, "onViewPhoto")
                gotoViewPhoto()
                menu.dismiss()
            }
        })
        menu.show(fragmentManager!!, "menu")
    }

    /**
     * Opens the nickname editor with the currently shown name; the result arrives in
     * onActivityResult under request code 2000.
     */
    fun doOnNameClick() {
        if (!isModifiable) {
            ToastUtil.showShort(R.string.login_account_profile_unmodifiable_toast.getAppString())
            return
        }
        activity?.apply {
           Router.build(this, "//account/edit_nickname").withString("nickname", getNickName()).startForResult(ACTIVITY_REQUEST_OPEN_NAME_EDIT)
        }
    }

    /**
     * Unlike the avatar and name rows, the grade dialog is not gated by isModifiable, and its
     * callback does nothing here.
     */
    fun doOnGradeAndRoleClick() {
        ServiceLocator.getService(IUserService::class.java).showSelectGradeDialog(requireActivity(),"mine") {
            // Nothing to do once a grade is chosen
        }
    }

    fun gotoLocalPicker() {
        PhotoGotWrapper.INSTANCE.pickPhoto(this)
    }

    fun gotoTakePhoto() {
        PhotoGotWrapper.INSTANCE.takePhoto(this, this)
    }

    fun gotoViewPhoto() {
        PhotoGotWrapper.INSTANCE.viewPhoto(this)
    }

    /**
     * Clears the shared info first, so a pending avatar is not submitted again on a later visit;
     * it finishes the activity when the back stack is empty and pops the stack otherwise.
     */
    fun goPrePage() {
        model.info.value = null
        if (fragmentManager?.backStackEntryCount == 0) {
            activity?.finish()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun initData() {
        super.initData()
        model.fetchOdinId()
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so the subscriptions follow
     * the view's lifetime.
     */
    override fun initViews(view: View) {
        super.initViews(view)
        initLogoutViews()
        EventBus.getDefault().register(this)
    }

    /**
     * Draws cached data at once when it is available, then checks the modify status, which redraws
     * again when it answers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        findViews()

        if (UserRepository.INSTANCE.initialized) {
            refreshUI()
        }

        checkModifyStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the nickname editor that carries data is handled.
        if (requestCode == ACTIVITY_REQUEST_OPEN_NAME_EDIT && resultCode == Activity.RESULT_OK && data != null) {
            // An empty extra becomes null and is ignored; trimming happens after the empty check,
            // so "  Bob " becomes "Bob", while "   " becomes empty and the page falls back to the
            // stored name.
            val newName = data.getStringExtra("nickname")?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    null
                }
            }
            if (newName != null) {
                newNickname = newName.trim()
                requireView().findViewById<TextView>(R.id.tv_name)?.text = newNickname
            }
        }
    }

    /**
     * Always returns true, so back counts as handled; the page is left either here or from the
     * save callback.
     */
    override fun onBackPressed(): Boolean {
        if (!checkAndSubmit()) {//没有提交saveUser请求，正常退出
            goPrePage()
        }
        return true
    }

    /**
     * Keeping the instance across configuration changes keeps newNickname and isModifiable in
     * memory; newNickname is also written to the saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebinds the logout views for the new state and then closes the hosting activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(logoutEvent: TextOptionArgs) {
        UserInfoProviderFactory.instance.createUserInfoProvider()
            .bindLogoutView(
                requireActivity(),
                model,
                requireView().findViewById<LinearLayout>(R.id.ll_unlogin_root),
                requireView().findViewById<HDButton>(R.id.tv_unlogin),
                requireView().findViewById<TextView>(R.id.tv_version_code)
            )
        requireActivity().finish()
    }

    /**
     * Shows the update-failed toast and passes this fragment to the network failure reporter.
     */
    fun onNetWorkError() {
        ToastUtil.showShortRes(R.string.login_failed_to_update)
        NetworkFailReporter.INSTANCE.reportNetworkFailure(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString(ERTRA_NEW_NICK_NAME, newNickname)
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.i(TAG, "onStart")
        onPageStart()
    }

    /**
     * Hides the spinner and the loading dialog so neither is still showing when the page comes
     * back.
     */
    override fun onStop() {
        super.onStop()
        Logger.i(TAG, "onStop")
        onPageEnd()
        stopFetchAnimation()
        hideLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateClassEvent(updateClassEvent: SpareHolder) {
        refreshUI()
    }

    /**
     * Restores a pending name from the saved state; a missing key gives an empty string, which
     * means no pending rename.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            newNickname = getString(ERTRA_NEW_NICK_NAME, "")
        }
    }

    /**
     * A picked local image in the shared info wins over the stored avatar; for example, a null
     * localUri and an empty stored avatar show the default image.
     */
    fun refreshUI() {
        Logger.i(TAG, "refreshUI, avatar: " + UserRepository.INSTANCE.memUserEntity.avatar)
        val avatarPath = UserRepository.INSTANCE.memUserEntity.avatar
        if (model.info.value?.localUri.isNullOrEmpty()) {
            loadAvatar(avatarPath)
        } else {
            loadAvatar(model.info.value?.localUri)
        }
        requireView().findViewById<TextView>(R.id.tv_name).text = getNickName()

        val grade = UserRepository.INSTANCE.memUserEntity.grade
        // Grade 0 means unset and shows the unspecified label; any other value is turned into a
        // name through LoginOptions.
        if (grade == 0) {
            requireView().findViewById<TextView>(R.id.tv_grade).text = R.string.login_account_grade_unspecified.getAppString()
        } else {
            val gradeName = LoginOptions.getGradeName(grade).getAppString()
            requireView().findViewById<TextView>(R.id.tv_grade).text = gradeName
        }

    }

    /**
     * isBorder true gives a border width of 0dp and false gives 0.5dp, converted to pixels; the
     * circle shape and border color are the same in both cases.
     */
    fun setRoundingParams(isBorder: Boolean) {
        val avatar = if (isBorder) {
            0f
        } else {
            .5f
        }
        val roundingParams = RoundingParams().apply {
            setRoundAsCircle(true)
            setBorderColor(ContextCompat.getColor(BaseApplication.instance, R.color.text04))
            setBorderWidth(ScreenUtils.instance.dp2px(BaseApplication.instance, avatar).toFloat())
        }
        requireView().findViewById<SimpleDraweeView>(R.id.drawee_view_avatar).hierarchy.roundingParams = roundingParams
    }

    /**
     * The safe call allows layouts without the loading view; it is called from several paths, so
     * it can run more than once per check.
     */
    fun stopFetchAnimation() {
        requireView().findViewById<CommonLoadingView>(R.id.loading_view)?.setLoading(false)
    }
}
