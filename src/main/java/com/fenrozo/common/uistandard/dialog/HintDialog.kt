/*
 * Shows a hint dialog with an optional title, a message and up to two buttons, set through chained
 * setters that return the same instance. The setters only store texts and callbacks in fields, and
 * bindView copies them into the inflated layout once the view exists. One shared listener routes
 * button clicks by view id to the stored callbacks, and a click never dismisses the dialog by
 * itself. The instance is kept across configuration changes so those fields survive, and show
 * guards against adding it twice.
 */
package com.fenrozo.common.uistandard.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.ui_standard_layout_dialog_hint.view.*
import com.fenrozo.common.uistandard.touchDelegateHelper

class HintDialog : DialogFragment() {
    // Title
    var title: String? = null
    // message
    var message: String = ""
    // Text of the negative button
    var negativeText: String = ""
    // Text of the positive button
    var positiveText: String = ""
    // Negative button callback
    var negativeCallback: ((HintDialog) -> Unit)? = null
    // Positive button callback
    var positiveCallback: ((HintDialog) -> Unit)? = null
    // Whether it can be canceled
    var canCancel: Boolean = true
    private var context = BaseApplication.instance
    private val onClickListener = ButtonClickListener()
    private var onDismissListener: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here and its content is not yet set, which
        // requestWindowFeature requires. Cancelation is forced off first, and bindView later
        // applies canCancel.
        with(dialog!!){
            // Remove the default title bar
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return inflater.inflate(R.layout.ui_standard_layout_dialog_hint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    // Bind the texts and click listeners of the dialog
    private fun bindView() {
        // Replaces the forced false from onCreateView with canCancel, so the back press follows it
        // while touching outside still never cancels.
        isCancelable = canCancel
        view?.let {
            it.tv_hint_msg?.text = message
            // An empty negative text hides the left button entirely, while tv_second always stays
            // visible, even when the positive text is empty.
            if (negativeText.isNullOrEmpty()) {
                view?.tv_first?.visibility = View.GONE
            } else {
                view?.tv_first?.visibility = View.VISIBLE
                view?.tv_first?.text = negativeText
            }
            if (title.isNullOrEmpty()) {
                it.tv_title.visibility = View.GONE
            } else {
                it.tv_title.visibility = View.VISIBLE
                it.tv_title.text = title
            }
            it.tv_second?.text = positiveText
            it.tv_first?.setOnClickListener(onClickListener)
            // Enlarge the touch area
            it.tv_first?.touchDelegateHelper(2)?.expand(12f)
            it.tv_second?.setOnClickListener(onClickListener)
            it.tv_second?.touchDelegateHelper(2)?.expand(12f)
        }
    }

    fun cancelable(canCancel: Boolean): HintDialog {
        this.canCancel = canCancel
        return this
    }

    // Manually set text message content
    fun message(
        title: String? = null,
        @StringRes messageId: Int? = null,
        message: CharSequence? = null
    ): HintDialog {
        this.title = title
        // A resource id wins over plain text: message(messageId = R.string.x, message = "abc")
        // stores the resource string. With neither given, the message is empty, and with a null
        // context only the plain text is used.
        this.message = messageId?.let { context?.getString(it) } ?: message?.toString() ?: ""
        return this
    }

    // Manually set the negative button
    fun negativeButton(
        @StringRes negativeId: Int? = null,
        negative: CharSequence? = null,
        negativeCallback: ((HintDialog) -> Unit)? = null
    ): HintDialog {
        this.negativeCallback = negativeCallback
        val ntv = negativeId?.let { context?.getString(it) }
        this.negativeText = ntv ?: negative?.toString() ?: ""
        return this
    }


    // Manually set the positive button
    fun positiveButton(
        @StringRes positiveId: Int? = null,
        positive: CharSequence? = null,
        positiveCallback: ((HintDialog) -> Unit)? = null
    ): HintDialog {
        this.positiveCallback = positiveCallback
        this.positiveText = positiveId?.let { context?.getString(it) } ?: positive?.toString() ?: ""
        return this
    }

    // Click callback for button
    private inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Callbacks receive the dialog so they can dismiss it, because nothing here dismisses
            // it after a click.
            when (v?.id) {
                // Negative button callback
                R.id.tv_first -> {
                    negativeCallback?.invoke(this@HintDialog)
                }
                // Positive button callback
                R.id.tv_second -> {
                    positiveCallback?.invoke(this@HintDialog)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, since texts and callbacks live only in
        // fields and are not written to saved state.
        retainInstance = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Sets, through reflection, the DialogFragment flags its own show would set (not
            // dismissed, shown by this fragment) before adding the fragment manually. Any failure
            // is ignored and the add still goes ahead.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            val shown = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shown.isAccessible = true
            shown[this] = true
        } catch (ex: Exception) {
        }
        // When the dialog is already added or visibly showing, a repeated call does nothing, so
        // the same instance is never added twice.
        if (isAdded) {
            return
        }
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Commits even after the host state is saved, where a plain commit would throw.
        ft.commitAllowingStateLoss()
    }

    fun show(fragmentManager: FragmentManager, func: HintDialog.() -> Unit): HintDialog {
        // Runs the configuration block on this instance before showing, e.g. show(fm) {
        // message(messageId = id) }, then shows it with an empty tag.
        func()
        show(fragmentManager, "")
        return this
    }

    fun setOnDismissListener(onDismiss: () -> Unit): HintDialog {
        this.onDismissListener = onDismiss
        return this
    }
}
