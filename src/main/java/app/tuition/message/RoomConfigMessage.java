/*
 * Room configuration message. Its JSON fill step reads three student permission flags and a
 * teacher layout mode, each with a default, then passes the object to the base-class fill step.
 * The companion create method hands the same four values to the matching setters on a new
 * instance. The custom type tag starts with a fixed default and can be replaced.
 */
package app.tuition.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class RoomConfigMessage extends BaseTuitionRoomMessage {
    public static final Companion companion = new Companion(null);
    @NotNull
    public String messageType = "TuitionRoomConfigMessage";

    @Override
    public void fillFrom(@NotNull JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "obj");
        // Each optBoolean here falls back to true when the key is missing or not a boolean, and
        // teacherLayoutMode falls back to 0, so a sparse JSON object still fills.
        setStudentMicrophoneUse(jSONObject.optBoolean("studentMicrophoneUse", true));
        setStudentCameraUse(jSONObject.optBoolean("studentCameraUse", true));
        setStudentCameraSwitch(jSONObject.optBoolean("studentCameraSwitch", true));
        setTeacherLayoutMode(jSONObject.optInt("teacherLayoutMode", 0));
        super.fillFrom(jSONObject);
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.messageType;
    }

    @Override
    public void setCustomMessageType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.messageType = str;
    }

    public final void setTeacherLayoutMode(int i) {
    }

    public final void setStudentCameraSwitch(boolean z) {
    }

    public final void setStudentCameraUse(boolean z) {
    }

    public final void setStudentMicrophoneUse(boolean z) {
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final RoomConfigMessage create(boolean z, boolean z2, boolean z3, int i) {
            RoomConfigMessage roomConfigMessage = new RoomConfigMessage();
            roomConfigMessage.setStudentMicrophoneUse(z);
            roomConfigMessage.setStudentCameraUse(z2);
            roomConfigMessage.setStudentCameraSwitch(z3);
            roomConfigMessage.setTeacherLayoutMode(i);
            return roomConfigMessage;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
