/*
 * Provides a shared function that rounds only the top-left and bottom-right corners of a
 * RadiusStyle to 16dp. The other two corners are left unchanged. Each dp value is converted to
 * pixels with the application's display metrics rather than with a view's context.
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
 * 序号只在两个对角设置 16dp 圆角
 */
public final class CornerRadiusSetter extends Lambda implements Function1 {
	public static final CornerRadiusSetter INSTANCE;

	/**
	 * Both corners get the same converted size. At a density of 2.0, for example, 16dp becomes
	 * 32px.
	 */
	public final void apply(@NotNull RadiusStyle radii) {
		float radius = (float) 16;
		// Resources come from the application singleton, so that singleton must exist before this
		// runs.
		Resources r = BaseApplication.Companion.getInstance().getResources();
		radii.setRadiusBR(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, r.getDisplayMetrics()));
		r = BaseApplication.Companion.getInstance().getResources();
		radii.setRadiusTL(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, r.getDisplayMetrics()));
	}

	@Override
	public Object invoke(Object o) {
		this.apply((RadiusStyle) o);
		return Unit.INSTANCE;
	}

	public CornerRadiusSetter() {
		super(1);
	}

	static {
		CornerRadiusSetter instance = new CornerRadiusSetter();
		INSTANCE = instance;
	}
}
