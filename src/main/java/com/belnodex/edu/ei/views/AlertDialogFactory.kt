package com.belnodex.edu.ei.views

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The app's two-button alert. create gives a builder to show; Builder.create shows the dialog at
 * once and keeps it, so that the caller can check and dismiss it later.
 */
class AlertDialogFactory private constructor(private val dialog: AlertDialog) {

    val isShowing: Boolean
        get() = dialog.isShowing

    fun dismiss() = dialog.dismiss()

    object Builder {
        fun create(context: Context, title: String, message: String, positive: String, negative: String,
                   cancelable: Boolean, listener: DialogInterface.OnClickListener): AlertDialogFactory =
            AlertDialogFactory(AlertDialogFactory.create(context, title, message, negative, positive, cancelable, listener).show())
    }

    companion object {
        fun create(context: Context, title: String, message: String, negative: String, positive: String,
                   cancelable: Boolean, listener: DialogInterface.OnClickListener): AlertDialog.Builder =
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, listener)
                .setPositiveButton(positive, listener)
                .setCancelable(cancelable)

        /**
         * Shows the alert at once; a null title or message leaves that part out.
         */
        fun show(context: Context, title: String?, message: String?, negative: String, positive: String,
                 cancelable: Boolean, listener: DialogInterface.OnClickListener): AlertDialog =
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, listener)
                .setPositiveButton(positive, listener)
                .setCancelable(cancelable)
                .show()
    }
}
