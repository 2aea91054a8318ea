/*
 * Logs the hand-up events under the "handsup" tag. Each tracking method sends an info entry with
 * an empty Bundle.
 */
package k.p.c.b1.h.analytics;

import android.os.Bundle;

import app.logging2.Logger2;

/**
 * 日志类
 */

public final class HandUpAnalytics extends Logger2 {

    /**
     * Shared instance. The public constructor still allows other instances to be created.
     */
    public static final HandUpAnalytics INSTANCE = new HandUpAnalytics();

    public HandUpAnalytics() {
        super("handsup");
    }

    /**
     * 举手
     */
    public final void trackHandUp() {
        info("hands_up", new Bundle());
    }

    /**
     * 举手失败
     */
    public final void trackHandUpFailed() {
        info("hands_up_failed", new Bundle());
    }

    /**
     * 举手成功
     */
    public final void trackHandUpSuccess() {
        info("hands_up_success", new Bundle());
    }

}
