/*
 * Reads the inbox message stored under "msg_obj" in the fragment arguments once the view exists,
 * and passes it to the subclass's initContent. When that entry is missing or holds another type,
 * it shows a retry-empty state with the message-unavailable text instead.
 */
package com.fenrozo.business.msgcenter.detail;

import android.os.Bundle;
import android.view.View;

import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseMsgDetailFragment extends BaseFragment {

    /**
     * This is the shared fallback for absent or wrong-typed arguments; showRetryEmpty comes from
     * the base class.
     */
    private final void showEmpty() {
        String string = getString(R.string.msgcenter_message_not_available);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msgce…er_message_not_available)");
        showRetryEmpty(string);
    }

    public abstract void initContent(@NotNull PB_InboxMessage$InboxMessage message);

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        Serializable serializable = null;
        if (arguments != null) {
            serializable = arguments.getSerializable("msg_obj");
        }
        // A value of any other type counts as missing, so initContent is only ever given a
        // non-null message.
        PB_InboxMessage$InboxMessage message = (PB_InboxMessage$InboxMessage) (!(serializable instanceof PB_InboxMessage$InboxMessage) ? null : serializable);
        if (message == null) {
            showEmpty();
        } else {
            initContent(message);
        }
    }
}
