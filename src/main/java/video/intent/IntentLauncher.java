package video.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Opens a url as an Intent: the classroom config's default url router. The map's entries go along
 * as string extras.
 */
public final class IntentLauncher {
    public static final IntentLauncher instance = new IntentLauncher();

    /**
     * Returns false when the url is empty or no activity on the device handles it.
     */
    public final boolean open(@NotNull Context context, @NotNull String url, @Nullable Map<String, String> map) {
        if (url.length() == 0) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
