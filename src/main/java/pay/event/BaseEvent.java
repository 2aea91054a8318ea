/*
 * Root type for bus events; listeners are keyed by each subclass's exact name.
 */
package pay.event;

public class BaseEvent {}  // 事件总线中所有事件的基类
