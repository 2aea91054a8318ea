/*
 * Runnable holding a dropped socket's map entry; when run it logs and reconnects to the entry's
 * URL key.
 */
package debugsession;

import app.sdk.log.Logger2;

import java.util.Map;

public final class RetryTask implements Runnable {
    public final Map.Entry entry;

    @Override
    public final void run() {
        Logger2.instance.info("WSManager", "Retry connection for url " + (String) entry.getKey());
        DebugSocketClient.instance.connect((String) entry.getKey());
    }

    public RetryTask(Map.Entry entry) {
        this.entry = entry;
    }
}
