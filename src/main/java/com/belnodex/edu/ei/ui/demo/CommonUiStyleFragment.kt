/*
 * Demonstrates the shared dialog, toast and loading styles. Each button in
 * fragment_common_ui_style opens one sample through AlertDialogFactory, ToastHelper or
 * LoadingDialog. The three dialog samples share dialogListener, so every dialog button press is
 * handled in one place. The layout is inflated in onCreateView, and the buttons are wired in
 * onViewCreated, once the synthetic view properties can resolve.
 */
package com.belnodex.edu.ei.ui.demo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.views.AlertDialogFactory
import com.belnodex.edu.ei.views.LoadingDialog
import kotlinx.android.synthetic.main.fragment_common_ui_style.*

/**
 * 公共的UI风格
 */
class CommonUiStyleFragment : BaseFragment() {

  // Dismisses the dialog first, then shows a toast naming the pressed button: OK for the positive
  // button and Cancel for the negative one. Any other button only dismisses.
  private val dialogListener = DialogInterface.OnClickListener { dialog, which ->
    dialog.dismiss()
    when (which) {
      DialogInterface.BUTTON_POSITIVE -> {
        ToastHelper.showToast(requireContext(), "确定")
      }
      DialogInterface.BUTTON_NEGATIVE -> {
        ToastHelper.showToast(requireContext(), "取消")
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_common_ui_style, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The three dialog samples differ only in the title and the second button label; the body
    // text, the true flag and the listener are the same for all of them.
    btnOneButtonDialog.setOnClickListener {
      AlertDialogFactory.showDialog(
        requireActivity(), "",
        "我是对话框的正文最优显示效果为两行文字，折行后文字为居中展示。", "确定", "",
        true, dialogListener
      )
    }
    btnTwoButtonDialog.setOnClickListener {
      AlertDialogFactory.showDialog(
        requireActivity(), "",
        "我是对话框的正文最优显示效果为两行文字，折行后文字为居中展示。", "确定", "取消",
        true, dialogListener
      )
    }
    btnTitleDialog.setOnClickListener {
      AlertDialogFactory.showDialog(
        requireActivity(), "我是对话框标题",
        "我是对话框的正文最优显示效果为两行文字，折行后文字为居中展示。", "确定", "取消",
        true, dialogListener
      )
    }
    btnTextToast.setOnClickListener {
      ToastHelper.showToast(requireContext(), "toast的文本内容")
    }
    btnIconToast.setOnClickListener {
      ToastHelper.showToast(requireContext(), "toast的文本内容", R.drawable.ic_success)
    }
    // Uses the same icon as the previous sample but passes a much longer message.
    btnLongToast.setOnClickListener {
      ToastHelper.showToast(
        requireContext(),
        "toast的超长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长文本内容",
        R.drawable.ic_success
      )
    }
    btnLoading.setOnClickListener {
      LoadingDialog.show(requireContext(), "", true)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
