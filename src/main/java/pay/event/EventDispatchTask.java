/*
 * Binds one listener to one event at construction; run makes a single onEvent call, letting any
 * exception escape to the thread running it.
 */
package pay.event;

// 给每个监听器“安排一个单独的任务”，在主线程里调用 onEvent。
public final class EventDispatchTask implements Runnable {
    public final BaseEvent event;
    public final EventListener listener;

    @Override
    public final void run() {
        // listener 监听器（观察者）； event 事件数据
        this.listener.onEvent(this.event);
    }

    public EventDispatchTask(EventListener listener, BaseEvent event) {
        this.listener = listener;
        this.event = event;
    }
}
