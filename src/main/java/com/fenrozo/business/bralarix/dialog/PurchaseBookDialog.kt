package com.fenrozo.business.bralarix.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.common2.Result2
import app.lib.base.qrcode.api.util.QrCodeUtils
import app.toast.ToastUtil
import com.belnodex.edu.ei.R
import com.fenrozo.business.bralarix.viewmodel.RJSdkViewStoreOwner
import com.fenrozo.business.bralarix.viewmodel.SdkViewModel
import com.fenrozo.commonbusiness.context.BaseDialogFragment

/**
 * The purchase of the book open in the click-read reader: the view model (shared through
 * RJSdkViewStoreOwner) asks the play service for a pre-sale and this dialog shows its address as a
 * QR code for a parent to pay; while it loads a spinner shows, a failure offers a retry. Once the
 * order is paid (the view model's buy status turns 1) it says so and closes.
 */
class PurchaseBookDialog : BaseDialogFragment() {

    private val viewModel: SdkViewModel by lazy {
        ViewModelProvider(RJSdkViewStoreOwner.INSTANCE).get(SdkViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bralarix_dialog_purchase_book, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val qrCode = view.findViewById<ImageView>(R.id.iv_purchase_qr_code)
        val tip = view.findViewById<TextView>(R.id.tv_purchase_tip)
        val loading = view.findViewById<ProgressBar>(R.id.pb_purchase_loading)
        view.findViewById<View>(R.id.iv_purchase_close).setOnClickListener { dismiss() }
        tip.setOnClickListener {
            if (viewModel.getPurchaseQrCodeLiveData().value?.isError == true) {
                viewModel.requestPurchaseQrCode()
            }
        }
        viewModel.getPurchaseQrCodeLiveData().observe(viewLifecycleOwner) { result ->
            when {
                result is Result2.Loaded -> {
                    loading.visibility = View.GONE
                    val size = resources.getDimensionPixelSize(R.dimen.bralarix_purchase_qr_size)
                    qrCode.setImageBitmap(QrCodeUtils.createQrCodeBitmap(result.value, size, size, 1, Color.WHITE, Color.BLACK))
                    tip.setText(R.string.bralarix_purchase_scan_tip)
                }
                result is Result2.ErrorResult -> {
                    loading.visibility = View.GONE
                    qrCode.setImageDrawable(null)
                    tip.setText(R.string.bralarix_purchase_qr_failed)
                }
                else -> {
                    // An empty Success: the code is being asked for.
                    loading.visibility = View.VISIBLE
                    qrCode.setImageDrawable(null)
                    tip.text = ""
                }
            }
        }
        viewModel.observeBuyStatus().observe(viewLifecycleOwner) { status ->
            if (status == 1) {
                ToastUtil.showShortRes(R.string.bralarix_purchase_done)
                dismiss()
            }
        }
        if (savedInstanceState == null) {
            viewModel.requestPurchaseQrCode()
        }
    }
}
