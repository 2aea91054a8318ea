/*
 * Hosts developer shortcuts: requesting phone-state and storage permissions, opening two login
 * dialogs, logging out through the account client, resetting the grade-selection flag, and opening
 * the exercise report, user info and common UI style screens. Listeners are wired in
 * onActivityCreated, which runs after onCreateView has created the view, so the synthetic button
 * lookups resolve. Logout is the only asynchronous path. It runs on Dispatchers.IO inside
 * lifecycleScope and switches back to Main to touch the button.
 */
package com.belnodex.edu.ei.ui.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ai.edu.ei.view.ToastHelper
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.navigation.navOptions
import com.belnodex.edu.ei.ui.base.BaseFragment
import com.belnodex.edu.ei.utils.SharedPreferenceHelper
import common.log.Logger
import kotlinx.android.synthetic.main.fragment_demo.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 供demo功能示范用
 */
class DemoFragment : BaseFragment() {
  /**
   * Built on the first logout click, inside the IO coroutine, and reused for later clicks.
   */
  private val accountClient by lazy {
    com.bytedance.sdk.account.h.d_2.a(requireContext())
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    btnRequestPermission.setOnClickListener {
      com.yanzhenjie.permission.b.a(this).a()
        .a(
          "android.permission.READ_PHONE_STATE",
          "android.permission.READ_EXTERNAL_STORAGE",
          "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        .a(PermissionGrantedCallback)
        .b(PermissionDeniedCallback)
        .start()
    }
    btnQuickLogin.setOnClickListener {
      findNavController().a(DemoFragmentDirections.actionQuickLogin(R.id.QuickLoginDialog), navOptions())
    }
    btnOneKeyLogin.setOnClickListener {
      findNavController().a(DemoFragmentDirections.actionOneKeyLogin(R.id.QuickLoginDialog), navOptions())
    }
    btnLogout.setOnClickListener {
      // The button stays disabled until the response callback re-enables it, so taps cannot start
      // a second request while one is pending.
      btnLogout.isEnabled = false
      lifecycleScope.launch(Dispatchers.IO) {
        accountClient.a("user_logout", null,
          object : com.bytedance.sdk.account.f.g.a<com.bytedance.sdk.account.f.g.c_2>() {
            override fun b(resp: com.bytedance.sdk.account.f.g.c_2) {
              // The enable change is posted to Dispatchers.Main because views must be changed on
              // the main thread.
              lifecycleScope.launch(Dispatchers.Main) {
                btnLogout.isEnabled = true
              }
              Logger.log(
                "DemoFragment",
                "<-logout resp: {sessionKey: ${resp.b()}, scene: ${resp.j}}"
              )
              // When resp.a is true, a fixed logged-out message is shown; otherwise resp.e is
              // shown as the toast text.
              if (resp.a) {
                ToastHelper.showToast(requireContext(), "成功退出登录")
              } else {
                ToastHelper.showToast(requireContext(), resp.e)
              }
            }
          })
      }
    }
    btnSelectGrade.setOnClickListener {
      // Writes false under the skip key, then confirms with a reset toast.
      SharedPreferenceHelper.putBoolean("ei:key_skip_select_grade", false)
      ToastHelper.showToast(requireContext(), "重制状态成功!")
    }
    btnExerciseReport.setOnClickListener {
      findNavController().b(R.id.nav_exercise_report)
    }
    btnUserInfo.setOnClickListener(UserInfoClickListener)
    btnCommonUi.setOnClickListener {
      findNavController().b(R.id.nav_common_ui_style)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_demo, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
