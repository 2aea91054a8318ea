package lib.core.callback;

/**
 * Receives the VelriNia SDK's web-IDE log lines (level label and content); the debug socket client
 * (debugsession.DebugSocketClient) sends them on to an open debug session.
 */
public interface IdeLogCallback {
    void log(String levelLabel, String content);
}
