/*
 * Shows share channels as a bottom sheet. onCreate pins the window to the bottom at full screen
 * width with a transparent background. It then flattens the channel groups into one four-column
 * grid backed by ShareChannelAdapter and sets up the cancel button. Dismissing the dialog reports
 * the dismissal, with the panel state, to the owning panel's listener.
 */
package com.fenrozo.business.share.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import com.fenrozo.common.uistandard.dialog.BaseDialog
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.share_dialog_share_panel.*
import platform.share.api.panel.PanelContent
import platform.share.api.panel.PanelItem
import platform.share.impl.panel.ISharePanel
import platform.share.impl.panel.SharePanel

class ShareDialog(
    val panelContent: PanelContent,
    val channelGroups: List<List<PanelItem>>?,
    val callback: ISharePanel.PanelCallback?
) : BaseDialog(panelContent.activity) {

    init {
        // Done in init so the no-title feature is requested before onCreate calls setContentView,
        // since window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun dismiss() {
        super.dismiss()
        // Tells the owning share panel's listener that the panel was dismissed
        callback?.let {
            // The callback is cast to SharePanel.DefaultCallback to reach its enclosing
            // SharePanel, whose config and state are read.
            val panel = (it as SharePanel.DefaultCallback).`this$0`
            panel.panelConfig.panelListener?.onPanelDismiss(panel.panelState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_dialog_share_panel)
        setCanceledOnTouchOutside(true)
        window?.run {
            attributes.apply {
                gravity = Gravity.BOTTOM
                width = context.resources.displayMetrics.widthPixels
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setWindowAnimations(R.style.share_sdk_bottom_dialog_animation)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // With null or empty groups the dialog still shows, but the grid has no adapter and the
        // cancel button gets no custom text or click listener.
        if (channelGroups.isNullOrEmpty()) {
            return
        }
        // Groups are joined in order; for example, groups [A, B] and [C] give the grid A, B, C,
        // wrapped at four per row.
        val allChannel = mutableListOf<PanelItem>()
        channelGroups.forEach {
            allChannel += it
        }

        recycler_view.layoutManager = GridLayoutManager(context, 4)
        recycler_view.adapter = ShareChannelAdapter(allChannel, callback)
        // A null or blank cancel text keeps the layout's default label.
        panelContent.cancelText?.let {
            if (it.isNotBlank()) {
                cancel_btn.text = it
            }
        }
        cancel_btn.setOnClickListener(CancelClickListener(this))
    }
}
