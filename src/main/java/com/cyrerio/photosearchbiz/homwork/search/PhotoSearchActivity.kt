/*
 * Runs the whole photo search flow in one activity. start() keeps the pending params in a
 * companion field and launches the activity through an implicit intent that carries a parcelled
 * Config. onCreate reads that Config and creates a tracker and monitor keyed on this activity's
 * hashCode. On a fresh start it adds a global layer fragment and a capture fragment chosen by
 * mode. addResultFragment later stacks a result fragment for the same mode in the same container,
 * and back presses go to the topmost fragment first.
 */
package com.cyrerio.photosearchbiz.homwork.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.belnodex.edu.ei.R
import edu.app.homework.base.util.Tracker
import edu.app.homework.search.BaseActivity
import edu.app.homework.search.track.SearchMonitor
import edu.app.homework.search.track.SearchMonitorFactory
import edu.app.homework.search.track.SearchTrack
import edu.app.homework.search.track.SearchTrackFactory
import edu.app.homework.search.ui.base.fragment.SearchResultFragment
import edu.app.homework.search.ui.capture.camera.CameraSearchFragment
import edu.app.homework.search.ui.capture.pick.PickPhotoFragment
import edu.app.homework.search.ui.model.PendingParams
import edu.app.homework.search.ui.model.SearchMode
import edu.app.homework.search.ui.model.SearchResult
import edu.app.homework.search.ui.result.photo.answer.PhotoResultFragment
import edu.app.homework.search.ui.result.photo.layer.GlobalLayerFragment
import edu.app.homework.search.ui.result.pick.answer.page.PickResultFragment

/**
 * 搜题页面，集合了相机搜索页、图片搜索页、答题结果页、通用弹层。
 */
open class PhotoSearchActivity : BaseActivity() {
    lateinit var mSearchMonitor: SearchMonitor
    lateinit var mSearchTrack: SearchTrack
    var config: Config = Config()
    var fromPage: String = "home_page"
    val mode: SearchMode
        get() = config.mode

    companion object {
        /**
         * There is one slot per process: each start() overwrites it, and onDestroy reads it
         * without clearing it.
         */
        var pendingParams: PendingParams? = null
        fun start(
            activity: Activity,
            flags: Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
            config: Config = Config(),
            pendingParams: PendingParams? = null,
            fromPage: String = "home_page"
        ) {
            // This is set before startActivity, so the params are already in place when the new
            // activity is created.
            PhotoSearchActivity.pendingParams = pendingParams

            val key = "com.bytedance.cyrerio.photo.search"
            val intent = Intent(key).apply {
                addFlags(flags)
                putExtra("bundle_key_config", config)
            }
            // onCreate reads this extra and falls back to "home_page" when it is absent.
            intent.putExtra("from_page", fromPage);
            activity.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.imgselector_slide_silent_bottom,
            R.anim.imgselector_slide_out_bottom
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Tracker.remove("token_runnable")
        // If the pending params were never marked finished, onDone is called with null when the
        // activity is destroyed.
        pendingParams?.apply {
            if (!finished)
                onDone?.invoke(null)
        }
    }

    override fun onBackPressed() {
        // Only the last added fragment is checked. If it is a SearchResultFragment and handleBack
        // returns true, the press is consumed; false falls through to the default back. If the
        // last fragment is of another type, the press does nothing. With no fragments at all, the
        // default back runs.
        supportFragmentManager.fragments.run {
            if (size > 0) {
                val last = this[lastIndex]
                if (last is SearchResultFragment)
                    if (!last.handleBack())
                        super.onBackPressed()
            } else super.onBackPressed()
        }
    }

    fun addModeFragment() {
        // Committing a transaction on a finishing or destroyed activity is avoided by returning
        // early.
        if (isFinishing || isDestroyed) return
        val fragment = run {
            // The when has no else branch, so adding a SearchMode constant breaks compilation here
            // until a fragment is chosen for it.
            when (config.mode) {
                SearchMode.PHOTO_SEARCH -> {
                    CameraSearchFragment()
                }
                SearchMode.PICK_PHOTO -> {
                    PickPhotoFragment()
                }
            }
        }
        supportFragmentManager.beginTransaction().apply {
            // Both this and the result fragment use add on R.id.camera rather than replace. The
            // result fragment therefore sits on top and becomes the last fragment that
            // onBackPressed inspects.
            add(R.id.camera, fragment, null)
        }.commit()
    }

    fun addResultFragment(result: SearchResult) {
        if (isFinishing || isDestroyed) return
        val fragment = when (config.mode) {
            SearchMode.PHOTO_SEARCH -> {
                PhotoResultFragment.newInstance(result)
            }
            SearchMode.PICK_PHOTO -> {
                PickResultFragment.newInstance(result)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.camera, fragment, null)
        }.commit()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(bundle: Bundle?) {
        // The window flags and cutout mode are set before super.onCreate and setContentView.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.navigationBarColor = Color.BLACK

        // layoutInDisplayCutoutMode exists only from API 28 (P), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        super.onCreate(bundle)
        // When the extra is missing, the default Config is kept. A Config read from the parcel
        // always has null callbacks.
        config = intent.getParcelableExtra("bundle_key_config") ?: config
        // hashCode() is the key that PhotoSearchHelpActivity receives from start() and passes to
        // SearchTrackFactory.find to reach this same tracker.
        mSearchTrack = SearchTrackFactory.create(hashCode(), config.mode)
        fromPage = intent.getStringExtra("from_page") ?: fromPage
        mSearchTrack.setFromPage(fromPage)
        mSearchMonitor = SearchMonitorFactory.create(hashCode(), config.mode)
        overridePendingTransition(
            R.anim.imgselector_slide_in_bottom,
            R.anim.imgselector_slide_silent_bottom
        )
        setContentView(R.layout.homework_photosearch_activity)

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores its fragments. Adding them again here would duplicate the layers.
        if (isFinishing || isDestroyed || bundle != null) return
        val globalFragment = GlobalLayerFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.global_layer, globalFragment, null)
        }.commit()

        addModeFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When request 10001 comes back with RESULT_OK, the whole search activity closes.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) finish()
    }
}
