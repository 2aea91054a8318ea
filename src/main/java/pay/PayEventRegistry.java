/*
 * Posts one result, error and start pay event through the shared bus; each reaches only listeners
 * already registered for that exact class.
 */
package pay;

import pay.activity.event.PayErrorEvent;
import pay.activity.event.PayResultEvent;
import pay.activity.event.PayStartEvent;
import pay.event.EventBus;

public class PayEventRegistry {
    public static void register() {
        EventBus.INSTANCE.post(new PayResultEvent());
        EventBus.INSTANCE.post(new PayErrorEvent());
        EventBus.INSTANCE.post(new PayStartEvent());

    }
}
