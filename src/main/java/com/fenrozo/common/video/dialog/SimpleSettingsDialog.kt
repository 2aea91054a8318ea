/*
 * Shows a bottom-anchored dialog that lists SettingItem rows in one of two modes, chosen by
 * fullScreen. onCreate inflates the layout and sizes the window to full width, with wrap-content
 * or full height. It then styles the header for the chosen mode and inflates one row per item into
 * the ll_root container, recording each in mItemViews. In full-screen mode it also detects a
 * display notch once per process through NotchUtils and widens margins and row padding by its
 * height; the same height box goes to each row's SettingItemClickListener. In that mode show()
 * also hides the navigation bar, and Dialog.show() is what triggers onCreate.
 */
package com.fenrozo.common.video.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.Logger
import com.belnodex.edu.ei.R
import lib.edu.common.base.app.AppContextHolder
import lib.edu.common.base.widget.FullScreenUiListener
import lib.edu.common.base.widget.ViewPaddingHelper
import lib.edu.common.ui.screen.NotchUtils
import lib.edu.common.ui.setting.SettingItem
import lib.edu.common.ui.setting.SettingItemClickListener
import lib.edu.common.ui.setting.SettingItemType
import lib.kit.core.view.ext.PbActivityApi
import lib.utility.ui.dimension.DimensionUtils
import kotlin.jvm.internal.Ref

