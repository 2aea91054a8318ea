/*
 * Builds a fixed-size rounded white card holding two child text views. A small number badge is
 * pinned to the top-left corner and a larger word label is centered. The constructor creates and
 * styles both children, gives the card a generated id, and then constrains the children to that id
 * before adding them. After construction, callers change only the badge number, the label text and
 * two data objects that are stored on the view but never read by it.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.ViewContextKt;
import app.dict.mapper.DictionaryChinesePreview;
import app.dict.mapper.EnglishPreviewWord;
import app.ui.ViewUtils;
import app.ui.font.FontFace;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.textview.UHDINumberTextView;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.roundview.RoundConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 标签所在父ViewGroup：左上角显示序号，居中显示文字
 */
public final class TagWordSelect extends RoundConstraintLayout {
	/**
	 * These preview objects are defaults that exist only so callers can attach a word to the view.
	 * Nothing here reads them, so replacing them changes no display.
	 */
	@NotNull
	public EnglishPreviewWord englishData = new EnglishPreviewWord(0L, null, null, null, null, 31, (DefaultConstructorMarker) null);
	@NotNull
	public DictionaryChinesePreview chineseData = new DictionaryChinesePreview(0L, null, null, null, 0, null, false, null, null, 511, (DefaultConstructorMarker) null);
	/**
	 * Both children are created once in the constructor and never swapped, so setIndex and setText
	 * always reach the same views.
	 */
	public final UHDINumberTextView indexView;
	public final UHDITextView textView;

	// 默认参数构造器：mask 标记哪些参数取默认值
	public TagWordSelect(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The
		// one-argument constructor passes 6, so both defaults apply.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	@NotNull
	public final EnglishPreviewWord getEnglishData() {
		return this.englishData;
	}

	public final void setEnglishData(@NotNull EnglishPreviewWord englishData) {
		this.englishData = englishData;
	}

	@NotNull
	public final DictionaryChinesePreview getChineseData() {
		return this.chineseData;
	}

	public final void setChineseData(@NotNull DictionaryChinesePreview chineseData) {
		this.chineseData = chineseData;
	}

	/**
	 * Shows the number as plain decimal text, for example 3 becomes "3".
	 */
	public final void setIndex(int index) {
		this.indexView.setText((CharSequence) String.valueOf(index));
	}

	public final void setText(@NotNull CharSequence text) {
		this.textView.setText(text);
	}

	/**
	 * Delegates through the mask constructor with mask 6, so attrs is null and defStyleAttr is 0.
	 */
	@JvmOverloads
	public TagWordSelect(@NotNull Context context) {
		this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
	}

	@JvmOverloads
	public TagWordSelect(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
	}

	@JvmOverloads
	public TagWordSelect(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The badge uses a tinted fill and rounds only two opposite corners, which gives it a tab
		// shape in the card's corner.
		UHDINumberTextView indexText = new UHDINumberTextView(context);
		indexText.setTextSize(14.0F);
		indexText.setTextColor(ViewContextKt.getAppColor(R.color.color_263456_opacity_20));
		ViewUtils.applyFontIfValid(indexText, FontFace.Roboto_Black);
		indexText.getDelegate().configureBackground(TintColorSetter.INSTANCE);
		indexText.getDelegate().configureRadius(CornerRadiusSetter.INSTANCE);
		indexText.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
		Resources r = BaseApplication.Companion.getInstance().getResources();
		// The dp paddings 10, 3, 9 and 5 are truncated to whole pixels by the int cast. At a
		// density of 1.5, for example, they become 15, 4, 13 and 7 pixels.
		int paddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 10, r.getDisplayMetrics());
		r = BaseApplication.Companion.getInstance().getResources();
		int paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 3, r.getDisplayMetrics());
		r = BaseApplication.Companion.getInstance().getResources();
		int paddingRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 9, r.getDisplayMetrics());
		r = BaseApplication.Companion.getInstance().getResources();
		int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 5, r.getDisplayMetrics());
		indexText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		Unit unit = Unit.INSTANCE;
		this.indexView = indexText;
		UHDITextView contentText = new UHDITextView(context);
		contentText.setTextSize(20.0F);
		contentText.setTextColor(ViewContextKt.getAppColor(R.color.uhdi_color_text_gray_02));
		ViewUtils.applyFontIfValid(contentText, FontFace.FZLanTingHeiS_DB1_GB);
		contentText.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
		unit = Unit.INSTANCE;
		this.textView = contentText;
		// The id must be set before the constraint blocks below, because they read getId().
		// Without it, every constraint would point at NO_ID and the children would not be
		// anchored.
		this.setId(View.generateViewId());
		r = BaseApplication.Companion.getInstance().getResources();
		// The card is fixed at 204dp by 64dp. It also sets its own ConstraintLayout params, which
		// assumes the parent accepts that params type.
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 204, r.getDisplayMetrics());
		r = BaseApplication.Companion.getInstance().getResources();
		this.setLayoutParams(new ConstraintLayout.LayoutParams(width, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 64, r.getDisplayMetrics())));
		// Rounds all four corners of the card by 16dp and fills it with white.
		this.getDelegate().configureRadius(TextSizeSetter.INSTANCE);
		this.getDelegate().configureBackground(ForegroundColorSetter.INSTANCE);
		ViewGroup.LayoutParams indexParams = this.indexView.getLayoutParams();
		// The cast is guarded, so if the badge's params were not ConstraintLayout params it would
		// simply keep its default placement.
		ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) (indexParams instanceof ConstraintLayout.LayoutParams ? indexParams : null);
		if (lp != null) {
			lp.topToTop = this.getId();
			lp.leftToLeft = this.getId();
		}

		ViewGroup.LayoutParams textParams = this.textView.getLayoutParams();
		// Constraining all four sides to the parent centers the label both horizontally and
		// vertically.
		ConstraintLayout.LayoutParams textLp = (ConstraintLayout.LayoutParams) (textParams instanceof ConstraintLayout.LayoutParams ? textParams : null);
		if (textLp != null) {
			textLp.topToTop = this.getId();
			textLp.bottomToBottom = this.getId();
			textLp.leftToLeft = this.getId();
			textLp.rightToRight = this.getId();
		}

		// The badge is added first, so the label is drawn above it where the two overlap.
		this.addView((View) this.indexView);
		this.addView((View) this.textView);
	}

}
