/*
 * Keeps DebugPackageManager sessions keyed by business name and forwards connection and error
 * logging to DebugSocketClient. updateDebugPackage reuses the session for a business or creates
 * one, and notifyPackageAvailable passes availability to that business's session if present.
 * Whether any session exists is what ErrorReporter and restoreSession test through hasSessions.
 */
package debugsession;

import com.bytedance.teldalix.bean.PTYPackage;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class DebugSocketManager {
    /**
     * When true, DebugSocketClient.log hands lines to its executor instead of writing them
     * directly.
     */
    public static boolean debugEnabled;
    public static final DebugSocketManager instance = new DebugSocketManager();
    public static final ConcurrentHashMap<String, DebugPackageManager> sessions = new ConcurrentHashMap<>();

    public final boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * True once updateDebugPackage has created any session; from then on ErrorReporter throws
     * instead of only logging.
     */
    public final boolean hasSessions() {
        return sessions.size() > 0;
    }

    public final void connectWebSocket(@NotNull String webSocketUrl) {
        Intrinsics.checkParameterIsNotNull(webSocketUrl, "webSocketUrl");
        DebugSocketClient.instance.connect(webSocketUrl);
    }

    @Nullable
    public final DebugPackageManager getSession(@NotNull String businessName) {
        Intrinsics.checkParameterIsNotNull(businessName, "businessName");
        return sessions.get(businessName);
    }

    public final void logError(@NotNull String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        DebugSocketClient.instance.log("ERROR", error);
    }

    public final void notifyPackageAvailable(@NotNull String businessName, @NotNull String version) {
        DebugPackageManager session;
        Intrinsics.checkParameterIsNotNull(businessName, "businessName");
        Intrinsics.checkParameterIsNotNull(version, "version");
        if ((session = getSession(businessName)) != null) {
            session.onPackageAvailable(businessName, version);
        }
    }

    /**
     * A new manager is stored only after setDebugPackage returns, so a JSONException leaves no
     * session; a package that fails its version check still gets a stored manager.
     */
    public final void updateDebugPackage(@NotNull String businessName, @NotNull PTYPackage ptyPackage) throws JSONException {
        Intrinsics.checkParameterIsNotNull(businessName, "businessName");
        Intrinsics.checkParameterIsNotNull(ptyPackage, "ptyPackage");
        DebugPackageManager debugPackageManager = sessions.get(businessName);
        if (debugPackageManager != null) {
            debugPackageManager.setDebugPackage(ptyPackage);
            return;
        }
        DebugPackageManager newManager = new DebugPackageManager();
        newManager.setDebugPackage(ptyPackage);
        sessions.put(businessName, newManager);
    }
}
