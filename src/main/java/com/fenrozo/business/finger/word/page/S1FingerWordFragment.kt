/*
 * Runs a camera-based finger word lookup screen. When camera permission is granted and the device
 * is not split, it waits for a camera id containing "video". It then initialises the RNDIS manager
 * with DeviceStateProvider, attaches and starts the BralaRix processor, and turns each OCR result
 * into a dictionary card in word_fl_card_container. Split-mode callbacks either finish the
 * activity or rebuild the on-platform UI and wait for the camera again. Delayed work is posted
 * with the fragment as token, and onPause cancels it and releases everything, so each onResume
 * starts the chain again; monitor callbacks record timestamps that later stages subtract in their
 * logs.
 */
package com.fenrozo.business.finger.word.page

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import bytedance.device.sdk.splitmode.IModeChangeListener
import com.bytedance.common.utility.Logger
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrozo.business.finger.base.BaseFingerFragment
import com.fenrozo.business.finger.widget.FingerHandLoadingView
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView
import com.belnodex.edu.ei.R
import com.q.bralarix_core.core.BralaRixResult
import com.q.bralarix_core.core.procedure.ProcedureResult
import com.q.bralarix_word.OcrProcedureResult
import app.voiceassist.container.CardHost
import app.voiceassist.container.ContainerInfo
import app.voiceassist.container.ScreenType
import guide.preload.FingerGuideLauncher
import app.ui.support.DictionaryCardHelper
import app.ui.support.SplitModeUtil
import app.destroy.TaskNode as Task
import tracking.finger.FingerWordTracker
import app.common.getAppString
import app.common.hide
import app.util.ImageUtils
import app.util.MainThreadPoster
import app.util.NetworkUtils
import app.common.visible
import app.toast.ToastUtil
import app.camera.controller.CameraController2
import app.camera.controller.HdPhotoConfig
import app.camera.rndis.RndisCameraFactory
import app.camera.rndis.RndisDetectFactory
import app.camera.rndis.RndisManager
import finger.taptrack.FingerTrackerState
import app.dialog4.PermissionUtils
import app.bralarix.PlaceholderInfo
import app.bralarix.BralaRixListener
import app.bralarix.BralaRixProcessor
import app.bralarix.BralaRixSdk
import app.bralarix.capture.CapturedPhoto
import app.bralarix.controller.IBralaRixController
import bralarix.finger.detect.FingerResult
import bralarix.api.procedure.BralaRixProcedure

open class S1FingerWordFragment : BaseFingerFragment() {

    companion object {
        const val TAG = "A1B1_S1FingerWordFragment"
    }

    /**
     * Assigned in initViews; onResume, onPause, onDestroyView and the rejoin callback all use it,
     * so they rely on initViews having run first.
     */
    private lateinit var cameraController: CameraController2
    private val wordTracker: FingerWordTracker = FingerWordTracker()

    // 摄像头ready，避免多次觸發
    private var cameraAvableFlag: Boolean = false
    // 标识是否有手部和指尖
    private var hasFinger = false
    /**
     * Cleared together with hasFinger in onStart at the beginning of each lookup session.
     */
    private var hasFingerFixed = false

    // bralarix 查词SDK
    private val bralaRixProcessor: BralaRixProcessor? by lazy {
        // Created on first access; every use goes through ?., so a null processor makes attach,
        // start, stop and detach do nothing.
        BralaRixSdk.createProcessor(RndisCameraFactory(), RndisDetectFactory())
    }

    /**
     * onFingerFixed sets this and onProcedureStart logs the gap from it; onProcedureStart in turn
     * sets ocrStartTimeMs, and onResult logs the gap from that.
     */
    private var queryWordStartTimeMs: Long = 0L
    /**
     * Starts at construction time and is reset in onStart, so onCameraPreviewSuccess measures
     * camera open time from the latest onStart.
     */
    private var startCameraTimeMs: Long = SystemClock.elapsedRealtime()
    private var ocrStartTimeMs: Long = 0L
    /**
     * Updated on every delivered result, even when the fragment is no longer added.
     */
    private var resultFragmentStartTimeMs: Long = 0L

