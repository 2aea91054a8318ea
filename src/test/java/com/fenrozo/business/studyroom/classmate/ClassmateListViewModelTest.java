/*
 * Drives the classmate-list view model under Robolectric and records every value its refresh and
 * load-more LiveData observers receive. The first test refreshes with no server behind the follow
 * API and polls the main looper until two refresh states arrive. The second test starts a local
 * HttpServer through serve(), points ServiceFactory at it, and then runs a refresh, a failing
 * refresh and a load-more, using await() to wait for state counts. The failRefresh flag is shared
 * between the test thread and the server's handler thread; tearDown clears the base URL and stops
 * the server so later tests cannot reach it.
 */
package com.fenrozo.business.studyroom.classmate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel;
import com.fenrozo.business.studyroom.classmate.viewmodel.ClassmateListViewModel.RefreshState;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.follow.proto.PB_Follow$GetClassmateListReq;
import com.welsato.h.follow.proto.PB_Follow$GetClassmateListResp;
import com.welsato.h.follow.proto.PB_Follow$InvitedUser;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.classmate2.ClassmateRepository;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class ClassmateListViewModelTest {
    private HttpServer server;
    /**
     * Written on the test thread and read on the HttpServer handler thread, so volatile makes each
     * change visible to the next request.
     */
    private volatile boolean failRefresh;

    @After
    public void tearDown() {
        // ServiceFactory's base URL is static state, so it is reset to null to keep the local
        // server's address out of other tests.
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void aClassmateListRefreshTheServerNeverAnswersEndsInLoadingThenAnError() throws Exception {
        // Built through the factory with no base URL set, so the request has nowhere to succeed.
        ClassmateListViewModel viewModel = new ClassmateListViewModelFactory().create(ClassmateListViewModel.class);
        List<RefreshState> states = new ArrayList<>();
        viewModel.getRefreshState().observeForever(states::add);

        // The classmate list goes through the user service to the follow API, which no server answers here.
        viewModel.refreshClassmates();
        // Deadline of 10 s. Each pass runs pending main-looper work and then sleeps so the
        // background call can finish; the loop stops at two states or at the deadline.
        long end = System.currentTimeMillis() + 10_000;
        while (states.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(RefreshState.RefreshLoading.INSTANCE, states.get(0));
        // The second state may be either error type, and the message prints the whole list.
        // Requiring exactly two states also catches any extra state posted before the check.
        assertTrue(String.valueOf(states), states.size() == 2
                && (states.get(1) instanceof RefreshState.RefreshError || states.get(1) instanceof RefreshState.RefreshFailed));
    }

    @Test
    public void loadMoreAfterAFailedRefreshAppendsTheNextPageNotTheFirstAgain() throws Exception {
        serve();
        ClassmateListViewModel viewModel = new ClassmateListViewModel(new ClassmateRepository());
        List<Object> refreshStates = new ArrayList<>();
        viewModel.getRefreshState().observeForever(refreshStates::add);
        List<Object> loadMoreStates = new ArrayList<>();
        viewModel.getLoadMoreState().observeForever(loadMoreStates::add);

        viewModel.refreshClassmates();
        // Two states, loading and then the result, mean the first page (user 1, next cursor "20")
        // is in place.
        await(refreshStates, 2);
        // The handler only reads the flag for cursor "0", so only this second refresh gets the
        // error body.
        failRefresh = true;
        viewModel.refreshClassmates();
        // The failing refresh adds two more states, for four in total.
        await(refreshStates, 4);
        failRefresh = false;
        viewModel.loadMoreClassmates();
        await(loadMoreStates, 2);

        // The failed refresh keeps the first page on screen, so load-more adds the second page to it.
        List<Long> ids = new ArrayList<>();
        for (PB_Follow$InvitedUser user : viewModel.getClassmates().getValue()) {
            ids.add(user.userInfo.userId);
        }
        // Expected [1, 2]: user 1 survives the failed refresh, and load-more sends cursor "20",
        // which answers user 2. A load-more that restarted at cursor "0" would give [1, 1]
        // instead.
        assertEquals(String.valueOf(loadMoreStates), List.of(1L, 2L), ids);
    }

    /** Cursor "0" answers the first page (user 1, next cursor "20"), or an error while failRefresh is set; "20" the second. */
    private void serve() throws Exception {
        WireSerializeFactory factory = new WireSerializeFactory();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/hardw/relation/get_classmates", exchange -> {
            byte[] request = exchange.getRequestBody().readAllBytes();
            byte[] body;
            try {
                // The raw body is wrapped as protobuf bytes and decoded into the request type so
                // its cursor can be read.
                PB_Follow$GetClassmateListReq req = (PB_Follow$GetClassmateListReq)
                        factory.getDeserializer(ServiceFactory.getCharsetUtils().wrapBytes(request, RequestMeta.PB), PB_Follow$GetClassmateListReq.class).deserialize();
                boolean first = "0".equals(req.cursor);
                PB_Follow$GetClassmateListResp resp = new PB_Follow$GetClassmateListResp();
                resp.baseResp = new PB_Base$BaseResp();
                resp.baseResp.error = new PB_Base$BaseError();
                // A failing first page carries a nonzero error code and no users or cursor.
                if (first && failRefresh) {
                    resp.baseResp.error.code = 5;
                } else {
                    PB_Follow$InvitedUser user = new PB_Follow$InvitedUser();
                    user.userInfo = new Model_User$UserInfo();
                    user.userInfo.userId = first ? 1L : 2L;
                    resp.users = Collections.singletonList(user);
                    resp.newCursor = first ? "20" : "40";
                    resp.hasMore = true;
                }
                // Serialized with the same factory and PB meta the client decodes with.
                body = factory.getSerializer(resp, RequestMeta.PB).serialize();
            } catch (Exception e) {
                // Serialization exceptions are rethrown unchecked because an HttpServer handler
                // may only throw IOException.
                throw new RuntimeException(e);
            }
            // The declared length matches the body, and closing the stream in try-with-resources
            // ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** The call runs on the IO dispatcher and reports on the main thread. */
    private static void await(List<Object> states, int count) throws InterruptedException {
        // At most 500 passes of 20 ms, about 10 s. The sleep comes first so the IO call can post
        // its result, and idling then delivers it on the paused main looper.
        for (int i = 0; i < 500 && states.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Demands an exact count, so both a missing state and an extra one fail with the list
        // printed.
        assertEquals(String.valueOf(states), count, states.size());
    }
}
