/*
 * Announces a switch of the room's mode, with the mode number and a text picked for it. The
 * factory maps the mode to a text from MessageTextGenerator and also sets the teacher's icon and
 * name as owner. MODE_ONE to MODE_THREE hold 1, 2 and 3, and the factory's getters read them at
 * call time. fillFrom leaves this class's fields as they are before the base class reads the
 * object.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StatusChangeMessage extends BaseTuitionRoomMessage {

    /**
     * Assigned in the static block further down, which is the first static initializer to run.
     */
    public static final StatusChangeMessage.StatusChangeMessageFactory factory;
    public boolean enabled;
    public long timestamp;
    @NotNull
    public String message;
    public int mode;
    @NotNull
    public String typeName;

    public StatusChangeMessage() {
        this.enabled = true;
        this.timestamp = System.currentTimeMillis();
        this.message = "模式切换";
        // New instances default to mode 2 unless setMode changes it.
        this.mode = MODE_TWO;
        this.typeName = "TuitionRoomStatusChangeMessage";
    }

    @Override
    public void setMessageTime(long time) {
        this.timestamp = time;
    }

    @Override
    public void setShowOwner(boolean b) {
        this.enabled = b;
    }

    @Override
    @NotNull
    public String getMessageContent() {
        return this.message;
    }

    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    @Override
    public boolean getShowOwner() {
        return this.enabled;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setTeacherIcon(@NotNull String teacherIcon) {
    }

    public final void setTeacherName(@NotNull String teacherName) {
    }

    @Override
    public void setMessageContent(@NotNull String message) {
        this.message = message;
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {

        // read but not kept
        obj.optString("teacherIcon");
        obj.optString("teacherName");
        super.fillFrom(obj);
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }

    @Override
    public void setCustomMessageType(@NotNull String typeName) {
        this.typeName = typeName;
    }

    public static final class StatusChangeMessageFactory {
        public StatusChangeMessageFactory() {
        }

        public final int getModeThree() {
            return StatusChangeMessage.MODE_THREE;
        }

        public final int getModeTwo() {
            return StatusChangeMessage.MODE_TWO;
        }

        public final int getModeOne() {
            return StatusChangeMessage.MODE_ONE;
        }

        public StatusChangeMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final StatusChangeMessage create(@NotNull String teacherIcon, @NotNull String teacherName, int mode) {

            StatusChangeMessage message = new StatusChangeMessage();

            message.setOwnerAvatar(teacherIcon);
            message.setOwnerName(teacherName);
            message.setTeacherIcon(teacherIcon);
            message.setTeacherName(teacherName);
            message.setMode(mode);

            // Mode 1 gets generateLeaveText, 2 gets generateLearnText and 3 gets
            // generateAnswerText. Any other value, such as 5, gets a fixed fallback text, the same
            // as the constructor default.
            String text = mode == StatusChangeMessage.factory.getModeOne() ? MessageTextGenerator.instance.generateLeaveText()
                    : (mode == StatusChangeMessage.factory.getModeTwo() ? MessageTextGenerator.instance.generateLearnText()
                    : (mode == StatusChangeMessage.factory.getModeThree() ? MessageTextGenerator.instance.generateAnswerText() : "模式切换"));

            message.setMessageContent(text);

            return message;
        }

    }

    static {

        // Static initializers run in source order. This block assigns factory and the three modes
        // first, and the field initializers below then assign the same 1, 2 and 3 again.
        factory = new StatusChangeMessage.StatusChangeMessageFactory((DefaultConstructorMarker) null);
        MODE_ONE = 1;
        MODE_TWO = 2;
        MODE_THREE = 3;
    }

    /**
     * These are public and not final, so they can be reassigned; the factory's getters and create
     * compare against the values current at call time.
     */
    public static int MODE_ONE = 1;
    public static int MODE_TWO = 2;
    public static int MODE_THREE = 3;
}
