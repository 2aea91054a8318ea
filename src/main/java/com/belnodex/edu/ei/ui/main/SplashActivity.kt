/*
 * Splash screen that gates entry to MainActivity. On first run the privacy flag is unset, so it
 * reads as true and the privacy dialog is shown; either dialog button clears the flag and starts
 * the timer. On later launches the timer starts right away. The timer runnable is kept in
 * startMainTask so onDestroy can cancel it. A launcher start that lands on top of an existing task
 * finishes this extra splash at once.
 */
package com.belnodex.edu.ei.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.ai.edu.ei.view.ToastHelper
import com.gyf.immersionbar.ImmersionBar
import com.belnodex.edu.ei.R
import com.belnodex.edu.ei.helper.ViewUtils
import com.belnodex.edu.ei.ui.base.BaseActivity
import com.belnodex.edu.ei.ui.web.WebActivity
import com.belnodex.edu.ei.utils.EventHostPrefs
import com.belnodex.edu.ei.views.AlertDialogFactory

class SplashActivity : BaseActivity() {

    /**
     * Null while the privacy dialog is open, because it is set only when startMainDelayed runs.
     */
    private var startMainTask: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val topSpace = findViewById<Space>(R.id.topSpace)
        val lp = topSpace.layoutParams as LinearLayout.LayoutParams
        // The spacer gets a quarter of the screen height; for example, a 2400 px tall display
        // gives a 600 px top space.
        lp.height = (resources.displayMetrics.heightPixels * 0.25f).toInt()

        // Defaults to true when the key is missing, so a fresh install always sees the dialog.
        val shouldShowPrivacyDialog = EventHostPrefs.getBoolean("keva_privacy_flag", true)
        if(shouldShowPrivacyDialog){
            showPrivacyDialog()
        }else{
            startMainDelayed()
        }

        // 处理沉浸式状态栏和导航栏
        ImmersionBar.with(this).run {
            transparentStatusBar()
            fullScreen(true)
            statusBarColor(android.R.color.transparent)
            statusBarDarkFont(true)
            navigationBarColor(android.R.color.black)
            init()
        }

        // This runs after the timer may already be posted; finishing leads to onDestroy, which
        // removes the pending task.
        finishIfDuplicateLauncher()
    }

    private fun finishIfDuplicateLauncher(){
        /**
        * 如果SplashActivity不是任务栈的根，且由启动器以MAIN方式启动，则自动关闭
        */
        val isLauncher = !isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        // Uses contains rather than equality on the action string, and both checks must pass
        // before the activity finishes.
        val isMain = isLauncher && intent.action != null && intent.action!!.contains(Intent.ACTION_MAIN)
        if(isLauncher && isMain){
            finish()
        }
    }

    /**
     * 延迟2秒后进入主页
     */
    private fun startMainDelayed() {
        val task = Runnable {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            // With CLEAR_TOP, an existing MainActivity in the task has the activities above it
            // cleared instead of being stacked again.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        startMainTask = task
        // Posting on a view runs the task on the main thread after 2000 ms; onDestroy must use
        // this same view to remove it.
        findViewById<TextView>(R.id.tvName).postDelayed(task, 2000)
    }

    private fun showPrivacyDialog() {
        val dialog = AlertDialogFactory.create(
            this,
            getString(R.string.app_name),
            resources.getString(R.string.string_protocol),
            getString(R.string.ei_privacy_disagree),
            getString(R.string.ei_privacy_agree),
            false
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                // Only the disagree button shows this toast. Both buttons then clear the flag and
                // continue, so the dialog is never shown again.
                ToastHelper.show(
                    this,
                    "可浏览内容，我们不会收集您任何信息"
                )
            }
            EventHostPrefs.putBoolean("keva_privacy_flag", false)
            dialog.dismiss()
            startMainDelayed()
        }.show()

        // Passes label and listener pairs so ViewUtils can attach handlers that open WebActivity
        // with the matching URL and title.
        ViewUtils.addClickableLinks(
            dialog,
            Pair(getString(R.string.label_user_contract), View.OnClickListener {
                WebActivity.Launcher.start(this, getString(R.string.web_url_ei_user_contract), getString(R.string.label_user_contract))
            }),
            Pair(getString(R.string.label_privacy_policy), View.OnClickListener {
                WebActivity.Launcher.start(this, getString(R.string.web_url_ei_user_privacy), getString(R.string.label_privacy_policy))
            })
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onDestroy() {
        // Cancels the pending start so MainActivity is not opened after the splash has gone, for
        // example after back is pressed or a duplicate finishes itself.
        startMainTask?.let { findViewById<TextView>(R.id.tvName).removeCallbacks(it) }
        super.onDestroy()
    }
}
