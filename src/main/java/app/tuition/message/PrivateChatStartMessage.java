/*
 * Announces that a teacher started a private chat with the user, and holds the teacher's icon and
 * name. toJson and fillFrom write and read the keys teacherIcon and teacherName around the base
 * class's JSON, so those values survive a round trip. The factory fills both the teacher and owner
 * fields from its two arguments and sets a fixed announcement text. Time and the show-owner flag
 * live in this class's timestamp and enabled fields.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivateChatStartMessage extends BaseTuitionRoomMessage {
    public static final PrivateChatStartMessage.PrivateChatStartMessageFactory factory = new PrivateChatStartMessage.PrivateChatStartMessageFactory((DefaultConstructorMarker) null);
    public boolean enabled;
    /**
     * Taken from System.currentTimeMillis at construction and returned by getMessageTime until
     * setMessageTime replaces it.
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
            // The same two keys are read in fillFrom; renaming one side alone drops that value on
            // a round trip.
            obj.put("teacherIcon", this.teacherIcon);
            obj.put("teacherName", this.teacherName);

            return obj;

        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler this branch ends.
            throw rethrow(throwable);
        }
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        // A missing key gives an empty string from optString, the same as the constructor's
        // default.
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

    public static final class PrivateChatStartMessageFactory {
        @NotNull
        public final PrivateChatStartMessage create(@NotNull String teacherIcon, @NotNull String teacherName) {

            PrivateChatStartMessage message = new PrivateChatStartMessage();

            message.setTeacherIcon(teacherIcon);
            message.setTeacherName(teacherName);
            message.setOwnerAvatar(teacherIcon);
            message.setOwnerName(teacherName);
            message.setMessageContent("老师为你打开了私聊模式，现在你说话只有老师可以听到哦");

            return message;
        }

        public PrivateChatStartMessageFactory() {
        }

        public PrivateChatStartMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    public PrivateChatStartMessage() {
        // Owner display starts enabled for every new instance.
        this.enabled = true;
        this.timestamp = System.currentTimeMillis();
        this.teacherIcon = "";
        this.teacherName = "";
        this.typeName = "TuitionRoomPrivateChatStartMessage";
    }
}
