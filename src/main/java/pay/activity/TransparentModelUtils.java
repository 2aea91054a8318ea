/*
 * Reports whether the running device's Build.MODEL is on a list of models: first one literal
 * match, then a list parsed from a JSON-array setting and cached in a static field on first use.
 */
package pay.activity;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.settings2.SettingsManager;

public class TransparentModelUtils {
    public static final List<String> fixedTransparentModels = new ArrayList();

    public static List<String> getFixedTransparentModels() {
        // Reload happens only while the cache is empty, so a missing or empty setting is fetched
        // and parsed again on every call.
        if (fixedTransparentModels.isEmpty()) {
            fixedTransparentModels.addAll(loadFixedTransparentModels());
        }

        return fixedTransparentModels;
    }

    public static List<String> loadFixedTransparentModels() {
        List<String> models = new ArrayList();
        String modelSetting = SettingsManager.getInstance().getSetting("galtanor_fixed_transparent_issue_model");
        if (modelSetting != null && !modelSetting.isEmpty()) {
            try {
                // A parse failure is swallowed; strings added before it stay in the returned list.
                JSONArray jsonArray = new JSONArray(modelSetting);

                for (int i = 0; i < jsonArray.length(); ++i) {
                    models.add(jsonArray.getString(i));
                }
            } catch (Exception ignored) {
            }
        }

        return models;
    }

    public static boolean isFixedTransparentModel() {
        String model = Build.MODEL;
        if ("V1821A".equals(model)) {
            return true;
        } else if (getFixedTransparentModels().contains(model)) {
            return true;
        }
        return false;
    }
}
