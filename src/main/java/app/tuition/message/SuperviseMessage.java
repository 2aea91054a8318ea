/*
 * A message of type TuitionRoomSuperviseMessage whose owner flag, time and type tag are plain
 * fields, exposed through overrides of the base message accessors. Unlike the two up-stage
 * messages it starts with its owner shown, and it overrides no message content.
 */
package app.tuition.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class SuperviseMessage extends BaseTuitionRoomMessage {
    /**
     * Backs getShowOwner and setShowOwner; it starts true here, while the up-stage messages start
     * false.
     */
    public boolean enabled = true;
    /**
     * Epoch milliseconds taken when the object is created; setMessageTime overwrites it with any
     * given value.
     */
    public long timestamp = System.currentTimeMillis();
    @NotNull
    public String messageType = "TuitionRoomSuperviseMessage";  //“TuitionRoomSuperviseMessage”

    static {
        new Companion(null);
    }

    @Override
    public void setMessageTime(long messageTime) {
        timestamp = messageTime;
    }

    @Override
    public void setShowOwner(boolean showOwner) {
        enabled = showOwner;
    }

    @Override
    public long getMessageTime() {
        return timestamp;
    }

    @Override
    public boolean getShowOwner() {
        return enabled;
    }

    @Override
    public void setCustomMessageType(@NotNull String customMessageType) {
        // Replaces the type tag outright, so after setCustomMessageType("X") getCustomMessageType
        // returns "X".
        messageType = customMessageType;
    }

    @NotNull
    @Override
    public String getCustomMessageType() {
        return messageType;
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        String teacherIcon;
        teacherIcon = obj.optString("teacherIcon");
        String teacherName;
        teacherName = obj.optString("teacherName");
        // Filling fields from obj is left to the base class's fillFrom.
        super.fillFrom(obj);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
