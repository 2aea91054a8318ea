/*
 * Builds a one-argument function that sets a BackgroundStyle's normal color from a flag it
 * captures at construction. The color is white when the flag is true and transparent when it is
 * false, and a new instance is needed for each flag value.
 */
package com.fenrozo.business.valnetro.widget;

import android.graphics.Color;
import app.style.BackgroundStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 选中时白色背景，未选中时透明
 */
public final class ActiveBackgroundSetter extends Lambda implements Function1 {
	/**
	 * The flag is fixed once built, so switching between states means building another setter.
	 */
	public final boolean active;

	public final void apply(@NotNull BackgroundStyle style) {
		int color;
		if (this.active) {
			color = Color.WHITE;
		} else {
			color = Color.TRANSPARENT;
		}

		style.setNormalColor(color);
	}

	@Override
	public Object invoke(Object o) {
		this.apply((BackgroundStyle) o);
		return Unit.INSTANCE;
	}

	public ActiveBackgroundSetter(boolean active) {
		super(1);
		this.active = active;
	}
}
