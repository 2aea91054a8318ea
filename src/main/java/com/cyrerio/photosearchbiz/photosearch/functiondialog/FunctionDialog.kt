/*
 * A DialogFragment whose layout, view ids, texts, images, callbacks and dismissal rules are set by
 * chained builder calls before it is shown. Builder methods write content and callbacks into a
 * DialogWrapper and behaviour flags into a DialogSettings. The lifecycle methods read them back:
 * onCreateView inflates the layout id, and onViewCreated sizes the window, fills and reveals the
 * configured views, then runs the recovery and expand callbacks. One shared click listener routes
 * button clicks by view id to the matching callback. All of this state lives only in fields of a
 * retained instance, so every builder call must come before show, and a restore after the process
 * was lost dismisses the dialog instead of rebuilding it.
 */
package com.cyrerio.photosearchbiz.photosearch.functiondialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.common4.AppUtils2
import camera.settings.DialogSettings
import camera.settings.DialogWrapper
import com.belnodex.edu.ei.R

/**
 * 功能说明：自定義dialog，需要外部提供dialog layout作參數
 */
class FunctionDialog: DialogFragment() {

    /**
     * Values for cancelType, read only in initWindowAttrs. TYPE_CANCEL_FIRST, like any value other
     * than 2 or 3, matches no branch there, so the dialog's own cancel defaults stay untouched.
     */
    companion object{
        //不做額外限制
        const val TYPE_CANCEL_FIRST = 1
        //點居外不關閉dialog
        const val TYPE_CANCEL_SECOND = 2
        //只允許點居dialog內的btn關閉dialog，含返回鍵
        const val TYPE_CANCEL_THIRD = 3
    }

    /**
     * Attached to the positive, negative and close views in initDialogView. If the same id is
     * configured for two roles, only the first matching branch runs, in the order positive,
     * negative, close.
     */
    private val mOnClickListener = object: View.OnClickListener {
        override fun onClick(view: View?) {
            val viewId = view?.id
            when {
                viewId == mDialogWrapper.positiveBtnId -> {
                    mDialogWrapper.positiveCallback.invoke()
                    // The callback runs before the dismiss, while the dialog is still showing.
                    // With btnToDismiss false the dialog stays open, and the callback must close
                    // it itself.
                    if(mDialogSettings.btnToDismiss) dismiss()
                }
                viewId == mDialogWrapper.negativeBtnId -> {
                    mDialogWrapper.negativeCallback.invoke()
                    if(mDialogSettings.btnToDismiss) dismiss()
                }
                viewId == mDialogWrapper.closeBtnId -> {
                    mDialogWrapper.closeCallback.invoke()
                    if(mDialogSettings.btnToDismiss) dismiss()
                }
            }
        }
    }
    /**
     * Holds everything the builder methods set. It is never written to a Bundle, so it survives
     * rotation only because the fragment instance is retained.
     */
    private var mDialogWrapper = DialogWrapper()
    /**
     * Behaviour flags: cancelType, homeToDismiss and btnToDismiss.
     */
    private var mDialogSettings = DialogSettings()
    /**
     * Set in onCreate when the fragment is rebuilt from saved state with a fresh, empty wrapper.
     * It makes onCreateView skip inflating that wrapper's layout id.
     */
    private var mRecreatedWithoutData = false

    /**
     * 保留实例并设置主题
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this same object, and so both fields above, across configuration changes.
        retainInstance = true
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Dialog)
        // A retained instance skips onCreate on rotation, so a saved state here means the fields
        // were lost with the process and the dialog cannot be rebuilt.
        if (null != savedInstanceState) {
            mRecreatedWithoutData = true
            // The state-loss variant avoids an exception if the fragment manager has already saved
            // its state.
            dismissAllowingStateLoss()
        }
    }

    /**
     * 加载layout布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no view returned, onViewCreated is not called, so the window and view setup below
        // are skipped for this instance.
        if (mRecreatedWithoutData) return null
        return inflater.inflate(mDialogWrapper.dialogLayoutId, container, false)
    }

    /**
     * init dialog窗口属性
     * init dialog布局view
     * 接收数据恢复信号
     * initView completed
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Window attributes come first because they need dialog.window, which exists by now. The
        // view setup then fills the inflated layout.
        initWindowAttrs()
        initDialogView()
        // recoveryData runs after initDialogView, so values it restores overwrite what the wrapper
        // text put into the views. expandedAction runs last, on every view creation, including
        // after rotation.
        if (null != savedInstanceState){
            mDialogWrapper.recoveryData.invoke(savedInstanceState, view)
        }
        mDialogWrapper.expandedAction.invoke(view)
    }

    /**
     * 保存需要恢复的数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view passed on may be null if the view has already been destroyed.
        mDialogWrapper.saveInstance.invoke(outState, view)
    }

    /**
     * 窗口最小化时按设置关闭dialog
     */
    override fun onStop() {
        super.onStop()
        // Dismisses on stop unless the activity is being recreated for a configuration change. The
        // "!= true" test also treats a null activity as not changing, so the dialog is still
        // dismissed then.
        if(mDialogSettings.homeToDismiss && activity?.isChangingConfigurations != true) dismissAllowingStateLoss()
    }

