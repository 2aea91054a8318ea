/*
 * Drives a photo-question submit screen that switches between a take page and a crop page as
 * ChainViewModel publishes ChainStatus values. initViews reads the launch extras and builds the
 * presenter and view models. initData subscribes to chain state and to the view model's event
 * flow. setupLoadView builds the take and crop controllers, and these send camera captures and
 * album picks back into the chain view model. On FINISH the image path goes to a registered check
 * callback inside a coroutine, and the outcome either closes the screen or marks the crop as
 * failed, while back navigation returns from crop to take and cancels any pending check.
 */
package com.fenrozo.business.solution.search.main.submit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.common.utility.Logger
import com.fenrozo.business.solution.search.chain.ChainViewModel
import com.fenrozo.business.solution.search.main.base.BaseSearchActivity
import com.fenrozo.business.solution.search.take.controller.TakeViewController
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.photosearch.core.crop.PhotoCropFragment
import com.cyrerio.photosearchbiz.photosearch.core.take.PhotoTakeFragment
import com.cyrerio.photosearchbiz.photosearch.core.take.TakePageLifeFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.albedor.PageInfo
import app.search.tracking.PhotoPageTracker.INSTANCE as PhotoPageTracker
import app.scan.config.CropConfigProvider
import app.scan.config.ScanResultListener
import app.scan.config.TakeBusinessConfigFactory.INSTANCE as TakeBusinessConfigFactory
import app.search.navigation.TakePageCallback
import app.hooks.SubmitCallbackRegistry as SubmitHook
import app.assistant.VoiceAssistant
import app.toast.ToastUtil
import app.common.gone as setGone
import app.common.visible as setVisible
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter
import app.lib.module.photosearch.api.presenter.PhotoSearchProvider
import app.search.mode.EntryType
import app.search.mode.LoadState
import app.search.mode.SearchType
import search.sdk.image.Facing
import solution.chain.ChainInfo
import solution.chain.ChainStatus
import solution.crop.CropActionListener
import solution.crop.CropConfigFactory.INSTANCE as CropConfigFactory
import solution.crop.CropRectPresetB
import solution.crop.callback.CropCallbackAlt
import solution.crop.view.CropBusinessView

/**
 * 拍照提问页面
 */
class QuestionPhotoSubmitActivity : BaseSearchActivity() {
    /**
     * Assigned in initViews and read by setupLoadView, so initViews has to run first or the
     * lateinit access throws.
     */
    private lateinit var photoSearchService: PhotoSearchPresenter
    private var viewModel: QuestionPhotoSubmitViewModel? = null
    private var chainViewModel: ChainViewModel? = null
    private var takeViewController: TakeViewController? = null
    private var cropController: CropBusinessView? = null
    /**
     * Created once with the activity, and the same instance is put back into the next container on
     * each showTakePage call.
     */
    private val takePageLifeFragment = TakePageLifeFragment.newInstance()
    /**
     * Holds the running submission check so that a later FINISH or a back press can cancel it.
     */
    private var submitJob: Job? = null

    /**
     * Filled from the room_id extra in initViews, falling back to empty, then used for tracking
     * and for the upload config.
     */
    private var roomId = ""

    override fun getLayoutId() = R.layout.solution_activity_pick

    companion object Launcher {
        /**
         * JvmOverloads gives Java callers an overload without flag, which defaults to a new task
         * that clears any activities above an existing instance.
         */
        @JvmOverloads
        fun start(
            activity: Activity,
            flag: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
            fromPage: String,
            roomId: String
        ) {
            val intent = Intent(activity, QuestionPhotoSubmitActivity::class.java)
            intent.addFlags(flag)
            intent.putExtra("from_page", fromPage)
            intent.putExtra("room_id", roomId)
            activity.startActivity(intent)
        }
    }

    override fun initViews() {
        // Missing extras become empty strings, so the tracker and config receive non-null values.
        val fromPage = intent.getStringExtra("from_page") ?: ""
        roomId = intent.getStringExtra("room_id") ?: ""
        PhotoPageTracker.setSceneInfo(fromPage, true, roomId)
        photoSearchService = PhotoSearchProvider.instance.createPresenter(this)
        viewModel = QuestionPhotoSubmitViewModel.obtain(this)
        // Binds the chain view model to this activity and its presenter under the pick-photo entry
        // type.
        chainViewModel = ChainViewModel.companion.obtain(this).apply {
            initSearch(EntryType.PICK_PHOTO, photoSearchService, this@QuestionPhotoSubmitActivity, null)
        }
    }

