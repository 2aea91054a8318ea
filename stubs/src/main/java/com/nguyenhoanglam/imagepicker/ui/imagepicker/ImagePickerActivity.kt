// Stands in for ImagePickerActivity, the picker screen of the ImagePicker library (com.nguyenhoanglam),
// which no registry serves. Its own grid of the device's pictures is not rebuilt: it asks the system's
// image chooser, keeps a copy of each chosen picture as a file of its own (the library hands back file
// paths) and answers as the library does: RESULT_OK with the pictures under ImagePicker.EXTRA_IMAGES.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.nguyenhoanglam.imagepicker.model.Image
import java.io.File

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
            startActivityForResult(Intent.createChooser(pick, intent.getStringExtra(ImagePicker.EXTRA_TITLE)), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val clip = data?.clipData
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
        if (resultCode == RESULT_OK && uris.isNotEmpty()) {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_IMAGES, ArrayList(uris.map { copy(it) })))
        }
        finish()
    }

    private fun copy(uri: Uri): Image {
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "image"
        val file = File(File(cacheDir, "imagepicker").apply { mkdirs() }, "${System.nanoTime()}_$name")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Image(0, name, file.path)
    }
}
