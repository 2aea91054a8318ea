/*
 * Carries one user's id and a status code for the tuition room. fillFrom reads them from the JSON
 * keys userId and currentStatus and then hands the object to the base class. The static factory
 * builds the same message from plain arguments. The custom type name is fixed by the constructor
 * and returned by getCustomMessageType.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigMessage extends BaseTuitionRoomMessage {
    public static final ConfigMessage.ConfigMessageFactory factory = new ConfigMessage.ConfigMessageFactory((DefaultConstructorMarker) null);
    /**
     * Starts empty. fillFrom replaces it with the userId string, which optString turns into an
     * empty string when the key is absent.
     */
    @NotNull
    public String userId;
    /**
     * Read from currentStatus with optInt, so a missing or non-numeric value leaves 0.
     */
    public int status;
    @NotNull
    public String typeName;

    public final void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setStatusStartTime(long statusStartTime) {

    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        // This class's own fields are filled first, and super.fillFrom then runs on the same
        // object.
        this.userId = obj.optString("userId");
        this.status = obj.optInt("currentStatus");
        // read but not kept
        obj.optLong("currentStatusStartMsec");

        super.fillFrom(obj);
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }


    public final void setUserId(@NotNull String userId) {
        this.userId = userId;
    }

    @Override
    public void setCustomMessageType(@NotNull String typeName) {
        this.typeName = typeName;
    }

    public static final class ConfigMessageFactory {
        @NotNull
        public final ConfigMessage create(@NotNull String userId, int status, long statusStartTime) {
            ConfigMessage message = new ConfigMessage();
            message.setUserId(userId);
            message.setStatus(status);
            message.setStatusStartTime(statusStartTime);
            return message;
        }

        public ConfigMessageFactory() {
        }

        public ConfigMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    public ConfigMessage() {
        this.userId = "";
        this.typeName = "TuitionRoomConfigMessage";
    }
}
