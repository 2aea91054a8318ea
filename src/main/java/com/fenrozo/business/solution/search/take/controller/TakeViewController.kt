/*
 * Connects the camera page's view to the photo search presenter, the activity-scoped view model
 * and the host's result listener. Construction does the setup in order: it picks a default search
 * mode, puts the view into its idle state, binds the clicks and starts the observers, so the
 * controller is live as soon as it is built. Captured bitmaps and album picks both go out through
 * resultListener with the current search mode and camera facing. The host drives loading through
 * the view model's search state; the controller turns it into a loading flag that, with the
 * camera-ready flag, gates the shutter.
 */
package com.fenrozo.business.solution.search.take.controller

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter
import app.scan.config.ScanResultListener
import app.scan.config.TakeBusinessConfig
import app.search.mode.LoadState
import app.search.mode.SearchType
import app.take.business.view.TakeBusinessView
import search.sdk.image.Facing
import solution.prefs.SolutionPrefs.INSTANCE as SolutionPrefs
import ui.click.ViewClickKt

/**
 * 拍照页的控制器：把拍照页的视图（TakeBusinessView）接到页面的 TakeViewModel、拍搜 presenter 和宿主的结果回调上。
 * 宿主（拍搜、拍照提问、选题页）在 setupLoadView 里建它，之后只读 viewModel 和 searchSource。
 */
class TakeViewController(
    val activity: FragmentActivity,
    val context: LifecycleOwner,
    val parent: View,
    val photoSearchService: PhotoSearchPresenter,
    val configProvider: TakeBusinessConfig,
    val resultListener: ScanResultListener
) {

    val businessView = TakeBusinessView(activity, context, parent, photoSearchService, configProvider)

    // 与宿主共用同一个（按 activity 取的）TakeViewModel，宿主据链路状态改 searchState
    val viewModel: TakeViewModel = TakeViewModel.obtain(activity)

    init {
        // 没选过模式时用配置里的第一个
        if (businessView.searchMode == null) {
            // The first element of each pair is the mode; with an empty list the mode stays null,
            // and getSearchSource then returns null.
            businessView.searchMode = configProvider.chooseModeList.firstOrNull()?.first
        }
        businessView.enterIdleState()
        bindClicks()
        observeState()
    }

    /**
     * 当前的搜题方式（整页 / 单题 / 批改），宿主发起搜索时带上
     */
    fun getSearchSource(): SearchType? = businessView.searchMode

    /**
     * The presenter's live value wins; until it has one, the facing kept in the view model is
     * used.
     */
    private fun currentFacing(): Facing = photoSearchService.photoLiveData.value ?: viewModel.getCameraFacing()

    private fun bindClicks() {
        businessView.closeButton.setOnClickListener { activity.onBackPressed() }
        // 切换前后摄像头：presenter 通知相机页换朝向，并记住这次的朝向
        ViewClickKt.setSingleClickListener(businessView.flipButton) {
            // Only FRONT maps to BACK; any other facing flips to FRONT, so BACK becomes FRONT.
            val facing = if (currentFacing() == Facing.FRONT) Facing.BACK else Facing.FRONT
            viewModel.setCameraFacing(facing)
            SolutionPrefs.setLastCameraFacing(facing.value)
            photoSearchService.addPhoto(facing)
        }
        // 手电筒开关
        businessView.breathFlash.setOnClickListener {
            // Toggles the state: a null or false value turns it on, and true turns it off.
            photoSearchService.setLoading(photoSearchService.loadingLiveData.value != true)
        }
        // 快门：相机准备好且没在搜时开始搜索（相机页据此释放相机）
        ViewClickKt.setSingleClickListener(businessView.submitButton) {
            // Both flags are written by the observers below, cameraReady from enabledLiveData and
            // loading from the search state, so a press before the camera is ready or during a
            // search does nothing.
            if (viewModel.getCameraReady() && !viewModel.getLoading()) {
                businessView.startLoading()
                photoSearchService.startSearch()
            }
        }
        // 相册：选中的图片交给宿主
        ViewClickKt.setSingleClickListener(businessView.albumButton) {
            // Mode and facing are read when the picked path arrives, not at the moment of the
            // click.
            businessView.search({ businessView.startLoading() }) { path ->
                resultListener.onPathResult(path, getSearchSource(), currentFacing())
            }
        }
    }

    private fun observeState() {
        // 相机是否就绪（可以按快门）
        photoSearchService.enabledLiveData.observe(context, Observer { ready ->
            viewModel.setCameraReady(ready == true)
        })
        // 拍到的图交给宿主
        photoSearchService.bitmapLiveData.observe(context, Observer { bitmap ->
            bitmap?.let { resultListener.onImageResult(it, getSearchSource(), currentFacing()) }
        })
        // 宿主设的搜题状态：加载中锁住按钮，结束后解锁
        viewModel.getSearchState().observe(context, Observer { state ->
            state ?: return@Observer
            // Loading is true only for LOADING; every other state clears it, which lets the
            // shutter work again.
            viewModel.setLoading(state == LoadState.LOADING)
            if (state == LoadState.LOADING) {
                businessView.startLoading()
            } else {
                businessView.updateStatus(state)
            }
        })
    }
}
