/*
 * A row of indicator views showing which page is current. setIndicatorCount grows or shrinks the
 * row to a page count and keeps the indicators list and the child views in step.
 * setIndicatorPosition sets the selected state on only the view at one index. clearIndicators
 * empties both the list and the children.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class OnlinePagerIndicator extends LinearLayout {
	public final View createIndicatorView() {
		Context context = this.getContext();
		View indicatorView = new View(context);
		// Each indicator is a 12dp square with 8dp left and right margins. These are converted to
		// pixels with the application's display metrics, not this view's context, so at density
		// 2.0 that is 24px with 16px margins.
		float width = 12;
		
		LayoutParams params = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()));
		float marginHorizontal = 8;
		int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginHorizontal, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
		int top = 0;
		int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginHorizontal, BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
		int bottom = 0;
		params.setMargins(left, top, right, bottom);
		
		indicatorView.setLayoutParams(params);
		indicatorView.setBackground(ContextCompat.getDrawable(indicatorView.getContext(), R.drawable.onlineclass_homework_indicator_bg));
		return indicatorView;
	}
	
	public final void clearIndicators() {
		indicators.clear();
		removeAllViews();
	}
	
	public final void setIndicatorCount(int count) {
		// When the size is already equal, the method returns early and the existing views keep
		// their selected state.
		if (indicators.size() == count) {
			return;
		}
		
		// Surplus indicators are removed from the front of the list. A count of 0 or below empties
		// the row.
		while (indicators.size() > count) {
			View oldIndicatorView = indicators.remove(0);
			removeView(oldIndicatorView);
		}
		
		// New indicators are appended without the selected state, so call setIndicatorPosition
		// again to mark the current page.
		while(indicators.size() < count) {
			View indicatorView = createIndicatorView();
			this.addView(indicatorView);
			indicators.add(indicatorView);
		}
	}
	
	public final void setIndicatorPosition(int position) {
		int index = 0;
		// A position outside 0..lastIndex leaves every indicator unselected. An empty list skips
		// the loop.
		for (int lastIndex = CollectionsKt.getLastIndex(indicators); index <= lastIndex; ++index) {
			indicators.get(index).setSelected(index == position);
		}
	}
	
	public final List<View> indicators = new ArrayList<>();
	
	public OnlinePagerIndicator(@NotNull Context context) {
		super(context);
	}
	
	public OnlinePagerIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet) {
		super(context, attributeSet);
	}
	
	public OnlinePagerIndicator(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}
}
