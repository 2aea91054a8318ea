/*
 * Top bar for the online classroom. Each constructor inflates the same layout into this frame and
 * caches the left button, subtitle and timer views. It then wires the left button to a
 * LeftClickListener that calls the onLeftClick callback. Callers then set the texts and the
 * callback, while setLeftIconClickListener replaces that listener entirely.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnlineClassRoomNavigationBar extends FrameLayout {
	public View leftButton;
	public TextView subtitleView;
	public TextView timerView;
	
	/**
	 * Null means left-button clicks do nothing. LeftClickListener reads this on every click.
	 */
	@Nullable
	public Function0<Unit> onLeftClick;
	
	public OnlineClassRoomNavigationBar(@NotNull Context context) {
		super(context);
		inflate(getContext(), R.layout.onlineclass_view_navigation_bar, this);
		
		this.leftButton = findViewById(R.id.nav_left_btn);
		TextView titleView = findViewById(R.id.nav_title);
		this.subtitleView = findViewById(R.id.nav_subtitle);
		this.timerView = findViewById(R.id.nav_timer);
		
		leftButton.setOnClickListener(new LeftClickListener(this));
	}
	
	@Nullable
	public final Function0<Unit> getOnLeftClick() {
		return onLeftClick;
	}
	
	public final void setOnLeftClick(@Nullable Function0<Unit> onLeftClick) {
		this.onLeftClick = onLeftClick;
	}

	/**
	 * The subject screen's form: a plain click listener on the left button, in place of onLeftClick.
	 */
	public final void setLeftIconClickListener(@Nullable View.OnClickListener listener) {
		// This replaces the LeftClickListener, so onLeftClick is no longer invoked after this
		// call. Null leaves the button with no listener.
		leftButton.setOnClickListener(listener);
	}
	
	public final void setSubtitle(@Nullable String text) {
		// A null text keeps the subtitle's current text rather than clearing it.
		if (text != null) {
			subtitleView.setText(text);
		}
	}
	
	public final void setTimer(@Nullable String text) {
		// Same rule as setSubtitle: null leaves the timer text unchanged.
		if (text != null) {
			timerView.setText(text);
		}
	}
	
	public OnlineClassRoomNavigationBar(@NotNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		// Inflation must come before the findViewById calls, which search the children it adds.
		inflate(getContext(), R.layout.onlineclass_view_navigation_bar, this);
		
		this.leftButton = findViewById(R.id.nav_left_btn);
		TextView titleView = findViewById(R.id.nav_title);
		this.subtitleView = findViewById(R.id.nav_subtitle);
		this.timerView = findViewById(R.id.nav_timer);
		
		leftButton.setOnClickListener(new LeftClickListener(this));
	}
	
	/**
	 * The three-argument form applies defStyleAttr, then does the same setup as the other
	 * constructors.
	 */
	public OnlineClassRoomNavigationBar(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(getContext(), R.layout.onlineclass_view_navigation_bar, this);
		
		this.leftButton = findViewById(R.id.nav_left_btn);
		TextView titleView = findViewById(R.id.nav_title);
		this.subtitleView = findViewById(R.id.nav_subtitle);
		this.timerView = findViewById(R.id.nav_timer);
		
		leftButton.setOnClickListener(new LeftClickListener(this));
	}
}
