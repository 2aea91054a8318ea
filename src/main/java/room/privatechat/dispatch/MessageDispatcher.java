/*
 * Contract for a source of private chat messages: an observer is set, init starts delivery to it,
 * and release stops it.
 */
package room.privatechat.dispatch;

import app.privatechat2.PrivateChatMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MessageDispatcher {
    /**
     * Observe the state changes
     */
    void setObserver(@NotNull Function1<? super PrivateChatMessage, Unit> observer);

    /**
     * Subscribe FSM field change
     */
    void init();

    void release();
}
