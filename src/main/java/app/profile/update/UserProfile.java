/*
 * Immutable value holding a profile's numeric type, its name and a string-to-string feature map,
 * with value equality. It also holds a parser that turns one JSON update entry into a profile or
 * null. The updater keys its profiles by name, so the parser's output decides which entry replaces
 * which.
 */
package app.profile.update;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    public final int type;
    @NotNull public final String name;
    @NotNull public final Map<String,String> data;

    /**
     * Shared stateless parser; applyProfileJson uses it for every entry of an update array.
     */
    public static final UserProfile.UserProfileParser factory = new UserProfileParser();
    @NotNull public final String getName() { return this.name; }
    public String toString() { return "UserProfile(type=" + type + ", name=" + name + ", data=" + data + ")"; }

    public UserProfile(int type, @NotNull String name, @NotNull Map<String,String> data) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.type = type;
        this.name = name;
        this.data = data;
    }

    /**
     * Two profiles are equal when they are the same instance, or when type, name and data all
     * match. Data is compared as maps, so entry order does not matter.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UserProfile) {
                UserProfile profile = (UserProfile)other;
                if ((this.type != profile.type) || !Intrinsics.areEqual(this.name, profile.name) || !Intrinsics.areEqual(this.data, profile.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines type, name and data with factor 31. For type 1, name "a" and an empty map it gives
     * (1*31 + 97)*31 + 0 = 3968.
     */
    public int hashCode() {
        int result = this.type;
        int scaled = result * 31;
        String name = this.name;
        result = scaled + (name != null ? name.hashCode() : 0);
        scaled = result * 31;
        Map data = this.data;
        result = scaled + (data != null ? data.hashCode() : 0);
        return result;
    }

    public static final class UserProfileParser {
        public UserProfileParser() { }

        @Nullable
        public final UserProfile parse(@NotNull JSONObject json) {
            Intrinsics.checkParameterIsNotNull(json, "json");
            UserProfile profile;
            try {
                // A missing status_code reads as 0 and is accepted, while any nonzero value
                // rejects the entry. A missing type defaults to 0 and a missing name to an empty
                // name.
                if (json.optInt("status_code") != 0) {
                    return null;
                }

                int type = json.optInt("type");
                String name = json.optString("name");
                // Without a feature_values object the entry is dropped, even when every other
                // field is present.
                JSONObject values = json.optJSONObject("feature_values");
                if (values != null) {
                    // LinkedHashMap keeps the JSON key order, so toString lists features in that
                    // order.
                    Map data = new LinkedHashMap();
                    Iterator it = values.keys();
                    Intrinsics.checkNotNullExpressionValue(it, "values.keys()");
                    while(it.hasNext()) {
                        String key = (String)it.next();
                        String value = values.getString(key); Intrinsics.checkNotNullExpressionValue(value, "values.getString(it)");
                        data.put(key, value);
                    }
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    profile = new UserProfile(type, name, data);
                } else {
                    return null;
                }
            } catch (JSONException e) {
                Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
                profile = null;
            }

            return profile;
        }
    }
}
