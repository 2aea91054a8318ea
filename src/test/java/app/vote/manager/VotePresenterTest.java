/*
 * Checks how VotePresenter reacts to the vote field. On a begun vote it asks the repo for the
 * user's record and reports the vote as submitted, and on the end of that vote it reports the end.
 * An end for a vote it never saw begin leaves everything null. The Fsm fake keeps the callback
 * given to subscribeSingle so a test can push field data in by hand. The Repo fake answers at once
 * with option 2 chosen, and the Bus fake does nothing.
 */
package app.vote.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ValueCallback2;
import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FieldData;
import app.classroom.fsm.field.FsmSubscriber;
import app.channel.message.model.ClassroomMessage;
import classroom.config.ClassroomConfig;
import edu.drariza.common.TalsaVio;
import edu.drariza.vote.GetUserVoteRecordResponse;
import edu.drariza.vote.UserVoteRecord;
import edu.drariza.vote.VoteData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import k.p.c.e1.vote.repo.VoteRepo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import oner.vote.VoteEventType;

@RunWith(RobolectricTestRunner.class)
public class VotePresenterTest {

    /** The room's FSM: keeps the callback subscribed to the "vote" field. */
    static final class Fsm implements FsmSubscriber {
        /**
         * The field name the presenter subscribed to; it stays null until startListening runs.
         */
        String field;
        /**
         * The presenter's callback, typed to take any Object so a test can push CommonFieldData
         * without naming its generic type.
         */
        Function1<Object, Unit> onNext;

        @SuppressWarnings("unchecked")
        @Override
        public <A extends FieldData> Disposable subscribeSingle(String userId, String op, Function1<? super A, Unit> onNext) {
            this.field = op;
            // The double cast drops the wildcard type; it is unchecked, hence the suppression
            // above.
            this.onNext = (Function1<Object, Unit>) (Function1<?, Unit>) onNext;
            return Disposables.empty();
        }

        /**
         * The other subscription kinds are accepted and ignored, and each returns an empty
         * Disposable.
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

    /**
     * A chat bus whose methods all do nothing, so the presenter can publish and subscribe without
     * effect.
     */
    static final class Bus implements ChatBus {
        @Override public void publish(ClassroomMessage chatMessage) { }
        @Override public <T> void subscribe(String type, ValueCallback2<T> callback) { }
        @Override public <T> void unsubscribe(ValueCallback2<T> callback) { }
        @Override public void release() { }
    }

    /** The server's answer to the record query: the user already voted for option 2. */
    static final class Repo implements VoteRepo {
        /**
         * The room and vote ids of the last record query, joined as room/vote; it stays null if no
         * query was made.
         */
        String asked;

        @Override
        public Disposable fetchVoteRecord(String roomId, String voteId, Function1<? super GetUserVoteRecordResponse, Unit> onSuccess, Function1<? super Throwable, Unit> onFailure) {
            asked = roomId + "/" + voteId;
            // The answer arrives synchronously, so the presenter's state is already updated when
            // the pushed onNext returns.
            onSuccess.invoke(new GetUserVoteRecordResponse(true, new UserVoteRecord(Collections.singletonList(2))));
            return Disposables.empty();
        }
    }

    @Before
    public void setUpClassroomConfig() {
        // ClassroomConfig is a process-wide singleton, so an instance left by an earlier test is
        // reused.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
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
    public void begunVoteTheUserAnsweredComesBackSubmitted() {
        Fsm fsm = new Fsm();
        Repo repo = new Repo();
        // The factory takes suppliers for the room id, repo, bus and Fsm, and get() yields a
        // presenter wired to the fakes, with Bus::new giving a fresh bus.
        VotePresenter presenter = VotePresenterFactory.create(() -> "r1", () -> repo, Bus::new, () -> fsm).get();
        presenter.startListening();
        // The subscription to the field named vote is checked first, which also proves that onNext
        // was captured.
        assertEquals("vote", fsm.field);

        // Vote v1 with option list [1] and the values 4 and false as given; only the id matters to
        // the checks below.
        VoteData data = new VoteData("v1", Arrays.asList(1), 4, false);
        // VoteBegin for v1 triggers the record query for room r1 and vote v1. The fake reports
        // option 2 chosen, so the presenter lands in VoteSubmitted.
        fsm.onNext.invoke(new CommonFieldData<>(data, TalsaVio.FieldStatus.VoteBegin));

        assertEquals("r1/v1", repo.asked);
        assertEquals("v1", presenter.getCurrentVoteId());
        assertEquals(VoteEventType.VoteSubmitted, presenter.getLastState());
    }

    @Test
    public void endOfAVoteTheUserAnsweredIsShown() {
        Fsm fsm = new Fsm();
        Repo repo = new Repo();
        VotePresenter presenter = VotePresenterFactory.create(() -> "r1", () -> repo, Bus::new, () -> fsm).get();
        presenter.startListening();

        VoteData data = new VoteData("v1", Arrays.asList(1), 4, false);
        fsm.onNext.invoke(new CommonFieldData<>(data, TalsaVio.FieldStatus.VoteBegin));
        // The end for the same vote id moves the last state from VoteSubmitted to VoteEnd.
        fsm.onNext.invoke(new CommonFieldData<>(data, TalsaVio.FieldStatus.VoteEnd));

        assertEquals(VoteEventType.VoteEnd, presenter.getLastState());
    }

    @Test
    public void endedVoteIsIgnoredWhenTheUserNeverVoted() {
        Fsm fsm = new Fsm();
        Repo repo = new Repo();
        VotePresenter presenter = VotePresenterFactory.create(() -> "r1", () -> repo, Bus::new, () -> fsm).get();
        presenter.startListening();

        // A VoteEnd for v2 with no VoteBegin before it is dropped, so no query is made and the
        // vote data and last state stay null.
        fsm.onNext.invoke(new CommonFieldData<>(new VoteData("v2", Collections.emptyList(), 3, false), TalsaVio.FieldStatus.VoteEnd));

        assertNull(repo.asked);
        assertNull(presenter.getVoteData());
        assertNull(presenter.getLastState());
    }
}
