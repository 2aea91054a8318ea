/*
 * Runs the fly_packet_coin FlyCoinView animation inside a RedPacketView, then calls that view's
 * onAnimationEnd once it finishes.
 */
package com.fenrozo.business.encourage.dialog

import com.belnodex.edu.ei.R

class RedPacketDoAnimateAction(private val view: RedPacketView) : () -> Unit {
	override fun invoke() {
		view.findViewById<FlyCoinView>(R.id.fly_packet_coin).doAnimation {
			view.onAnimationEnd()
		}
	}
}
