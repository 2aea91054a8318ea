/*
 * ViewPager that can skip one restore of its own saved state, keeping only the superState wrapped
 * inside that state.
 */
package com.cyrerio.photosearchbiz.core.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.photosearch.base.core.widget.BaseViewPager

/**
 * needRestoreState 为 false 时，下一次恢复状态时跳过 ViewPager 自身保存的状态（包括 adapter 的状态）
 */
class NoSaveStateViewPager : BaseViewPager {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet){

    }

    /**
     * When false, the next restore is skipped and the flag then turns back to true, so only one
     * restore is affected.
     */
    var needRestoreState = true

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (needRestoreState) {
            super.onRestoreInstanceState(state)
        } else {
            // A state that is not a ViewPager.SavedState becomes null here.
            super.onRestoreInstanceState((state as? ViewPager.SavedState)?.superState)
            needRestoreState = true
        }
    }
}
