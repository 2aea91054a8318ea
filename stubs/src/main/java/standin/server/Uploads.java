// Picture uploads: the upload auth of the photo search (image_search) and of the study room (tuition_student)
// hands out a token; the upload gateway (the host the uploader SDK stand-in com.ss.ttuploader.TTImageUploader
// sends to) takes a picture under a token it handed out, keeps it in memory and answers its key; files/<key>
// gives a kept picture back, or a picture of the data file's pages (resources under standin/server/files/).
package standin.server;

import static standin.server.StandInServer.ok;

import com.google.gson.JsonObject;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthResp;
import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Uploads {
    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    private Uploads() {
    }

    public static void register(StandInServer server) {
        server.register("h_cloud/image_search/auth/upload", call -> {
            Pb_SEARCH_SDK$AuthResp resp = new Pb_SEARCH_SDK$AuthResp();
            resp.auth = token();
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("h_cloud/tuition_student/upload/auth", call -> {
            PB_STUDY_ROOM$TuitionUploadAuthResp resp = new PB_STUDY_ROOM$TuitionUploadAuthResp();
            resp.auth = token();
            resp.ak = "";
            resp.baseResp = ok();
            return Answer.pb(resp);
        });
        server.register("upload", call -> {
            if (!tokens.contains(String.valueOf(call.header("Authorization"))) || call.body().length == 0) {
                return Answer.status(401);
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            pictures.put(key, call.body());
            JsonObject answer = new JsonObject();
            answer.addProperty("key", key);
            return Answer.json(answer);
        });
        server.registerPrefix("files/", call -> {
            String key = call.path().substring("files/".length());
            byte[] picture = pictures.get(key);
            if (picture == null && key.matches("[\\w-]+(\\.\\w+)?")) {
                picture = file(key);
            }
            return picture == null ? Answer.status(404) : Answer.bytes(type(picture), picture);
        });
    }

    private static String token() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    /** The picture of the data file's files/ under the name, or null. */
    static byte[] file(String name) throws IOException {
        try (InputStream in = Uploads.class.getResourceAsStream("files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The URL that gives the picture kept under the key back. */
    static String url(String key) {
        return StandInServer.get().url() + "files/" + key;
    }

    private static String type(byte[] picture) {
        return picture.length > 3 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G' ? "image/png" : "image/jpeg";
    }
}
