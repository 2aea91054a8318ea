/*
 * Builds a row of tabs from a PageAdapter or a ViewPager's adapter, keeps one tab selected and
 * checked, and draws an indicator bar under it that slides between tabs while the pager is
 * dragged. setViewPager stores the pager, registers a PageChangeListener and calls populateTabs.
 * That listener's callbacks feed updateScrollPosition, selectTab and handleScrollState, and each
 * callback is then forwarded to delegatePageListener. Tab clicks go through TabClickHandler to
 * selectItem. selectedIndex, previousIndex and scrollOffset are shared by selection, styling and
 * drawing. When measuring, a pooled list of PointF (child index, width) is used to widen the
 * narrowest tabs first so the row fills its width.
 */
package com.bytedance.uikit.widgetlayout.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.util.Pools
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.PageAdapter
import com.belnodex.edu.ei.R
import java.util.Collections
import java.util.Locale
import kotlin.math.max

/**
 * Horizontal tab strip on top of ScrollLayout; it overrides measureItems to stretch tabs and
 * drawIndicator to paint the bar.
 */
class PageScrollTab : ScrollLayout {
    /**
     * Text size and colour setters skip equal values; a change restyles every current child at
     * once through updateItemStyles.
     */
    var itemNormalTextSize = 14
        set(value) {
            if (field != value) {
                field = value
                updateItemStyles()
            }
        }
    var itemSelectTextSize = 14
        set(value) {
            if (field != value) {
                field = value
                updateItemStyles()
            }
        }
    var itemNormalTextColor = Color.BLACK
        set(value) {
            if (field != value) {
                field = value
                updateItemStyles()
            }
        }
    var itemSelectTextColor = Color.BLACK
        set(value) {
            if (field != value) {
                field = value
                updateItemStyles()
            }
        }
    /**
     * The minimum paddings are read only in addTab, so a change reaches tabs added afterwards, not
     * existing ones.
     */
    var itemMinPaddingHorizontal = 0
    var itemMinPaddingTop = 0
    var itemMinPaddingBottom = 0
    /**
     * First and last backgrounds are used only when both are nonzero; a 0 id leaves a tab's
     * background untouched.
     */
    var itemBackgroundFirst = 0//first view Resource Id
    var itemBackground = 0 //middle view Resource Id
    var itemBackgroundLast = 0 //last view Resource Id
    var itemBackgroundFull = 0 //full view (only one view)
    var itemNormalTextStyle = Typeface.NORMAL
        set(value) {
            if (field != value) {
                field = value
                updateItemStyles()
            }
        }
    var itemSelectTextStyle = Typeface.NORMAL
        set(value) {
            if (field != value) {
                field = value
                updateItemStyles()
            }
        }
    val indicatorPaint = Paint()
    /**
     * Holds 2 until init converts it to pixels; setters for the indicator values only redraw and
     * do not re-measure.
     */
    var indicatorHeight = 2
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var indicatorOffset = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }
    var indicatorColor = 0xFFFF9500.toInt()
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }
    /**
     * Indicator Width Percent
     * range [0,1]
     * 0 will hide indicator
     */
    var indicatorWidthPercent = 1f
        set(value) {
            // The value is clamped to [0,1] before it is stored, so setting 1.5 while the field is
            // 1 clamps to 1 and causes no redraw.
            var p =  value
            if (p != field) {
                if (p >= 1) {
                    p = 1f
                }
                if (p < 0) {
                    p = 0f
                }
                if (p != field) {
                    field = p
                    invalidate()
                }
            }
        }
    var textAllCaps = false
    var enableAutoScrollToTarget = true
    var allowPageAnimator = true
    var locale: Locale? = null
    /**
     * When false, the old checked tab keeps its checked state after another tab becomes checked.
     */
    var autoCheckState = true //auto clear check state of the previously checked Checkable tab
    var tabClickListener : OnTabClickListener? = null
    var tabSelectListener : OnTabSelectListener? = null
    /**
     * The tab whose Checkable state was last set to true by this class; it may become null if a
     * position has no child.
     */
    var checkedView: View? = null
    /**
     * Index of the committed tab; during a drag updateScrollPosition overwrites it with the page
     * at the left edge.
     */
    var selectedIndex = 0
    /**
     * Starts at -1 so the first notifySelectChanged for index 0 still reaches tabSelectListener.
     */
    var previousIndex = -1
    /**
     * Fraction in [0,1) of the drag toward the next page, used to blend the indicator between two
     * tabs.
     */
    var scrollOffset = 0f
    private val tabClickHandler = TabClickHandler(this)
    lateinit var itemLayoutParams: WidgetLayout.LayoutParams
    private var viewPager: androidx.viewpager.widget.ViewPager? = null
    /**
     * Reused by collectPoints for each measure pass; its PointF objects come from and return to
     * pointPool.
     */
    var pointList : MutableList<PointF>? = null
    var pointComparator: Comparator<PointF>? = null
    private var tabProvider: PageAdapter? = null
    private val pointPool = Pools.SimplePool<PointF>(8)
    /**
     * Created lazily, so the same PageChangeListener instance is used for every pager set.
     */
    private val viewPageListenerHolder = lazy(PageListenerProvider(this))

    private class PageListenerProvider(private val tab: PageScrollTab) :
        Function0<PageChangeListener> {
        override fun invoke(): PageChangeListener {
            return tab.PageChangeListener()
        }

    }
    private val viewPageListener: PageChangeListener
        get() = viewPageListenerHolder.value

    var delegatePageListener: androidx.viewpager.widget.ViewPager.OnPageChangeListener? = null

    /**
     * Each constructor runs init after the super constructor, so defaults are converted to pixels
     * before XML attributes override them.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        init(context, attrs)
    }

    companion object {
        @JvmField
        val viewIndexTagKey = R.id.widgetLayoutViewIndexType
    }

    /**
     * The default dp and sp values are converted to pixels first and then serve as defaults for
     * applyAttributes, whose dimension reads already return pixels.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = WidgetLayout.horizontalOrientation()
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight.toFloat(), resources.displayMetrics).toInt()
        itemMinPaddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemMinPaddingHorizontal.toFloat(), resources.displayMetrics).toInt()
        itemMinPaddingTop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemMinPaddingTop.toFloat(), resources.displayMetrics).toInt()
        itemMinPaddingBottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemMinPaddingBottom.toFloat(), resources.displayMetrics).toInt()
        var typedValue = TypedValue.COMPLEX_UNIT_SP
        itemNormalTextSize = TypedValue.applyDimension(typedValue, itemNormalTextSize.toFloat(), resources.displayMetrics).toInt()
        itemSelectTextSize = TypedValue.applyDimension(typedValue, itemSelectTextSize.toFloat(), resources.displayMetrics).toInt()
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL

        if (locale == null) {
            locale = resources.configuration.locale
        }
        itemLayoutParams = WidgetLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_VERTICAL)
        if (attrs != null) {
            applyAttributes(attrs)
        }
        // Vertical centring is added to whatever gravity the attributes set, not replacing it.
        gravity = (gravity or Gravity.CENTER_VERTICAL)
    }

    /**
     * With isNewSelect false the position is committed: scrollOffset is reset and listeners and
     * styles are updated. With true only the checked state moves; the commit comes later through
     * handleScrollState or the global layout pass.
     */
    fun updateSelection(position: Int, isNewSelect: Boolean) {
        if (!isNewSelect) {
            selectedIndex = position
            scrollOffset = 0f
            notifySelectChanged()
        }
        val childView = getChildAt(position)
        // If position has no child, childView is null, so the old tab is unchecked and checkedView
        // becomes null.
        if (checkedView == null || checkedView!! != childView) {
            if (autoCheckState) {
                val selectView = this.checkedView
                if (selectView is Checkable) {
                    (selectView as Checkable).isChecked = false
                }
            }
            this.checkedView = childView
            if (childView is Checkable) {
                (childView as Checkable).isChecked = true
            }
        }
        invalidate()
    }

    /**
     * Scrolling uses selectedIndex, which equals position only when isNewSelect is false.
     */
    fun selectItemAndScroll(position: Int, isNewSelect: Boolean, bSmoothScroll: Boolean) {
        updateSelection(position, isNewSelect)
        if (enableAutoScrollToTarget) {
            scrollToTarget(selectedIndex, 0, bSmoothScroll)
        }
    }

    /**
     * Colours are read as resource ids and resolved with ContextCompat, falling back to
     * uikit_color_black.
     */
    fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageScrollTab)
        itemNormalTextSize = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabItemNormalTextSize, itemNormalTextSize)
        itemSelectTextSize = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabItemSelectTextSize, itemSelectTextSize)
        itemNormalTextColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.PageScrollTab_tabItemNormalTextColorId, R.color.uikit_color_black))
        itemSelectTextColor = ContextCompat.getColor(context, typedArray.getResourceId(R.styleable.PageScrollTab_tabItemSelectTextColorId, R.color.uikit_color_black))
        itemNormalTextStyle = typedArray.getInt(R.styleable.PageScrollTab_tabItemNormalTextStyle, itemNormalTextStyle)
        itemSelectTextStyle = typedArray.getInt(R.styleable.PageScrollTab_tabItemSelectTextStyle, itemSelectTextStyle)
        itemBackground = typedArray.getResourceId(R.styleable.PageScrollTab_tabItemBackground, itemBackground)
        itemBackgroundFirst = typedArray.getResourceId(R.styleable.PageScrollTab_tabItemBackgroundFirst, itemBackgroundFirst)
        itemBackgroundLast = typedArray.getResourceId(R.styleable.PageScrollTab_tabItemBackgroundLast, itemBackgroundLast)
        itemBackgroundFull = typedArray.getResourceId(R.styleable.PageScrollTab_tabItemBackgroundFull, itemBackgroundFull)
        indicatorColor = typedArray.getColor(R.styleable.PageScrollTab_tabIndicatorColor, indicatorColor)
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabIndicatorHeight, indicatorHeight)
        indicatorOffset = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabIndicatorOffset, indicatorOffset)
        val p = typedArray.getFloat(R.styleable.PageScrollTab_tabIndicatorWidthPercent, indicatorWidthPercent)
        itemMinPaddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabItemMinPaddingHorizontal, itemMinPaddingHorizontal)
        itemMinPaddingTop = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabItemMinPaddingTop, itemMinPaddingTop)
        itemMinPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.PageScrollTab_tabItemMinPaddingBottom, itemMinPaddingBottom)
        textAllCaps = typedArray.getBoolean(R.styleable.PageScrollTab_tabItemTextCaps, textAllCaps)
        allowPageAnimator = typedArray.getBoolean(R.styleable.PageScrollTab_allowPageAnimator, allowPageAnimator)
        typedArray.recycle()
        // The width percent is assigned after recycle through its setter, so an XML value outside
        // [0,1] is clamped.
        indicatorWidthPercent = p

    }

    /**
     * An explicitly set tabProvider wins; otherwise the pager's adapter is returned only if it is
     * a PageAdapter.
     */
    fun getTabProvider(): PageAdapter? {
        if (tabProvider != null) {
            return tabProvider
        } else if (viewPager != null) {
            if (viewPager?.adapter is PageAdapter) {
                return viewPager!!.adapter as PageAdapter
            }
        }
        return null
    }

    fun getSelectedView() : View? {
        val tabCount = tabItemCount
        // The bound comes from tabItemCount, which can be the adapter count rather than the number
        // of child views.
        return if (selectedIndex in 0..(tabCount -1)) {
            getChildAt(selectedIndex)
        } else {
            null
        }
    }
    /**
     * Runs only when there is at least one item and more free pixels than items; otherwise the
     * measurement made by ScrollLayout stays.
     */
    override fun measureItems(width: Int, widthMeasureSpec: Int, usedWidth: Int, heightSpecSize: Int) {
        val itemViewCount = itemViewCount
        // Width left for the items after padding and space used elsewhere; this whole amount is
        // handed to spreadPoints.
        val realMaxWidth = width - (paddingLeft + usedWidth + paddingRight)
        if (itemViewCount >= 1 && realMaxWidth > itemViewCount) {
            val pointList = collectPoints()
            spreadPoints(pointList, realMaxWidth.toFloat())
            for (point in pointList) {
                val x = point.x
                val y = point.y
                // After spreading the list is sorted by width, so x, not list position, identifies
                // the child.
                val childView = getChildAt(x.toInt())
                val layoutParams = childView.layoutParams as WidgetLayout.LayoutParams
                // Despite its name this holds the target width chosen by spreadPoints, truncated
                // to whole pixels.
                val maxHeight = y.toInt()
                if (maxHeight != layoutParams.occupiedWidth(childView)) {
                    // Only children whose width changed are measured again, at the exact target
                    // width less margins and their current height.
                    val widthMeasureSize = MeasureSpec.makeMeasureSpec(maxHeight - layoutParams.marginLeft() - layoutParams.marginRight(), MeasureSpec.EXACTLY)
                    val heightMeasureSpec = MeasureSpec.makeMeasureSpec(childView.measuredHeight, MeasureSpec.EXACTLY)
                    childView.measure(widthMeasureSize, heightMeasureSpec)
                }
            }
            // The points go back to the pool before the measured size is set, so the list is empty
            // between passes.
            recyclePoints()
            setMeasuredSize(realMaxWidth + usedWidth, heightSpecSize, measureState)
        }
    }
    /**
     * Tab count prefers tabProvider, then the pager's adapter, and falls back to childCount only
     * without either.
     */
    val tabItemCount: Int
        get() {
            if (tabProvider != null) {
                return tabProvider!!.count
            } else if (viewPager != null){
                if (viewPager!!.adapter != null) {
                    return viewPager!!.adapter!!.count
                }
            }
            return childCount
        }

    /**
     * Each point holds a child index in x and the child's occupied width in y; children that
     * skipChild rejects get no point.
     */
    fun collectPoints(): List<PointF> {
        if (pointList == null) {
            pointList = mutableListOf()
            pointComparator = PointYComparator
        } else {
            // Points left from an earlier pass are released before new ones are acquired.
            recyclePoints()
        }
        val childCount = childCount
        val tmpPointList = pointList!!
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (skipChild(child, true)) {
                continue
            }
            // The pool keeps at most 8 points; further ones are newly allocated.
            var point = pointPool.acquire()
            if (point == null) {
                point = PointF()
            }
            point.set(i.toFloat(), (child.layoutParams as WidgetLayout.LayoutParams).occupiedWidth(child).toFloat())
            tmpPointList.add(point)

        }
        return tmpPointList
    }

    /**
     * Removing each point from the list as it is released means no PointF is released twice.
     */
    fun recyclePoints() {
        pointList?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val point = iterator.next()
                pointPool.release(point)
                iterator.remove()
            }
        }
    }

    // Gives the extra space to the narrowest items first, raising them level by level
    fun spreadPoints(pointList: List<PointF>, spaceSize: Float) {
        var space = spaceSize
        val count = pointList.size
        Collections.sort(pointList, pointComparator)
        var i = 0
        // Example: widths 40, 60, 100 and 90 px of space. The first pass lifts 40 to 60 (space
        // 70), the second lifts both 60s by min(40, 70/2) to 95, leaving 95, 95, 100. Space under
        // 1 px is dropped.
        while (space > 1) {
            val point = pointList[i]
            var j = i + 1
            var nextTarget: PointF? = null
            // Finds the first point wider than the current level; everything before it sits at the
            // same width.
            while (j < count) {
                val nextPoint = pointList[j]
                if (nextPoint.y > point.y) {
                    nextTarget = nextPoint
                    break
                }
                j++
            }
            // All points share one level, so the rest of the space is divided evenly among them
            // and the loop ends.
            if (j == count) {
                val appendHeight = space / count
                i = 0
                while (i < count) {
                    pointList[i].y += appendHeight
                    i++
                }
                space = 0f
            } else {
                // Raises the first j points either to the next width or, if space runs short, by
                // an equal share of what is left.
                val distance = minOf(nextTarget!!.y - point.y, space / j)
                var k = 0
                while (k < j ) {
                    pointList[k].y += distance
                    k++
                }
                space -= distance * j
                i = j
            }
        }
    }

    /**
     * Tabs are rebuilt from scratch; without a provider or a pager the row is left empty.
     */
    fun populateTabs() {
        removeAllViews()
        val tabCount = tabItemCount
        var supportViewCreate = false
        val tmpTabProvider = tabProvider
        if (tmpTabProvider != null || viewPager != null) {
            // Views come from getView only when tabProvider is a ViewPageAdapter; any other source
            // gives text tabs with the page titles.
            supportViewCreate = tmpTabProvider is PageAdapter.ViewPageAdapter
        } else {
            return
        }
        for (i in 0 until tabCount) {
            if (supportViewCreate) {
                val view = (tmpTabProvider as PageAdapter.ViewPageAdapter).getView(i, null, this)
                addTab(i, view)
            } else {
                val pageTitle = if (tmpTabProvider != null) {
                    tmpTabProvider.getPageTitle(i)
                } else {
                    viewPager!!.adapter!!.getPageTitle(i)
                }
                addTextTab(i, pageTitle)
            }
        }
        updateItemStyles()
        // Runs once after the next layout, when children have positions. It takes the pager's
        // current item, checks that tab if enabled, notifies and scrolls to it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (viewPager != null) {
                    selectedIndex = viewPager!!.currentItem
                }
                val tabCount = childCount
                // An index outside the new tab count leaves nothing checked and only scrolls back
                // to the start.
                if (selectedIndex < 0 || selectedIndex >= tabCount) {
                    if (enableAutoScrollToTarget) {
                        scrollToTarget(0, 0, false)
                    }
                } else {
                    checkedView = getChildAt(selectedIndex)
                    if (checkedView is Checkable) {
                        if (checkedView!!.isEnabled) {
                            (checkedView as Checkable).isChecked = true
                        }
                    }
                    notifySelectChanged()
                    if (enableAutoScrollToTarget) {
                        scrollToTarget(selectedIndex, 0, false)
                    }
                }
            }
        })
    }

    /**
     * The listener fires only when the index differs from the last notified one, but styles are
     * refreshed on every call.
     */
    fun notifySelectChanged() {
        if (selectedIndex != previousIndex) {
            tabSelectListener?.onTabSelected(this, selectedIndex, previousIndex)
            previousIndex = selectedIndex
        }
        updateItemStyles()
    }

    /**
     * With first and last set, three tabs get first, middle and last backgrounds; a lone tab gets
     * the full background, or the middle one if the full id is 0.
     */
    fun updateItemStyles() {
        val tabCount = childCount
        val isFullSet = itemBackgroundFirst != 0 && itemBackgroundLast != 0
        for (i in 0 until tabCount) {
            var viewResource = itemBackground
            val childView = getChildAt(i)
            if (isFullSet) {
                if (i == 0) {
                    if (tabCount == 1) {
                        if (itemBackgroundFull != 0) {
                            viewResource = itemBackgroundFull
                        }
                    } else {
                        viewResource = itemBackgroundFirst
                    }
                } else if (i == (tabCount - 1)) {
                    viewResource = itemBackgroundLast
                }

            }
            if (viewResource != 0) {
                childView.setBackgroundResource(viewResource)
            }
            if (childView is TextView) {
                // The selected tab gets the select size, colour and style, the others the normal
                // ones. Tabs a ViewPageAdapter made keep the colours it gave them. Caps are only
                // ever switched on, never back off.
                val isSelectedTab = i == selectedIndex
                childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (if (isSelectedTab) itemSelectTextSize else itemNormalTextSize).toFloat())
                if (tabProvider !is PageAdapter.ViewPageAdapter) {
                    childView.setTextColor(if (isSelectedTab) itemSelectTextColor else itemNormalTextColor)
                }
                childView.setTypeface(Typeface.create(childView.typeface, if (isSelectedTab) itemSelectTextStyle else itemNormalTextStyle))
                if (textAllCaps) {
                    childView.isAllCaps = true
                }
            }
        }
    }

    fun setOnPageChangeListener(listener: androidx.viewpager.widget.ViewPager.OnPageChangeListener) {
        delegatePageListener = listener
    }

    fun setIndicatorColorId(colorId: Int) {
        indicatorColor = resources.getColor(colorId)
    }

    /**
     * One id sets only the middle background; two or more are taken in the order first, middle,
     * last, full.
     */
    fun setItemBackground(vararg resIds: Int) {
        if (resIds.size == 1) {
            itemBackground = resIds[0]
        } else {
            if (resIds.size > 0) {
                itemBackgroundFirst = resIds[0]
            }
            if (resIds.size > 1) {
                itemBackground = resIds[1]
            }
            if (resIds.size > 2) {
                itemBackgroundLast = resIds[2]
            }
            if (resIds.size > 3) {
                itemBackgroundFull = resIds[3]
            }
        }
    }

    /**
     * tabProvider is replaced only when the new adapter is a PageAdapter, and the listener is
     * registered only when there is an adapter.
     */
    fun setViewPager(viewPager: androidx.viewpager.widget.ViewPager?) {
        this.viewPager = viewPager
        var pagerAdapter: PagerAdapter? = null
        if (this.viewPager != null) {
            pagerAdapter = this.viewPager?.adapter
        }

        if (pagerAdapter != null) {
            if (pagerAdapter is PageAdapter) {
                tabProvider = pagerAdapter as PageAdapter?
            }
            // setOnPageChangeListener replaces the pager's single listener; other callers get
            // events through delegatePageListener.
            this.viewPager?.setOnPageChangeListener(viewPageListener)
        }
        populateTabs()
    }

    /**
     * Each callback updates the tabs before forwarding the event to delegatePageListener.
     */
    inner class PageChangeListener : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(i: Int) {
            // Requires a pager, since the current item is read from it.
            handleScrollState(i, viewPager!!.currentItem)
            delegatePageListener?.onPageScrollStateChanged(i)
        }

        override fun onPageScrolled(i: Int, v: Float, i2: Int) {
            updateScrollPosition(i, v)
            delegatePageListener?.onPageScrolled(i, v, i2)
        }

        override fun onPageSelected(i: Int) {
            selectTab(i)
            delegatePageListener?.onPageSelected(i)
        }
    }

    /**
     * Moves only the checked state; selectedIndex is committed when the pager goes idle.
     */
    fun selectTab(position: Int) {
        updateSelection(position, true)
    }

    /**
     * State 0 is ViewPager.SCROLL_STATE_IDLE; only then is the settled page committed and scrolled
     * to.
     */
    fun handleScrollState(state: Int, position: Int) {
        if (state == 0) {
            if (position != previousIndex) {
                selectedIndex = position
                scrollOffset = 0f
                notifySelectChanged()
            }
            if (enableAutoScrollToTarget) {
                scrollToTarget(position, 0, false)
            }
        }
    }

    /**
     * useOrignal is true when tabClickListener returned true: selectedIndex changes directly with
     * no pager move. Otherwise a different tab drives the pager, or without one selects and
     * scrolls at once.
     */
    fun selectItem(select: Int, pre: Int, useOrignal: Boolean) {
        if (!useOrignal) {
            if (select != pre) {
                if (viewPager != null) {
                    viewPager!!.setCurrentItem(select, allowPageAnimator)
                } else {
                    selectItemAndScroll(select, false, false)
                }
            }
        } else {
            selectedIndex = select
            notifySelectChanged()
        }
    }

    /**
     * The offset applies to the scrolling axis, the current scroll is kept on the other, and -1 or
     * 0 is passed to scrollToItem for smooth or instant.
     */
    fun scrollToTarget(position: Int, xOffset: Int, bSmoothScroll: Boolean) {
        val y = if (bSmoothScroll) -1 else 0
        val isHorizontal = isHorizontalScroll()
        val isVertical = isVerticalScroll()
        val x = if (isHorizontal) xOffset else scrollX
        val scrollY = if (isVertical) xOffset else scrollY
        scrollToItem(position, y, x, scrollY, isHorizontal, isVertical, true)
    }

    /**
     * Example: a 200 px tab and offset 0.25 scroll 50 px past that tab's target.
     */
    fun updateScrollPosition(position: Int, offset: Float) {
        selectedIndex = position
        scrollOffset = offset
        if (enableAutoScrollToTarget) {
            val childView = getChildAt(position)
            if (childView != null) {
                val scrollPos =
                    (childView.width * scrollOffset).toInt()
                scrollToTarget(position, scrollPos, false)
            }
        }
        invalidate()
    }

    /**
     * Text tabs are CheckedTextView so the checked state can mark the selected one.
     */
    fun addTextTab(position: Int, text: CharSequence?) {
        val textView = CheckedTextView(context)
        textView.isEnabled = true
        textView.text = text
        textView.gravity = Gravity.CENTER
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setSingleLine()
        textView.includeFontPadding = false
        addTab(position, textView)
    }

    /**
     * The index is stored as a tag so TabClickHandler can find it. Padding uses the larger of the
     * tab's own and the minimum values.
     */
    fun addTab(position: Int, tab: View) {
        tab.isFocusable = true
        tab.setTag(viewIndexTagKey, position)
        tab.setOnClickListener(tabClickHandler)

        val paddingLeft = max(itemMinPaddingHorizontal, tab.paddingLeft)
        val paddingTop = max(itemMinPaddingTop, tab.paddingTop)
        val paddingRight = max(itemMinPaddingHorizontal, tab.paddingRight)
        val paddingBottom = max(itemMinPaddingBottom, tab.paddingBottom)
        // CheckedTextView tabs get no horizontal padding here.
        if (tab is CheckedTextView) {
            tab.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            tab.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
        // Tabs without layout params get itemLayoutParams, wrap content and vertically centred.
        if (tab.layoutParams == null) {
            addView(tab, position, itemLayoutParams)
        } else {
            addView(tab, position)
        }
    }

    /**
     * Nothing is drawn in edit mode, with no items, a zero height or width percent, or a selected
     * index without a child.
     */
    override fun drawIndicator(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        super.drawIndicator(canvas, left, top, right, bottom)
        val itemCount = tabItemCount
        if (! isInEditMode && itemCount != 0) {
            if (indicatorHeight <= 0) {
                return
            }
            if (indicatorWidthPercent <= 0) {
                return
            }
            if (selectedIndex < 0 || selectedIndex >= childCount) {
                return
            }

            val viewHeight = height
            indicatorPaint.color = indicatorColor
            var l: Float
            var r: Float
            val currentTab = getChildAt(selectedIndex)
            l = currentTab.left.toFloat()
            r = currentTab.right.toFloat()
            // Blends toward the next tab by scrollOffset. Example: current 0..100, next 100..260
            // and offset 0.5 give 50..180.
            if (scrollOffset > 0 && selectedIndex < itemCount - 1) {
                val nextTab = getChildAt(selectedIndex + 1)
                val nextStart = nextTab.left.toFloat()
                val nextEnd = nextTab.right.toFloat()
                l = scrollOffset * nextStart +
                    (1.0f - scrollOffset) * l
                r = scrollOffset * nextEnd +
                    (1.0f - scrollOffset) * r
            }
            // The bar's bottom edge is the view height minus indicatorOffset, and it extends
            // indicatorHeight upward.
            var tmpHeight = viewHeight
            if (indicatorOffset != 0) {
                tmpHeight -= indicatorOffset
            }
            if (indicatorWidthPercent >= 1) {
                canvas.drawRect(l, (tmpHeight - indicatorHeight).toFloat(), r, tmpHeight.toFloat(), indicatorPaint)
            } else {
                // the unused width is split evenly between both sides
                val intervalWidth = ((r - l) * (1 - indicatorWidthPercent) / 2)
                canvas.drawRect(l + intervalWidth, (tmpHeight - indicatorHeight).toFloat(), r - intervalWidth, tmpHeight.toFloat(), indicatorPaint)
            }
        }
    }

    /**
     * The Boolean returned decides the route in selectItem: true only updates selectedIndex, false
     * moves the pager or selection.
     */
    interface OnTabClickListener {
        fun onTabClick(tab: PageScrollTab, tabView: View , index : Int,
        prevTabView: View?, preIndex: Int) : Boolean
    }

    interface OnTabSelectListener {
        fun onTabSelected(tab: PageScrollTab, tabIndex: Int , preTabIndex: Int)
    }
    /**
     * Views without an Int index tag are treated as the currently selected index.
     */
    private class TabClickHandler (private val tab: PageScrollTab):  View.OnClickListener {
        override fun onClick(view: View) {
            val localTag = view.getTag(viewIndexTagKey)
            val index = if (localTag is Int) localTag else tab.selectedIndex
            val preIndex = tab.selectedIndex
            var handle = false
            handle = if (tab.tabClickListener == null) {
                false
            } else {
                tab.tabClickListener!!.onTabClick(tab, view, index, tab.checkedView, preIndex)
            }
            tab.selectItem(index, preIndex, handle)
        }

    }

    /**
     * Sorts points by width, narrowest first, as spreadPoints requires.
     */
    private object PointYComparator : Comparator<PointF> {
        override fun compare(first: PointF, second: PointF): Int {
            return first.y.compareTo(second.y)
        }
    }
}
