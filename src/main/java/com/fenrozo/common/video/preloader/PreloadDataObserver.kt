/*
 * Each item insertion registers a one-shot pre-draw listener, so visibility and preloading are
 * checked after the new layout.
 */
package com.fenrozo.common.video.preloader

import androidx.recyclerview.widget.RecyclerView

class PreloadDataObserver : RecyclerView.AdapterDataObserver() {

    /**
     * Must be assigned before the adapter reports an insertion.
     */
    lateinit var controller: RecyclerViewPreloadController
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        controller.recyclerView?.run {
            viewTreeObserver.addOnPreDrawListener(VisibilityPreDrawListener(this, this@PreloadDataObserver))
        }
    }
}
