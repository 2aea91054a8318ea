/*
 * Builds a toolbar by inflating layout_toolbar into this FrameLayout during construction and
 * filling three areas: a back slot (fl_black_container), a title slot (fl_title_container) and a
 * menu row (ll_menu_container). Construction reads the QuickToolbar styleable attributes, inflates
 * the layout, then adds menu items and applies background, title and click handlers, since every
 * synthetic view reference needs the inflated children. Title and back views are inflated lazily
 * and cached in titleView and blackView; each obtain call clears its container and re-adds the
 * cached view. menuItems limits the row to two icons or one text item and drives the title's side
 * padding.
 */
package com.cyrerio.uikit.toolbar

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import app.ui.click.ClickGuard
import app.ui.click.MenuItem
import com.belnodex.edu.ei.R
import kotlinx.android.synthetic.main.layout_toolbar.*

/**
 * 快速工具栏组件。
 *
 * - 基于 [FrameLayout] 加上 `layout_toolbar.xml` 与 `layout_toolbar_menuitem.xml` 实现工具栏。
 *
 * ### 接口能力
 * - [setTitle] 进行动态标题设置
 * - [addMenuIcon] 加入 Icon 的 MenuItem
 * - [addMenuText] 加入 Text 的 MenuItem
 * - [setTitleColor] 方法可以随时动态改变
 *
 * 限制说明:
 * - 最多两个 Icon 菜单项，或者一个 Text 菜单项。
 */
open class QuickToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener {

    // Hook called from obtainTitleTextView on every call, not once, so setTitle and setTitleColor
    // each trigger it; during construction it runs before a subclass's own properties are
    // initialized.
    open fun onTitleTextCreated(textView: TextView) {}

    // Called once per menu item, before the icon or text branch sets its content, so changes made
    // here to text, color or size can be overwritten for text items.
    open fun onMenuTextCreated(textView: TextView) {}

    // Runs right after layout_toolbar is inflated and before any menu item, title or background is
    // applied.
    open fun onLayoutInflated() {}

    // Cached back view, either inflated by obtainBlackView or supplied through attachBlackView;
    // reused on later calls instead of inflating again.
    private var blackView: View? = null

    /**
     * 工具栏标题 View。
     */
    private var titleView: View? = null

    // Passed as the last argument to every ClickGuard this class creates; the styleable attribute
    // can override it.
    private var antiShakeEnable = true

    // Handed to setAlphaMode on the back view each time obtainBlackView returns it.
    private var iconSelectEnable = true

    /**
     * 菜单项点击监听
     */
    fun interface OnMenuItemClickListener {
        fun onItemClick(itemId: Int)
    }

    // Receives the caller's itemId on any tap of a menu item's row, icon or text.
    private var itemClickListener: OnMenuItemClickListener? = null

    // When set, dismiss calls it instead of finishing the Activity.
    private var backAction: (() -> Unit)? = null

    /**
     * 已添加的菜单项。
     */
    private val menuItems = mutableListOf<MenuItem>()

    //region 基础工具方法轴

    private val singleItemPaddingDp = 65

    // Side padding, in dp, applied to the title container when more than one menu item is visible;
    // the single-item value applies otherwise.
    private val multiItemPaddingDp = 96

    // Stored in pixels, so obtainTitleTextView applies it with COMPLEX_UNIT_PX; the styleable
    // dimension, also in pixels, may replace it.
    private var titleTextSize = 20f.spToPx()

    private var menuTextSize = 16f.spToPx()

    // Starts at 0 and is filled from color resources in readAttributes before the styleable colors
    // are read, so the resources act as the fallback.
    @ColorInt
    private var menuTextColor: Int = 0

    @ColorInt
    private var menuTextPressedColor: Int = 0

