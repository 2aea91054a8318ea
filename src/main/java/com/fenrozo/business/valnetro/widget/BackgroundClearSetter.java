/*
 * Offers a single shared function that sets a BackgroundStyle's normal color to transparent. Tabs
 * use it to start with no visible fill.
 */
package com.fenrozo.business.valnetro.widget;

import android.graphics.Color;
import app.style.BackgroundStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Tab 默认透明背景
 */
public final class BackgroundClearSetter extends Lambda implements Function1 {
	/**
	 * Holds no state, so the one instance made in the static block serves every caller.
	 */
	public static final BackgroundClearSetter INSTANCE;

	public final void apply(@NotNull BackgroundStyle style) {
		style.setNormalColor(Color.TRANSPARENT);
	}

	@Override
	public Object invoke(Object o) {
		this.apply((BackgroundStyle) o);
		return Unit.INSTANCE;
	}

	public BackgroundClearSetter() {
		super(1);
	}

	static {
		BackgroundClearSetter instance = new BackgroundClearSetter();
		INSTANCE = instance;
	}
}
