/*
 * Checks LifecycleTransformer, which cuts a stream short when a trigger Observable emits. An
 * Observable completes and stops listening to its source, while a Single receives a
 * CancellationException instead.
 */
package app.rx;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.SingleSubject;

import java.util.concurrent.CancellationException;

public class RxLifecycleTest {

    @Test
    public void streamEndsWhenTheTriggerFires() {
        PublishSubject<Object> destroyed = PublishSubject.create();
        PublishSubject<String> source = PublishSubject.create();
        // apply returns the cut-short stream, and Observable.wrap turns it into an Observable so
        // test() can subscribe a TestObserver.
        TestObserver<String> observer = Observable.wrap(new LifecycleTransformer<String>(destroyed).apply(source)).test();

        source.onNext("shown");
        destroyed.onNext(new Object());
        source.onNext("too late");

        observer.assertValues("shown").assertComplete();
        // The source has no observers left, so the transformer disposed its subscription rather
        // than just dropping later values.
        assertFalse(source.hasObservers());
    }

    @Test
    public void singleFailsWhenTheTriggerFiresFirst() {
        PublishSubject<Object> destroyed = PublishSubject.create();
        SingleSubject<String> pending = SingleSubject.create();
        // Single.wrap serves the same purpose as above; the pending Single never emits, so only
        // the trigger can end it.
        TestObserver<String> observer = Single.wrap(new LifecycleTransformer<String>(destroyed).apply(pending)).test();

        destroyed.onNext(new Object());
        // A Single has no empty end: cut short, it ends in an error.
        observer.assertNoValues().assertError(CancellationException.class);
    }
}
