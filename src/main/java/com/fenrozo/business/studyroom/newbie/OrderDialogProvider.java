/*
 * Lazy initializer behind RoomNewbieActivity.orderDialogHolder. On first access it builds one
 * HDDialog.Builder through DialogKt.dialog, with OrderDialogConfigurer applied. The activity
 * reuses that one builder for both the success dialog and the failure dialog.
 */
package com.fenrozo.business.studyroom.newbie;

import com.fenrozo.commonbusiness.context.uistandard.HDDialog;

import app.dialog2.DialogKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderDialogProvider extends Lambda<HDDialog.Builder> implements Function0<HDDialog.Builder> {
    public static final OrderDialogProvider INSTANCE = new OrderDialogProvider();

    public OrderDialogProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final HDDialog.Builder invoke() {
        return DialogKt.dialog(OrderDialogConfigurer.INSTANCE);
    }
}
