/*
 * Runnable that writes one tag and message to every socket in DebugSocketClient's map as it stands
 * when the task runs, so logging happens on the log executor.
 */
package debugsession;

import com.bytedance.teldalix.debug.TeldalixSocket;

import java.util.Map;
import java.util.Set;

public final class LogTask implements Runnable {
    public final String tag;
    public final String message;

    @Override
    public final void run() {
        for (Map.Entry entry : (Set<Map.Entry>) DebugSocketClient.getSockets(DebugSocketClient.instance).entrySet()) {
            ((TeldalixSocket) entry.getValue()).log(tag, message);
        }
    }

    public LogTask(String tag, String msg) {
        this.tag = tag;
        this.message = msg;
    }
}
