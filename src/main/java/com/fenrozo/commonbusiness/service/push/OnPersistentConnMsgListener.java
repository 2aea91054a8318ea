/*
 * Called with one PB_InboxPayload$InboxPayload per message, and registered through
 * IPushService.addWsListener.
 */
package com.fenrozo.commonbusiness.service.push;

import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import org.jetbrains.annotations.NotNull;

public interface OnPersistentConnMsgListener {
    void onReceiveMsg(@NotNull PB_InboxPayload$InboxPayload payload);
}
