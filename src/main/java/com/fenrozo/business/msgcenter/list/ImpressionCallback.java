/*
 * Adapts the impression reporter interface to a message row: each visibility report is boxed and
 * passed to the row item's impression callback.
 */
package com.fenrozo.business.msgcenter.list;

import app.impression2.ImpressionReporter;

public final class ImpressionCallback implements ImpressionReporter {
    public final MsgViewItem item;

    @Override
    public final void onReport(boolean visible) {
        this.item.getImpressionCallback().invoke(Boolean.valueOf(visible));
    }

    public ImpressionCallback(MsgViewItem msgViewItem) {
        this.item = msgViewItem;
    }
}
