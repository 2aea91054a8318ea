/*
 * Shows pull-to-refresh feedback with a single image inflated into this LinearLayout, swapping its
 * drawable as the refresh state changes. While the user drags, a first frame grows with the drag
 * fraction. Entering ReleaseToRefresh or Refreshing loads an animation, stores it in its own field
 * and starts it. The finish method with the success flag stops whichever animation is running. It
 * reads both lateinit animation fields, so both of those states must have been entered before it
 * is called.
 */
package com.fenrozo.business.bralarix.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belnodex.edu.ei.R
import k.m0.b.a.a.g_2
import k.m0.b.a.a.i_2
import k.m0.b.a.a.j_2
import k.m0.b.a.b.b
import k.m0.b.a.b.c

class CustomRefreshHeader : LinearLayout, g_2 {
    /**
     * Assigned only in initViews, which the three-argument constructor calls; every callback below
     * dereferences it.
     */
    private lateinit var mImage: ImageView
    private lateinit var mAnimRefresh: AnimationDrawable
    private lateinit var mAnimPull: AnimationDrawable

    /**
     * Both shorter constructors delegate down to the three-argument one, so every construction
     * path reaches initViews.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        initViews()
    }

    fun initViews() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the lookup searches this header.
        val layout = View.inflate(context, R.layout.bralarix_view_pull_refresh, this)
        mImage = layout.findViewById(R.id.imv_pull_refresh)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): c {
        return c.d
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * Ignores movement when not dragging. Below full extent the image is scaled by the fraction,
     * e.g. 0.4 gives 40% size; from 1 upward the last scale is kept.
     */
    override fun a(dragging: Boolean, fraction: Float, offset: Int, height: Int, extendHeight: Int) {
        if (!dragging) {
            return
        }

        if (fraction < 1) {
            mImage.setImageResource(R.drawable.bralarix_pull_refresh_frame_1)
            mImage.scaleX = fraction
            mImage.scaleY = fraction
        }
    }


    override fun a(kernel: i_2, height: Int, extendHeight: Int) {
    }

    override fun a(): Boolean {
        return false
    }

    /**
     * Refreshing resets the scale to 1 because dragging may have left the image smaller; states
     * outside the three listed leave the image untouched.
     */
    override fun a(refreshLayout: j_2, oldState: b, newState: b) {
        when (newState) {
            b.PullDownToRefresh -> {
                mImage.setImageResource(R.drawable.bralarix_pull_refresh_frame_12)
            }
            b.ReleaseToRefresh -> {
                mImage.setImageResource(R.drawable.bralarix_pull_refreshing)
                // The cast requires bralarix_pull_refreshing to be an AnimationDrawable. This is
                // the only place mAnimPull is set.
                mAnimPull = mImage.drawable as AnimationDrawable
                mAnimPull.start()
            }
            b.Refreshing -> {
                mImage.scaleX = 1f
                mImage.scaleY = 1f
                mImage.setImageResource(R.drawable.bralarix_refreshing)
                // The cast requires bralarix_refreshing to be an AnimationDrawable. This is the
                // only place mAnimRefresh is set.
                mAnimRefresh = mImage.drawable as AnimationDrawable
                mAnimRefresh.start()
            }
            else -> {

            }
        }
    }

    override fun a(percent: Float, offset: Int, maxOffset: Int) {
    }

    override fun a(refreshLayout: j_2, height: Int, extendHeight: Int) {
    }

    override fun b(refreshLayout: j_2, height: Int, extendHeight: Int) {
    }

    /**
     * Always returns 0 whatever the success flag.
     */
    override fun a(refreshLayout: j_2, success: Boolean): Int {
        if (mAnimRefresh.isRunning) {
            mAnimRefresh.stop()
        }

        if (mAnimPull.isRunning) {
            mAnimPull.stop()
        }

        return 0
    }
}
