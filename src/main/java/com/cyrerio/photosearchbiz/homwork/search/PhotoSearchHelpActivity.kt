/*
 * Shows a help page whose back button finishes it, with horizontal slide transitions on both entry
 * and exit. start() passes the calling activity's hashCode, and onCreate uses it to look up the
 * caller's SearchTrack through SearchTrackFactory.find. Resume and destroy events are reported to
 * that track under "homework_exp". If no track is found, searchTrack stays null and these reports
 * are skipped.
 */
package com.cyrerio.photosearchbiz.homwork.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.belnodex.edu.ei.R
import edu.app.homework.base.util.StatusBarHelper
import edu.app.homework.search.BaseActivity
import edu.app.homework.search.track.SearchTrack
import edu.app.homework.search.track.SearchTrackFactory

/**
 * 拍照搜题帮助页面
 */
class PhotoSearchHelpActivity : BaseActivity() {
    private var searchTrack: SearchTrack? = null
    companion object {
        fun start(context: Activity) {
            val intent = Intent(context, PhotoSearchHelpActivity::class.java)
            // This id matches the key PhotoSearchActivity uses with SearchTrackFactory.create when
            // the caller is that activity.
            intent.putExtra("search_track_id", context.hashCode())
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.homework_slide_in_right, R.anim.homework_slide_out_left)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.homework_slide_in_left, R.anim.homework_slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        searchTrack?.onPageDestroy("homework_exp")
    }

    override fun onResume() {
        super.onResume()
        searchTrack?.onPageResume("homework_exp")
    }

    @SuppressLint("CheckResult")
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // If the extra is absent, -1 is passed to find.
        searchTrack = SearchTrackFactory.find(intent.getIntExtra("search_track_id", -1))

        window.apply {
            // The layout extends behind the navigation bar, which is made transparent on the next
            // line.
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            navigationBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.homework_photosearch_help_activity)
        StatusBarHelper.init(this)
        // 返回
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener {
            finish()
        }
    }
}
