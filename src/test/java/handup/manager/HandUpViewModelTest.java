/*
 * Builds HandUpViewModel directly from dynamic proxies and a hand-written repository, so no
 * classroom component is needed. The ChatBus proxy stores each callback subscribed to
 * "hand_up_statistic" in statisticSubscribers, and the statistics test calls these callbacks to
 * feed values in. The repository records "room/user" and answers success at once, inside the
 * handUp call. Statistics reach LiveData through the main looper, so that test idles it before
 * reading.
 */
package handup.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Looper;

import app.classroom.equipment.UserListRepository;
import app.classroom.fsm.ChatBus;
import app.classroom.fsm.ValueCallback2;
import app.classroom.fsm.field.FieldObservable;
import app.classroom.fsm.field.FsmSubscriber;
import classroom.config.ClassroomConfig;
import edu.drariza.handup.HandUpStatistic;
import edu.drariza.handup.HandupResponse;
import edu.drariza.handup.PutDownResponse;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import k.p.c.b1.h.repository.HandUpRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The hand-up controller the classroom component makes: hand-up requests and the statistics from the room's bus. */
@RunWith(RobolectricTestRunner.class)
public class HandUpViewModelTest {

    /**
     * JUnit makes a new instance for each test, so this list holds only the subscriptions made by
     * the view model under test; index 0 is the first one it made.
     */
    private final List<ValueCallback2<HandUpStatistic>> statisticSubscribers = new ArrayList<>();
    /**
     * Each entry is "roomId/userId" as the repository received them.
     */
    private final List<String> requests = new ArrayList<>();

    /** The hand-up analytics log through Logger2, which reads the classroom config a room sets up. */
    @Before
    public void setUpClassroomConfig() {
        // Returns early when peekInstance reports a config, so a config that an earlier test set
        // in the same JVM is kept instead of being built again.
        if (ClassroomConfig.Companion.peekInstance(ClassroomConfig.Companion) != null) {
            return;
        }
        ClassroomConfig.Builder builder = new ClassroomConfig.Builder((Application) RuntimeEnvironment.getApplication());
        builder.configureAccount(account -> {
            account.setUserId(() -> "1001");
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

    /**
     * Proxy for a dependency the tests don't drive. Every call returns null, except a method whose
     * return type is Disposable, which gets an empty Disposable so a caller keeping or disposing
     * the result gets a real object.
     */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == Disposable.class ? Disposables.empty() : null);
    }

    private HandUpViewModel viewModel(HandupResponse answer) {
        // Every bus call returns null. Only subscribe calls with the topic "hand_up_statistic"
        // have their callback captured.
        ChatBus bus = (ChatBus) Proxy.newProxyInstance(ChatBus.class.getClassLoader(), new Class<?>[]{ChatBus.class},
                (proxy, method, args) -> {
                    // The name check runs first, so args[0] is read only for subscribe and never
                    // for calls that have no arguments.
                    if (method.getName().equals("subscribe") && "hand_up_statistic".equals(args[0])) {
                        statisticSubscribers.add((ValueCallback2<HandUpStatistic>) args[1]);
                    }
                    return null;
                });
        // handUp calls onSuccess before it returns, so the first test can assert right after the
        // call without idling any looper.
        HandUpRepository repository = new HandUpRepository() {
            @Override
            public Disposable handUp(String roomId, String userId, Function1<? super HandupResponse, Unit> onSuccess,
                                     Function1<? super Throwable, Unit> onError) {
                requests.add(roomId + "/" + userId);
                onSuccess.invoke(answer);
                return Disposables.empty();
            }

            @Override
            public Disposable putDown(String roomId, Function1<? super PutDownResponse, Unit> onSuccess,
                                      Function1<? super Throwable, Unit> onError) {
                return Disposables.empty();
            }
        };
        // The arguments are the state subscriber, the field observable, the bus, the user list and
        // the repository; only the bus and the repository take part in these tests.
        return new HandUpViewModel(unused(FsmSubscriber.class), unused(FieldObservable.class), bus,
                unused(UserListRepository.class), repository);
    }

    @Test
    public void handUpSendsTheRequestAndHandsBackTheAnswer() {
        HandupResponse answer = new HandupResponse();
        List<HandupResponse> answers = new ArrayList<>();
        // onError is null because the repository never calls it.
        viewModel(answer).handUp("room1", "user1", response -> {
            answers.add(response);
            return Unit.INSTANCE;
        }, null);
        assertEquals("room1/user1", requests.get(0));
        // assertSame proves the view model hands on the repository's response object itself.
        assertSame(answer, answers.get(0));
    }

    @Test
    public void onlyStatisticsWithASequenceNumberArePosted() {
        // The answer is null because this test never calls handUp.
        HandUpViewModel viewModel = viewModel(null);
        // A statistic with seq_id 0 counts as having no sequence number: after idling, the
        // LiveData value is still null. With seq_id 3 it is posted, and the value's seq_id reads
        // 3.
        statisticSubscribers.get(0).accept(new HandUpStatistic(0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(viewModel.getHandUpStatistic().getValue());
        statisticSubscribers.get(0).accept(new HandUpStatistic(3));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(3), viewModel.getHandUpStatistic().getValue().seq_id);
    }
}
