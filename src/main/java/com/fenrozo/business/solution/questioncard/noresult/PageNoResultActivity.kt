/*
 * Shows a no-result screen for a question image whose file path arrives as the "image_path" intent
 * extra. initViews keeps a non-blank path or finishes the screen. setupLoadView pads the root for
 * the status bar, installs a NoResultContainerFragment configured by createBehaviorConfig, runs
 * the callback registry's exit hook and previews the image when a path was stored. onCreate clears
 * any tagged fragment the framework restored, so only the fresh one remains. Both buttons just
 * finish the activity, and the registry's pause hook runs only when the activity is finishing.
 */
package com.fenrozo.business.solution.questioncard.noresult

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import app.common4.AppUtils2
import app.common4.ViewUtilsKt
import app.bottomsheet.config.BottomSheetConfig
import app.hooks.CallbackRegistry.instance as CallbackRegistry
import app.util4.ScreenUtils
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.uikit.imageview.PressImageView
import com.fenrozo.commonbusiness.context.BaseActivity
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton
import com.belnodex.edu.ei.R
import com.cyrerio.photosearchbiz.pagesearch.questioncard.behavior.BehaviorConfig
import com.cyrerio.photosearchbiz.pagesearch.questioncard.container.NoResultContainerFragment

class PageNoResultActivity: BaseActivity() {
    /**
     * Assigned only when the extra is non-blank, so readers must check isInitialized first, as
     * setupLoadView does; finish() does not stop the remaining setup calls from running.
     */
    lateinit var imagePath: String

    override fun getLayoutId(): Int {
        return R.layout.solution_activity_no_result
    }

    override fun initViews() {
        val imagePath = intent.getStringExtra("image_path")
        // Null or blank path ends the screen and leaves imagePath uninitialized.
        if (imagePath.isNullOrBlank()) {
            finish()
        } else {
            this.imagePath = imagePath

        }
    }

    override fun initData() {
        val backBtn: PressImageView = this.findViewById(R.id.no_result_iv_back)
        backBtn.setOnClickListener {
            finish()
        }
        val retakeBtn: UHDIButton = this.findViewById(R.id.no_result_btn_retake)
        retakeBtn.setOnClickListener {
            finish()
        }

    }

    override fun setupLoadView() {
        super.setupLoadView()
        val parentLayout: RelativeLayout = findViewById(R.id.no_result_rl_root)
        ScreenUtils.addStatusBarPadding(parentLayout)
        // replace with a fixed tag swaps out any fragment already in the container.
        // commitAllowingStateLoss avoids an exception if state was already saved, though the
        // change is then not kept across a restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.no_result_fl_card_container,
                NoResultContainerFragment.Companion.newInstance(createBehaviorConfig()),
                "tag_fragment_no_result"
            )
            .commitAllowingStateLoss()

        CallbackRegistry.runExit()

        // Skips the preview when the path was missing and finish() was already requested.
        if (::imagePath.isInitialized) {
            val previewImageView: ImageView = findViewById(R.id.no_result_iv_question)
            previewImageView.setImageURI(Uri.parse(imagePath))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity",
            "onCreate",
            true
        )
        super.onCreate(savedInstanceState)

        // 清除已保存的 Fragment 状态
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null)
        }
        // A fragment restored under the same tag is removed so the one created in setupLoadView is
        // the only instance shown.
        supportFragmentManager.findFragmentByTag("tag_fragment_no_result")?.also {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }

        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity", "onCreate", false)
    }


    override fun onPause() {
        super.onPause()
        // isFinishing separates leaving this screen from merely going to the background, so pause
        // callbacks run only on exit.
        if (isFinishing) {
            CallbackRegistry.runPause()
        }
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity", "onStart", false)
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.questioncard.noresult.PageNoResultActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * 创建卡片展示的行为配置信息
     */
    fun createBehaviorConfig(): BehaviorConfig {
        // Portrait also moves the card container down to cardTopMargin as a side effect, then
        // bases the start ratio on card width over screen height. For example, 120dp at density 3
        // is 360px, and 360 / 2400 gives 0.15, with 0.7 and 1 as the other two ratios. Landscape
        // uses defaultRatio for all three.
        return if (ViewUtilsKt.isScreenPortrait(this)) {
            (findViewById<FrameLayout>(R.id.no_result_fl_card_container).layoutParams as RelativeLayout.LayoutParams).let {
                it.setMargins(it.leftMargin, cardTopMargin, it.rightMargin, it.bottomMargin)
                findViewById<FrameLayout>(R.id.no_result_fl_card_container).layoutParams = it
            }
            BehaviorConfig(
                true,
                3,
                cardWidth.toFloat() / ScreenUtils.getScreenHeight(AppUtils2.getAppContext()),
                minScale,
                1f,
                false,
                true,
                true
            )
        } else {
            BehaviorConfig(
                true,
                3,
                defaultRatio,
                defaultRatio,
                defaultRatio,
                false,
                false,
                false
            )
        }
    }


    companion object {
        private val minScale: Float = 0.7F
        /**
         * Converted from dp to pixels once when the companion initializes, using the app context's
         * display metrics at that moment. The fraction is truncated, so 120dp at density 2.5 gives
         * 300.
         */
        private val cardWidth: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            120f,
            AppUtils2.getAppContext().resources.displayMetrics
        ).toInt()
        /**
         * 50dp plus the status bar height, so the card stays clear of the padding that
         * setupLoadView adds to the root.
         */
        private val cardTopMargin: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            AppUtils2.getAppContext().resources.displayMetrics
        ).toInt() + ScreenUtils.getStatusBarHeight(AppUtils2.getAppContext())
        private val defaultRatio: Float = BottomSheetConfig.INSTANCE.computeDefaultRatio()

        fun start(activity: Activity, imagePath: String) {
            val intent = Intent(activity, PageNoResultActivity::class.java)
            // CLEAR_TOP removes activities above an existing instance in the task, and NEW_TASK
            // lets the activity start in its own task if one is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("image_path", imagePath)
            activity.startActivity(intent)
        }
    }

}
