/*
 * Hosts the message list screen: it wires a paging recycler view and a pull-to-refresh layout to a
 * presenter and draws what the presenter sends back. Screen setup, pull-to-refresh and retry call
 * refreshData, and reaching the end of the list calls onPaging, which asks for the next page. The
 * presenter answers with showMessageList after a refresh or appendMessageList after a later page,
 * and calls finishRefresh or showLoading when either fails. The presenter's read handler calls
 * showMessage and setLastReadTime after a row is opened. The single adapter instance holds every
 * row and is the state all these callbacks read.
 */
package com.fenrozo.business.msgcenter.list;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.albedor.EventHandler;
import app.albedor.PageInfo;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import app.msgcenter.view.MsgCenterView;
import app.toast.ToastUtil;
import com.fenrozo.common.uistandard.decoration.ItemDividerDecoration;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.common.utility.ui.ImmersedStatusBarUtils;
import com.fenrozo.commonbusiness.context.mvp.AbsMvpActivity;
import app.marker.beta.BetaMarker;
import com.fenrozo.commonbusiness.feed.allfeed.paging.PagingRecyclerView;
import app.feed.component.BaseItem;
import app.feed.component.UpdateType;
import com.belnodex.edu.ei.R;
import app.router.RouteBuilder;
import app.router.Router;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

public final class MsgListActivity extends AbsMvpActivity<MsgListPresenter> implements MsgCenterView, PagingRecyclerView.OnPagingListener, OnRefreshListener {
    /**
     * View lookups cached by id; the map is created on first use.
     */
    public HashMap _$_findViewCache;

    public final MsgAdapter adapter = new MsgAdapter();

