/*
 * Hosts a message detail screen. onCreate wires the toolbar back icon to finish and hands the
 * intent extras to showMessageDetail, which picks a fragment by message type and places it in the
 * container, passing the same extras on as its arguments. Absent extras, a missing or wrong-typed
 * "msg_obj" entry, or a type with no detail fragment all end in the same retry-empty "not
 * available" view. Lifecycle callbacks wrap their work in ActivityAgent traces and send enter and
 * exit events on start and stop.
 */
package com.fenrozo.business.msgcenter.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.router.Router;
import app.albedor.PageInfo;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.belnodex.edu.ei.R;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class MsgDetailActivity extends BaseActivity {
    /**
     * This is a lazy id-to-view cache filled by _$_findCachedViewById, and it stays null until the
     * first lookup.
     */
    public HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A cached null counts as a miss, so an id not found in the layout is looked up again on
        // every call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    @Nullable
    public View getLoadTargetView() {
        // Returns the same container that showMessageDetail places the detail fragment into.
        return (FrameLayout) _$_findCachedViewById(R.id.container);
    }

    public final void showEmpty() {
        String string = getString(R.string.msgcenter_message_not_available);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msgce…er_message_not_available)");
        showRetryEmpty(string);
    }

    public final void showMessageDetail(Bundle bundle) {
        // The fragment reads "msg_obj" again from its own arguments, which is why the whole bundle
        // is passed on below rather than just the message.
        Serializable serializable = Router.wrap(bundle).getSerializable("msg_obj");
        boolean isInboxMessage = serializable instanceof PB_InboxMessage$InboxMessage;
        MsgNotificationFragment fragment = null;
        PB_InboxMessage$InboxMessage message = (PB_InboxMessage$InboxMessage) (!isInboxMessage ? null : serializable);
        if (message == null) {
            showEmpty();
            return;
        }
        // Only notification messages have a detail page
        if (message.messageType == 8) {
            fragment = new MsgNotificationFragment();
        }
        if (fragment != null) {
            // The handler and arguments are set before the transaction, so both are present when
            // the fragment reaches onViewCreated.
            fragment.setNextHandler(this);
            fragment.setArguments(bundle);
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // was saved, at the cost of the transaction not being restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                    .commitAllowingStateLoss();
        } else {
            showEmpty();
        }
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // The page info is created on the first request and the same object is returned
        // afterwards.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("message_detail_page"));
        }
        return getCurPageInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onCreate", true);
        super.onCreate(bundle);
        ((CommonToolBar) _$_findCachedViewById(R.id.tool_bar)).setLeftIconClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                MsgDetailActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
        // The extras are handed on unchanged; with no extras at all the screen goes straight to
        // the empty state.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Intrinsics.checkNotNullExpressionValue(extras, "it");
            showMessageDetail(extras);
            if (extras == null) {
                showEmpty();
                Unit unit = Unit.INSTANCE;
            }
        } else {
            showEmpty();
            Unit unit2 = Unit.INSTANCE;
        }
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onStart", true);
        super.onStart();
        // Enter and exit events pair with onStart and onStop, so coming back from the background
        // sends another enter event.
        sendEnterEvent();
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onStart", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        sendExitEvent();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.msgcenter.detail.MsgDetailActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public int getLayoutId() {
        return R.layout.msgcenter_cn_activity_msg_detail;
    }
}