    private val containerInfo = ContainerInfo(60, ScreenType.FULL_SCREEN)

    override fun getContainerInfo(): ContainerInfo = containerInfo

    /** 分离模式切换订阅listener */
    private var iModeChangeListener: IModeChangeListener = object : IModeChangeListener {
        // When split, it records the mode, shows the closing toast and finishes the activity after
        // 350 ms. When joined, it records the mode and after 300 ms rebuilds the on-platform UI
        // and waits for the camera again, with a further 1500 ms before the SDK starts. Both posts
        // use the fragment as token, so onPause drops them if the page pauses first.
        override fun onModeChangeCallback(isSplitted: Boolean) {
            if (isSplitted) {
                // B版 回调  B端分离
                Logger.i(TAG, "AB分离回调 分离处理")
                // 记录状态
                SplitModeUtil.INSTANCE.setSplitMode(true)
                // 退出点读
                ToastUtil.showLong(R.string.finger_word_off_platform_close_toast)
                MainThreadPoster.instance.postDelayed(this@S1FingerWordFragment, 350) {
                    activity?.finish()
                }
            } else {
                // B版 回调  B端合体
                Logger.i(TAG, "AB合体回调 合体处理 ")
                // 记录状态
                SplitModeUtil.INSTANCE.setSplitMode(false)
                MainThreadPoster.instance.postDelayed(this@S1FingerWordFragment, 300) {
                    showOnPlatformUI()
                    cameraController.registerReadyListener(doCameraReadyWork(1500))
                }
            }
        }
    }


    private fun showTeachTips(@DrawableRes resId: Int) {
        // 先主动停止
        requireView().findViewById<SimpleDraweeView?>(R.id.sdv_finger_tech_guide)?.controller?.animatable?.stop()
        // The new controller loads the drawable through a resource URI and autoplays it, replacing
        // whatever the view showed before.
        val controller = Fresco.newDraweeControllerBuilder().setUri(
            ImageUtils.buildResourceUri(
                requireActivity(), resId
            )
        ).setAutoPlayAnimations(true).build()
        requireView().findViewById<SimpleDraweeView?>(R.id.sdv_finger_tech_guide)?.controller =
            controller
    }

    override fun getLayoutId(): Int {
        return R.layout.finger_fragment_word_s1
    }

    override fun getFingerType(): Int {
        return 1
    }

    /**
     * Uses the same value 1 that getFingerType returns and forwards requestCode to the
     * result-returning launch.
     */
    override fun showGuide(requestCode: Int) {
        FingerGuideLauncher.instance.startGuideForResult(
            requireActivity(),
            1,
            requestCode
        )
    }

    override fun initViews(view: View) {
        // Fills the permission hint, starts the guide-then-permission chain, and then creates the
        // camera controller that the later lifecycle methods use.
        super.initViews(view)
        requireView().findViewById<UHDITextView?>(R.id.permission_tv_hint)?.text =
            R.string.finger_open_camera_permission_to_word.getAppString()
        doTask();
        cameraController = CameraController2(requireContext())

    }

    override fun initListeners() {
        requireView().findViewById<LinearLayout>(R.id.word_ll_skill).setOnClickListener {
            FingerGuideLauncher.instance.startGuide(requireActivity(), 1)
        }
        requireView().findViewById<UHDIButton>(R.id.permission_btn_open).setOnClickListener {
            doTask();
        }
        SplitModeUtil.INSTANCE.registerListener(iModeChangeListener)
    }

    /**
     * Builds a two-step chain in which the guide task runs first and hands over to the permission
     * task; the permission button runs it again.
     */
    fun doTask() {
        val permissionTask: Task = getPermissionTask()
        val guideTask: Task = getGuideTask()
        guideTask.setNext(permissionTask)
        guideTask.execute()
    }

