// The second home's user paths of the stand-in server (RPC, PB): the signed-in user's info as saved and loaded
// (user/save, user/load, user/modify_status, the home's login check third_party/auth_info), the user's short id,
// finding a user or a classmate of the data file (section "classmates") by short id, following and unfollowing them
// and the following list (paged by its cursor, newest first), the classmates a study room invites (the followed
// users, newest first, then the data file's classmates, paged by their cursor; those the user invited with
// invite_classmates marked; an invitation into the room the user is in is kept by StudyRooms.invite), the learning
// record (days, times and seconds learned; recordLearning adds to it), my teachers (section "teachers": the teachers,
// the subject labels and the reservation limits) and the debug info (the signed-in user's id as its odinId). A call
// without a session gets baseResp error code 1 ("未登录"). The home's operation slots (ehs/resource/list: the banner
// cards and the function entries) come from section "homeSlots", the entries of each slot asked for that fit the
// grade and role the request's customVars give (an entry without "grades" or "roles" fits every one).
package standin.server;

import static standin.server.StandInServer.error;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.welsato.h.auth.proto.PB_Auth$GetThirdPartyHardwareAuthInfoResp;
import com.welsato.h.bmw.proto.Model_Bmw$Resource;
import com.welsato.h.bmw.proto.Model_Bmw$ResourceMaterial;
import com.welsato.h.bmw.proto.Model_Bmw$ResourceMeta;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceReq;
import com.welsato.h.bmw.proto.PB_Bmw$ListResourceResp;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ehs.misc.proto.PB_Ehs_Misc$GetDebugInfoResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$InviteClassmatesReq;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$InviteClassmatesResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$MyTeachersResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$TeacherLecture;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$UserLearningRecordResp;
import com.welsato.h.follow.proto.PB_Follow$FollowReq;
import com.welsato.h.follow.proto.PB_Follow$FollowResp;
import com.welsato.h.follow.proto.PB_Follow$FollowUser;
import com.welsato.h.follow.proto.PB_Follow$GetClassmateListReq;
import com.welsato.h.follow.proto.PB_Follow$GetClassmateListResp;
import com.welsato.h.follow.proto.PB_Follow$GetFollowListReq;
import com.welsato.h.follow.proto.PB_Follow$GetFollowListResp;
import com.welsato.h.follow.proto.PB_Follow$InvitedUser;
import com.welsato.h.follow.proto.PB_Follow$UnFollowReq;
import com.welsato.h.follow.proto.PB_Follow$UnFollowResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;
import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.h.short_id.proto.PB_ShortId$GetShortIdResp;
import com.welsato.h.short_id.proto.PB_ShortId$GetUserInfoByCodeReq;
import com.welsato.h.short_id.proto.PB_ShortId$GetUserInfoByCodeResp;
import com.welsato.h.user.proto.PB_User$CheckUserInfoModifyStatusResp;
import com.welsato.h.user.proto.PB_User$LoadUserV2Resp;
import com.welsato.h.user.proto.PB_User$SaveUserReq;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class HomeUser {
    private HomeUser() {
    }

    interface UserRoute {
        Object handle(Call call, Accounts.User user, PB_Base$BaseResp ok) throws Exception;
    }

    static void register(StandInServer server) {
        server.register("h_cloud/user/load", signedIn(PB_User$LoadUserV2Resp.class, (call, user, ok) -> {
            PB_User$LoadUserV2Resp resp = new PB_User$LoadUserV2Resp();
            resp.userInfo = info(user);
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/user/save", signedIn(PB_User$SaveUserResp.class, (call, user, ok) -> {
            Model_User$UserInfo saved = call.pb(PB_User$SaveUserReq.class).userInfo;
            // What the page leaves unset (empty, zero) stays as it was, as UserRepository sends only what it holds.
            if (saved != null) {
                user.nickname = empty(saved.nickName) ? user.nickname : saved.nickName;
                user.avatar = empty(saved.icon) ? user.avatar : saved.icon;
                user.role = saved.userRole != 0 ? saved.userRole : user.role;
                user.grade = saved.stuGrade != 0 ? saved.stuGrade : user.grade;
                user.gender = saved.gender != 0 ? saved.gender : user.gender;
            }
            PB_User$SaveUserResp resp = new PB_User$SaveUserResp();
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/user/modify_status", signedIn(PB_User$CheckUserInfoModifyStatusResp.class, (call, user, ok) -> {
            PB_User$CheckUserInfoModifyStatusResp resp = new PB_User$CheckUserInfoModifyStatusResp();
            resp.modifiable = true;
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/hardw/shortid/get_shortid", signedIn(PB_ShortId$GetShortIdResp.class, (call, user, ok) -> {
            PB_ShortId$GetShortIdResp resp = new PB_ShortId$GetShortIdResp();
            resp.shortId = user.shortId;
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/hardw/shortid/find_by_code", signedIn(PB_ShortId$GetUserInfoByCodeResp.class, (call, user, ok) -> {
            String code = String.valueOf(call.pb(PB_ShortId$GetUserInfoByCodeReq.class).code).trim();
            PB_ShortId$GetUserInfoByCodeResp resp = new PB_ShortId$GetUserInfoByCodeResp();
            resp.userInfos = new ArrayList<>();
            for (Accounts.User other : Accounts.users()) {
                if (other.shortId.equals(code)) {
                    resp.userInfos.add(followUser(user, other.id));
                }
            }
            for (JsonElement classmate : StandInServer.get().data("classmates").getAsJsonArray("users")) {
                if (classmate.getAsJsonObject().get("shortId").getAsString().equals(code)) {
                    resp.userInfos.add(followUser(user, classmate.getAsJsonObject().get("userId").getAsLong()));
                }
            }
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/hardw/relation/follow", signedIn(PB_Follow$FollowResp.class, (call, user, ok) -> {
            long to = call.pb(PB_Follow$FollowReq.class).toId;
            PB_Follow$FollowResp resp = new PB_Follow$FollowResp();
            if (to == user.id || info(to) == null) {
                resp.baseResp = error(3, "无法关注该用户");
            } else {
                user.following.remove(to);
                user.following.add(to);
                resp.baseResp = ok;
            }
            return resp;
        }));
        server.register("h_cloud/hardw/relation/unfollow", signedIn(PB_Follow$UnFollowResp.class, (call, user, ok) -> {
            user.following.remove(call.pb(PB_Follow$UnFollowReq.class).toId);
            PB_Follow$UnFollowResp resp = new PB_Follow$UnFollowResp();
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/hardw/relation/get_following", signedIn(PB_Follow$GetFollowListResp.class, (call, user, ok) -> {
            PB_Follow$GetFollowListReq req = call.pb(PB_Follow$GetFollowListReq.class);
            Accounts.User owner = req.userId != 0 && Accounts.user(req.userId) != null ? Accounts.user(req.userId) : user;
            List<Long> following;
            synchronized (owner.following) {
                following = new ArrayList<>(owner.following);
            }
            Collections.reverse(following);
            int from = (int) Math.min(Math.max(req.cursor, 0), following.size());
            int to = Math.min(following.size(), from + (req.limit > 0 ? req.limit : 20));
            PB_Follow$GetFollowListResp resp = new PB_Follow$GetFollowListResp();
            resp.users = new ArrayList<>();
            for (long id : following.subList(from, to)) {
                resp.users.add(followUser(user, id));
            }
            resp.newCursor = to;
            resp.hasMore = to < following.size();
            resp.followingNum = following.size();
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/hardw/relation/get_classmates", signedIn(PB_Follow$GetClassmateListResp.class, (call, user, ok) -> {
            PB_Follow$GetClassmateListReq req = call.pb(PB_Follow$GetClassmateListReq.class);
            List<Long> classmates;
            synchronized (user.following) {
                classmates = new ArrayList<>(user.following);
            }
            Collections.reverse(classmates);
            for (JsonElement classmate : StandInServer.get().data("classmates").getAsJsonArray("users")) {
                long id = classmate.getAsJsonObject().get("userId").getAsLong();
                if (!classmates.contains(id)) {
                    classmates.add(id);
                }
            }
            int from = Math.min(req.cursor == null || req.cursor.isEmpty() ? 0 : Integer.parseInt(req.cursor), classmates.size());
            int to = Math.min(classmates.size(), from + (req.limit > 0 ? req.limit : 20));
            PB_Follow$GetClassmateListResp resp = new PB_Follow$GetClassmateListResp();
            resp.users = new ArrayList<>();
            for (long id : classmates.subList(from, to)) {
                // Status 2 once the user invited them (invite_classmates), else 0, one to invite.
                PB_Follow$InvitedUser classmate = new PB_Follow$InvitedUser();
                classmate.userInfo = info(id);
                classmate.status = user.invited.contains(id) ? 2 : 0;
                resp.users.add(classmate);
            }
            resp.newCursor = String.valueOf(to);
            resp.hasMore = to < classmates.size();
            resp.baseResp = ok;
            return resp;
        }));
        // The home's login check (the hardware auth info): a signed-in caller's session holds.
        server.register("h_cloud/user/hardw/third_party/auth_info", signedIn(PB_Auth$GetThirdPartyHardwareAuthInfoResp.class, (call, user, ok) -> {
            PB_Auth$GetThirdPartyHardwareAuthInfoResp resp = new PB_Auth$GetThirdPartyHardwareAuthInfoResp();
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/ehs/self_learning_v2/invite_classmates", signedIn(PB_Ehs_StudyRoom$InviteClassmatesResp.class, (call, user, ok) -> {
            long invited = call.pb(PB_Ehs_StudyRoom$InviteClassmatesReq.class).invitedUserId;
            user.invited.add(invited);
            StudyRooms.invite(StandInServer.get(), call, user.id, invited);
            PB_Ehs_StudyRoom$InviteClassmatesResp resp = new PB_Ehs_StudyRoom$InviteClassmatesResp();
            resp.status = true;
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/ehs/self_learning_v2/user_learning_record", signedIn(PB_Ehs_StudyRoom$UserLearningRecordResp.class, (call, user, ok) -> {
            PB_Ehs_StudyRoom$UserLearningRecordResp resp = new PB_Ehs_StudyRoom$UserLearningRecordResp();
            resp.totalLearningDays = user.learningDays.size();
            resp.totalLearningCount = user.learningCount;
            resp.totalLearningDuration = user.learningSeconds;
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/ehs/self_learning_v2/my_teachers_v2", signedIn(PB_Ehs_StudyRoom$MyTeachersResp.class, (call, user, ok) -> {
            JsonObject data = StandInServer.get().data("teachers");
            PB_Ehs_StudyRoom$MyTeachersResp resp = new PB_Ehs_StudyRoom$MyTeachersResp();
            resp.teachers = new ArrayList<>();
            for (JsonElement item : data.getAsJsonArray("teachers")) {
                JsonObject teacher = item.getAsJsonObject();
                PB_Ehs_StudyRoom$TeacherLecture lecture = new PB_Ehs_StudyRoom$TeacherLecture();
                lecture.teacherInfo = classmateInfo(teacher);
                lecture.description = teacher.get("description").getAsString();
                lecture.lectures = new ArrayList<>();
                resp.teachers.add(lecture);
            }
            resp.subjectLabelMappings = new ArrayList<>();
            for (Map.Entry<String, JsonElement> subject : data.getAsJsonObject("subjects").entrySet()) {
                PB_Ehs_StudyRoom$SubjectLabelMapping mapping = new PB_Ehs_StudyRoom$SubjectLabelMapping();
                mapping.subject = Integer.valueOf(subject.getKey());
                mapping.subjectLabel = subject.getValue().getAsString();
                resp.subjectLabelMappings.add(mapping);
            }
            resp.config = new Model_Self_Learning$TorneLorConfig();
            resp.config.onlineLearningParticipantLimit = data.get("participantLimit").getAsLong();
            resp.config.reservationLimit = data.get("reservationLimit").getAsLong();
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/ehs/debug", signedIn(PB_Ehs_Misc$GetDebugInfoResp.class, (call, user, ok) -> {
            PB_Ehs_Misc$GetDebugInfoResp resp = new PB_Ehs_Misc$GetDebugInfoResp();
            resp.odinId = user.id;
            resp.baseResp = ok;
            return resp;
        }));
        server.register("h_cloud/ehs/resource/list", call -> {
            PB_Bmw$ListResourceReq req = call.pb(PB_Bmw$ListResourceReq.class);
            JsonObject vars = empty(req.customVars) ? new JsonObject() : JsonParser.parseString(req.customVars).getAsJsonObject();
            JsonElement grade = vars.has("stuGrade") ? vars.get("stuGrade") : new JsonPrimitive(0);
            JsonElement role = vars.has("userRole") ? vars.get("userRole") : new JsonPrimitive(0);
            JsonObject slots = StandInServer.get().data("homeSlots");
            PB_Bmw$ListResourceResp resp = new PB_Bmw$ListResourceResp();
            resp.resourceList = new ArrayList<>();
            for (String key : req.resourceMetaKeys == null ? List.<String>of() : req.resourceMetaKeys) {
                if (!slots.has(key)) {
                    continue;
                }
                Model_Bmw$Resource resource = new Model_Bmw$Resource();
                resource.meta = new Model_Bmw$ResourceMeta();
                resource.meta.key = key;
                resource.materialList = new ArrayList<>();
                for (JsonElement item : slots.getAsJsonArray(key)) {
                    JsonObject entry = item.getAsJsonObject();
                    if (entry.has("grades") && !entry.getAsJsonArray("grades").contains(grade)
                            || entry.has("roles") && !entry.getAsJsonArray("roles").contains(role)) {
                        continue;
                    }
                    // The pictures the entry names are this server's files (Uploads: files/).
                    JsonObject content = entry.getAsJsonObject("data").deepCopy();
                    for (String picture : new String[]{"image", "icon_path"}) {
                        if (content.has(picture)) {
                            content.addProperty(picture, Uploads.url(content.get(picture).getAsString()));
                        }
                    }
                    Model_Bmw$ResourceMaterial material = new Model_Bmw$ResourceMaterial();
                    material.id = entry.get("id").getAsString();
                    material.name = entry.get("name").getAsString();
                    material.resourceMetaKey = key;
                    material.originalData = content.toString();
                    resource.materialList.add(material);
                }
                resp.resourceList.add(resource);
            }
            resp.baseResp = error(0, null);
            return Answer.pb(resp);
        });
    }

    /** Adds a stay of the given seconds in a study room to the user's learning record (today counts as a day). */
    static void recordLearning(String userId, long seconds) {
        Accounts.User user = userId == null ? null : Accounts.user(Long.parseLong(userId));
        if (user != null) {
            user.learningDays.add(LocalDate.now().toString());
            user.learningCount++;
            user.learningSeconds += seconds;
        }
    }

    private static <T> StandInServer.Route signedIn(Class<T> type, UserRoute route) {
        return call -> {
            Accounts.User user = Accounts.user(call);
            if (user != null) {
                return Answer.pb(route.handle(call, user, error(0, null)));
            }
            T resp = type.getDeclaredConstructor().newInstance();
            type.getField("baseResp").set(resp, error(1, "未登录"));
            return Answer.pb(resp);
        };
    }

    /** A user of the store or a classmate of the data file, by id; null if none. */
    static Model_User$UserInfo info(long id) {
        Accounts.User user = Accounts.user(id);
        if (user != null) {
            return info(user);
        }
        for (JsonElement classmate : StandInServer.get().data("classmates").getAsJsonArray("users")) {
            if (classmate.getAsJsonObject().get("userId").getAsLong() == id) {
                return classmateInfo(classmate.getAsJsonObject());
            }
        }
        return null;
    }

    private static Model_User$UserInfo info(Accounts.User user) {
        Model_User$UserInfo info = new Model_User$UserInfo();
        info.userId = user.id;
        info.nickName = user.nickname;
        info.icon = user.avatar;
        info.mobile = user.mobile;
        info.stuGrade = user.grade;
        info.userRole = user.role;
        info.gender = user.gender;
        return info;
    }

    private static Model_User$UserInfo classmateInfo(JsonObject person) {
        Model_User$UserInfo info = new Model_User$UserInfo();
        info.userId = person.get("userId").getAsLong();
        info.nickName = person.get("nickName").getAsString();
        info.icon = person.get("icon").getAsString();
        info.stuGrade = person.has("grade") ? person.get("grade").getAsInt() : 0;
        return info;
    }

    /** The other user as the viewer sees them: 4 the viewer, else 1 followed, 2 following the viewer, 3 both. */
    private static PB_Follow$FollowUser followUser(Accounts.User viewer, long id) {
        Accounts.User other = Accounts.user(id);
        PB_Follow$FollowUser user = new PB_Follow$FollowUser();
        user.userInfo = info(id);
        user.direction = id == viewer.id ? 4 : (viewer.following.contains(id) ? 1 : 0)
                + (other != null && other.following.contains(viewer.id) ? 2 : 0);
        return user;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }
}
