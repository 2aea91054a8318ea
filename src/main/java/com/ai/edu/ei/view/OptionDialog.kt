package com.ai.edu.ei.view

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * A list of choices over the page; tapping one closes the list and hands on the choice and its
 * index.
 */
object OptionDialog {

    fun show(fragment: Fragment, options: List<String>, onSelected: (String, Int) -> Unit): AlertDialog =
        AlertDialog.Builder(fragment.requireContext())
            .setItems(options.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onSelected(options[which], which)
            }
            .show()
}
