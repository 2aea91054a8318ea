/*
 * Wraps four inbox RPC endpoints in two families: inbox entries with a read cursor, and inbox
 * messages. Unlike the synchronous APIs, every operation here returns an Observable, so results
 * reach the caller through the stream. The static wrappers get a service from ServiceFactory on
 * each call and forward the request untouched, sharing no state.
 */
package app.inbox;

import com.bytedance.rpc.annotation.RpcOperation;
import com.bytedance.rpc.annotation.RpcParams;
import com.bytedance.rpc.annotation.RpcSerializer;
import com.welsato.h.inbox.proto.PB_Inbox$ScanInboxReq;
import com.welsato.h.inbox.proto.PB_Inbox$ScanInboxResp;
import com.welsato.h.inbox.proto.PB_Inbox$UploadReadCursorReq;
import com.welsato.h.inbox.proto.PB_Inbox$UploadReadCursorResp;
import com.welsato.h.message.proto.PB_Message$ReadMessageReq;
import com.welsato.h.message.proto.PB_Message$ReadMessageResp;
import com.welsato.h.message.proto.PB_Message$ScanMessageReq;
import com.welsato.h.message.proto.PB_Message$ScanMessageResp;

import io.reactivex.Observable;

import rpc.core.ServiceFactory;
import lib.rpc.core.meta.RequestMeta;

public final class InboxApi {

    public interface InboxService {

        /**
         * The inbox paths and the inbox_message paths take their request types from different
         * proto packages, inbox and message.
         */
        @RpcOperation("$POST /h_cloud/client/inbox/scan")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Inbox$ScanInboxResp> scanInbox(PB_Inbox$ScanInboxReq request);

        /**
         * Sends the caller's read cursor as given. Nothing here tracks or compares cursors, so the
         * order of uploads is left to the caller.
         */
        @RpcOperation("$POST /h_cloud/client/inbox/read_cursor")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Inbox$UploadReadCursorResp> uploadReadCursor(PB_Inbox$UploadReadCursorReq request);

        @RpcOperation("$POST /h_cloud/client/inbox_message/scan")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Message$ScanMessageResp> scanMessage(PB_Message$ScanMessageReq request);

        @RpcOperation("$POST /h_cloud/client/inbox_message/read")
        @RpcParams(true)
        @RpcSerializer(RequestMeta.PB)
        Observable<PB_Message$ReadMessageResp> readMessage(PB_Message$ReadMessageReq request);
    }

    /**
     * Each wrapper below calls this rather than caching the service, so no instance is kept across
     * calls.
     */
    public static InboxService getService() {
        return ServiceFactory.create(InboxService.class);
    }

    public static Observable<PB_Inbox$ScanInboxResp> scanInbox(PB_Inbox$ScanInboxReq request) {
        InboxService service = getService();
        return service.scanInbox(request);
    }

    public static Observable<PB_Inbox$UploadReadCursorResp> uploadReadCursor(PB_Inbox$UploadReadCursorReq request) {
        InboxService service = getService();
        return service.uploadReadCursor(request);
    }

    public static Observable<PB_Message$ScanMessageResp> scanMessage(PB_Message$ScanMessageReq request) {
        InboxService service = getService();
        return service.scanMessage(request);
    }

    public static Observable<PB_Message$ReadMessageResp> readMessage(PB_Message$ReadMessageReq request) {
        InboxService service = getService();
        return service.readMessage(request);
    }
}
