// The stand-in server: one plain com.sun.net.httpserver.HttpServer on a free local port that answers for
// every host the app names (the RPC host, the launcher's EiApi host, the classroom host, the reader's API
// host, the upload gateway), since none of the app's own servers can be had. HostSetting starts it and
// points the app at it. Each part of the app registers its paths here (register); a path answers from the
// server's own state (what earlier calls saved) and from the data file beside it (data.json: what only
// other people make). RPC bodies are PB, as the project's WireSerializeFactory writes them.
package standin.server;

import android.util.Log;

import com.google.gson.JsonObject;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class StandInServer {
    private static final String TAG = "StandInServer";
    private static StandInServer running;

    /** What a path answers: the answer to one call. */
    public interface Route {
        Answer handle(Call call) throws Exception;
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** Finds the user of a call by the session it sends (the sign-in part sets it). */
    volatile Function<Call, String> sessions = call -> null;
    private final Map<String, Route> prefixes = new ConcurrentHashMap<>();
    private final JsonObject data;
    private final HttpServer http;

    private StandInServer() throws Exception {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** The one server of this process, started on first use. */
    public static synchronized StandInServer get() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server", e);
            }
            // Each part's paths.
            ShortLinks.register(running);
            StudyRooms.register(running);
            Classroom.register(running);
            Messages.register(running);
            Bookshelf.register(running);
            Accounts.register(running);
            LauncherUser.register(running);
            HomeUser.register(running);
            OnlineClass.register(running);
            Uploads.register(running);
            PhotoSearch.register(running);
            ClassroomTools.register(running);
            Packages.register(running);
            running.http.start();
            Log.i(TAG, "listening at " + running.url());
        }
        return running;
    }

    /** The base URL of this server, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How a call's session is turned into its user's id (Call.userId). */
    public void sessions(Function<Call, String> sessions) {
        this.sessions = sessions;
    }

    /** A successful answer's common part (error code 0). */
    static PB_Base$BaseResp ok() {
        return error(0, null);
    }

    /** The common part of an answer whose error code and message the page reads. */
    static PB_Base$BaseResp error(int code, String message) {
        PB_Base$BaseResp baseResp = new PB_Base$BaseResp();
        baseResp.error = new PB_Base$BaseError();
        baseResp.error.code = code;
        baseResp.error.eMessage = message;
        return baseResp;
    }

    /** The section of data.json that a part reads (rooms, books, classmates ...). */
    public JsonObject data(String section) {
        return data.getAsJsonObject(section);
    }

    /** Answers the path (without its leading "/" and query), e.g. "h_cloud/user/save". */
    public void register(String path, Route route) {
        routes.put(trim(path), route);
    }

    /** Answers every path under the prefix, e.g. "resources/ak/" for ids in the path. */
    public void registerPrefix(String prefix, Route route) {
        prefixes.put(trim(prefix), route);
    }

    private static String trim(String path) {
        return path.replaceAll("^/+", "");
    }

    private void serve(HttpExchange exchange) {
        Answer answer;
        try {
            Call call = new Call(exchange, sessions);
            Route route = routes.get(call.path());
            if (route == null) {
                route = routes.get(call.path().replaceAll("/+$", ""));
            }
            if (route == null) {
                for (Map.Entry<String, Route> prefix : prefixes.entrySet()) {
                    if (call.path().startsWith(prefix.getKey())) {
                        route = prefix.getValue();
                    }
                }
            }
            if (route == null) {
                Log.w(TAG, "no route: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
                answer = Answer.status(404);
            } else {
                answer = route.handle(call);
            }
        } catch (Exception e) {
            Log.e(TAG, "failed: " + exchange.getRequestURI(), e);
            answer = Answer.status(500);
        }
        try {
            if (answer.contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", answer.contentType);
            }
            exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        } catch (Exception e) {
            Log.w(TAG, "answer not sent: " + exchange.getRequestURI(), e);
        } finally {
            exchange.close();
        }
    }
}
