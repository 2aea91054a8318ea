/*
 * Handles the personal page's avatar actions. Viewing takes the avatar URL's file from Fresco's
 * main disk cache and shows it in a PersonalPhotoProcessFragment, falling back to a bundled
 * default image saved once to storage. Camera capture and album picking both run through
 * HImageSelector on the host PersonalActivity: camera results return straight to the activity,
 * while album picks go to its crop step.
 */
package com.fenrozo.business.account.userinfo.wrapper

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.fragment.app.Fragment

import com.bytedance.common.utility.Logger
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.drawee.backends.pipeline.Fresco
import com.fenrozo.business.account.userinfo.page.PersonalActivity
import com.fenrozo.business.account.userinfo.page.PersonalPhotoProcessFragment
import com.fenrozo.business.account.userinfo.repository.UserRepository
import com.fenrozo.common.crop.entity.CropRequest
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.common.utility.storage.StorageUtils
import com.belnodex.edu.ei.R
import com.cyrerio.commonbiz.imgselector.HImageSelector
import com.cyrerio.commonbiz.imgselector.SelectMode

import f.n.a.c.d

import java.io.File
import java.io.FileOutputStream

object PhotoGotWrapper {

    /**
     * Computed once, on first access.
     */
    val isLowerM by lazy { Build.VERSION.SDK_INT <= Build.VERSION_CODES.M }

    /**
     * 查看头像
     */
    fun gotoViewPhoto(fragment: Fragment) {
        // 检查url是否存在
        val uri = UserRepository.instance.getUserEntity().avatar
        // A null or empty avatar URL goes straight to the bundled default image.
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, uri: $uri")
        if (uri.isNullOrEmpty()) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, viewLocalPhoto: url empty")
            showDefaultAvatar(fragment)
            return
        }
        // 拿到cache url
        val imagePipeline = Fresco.getImagePipelineFactory().mainFileCache
        val cacheKey = SimpleCacheKey(uri)
        val resultUrl = imagePipeline.getResource(cacheKey) as? FileBinaryResource
        // The as? cast yields null when no cache entry exists for this key.
        if (resultUrl == null || resultUrl.file == null) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, viewLocalPhoto: get cache bitmap null")
            showDefaultAvatar(fragment)
            return
        }
        val pathString = Uri.fromFile(resultUrl.file).toString()
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, pathString: ${pathString}")
        // 显示图片
        val lastFragment = fragment.parentFragmentManager?.findFragmentById(R.id.personal_container)
        if (lastFragment is PersonalPhotoProcessFragment) {
            lastFragment.setImage(pathString, 1)
        } else {
            // 引入新fragment
            val personalPhotoProcessFragment = PersonalPhotoProcessFragment.newInstance(
                pathString,
                1
            )
            (fragment.activity as? PersonalActivity)?.startPhotoProcess(personalPhotoProcessFragment)
        }
    }

    /**
     * Writes the bundled large default avatar to image storage so it can be shown from a file URI,
     * the same way as a cached avatar.
     */
    fun showDefaultAvatar(fragment: Fragment) {
        Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, uri empty")
        // 打开默认头像
        val bitmapFile =
            StorageUtils.instance.getImageFile("account_userinfo_default_avatar_view_big.png")
        // Decoding and writing happen only while the file is missing, so later calls reuse it.
        if (!bitmapFile.exists()) {
            val bitmap = BitmapFactory.decodeResource(
                BaseApplication.instance.resources,
                R.drawable.account_userinfo_default_avatar_view_big
            )
            if (bitmap != null) {
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(bitmapFile)
                    // Write errors are swallowed; the existence check below decides whether
                    // anything is shown.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                } catch (ignore: Exception) {
                }

                // Closing has its own try so the stream is released even after a failed compress.
                try {
                    out?.flush()
                    out?.close()
                } catch (ignore: Exception) {
                }
            }
        }

        // Reached when decoding returned null or the file could not be created.
        if (!bitmapFile.exists()) {
            Logger.d("account-PhotoGotWrapper", "gotoViewPhoto, failed")
            return
        }

        val pathString = Uri.fromFile(bitmapFile).toString()
        // 显示图片
        val lastFragment = fragment.parentFragmentManager?.findFragmentById(R.id.personal_container)
        if (lastFragment is PersonalPhotoProcessFragment) {
            lastFragment.setImage(pathString, 1)
        } else {
            // 引入新fragment
            val personalPhotoProcessFragment = PersonalPhotoProcessFragment.newInstance(
                pathString,
                1
            )
            (fragment.activity as? PersonalActivity)?.startPhotoProcess(personalPhotoProcessFragment)
        }
    }

    /**
     * Camera capture with cropping; the result path goes back to the PersonalActivity as the
     * "output" extra, and cancelling calls onImageCancelled.
     */
    fun gotoTakePhoto(fragment: Fragment, trackHandler: d) {
        (fragment.activity as? PersonalActivity)?.let { activity ->
            HImageSelector.from(activity)
                .enableCrop()
                .setMode(SelectMode.CAMERA)
                .setImageOnly()
                .setShowCamera(false)
                .setOnCancel { activity.onImageCancelled() }
                .start { selectResult ->
                    activity.returnResult(Intent().apply {
                        putExtra("output", selectResult.path)
                    })
                }
        }
    }

    /**
     * 本地相册
     */
    fun gotoLocalPicker(fragment: Fragment) {
        (fragment.activity as? PersonalActivity)?.let { activity ->
            HImageSelector.from(activity)
                .enableCrop()
                .setMode(SelectMode.ALBUM)
                .setImageOnly()
                .setShowCamera(false)
                .setOnCancel { activity.onImageCancelled() }
                .start { selectResult ->
                    val file = File(selectResult.path)
                    // Unlike camera results, album picks are wrapped as a file URI and sent to the
                    // activity's crop step.
                    val uri1 = Uri.fromFile(file)
                    activity.startCrop(CropRequest(uri1))
                }
        }
    }
}
