// Stands in for the shrunk name of ImagePicker's companion (f_2.a.a(fragment) is
// ImagePicker.with(fragment)) of the ImagePicker library, which no registry serves; it hands on
// to the ImagePicker stand-in beside it.
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import androidx.fragment.app.Fragment

class f_2 private constructor() {
    companion object a {
        fun a(fragment: Fragment): ImagePicker = ImagePicker.with(fragment)
    }
}
