/*
 * Builds a horizontal bar of selectable text tabs with a pill-shaped tinted background. bindTabs
 * rebuilds the bar from a list of names, wraps each tab view in a TabHolder that remembers its
 * position, and wires clicks to selectTab. selectTab records the chosen index, asks every tab to
 * switch its active look, and reports the change to the listener. Two attributes read in the
 * constructor pick the tab class and the color scheme, and these cannot change afterwards.
 */
package com.fenrozo.business.valnetro.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ui.antishake.ViewClickKt;
import app.ui.ViewUtils;
import app.ui.font.FontFace;
import app.ui.font.FontManager;
import app.style.BackgroundStyle;
import app.style.ButtonBackgroundDrawable;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 词组 Tab 栏
 */
public final class WordGroupTabLayout extends LinearLayout {
	/**
	 * Kept in the same order as the child views, so a holder's index equals its position in both
	 * the list and the layout.
	 */
	@NotNull
	public final List<WordGroupTabLayout.TabHolder> tabs = new ArrayList<>();
	/**
	 * -1 means nothing is selected yet. bindTabs resets it, so the initial index is always
	 * applied after rebinding.
	 */
	public int selectedIndex = -1;
	// 取自 tabContentType 属性：0 为中文 Tab，否则为英文 Tab
	public final int tabStyle;
	// 取自 tabColorStyle 属性，决定配色
	public final int tabContentType;
	/**
	 * When true, tapping the tab that is already selected still notifies the listener again.
	 */
	public boolean canSelectSameTab;

	// 默认参数构造器：mask 标记哪些参数取默认值
	public WordGroupTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	/**
	 * Tabs are fully rebuilt on every call, so any tabs from an earlier call lose their views and
	 * click handlers.
	 */
	public final void bindTabs(@NotNull List<String> tabNames, int initialIndex, @NotNull WordGroupTabLayout.TabChangeListener tabController) {
		this.tabs.clear();
		this.selectedIndex = -1;
		int tabCount = tabNames.size();
		boolean hasMultipleTabs;
		// A bar with zero or one name is hidden with GONE, but a single tab is still created and
		// selected.
		if (tabCount > 1) {
			hasMultipleTabs = true;
		} else {
			hasMultipleTabs = false;
		}

		int visibility;
		if (!hasMultipleTabs) {
			visibility = View.GONE;
		} else {
			visibility = View.VISIBLE;
		}

		this.setVisibility(visibility);
		this.removeAllViews();
		int count = tabNames.size();

		// Each tab gets a 5dp margin on every side and fills the bar's height. Its holder is
		// appended in the same order as the view.
		for (int index = 0; index < count; ++index) {
			final WordGroupTabLayout.TabText tab = this.createTab();
			String name = tabNames.get(index);
			tab.setText((CharSequence) name);
			final WordGroupTabLayout.TabHolder holder = new WordGroupTabLayout.TabHolder(index, tab);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
			Resources r = BaseApplication.Companion.getInstance().getResources();
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 5, r.getDisplayMetrics());
			lp.setMargins(margin, margin, margin, margin);
			Unit unit = Unit.INSTANCE;
			this.addView((View) tab, lp);
			this.tabs.add(holder);

			// 点击 Tab 时切换选中项
			final class TabClickAction extends Lambda implements Function1 {
				public final void onTabClick(@Nullable View view) {
					WordGroupTabLayout.this.selectTab(holder.getIndex(), false, tabController);
				}

				@Override
				public Object invoke(Object o) {
					this.onTabClick((View) o);
					return Unit.INSTANCE;
				}

				TabClickAction() {
					super(1);
				}
			}
			// The click block captures the holder, so each tab reports its own fixed index. It
			// passes false for showCover, whereas the initial selection below passes true.
			ViewClickKt.setUnShakeOnClickBlock((View) holder.getTab(), new TabClickAction());
		}

