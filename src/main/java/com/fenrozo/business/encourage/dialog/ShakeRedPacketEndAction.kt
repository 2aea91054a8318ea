/*
 * Action that wraps an optional end callback; invoking it does nothing when the callback is null.
 */
package com.fenrozo.business.encourage.dialog

class ShakeRedPacketEndAction(private val onEnd: (() -> Unit)?) : () -> Unit {
	override fun invoke() {
		onEnd?.invoke()
	}
}
