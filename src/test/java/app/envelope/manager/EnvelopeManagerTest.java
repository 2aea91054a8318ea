/*
 * Builds an EnvelopeManager through its factory with a fixed id, an in-memory FSM subscriber and a
 * scripted envelope API. It then feeds envelope field updates by calling the captured callback
 * directly. The test checks that an opened envelope the user already received surfaces as RECEIVED
 * with its id and type. It also checks that a repeated push does not read the user record again
 * and that closing the field turns the state OFF. Before each test the static classroom config and
 * settings are put in place.
 */
package app.envelope.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.FieldData;
import app.classroom.fsm.field.FsmSubscriber;
import app.classroom.settings.ClassroomSettingsManager;
import classroom.config.ClassroomConfig;
import edu.drariza.common.TalsaVio;
import edu.drariza.envelope.CurrencyType;
import edu.drariza.envelope.EnvelopType;
import edu.drariza.envelope.EnvelopeFsmData;
import edu.drariza.envelope.EnvelopeGetConfigResponse;
import edu.drariza.envelope.EnvelopeReceiveInfo;
import edu.drariza.envelope.EnvelopeUserRecordResponse;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import k.p.c.j0.envelope.EnvelopeApi;
import k.p.c.j0.envelope.EnvelopeResult;
import k.p.c.j0.envelope.EnvelopeStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@RunWith(RobolectricTestRunner.class)
public class EnvelopeManagerTest {

    /** The room's FSM: keeps the callback subscribed to the "envelope" field, whichever way it is subscribed. */
    static final class Fsm implements FsmSubscriber {
        /**
         * These hold the last subscribed field name and callback. A later single-field
         * subscription overwrites both, so only one subscriber is kept.
         */
        String field;
        Function1<Object, Unit> onNext;

        @SuppressWarnings("unchecked")
        private Disposable keep(String op, Function1<?, Unit> callback) {
            this.field = op;
            // An unchecked widening, so the test can pass a CommonFieldData without naming the
            // subscriber's type parameter.
            this.onNext = (Function1<Object, Unit>) callback;
            return Disposables.empty();
        }

        @Override
        public <A extends FieldData> Disposable subscribeSingle(String userId, String op, Function1<? super A, Unit> onNext) {
            return keep(op, onNext);
        }

        @Override
        public <A extends FieldData> Disposable observeSingle(String userId, String op, Function1<? super A, Unit> onEach) {
            return keep(op, onEach);
        }

        /**
         * Pair and quad subscriptions are accepted but never called back.
         */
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

    /** The server: the room has no envelope config of its own; the user already received the envelope. */
    static final class Api implements EnvelopeApi {
        /**
         * Counts user-record reads so the test can tell whether a push went to the server.
         */
        int recordReads;

        @Override
        public Single<EnvelopeGetConfigResponse> getConfig(String id) {
            return Single.just(new EnvelopeGetConfigResponse.Builder().build());
        }

        @Override
        public Single<EnvelopeUserRecordResponse> getUserRecord(String id, String userId) {
            recordReads++;
            return Single.just(new EnvelopeUserRecordResponse(true, new EnvelopeReceiveInfo(5L)));
        }
    }

    /** As ClassroomInit does before a room opens: the classroom config, then the classroom settings. */
    @Before
    public void setUpClassroomConfig() {
        // The config is static and may already exist from an earlier test in this JVM. In that
        // case only the settings are initialised again and the existing config is kept.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            ClassroomSettingsManager.INSTANCE.initialize();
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
        // In both branches the settings initialise only after a config is installed.
        ClassroomConfig.Companion.setInstance(builder.build());
        ClassroomSettingsManager.INSTANCE.initialize();
    }

    /**
     * Every envelope built here has the same type, text, currency and amount value. Only the id
     * and the field status vary between calls.
     */
    private static CommonFieldData<EnvelopeFsmData> field(String id, TalsaVio.FieldStatus status) {
        EnvelopeFsmData data = new EnvelopeFsmData(id, EnvelopType.EnvelopeFix, "hi", CurrencyType.CurrencyTypeUnknown, 1000L);
        return new CommonFieldData<>(data, status);
    }

    @Test
    public void openedEnvelopeTheUserReceivedReachesTheUiAsReceivedThenOff() {
        Fsm fsm = new Fsm();
        Api api = new Api();
        // The suppliers hand back the same fsm and api each time. The manager subscribes while it
        // is created, which the next assertion checks through the recorded field name.
        EnvelopeManager manager = EnvelopeManagerFactory.create(() -> "r1", () -> fsm, () -> api).get();
        assertEquals("envelope", fsm.field);

        // The subject is read right after invoke, so the update has to be published within this
        // call. Single.just emits synchronously when subscribed.
        fsm.onNext.invoke(field("e1", TalsaVio.FieldStatus.EnvelopeOn));
        EnvelopeResult result = manager.getEnvelopeInfoSubject().getValue();
        assertEquals(EnvelopeStatus.RECEIVED, result.getState());
        assertEquals("e1", result.getData().getEnvelopeId());
        assertEquals(EnvelopType.EnvelopeFix, result.getData().getEnvelopeType());

        // A second push of the same envelope is answered from the local record.
        fsm.onNext.invoke(field("e1", TalsaVio.FieldStatus.EnvelopeOn));
        // One read in total: the first push read the record and the second did not.
        assertEquals(1, api.recordReads);

        // The same id with status EnvelopeOff turns the state OFF, even though the user had
        // received it.
        fsm.onNext.invoke(field("e1", TalsaVio.FieldStatus.EnvelopeOff));
        assertEquals(EnvelopeStatus.OFF, manager.getEnvelopeInfoSubject().getValue().getState());
    }
}
