package app.photosearch.base.core.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The photo search module's base pager (com.cyrerio.photosearchbiz.core.widget.NoSaveStateViewPager
 * builds on it): a plain ViewPager that subclasses may extend.
 */
open class BaseViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
