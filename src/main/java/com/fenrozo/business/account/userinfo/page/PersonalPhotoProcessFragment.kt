/*
 * Shows a chosen or captured photo in a cropper, lets the user crop it to an oval and uploads the
 * result as the new avatar. The image URI and source type arrive as arguments, are read in
 * onCreateView, and findViews then loads the image asynchronously. Once loading completes,
 * setupCropView centres a square crop rect. Confirming writes the crop to a temp JPEG and uploads
 * it through IUploadService. A successful upload publishes an AvatarInfo to the activity-scoped
 * SharedViewModel before the page pops itself; failures delete the temp file and show a toast.
 */
package com.fenrozo.business.account.userinfo.page

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.service.locator.ServiceLocator
import com.base.ui.utils.ScreenUtils
import com.bytedance.common.utility.Logger
import com.welsato.common.track.PageInfo
import com.fenrozo.business.account.userinfo.viewmodel.AvatarInfo
import com.fenrozo.business.login.userinfo.viewmodel.SharedViewModel
import com.fenrozo.business.account.userinfo.wrapper.PhotoGotWrapper
import com.fenrozo.common.cropper.CropImageView
import com.fenrozo.common.cropper.GestureCropImageView
import com.fenrozo.common.media.common.MediaStorage
import com.fenrozo.common.media.common.url.ImageUrlBuilder
import com.fenrozo.common.ui.toast.ToastUtils
import com.fenrozo.common.uistandard.loading.CommonLoadingView
import com.fenrozo.common.utility.ThreadManager
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.statusbar.StatusBarHelper
import com.fenrozo.common.utility.storage.StorageUtils
import com.fenrozo.commonbusiness.base.PageInfoReporter
import com.fenrozo.commonbusiness.service.upload.IUploadService
import com.fenrozo.commonbusiness.service.upload.ImageSpec
import com.fenrozo.commonbusiness.service.upload.Status
import com.fenrozo.commonbusiness.service.upload.UploadRequest
import com.fenrozo.commonbusiness.service.upload.UploadResult
import com.fenrozo.commonbusiness.service.upload.UploadTask
import com.lib.common.util.ext.disable
import com.lib.common.util.ext.enable
import com.lib.common.util.ext.getIsNetAvailable
import com.lib.common.util.ext.logEvent
import com.belnodex.edu.ei.R
import com.track.common.event.TrackEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.math.min
import org.json.JSONObject
import sdk.monitor.MonitorUtils

class PersonalPhotoProcessFragment : PageInfoReporter() {
    /**
     * Scoped to the activity, so the AvatarInfo set after a successful upload is seen by the other
     * fragments of the same activity.
     */
    val model by activityViewModels<SharedViewModel>()
    /**
     * Replaced by the "img_url" argument in onCreateView, or by setImage.
     */
    private var imgUrl: String? = ""
    /**
     * Source type read from "from_type". It drives both the layout set up in findViews and the
     * branch retake takes; values other than 1, 2 and 3 change neither.
     */
    private var fromType: Int = 0
    private var uploadTask: UploadTask<UploadResult>? = null
    /**
     * Set through setCloseOnResume; the next onResume then pops the page.
     */
    private var closeOnResume: Boolean = false
    /**
     * Kept so onDestroy can dispose an upload still in flight, which also triggers its doFinally
     * cancel.
     */
    private var uploadDisposable: Disposable? = null

    /**
     * Lets through only terminal upload results (Success or Fail), so the subscriber never sees
     * intermediate statuses.
     */
    private object StatusFilter : Predicate<UploadResult> {
        override fun test(it: UploadResult): Boolean {
            return it.status.let {
                it == Status.Success || it == Status.Fail
            }
        }
    }

    /**
     * 弹出当前页面, 并消费返回事件
     */
    override fun onBackPressed(): Boolean {
        // Returns true even when fragmentManager is null, so the back event is consumed either
        // way.
        fragmentManager?.apply {
            popBackStack()
        }
        return true
    }


