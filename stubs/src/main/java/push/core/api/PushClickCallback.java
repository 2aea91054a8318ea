// Stands in for push.core.api.PushClickCallback of the push SDK (served by no registry): told when the user
// taps a push notification.
package push.core.api;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface PushClickCallback {
    JSONObject onPushClick(Context context, int type, PushBody pushBody);
}
