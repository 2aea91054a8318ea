/*
 * Listener contract: getSubscribedEvents decides which class lists register and unregister touch.
 */
package pay.event;

import org.jetbrains.annotations.NotNull;

/**
 * 观察者：声明订阅的事件类型，并在主线程通过 onEvent 接收事件
 */

public interface EventListener {
    @NotNull
    Class<? extends BaseEvent>[] getSubscribedEvents();

    void onEvent(@NotNull BaseEvent event);
}