    /**
     * Shows the finger area and loading view and hides the permission panel and title;
     * doPermissionDenied below does the reverse and also sets the no_auth page name.
     */
    override fun doPermissionPassed() {
        Logger.i(TAG, "doPermissionPassed")
        requireView().findViewById<View?>(R.id.word_container_permission)?.hide()
        requireView().findViewById<LinearLayout?>(R.id.word_ll_finger_container)?.visible()
        requireView().findViewById<FingerHandLoadingView?>(R.id.s1_word_hand_loading)?.visible()
        requireView().findViewById<UHDITextView?>(R.id.word_tv_title)?.hide()
    }

    override fun doPermissionDenied() {
        updatePageInfo("no_auth")
        Logger.i(TAG, "doPermissionDenied")
        requireView().findViewById<View?>(R.id.word_container_permission)?.visible()
        requireView().findViewById<LinearLayout?>(R.id.word_ll_finger_container)?.hide()
        requireView().findViewById<FingerHandLoadingView?>(R.id.s1_word_hand_loading)?.hide()
        requireView().findViewById<UHDITextView?>(R.id.word_tv_title)?.visible()
    }

    override fun onResume() {
        super.onResume();
        Logger.i(TAG, "onResume")
        // Permission is checked on every resume because onPause released the camera side. In split
        // mode the camera is not armed at all, and only the rejoin callback arms it later.
        if (PermissionUtils.isGranted(requireContext(), Manifest.permission.CAMERA)) {
            if (SplitModeUtil.INSTANCE.refreshSplitMode()) {
                showOffPlatformUI()
            } else {
                showOnPlatformUI()
                cameraController.registerReadyListener(doCameraReadyWork(1500))
            }
        } else {
            doPermissionDenied()
        }
        // Runs in every branch, including the denied one.
        onPageStart()
    }

    /**
     * Resets the shared once-flag and returns a listener that reacts only to the first camera id
     * containing "video". For ids "0", "video0" and then "video1", only "video0" unregisters the
     * listener and schedules initB1SDK and startInternalBralaRix after delay ms. Calling this
     * again re-arms the flag for the new listener.
     */
    fun doCameraReadyWork(delay: Long): CameraController2.CameraReadyListener {
        cameraAvableFlag = false
        return object : CameraController2.CameraReadyListener {
            override fun onCameraAvailable2(cameraId: String) {
                Logger.i(TAG, "onCameraAvailable id $cameraId")
                if (!cameraAvableFlag && cameraId.contains("video")) {
                    cameraAvableFlag = true
                    cameraController.unregister()
                    MainThreadPoster.instance.postDelayed(this@S1FingerWordFragment, delay) {
                        initB1SDK()
                        startInternalBralaRix()
                    }
                }
            }
        }
    }

    /**
     * Sets page name look_up_guide, shows the hand loading view, skill text and tip image, and
     * plays the online guide GIF.
     */
    fun showOnPlatformUI() {
        updatePageInfo("look_up_guide")
        Logger.i(TAG, "showOnPlatformUI")
        requireView().findViewById<FingerHandLoadingView?>(R.id.s1_word_hand_loading)?.visibility =
            View.VISIBLE
        requireView().findViewById<UHDITextView?>(R.id.tv_learn_skill)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView?>(R.id.iv_guide_tip)?.visibility = View.VISIBLE
        requireView().findViewById<UHDITextView?>(R.id.word_tv_bottom_hint)?.text =
            R.string.finger_word_on_platform_hint.getAppString()
        showTeachTips(R.drawable.finger_guide_s1_online_gif)
    }

