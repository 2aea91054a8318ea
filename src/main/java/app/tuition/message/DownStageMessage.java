/*
 * Notice that the current user has been moved off stage, with the teacher's icon and name and a
 * flag for whether the teacher did it. toJson adds isTeacherKick, teacherIcon and teacherName to
 * the base JSON, and fillFrom reads the same three keys back, so these values survive a round
 * trip. contentFor picks the displayed text from the self-marked flag, and getShowOwner reports
 * that same flag.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownStageMessage extends BaseTuitionRoomMessage {
    public static final DownStageMessage.DownStageMessageFactory factory = new DownStageMessage.DownStageMessageFactory((DefaultConstructorMarker) null);

    @Override
    @NotNull
    public JSONObject toJson() {
        try {
            JSONObject obj = super.toJson();

            // The self-marked flag is written under isTeacherKick, which is the key fillFrom reads
            // it from.
            obj.put("isTeacherKick", this.isSelfMarked());
            obj.put("teacherIcon", this.teacherIcon);
            obj.put("teacherName", this.teacherName);
            return obj;
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only lets the compiler see that
            // this branch ends.
            throw rethrow(throwable);
        }
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {

        this.teacherIcon = obj.optString("teacherIcon");
        this.teacherName = obj.optString("teacherName");
        this.setSelfMarked(obj.optBoolean("isTeacherKick"));
        super.fillFrom(obj);
    }

    public DownStageMessage() {
        this.timestamp = System.currentTimeMillis();
        this.teacherIcon = "";
        this.teacherName = "";
        // Computed before any flag is set, so it reflects the flag's starting value; the factory
        // recomputes it afterwards.
        this.message = contentFor(this.isSelfMarked());
        this.typeName = "TuitionRoomDownStageMessage";
    }

    @NotNull
    public String message;
    public long timestamp;
    @NotNull
    public String teacherIcon;
    @NotNull
    public String teacherName;
    @NotNull
    public String typeName;

    @Override
    @NotNull
    public String getMessageContent() {
        return this.message;
    }

    @Override
    public void setMessageContent(@NotNull String message) {
        this.message = message;
    }

    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    @Override
    public void setMessageTime(long time) {
        this.timestamp = time;
    }

    @Override
    public boolean getShowOwner() {
        return this.isSelfMarked();
    }

    @Override
    public void setShowOwner(boolean show) {

    }

    public final void setTeacherIcon(@NotNull String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public final void setTeacherName(@NotNull String teacherName) {
        this.teacherName = teacherName;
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

    /**
     * Picks one of two fixed texts: the first when selfMarked is true, the second otherwise.
     */
    @NotNull
    private static String contentFor(boolean selfMarked) {
        return selfMarked ? "你的座位让给更有需要的同学，你已离座" : "你离开了座位";
    }

    // Rethrows the checked exception of JSONObject.put unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class DownStageMessageFactory {

        /**
         * Copies icon and name into both the teacher fields and the owner fields, then sets the
         * flag, and only after that the content, because contentFor must see the new flag. For
         * example, isSelfMarked true yields the first text of contentFor.
         */
        @NotNull
        public final DownStageMessage create(@NotNull String icon, @NotNull String name, boolean isSelfMarked) {
            DownStageMessage message = new DownStageMessage();

            message.setTeacherIcon(icon);
            message.setTeacherName(name);
            message.setOwnerAvatar(icon);
            message.setOwnerName(name);
            message.setSelfMarked(isSelfMarked);
            message.setMessageContent(contentFor(message.isSelfMarked()));

            return message;
        }

        public DownStageMessageFactory() {
        }

        public DownStageMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