    override fun initData() {
        // Removing earlier observers first keeps a repeated initData from adding a second observer
        // that would handle each status twice.
        chainViewModel?.viewState?.removeObservers(this)
        chainViewModel?.viewState?.observe(this, object : Observer<ChainInfo?> {
            override fun onChanged(chainInfo: ChainInfo?) {
                // Null states are ignored, including the null that handleBack writes.
                chainInfo ?: return
                Logger.d(
                    "Chain_QuestionPhotoSubmitActivity",
                    "chainStatus:${chainInfo.status}"
                )
                when (chainInfo.status) {
                    ChainStatus.SHOW_TAKE -> {
                        // Passing false keeps the current take fragment: it only restores the
                        // take-life fragment in the next container and hides the crop views.
                        showTakePage(false)
                    }

                    ChainStatus.SHOW_CROP -> {
                        showCropPage()
                        SubmitHook.submitTrack?.onTake()
                    }

                    ChainStatus.TAKE_START_LOADING -> {
                        // Loading states are written into each controller's own LiveData, and the
                        // safe calls skip a controller that is not yet built.
                        takeViewController?.viewModel?.getSearchState()?.value = LoadState.LOADING
                    }

                    ChainStatus.TAKE_STOP_LOADING -> {
                        takeViewController?.viewModel?.getSearchState()?.value = LoadState.SUCCESS
                    }

                    ChainStatus.CROP_START_LOADING -> {
                        cropController?.viewModel?.resultLiveData?.value = LoadState.LOADING
                    }

                    ChainStatus.CROP_STOP_LOADING -> {
                        cropController?.viewModel?.resultLiveData?.value = LoadState.SUCCESS
                    }

                    ChainStatus.FINISH -> {
                        cropController?.viewModel?.resultLiveData?.value = LoadState.LOADING
                        val imagePath = chainInfo.imagePair?.first ?: return

                        // Cancelling the previous job means only the latest FINISH can toast or
                        // close the page.
                        submitJob?.cancel()
                        SubmitHook.submitTrack?.onSend()

                        submitJob = lifecycleScope.launch {
                            @Suppress("UNCHECKED_CAST")
                            val result = (SubmitHook.checkCallback as (suspend (String) -> Boolean)?)?.invoke(imagePath) ?: false
                            if (result) {
                                Logger.i(
                                    "Chain_QuestionPhotoSubmitActivity",
                                    "submitResultAction is true"
                                )
                                // On success, the pair's second element, the flag and the path are
                                // passed to the view model before the page closes.
                                viewModel?.onResult(
                                    chainInfo.imagePair?.second,
                                    result = true,
                                    pickPath = imagePath
                                )
                                ToastUtil.showShortRes(R.string.solution_question_submit_toast_success)
                                finish()
                            } else {
                                Logger.i(
                                    "Chain_QuestionPhotoSubmitActivity",
                                    "submitResultAction fail"
                                )
                                ToastUtil.showShortRes(R.string.solution_question_submit_toast_fail)
                                // ERROR replaces the LOADING state that was set on the crop view
                                // when FINISH arrived.
                                cropController?.viewModel?.resultLiveData?.value = LoadState.ERROR
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        })

        // Collection suspends while the activity is below STARTED, and each event starts the
        // two-second delayed spoken tip.
        lifecycleScope.launchWhenStarted {
            viewModel?.eventFlow?.collect(DirectTakeTipEmitter())
        }
    }

    override fun setupLoadView() {
        super.setupLoadView()
        // Passing true also installs a new PhotoTakeFragment in the take container, and within
        // this class that only happens here during setup.
        showTakePage(true)

        takeViewController = TakeViewController(
            activity = this,
            context = this,
            parent = findViewById(R.id.solution_fl_root),
            photoSearchService = photoSearchService,
            configProvider = TakeBusinessConfigFactory.createUploadConfig(roomId),
            resultListener = object : ScanResultListener {
                override fun onDismiss() {
                    // Dismiss detaches item observers, whereas retry below detaches page
                    // observers.
                    chainViewModel?.detachItemObservers(this@QuestionPhotoSubmitActivity)
                }

                override fun onRetry() {
                    chainViewModel?.detachPageObservers(this@QuestionPhotoSubmitActivity)
                }

                override fun onImageResult(
                    bitmap: Bitmap?,
                    searchType: SearchType?,
                    cameraFacing: Facing
                ) {
                    // Camera captures arrive as a bitmap, while album picks arrive below as a file
                    // path, and each kind is handed to its own chain view model method.
                    chainViewModel?.handleCapture(
                        this@QuestionPhotoSubmitActivity,
                        bitmap,
                        searchType,
                        cameraFacing
                    )
                }

                override fun onPathResult(
                    filePath: String,
                    searchType: SearchType?,
                    cameraFacing: Facing
                ) {
                    chainViewModel?.handleAlbumPick(
                        this@QuestionPhotoSubmitActivity,
                        filePath,
                        searchType,
                        cameraFacing
                    )
                }
            }
        )

        cropController = CropBusinessView(
            this, this,
            findViewById(R.id.solution_fl_root),
            photoSearchService, CropConfigFactory.createPageConfig(),
            object : CropActionListener {
                override fun onAction() {
                    // The crop view's action takes the same path as a back press.
                    handleBack()
                }
            }
        )
    }

    override fun handleBack() {
        // This tag matches the one showCropPage gives the crop fragment, so the lookup tells
        // whether the crop page is in place.
        val rotateFragment = supportFragmentManager.findFragmentByTag("tag_rotate_fragment")
        // Because && binds tighter than ||, the check passes when the crop fragment is resumed, or
        // when it exists with its state saved.
        if (rotateFragment != null && rotateFragment.isResumed || rotateFragment?.isStateSaved == true) {
            // Clearing viewState stops the last status from being replayed to an observer, and the
            // observer skips the null.
            chainViewModel?.viewState?.value = null
            showTakePage(false)
            Logger.i(
                "Chain_QuestionPhotoSubmitActivity",
                "backPressed showTakePage"
            )
            // A check still running is cancelled so that its result cannot toast or finish after
            // the user has gone back.
            submitJob?.cancel()
            submitJob = null
            cropController?.viewModel?.resultLiveData?.value = LoadState.ERROR
            SubmitHook.submitTrack?.onReTake()
        } else {
            // On the take page, back closes the activity, and the overridden finish reports the
            // page event.
            finish()
        }
    }

    fun showCropPage() {
        // This shares solution_fl_next_container with the take-life fragment, so the crop fragment
        // replaces it here and showTakePage later swaps it back.
        replaceFragment(
            R.id.solution_fl_next_container,
            PhotoCropFragment.newInstance(0, CropRectPresetB(), CropCallbackAlt()),
            "tag_rotate_fragment"
        )
        findViewById<FrameLayout>(R.id.solution_fl_next_container)?.setVisible()
        findViewById<View>(R.id.solution_crop_business)?.setVisible()
    }

    /**
     * Every call resets the next container to the take-life fragment and hides it together with
     * the crop business view.
     */
    override fun showTakePage(containerVisible: Boolean) {
        if (containerVisible) {
            replaceFragment(
                R.id.solution_fl_take_container,
                PhotoTakeFragment.newInstance(
                    CropConfigProvider(),
                    TakePageCallback()
                ),
                "tag_take_fragment"
            )
        }

        replaceFragment(
            R.id.solution_fl_next_container,
            takePageLifeFragment,
            "tag_take_life_fragment"
        )
        findViewById<FrameLayout>(R.id.solution_fl_next_container)?.setGone()
        findViewById<View>(R.id.solution_crop_business)?.setGone()
    }

    override fun finish() {
        // Tracking runs on every finish path, whether it comes from submit success, a back press
        // on the take page or the crop action.
        PhotoPageTracker.onPageEvent(this)
        super.finish()
    }

    override fun getPageInfo(): PageInfo? {
        return PageInfo.create(PhotoPageTracker.currentPage)
    }

    override fun onStop() {
        super.onStop()
        // Cancels the tip spoken by DirectTakeTipEmitter under the same tag once the screen stops.
        VoiceAssistant.cancelSpeak("direct_take_photo_tts")
    }
}
