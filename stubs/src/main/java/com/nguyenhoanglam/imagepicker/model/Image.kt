// Stands in for Image of the ImagePicker library (com.nguyenhoanglam), which no registry serves:
// a picked image, its media store id, name and file path. i() is the path under its shrunk name.
package com.nguyenhoanglam.imagepicker.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Image(val id: Long, val name: String, val path: String) : Parcelable {
    fun i(): String = path
}
