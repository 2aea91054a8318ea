/*
 * Singleton Kotlin function object that TagWordGroup passes to its delegate's configureRadius;
 * invoking it sets all four corner radii of the given RadiusStyle to 12dp in pixels and returns
 * Unit.
 */
package com.fenrozo.business.valnetro.widget;

import android.util.TypedValue;

import com.fenrozo.common.utility.context.BaseApplication;

import ui.background.RadiusStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TextSpacingStyle extends Lambda<Unit> implements Function1<RadiusStyle, Unit> {
    public static final com.fenrozo.business.valnetro.widget.TextSpacingStyle INSTANCE = new com.fenrozo.business.valnetro.widget.TextSpacingStyle();

    public TextSpacingStyle() {
        // Arity 1 matches the single RadiusStyle parameter of invoke.
        super(1);
    }

    /**
     * Each corner is converted separately with the same inputs, so all four get the same pixel
     * value, e.g. 36 at a display density of 3.0.
     */
    public final void applyTextSpacing(@NotNull RadiusStyle radiusStyle) {
        radiusStyle.setRadiusTL(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        ));
        radiusStyle.setRadiusBL(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        ));
        radiusStyle.setRadiusBR(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        ));
        radiusStyle.setRadiusTR(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                BaseApplication.Companion.getInstance().getResources().getDisplayMetrics()
        ));
    }

    @Override
    public Unit invoke(RadiusStyle radiusStyle) {
        // invoke only forwards to applyTextSpacing and returns Unit, the result Function1 callers
        // expect.
        applyTextSpacing(radiusStyle);
        return Unit.INSTANCE;
    }
}
