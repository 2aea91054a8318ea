/*
 * Full-screen dialog, extending b, whose content comes from two mutable settings objects:
 * dialogParams gives layout and view ids, texts, images and button callbacks, and displayOptions
 * gives background colour and show and dismiss flags. a(view, savedInstanceState) reads both once,
 * inflating layoutId into the container for the current orientation, filling and revealing the
 * optional views and attaching listeners, so the settings must be in place before it runs. Button
 * taps go through clickListener to the callbacks in dialogParams.
 */
package com.fenrozo.common.uistandard.dialog.functiondialog

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.fenrozo.common.uistandard.touchDelegateHelper
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import lib.common.core.ui.dialog.function.DialogClicks
import lib.common.core.ui.dialog.function.DialogKeyListener
import lib.common.core.ui.dialog.function.DialogOptions
import lib.common.core.ui.dialog.function.DialogParams
import lib.common.core.ui.dialog.function.DialogRootClickListener
import lib.view.base.click.wrap.ImageSearchApi
import java.util.HashMap
import s.m.a.b

/**
 * FunctionDialog 是通用 dialog
 */
@Suppress("DEPRECATION")
class FunctionDialog : b() {

    /**
     * Read at construction; content layouts are inflated with this application context, not with
     * the inflater passed in.
     */
    val appContext = BaseApplication.getInstance()
    var rootLayout: FrameLayout? = null // 根布局
    var containerLayout: FrameLayout? = null // 容器
    var dialogParams = DialogParams() // 相关的文案、点击等
    var displayOptions = DialogOptions() // 显示的一些配置
    var viewCache: HashMap<*, *>? = null

    override fun Y0() {
        super.Y0()
        if (displayOptions.showOnResume) {
            q1()
        }
    }

    override fun b(savedInstanceState: Bundle?) {
        super.b(savedInstanceState)
        // 全屏样式
        a(0, R.style.FullScreenDialogStyle)
    }

