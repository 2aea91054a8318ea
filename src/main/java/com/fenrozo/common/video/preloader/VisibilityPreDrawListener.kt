/*
 * Runs once before the next draw: it refreshes the controller's visibility flag, calls
 * preloadIfNeeded, then removes itself and returns true so the frame still draws.
 */
package com.fenrozo.common.video.preloader

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class VisibilityPreDrawListener(private val view: RecyclerView, private val observer: PreloadDataObserver) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        observer.controller.isRecyclerViewVisible = observer.controller.isViewVisible(observer.controller.recyclerView)
        observer.controller.recyclerView?.run {
            observer.controller.preloadIfNeeded(view)
        }
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
