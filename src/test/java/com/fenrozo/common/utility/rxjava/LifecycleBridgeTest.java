/*
 * Checks that bindToLifecycle from LifecycleBridge completes an RxJava stream when its
 * FragmentActivity reaches destroy, but not on pause or stop. Values emitted before destroy still
 * pass through. getInstance hands out one cached bridge per owner until that owner is destroyed,
 * and a new one after.
 */
package com.fenrozo.common.utility.rxjava;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class LifecycleBridgeTest {

    @Test
    public void streamEndsWhenTheScreenIsDestroyed() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        LifecycleBridge bridge = LifecycleBridge.Companion.getInstance(screen.get());
        // One bridge per owner while it lives.
        assertSame(bridge, LifecycleBridge.Companion.getInstance(screen.get()));

        PublishSubject<Integer> source = PublishSubject.create();
        // compose applies the bridge's transformer to the subject, and test() subscribes a
        // TestObserver that records values and completion.
        TestObserver<Integer> observer = source.compose(bridge.<Integer>bindToLifecycle()).test();
        source.onNext(1);
        // Pausing and stopping do not end the stream; only destroying does.
        screen.pause().stop();
        source.onNext(2);
        screen.destroy();
        // This emission comes after destroy, so the observer must not receive it; only 1 and 2 are
        // expected.
        source.onNext(3);

        observer.assertValues(1, 2);
        // The stream ends by completing rather than with an error.
        observer.assertComplete();
        // After ON_DESTROY the owner gets a fresh bridge.
        assertNotSame(bridge, LifecycleBridge.Companion.getInstance(screen.get()));
    }
}
