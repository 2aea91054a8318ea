/*
 * A function that runs when a row's impression is reported. It asks the presenter to log a show
 * event for that row's message id.
 */
package com.fenrozo.business.msgcenter.list;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemShowReporter extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PB_InboxMessage$InboxMessage message;
    public final MsgListPresenter presenter;

    public final void report(boolean shown) {
        // The id is logged as its decimal string, so message id 42 is sent as "42".
        this.presenter.reportItemShow(String.valueOf(this.message.messageId));
    }

    @Override
    public Unit invoke(Boolean shown) {
        report(shown.booleanValue());
        return Unit.INSTANCE;
    }

    public ItemShowReporter(PB_InboxMessage$InboxMessage message, MsgListPresenter presenter, List items) {
        super(1);
        this.message = message;
        this.presenter = presenter;
    }
}