class SimpleSettingsDialog(
    context: Context,
    val title: String?,
    val items: List<SettingItem>,
    val fullScreen: Boolean
) : Dialog(context, R.style.SettingDialogStyle) {
    /**
     * The lateinit views are bound in onCreate, so they must not be touched before the dialog is
     * first shown.
     */
    lateinit var mRoot: ViewGroup
    lateinit var mContainer: ViewGroup
    lateinit var mTitleView: TextView
    lateinit var mTitleLayout: FrameLayout
    lateinit var mIvClose: ImageView
    /**
     * Read in init from the constructor context: the theme colour marks a checked row's title, the
     * primary colour an unchecked one.
     */
    val mThemeColor: Int
    val mTextPrimaryColor: Int
    val mTextSecondaryColor: Int
    /**
     * Rows in the same order as items, so a row's position equals its item index.
     */
    val mItemViews: MutableList<View> = ArrayList()

    fun getContainerView(): ViewGroup {
        return mContainer
    }

    override fun show() {
        if(!fullScreen){
            super.show()
        } else {
            // Without a window, nothing is shown at all in full-screen mode.
            if (window == null) return
            // 首先给窗口加上FLAG_NOT_FOCUSABLE的flag，接着调用父类的show
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // The window is shown while unfocusable, the navigation-hiding flag and a
            // FullScreenUiListener are installed on the decor view, and only then is focus
            // restored. Dialog.show() runs onCreate on the first call, so the content exists
            // before the decor flags are set.
            super.show()
            val decorWindow = window!!
            decorWindow.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorWindow.decorView.setOnSystemUiVisibilityChangeListener(
                FullScreenUiListener(
                    decorWindow
                )
            )
            // 恢复focusable状态
            window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.video_settings_layout, null)
        mRoot = view as ViewGroup
        // Full-screen mode fills the height; otherwise the sheet wraps its content.
        setContentView(mRoot, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if(fullScreen) {
           WindowManager.LayoutParams.MATCH_PARENT
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }))
        mContainer = mRoot.findViewById(R.id.ll_root)
        mTitleLayout = mRoot.findViewById(R.id.fl_title)
        mTitleView = getContainerView().findViewById(R.id.tv_title)
        mIvClose = mRoot.findViewById(R.id.iv_close)
        val root = mRoot.findViewById<ViewGroup>(R.id.sv_root)
        // Window attributes are set after setContentView: full width, height per mode,
        // Gravity.BOTTOM. The null-safe calls leave them untouched when there is no window.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = if(fullScreen) {
            WindowManager.LayoutParams.MATCH_PARENT
        } else WindowManager.LayoutParams.WRAP_CONTENT
        lp?.gravity = Gravity.BOTTOM
        window?.attributes = lp

        window?.setWindowAnimations(R.style.DialogBottomInStyle) // 添加窗口动画

        //计算刘海屏高度
        val notchHeight = Ref.IntRef()
        // One mutable Int box shared by the padding code below and every row's click listener. It
        // stays 0 in sheet mode, so rows keep their layout padding there.
        notchHeight.element = 0
        if(!fullScreen) {
            // Sheet mode hides the header bar and gives the title a 12dp top margin, e.g. density
            // 3 gives 36.5, truncated to 36 px.
            mTitleLayout.setVisibility(View.GONE)
            mRoot.setBackground(PbActivityApi.getDrawable(R.drawable.ui_standard_bottom_sheet_dialog_bg, context))
            DimensionUtils.setLayoutMargins(mTitleView, -3, (AppContextHolder.instance.resources.displayMetrics.density * 12 + 0.5f).toInt(), -3, -3)
            val llCancel: LinearLayout? = findViewById(R.id.ll_cancel)
            llCancel?.let { PbActivityApi.applyVisionBottomDialogConfig(it) }
            val scrollView: ScrollView? = findViewById(R.id.sv_root)
            scrollView?.let { PbActivityApi.setMaxHeight(it, (AppContextHolder.instance.resources.displayMetrics.density * 0 + 0.5f).toInt()) }
        } else {
            mRoot.setBackgroundColor(Color.WHITE)
            DimensionUtils.setLayoutMargins(mTitleView, -3, 0, -3, -3)

            val scrollView: ScrollView? = findViewById(R.id.sv_root)
            // Full-screen mode passes 24dp here, e.g. 72 px at density 3.
            scrollView?.let { PbActivityApi.setMaxHeight(it, (AppContextHolder.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()) }
            val llCancel: LinearLayout? = findViewById(R.id.ll_cancel)
            llCancel?.let { PbActivityApi.applyVisionBottomSheetConfig(it) }
            ViewPaddingHelper.attach(mIvClose, mTitleLayout)
                .setPadding(32f, 32f, 32f, 24f)
            // Close and cancel both dismiss through PbActivityApi.safeClick wrappers.
            mIvClose.setOnClickListener(PbActivityApi.safeClick {
                this.dismiss()
            })
            context?.let {
                // 适配刘海屏，根据不同机型获取刘海屏高度
                if (!NotchUtils.initialized) {
                    // Detection runs only while NotchUtils.initialized is false, and it sets the
                    // flag at the end for every brand, so later dialogs reuse the stored hasNotch
                    // and notchHeight. Brands not matched below leave hasNotch as it was.
                    val manufacturer = Build.BRAND
                    // The status bar height is the default notch height; it stays in effect for
                    // branches that set hasNotch but no height.
                    NotchUtils.notchHeight = DimensionUtils.getStatusBarHeight(it)
                    // Brand names are compared case-insensitively against Build.BRAND.
                    if (manufacturer.equals("Honor", ignoreCase = true)
                        || manufacturer.equals("huawei", ignoreCase = true)) {
                        // A missing vendor class, a missing method or any other failure reads as
                        // no notch and is only logged.
                        val mSuccess: Boolean = try {
                            val HwNotchSizeUtil = it.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
                            get.invoke(HwNotchSizeUtil) as Boolean
                        } catch (e: ClassNotFoundException) {
                            Logger.e("test", "hasNotchInScreen ClassNotFoundException")
                            false
                        } catch (e: NoSuchMethodException) {
                            Logger.e("test", "hasNotchInScreen NoSuchMethodException")
                            false
                        } catch (e: Exception) {
                            Logger.e("test", "hasNotchInScreen Exception")
                            false
                        }

                        NotchUtils.hasNotch = mSuccess
                        if (NotchUtils.hasNotch) {
                            // Starting from {0, 0} means a failed size lookup leaves element 1 at
                            // 0, which falls back to 28dp via dip2Px. Element 1 of the returned
                            // array is taken as the height in pixels.
                            var ret: IntArray? = intArrayOf(0, 0)
                            try {
                                val HwNotchSizeUtil = it.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                                val get = HwNotchSizeUtil.getMethod("getNotchSize")
                                ret = get.invoke(HwNotchSizeUtil) as IntArray?
                            } catch (e: ClassNotFoundException) {
                                Logger.e("test", "getNotchSize ClassNotFoundException")
                            } catch (e: NoSuchMethodException) {
                                Logger.e("test", "getNotchSize NoSuchMethodException")
                            } catch (e: Exception) {
                                Logger.e("test", "getNotchSize Exception")
                            }
                            val result = ret!![1]
                            NotchUtils.notchHeight = if (result <= 0) DimensionUtils.dip2Px(it, 28f).toInt() else result
                        }
                    } else if (manufacturer.equals("Xiaomi", ignoreCase = true)) {
                        // For this brand, the height is the system status_bar_height dimension
                        // when the resource exists, else 0.
                        NotchUtils.hasNotch = NotchUtils.isMiuiNotch()
                        if (NotchUtils.hasNotch) {
                            var result = 0
                            if (NotchUtils.isMiuiNotch()) {
                                val resourceId = it.resources.getIdentifier("status_bar_height", "dimen", "android")
                                if (resourceId > 0) {
                                    result = it.resources.getDimensionPixelSize(resourceId)
                                }
                            }
                            NotchUtils.notchHeight = result
                        }
                    } else if (manufacturer.equals("OPPO", ignoreCase = true)) {
                        // This branch only sets hasNotch from a package-manager system feature;
                        // notchHeight stays at the status bar height.
                        var ret = false
                        val orientation = it.resources.configuration.orientation
                        try {
                            ret = it.packageManager
                                .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                        } catch (e: Throwable) {
                        }
                        NotchUtils.hasNotch = ret
                    } else if (manufacturer.equals("vivo", ignoreCase = true)) {
                        // The reflective feature query is tried first, with the same
                        // system-feature check as the previous branch as fallback; a throwable in
                        // either leaves false.
                        var mSuccess = false
                        try {
                            val attractClass = Class.forName("android.util.FtFeature")
                            val get = attractClass.getDeclaredMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                            mSuccess = get.invoke(attractClass, 0x00000020) as Boolean
                        } catch (e: Exception) {
                        }
                        var ret = mSuccess
                        if (!ret) {
                            try {
                                ret = it.packageManager
                                    .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
                            } catch (e: Throwable) {
                                ret = false
                            }
                        }
                        NotchUtils.hasNotch = ret
                    }
                    NotchUtils.initialized = true
                }
            }
            if (NotchUtils.hasNotch) {
                // 已初始化时取刘海屏高度，否则取状态栏高度，单位dp
                val notchContext: Context? = context
                // With a context and NotchUtils initialized, the first branch converts the stored
                // pixel height to dp. Without a context the height becomes 0, and only an
                // uninitialized state uses the status bar height.
                val notchHeightDp = if (notchContext != null && NotchUtils.initialized) {
                    NotchUtils.notchHeight.toFloat() / notchContext.resources.displayMetrics.density
                } else if (notchContext == null || NotchUtils.initialized) {
                    Log.e("ConcaveScreenUtils", "context is null")
                    0f
                } else {
                    DimensionUtils.getStatusBarHeight(notchContext).toFloat() / notchContext.resources.displayMetrics.density
                }
                // Converted back to pixels with the app density: e.g. 84 px at density 3 is 28dp,
                // giving 84.5, truncated to 84.
                notchHeight.element = (AppContextHolder.instance.resources.displayMetrics.density * notchHeightDp + 0.5f).toInt()
                // The close icon and the title each get 16dp plus the notch height on both sides,
                // e.g. 48 + 84 = 132 px at density 3.
                PbActivityApi.setMarginLeft(mIvClose, (AppContextHolder.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + notchHeight.element)
                PbActivityApi.setMarginRight(mIvClose, (AppContextHolder.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + notchHeight.element)
                PbActivityApi.setMarginLeft(mTitleView, (AppContextHolder.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + notchHeight.element)
                PbActivityApi.setMarginRight(mTitleView, (AppContextHolder.instance.resources.displayMetrics.density * 16 + 0.5f).toInt() + notchHeight.element)
            }
        }
        // 如果title为空，就隐藏
        if (!title.isNullOrEmpty()) {
            // A null or empty title hides the title view in either mode.
            mTitleView.visibility = View.VISIBLE
            mTitleView.text = title
        } else {
            mTitleView.visibility = View.GONE
        }
        // 点击取消
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(PbActivityApi.safeClick {
            dismiss()
        })

        // 添加设置项
        items.forEachIndexed { index, settingItem ->
            // item的view
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.video_setting_item_layout, null)

            // Rows are inflated without a parent, so the container's default layout params apply
            // when they are added. The notch height is added to both horizontal paddings, which
            // changes nothing when it is 0.
            itemView.setPadding(
                itemView.paddingLeft + (notchHeight.element.toFloat()).toInt(),
                itemView.paddingTop,
                itemView.paddingRight + (notchHeight.element.toFloat()).toInt(),
                itemView.paddingBottom
            )

            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            val tvContent = itemView.findViewById<TextView>(R.id.tv_subtitle)
            val tvValue = itemView.findViewById<TextView>(R.id.tv_value)
            val ivCheck = itemView.findViewById<ImageView>(R.id.iv_check)

            // 标题
            tvTitle.text = settingItem.title
            // 副标题
            settingItem.subtitle?.takeIf { it.isNotEmpty() }?.let {
                // The subtitle view is set and made visible only for a non-empty subtitle;
                // otherwise it keeps the visibility from the layout.
                tvContent.text = settingItem.subtitle
                tvContent.visibility = View.VISIBLE
            }
            // CHECK rows hide the value and colour the title and show the tick only when checked.
            // NORMAL rows show the value text, and any other type keeps the layout defaults.
            when (settingItem.type) {
                SettingItemType.CHECK -> {
                    tvTitle.setTextColor(if (settingItem.checked) mThemeColor else mTextPrimaryColor)
                    tvValue.visibility = View.GONE
                    ivCheck.visibility = if (settingItem.checked) View.VISIBLE else View.GONE

                }
                SettingItemType.NORMAL -> {
                    tvValue.visibility = View.VISIBLE
                    tvValue.text = settingItem.value
                }
                else -> { }
            }

            // 图标
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                settingItem.icon?.toInt() ?: 0,
                0,
                0,
                0
            )
            // icon is used as a drawable resource id, with 0 meaning no start drawable. The
            // drawable padding is 8dp with an icon and 0 without.
            tvTitle.compoundDrawablePadding = if (settingItem.icon != null) (AppContextHolder.instance.resources.displayMetrics.density * 8 + 0.5f).toInt() else (AppContextHolder.instance.resources.displayMetrics.density * 0 + 0.5f).toInt()
            // 粗体
            if (settingItem.bold) tvTitle.typeface =
                Typeface.DEFAULT_BOLD else tvTitle.typeface = Typeface.DEFAULT

            // 点击事件
            itemView.setOnClickListener(SettingItemClickListener(settingItem,tvTitle,tvContent,ivCheck,index,this,notchHeight))
            // Each row gets its own SettingItemClickListener with the item, its title, subtitle
            // and tick views, its index, this dialog and the shared notch box. It is then recorded
            // and added in item order.
            mItemViews.add(itemView)
            getContainerView().addView(itemView)
        }
    }

    /**
     * Runs during construction, before onCreate, so the colour vals are ready when rows are built.
     */
    init {
        mThemeColor = ContextCompat.getColor(context, R.color.brand_color)
        mTextPrimaryColor = ContextCompat.getColor(context, R.color.text01)
        mTextSecondaryColor = ContextCompat.getColor(context, R.color.text03)
    }
}
