/*
 * Contract for one keep-alive mechanism: report whether it can run here, then start it.
 */
package k.i.push.alive;

import android.content.Context;

public interface AliveWay {
    void keepAlive(Context context);

    boolean isAvailable(Context context);
}
