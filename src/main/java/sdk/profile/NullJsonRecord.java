/*
 * A JsonRecord with no content, where each toJson call returns a new empty object.
 */
package sdk.profile;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import sdk.event.JsonRecord;

public class NullJsonRecord implements JsonRecord {
    @NonNull
    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }
}
