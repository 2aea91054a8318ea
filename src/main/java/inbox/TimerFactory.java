package inbox;

import android.os.Handler;
import android.os.Looper;

import com.welsato.h.inbox_payload.proto.PB_InboxPayload$InboxPayload;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Delivers applied inbox payloads to the persistent-connection listeners (InboxListenerRegistry) on the main
 * thread. replaceAll drops the deliveries that have not run yet and posts the new ones; reset only drops.
 */
public final class TimerFactory {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final InboxListenerRegistry registry = new InboxListenerRegistry();

    public final void replaceAll(@NotNull List<PB_InboxPayload$InboxPayload> payloads) {
        reset();
        for (PB_InboxPayload$InboxPayload payload : payloads) {
            handler.postAtTime(() -> registry.dispatch(payload), this, android.os.SystemClock.uptimeMillis());
        }
    }

    public final void reset() {
        handler.removeCallbacksAndMessages(this);
    }
}
