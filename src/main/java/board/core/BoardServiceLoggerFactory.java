/*
 * Supplies the same Monitor on every get. It is one stateless anonymous instance that turns each
 * monitor call into an info or error line on BoardLogger, with wall-clock millisecond timestamps.
 * Sharing the instance across injections is fine because it holds no state.
 */
package board.core;

import android.os.Bundle;

import app.monitor2.Monitor;
import dagger.internal.Factory;

import org.json.JSONObject;

/**
 * Dagger factory of the board's doodle monitor: the doodle views report their events through it
 * into the "board" log (BoardLogger).
 */
public final class BoardServiceLoggerFactory implements Factory<Monitor> {
    private static final BoardServiceLoggerFactory INSTANCE = new BoardServiceLoggerFactory();

    private static final Monitor MONITOR = new Monitor() {
        @Override
        public long getTimestamp() {
            return System.currentTimeMillis();
        }

        @Override
        public void monitorEvent(String event, Bundle map) {
            BoardLogger.instance.info(event, map);
        }

        @Override
        public void monitorErrorEvent(String event, Throwable exception, Bundle map) {
            BoardLogger.instance.error(event, exception, map);
        }

        @Override
        public void monitorService(JSONObject owner, JSONObject board, JSONObject page) {
            // The three JSON objects are logged as strings; String.valueOf writes "null" for a
            // missing one instead of throwing.
            Bundle bundle = new Bundle();
            bundle.putString("owner", String.valueOf(owner));
            bundle.putString("board", String.valueOf(board));
            bundle.putString("page", String.valueOf(page));
            BoardLogger.instance.info("service", bundle);
        }

        @Override
        public void log(String event, String message) {
            // The message goes under the key "message", and the event name becomes the logged
            // event.
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            BoardLogger.instance.info(event, bundle);
        }
    };

    public static BoardServiceLoggerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Monitor get() {
        return MONITOR;
    }
}
