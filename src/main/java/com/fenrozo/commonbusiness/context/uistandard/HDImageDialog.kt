/*
 * Shows a modal dialog with an optional head image, a title, a message and a confirm button, all
 * configured through a Builder whose show() creates the fragment and adds it to the activity's
 * fragment manager. onCreateView applies the cancel flags, onViewCreated fills the views from the
 * builder, and onStart sizes the window. Clicks on the close icon or the confirm button go through
 * onClick to clickIcon. An instance rebuilt by the no-argument constructor dismisses itself right
 * after its views are set up.
 */
package com.fenrozo.commonbusiness.context.uistandard

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenrozo.common.utility.context.BaseApplication
import com.fenrozo.commonbusiness.context.BaseDialogFragment
import com.belnodex.edu.ei.R
import ui.antishake.ViewEffectsKt

open class HDImageDialog(val builder: Builder) : BaseDialogFragment(), View.OnClickListener {

    /**
     * True when the fragment manager made this instance again after the process died: the builder
     * is an empty one, as its listeners cannot be restored.
     */
    private var recreated = false

    /**
     * The fragment manager recreates fragments through a no-argument constructor. This one passes
     * a fresh Builder and marks the instance so that onViewCreated closes it.
     */
    constructor() : this(Builder()) {
        recreated = true
    }

    class Builder {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var confirmText: CharSequence? = null

        /**
         * A value of -1 means no resource. fillText then hides the view if the matching text is
         * also null or empty.
         */
        @StringRes
        var titleRes = -1

        @StringRes
        var messageRes = -1

        @StringRes
        var confirmRes = -1

        /**
         * 点击确定按钮的监听
         */
        var confirmListener: ((HDImageDialog) -> Unit)? = null

        /**
         * 点击确定按钮后是否关闭弹窗
         */
        var dismissOnConfirm: Boolean = true

        /**
         * 消失
         */
        var dismissListener: ((HDImageDialog) -> Unit)? = null

        @DrawableRes
        var headImageRes: Int = -1

        /**
         * Added to the title's existing top margin, but only when a head image is shown.
         */
        var titleTopMargin = 0
        /**
         * Converts 380dp to pixels with the application's display metrics when the builder is
         * created. For example, at density 2.0 this is 760 px.
         */
        var width: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 380f, BaseApplication.instance.resources.displayMetrics
        ).toInt()

        var cancelable: Boolean = true
        var canceledOnTouchOutside: Boolean = true

        fun show(
            activity: FragmentActivity,
        ): HDImageDialog {
            val dialog = HDImageDialog(this)
            dialog.show(activity.supportFragmentManager, null)
            return dialog
        }
    }

    init {
        setStyle(STYLE_NO_TITLE, R.style.HDDialogWindowStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The dialog object already exists at this point, so the builder's cancel flags apply to
        // it before it is shown.
        dialog?.apply {
            setCancelable(builder.cancelable)
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        }

        return inflater.inflate(R.layout.context_image_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // Runs after initViews so the view lookups still succeed. The dialog then closes because
        // the empty builder holds no content or listeners.
        if (recreated) {
            dismissAllowingStateLoss()
        }
    }

    fun initViews() {
        if (builder.headImageRes != -1) {
            requireView().findViewById<ImageView>(R.id.head_image).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<ImageView>(R.id.head_image).apply {
                setImageResource(builder.headImageRes)
            }

            // The margin is added with +=, so calling initViews a second time on the same view
            // would add it twice.
            requireView().findViewById<TextView>(R.id.tv_title).apply {
                (layoutParams as ConstraintLayout.LayoutParams).topMargin += builder.titleTopMargin
            }
        } else {
            requireView().findViewById<ImageView>(R.id.head_image).apply {
                visibility = View.GONE
            }
        }

        requireView().findViewById<TextView>(R.id.tv_title).apply {
            fillText(this, builder.title, builder.titleRes)
        }

        requireView().findViewById<TextView>(R.id.tv_message).apply {
            fillText(this, builder.message, builder.messageRes)
        }

        requireView().findViewById<HDButton>(R.id.btn_confirm).apply {
            fillText(this, builder.confirmText, builder.confirmRes)
        }

        ViewEffectsKt.bindAntiShake(this, requireView().findViewById(R.id.icon_close), requireView().findViewById(R.id.btn_confirm))
    }

    /**
     * Non-empty text takes priority over the resource. Null or empty text with res -1 hides the
     * view; for example, with no message set, tv_message becomes GONE.
     */
    private fun fillText(view: TextView, text: CharSequence?, @StringRes res: Int) {
        if (text.isNullOrEmpty()) {
            if (res != -1) {
                view.setText(res)
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.text = text
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.icon_close -> clickIcon(true, null)
            R.id.btn_confirm -> clickIcon(builder.dismissOnConfirm, builder.confirmListener)
        }
    }

    /**
     * The listener runs before dismissal, so it still sees the dialog attached. With
     * dismissOnConfirm false, the confirm button leaves the dialog open.
     */
    private fun clickIcon(action: Boolean, listener: ((HDImageDialog) -> Unit)?) {
        listener?.invoke(this)
        if (action) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs for every dismissal: the close icon, confirm, back, outside taps and the recreated
     * instance's self-close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        builder.dismissListener?.invoke(this)
    }

    override fun onStart() {
        super.onStart()

        // Sets only the width; the height wraps the content. This is done in onStart, when the
        // dialog's window exists.
        requireDialog().window?.setLayout(
            builder.width,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Routes plain dismiss() calls to the state-loss-tolerant variant, so dismissing after the
     * state has been saved does not throw.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

}
