/*
 * Singleton Kotlin function object that, when invoked with a BackgroundStyle, sets its normal
 * color to the app color resource color_4673fa_opacity_6 and returns Unit; TagWordGroup hands it
 * to its background delegate's configureBackground.
 */
package com.fenrozo.business.valnetro.widget;

import app.common.ViewContextKt;
import ui.background.BackgroundStyle;

import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ColorStyle extends Lambda<Unit> implements Function1<BackgroundStyle, Unit> {
    public static final com.fenrozo.business.valnetro.widget.ColorStyle INSTANCE = new com.fenrozo.business.valnetro.widget.ColorStyle();

    public ColorStyle() {
        // Arity 1 passed to Lambda matches the single BackgroundStyle parameter of invoke.
        super(1);
    }

    public final void applyColor(@NotNull BackgroundStyle backgroundStyle) {
        backgroundStyle.setColorNormal(ViewContextKt.getAppColor(R.color.color_4673fa_opacity_6));
    }

    @Override
    public Unit invoke(BackgroundStyle backgroundStyle) {
        applyColor(backgroundStyle);
        return Unit.INSTANCE;
    }
}
