/*
 * Wraps an inflated loading ring. Construction reads one boolean attribute that picks the white
 * colours, inflates the layout into this view and starts the sweep. setLoading then stops or
 * restarts the ring, and isLoading reports its state from the ring's visibility rather than this
 * container's.
 */
package com.cyrerio.photosearchbiz.homwork.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.homework_photosearch_layout_common_loading.view.*

class CommonLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private var useWhiteStyle: Boolean = false


    init {
        // Styleable index 0 is read as the white-style flag. Without attributes, the default
        // colours stay.
        attrs?.apply {
            val arr = context.obtainStyledAttributes(
                this,
                com.cyrerio.photosearchbiz.homwork.R.styleable.CommonLoadingView
            )
            useWhiteStyle =
                arr.getBoolean(0, false)
            arr.recycle()
        }

        LayoutInflater.from(context).inflate(R.layout.homework_photosearch_layout_common_loading, this, true)
        // The theme is set before the first sweep, so the ring's first frame already uses it.
        if (useWhiteStyle) {
            loading_circle_view?.useWhiteTheme()
        }
        loading_circle_view?.startSweep()
    }


    fun isLoading(): Boolean {
        return loading_circle_view?.visibility == View.VISIBLE
    }


    // Turning loading off only makes the ring invisible and frees its animator; this container
    // stays visible and keeps its space. Turning it on makes both visible, and startSweep builds a
    // fresh animator because the release set it to null.
    fun setLoading(loading: Boolean) {
        if (loading) {
            visibility = VISIBLE
            loading_circle_view?.visibility = View.VISIBLE
            loading_circle_view?.startSweep()
        } else {
            loading_circle_view?.releaseAnimator()
            loading_circle_view?.visibility = View.INVISIBLE
        }
    }

}
