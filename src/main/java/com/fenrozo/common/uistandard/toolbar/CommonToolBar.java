/*
 * A toolbar that inflates a fixed layout into itself and shows a left icon or back arrow, a title,
 * and a right area holding either text or up to two icons. The constructor copies XML attributes
 * into fields, inflates, applies status-bar padding and a color mode, then calls updateRightViews
 * and alignTitle in that order, since the title is spaced from the measured widths of the side
 * areas. Every method reaches child views through findCachedViewById and its shared map. Setters
 * change text, click handlers and visibility later; only setLeftText and
 * setRightIconPrefixVisibility re-run alignTitle.
 */
package com.fenrozo.common.uistandard.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import com.fenrozo.common.uistandard.textview.PressTextView;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.HashMap;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.touch.TouchDelegateHelper;
import app.touch.ViewOffsets;
import app.util4.StatusBarUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.Unit;

public final class CommonToolBar extends FrameLayout {

    /**
     * Created on first lookup; entries are never removed, so each id keeps the first non-null view
     * found for it.
     */
    public HashMap viewCache;
    /**
     * These initializers only matter when the toolbar is built without attributes; with attributes
     * the constructor overwrites every field below from the TypedArray.
     */
    public String title = "";
    public boolean whiteMode = true;
    /**
     * Read by alignTitle: true gives a start-aligned title with separate left and right margins,
     * false a centered title with equal offsets.
     */
    public boolean matchMode;
    public boolean titleBold;
    /**
     * Applied only when whiteMode is false; white mode sets the title to text01 instead.
     */
    public Integer titleColor;
    /**
     * Null, the value without attributes, leaves tv_right's colors as the layout defines them.
     */
    public Integer rightTextColor;
    public Integer rightTextColorPressed;
    public Drawable leftIcon;
    public Drawable rightIcon;
    public Drawable rightIconSecond;
    /**
     * Compared with areEqual(true), so null behaves like false; the back arrow is used only when
     * no leftIcon is set.
     */
    public Boolean showLeftBack = false;
    public String rightText = "";
    public boolean rightIconAlphaMode = true;
    public boolean rightIconSecondAlphaMode = true;
    /**
     * When false the constructor pads the top of legend_tool_bar by the status bar height.
     */
    public boolean noPadding;

    static {
        new Companion(null);
    }