    companion object {
        /**
         * Arguments are stored under "img_url" and "from_type", the same keys onCreateView reads
         * back.
         */
        fun newInstance(imgUrl: String, fromType: Int): PageInfoReporter {
            val fragment = PersonalPhotoProcessFragment()
            val args = Bundle()
            args.putString("img_url", imgUrl)
            args.putInt("from_type", fromType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Logger.i("account-PersonalPhotoProcessFragment", "onActivityCreated")
        // Runs after onCreateView has filled imgUrl and fromType from the arguments, so the view
        // and the inputs both exist here.
        findViews()
    }

    /**
     * Rebuilds the page for the current imgUrl/fromType and starts loading the image; requireView
     * throws if no view exists yet.
     */
    private fun findViews() {
        requireView().apply {
            findViewById<ImageView>(R.id.imgv_confirm)?.setOnClickListener(clickListener)
            findViewById<ImageView>(R.id.imgv_retake)?.setOnClickListener(clickListener)

            val importUri = Uri.parse(imgUrl)
            Logger.d("account-PersonalPhotoProcessFragment", "imgUrl: $imgUrl")
            // 1: 仅预览, 3: 拍照, 2: 本地相册
            when (fromType) {
                // Preview-only mode hides the crop overlay and the confirm/retake section, and
                // shows a back button. A single tap on the image pops the page.
                1 -> {
                    findViewById<GestureCropImageView>(R.id.crop_image)?.showCropOverlay = false
                    findViewById<RelativeLayout>(R.id.relati_crop_op_section)?.visibility = View.GONE
                    StatusBarHelper.setupStatusBarView(
                        findViewById<ImageView>(R.id.imgv_back),
                        findViewById<RelativeLayout>(R.id.ll_crop)
                    ).apply {
                        setMarginTopDp(24f)
                    }
                    findViewById<ImageView>(R.id.imgv_back)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.imgv_back)?.setOnClickListener(clickListener)
                    findViewById<GestureCropImageView>(R.id.crop_image)?.setSingleClick {
                        popBackStack()
                    }
                }
                3 -> {
                    findViewById<ImageView>(R.id.imgv_back)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_retake)?.text = getString(R.string.account_common_retake)
                }
                2 -> {
                    findViewById<ImageView>(R.id.imgv_back)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_retake)?.text = getString(R.string.account_common_reselect)
                    requireView().findViewById<ImageView>(R.id.imgv_retake).setBackgroundResource(R.drawable.account_userinfo_avatar_reselect)
                }
            }

            // Example: a 1080px-wide screen at density 3 gives 1080 - (96 + 0.5).toInt() = 984, so
            // the crop window is 984 by 984.
            requireView().findViewById<GestureCropImageView>(R.id.crop_image).setScaleType(CropImageView.ScaleType.FIT_INITIAL)
            // 裁剪区域为屏幕宽度减去 32dp
            requireView().findViewById<GestureCropImageView>(R.id.crop_image).setCropWindowSize(
                ScreenUtils.getScreenWidth(BaseApplication.instance) - (BaseApplication.instance.resources.displayMetrics.density * 32 + 0.5f).toInt(),
                ScreenUtils.getScreenWidth(BaseApplication.instance) - (BaseApplication.instance.resources.displayMetrics.density * 32 + 0.5f).toInt()
            )
            requireView().findViewById<GestureCropImageView>(R.id.crop_image).apply {
                // Disabled while the image loads asynchronously; setupCropView re-enables it once
                // loading has completed.
                isEnabled = false
                setImageUriAsync(importUri)
            }
            requireView().findViewById<GestureCropImageView>(R.id.crop_image).setOnSetImageUriCompleteListener(object : CropImageView.OnSetImageUriCompleteListener {
                override fun onSetImageUriComplete(
                    view: CropImageView,
                    uri: Uri?,
                    error: Exception?
                ) {
                    // Called whether or not error is set; the uri and error parameters are
                    // ignored.
                    setupCropView()
                }
            })
        }
    }

    /**
     * Turns on the oval, guideline-free crop and then fits a centred square crop rect to the
     * displayed image.
     */
    private fun setupCropView() {
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).isEnabled = true
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).cropShape = CropImageView.CropShape.OVAL
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).cropOverlayView.isEnabled = false
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).setGuidelines(CropImageView.Guidelines.OFF)
        // Posted so the view has been laid out and its width, height and shown image size are
        // usable. The guard returns if the view has been destroyed meanwhile.
        requireView().findViewById<GestureCropImageView>(R.id.crop_image).post {
            if (view?.findViewById<GestureCropImageView>(R.id.crop_image) == null)
                return@post
            val cropperView = requireView().findViewById<GestureCropImageView>(R.id.crop_image)
            val imageWidth = cropperView.showImageWidth.toInt()
            val imageHeight = cropperView.showImageHeight.toInt()
            val cropRect = Rect()
            // Landscape: the square side is the image height, centred horizontally. Example with
            // widthScale 1, imageWidth 1000, imageHeight 600 and view width 800: left = (800 -
            // 600) / 2 = 100 and right = 100 + 600 = 700.
            if (imageHeight < imageWidth) {
                cropRect.top = 0
                cropRect.left = ((min(imageWidth, requireView().findViewById<GestureCropImageView>(R.id.crop_image).width) - imageHeight) / 2 * cropperView.widthScale).toInt()
                cropRect.bottom = ((cropRect.top + imageHeight) * cropperView.heightScale).toInt()
                cropRect.right = cropRect.left + (imageHeight * cropperView.widthScale).toInt()
            } else {
                cropRect.left = 0
                cropRect.top = ((min(imageHeight, requireView().findViewById<GestureCropImageView>(R.id.crop_image).height) - imageWidth) / 2 * cropperView.heightScale).toInt()
                cropRect.right = ((cropRect.left + imageWidth) * cropperView.widthScale).toInt()
                cropRect.bottom = cropRect.top + (imageWidth * cropperView.heightScale).toInt()
            }
            cropperView.setCropRect(cropRect)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.account_photo_process
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * While loading, the confirm image is disabled and the fl_confirm container's listener is
     * cleared, so a second confirm cannot start another upload.
     */
    private fun setLoading(needShowLoading: Boolean) {
        if (needShowLoading) {
            view?.findViewById<ImageView>(R.id.imgv_confirm)?.disable()
            view?.findViewById<CommonLoadingView>(R.id.white_loading_view)?.showLoading(true)
            view?.findViewById<FrameLayout>(R.id.fl_confirm)?.setOnClickListener(null)
        } else {
            view?.findViewById<ImageView>(R.id.imgv_confirm)?.enable()
            view?.findViewById<CommonLoadingView>(R.id.white_loading_view)?.showLoading(false)
            view?.findViewById<FrameLayout>(R.id.fl_confirm)?.setOnClickListener(clickListener)
        }
    }

    /**
     * Does nothing if the cropper returns no bitmap. Otherwise it stops at the first failure: a
     * failed write, then no network, then a missing file. Each of these shows a toast, and only a
     * written file with network available reaches uploadFile.
     */
    private fun confirm() {
        Logger.i("account-PersonalPhotoProcessFragment", "doOnConfirm")
        val croppedImage = view?.findViewById<GestureCropImageView>(R.id.crop_image)?.croppedImage
        if (croppedImage != null) {
            val imagePath = StorageUtils.instance.createTempFile("${UUID.randomUUID()}.jpeg")
            Logger.i("account-PersonalPhotoProcessFragment", "save file: ${imagePath.file.absolutePath}")
            var stream: FileOutputStream? = null
            var written = false
            try {
                // The crop is written as a JPEG at quality 100 to a temp file with a random UUID
                // name, so repeated confirms never share a file. A failed write is reported below
                // and the file is not uploaded.
                stream = FileOutputStream(imagePath.file)
                // compress returns false on failure, and a thrown exception also leaves written
                // false.
                written = croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            } catch (e: Exception) {
            }
            try {
                stream?.flush()
                stream?.close()
            } catch (e: Exception) {
                // A failed flush or close may leave the JPEG incomplete, so it is treated as not
                // written.
                written = false
            }
            val toUploadImgPath = imagePath.file
            Logger.i("account-PersonalPhotoProcessFragment", "checkToUploadImg, toUploadImgPath:${toUploadImgPath?.absolutePath}")
            if (!written) {
                toUploadImgPath?.delete()
                ToastUtils.instance.show(BaseApplication.instance, getString(R.string.account_profile_upload_failed), Toast.LENGTH_SHORT)
                return
            }
            if (!BaseApplication.instance.getIsNetAvailable()) {
                // The written file is deleted here because it will not be uploaded.
                toUploadImgPath?.delete()
                ToastUtils.instance.show(BaseApplication.instance, getString(R.string.ui_standard_text_net_error), Toast.LENGTH_SHORT)
            } else {
                if (toUploadImgPath == null) {
                    ToastUtils.instance.show(BaseApplication.instance, getString(R.string.account_profile_upload_failed), Toast.LENGTH_SHORT)
                    logEvent(
                        this, TrackEvent.create("network_fail")
                    )
                } else {
                    Logger.i("account-PersonalDetailFragment", "checkToUploadImg, uploadFile:${toUploadImgPath.absolutePath}")
                    uploadFile(toUploadImgPath)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun uploadFile(toUploadImgPath: File) {
        Logger.i("account-PersonalDetailFragment", "uploadFile")
        // The first argument tags the upload with this page. The true flag and the ImageSpec value
        // are passed through unchanged. If the service returns null, nothing further happens.
        val uploadTask =
            ServiceLocator.getService(IUploadService::class.java)
                .startImageUploadTask(
                    UploadRequest(
                        "personal_photo_process",
                        toUploadImgPath,
                        true,
                        ImageSpec(toUploadImgPath.absolutePath, 153600)
                    )
                )

        if (uploadTask != null) {
            this.uploadTask = uploadTask

            if (this.uploadTask == null) {
                ToastUtils.instance.show(BaseApplication.instance, getString(R.string.account_profile_upload_failed), Toast.LENGTH_SHORT)
                logEvent(
                    this, TrackEvent.create("network_fail")
                )
            }

            // Measured before subscribing, so the reported duration covers the whole upload,
            // including scheduling.
            val startTime = System.currentTimeMillis()
            uploadDisposable = this.uploadTask!!.observe().subscribeOn(ThreadManager.instance.getNetworkScheduler())
                .doOnSubscribe(Consumer<Disposable> {
                    // Shows the loading state and blocks confirm for as long as the upload runs;
                    // setLoading(false) in both terminal handlers and in onStop undoes it.
                    setLoading(true)
                })
                .doFinally(Action {
                    // Runs on completion, error or dispose, including the dispose in onDestroy. It
                    // cancels the task and reattaches the confirm listener.
                    this.uploadTask?.cancel()
                    view?.findViewById<ImageView>(R.id.imgv_confirm)?.setOnClickListener(clickListener)
                })
                .filter(StatusFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<UploadResult> { result ->
                    setLoading(false)
                    // The temp JPEG is deleted when the upload fails; on success it is kept
                    // because its URI is published below. The error path below also deletes it.
                    if (result.status != Status.Success && toUploadImgPath.exists()) {
                        toUploadImgPath.delete()
                    }
                    val duration = System.currentTimeMillis() - startTime
                    // Success stores the local file URI for display, the ORIGIN-template URL built
                    // from tosKey, the key itself and the uploaded size in the shared model.
                    if (result.status == Status.Success) {
                        Logger.i("account-PersonalDetailFragment", "uploadFile success, toUploadImgPath:${toUploadImgPath.absolutePath}")
                        val tosKey = result.imageInfo.tosKey
                        Logger.d("account-PersonalDetailFragment", "uploadFile success, tosKey: $tosKey")
                        model.avatarInfo.value = AvatarInfo(Uri.fromFile(toUploadImgPath).toString(),
                            ImageUrlBuilder.getImageUrl(tosKey, MediaStorage.ImageTemplate.ORIGIN).toString(),
                            tosKey,
                            result.imageInfo.width, result.imageInfo.height) // 最新更新icon
                        // The result can arrive after the fragment's state is saved, so the
                        // guarded pop is used here.
                        popBackStackIfSafe()
                        Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:true, duration:$duration")
                        val params = JSONObject()
                        params.put("duration", duration)
                        // The same event is sent with 1 for success and 0 for failure, each time
                        // with the duration in milliseconds.
                        MonitorUtils.monitorEvent("account_upload_avatar", 1, params, JSONObject())
                    } else {
                        Logger.i("account-PersonalDetailFragment", "uploadFile failed, toUploadImgPath:${toUploadImgPath.absolutePath}")
                        ToastUtils.instance.show(BaseApplication.instance, getString(R.string.account_profile_upload_failed), Toast.LENGTH_SHORT)
                        logEvent(
                            this, TrackEvent.create("network_fail")
                        )
                        Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:false, duration:$duration")
                        val params = JSONObject()
                        params.put("duration", duration)
                        MonitorUtils.monitorEvent("account_upload_avatar", 0, params, JSONObject())
                    }
                }, Consumer<Throwable> {
                    // Error path: a thrown upload error is treated like a Fail result, with the
                    // same cleanup, toast, tracking and 0 monitor event.
                    val duration = System.currentTimeMillis() - startTime
                    setLoading(false)
                    if (toUploadImgPath.exists()) {
                        toUploadImgPath.delete()
                    }
                    Logger.i("account-PersonalDetailFragment", "uploadFile failed, throwable:$it")
                    val msg = BaseApplication.instance.getString(R.string.account_profile_upload_failed)
                    ToastUtils.instance.show(msg)
                    logEvent(
                        this, TrackEvent.create("network_fail")
                    )
                    Logger.d("account-MonitorHelper", "monitorUploadAvatar, isSuccess:false, duration:$duration")
                    val params = JSONObject()
                    params.put("duration", duration)
                    MonitorUtils.monitorEvent("account_upload_avatar", 0, params, JSONObject())
                })
        }
    }

    override fun getTitleBarView(): View? {
        // No title bar view is supplied for this page.
        return null
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Updates the fields and the stored arguments together, so a later onCreateView restores the
     * new image. It calls findViews straight away, so it needs an existing view.
     */
    fun setImage(imgPath: String, fromType: Int) {
        imgUrl = imgPath
        this.fromType = fromType
        arguments?.apply {
            putString("img_url", imgUrl)
            putInt("from_type", fromType)
        }
        findViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply {
            imgUrl = getString("img_url")
            fromType = getInt("from_type")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        onPageStart()
    }

    override fun onResume() {
        super.onResume()
        // Lets a caller mark the page to close once it returns to the foreground. The flag is not
        // cleared here.
        if (closeOnResume) {
            onBackPressed()
        }
    }

    fun setCloseOnResume() {
        closeOnResume = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the load-complete listener so a late load result does not call setupCropView on
        // a torn-down page.
        view?.findViewById<GestureCropImageView>(R.id.crop_image)?.setOnSetImageUriCompleteListener(null)
    }

    override fun onDestroy() {
        // Disposing fires doFinally, which also cancels the upload task.
        uploadDisposable?.dispose()
        super.onDestroy()
    }

    override fun getPageInfo(): PageInfo? {
        // Created once as "profile_tab" and cached in currentPageInfo for later calls.
        if (currentPageInfo == null) {
            currentPageInfo = PageInfo.create("profile_tab")
        }
        return currentPageInfo
    }

    override fun onStop() {
        super.onStop()
        onPageStop()
        // Clears the loading state so confirm is usable again if the page comes back.
        setLoading(false)
        Logger.i("account-PersonalPhotoProcessFragment", "onStop")
    }

    /**
     * Camera sources reopen the camera and album sources reopen the picker; preview mode (1) does
     * nothing.
     */
    fun retake() {
        when (fromType) {
            3 -> {
                PhotoGotWrapper.gotoTakePhoto(this, this)
            }
            2 -> {
                PhotoGotWrapper.gotoLocalPicker(this)
            }
        }
    }

    fun popBackStack() {
        fragmentManager?.apply {
            popBackStack()
        }
    }

    fun popBackStackIfSafe() {
        // popBackStack is not allowed after the state is saved, and an empty back stack has
        // nothing to pop, so both cases return early.
        if (fragmentManager?.isStateSaved == true) return
        if (fragmentManager?.backStackEntryCount == 0) return
        fragmentManager?.apply {
            popBackStack()
        }
    }

    /**
     * Built at construction, before any lifecycle method installs it. Ids without a branch are
     * ignored.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(it: View?) {
            when (it?.id) {
                R.id.crop_image -> {
                    popBackStack()
                }
                R.id.imgv_retake -> {
                    retake()
                }
                R.id.imgv_confirm -> {
                    confirm()
                }
                R.id.imgv_back -> {
                    popBackStack()
                }
            }
        }
    }

}
