/*
 * Builds the Dagger classroom component on top of a global ClassroomConfig and drives two of its
 * paths. The first test serves a protobuf group response from a local HTTP server and enters a
 * room through groupRoomRepository. The second publishes a "group_state" message into the config
 * store and reads what groupManager's listeners get. Both paths finish on other threads or on
 * posted tasks, so each test polls with waitFor and drains the Robolectric main looper until the
 * expected item shows up.
 */
package group.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.edu.classroom.core.Scene;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.bootstrap.DaggerClassroomComponent;
import app.channel.message.model.ClassroomMessage;
import app.di.component.AppComponent;
import classroom.config.ClassroomConfig;
import edu.drariza.common.ClientType;
import edu.drariza.common.GroupBasicInfo;
import edu.drariza.common.GroupState;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RoomUserBaseInfo;
import edu.drariza.common.UserGroupInfo;
import edu.drariza.group.GetUserRoomGroupResponse;
import kotlin.Unit;
import room.model.RoomInfoProvider;

/** The room's groups, made as the classroom component makes them: entering a room fetches this user's group, a pushed group state reaches the group manager. */
@RunWith(RobolectricTestRunner.class)
public class GroupRoomTest {

    /**
     * Only the first test starts a server; stopServer stops it with no delay after each test and
     * does nothing while the field is null.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Writes the static ClassroomConfig.instance on every call, so each test replaces the config
     * the previous one left. A null host skips the network block and leaves the builder's network
     * settings untouched, which suits a test that never reaches the network.
     */
    private static DaggerClassroomComponent component(String host) {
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
        if (host != null) {
            builder.configureNetwork(network -> {
                network.host = host;
                network.setDebug(true);
                return Unit.INSTANCE;
            });
        }
        // Stored in a static field, so this config outlives the test that set it.
        ClassroomConfig.instance = builder.build();
        return (DaggerClassroomComponent) DaggerClassroomComponent.builder()
                .setRoomConfig(AppComponent.holder.getComponent())
                .setUserId("7")
                .setAppId("token-7")
                .setToken("eh")
                .setClientType(ClientType.ClientTypeStudentNormal)
                .setScene(Scene.Live)
                .build();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about five seconds), and runs pending main-looper tasks
     * after each sleep so posted work can finish. On timeout it returns quietly, and the
     * assertions after it fail instead.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void enteringARoomWhereThisUserHasAGroupFetchesTheGroup() throws Exception {
        // The room's group service: this user's group.
        List<String> asked = new ArrayList<>();
        // The response holds an empty UserGroupInfo and an empty string; the test counts requests
        // and deliveries, not contents.
        byte[] body = GetUserRoomGroupResponse.ADAPTER.encode(new GetUserRoomGroupResponse(new UserGroupInfo(), ""));
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // host string.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Records each request path, so the test can prove that entering the room made exactly one
        // call.
        server.createContext("/classroom/room/v1/get_user_room_group", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        DaggerClassroomComponent component = component("localhost:" + server.getAddress().getPort());
        List<UserGroupInfo> groups = new ArrayList<>();
        // Subscribing before the room is entered makes sure the group emitted by the fetch is
        // captured.
        component.groupRoomRepository().getGroupInfoSubject().subscribe(groups::add);

        // The room is entered by a user who is in a group.
        RoomInfoProvider entered = new RoomInfoProvider() {
            @Override public RoomInfo getRoomInfo() { return new RoomInfo.Builder().build(); }
            // exist_group(true) puts the user in a group, the case in which the test expects the
            // group fetch.
            @Override public RoomUserBaseInfo getUserInfo() { return new RoomUserBaseInfo.Builder().user_id("1001").exist_group(true).build(); }
        };
        component.groupRoomRepository().onStateChanged(entered).subscribe();

        waitFor(() -> !groups.isEmpty());
        // One request and one group delivered: entering the room fetches the group once.
        assertEquals(1, asked.size());
        assertEquals(1, groups.size());
    }

    @Test
    public void aGroupStatePushedToTheRoomReachesTheGroupManager() throws Exception {
        // A null host builds no network config, because the message goes straight into the config
        // store.
        DaggerClassroomComponent component = component(null);
        List<GroupState> states = new ArrayList<>();
        // Adds a listener directly to the manager's listener list, so the test sees the GroupState
        // it decodes.
        component.groupManager().listeners.add(states::add);

        GroupState state = new GroupState.Builder().group_basic_info(new GroupBasicInfo.Builder().group_id("g1").build()).seq_id(2L).build();
        ClassroomMessage message = new ClassroomMessage();
        message.setMsgType("group_state");
        // The "group_state" type picks the handler, and payloadPb carries the protobuf bytes of
        // the state; the seq_id of 2 rides along with group id "g1".
        message.payloadPb = GroupState.ADAPTER.encode(state);
        component.getConfigStore().publish(message);

        waitFor(() -> !states.isEmpty());
        assertEquals(1, states.size());
        assertEquals("g1", states.get(0).group_basic_info.group_id);
    }
}
