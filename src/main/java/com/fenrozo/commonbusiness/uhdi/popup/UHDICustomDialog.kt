/*
 * Shows a layout chosen by the caller as a dialog fragment, sized and placed from its Model, a
 * DialogConfig that carries the layout, theme, size in dp, gravity, margins and callbacks. The
 * companion build runs the caller's block on a Builder and then calls createDialog, which makes a
 * new dialog holding that model. onCreate applies the theme, onCreateView inflates the layout, and
 * onStart sizes and places the window. initViews passes the dialog to the bind callback, which can
 * reach views through getView, visible and text.
 */
package com.fenrozo.commonbusiness.uhdi.popup

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialog.DialogConfig
import app.ui.dialog.PopupDialog

/**
 * UHDI自定义弹窗：内容是调用方给的布局，绑定视图的回调在视图创建后执行。
 * Kotlin，because callers configure it with a receiver block: UHDICustomDialog.build { layoutId = ... }.
 */
class UHDICustomDialog : BaseDialogPopup<UHDICustomDialog.Model>() {

    /**
     * When the model is null or its theme is 0, the default style stays; otherwise the dialog gets
     * no title bar and uses that theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = _model?.themeResId ?: 0
        if (theme != 0) {
            setStyle(DialogFragment.STYLE_NO_TITLE, theme)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout is inflated without being attached, so the dialog window becomes its parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setCancelable()
        return inflater.inflate(model.layoutId, container, false)
    }

    /**
     * For example, a width of 300 dp at density 2 gives 600 px, and a width of 0 gives
     * WRAP_CONTENT. The method returns early when no dialog window exists.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        // width/height are dp; 0 or less keeps wrap content
        val widthPx = if (model.width > 0) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.width.toFloat(), metrics).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        val heightPx = if (model.height > 0) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, model.height.toFloat(), metrics).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(widthPx, heightPx)
        val attributes = window.attributes
        attributes.gravity = model.gravity
        // Only the vertical part of gravity picks the offset: BOTTOM or CENTER_HORIZONTAL gives
        // marginBottom, and CENTER gives 0. Margins go in unconverted, as pixels, unlike width and
        // height.
        attributes.y = when (model.gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> model.marginTop
            Gravity.BOTTOM -> model.marginBottom
            else -> 0
        }
        window.attributes = attributes
    }

    /**
     * Does nothing when no bind callback was set, or when the model came back from serialization.
     */
    override fun initViews(view: View, model: Model) {
        model.onBindView?.invoke(this)
    }

    /**
     * Returns null before the view exists or when the id isn't found. The cast isn't checked here,
     * so a wrong T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> getView(id: Int): T = view?.findViewById<View>(id) as T

    /**
     * A hidden view becomes GONE, not INVISIBLE, so it takes no space in the layout; an unknown id
     * is ignored.
     */
    fun visible(id: Int, visible: Boolean) {
        getView<View?>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun text(id: Int, text: CharSequence?) {
        getView<TextView?>(id)?.text = text
    }

    /**
     * The model is kept as Serializable state; the callbacks are transient, like DialogConfig's dismiss listener.
     */
    open class Model : DialogConfig() {
        var layoutId: Int = 0
        var themeResId: Int = 0
        var width: Int = 0
        var height: Int = 0
        var gravity: Int = Gravity.CENTER
        var marginTop: Int = 0
        var marginBottom: Int = 0

        /**
         * The field is transient, so a serialized copy of the model comes back with no bind
         * callback.
         */
        @Transient
        var onBindView: ((UHDICustomDialog) -> Unit)? = null

        /** Touching outside closes the dialog. */
        var outSideCancel: Boolean
            get() = isDismissed
            set(value) {
                // The property keeps no value of its own; it reads and writes DialogConfig's
                // dismissed flag.
                dismissed = value
            }

        fun setTheme(themeResId: Int) {
            this.themeResId = themeResId
        }

        /** The tag the fragment is shown under (BaseDialogPopup shows under the title). */
        fun setTag(tag: String?) {
            setTitle(tag)
        }

        fun setOnBind(onBind: ((UHDICustomDialog) -> Unit)?) {
            onBindView = onBind
        }

        /**
         * Writes the same field as setOnBind, so whichever of the two is called last wins.
         */
        fun onViewAction(action: (UHDICustomDialog) -> Unit) {
            onBindView = action
        }

        @Suppress("UNCHECKED_CAST")
        fun setOnDismiss(onDismiss: ((UHDICustomDialog) -> Unit)?) {
            // The cast is unchecked. The lambda casts its argument to UHDICustomDialog when it
            // runs, so calling it with another PopupDialog would throw ClassCastException.
            dismissListener = onDismiss as ((PopupDialog<*>) -> Unit)?
        }

        /**
         * Each call makes a new dialog that shares this same model object.
         */
        override fun createDialog(): UHDICustomDialog {
            val dialog = UHDICustomDialog()
            dialog.setModel(this)
            return dialog
        }
    }

    class Builder : Model() {
        fun build(): UHDICustomDialog = createDialog()
    }

    companion object {
        /**
         * The block configures the Builder first; the dialog is created only after the block
         * returns.
         */
        fun build(block: Builder.() -> Unit): UHDICustomDialog {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
