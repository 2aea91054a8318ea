// The message center and the inbox for the stand-in server (StandInServer): the message list from the data file
// (messages), newest first, paged by message id, with each user's read marks kept; the inbox's payloads from the
// data file (inbox), scanned after a cursor (without one, after the user's read cursor), and that read cursor.
// Nothing sends new messages or payloads here, and no websocket carries them.
package standin.server;

import static standin.server.StandInServer.ok;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.welsato.h.inbox.proto.PB_Inbox$ScanInboxReq;
import com.welsato.h.inbox.proto.PB_Inbox$ScanInboxResp;
import com.welsato.h.inbox.proto.PB_Inbox$UploadReadCursorReq;
import com.welsato.h.inbox.proto.PB_Inbox$UploadReadCursorResp;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$InboxMessage;
import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;
import com.welsato.h.message.proto.PB_Message$ReadMessageReq;
import com.welsato.h.message.proto.PB_Message$ReadMessageResp;
import com.welsato.h.message.proto.PB_Message$ScanMessageReq;
import com.welsato.h.message.proto.PB_Message$ScanMessageResp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Messages {
    private static final Gson GSON = new Gson();
    /** Read status of a message (MsgListPresenter sets it on opening one); unread ones are 1. */
    private static final int READ = 2;
    /** The messages each user has read. */
    private static final Map<String, Set<Long>> READ_IDS = new ConcurrentHashMap<>();
    /** How far each user has read the inbox. */
    private static final Map<String, Long> READ_CURSOR = new ConcurrentHashMap<>();

    private Messages() {
    }

    static void register(StandInServer server) {
        server.register("h_cloud/client/inbox_message/scan", call -> {
            PB_Message$ScanMessageReq request = call.pb(PB_Message$ScanMessageReq.class);
            Set<Long> read = read(call);
            List<PB_InboxMessage$InboxMessage> all = new ArrayList<>();
            for (JsonElement item : server.data("messages").getAsJsonArray("items")) {
                PB_InboxMessage$InboxMessage message = GSON.fromJson(item, PB_InboxMessage$InboxMessage.class);
                message.messageStatus = read.contains(message.messageId) ? READ : 1;
                all.add(message);
            }
            // A reverse scan runs from the newest message down; a cursor of -1 starts at the newest.
            Comparator<PB_InboxMessage$InboxMessage> byId = Comparator.comparingLong(m -> m.messageId);
            all.sort(request.scanReverse ? byId.reversed() : byId);
            PB_Message$ScanMessageResp resp = new PB_Message$ScanMessageResp();
            resp.inboxMessages = new ArrayList<>();
            resp.newCursor = request.cursor;
            for (PB_InboxMessage$InboxMessage message : all) {
                boolean after = request.cursor == -1 || (request.scanReverse ? message.messageId < request.cursor : message.messageId > request.cursor);
                if (after) {
                    if (resp.inboxMessages.size() == request.count) {
                        resp.hasMore = true;
                        break;
                    }
                    resp.inboxMessages.add(message);
                    resp.newCursor = message.messageId;
                }
            }
            resp.readCursor = read.stream().mapToLong(Long::longValue).max().orElse(0L);
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/client/inbox_message/read", call -> {
            PB_Message$ReadMessageReq request = call.pb(PB_Message$ReadMessageReq.class);
            if (request.messageIds != null) {
                read(call).addAll(request.messageIds);
            }
            PB_Message$ReadMessageResp resp = new PB_Message$ReadMessageResp();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/client/inbox/scan", call -> {
            long cursor = call.pb(PB_Inbox$ScanInboxReq.class).cursor;
            // A client without a cursor of its own (-1) gets what this user has not read yet.
            if (cursor < 0) {
                cursor = READ_CURSOR.getOrDefault(StudyRooms.key(call), cursor);
            }
            PB_Inbox$ScanInboxResp resp = new PB_Inbox$ScanInboxResp();
            resp.payloads = new ArrayList<>();
            for (JsonElement item : server.data("inbox").getAsJsonArray("payloads")) {
                PB_InboxPayload$InboxPayload payload = GSON.fromJson(item, PB_InboxPayload$InboxPayload.class);
                if (payload.index > cursor) {
                    resp.payloads.add(payload);
                }
            }
            resp.payloads.sort(Comparator.comparingLong(p -> p.index));
            return Answer.pb(resp);
        });
        server.register("h_cloud/client/inbox/read_cursor", call -> {
            READ_CURSOR.put(StudyRooms.key(call), call.pb(PB_Inbox$UploadReadCursorReq.class).cursor);
            return Answer.pb(new PB_Inbox$UploadReadCursorResp());
        });
    }

    private static Set<Long> read(Call call) {
        return READ_IDS.computeIfAbsent(StudyRooms.key(call), user -> ConcurrentHashMap.newKeySet());
    }
}