    /**
     * Hides the same three views that showOnPlatformUI shows, sets page name look_up_setup and
     * plays the offline guide GIF instead.
     */
    fun showOffPlatformUI() {
        updatePageInfo("look_up_setup")
        Logger.i(TAG, "showOffPlatformUI")
        requireView().findViewById<FingerHandLoadingView?>(R.id.s1_word_hand_loading)?.visibility =
            View.GONE
        requireView().findViewById<UHDITextView?>(R.id.tv_learn_skill)?.visibility = View.GONE
        requireView().findViewById<ImageView?>(R.id.iv_guide_tip)?.visibility = View.GONE
        requireView().findViewById<UHDITextView?>(R.id.word_tv_bottom_hint)?.text =
            R.string.finger_word_off_platform_hint.getAppString()
        showTeachTips(R.drawable.finger_guide_s1_offline_gif)
    }

    /**
     * Gives the RNDIS manager the activity context only while attached and installs
     * DeviceStateProvider as its session factory before init. The init return code is only logged.
     * The method then attaches this fragment to the processor, which onPause undoes with detach.
     */
    fun initB1SDK() {
        Logger.i(TAG, "initReadWork")
        // b1 相机上下文
        val activity = activity
        if (activity != null) {
            RndisManager.instance.initContext(activity)
        }
        RndisManager.instance.setFactory(DeviceStateProvider())
        val code = RndisManager.instance.init()
        Logger.i(TAG, "rndis int code = $code")
        bralaRixProcessor?.attach(this)
    }

    @SuppressLint("SetTextI18n")
    fun startInternalBralaRix() {
        Logger.i(TAG, "startInternalBralaRix")
        // Checked again because this runs after a posted delay; without permission, neither the
        // processor nor the RNDIS start command is started.
        if (!PermissionUtils.isGranted(BaseApplication.instance, Manifest.permission.CAMERA)) {
            Logger.e(TAG, "onResume 无相机权限 结束")
            return
        }
        // The processor starts before the RNDIS start command is sent; onPause reverses the order
        // by sending the stop command before stopping the processor.
        startBralaRix()
        RndisManager.instance.sendStartCommand()
        // 这个地方调用之前需要等待 CameraAvailable 回调
    }

    @SuppressLint("SetTextI18n")
    private fun startBralaRix() {
        Logger.i(TAG, "开始 bralaRixProcessor?.start")
        // Each result is logged against ocrStartTimeMs and handed to update2ResultFragment through
        // a main-thread post, while errors go straight to handleError inside the callback.
        bralaRixProcessor?.start(HdPhotoConfig(), object : BralaRixListener {
            override fun onResult(bralaRixResult: BralaRixResult) {
                Logger.i(
                    TAG,
                    "开始ocr查词 -> 获得ocr查词 耗时: ${SystemClock.elapsedRealtime() - ocrStartTimeMs}"
                )
                // A soft cast used here only for logging; update2ResultFragment casts hard.
                val ocrProcedureResult = bralaRixResult.procedureResult as? OcrProcedureResult
                ocrProcedureResult?.ocrResult?.wordsText?.let {
                    Logger.i(TAG, "onTargetGot 查词结果:【 $it 】")
                }
                MainThreadPoster.instance.post {
                    update2ResultFragment(bralaRixResult)
                }
            }

            override fun onError(code: Int, exception: Exception) {
                Logger.e(TAG, "bralaRixProcessorError $exception")
                handleError(code, exception)
            }
        })
    }
    /**
     * Maps a processor error code to a log label and logs unmatched codes with their number. A
     * network toast appears only for codes 3, 5, 11 and 12 and only while offline: code 5 offline
     * logs the timeout label and shows the toast, code 5 online only logs, and code 6 never shows
     * a toast.
     */
    fun handleError(code: Int, exception: Exception) {
        val tips = when (code) {
            6 -> "拍照失败"
            3 -> "OCR识别失败"
            12 -> "Query请求失败"
            11 -> "图片上传失败"
            10 -> "图片处理失败"
            1 -> "没有找到手指"
            2 -> "指尖没有固定"
            5 -> "超时"
            8 -> "相机停止"
            9 -> "相机打开失败"
            4 -> "未知错误"
            else -> "bralaRixProcessorError ($code)"
        }
        Logger.e(TAG, tips)
        if ((code == 3
                    || code == 5
                    || code == 11
                    || code == 12)
            && !NetworkUtils.isNetworkConnected(BaseApplication.instance)
        ) {
            ToastUtil.showShortRes(R.string.finger_net_error)
        }
    }

