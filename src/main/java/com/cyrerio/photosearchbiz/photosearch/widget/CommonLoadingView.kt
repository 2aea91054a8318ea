/*
 * FrameLayout that inflates a loading layout and controls the LoadingCircleView inside it. It
 * reads a boolean styleable attribute to switch that circle to its white colours, and it starts
 * the circle animating as soon as the view is built. setLoading either shows this view and the
 * circle and restarts the animation, or cancels the animation and hides only the circle. Child
 * lookups go through findCachedView, which keeps a map from view ids to views.
 */
package com.cyrerio.photosearchbiz.photosearch.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.kit.view.utils.PbActivityApi
import com.belnodex.edu.ei.R

class CommonLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0): FrameLayout(context, attrs, defStyleAttrs) {

    private var lightTheme = false
    private var viewCache: HashMap<Int, View> ?= null

    init {
        if (attrs !=null) {
            val array = context.obtainStyledAttributes(attrs, com.cyrerio.photosearchbiz.photosearch.R.styleable.CommonLoadingView)
            // Index 2 in the CommonLoadingView styleable array; its position follows the order of
            // that declaration. Defaults to false when the attribute is absent.
            lightTheme = array.getBoolean(2, false)
            array.recycle()
        }
        // The layout is attached to this view, so it must be inflated before any findCachedView
        // call. Otherwise the lookups would return null.
        LayoutInflater.from(context).inflate(R.layout.photosearch_layout_common_loading, this, true)
        if (lightTheme) {
            (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.useWhiteTheme()
        }
        (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.startAnimator()
    }

    fun isLoading() : Boolean{
        // Reports whether the circle is visible, not whether it is animating; returns false when
        // the circle is not found.
        return (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.isVisible ?: false
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            PbActivityApi.showView(this)
            (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.let { PbActivityApi.showView(it) }
            (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.startAnimator()
        } else {
            (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.cancelAnimator()
            (findCachedView(R.id.loading_circle_view) as LoadingCircleView?)?.let { PbActivityApi.hideView(it) }
        }
    }

    private fun findCachedView(viewId: Int): View? {
        // The map is created on first use.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var findView = viewCache?.get(viewId)
        if (findView == null) {
            findView = this.findViewById(viewId)
            // A miss stores null too, so a later lookup for the same id searches the view tree
            // again.
            viewCache?.put(viewId, findView)
        }
        return findView
    }
}
