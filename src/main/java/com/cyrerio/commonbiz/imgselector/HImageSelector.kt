/*
 * Builds an image selector from a Builder-made Config and starts it at construction, branching on
 * the config's mode. Album and camera modes first request runtime permissions and, once granted,
 * open ImageSelectorActivity. The no-UI album mode hands off to SystemAlbumSelector. Any other
 * mode shows a bottom dialog whose camera or album button rewrites config.mode and then takes the
 * same permission path. One Config object is shared by every step and is changed along the way;
 * denial, cancelling or the activity's notifyCallback all end in config.cancelCallback.
 */
package com.cyrerio.commonbiz.imgselector

import android.Manifest
import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.belnodex.edu.ei.R
import com.cyrerio.commonbiz.imgselector.album.SystemAlbumSelector
import com.cyrerio.commonbiz.imgselector.dialog.BaseDialog
import com.cyrerio.commonbiz.imgselector.model.ImageResult
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity

import com.toolkit.permission.request.core.PermissionManager

/**
 * 图片选择器封装
 * 拍照，相册功能封装
 */
class HImageSelector private constructor(activity: FragmentActivity, config: Config) {

    /**
     * Built only in the fallback branch of init and reused by onModeClick to dismiss it.
     */
    private var modeDialog: BaseDialog? = null

    init {
        when(config.mode) {
            SelectMode.ALBUM -> requestAlbumPermission(activity, config)
            SelectMode.CAMERA -> requestCameraPermission(activity, config)
            SelectMode.ALBUM_NO_UI -> {
                // Results go through AlbumResultCallback here, and no permissions are requested in
                // this mode.
                SystemAlbumSelector(activity, config, AlbumResultCallback(activity, config))
            }
            else -> {
                // A finishing activity cannot host a dialog, so nothing is shown and no callback
                // fires.
                if (!activity.isFinishing) {
                    if (modeDialog == null) {
                        val dialog = BaseDialog(activity).apply {
                            setContentView(R.layout.imgselector_dialog_mode_select)
                            window?.let {
                                val lp = it.attributes
                                // The dialog width is set to the full screen width so it spans the
                                // bottom edge.
                                val width = context.resources.displayMetrics.widthPixels
                                it.setGravity(Gravity.BOTTOM)
                                lp.width = width
                                it.attributes = lp
                            }
                            window?.setWindowAnimations(R.style.imgselector_dialog_anim)
                            setCancelable(true)
                        }
                        val clickListener: (View) -> Unit = {
                            onModeClick(it, activity, config)
                        }
                        intArrayOf(R.id.fb_cancel, R.id.fb_camera, R.id.fb_album).forEach {
                            // 通过对话框的视图缓存查找按钮
                            dialog.getView<View>(it).setOnClickListener(View.OnClickListener(clickListener))
                        }
                        dialog.setOnDismissListener(ModeDialogDismissListener(config))
                        modeDialog = dialog
                    }
                    modeDialog?.show()
                }
            }
        }
    }

    /**
     * Every button, cancel included, dismisses the dialog afterwards, so the dismiss listener runs
     * after each choice.
     */
    private fun onModeClick(view: View, activity: FragmentActivity, config: Config) {
        when (view.id) {
            R.id.fb_camera -> {
                // The mode is written into the shared config before the permission request, so
                // later steps see CAMERA instead of the mode the caller set.
                config.mode = SelectMode.CAMERA
                requestCameraPermission(activity, config)
            }
            R.id.fb_album -> {
                config.mode = SelectMode.ALBUM
                requestAlbumPermission(activity, config)
            }
            R.id.fb_cancel -> {
                config.cancelCallback?.invoke()
            }
        }
        modeDialog?.dismiss()
    }

    private fun requestAlbumPermission(activity: FragmentActivity, config: Config) {
        PermissionManager.with(activity).apply {
            //相册权限
            request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)

            onDenied {
                config.cancelCallback?.invoke()
            }

            onGranted{
                launchSelector(activity, config)
            }
        }
    }

    private fun requestCameraPermission(activity: FragmentActivity, config: Config) {
        // Storage permissions are added only when the photo should also be saved to the album;
        // otherwise only CAMERA is asked for.
        val permissions = if (config.saveToAlbum) {
            arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.CAMERA)
        }
        PermissionManager.with(activity).apply {
            //相机权限
            request(*permissions)

            onDenied {
                config.cancelCallback?.invoke()
            }

            onGranted{
                launchSelector(activity, config)
            }
        }
    }

    private fun launchSelector(activity: FragmentActivity, config: Config) {
        // Leaving the selector activity through notifyCallback is reported to the caller as a
        // cancel.
        ImageSelectorActivity.start(activity, config, object : ImageSelectorActivity.Callback {
            override fun notifyCallback() {
                config.cancelCallback?.invoke()
            }
        })
    }

    /**
     * Each setter changes the same Config and returns the builder for chaining; start must come
     * last because it builds the selector at once.
     */
    class Builder(private val activity: FragmentActivity) {
        private val config = Config()

        //只显示图片
        fun setImageOnly(): Builder {
            config.mediaType = SelectMediaType.TYPE_IMAGE
            return this
        }

        // 允许裁剪
        fun enableCrop(): Builder {
            config.crop = true
            return this
        }

        // 开始选择
        fun start(result: (ImageResult) -> Unit) {
            config.resultCallback = result
            // The instance is not kept, since all its work begins in init.
            HImageSelector(activity, config)
        }
    }

    companion object {
        fun from(activity: FragmentActivity) = Builder(activity)
    }
}
