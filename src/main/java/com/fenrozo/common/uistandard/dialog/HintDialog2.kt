/*
 * Shows a message dialog with one or two buttons, set through chained setters that only store
 * texts and callbacks until bindView writes them into the layout after the view is created. It has
 * no title, no dismiss listener and no retained instance. Its button mapping is reversed from
 * HintDialog: tv_first carries the positive text and callback, and tv_second the negative. One
 * shared listener routes clicks by view id and never dismisses the dialog by itself.
 */
package com.fenrozo.common.uistandard.dialog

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
import kotlinx.android.synthetic.main.ui_standard_layout_dialog_hint2.view.*
import com.fenrozo.common.uistandard.touchDelegateHelper

class HintDialog2 : DialogFragment() {
    // message
    var message: String = ""
    // Text of the negative button
    var negativeText: String = ""
    // Text of the positive button
    var positiveText: String = ""
    // Negative button callback
    var negativeCallback: ((HintDialog2) -> Unit)? = null
    // Positive button callback
    var positiveCallback: ((HintDialog2) -> Unit)? = null
    // application context
    private var context = BaseApplication.instance
    private val onClickListener = ButtonClickListener()

    // Set the negative button
    fun negativeButton(
        @StringRes negativeId: Int? = null,
        negative: CharSequence? = null,
        negativeCallback: ((HintDialog2) -> Unit)? = null
    ): HintDialog2 {
        this.negativeCallback = negativeCallback
        // The resource id takes precedence over the plain text. With neither given, or with a null
        // context and only an id, the text is empty.
        this.negativeText =
            negativeId?.let { context?.getString(it) } ?: negative?.toString() ?: ""
        return this
    }

    // Set the positive button
    fun positiveButton(
        @StringRes positiveId: Int? = null,
        positive: CharSequence? = null,
        positiveCallback: ((HintDialog2) -> Unit)? = null
    ): HintDialog2 {
        this.positiveCallback = positiveCallback
        this.positiveText =
            positiveId?.let { context?.getString(it) } ?: positive?.toString() ?: ""
        return this
    }

    //Modify the content of the message text
    fun message(
        @StringRes messageId: Int? = null,
        message: CharSequence? = null
    ): HintDialog2 {
        this.message = messageId?.let { context?.getString(it) } ?: message?.toString() ?: ""
        return this
    }

    // Click listener for the buttons
    private inner class ButtonClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // tv_first maps to the positive callback and tv_second to the negative, the reverse of
            // HintDialog. A missing callback makes the click do nothing.
            when (v?.id) {
                // Positive button callback
                R.id.tv_first -> {
                    positiveCallback?.invoke(this@HintDialog2)
                }
                // Negative button callback
                R.id.tv_second -> {
                    negativeCallback?.invoke(this@HintDialog2)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cancelation is turned off here and nothing in this class turns it back on, so neither
        // the back press nor an outside touch closes the dialog.
        with(dialog!!){
            // Remove the default title bar
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        return inflater.inflate(R.layout.ui_standard_layout_dialog_hint2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView()
    }

    // Bind the texts and click listeners of the dialog
    private fun bindView() {
        view?.let {
            it.tv_hint_msg?.text = message
            // An empty negative text hides tv_second, while tv_first always shows the positive
            // text.
            if (negativeText.isNullOrEmpty()) {
                it.tv_second?.visibility = View.GONE
            } else {
                it.tv_second?.visibility = View.VISIBLE
                it.tv_second?.text = negativeText
            }
            it.tv_first?.text = positiveText
            it.tv_first?.setOnClickListener(onClickListener)
            // Enlarge the touch area
            it.tv_first?.touchDelegateHelper(2)?.expand(6f)
            it.tv_second?.setOnClickListener(onClickListener)
            it.tv_second?.touchDelegateHelper(2)?.expand(6f)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing is skipped once the host state is saved, because the framework's show uses a
        // plain commit that would throw then. Any exception from show is swallowed as well, so the
        // call may show nothing without any signal.
        if (!manager.isStateSaved) {
            try {
                super.show(manager, tag)
            } catch (t: Exception) {
            }
        }
    }

    fun show(fragmentManager: FragmentManager, func: HintDialog2.() -> Unit): HintDialog2 {
        // Applies the configuration block first so bindView sees the values, then shows with an
        // empty tag.
        func()
        show(fragmentManager, "")
        return this
    }
}
