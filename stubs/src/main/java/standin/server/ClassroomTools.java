// The classroom host's calls of the online class's tutor room, beside the room entry (Classroom): a plain
// stand-in where no teacher pushes anything. The room's student list is who entered it (Classroom.users), its
// courseware is the data file's board (onlineClass.tutorCourseware: static pages served from files/), it has
// no survey record and no combo envelope config (the room's default applies), chat is open to the user and has
// no quick words, and the user's camera and microphone are off with leave to open them. A raised hand (the study
// room's seat request) is kept per room and user until it is put down, as no teacher ever picks it up. The room's
// statistics upload (every heartbeat and on leaving) is answered; nothing here reads statistics back.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import edu.drariza.chat.ChatBanStatus;
import edu.drariza.chat.GetQuickWordListResponse;
import edu.drariza.chat.GetUserBanStatusResponse;
import edu.drariza.common.ErrNo;
import edu.drariza.common.PutDownType;
import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserHandUpAttr;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.envelope.EnvelopeGetConfigResponse;
import edu.drariza.handup.GetUserHandupRequest;
import edu.drariza.handup.GetUserHandupResponse;
import edu.drariza.handup.HandupRequest;
import edu.drariza.handup.HandupResponse;
import edu.drariza.handup.PutDownRequest;
import edu.drariza.handup.PutDownResponse;
import edu.drariza.page.Courseware;
import edu.drariza.page.File;
import edu.drariza.page.FileContent;
import edu.drariza.page.FileType;
import edu.drariza.page.GetRoomCoursewareResponse;
import edu.drariza.page.Page;
import edu.drariza.page.UrlInfo;
import edu.drariza.room.RoomDataUploadResponse;
import edu.drariza.student.list.GetUserListRequest;
import edu.drariza.student.list.GetUserListResponse;
import edu.drariza.student.list.UserAttr;
import edu.drariza.survey.SurveyFullRecordResponse;
import edu.drariza.user.GetUserEquipmentResponse;

final class ClassroomTools {
    /** When each raised hand went up (ms), by "roomId/userId", until it is put down. */
    private static final Map<String, Long> HANDS = new ConcurrentHashMap<>();

    private ClassroomTools() {
    }

    static void register(StandInServer server) {
        server.register("classroom/room/v1/get_user_list/", call -> {
            GetUserListRequest request = call.pb(GetUserListRequest.class);
            List<UserAttr> users = new ArrayList<>();
            for (String user : Classroom.users(request.room_id)) {
                users.add(new UserAttr(user, "0", true));
            }
            int from = Math.min(request.offset == null ? 0 : request.offset, users.size());
            int to = request.limit == null ? users.size() : Math.min(from + request.limit, users.size());
            return Answer.pb(new GetUserListResponse(users.size(), users.subList(from, to)));
        });
        JsonObject board = server.data("onlineClass").getAsJsonObject("tutorCourseware");
        server.register("classroom/courseware/page/v1/get_room_courseware/", call -> {
            String id = board.get("coursewareId").getAsString();
            List<Page> pages = new ArrayList<>();
            for (JsonElement picture : board.getAsJsonArray("pages")) {
                String name = picture.getAsString();
                pages.add(new Page.Builder().page_id(name).file(new File.Builder().file_id(name).file_type(FileType.FileTypeStatic)
                        .file_index(pages.size()).file_content(FileContent.ContentOrigin).interactive_index(0).cocos_index(0)
                        .url_info(new UrlInfo.Builder().img_urls(Collections.singletonList(Uploads.url(name))).build()).build()).build());
            }
            Courseware courseware = new Courseware.Builder().courseware_id(id).page_list(pages).build();
            return Answer.pb(new GetRoomCoursewareResponse(id, Collections.singletonList(courseware)));
        });
        server.register("classroom/courseware/survey/v1/survey_full_record",
                call -> Answer.pb(new SurveyFullRecordResponse(Collections.emptyMap())));
        server.register("classroom/chat/v1/get_user_ban_status/", call -> Answer.pb(
                new GetUserBanStatusResponse(ChatBanStatus.ChatBanStatus_Normal, ChatBanStatus.ChatBanStatus_Normal)));
        server.register("classroom/chat/v1/get_quick_word_list/",
                call -> Answer.pb(new GetQuickWordListResponse(Collections.emptyList())));
        server.register("classroom/media/equipment/v2/get_user_equipment/", call -> Answer.pb(new GetUserEquipmentResponse(null,
                new UserMicrophoneState(false, false, true, 1), new UserCameraState(false, false, true, 1), null)));
        server.register("classroom/envelope/v1/config/", call -> Answer.pb(new EnvelopeGetConfigResponse(null)));
        server.register("classroom/tools/handup/v1/handup", call -> {
            // The hand is the caller's, as the classroom knows it (its Classroom-Token), as put_down finds it.
            HANDS.putIfAbsent(call.pb(HandupRequest.class).room_id + "/" + Classroom.user(call), System.currentTimeMillis());
            return Answer.pb(new HandupResponse());
        });
        server.register("classroom/tools/handup/v1/put_down", call -> {
            // The request names the room only.
            String roomId = call.pb(PutDownRequest.class).room_id;
            Long raised = HANDS.remove(roomId + "/" + Classroom.user(call));
            return Answer.pb(new PutDownResponse(new UserHandUpAttr(false, Classroom.user(call), false,
                    PutDownType.PutDownTypeUnknown, raised == null ? 0L : raised)));
        });
        server.register("classroom/tools/room_data/v1/upload/", call -> {
            // No interval is asked, so the room keeps its own.
            return Answer.pb(new RoomDataUploadResponse(null));
        });
        server.register("classroom/tools/handup/v1/get_user_handup", call -> {
            // The answer carries no hand, only whether the user may ask: one who is not in the room may not.
            GetUserHandupRequest request = call.pb(GetUserHandupRequest.class);
            boolean inRoom = Classroom.users(request.room_id).contains(request.user_id);
            return Answer.pb(new GetUserHandupResponse(inRoom ? ErrNo.SUCCESS : ErrNo.CLASSROOM_TOKEN_INVALID, inRoom ? "" : "不在该教室"));
        });
    }
}
