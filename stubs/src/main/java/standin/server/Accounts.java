// Sign-in, sessions and the one user store of the stand-in server (StandInServer), for both homes. The passport
// paths are those of the launcher's EiApi; the second home's account SDK stand-ins (lib.account.sdk.core.api
// .AccountApi, lib.edu.account.sdk.api.UserApi) call the same ones. Sending a code keeps a four-digit code for
// the number and logs it; signing in with that code makes the number's user at its first sign-in and finds it
// again later, with a new session key; another code is refused with the server's message (JSON envelope:
// message "success", else error_code and description). A session travels as the cookie "session_key":
// Call.userId() is the id of its user. The QR codes of the QR login and of the parent invite are kept with
// their status; no parent's phone scans them here, so each stays "new".
package standin.server;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Accounts {
    private static final String TAG = "StandInServer";
    /** The cookie that carries the session of a call. */
    public static final String SESSION_COOKIE = "session_key";

    /** One user of both homes: what the pages save, and whom the user follows (newest last). */
    static final class User {
        final long id;
        final String mobile;
        final String shortId;
        volatile String nickname;
        volatile String avatar = "";
        volatile int grade;
        volatile int role;
        volatile int gender;
        final Set<Long> following = Collections.synchronizedSet(new LinkedHashSet<>());
        final Set<Long> invited = Collections.synchronizedSet(new LinkedHashSet<>());
        final Set<String> learningDays = Collections.synchronizedSet(new LinkedHashSet<>());
        volatile long learningCount;
        volatile long learningSeconds;

        User(long id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.shortId = "6" + id;
            this.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        }
    }

    private static final Map<Long, User> USERS = new ConcurrentHashMap<>();
    private static final Map<String, User> BY_MOBILE = new ConcurrentHashMap<>();
    private static final Map<String, Long> SESSIONS = new ConcurrentHashMap<>();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** QR token: the status a poll reads. */
    private static final Map<String, String> QR_CODES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(10001);
    private static final Random RANDOM = new Random();

    private Accounts() {
    }

    static void register(StandInServer server) {
        server.sessions(call -> {
            String key = call.cookie(SESSION_COOKIE);
            Long id = key == null ? null : SESSIONS.get(key);
            return id == null ? null : String.valueOf(id);
        });
        server.register("passport/mobile/send_code", Accounts::sendCode);
        server.register("passport/mobile/sms_login", Accounts::smsLogin);
        // The login QR code needs no one signed in; the parent invite is the signed-in user's.
        server.register("passport/qrcode/get", call -> qrCode(call, "login"));
        server.register("passport/relation/invite_qrcode", call -> call.userId() == null
                ? error(1, "未登录") : qrCode(call, "invite"));
        server.register("passport/qrcode/check", call -> {
            String status = QR_CODES.get(String.valueOf(call.form().get("token")));
            JsonObject data = new JsonObject();
            data.addProperty("status", status == null ? "expired" : status);
            return success(data);
        });
    }

    /** The user of the call's session, or null. */
    static User user(Call call) {
        String id = call.userId();
        return id == null ? null : USERS.get(Long.parseLong(id));
    }

    static User user(long id) {
        return USERS.get(id);
    }

    static Iterable<User> users() {
        return USERS.values();
    }

    private static Answer sendCode(Call call) {
        String mobile = call.form().get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error(1001, "手机号格式不正确");
        }
        String code = String.format("%04d", RANDOM.nextInt(10000));
        CODES.put(mobile, code);
        Log.i(TAG, "verification code for " + mobile + ": " + code);
        return success(new JsonObject());
    }

    private static Answer smsLogin(Call call) {
        Map<String, String> form = call.form();
        String mobile = form.get("mobile");
        String code = CODES.get(String.valueOf(mobile));
        if (code == null || !code.equals(form.get("code"))) {
            return error(1002, "验证码错误，请重新输入");
        }
        CODES.remove(mobile);
        boolean isNew = !BY_MOBILE.containsKey(mobile);
        User user = BY_MOBILE.computeIfAbsent(mobile, m -> {
            User made = new User(NEXT_ID.getAndIncrement(), m);
            USERS.put(made.id, made);
            return made;
        });
        String session = UUID.randomUUID().toString().replace("-", "");
        SESSIONS.put(session, user.id);
        JsonObject data = new JsonObject();
        data.addProperty("session_key", session);
        data.addProperty("user_id_str", String.valueOf(user.id));
        data.addProperty("sec_user_id", String.valueOf(user.id));
        data.addProperty("mobile", user.mobile);
        data.addProperty("name", user.nickname);
        data.addProperty("avatar_url", user.avatar);
        data.addProperty("new_user", isNew);
        return success(data);
    }

    private static Answer qrCode(Call call, String kind) {
        String token = UUID.randomUUID().toString().replace("-", "");
        QR_CODES.put(token, "new");
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("qrcode_url", StandInServer.get().url() + "passport/qrcode/scan/?kind=" + kind + "&token=" + token);
        return success(data);
    }

    static Answer success(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("message", "success");
        body.add("data", data);
        return Answer.json(body);
    }

    static Answer error(int code, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("message", "error");
        body.addProperty("error_code", code);
        body.addProperty("description", description);
        return Answer.json(body);
    }
}
