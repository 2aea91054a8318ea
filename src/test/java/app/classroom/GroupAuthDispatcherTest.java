/*
 * Feeds a group-auth update through a subject. It checks that the dispatcher keeps the update as
 * its current value and passes the same object to a listener placed in its map.
 */
package app.classroom;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.rtc.oner.GroupAuthListener;

import edu.drariza.authorize.GroupAuth;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The room's group-auth updates reach the registered listeners through the dispatcher that
 * AuthManagerFactory builds.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAuthDispatcherTest {

    @Test
    public void authUpdateIsStoredAndPassedToListeners() {
        PublishSubject<GroupAuth> updates = PublishSubject.create();
        // The nested lambdas supply a provider whose value is the update stream; calling get on
        // the factory's result builds the dispatcher on that stream.
        GroupAuthDispatcher dispatcher = AuthManagerFactory.create(() -> () -> updates).get();
        List<GroupAuth> received = new ArrayList<>();
        GroupAuthDispatcher.OnAuthChange onAuthChange = new GroupAuthDispatcher.OnAuthChange();
        onAuthChange.uId = "u1";
        onAuthChange.listener = (GroupAuthListener) received::add;
        // Registers directly into the listeners map, keyed by user id.
        dispatcher.listeners.put("u1", onAuthChange);
        // Nothing is stored before the first update arrives.
        assertNull(dispatcher.groupAuth);

        GroupAuth auth = new GroupAuth.Builder().build();
        updates.onNext(auth);

        // assertSame shows that the very instance sent is both stored and delivered.
        assertSame(auth, dispatcher.groupAuth);
        assertSame(auth, received.get(0));
    }
}