		// initialIndex is not range-checked here. An index outside 0..size-1 leaves every tab
		// inactive but is still recorded and passed to the listener.
		if (!tabNames.isEmpty()) {
			this.selectTab(initialIndex, true, tabController);
		}

	}

	/**
	 * Every tab is told its state, so the previously active one switches off. Tabs that are
	 * already in the requested state skip the work inside setActive.
	 */
	private final void setActiveTab(int activeIndex) {
		int index = 0;

		for (int size = this.tabs.size(); index < size; ++index) {
			this.tabs.get(index).getTab().setActive(index == activeIndex);
		}

	}

	public final boolean getCanSelectSameTab() {
		return this.canSelectSameTab;
	}

	public final void setCanSelectSameTab(boolean canSelectSameTab) {
		this.canSelectSameTab = canSelectSameTab;
	}

	/**
	 * The radius is recomputed after each layout so the background stays a full pill at any
	 * height. For example, a height of 46 gives a radius of 23. It is skipped when the height is 0
	 * or when the background has been replaced by a different drawable type.
	 */
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (this.getHeight() > 0) {
			Drawable background = this.getBackground();
			ButtonBackgroundDrawable bd = (ButtonBackgroundDrawable) (background instanceof ButtonBackgroundDrawable ? background : null);
			if (bd != null) {
				bd.setCornerRadius((float) this.getHeight() / (float) 2);
				bd.refresh();
			}
		}

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		// The cap of 46 goes straight into the measure spec as a pixel size, with no dp
		// conversion.
		byte maxHeight = 46;

		int heightSpec;
		// UNSPECIFIED becomes exactly 46, and EXACTLY passes through unchanged. AT_MOST becomes
		// exactly the smaller of its size and 46, so AT_MOST 30 gives 30 and AT_MOST 100 gives 46.
		switch (mode) {
			case MeasureSpec.UNSPECIFIED:
				heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
				break;
			case MeasureSpec.EXACTLY:
				heightSpec = heightMeasureSpec;
				break;
			default:
				heightSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), MeasureSpec.EXACTLY);
		}

		super.onMeasure(widthMeasureSpec, heightSpec);
	}

	/**
	 * A tabStyle of 0 creates Chinese-font tabs and any other value creates English-font tabs.
	 * Both kinds take tabContentType as their color style.
	 */
	@NotNull
	public final WordGroupTabLayout.TabText createTab() {
		WordGroupTabLayout.TabText tab;
		if (this.tabStyle == 0) {
			Context context = this.getContext();
			tab = (WordGroupTabLayout.TabText) (new WordGroupTabLayout.TabText.ChineseText(context, this.tabContentType));
		} else {
			Context context = this.getContext();
			tab = (WordGroupTabLayout.TabText) (new WordGroupTabLayout.TabText.EnglishText(context, this.tabContentType));
		}

		return tab;
	}

	/**
	 * The listener fires only when the index changes or canSelectSameTab is set. For example, with
	 * index 2 selected, tapping tab 2 again does nothing unless that flag is true.
	 */
	public final void selectTab(int index, boolean showCover, WordGroupTabLayout.TabChangeListener tabController) {
		if (this.canSelectSameTab || index != this.selectedIndex) {
			this.selectedIndex = index;
			this.setActiveTab(index);
			tabController.onTabChanged(index, showCover);
		}

	}

	@JvmOverloads
	public WordGroupTabLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.setOrientation(LinearLayout.HORIZONTAL);
		// The attribute array order decides the indices: index 0 is tabColorStyle and index 1 is
		// tabContentType. Without attrs, both fields fall back to 0.
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs,
					new int[]{R.attr.tabColorStyle, R.attr.tabContentType});
			this.tabStyle = array.getInt(1, 0);
			this.tabContentType = array.getInt(0, 0);
			array.recycle();
		} else {
			this.tabStyle = 0;
			this.tabContentType = 0;
		}
		ButtonBackgroundDrawable bg = new ButtonBackgroundDrawable(context, null, false, 6, (DefaultConstructorMarker) null);

		// 整体背景色：按配色取主题色或灰色，并叠加透明度
		final class BackgroundColorSetter extends Lambda implements Function1 {
			public final void apply(@NotNull BackgroundStyle style) {
				WordGroupTabLayout layout = WordGroupTabLayout.this;
				// A tabContentType of 0 uses the brand color at 8% alpha. Any other value uses
				// gray at 30% alpha.
				style.setNormalColor(layout.tabContentType == 0
						? ViewUtils.withAlpha(ViewUtils.getColor(layout, R.color.uhdi_color_brand_01), 0.08F)
						: ViewUtils.withAlpha(ViewUtils.getColor(layout, R.color.uhdi_color_text_gray_01), 0.3F));
			}

			@Override
			public Object invoke(Object o) {
				this.apply((BackgroundStyle) o);
				return Unit.INSTANCE;
			}

			BackgroundColorSetter() {
				super(1);
			}
		}
		bg.configure(new BackgroundColorSetter());
		Unit unit = Unit.INSTANCE;
		this.setBackground((Drawable) bg);
	}

	@JvmOverloads
	public WordGroupTabLayout(@NotNull Context context) {
		this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
	}

	@JvmOverloads
	public WordGroupTabLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
	}

	static {
		new WordGroupTabLayout.Companion((DefaultConstructorMarker) null);
	}

	/**
	 * Pairs a tab view with its position from bindTabs. The click handler uses that position to
	 * report the selection.
	 */
	public static final class TabHolder {
		public final int index;
		@NotNull
		public final WordGroupTabLayout.TabText tab;

		public final int getIndex() {
			return this.index;
		}

		@NotNull
		public final WordGroupTabLayout.TabText getTab() {
			return this.tab;
		}

		public TabHolder(int index, @NotNull WordGroupTabLayout.TabText tab) {
			this.index = index;
			this.tab = tab;
		}

		/**
		 * Two holders are equal when they have the same index and equal tab views. The views
		 * themselves use identity equality unless overridden.
		 */
		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof WordGroupTabLayout.TabHolder) {
					WordGroupTabLayout.TabHolder holder = (WordGroupTabLayout.TabHolder) other;
					if (this.index == holder.index && Intrinsics.areEqual(this.tab, holder.tab)) {
						return true;
					}
				}

				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int indexHash = Integer.hashCode(this.index);
			WordGroupTabLayout.TabText tabText = this.tab;
			int tabHash = tabText != null ? tabText.hashCode() : 0;
			// Combines the fields as index times 31 plus the tab's hash. For example, index 2 with
			// tab hash h gives 62 + h.
			return indexHash * 31 + tabHash;
		}

		@Override
		@NotNull
		public String toString() {
			return "TabHolder(index=" + this.index + ", tab=" + this.tab + ")";
		}
	}

	/**
	 * Receives each accepted selection. showCover is true only for the initial selection made by
	 * bindTabs.
	 */
	public interface TabChangeListener {
		void onTabChanged(int index, boolean showCover);
	}

	/**
	 * Base class for a single tab. It sets up shared sizing, padding and a transparent pill
	 * background, and it defines how the active state changes background and text color.
	 * Subclasses add the font change and guard against redundant updates.
	 */
	public abstract static class TabText extends AppCompatTextView {
		public final int style;

		public abstract void setActive(boolean active);

		/**
		 * Applies white when active and transparent when inactive. It does nothing if the
		 * background is no longer a ButtonBackgroundDrawable.
		 */
		public final void setBackgroundStyle(boolean isActive) {
			Drawable background = this.getBackground();
			ButtonBackgroundDrawable it = (ButtonBackgroundDrawable) (background instanceof ButtonBackgroundDrawable ? background : null);
			if (it != null) {
				it.configure(new ActiveBackgroundSetter(isActive));
				it.refresh();
			}

		}

		public final void setTextColorStyle(boolean isActive) {
			int colorResId;
			// White text is used only for color style 1 while inactive. Every other case,
			// including any active tab, uses the brand color.
			if (this.style == 1 && !isActive) {
				colorResId = R.color.uhdi_color_white;
			} else {
				colorResId = R.color.uhdi_color_brand_01;
			}

			this.setTextColor(ViewUtils.getColor((View) this, colorResId));
		}

		public final int getStyle() {
			return this.style;
		}

		/**
		 * Sets up the inactive look immediately, with brand or white text and a transparent
		 * 18dp-radius background. This matches the subclasses' active flag, which starts as false.
		 */
		public TabText(Context context, int style) {
			super(context);
			this.style = style;
			this.setTextSize(18.0F);
			this.setIncludeFontPadding(false);
			this.setGravity(Gravity.CENTER);
			this.setSingleLine();
			float padding = (float) 18;
			Resources r = BaseApplication.Companion.getInstance().getResources();
			int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, r.getDisplayMetrics());
			r = BaseApplication.Companion.getInstance().getResources();
			int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, r.getDisplayMetrics());
			this.setPadding(paddingLeft, 0, paddingRight, 0);
			this.setTextColorStyle(false);
			ButtonBackgroundDrawable bg = new ButtonBackgroundDrawable(context, null, false, 6, (DefaultConstructorMarker) null);
			float radius = (float) 18;
			r = BaseApplication.Companion.getInstance().getResources();
			bg.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, r.getDisplayMetrics()));
			bg.configure((Function1) BackgroundClearSetter.INSTANCE);
			Unit unit = Unit.INSTANCE;
			this.setBackground((Drawable) bg);
		}

		// 默认参数构造器
		public TabText(Context context, int style, DefaultConstructorMarker marker) {
			this(context, style);
		}

		@SuppressLint({"ViewConstructor"})
		public static final class EnglishText extends WordGroupTabLayout.TabText {
			public boolean active;
			public final Typeface typeface;

			@Override
			public void setActive(boolean active) {
				boolean current = this.active;
				if (current != active) {
					if (active) {
						this.setTypeface(this.typeface, Typeface.BOLD);
					} else {
						this.setTypeface(this.typeface, Typeface.NORMAL);
					}

					this.setTextColorStyle(active);
					this.setBackgroundStyle(active);
					this.active = active;
				}

			}

			public EnglishText(@NotNull Context context, int style) {
				super(context, style, (DefaultConstructorMarker) null);
				// The typeface is loaded once and kept, so each toggle only changes the style flag
				// on it.
				this.typeface = FontManager.INSTANCE.getTypeface(FontFace.Geometr706_Md_BT_Medium);
				this.setTypeface(this.typeface);
			}
		}

		@SuppressLint({"ViewConstructor"})
		public static final class ChineseText extends WordGroupTabLayout.TabText {
			public boolean active;

			@Override
			public void setActive(boolean active) {
				boolean current = this.active;
				// Returns early when the state is unchanged. The flag is stored only after the
				// font, color and background have been updated.
				if (current != active) {
					if (active) {
						ViewUtils.applyFontIfValid(this, FontFace.FZLanTingHeiS_DB1_GB);
					} else {
						ViewUtils.applyFontIfValid(this, FontFace.FZLanTingHei_R_GBK);
					}

					this.setTextColorStyle(active);
					this.setBackgroundStyle(active);
					this.active = active;
				}

			}

			public ChineseText(@NotNull Context context, int style) {
				super(context, style, (DefaultConstructorMarker) null);
				// Starts with the regular face, which matches the initial inactive state.
				ViewUtils.applyFontIfValid(this, FontFace.FZLanTingHei_R_GBK);
			}
		}
	}

	public static final class Companion {
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
