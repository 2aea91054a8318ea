/*
 * Start event without data; its runtime class name selects the bus subscribers.
 */
package pay.activity.event;

import pay.event.BaseEvent;

public final class PayStartEvent extends BaseEvent {
}
