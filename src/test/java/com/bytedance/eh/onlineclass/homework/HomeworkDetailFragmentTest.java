/*
 * Checks that a homework detail page loaded from a local HTTP server shows its page images. The
 * test serializes a LoadClassHomeworkResp with two pages, serves it on the detail path, and points
 * the RPC base URL at that server before launching the activity the way the list does. It then
 * polls the fragment manager until a HomeworkDetailFragment is resumed. Finally it checks that the
 * first such fragment carries the first page's URL and that the view model counts two pages.
 * tearDown resets the base URL and stops the server if one was started.
 */
package com.bytedance.eh.onlineclass.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_homework.proto.Model_Homework$Homework;
import com.welsato.h.model_homework.proto.Model_Homework$HomeworkPage;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ClassHomeworkDetail;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$LoadClassHomeworkResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

/** A homework's detail page, opened as the today-homework list opens it, shows one page fragment per page image. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkDetailFragmentTest {
    /**
     * Kept as a field so tearDown can stop it even when an assertion fails.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Builds a page that holds only its image URL.
     */
    private static Model_Homework$HomeworkPage page(String url) {
        Model_Homework$HomeworkPage page = new Model_Homework$HomeworkPage();
        page.pageUrl = url;
        return page;
    }

    @Test
    public void theLoadedHomeworkShowsItsPagesInThePager() throws Exception {
        Model_Homework$Homework homework = new Model_Homework$Homework();
        homework.pages = new ArrayList<>();
        homework.pages.add(page("https://img.example/p1.jpg"));
        homework.pages.add(page("https://img.example/p2.jpg"));
        // sumPages matches the two pages added, so the count checked at the end agrees with both.
        homework.sumPages = 2;
        Model_Study_Room$ClassHomeworkDetail detail = new Model_Study_Room$ClassHomeworkDetail();
        detail.homework = homework;
        PB_STUDY_ROOM$LoadClassHomeworkResp resp = new PB_STUDY_ROOM$LoadClassHomeworkResp();
        resp.homework = detail;
        resp.baseResp = new PB_Base$BaseResp();
        // An empty error object is attached to the base response, so its fields keep their
        // defaults.
        resp.baseResp.error = new PB_Base$BaseError();
        // Serialized once with the PB meta, so the same bytes answer every request.
        byte[] body = new WireSerializeFactory().getSerializer(resp, RequestMeta.PB).serialize();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/tuition_student/homework/detail", exchange -> {
            // The request body is drained before the answer is written.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Set only after start, since the port is known only once the server is bound.
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");

        Application app = RuntimeEnvironment.getApplication();
        OnlineHomeworkDetailActivity.Companion.launch(app, 42L);
        Intent started = shadowOf(app).getNextStartedActivity();
        OnlineHomeworkDetailActivity page = Robolectric.buildActivity(OnlineHomeworkDetailActivity.class, started).setup().get();
        List<HomeworkDetailFragment> shown = new ArrayList<>();
        // Runs up to 200 rounds of 20 ms, draining the main looper each time, and stops after the
        // first round that finds a resumed detail fragment.
        for (int i = 0; i < 200 && shown.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // Only resumed fragments count, so a fragment that has been added but is not yet
                // shown is not taken as the displayed page.
                if (f instanceof HomeworkDetailFragment && f.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    shown.add((HomeworkDetailFragment) f);
                }
            }
        }
        assertTrue(!shown.isEmpty());
        assertEquals("https://img.example/p1.jpg", shown.get(0).detailImageUrl);
        assertEquals(2, page.getViewModel().getPageCount());
    }
}