    /**
     * Checks the map first and falls back to findViewById, storing whatever comes back; a stored
     * null reads as not cached, so that id is searched again on the next call.
     */
    public View findCachedViewById(int id) {
        View v = null;
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            hashMap = new HashMap();
            this.viewCache = hashMap;
        }
        v = (View) hashMap.get(id);
        if (v == null) {
            v = findViewById(id);
            hashMap.put(id, v);
        }
        return v;
    }

    /**
     * Default-argument bridge: bit 2 of mask replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0, so mask 6 from the one-argument constructor clears both.
     */
    public CommonToolBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * 右边图标和文字展示逻辑
     * 如果右边文字不为空，则展示文字
     * 否则展示图标，并根据是否设置了第二个图标显示或隐藏第二个图标布局；没有图标时隐藏两个图标布局
     */
    public final void updateRightViews() {
        // This local doubles as a shown marker: it starts as the text, becomes Unit once text or
        // an icon has been shown, and each later null check falls through to the next option only
        // while nothing has been shown yet.
        Object rightText = this.rightText;
        // An empty string counts as no text, so rightText "" with rightIcon set shows the icon
        // instead.
        if (rightText != null && ((CharSequence) rightText).length() == 0) {
            rightText = null;
        }
        if (rightText != null) {

            TextView rightTextView = (TextView)CommonToolBar.this.findCachedViewById(R.id.tv_right);
            Intrinsics.checkNotNullExpressionValue(rightTextView,"tv_right");
            ViewContextKt.setVisibilityVisible(rightTextView);
            rightTextView = (TextView)CommonToolBar.this.findCachedViewById(R.id.tv_right);
            Intrinsics.checkNotNullExpressionValue(rightTextView,"tv_right");
            rightTextView.setText((CharSequence)rightText);
            // The pressed color may be null and is passed on unchanged; the trailing 4 and null
            // take the helper's default for its third parameter.
            if (this.rightTextColor != null) {
                int rightTextColorValue = ((Number)this.rightTextColor).intValue();
                PressTextView rightTextColorView = (PressTextView)CommonToolBar.this.findCachedViewById(R.id.tv_right);

                PressTextView.setColors$default(rightTextColorView, rightTextColorValue, this.rightTextColorPressed, null, 4, null);
            }

            // Enlarges tv_right's touch area by 12 through a delegate on main_layout;
            // setRightTextClick adds no expansion of its own, so this is the only one.
            TouchDelegateHelper.obtainWithDelegate((PressTextView)CommonToolBar.this.findCachedViewById(R.id.tv_right), (FrameLayout)CommonToolBar.this.findCachedViewById(R.id.main_layout)).expand(12.0F);
            rightText = Unit.INSTANCE;
        }

        if (rightText == null) {
            // Example: no text, rightIcon set, rightIconSecond null shows right_icon_first and
            // hides right_icon_second; the second icon can only appear alongside the first.
            if (this.rightIcon != null) {
                RelativeLayout rightIconLayout = (RelativeLayout)CommonToolBar.this.findCachedViewById(R.id.right_icon_first);
                Intrinsics.checkNotNullExpressionValue(rightIconLayout,"right_icon_first");
                ViewContextKt.setVisibilityVisible(rightIconLayout);
                PressImageView rightIconView = (PressImageView)CommonToolBar.this.findCachedViewById(R.id.iv_right);
                rightIconView.setImageDrawable(this.rightIcon);
                if (this.rightIconSecond != null) {
                    RelativeLayout right_icon_secondOb = (RelativeLayout)CommonToolBar.this.findCachedViewById(R.id.right_icon_second);
                    Intrinsics.checkNotNullExpressionValue(right_icon_secondOb, "right_icon_second");
                    ViewContextKt.setVisibilityVisible(right_icon_secondOb);
                    PressImageView iv_right_secondOb = (PressImageView)CommonToolBar.this.findCachedViewById(R.id.iv_right_second);
                    iv_right_secondOb.setImageDrawable(this.rightIconSecond);
                } else {
                    RelativeLayout secondLayoutOb = (RelativeLayout)CommonToolBar.this.findCachedViewById(R.id.right_icon_second);
                    Intrinsics.checkNotNullExpressionValue(secondLayoutOb, "right_icon_second");
                    ViewContextKt.setVisibilityGone(secondLayoutOb);
                }

                Unit icon = Unit.INSTANCE;
                rightText = icon;
            }

            // Reached with neither text nor rightIcon, so both icon layouts are hidden; tv_right's
            // visibility is touched only by the text branch.
            if (rightText == null) {
                RelativeLayout firstLayoutOb = (RelativeLayout)CommonToolBar.this.findCachedViewById(R.id.right_icon_first);
                Intrinsics.checkNotNullExpressionValue(firstLayoutOb, "right_icon_first");
                ViewContextKt.setVisibilityGone(firstLayoutOb);
                RelativeLayout secondLayoutOb = (RelativeLayout)CommonToolBar.this.findCachedViewById(R.id.right_icon_second);
                Intrinsics.checkNotNullExpressionValue(secondLayoutOb, "right_icon_second");
                ViewContextKt.setVisibilityGone(secondLayoutOb);
                Unit secondLayoutUnit = Unit.INSTANCE;
            }
        }

    }

    // 根据左右两侧区域的宽度调整标题的位置
    public final void alignTitle() {
        TextView titleView = (TextView)CommonToolBar.this.findCachedViewById(R.id.tv_title);
        // Posting defers the measurement to a later message on the UI thread, after the current
        // layout work, when the side areas' widths are set; the runnable reads matchMode when it
        // runs, not when posted.
        titleView.post(new Runnable() {
            @Override
            public final void run() {
                if (CommonToolBar.this.matchMode) {
                    TextView titleTv = (TextView)CommonToolBar.this.findCachedViewById(R.id.tv_title);

                    // Left space is the left area's width plus 32dp and right space the right
                    // area's width plus 36dp, each dp value converted with the application's
                    // display metrics and truncated to int.
                    int leftDis = ((LinearLayout)CommonToolBar.this.findCachedViewById(R.id.left_icons_layout)).getWidth();
                    leftDis +=  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 32, BaseApplication.companion.getChannel().getResources().getDisplayMetrics());

                    int rightDis =  ((FrameLayout)CommonToolBar.this.findCachedViewById(R.id.right_icons_layout)).getWidth();
                    rightDis += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 36, BaseApplication.companion.getChannel().getResources().getDisplayMetrics());

                    // In match mode the two spaces become separate left and right margins, so the
                    // title starts just after the left area and can sit off center.
                    StatusBarUtils.setMargins(titleTv,leftDis,-3,rightDis,-3);
                    TextView titleTvOb = (TextView)CommonToolBar.this.findCachedViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(titleTvOb,"tv_title");
                    titleTvOb.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {

                    int leftDis = ((LinearLayout)CommonToolBar.this.findCachedViewById(R.id.left_icons_layout)).getWidth();
                    leftDis +=  (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 32, BaseApplication.companion.getChannel().getResources().getDisplayMetrics());

                    int rightDis =  ((FrameLayout)CommonToolBar.this.findCachedViewById(R.id.right_icons_layout)).getWidth();
                    rightDis += (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 36, BaseApplication.companion.getChannel().getResources().getDisplayMetrics());
                    // Otherwise both offsets take the larger space so the title stays centered; at
                    // density 2, a left width of 100px gives 164 and a right width of 0 gives 72,
                    // so both offsets become 164.
                    int iMax = RangesKt.coerceAtLeast(leftDis,rightDis);
                    ViewOffsets.setLeftOffset(CommonToolBar.this.findCachedViewById(R.id.tv_title), iMax);
                    ViewOffsets.setRightOffset(CommonToolBar.this.findCachedViewById(R.id.tv_title), iMax);

                }

            }
        });
    }

    /**
     * 获取title对应的TextView
     * */
    @NotNull
    public final TextView getTitle() {

        TextView title = (TextView)this.findCachedViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(title, "tv_title");
        return title;

    }
    /**
     * 获取右边文字对应的TextView
     * */
    @NotNull
    public final PressTextView getRightText() {
        TextView rightText = (TextView)this.findCachedViewById(R.id.tv_right);
        Intrinsics.checkNotNullExpressionValue(rightText,"tv_right");
        // The layout's tv_right must be a PressTextView; a plain TextView would throw
        // ClassCastException here.
        return (PressTextView)rightText;
    }

    /***
     * 左边区域
     */
    @NotNull
    public final LinearLayout getLeftLayout() {
        LinearLayout leftLayout = (LinearLayout)this.findCachedViewById(R.id.left_icons_layout);
        Intrinsics.checkNotNullExpressionValue(leftLayout, "left_icons_layout");
        return leftLayout;
    }

    /**
     * 右边区域
     */
    @NotNull
    public final FrameLayout getRightLayout() {
        FrameLayout rightLayout = (FrameLayout)this.findCachedViewById(R.id.right_icons_layout);
        Intrinsics.checkNotNullExpressionValue(rightLayout,"right_icons_layout");
        return rightLayout;
    }

    /**
     * 获取左边 ImageView
     */
    @Nullable
    public final ImageView getLeftImageView() {
        // Unlike the other getters this has no null check and returns null if iv_left is absent
        // from the layout.
        PressImageView leftIv = (PressImageView)CommonToolBar.this.findCachedViewById(R.id.iv_left);
        return leftIv;

    }


    /**
     * 设置标题是否左对齐
     * @param marginMode  true 表示左对齐
     */
    public final void setMarginMode(boolean marginMode) {
        // Only stores the flag. A call made before the constructor's posted alignment runs still
        // takes effect; later calls need another alignTitle, such as the one in setLeftText.
        this.matchMode = marginMode;
    }

    /**
     * 设置标题
     * @param text 标题文字
     */
    public final void setTitle(@NotNull String text) {
        TextView title = (TextView)this.findCachedViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(title,"tv_title");
        // A GONE title is made visible before its text is set; alignTitle is not called, so the
        // spacing stays as last computed.
        if (title.getVisibility() == View.GONE) {
            TextView title1 = (TextView)this.findCachedViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(title1,"tv_title");
            title1.setVisibility(View.VISIBLE);
        }

        TextView title2 = (TextView)this.findCachedViewById(R.id.tv_title);
        if (title2 != null){
            title2.setText(text);
        }

    }

    /**
     * 设置右边icon 点击事件
     * @param onClick 点击事件
     */
    public final void setRightIconClick(@NotNull Function0<Unit> onClick) {
        // The callback is adapted to a View function, wrapped by ViewClickKt.createUnShakeListener
        // and set on the whole first icon layout, replacing any earlier listener; its tap area
        // then grows by 12 via main_layout.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ((RelativeLayout)this.findCachedViewById(R.id.right_icon_first)).setOnClickListener(ViewClickKt.createUnShakeListener(new CommonToolBar$RightIconClickAction(onClick)));
        TouchDelegateHelper.obtainWithDelegate((RelativeLayout)this.findCachedViewById(R.id.right_icon_first), (FrameLayout)this.findCachedViewById(R.id.main_layout)).expand(12.0F);
    }

    /***
     * 设置右边第二个icon 点击事件，实现逻辑与设置右边icon 点击事件一样
     */
    public final void setRightSecondIconClick(@NotNull Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ((RelativeLayout)this.findCachedViewById(R.id.right_icon_second)).setOnClickListener(ViewClickKt.createUnShakeListener(new CommonToolBar$RightSecondIconClickAction(onClick)));
        TouchDelegateHelper.obtainWithDelegate((RelativeLayout)this.findCachedViewById(R.id.right_icon_second), (FrameLayout)this.findCachedViewById(R.id.main_layout)).expand(12.0F);
    }

    /***
     * 右边文字点击事件
     */
    public final void setRightTextClick(@NotNull Function0<Unit> onClick) {
        // No touch expansion here; tv_right's area is expanded in updateRightViews, and only when
        // text is shown.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ((TextView)this.findCachedViewById(R.id.tv_right)).setOnClickListener(ViewClickKt.createUnShakeListener(new CommonToolBar$RightTextClickAction(onClick)));
    }

    /**
     * 设置左侧文字
     * @param text 左侧文字
     */
    public final void setLeftText(@NotNull String text) {
        TextView leftText = (TextView)this.findCachedViewById(R.id.tv_left);
        Intrinsics.checkNotNullExpressionValue(leftText,"tv_left");
        if (leftText.getVisibility() == View.GONE) {
            TextView leftTextOb = (TextView)this.findCachedViewById(R.id.tv_left);
            Intrinsics.checkNotNullExpressionValue(leftTextOb,"tv_left");
            leftTextOb.setVisibility(View.VISIBLE);
        }
        TextView leftTextOb_2 = (TextView)this.findCachedViewById(R.id.tv_left);
        if (leftTextOb_2 != null) {
            leftTextOb_2.setText((CharSequence)text);
        }

        // Recomputes the title spacing from the current side widths after the left text changes.
        this.alignTitle();
    }

    /**
     * 设置左侧icon 的点击事件
     * @param onClick 点击事件
     */
    public final void setLeftIconClick(@NotNull Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        ((LinearLayout)this.findCachedViewById(R.id.left_icons_layout)).setOnClickListener(ViewClickKt.createUnShakeListener(new CommonToolBar$LeftIconClickAction(onClick)));
        // The listener covers the whole left_icons_layout rather than iv_left, and its tap area
        // grows by 24, twice the right-side value.
        TouchDelegateHelper.obtainWithDelegate((LinearLayout)this.findCachedViewById(R.id.left_icons_layout), (FrameLayout)this.findCachedViewById(R.id.main_layout)).expand(24.0F);
    }

    /**
     * 设置右侧第一个icon 的可见性
     * @param visibilityValue 可见性，View.VISIBLE / View.INVISIBLE / View.GONE
     */
    public final void setRightIconVisiblity(int visibilityValue) {
         // No alignTitle follows, so the title keeps spacing based on the right area's earlier
         // width until something re-aligns it.
         RelativeLayout  rightIcon = (RelativeLayout)this.findCachedViewById(R.id.right_icon_first);
         if (rightIcon != null) {
            rightIcon.setVisibility(visibilityValue);
        }

    }

    /***
     * 设置右侧第一个icon 前缀的可见性，
     * 前缀是在右侧icon的RelativeLayout中通过tag = "h_in_app.red.dot"找到的
     * @param visibility 可见性, 具体参考 setRightIconVisiblity
     */
    public final void setRightIconPrefixVisibility(int visibility) {
        // Only the tag lookup is acted on: the id lookup feeds the log lines alone, and if no
        // child carries the tag only the re-alignment happens.
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility visibility:" + visibility);
        RelativeLayout iconLayout = (RelativeLayout)this.findCachedViewById(R.id.right_icon_first);
        ImageView imgvById = iconLayout != null ? (ImageView)iconLayout.findViewById(-1000) : null;
        iconLayout = (RelativeLayout)this.findCachedViewById(R.id.right_icon_first);
        ImageView imgvByTag = iconLayout != null ? (ImageView)iconLayout.findViewWithTag("h_in_app.red.dot") : null;
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility, right_icon_relati:" + (RelativeLayout)this.findCachedViewById(R.id.right_icon_first) + ", imgvById:" + imgvById);
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility, right_icon_relati:" + (RelativeLayout)this.findCachedViewById(R.id.right_icon_first) + ", imgvByTag:" + imgvByTag);
        if (imgvByTag != null) {
            imgvByTag.setVisibility(visibility);
        }

        this.alignTitle();
    }

    @JvmOverloads
    public CommonToolBar(@NotNull Context context) {
        // Mask 6 makes the bridge pass null attrs and defStyleAttr 0, so every field keeps its
        // declared default.
        this(context, null, 0, 6, null);
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }


    @JvmOverloads
    public CommonToolBar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources;
        // With attrs, title and rightText become null for attributes left unset, since getString
        // returns null for them.
        if (attrs != null) {
            // The getter indices below are positions in this array, not attribute ids: 0 is
            // leftIcon, 11 title, 14 whiteMode; reordering the array means updating every index.
            TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{R.attr.leftIcon, R.attr.matchMode, R.attr.noPadding, R.attr.rightIcon, R.attr.rightIconAlphaMode, R.attr.rightIconSeconAlphaMode, R.attr.rightIconSecond, R.attr.rightText, R.attr.rightTextColor, R.attr.rightTextColorPressed, R.attr.showLeftBack, R.attr.title, R.attr.titleBold, R.attr.titleColor, R.attr.whiteMode});

            this.leftIcon = attributes.getDrawable(0);
            this.rightIcon = attributes.getDrawable(3);
            this.matchMode = attributes.getBoolean(1, false);
            this.rightIconSecond = attributes.getDrawable(6);
            this.title = attributes.getString(11);
            this.rightText = attributes.getString(7);
            this.titleBold = attributes.getBoolean(12, true);
            // Color defaults are resolved from the application context, so with attributes present
            // titleColor and both right text colors are always non-null.
            this.titleColor = attributes.getColor(13, ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01));
            this.rightTextColor = attributes.getColor(8, ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.brand_color));
            this.rightTextColorPressed = attributes.getColor(9, ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.brand_color_pressed));
            this.showLeftBack = attributes.getBoolean(10, false);
            this.whiteMode = attributes.getBoolean(14, true);
            this.rightIconAlphaMode = attributes.getBoolean(4, true);
            this.rightIconSecondAlphaMode = attributes.getBoolean(5, true);

            this.noPadding = attributes.getBoolean(2, false);
            // Recycled after all values are copied into fields; no read may follow.
            attributes.recycle();
        }

        // Must come after the attribute reads, whose values are used next, and before any
        // findCachedViewById, since the children exist only once inflated into this view.
        LayoutInflater.from(context).inflate(R.layout.ui_standard_layout_common_tool_bar, this, true);
        if (!this.noPadding) {
            LinearLayout toolBarLayout = (LinearLayout)this.findCachedViewById(R.id.legend_tool_bar);
            // Pads the top by the status bar height so content sits below it.
            toolBarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }

        PressImageView leftImageView  = (PressImageView)this.findCachedViewById(R.id.iv_left);
        if (leftImageView != null) {
            // The left icon always uses alpha mode, while each right icon follows its attribute,
            // which defaults to true.
            leftImageView.setAlphaMode(true);
        }
        PressImageView rightImageView = (PressImageView)this.findCachedViewById(R.id.iv_right);
        if (rightImageView != null) {
            rightImageView.setAlphaMode(this.rightIconAlphaMode);
        }
        PressImageView rightSecondImageView = (PressImageView)this.findCachedViewById(R.id.iv_right_second);
        if (rightSecondImageView != null) {
            rightSecondImageView.setAlphaMode(this.rightIconSecondAlphaMode);
        }
        // A leftIcon shows the left area; otherwise that area keeps the layout's visibility unless
        // the back-arrow branch below shows it.
        Object leftIconOf = this.leftIcon;
        if (leftIconOf != null) {
            LinearLayout leftIconsLayout = (LinearLayout)this.findCachedViewById(R.id.left_icons_layout);
            Intrinsics.checkNotNullExpressionValue(leftIconsLayout, "left_icons_layout");
            ViewContextKt.setVisibilityVisible(leftIconsLayout);
            PressImageView ivLeft = (PressImageView)this.findCachedViewById(R.id.iv_left);
            ivLeft.setImageDrawable((Drawable)leftIconOf);
        }

        // Null when the title attribute is unset, in which case the layout's own text stays.
        if (this.title != null) {
            TextView tvTitle = (TextView) this.findCachedViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tv_title");
            tvTitle.setText(this.title);
        }

        TextView titleTextView = (TextView)this.findCachedViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleTextView,"tv_title");
        // titleBold defaults to true when attributes are read but stays false without them.
        titleTextView.setTypeface(this.titleBold ?  Typeface.DEFAULT_BOLD :  Typeface.DEFAULT);
        // White mode sets a white background and text01 for the title and left text, ignoring
        // titleColor; the black back arrow is used when showLeftBack is true and no leftIcon was
        // given.
        if (this.whiteMode) {
            LinearLayout legendToolBar = (LinearLayout)this.findCachedViewById(R.id.legend_tool_bar);
            Context channelContext =  BaseApplication.companion.getChannel();
            legendToolBar.setBackgroundColor(ContextCompat.getColor(channelContext, R.color.white));
            ((TextView)this.findCachedViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01));
            ((TextView)this.findCachedViewById(R.id.tv_left)).setTextColor(ContextCompat.getColor(BaseApplication.companion.getChannel(), R.color.text01));

            if (Intrinsics.areEqual(this.showLeftBack, true) && this.leftIcon == null) {
                PressImageView ivLeftOb = (PressImageView) this.findCachedViewById(R.id.iv_left);
                if (ivLeftOb != null) {
                    ivLeftOb.setAlphaMode(true);
                }

                LinearLayout leftIconsLayout = (LinearLayout) this.findCachedViewById(R.id.left_icons_layout);
                Intrinsics.checkNotNullExpressionValue(leftIconsLayout, "left_icons_layout");
                ViewContextKt.setVisibilityVisible(leftIconsLayout);
                PressImageView ivLeft = (PressImageView) this.findCachedViewById(R.id.iv_left);

                ivLeft.setImageResource(R.drawable.ui_standard_back_icon_black);
            }

            LinearLayout legendToolBarOb_2 = (LinearLayout)this.findCachedViewById(R.id.legend_tool_bar);
            Context channel_two = BaseApplication.companion.getChannel();
            legendToolBarOb_2.setBackgroundColor(ContextCompat.getColor(channel_two, R.color.white));
        } else {
            Number colorType;
            // Otherwise the back arrow is the white one, with a left offset of 9dp on the left
            // area; the background is left as the layout sets it.
            if (Intrinsics.areEqual(this.showLeftBack, true) && this.leftIcon == null) {
                LinearLayout leftIconsLayout = (LinearLayout)this.findCachedViewById(R.id.left_icons_layout);
                Intrinsics.checkNotNullExpressionValue(leftIconsLayout, "left_icons_layout");
                ViewContextKt.setVisibilityVisible(leftIconsLayout);
                PressImageView ivLeft = (PressImageView)this.findCachedViewById(R.id.iv_left);
                if (ivLeft != null) {
                    ivLeft.setAlphaMode(true);
                }

                LinearLayout leftIconsLayout_two = (LinearLayout)this.findCachedViewById(R.id.left_icons_layout);
                resources = BaseApplication.companion.getChannel().getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "BaseApplication.instance.resources");
                ViewOffsets.setLeftOffset((View)leftIconsLayout_two, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 9, resources.getDisplayMetrics()));
                ivLeft = (PressImageView)this.findCachedViewById(R.id.iv_left);
                if (ivLeft != null) {
                    ivLeft.setImageResource(R.drawable.ui_standard_back_icon_white);
                }

            }

            // Without attributes titleColor is null, so the layout's title color remains.
            if (this.titleColor != null) {
                colorType = this.titleColor;
                int titleColorValue = colorType.intValue();
                ((TextView)this.findCachedViewById(R.id.tv_title)).setTextColor(titleColorValue);

            }
        }

        // Right views are settled first so the right area's content, and thus its width, is in
        // place before alignTitle's posted measurement.
        this.updateRightViews();
        this.alignTitle();
    }

    @JvmOverloads
    public CommonToolBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs,  0, 4, null);
    }




}
