/*
 * Runs ClassmateListViewModel with a FollowListFetcher against a JDK HttpServer on a free local
 * port, with ServiceFactory's base URL aimed at it. The test refreshes once, then refreshes again
 * while failRefresh makes the server fail the first page, then loads more. Each time it waits
 * until the observed LiveData has grown by two states. tearDown clears the base URL and stops the
 * server.
 */
package com.fenrozo.business.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.welsato.h.follow.proto.PB_Follow$GetFollowListReq;
import com.welsato.h.follow.proto.PB_Follow$GetFollowListResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.follow2.FollowListFetcher;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class ClassmateListViewModelTest {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it.
     */
    private volatile boolean failRefresh;

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            // The null check covers a test that failed before serve() assigned the server; stop(0)
            // waits no time for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void loadMoreAfterAFailedRefreshAppendsTheNextPageNotTheFirstAgain() throws Exception {
        serve();
        ClassmateListViewModel viewModel = new ClassmateListViewModel(new FollowListFetcher());
        List<Object> refreshStates = new ArrayList<>();
        // observeForever needs no lifecycle owner; each emitted state is appended, so the list
        // sizes count emissions.
        viewModel.getRefreshState().observeForever(refreshStates::add);
        List<Object> loadMoreStates = new ArrayList<>();
        viewModel.getLoadMoreState().observeForever(loadMoreStates::add);

        viewModel.refreshClassmateList();
        // Each call is expected to add two states, so the refresh count reaches 2 and then 4, and
        // the load-more count reaches 2.
        await(refreshStates, 2);
        failRefresh = true;
        viewModel.refreshClassmateList();
        await(refreshStates, 4);
        // Worked case: page one returned next cursor 20, so load-more asks for cursor 20 and gets
        // user 2, giving [1, 2]. Had the failed refresh reset the cursor, cursor 0 would bring
        // user 1 again, giving [1, 1].
        failRefresh = false;
        viewModel.loadMoreClassmateList();
        await(loadMoreStates, 2);

        // The failed refresh keeps the first page on screen, so load-more adds the second page to it.
        List<Long> ids = new ArrayList<>();
        for (PB_Follow$FollowUser user : viewModel.getClassmates().getValue()) {
            ids.add(user.userInfo.userId);
        }
        assertEquals(String.valueOf(loadMoreStates), List.of(1L, 2L), ids);
    }

    /** Cursor 0 answers the first page (user 1, next cursor 20), or an error while failRefresh is set; 20 the second. */
    private void serve() throws Exception {
        WireSerializeFactory factory = new WireSerializeFactory();
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/hardw/relation/get_following", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            byte[] body;
            try {
                PB_Follow$GetFollowListReq req = (PB_Follow$GetFollowListReq)
                        factory.getDeserializer(ServiceFactory.getCharsetUtils().wrapBytes(request, RequestMeta.PB), PB_Follow$GetFollowListReq.class).deserialize();
                PB_Follow$GetFollowListResp resp = new PB_Follow$GetFollowListResp();
                resp.baseResp = new PB_Base$BaseResp();
                resp.baseResp.error = new PB_Base$BaseError();
                // Only cursor 0 can fail; the error response leaves users unset.
                if (req.cursor == 0 && failRefresh) {
                    resp.baseResp.error.code = 5;
                } else {
                    resp.users = Collections.singletonList(user(req.cursor == 0 ? 1L : 2L));
                    // Cursor 0 gives user 1 and next cursor 20; cursor 20 gives user 2 and next
                    // cursor 40; hasMore stays true.
                    resp.newCursor = req.cursor + 20;
                    resp.hasMore = true;
                }
                body = factory.getSerializer(resp, RequestMeta.PB).serialize();
            } catch (Exception e) {
                // Wrapped because the handler may throw only IOException.
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static PB_Follow$FollowUser user(long id) {
        PB_Follow$FollowUser user = new PB_Follow$FollowUser();
        user.userInfo = new Model_User$UserInfo();
        user.userInfo.userId = id;
        return user;
    }

    /** The call runs on the IO dispatcher and reports on the main thread. */
    private static void await(List<Object> states, int count) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds; the assertion then needs the exact count,
        // so extra states also fail.
        for (int i = 0; i < 500 && states.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(String.valueOf(states), count, states.size());
    }
}
