/*
 * Builds a ClassroomComponent through the generated Dagger builder. It then drives the class-video
 * player by publishing FSM room messages whose player field wraps encoded PlayerData. A playing
 * state should create a PlayerImpl over a started TTVideoEngine and emit a PlayInfo for the video
 * id. A pausing state with a progress should produce a seek result carrying that progress.
 * Delivery is not immediate, so each push is followed by polling that sleeps and drains the main
 * looper.
 */
package app.di.classvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bootstrap.ClassroomComponent;
import app.bootstrap.DaggerClassroomComponent;
import app.channel.message.model.ClassroomMessage;
import app.di.component.AppComponent;
import classroom.config.ClassroomConfig;
import com.edu.classroom.core.Scene;
import com.ss.ttvideoengine.TTVideoEngine;
import edu.drariza.classvideo.MediaStatus;
import edu.drariza.classvideo.MediaType;
import edu.drariza.classvideo.PlayerData;
import edu.drariza.common.ClientType;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Pair;
import kotlin.Unit;
import player.impl.PlayerImpl;

/**
 * The class video's player, made by the classroom component as the generated one makes it: the room state's player
 * field tells it which video to play and where a paused video stands.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassVideoPlayerTest {

    /**
     * Static, so ids keep rising across every push in the JVM. Each pushed FSM carries the next
     * value, 1, 2 and so on.
     */
    private static long seq;

    /**
     * Sets the static ClassroomConfig.instance first, with a fixed user id and device identity. It
     * then builds the component from the app-wide room config holder and the room, client type and
     * scene settings.
     */
    private static ClassroomComponent component() {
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
        ClassroomConfig.instance = builder.build();
        ClassroomComponent.Builder component = DaggerClassroomComponent.builder();
        component.setRoomConfig(AppComponent.holder.getComponent());
        component.setUserId("room-7");
        component.setAppId("token-7");
        component.setToken("eh");
        component.setClientType(ClientType.ClientTypeStudentNormal);
        component.setScene(Scene.Live);
        return component.build();
    }

    /**
     * Wraps PlayerData the way the room channel carries it. The data is encoded into the player
     * field's bytes, with the field marked PlayerOn. That field sits inside an FSM in the teaching
     * state, which is itself encoded as the payload of an "fsm" message published to the config
     * store.
     */
    private static void pushPlayer(ClassroomComponent component, PlayerData data) {
        Fsm fsm = new Fsm.Builder()
                .seq_id(++seq)
                .room_status(Fsm.RoomStatus.DuringTeaching)
                .player(new TalsaVio.Builder().status(TalsaVio.FieldStatus.PlayerOn).data(okio.ByteString.of(PlayerData.ADAPTER.encode(data))).build())
                .build();
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("fsm");
        message.payloadPb = Fsm.ADAPTER.encode(fsm);
        component.getConfigStore().publish(message);
    }

    /**
     * Polls at most 500 times at 10 ms each, about 5 s in all, and idles the main looper every
     * round so posted callbacks run. On timeout it returns silently and leaves the caller's
     * assertions to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void thePlayerFieldPlaysTheVideoAndAPauseSeeksToItsProgress() throws Exception {
        ClassroomComponent component = component();
        // The room state the component hands out is the video manager itself. The cast throws if
        // the graph binds another implementation.
        VideoManagerImpl videoManager = (VideoManagerImpl) component.getRoomState();
        assertTrue(videoManager.getVideoHelper() instanceof VideoHelperImpl);
        VideoHelperImpl helper = (VideoHelperImpl) videoManager.getVideoHelper();

        // The teacher plays video v1: the player is made over the video engine and asked to play it. The engine
        // stand-in plays nothing and reports an error, which the player reports for v1.
        PlayerData playing = new PlayerData.Builder().identifier("v1").media_type(MediaType.MediaType_Video)
                .media_status(MediaStatus.Status_Playing).play_progress(0L).build();
        pushPlayer(component, playing);
        // The first PlayInfo shows that the push reached the helper and a player was created.
        waitFor(() -> helper.getPlayInfoSubject().getValue() != null);
        assertNotNull(helper.getPlayer());
        TTVideoEngine engine = ((PlayerImpl) helper.getPlayer()).getPlayer();
        assertTrue(engine.isStarted());
        PlayInfo played = helper.getPlayInfoSubject().getValue();
        assertEquals("v1", played.vid);
        assertFalse(played.success);

        // The teacher pauses v1 at 12 s: the player pauses and seeks the engine there.
        pushPlayer(component, playing.newBuilder().media_status(MediaStatus.Status_Pausing).play_progress(12000L).build());
        // Unchecked cast: the seek result is read as a BehaviorSubject so its latest value can be
        // polled without subscribing.
        BehaviorSubject<Pair<Boolean, Long>> seeks = (BehaviorSubject<Pair<Boolean, Long>>) ((PlayerImpl) helper.getPlayer()).observeSeekResult();
        waitFor(() -> seeks.getValue() != null);
        assertNotNull(seeks.getValue());
        // The pause pushed 12000 as play_progress, and the seek result's second element carries
        // that same value, 12 s in milliseconds.
        assertEquals(Long.valueOf(12000L), seeks.getValue().getSecond());
    }
}
