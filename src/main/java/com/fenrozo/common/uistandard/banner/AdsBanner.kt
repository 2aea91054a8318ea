/*
 * Banner card that loops through pages built by a PagerSource in a ViewPager, with a row of
 * indicator dots and optional timed auto-advance. For n > 1 pages, setAdapter builds n + 2 pager
 * pages: a copy of the last page at index 0 and a copy of the first at n + 1. When a copy is
 * selected, the listener stores the matching real index and jumps there without animation once
 * scrolling goes idle, so swiping seems endless. Auto-play runs an Rx interval on the main thread;
 * each tick fake-drags the pager forward by almost its width, or falls back to setCurrentItem.
 * User drags stop auto-play, every idle state restarts it, and detaching from the window stops it.
 * setAdapter must run with a non-empty source before any method that reads adapter.
 */
package com.fenrozo.common.uistandard.banner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.MainThread
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ui.antishake.pager.PagerSource
import ui.antishake.pager.ThemeStyle
import apm.core.EnsureHelper
import com.bytedance.common.utility.Logger
import com.fenrozo.common.uistandard.viewpager.SafeViewPager
import com.fenrozo.common.utility.context.BaseApplication
import com.belnodex.edu.ei.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AdsBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Pages handed to the pager: n + 2 entries for n > 1 pages, one entry for a single page.
     */
    private val itemViews = ArrayList<View>()
    private lateinit var adapter: PagerSource

    private val indicatorViews = ArrayList<ImageView>()
    private var indicatorStyle: ThemeStyle = ThemeStyle.WHITE_RECT

    /**
     * Non-null and not disposed while auto-play is running; startAutoPlay checks this to avoid a
     * second subscription.
     */
    private var autoPlayDisposable: Disposable? = null
    private val autoPlayAnimation = PageAutoSwitchAnimation()
    /**
     * Milliseconds between auto-play ticks. The value is read when the interval is subscribed, so
     * a change applies from the next startAutoPlay.
     */
    private var autoPlayInterval = 5000L

    /**
     * Length in ms of each fake-drag page switch.
     */
    private val animDuration = 300L

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Pager index, not the real page index; 1 is the first real page. onPageSelected moves it off
     * the copy pages at 0 and n + 1.
     */
    private var currentIndex = 1

    init {
        elevation = 0f
        inflate(context, R.layout.ui_standard_ads_banner_layout, this)
        setCardBackgroundColor(Color.TRANSPARENT)
    }

    @MainThread
    fun getCurRealPosition(): Int {
        // Maps the pager index back to the source index. With 3 pages the pager has indices 0..4:
        // index 0 (copy of the last) gives 2, index 4 (copy of the first) gives 0, and index 2
        // gives 1. An empty source gives -1, and a single page returns the pager index directly
        // because no copies exist.
        val count = adapter.getCount()
        if (count <= 0) {
            return -1
        }
        if (count == 1) {
            return findCachedView<SafeViewPager>(R.id.view_pager).currentItem
        }
        val index = findCachedView<SafeViewPager>(R.id.view_pager).currentItem
        return if (index == 0) {
            count - 1
        } else if (index == count + 1) {
            0
        } else {
            index - 1
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the interval and any running fake drag, so nothing keeps moving the pager once it
        // is off-screen.
        stopAutoPlay()
    }

    fun getAdapter(): PagerSource {
        return adapter
    }

    fun setAdapter(adapter: PagerSource) {
        // An empty source is ignored, leaving any earlier pages and adapter in place.
        if (adapter.getCount() <= 0) {
            return
        }
        setupItemViews(adapter)
        addIndicators(adapter.getCount())
        setCurrentIndicatorShow(0)

        currentIndex = 1
        // The listener is set before the adapter and starting item, so the selection of index 1,
        // the first real page, reaches it. With one page, ViewPager clamps index 1 to 0.
        findCachedView<SafeViewPager>(R.id.view_pager).setOnPageChangeListener(ViewPagerChangeListener())
        findCachedView<SafeViewPager>(R.id.view_pager).adapter = ViewPagerAdapter(context, itemViews)
        findCachedView<SafeViewPager>(R.id.view_pager).currentItem = 1
    }

    fun setAutoPlayInterval(interval: Long) {
        autoPlayInterval = interval
    }

    /**
     * Only stored here; the new style shows on the next setCurrentIndicatorShow call.
     */
    fun setIndicatorColor(color: ThemeStyle) {
        indicatorStyle = color
    }

    fun setCurrentIndicatorShow(position: Int) {
        Logger.d("module-banner", "AdsBanner setCurrentIndicatorShow, selected position is $position")
        // position is a real page index; an index outside the dots leaves every dot in the normal
        // style. WHITE and WHITE_RECT share the same normal drawable.
        val selectedIndicator = when (indicatorStyle) {
            ThemeStyle.WHITE -> R.drawable.ui_standard_banner_indicator_white_selected
            ThemeStyle.BRAND -> R.drawable.ui_standard_banner_indicator_selected
            ThemeStyle.WHITE_RECT -> R.drawable.ui_standard_banner_indicator_white_oval_selected
        }

        val normalIndicator = when (indicatorStyle) {
            ThemeStyle.WHITE,
            ThemeStyle.WHITE_RECT -> R.drawable.ui_standard_banner_indicator_white_normal
            ThemeStyle.BRAND -> R.drawable.ui_standard_banner_indicator_normal
        }
        (0 until indicatorViews.size).forEach {
            if (it == position) {
                indicatorViews[it].setImageResource(selectedIndicator)
            } else {
                indicatorViews[it].setImageResource(normalIndicator)
            }
        }
    }

    fun startAutoPlay() {
        // A single page never auto-plays. adapter must already be set, since it is read here.
        if (adapter.getCount() == 1) {
            return
        }
        // If a timer is already running, keep the existing subscription rather than stacking a
        // second one.
        if (autoPlayDisposable?.isDisposed == false) {
            return
        }
        Logger.d("module-banner", "AdsBanner startAutoPlay")
        autoPlayDisposable = Observable.interval(autoPlayInterval, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {
                Logger.d("module-banner", "AdsBanner startAutoPlay on disposed")
            }
            .subscribe { time: Long ->
                Logger.d("module-banner", "AdsBanner startAutoPlay setCurrentItem ${currentIndex + 1}")
                // When beginFakeDrag returns false because a drag is already under way, the tick
                // falls back to a smooth setCurrentItem to the next index.
                if (findCachedView<SafeViewPager>(R.id.view_pager).beginFakeDrag()) {
                    autoPlayAnimation.startAnimation()
                } else {
                    scrollToNextPage(true)
                }
            }
    }

    fun stopAutoPlay() {
        Logger.d("module-banner", "AdsBanner stopAutoPlay")
        // Cancelling the animator fires onAnimationCancel, which ends any fake drag, so the pager
        // is not left mid-drag.
        autoPlayAnimation.cancelAnimation()
        autoPlayDisposable?.dispose()
        autoPlayDisposable = null
    }

    fun scrollToNextPage(smoothScroll: Boolean) {
        // Moves one pager index forward. From the last real page this lands on the copy of the
        // first page, which onPageSelected maps back to index 1.
        findCachedView<SafeViewPager>(R.id.view_pager).setCurrentItem(currentIndex + 1, smoothScroll)
    }

    private fun setupItemViews(source: PagerSource) {
        this.adapter = source
        itemViews.clear()
        val count = source.getCount()
        if (count == 1) {
            // 如果当前ads为1，直接显示一张图片，不自动切换也不显示指示器
            itemViews.add(source.createView(0))
        } else {
            // Looping pages: a copy of the last page first, a copy of the first page last
            try {
                // For 3 pages this builds views for source positions 2, 0, 1, 2, 0. An
                // IndexOutOfBoundsException from the source stops the build and keeps the views
                // made so far.
                itemViews.add(source.createView(count - 1))
                for (i in 0 until count) {
                    itemViews.add(source.createView(i))
                }
                itemViews.add(source.createView(0))
            } catch (ignored: IndexOutOfBoundsException) {

            }
        }
    }

    private fun addIndicators(count: Int) {
        // Dots are cleared first so a repeated setAdapter does not stack them; a single page gets
        // none.
        clearIndicators()
        if (count == 1) {
            return
        }
        (0 until count).forEach {
            val view = ImageView(this.context)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 4 dp on each side, so neighbouring dots sit 8 dp apart.
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                BaseApplication.instance.resources.displayMetrics).toInt()
            params.setMargins(margin, 0, margin, 0)
            view.layoutParams = params
            indicatorViews.add(view)
            findCachedView<LinearLayout>(R.id.ll_indicator).addView(view)
        }
    }

    private fun clearIndicators() {
        indicatorViews.clear()
        findCachedView<LinearLayout>(R.id.ll_indicator).removeAllViews()
    }

    /**
     * Posted so the page is re-added on a later main-thread pass after being detached from its old
     * parent; that old parent's background is then cleared.
     */
    class AddViewRunnable(
        private val container: ViewGroup,
        private val view: View,
        private val parent: ViewParent?,
    ) : Runnable {
        override fun run() {
            container.addView(view)
            (parent as? ViewGroup)?.background = null
        }
    }

    inner class ViewPagerAdapter(context: Context, viewList: List<View>) : PagerAdapter() {
        /**
         * This adapter keeps its own copy of the pages, so when setupItemViews clears itemViews
         * for a later setAdapter, the list this adapter reports does not change.
         */
        private val viewList = ArrayList<View>()

        init {
            this.viewList.clear()
            this.viewList.addAll(viewList)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            Logger.d("module-banner", "AdsBanner destroyItem, position is $position")
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return viewList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Pages are the prebuilt views themselves, so each view also serves as the key checked
            // in isViewFromObject.
            val view = viewList[position]
            val parent = view.parent
            Logger.d("module-banner", "AdsBanner instantiateItem, position is $position")
            if (null == parent) {
                container.addView(view)
            } else {
                // A page that still has a parent is detached now and re-added through a post. For
                // the first pager index the source's destroyView is called on the old parent with
                // 1, and for the last index with the list size minus 1; for other indices the old
                // parent's background is cleared.
                val parentGroup = parent as ViewGroup
                parentGroup.removeView(view)
                if (position == 0) {
                    adapter.destroyView(parentGroup, 1)
                } else if (position == count - 1) {
                    adapter.destroyView(parentGroup, viewList.size - 1)
                } else {
                    parentGroup.background = null
                }
                container.post(AddViewRunnable(container, view, parent))
            }

            return view
        }

        override fun getItemPosition(obj: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page.
            return POSITION_NONE
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }
    }

    inner class ViewPagerChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (awaitingFirstScroll && positionOffset == 0f && positionOffsetPixels == 0) {
                awaitingFirstScroll = false
            }
        }

        override fun onPageSelected(position: Int) {
            Logger.d("module-banner", "AdsBanner onPageSelected, position is $position, itemViewList size is ${itemViews.size}")
            // With 3 pages (list size 5), landing on 4 sets currentIndex to 1 and landing on 0
            // sets it to 3. Landing on a copy neither updates the dots nor notifies the source;
            // that happens when the idle jump selects the real page.
            currentIndex = position
            if (position == itemViews.size - 1) {
                currentIndex = 1
            } else if (position == 0) {
                currentIndex = itemViews.size - 2
            } else {
                val adapterIndex = currentIndex - 1
                setCurrentIndicatorShow(adapterIndex)
                adapter.onPageSelected(adapterIndex)
            }
        }

        private var awaitingFirstScroll = true
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    Logger.d("module-banner", "AdsBanner onPageScrollStateChanged, SCROLL_STATE_IDLE currentIndex is $currentIndex")
                    // Replaces a landing on a copy with the real page without animation, then
                    // restarts auto-play whenever the pager settles.
                    findCachedView<SafeViewPager>(R.id.view_pager).setCurrentItem(currentIndex, false)
                    startAutoPlay()
                }
                ViewPager.SCROLL_STATE_SETTLING -> {
                    Logger.d("module-banner", "AdsBanner onPageScrollStateChanged, SCROLL_STATE_SETTLING currentIndex is $currentIndex")
                }
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    Logger.d("module-banner", "AdsBanner onPageScrollStateChanged, SCROLL_STATE_DRAGGING currentIndex is $currentIndex")
                    // A drag stops auto-play until the pager settles again.
                    stopAutoPlay()
                }
            }
        }
    }

    inner class PageAutoSwitchAnimation {
        private var animator: ValueAnimator? = null
        private var lastOffset = 0

        fun cancelAnimation() {
            animator?.cancel()
        }

        private fun endFakeDrag2() {
            // endFakeDrag is called only while a fake drag is active. Any throwable is reported
            // and not rethrown.
            if (findCachedView<SafeViewPager>(R.id.view_pager).isFakeDragging) {
                try {
                    findCachedView<SafeViewPager>(R.id.view_pager).endFakeDrag()
                } catch (t: Throwable) {
                    EnsureHelper.reportThrowableWithMessage(Exception("AdsBannerErr"), "endVPFakeDrag(): ${t.message}")
                }
            }
        }

        fun startAnimation() {
            // The animator is built once and reused, so the drag distance stays the pager width
            // measured at the first call. Values run from 0 to width - 1 over animDuration.
            val anim = animator ?: ValueAnimator.ofInt(0, findCachedView<ViewGroup>(R.id.view_pager).width - 1).apply {
                setDuration(animDuration)
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val currentValue = animation.animatedValue as Int
                        // Each frame drags by the change since the last value, negated to pull
                        // content left toward the next page. With a width of 1080 the frames sum
                        // to 1079 px, just short of a full page, and endFakeDrag settles the rest.
                        val offset = currentValue - lastOffset
                        lastOffset = currentValue
                        try {
                            if (findCachedView<SafeViewPager>(R.id.view_pager).isFakeDragging) {
                                findCachedView<SafeViewPager>(R.id.view_pager).fakeDragBy((offset) * (-1f))
                            }
                        } catch (t: Throwable) {
                            EnsureHelper.reportThrowableWithMessage(Exception("AdsBannerErr"), "PageAutoSwitchAnimation.start(): ${t.message}")
                        }
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                        lastOffset = 0
                    }

                    // Both ending and cancelling release the fake drag, so the pager can settle
                    // and report idle.
                    override fun onAnimationEnd(animation: Animator?) {
                        endFakeDrag2()
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                        endFakeDrag2()
                    }

                    // lastOffset restarts at 0 so the first frame's delta is measured from the
                    // start of the drag.
                    override fun onAnimationStart(animation: Animator?) {
                        lastOffset = 0
                    }
                })
            }
            this.animator = anim
            anim.let { it1 ->
                findCachedView<SafeViewPager>(R.id.view_pager).beginFakeDrag()
                it1.start()
            }
        }
    }

    /**
     * Looks each id up with findViewById once and serves later calls from the map. The cast is
     * unchecked, so asking for the wrong type fails with ClassCastException where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(i: Int): T {
        if (this.viewCache == null) {
            this.viewCache = HashMap()
        }
        return this.viewCache!!.getOrPut(i) { findViewById(i) } as T
    }
}
