/*
 * A full-screen dialog fragment that shows an invited user the red packet passed in its arguments
 * under "key_red_packet", and later a scholarship amount. The b and a overrides set a style, a
 * dimmed translucent window that fills the screen, and the layout. Then a(view, ...) reads the
 * packet, wires the close and open clicks, and observes two view-model results through
 * MakeCashObserver and ReceiveRewardObserver. Tapping the invite layout goes through ILoginService
 * before the view model is asked to open the packet. showMakeUpDialog hides the invite layout,
 * shows the amount and sends its button to the ISolutionService photo search UI.
 */
package com.fenrozo.business.encourage.invite.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders

import com.welsato.h.model_activity_s.proto.Model_Activity_S
import com.belnodex.edu.ei.R
import com.fenrozo.commonbusiness.context.BaseDialogFragment
import com.fenrozo.commonbusiness.service.account.ILoginService
import com.fenrozo.commonbusiness.service.solution.ISolutionService

import app.service.locator.ServiceLocator
import com.toolkit.android.view.ext.proxyOnClickListener
import com.toolkit.android.view.ext.toAndroidString
import com.widget.dialog.callback.DialogListener

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.encourage_invited_dialog_layout.*

/**
 *
 * @description 被邀请人看到的页面
 */
class EncourageInvitedDialog : BaseDialogFragment() {

	// Stays null when the arguments hold no RedPacket, and in that case a(view, ...) stops early.
	private var redPacket: Model_Activity_S.RedPacket? = null

	// Assigned only after a red packet has been read; reading it before then throws
	// UninitializedPropertyAccessException.
	lateinit var viewModel: EncourageInvitedViewModel

	private var listener: DialogListener? = null

	fun setListener(listener: DialogListener) {
		this.listener = listener
	}

	override fun b(savedInstanceState: Bundle?) {
		super.b(savedInstanceState)
		a(0, R.style.encourage_full_dialog)
	}

	override fun a(savedInstanceState: Bundle?) {
		r1()?.window?.requestFeature(Window.FEATURE_NO_TITLE)
		super.a(savedInstanceState)
		//设置黑色透明背景
		r1()?.window?.apply {
			// Alpha 0x99 is 153 of 255, so the screen behind the dialog is dimmed by black at
			// about 60% opacity.
			setBackgroundDrawable(ColorDrawable(Color.argb(0x99, 0x00, 0x00, 0x00)))
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
			addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
			clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
		}

	}

	override fun a(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.encourage_invited_dialog_layout, null)

	override fun a(view: View, savedInstanceState: Bundle?) {
		// A missing argument and a value of some other type both end up as null below.
		var data = N()?.getSerializable("key_red_packet")
		redPacket = if (data is Model_Activity_S.RedPacket) {
			data
		} else {
			null
		}
		// Returning here leaves viewModel unassigned and sets none of the click listeners.
		if (redPacket == null) {
			p1()
			return
		}
		iv_close.setOnClickListener(proxyOnClickListener {
			p1()
		})
		viewModel = ViewModelProviders.of(this).get(EncourageInvitedViewModel::class.java)
		viewModel.makeCashResult.observe(this, MakeCashObserver(this))
		viewModel.receiveRewardResult.observe(this, ReceiveRewardObserver(this))
		redPacket?.let { packet ->
			cl_invite_dialog.apply {
				visibility = View.VISIBLE
			}
			cl_make_money.apply {
				visibility = View.GONE
			}
			cl_invite_dialog.setOnClickListener(proxyOnClickListener {
				P()?.let {
					ServiceLocator.getService(ILoginService::class.java).loginAndActionForFission(it) {
						// A null isOpeningRedPacket counts as false, so openRedPacket is called
						// only when the flag is not true.
						val isOpeningRedPacket: Boolean =
							viewModel.isOpeningRedPacket.value ?: false
						if (!isOpeningRedPacket) {
							viewModel.openRedPacket(packet)
						}
					}
				}
			})
		}
		tv_by_who.apply {
			// If the packet has no sender nickname, the placeholder is filled with an empty
			// string.
			text = String.format(
				toAndroidString(R.string.encourage_invite_who_send_redpacket),
				redPacket?.fromUser?.nickName ?: ""
			)
		}

	}

	fun showMakeUpDialog(moneyNum: Int) {
		val originLayout = cl_invite_dialog
		originLayout.visibility = View.GONE
		val makeMoneyLayout = cl_make_money
		makeMoneyLayout.visibility = View.VISIBLE
		val priceView = tv_scholarship

		// amount is in cents: show only as many decimals as it needs
		var decimalPlace: DecimalFormat = DecimalFormat("0")
		// For 150 cents, 150 % 100 = 50 picks "0.0" and 150 % 10 = 0 keeps it, giving "1.5". 105
		// cents gives "1.05" and 200 cents gives "2".
		if ((moneyNum % 100) > 0) {
			decimalPlace = DecimalFormat("0.0")
		}
		if ((moneyNum % 10) > 0) {
			decimalPlace = DecimalFormat("0.00")
		}

		priceView.text = decimalPlace.format(moneyNum.toFloat() / 100)
		// p1 runs after the photo search call whether or not I() returned a value.
		tv_take_solve.setOnClickListener(proxyOnClickListener {
			I()?.let {
				ServiceLocator.getService(ISolutionService::class.java).startPhotoSearchUI(it)
			}
			p1()
		})
	}

}