    public final void refreshData() {
        // Does nothing while the presenter is not available; otherwise it starts a scan from the
        // first page.
        MsgListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public final void showEmptyView() {
        String string = getString(R.string.msgcenter_message_do_not_have);
        showRetryEmpty(string);
    }

    @Override
    public void appendMessageList(@NotNull List<MsgViewItem> list, boolean hasMore) {
        // The empty view appears only when nothing was ever loaded. If an empty final page arrives
        // while rows already exist, it still goes through appendItems as an insert of zero rows.
        if (list.isEmpty() && !hasMore && this.adapter.getItems().isEmpty()) {
            showEmptyView();
        } else {
            this.adapter.appendItems(list);
        }
        // Paging state and the content view are updated on both branches.
        finishLoading(hasMore);
        showLoadContent();
    }

    public final void finishLoading(boolean hasMore) {
        PagingRecyclerView msgListPagingRecyclerView = (MsgListPagingRecyclerView) _$_findCachedViewById(R.id.msg_recycle_view);
        // Direction 2 is the value onPaging treats as loading further pages. With no more pages
        // the footer gets onNoMore; otherwise setPagingState and onPagingFinished prepare it for
        // the next page.
        if (!hasMore) {
            msgListPagingRecyclerView.onNoMore(2);
        } else {
            msgListPagingRecyclerView.setPagingState(false, true);
            msgListPagingRecyclerView.onPagingFinished(2);
        }
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Created on the first request and reused afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("message_list_page"));
        }
        return getCurPageInfo();
    }

    @Override
    @Nullable
    public View getLoadTargetView() {
        return (FrameLayout) _$_findCachedViewById(R.id.container);
    }

    @Override
    public void hideLoading() {
        int i = R.id.msg_refresh_layout;
        ((SmartRefreshLayout) _$_findCachedViewById(i)).post(new Runnable() {
            @Override
            public final void run() {
                if (!MsgListActivity.this.isFinishing() && !MsgListActivity.this.isDestroyed()) {
                    ((SmartRefreshLayout) MsgListActivity.this._$_findCachedViewById(R.id.msg_refresh_layout)).finishRefresh();
                }
            }
        });
    }

    @Override
    public void initStatusBar() {
        ImmersedStatusBarUtils.setDarkStatusBar(this);
    }

    /**
     * Returns the cached view for the id or looks it up. A null result is stored too, but a null
     * entry reads as a miss, so it is searched again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    @NotNull
    public EventHandler getAdapter() {
        // The activity itself is the event handler the presenter passes with each analytics event.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_cn_activity_msg_list;
    }

    @Override
    public void finishRefresh() {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.msg_refresh_layout)).finishRefresh(false);
        if (!this.adapter.getItems().isEmpty()) {
            showLoadContent();
        } else {
            showRetryError("");
        }
        ToastUtil toastUtil = ToastUtil.INSTANCE;
        String string = getString(R.string.msgcenter_network_error);
        toastUtil.showShort(string);
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onCreate", true);
        super.onCreate(bundle);
        // The first page loads here, once AbsMvpActivity has made the presenter.
        refreshData();
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onCreate", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().post(new BetaMarker());
    }

    @Override
    public void onReload() {
        super.onReload();
        showRetryLoading("");
        refreshData();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onStart", true);
        super.onStart();
        // The enter and exit events pair with onStart and onStop, so each visible period sends one
        // of each.
        sendEnterEvent();
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        sendExitEvent();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.list.MsgListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void setupLoadView() {
        super.setupLoadView();
        getLoadView().setPlaceHolder(new PageListener());
        ((CommonToolBar) _$_findCachedViewById(R.id.tool_bar)).setLeftIconClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                MsgListActivity.this.onBackPressed();
            }
        });
        MsgListPagingRecyclerView msgListPagingRecyclerView = (MsgListPagingRecyclerView) _$_findCachedViewById(R.id.msg_recycle_view);
        msgListPagingRecyclerView.setAdapter(this.adapter);
        // This divider decoration is added on top of the one the recycler view adds in its own
        // constructor.
        msgListPagingRecyclerView.addItemDecoration(new ItemDividerDecoration(this, 1, 16.0f, 16.0f, 32.0f, 0.0f, 0, null, null, 384, null));
        // This activity receives both the paging callback and the pull-to-refresh callback.
        msgListPagingRecyclerView.setOnPagingListener(this);
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.msg_refresh_layout)).setOnRefreshListener(this);
        // Shows the loading state and starts the first scan once the views are wired.
        showRetryLoading("");
        refreshData();
    }

    @Override
    public void onPaging(@Nullable PagingRecyclerView pagingRecyclerView, int direction) {
        // Only direction 2 loads another page; any other direction is ignored.
        if (direction == 2) {
            MsgListPresenter presenter = getPresenter();
            if (presenter != null) {
                presenter.loadMore();
            }
        }
    }

    @Override
    public void showLoading() {
        // Called when a later-page scan fails. Rows stay visible if there are any, the footer is
        // marked failed for direction 2, and a load-more failure toast appears.
        if (this.adapter.getItems().isEmpty()) {
            showRetryError("");
        } else {
            showLoadContent();
        }
        PagingRecyclerView pagingRecyclerView = (MsgListPagingRecyclerView) _$_findCachedViewById(R.id.msg_recycle_view);
        if (pagingRecyclerView != null) {
            pagingRecyclerView.onPagingFailed(2);
        }
        ToastUtil toastUtil = ToastUtil.INSTANCE;
        String string = getString(R.string.msgcenter_load_more_failed);
        toastUtil.showShort(string);
    }

    @Override
    @NotNull
    public MsgListPresenter createPresenter() {
        return new MsgListPresenter(this);
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void setLastReadTime(final long messageId) {
        List<BaseItem> list = this.adapter.getItems();
        // A null item list fails the instanceof check, so no row is redrawn.
        if (!(list instanceof List)) {
            list = null;
        }
        if (list != null) {
            // Redraw the row that holds the message with this id.
            Iterator<BaseItem> it = list.iterator();
            // i ends as the index of the first item whose message id matches, or -1 when none
            // does. Every item must be a MsgViewItem, or the cast throws. For ids 9, 7 and 5 with
            // messageId 7, i is 1.
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (((MsgViewItem) it.next()).getMessage().messageId == messageId) {
                    break;
                } else {
                    i++;
                }
            }
            this.adapter.notifyItemChanged(i);
        }
    }

    @Override
    public void showMessage(@NotNull PB_InboxMessage$InboxMessage msg) {
        Bundle bundle = new Bundle();
        // The detail page receives the whole message, serialized under the key msg_obj.
        bundle.putSerializable("msg_obj", msg);
        RouteBuilder route = Router.route(this, "//msg_center/msg_detail");
        route.withBundle(bundle);
        route.open();
    }

    @Override
    public void showMessageList(@NotNull List<MsgViewItem> list, boolean hasMore) {
        ((SmartRefreshLayout) _$_findCachedViewById(R.id.msg_refresh_layout)).finishRefresh(true);
        // An empty first page with nothing more to load shows the empty view and returns before
        // the adapter, scroll position or paging footer are touched.
        if (list.isEmpty() && !hasMore) {
            showEmptyView();
            return;
        }
        // A full update replaces all rows, and then the list jumps back to the top.
        this.adapter.updateItems(list, UpdateType.FullUpdate);
        ((MsgListPagingRecyclerView) _$_findCachedViewById(R.id.msg_recycle_view)).scrollToPosition(0);
        finishLoading(hasMore);
        showLoadContent();
    }
}
