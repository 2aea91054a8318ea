/*
 * Shows a full-screen, transparent, undimmed dialog whose content the caller supplies through
 * onContainerReady, which receives the fl_container frame once the layout is set.
 */
package com.fenrozo.business

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.belnodex.edu.ei.R

// 运营弹窗，onContainerReady回调中可直接向容器添加View
class OperationDialog(context: Context) : Dialog(context) {
    // 弹窗根容器加载完成
    var onContainerReady : ((container : FrameLayout) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_cn_dialog_operation)
        window?.run {
            // Zero dim and a fully transparent background let the container's content sit directly
            // over the screen.
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.argb(0, 0, 0, 0)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // This runs only in onCreate, so the callback must be assigned before the dialog is first
        // shown, or it never fires.
        onContainerReady?.invoke(findViewById(R.id.fl_container))
    }
}
