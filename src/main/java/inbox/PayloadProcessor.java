package inbox;

import com.bytedance.common.utility.Logger;
import com.welsato.h.inbox.proto.PB_Inbox$ScanInboxReq;
import com.welsato.h.inbox.proto.PB_Inbox$UploadReadCursorReq;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.inbox.InboxApi;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the payloads of the persistent connection to InboxProcessor one at a time, in arrival order, and
 * asks the server for the ones the client missed.
 */
public final class PayloadProcessor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The running scan; a newer fetch or a reset drops it, so an old answer never moves the cursor.
     */
    @Nullable
    public volatile Disposable fetching;

    public final void dispatch(@NotNull PB_InboxPayload$InboxPayload inboxPayload) {
        executor.execute(() -> InboxProcessor.processInbox(inboxPayload));
    }

    /**
     * Scans the inbox after cursor; a non-empty answer goes to block (on the processing thread). A failed
     * scan is only logged: the next check tries again.
     */
    public final void fetch(long cursor, @NotNull Function1<List<PB_InboxPayload$InboxPayload>, Unit> block) {
        reset();
        PB_Inbox$ScanInboxReq req = new PB_Inbox$ScanInboxReq();
        req.cursor = cursor;
        fetching = InboxApi.scanInbox(req).subscribe(resp -> {
            List<PB_InboxPayload$InboxPayload> payloads = resp.payloads;
            if (payloads != null && !payloads.isEmpty()) {
                executor.execute(() -> block.invoke(payloads));
            }
        }, error -> Logger.e("Inbox", "scan inbox failed: " + error));
    }

    /**
     * Tells the server how far the inbox was read; a failure is only logged.
     */
    public final void fetchCursor(long index) {
        PB_Inbox$UploadReadCursorReq req = new PB_Inbox$UploadReadCursorReq();
        req.cursor = index;
        InboxApi.uploadReadCursor(req).subscribe(resp -> {
        }, error -> Logger.e("Inbox", "upload read cursor failed: " + error));
    }

    public final void reset() {
        Disposable current = fetching;
        fetching = null;
        if (current != null) {
            current.dispose();
        }
    }
}
