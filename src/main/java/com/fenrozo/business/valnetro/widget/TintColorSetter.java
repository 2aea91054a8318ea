/*
 * Provides a shared function that sets a BackgroundStyle's normal color from an app color
 * resource. TagWordSelect uses it for its number badge.
 */
package com.fenrozo.business.valnetro.widget;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 序号背景色
 */
public final class TintColorSetter extends Lambda implements Function1 {
	public static final TintColorSetter INSTANCE;

	/**
	 * The color is looked up on each call, so it follows whatever the app color lookup returns at
	 * that time.
	 */
	public final void apply(@NotNull BackgroundStyle style) {
		style.setColorNormal(ViewContextKt.getAppColor(R.color.color_4673fa_opacity_6));
	}

	@Override
	public Object invoke(Object o) {
		this.apply((BackgroundStyle) o);
		return Unit.INSTANCE;
	}

	public TintColorSetter() {
		super(1);
	}

	static {
		TintColorSetter instance = new TintColorSetter();
		INSTANCE = instance;
	}
}
