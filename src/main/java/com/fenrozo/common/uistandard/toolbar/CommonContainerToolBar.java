/*
 * A toolbar that inflates its own layout into this FrameLayout, with left and right areas and a
 * container slot for caller views. The constructor sets defaults and reads the XML attributes into
 * fields. It then inflates the layout, pads it under the status bar and sets up the left back
 * icon. It ends with refreshRightArea, which shows either the right text or the right icons. Child
 * views are found through findCachedViewById, which remembers each lookup by id. Click setters
 * wrap a Kotlin action in one of the adapter classes.
 */
package com.fenrozo.common.uistandard.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonContainerToolBar extends FrameLayout {

	public boolean titleBold;
	public boolean noPadding;
	/**
	 * Shown on the right only when no right text is set. rightIconSecond is applied only if this
	 * icon is also set.
	 */
	public Drawable rightIcon;
	public Drawable rightIconSecond;
	public Drawable leftIcon;
	public Boolean showLeftBack;
	/**
	 * refreshRightArea shows this string on the right. The constructor fills it from the rightText
	 * attribute.
	 */
	public String title;
	/**
	 * When null, refreshRightArea leaves the right text colors unchanged. The constructor sets it
	 * only when attrs is non-null.
	 */
	public Integer rightTextColor;
	public Integer rightTextColorPressed;
	public boolean rightIconAlphaMode;
	public boolean rightIconSecondAlphaMode;

	public final void setMarginMode(boolean marginMode) {
		// Intentionally does nothing.
	}

	public final void setRightTextClick(@NotNull Function0<Unit> action) {
		PressTextView richText = (PressTextView) findCachedViewById(R.id.tv_right);
		// The action is wrapped in a RightTextClickAdapter and passed through
		// ViewClickKt.createUnShakeListener. The result becomes the click listener.
		richText.setOnClickListener(ViewClickKt.createUnShakeListener(new RightTextClickAdapter(action)));
	}

	public final void setRightIconClick(@NotNull Function0<Unit> action) {
		RelativeLayout rightIconRelativeLayout = (RelativeLayout) findCachedViewById(R.id.right_icon_first);
		rightIconRelativeLayout.setOnClickListener(ViewClickKt.createUnShakeListener(new RightIconClickAdapter(action)));
		// Registers the icon with TouchDelegateHelper against main_layout and calls expand(12.0F).
		// The left area uses 24.0F instead.
		TouchDelegateHelper.obtainWithDelegate(
			(RelativeLayout) findCachedViewById(R.id.right_icon_first),
			(FrameLayout) findCachedViewById(R.id.main_layout)).expand(12.0F);
	}

	public final void setRightSecondIconClick(@NotNull Function0<Unit> action) {
		RelativeLayout rightIconRelativeLayout = (RelativeLayout) findCachedViewById(R.id.right_icon_second);
		rightIconRelativeLayout.setOnClickListener(ViewClickKt.createUnShakeListener(new RightSecondIconClickAdapter(action)));
		TouchDelegateHelper.obtainWithDelegate(
			(RelativeLayout) findCachedViewById(R.id.right_icon_second),
			(FrameLayout) findCachedViewById(R.id.main_layout)).expand(12.0F);
	}

	public final void setRightIconVisiblity(int i) {
		RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.right_icon_first);
		// The null check makes this do nothing when the inflated layout has no right_icon_first.
		if (relativeLayout != null) {
			relativeLayout.setVisibility(i);
		}
	}

	/**
	 * 设置"红点"是否可以显示
	 */
	public final void setRightIconPrefixVisibility(int i) {
		ImageView imageView = null;
		Logger.d("CommonToolBar", "setRightIconPrefixVisibility visibility:" + i);
		RelativeLayout relativeLayout = (RelativeLayout) findCachedViewById(R.id.right_icon_first);
		// The view found by id -1000 is only logged. Only the view found by tag gets the new
		// visibility.
		ImageView imageViewById = relativeLayout != null ? (ImageView) relativeLayout.findViewById(-1000) : null;
		RelativeLayout relativeLayout2 = (RelativeLayout) findCachedViewById(R.id.right_icon_first);
		if (relativeLayout2 != null) {
			imageView = (ImageView) relativeLayout2.findViewWithTag("h_in_app.red.dot");
		}
		RelativeLayout relativeLayout3 = (RelativeLayout) findCachedViewById(R.id.right_icon_first);
		Logger.d(
			"CommonToolBar",
			"setRightIconPrefixVisibility, right_icon_relati:" + relativeLayout3 + ", imgvById:" + imageViewById);
		RelativeLayout relativeLayout_ = (RelativeLayout) findCachedViewById(R.id.right_icon_first);
		Logger.d(
			"CommonToolBar",
			"setRightIconPrefixVisibility, right_icon_relati:" + relativeLayout_ + ", imgvByTag:" + imageView);
		// If no child carries the tag, the call only logs.
		if (imageView != null) {
			imageView.setVisibility(i);
		}
	}

	@NotNull
	public final PressTextView getRightText() {
		PressTextView rightText = (PressTextView) findCachedViewById(R.id.tv_right);
		return rightText;
	}

	@Nullable
	public final ImageView getLeftImageView() {
		// The cast means iv_left must be a PressImageView in the layout.
		ImageView leftImageView = (PressImageView) findCachedViewById(R.id.iv_left);
		return leftImageView;
	}

	public final void setLeftText(@NotNull String text) {
		TextView tvLeft = (TextView) findCachedViewById(R.id.tv_left);
		// Only GONE is switched to VISIBLE, so a view set to INVISIBLE stays hidden while its text
		// changes.
		if (tvLeft.getVisibility() == android.view.View.GONE) {
			tvLeft = (TextView) findCachedViewById(R.id.tv_left);
			tvLeft.setVisibility(android.view.View.VISIBLE);
		}
		tvLeft = (TextView) findCachedViewById(R.id.tv_left);
		if (tvLeft != null) {
			tvLeft.setText(text);
		}
	}

	public final void setLeftIconClick(@NotNull Function0<Unit> action) {
		LinearLayout leftLayout = getLeftLayout();
		leftLayout.setOnClickListener(ViewClickKt.createUnShakeListener(new LeftIconClickAdapter(action)));
		TouchDelegateHelper.obtainWithDelegate(getLeftLayout(), (FrameLayout) findCachedViewById(R.id.main_layout)).expand(24.0F);
	}

	public final void setContinerLayout(@NotNull View view) {
		// Each call adds another child without removing earlier ones, so calling twice stacks two
		// views.
		FrameLayout continer = (FrameLayout) findCachedViewById(R.id.container);
		continer.addView(view);
	}

	@NotNull
	public final LinearLayout getLeftLayout() {
		LinearLayout leftIconsLayout = (LinearLayout) findCachedViewById(R.id.left_icons_layout);
		return leftIconsLayout;
	}

	public final void refreshRightArea() {
		CharSequence rightSource;

		// right text has high priority
		CharSequence charSequence = this.title;
		// An empty string counts as no text, so "" falls through to the icon branch.
		if (charSequence == null || !(charSequence.length() > 0)) {
			charSequence = null;
		}
		rightSource = charSequence;
		boolean rightTextValid = rightSource != null;
		if (rightTextValid) {
			PressTextView richText = (PressTextView) findCachedViewById(R.id.tv_right);
			ViewContextKt.setVisibilityVisible(richText);
			richText = (PressTextView) findCachedViewById(R.id.tv_right);
			richText.setText(rightSource);
			Integer num = this.rightTextColor;
			if (num != null) {
				int rightTextColor = num.intValue();
				// Mask 4 passes a null disabled color, so PressTextView uses the text color for
				// the disabled state. rightTextColorPressed may also be null, and then the pressed
				// color is derived from the text color.
				PressTextView.setColors$default(
					(PressTextView) findCachedViewById(R.id.tv_right),
					rightTextColor,
					this.rightTextColorPressed,
					null,
					4,
					null);
			}
			TouchDelegateHelper.obtainWithDelegate(
				(PressTextView) findCachedViewById(R.id.tv_right),
				(FrameLayout) findCachedViewById(R.id.main_layout)).expand(12.0F);
			// Returning here leaves the icons untouched when text is shown.
			return;
		}
		Drawable drawable = this.rightIcon;
		if (drawable == null) {
			return;
		}

		PressImageView imageView = (PressImageView) findCachedViewById(R.id.iv_right);
		imageView.setImageDrawable(drawable);
		// The second icon is reached only when the first is set. A second icon without a first is
		// ignored.
		drawable = this.rightIconSecond;
		if (drawable == null) {
			return;
		}

		imageView = (PressImageView) findCachedViewById(R.id.iv_right_second);
		imageView.setImageDrawable(drawable);
	}

	@JvmOverloads
	public CommonContainerToolBar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// These defaults are set before the attributes are read, so they are the values used when
		// attrs is null.
		this.titleBold = true;
		this.showLeftBack = false;
		this.title = "";
		this.rightIconAlphaMode = true;
		this.rightIconSecondAlphaMode = true;

		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(
				attrs,
				new int[] {R.attr.leftIcon,
					R.attr.matchMode,
					R.attr.noPadding,
					R.attr.rightIcon,
					R.attr.rightIconAlphaMode,
					R.attr.rightIconSeconAlphaMode,
					R.attr.rightIconSecond,
					R.attr.rightText,
					R.attr.rightTextColor,
					R.attr.rightTextColorPressed,
					R.attr.showLeftBack,
					R.attr.title,
					R.attr.titleBold,
					R.attr.titleColor,
					R.attr.whiteMode});
			// Each getter index is a position in the array above. For example, index 7 is
			// rightText and feeds title.
			this.leftIcon = typedArray.getDrawable(0);
			this.rightIcon = typedArray.getDrawable(3);
			boolean matchMode = typedArray.getBoolean(1, false);
			this.rightIconSecond = typedArray.getDrawable(6);
			this.title = typedArray.getString(7);
			this.rightTextColor = typedArray.getColor(
				8,
				ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.brand_color));
			this.rightTextColorPressed = typedArray.getColor(
				9,
				ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.brand_color_pressed));
			this.showLeftBack = typedArray.getBoolean(10, false);
			// Index 14 is the whiteMode entry, and its value decides titleBold with a default of
			// true.
			this.titleBold = typedArray.getBoolean(14, true);
			this.rightIconAlphaMode = typedArray.getBoolean(4, true);
			this.rightIconSecondAlphaMode = typedArray.getBoolean(5, true);
			this.noPadding = typedArray.getBoolean(2, false);
			// The array is recycled before inflation, so every attribute must be read above this
			// line.
			typedArray.recycle();
		}
		// attachToRoot is true, so the inflated views become children of this FrameLayout. The
		// findCachedViewById calls below depend on this step having run first.
		LayoutInflater.from(context).inflate(R.layout.ui_standard_layout_common_container_tool_bar, this, true);
		LinearLayout toolbarLayout = (LinearLayout) findCachedViewById(R.id.legend_tool_bar);
		if (!this.noPadding) {
			// Unless noPadding is set, the bar sits below the status bar by adding its height as
			// top padding.
			toolbarLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
		}

		PressImageView leftImageView = (PressImageView) findCachedViewById(R.id.iv_left);
		if (leftImageView != null) {
			leftImageView.setAlphaMode(true);
		}

		PressImageView rightImageView1 = (PressImageView) findCachedViewById(R.id.iv_right);
		if (rightImageView1 != null) {
			rightImageView1.setAlphaMode(this.rightIconAlphaMode);
		}

		PressImageView rightImageView2 = (PressImageView) findCachedViewById(R.id.iv_right_second);
		if (rightImageView2 != null) {
			rightImageView2.setAlphaMode(this.rightIconSecondAlphaMode);
		}

		if (this.leftIcon != null) {
			LinearLayout leftLayout = getLeftLayout();
			ViewContextKt.setVisibilityVisible(leftLayout);
			PressImageView leftImageView2 = (PressImageView) findCachedViewById(R.id.iv_left);
			leftImageView2.setImageDrawable(this.leftIcon);
		}

		if (this.titleBold) {
			LinearLayout tool_bar = (LinearLayout) findCachedViewById(R.id.legend_tool_bar);
			tool_bar.setBackgroundColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.white));
			TextView tv_left = (TextView) findCachedViewById(R.id.tv_left);
			tv_left.setTextColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.text01));
			// Intrinsics.areEqual handles a null showLeftBack. The default back icon is used only
			// when no leftIcon was given.
			if (Intrinsics.areEqual(this.showLeftBack, Boolean.valueOf(true)) && this.leftIcon == null) {
				PressImageView iv_left = (PressImageView) findCachedViewById(R.id.iv_left);
				if (iv_left != null) {
					iv_left.setAlphaMode(true);
				}
				{
					LinearLayout left_icons_layout = (LinearLayout) findCachedViewById(R.id.left_icons_layout);
					ViewContextKt.setVisibilityVisible(left_icons_layout);
				}
				PressImageView img = (PressImageView) findCachedViewById(R.id.iv_left);
				img.setImageResource(R.drawable.ui_standard_back_icon_black);
			}
			{
				LinearLayout legend_tool_bar = (LinearLayout) findCachedViewById(R.id.legend_tool_bar);
				legend_tool_bar.setBackgroundColor(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.white));
			}
		} else if (Intrinsics.areEqual(this.showLeftBack, Boolean.valueOf(true)) && this.leftIcon == null) {
			LinearLayout left_icons_layout = (LinearLayout) findCachedViewById(R.id.left_icons_layout);
			ViewContextKt.setVisibilityVisible(left_icons_layout);
			PressImageView iv_left = (PressImageView) findCachedViewById(R.id.iv_left);
			if (iv_left != null) {
				iv_left.setAlphaMode(true);
			}
			{
				LinearLayout left_icons_layout_ = (LinearLayout) findCachedViewById(R.id.left_icons_layout);
				int offset = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP,
					9,
					BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
				ViewOffsets.setLeftOffset(left_icons_layout_, offset);
			}
			PressImageView img = (PressImageView) findCachedViewById(R.id.iv_left);
			if (img != null) {
				img.setImageResource(R.drawable.ui_standard_back_icon_white);
			}
		}
		// Runs after inflation so the right text and icon views exist.
		refreshRightArea();
	}

	@JvmOverloads
	public CommonContainerToolBar(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@JvmOverloads
	public CommonContainerToolBar(@NotNull Context context) {
		this(context, null);
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	static {
		new Companion(null);
	}

	/**
	 * Maps boxed view ids to views and is created on first use.
	 */
	public HashMap viewCache;

	// Looks up a view by id once and remembers it for later calls.
	public View findCachedViewById(int i) {
		// A null result is stored too, but a null get triggers a fresh findViewById. An id that is
		// missing from the layout is therefore searched again on every call.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			view = findViewById(i);
			this.viewCache.put(i, view);
		}
		return view;
	}
}
