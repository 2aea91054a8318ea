/*
 * Provides a shared function that sets one uniform 16dp corner radius on a RadiusStyle. The radius
 * is converted to pixels with the application's display metrics, so the application singleton must
 * be available when it runs.
 */
package com.fenrozo.business.valnetro.widget;

import android.content.res.Resources;
import android.util.TypedValue;

import ui.background.RadiusStyle;

import com.fenrozo.common.utility.context.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * 设置 16dp 的统一圆角
 */
public final class TextSizeSetter extends Lambda implements Function1 {
	public static final TextSizeSetter INSTANCE;

	/**
	 * Converts 16dp once and applies it to every corner. At a density of 3.0, for example, that
	 * gives 48px.
	 */
	public final void apply(@NotNull RadiusStyle radii) {
		Resources resources = BaseApplication.Companion.getInstance().getResources();
		radii.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 16, resources.getDisplayMetrics()));

	}

	@Override
	public Object invoke(Object o) {
		this.apply((RadiusStyle) o);
		return Unit.INSTANCE;
	}

	public TextSizeSetter() {
		super(1);
	}

	static {
		TextSizeSetter instance = new TextSizeSetter();
		INSTANCE = instance;
	}
}
