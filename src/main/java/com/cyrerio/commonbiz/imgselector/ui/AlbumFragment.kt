/*
 * Runs an image and video picker screen: it loads media into a three-column grid, tracks what the
 * user selects, and reports the outcome to the host activity through ImageSelectorListener. In
 * camera mode it skips loading and launches the system camera at once, then returns the captured
 * file as a single result from onActivityResult. Otherwise ImagePathLoader calls back onLoadStart
 * and loadComplete. Clicks route through onItemClick into single select, multiple select or
 * preview. The finish or cancel button and the album dropdown popup drive the final result.
 * selectedImages, imageAlbums and config are shared by most methods, so initData must run before
 * initViews reads config.
 */
package com.cyrerio.commonbiz.imgselector.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog4.PermissionUtils
import app.imageselector.ImageSelectorListener
import app.imageselector.Logger.INSTANCE as Logger2
import app.imageselector.PickMode
import app.imageselector.ThemeMode
import app.imageselector.ToastUtils
import app.imageselector.model.ImageAlbum
import app.imageselector.model.ImageModelExtKt.isVideo
import app.imageselector.ImageSelectorTheme
import app.imageselector.ImageSelectorTheme.ThemeStyle
import app.imageselector.theme.AlbumPopupWindow
import app.imageselector.util.DisplayUtils
import app.imageselector.util.ImageFileUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.belnodex.edu.ei.R
import com.cyrerio.commonbiz.imgselector.Config
import com.cyrerio.commonbiz.imgselector.base.BaseImgSelectorFragment
import com.cyrerio.commonbiz.imgselector.load.ImagePathLoader
import com.cyrerio.commonbiz.imgselector.model.ImageModel
import com.cyrerio.commonbiz.imgselector.model.ImageResult
import kotlinx.android.synthetic.main.imgselector_fragment_album.*
import media.storage.DcimPathProvider
import java.io.File

