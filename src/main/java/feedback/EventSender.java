/*
 * Contract for sending a named event with a JSON parameter object.
 */
package feedback;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface EventSender {
  void sendEvent(@NotNull String eventName, @NotNull JSONObject param) throws JSONException;

  public static final class EventSenderUtil {
    /**
     * Writes the fixed params_for_special value into param in place, replacing any earlier value
     * under that key.
     */
    public static void addSpecialParam(@NotNull EventSender sender, @NotNull String eventName, @NotNull JSONObject param) throws JSONException {
      param.put("params_for_special", "tap_read_sdk");
    }
  }
}
