/*
 * Loads the inbox in pages and turns the messages into list rows for the message list view.
 * refresh and loadMore both go through scanMessages: on success it stores the returned cursor and
 * passes the messages to deliverMessages, and on failure it calls showLoadError. deliverMessages
 * filters the messages through buildItems, which shares the seenMessageIds set across pages. It
 * then calls showMessageList after a refresh or appendMessageList otherwise. The read handler
 * given to each row logs the click, opens the detail view, marks the message read locally, sends a
 * read request and asks the view to redraw that row. Push messages are received between
 * onArgumentsParsed and releaseResources.
 */
package com.fenrozo.business.msgcenter.list;

import app.inbox.InboxApi;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.welsato.h.message.proto.PB_Message$ReadMessageReq;
import com.welsato.h.message.proto.PB_Message$ScanMessageReq;
import com.welsato.h.message.proto.PB_Message$ScanMessageResp;
import app.msgcenter.view.MsgCenterView;
import app.common.AppExecutors;
import app.common.ViewContextKt;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;
import com.fenrozo.commonbusiness.service.push.IPushService;
import com.fenrozo.commonbusiness.service.push.OnPersistentConnMsgListener;
import app.analytics.AnalyticsLogger;
import app.router.SmartBundle;
import app.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class MsgListPresenter extends AbsMvpPresenter<MsgCenterView> implements OnPersistentConnMsgListener {
    /**
     * The position for the next loadMore scan, taken from newCursor of the last successful
     * response. A failed scan leaves it unchanged.
     */
    public long cursor;
    /**
     * Ids already turned into rows since the last refresh, used to drop duplicates across pages.
     */
    public final HashSet<Long> seenMessageIds = new HashSet<>();
    public final Function1<PB_InboxMessage$InboxMessage, Unit> readHandler;

    static {
        new Companion(null);
    }

    public MsgListPresenter(@NotNull final MsgCenterView msgCenterView) {
        super(msgCenterView);
        this.readHandler = new Function1<PB_InboxMessage$InboxMessage, Unit>() {
            @Override
            public Unit invoke(PB_InboxMessage$InboxMessage message) {
                invoke2(message);
                return Unit.INSTANCE;
            }

            public final void invoke2(@NotNull PB_InboxMessage$InboxMessage it) {
                long messageId = it.messageId;
                MsgListPresenter.this.reportItemClick(String.valueOf(messageId));
                msgCenterView.showMessage(it);
                // Status 2 is set before the row is redrawn, so the rebound row no longer passes
                // the status 1 check that shows the red dot.
                it.messageStatus = 2;
                MsgListPresenter.this.markMessageRead(messageId);
                msgCenterView.setLastReadTime(messageId);
            }
        };
    }

    public final void scanMessages(final boolean isRefresh) {
        PB_Message$ScanMessageReq req = new PB_Message$ScanMessageReq();
        // A refresh starts from cursor -1 instead of the stored cursor. Each request asks for 30
        // messages with scanReverse set.
        req.cursor = isRefresh ? -1L : this.cursor;
        req.scanReverse = true;
        req.count = 30L;
        Observable<PB_Message$ScanMessageResp> observable = InboxApi.scanMessage(req);
        Consumer<PB_Message$ScanMessageResp> consumer = new Consumer<PB_Message$ScanMessageResp>() {
            @Override
            public final void accept(PB_Message$ScanMessageResp resp) {
                // Only error code 0 counts as success. Any other code, like a thrown error, goes
                // to showLoadError with the same isRefresh flag.
                if (resp.baseResp.error.code == 0) {
                    MsgListPresenter msgListPresenter = MsgListPresenter.this;
                    msgListPresenter.cursor = resp.newCursor;
                    msgListPresenter.deliverMessages(isRefresh, resp.inboxMessages, resp.hasMore);
                    return;
                }
                MsgListPresenter.this.showLoadError(isRefresh);
            }
        };
        Disposable disposable = ViewContextKt.networkObserveMain(observable).subscribe(consumer, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                MsgListPresenter.this.showLoadError(isRefresh);
            }
        });
        // The subscription is handed to disposeOnDetach rather than kept here.
        disposeOnDetach(disposable);
    }

    public final List<MsgViewItem> buildItems(List<PB_InboxMessage$InboxMessage> messages) {
        List<MsgViewItem> items = new ArrayList<>();
        if (messages != null) {
            // Only notification messages (type 8) that are not listed yet are added.
            for (PB_InboxMessage$InboxMessage message : messages) {
                if (message.messageType == 8) {
                    Long messageId = Long.valueOf(message.messageId);
                    // Example: after a page with ids 5 and 4, a next page holding 4 and 3 yields a
                    // row for 3 only.
                    if (!this.seenMessageIds.contains(messageId)) {
                        items.add(new MsgViewItem(message, this.readHandler, new ItemShowReporter(message, this, items)));
                        this.seenMessageIds.add(messageId);
                    }
                }
            }
        }
        return items;
    }

    public final void reportItemClick(String messageId) {
        AnalyticsLogger.logEvent("message_item_click", getView().getAdapter(), TuplesKt.to("message_id", messageId));
    }

    public final void reportItemShow(String messageId) {
        AnalyticsLogger.logEvent("message_item_show", getView().getAdapter(), TuplesKt.to("message_id", messageId));
    }

    public final void showLoadError(boolean isRefresh) {
        // A failed refresh goes to finishRefresh and a failed later page goes to showLoading.
        if (isRefresh) {
            getView().finishRefresh();
        } else {
            getView().showLoading();
        }
    }

    @Override
    public void onArgumentsParsed(@NotNull SmartBundle bundle) {
        super.onArgumentsParsed(bundle);
        // Registered here and removed in releaseResources, so push messages arrive until the
        // presenter is released.
        ServiceLocator.getService(IPushService.class).addWsListener(this);
    }

    @Override
    public void onReceiveMsg(@NotNull PB_InboxPayload$InboxPayload payload) {
        // Only payloads with type 1 and subtype 1 trigger an action, which is calling hideLoading
        // on the view; all others are ignored.
        if (payload.type == 1 && payload.subType == 1) {
            getView().hideLoading();
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        ServiceLocator.getService(IPushService.class).removeWsListener(this);
    }

    public final void loadMore() {
        scanMessages(false);
    }

    public final void markMessageRead(long messageId) {
        PB_Message$ReadMessageReq req = new PB_Message$ReadMessageReq();
        // The request carries just this one id and runs on the network scheduler; both of its
        // callbacks do nothing.
        req.messageIds = CollectionsKt.mutableListOf(new Long[]{messageId});
        InboxApi.readMessage(req).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object resp) {
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
            }
        });
    }

    public final void refresh() {
        scanMessages(true);
    }

    public final void deliverMessages(boolean isRefresh, List<PB_InboxMessage$InboxMessage> messages, boolean hasMore) {
        // Clearing the seen set first lets a refresh list messages that earlier pages already
        // showed.
        if (isRefresh) {
            this.seenMessageIds.clear();
        }
        List<MsgViewItem> items = buildItems(messages);
        if (isRefresh) {
            getView().showMessageList(items, hasMore);
        } else {
            getView().appendMessageList(items, hasMore);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
