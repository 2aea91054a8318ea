/*
 * Tests PrivateChatMessageDispatcher against a fake FsmSubscriber that keeps the field name and
 * callback given to subscribeSingle, so each test can push field data straight into the
 * dispatcher. One test checks that an open private chat field becomes a message with id, state,
 * sender, empty receiver and invite expiry. Another checks that a status that is not for private
 * chat is dropped. The last checks that nothing passes after release.
 */
package room.privatechat.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;

import classroom.config.ClassroomConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FieldData;
import app.classroom.fsm.field.FsmSubscriber;
import app.privatechat2.PrivateChatMessage;
import app.privatechat2.PrivateChatState;
import edu.drariza.common.TalsaVio;
import edu.drariza.stage.PrivateChatData;
import edu.drariza.stage.PrivateChatUser;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@RunWith(RobolectricTestRunner.class)
public class PrivateChatMessageDispatcherTest {

    /** The room's FSM as the dispatcher sees it: it keeps the callback subscribed to each field. */
    static final class Fsm implements FsmSubscriber {
        /**
         * Both are set by subscribeSingle, and a later call replaces them, so they hold the last
         * field subscribed.
         */
        String field;
        Function1<Object, Unit> onNext;

        @SuppressWarnings("unchecked")
        @Override
        public <A extends FieldData> Disposable subscribeSingle(String userId, String op, Function1<? super A, Unit> onNext) {
            this.field = op;
            // The double cast widens the callback to take Object, so tests can invoke it with a
            // CommonFieldData directly; the cast is unchecked, so a wrong type is not caught here.
            this.onNext = (Function1<Object, Unit>) (Function1<?, Unit>) onNext;
            // Disposing an empty disposable does nothing, so the release test shows that the
            // dispatcher itself stops delivery.
            return Disposables.empty();
        }

        /**
         * The other subscribe and observe methods keep no callback and return empty disposables,
         * so only subscribeSingle can deliver data.
         */
        @Override
        public <A extends FieldData> Disposable observeSingle(String userId, String op, Function1<? super A, Unit> onEach) {
            return Disposables.empty();
        }

        @Override
        public <A extends FieldData, B extends FieldData> Disposable observePair(String userId, String op1, String op2, Function2<? super A, ? super B, Unit> onEach) {
            return Disposables.empty();
        }

        @Override
        public <A extends FieldData, B extends FieldData> Disposable subscribePair(String userId, String op1, String op2, Function2<? super A, ? super B, Unit> onNext) {
            return Disposables.empty();
        }

        @Override
        public <A extends FieldData, B extends FieldData, C extends FieldData, D extends FieldData> Disposable subscribeQuad(String type, String op, String op1, String op2, String op3,
                Function4<? super A, ? super B, ? super C, ? super D, Unit> onNext) {
            return Disposables.empty();
        }
    }

    /** A status the mapper refuses is logged, and the room's log lines read the classroom config set up before a room opens. */
    @Before
    public void setUpClassroomConfig() {
        // The config is app-wide and may already be set by an earlier test, in which case it is
        // left as it is.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
        // Supplies the minimum account and device properties, with user id 7 and fixed ids, and
        // installs the result as the shared instance.
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "7");
            return Unit.INSTANCE;
        });
        builder.configureAppProperty(device -> {
            device.setAppId(1);
            device.setAppVersion(1);
            device.setAppKey("key");
            device.setFpid(1);
            device.setChannel("test");
            device.setDeviceIdProvider(() -> "d");
            device.setInstallIdProvider(() -> "i");
            return Unit.INSTANCE;
        });
        ClassroomConfig.Companion.setInstance(builder.build());
    }

    @Test
    public void privateChatFieldBecomesAMessageForTheObserver() {
        Fsm fsm = new Fsm();
        // The factory takes a supplier of the FSM, and get returns the dispatcher built on it.
        PrivateChatMessageDispatcher dispatcher = PrivateChatMessageDispatcherFactory.create(() -> fsm).get();
        List<PrivateChatMessage> got = new ArrayList<>();
        dispatcher.setObserver(m -> {
            got.add(m);
            return Unit.INSTANCE;
        });
        dispatcher.init();
        // init subscribes to the private_chat field.
        assertEquals("private_chat", fsm.field);

        PrivateChatData data = new PrivateChatData.Builder().uniq_id("c1").initiator(new PrivateChatUser("t9"))
                .invite_expire_time_ms(30000L).build();
        // Simulates the FSM pushing an open private chat with uniq id c1, initiator t9 and an
        // expiry of 30000 ms.
        fsm.onNext.invoke(new CommonFieldData<>(data, TalsaVio.FieldStatus.PrivateChatOpen));

        assertEquals(1, got.size());
        assertEquals("c1", got.get(0).getId());
        assertEquals(PrivateChatState.Open, got.get(0).getStatus());
        assertEquals("t9", got.get(0).getSenderUid());
        // No receiver was set on the data, and the message reports it as an empty string.
        assertEquals("", got.get(0).getReceiverUid());
        assertEquals(30000L, got.get(0).getInviteExpireTimeMs());
    }

    @Test
    public void statusOfAnotherFieldIsDropped() {
        Fsm fsm = new Fsm();
        PrivateChatMessageDispatcher dispatcher = new PrivateChatMessageDispatcher(fsm);
        List<PrivateChatMessage> got = new ArrayList<>();
        dispatcher.setObserver(m -> {
            got.add(m);
            return Unit.INSTANCE;
        });
        dispatcher.init();

        // ChatOn is a status the mapper refuses, so no message reaches the observer.
        fsm.onNext.invoke(new CommonFieldData<>(new PrivateChatData.Builder().uniq_id("c2").build(), TalsaVio.FieldStatus.ChatOn));

        assertTrue(got.isEmpty());
    }

    @Test
    public void aReleasedDispatcherPassesNoMoreMessages() {
        Fsm fsm = new Fsm();
        PrivateChatMessageDispatcher dispatcher = new PrivateChatMessageDispatcher(fsm);
        List<PrivateChatMessage> got = new ArrayList<>();
        dispatcher.setObserver(m -> {
            got.add(m);
            return Unit.INSTANCE;
        });
        dispatcher.init();
        // release runs before any data arrives, and the fake still invokes the held callback
        // afterwards.
        dispatcher.release();

        fsm.onNext.invoke(new CommonFieldData<>(new PrivateChatData.Builder().uniq_id("c3").invite_expire_time_ms(30000L).build(), TalsaVio.FieldStatus.PrivateChatOpen));

        assertTrue(got.isEmpty());
    }
}
