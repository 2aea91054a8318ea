/*
 * Holds two checks on the homework detail page. In the first, nothing is served for the load: the
 * activity is started with a homework id, shows its error image, and can be left with its back
 * button. In the second, a local HTTP server serves three pages, and the one with an empty image
 * URL is left out of the counter. Both poll with sleeps while draining the main looper until the
 * view they check changes or the rounds run out. Only the second test sets the RPC base URL, and
 * it restores it in a finally block.
 */
package com.bytedance.eh.onlineclass.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_homework.proto.Model_Homework$Homework;
import com.welsato.h.model_homework.proto.Model_Homework$HomeworkPage;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

/**
 * There is no setUp or tearDown, so the test that starts a server undoes its own changes in
 * finally.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineHomeworkDetailRouteTest {

    @Test
    public void aHomeworkOpensItsDetailWhichShowsTheErrorWhenItCannotLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the today-homework list does for a clicked homework.
        OnlineHomeworkDetailActivity.Companion.launch(app, 42L);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineHomeworkDetailActivity.class.getName(), started.getComponent().getClassName());
        // The id travels in the extra_homework_id extra.
        assertEquals(42L, started.getLongExtra("extra_homework_id", 0L));
        OnlineHomeworkDetailActivity page = Robolectric.buildActivity(OnlineHomeworkDetailActivity.class, started).setup().get();
        View error = null;
        // Polls up to 100 times, 50 ms apart, until the error image exists and is visible.
        for (int i = 0; i < 100 && (error == null || error.getVisibility() != View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            error = page.findViewById(R.id.load_error_img);
        }
        // The loading view stays visible alongside the error image when the load fails.
        assertEquals(View.VISIBLE, page.findViewById(R.id.h_detail_loading).getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        // The back button finishes the activity.
        page.findViewById(R.id.h_detail_back).performClick();
        assertEquals(true, page.isFinishing());
    }

    @Test
    public void aPageWithoutAnImageIsNotCountedInThePageCounter() throws Exception {
        Model_Study_Room$ClassHomeworkDetail detail = new Model_Study_Room$ClassHomeworkDetail();
        detail.homework = new Model_Homework$Homework();
        detail.homework.pages = new ArrayList<>();
        // The empty middle URL is the page without an image, so three pages arrive but only two
        // have images.
        for (String url : new String[]{"http://localhost/1.png", "", "http://localhost/3.png"}) {
            Model_Homework$HomeworkPage page = new Model_Homework$HomeworkPage();
            page.pageUrl = url;
            detail.homework.pages.add(page);
        }
        detail.homework.sumPages = 3;
        PB_STUDY_ROOM$LoadClassHomeworkResp resp = new PB_STUDY_ROOM$LoadClassHomeworkResp();
        resp.homework = detail;
        resp.baseResp = new PB_Base$BaseResp();
        resp.baseResp.error = new PB_Base$BaseError();
        // Unlike in the other detail test, the error code is set to 0 explicitly.
        resp.baseResp.error.code = 0;
        byte[] body = new WireSerializeFactory().getSerializer(resp, RequestMeta.PB).serialize();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // This handler writes its answer without reading the request body.
        server.createContext("/h_cloud/tuition_student/homework/detail", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
        try {
            Intent started = new Intent(RuntimeEnvironment.getApplication(), OnlineHomeworkDetailActivity.class)
                    .putExtra("extra_homework_id", 42L);
            OnlineHomeworkDetailActivity page = Robolectric.buildActivity(OnlineHomeworkDetailActivity.class, started).setup().get();
            TextView counter = page.findViewById(R.id.h_detail_index);
            // Waits until the counter has any text, for up to 100 rounds of 50 ms.
            for (int i = 0; i < 100 && counter.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Two pages can be swiped through, so the counter reads 1 of 2.
            assertEquals("1/2", counter.getText().toString());
        } finally {
            // The base URL is restored before the server stops, even when an assertion above
            // fails.
            ServiceFactory.setBaseUrl(null);
            server.stop(0);
        }
    }
}
