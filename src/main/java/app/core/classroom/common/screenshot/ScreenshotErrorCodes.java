package app.core.classroom.common.screenshot;

import app.network3.ApiServerException;

import org.jetbrains.annotations.Nullable;

/**
 * The error code that the room logs write for a failure (RoomLogger's "errcode"): the server's
 * errNo when an ApiServerException stands anywhere in the cause chain, else the given default, else
 * -1 (unknown).
 */
public final class ScreenshotErrorCodes {

    private ScreenshotErrorCodes() {
    }

    public static int errorCode(@Nullable Throwable error, @Nullable Integer defaultCode) {
        for (Throwable t = error; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof ApiServerException) {
                return ((ApiServerException) t).getErrNo();
            }
        }
        return defaultCode != null ? defaultCode : -1;
    }
}