    /**
     * dialog关闭时回调
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Called before super, so the caller's callback runs before the base DialogFragment
        // finishes its own dismissal handling.
        mDialogWrapper.dismissCallback.invoke()
        super.onDismiss(dialog)
    }

    /**
     * 配置变化时回调
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the current root view, which may be null.
        mDialogWrapper.configurationChanged.invoke(newConfig, view)
    }

    /**
     * 关联dialog中的各个view
     */
    fun applyViewId(
        dialogLayoutId: Int,
        imageViewId: Int? = null,
        nextImageViewId: Int? = null,
        titleTextViewId: Int? = null,
        nextTitleTextViewId: Int? = null,
        msgTextViewId: Int? = null,
        nextMsgTextViewId: Int? = null,
        positiveBtnId: Int? = null,
        negativeBtnId: Int? = null,
        closeBtnId: Int? = null
    ) : FunctionDialog{
        // Must run before show, because onCreateView inflates dialogLayoutId. Any id left null
        // makes initDialogView skip that slot entirely.
        mDialogWrapper.dialogLayoutId = dialogLayoutId
        mDialogWrapper.imageViewId = imageViewId
        mDialogWrapper.nextImageViewId = nextImageViewId
        mDialogWrapper.titleTextViewId = titleTextViewId
        mDialogWrapper.nextTitleTextViewId = nextTitleTextViewId
        mDialogWrapper.msgTextViewId = msgTextViewId
        mDialogWrapper.nextMsgTextViewId = nextMsgTextViewId
        mDialogWrapper.positiveBtnId = positiveBtnId
        mDialogWrapper.negativeBtnId = negativeBtnId
        mDialogWrapper.closeBtnId = closeBtnId
        return this
    }

    fun cancelType(type: Int): FunctionDialog {
        // Read only once per view creation, in initWindowAttrs.
        mDialogSettings.cancelType = type
        return this
    }

    /**
     * 规定显示的title
     */
    fun title(@StringRes titleRes: Int): FunctionDialog {
        // The string resource is resolved right away through the application context. The stored
        // text is fixed at call time and is not looked up again later.
        mDialogWrapper.titleText = AppUtils2.getAppContext().getString(titleRes)
        return this
    }

    fun nextTitle(@StringRes nextTitleRes: Int): FunctionDialog {
        mDialogWrapper.nextTitleText = AppUtils2.getAppContext().getString(nextTitleRes)
        return this
    }

    fun title(titleText: CharSequence): FunctionDialog {
        mDialogWrapper.titleText = titleText
        return this
    }

    fun nextTitle(titleText: CharSequence): FunctionDialog {
        mDialogWrapper.nextTitleText = titleText
        return this
    }

    /**
     * 规定显示的内容
     */
    fun message(@StringRes textRes: Int): FunctionDialog {
        mDialogWrapper.msgText = AppUtils2.getAppContext().getString(textRes)
        return this
    }

    fun nextMessage(@StringRes nextTextRes: Int): FunctionDialog {
        mDialogWrapper.nextMsgText = AppUtils2.getAppContext().getString(nextTextRes)
        return this
    }

    fun message(msgText: CharSequence): FunctionDialog {
        mDialogWrapper.msgText = msgText
        return this
    }

    fun nextMessage(msgText: CharSequence): FunctionDialog {
        mDialogWrapper.nextMsgText = msgText
        return this
    }