class AlbumFragment : BaseImgSelectorFragment(), ImagePathLoader.LoadCallback, View.OnClickListener,
    OnItemClickListener, AlbumPopupWindow.OnAlbumSelectListener, OnItemChildClickListener {

    private var config: Config = Config()
    /**
     * Set by takePhoto before the camera starts, so onActivityResult can find the written file;
     * cleared when the camera is cancelled.
     */
    private var imageTakePath: String = ""
    /**
     * Selection in click order; the same list instance is handed to the adapter in
     * initRecyclerView, and its first element becomes the top-level result in operation.
     */
    private var selectedImages = arrayListOf<ImageModel>()
    private val imageAdapter = ImageAdapter()
    /**
     * Filled only by a non-empty loadComplete; its images are what filterSelectEnable and
     * resetSelectEnable toggle, and showAlbum does nothing while it is empty.
     */
    private var imageAlbums = mutableListOf<ImageAlbum>()
    /**
     * Null when the host activity does not implement ImageSelectorListener, in which case result,
     * cancel and dismiss calls do nothing.
     */
    private var imageSelectorCallback: ImageSelectorListener? = null
    /**
     * Created lazily on the first showAlbum and reused afterwards.
     */
    private var albumPopupWindow: AlbumPopupWindow? = null
    /**
     * Both animators are kept so cancelAllAnim can stop whichever one is still running before the
     * next one starts.
     */
    private var upRotateAnim: ObjectAnimator? = null
    private var downRotateAnimation: ObjectAnimator? = null

    override fun getLayoutId(): Int {
        return R.layout.imgselector_fragment_album
    }

    companion object {
        /**
         * Request code passed with the camera intent.
         */
        const val REQUEST_CODE: Int = 0x01
        const val EXTRA_CONFIG = "extra_config"
        const val TAG = "AlbumFragment"
    }

    override fun initData() {
        // Falls back to a default Config when no arguments or no parcelable exist under
        // EXTRA_CONFIG.
        config = arguments?.getParcelable<Config>(EXTRA_CONFIG) ?: Config()

        imageSelectorCallback = getActivity() as? ImageSelectorListener
    }

    override fun initViews(view: View) {
        initRecyclerView(view.context)
        initListeners()
        initOperationTextView()
        applyTheme()

        // In camera mode the grid screen is hidden behind a black background and the camera opens
        // immediately, so the picker UI is never shown.
        if (config.selectMode == PickMode.CAMERA) {
            ll_container.visibility = View.INVISIBLE
            ll_container.setBackgroundColor(resources.getColor(R.color.imgselector_black))
            takePhoto()
        }
    }

    override fun fetchData() {
        getActivity()?.also {
            // Camera mode never loads the gallery; its result comes only from onActivityResult.
            if (config.selectMode == PickMode.CAMERA) {
                return
            }
            // Without read permission no loader is created and the empty state is shown instead of
            // asking for permission here.
            if (PermissionUtils.isGranted(it, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ImagePathLoader(it, config, this)
            } else {
                // no permission
                showEmpty()
                Logger2.info(TAG, "AlbumFragment fetchData: has not READ_EXTERNAL_STORAGE permission")
            }
        }
    }

    override fun onLoadStart() {
        showLoading()
    }

    /**
     * Called by the loader with all images and the album grouping.
     */
    override fun loadComplete(images: MutableList<ImageModel>, albums: List<ImageAlbum>) {
        // An empty result only shows the empty state if no albums were loaded before; otherwise
        // the current view is left unchanged.
        if (images.isEmpty()) {
            if (imageAlbums.isEmpty()) {
                showEmpty()
            }
        } else {
            showContent()

            ll_title.visibility = View.VISIBLE

            // The grid shows the full image list and the album title row becomes tappable; picking
            // an album later swaps the adapter data in onAlbumSelect.
            imageAdapter.setNewData(images)
            imageAlbums.clear()
            imageAlbums.addAll(albums)
        }
    }

    /////////////////////////////////////////////////////////////////////
    // init
    /////////////////////////////////////////////////////////////////////

    private fun initListeners() {
        fl_back.setOnClickListener(this)
        rtv_operation.setOnClickListener(this)
        ll_title.setOnClickListener(this)
        imageAdapter.setOnItemClickListener(this)
        imageAdapter.setOnItemChildClickListener(this)
    }

    private fun initOperationTextView() {
        // In the light theme the button's end margin is removed; other themes keep the layout's
        // margin.
        if (ThemeMode.LIGHT == config.theme) {
            val layoutParams = rtv_operation.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = 0
            rtv_operation.layoutParams = layoutParams
        }

        // Single mode turns the button into a cancel action, which operation() recognises by its
        // text. Multi mode shows a finish label, with a count once anything is selected.
        if (config.isSingle) {
            // single
            rtv_operation.text = resources.getText(R.string.imgselector_cancel)
        } else {
            rtv_operation.visibility = View.VISIBLE
            if (selectedImages.isEmpty()) {
                rtv_operation.text = resources.getText(R.string.imgselector_finish)
            } else {
                rtv_operation.text = resources.getString(
                    R.string.imgselector_finish_with_count,
                    selectedImages.size
                )
            }
        }
    }

    /**
     * Must run before initListeners, which attaches click listeners to the same adapter.
     */
    private fun initRecyclerView(context: Context) {
        imageAdapter.setConfig(config)

        imageAdapter.setSelectedList(selectedImages)
        // Three columns with 3dp spacing; the span count given to the decoration matches the
        // GridLayoutManager span.
        rv_image.addItemDecoration(
            GridSpacingItemDecoration(
                3, DisplayUtils.dpToPx(context, 3f),
                false
            )
        )
        rv_image.layoutManager = GridLayoutManager(context, 3)
        rv_image.adapter = imageAdapter
    }


    /////////////////////////////////////////////////////////////////////
    // view
    /////////////////////////////////////////////////////////////////////

    private fun showLoading() {
        rv_image.visibility = View.INVISIBLE
        ll_loading.visibility = View.VISIBLE
        ll_empty.visibility = View.GONE
    }

    private fun showEmpty() {
        rv_image.visibility = View.INVISIBLE
        ll_loading.visibility = View.GONE
        ll_empty.visibility = View.VISIBLE
    }

    private fun showContent() {
        rv_image.visibility = View.VISIBLE
        ll_loading.visibility = View.GONE
        ll_empty.visibility = View.GONE
    }

    /**
     * Called after every multi-select toggle. With 2 items selected, the text becomes the count
     * variant formatted with 2 and the background switches from the overlay color to the highlight
     * color.
     */
    private fun updateOperationTextView(emptySelection: Boolean) {
        val themeStyle = getStyle()
        val delegate = rtv_operation.delegate

        if (emptySelection) {
            rtv_operation.text = resources.getText(R.string.imgselector_finish)
            delegate.configureBackground {
                it.colorNormal = resources.getColor(themeStyle.overlayColor)
                it.colorPressed = resources.getColor(themeStyle.overlayColor)
            }
        } else {
            rtv_operation.text =
                resources.getString(R.string.imgselector_finish_with_count, selectedImages.size)
            delegate.configureBackground {
                it.colorNormal = resources.getColor(themeStyle.highlightColor)
                it.colorPressed = resources.getColor(themeStyle.highlightColor)
            }
        }
    }

    /**
     * Sets the initial button background to the overlay color, matching the empty-selection state
     * that updateOperationTextView restores later.
     */
    private fun applyTheme() {
        val themeStyle = getStyle()

        ll_container.setBackgroundColor(resources.getColor(themeStyle.backgroundColor))
        iv_back.setImageResource(themeStyle.navigationIcon)
        tv_title.setTextColor(resources.getColor(themeStyle.titleColor))
        iv_arrow.setImageResource(themeStyle.dropdownIcon)

        val delegate = rtv_operation.delegate
        delegate.configureBackground {
            it.colorNormal = resources.getColor(themeStyle.overlayColor)
            it.colorPressed = resources.getColor(themeStyle.overlayColor)
        }
        delegate.configureText {
            it.setNormalTextColor(resources.getColor(themeStyle.itemTextColor))
            it.setPressedTextColor(resources.getColor(themeStyle.itemTextColor))
        }
    }

    /////////////////////////////////////////////////////////////////////
    // click listener
    /////////////////////////////////////////////////////////////////////

    override fun onClick(view: View) {
        when (view.id) {
            R.id.fl_back -> {
                imageSelectorCallback?.onDismiss()
            }

            R.id.rtv_operation -> {
                operation()
            }

            R.id.ll_title -> {
                showAlbum()
            }
        }
    }

    /**
     * A tap on the whole cell; passes false so it can mean preview when preview is enabled.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = adapter.data[position] as ImageModel
        onItemClick(model, position, false)
    }

    /**
     * A tap on a child view registered by the adapter; passes true so it always means toggling
     * selection.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = adapter.data[position] as ImageModel
        onItemClick(model, position, true)
    }

    /**
     * Routing: single mode returns the tapped item at once; multi mode without preview toggles on
     * any tap; multi mode with preview toggles on child taps and previews on cell taps.
     */
    private fun onItemClick(model: ImageModel, position: Int, isChildClick: Boolean) {
        if (config.isSingle) {
            onSingleSelect(model)
        } else {
            if (config.isEnablePreview) {
                // multiple
                if (isChildClick) {
                    onMultipleSelect(model, position)
                } else {
                    // A video disabled for selection cannot be previewed either; the user gets a
                    // toast instead.
                    if (!model.isSelectEnabled && isVideo(model)) {
                        ToastUtils.INSTANCE.show(activity, resources.getString(R.string.imgselector_video_cannot_select))
                        return
                    }
                    // preview
                    if (isVideo(model)) {
                        // video
                        getActivity()?.also {
                            VideoPreviewActivity.Companion.start(it, model.url)
                        }
                    } else {
                        // image
                        if (model.isSelected) {
                            // Previewing a selected image pages through only the selected images,
                            // starting at this image's URL index. An unselected image is previewed
                            // alone.
                            val previewImages: ArrayList<String> = selectedImages.map { it.url }
                                .let { ArrayList(it) }
                            val index = previewImages.indexOf(model.url)
                            getActivity()?.also {
                                ImagePreviewActivity.Companion.launch(it, previewImages, index, true, false)
                            }
                        } else {
                            getActivity()?.also {
                                ImagePreviewActivity.Companion.launch(it, model.url)
                            }
                        }
                    }
                }
            } else {
                onMultipleSelect(model, position)
            }
        }
    }

    /**
     * Chooses between finish and cancel by matching the button's current text against the string
     * resources. Neither branch runs if the text matches neither.
     */
    private fun operation() {
        if (rtv_operation.text.contains(getString(R.string.imgselector_finish))) { // 完成
            // Finishing with nothing selected shows a minimum-selection toast and keeps the screen
            // open.
            if (selectedImages.isNotEmpty()) {
                val model = selectedImages.first()
                // Each selected item becomes an ImageResult with an empty nested list. The first
                // selected item is wrapped as the outer result carrying that full list.
                val results = selectedImages.map {
                    ImageResult(it.url, it.width, it.height, it.size, it.duration, ArrayList(), isVideo(it))
                }
                onImageSelect(
                    ImageResult(model.url, model.width, model.height, model.size, model.duration, results, isVideo(model))
                )
            } else {
                ToastUtils.INSTANCE.show(activity, getString(R.string.imgselector_min_select))
            }
        } else if (rtv_operation.text.contains(getString(R.string.imgselector_cancel))) {
            onImageSelectCancel()
        }
    }

    //////////////////////////////////////////////////////////////////
    // method
    //////////////////////////////////////////////////////////////////
    private fun getStyle(): ThemeStyle {
        // Exhaustive over ThemeMode, so a new theme value needs a branch here.
        return when (config.theme) {
            ThemeMode.LIGHT -> ImageSelectorTheme.lightStyle
            ThemeMode.DARK -> ImageSelectorTheme.darkStyle
        }
    }

    //////////////////////////////////////////////////////////////////
    // listener
    //////////////////////////////////////////////////////////////////
    override fun onAlbumSelect(imageAlbum: ImageAlbum) {
        // Replaces only the grid data; imageAlbums and selectedImages stay unchanged, so
        // selections made in other albums remain.
        tv_title.text = imageAlbum.albumName
        imageAdapter.replaceData(imageAlbum.images)
    }

    //////////////////////////////////////////////////////////////////
    // anim
    //////////////////////////////////////////////////////////////////
    private fun doUpRotateAnim() {
        cancelAllAnim()
        // Rotates the dropdown arrow from 0 to 180 degrees while the album popup opens.
        val anim = ObjectAnimator.ofFloat(iv_arrow, "rotation", 0f, 180f)
        anim.duration = 300
        anim.start()
        upRotateAnim = anim
    }

    fun doDownRotateAnim() {
        cancelAllAnim()
        // Starts at -180, which looks the same as the 180 left by the up animation, so the arrow
        // turns back to 0 without a visible jump.
        val anim = ObjectAnimator.ofFloat(iv_arrow, "rotation", -180f, 0f)
        anim.duration = 300
        anim.start()
        downRotateAnimation = anim
    }

    /**
     * Listeners are removed before cancel so a cancelled animator fires no end callbacks into the
     * next animation.
     */
    private fun cancelAllAnim() {
        upRotateAnim?.also {
            it.removeAllListeners()
            it.cancel()
        }
        downRotateAnimation?.also {
            it.removeAllListeners()
            it.cancel()
        }
    }

    //////////////////////////////////////////////////////////////////
    // others
    //////////////////////////////////////////////////////////////////
    private fun onSingleSelect(model: ImageModel) {
        // Builds the same nested shape as operation(): an outer result for the model whose list
        // holds one copy of it.
        val results = listOf(model).map {
            ImageResult(it.url, it.width, it.height, it.size, it.duration, ArrayList(), isVideo(it))
        }
        onImageSelect(
            ImageResult(model.url, model.width, model.height, model.size, model.duration, results, isVideo(model))
        )
    }

    /**
     * Toggles one item in multi mode. Disabled items are ignored, and the select path checks the
     * limit before changing any state.
     */
    private fun onMultipleSelect(model: ImageModel, position: Int) {
        if (!model.isSelectEnabled) {
            return
        }

        // The order matters: the model flag is flipped first because selectOrNot decides between
        // adding and removing by reading it.
        if (model.isSelected) {
            // unselect
            model.isSelected = false
            selectOrNot(model)
            resetSelectEnable()
            imageAdapter.notifyDataSetChanged()
        } else {
            // select
            if (isPhotoSelectMoreThanLimit(isVideo(model))) {
                return
            } else {
                model.isSelected = true
                selectOrNot(model)
                filterSelectEnable(model)
                imageAdapter.notifyDataSetChanged()
            }
        }
        // Uses the list after the change, so removing the last item restores the plain finish
        // label.
        updateOperationTextView(selectedImages.isEmpty())
    }

    /**
     * Types stay locked while anything is still selected. Only when the selection becomes empty
     * are all album items enabled again.
     */
    private fun resetSelectEnable() {
        if (selectedImages.isEmpty()) {
            imageAlbums.forEach { imageAlbum ->
                imageAlbum.images.forEach {
                    it.isSelectEnabled = true
                }
            }
        }
    }

    /**
     * Compares the total selection count with the limit for the tapped item's type. This works
     * because filterSelectEnable keeps a selection all images or all videos. With imageSelectLimit
     * 9 and 9 images selected, a tenth image shows the max toast and returns true.
     */
    private fun isPhotoSelectMoreThanLimit(isVideo: Boolean): Boolean {
        return if (isVideo) {
            val videoSelectLimit = config.videoSelectLimit
            if (selectedImages.size >= videoSelectLimit) {
                ToastUtils.INSTANCE.show(activity, getString(R.string.imgselector_max_video_select, videoSelectLimit))
                true
            } else {
                false
            }
        } else {
            val imageSelectLimit = config.imageSelectLimit
            if (selectedImages.size >= imageSelectLimit) {
                ToastUtils.INSTANCE.show(activity, getString(R.string.imgselector_max_select, imageSelectLimit))
                true
            } else {
                false
            }
        }

    }

    /**
     * Disables every album item whose type differs from the item just selected. Selecting a video
     * disables all images, and selecting an image disables all videos.
     */
    private fun filterSelectEnable(selectedModel: ImageModel) {
        imageAlbums.forEach { imageAlbum ->
            imageAlbum.images.filter {
                isVideo(it) == !isVideo(selectedModel)
            }.forEach {
                it.isSelectEnabled = false
            }
        }
    }

    /**
     * Adds or removes by the model's current isSelected flag, so callers must set the flag first.
     */
    private fun selectOrNot(model: ImageModel) {
        if (model.isSelected) {
            selectedImages.add(model)
        } else {
            selectedImages.remove(model)
        }
    }

    /**
     * Does nothing until albums have loaded or while the fragment is detached.
     */
    private fun showAlbum() {
        if (imageAlbums.isEmpty()) {
            return
        }
        val activity = getActivity() ?: return
        doUpRotateAnim()

        // The popup height comes from the grid's measured height at the first open only; later
        // opens reuse this instance and refresh its album list.
        if (albumPopupWindow == null) {
            albumPopupWindow = AlbumPopupWindow(
                activity, rv_image.measuredHeight,
                getStyle()
            )
                .apply {
                    onAlbumSelectListener = this@AlbumFragment
                }

        }
        albumPopupWindow?.updateAlbums(imageAlbums)
        albumPopupWindow?.showAsDropDown(cl_title)
        // Set on every open so closing the popup always turns the arrow back down.
        albumPopupWindow?.setOnDismissListener { doDownRotateAnim() }
    }

    //////////////////////////////////////////////////////////////////
    // take picture
    //////////////////////////////////////////////////////////////////

    private fun takePhoto() {
        val activity = getActivity() ?: return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The directory comes from config and the file name from ImageFileUtils; the path is saved
        // in the field before the camera opens.
        imageTakePath = getImageTakePath() + File.separator + ImageFileUtils.getImageFileName()
        try {
            val file = File(imageTakePath)
            // Creates missing parent directories so the camera app can write to the output
            // location.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ImageFileUtils.getFileUri(activity, file))

            // When no app can handle the capture intent, the user sees a toast and an error is
            // logged; no cancel callback is sent.
            if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                startActivityForResult(takePictureIntent, REQUEST_CODE)
            } else {
                Logger2.error(TAG, "ImageSelectorActivity takePhoto camera launch failed", null)
                ToastUtils.INSTANCE.show(
                    activity,
                    getString(R.string.imgselector_camera_launch_failed)
                )
            }
        } catch (e: Exception) {
            ToastUtils.INSTANCE.show(
                activity, getString(R.string.imgselector_camera_launch_failed)
            )
            Logger2.error(TAG, "ImageSelectorActivity toTakePhoto e:$e", e)
        }
    }

    /**
     * Chooses the DCIM directory when takePhotoToDICM is set, otherwise the disk cache directory
     * from ImageFileUtils.
     */
    private fun getImageTakePath(): String {
        return if (config.takePhotoToDICM) {
            DcimPathProvider().dcimPath()
        } else {
            ImageFileUtils.INSTANCE.getDiskCacheDir(getActivity()!!).absolutePath
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = getActivity() ?: return

        // Request code 99 with result code 200 reruns operation(). Every other request code is
        // handled as a camera result.
        if (requestCode == 99) {
            if (resultCode == 200) {
                operation()
            }
        } else {
            // Result codes other than OK and CANCELED do nothing.
            if (resultCode == Activity.RESULT_OK) {
                Logger2.info(TAG, "ImageSelectorActivity onActivityResult RESULT_OK imageTakePath:$imageTakePath")

                // Only DCIM photos are passed to the media scan; cache-directory photos are
                // returned without one.
                if (config.takePhotoToDICM) {
                    ImageFileUtils.scanMediaFile(
                        activity,
                        imageTakePath
                    )
                }
                onTakePhotoSuccess(imageTakePath)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Clears the path so a later result cannot reuse a photo that was never taken.
                imageTakePath = ""
                Logger2.info(TAG, "ExerciseBookUploadActivity onActivityResult RESULT_CANCELED")
                onImageSelectCancel()
            }
        }
    }

    /**
     * Turns the captured file into a single-select result; the timing only feeds the debug log.
     */
    private fun onTakePhotoSuccess(imageTakePath: String) {
        val start = System.currentTimeMillis()
        val options = BitmapFactory.Options()
        // Bounds-only decoding fills in the width and height without loading pixels, which keeps
        // large camera photos cheap to measure.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageTakePath, options)
        val width = options.outWidth
        val height = options.outHeight
        val file = File(imageTakePath)
        // A missing file is reported with size 0 rather than failing.
        val size = if (file.exists()) file.length() else 0L
        val end = System.currentTimeMillis()
        Logger2.debug(TAG, "ImageSelectorActivity onTakePhotoSuccess cost: " + (end - start))
        onSingleSelect(
            ImageModel(imageTakePath, width, height, size, 1, "", 0L, false, true)
        )
    }

    /**
     * Delivery goes only through the host listener; the fragment does not close itself here.
     */
    private fun onImageSelect(result: ImageResult) {
        imageSelectorCallback?.onResult(result)
    }

    /**
     * Used by both the cancel button and a cancelled camera capture.
     */
    private fun onImageSelectCancel() {
        imageSelectorCallback?.onCancel()
    }
}
