/*
 * Provides a shared function that sets a BackgroundStyle's normal color to plain white.
 * TagWordSelect uses it as the fill for its rounded card.
 */
package com.fenrozo.business.valnetro.widget;

import android.graphics.Color;
import ui.background.BackgroundStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 背景色设为白色
 */
public final class ForegroundColorSetter extends Lambda implements Function1 {
	/**
	 * Holds no state, so one static instance is reused everywhere.
	 */
	public static final ForegroundColorSetter INSTANCE;

	public final void apply(@NotNull BackgroundStyle style) {
		style.setColorNormal(Color.WHITE);
	}

	@Override
	public Object invoke(Object o) {
		this.apply((BackgroundStyle) o);
		return Unit.INSTANCE;
	}

	public ForegroundColorSetter() {
		super(1);
	}

	static {
		ForegroundColorSetter instance = new ForegroundColorSetter();
		INSTANCE = instance;
	}
}
