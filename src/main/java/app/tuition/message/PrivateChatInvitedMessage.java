/*
 * Tells the user that a teacher has asked for a private chat, and carries the teacher's icon and
 * name. toJson adds teacherIcon and teacherName to the base JSON, and fillFrom reads those same
 * keys back before the base class does its part. The factory also copies icon and name into the
 * owner fields and sets a fixed invitation text. Message time and show-owner are held in this
 * class's own timestamp and enabled fields.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivateChatInvitedMessage extends BaseTuitionRoomMessage {

    public static final PrivateChatInvitedMessage.PrivateChatInvitedMessageFactory factory = new PrivateChatInvitedMessage.PrivateChatInvitedMessageFactory((DefaultConstructorMarker) null);
    public boolean enabled;
    /**
     * Set to the current time in milliseconds when the object is built, and returned by
     * getMessageTime until setMessageTime overwrites it.
     */
    public long timestamp;
    @NotNull
    public String teacherIcon;
    @NotNull
    public String teacherName;
    @NotNull
    public String typeName;

    @Override
    @NotNull
    public JSONObject toJson() {
        try {
            JSONObject obj = super.toJson();
            // These two keys must match the ones fillFrom reads, or the teacher data is lost on a
            // round trip.
            obj.put("teacherIcon", this.teacherIcon);
            obj.put("teacherName", this.teacherName);
            return obj;
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only marks this branch as ending for the
            // compiler.
            throw rethrow(throwable);
        }
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        // optString yields an empty string when a key is absent, which matches the constructor's
        // defaults.
        this.teacherIcon = obj.optString("teacherIcon");
        this.teacherName = obj.optString("teacherName");
        super.fillFrom(obj);
    }

    @Override
    public void setMessageTime(long time) {
        this.timestamp = time;
    }

    @Override
    public void setShowOwner(boolean show) {
        this.enabled = show;
    }


    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    public final void setTeacherIcon(@NotNull String teacherIcon) {

        this.teacherIcon = teacherIcon;
    }

    public final void setTeacherName(@NotNull String teacherName) {

        this.teacherName = teacherName;
    }

    @NotNull
    public final String getTeacherName() {
        return this.teacherName;
    }

    @Override
    public boolean getShowOwner() {
        return this.enabled;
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

    // Rethrows the checked exception of JSONObject.put unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class PrivateChatInvitedMessageFactory {
        @NotNull
        public final PrivateChatInvitedMessage create(@NotNull String teacherIcon, @NotNull String teacherName) {
            PrivateChatInvitedMessage message = new PrivateChatInvitedMessage();

            message.setTeacherIcon(teacherIcon);
            message.setTeacherName(teacherName);

            message.setOwnerAvatar(teacherIcon);
            message.setOwnerName(teacherName);

            message.setMessageContent("老师邀请你私聊，快来吧。");

            return message;
        }

        public PrivateChatInvitedMessageFactory() {
        }

        public PrivateChatInvitedMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    public PrivateChatInvitedMessage() {
        // Owner display is on by default.
        this.enabled = true;
        this.timestamp = System.currentTimeMillis();
        this.teacherIcon = "";
        this.teacherName = "";
        this.typeName = "TuitionRoomPrivateChatInvitedMessage";
    }
}