    /**
     * Does nothing when the FragmentManager has already saved its state, and any Exception from
     * super.a is printed and swallowed, so callers never see it.
     */
    override fun a(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) return // 防止崩溃报错
        try {
            super.a(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun a(view: View, savedInstanceState: Bundle?) {
        // statusBar
        with(r1()?.window) {
            // Each call is null-safe, so a null r1() or window skips them all; status and
            // navigation bars become translucent and FLAG_FULLSCREEN is cleared.
            this?.setBackgroundDrawable(ColorDrawable(displayOptions.backgroundColor)) // 透明度
            this?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            this?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        rootLayout = n0()?.findViewById(R.id.function_dialog_root_layout)
        // 内容组装层
        containerLayout =
            if (e0().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                n0()?.findViewById(R.id.function_dialog_container_landscape_layout)
            } else {
                // 竖屏
                n0()?.findViewById(R.id.function_dialog_container_portrait_layout)
            }
        // Only the container chosen for the current orientation from e0().configuration is made
        // visible and filled; the other keeps its inflated state.
        containerLayout?.visibility = View.VISIBLE
        // A null layoutId leaves contentLayout null, so every lookup below yields null and nothing
        // is added. Inflating with a null parent drops the root's own layout params.
        val contentLayout = dialogParams.layoutId?.let {
            LayoutInflater.from(appContext).inflate(it, null)
        }
        val topImageView = dialogParams.topImageId?.let { contentLayout?.findViewById<ImageView>(it) }
        if (dialogParams.topImageRes != null) {
            topImageView?.setImageResource(dialogParams.topImageRes!!)
        }
        // Image views are revealed whenever the lookup found them, even with no image resource
        // set.
        topImageView?.visibility = View.VISIBLE
        val bottomImageView = dialogParams.bottomImageId?.let {
            contentLayout?.findViewById<ImageView>(it)
        }
        if (dialogParams.bottomImageRes != null) {
            bottomImageView?.setImageResource(dialogParams.bottomImageRes!!)
        }
        bottomImageView?.visibility = View.VISIBLE
        val titleTextView = dialogParams.titleId?.let { contentLayout?.findViewById<TextView>(it) }
        // Texts are shown only when not blank; for example, a title of "  " leaves the title view
        // as inflated.
        if (dialogParams.titleText.isNotBlank()) {
            titleTextView?.text = dialogParams.titleText
            titleTextView?.visibility = View.VISIBLE
        }
        val subtitleTextView =
            dialogParams.subtitleId?.let { contentLayout?.findViewById<TextView>(it) }
        if (dialogParams.subtitleText.isNotBlank()) {
            subtitleTextView?.text = dialogParams.subtitleText
            subtitleTextView?.visibility = View.VISIBLE
        }
        val messageTextView =
            dialogParams.messageId?.let { contentLayout?.findViewById<TextView>(it) }
        if (dialogParams.messageText.isNotBlank()) {
            messageTextView?.text = dialogParams.messageText
            messageTextView?.visibility = View.VISIBLE
        }
        val bt1TextView =
            dialogParams.buttonId?.let { contentLayout?.findViewById<TextView>(it) }
        if (dialogParams.buttonText.isNotBlank()) {
            bt1TextView?.text = dialogParams.buttonText
            bt1TextView?.visibility = View.VISIBLE
            // A button gets clickListener only with non-blank text; the listener matches clicks by
            // firstButtonId and secondButtonId, not by the lookup ids.
            bt1TextView?.setOnClickListener(clickListener)
        }
        // Expansion needs only an expand value and a found view, not text;
        // firstButtonTouchGeneration is the parent depth, so null or below 1 stays on the button
        // and 2 delegates through its grandparent.
        dialogParams.firstButtonTouchExpand?.let { touchExpand ->
            bt1TextView?.let {
                bt1TextView.touchDelegateHelper(dialogParams.firstButtonTouchGeneration)
                    .expandTouchArea(touchExpand.toFloat())
            }
        }
        val bt2TextView =
            dialogParams.button2Id?.let { contentLayout?.findViewById<TextView>(it) }
        if (dialogParams.button2Text.isNotBlank()) {
            bt2TextView?.text = dialogParams.button2Text
            bt2TextView?.visibility = View.VISIBLE
            bt2TextView?.setOnClickListener(clickListener)
        }
        dialogParams.secondButtonTouchExpand?.let { touchExpand ->
            bt2TextView?.let {
                bt2TextView.touchDelegateHelper(dialogParams.secondButtonTouchGeneration)
                    .expandTouchArea(touchExpand.toFloat())
            }
        }
        val closeImageView = dialogParams.closeId?.let {
            contentLayout?.findViewById<ImageView>(it)
        }
        // The close view always calls p1() when tapped, without consulting dismissOnButtonClick.
        closeImageView?.setOnClickListener { p1() }
        closeImageView?.visibility = View.VISIBLE
        // Width and height -1 are MATCH_PARENT, so the content fills the container.
        contentLayout?.let { containerLayout?.addView(it, FrameLayout.LayoutParams(-1, -1)) }
        r1()?.setOnKeyListener(DialogKeyListener(this)) // 按键监听
        containerLayout?.setOnClickListener(DialogClicks.INSTANCE) // 设置点击让全屏的background不能被点击到
        rootLayout?.setOnClickListener(DialogRootClickListener(this)) // 触碰区域点击
        // Called last, once content and listeners are in place; it receives null when the root
        // lookup failed.
        dialogParams.onViewReady(rootLayout)
    }

    override fun a(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.ui_standard_layout_dialog_container, container, false)


    override fun M0() {
        super.M0()
        clearCache()
    }

    fun clearCache() {
        viewCache?.clear()
    }

    // 按钮监听
    val clickListener = ImageSearchApi.toClickListener { v: View? ->
        when (v?.id) {
            dialogParams.firstButtonId -> {
                dialogParams.onFirstButtonClick()
                if (displayOptions.dismissOnButtonClick) {
                    p1()
                }
            }
            dialogParams.secondButtonId -> {
                dialogParams.onSecondButtonClick()
                if (displayOptions.dismissOnButtonClick) {
                    p1()
                }
            }
        }
    }
}