    /**
     * 规定显示positive按钮的内容，及点击监听器
     */
    fun positiveBtn(@StringRes positiveRes: Int): FunctionDialog {
        mDialogWrapper.positiveText = AppUtils2.getAppContext().getString(positiveRes)
        return this
    }

    fun positiveBtn(positiveText: CharSequence): FunctionDialog {
        mDialogWrapper.positiveText = positiveText
        return this
    }

    fun positiveCallback(callback: () -> Unit): FunctionDialog {
        // Invoked from the shared click listener before any btnToDismiss dismissal; the same holds
        // for the negative and close callbacks.
        mDialogWrapper.positiveCallback = callback
        return this
    }

    /**
     * 规定显示negative按钮的内容，及点击监听器
     */
    fun negativeBtn(@StringRes negativeRes: Int): FunctionDialog {
        mDialogWrapper.negativeText = AppUtils2.getAppContext().getString(negativeRes)
        return this
    }

    fun negativeBtn(negativeText: CharSequence): FunctionDialog {
        mDialogWrapper.negativeText = negativeText
        return this
    }

    fun negativeCallback(callback: () -> Unit): FunctionDialog {
        mDialogWrapper.negativeCallback = callback
        return this
    }

    fun closeCallback(callback: () -> Unit): FunctionDialog {
        mDialogWrapper.closeCallback = callback
        return this
    }

    /**
     * dialog一键展开监听器
     * 对应onViewCreated()生命周期
     */
    fun expandAction(action: (View?) -> Unit): FunctionDialog {
        // Because onViewCreated runs again after each view recreation, this action can run more
        // than once for the same dialog.
        mDialogWrapper.expandedAction = action
        return this
    }

    /**
     * dialog关闭监听器
     * 对应onDismiss()生命周期
     */
    fun dismissCallback(callback: () -> Unit): FunctionDialog {
        mDialogWrapper.dismissCallback = callback
        return this
    }

    /**
     * dialog内空间的自定义回调
     * 对应onConfigurationChanged()生命周期
     */
    fun configurationChanged(function: (Configuration, View?) -> Unit): FunctionDialog {
        mDialogWrapper.configurationChanged = function
        return this
    }

    fun image(@DrawableRes imageId: Int): FunctionDialog {
        // Applied in initDialogView with setBackgroundResource, so it becomes the view's
        // background, not its image drawable.
        mDialogWrapper.imageRes = imageId
        return this
    }

    fun nextImage(@DrawableRes nextImageId: Int): FunctionDialog {
        mDialogWrapper.nextImageRes = nextImageId
        return this
    }

    /**
     * to make dialog dismiss or not when home key click
     */
    fun homeToDismiss(type: Boolean): FunctionDialog {
        // Checked in onStop.
        mDialogSettings.homeToDismiss = type
        return this
    }

    /**
     * to make dialog close or not when positive,negative or close btn are click
     */
    fun btnToDismiss(type: Boolean): FunctionDialog {
        // Applies equally to the positive, negative and close buttons.
        mDialogSettings.btnToDismiss = type
        return this
    }

    /**
     * dialog的数据保持与恢复
     */
    fun saveInstance(function: (Bundle, View?) -> Unit): FunctionDialog {
        // The caller writes its own keys into the Bundle here and reads them back in recoveryData.
        // Nothing in the wrapper is saved automatically.
        mDialogWrapper.saveInstance = function
        return this
    }

    fun recoveryData(function: (Bundle, View?) -> Unit): FunctionDialog {
        mDialogWrapper.recoveryData = function
        return this
    }

    /**
     * 初始化dialog的各个变量并显示
     */
    fun showDialog(fragmentManager: FragmentManager,
                   tag: String = "",
                   init: FunctionDialog.() -> Unit) : FunctionDialog{
        // init runs with this dialog as receiver before show, so every builder call lands in the
        // wrapper before any lifecycle method reads it.
        init()
        this.show(fragmentManager, tag)
        return this
    }

