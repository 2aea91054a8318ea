/*
 * Makes the order result dialog impossible to cancel, either in general or by a touch outside it,
 * so its primary button is the only way out. OrderDialogProvider hands the single INSTANCE to the
 * dialog factory.
 */
package com.fenrozo.business.studyroom.newbie;

import com.fenrozo.commonbusiness.context.uistandard.HDDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderDialogConfigurer extends Lambda<Unit> implements Function1<HDDialog.Builder, Unit> {
    public static final OrderDialogConfigurer INSTANCE = new OrderDialogConfigurer();

    public OrderDialogConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(HDDialog.Builder builder) {
        configure(builder);
        return Unit.INSTANCE;
    }

    public final void configure(@NotNull HDDialog.Builder builder) {
        builder.setCancelable(false);
        builder.setCancelOnTouchOutside(false);
    }
}
