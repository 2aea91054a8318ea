package app.push.notify;

import android.os.SystemClock;
import android.text.TextUtils;

// The same key and type seen again within one second counts as a repeat.
public class RepeatFilter {
    public String lastKey;
    public int lastType;
    public long lastTime;

    /**
     * Repeats don't refresh the stored time, so the one-second window counts from the last
     * accepted call.
     */
    public boolean isRepeat(String key, int type) {
        long now = SystemClock.elapsedRealtime();
        if (lastType == type && now - lastTime <= 1000L && TextUtils.equals(lastKey, key)) {
            return true;
        }
        lastKey = key;
        lastType = type;
        lastTime = now;
        return false;
    }
}
