/*
 * Runs PhotoSearchChain over hand-built nodes and checks what reaches an IClientListener through
 * an EventListener, then feeds three kinds of failure to EventListener.onClientFail and checks the
 * message and throwable the client gets. StepNode records its name in a shared list and passes the
 * payload on, so the list shows which nodes ran and in what order. Each test drains the main
 * looper before asserting, so any client callback posted there has run by then.
 */
package com.welsato.android.photosearch.core.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.welsato.android.photosearch.core.exception.SearchRpcException;
import com.welsato.android.photosearch.core.listener.EventListener;
import com.welsato.android.photosearch.core.listener.IClientListener;
import com.welsato.android.photosearch.core.node.AbsNode;
import com.welsato.android.photosearch.core.node.INode;
import com.welsato.android.photosearch.core.search.SearchPayload;
import com.welsato.android.photosearch.core.search.SearchResult;
import com.welsato.android.photosearch.core.service.PageQuestionSearchResult;
import com.welsato.android.photosearch.core.service.WrapItemQuestionSearchResult;
import com.welsato.android.photosearch.core.upload.UploadConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import e.c.g.f_2;

@RunWith(RobolectricTestRunner.class)
public class PhotoSearchChainTest {

    /**
     * Keeps the last result and the last failure it is given for the assertions; the start, page
     * and item callbacks do nothing.
     */
    static final class Client implements IClientListener {
        SearchResult completed;
        String failMsg;
        Throwable failure;

        @Override public void onStart() { }
        @Override public void onComplete(SearchResult searchResult) { completed = searchResult; }
        @Override public void onFail(String msg, Throwable throwable) { failMsg = msg; failure = throwable; }
        @Override public void onPageSearchSuccess(PageQuestionSearchResult r) { }
        @Override public void onItemSearchSuccess(WrapItemQuestionSearchResult r) { }
    }

    /** A node that notes its name and hands the payload on. */
    static final class StepNode extends AbsNode {
        final String name;
        final List<String> log;

        StepNode(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        /**
         * handleNode never looks at the cancelled flag, so a name missing from the log means the
         * chain itself passed over that node.
         */
        @Override
        public void handleNode(IChain chain, SearchPayload payload) {
            log.add(name);
            chain.proceed(payload);
        }
    }

    /**
     * Only the client matters to these tests; the listener's other four arguments are left null.
     */
    private static EventListener listener(Client client) {
        return new EventListener(null, null, null, null, client);
    }

    @Test
    public void nodesRunInOrderSkippingCancelledThenClientCompletes() {
        List<String> log = new ArrayList<>();
        StepNode compress = new StepNode("compress", log);
        StepNode cancelled = new StepNode("upload", log);
        cancelled.setCancelled(true);
        StepNode search = new StepNode("search", log);
        List<INode> nodes = new ArrayList<>();
        nodes.add(compress);
        nodes.add(cancelled);
        nodes.add(search);
        Client client = new Client();
        // The result must carry this very bitmap (assertSame), not an equal copy.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        SearchPayload payload = SearchPayload.Companion.newBuilder().bitmap(bitmap).build();

        // Starting at index 0 runs the list from its first node.
        new PhotoSearchChain(nodes, 0, listener(client)).proceed(payload);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("compress", "search"), log);
        assertSame(bitmap, client.completed.getBitmap());
        // The StepNodes leave the payload as built, and the expected URL is the upload URL prefix
        // format with an empty string put into it.
        assertEquals(String.format(UploadConfig.getUrlFormatPrefix(), ""), client.completed.getImageUrl());
    }

    /**
     * An f_2 failure comes back as the RPC message, with its own message carried into a
     * SearchRpcException.
     */
    @Test
    public void rpcFailureReachesClientAsRpcMessage() {
        Client client = new Client();
        listener(client).onClientFail(new f_2("search server down"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("RPC网络异常，请重试", client.failMsg);
        assertTrue(client.failure instanceof SearchRpcException);
        assertEquals("search server down", client.failure.getMessage());
    }

    @Test
    public void timeoutReachesClientAsTimeoutMessage() {
        Client client = new Client();
        TimeoutException timeout = new TimeoutException();
        // A TimeoutException reaches the client as the very same object, not wrapped.
        listener(client).onClientFail(timeout);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("连接超时，请重试", client.failMsg);
        assertSame(timeout, client.failure);
    }

    @Test
    public void otherFailuresAreWrappedAndReportedAsUnknown() {
        Client client = new Client();
        // Any other throwable is reported with the unknown-error message and kept as the cause of
        // the throwable the client receives.
        listener(client).onClientFail(new IllegalStateException());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未知错误，请重试", client.failMsg);
        assertTrue(client.failure.getCause() instanceof IllegalStateException);
    }
}
