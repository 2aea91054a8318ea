package com.fenrozo.business.encourage.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.belnodex.edu.ei.R
import com.fenrozo.business.encourage.dialog.FlyCoinView

/**
 * The opened red packet of a solution page: shows the amount (in yuan); a tap lets the coins fly
 * toward the entrance at [rect], then [onClose] runs.
 */
class RedPacketOpenView(
    context: Context,
    amount: Float,
    private val rect: Rect,
    private val onClose: () -> Unit
) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.encourage_red_packet_open_view, this, true)
        findViewById<TextView>(R.id.encourage_red_packet_amount).text =
            context.getString(R.string.red_packet_congratulation_hint, amount)
        setOnClickListener {
            isClickable = false
            findViewById<FlyCoinView>(R.id.fly_packet_coin).flyCoins { onClose() }
        }
    }
}
