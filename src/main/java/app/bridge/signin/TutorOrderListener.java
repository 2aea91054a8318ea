/*
 * Receives a tutor order's id, which may be null, and its integer status.
 */
package app.bridge.signin;

import org.jetbrains.annotations.Nullable;

public interface TutorOrderListener {
    void setTutorOrderId(@Nullable String orderId);

    void changeTutorOrderStatus(int tutorOrderStatus);
}
