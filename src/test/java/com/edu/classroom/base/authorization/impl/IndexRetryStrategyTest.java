/*
 * Checks IndexRetryStrategy's backoff: retry intervals start at one second, double on each call,
 * stop at a cap, and start over after clear().
 */
package com.edu.classroom.base.authorization.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexRetryStrategyTest {

    @Test
    public void intervalsDoubleUpToTheCapAndClearStartsAgain() {
        // With 10L the intervals cap at 10000 ms, so the argument acts as the cap in seconds:
        // 1000, 2000, 4000, 8000, then 16000 cut to 10000.
        IndexRetryStrategy strategy = new IndexRetryStrategy(10L);
        long[] expected = {1000, 2000, 4000, 8000, 10000, 10000};
        for (long ms : expected) {
            assertEquals(ms, strategy.nextRetryInterval());
        }
        strategy.clear();
        assertEquals(1000, strategy.nextRetryInterval());
    }
}
