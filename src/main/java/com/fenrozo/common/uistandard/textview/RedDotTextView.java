/*
 * A badge text view that shows a count and is styled in code with centered, bold, white 12sp text
 * on a background drawable. It hides itself when the count is zero or below.
 */
package com.fenrozo.common.uistandard.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RedDotTextView extends AppCompatTextView {

	public final void setCount(long count) {
		// Zero or negative counts hide the view, 1 to 99 show the number, and larger counts such
		// as 150 show "99+".
		if (count <= 0) {
			ViewContextKt.setVisibilityGone(this);
		} else if (count <= 99) {
			setText(String.valueOf(count));
			ViewContextKt.setVisibilityVisible(this);
		} else {
			setText("99+");
			ViewContextKt.setVisibilityVisible(this);
		}
	}

	@JvmOverloads
	public RedDotTextView(@NotNull Context context,
						  @Nullable AttributeSet attrs,
						  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setGravity(Gravity.CENTER);
		// Both horizontal paddings are 8dp, converted to pixels with the application's display
		// metrics and truncated to int.
		int value = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			8,
			BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
		int value2 = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			8,
			BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
		setPadding(value, 0, value2, 0);
		setTextColor(Color.WHITE);
		// The float overload takes scaled pixels, so this sets 12sp.
		setTextSize(12f);
		setTypeface(Typeface.DEFAULT_BOLD);
		setBackgroundResource(R.drawable.ui_standard_shape_unread);
	}

	@JvmOverloads
	public RedDotTextView(@NotNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@JvmOverloads
	public RedDotTextView(@NotNull Context context) {
		this(context, null);
	}
}
