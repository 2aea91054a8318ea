// The launcher's user paths of the stand-in server (its EiApi, JSON): the signed-in user's info, grade, nickname
// and avatar (kept in the user store of Accounts; the avatar's picture is served back under ei/user/avatar/),
// the feedback the user sends (kept and logged), and the user's exercise records with their questions (an
// empty list until records exist: no path of the app makes one). A call without a session gets the error
// answer "未登录".
package standin.server;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class LauncherUser {
    private static final String TAG = "StandInServer";
    private static final String[] GRADES = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "初一", "初二", "初三", "高一", "高二", "高三"};
    private static final Map<Long, byte[]> AVATARS = new ConcurrentHashMap<>();
    private static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();
    /** Each user's exercise records, newest first; a record's "items" are its questions. */
    private static final Map<Long, List<JsonObject>> RECORDS = new ConcurrentHashMap<>();

    private LauncherUser() {
    }

    interface UserRoute {
        Answer handle(Call call, Accounts.User user) throws Exception;
    }

    static void register(StandInServer server) {
        server.register("ei/user/info", signedIn((call, user) -> {
            JsonObject data = new JsonObject();
            data.addProperty("main_grade", user.grade);
            data.addProperty("main_grade_desc", user.grade >= 1 && user.grade <= 12 ? GRADES[user.grade - 1] : "");
            data.addProperty("userId", String.valueOf(user.id));
            data.addProperty("nickname", user.nickname);
            data.addProperty("avatarUrl", user.avatar);
            data.addProperty("mobile", user.mobile);
            return Accounts.success(data);
        }));
        server.register("ei/user/modify_grade", signedIn((call, user) -> {
            int grade = call.json().getAsJsonObject().get("main_grade").getAsInt();
            if (grade < 1 || grade > 12) {
                return Accounts.error(2001, "年级不正确");
            }
            user.grade = grade;
            return Accounts.success(new JsonObject());
        }));
        server.register("ei/user/modify_nickname", signedIn((call, user) -> {
            String nickname = String.valueOf(call.form().get("nickname")).trim();
            if (nickname.isEmpty() || nickname.length() > 20) {
                return Accounts.error(2002, "昵称需为1到20个字");
            }
            user.nickname = nickname;
            return Accounts.success(new JsonObject());
        }));
        server.register("ei/user/upload_avatar", signedIn((call, user) -> {
            byte[] picture = call.parts().get("avatar");
            if (picture == null || picture.length == 0) {
                return Accounts.error(2003, "没有收到头像");
            }
            AVATARS.put(user.id, picture);
            user.avatar = StandInServer.get().url() + "ei/user/avatar/" + user.id + "?v=" + System.nanoTime();
            return Accounts.success(new JsonObject());
        }));
        server.registerPrefix("ei/user/avatar/", call -> {
            byte[] picture = AVATARS.get(Long.parseLong(call.path().substring("ei/user/avatar/".length())));
            return picture == null ? Answer.status(404) : Answer.bytes("image/*", picture);
        });
        server.register("ei/feedback/submit", call -> {
            Map<String, byte[]> parts = call.parts();
            byte[] content = parts.get("content");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user", call.userId());
            feedback.addProperty("content", content == null ? "" : new String(content, StandardCharsets.UTF_8));
            feedback.addProperty("images", parts.keySet().stream().filter(name -> name.startsWith("images")).count());
            FEEDBACK.add(feedback);
            Log.i(TAG, "feedback " + FEEDBACK.size() + " from user " + call.userId() + " with "
                    + feedback.get("images") + " picture(s)");
            return Accounts.success(new JsonObject());
        });
        server.register("ei/exercise/records", signedIn((call, user) -> {
            List<JsonObject> records = RECORDS.computeIfAbsent(user.id, id -> new CopyOnWriteArrayList<>());
            int offset = Integer.parseInt(String.valueOf(call.query("offset")));
            int limit = Integer.parseInt(String.valueOf(call.query("limit")));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(records.size(), offset + limit); i++) {
                JsonObject record = records.get(i).deepCopy();
                record.remove("items");
                page.add(record);
            }
            JsonObject data = new JsonObject();
            data.add("records", page);
            data.addProperty("total", records.size());
            return Accounts.success(data);
        }));
        server.register("ei/exercise/questions", signedIn((call, user) -> {
            for (JsonObject record : RECORDS.getOrDefault(user.id, List.of())) {
                if (record.get("id").getAsString().equals(call.query("record_id"))) {
                    JsonObject data = new JsonObject();
                    JsonElement items = record.get("items");
                    data.add("items", items == null ? new JsonArray() : items);
                    data.addProperty("record_id", call.query("record_id"));
                    return Accounts.success(data);
                }
            }
            return Accounts.error(2004, "没有这条练习记录");
        }));
    }

    private static StandInServer.Route signedIn(UserRoute route) {
        return call -> {
            Accounts.User user = Accounts.user(call);
            return user == null ? Accounts.error(1, "未登录") : route.handle(call, user);
        };
    }
}
