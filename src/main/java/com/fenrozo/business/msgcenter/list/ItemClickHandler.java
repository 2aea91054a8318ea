/*
 * A click function for one message row. When invoked, it ignores the clicked view and passes the
 * row item's message to the item's click callback.
 */
package com.fenrozo.business.msgcenter.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class ItemClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MsgViewItem item;

    public final void handleClick(@Nullable View view) {
        this.item.getOnItemClick().invoke(this.item.getMessage());
    }

    @Override
    public Unit invoke(View view) {
        handleClick(view);
        return Unit.INSTANCE;
    }

    public ItemClickHandler(MsgViewItem msgViewItem) {
        // Arity 1 matches the single View argument that invoke takes.
        super(1);
        this.item = msgViewItem;
    }
}
