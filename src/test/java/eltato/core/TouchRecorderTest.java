/*
 * Checks that recording a touch while the current thread's interrupt flag is set adds nothing to
 * the static touch list and throws nothing. Thread.interrupted clears the flag right after the
 * call, so it does not carry into later code on the same thread.
 */
package eltato.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchRecorderTest {

    @Test
    public void aTouchOnAnInterruptedThreadIsDroppedQuietly() {
        int before = TouchRecorder.touchEvents.size();
        Thread.currentThread().interrupt();
        TouchRecorder.recordTouch(1L, 0.5f, 2f, 0, 3f, 4f);
        Thread.interrupted();
        assertEquals(before, TouchRecorder.touchEvents.size());
    }
}
