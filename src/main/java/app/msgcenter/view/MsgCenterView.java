/*
 * Declares what a message-center screen offers its presenter: it can toggle loading and refresh
 * indicators, record the last read time and show a single message. It can also either replace the
 * list with a page of items or append a page to it.
 */
package app.msgcenter.view;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.fenrozo.business.msgcenter.list.MsgViewItem;

import java.util.List;

import lib.framework.ui.mvp.view.MvpView;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;

public interface MsgCenterView extends MvpView {

    void hideLoading();

    void showLoading();

    void finishRefresh();

    void setLastReadTime(long lastReadTime);

    void showMessage(@NotNull PB_InboxMessage$InboxMessage msg);

    void showMessageList(@NotNull List<MsgViewItem> list, boolean isMore);

    void appendMessageList(@NotNull List<MsgViewItem> list, boolean isMore);

    @NotNull EventHandler getAdapter();
}