    private fun isLandscapeOrientation(): Boolean {
        val config = resources.configuration
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun initDialogView() {
        //图片
        mDialogWrapper.imageViewId?.let{
            val view = view?.findViewById<ImageView>(mDialogWrapper.imageViewId!!)
            if(null != mDialogWrapper.imageRes) {
                view?.setBackgroundResource(mDialogWrapper.imageRes!!)
                view?.visibility = View.VISIBLE
            }
        }
        //图片
        mDialogWrapper.nextImageViewId?.let{
            val view = view?.findViewById<ImageView>(mDialogWrapper.nextImageViewId!!)
            if(null != mDialogWrapper.nextImageRes) {
                view?.setBackgroundResource(mDialogWrapper.nextImageRes!!)
                view?.visibility = View.VISIBLE
            }
        }
        //显示的标题
        mDialogWrapper.titleTextViewId?.let{
            val view = view?.findViewById<TextView>(mDialogWrapper.titleTextViewId!!)
            // isBlank treats whitespace-only text like empty text, leaving the view as the layout
            // defines it.
            if(!mDialogWrapper.titleText.isBlank()) {
                view?.text = mDialogWrapper.titleText
                view?.visibility = View.VISIBLE
            }
        }
        //第二个显示的标题
        mDialogWrapper.nextTitleTextViewId?.let{
            val view = view?.findViewById<TextView>(mDialogWrapper.nextTitleTextViewId!!)
            if(!mDialogWrapper.nextTitleText.isBlank()) {
                view?.text = mDialogWrapper.nextTitleText
                view?.visibility = View.VISIBLE
            }
        }
        //显示的内容
        mDialogWrapper.msgTextViewId?.let{
            val view = view?.findViewById<TextView>(mDialogWrapper.msgTextViewId!!)
            if(!mDialogWrapper.msgText.isBlank()) {
                view?.text = mDialogWrapper.msgText
                view?.visibility = View.VISIBLE
            }
        }
        //第二个显示的内容
        mDialogWrapper.nextMsgTextViewId?.let{
            val view = view?.findViewById<TextView>(mDialogWrapper.nextMsgTextViewId!!)
            if(!mDialogWrapper.nextMsgText.isBlank()) {
                view?.text = mDialogWrapper.nextMsgText
                view?.visibility = View.VISIBLE
            }
        }
        //积极的按钮
        mDialogWrapper.positiveBtnId?.let{
            val view = view?.findViewById<TextView>(mDialogWrapper.positiveBtnId!!)
            if(!mDialogWrapper.positiveText.isBlank()) {
                view?.text = mDialogWrapper.positiveText
                view?.visibility = View.VISIBLE
            }
            // The listener is attached even when the text is blank, so a button the layout already
            // shows still routes clicks.
            view?.setOnClickListener(mOnClickListener)
        }
        //消极的按钮
        mDialogWrapper.negativeBtnId?.let{
            val view = view?.findViewById<TextView>(mDialogWrapper.negativeBtnId!!)
            if(!mDialogWrapper.negativeText.isBlank()) {
                view?.text = mDialogWrapper.negativeText
                view?.visibility = View.VISIBLE
            }
            view?.setOnClickListener(mOnClickListener)
        }
        //关闭按钮
        mDialogWrapper.closeBtnId?.let{
            // The close button has no text check; once its id is configured it is always shown and
            // clickable.
            val view = view?.findViewById<ImageView>(mDialogWrapper.closeBtnId!!)
            view?.setOnClickListener(mOnClickListener)
            view?.visibility = View.VISIBLE
        }

    }

    private fun initWindowAttrs() {
        val window = dialog?.window
        //去掉窗口背景
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //宽高全屏
        val layoutParams = window?.attributes
        // With a transparent background, the window covers the whole display, so the inflated
        // layout draws the visible dialog. For example, a 1080x2340 display gives a 1080x2340
        // window. The size is read again on each view creation, so the values swap after a
        // rotation.
        layoutParams?.width = resources.displayMetrics.widthPixels
        layoutParams?.height = resources.displayMetrics.heightPixels
        // Reassigning the attributes pushes the changed width and height to the window.
        window?.attributes = layoutParams
        when(mDialogSettings.cancelType){
            TYPE_CANCEL_THIRD -> {
                // Disables both the back key and outside touches. Only the configured buttons,
                // homeToDismiss or a direct dismiss call can then close the dialog.
                isCancelable = false
            }
            TYPE_CANCEL_SECOND -> {
                // Outside touches no longer close the dialog, but the back key still cancels it.
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }
}
