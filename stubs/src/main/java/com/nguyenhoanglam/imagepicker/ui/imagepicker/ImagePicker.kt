// Stands in for ImagePicker of the ImagePicker library (com.nguyenhoanglam), which no registry
// serves. Start (b()) opens the picker screen (the ImagePickerActivity stand-in) for a result with
// the request code set (100 by default). The picked images come back under "ImagePickerImages" as
// the library returns them. Builder members keep their shrunk names:
// a(String) folder title, a(Int) request code, a/b/c/d(Boolean) the camera, single mode, folder
// mode and multiple mode switches.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.nguyenhoanglam.imagepicker.model.Image

class ImagePicker private constructor(private val fragment: Fragment) {

    private var requestCode = REQUEST_CODE
    private var folderTitle: String? = null
    private var showCamera = true
    private var singleMode = false
    private var folderMode = false
    private var multipleMode = false

    fun a(title: String) = apply { folderTitle = title }

    fun a(code: Int) = apply { requestCode = code }

    fun a(show: Boolean) = apply { showCamera = show }

    fun b(single: Boolean) = apply { singleMode = single }

    fun c(folders: Boolean) = apply { folderMode = folders }

    fun d(multiple: Boolean) = apply { multipleMode = multiple }

    /** Opens the picker screen. */
    fun b() {
        val intent = Intent(fragment.requireContext(), ImagePickerActivity::class.java)
            .putExtra(EXTRA_TITLE, folderTitle)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleMode && !singleMode)
        fragment.startActivityForResult(intent, requestCode)
    }

    companion object {
        const val REQUEST_CODE = 100
        const val EXTRA_IMAGES = "ImagePickerImages"
        const val EXTRA_TITLE = "ImagePickerFolderTitle"

        @JvmStatic
        fun with(fragment: Fragment) = ImagePicker(fragment)

        @JvmStatic
        fun shouldHandleResult(requestCode: Int, resultCode: Int, data: Intent?, expected: Int) =
            requestCode == expected && resultCode == Activity.RESULT_OK && data != null

        @JvmStatic
        fun getImages(data: Intent?): ArrayList<Image> =
            data?.getParcelableArrayListExtra(EXTRA_IMAGES) ?: ArrayList()
    }
}