    // Truncates toward zero; e.g. 65dp at density 2.0 gives 130px, at density 1.5 gives 97px.
    private fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics
    ).toInt()

    // Scales by the font scale as well as density, so 20sp at scaled density 3.0 gives 60f px.
    private fun Float.spToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this, resources.displayMetrics
        )
    }

    // Used by onMeasure to pull the mode and size out of the packed height spec.
    private fun getSpecMode(heightMeasureSpec: Int) = MeasureSpec.getMode(heightMeasureSpec)

    private fun getSpecSize(heightMeasureSpec: Int) = MeasureSpec.getSize(heightMeasureSpec)

    // Builds the menu text colors: pressed while enabled, transparent when disabled, normal in
    // every other state.
    private fun createTextColorStateList(@ColorInt textNormal: Int, @ColorInt textPressed: Int): ColorStateList {
        val colors = intArrayOf(
            textPressed,
            Color.TRANSPARENT,
            textNormal
        )
        // ColorStateList picks the first entry that matches, so the empty set, which matches any
        // state, must stay last or it would hide the pressed and disabled entries.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        // Each states row pairs with the colors entry at the same index.
        return ColorStateList(states, colors)
    }
    //endregion

    init {
        // Runs after the property initializers declared above it, so menuItems, the text sizes and
        // the padding values already exist when readAttributes adds menu items.
        readAttributes(context, attrs)
    }

    // Reads the styleable attributes, inflates the layout and then applies them in an order where
    // nothing touches a child view before inflation.
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // 这里定义了默认的 Text 颜色
        menuTextColor = ContextCompat.getColor(context, R.color.toolbar_menu_text_color)
        menuTextPressedColor = ContextCompat.getColor(context, R.color.toolbar_menu_text_pressed_color)
        // The styleable lists the attributes sorted by id, as obtainStyledAttributes needs.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.QuickToolbar)
        // Current field values are passed as defaults so an absent attribute keeps the value set
        // in the field initializer.
        this.antiShakeEnable = ta.getBoolean(R.styleable.QuickToolbar_antiShakeEnable, antiShakeEnable)
        this.iconSelectEnable = ta.getBoolean(R.styleable.QuickToolbar_iconSelectEnable, iconSelectEnable)
        val menuIconItem = ta.getDrawable(R.styleable.QuickToolbar_menuIconItem)
        val menuSubIconItem = ta.getDrawable(R.styleable.QuickToolbar_menuSubIconItem)
        // An absent text yields an empty value, which skips the text menu item below.
        val menuTextItem = ta.getText(R.styleable.QuickToolbar_menuTextItem) ?: ""

        this.menuTextColor = ta.getColor(R.styleable.QuickToolbar_menuNormalColor, menuTextColor)
        this.menuTextPressedColor = ta.getColor(R.styleable.QuickToolbar_menuPressedColor, menuTextPressedColor)

        this.menuTextSize = ta.getDimension(R.styleable.QuickToolbar_menuItemTextSize, menuTextSize)
        this.titleTextSize = ta.getDimension(R.styleable.QuickToolbar_titleTextSize, titleTextSize)

        val backgroundColor = ta.getColor(R.styleable.QuickToolbar_backgroundColor, ContextCompat.getColor(context, R.color.toolbar_color_white))
        val navigationIcon = ta.getDrawable(R.styleable.QuickToolbar_navigationIcon)
        val navigationVisible = ta.getBoolean(R.styleable.QuickToolbar_navigationVisible, true)
        val title = ta.getString(R.styleable.QuickToolbar_title) ?: ""
        val titleTextColor = ta.getColor(R.styleable.QuickToolbar_titleTextColor, ContextCompat.getColor(context, R.color.toolbar_title_color))
        // Recycled once every attribute has been read, before any of the values are applied.
        ta.recycle()
        // Attaches the layout to this view; the synthetic references such as cl_content and
        // ll_menu_container only resolve after this call.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_toolbar, this, true)
        onLayoutInflated()
        // Icon items go in first; if both a menu icon and menu text are declared, canAddMenuItem
        // rejects the text because one icon is already present.
        menuIconItem?.let { addMenuIcon(R.id.toolbar_menu, it) }
        menuSubIconItem?.let { addMenuIcon(R.id.toolbar_submenu, it) }

        if (menuTextItem.isNotEmpty()) {
            addMenuText(
                R.id.toolbar_menu,
                menuTextItem,
                this.menuTextColor,
                this.menuTextPressedColor
            )
        }

        // 初始化黑色返回键
        setBlackVisible(navigationVisible)
        setContentBackground(backgroundColor)
        navigationIcon?.let { setBlackImage(it) }
        setTitle(title)
        setTitleColor(titleTextColor)
        // Runs last so that a navigation icon set just above is the cached view that gets the
        // listener; a view attached later through attachBlackView gets none from here.
        bindDismissListeners()
    }

    /**
     * 设置标题
     */
    open fun setTitle(title: String) {
        // Goes through obtainTitleTextView, so the title view is inflated on first use and its
        // text size reapplied on each call.
        obtainTitleTextView().text = title
    }

    open fun setTitleColor(@ColorInt color: Int) {
        obtainTitleTextView().setTextColor(color)
    }

    /**
     * 通过颜色资源设置背景色
     */
    fun setContentBackgroundRes(@ColorRes resId: Int) {
        setContentBackground(
            ContextCompat.getColor(
                context,
                resId
            )
        )
    }

    // Colors the inner ConstraintLayout rather than this FrameLayout.
    fun setContentBackground(@ColorInt color: Int) {
        cl_content.setBackgroundColor(color)
    }

    // obtainBlackView casts the cached view to SelectedImageView, so the back view must be of that
    // type when this is called.
    open fun setBlackImage(drawable: Drawable) {
        val blackView = obtainBlackView()
        blackView.setImageDrawable(drawable)
    }

    /**
     * 显示/隐藏黑色返回按钮
     */
    fun setBlackVisible(visible: Boolean) {
        fl_black_container.isVisible = visible
    }

    // The container and the back view both get a guarded dismiss handler; all guards in this class
    // share the uikit_menu_last_click_time id.
    private fun bindDismissListeners() {
        fl_black_container.setOnClickListener(ClickGuard({ dismiss() }, R.id.uikit_menu_last_click_time, false, antiShakeEnable))
        // Inflates the default back view when no custom one or image was set yet.
        val blackView = this.blackView ?: obtainBlackView()
        blackView.setOnClickListener(ClickGuard({ dismiss() }, R.id.uikit_menu_last_click_time, false, antiShakeEnable))
    }

    /**
     * 强制更换黑色返回按钮 View
     */
    fun attachBlackView(blackImageView: View) {
        // The container is emptied before the new view goes in, so at most one back view is shown.
        fl_black_container.removeAllViews()
        // ❤ 特殊处理：如果当前页面 View 属于其它 Container，直接移除。
        blackImageView.parent?.let { (it as ViewGroup).removeView(blackImageView) }
        // Cached so later obtainBlackView calls reuse this view instead of inflating the default
        // one.
        this.blackView = blackImageView
        fl_black_container.addView(blackView)
    }

    fun addBlackView(view: View) {
        attachBlackView(view)
    }

    /**
     * 优先使用外部定制的 BlackView，否则使用内置的黑色返回按钮
     */
    private fun obtainBlackView(): SelectedImageView {
        // Clears the slot, then re-adds the cached view only when it has no parent, so the
        // container ends up holding exactly this view.
        fl_black_container.removeAllViews()
        val backView = this.blackView ?: LayoutInflater.from(context)
            .inflate(
                R.layout.layout_toolbar_black,
                fl_black_container,
                false
            )
        this.blackView = backView
        if (backView.parent == null) fl_black_container.addView(backView)
        // setAlphaMode is reapplied on every call, not only when the view is first inflated.
        val imageView1 = backView as SelectedImageView
        imageView1.setAlphaMode(iconSelectEnable)
        return imageView1
    }

    /**
     * 设置返回按钮点击事件。
     */
    fun setBackAction(backAction: () -> Unit) {
        this.backAction = backAction
    }

    /**
     * 封装 dismiss 接口，这样可以统一点击黑色 ImageView 以及 View.Container 的行为
     */
    open fun dismiss() {
        // invoke returns Unit, not null, so finish runs only when no backAction is set; if the
        // context is not an Activity, nothing happens.
        backAction?.invoke() ?: (context as? Activity)?.finish()
    }

    /**
     * 获取标题 TextView，必要时先创建标题 View
     */
    fun obtainTitleTextView(): TextView {
        // Same clear-then-re-add pattern as obtainBlackView, keeping one cached title view in the
        // slot.
        fl_title_container.removeAllViews()
        val titleView = this.titleView ?: LayoutInflater.from(context)
            .inflate(
                R.layout.layout_toolbar_title,
                fl_title_container,
                false
            )
        this.titleView = titleView
        if (titleView.parent == null) fl_title_container.addView(titleView)
        val titleTextView = titleView.findViewById<TextView>(R.id.tv_title)
        // Pixel units match titleTextSize, which is stored already converted from sp.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        onTitleTextCreated(titleTextView)
        return titleTextView
    }

    private fun removePlaceholderMenuItem() {
        // Removes a lone child of the menu row unless it is fl_menu_container, so this only acts
        // before the first menu item is added.
        if (ll_menu_container.childCount == 1) {
            val view = ll_menu_container[0]
            if (view.id != R.id.fl_menu_container) {
                ll_menu_container.removeView(view)
            }
        }
    }

    /**
     * 响应返回键事件，有几个可以用于点击的区域。
     */
    override fun onClick(view: View) {
        // Matches the back container and the iv_black image by id; any other view is ignored.
        if (view.id == R.id.fl_black_container || view.id == R.id.iv_black) {
            dismiss()
        }
    }

    // Lets the parent measure first, then, when the height is exact, copies it into the inner
    // ConstraintLayout's params so the content fills that height; for AT_MOST or UNSPECIFIED specs
    // the content keeps its own height.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 获取测量的高度模式和大小
        val heightMode = getSpecMode(heightMeasureSpec)
        val heightSize = getSpecSize(heightMeasureSpec)

        // 检查是否为精确模式
        if (heightMode == MeasureSpec.EXACTLY) {
            // 获取内部 ConstraintLayout 的 LayoutParams
            val layoutParams = cl_content.layoutParams

            // 设置高度为测量到的精确高度
            layoutParams.height = heightSize

            // 应用新的 LayoutParams
            cl_content.layoutParams = layoutParams
        }
    }

    /**
     * ❤ 允许动态修改 MenuItem 的表现。
     * @param itemId 自定义的 ID，点击回调时传回
     * @param itemIcon Icon 和 Text 只能二选一，传入 Drawable 之后不要同时传入 String。
     * @param itemTitle 菜单文案
     * @param textColorNormal 默认颜色
     * @param textColorPressed 点击颜色
     */
    private fun inflaterMenuItem(
        itemId: Int,
        itemIcon: Drawable? = null,
        itemTitle: CharSequence = "",
        @ColorInt textColorNormal: Int = menuTextColor,
        @ColorInt textColorPressed: Int = menuTextPressedColor
    ) {
        // Rejected items are dropped without an error, so callers get no signal that the item was
        // not added.
        if (!canAddMenuItem(itemIcon != null)) return
        removePlaceholderMenuItem()
        val menuView = createMenuItemView()
        // Recorded before the view is configured; icon items carry the empty default title, which
        // canAddMenuItem relies on to tell icons from text.
        menuItems.add(MenuItem(itemId, menuView, itemTitle, itemIcon))
        val menuIconImageView = menuView.findViewById<SelectedImageView>(R.id.siv_menu)
        val menuTextView = menuView.findViewById<TextView>(R.id.tv_menu_title)
        onMenuTextCreated(menuTextView)
        if (itemIcon != null) {
            menuIconImageView.setImageDrawable(itemIcon)
            menuIconImageView.isVisible = true
        } else {
            menuTextView.text = itemTitle
            menuTextView.setTextColor(createTextColorStateList(textColorNormal, textColorPressed))
            menuTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize)
            menuTextView.isVisible = true
        }

        // 整个菜单项、图标与文字都响应点击
        menuView.setOnClickListener(ClickGuard(
            { itemClickListener?.onItemClick(itemId);itemSelectedCallback?.invoke(itemId) },
            R.id.uikit_menu_last_click_time, false, antiShakeEnable
        ))
        // A child with its own click listener consumes the tap, so the icon and text need the same
        // handler as the row for the tap to reach the listener.
        menuIconImageView.setOnClickListener(ClickGuard(
            { itemClickListener?.onItemClick(itemId);itemSelectedCallback?.invoke(itemId) },
            R.id.uikit_menu_last_click_time, false, antiShakeEnable
        ))
        menuTextView.setOnClickListener(ClickGuard(
            { itemClickListener?.onItemClick(itemId);itemSelectedCallback?.invoke(itemId) },
            R.id.uikit_menu_last_click_time, false, antiShakeEnable
        ))
        ll_menu_container.addView(menuView)

        // Recomputed after each add so the title padding tracks the item count.
        updateTitlePadding()
    }

    // Worked cases: no items accepts anything; icon then icon passes the size and title checks;
    // icon then text and text then icon both fail; any third item fails on size.
    private fun canAddMenuItem(hasIcon: Boolean): Boolean {
        if (menuItems.isEmpty()) return true
        if (menuItems.size == 1 && !hasIcon) return false
        // 最多只能有两个菜单项
        if (menuItems.size >= 2) return false
        if (hasIcon) {
            // An icon is allowed only if no existing item has a non-empty title, i.e. no text item
            // is present.
            return menuItems.none { it.itemTitle.isNotEmpty() }
        } else {
            return menuItems.none { it.itemIcon != null }
        }
    }

    private fun createMenuItemView(): View {
        return LayoutInflater.from(context)
            .inflate(
                R.layout.layout_toolbar_menuitem,
                ll_menu_container,
                false
            )
    }

    fun addMenuIcon(itemId: Int, itemIcon: Drawable) {
        inflaterMenuItem(itemId, itemIcon)
    }

    private fun addMenuText(
        itemId: Int,
        itemTitle: CharSequence,
        @ColorInt itemTextColor: Int,
        @ColorInt textColorPressed: Int
    ) {
        // Named arguments leave itemIcon null, which routes inflaterMenuItem into the text branch.
        inflaterMenuItem(itemId, textColorNormal = itemTextColor, textColorPressed = textColorPressed, itemTitle = itemTitle)
    }

    // Invoked with the itemId right after itemClickListener on each menu tap.
    private var itemSelectedCallback: ((Int) -> Unit)? = null

    // Symmetric padding on both sides keeps the title centered whatever side the menu occupies.
    private fun updateTitlePadding() {
        if (menuItems.size == 0) return
        // Only visible item views count, so a hidden item shrinks the padding back to the
        // single-item value.
        val actualMenuItems = menuItems.filter { it.menuItemView.isVisible }
        // E.g. two visible icons at density 2.0 give 192px per side; one icon gives 130px.
        if (actualMenuItems.size > 1) {
            // 设置 flTitleContainer 的边距为 multiItemPaddingDp
            fl_title_container.setPadding(dpToPx(multiItemPaddingDp), 0, dpToPx(multiItemPaddingDp), 0)
        } else {
            // 可见菜单项不超过 1 个时，设置为 singleItemPaddingDp
            fl_title_container.setPadding(dpToPx(singleItemPaddingDp), 0, dpToPx(singleItemPaddingDp), 0)
        }
    }
}
