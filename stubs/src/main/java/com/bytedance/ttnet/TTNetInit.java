package com.bytedance.ttnet;

/**
 * Stand-in for TTNet's entry class (the network library, served by no registry), for the member the classroom's
 * device metrics call: the network quality class TTNet's quality estimator measures. No estimator runs here: 0
 * (unknown).
 */
public final class TTNetInit {
    private TTNetInit() {
    }

    public static int getEffectiveConnectionType() {
        return 0;
    }
}