    /**
     * Returns early if the fragment is no longer added when the posted result arrives, and expects
     * an OcrProcedureResult because both hard casts throw otherwise. When the helper reports that
     * a card was shown, the page name becomes look_up_result, which makes onPageStart and
     * onPageEnd skip their base calls, and the finger area is hidden so the card takes its place.
     */
    fun update2ResultFragment(bralaRixResult: BralaRixResult) {
        resultFragmentStartTimeMs = SystemClock.elapsedRealtime()
        if (!isAdded) {
            return
        }
        wordTracker.reportLookupSuccess(
            this, bralaRixResult.procedureResult as OcrProcedureResult
        )
        val result =
            DictionaryCardHelper.showDictionaryCardIfDataValid(
                this,
                bralaRixResult.procedureResult as OcrProcedureResult,
                bindLaunchType(),
                FingerTrackerState.instance.wordMessageId,
                FingerTrackerState.instance.wordSequenceId
            )
        if (result) {
            updatePageInfo("look_up_result")
            requireView().findViewById<LinearLayout>(R.id.word_ll_finger_container).hide()
        }
    }

    /**
     * Does nothing when detached. Otherwise it makes this fragment the card's container and swaps
     * the card's fragment into word_fl_card_container, committing with state loss allowed so that
     * a commit after state save does not throw.
     */
    override fun addCard(card: CardHost, addToBackStack: Boolean) {
        val activity = activity ?: return
        val supportFragmentManager = activity.supportFragmentManager ?: return
        val transaction = supportFragmentManager.beginTransaction()
        card.setCardContainer(this)
        transaction.replace(R.id.word_fl_card_container, card.fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        // Cancels delayed work posted with the fragment as token, such as finish, rejoin and the
        // camera-ready start.
        MainThreadPoster.instance.removeCallbacks(this)
        // Teardown runs in this order: camera listener, RNDIS stop command, processor stop and
        // detach, then manager release, with page end last.
        cameraController.unregister()
        // b1 反注册
        RndisManager.instance.sendStopCommand()
        Logger.i(TAG, "onPause bralaRixProcessor stop")
        bralaRixProcessor?.stop()
        bralaRixProcessor?.detach(this)
        RndisManager.instance.release()
        onPageEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.i(TAG, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i(TAG, "onDestroyView 发注册通知+释放rndis")
        // Undoes the registration made in initListeners and releases the camera controller; the
        // RNDIS side was already stopped in onPause.
        SplitModeUtil.INSTANCE.unregisterListener(iModeChangeListener)
        cameraController.release()
        wordTracker.reportLookupEnd()
    }

    override fun onStart(placeHoldInfo: PlaceholderInfo?, controller: IBralaRixController?) {
        // Each new session clears both finger flags and restarts the camera-open timer that
        // onCameraPreviewSuccess reads.
        super.onStart(placeHoldInfo, controller)
        Logger.i(TAG, "BralaRixMonitor-onStart 点读开始")
        hasFinger = false
        hasFingerFixed = false
        startCameraTimeMs = SystemClock.elapsedRealtime()
    }

    @SuppressLint("SetTextI18n")
    override fun onCameraPreviewSuccess(cost: Long) {
        super.onCameraPreviewSuccess(cost)
        //     耗时上报
        Logger.i(
            TAG,
            "BralaRixMonitor-onCameraPreviewSuccess open camera duration:${SystemClock.elapsedRealtime() - startCameraTimeMs}"
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onProcedureStart(procedure: BralaRixProcedure) {
        super.onProcedureStart(procedure)
        // Marks the start of OCR for the onResult log after the log line below measures the time
        // since the fingertip was fixed.
        ocrStartTimeMs = SystemClock.elapsedRealtime()
        Logger.d(
            TAG, "指尖固定 -> 开始ocr查词 耗时: ${SystemClock.elapsedRealtime() - queryWordStartTimeMs}"
        )
        Logger.i(TAG, "BralaRixMonitor-onProcedureStart 开始OCR查词")
    }

    @SuppressLint("SetTextI18n")
    override fun onProcedureSuccess(procedure: BralaRixProcedure, procedureResult: ProcedureResult) {
        super.onProcedureSuccess(procedure, procedureResult)
        Logger.i(TAG, "onProcedureSuccess")
    }

    override fun onResultSuccess(result: ProcedureResult) {
    }

    @SuppressLint("SetTextI18n")
    override fun onResultFailed(result: ProcedureResult) {
        // Hard cast: expects an OcrProcedureResult and throws otherwise.
        wordTracker.reportLookupFailure(this, result as OcrProcedureResult)
    }

    @SuppressLint("SetTextI18n")
    override fun onFingerFixed(fingerResult: FingerResult) {
        super.onFingerFixed(fingerResult)
        // Marks the moment the fingertip settles; onProcedureStart measures its delay from here.
        queryWordStartTimeMs = SystemClock.elapsedRealtime()
        Logger.i(TAG, "BralaRixMonitor-onFingerFixed 指尖固定")
    }

    @SuppressLint("SetTextI18n")
    override fun onPhotoTaken(
        photo: CapturedPhoto?, duration: Long
    ) {
        super.onPhotoTaken(photo, duration)
        Logger.i(TAG, "BralaRixMonitor-onPhotoTaken: 拍照完成 耗时 $duration")
    }

    @SuppressLint("SetTextI18n")
    override fun onError(code: Int, exception: Exception) {
        super.onError(code, exception)
        Logger.e(TAG, "onError code:$code")
    }

    @SuppressLint("SetTextI18n")
    override fun onWarning(code: Int, exception: Exception) {
        super.onWarning(code, exception)
        Logger.e(TAG, "onWarning code:" + code)
    }

    override fun handInBreath() {
        // The three hand callbacks map directly onto loading-view states: breath shows detected,
        // normal shows not detected, and loading shows the loading state.
        requireView().findViewById<FingerHandLoadingView>(R.id.s1_word_hand_loading)
            ?.showDetectFingerState()
    }

    override fun handInNormal() {
        requireView().findViewById<FingerHandLoadingView>(R.id.s1_word_hand_loading)
            ?.showNotDetectFingerState()
    }

    override fun handInLoading() {
        requireView().findViewById<FingerHandLoadingView>(R.id.s1_word_hand_loading)
            ?.showLoadingState()
    }

    override fun bindLaunchType(): String {
        // The same value goes to the tracker in onViewCreated and to the dictionary card helper in
        // update2ResultFragment.
        return "screen"
    }

    override fun onPageStart() {
        // While a dictionary card is shown (page name look_up_result), the base page-start call is
        // skipped, but the tracker starts in every case; onPageEnd follows the same rule.
        val pageInfo = getCurPageInfo()
        if (pageInfo?.getName() == "look_up_result") {

        } else {
            super.onPageStart()
        }
        wordTracker.startTracking(this)
    }

    override fun onPageEnd() {
        val pageInfo = getCurPageInfo()
        if (pageInfo?.getName() == "look_up_result") {

        } else {
            super.onPageEnd()
        }
        wordTracker.stopTracking(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the tracker's launch type before onResume starts tracking.
        wordTracker.setLaunchType(bindLaunchType())
    }
}
